/*
 * Robolectric tests of the daily bonus wheel and the chip store. Each test starts from a player
 * set up by loggedIn with a balance and level, drives the screens by view id, and checks the
 * balance stored in preferences and the texts shown. The store tests run once with purchases
 * unpaid and once with the paid flag set.
 */
package com.tormerex.mississippi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.widget.ListView;

import com.tormerex.mississippi.util.Constants;
import com.tormerex.mississippi.util.GameConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import billing.StoreBilling;

@RunWith(RobolectricTestRunner.class)
public class BonusAndStoreTest extends TestSupport {

	@After
	public void unpaid() {
		// The paid flag is set through a static call, so it is reset after every test and later
		// tests start unpaid.
		StoreBilling.setPaidForTest(false);
	}

	@Test
	public void theBonusWheelCreditsOneOfTheLevelsValuesOncePerDay() {
		loggedIn("u1", "Guest", 1000, 20);
		HomeScreen home = open(HomeScreen.class);
		click(home, HomeScreen.ID_COLLECT_BONUSIMG);
		BonusActivity bonus = next(home, BonusActivity.class);
		click(bonus, BonusActivity.ID_SPIN);
		// The win is read back as the gain over the 1000 start.
		long won = prefs().getLong(Constants.BALANCE, 0) - 1000;
		assertTrue(won + "", Arrays.stream(GameConstants.getBonusValues(20)).anyMatch(v -> v == won));
		// %,d groups thousands, so a win of 5000 must appear as 5,000.
		assertTrue(text(bonus, BonusActivity.ID_REWARD).contains(String.format("%,d", won)));
		// The cool-down must end about a day ahead; the minute of slack covers time passing during
		// the test.
		assertTrue(prefs().getLong(Constants.TIME_TILL_END, 0) > System.currentTimeMillis() + BonusActivity.ONE_DAY - 60000);
		AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		assertTrue(shadowOf(alarms).getScheduledAlarms().stream().anyMatch(alarm -> alarm.operation.isService()));
		click(bonus, BonusActivity.ID_SPIN);
		// A second spin within the day leaves the balance as it was after the first.
		assertEquals(1000 + won, prefs().getLong(Constants.BALANCE, 0));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The bonus is not available"));
		HomeScreen back = open(HomeScreen.class);
		// Checked on a freshly opened home screen, and only up to the minutes, since the seconds
		// keep moving.
		waitFor(() -> text(back, HomeScreen.ID_COLLECT_BONUS).startsWith("Next in: 23:59:"));
	}

	@Test
	public void anUnpaidPurchaseAddsNothing() {
		loggedIn("u1", "Guest", 1000, 1);
		HomeScreen home = open(HomeScreen.class);
		click(home, HomeScreen.ID_STORE);
		BuyScreen store = next(home, BuyScreen.class);
		ListView packs = store.findViewById(BuyScreen.ID_LIST);
		assertEquals(13, packs.getAdapter().getCount());
		assertEquals("$50,000 Chips   -   $0.99", packs.getAdapter().getItem(0));
		shadowOf(packs).performItemClick(0);
		assertEquals("The purchase did not complete. No chips were added.", ShadowToast.getTextOfLatestToast());
		assertEquals(1000L, prefs().getLong(Constants.BALANCE, 0));
	}

	@Test
	public void aPaidPurchaseAddsThePack() {
		loggedIn("u1", "Guest", 1000, 1);
		StoreBilling.setPaidForTest(true);
		BuyScreen store = open(BuyScreen.class);
		shadowOf((ListView) store.findViewById(BuyScreen.ID_LIST)).performItemClick(2);
		// Item 2 adds 400,000 here: 1000 becomes 401000, shown grouped as "$ 401,000".
		assertEquals(401000L, prefs().getLong(Constants.BALANCE, 0));
		assertEquals("$ 401,000", text(store, BuyScreen.ID_BALANCE));
	}
}
