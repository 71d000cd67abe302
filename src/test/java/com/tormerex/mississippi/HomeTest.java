/*
 * Drives the home screen under Robolectric, with a logged-in player set up through the TestSupport
 * helpers and data reached through WebService. Each test first seeds server data such as gifts, or
 * SharedPreferences values, and then opens HomeScreen. It waits for the asynchronous loads with
 * waitFor and then checks view text, started activities, toasts, scheduled alarms and stored
 * prefs.
 */
package com.tormerex.mississippi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tormerex.mississippi.util.Constants;
import com.tormerex.mississippi.util.WebService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends TestSupport {

	/**
	 * Posts one gift to the create-gift endpoint. The amount travels as the string "giftname", and
	 * the sender's display name is "Friend " plus the sender id.
	 */
	static void sendGift(String from, String to, int type, String amount) {
		JsonObject gift = new JsonObject();
		gift.addProperty("giftname", amount);
		gift.addProperty("giftto", to);
		gift.addProperty("giftfrom", from);
		gift.addProperty("appid", 4);
		gift.addProperty("gifttype", type);
		gift.addProperty("from_username", "Friend " + from);
		new WebService().postRequest(WebService.CREATEGIFT, gift);
	}

	/**
	 * The gift badge fills in after the screen opens, so it is polled until it counts the two
	 * gifts sent above. By then an alarm is already pending, and the next started activity is a
	 * runtime permission request.
	 */
	@Test
	public void homeShowsThePlayerBonusGiftsAndSchedulesTheReminder() {
		loggedIn("u1", "Guest", 50000, 1);
		sendGift("u2", "u1", 1, "500");
		sendGift("u3", "u1", 1, "700");
		HomeScreen home = open(HomeScreen.class);
		assertEquals("$ 50,000", text(home, HomeScreen.ID_BALANCE));
		assertEquals("Level 1", text(home, HomeScreen.ID_PROGRESSBAR_TEXT));
		assertEquals("AVAILABLE", text(home, HomeScreen.ID_COLLECT_BONUS));
		assertEquals("Free $5,000 Chips", text(home, HomeScreen.ID_WATCH_AMOUNT));
		waitFor(() -> text(home, HomeScreen.ID_REQGIFT).equals("2"));
		AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
		assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
	}

	/**
	 * The balance is written to prefs after the guest login finishes but before next() creates
	 * HomeScreen. The leaderboard entry for this gameid must therefore show 73500, the figure the
	 * home screen sends, not the login's starting balance.
	 */
	@Test
	public void homeSendsThePlayersFiguresToTheServer() {
		LoginScreen login = open(LoginScreen.class);
		click(login, LoginScreen.ID_GUEST);
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		prefs().edit().putLong(Constants.BALANCE, 73500).commit();
		next(login, HomeScreen.class);
		String gameid = prefs().getString(Constants.GAMEID, "");
		waitFor(() -> new WebService().getRequest(WebService.LEADERBOARD + gameid).contains("\"balance\":73500"));
	}

	@Test
	public void inviteSharesRatingOpensTheStoreAndRankingNeedsTheNetwork() {
		loggedIn("u1", "Guest", 50000, 1);
		prefs().edit().putBoolean("notification_once", false).commit();
		HomeScreen home = open(HomeScreen.class);
		click(home, HomeScreen.ID_INVITE);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
		// A positive answer to the first dialog leads to a second dialog, whose positive button
		// opens the store listing for the app's package. ScreensTest answers the first dialog
		// negatively to reach the feedback form instead.
		click(home, HomeScreen.ID_FEEDBACK);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// idle() runs the pending main-looper work, so the next dialog exists before
		// getLatestDialog() is read.
		idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().endsWith("id=com.tormerex.mississippi"));
		ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without an active network, the leaderboard button only toasts and starts nothing.
		shadowOf(cm).setActiveNetworkInfo(null);
		click(home, HomeScreen.ID_LEADERBOARD);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No internet"));
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	/**
	 * At level 6 a watched video adds 10,000, so 50000 becomes 60000 both in prefs and on screen.
	 * Advancing the main looper 600 ms lets the work posted after the click run.
	 */
	@Test
	public void watchingAVideoAddsTheLevelsChips() {
		loggedIn("u1", "Guest", 50000, 6);
		HomeScreen home = open(HomeScreen.class);
		click(home, HomeScreen.ID_WATCH_VIDEO);
		shadowOf(home.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals(60000L, prefs().getLong(Constants.BALANCE, 0));
		assertEquals("$ 60,000", text(home, HomeScreen.ID_BALANCE));
	}

	@Test
	public void bonusCountsDownAndOpensOnlyWhenAvailable() {
		loggedIn("u1", "Guest", 50000, 1);
		// 3725000 ms ahead is 1 h 2 min 5 s, so the label starts at "Next in: 1:02:05". Matching
		// only "1:02:0" lets the countdown tick a few seconds while the test waits.
		prefs().edit().putLong(Constants.TIME_TILL_END, System.currentTimeMillis() + 3725000).putBoolean("notification_once", false).commit();
		HomeScreen home = open(HomeScreen.class);
		waitFor(() -> text(home, HomeScreen.ID_COLLECT_BONUS).startsWith("Next in: 1:02:0"));
		// While the countdown runs, tapping the bonus image starts nothing. With the end time set
		// to 0, a newly opened home screen starts BonusActivity on the same tap.
		click(home, HomeScreen.ID_COLLECT_BONUSIMG);
		assertNull(shadowOf(home).getNextStartedActivity());
		prefs().edit().putLong(Constants.TIME_TILL_END, 0).commit();
		HomeScreen again = open(HomeScreen.class);
		click(again, HomeScreen.ID_COLLECT_BONUSIMG);
		next(again, BonusActivity.class);
	}

	@Test
	public void tablesUnlockByLevel() {
		loggedIn("u1", "Guest", 50000, 1);
		HomeScreen home = open(HomeScreen.class);
		RecyclerView tables = home.findViewById(HomeScreen.ID_LISTTABLES);
		tables.scrollToPosition(0);
		idle();
		// At level 1 only the first table is open. Tapping the second toasts "TABLE LOCKED!".
		// Tapping the first stores table 0 and, after 600 ms of looper time, starts GameScreen.
		ViewGroup second = (ViewGroup) tables.findViewHolderForAdapterPosition(1).itemView;
		second.performClick();
		assertEquals("TABLE LOCKED!", ShadowToast.getTextOfLatestToast());
		tables.findViewHolderForAdapterPosition(0).itemView.performClick();
		shadowOf(home.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals(0, prefs().getInt(Constants.TABLENO, -1));
		next(home, GameScreen.class);
	}

	@Test
	public void badgeOffersAMysteryGiftOnlyAfterItsCoolDown() {
		loggedIn("u1", "Guest", 50000, 1);
		HomeScreen home = open(HomeScreen.class);
		waitFor(() -> text(home, HomeScreen.ID_REQGIFT).equals("1"));
		// With no gifts on the server the badge shows 1. Pushing the next gift time a minute ahead
		// and opening the screen again drops it to 0.
		prefs().edit().putLong(Constants.TIME_TILL_GIFT, System.currentTimeMillis() + 60000).commit();
		HomeScreen later = open(HomeScreen.class);
		waitFor(() -> text(later, HomeScreen.ID_REQGIFT).equals("0"));
	}
}
