/*
 * Shows the awards list and the balance. The list adapter gets the preferences and this screen as
 * its callback, so collecting a reward in the list can ask the screen to redraw the balance
 * through updatebalance. Views are looked up only after the posted runnable has run initViews.
 */
package com.tormerex.mississippi;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tormerex.mississippi.adapter.AchievementAdapter;
import com.tormerex.mississippi.view.AchievementView;

/**
 * Awards: every award, and the reward of an earned one to collect.
 */
public class AchievementActivity extends BaseActivity implements View.OnClickListener, AchievementAdapter.UpdateScreen {

	/**
	 * Child ids that AchievementView gives its list, balance text and back button.
	 */
	public static final int ID_LIST = 1, ID_BALANCE = 2, ID_BACK = 3;

	private AchievementView mainLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainLayout = new AchievementView(this);
		setContentView(mainLayout);
		mainLayout.post(new Runnable() {
			@Override
			public void run() {
				mainLayout.initViews();
				((ListView) mainLayout.findViewById(ID_LIST)).setAdapter(
						new AchievementAdapter(AchievementActivity.this, apppref, AchievementActivity.this));
				updatebalance();
			}
		});
	}

	@Override
	public void updatebalance() {
		showBalance(mainLayout.findViewById(ID_BALANCE));
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == ID_BACK) {
			finish();
		}
	}
}
