package com.tormerex.mississippi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.tormerex.mississippi.popup.Achievementpopup;
import com.tormerex.mississippi.util.CircleTransform;
import com.tormerex.mississippi.util.Constants;
import com.tormerex.mississippi.util.WebService;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Base of every screen: the "pref" file with one editor, balance helpers, messages, awards and the
 * player update sent to the server.
 */
public class BaseActivity extends AppCompatActivity {

	protected SharedPreferences apppref;
	/**
	 * One editor is shared by every write on the screen, so any commit also writes whatever else
	 * is pending on it.
	 */
	protected SharedPreferences.Editor prefEditor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		apppref = getSharedPreferences(Constants.PREFERENCE_NAME, MODE_PRIVATE);
		prefEditor = apppref.edit();
	}

	/**
	 * Locale.US keeps the comma as group separator on every device, e.g. 1234567 gives
	 * "1,234,567".
	 */
	public String formatBalanceWithComma(long value) {
		return NumberFormat.getNumberInstance(Locale.US).format(value);
	}

	/**
	 * Read, add and write back; a negative amount lowers the balance. commit returns only once the
	 * file is written.
	 */
	public void addBalance(long amount) {
		prefEditor.putLong(Constants.BALANCE, apppref.getLong(Constants.BALANCE, 0) + amount);
		prefEditor.commit();
	}

	public void showBalance(TextView balance) {
		balance.setText("$ " + formatBalanceWithComma(apppref.getLong(Constants.BALANCE, 0)));
	}

	/**
	 * The player's picture as the home screen shows it: the stored image URL, or the guest icon.
	 */
	public void showPlayerPicture(ImageView picture) {
		// A stored URL of five characters or fewer, or no URL at all, shows the guest icon.
		if (apppref.getString(Constants.IMGURL, "").length() > 5) {
			Picasso.get().load(apppref.getString(Constants.IMGURL, "")).transform(new CircleTransform()).into(picture);
		} else {
			Picasso.get().load(R.drawable.guest_icon).into(picture);
		}
	}

	public void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	public void showNoInternet() {
		showToast("No internet connection. Check your connection and try again.");
	}

	/**
	 * Marks the award earned under its key and shows it; its reward is collected on the awards
	 * screen.
	 */
	public void showAchievement(String title, String description, String key) {
		// Award keys share the "pref" file with the balance and statistics, so a key must not
		// equal any other stored name.
		prefEditor.putBoolean(key, true);
		prefEditor.commit();
		Intent intent = new Intent(this, Achievementpopup.class);
		intent.putExtra("title", title);
		intent.putExtra("description", description);
		startActivity(intent);
	}

	/**
	 * Sends the player's current figures to the server under the names it answers logins with. They
	 * are read when the task is made and started, so a logout can run it before removing them.
	 */
	public class UpdateUser extends AsyncTask<Void, Void, String> {
		private final JsonObject json = new JsonObject();
		/**
		 * Read when the task is built, so the target session does not follow later changes to
		 * GAMEID.
		 */
		private final String gameid = apppref.getString(Constants.GAMEID, "");

		@Override
		protected void onPreExecute() {
			json.addProperty("username", apppref.getString(Constants.USERNAME, ""));
			json.addProperty("balance", apppref.getLong(Constants.BALANCE, 0));
			json.addProperty("level", apppref.getInt(Constants.CURRENLEVEL, 1));
			json.addProperty("levelprogress", apppref.getInt(Constants.LEVELPROGRESS, 0));
			// Local key names differ from the server's here: HANDSPLAYED goes as
			// gameplayedOffline, TOTALLOSE as losecount.
			json.addProperty("gameplayedOffline", apppref.getLong(Constants.HANDSPLAYED, 0));
			json.addProperty("wincount", apppref.getLong(Constants.WINCOUNT, 0));
			json.addProperty("losecount", apppref.getLong(Constants.TOTALLOSE, 0));
			json.addProperty("foldcount", apppref.getLong(Constants.TOTALFOLD, 0));
			json.addProperty("bonusplay", apppref.getInt(Constants.BONUSPLAYCOUNT, 0));
		}

		@Override
		protected String doInBackground(Void... params) {
			return new WebService().patchRequest(WebService.USER_SESSION + gameid, json);
		}
	}
}
