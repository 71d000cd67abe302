/*
 * Sends the player's feedback text to the server. A submit tap checks the trimmed text and the
 * connection, then a background task posts the text with the stored player ids and name. A success
 * reply thanks the player and closes the screen. Any other reply, or one that is not JSON with a
 * success field, keeps the screen open with a retry message.
 */
package com.tormerex.mississippi;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tormerex.mississippi.util.Constants;
import com.tormerex.mississippi.util.Utilities;
import com.tormerex.mississippi.util.WebService;
import com.tormerex.mississippi.view.FeedBackView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feedback: the player's text goes to the server.
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {

	public static final int ID_TEXT = 1, ID_SUBMIT = 2, ID_BACK = 3;

	private FeedBackView mainLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainLayout = new FeedBackView(this);
		setContentView(mainLayout);
		mainLayout.post(new Runnable() {
			@Override
			public void run() {
				mainLayout.initViews();
			}
		});
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == ID_BACK) {
			finish();
		} else if (view.getId() == ID_SUBMIT) {
			// Trimming makes text made only of spaces count as empty.
			String text = ((EditText) mainLayout.findViewById(ID_TEXT)).getText().toString().trim();
			if (text.isEmpty()) {
				showToast("Please write your feedback first.");
			} else if (!Utilities.isOnline(this)) {
				showNoInternet();
			} else {
				new SendFeedback(text).execute();
			}
		}
	}

	public class SendFeedback extends AsyncTask<Void, Void, String> {
		private final JsonObject json = new JsonObject();

		/**
		 * The body is built on the calling thread before execute, so the background step only
		 * sends it; missing ids are sent as empty strings.
		 */
		SendFeedback(String text) {
			json.addProperty("feedback", text);
			json.addProperty("userid", apppref.getString(Constants.USERID, ""));
			json.addProperty("gameid", apppref.getString(Constants.GAMEID, ""));
			json.addProperty("username", apppref.getString(Constants.USERNAME, ""));
		}

		@Override
		protected String doInBackground(Void... params) {
			return new WebService().postRequest(WebService.FEEDBACK, json);
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				// Only the string "true" under success counts. A missing field throws
				// JSONException and falls through to the failure message.
				if (new JSONObject(result).getString("success").equals("true")) {
					showToast("Thank you for your feedback!");
					finish();
					return;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			showToast("Feedback not sent. Try again.");
		}
	}
}
