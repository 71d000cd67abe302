/*
 * Builds a 52-card deck and shuffles it in place with a Fisher-Yates pass.
 */
package com.tormerex.mississippi.util;

import com.tormerex.mississippi.model.Cards;

import java.util.ArrayList;
import java.util.Random;

public class ArrangeCards {
	
	public static ArrayList<Cards> initCards(){
		ArrayList<Cards> cardStack=new ArrayList<>();

		for(int j=0;j<4;j++){
			for(int i=2;i<=14;i++){
				// j (0 to 3) and i (2 to 14) pick the image. The third argument, i+j*13, runs from
				// 2 to 53; for example, j=1 and i=14 gives 27.
				cardStack.add(new Cards(i, ImageProvider.cardImagesArray[j][i-2],i+(j*13),j));
			}	
		}
		shuffleCards(cardStack);
		shuffleCards(cardStack);
		return cardStack;
	}	
	public static ArrayList<Cards> shuffleCards(ArrayList<Cards> cardStack){
		Random rnd = new Random();
		for (int i = cardStack.size() - 1; i > 0; i--)
		{
			int index = rnd.nextInt(i + 1);
			// Simple swap
			Cards card = cardStack.get(index);
			cardStack.set(index, cardStack.get(i));
			cardStack.set(i, card);
		}
		return cardStack;
	}

}
