/*
 * Lets the user send a chip gift to the friend whose id arrives in the "FRIENDID" extra. The view
 * is built after first layout, then the gift grid gets a GiftItemAdapter that calls back into
 * giftClicked. A tap that passes the online and balance checks takes the chips from the stored
 * balance at once and starts SendChips, which posts the gift and then shows a result dialog. A
 * reply that is not success, or cannot be parsed, puts the amount back with addBalance; a success
 * finishes the activity.
 */
package com.tormerex.mississippi.popup;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tormerex.mississippi.BaseActivity;
import com.tormerex.mississippi.R;
import com.tormerex.mississippi.adapter.GiftItemAdapter;
import com.tormerex.mississippi.popup.popupview.SendChipView;
import com.tormerex.mississippi.util.AchievementsConstants;
import com.tormerex.mississippi.util.Utilities;
import com.tormerex.mississippi.util.WebService;
import com.tormerex.mississippi.view.TintableImageView;
import com.squareup.picasso.Transformation;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import org.json.JSONException;
import org.json.JSONObject;

public class SendChipPopup extends BaseActivity implements
		GiftItemAdapter.GiftsValue {

	/**
	 * View ids for the popup layout; ID_LIST must match the id SendChipView gives its gift grid,
	 * or init finds no grid.
	 */
	public static final int SEND = 1;
	public static final int CANCEL = 2;
	public static final int TEXT1 = 3;
	public static final int TEXT2 = 4;
	public static final int PIC = 5;
	public static final int EDITCHIPS = 6;
	public static final int ID_LIST = 7;

	private SharedPreferences prefs;
	private SharedPreferences.Editor prefEditor;
	private EditText chipvalue;
	/**
	 * chipsl holds the amount of the last tapped gift; balance holds the stored balance read for
	 * that tap.
	 */
	private long balance, chipsl = 0;
	String friendid;
	private TintableImageView img, sendbutton;
	private SendChipView mainLayout;
	private GridView listgifts;

	private static final String TAG = SendChipPopup.class.getName();

	SendChips sendtask;

	Transformation transformation = new RoundedCornersTransformation(5, 5);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("pref", Context.MODE_PRIVATE);
		prefEditor = prefs.edit();
		mainLayout = new SendChipView(this);
		setContentView(mainLayout);
		Intent in = getIntent();
		friendid = in.getStringExtra("FRIENDID");
		// Deferred until after layout because SendChipView sizes its children from the width and
		// height it gets in onSizeChanged; run earlier, every child would get zero size.
		mainLayout.post(new Runnable() {

			@Override
			public void run() {
				mainLayout.initViews();
				init();
			}
		});

	}

	private void init() {
		// Only works after initViews has added the grid with this id; otherwise findViewById
		// returns null.
		listgifts = mainLayout.findViewById(ID_LIST);
		GiftItemAdapter adapter = new GiftItemAdapter(this, this);
		listgifts.setAdapter(adapter);

	}

	@Override
	public void onDestroy() {
		System.gc();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-applied on every resume because the bars can come back while the activity is paused;
		// the sticky flag shows them only briefly after a swipe.
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION 
						| View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	public class SendChips extends AsyncTask<Void, String, String> {
		String friendid, value;
		JsonObject json;
		public SendChips(String friendid, String value) {
			this.friendid = friendid;
			this.value = value;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The request body is built on the UI thread from the gift amount, the friend id, and
			// the user id and name in apppref.
			json = new JsonObject();
			json.add("giftname", new JsonPrimitive(value));
			json.add("giftto", new JsonPrimitive(friendid));
			json.add("giftfrom",
					new JsonPrimitive(apppref.getString("userid", "")));
			json.add("appid", new JsonPrimitive(4));
			json.add("gifttype", new JsonPrimitive(1));
			json.add("from_username",new JsonPrimitive(apppref.getString("USERNAME", "")));
		}

		@Override
		protected String doInBackground(Void... params) {
			WebService web = new WebService();

			return web.postRequest(WebService.CREATEGIFT,
					json);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				// A reply that is not JSON, or has no "success" key, throws JSONException and
				// takes the refund path in the catch.
				JSONObject json = new JSONObject(result);

				if (json.getString("success").equals("true")) {
					// The dialog is skipped if the activity is already closing, so it is never
					// shown on a window that is going away.
					if (!isFinishing()) {
						AlertDialog.Builder adb = new AlertDialog.Builder(
								SendChipPopup.this);
						adb.setTitle("Gift Sent")
								.setMessage(
										"Your gift has been sent to your friend.")
								.setPositiveButton(android.R.string.yes,
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												// The achievement popup appears only on the first
												// gift, while the achievement is not yet recorded in
												// apppref.
												if (!AchievementsConstants
														.checkAchievement(
																41,
																apppref)) {
													showAchievement(
															" First Gift Send",
															" 5000 Chips",
															AchievementsConstants.SENDGIFT);
												}
												dialog.dismiss();
												finish();
											}
										}).setIcon(R.drawable.icon96);
						adb.create().show();
					}
				} else {
					// Puts back exactly what giftClicked took; for example, a 10000 balance drops
					// to 5000 when a "5000" gift is tapped, and this brings it back to 10000.
					addBalance(Long.parseLong(value));
					AlertDialog.Builder adb = new AlertDialog.Builder(
							SendChipPopup.this);
					adb.setTitle("Gift not sent")
							.setMessage("Check your connection and try again.")
							.setPositiveButton(android.R.string.yes,
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// Only the dialog closes, so the popup stays open for
											// another try.
											dialog.dismiss();

										}
									}).setIcon(R.drawable.icon96);
					adb.create().show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				addBalance(Long.parseLong(value));
				showToast("Gift not sent. Check your connection and try again.");
			}
		}
	}

	@Override
	public void giftClicked(String value) {

		if (Utilities.isOnline(this)) {
			// The gift value must be a decimal number string; anything else throws
			// NumberFormatException here.
			chipsl = Long.parseLong(value);
			balance = apppref.getLong("BALANCE", 0);

			// Zero or negative amounts are refused, as are amounts over the balance: with a
			// balance of 3000, a 5000 gift gives -2000 and shows the toast.
			if (chipsl > 0 && ((balance - chipsl) >= 0)) {
				// The chips leave the balance at once, so a gift tapped before the last one is
				// answered is checked against what is left; a gift that is not sent gives them back.
				balance = balance - chipsl;
				prefEditor.putLong("BALANCE", balance);
				prefEditor.commit();
				sendtask = new SendChips(friendid, value);
				sendtask.execute();
			} else {
				showToast("Not enough balance to send this gift.");
			}
		} else {
			showNoInternet();
		}
	}

	@Override
	public void onBackPressed() {
		// After cancel, AsyncTask calls onCancelled rather than onPostExecute, so neither result
		// dialog appears once the user backs out.
		if (sendtask != null)
			sendtask.cancel(true);
		super.onBackPressed();
	}

}
