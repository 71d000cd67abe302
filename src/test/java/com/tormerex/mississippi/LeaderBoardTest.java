/*
 * Checks the leaderboard screen. Players are created on the server first, then the board is
 * reached from home or opened directly, and the list and the own-rank row are read once the
 * asynchronous load fills them.
 */
package com.tormerex.mississippi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tormerex.mississippi.util.AchievementsConstants;
import com.tormerex.mississippi.util.WebService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeaderBoardTest extends TestSupport {

	/**
	 * Creates a player on the server with the given balance and level through the user-create
	 * endpoint.
	 */
	static void player(String userid, String name, long balance, int level) {
		JsonObject json = new JsonObject();
		json.addProperty("userid", userid);
		json.addProperty("username", name);
		json.addProperty("balance", balance);
		json.addProperty("level", level);
		new WebService().postRequest(WebService.USER_CREATE, json);
	}

	@Test
	public void theBoardListsPlayersByBalanceWithOwnRankAtTheBottom() {
		player("u1", "Me", 50000, 1);
		player("u2", "Rich", 900000, 9);
		player("u3", "Poor", 100, 2);
		loggedIn("u1", "Me", 50000, 1);
		HomeScreen home = open(HomeScreen.class);
		click(home, HomeScreen.ID_LEADERBOARD);
		LeaderBoardScreen board = next(home, LeaderBoardScreen.class);
		// The rank text stays empty until the answer arrives, so its length is polled before the
		// list is read.
		waitFor(() -> text(board, LeaderBoardScreen.ID_RANK).length() > 0);
		RecyclerView list = board.findViewById(LeaderBoardScreen.ID_LIST);
		idle();
		assertEquals(3, list.getAdapter().getItemCount());
		assertEquals("Rich", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name)).getText().toString());
		assertEquals("Poor", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.name)).getText().toString());
		assertEquals("2", text(board, LeaderBoardScreen.ID_RANK));
		assertEquals("Me", text(board, LeaderBoardScreen.ID_NAME));
		assertEquals("1", text(board, LeaderBoardScreen.ID_LEVEL));
		assertEquals("$ 50,000", text(board, LeaderBoardScreen.ID_BALANCE));
		assertTrue(prefs().getBoolean(AchievementsConstants.HIGHSCORE, false));
	}

	@Test
	public void aFailedAnswerLeavesTheBoardEmpty() {
		loggedIn("u1", "Me", 50000, 1);
		// Stopping the server before the screen opens makes the request fail. A toast explains the
		// failure, and the rank stays empty.
		server.stop();
		LeaderBoardScreen board = open(LeaderBoardScreen.class);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("The leaderboard is not available now. Try again later.", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(board, LeaderBoardScreen.ID_RANK));
	}
}
