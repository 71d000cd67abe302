/*
 * Shows a list of 43 achievements with their chip rewards and lets the player collect each
 * unlocked reward once. getView reads the unlocked and collected state from the shared preferences
 * through AchievementsConstants, styles the row, and shows the collect button only for unlocked
 * rows whose reward is still uncollected. Collecting adds the reward to the stored BALANCE and
 * marks the achievement collected in the same preferences. It then shows a dialog whose OK button
 * calls UpdateScreen.updatebalance so the host screen can redraw the balance.
 */
package com.tormerex.mississippi.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.tormerex.mississippi.R;
import com.tormerex.mississippi.util.AchievementsConstants;

public class AchievementAdapter extends BaseAdapter {

    /**
     * Row titles, indexed by list position. The same position is used to look up state and rewards
     * in AchievementsConstants, so the order here must match those arrays.
     */
    public static final String[] achievements ={
            "First Royal Flush ",
            "First Four of a Kind ",
            "Full House ",
            "First Flush ",
            "First Straight ",
            "First Three Of a Kind ",
            "First Straight Flush ",
            "First Level Up Bonus ",
            "Level 6 Reached ",
            "Level 10 Reached ",
            "Level 15 Reached ",
            "Level 19 Reached ",
            "Level 22 Reached ",
            "Level 26 Reached ",
            "Level 31 Reached ",
            "Level 34 Reached ",
            "Level 40 Reached ",
            "Level 45 Reached ",
            "Level 51 Reached ",
            "Level 55 Reached ",
            "Level 65 Reached ",
            "Level 71 Reached ",
            "Level 79 Reached ",
            "Level 87 Reached ",
            "Level 95 Reached ",
            "Level 105 Reached ",
            "Win 1 Million or more chips",
            "Call 1 Million chips bet",
            "Unlocked Table- 50K Limit",
            "Unlocked Table - 100K Limit ",
            "Unlocked Table - 200K Limit",
            "Unlocked Table - 300K Limit",
            "Unlocked Table - 400K Limit",
            "Unlocked Table - 500K Limit",
            "Unlocked Table - 600K Limit",
            "Unlocked Table - 1000K Limit",
            "Unlocked Table - 1500K Limit",
            "Unlocked Table - 2000K Limit",
            "Unlocked Table - 5000K Limit",
            "Unlocked Table - 10000K Limit",
            "Post your First Score on LeaderBoard ",
            "Send First Gift","Receive First Gift"
    };
    /**
     * Reward labels shown beside each title, parallel to achievements; both hold 43 entries.
     * getView indexes both with the same position, so adding an entry to one without the other
     * throws ArrayIndexOutOfBoundsException. The chips actually credited come from
     * AchievementsConstants.achievements_addvalue, not from this text.
     */
    public static final String[] achievements_value ={
            "x 20000 Chips",
            "x 15000 Chips ",
            "x 12000 Chips",
            "x 2000 Chips",
            "x 5000 Chips ",
            "x 3000 Chips",
            "x 10000 Chips",
            "x 1500 Chips",
            "x 3000 Chips",
            "x 4000 Chips",
            "x 5000 Chips",
            "x 6000 Chips",
            "x 7000 Chips",
            "x 8000 Chips",
            "x 9000 Chips",
            "x 10000 Chips",
            "x 12000 Chips",
            "x 15000 Chips",
            "x 20000 Chips",
            "x 25000 Chips",
            "x 30000 Chips",
            "x 35000 Chips",
            "x 40000 Chips",
            "x 50000 Chips",
            "x 60000 Chips",
            "x 70000 Chips",
            "x 100000 Chips",
            "x 100000 Chips",
            "x 1500 Chips",
            "x 2000 Chips",
            "x 2500 Chips",
            "x 5000 Chips",
            "x 10000 Chips",
            "x 50000 Chips",
            "x 100000 Chips",
            "x 200000 Chips",
            "x 300000 Chips",
            "x 400000 Chips",
            "x 500000 Chips",
            "x 800000 Chips",
            "x 50000 Chips",
            "x 5000 Chips",
            "x 6000 Chips"

    };

    private Context mcontext;

    private SharedPreferences apppref;
    /**
     * One editor is created in the constructor and reused for every balance write and
     * collected-flag write.
     */
    private final SharedPreferences.Editor prefEditor;
    /**
     * Host callback, invoked only when the player dismisses the collection dialog with OK.
     */
    UpdateScreen update;

    public interface UpdateScreen{
        public void updatebalance();
    }


    public AchievementAdapter (Context c, SharedPreferences prefs, UpdateScreen update) {
        super();
        mcontext = c;

        apppref = prefs;
        this.update=update;
        prefEditor = apppref.edit();


    }

    @Override
    public int getCount() {
        return achievements.length;
    }

    @Override
    public Object getItem(int position) {
        return achievements[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {

        View grid;
        // The row view is recycled when the list passes one back, so every visual property below
        // must be set on both branches of each state check.
        if (view == null) {

            grid = LayoutInflater.from(mcontext).inflate(R.layout.h_achievement, null);

        } else {
            grid = view;
        }
        TextView achv_name = grid.findViewById(R.id.achv_name);
        TextView achv_value = grid.findViewById(R.id.achv_value);
        final ImageView achv_chips = grid.findViewById(R.id.achv_chips);

        final ImageView achv_tick = grid.findViewById(R.id.achv_tick);
        final Button collect = grid.findViewById(R.id.collect);


        achv_name.setText(achievements[pos]);
        achv_value.setText(achievements_value[pos]);

        // Unlocked rows use full-opacity colours and the solid chip icon. Locked rows use the same
        // colours at 66 alpha, a translucent chip, and a hidden tick.
        if(AchievementsConstants.checkAchievement(pos, apppref)) {
            achv_name.setTextColor(Color.parseColor("#ffffffff"));
            achv_value.setTextColor(Color.parseColor("#e5b238"));
            achv_chips.setImageResource(R.drawable.chip_2);
            achv_tick.setVisibility(View.VISIBLE);
        } else {
            achv_name.setTextColor(Color.parseColor("#66ffffff"));
            achv_value.setTextColor(Color.parseColor("#66e5b238"));
            achv_chips.setImageResource(R.drawable.chip_2_trans);
            achv_tick.setVisibility(View.INVISIBLE);
        }

        // The collect button shows only when the achievement is unlocked and its reward has not
        // been taken yet.
        if(!(AchievementsConstants.checkAchievement(pos, apppref)) || AchievementsConstants.checkAchievementCollected(pos, apppref))   {
            collect.setVisibility(View.INVISIBLE);

        } else {
            collect.setVisibility(View.VISIBLE);
        }


            collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // State is re-read at click time instead of trusting the button visibility set
                    // at bind time, so a tap on a row bound earlier credits chips only if the
                    // reward is still uncollected.
                    if(AchievementsConstants.checkAchievement(pos, apppref) && !AchievementsConstants.checkAchievementCollected(pos, apppref)   ){
                        addBalance(AchievementsConstants.achievements_addvalue[pos]);
                        // The collected flag is the achievement key with "C" appended. It is
                        // written after the balance, and both commits finish before the dialog
                        // appears.
                        prefEditor.putBoolean(AchievementsConstants.ACHIEVEMENTS[pos]+"C",true);
                        prefEditor.commit();
                        collect.setVisibility(View.INVISIBLE);
                        AlertDialog.Builder builder = new AlertDialog.Builder(mcontext, android.R.style.Theme_Material_Dialog_Alert);
                        builder.setTitle("Achievement Collected")
                                .setMessage("Congrats! You got $" + AchievementsConstants.achievements_addvalue[pos] +" Chips!")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        update.updatebalance();
                                        dialog.dismiss();
                                    }
                                }).setIcon(R.drawable.icon96);
                        final AlertDialog alertDialog = builder.create();
                        // Show without focus first so the dialog keeps the activity's system UI flags
                        alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                        alertDialog.show();
                        // Copies the activity's system UI visibility onto the dialog window. The
                        // cast requires the adapter to be built with an Activity context.
                        alertDialog.getWindow().getDecorView().setSystemUiVisibility(((Activity) mcontext).getWindow().getDecorView().getSystemUiVisibility());
                        // Focus is restored only after the flags are copied, so that the dialog
                        // can then receive the OK tap.
                        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                    }
                }
            });

        return grid;

    }

    /**
     * Reads BALANCE (0 if absent), adds the amount and commits synchronously. For example, a
     * stored 5000 plus a 20000 reward becomes 25000.
     */
    protected void addBalance(long amount) {
        long balance = apppref.getLong("BALANCE", 0);
        balance=balance+amount;
        prefEditor.putLong("BALANCE", balance);
        prefEditor.commit();
    }
}
