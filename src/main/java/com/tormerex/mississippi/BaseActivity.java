package com.tormerex.mississippi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.tormerex.mississippi.popup.Achievementpopup;
import com.tormerex.mississippi.util.CircleTransform;
import com.tormerex.mississippi.util.Constants;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Base of every screen: the "pref" file with one editor, balance helpers, messages and awards.
 */
public class BaseActivity extends AppCompatActivity {

	protected SharedPreferences apppref;
	protected SharedPreferences.Editor prefEditor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		apppref = getSharedPreferences(Constants.PREFERENCE_NAME, MODE_PRIVATE);
		prefEditor = apppref.edit();
	}

	public String formatBalanceWithComma(long value) {
		return NumberFormat.getNumberInstance(Locale.US).format(value);
	}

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
		prefEditor.putBoolean(key, true);
		prefEditor.commit();
		Intent intent = new Intent(this, Achievementpopup.class);
		intent.putExtra("title", title);
		intent.putExtra("description", description);
		startActivity(intent);
	}
}
