/*
 * Deals five-card hands from a freshly shuffled deck and rejects some deals depending on a
 * losing-streak counter stored as "SMALLWIN". getBiasedValue returns one hand. getBiasedValueSim
 * plays 50 rounds from a balance of 10000, updates SMALLWIN after each round and logs the balance
 * every 10 rounds. A positive result from Rules.CalculateScoreBankervsPlayer is treated as a win.
 */
package com.tormerex.mississippi.util;

import android.content.SharedPreferences;
import android.util.Log;

import com.tormerex.mississippi.model.Cards;
import com.tormerex.mississippi.rules.Rules;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class BiasingValues {
    ArrayList<Cards> mlist = new ArrayList<Cards>();

    ArrayList<Cards> playerCardsBias = new ArrayList<Cards>(5);

    Random rndm = new Random();

    public ArrayList<Cards> getBiasedValue(SharedPreferences prefer, SharedPreferences.Editor editor, long mBetValue) {
        int wrankRec = 0;
        Random rnd = new Random();
        int currentLevel = prefer.getInt("currentlevel", 0);
        wrankRec = prefer.getInt("SMALLWIN", 1);
        // PR is a random 0 to 4 plus SMALLWIN, which reads as 1 if absent. If PR is 4 or less, the
        // first deal is kept whatever it scores. Above 4, deals repeat until one scores positive;
        // for example, SMALLWIN 3 and a roll of 2 give PR 5, forcing a winning hand.
        long PR = rndm.nextInt(5) + wrankRec;

        do {
            mlist.clear();


            mlist = ArrangeCards.initCards();
            playerCardsBias.clear();
            playerCardsBias.add(mlist.get(0));
            playerCardsBias.add(mlist.get(1));
            playerCardsBias.add(mlist.get(2));
            playerCardsBias.add(mlist.get(3));
            playerCardsBias.add(mlist.get(4));

            // Genrating player cards
            int pWin = Rules.CalculateScoreBankervsPlayer(playerCardsBias);

            if (pWin > 0) {
                PR = 0L;
            }

        } while (PR > 4);

        // This returns the field list itself, so a later call on the same object clears and
        // refills the list a caller still holds.
        Collections.shuffle(playerCardsBias);
        return playerCardsBias;
    }

    public void getBiasedValueSim(SharedPreferences prefer, SharedPreferences.Editor editor, long mBetValue) {
        Random rnd = new Random();
        long balance = 10000l;
        int wrankRec = 0;
        for (int bb = 0; bb < 5; bb++) {
            for (int aa = 0; aa < 10; aa++) {
                // Here a missing SMALLWIN reads as 0. It is read again each round because the
                // previous round has just committed a new value.
                wrankRec = prefer.getInt("SMALLWIN", 0);
                long PR = rndm.nextInt(5) + wrankRec;
                do {
                    mlist.clear();


                    mlist = ArrangeCards.initCards();
                    playerCardsBias.clear();
                    playerCardsBias.add(mlist.get(0));
                    playerCardsBias.add(mlist.get(1));
                    playerCardsBias.add(mlist.get(2));
                    playerCardsBias.add(mlist.get(3));
                    playerCardsBias.add(mlist.get(4));

                    // Genrating player cards
                    int pWin = Rules.CalculateScoreBankervsPlayer(playerCardsBias);
                    if (PR > 2 && pWin > 0) {
                        PR = 0;
                    }
                } while (PR > 4);

                int pWin = Rules.CalculateScoreBankervsPlayer(playerCardsBias);
                if (pWin > 0) {
                    editor.putInt("SMALLWIN", 0);
                    // A win adds pWin * bet * 4 and resets the streak; for example, bet 10 with
                    // pWin 2 adds 80. A loss subtracts bet * 4 and raises SMALLWIN by one.
                    balance += pWin * mBetValue * 4;
                } else {
                    editor.putInt("SMALLWIN", prefer.getInt("SMALLWIN", 0) + 1);
                    Log.e("type of win", "loose");
                    balance -= mBetValue * 4;
                }
                editor.commit();
            }
            Log.e("balance", "" + balance);
        }
    }
}
