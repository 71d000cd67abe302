/*
 * Checks the poker hand rules on fixed hands built from short card codes. Five-card hands go
 * through the banker-versus-player scorer and are compared with the Scoring constants, and names
 * come from MississppiScore. Three-card bonus hands go through Scoring3Card, and FindCard is
 * checked for which cards it picks out. Each assertion builds its own hand, so no check depends on
 * another.
 */
package com.tormerex.mississippi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tormerex.mississippi.model.Cards;
import com.tormerex.mississippi.rules.FindCard;
import com.tormerex.mississippi.rules.Rules;
import com.tormerex.mississippi.rules.Scoring;
import com.tormerex.mississippi.rules.Scoring3Card;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The rules a hand is scored and paid by. Cards are written rank then suit letter: "14s" is the ace of spades. */
@RunWith(RobolectricTestRunner.class)
public class HandRulesTest {

	/**
	 * Splits each code into rank and suit. Everything but the last character is the rank, and the
	 * last letter's index in "cdhs" is the suit: "10h" gives rank 10, suit 2, and "14s" gives rank
	 * 14, suit 3. A letter outside "cdhs" gives suit -1, and a rank that is not a number throws
	 * NumberFormatException.
	 */
	static ArrayList<Cards> hand(String... cards) {
		ArrayList<Cards> list = new ArrayList<>();
		for (String card : cards) {
			int rank = Integer.parseInt(card.substring(0, card.length() - 1));
			list.add(new Cards(rank, 0, 0, "cdhs".indexOf(card.charAt(card.length() - 1))));
		}
		return list;
	}

	/**
	 * Returns the scorer's Scoring constant for the hand, or -1 when the hand holds no paying
	 * rank.
	 */
	static int score(String... cards) {
		return Rules.CalculateScoreBankervsPlayer(hand(cards));
	}

	/**
	 * Cards are given out of order (the royal flush starts with 10h), so the scorer must not rely
	 * on sorted input. The ace counts low (14,2,3,4,5) and high (10 to 14) in a straight, but
	 * 14,2,3,4,6 scores -1. A lone pair is split by rank: jacks to aces pay JACKSORBETTER, 6 to 10
	 * pay SIXTOTEN and 2 to 5 pay TWOTOFIVE.
	 */
	@Test
	public void everyFiveCardRankScoresItsReturn() {
		assertEquals(Scoring.ROYALFLUSH, score("10h", "14h", "12h", "11h", "13h"));
		assertEquals(Scoring.STRAIGHTFLUSH, score("5s", "9s", "6s", "8s", "7s"));
		assertEquals(Scoring.STRAIGHTFLUSH, score("14d", "2d", "3d", "4d", "5d"));
		assertEquals(Scoring.FOUROFAKIND, score("9c", "9d", "9h", "9s", "2c"));
		assertEquals(Scoring.FULLHOUSE, score("3c", "3d", "3h", "12s", "12c"));
		assertEquals(Scoring.FLUSH, score("2h", "7h", "9h", "11h", "13h"));
		assertEquals(Scoring.STRAIGHT, score("14c", "2d", "3h", "4s", "5c"));
		assertEquals(Scoring.STRAIGHT, score("10c", "11d", "12h", "13s", "14c"));
		assertEquals(Scoring.THREEOFAKIND, score("7c", "7d", "7h", "2s", "13c"));
		assertEquals(Scoring.TWOPAIR, score("4c", "4d", "9h", "9s", "13c"));
		assertEquals(Scoring.JACKSORBETTER, score("11c", "11d", "2h", "5s", "8c"));
		assertEquals(Scoring.SIXTOTEN, score("6c", "6d", "2h", "13s", "8c"));
		assertEquals(Scoring.SIXTOTEN, score("10c", "10d", "2h", "13s", "8c"));
		assertEquals(Scoring.TWOTOFIVE, score("5c", "5d", "2h", "13s", "8c"));
		assertEquals(-1, score("2c", "5d", "9h", "13s", "8c"));
		assertEquals(-1, score("14c", "2d", "3h", "4s", "6c"));
	}

	/**
	 * The name takes the pair's rank from the cards, not from the score passed in. Aces become
	 * "ACE's PAIR " with a trailing space, FULL HOUSE has no trailing space, and -1 gives "High
	 * Card".
	 */
	@Test
	public void handNamesSayTheRankOfAPair() {
		assertEquals("ACE's PAIR ", Rules.MississppiScore(Scoring.JACKSORBETTER, hand("14c", "14d", "2h", "5s", "8c")));
		assertEquals("7's PAIR ", Rules.MississppiScore(Scoring.SIXTOTEN, hand("7c", "7d", "2h", "13s", "9c")));
		assertEquals("FULL HOUSE", Rules.MississppiScore(Scoring.FULLHOUSE, hand("3c", "3d", "3h", "12s", "12c")));
		assertEquals("High Card", Rules.MississppiScore(-1, hand("2c", "5d", "9h", "13s", "8c")));
	}

	/**
	 * Queen-king-ace of one suit is the mini royal, and ace-2-3 suited is a straight flush. The
	 * pair name finds the kings wherever they sit, three-card names carry no trailing space, and
	 * -1 reads "No Win".
	 */
	@Test
	public void threeCardBonusRanks() {
		assertEquals(Scoring3Card.MINIROYAL, Scoring3Card.CalculatePoints(hand("12s", "14s", "13s")));
		assertEquals(Scoring3Card.STRAIGHTFLUSH, Scoring3Card.CalculatePoints(hand("14h", "2h", "3h")));
		assertEquals(Scoring3Card.THREEOFAKIND, Scoring3Card.CalculatePoints(hand("8c", "8h", "8s")));
		assertEquals(Scoring3Card.STRAIGHT, Scoring3Card.CalculatePoints(hand("9c", "10h", "11s")));
		assertEquals(Scoring3Card.FLUSH, Scoring3Card.CalculatePoints(hand("2d", "9d", "13d")));
		assertEquals(Scoring3Card.PAIR, Scoring3Card.CalculatePoints(hand("13d", "13c", "4h")));
		assertEquals(-1, Scoring3Card.CalculatePoints(hand("2d", "9c", "13h")));
		assertEquals("KING's PAIR", Scoring3Card.CalculatePairNamePlus(Scoring3Card.PAIR, hand("13d", "4h", "13c")));
		assertEquals("THREE OF A KIND- QUEEN", Scoring3Card.CalculatePairNamePlus(Scoring3Card.THREEOFAKIND, hand("12d", "12h", "12c")));
		assertEquals("No Win", Scoring3Card.CalculatePairNamePlus(-1, hand("2d", "9c", "13h")));
	}

	/**
	 * Two pair returns four cards and leaves out the king at index 3. A pair returns 2, a straight
	 * returns all 5 and three of a kind returns 3. For a two-to-five pair the method returns null
	 * instead of a list.
	 */
	@Test
	public void findCardMarksTheCardsThatMakeTheHand() {
		ArrayList<Cards> twoPair = hand("4c", "9h", "4d", "13c", "9s");
		ArrayList<Cards> marked = FindCard.FindCardList(Scoring.TWOPAIR, twoPair);
		assertEquals(4, marked.size());
		assertEquals(false, marked.contains(twoPair.get(3)));
		ArrayList<Cards> pair = hand("8c", "2h", "14d", "8s", "5c");
		assertEquals(2, FindCard.FindCardList(Scoring.SIXTOTEN, pair).size());
		assertEquals(5, FindCard.FindCardList(Scoring.STRAIGHT, hand("14c", "2d", "3h", "4s", "5c")).size());
		assertEquals(3, FindCard.FindCardList(Scoring.THREEOFAKIND, hand("7c", "2d", "7h", "7s", "13c")).size());
		assertNull(FindCard.FindCardList(Scoring.TWOTOFIVE, hand("5c", "5d", "2h", "13s", "8c")));
	}
}
