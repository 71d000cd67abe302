/*
 * Given a hand-rank constant from Scoring, picks out the cards in a hand that make that rank, or
 * returns an empty list when they are not found. Any rank without a branch returns null. Cards
 * have a numeric index, with ace as 14, and a suit. Several finders sort the caller's list in
 * place, high to low. The full-house and royal-flush finders return that same list object rather
 * than a new one.
 */
package com.tormerex.mississippi.rules;

import com.tormerex.mississippi.model.Cards;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

public class FindCard {


	/**
	 * Orders cards low to high by index; the finders reverse the result to get high to low.
	 */
	public static final Comparator<Cards> indexcomp = new Comparator<Cards>() {
		@Override
		public int compare(Cards c1, Cards c2) {
			if (c1.index > c2.index)
				return 1;
			else if (c1.index < c2.index)
				return -1;
			else
				return 0;
		}

	};


	/**
	 * Pairs from both the JACKSORBETTER and SIXTOTEN ranks go to the same finder.
	 */
	public static ArrayList<Cards> FindCardList(int index, ArrayList<Cards> mainlist) {

		if(index == Scoring.ROYALFLUSH) {
			return findRoyalFlush(mainlist);

		}else if(index == Scoring.STRAIGHTFLUSH) {

			return findStraightFlush(mainlist);

		}else if(index == Scoring.FOUROFAKIND) {

			return find4ofAKind(mainlist);

		}else if(index == Scoring.FULLHOUSE) {

			return findfullHouse(mainlist);

		}else if(index == Scoring.FLUSH) {

			return findFlush(mainlist);

		}else if(index == Scoring.STRAIGHT) {

			return findStaight(mainlist);

		}else if(index == Scoring.THREEOFAKIND) {

			return findThreePair(mainlist);

		}else if(index == Scoring.TWOPAIR) {

			return find2pair(mainlist);

		}else if(index == Scoring.JACKSORBETTER) {

			return findpair(mainlist);

		}else if(index == Scoring.SIXTOTEN) {

			return findpair(mainlist);

		}
		return null;
	}

	private static ArrayList<Cards> findpair(
			ArrayList<Cards> mainlist) {
		ArrayList<Cards> listtemp = new ArrayList<Cards>();

		// Finds the first card of index 6 or more that has exactly one later match: for 9,4,9,K,2
		// the first 9 matches the one at position 2, so [9,9] is returned.
		for (int l = 0; l < mainlist.size()- 1; l++) {
			listtemp.clear();
			listtemp.add(mainlist.get(l));
			int count = 0;

			for(int k = l+1; k < mainlist.size(); k++) {

				if (mainlist.get(l).index == mainlist.get(k).index &&
						mainlist.get(l).index>=6) {
					count++;
					listtemp.add(mainlist.get(k));
				}

			}
			if (count == 1) {
				return listtemp;
			}
		}
		return listtemp;
	}

	private static ArrayList<Cards> find2pair(
			ArrayList<Cards> mainlist) {
		ArrayList<Cards> listtemp = new ArrayList<Cards>();
		ArrayList<Cards> ls = new ArrayList<Cards>();


		ArrayList<Integer> ls1 = new ArrayList<Integer>();
		for (int k = 0; k < mainlist.size(); k++) {
			ls1.add(mainlist.get(k).index);
		}
		HashSet<Integer> lhs = new HashSet<Integer>(ls1);

		ArrayList<Integer> uniqlist = new ArrayList<Integer>(lhs);
		// Exactly two duplicates are needed, for example 3 distinct indices in 5 cards; the loop
		// then keeps each index seen exactly twice. So 9,9,4,4,K gives the four paired cards,
		// while 9,9,9,4,K passes this check but yields an empty list.
		if(uniqlist.size()==(mainlist.size()-2)){

			for(int m=0;m<uniqlist.size();m++){
				ls.clear();
				int	countpair = 0;
				for(int n=0;n<mainlist.size();n++){

					if(uniqlist.get(m) == mainlist.get(n).index){

						countpair++;
						ls.add(mainlist.get(n));
					}
				}
				if(countpair==2){
					listtemp.addAll(ls);
				}
			}
		}
		return listtemp;
	}

	private static ArrayList<Cards> findThreePair(ArrayList<Cards> mainList) {
		ArrayList<Cards> listtemp = new ArrayList<Cards>();
		ArrayList<Integer> ls1 = new ArrayList<Integer>();
		for (int k = 0; k < mainList.size(); k++) {
			ls1.add(mainList.get(k).index);
		}
		HashSet<Integer> lhs = new HashSet<Integer>(ls1);

		ArrayList<Integer> uniqlist = new ArrayList<Integer>(lhs);

		// Needs at least two repeated cards; then it returns the first card that has exactly two
		// later matches, plus those matches. For 7,K,7,2,7 that is the first 7, giving three 7s.
		if(uniqlist.size()<=(mainList.size()-2)) {

			for (int temp = 0; temp < mainList.size()-1; temp++) {
				listtemp.clear();

				int count = 0;

				for(int j = temp+1; j < mainList.size(); j++) {

					if (mainList.get(temp).index == mainList.get(j).index &&  temp!=j) {
						count++;
						listtemp.add(mainList.get(j));
					}
				}
				if (count == 2) {
					listtemp.add(mainList.get(temp));
					return listtemp;
				}
			}
		}

		return listtemp;
	}

	private static ArrayList<Cards> findStaight(
			ArrayList<Cards> list) {
		ArrayList<Cards> listtemp = new ArrayList<Cards>();

		// The caller's list is sorted high to low in place.
		Collections.sort(list, indexcomp);
		Collections.reverse(list);

		// Tries runs starting at each of the first four cards; any gap, including a duplicate
		// (difference 0), jumps to the next start, and four unit steps give five cards.
		check: for (int temp = 0; temp < 4; temp++) {
			listtemp.clear();
			int count = 0;
			for (int j = temp;j < list.size()-1;j++) {
				if (list.get(j).index - list.get(j + 1).index ==1) {
					count++;
					listtemp.add(list.get(j));
					if (count == 4) {
						listtemp.add(list.get(j + 1));
						return listtemp;
					}

				}
				else
					continue check;
			}
		}

		// Ace-low straight: A, 2, 3, 4, 5
		listtemp.clear();
		// Ace-low case: A,5,4,3,2 sorts to 14,5,4,3,2, which fails every run above because 14-5 is
		// not 1, but matches here.
		if (list.get(0).index == 14 && list.get(list.size() - 1).index == 2 &&
				list.get(list.size() - 2).index == 3 && list.get(list.size() - 3).index == 4 &&
				list.get(list.size() - 4).index == 5){

			listtemp.add(list.get(0));
			listtemp.add(list.get(list.size() - 1));
			listtemp.add(list.get(list.size() - 2));
			listtemp.add(list.get(list.size() - 3));
			listtemp.add(list.get(list.size() - 4));
		}
		return listtemp;

	}

	private static ArrayList<Cards> findFlush(
			ArrayList<Cards> list) {
		ArrayList<Cards> listtemp = new ArrayList<Cards>();

		// The list is not sorted. For each of the first three cards, later cards of the same suit
		// are collected; four matches plus that card make the flush.
		for (int temp = 0; temp < 3; temp++) {
			listtemp.clear();
			int count = 0;

			for (int j = temp;j < list.size()-1;j++) {
				if (list.get(temp).suit == list.get(j + 1).suit) {
					count++;
					listtemp.add(list.get(j+1));
				}
				else continue;
				if (count == 4) {
					listtemp.add(list.get(temp));
					return listtemp;
				}
			}
		}
		return listtemp;
	}

	private static ArrayList<Cards> find4ofAKind(
			ArrayList<Cards> list) {
		ArrayList<Cards> listtemp = new ArrayList<Cards>();

		// Returns the first card with three later cards of the same index, together with those
		// cards.
		for (int temp = 0; temp < list.size() - 3; temp++) {
			listtemp.clear();
			int count = 0;

			for (int j = temp + 1; j < list.size(); j++) {
				if (list.get(temp).index == list.get(j).index) {
					listtemp.add(list.get(j));
					count++;
				}
			}
			if (count == 3) {
				listtemp.add(list.get(temp));
				return listtemp;
			}
		}
		return listtemp;
	}

	private static ArrayList<Cards> findfullHouse(
			ArrayList<Cards> list) {
		ArrayList<Cards> fullhouse = new ArrayList<Cards>();

		ArrayList<Integer> tmp = new ArrayList<Integer>();

		for (int k = 0; k < list.size(); k++) {

			tmp.add(list.get(k).index);
		}
		HashSet<Integer> hs = new HashSet<Integer>(tmp);
		ArrayList<Integer> res = new ArrayList<Integer>(hs);

		// Exactly two distinct indices, counted 2 and 3 in either order: 8,8,8,Q,Q passes, while
		// 8,8,8,8,Q (4 and 1) returns the empty list.
		if (res.size() == 2) {

			int flag=0;
			for (int temp = 0; temp < list.size(); temp++) {
				int val=res.get(0);
				int index= list.get(temp).index;
				if(val==index)
					flag++;
			}

			int flag1=0;
			for (int temp = 0; temp < list.size(); temp++) {
				int valr1=res.get(1);
				int index1= list.get(temp).index;

				if(valr1==index1)
					flag1++;
			}
			if(flag==2&&flag1==3)
				return list;
			else if(flag==3&&flag1==2)
				return list;
		}
		return fullhouse;
	}




	private static ArrayList<Cards> findStraightFlush(
			ArrayList<Cards> list) {
		ArrayList<Cards> listtemp = new ArrayList<Cards>();
		Collections.sort(list, indexcomp);

		Collections.reverse(list);

		// j % 5 keeps every window inside the first five sorted cards, so the list must hold at
		// least five; each window is judged by stFlushCalc.
		for (int temp = 0; temp < list.size(); temp++) {
			listtemp.clear();

			for(int j = temp;j < (temp + 5);j++) {
				listtemp.add(list.get(j % 5));
			}
			if(stFlushCalc(listtemp)) {
				return listtemp;
			}
		}
		return listtemp;
	}

	private static boolean stFlushCalc(
			ArrayList<Cards> list) {
		// Sorts its argument high to low, then counts adjacent cards that both step down by one
		// and share a suit, stopping at the first break; 9,8,7,6,5 of one suit reaches four steps.
		Collections.sort(list, indexcomp);
		Collections.reverse(list);

		int count = 0;
		for (int temp = 0; temp < list.size()-1; temp++) {

			if ((list.get(temp).index - list.get(temp + 1).index == 1) &&
					list.get(temp).suit == list.get(temp + 1).suit){
				count++;
				if (count == 4) {
					return true;
				}
			} else
				break;
		}

		// Ace-low straight flush: A,5,4,3,2 of one suit fails above at 14 to 5, but passes here.
		if (list.get(0).index == 14 && list.get(list.size() - 1).index == 2
				&& list.get(list.size() - 2).index == 3 && list.get(list.size() - 3).index == 4
				&& list.get(list.size() - 4).index == 5 &&
				(list.get(0).suit == list.get(list.size() - 1).suit) &&
				list.get(list.size() - 1).suit == list.get(list.size() - 2).suit &&
				list.get(list.size() - 2).suit == list.get(list.size() - 3).suit &&
				list.get(list.size() - 3).suit == list.get(list.size() - 4).suit) {


			return true;
		}

		return false;
	}


	private static ArrayList<Cards> findRoyalFlush(
			ArrayList<Cards> list) {
		Collections.sort(list, indexcomp);

		Collections.reverse(list);

		ArrayList<Cards> listtemp = new ArrayList<Cards>();
		// After sorting high to low, the top card must be an ace and the fifth a 10. Four
		// same-suit unit steps then confirm A,K,Q,J,10, and the sorted list itself is returned.
		if (list.get(0).index == 14 && list.get(4).index == 10) {
			int count = 0;
			for (int j = 0; j < list.size()-1; j++) {
				if (list.get(j).suit == list.get(j + 1).suit &&
						list.get(j).index - list.get(j + 1).index == 1) {
					count++;
				}
				if (count == 4) {

					return list;
				}
			}
		}
		return listtemp;
	}
}
