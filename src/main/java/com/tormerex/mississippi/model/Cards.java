package com.tormerex.mississippi.model;

/**
 * One playing card: index is the rank (2 to 14, ace high), suit 0 to 3, image the drawable that
 * shows it and id its place in a fresh deck.
 */
public class Cards {

	/**
	 * index and suit pick the face as ImageProvider.cardImagesArray[suit][index - 2].
	 */
	public int index;
	public int image;
	public int id;
	public int suit;

	public Cards(int index, int image, int id, int suit) {
		this.index = index;
		this.image = image;
		this.id = id;
		this.suit = suit;
	}
}
