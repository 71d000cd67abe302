/*
 * Displays rules.html from the app's assets in the WebView of RuleView, and closes when the back
 * view is tapped.
 */
package com.tormerex.mississippi;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.tormerex.mississippi.view.RuleView;

/**
 * Rules of the game, from the page in assets.
 */
public class RulesScreen extends BaseActivity implements View.OnClickListener {

	public static final int ID_RULES = 1, ID_BACK = 2;

	private RuleView mainLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainLayout = new RuleView(this);
		setContentView(mainLayout);
		mainLayout.post(new Runnable() {
			@Override
			public void run() {
				// The WebView with id ID_RULES is looked up only after initViews has run.
				mainLayout.initViews();
				((WebView) mainLayout.findViewById(ID_RULES)).loadUrl("file:///android_asset/rules.html");
			}
		});
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == ID_BACK) {
			finish();
		}
	}
}
