/*
 * Decides at launch between going straight to the home screen and showing the login view, then
 * runs a login. A tap on the guest or Google view calls login, which checks the connection and
 * starts the Login task. Its background step fetches the player for the login id and, when none
 * comes back, posts a new one starting with FIRST_LOGIN_CHIPS at level 1. onPostExecute stores the
 * player's ids, name, balance and level in preferences and opens HomeScreen; the stored game id is
 * what later launches check.
 */
package com.tormerex.mississippi;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.tormerex.mississippi.model.User;
import com.tormerex.mississippi.util.Constants;
import com.tormerex.mississippi.util.ParseEditData;
import com.tormerex.mississippi.util.Utilities;
import com.tormerex.mississippi.util.WebService;
import com.tormerex.mississippi.view.LoginView;

import java.util.UUID;

import signin.GoogleSignInStandIn;

/**
 * Launcher: a player already logged in goes straight home; otherwise guest (id 5) or Google (id
 * 11) login asks the server for the player, creating a new one with the first-login chips.
 */
public class LoginScreen extends BaseActivity implements View.OnClickListener {

	public static final int ID_GUEST = 5;
	public static final int ID_GOOGLE = 11;
	public static final long FIRST_LOGIN_CHIPS = 50000;

	private LoginView mainLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A stored game id means an earlier login completed; returning here skips building the
		// login view at all.
		if (apppref.getString(Constants.GAMEID, "").length() > 0) {
			openHome();
			return;
		}
		mainLayout = new LoginView(this);
		setContentView(mainLayout);
		// initViews runs from the view's message queue, after the content view is set and onCreate
		// has returned.
		mainLayout.post(new Runnable() {
			@Override
			public void run() {
				mainLayout.initViews();
			}
		});
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == ID_GUEST) {
			// The guest login id belongs to this installation and outlives a logout.
			if (apppref.getString(Constants.LOGINID, "").length() == 0) {
				// commit writes synchronously, so the read just below already sees the new id.
				prefEditor.putString(Constants.LOGINID, UUID.randomUUID().toString());
				prefEditor.commit();
			}
			login(apppref.getString(Constants.LOGINID, ""), "Guest", "", "guest");
		} else if (view.getId() == ID_GOOGLE) {
			// The Google account's id, display name and photo URL become the login id, name and
			// image.
			login(GoogleSignInStandIn.getAccountId(), GoogleSignInStandIn.getDisplayName(),
					GoogleSignInStandIn.getPhotoUrl(this), "google");
		}
	}

	private void login(String loginId, String name, String imgUrl, String loginType) {
		// Offline, only a message is shown and no task starts.
		if (!Utilities.isOnline(this)) {
			showNoInternet();
			return;
		}
		new Login(loginId, name, imgUrl, loginType).execute();
	}

	private void openHome() {
		startActivity(new Intent(this, HomeScreen.class));
		finish();
	}

	public class Login extends AsyncTask<Void, Void, User> {
		/**
		 * Kept from the tap so that onPostExecute stores the same login id, image and type that
		 * were sent.
		 */
		private final String loginId, name, imgUrl, loginType;

		Login(String loginId, String name, String imgUrl, String loginType) {
			this.loginId = loginId;
			this.name = name;
			this.imgUrl = imgUrl;
			this.loginType = loginType;
		}

		@Override
		protected User doInBackground(Void... params) {
			WebService web = new WebService();
			// A parsed user whose id is null is taken to mean no player for this login id, so one
			// is created below.
			User user = ParseEditData.JsonParserUserDetails(web.getRequest(WebService.USERLOGINID + loginId));
			if (user.getId() != null) {
				return user;
			}
			JsonObject json = new JsonObject();
			json.addProperty("userid", loginId);
			json.addProperty("username", name);
			json.addProperty("balance", FIRST_LOGIN_CHIPS);
			json.addProperty("level", 1);
			json.addProperty("levelprogress", 0);
			// Every counter of a new player starts at 0.
			for (String count : new String[]{"gameplayedOffline", "login_count", "wincount", "losecount", "foldcount", "bonusplay", "bonusfold", "yourbetvalue"}) {
				json.addProperty(count, 0);
			}
			// After creation, name, balance, level and progress are set from the values just
			// posted, so onPostExecute can parse them whatever the create reply holds; only the id
			// comes from the server.
			user = ParseEditData.JsonParserUser(web.postRequest(WebService.USER_CREATE, json));
			user.setUsername(name);
			user.setBalance("" + FIRST_LOGIN_CHIPS);
			user.setLevel("1");
			user.setLevelProgress("0");
			return user;
		}

		@Override
		protected void onPostExecute(User user) {
			// A null id here covers both a failed lookup and a failed creation; nothing is saved,
			// so the next launch shows the login view again.
			if (user.getId() == null) {
				showToast("Login failed. Try again.");
				return;
			}
			// GAMEID gets the server's id and USERID the login id; GAMEID is the key onCreate
			// checks.
			prefEditor.putString(Constants.GAMEID, user.getId());
			prefEditor.putString(Constants.USERID, loginId);
			prefEditor.putString(Constants.USERNAME, user.getUsername());
			prefEditor.putString(Constants.IMGURL, imgUrl);
			prefEditor.putString(Constants.LOGINTYPE, loginType);
			// These strings are parsed into typed preferences; a new player gives "50000", "1" and
			// "0".
			prefEditor.putLong(Constants.BALANCE, Long.parseLong(user.getBalance()));
			prefEditor.putInt(Constants.CURRENLEVEL, Integer.parseInt(user.getLevel()));
			prefEditor.putInt(Constants.LEVELPROGRESS, Integer.parseInt(user.getLevelProgress()));
			// Everything is committed before the home screen starts.
			prefEditor.commit();
			openHome();
		}
	}
}
