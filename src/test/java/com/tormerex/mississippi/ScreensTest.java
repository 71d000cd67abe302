/*
 * Covers the smaller screens: the rules page, feedback, achievements, statistics and two pop-ups.
 * Most tests log in, open HomeScreen, press a button and follow the started activity with next().
 * The feedback tests also read or stop the test server, and the statistics test seeds session
 * counts in prefs before opening its screen.
 */
package com.tormerex.mississippi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.tormerex.mississippi.popup.Achievementpopup;
import com.tormerex.mississippi.popup.LevelClearedActivity;
import com.tormerex.mississippi.util.AchievementsConstants;
import com.tormerex.mississippi.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends TestSupport {

	@Test
	public void rulesShowTheRulesPage() throws Exception {
		loggedIn("u1", "Guest", 1000, 1);
		HomeScreen home = open(HomeScreen.class);
		click(home, HomeScreen.ID_Rules);
		RulesScreen rules = next(home, RulesScreen.class);
		// The page is loaded from the app's assets, and the asset is also read directly to check
		// that the royal flush pays 500 to 1.
		assertEquals("file:///android_asset/rules.html", shadowOf((WebView) rules.findViewById(RulesScreen.ID_RULES)).getLastLoadedUrl());
		try (InputStream page = RuntimeEnvironment.getApplication().getAssets().open("rules.html")) {
			assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Royal Flush</td><td>500 to 1"));
		}
	}

	@Test
	public void feedbackIsRefusedWhenEmptyAndSentOtherwise() {
		loggedIn("u1", "Guest", 1000, 1);
		HomeScreen home = open(HomeScreen.class);
		click(home, HomeScreen.ID_FEEDBACK);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		FeedBackActivity feedback = next(home, FeedBackActivity.class);
		// An empty submit only toasts and keeps the screen open. With text, the screen finishes
		// once the server answers, and the text appears in the server's feedback list.
		click(feedback, FeedBackActivity.ID_SUBMIT);
		assertEquals("Please write your feedback first.", ShadowToast.getTextOfLatestToast());
		((EditText) feedback.findViewById(FeedBackActivity.ID_TEXT)).setText("More tables please");
		click(feedback, FeedBackActivity.ID_SUBMIT);
		waitFor(feedback::isFinishing);
		assertEquals("Thank you for your feedback!", ShadowToast.getTextOfLatestToast());
		assertTrue(server.feedback.get(0).contains("More tables please"));
	}

	@Test
	public void feedbackTellsWhenTheServerFails() {
		loggedIn("u1", "Guest", 1000, 1);
		FeedBackActivity feedback = open(FeedBackActivity.class);
		// The server stops after the screen is open, so the failure comes from the send itself.
		// The screen stays open for another try.
		server.stop();
		((EditText) feedback.findViewById(FeedBackActivity.ID_TEXT)).setText("Hello");
		click(feedback, FeedBackActivity.ID_SUBMIT);
		waitFor(() -> "Feedback not sent. Try again.".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(false, feedback.isFinishing());
	}

	@Test
	public void anEarnedAwardIsCollectedOnce() {
		loggedIn("u1", "Guest", 1000, 1);
		// Only the flush achievement is marked earned, so row 3 shows its collect button and row 0
		// does not. Collecting and confirming adds 2000 to the starting 1000, giving 3000, and a
		// second tap on the same button leaves 3000.
		prefs().edit().putBoolean(AchievementsConstants.ACHIEVEMENTFLUSH, true).commit();
		HomeScreen home = open(HomeScreen.class);
		click(home, HomeScreen.ID_ACHIEVEMENT);
		AchievementActivity awards = next(home, AchievementActivity.class);
		ListView list = awards.findViewById(AchievementActivity.ID_LIST);
		View flushRow = list.getAdapter().getView(3, null, list);
		View collect = flushRow.findViewById(R.id.collect);
		assertEquals(View.VISIBLE, collect.getVisibility());
		assertEquals(View.INVISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.collect).getVisibility());
		collect.performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(3000L, prefs().getLong(Constants.BALANCE, 0));
		assertEquals("$ 3,000", text(awards, AchievementActivity.ID_BALANCE));
		collect.performClick();
		assertEquals(3000L, prefs().getLong(Constants.BALANCE, 0));
	}

	@Test
	public void statisticsShowPercentagesAndReset() {
		// 3 hands with 1 win and 2 folds give 1/3 = 33.33% and 2/3 = 66.67%. Bonus wins of 2 in 3
		// plays show "66 %", a whole number not rounded up. Clear zeroes both the label and the
		// stored count.
		prefs().edit().putLong(Constants.SESSIONHANDSPLAYED, 3).putLong(Constants.SESSIONWINCOUNT, 1).putLong(Constants.SESSIONTOTALFOLD, 2)
				.putInt(Constants.SESSIONBONUSPLAYCOUNT, 3).putInt(Constants.SESSIONBONUSWINCOUNT, 2).commit();
		HistoryScreen history = open(HistoryScreen.class);
		assertEquals("33.33%", text(history, HistoryScreen.TextWin));
		assertEquals("66.67%", text(history, HistoryScreen.TextFold));
		assertEquals("66 %", text(history, HistoryScreen.BONUSWON));
		click(history, HistoryScreen.CLEAR);
		assertEquals("0", text(history, HistoryScreen.TOTALHANDSPLAYED));
		assertEquals(0L, prefs().getLong(Constants.SESSIONHANDSPLAYED, -1));
	}

	@Test
	public void popUpsShowWhatTheyAreGivenAndCloseOnATap() {
		HistoryScreen screen = open(HistoryScreen.class);
		// showAchievement stores the flag before its pop-up shows the given title and description,
		// and a tap on the title's parent view closes the pop-up. LevelClearedActivity reads its
		// "title" and "description" extras.
		screen.showAchievement("First Flush", "x 2000 Chips", AchievementsConstants.ACHIEVEMENTFLUSH);
		assertTrue(prefs().getBoolean(AchievementsConstants.ACHIEVEMENTFLUSH, false));
		Achievementpopup popup = next(screen, Achievementpopup.class);
		assertEquals("First Flush", text(popup, Achievementpopup.ID_TITLE));
		assertEquals("x 2000 Chips", text(popup, Achievementpopup.ID_DESCRIPTION));
		((View) popup.findViewById(Achievementpopup.ID_TITLE).getParent()).performClick();
		assertTrue(popup.isFinishing());
		Intent level = new Intent(RuntimeEnvironment.getApplication(), LevelClearedActivity.class).putExtra("title", "LEVEL 2").putExtra("description", "Well done");
		LevelClearedActivity cleared = open(LevelClearedActivity.class, level);
		assertEquals("LEVEL 2", text(cleared, LevelClearedActivity.ID_TITLE));
		assertEquals("Well done", text(cleared, LevelClearedActivity.ID_DESCRIPTION));
	}
}
