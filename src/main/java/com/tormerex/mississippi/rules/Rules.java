/*
 * Turns a hand into a score and a display label. CalculateScoreBankervsPlayer sorts the caller's
 * list high to low in place and passes it to Scoring.MissippiPoker for the rank constant.
 * MississppiScore maps that constant to text; the three pair ranks name the paired card through
 * Scoring.pointIndexcheckPAIR.
 */
package com.tormerex.mississippi.rules;

import com.tormerex.mississippi.model.Cards;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Rules {

	public static final Comparator<Cards> indexcomp = new Comparator<Cards>() {
		@Override
		public int compare(Cards c1, Cards c2) {
			// Ascending by index; the caller reverses it to put high cards first.
			return c1.index - c2.index;
		}
	};


	public static int CalculateScoreBankervsPlayer(ArrayList<Cards> listall) {

		Collections.sort(listall, indexcomp);
		Collections.reverse(listall);

		return Scoring.MissippiPoker(listall);

	}

	public static String MississppiScore(int scores, ArrayList<Cards> newcardlist) {
		if (scores == Scoring.ROYALFLUSH) {
			return ("ROYAL FLUSH");

		} else if (scores == Scoring.STRAIGHTFLUSH) {

			return ("STRAIGHT FLUSH");

		} else if (scores == Scoring.FOUROFAKIND) {

			return ("FOUR OF A KIND");

		} else if (scores == Scoring.FULLHOUSE) {

			return ("FULL HOUSE");

		} else if (scores == Scoring.FLUSH) {

			return("FLUSH");

		} else if (scores == Scoring.STRAIGHT) {

			return("STRAIGHT");

		} else if (scores == Scoring.THREEOFAKIND) {

			return ("THREE OF A KIND");
		}
		else if (scores == Scoring.TWOPAIR) {

			return ("TWO PAIR");

		} else if (scores == Scoring.JACKSORBETTER) {

			// For example, a pair of queens gives "QUEEN's PAIR " and a pair of 8s gives "8's PAIR
			// ", both with a trailing space.
			return (getIndexPAIR(newcardlist) + "\'s" +  " PAIR " );

		} else if (scores == Scoring.SIXTOTEN) {

			return (getIndexPAIR(newcardlist) + "\'s"+ " PAIR " );

		} else if (scores == Scoring.TWOTOFIVE) {

			return (getIndexPAIR(newcardlist) + "\'s"+  " PAIR " );

		}

		// Any constant not matched above, including unknown values, is labelled "High Card".
		return ("High Card" );
	}

	private static String getIndex3kIND(ArrayList<Cards> threepair2k) {
		String ind = null;
		int	t3k = Scoring.pointIndexcheckThreePair(threepair2k);
		switch (t3k) {
		case 11:
			ind="JACK";
			break;
		case 12:
			ind="QUEEN";
			break;
		case 13:
			ind="KING";
			break;
		case 14:
			ind="ACE";
			break;

		default:
			ind ="" + t3k;	
			break;
		}
		return ind ;
	}

	private static String getIndexPAIR(ArrayList<Cards> mainlist) {
		String ind = null;
		// Values 11 to 14 become JACK, QUEEN, KING and ACE; any other value is shown as its
		// digits.
		int	t3k = Scoring.pointIndexcheckPAIR(mainlist);
		switch (t3k) {
		case 11:
			ind="JACK";
			break;
		case 12:
			ind="QUEEN";
			break;
		case 13:
			ind="KING";
			break;
		case 14:
			ind="ACE";
			break;

		default:
			ind = "" + t3k;	
			break;
		}
		return ind ;
	}
}
