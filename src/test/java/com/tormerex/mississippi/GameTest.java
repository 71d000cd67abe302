/*
 * Robolectric tests of a table hand: betting, dealing, three raises, folding, undo, rebet and the
 * level-up it can bring. mainReturn and bonusReturn turn the shown hand name and bonus result into
 * multipliers, so the expected balance is computed from whatever hand is dealt. openTable goes
 * through the home screen's table list, while one test opens GameScreen directly after setting the
 * table number.
 */
package com.tormerex.mississippi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tormerex.mississippi.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameTest extends TestSupport {

	/** What the main bets return per chip for the hand's name, as Scoring's constants give it. */
	static long mainReturn(String name) {
		String[] names = {"ROYAL FLUSH", "STRAIGHT FLUSH", "FOUR OF A KIND", "FULL HOUSE", "FLUSH", "STRAIGHT", "THREE OF A KIND", "TWO PAIR"};
		long[] returns = {501, 101, 41, 11, 7, 5, 4, 3};
		for (int i = 0; i < names.length; i++) {
			if (name.equals(names[i])) {
				return returns[i];
			}
		}
		// matches needs the whole name, trailing space included: "QUEEN's PAIR " gives 2 and "7's
		// PAIR " gives 1; any other name, such as a lower pair, gives 0.
		if (name.matches("(JACK|QUEEN|KING|ACE)'s PAIR ")) {
			return 2;
		}
		return name.matches("(6|7|8|9|10)'s PAIR ") ? 1 : 0;
	}

	static long bonusReturn(String result) {
		String[] names = {"MINI ROYAL", "STRAIGHT FLUSH", "THREE OF A KIND", "STRAIGHT", "FLUSH"};
		long[] returns = {51, 41, 31, 7, 5};
		for (int i = 0; i < names.length; i++) {
			// Only three of a kind is followed by a dash instead of " WIN"; for example "FLUSH
			// WIN" at the start gives 5.
			if (result.startsWith(names[i] + (i == 2 ? "-" : " WIN"))) {
				return returns[i];
			}
		}
		return result.contains("PAIR WIN") ? 2 : 0;
	}

	/**
	 * Reaches the game screen as a player would, by tapping the first table on the home screen.
	 */
	private GameScreen openTable(long balance) {
		loggedIn("u1", "Guest", balance, 1);
		HomeScreen home = open(HomeScreen.class);
		RecyclerView tables = home.findViewById(HomeScreen.ID_LISTTABLES);
		// The first row is scrolled in and laid out by idle(), so it has a view holder to click.
		tables.scrollToPosition(0);
		idle();
		tables.findViewHolderForAdapterPosition(0).itemView.performClick();
		// 600 ms of main-looper time run before next() looks for the started game screen.
		shadowOf(home.getMainLooper()).idleFor(Duration.ofMillis(600));
		return next(home, GameScreen.class);
	}

	@Test
	public void aHandIsBetDealtRaisedOnThreeStreetsAndPaid() {
		GameScreen game = openTable(50000);
		assertEquals("10", text(game, 9));
		click(game, 8);
		click(game, GameScreen.ID_ANTE);
		click(game, GameScreen.ID_BONUS);
		// With view 8 clicked first, one ante click stakes $20 and the bonus another 20, so the
		// shown balance falls by 40.
		assertEquals("$20", text(game, GameScreen.ID_ANTE_AMOUNT));
		assertEquals("$ 49,960", text(game, GameScreen.ID_BALANCE));
		click(game, GameScreen.ID_DEAL);
		assertEquals(View.VISIBLE, game.findViewById(GameScreen.ID_RAISE3).getVisibility());
		assertEquals(View.GONE, game.findViewById(GameScreen.ID_DEAL).getVisibility());
		click(game, GameScreen.ID_RAISE1);
		click(game, GameScreen.ID_RAISE2);
		// After the second raise the view with id 1152 reads $40.
		assertEquals("$40", text(game, 1152));
		click(game, GameScreen.ID_RAISE3);
		String hand = text(game, GameScreen.ID_HAND_NAME);
		// Main bets are the ante and three raises, 140 in all; the 20 bonus is settled apart.
		long bets = 20 + 20 + 40 + 60;
		// For TWO PAIR and a losing bonus this is 50000 - 140 - 20 + 140 * 3 + 20 * 0 = 50260.
		long expected = 50000 - bets - 20 + bets * mainReturn(hand) + 20 * bonusReturn(text(game, GameScreen.ID_BONUS_RESULT));
		assertEquals(hand, expected, prefs().getLong(Constants.BALANCE, 0));
		long net = expected - 50000;
		// Commas are stripped before comparing; the 50260 case must read WIN $260, an unchanged
		// balance PUSH.
		assertEquals(net > 0 ? "WIN $" + net : net == 0 ? "PUSH" : "LOSE $" + -net, text(game, GameScreen.ID_RESULT).replace(",", ""));
		assertEquals(1L, prefs().getLong(Constants.SESSIONHANDSPLAYED, 0));
		// Integer division: 10000 / 320 = 31 points for this hand.
		assertEquals(100 * 100 / 320, prefs().getInt(Constants.LEVELPROGRESS, 0));
		click(game, GameScreen.ID_HISTORY);
		HistoryScreen history = next(game, HistoryScreen.class);
		assertEquals("1", text(history, HistoryScreen.TOTALHANDSPLAYED));
	}

	@Test
	public void theOtherTableLayoutsPlayTooWithTheirTablesChips() {
		loggedIn("u1", "Guest", 50000, 50);
		for (int table : new int[]{2, 4}) {
			prefs().edit().putInt(Constants.TABLENO, table).commit();
			GameScreen game = open(GameScreen.class);
			// The same view reads 50 at table 2 and 500 at table 4, against 10 at the first table.
			assertEquals(table == 2 ? "50" : "500", text(game, 9));
			click(game, GameScreen.ID_ANTE);
			click(game, GameScreen.ID_DEAL);
			click(game, GameScreen.ID_FOLD);
			assertEquals("FOLD", text(game, GameScreen.ID_HAND_NAME));
		}
	}

	@Test
	public void foldLosesTheMainBetsAndCountsAsALoss() {
		GameScreen game = openTable(50000);
		click(game, GameScreen.ID_ANTE);
		click(game, GameScreen.ID_DEAL);
		click(game, GameScreen.ID_RAISE3);
		click(game, GameScreen.ID_FOLD);
		// Folding after the third raise loses the 10 ante and the 30 raise, so LOSE $40.
		assertEquals(50000L - 10 - 30, prefs().getLong(Constants.BALANCE, 0));
		assertEquals("FOLD", text(game, GameScreen.ID_HAND_NAME));
		assertEquals("LOSE $40", text(game, GameScreen.ID_RESULT));
		assertEquals(1L, prefs().getLong(Constants.TOTALFOLD, 0));
		assertEquals(1, prefs().getInt(Constants.WIN, 0));
		assertEquals(View.VISIBLE, game.findViewById(GameScreen.ID_REBET).getVisibility());
		click(game, GameScreen.ID_REBET);
		// Rebet puts back the last hand's ante.
		assertEquals("$10", text(game, GameScreen.ID_ANTE_AMOUNT));
		// The back key folds a hand in play too, then leaves the table.
		click(game, GameScreen.ID_DEAL);
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// The hand left by the back key loses its 10 ante on top of the earlier 40.
		assertEquals(50000L - 40 - 10, prefs().getLong(Constants.BALANCE, 0));
		assertEquals(2L, prefs().getLong(Constants.TOTALFOLD, 0));
		assertTrue(game.isFinishing());
	}

	@Test
	public void betsStayWithinTheBalanceAndUndoTakesTheLastBack() {
		GameScreen game = openTable(15);
		click(game, GameScreen.ID_ANTE);
		click(game, GameScreen.ID_ANTE);
		assertEquals("Not enough balance. Visit the store for more chips.", ShadowToast.getTextOfLatestToast());
		// A 15 balance allows one 10 ante; a second would need 20, so it is refused and the ante
		// stays $10.
		assertEquals("$10", text(game, GameScreen.ID_ANTE_AMOUNT));
		click(game, GameScreen.ID_UNDO);
		assertEquals("", text(game, GameScreen.ID_ANTE_AMOUNT));
		assertEquals(View.INVISIBLE, game.findViewById(701).getVisibility());
		click(game, GameScreen.ID_DEAL);
		assertEquals("Place an ante bet first.", ShadowToast.getTextOfLatestToast());
		// After placing and undoing, the stored balance is still the 15 it started with.
		assertEquals(15L, prefs().getLong(Constants.BALANCE, 0));
	}

	@Test
	public void aLevelUpRaisesTheLevelAndShowsIt() {
		GameScreen game = openTable(50000);
		prefs().edit().putInt(Constants.LEVELPROGRESS, 90).commit();
		click(game, GameScreen.ID_ANTE);
		click(game, GameScreen.ID_DEAL);
		click(game, GameScreen.ID_FOLD);
		assertEquals(2, prefs().getInt(Constants.CURRENLEVEL, 0));
		// Starting at 90, the hand's 31 points pass 100: level 2 with 90 + 31 - 100 = 21 left
		// over.
		assertEquals(90 + 31 - 100, prefs().getInt(Constants.LEVELPROGRESS, 0));
		assertEquals("Level 2", text(game, GameScreen.ID_LEVEL));
		boolean levelShown = false;
		// Drains every started activity intent, since LevelClearedActivity need not be the last
		// one started.
		for (android.content.Intent i; (i = shadowOf(game).getNextStartedActivity()) != null; ) {
			levelShown |= String.valueOf(i.getComponent()).contains("LevelClearedActivity");
		}
		assertEquals(true, levelShown);
		assertEquals(true, prefs().getBoolean("ACHIEVEMENTLEVELUP", false));
	}
}
