/*
 * Scores a three-card hand and builds a text label for that score. CalculatePoints sorts the
 * caller's list into descending index order, logs each index, then tests hand types from strongest
 * to weakest and returns the first match's constant or -1. CalculatePairNamePlus takes that score
 * with the same cards. For a pair or three of a kind it re-sorts the list to find the rank,
 * writing indices 11 to 14 as words and others as digits.
 */
package com.tormerex.mississippi.rules;

import android.util.Log;

import com.tormerex.mississippi.model.Cards;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

public class Scoring3Card {

    //MiniRoyal
    //Straight Flush
    //Three of a kind
    //Straight
    //Flush
    //Pair

    public static final int MINIROYAL=51, STRAIGHTFLUSH=41, THREEOFAKIND=31, STRAIGHT=7, FLUSH=5, PAIR=2;


    public static int CalculatePoints (ArrayList<Cards> openCards) {
        Collections.sort(openCards, indexcomp);
        Collections.reverse(openCards);

        // Writes each sorted index to the Android error log under the tag "size".
        for(int i=0; i<openCards.size(); i++) {
          Log.e("size", openCards.get(i).index + "");
        }

        // Lists whose size is not three skip every test and return -1.
        if(openCards != null && openCards.size() == 3) {
            // Order matters here. The straight-flush test also accepts A K Q of one suit, so the
            // mini royal is tested first, and three of a kind comes before straight and flush.
            if (checkMiniRoyal(openCards)) {
                return MINIROYAL;
            } else if (checkStraightFlush(openCards)) {
                return STRAIGHTFLUSH;
            } else if (check3ofAKind(openCards)) {
                return THREEOFAKIND;
            } else if (checkStaight(openCards)) {
                return STRAIGHT;
            } else if (checkFlush(openCards)) {
                return FLUSH;
            } else if (checkPair(openCards)) {
                return PAIR;
            }
        }
        return -1;
    }



    public static int pointIndexcheckPAIR(ArrayList<Cards> openCards) {
        Collections.sort(openCards, indexcomp);
        Collections.reverse(openCards);
        return checkpairIndex(openCards);

    }


    /**
     * Same scan as the five-card version: the first card with exactly one equal follower gives the
     * index. E.g. 12 12 5 returns 12 at position 0, and -1 results when no neighbours match.
     */
    private static int checkpairIndex(ArrayList<Cards> openCards) {
        int index = -1;
        for(int i = 0; i< openCards.size()-1; i++) {
            int pair = 0;
            for (int j = i+1; j < openCards.size(); j++) {


                if (openCards.get(i).index == openCards.get(j).index) {
                    pair++;
                    index = openCards.get(i).index;


                } else
                    break;
            }
            //pair
            if(pair == 1) {

                return index;

            }
        }

        return index;
    }



    /**
     * Two distinct indices among three cards can only be a pair plus a single, so the loop always
     * finds the pair's first card. One or three distinct indices return false.
     */
    private static boolean checkPair(ArrayList<Cards> openCards) {

        ArrayList<Integer> indexs = new ArrayList<Integer>();
        for(int i=0; i<openCards.size(); i++) {
            indexs.add(openCards.get(i).index);
        }

        HashSet<Integer> hs = new HashSet<Integer>();
        hs.addAll(indexs);
        indexs.clear();
        indexs = new ArrayList<Integer>(hs);

        if(indexs.size() == 2) {
            for (int i = 0; i < openCards.size()-1; i++) {
                int pair = 0;
                for (int j = i+1; j < openCards.size(); j++) {


                    if (openCards.get(i).index == openCards.get(j).index) {
                        pair++;
                    }
                }
                //pair
                if(pair == 1) {

                    return true;

                }
            }
        }

        return false;

    }


    /**
     * Expects the descending order set by CalculatePoints. A 3 2 is accepted outright; otherwise
     * both gaps must be exactly one, e.g. Q J 10 gives 12-11 and 11-10.
     */
    private static boolean checkStaight(ArrayList<Cards> openCards) {

        // ace-low straight: A 3 2
        if(openCards.get(0).index == 14 && openCards.get(1).index == 3 && openCards.get(2).index == 2)
            return true;

        int cnt = 0;
        for(int j = 0; j < openCards.size()-1; j++) {
            if(openCards.get(j).index - openCards.get(j+1).index == 1)
                cnt++;
            if(cnt == 2)
                return true;
        }


        return false;
    }


    /**
     * Two same-suit neighbour pairs among three cards means all three share a suit.
     */
    private static boolean checkFlush(ArrayList<Cards> openCards) {
        int nf = 0;
        for(int j = 0; j < openCards.size()-1; j++) {

            if(openCards.get(j).suit == openCards.get(j+1).suit)
                nf++;
            if(nf == 2)
                return true;
        }


        return false;
    }



    public static int pointIndexcheckThreePair(ArrayList<Cards> openCards) {

        Collections.sort(openCards, indexcomp);
        Collections.reverse(openCards);

        return checkThreePairINDEX(openCards);

    }



    /**
     * Used for three-of-a-kind labels. With three equal cards in sorted order, position 0 has two
     * equal followers and its index is returned, e.g. 7 7 7 gives 7. The inner loop stops at the
     * first different index.
     */
    private static int checkThreePairINDEX(ArrayList<Cards> openCards) {
        int index = -1;
        for(int i = 0; i< openCards.size()-1; i++) {
            int pair = 0;
            for (int j = i+1; j < openCards.size(); j++) {


                if (openCards.get(i).index == openCards.get(j).index && i != j) {
                    pair++;
                    index = openCards.get(i).index;


                } else
                    break;
            }
            //pair
            if(pair == 2) {

                return index;

            }
        }

        return index;

    }


    /**
     * Compares position 0 with the other two cards; two matches mean all three share an index,
     * whatever the order.
     */
    private static boolean check3ofAKind(ArrayList<Cards> openCards) {
        int i = 0;
        int cnt = 0;
        for(int j = 1; j < openCards.size(); j++) {
            if(openCards.get(i).index == openCards.get(j).index)
                cnt++;
        }
        if(cnt == 2)
            return true;


        return false;
    }

    /**
     * Accepts A 3 2 of one suit first; otherwise both gaps must be same-suit steps of one.
     */
    private static boolean checkStraightFlush(ArrayList<Cards> openCards) {

        // ace-low straight flush: A 3 2 of the same suit
        if(openCards.get(0).index == 14 && openCards.get(1).index == 3 && openCards.get(2).index == 2) {
            if (openCards.get(0).suit== openCards.get(1).suit && openCards.get(1).suit == openCards.get(2).suit) {

                return true;

            }

        }

        int cnt = 0;
        for(int j = 0; j < openCards.size()-1; j++) {
            if(openCards.get(j).suit == openCards.get(j+1).suit && openCards.get(j).index - openCards.get(j+1).index == 1)
                cnt++;
            if(cnt == 2)
                return true;
        }
        return false;
    }

    /**
     * Maps a score from CalculatePoints to a label; any other value, -1 included, gives "No Win".
     * E.g. PAIR with cards 12 12 5 yields "QUEEN's PAIR", and THREEOFAKIND with three 7s yields
     * "THREE OF A KIND- 7".
     */
    public static String CalculatePairNamePlus(int points, ArrayList<Cards> openCards) {
        if(points == MINIROYAL)
            return "MINI ROYAL";
        else if(points == STRAIGHTFLUSH)
            return "STRAIGHT FLUSH";
        else if(points == THREEOFAKIND)
            return "THREE OF A KIND" + "- " + getIndex3kIND(openCards);
        else if(points == STRAIGHT)
            return "STRAIGHT";
        else if(points == FLUSH)
            return "FLUSH";
        else if(points == PAIR)
            return getIndexPAIR(openCards) + "'s PAIR";
        else return "No Win";
    }

    /**
     * Re-sorts the list through pointIndexcheckPAIR. Indices 11 to 14 become words; any other
     * value, including -1 when no pair exists, is written as digits.
     */
    private static String getIndexPAIR(ArrayList<Cards> openCards) {
        int index = Scoring3Card.pointIndexcheckPAIR(openCards);
        String name ="";
        switch(index) {
            case 11: name = "JACK";
                break;
            case 12: name = "QUEEN";
                break;
            case 13: name = "KING";
                break;
            case 14: name = "ACE";
                break;
            default: name = index + "";
                break;
        }
        return name;
    }

    /**
     * Same naming as getIndexPAIR, using the triple's index from pointIndexcheckThreePair.
     */
    private static String getIndex3kIND(ArrayList<Cards> openCards) {
        int index = Scoring3Card.pointIndexcheckThreePair(openCards);
        String name ="";
        switch(index) {
            case 11: name = "JACK";
                break;
            case 12: name = "QUEEN";
                break;
            case 13: name = "KING";
                break;
            case 14: name = "ACE";
                break;
            default: name = index + "";
                break;
        }
        return name;
    }

    /**
     * Sorts again so the positional test holds on its own. After descending order, only A K Q at
     * positions 0 to 2 in one suit matches.
     */
    private static boolean checkMiniRoyal(ArrayList<Cards> openCards) {
        Collections.sort(openCards, indexcomp);
        Collections.reverse(openCards);
        if(openCards.get(0).index == 14 && openCards.get(1).index == 13 && openCards.get(2).index == 12) {
            if (openCards.get(0).suit== openCards.get(1).suit && openCards.get(1).suit == openCards.get(2).suit) {
                return true;

            }

        }
        return false;
    }

    /**
     * Orders by ascending index by subtraction; every caller in this class reverses the list
     * afterwards to get descending order.
     */
    public static final Comparator<Cards> indexcomp = new Comparator<Cards>() {
        @Override
        public int compare(Cards s1, Cards s2) {
            return (s1.index - s2.index) ;
        }
    };

}
