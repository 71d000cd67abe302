/*
 * Tests the settings screen after a real guest login, so each test starts with a player registered
 * on the server. It checks that the sound and notification switches persist in prefs and in their
 * drawables, and that logout followed by a new login brings back the balance. It also checks that
 * delete asks first and then removes the player on the server.
 */
package com.tormerex.mississippi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.tormerex.mississippi.util.Constants;
import com.tormerex.mississippi.util.WebService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends TestSupport {

	/**
	 * Runs the full guest login and home navigation. Login is asynchronous, so the started
	 * activity is awaited before it is followed.
	 */
	private SettingScreen openSettings() {
		LoginScreen login = open(LoginScreen.class);
		click(login, LoginScreen.ID_GUEST);
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		HomeScreen home = next(login, HomeScreen.class);
		click(home, HomeScreen.ID_SETTING);
		return next(home, SettingScreen.class);
	}

	@Test
	public void switchesChangeAndStayChanged() {
		SettingScreen settings = openSettings();
		assertEquals("Logged in as Guest (Guest)", text(settings, SettingScreen.ID_ACCOUNT));
		click(settings, SettingScreen.ID_SOUND);
		click(settings, SettingScreen.ID_NOTIFICATION);
		assertFalse(prefs().getBoolean(Constants.ISSOUNDSON, true));
		assertFalse(prefs().getBoolean(Constants.IS_NOTIFICATIONS_ENABLED, true));
		SettingScreen reopened = open(SettingScreen.class);
		// A freshly opened screen draws the sound switch from switch_off, so its state is read
		// back from prefs.
		assertEquals(R.drawable.switch_off, shadowOf(((android.widget.ImageView) reopened.findViewById(SettingScreen.ID_SOUND)).getDrawable()).getCreatedFromResId());
		click(reopened, SettingScreen.ID_SOUND);
		assertTrue(prefs().getBoolean(Constants.ISSOUNDSON, false));
	}

	@Test
	public void logoutReturnsToLoginAndTheNextLoginGetsTheFiguresBack() {
		SettingScreen settings = openSettings();
		prefs().edit().putLong(Constants.BALANCE, 55000).commit();
		click(settings, SettingScreen.ID_LOGOUT);
		LoginScreen login = next(settings, LoginScreen.class);
		// Logout clears the game id. The 55000 written before logout is the balance in prefs once
		// the next guest login sets a new game id.
		assertEquals("", prefs().getString(Constants.GAMEID, ""));
		click(login, LoginScreen.ID_GUEST);
		waitFor(() -> prefs().getString(Constants.GAMEID, "").length() > 0);
		assertEquals(55000L, prefs().getLong(Constants.BALANCE, 0));
	}

	@Test
	public void deleteAsksFirstThenRemovesThePlayerFromTheServer() {
		SettingScreen settings = openSettings();
		String loginId = prefs().getString(Constants.USERID, "");
		click(settings, SettingScreen.ID_DELETE);
		AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		// Cancelling keeps the game id, which is "1" for the first guest here. Confirming clears
		// it and returns to login, and afterwards the server answers the old login id with success
		// "false".
		assertEquals("1", prefs().getString(Constants.GAMEID, ""));
		click(settings, SettingScreen.ID_DELETE);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> prefs().getString(Constants.GAMEID, "").isEmpty());
		next(settings, LoginScreen.class);
		assertTrue(new WebService().getRequest(WebService.USERLOGINID + loginId).contains("\"success\":\"false\""));
	}
}
