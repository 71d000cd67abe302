/*
 * Runs the daily bonus wheel. Once the view is laid out, init fills the wheel with the current
 * level's bonus values. Each spin tap checks the stored next-spin time before crediting one value
 * at random. A spin stores now plus one day under TIME_TILL_END and sets an alarm for that same
 * moment, which starts MyAlarmService.
 */
package com.tormerex.mississippi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.kankan.wheel.WheelView;
import com.tormerex.mississippi.service.MyAlarmService;
import com.tormerex.mississippi.util.Constants;
import com.tormerex.mississippi.util.GameConstants;
import com.tormerex.mississippi.util.SoundHelper;
import com.tormerex.mississippi.view.BonusView;

import java.util.Random;

/**
 * Daily bonus wheel: one spin a day credits one of the level's bonus values; the bonus
 * notification is scheduled for when the next spin is due.
 */
public class BonusActivity extends BaseActivity implements View.OnClickListener {

	public static final int ID_WHEEL = 1, ID_SPIN = 2, ID_BALANCE = 3, ID_REWARD = 4, ID_BACK = 5;
	/**
	 * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
	 */
	public static final long ONE_DAY = 24 * 60 * 60 * 1000L;

	private BonusView mainLayout;
	private WheelView wheel;
	private int[] values;
	private final Random random = new Random();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainLayout = new BonusView(this);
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
		values = GameConstants.getBonusValues(apppref.getInt(Constants.CURRENLEVEL, 1));
		String[] items = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			items[i] = "$" + formatBalanceWithComma(values[i]);
		}
		wheel = mainLayout.findViewById(ID_WHEEL);
		wheel.setItems(items);
		showBalance();
	}

	private void showBalance() {
		showBalance(mainLayout.findViewById(ID_BALANCE));
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == ID_BACK) {
			finish();
		} else if (view.getId() == ID_SPIN) {
			spin();
		}
	}

	private void spin() {
		long now = System.currentTimeMillis();
		// A missing time reads as 0, so the first spin is allowed. After that, spins are refused
		// until the stored time has passed.
		if (apppref.getLong(Constants.TIME_TILL_END, 0) > now) {
			showToast("The bonus is not available yet. Come back later!");
			return;
		}
		SoundHelper.playwin(this, apppref);
		// Picks uniformly among the wheel items. The wheel is turned to the same index, so the
		// slot shown matches the amount credited.
		int picked = random.nextInt(values.length);
		wheel.setCurrentItem(picked, true);
		addBalance(values[picked]);
		// Opens the next spin exactly one day after this one; a spin at 09:00 allows the next one
		// at 09:00 the following day.
		prefEditor.putLong(Constants.TIME_TILL_END, now + ONE_DAY);
		prefEditor.commit();
		TextView reward = mainLayout.findViewById(ID_REWARD);
		reward.setText("You won $" + formatBalanceWithComma(values[picked]) + "!");
		reward.setVisibility(View.VISIBLE);
		showBalance();
		// The same request code and intent are used on every spin, so each spin's PendingIntent
		// matches the earlier one and AlarmManager.set replaces any alarm still pending.
		PendingIntent bonusBack = PendingIntent.getService(this, 0, new Intent(this, MyAlarmService.class), PendingIntent.FLAG_IMMUTABLE);
		((AlarmManager) getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, now + ONE_DAY, bonusBack);
	}
}
