/*
 * Robolectric tests of the gift screen against the game server stub: accepting, ignoring and
 * answering received gifts, asking and sending chips to a friend, the balance checks on sending,
 * row reuse in GiftAdapter and keeping a gift when the server fails. Gifts are put on the server
 * with HomeTest.sendGift and read back with giftsFor, so each test checks both the stored balance
 * and what the server holds. Friends come from the signin.friends system property, which noFriends
 * clears after every test.
 */
package com.tormerex.mississippi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonParser;
import com.tormerex.mississippi.adapter.GiftAdapter;
import com.tormerex.mississippi.model.GiftPojo;
import com.tormerex.mississippi.popup.SendChipPopup;
import com.tormerex.mississippi.util.AchievementsConstants;
import com.tormerex.mississippi.util.Constants;
import com.tormerex.mississippi.util.WebService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import gameserver.GameServerStub;

@RunWith(RobolectricTestRunner.class)
public class GiftTest extends TestSupport {

	private GiftScreen openGifts(int rows) {
		HomeScreen home = open(HomeScreen.class);
		click(home, HomeScreen.ID_GIFT);
		GiftScreen gifts = next(home, GiftScreen.class);
		ListView list = gifts.findViewById(GiftScreen.ID_RECIEVEDlIST);
		// The adapter may still be null until the list arrives, so the wait checks it before
		// counting; rows is the exact count expected.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		// Lets delayed main-thread work run for 1100 ms before the test taps rows.
		shadowOf(gifts.getMainLooper()).idleFor(Duration.ofMillis(1100));
		return gifts;
	}

	private static View row(GiftScreen gifts, int position, int viewId) {
		ListView list = gifts.findViewById(GiftScreen.ID_RECIEVEDlIST);
		// Inflates a fresh row with no convertView, so it works even when the list has laid out no
		// rows.
		return list.getAdapter().getView(position, null, list).findViewById(viewId);
	}

	/** The send tab of a Google player whose friend u2, Ann Lee, also plays. */
	private GiftScreen friendsTab() {
		// The value lists friends as id:name; this one gives friend u2 named Ann Lee.
		System.setProperty("signin.friends", "u2:Ann Lee");
		loggedIn("u1", "Me", 50000, 1);
		prefs().edit().putString(Constants.LOGINTYPE, "google").commit();
		// One received row is expected even though nothing was sent to u1, as in
		// theMysteryGiftIsCollectedThenCoolsDown.
		GiftScreen gifts = openGifts(1);
		click(gifts, GiftScreen.ID_SEND);
		return gifts;
	}

	private static View friendRow(GiftScreen gifts, int viewId) {
		ListView list = gifts.findViewById(GiftScreen.ID_SendGift);
		return list.getAdapter().getView(0, null, list).findViewById(viewId);
	}

	/** Picks the $500 gift, the second of the popup's amounts. */
	private static void chooseFiveHundred(SendChipPopup popup) {
		GridView amounts = popup.findViewById(SendChipPopup.ID_LIST);
		amounts.getAdapter().getView(1, null, amounts).findViewById(R.id.imageView_icon2).performClick();
	}

	@After
	public void noFriends() {
		System.clearProperty("signin.friends");
	}

	private static String giftsFor(String userid) {
		// Reads what the server holds for userid; an empty list comes back as
		// {"success":"true","payload":[]}, which several tests compare against.
		return new WebService().getRequest(WebService.SENDGIFT + "4/" + userid);
	}

	@Test
	public void aReceivedGiftIsAcceptedIntoTheBalance() {
		loggedIn("u1", "Me", 50000, 1);
		HomeTest.sendGift("u2", "u1", 1, "500");
		GiftScreen gifts = openGifts(1);
		row(gifts, 0, R.id.imageView_iconreceive).performClick();
		// The balance must reach 56,500: the 500 gift plus a further 6,000 credited with it.
		waitFor(() -> prefs().getLong(Constants.BALANCE, 0) == 50000 + 500 + 6000);
		assertTrue(prefs().getBoolean(AchievementsConstants.RECIEVEGIFT, false));
		// Accepting removes the gift from the server as well.
		assertEquals("{\"success\":\"true\",\"payload\":[]}", giftsFor("u1"));
	}

	@Test
	public void ignoringAGiftRemovesIt() {
		loggedIn("u1", "Me", 50000, 1);
		HomeTest.sendGift("u2", "u1", 1, "500");
		GiftScreen gifts = openGifts(1);
		row(gifts, 0, R.id.imageView_iconignore).performClick();
		ListView list = gifts.findViewById(GiftScreen.ID_RECIEVEDlIST);
		waitFor(() -> list.getAdapter().getCount() == 0);
		assertEquals(50000L, prefs().getLong(Constants.BALANCE, 0));
		// Ignoring takes the gift off both the list and the server without touching the balance.
		assertEquals("{\"success\":\"true\",\"payload\":[]}", giftsFor("u1"));
	}

	@Test
	public void aChipRequestIsAnsweredWithChipsTheSenderReceives() {
		loggedIn("u1", "Me", 50000, 1);
		// Gift type 3 named ask is a chip request, so accepting it opens SendChipPopup instead of
		// adding chips.
		HomeTest.sendGift("u2", "u1", 3, "ask");
		GiftScreen gifts = openGifts(1);
		row(gifts, 0, R.id.imageView_iconreceive).performClick();
		SendChipPopup popup = next(gifts, SendChipPopup.class);
		chooseFiveHundred(popup);
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		// The 500 is off the balance while the confirmation dialog still shows: 50,000 - 500 =
		// 49,500.
		assertEquals(49500L, prefs().getLong(Constants.BALANCE, 0));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// After the dialog, the send achievement is set and u2, who asked, has a 500 gift waiting.
		assertTrue(prefs().getBoolean(AchievementsConstants.SENDGIFT, false));
		assertTrue(giftsFor("u2").contains("\"giftname\":\"500\""));
	}

	@Test
	public void askingAFriendForChipsReachesTheFriend() {
		GiftScreen gifts = friendsTab();
		// The row shows only the first name of Ann Lee.
		assertEquals("Ann", ((TextView) friendRow(gifts, R.id.textView_name)).getText().toString());
		friendRow(gifts, R.id.imageView_iconask).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		// The request reaches the server as an ask gift to u2 from u1, fields in that order.
		assertTrue(giftsFor("u2").contains("\"giftname\":\"ask\",\"giftto\":\"u2\",\"giftfrom\":\"u1\""));
	}

	@Test
	public void sendingChipsToAFriendLeavesTheBalance() {
		GiftScreen gifts = friendsTab();
		friendRow(gifts, R.id.imageView_iconsend).performClick();
		SendChipPopup popup = next(gifts, SendChipPopup.class);
		chooseFiveHundred(popup);
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		// The 500 sent to u2 is off the balance and on the server as a gift to u2.
		assertEquals(49500L, prefs().getLong(Constants.BALANCE, 0));
		assertTrue(giftsFor("u2").contains("\"giftname\":\"500\",\"giftto\":\"u2\""));
	}

	/**
	 * Opens the send pop-up directly, with the friend's id in the FRIENDID extra.
	 */
	private static SendChipPopup sendChipsTo(String friendId) {
		return open(SendChipPopup.class, new Intent(RuntimeEnvironment.getApplication(), SendChipPopup.class).putExtra("FRIENDID", friendId));
	}

	@Test
	public void aGiftTappedBeforeTheLastIsAnsweredIsCheckedAgainstWhatIsLeft() {
		loggedIn("u1", "Me", 700, 1);
		SendChipPopup popup = sendChipsTo("u2");
		chooseFiveHundred(popup);
		// The second tap comes before the first is answered and is checked against the 200 left,
		// not the 700 start.
		chooseFiveHundred(popup);
		assertEquals("Not enough balance to send this gift.", ShadowToast.getTextOfLatestToast());
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		assertEquals(200L, prefs().getLong(Constants.BALANCE, 0));
		// Only the first 500 reached u2.
		assertEquals(1, JsonParser.parseString(giftsFor("u2")).getAsJsonObject().getAsJsonArray("payload").size());
	}

	@Test
	public void sendingMoreThanTheBalanceIsRefused() {
		loggedIn("u1", "Me", 100, 1);
		SendChipPopup popup = sendChipsTo("u2");
		chooseFiveHundred(popup);
		// 100 cannot cover 500, so nothing is taken and nothing reaches the server.
		assertEquals("Not enough balance to send this gift.", ShadowToast.getTextOfLatestToast());
		assertEquals(100L, prefs().getLong(Constants.BALANCE, 0));
		assertEquals("{\"success\":\"true\",\"payload\":[]}", giftsFor("u2"));
	}

	@Test
	public void aSurpriseRowReusedForAGiftShowsIgnoreAgain() {
		GiftPojo surprise = new GiftPojo();
		surprise.setGifttype(-1);
		GiftPojo gift = new GiftPojo();
		gift.setGifttype(1);
		gift.setGiftname("500");
		GiftAdapter adapter = new GiftAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(List.of(surprise, gift)), null);
		// Row 1 is built by reusing the view made for the mystery gift at row 0, the way a list
		// recycles rows.
		View row = adapter.getView(1, adapter.getView(0, null, null), null);
		// A normal gift must show the ignore icon again even in a reused row.
		assertEquals(View.VISIBLE, row.findViewById(R.id.imageView_iconignore).getVisibility());
	}

	@Test
	public void theMysteryGiftIsCollectedThenCoolsDown() {
		loggedIn("u1", "Me", 50000, 1);
		GiftScreen gifts = openGifts(1);
		row(gifts, 0, R.id.imageView_iconreceive).performClick();
		// Collecting adds at least 2,000 chips and sets the next mystery gift more than 57,000,000
		// ms ahead.
		assertTrue(prefs().getLong(Constants.BALANCE, 0) >= 50000 + 2000);
		assertTrue(prefs().getLong(Constants.TIME_TILL_GIFT, 0) > System.currentTimeMillis() + 57000000L);
		GiftScreen again = open(GiftScreen.class);
		// Reopened during the cool-down, the received tab shows the no-friends view, and so does a
		// guest's send tab.
		waitFor(() -> again.findViewById(GiftScreen.ID_NOFRIENDS).getVisibility() == View.VISIBLE);
		click(again, GiftScreen.ID_SEND);
		assertEquals(View.VISIBLE, again.findViewById(GiftScreen.ID_NOFRIENDS).getVisibility());
	}

	@Test
	public void aServerFailureKeepsTheGift() throws Exception {
		loggedIn("u1", "Me", 50000, 1);
		HomeTest.sendGift("u2", "u1", 1, "500");
		GiftScreen gifts = openGifts(1);
		int port = server.getPort();
		server.stop();
		// A new stub on the same port replaces the one the gift was sent to, so the accept request
		// fails.
		server = new GameServerStub(port);
		row(gifts, 0, R.id.imageView_iconreceive).performClick();
		waitFor(() -> "Something went wrong. Try again.".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(50000L, prefs().getLong(Constants.BALANCE, 0));
		// On failure the balance is unchanged and the gift stays in the list.
		assertEquals(1, ((ListView) gifts.findViewById(GiftScreen.ID_RECIEVEDlIST)).getAdapter().getCount());
	}
}
