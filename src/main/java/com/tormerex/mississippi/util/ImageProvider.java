/*
 * Maps a card to its face drawable by row and column: the row is the suit and the column the rank
 * minus 2, with one shared drawable for the back.
 */
package com.tormerex.mississippi.util;

import com.tormerex.mississippi.R;

/**
 * Card face drawables by suit (0 clubs, 1 diamonds, 2 hearts, 3 spades) and rank (2 to ace at
 * columns 0 to 12), and the card back.
 */
public class ImageProvider {

	public static final int cardBack = R.drawable.card_back;

	/**
	 * Rows must stay in suit order and columns in rank order; the queen of hearts, suit 2 and rank
	 * 12, is cardImagesArray[2][10], and the ace of spades [3][12].
	 */
	public static final int[][] cardImagesArray = {
			{R.drawable.card_c2, R.drawable.card_c3, R.drawable.card_c4, R.drawable.card_c5, R.drawable.card_c6, R.drawable.card_c7, R.drawable.card_c8, R.drawable.card_c9, R.drawable.card_c10, R.drawable.card_c11, R.drawable.card_c12, R.drawable.card_c13, R.drawable.card_c14 },
			{R.drawable.card_d2, R.drawable.card_d3, R.drawable.card_d4, R.drawable.card_d5, R.drawable.card_d6, R.drawable.card_d7, R.drawable.card_d8, R.drawable.card_d9, R.drawable.card_d10, R.drawable.card_d11, R.drawable.card_d12, R.drawable.card_d13, R.drawable.card_d14 },
			{R.drawable.card_h2, R.drawable.card_h3, R.drawable.card_h4, R.drawable.card_h5, R.drawable.card_h6, R.drawable.card_h7, R.drawable.card_h8, R.drawable.card_h9, R.drawable.card_h10, R.drawable.card_h11, R.drawable.card_h12, R.drawable.card_h13, R.drawable.card_h14 },
			{R.drawable.card_s2, R.drawable.card_s3, R.drawable.card_s4, R.drawable.card_s5, R.drawable.card_s6, R.drawable.card_s7, R.drawable.card_s8, R.drawable.card_s9, R.drawable.card_s10, R.drawable.card_s11, R.drawable.card_s12, R.drawable.card_s13, R.drawable.card_s14 },
	};
}
