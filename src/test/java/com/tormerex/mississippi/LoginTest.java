/*
 * Walks through the login screen: the guest button, the Google button with a player already stored
 * on the server, a restart after login, and a tap with no network. Each success is judged by the
 * prefs the login writes and the screen it starts next.
 */
package com.tormerex.mississippi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.tormerex.mississippi.util.Constants;
import com.tormerex.mississippi.util.WebService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends TestSupport {

	@Test
	public void launcherShowsTheLoginScreen() {
		LoginScreen login = open(LoginScreen.class);
		assertEquals("$50K Free Chips with  Login!", text(login, 10));
		assertTrue(login.findViewById(LoginScreen.ID_GUEST).isClickable());
	}

	@Test
	public void guestLoginSetsUpANewPlayerAndOpensHome() {
		LoginScreen login = open(LoginScreen.class);
		click(login, LoginScreen.ID_GUEST);
		// Login finishes asynchronously, so the test waits for a started activity before following
		// it. A new guest starts at 50000 and level 1. Everything except digits and commas is
		// stripped, so only the grouped amount is compared.
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		HomeScreen home = next(login, HomeScreen.class);
		assertEquals(50000L, prefs().getLong(Constants.BALANCE, 0));
		assertEquals("Guest", prefs().getString(Constants.USERNAME, ""));
		assertEquals("50,000", text(home, HomeScreen.ID_BALANCE).replaceAll("[^0-9,]", ""));
		assertEquals("Level 1", text(home, HomeScreen.ID_PROGRESSBAR_TEXT));
		// Restarting goes straight home.
		LoginScreen again = open(LoginScreen.class);
		// isFinishing() shows the login screen closed itself instead of waiting for input.
		assertTrue(again.isFinishing());
		next(again, HomeScreen.class);
	}

	@Test
	public void googleLoginGetsBackAStoredPlayer() {
		// The stored player has every counter at 0, balance 123456 and level 7. The Google login
		// must copy the balance and level into prefs and record "google" as the login type.
		JsonObject player = new JsonObject();
		player.addProperty("userid", "google-account-1");
		player.addProperty("username", "Ann Lee");
		player.addProperty("balance", 123456);
		player.addProperty("level", 7);
		player.addProperty("levelprogress", 40);
		for (String count : new String[]{"gameplayedOffline", "login_count", "wincount", "losecount", "foldcount", "bonusplay", "bonusfold", "yourbetvalue"}) {
			player.addProperty(count, 0);
		}
		new WebService().postRequest(WebService.USER_CREATE, player);
		LoginScreen login = open(LoginScreen.class);
		click(login, LoginScreen.ID_GOOGLE);
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertEquals(123456L, prefs().getLong(Constants.BALANCE, 0));
		assertEquals(7, prefs().getInt(Constants.CURRENLEVEL, 0));
		assertEquals("google", prefs().getString(Constants.LOGINTYPE, ""));
	}

	@Test
	public void offlineLoginStaysOnTheScreen() {
		// The network is removed before the screen opens, so the guest tap toasts "No internet..."
		// and starts nothing.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		LoginScreen login = open(LoginScreen.class);
		click(login, LoginScreen.ID_GUEST);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No internet"));
		assertEquals(null, shadowOf(login).getNextStartedActivity());
	}
}
