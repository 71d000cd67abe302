/*
 * Shows the account line and two switches once the view is built, and acts on taps by view id. The
 * switches flip boolean preferences and redraw from them. Logout starts UpdateUser, drops the
 * login keys and returns to LoginScreen. Deletion asks for confirmation, sends a delete for the
 * stored game id and, only on a success reply, wipes all preferences.
 */
package com.tormerex.mississippi;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tormerex.mississippi.util.Constants;
import com.tormerex.mississippi.util.Utilities;
import com.tormerex.mississippi.util.WebService;
import com.tormerex.mississippi.view.SettingView;

/**
 * Settings: sound and notification switches, the account, logout and account deletion.
 */
public class SettingScreen extends BaseActivity implements View.OnClickListener {

	public static final int ID_SOUND = 1, ID_NOTIFICATION = 2, ID_LOGOUT = 3, ID_ACCOUNT = 4, ID_BACK = 10, ID_DELETE = 11;

	private SettingView mainLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainLayout = new SettingView(this);
		setContentView(mainLayout);
		mainLayout.post(new Runnable() {
			@Override
			public void run() {
				mainLayout.initViews();
				// A login type of "google" shows Google; any other value, missing included, shows
				// Guest.
				String how = "google".equals(apppref.getString(Constants.LOGINTYPE, "")) ? "Google" : "Guest";
				((TextView) mainLayout.findViewById(ID_ACCOUNT)).setText("Logged in as "
						+ apppref.getString(Constants.USERNAME, "") + " (" + how + ")");
				showSwitches();
			}
		});
	}

	/**
	 * Both switches read true when never set, so they show on at first launch.
	 */
	private void showSwitches() {
		((ImageView) mainLayout.findViewById(ID_SOUND)).setImageResource(
				apppref.getBoolean(Constants.ISSOUNDSON, true) ? R.drawable.switch_on : R.drawable.switch_off);
		((ImageView) mainLayout.findViewById(ID_NOTIFICATION)).setImageResource(
				apppref.getBoolean(Constants.IS_NOTIFICATIONS_ENABLED, true) ? R.drawable.switch_on : R.drawable.switch_off);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case ID_SOUND:
				toggle(Constants.ISSOUNDSON);
				break;
			case ID_NOTIFICATION:
				toggle(Constants.IS_NOTIFICATIONS_ENABLED);
				break;
			case ID_LOGOUT:
				// The server keeps the figures for the next login as this player.
				new UpdateUser().execute();
				// Only these five keys go; the guest login id, the switches and the other figures
				// stay, so a later guest login reuses the same id.
				for (String key : new String[]{Constants.GAMEID, Constants.USERID, Constants.USERNAME, Constants.IMGURL, Constants.LOGINTYPE}) {
					prefEditor.remove(key);
				}
				prefEditor.commit();
				// The login screen opens as the only activity, so back cannot return to these
				// settings.
				openLogin();
				break;
			case ID_DELETE:
				new AlertDialog.Builder(this).setTitle("Delete Account")
						.setMessage("Your chips, levels and awards will be lost. Delete your account?")
						.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								if (Utilities.isOnline(SettingScreen.this)) {
									// The delete is addressed by the stored game id, not the login
									// id.
									new DeleteAccount().execute(apppref.getString(Constants.GAMEID, ""));
								} else {
									showNoInternet();
								}
							}
						})
						.setNegativeButton("Cancel", null).setIcon(R.drawable.icon96).show();
				break;
			case ID_BACK:
				finish();
				break;
		}
	}

	private void toggle(String key) {
		// The same true default as showSwitches, so the first tap turns a never-set switch off.
		prefEditor.putBoolean(key, !apppref.getBoolean(key, true));
		prefEditor.commit();
		showSwitches();
	}

	private void openLogin() {
		Intent intent = new Intent(this, LoginScreen.class);
		// NEW_TASK with CLEAR_TASK removes every activity below, leaving LoginScreen alone in the
		// task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}

	public class DeleteAccount extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... gameid) {
			// The DELETE request goes to USER_SESSION followed by the game id.
			return new WebService().deleteRequest(WebService.USER_SESSION + gameid[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			// Success means the reply contains exactly "success":"true"; otherwise a message is
			// shown and nothing local changes.
			if (!result.contains("\"success\":\"true\"")) {
				showToast("Something went wrong. Try again.");
				return;
			}
			// clear removes every key, the guest login id included, so a later guest login creates
			// a new id and a new player.
			prefEditor.clear();
			prefEditor.commit();
			openLogin();
		}
	}
}
