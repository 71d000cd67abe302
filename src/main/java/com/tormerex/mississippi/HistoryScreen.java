/*
 * Shows session statistics read from apppref: hands played; the win, lose, fold and push shares of
 * those hands; bonus rounds played and their win rate; and how many achievements are earned. Views
 * are looked up once the posted initViews has run. The CLEAR button zeroes the session counters
 * through the "pref" editor and resets the labels.
 */
package com.tormerex.mississippi;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.tormerex.mississippi.adapter.AchievementAdapter;
import com.tormerex.mississippi.util.AchievementsConstants;
import com.tormerex.mississippi.view.HistoryView;
import com.tormerex.mississippi.view.TextBoxMarker;

public class HistoryScreen extends BaseActivity implements View.OnClickListener {

	/**
	 * View ids assigned to HistoryView's labels and buttons; init and onClick look views up by
	 * these values.
	 */
	public static final int SKIP = 1;
	public static final int TOTALHANDSPLAYED = 2;
    public static int TextWin = 3;
    public static int TextLose = 12;
    public static int TextFold = 13;
    public static int TextPush = 14;
	public static final int BONUSPLAYED = 5;
	public static final int BONUSWON = 6;
	public static final int ID_ACHIEVEMENT_COVERED = 7;
	public static final int CLEAR = 20;

	TextBoxMarker skip, totHandsplayed, textWin, textLose, textFold, bonusplayed, bonuswon, achievements, textPush;

	private SharedPreferences prefs;
	private SharedPreferences.Editor prefEditor;

	HistoryView mainLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("pref", MODE_PRIVATE);
		prefEditor = prefs.edit();
		mainLayout = new HistoryView(HistoryScreen.this);
		setContentView(mainLayout);
		mainLayout.post(new Runnable() {
			@Override
			public void run() {
				mainLayout.initViews();
				init();
			}
		});
	}

	private void init() {

		skip = mainLayout.findViewById(SKIP);

		totHandsplayed = mainLayout.findViewById(TOTALHANDSPLAYED);
		textWin = mainLayout.findViewById(TextWin);
		bonusplayed = mainLayout.findViewById(BONUSPLAYED);
		bonuswon = mainLayout.findViewById(BONUSWON);
		achievements = mainLayout.findViewById(ID_ACHIEVEMENT_COVERED);
		textLose = mainLayout.findViewById(TextLose);
		textFold = mainLayout.findViewById(TextFold);
		textPush = mainLayout.findViewById(TextPush);

		long totalhandplayed = apppref.getLong("SESSIONHANDSPLAYED", 0);
		totHandsplayed.setText("" + totalhandplayed);
		// Shares are computed only when at least one hand was played, which keeps
		// calculatepercentage from dividing by zero.
		if (totalhandplayed > 0) {
			textWin.setText(calculatepercentage(apppref.getLong("SESSIONWINCOUNT", 0), totalhandplayed) + "%");
			textLose.setText(calculatepercentage(apppref.getLong("SESSIONTOTALLOSE", 0), totalhandplayed) + "%");
			textFold.setText(calculatepercentage(apppref.getLong("SESSIONTOTALFOLD", 0), totalhandplayed) + "%");
			textPush.setText(calculatepercentage(apppref.getLong("SESSIONPUSHCOUNT", 0), totalhandplayed) + "%");
		} else {
			textWin.setText("0 %");
			textLose.setText("0 %");
			textFold.setText("0 %");
			textPush.setText("0 %");
		}


		int bonusplay = apppref.getInt("SESSIONBONUSPLAYCOUNT", 0);
		bonusplayed.setText("" + bonusplay);
		if (bonusplay > 0) {
			// Integer percent, rounded down: 3 wins in 7 bonus rounds gives 300 / 7 = 42 %.
			bonuswon.setText(apppref.getInt("SESSIONBONUSWINCOUNT", 0)*100 / bonusplay + " %");
		} else {
			bonuswon.setText("0 %");
		}

		int totalcover = 0;
		// Counts earned achievements by checking each index of the adapter's achievements array;
		// for example, 5 earned out of 40 shows "5/40".
		for (int i = 0; i < AchievementAdapter.achievements.length; i++) {
			if (AchievementsConstants.checkAchievement(i, apppref))
				totalcover++;
		}
		achievements.setText(totalcover + "/" + AchievementAdapter.achievements.length);

	}

	/**
	 * Returns n as a percentage of total with two decimals in the default locale's format; for
	 * example, 1 of 3 gives "33.33". total must be nonzero.
	 */
	private String calculatepercentage(long n, long total) {

		double percen = ((double) n / total) * 100;

		return String.format("%.2f", percen);
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == SKIP) {// Back button
			finish();
		}

		// A view has only one id, so at most one of the two checks in this method matches.
		if (v.getId() == CLEAR) {

			prefEditor.putLong("SESSIONHANDSPLAYED", 0);
			prefEditor.putLong("SESSIONWINCOUNT", 0);
			prefEditor.putLong("SESSIONTOTALLOSE", 0);
			prefEditor.putLong("SESSIONTOTALFOLD", 0);

			prefEditor.putInt("SESSIONBONUSPLAYCOUNT", 0);
			prefEditor.putInt("SESSIONBONUSWINCOUNT", 0);

			prefEditor.putLong("SESSIONPUSHCOUNT", 0);
			// commit writes synchronously, so the zeros are stored before the labels are reset;
			// the achievement count is left unchanged.
			prefEditor.commit();

			totHandsplayed.setText("0");
			textWin.setText("0 %");
			textLose.setText("0 %");
			textFold.setText("0 %");
			bonusplayed.setText("0");
			bonuswon.setText("0 %");
			textPush.setText("0 %");

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_FULLSCREEN);
	}
}
