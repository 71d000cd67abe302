/*
 * Builds the layout from createView, then, once initViews has run, puts the intent's "title" and
 * "description" extras into the two text views whose ids textIds returns. LevelClearedActivity
 * reuses this flow by overriding only those two methods, with its own layout and ids.
 */
package com.tormerex.mississippi.popup;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tormerex.mississippi.BaseActivity;
import com.tormerex.mississippi.popup.popupview.AchievementView;
import com.tormerex.mississippi.view.AbstractRelativeLayout;

/**
 * Shows the award's title and description it is given; a tap closes it.
 */
public class Achievementpopup extends BaseActivity implements View.OnClickListener {

	public static final int ID_TITLE = 1, ID_DESCRIPTION = 5;

	private AbstractRelativeLayout mainLayout;

	protected AbstractRelativeLayout createView() {
		return new AchievementView(this);
	}

	protected int[] textIds() {
		return new int[]{ID_TITLE, ID_DESCRIPTION};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainLayout = createView();
		// The listener sits on the root layout, so a tap on it closes the pop-up.
		mainLayout.setOnClickListener(this);
		setContentView(mainLayout);
		mainLayout.post(new Runnable() {
			@Override
			public void run() {
				// The ids come from textIds(), not the constants here, so a subclass's views are
				// found; a missing extra sets null text.
				mainLayout.initViews();
				((TextView) mainLayout.findViewById(textIds()[0])).setText(getIntent().getStringExtra("title"));
				((TextView) mainLayout.findViewById(textIds()[1])).setText(getIntent().getStringExtra("description"));
			}
		});
	}

	@Override
	public void onClick(View view) {
		finish();
	}
}
