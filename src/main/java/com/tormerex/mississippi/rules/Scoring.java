/*
 * Scores a poker hand of at least five cards, and fully only at five. It sorts the hand into
 * descending index order, tests hand types from strongest to weakest, and returns the first
 * match's constant or -1. The entry method's sort is shared state: the royal-flush test reads
 * fixed positions of that sorted list, while other tests sort it again themselves. Each test may
 * rely on every stronger test having already failed, so the order of the cascade must be kept. Two
 * public helpers report the index of the pair or the triple and sort the list themselves first.
 */
package com.tormerex.mississippi.rules;

import com.tormerex.mississippi.model.Cards;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

public class Scoring {

    //royal flush: A K Q J 10 of the same suit
    //straight flush: all cards in order and of the same suit
    //four of a kind i.e AAAA or 2222
    //full house: three cards of one index and two of another
    //flush: all cards of the same suit
    //straight
    //three of a kind
    //two pair
    //jacks or better: pair of jacks or higher
    //six to ten: pair of 6 to 10
    //two to five: pair of 2 to 5
    public static final int ROYALFLUSH=501, STRAIGHTFLUSH=101, FOUROFAKIND=41, FULLHOUSE=11, FLUSH=7, STRAIGHT=5, THREEOFAKIND=4, TWOPAIR=3, JACKSORBETTER=2, SIXTOTEN=1, TWOTOFIVE=0;

    /**
     * Sorts the caller's list in place into descending index order, so the list stays reordered
     * after the call. It then returns the constant of the first hand type that matches. A hand
     * with no shared index gives -1, while a pair of 2 to 5 still scores TWOTOFIVE, which is 0.
     */
    public static int MissippiPoker(ArrayList<Cards> cards) {
        Collections.sort(cards, indexcomp);
        Collections.reverse(cards);
        printcard(cards);

        // The royal-flush test does not sort on its own; it depends on the sort above putting the
        // highest index at position 0.
        if(checkRoyalFlush(cards)) {
            return ROYALFLUSH;
        } else if(checkStraightFlush(cards)) {
            return STRAIGHTFLUSH;
        } else if(check4ofAKind(cards)) {
            return FOUROFAKIND;
        } else if(checkfullHouse(cards)) {
            return FULLHOUSE;
        } else if(checkFlush(cards)) {
            return FLUSH;
        } else if(checkStaight(cards)) {
            return STRAIGHT;
        } else if(checkThreePair(cards)) {
            return THREEOFAKIND;
        } else if(check2pair(cards)) {
            return TWOPAIR;
        } else if(checkJacksorBetter(cards)) {

            return JACKSORBETTER;

        } else if(check6To10(cards)) {
            return SIXTOTEN;
        } else if(check2To5(cards)) {
            return TWOTOFIVE;
        } else {
            return -1;
        }
    }

    private static void printcard(ArrayList<Cards> cards) {
        for(int i=0; i<cards.size(); i++) {
        }
    }

    /**
     * Relies on descending order so that equal indices sit side by side. For each card the inner
     * loop counts following cards of the same index, stopping at the first different index or at
     * an index outside 2 to 5. A count of exactly one means a partner was found; e.g. for 9 5 5 3
     * 2 the card at position 1 has one matching 5.
     */
    private static boolean check2To5(ArrayList<Cards> cards) {

        Collections.sort(cards, indexcomp);
        Collections.reverse(cards);
        for(int i = 0; i< cards.size()-1; i++) {
            int pair = 0;
            for (int j = i+1; j < cards.size(); j++) {


                if (cards.get(i).index == cards.get(j).index) {
                    if(cards.get(i).index >= 2 && cards.get(i).index <= 5) {
                        pair++;
                    } else
                        break;

                } else
                    break;
            }
            //pair
            if(pair == 1) {

                return true;
            }
        }

        return false;
    }


    /**
     * Same adjacent-run scan as check2To5, limited to indices 6 to 10; e.g. 10 10 7 4 2 gives a
     * count of one at position 0.
     */
    private static boolean check6To10(ArrayList<Cards> cards) {
        Collections.sort(cards, indexcomp);
        Collections.reverse(cards);
        for(int i = 0; i< cards.size()-1; i++) {
            int pair = 0;
            for (int j = i+1; j < cards.size(); j++) {


                if (cards.get(i).index == cards.get(j).index) {
                    if(cards.get(i).index >= 6 && cards.get(i).index <= 10) {
                        pair++;
                    }  else
                        break;

                } else
                    break;
            }
            //pair
            if(pair == 1) {


                return true;

            }
        }

        return false;
    }


    /**
     * Sorts before the scan because checkpairIndex only finds equal indices among neighbouring
     * cards.
     */
    public static int pointIndexcheckPAIR(ArrayList<Cards> cards) {

        Collections.sort(cards, indexcomp);
        Collections.reverse(cards);

        return checkpairIndex(cards);

    }


    /**
     * Returns the index of the first card, in list order, that has exactly one equal follower
     * before a different index. With descending order the highest pair wins; e.g. K K 7 7 2 gives
     * 13 at position 0. Any run of equals has such a card, so the final return is reached only
     * with -1, when no neighbours match.
     */
    private static int checkpairIndex(ArrayList<Cards> cards) {
        int index = -1;
        for(int i = 0; i< cards.size()-1; i++) {
            int pair = 0;
            for (int j = i+1; j < cards.size(); j++) {


                if (cards.get(i).index == cards.get(j).index) {
                    pair++;
                    index = cards.get(i).index;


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
     * Same adjacent-run scan as check2To5, counting only indices above 10 (11 to 14); e.g. A A 9 6
     * 3 returns true at position 0.
     */
    private static boolean checkJacksorBetter(ArrayList<Cards> cards) {
        Collections.sort(cards, indexcomp);
        Collections.reverse(cards);
        for(int i = 0; i< cards.size()-1; i++) {
            int pair = 0;
            for (int j = i+1; j < cards.size(); j++) {


                if (cards.get(i).index == cards.get(j).index) {
                    if(cards.get(i).index > 10) {
                        pair++;
                    } else
                        break;

                } else
                    break;
            }
            //pair
            if(pair == 1) {

                return true;

            }
        }

        return false;
    }

    /**
     * Does not sort; the distinct indices are collapsed into a set first. Three distinct indices
     * among five cards means either two pairs plus a single, or three of a kind plus two singles.
     * The loop compares each card with every later card, and a three-of-a-kind hand also passes
     * because its second card has exactly one later match. This test therefore depends on
     * checkThreePair running before it in the cascade.
     */
    private static boolean check2pair(ArrayList<Cards> cards) {

        ArrayList<Integer> indexs = new ArrayList<Integer>();
        for(int i=0; i<cards.size(); i++) {
            indexs.add(cards.get(i).index);
        }

        HashSet<Integer> hs = new HashSet<Integer>();
        hs.addAll(indexs);
        indexs.clear();
        indexs = new ArrayList<Integer>(hs);

        if(indexs.size() == 3) {
            for (int i = 0; i < cards.size()-1; i++) {
                int pair = 0;
                for (int j = i+1; j < cards.size(); j++) {


                    if (cards.get(i).index == cards.get(j).index) {
                        pair++;
                    }
                }
                //pair
                if(pair == 1) {

                    return true;

                }
            }
        } else
            return false;

        return false;
    }


    public static int pointIndexcheckThreePair(ArrayList<Cards> cards) {

        Collections.sort(cards, indexcomp);
        Collections.reverse(cards);

        return checkThreePairINDEX(cards);

    }


    /**
     * Among three distinct indices, a card with exactly two later matches is the first card of the
     * triple, and its index is returned; e.g. 8 8 8 K 2 in any order. Otherwise it falls back to
     * position 0, which after the caller's sort is the highest card.
     */
    private static int checkThreePairINDEX(ArrayList<Cards> cards) {

        ArrayList<Integer> indexs = new ArrayList<Integer>();
        for(int i=0; i<cards.size(); i++) {
            indexs.add(cards.get(i).index);
        }

        HashSet<Integer> hs = new HashSet<Integer>();
        hs.addAll(indexs);
        indexs.clear();
        indexs = new ArrayList<Integer>(hs);

        if(indexs.size() == 3) {

            for(int i = 0; i< cards.size()-1; i++) {
                int pair = 0;
                for (int j = i+1; j < cards.size(); j++) {


                    if (cards.get(i).index == cards.get(j).index) {
                        pair++;
                    }
                }
                //pair
                if(pair == 2) {

                    return cards.get(i).index;

                }
            }
        }

        return cards.get(0).index;
    }


    /**
     * Three distinct indices over five cards split either 2-2-1 or 3-1-1. Only the 3-1-1 split has
     * a card with two later matches, so two pair returns false here. Four of a kind and full house
     * have two distinct indices and never reach the loop.
     */
    private static boolean checkThreePair(ArrayList<Cards> cards) {

        ArrayList<Integer> indexs = new ArrayList<Integer>();
        for(int i=0; i<cards.size(); i++) {
            indexs.add(cards.get(i).index);
        }

        HashSet<Integer> hs = new HashSet<Integer>();
        hs.addAll(indexs);
        indexs.clear();
        indexs = new ArrayList<Integer>(hs);

        if(indexs.size() == 3) {

            for (int i = 0; i < cards.size() - 1; i++) {
                int pair = 0;
                for (int j = i + 1; j < cards.size(); j++) {


                    if (cards.get(i).index == cards.get(j).index) {
                        pair++;
                    }

                }
                //pair
                if (pair == 2) {

                    return true;

                }
            }
        }

        return false;
    }


    /**
     * In descending order a five-card straight has four gaps of exactly one; a duplicate makes a
     * gap of zero, which keeps the count below four. E.g. 9 8 7 6 5 reaches four at the last gap.
     */
    private static boolean checkStaight(ArrayList<Cards> cards) {
        Collections.sort(cards, indexcomp);
        Collections.reverse(cards);

        int cnt = 0;
        for(int j = 0; j < cards.size()-1; j++) {
            if(cards.get(j).index - cards.get(j+1).index == 1)
                cnt++;
            if(cnt == 4) {

                return true;
            }

        }
        // ace-low straight: A 5 4 3 2
        if(cards.get(0).index == 14 && cards.get(4).index == 2) {
            // Ace-low case: with the ace first and the 2 last, positions 1 to 4 must give three
            // gaps of one, as in 5-4, 4-3 and 3-2. The direct read of position 4 requires at least
            // five cards.
            cnt = 0;
            for(int j = 1; j < cards.size()-1; j++) {
                if(cards.get(j).index - cards.get(j+1).index == 1)
                    cnt++;
                if(cnt == 3) {


                    return true;
                }

            }

        }
        return false;
    }

    /**
     * Counts neighbouring cards of the same suit, so sort order does not matter; four matches
     * across five cards means every card shares one suit.
     */
    private static boolean checkFlush(ArrayList<Cards> cards) {
        int nf = 0;
        for(int j = 0; j < cards.size()-1; j++) {

            if(cards.get(j).suit == cards.get(j+1).suit)
                nf++;
            if(nf == 4) {
                return true;
            }

        }
        return false;
    }

    /**
     * Two distinct indices among five cards split either 3-2 or 4-1, and counting each index's
     * occurrences keeps only the 3-2 split. HashSet order is unspecified, so both orders are
     * accepted; e.g. 7 7 7 4 4 may give f=2, s=3 or f=3, s=2.
     */
    private static boolean checkfullHouse(ArrayList<Cards> cards) {
        ArrayList<Integer> indexs = new ArrayList<Integer>();
        for(int i=0; i<cards.size(); i++) {
            indexs.add(cards.get(i).index);
        }

        HashSet<Integer> hs = new HashSet<Integer>();
        hs.addAll(indexs);
        indexs.clear();
        indexs = new ArrayList<Integer>(hs);

        if(indexs.size() == 2) {
            int f = 0;
            for (int j = 0; j < cards.size(); j++) {
                if (indexs.get(0) == cards.get(j).index) {
                    f++;
                }
            }

            int s = 0;
            for (int j = 0; j < cards.size(); j++) {
                if (indexs.get(1) == cards.get(j).index) {
                    s++;
                }
            }
            if((f == 2 && s == 3) || (f==3 && s==2)) {
                return true;
            }

        }


        return false;
    }

    /**
     * Only the first size-3 positions act as the reference card, which is two positions for five
     * cards. In a 4-1 hand at least one of any two cards belongs to the four, so order does not
     * matter. Each reference is compared with every card, itself included, so a count of four
     * means four cards share its index.
     */
    private static boolean check4ofAKind(ArrayList<Cards> cards) {
        for(int i=0; i<cards.size()-3; i++) {

            int cnt = 0;
            for(int j=0; j<cards.size(); j++) {
                if(cards.get(i).index == cards.get(j).index ) {
                    cnt++;
                }

            }
            if(cnt == 4)
                return true;
        }

        return false;
    }

    /**
     * A gap counts only when both neighbours share a suit and differ by one, so four counts over
     * five cards means one suit in an unbroken run.
     */
    private static boolean checkStraightFlush(ArrayList<Cards> cards) {
        Collections.sort(cards, indexcomp);
        Collections.reverse(cards);

        int cnt = 0;
        for(int j = 0; j < cards.size()-1; j++) {
            if(cards.get(j).suit == cards.get(j+1).suit && cards.get(j).index - cards.get(j+1).index == 1)
                cnt++;
            if(cnt == 4)
                return true;
        }
        // ace-low straight flush: A 5 4 3 2 of the same suit
        if(cards.get(0).index == 14 && cards.get(4).index == 2 && cards.get(0).suit == cards.get(4).suit) {

            // Ace-low straight flush (A 5 4 3 2): the condition above matched the suits of the ace
            // and the 2, and this loop needs three same-suit steps of one from position 1 down.
            cnt = 0;
            for(int j = 1; j < cards.size()-1; j++) {
                if(cards.get(j).suit == cards.get(j+1).suit && cards.get(j).index - cards.get(j+1).index == 1)
                    cnt++;
                if(cnt == 3)
                    return true;
            }

        }
        return false;
    }

    /**
     * Reads position 0 without sorting, so it must run after the descending sort in MissippiPoker.
     * An ace on top followed by four same-suit steps of one can only be A K Q J 10.
     */
    private static boolean checkRoyalFlush(ArrayList<Cards> cards) {
        if(cards.get(0).index == 14) {
            int cnt = 0;
            for (int j = 0; j < cards.size()-1; j++) {
                if(cards.get(j).suit == cards.get(j+1).suit && cards.get(j).index - cards.get(j+1).index == 1)
                    cnt++;
                if(cnt == 4)
                    return true;
            }

        }

        return false;
    }
    /**
     * Orders by ascending index by subtraction; callers reverse the list after sorting to get
     * descending order.
     */
    public static final Comparator<Cards> indexcomp = new Comparator<Cards>() {
        @Override
        public int compare(Cards s1, Cards s2) {
            return (s1.index - s2.index) ;
        }
    };

}
