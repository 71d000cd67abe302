/*
 * Builds the game table screen entirely in code. The constructor keeps the hosting GameScreen and
 * its "pref" preferences, and initViews then adds this screen's child views in one pass. Two-entry
 * resource arrays hold the art for two table looks, and each lookup indexes them with the stored
 * "tableno" value modulo 2, so one stored number restyles the whole screen. Each view that is
 * given a click listener gets GameScreen and a fixed numeric id, so the single listener can tell
 * them apart. Children are added back to front: where positions overlap, later ones draw over
 * earlier ones.
 */
package com.tormerex.mississippi.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tormerex.mississippi.GameScreen;
import com.tormerex.mississippi.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.squareup.picasso.Picasso;

/**
 * Keeps the screen's context and preferences plus one pair of drawable ids per table element.
 * Index 0 of every pair belongs to the first art set and index 1 to the second. For a non-negative
 * stored number the index is always 0 or 1, so every array needs both entries in that same order.
 */
public class TabletypeTwo extends AbstractRelativeLayout {
    /**
     * The hosting activity, cast once in the constructor. It is both the context every created
     * view is built with and the click listener the interactive views report to.
     */
    private GameScreen mContext;
    /**
     * Read on every art lookup with getInt("tableno", 1). When nothing is stored, the default 1
     * selects index 1, the second entry of each pair.
     */
    private SharedPreferences prefs;
    /**
     * Unlike the other arrays, this one holds asset file names rather than resource ids. The
     * background is loaded by Picasso from a file URI under the app's assets instead of through
     * setBackgroundResource.
     */
    String[] tablenames = new String[]{"table3_bg.png", "table4_bg.png"};
    int[] dealnames = new int[]{R.drawable.table3_deal_button,
            R.drawable.table4_deal_button};
    int[] foldnames = new int[]{R.drawable.table3_fold_button,
            R.drawable.table4_fold_button};
    int[] rebetnames = new int[]{R.drawable.table3_rebet_button,
            R.drawable.table4_rebet_button};
    int[] undonames = new int[]{R.drawable.table3_undo_button,
            R.drawable.table4_undo_button};
    int[] clearnames = new int[]{R.drawable.table3_clear_button,
            R.drawable.table4_clear_button};
    int[] firststreetnames = new int[]{R.drawable.table3_bet_3,
            R.drawable.table4_bet_3};
    int[] secondstreetnames = new int[]{R.drawable.table3_bet_4,
            R.drawable.table4_bet_4};
    int[] thirdstreetnames = new int[]{R.drawable.table3_bet_5,
            R.drawable.table4_bet_5};
    int[] antenames = new int[]{R.drawable.table3_bet_ante,
            R.drawable.table4_bet_ante};
    int[] raise1names = new int[]{R.drawable.table3_bet1_button,
            R.drawable.table4_bet1_button};
    int[] raise2names = new int[]{R.drawable.table3_bet2_button,
            R.drawable.table4_bet2_button};
    int[] raise3names = new int[]{R.drawable.table3_bet3_button,
            R.drawable.table4_bet3_button};
    /**
     * Both entries here are the same drawable, as they are in tablebottombar, tablehistory and
     * tablesettings. For these elements the stored table number changes nothing, although they are
     * indexed the same way as the others.
     */
    int[] balancenames = new int[]{R.drawable.table1_balance_bg,
            R.drawable.table1_balance_bg};
    int[] bonus3names = new int[]{R.drawable.table3_bet_bonus,
            R.drawable.table4_bet_bonus};
    int[] tableplus = new int[]{R.drawable.table3_buy_store,
            R.drawable.table4_buy_store};
    int[] tablepayouts = new int[]{R.drawable.table3_payouts,
            R.drawable.table4_payouts};
    int[] bonuspayouts = new int[]{R.drawable.table3_bonus_payouts,
            R.drawable.table4_bonus_payout};
    int[] tablebottombar = new int[]{R.drawable.table1_bottom_bar,
            R.drawable.table1_bottom_bar};
    int[] tablehistory = new int[]{R.drawable.table3_history_button,
            R.drawable.table3_history_button};
    int[] tablesettings = new int[]{R.drawable.table3_settings_button,
            R.drawable.table3_settings_button};


    /**
     * Requires the context to be a GameScreen; any other Context fails the cast with a
     * ClassCastException. The preferences file is opened in private mode under the name "pref",
     * and it is the file every table lookup later reads "tableno" from.
     */
    public TabletypeTwo(Context context) {
        super(context);
        mContext = (GameScreen) context;
        prefs = mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);

    }


    /**
     * Lets the parent class run its own setup first and only then adds this screen's children.
     * Anything the parent adds therefore sits earlier in the child list and draws beneath them.
     */
    @Override
    public void initViews() {
        super.initViews();
        initBottomBar();
    }

    /**
     * Adds the table screen's views in drawing order, from the full-size background up to the
     * hidden result pools and the jackpot image. Position arguments read as width, height, left
     * and top: the bottom bar placed at top 453 with height 110 ends at 563, which is the
     * background's full height.
     */
    private void initBottomBar() {
        // Added first so that every later child draws on top of it. FIT_XY stretches the image to
        // exactly 1218 by 563 whatever its aspect ratio.
        ImageView tablebg = new ImageView(mContext);
        tablebg.setLayoutParams(getParamsRelative(1218, 563, 0, 0));
        tablebg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(tablebg);
        // Picasso loads the image asynchronously, so the background can appear after the rest of
        // the layout; noFade skips the fade-in. The index is the stored number modulo 2: tableno 4
        // gives 0 and table3_bg.png, while tableno 1 or the default gives 1 and table4_bg.png.
        // Java's % keeps the sign, so the stored value has to be non-negative or the index becomes
        // -1.
        Picasso.get().load("file:///android_asset/images/" + tablenames[prefs.getInt("tableno", 1) % 2]).noFade().into(tablebg);


        ImageView backimg = new ImageView(mContext);
        backimg.setBackgroundResource(R.drawable.icon_back);
        backimg.setLayoutParams(getParamsRelative(60, 60, 10, 10));
        backimg.setOnClickListener(mContext);
        // Ids here are plain integers shared by the whole screen. A new view must not reuse one
        // already taken, including the ranges 300 to 309 and 400 to 499 filled by the loops at the
        // end.
        backimg.setId(2017);
        addView(backimg);

        TintableImageView banker = new TintableImageView(mContext);
        banker.setBackgroundResource(R.drawable.table1_chips_stack);
        // A 225-wide image across the top edge from 495 to 720. It gets no listener and only
        // draws.
        banker.setLayoutParams(getParamsRelative(225, 63, 495, 0));
        banker.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(banker);


        TintableImageView bonuspts = new TintableImageView(mContext);
        // The payout panels follow the same modulo-2 choice as every other table-specific element.
        // This one sits at the top left from 60 to 327 across, and the next one at the right from
        // 890 to 1160.
        bonuspts.setBackgroundResource(bonuspayouts[prefs.getInt("tableno", 1) % 2]);
        bonuspts.setLayoutParams(getParamsRelative(267, 174, 60, 15));
        bonuspts.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(bonuspts);

        TintableImageView payouts = new TintableImageView(mContext);
        payouts.setBackgroundResource(tablepayouts[prefs.getInt("tableno", 1) % 2]);
        payouts.setLayoutParams(getParamsRelative(270, 230, 890, 15));
        payouts.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(payouts);
//bottom
        TintableImageView bottom_bar = new TintableImageView(mContext);
        bottom_bar.setBackgroundResource(tablebottombar[prefs.getInt("tableno", 1) % 2]);
        // Occupies the bottom 110 units: top 453 plus height 110 reaches 563, so this strip ends
        // flush with the background's lower edge.
        bottom_bar.setLayoutParams(getParamsRelative(1218, 110, 0, 453));
        bottom_bar.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(bottom_bar);

        // Deal sits at left 900, the same spot rebet uses later, and it overlaps bet_2, which
        // starts at 920. Of children that share a position, the one added later draws above, so
        // rebet covers deal wherever both are visible.
        TintableImageView deal = new TintableImageView(mContext);
        deal.setBackgroundResource(dealnames[prefs.getInt("tableno", 1) % 2]);
        deal.setLayoutParams(getParamsEqualRelative(119, 120, 900, 445));
        deal.setClickable(true);
        deal.setColorFilter(getColorStateList());
        deal.setOnClickListener(mContext);
        // Id 12 is what the shared listener receives for this button. Clear, fold and rebet below
        // use 2014, 1 and 1602.
        deal.setId(12);
        addView(deal);

        // Undo, clear and fold are all placed at left 80, top 445 with the same size, so they
        // stack on one spot. Fold, added last, is the one drawn on top when all three are visible.
        TintableImageView undo = new TintableImageView(mContext);
        undo.setBackgroundResource(undonames[prefs.getInt("tableno", 1) % 2]);
        undo.setLayoutParams(getParamsEqualRelative(119, 120, 80, 445));
        undo.setClickable(true);
        undo.setColorFilter(getColorStateList());
        undo.setOnClickListener(mContext);
        undo.setId(14);
        addView(undo);

        TintableImageView clear = new TintableImageView(mContext);
        clear.setBackgroundResource(clearnames[prefs.getInt("tableno", 1) % 2]);
        clear.setLayoutParams(getParamsEqualRelative(119, 120, 80, 445));
        clear.setClickable(true);
        clear.setColorFilter(getColorStateList());
        clear.setOnClickListener(mContext);
        clear.setId(2014);
        addView(clear);

        TintableImageView fold = new TintableImageView(mContext);
        fold.setBackgroundResource(foldnames[prefs.getInt("tableno", 1) % 2]);
        fold.setLayoutParams(getParamsEqualRelative(119, 120, 80, 445));
        fold.setClickable(true);
        fold.setColorFilter(getColorStateList());
        fold.setOnClickListener(mContext);
        fold.setId(1);
        addView(fold);


        TintableImageView rebet = new TintableImageView(mContext);
        rebet.setBackgroundResource(rebetnames[prefs.getInt("tableno", 1) % 2]);
        rebet.setLayoutParams(getParamsEqualRelative(119, 120, 900, 445));
        rebet.setClickable(true);
        rebet.setColorFilter(getColorStateList());
        rebet.setOnClickListener(mContext);
        rebet.setId(1602);
        addView(rebet);

        // The three raise buttons step 140 apart (780, 920, 1060) with width 119, leaving a
        // 21-unit gap between neighbours. bet_3 ends at 1179, inside the 1218-wide background.
        TintableImageView bet_1 = new TintableImageView(mContext);
        bet_1.setBackgroundResource(raise1names[prefs.getInt("tableno", 1) % 2]);
        bet_1.setLayoutParams(getParamsEqualRelative(119, 120, 780, 445));
        bet_1.setClickable(true);
        bet_1.setColorFilter(getColorStateList());
        bet_1.setOnClickListener(mContext);
        bet_1.setId(1010);
        addView(bet_1);

        TintableImageView bet_2 = new TintableImageView(mContext);
        bet_2.setBackgroundResource(raise2names[prefs.getInt("tableno", 1) % 2]);
        bet_2.setLayoutParams(getParamsEqualRelative(119, 120, 920, 445));
        bet_2.setClickable(true);
        bet_2.setOnClickListener(mContext);
        bet_2.setColorFilter(getColorStateList());
        bet_2.setId(1011);
        addView(bet_2);

        TintableImageView bet_3 = new TintableImageView(mContext);
        bet_3.setBackgroundResource(raise3names[prefs.getInt("tableno", 1) % 2]);
        bet_3.setLayoutParams(getParamsEqualRelative(119, 120, 1060, 445));
        bet_3.setClickable(true);
        bet_3.setColorFilter(getColorStateList());
        bet_3.setOnClickListener(mContext);
        bet_3.setId(1012);
        addView(bet_3);


        // Betting spots are RelativeLayouts rather than images. They take the table art as their
        // background and report clicks through GameScreen under ids 712, 1001, 1002, 1003 and
        // 1603. Each is 90 square; this one covers 650 to 740 across and 315 to 405 down.
        RelativeLayout ante = new RelativeLayout(mContext);
        ante.setLayoutParams(getParamsEqualRelative(90, 90, 650, 315));
        ante.setOnClickListener(mContext);
        ante.setBackgroundResource(antenames[prefs.getInt("tableno", 1) % 2]);
        ante.setId(712);
        addView(ante);

        // The three spots on this row share top 170 and step 165 across (400, 565, 730). The
        // player_t images and the cash and limit labels around them use the same step of 165.
        RelativeLayout pairplus = new RelativeLayout(mContext);
        pairplus.setLayoutParams(getParamsEqualRelative(90, 90, 400, 170));
        pairplus.setOnClickListener(mContext);
        pairplus.setBackgroundResource(firststreetnames[prefs.getInt("tableno", 1) % 2]);
        pairplus.setId(1001);
        addView(pairplus);

        RelativeLayout superSixes = new RelativeLayout(mContext);
        superSixes.setLayoutParams(getParamsEqualRelative(90, 90, 565, 170));
        superSixes.setOnClickListener(mContext);
        superSixes.setBackgroundResource(secondstreetnames[prefs.getInt("tableno", 1) % 2]);
        superSixes.setId(1002);
        addView(superSixes);

        // Completes the row at 730 and ends at 820 across. Its art comes from thirdstreetnames.
        RelativeLayout lS = new RelativeLayout(mContext);
        lS.setLayoutParams(getParamsEqualRelative(90, 90, 730, 170));
        lS.setOnClickListener(mContext);
        lS.setBackgroundResource(thirdstreetnames[prefs.getInt("tableno", 1) % 2]);
        lS.setId(1003);
        addView(lS);


        // Shares the ante spot's row at 470 against 650. It ends at 560, leaving a 90-unit gap
        // before the ante spot.
        RelativeLayout bonus3 = new RelativeLayout(mContext);
        bonus3.setLayoutParams(getParamsEqualRelative(90, 90, 470, 315));
        bonus3.setOnClickListener(mContext);
        bonus3.setBackgroundResource(bonus3names[prefs.getInt("tableno", 1) % 2]);
        bonus3.setId(1603);
        addView(bonus3);


        // The four chip markers step 120 across from 290 with width 90, so each gap is 30. Only
        // this first one sets a text size (9); the others keep TextBoxMarker's default. They are
        // clickable but get no listener here, and a clickable view still consumes the touches that
        // land on it.
        TextBoxMarker chip_1 = new TextBoxMarker(mContext);
        chip_1.setBackgroundResource(R.drawable.chip_1);
        chip_1.setLayoutParams(getParamsEqualRelative(90, 92, 290, 450));
        chip_1.setClickable(true);
        chip_1.setTextSize(9);
        chip_1.setTextColor(Color.WHITE);
        chip_1.setGravity(Gravity.CENTER);
        chip_1.setId(9);
        addView(chip_1);


        TextBoxMarker chip_2 = new TextBoxMarker(mContext);
        chip_2.setBackgroundResource(R.drawable.chip_2);
        chip_2.setLayoutParams(getParamsEqualRelative(90, 92, 410, 450));
        chip_2.setClickable(true);
        chip_2.setTextColor(Color.WHITE);
        chip_2.setGravity(Gravity.CENTER);
        chip_2.setId(8);
        addView(chip_2);

        TextBoxMarker chip_3 = new TextBoxMarker(mContext);
        chip_3.setBackgroundResource(R.drawable.chip_3);
        chip_3.setLayoutParams(getParamsEqualRelative(90, 92, 530, 450));
        chip_3.setClickable(true);
        chip_3.setTextColor(Color.WHITE);
        chip_3.setGravity(Gravity.CENTER);
        chip_3.setId(7);
        addView(chip_3);

        TextBoxMarker chip_4 = new TextBoxMarker(mContext);
        chip_4.setBackgroundResource(R.drawable.chip_4);
        chip_4.setLayoutParams(getParamsEqualRelative(90, 92, 650, 450));
        chip_4.setClickable(true);
        chip_4.setTextColor(Color.WHITE);
        chip_4.setGravity(Gravity.CENTER);
        chip_4.setId(6);
        addView(chip_4);

//value
        TextBoxMarker pairplusvl = new TextBoxMarker(mContext);
        // The four value labels are 164 wide but step only 120, so neighbours overlap by 44 units.
        // With centred text their centres fall at 327, 447, 567 and 687, close to the chip centres
        // of 335, 455, 575 and 695 above them.
        pairplusvl.setLayoutParams(getParamsEqualRelative(164, 30, 245, 525));
        pairplusvl.setClickable(true);
        pairplusvl.setTextSize(13);
        pairplusvl.setTextColor(Color.WHITE);
        pairplusvl.setGravity(Gravity.CENTER);
        pairplusvl.setId(2001);
        addView(pairplusvl);

        TextBoxMarker superSixesvl = new TextBoxMarker(mContext);
        superSixesvl.setLayoutParams(getParamsEqualRelative(164, 30, 365, 525));
        superSixesvl.setClickable(true);
        superSixesvl.setTextSize(13);
        superSixesvl.setTextColor(Color.WHITE);
        superSixesvl.setGravity(Gravity.CENTER);
        superSixesvl.setId(2002);
        addView(superSixesvl);

        TextBoxMarker LSvl = new TextBoxMarker(mContext);
        LSvl.setLayoutParams(getParamsEqualRelative(164, 30, 485, 525));
        LSvl.setClickable(true);
        LSvl.setTextSize(13);
        LSvl.setTextColor(Color.WHITE);
        LSvl.setGravity(Gravity.CENTER);
        LSvl.setId(2003);
        addView(LSvl);

        TextBoxMarker bettotalvl = new TextBoxMarker(mContext);
        bettotalvl.setLayoutParams(getParamsEqualRelative(164, 30, 605, 525));
        bettotalvl.setClickable(true);
        bettotalvl.setTextSize(13);
        bettotalvl.setTextColor(Color.WHITE);
        bettotalvl.setGravity(Gravity.CENTER);
        bettotalvl.setId(2004);
        addView(bettotalvl);

        // No drawable is set here. Being clickable without a listener, it still absorbs touches on
        // its 43 by 54 area next to the top chip stack.
        TintableImageView banker_image = new TintableImageView(mContext);
        banker_image.setLayoutParams(getParamsRelative(43, 54, 440, 2));
        banker_image.setClickable(true);
        banker_image.setId(800);
        addView(banker_image);

        // Two 93 by 130 slots at 845 and 990 on row 290, with no drawable or listener assigned
        // here. Their ids, 500 and 501, sit just above the 400 to 499 range of the bet result
        // pool.
        TintableImageView player1 = new TintableImageView(mContext);
        player1.setLayoutParams(getParamsRelative(93, 130, 845, 290));
        player1.setId(500);
        addView(player1);

        TintableImageView player2 = new TintableImageView(mContext);
        player2.setLayoutParams(getParamsRelative(93, 130, 990, 290));
        player2.setId(501);
        addView(player2);

        // Each of these sits 5 units right of a spot on the row below, with the same step of 165
        // (405, 570, 735 against 400, 565, 730). They end at top 150, above the spots' top of 170.
        TintableImageView player_t1 = new TintableImageView(mContext);
        player_t1.setLayoutParams(getParamsRelative(93, 130, 405, 20));
        player_t1.setId(601);
        addView(player_t1);

        TintableImageView player_t2 = new TintableImageView(mContext);
        player_t2.setLayoutParams(getParamsRelative(93, 130, 570, 20));
        player_t2.setId(602);
        addView(player_t2);

        TintableImageView player_t3 = new TintableImageView(mContext);
        player_t3.setLayoutParams(getParamsRelative(93, 130, 735, 20));
        player_t3.setId(603);
        addView(player_t3);

        // A 10 by 10 marker at 500, 5 that reports clicks under id 100. FIT_XY stretches whatever
        // image it is given to that square.
        TintableImageView playerActmark = new TintableImageView(mContext);
        playerActmark.setLayoutParams(getParamsRelative(10, 10, 500, 5));
        playerActmark.setClickable(true);
        playerActmark.setScaleType(ImageView.ScaleType.FIT_XY);
        playerActmark.setOnClickListener(mContext);
        playerActmark.setId(100);
        addView(playerActmark);


        //pocket chips
        TextBoxMarker bankercp_0 = new TextBoxMarker(mContext);
        // Each betting spot gets four small chips laid out two by two, 40 apart across and 35
        // down. For the ante spot at 650, 315, the chips sit at 665 and 705 across and 330 and 365
        // down, so the block spans 665 to 735 and 330 to 395, inside the spot's 650 to 740 and 315
        // to 405. Each group uses chip_1 to chip_4 in that order; this group's ids are 701, 702,
        // 703 and 700.
        bankercp_0.setLayoutParams(getParamsEqualRelative(30, 30, 665, 330));
        bankercp_0.setBackgroundResource(R.drawable.chip_1);
        bankercp_0.setTextSize(7);
        bankercp_0.setTextColor(Color.LTGRAY);
        bankercp_0.setGravity(Gravity.CENTER);
        bankercp_0.setId(701);
        addView(bankercp_0);//1

        // In the ante group, this bottom-left chip is the clickable one, while the other four
        // groups make their bottom-right chip clickable. With no listener, being clickable only
        // stops touches from reaching the spot beneath.
        TextBoxMarker playercp_0 = new TextBoxMarker(mContext);
        playercp_0.setLayoutParams(getParamsEqualRelative(30, 30, 665, 365));
        playercp_0.setTextSize(7);
        playercp_0.setTextColor(Color.LTGRAY);
        playercp_0.setGravity(Gravity.CENTER);
        playercp_0.setClickable(true);
        playercp_0.setBackgroundResource(R.drawable.chip_2);
        playercp_0.setId(702);
        addView(playercp_0);//2

        TextBoxMarker bankercp_1 = new TextBoxMarker(mContext);
        bankercp_1.setLayoutParams(getParamsEqualRelative(30, 30, 705, 330));
        bankercp_1.setBackgroundResource(R.drawable.chip_3);
        bankercp_1.setTextSize(7);
        bankercp_1.setTextColor(Color.LTGRAY);
        bankercp_1.setGravity(Gravity.CENTER);
        bankercp_1.setId(703);
        addView(bankercp_1);//3

        TextBoxMarker banker_cp_val = new TextBoxMarker(mContext);
        banker_cp_val.setLayoutParams(getParamsEqualRelative(30, 30, 705, 365));
        banker_cp_val.setTextSize(7);
        banker_cp_val.setTextColor(Color.LTGRAY);
        banker_cp_val.setGravity(Gravity.CENTER);
        banker_cp_val.setBackgroundResource(R.drawable.chip_4);
        banker_cp_val.setId(700);
        addView(banker_cp_val);//4

        // The same two-by-two block for the spot at 400, 170. Its chips sit at 415 and 455 across
        // and 185 and 220 down, 15 units in from the spot's top-left corner, with ids 704 to 707.
        TextBoxMarker playercp_1 = new TextBoxMarker(mContext);
        playercp_1.setLayoutParams(getParamsEqualRelative(30, 30, 415, 185));
        playercp_1.setGravity(Gravity.CENTER);
        playercp_1.setTextSize(7);
        playercp_1.setTextColor(Color.LTGRAY);
        playercp_1.setBackgroundResource(R.drawable.chip_1);
        playercp_1.setId(704);
        addView(playercp_1);//5

        TextBoxMarker player1cp_cp_val = new TextBoxMarker(mContext);
        player1cp_cp_val.setLayoutParams(getParamsEqualRelative(30, 30, 415, 220));
        player1cp_cp_val.setGravity(Gravity.CENTER);
        player1cp_cp_val.setTextSize(7);
        player1cp_cp_val.setTextColor(Color.LTGRAY);
        player1cp_cp_val.setBackgroundResource(R.drawable.chip_2);
        player1cp_cp_val.setId(705);
        addView(player1cp_cp_val);//6

        TextBoxMarker player1cp_2 = new TextBoxMarker(mContext);
        player1cp_2.setLayoutParams(getParamsEqualRelative(30, 30, 455, 185));
        player1cp_2.setBackgroundResource(R.drawable.chip_3);
        player1cp_2.setTextSize(7);
        player1cp_2.setTextColor(Color.LTGRAY);
        player1cp_2.setGravity(Gravity.CENTER);
        player1cp_2.setId(706);
        addView(player1cp_2);//7

        TextBoxMarker player1cp_cp_3 = new TextBoxMarker(mContext);
        player1cp_cp_3.setLayoutParams(getParamsEqualRelative(30, 30, 455, 220));
        player1cp_cp_3.setClickable(true);
        player1cp_cp_3.setTextSize(7);
        player1cp_cp_3.setTextColor(Color.LTGRAY);
        player1cp_cp_3.setBackgroundResource(R.drawable.chip_4);
        player1cp_cp_3.setGravity(Gravity.CENTER);
        player1cp_cp_3.setId(707);
        addView(player1cp_cp_3);//8

        // Block for the spot at 565, again 15 units in, at 580 and 620 across. Its ids move to a
        // separate range, 1101 to 1104.
        TextBoxMarker player2cp_1 = new TextBoxMarker(mContext);
        player2cp_1.setLayoutParams(getParamsEqualRelative(30, 30, 580, 185));
        player2cp_1.setGravity(Gravity.CENTER);
        player2cp_1.setTextSize(7);
        player2cp_1.setTextColor(Color.LTGRAY);
        player2cp_1.setBackgroundResource(R.drawable.chip_1);
        player2cp_1.setId(1101);
        addView(player2cp_1);//9

        TextBoxMarker player2cp_cp_val = new TextBoxMarker(mContext);
        player2cp_cp_val.setLayoutParams(getParamsEqualRelative(30, 30, 580, 220));
        player2cp_cp_val.setGravity(Gravity.CENTER);
        player2cp_cp_val.setTextSize(7);
        player2cp_cp_val.setTextColor(Color.LTGRAY);
        player2cp_cp_val.setBackgroundResource(R.drawable.chip_2);
        player2cp_cp_val.setId(1102);
        addView(player2cp_cp_val);//10

        TextBoxMarker player2cp_2 = new TextBoxMarker(mContext);
        player2cp_2.setLayoutParams(getParamsEqualRelative(30, 30, 620, 185));
        player2cp_2.setBackgroundResource(R.drawable.chip_3);
        player2cp_2.setTextSize(7);
        player2cp_2.setTextColor(Color.LTGRAY);
        player2cp_2.setGravity(Gravity.CENTER);
        player2cp_2.setId(1103);
        addView(player2cp_2);//11

        TextBoxMarker player2cp_cp_3 = new TextBoxMarker(mContext);
        player2cp_cp_3.setLayoutParams(getParamsEqualRelative(30, 30, 620, 220));
        player2cp_cp_3.setClickable(true);
        player2cp_cp_3.setTextSize(7);
        player2cp_cp_3.setTextColor(Color.LTGRAY);
        player2cp_cp_3.setBackgroundResource(R.drawable.chip_4);
        player2cp_cp_3.setGravity(Gravity.CENTER);
        player2cp_cp_3.setId(1104);
        addView(player2cp_cp_3);//12


        // Block for the spot at 730, at 745 and 785 across, with ids 1105 to 1108 following on
        // from the previous group.
        TextBoxMarker player3cp_1 = new TextBoxMarker(mContext);
        player3cp_1.setLayoutParams(getParamsEqualRelative(30, 30, 745, 185));
        player3cp_1.setGravity(Gravity.CENTER);
        player3cp_1.setTextSize(7);
        player3cp_1.setTextColor(Color.LTGRAY);
        player3cp_1.setBackgroundResource(R.drawable.chip_1);
        player3cp_1.setId(1105);
        addView(player3cp_1);//13

        TextBoxMarker player3cp_cp_val = new TextBoxMarker(mContext);
        player3cp_cp_val.setLayoutParams(getParamsEqualRelative(30, 30, 745, 220));
        player3cp_cp_val.setGravity(Gravity.CENTER);
        player3cp_cp_val.setTextSize(7);
        player3cp_cp_val.setTextColor(Color.LTGRAY);
        player3cp_cp_val.setBackgroundResource(R.drawable.chip_2);
        player3cp_cp_val.setId(1106);
        addView(player3cp_cp_val);//14

        TextBoxMarker player3cp_2 = new TextBoxMarker(mContext);
        player3cp_2.setLayoutParams(getParamsEqualRelative(30, 30, 785, 185));
        player3cp_2.setBackgroundResource(R.drawable.chip_3);
        player3cp_2.setTextSize(7);
        player3cp_2.setTextColor(Color.LTGRAY);
        player3cp_2.setGravity(Gravity.CENTER);
        player3cp_2.setId(1107);
        addView(player3cp_2);//15

        TextBoxMarker player3cp_cp_3 = new TextBoxMarker(mContext);
        player3cp_cp_3.setLayoutParams(getParamsEqualRelative(30, 30, 785, 220));
        player3cp_cp_3.setClickable(true);
        player3cp_cp_3.setTextSize(7);
        player3cp_cp_3.setTextColor(Color.LTGRAY);
        player3cp_cp_3.setBackgroundResource(R.drawable.chip_4);
        player3cp_cp_3.setGravity(Gravity.CENTER);
        player3cp_cp_3.setId(1108);
        addView(player3cp_cp_3);//16


        // This block is tighter across. Its columns at 490 and 520 step 30, equal to a chip's
        // width, so the chips touch sideways. It sits 20 in from the spot at 470, 315 and uses ids
        // 1606 to 1609.
        TextBoxMarker bonus_1 = new TextBoxMarker(mContext);
        bonus_1.setLayoutParams(getParamsEqualRelative(30, 30, 490, 330));
        bonus_1.setGravity(Gravity.CENTER);
        bonus_1.setTextSize(7);
        bonus_1.setTextColor(Color.LTGRAY);
        bonus_1.setBackgroundResource(R.drawable.chip_1);
        bonus_1.setId(1606);
        addView(bonus_1);//17

        TextBoxMarker bonus_val = new TextBoxMarker(mContext);
        bonus_val.setLayoutParams(getParamsEqualRelative(30, 30, 490, 365));
        bonus_val.setGravity(Gravity.CENTER);
        bonus_val.setTextSize(7);
        bonus_val.setTextColor(Color.LTGRAY);
        bonus_val.setBackgroundResource(R.drawable.chip_2);
        bonus_val.setId(1607);
        addView(bonus_val);//18

        TextBoxMarker bonus_2 = new TextBoxMarker(mContext);
        bonus_2.setLayoutParams(getParamsEqualRelative(30, 30, 520, 330));
        bonus_2.setBackgroundResource(R.drawable.chip_3);
        bonus_2.setTextSize(7);
        bonus_2.setTextColor(Color.LTGRAY);
        bonus_2.setGravity(Gravity.CENTER);
        bonus_2.setId(1608);
        addView(bonus_2);//19

        TextBoxMarker bonus_3 = new TextBoxMarker(mContext);
        bonus_3.setLayoutParams(getParamsEqualRelative(30, 30, 520, 365));
        bonus_3.setClickable(true);
        bonus_3.setTextSize(7);
        bonus_3.setTextColor(Color.LTGRAY);
        bonus_3.setBackgroundResource(R.drawable.chip_4);
        bonus_3.setGravity(Gravity.CENTER);
        bonus_3.setId(1609);
        addView(bonus_3);//20


        // Each spot gets a pair of 150-wide centred labels straddling its top and bottom edges.
        // Here cash runs from 290 to 320 across the spot's top at 315, and betlimit runs from 400
        // to 430 across its bottom at 405. The cash label at 620 is centred at 695, exactly the
        // ante spot's centre of 650 plus 45.
        TextBoxMarkerRegular betlimit = new TextBoxMarkerRegular(mContext);
        betlimit.setLayoutParams(getParamsRelative(150, 30, 625, 400));
        // Resource id 0 removes any background, leaving only the text.
        betlimit.setBackgroundResource(0);
        betlimit.setTextSize(15);
        betlimit.setTextColor(Color.WHITE);
        betlimit.setGravity(Gravity.CENTER);
        betlimit.setId(803);
        addView(betlimit);

        TextBoxMarker cash = new TextBoxMarker(mContext);
        cash.setLayoutParams(getParamsRelative(150, 30, 620, 290));
        cash.setBackgroundResource(0);
        cash.setTextSize(15);
        cash.setTextColor(Color.WHITE);
        cash.setGravity(Gravity.CENTER);
        cash.setId(1200);
        addView(cash);

        // The pair for the spot at 400. cash2 sits at 370 across and top 145, and limit2 at 375
        // and top 255. The next two spots repeat this 165 further right each time (535 and 540,
        // then 700 and 705).
        TextBoxMarkerRegular limit2 = new TextBoxMarkerRegular(mContext);
        limit2.setLayoutParams(getParamsRelative(150, 30, 375, 255));
        limit2.setBackgroundResource(0);
        limit2.setTextSize(15);
        limit2.setTextColor(Color.WHITE);
        limit2.setGravity(Gravity.CENTER);
        limit2.setId(1151);
        addView(limit2);

        TextBoxMarker cash2 = new TextBoxMarker(mContext);
        cash2.setLayoutParams(getParamsRelative(150, 30, 370, 145));
        cash2.setBackgroundResource(0);
        cash2.setTextSize(15);
        cash2.setTextColor(Color.WHITE);
        cash2.setGravity(Gravity.CENTER);
        cash2.setId(1300);
        addView(cash2);

        TextBoxMarkerRegular limit3 = new TextBoxMarkerRegular(mContext);
        limit3.setLayoutParams(getParamsRelative(150, 30, 540, 255));
        limit3.setBackgroundResource(0);
        limit3.setTextSize(15);
        limit3.setTextColor(Color.WHITE);
        limit3.setGravity(Gravity.CENTER);
        limit3.setId(1152);
        addView(limit3);

        TextBoxMarker cash3 = new TextBoxMarker(mContext);
        cash3.setLayoutParams(getParamsRelative(150, 30, 535, 145));
        cash3.setBackgroundResource(0);
        cash3.setTextSize(15);
        cash3.setTextColor(Color.WHITE);
        cash3.setGravity(Gravity.CENTER);
        cash3.setId(1400);
        addView(cash3);

        TextBoxMarkerRegular limit4 = new TextBoxMarkerRegular(mContext);
        limit4.setLayoutParams(getParamsRelative(150, 30, 705, 255));
        limit4.setBackgroundResource(0);
        limit4.setTextSize(15);
        limit4.setTextColor(Color.WHITE);
        limit4.setGravity(Gravity.CENTER);
        limit4.setId(1153);
        addView(limit4);

        TextBoxMarker cash4 = new TextBoxMarker(mContext);
        cash4.setLayoutParams(getParamsRelative(150, 30, 700, 145));
        cash4.setBackgroundResource(0);
        cash4.setTextSize(15);
        cash4.setTextColor(Color.WHITE);
        cash4.setGravity(Gravity.CENTER);
        cash4.setId(1500);
        addView(cash4);

        // The pair for the spot at 470, at 445 and 450 across. Their centres, 520 and 525, sit
        // against the spot's centre of 515.
        TextBoxMarkerRegular bet3limit = new TextBoxMarkerRegular(mContext);
        bet3limit.setLayoutParams(getParamsRelative(150, 30, 450, 400));
        bet3limit.setBackgroundResource(0);
        bet3limit.setTextSize(15);
        bet3limit.setTextColor(Color.WHITE);
        bet3limit.setGravity(Gravity.CENTER);
        bet3limit.setId(1604);
        addView(bet3limit);

        TextBoxMarker bet3 = new TextBoxMarker(mContext);
        bet3.setLayoutParams(getParamsRelative(150, 30, 445, 290));
        bet3.setBackgroundResource(0);
        bet3.setTextSize(15);
        bet3.setTextColor(Color.WHITE);
        bet3.setGravity(Gravity.CENTER);
        bet3.setId(1605);
        addView(bet3);

        // Right-aligned, so longer text extends leftward from the label's right edge at 460. It
        // shares its colour with dealereffect, win_val and the player labels.
        TextBoxMarker jackpot = new TextBoxMarker(mContext);
        jackpot.setLayoutParams(getParamsRelative(180, 60, 280, 330));
        jackpot.setBackgroundResource(0);
        jackpot.setTextSize(16);
        jackpot.setTextColor(Color.parseColor("#e5b238"));
        jackpot.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        jackpot.setId(1611);
        addView(jackpot);


        TextBoxMarker dealereffect = new TextBoxMarker(mContext);
        dealereffect.setLayoutParams(getParamsRelative(300, 50, 830, 208));
        dealereffect.setBackgroundResource(0);
        dealereffect.setTextSize(18);
        dealereffect.setTextColor(Color.parseColor("#e5b238"));
        dealereffect.setGravity(Gravity.CENTER);
        dealereffect.setId(1600);
        addView(dealereffect);

        // The background is set twice, first cleared with 0 and then set to result_bg. Only the
        // last call takes effect, so this label shows result_bg behind its text.
        TextBoxMarker win_val = new TextBoxMarker(mContext);
        win_val.setLayoutParams(getParamsRelative(200, 40, 880, 250));
        win_val.setBackgroundResource(0);
        win_val.setTextSize(18);
        win_val.setTextColor(Color.parseColor("#e5b238"));
        win_val.setGravity(Gravity.CENTER);
        win_val.setBackgroundResource(R.drawable.result_bg);
        win_val.setId(2012);
        addView(win_val);

        //left

        TextBoxMarker playerbal = new TextBoxMarker(mContext);
        // The right padding of 20 narrows the text area from 200 to 180, so centred text sits at
        // 90 from the left edge instead of 100. That shifts it 10 units left of the background's
        // middle.
        playerbal.setLayoutParams(getParamsRelative(200, 45, 60, 390));
        playerbal.setId(11);
        playerbal.setText("");
        playerbal.setTextSize(10);
        playerbal.setGravity(Gravity.CENTER);
        playerbal.setTextColor(Color.parseColor("#e5b238"));
        playerbal.setPadding(0, 0, 20, 0);
        playerbal.setBackgroundResource(balancenames[prefs.getInt("tableno", 1) % 2]);
        addView(playerbal);

        // Unlike most controls here, this one uses setImageResource, so its art is the image
        // content rather than the background. It starts at 220 across, overlapping the last 40
        // units of the balance label, and because it is added later it draws above that label.
        TintableImageView addplayerbal = new TintableImageView(mContext);
        addplayerbal.setLayoutParams(getParamsRelative(98, 86, 220, 375));
        addplayerbal.setOnClickListener(mContext);
        addplayerbal.setId(1610);
        addplayerbal.setImageResource(tableplus[prefs.getInt("tableno", 1) % 2]);
        addView(addplayerbal);

        TintableImageView player_bg = new TintableImageView(mContext);
        player_bg.setLayoutParams(getParamsEqualRelative(200, 125, 50, 260));
        player_bg.setBackgroundResource(R.drawable.player_bg);
        addView(player_bg);

        // INVISIBLE keeps the 80 by 115 bounds but draws nothing. A view that is neither visible
        // nor animating gets no touches from its parent, so the listener fires only once something
        // makes it VISIBLE.
        TintableImageView player = new TintableImageView(mContext);
        player.setLayoutParams(getParamsRelative(80, 115, 105, 270));
        player.setClickable(true);
        player.setVisibility(View.INVISIBLE);
        player.setOnClickListener(mContext);
        player.setId(101);
        addView(player);

        TextBoxMarkerRegular playerName = new TextBoxMarkerRegular(mContext);
        // Left-aligned and vertically centred, starting at 145 across, just right of the avatar
        // ring, which ends at 126.
        playerName.setLayoutParams(getParamsRelative(110, 30, 145, 265));
        playerName.setClickable(true);
        playerName.setTextSize(12);
        playerName.setTextColor(Color.parseColor("#e5b238"));
        playerName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        playerName.setId(2011);
        addView(playerName);


        TextBoxMarker playerLevel = new TextBoxMarker(mContext);
        // Sits at 290 down, directly under the name label's 265 to 295 band, with its own
        // background image behind centred text.
        playerLevel.setLayoutParams(getParamsRelative(100, 30, 130, 290));
        playerLevel.setBackgroundResource(R.drawable.table1_level_bg);
        playerLevel.setTextSize(9);
        playerLevel.setTextColor(Color.parseColor("#e5b238"));
        playerLevel.setGravity(Gravity.CENTER);
        playerLevel.setId(811);
        addView(playerLevel);

        // The ring is 66 square at 60, 265. The null second argument passes no XML attributes, so
        // every setting comes from the calls that follow. The progress stroke of 3 is narrower
        // than the background track of 4, and the eight-digit colour string carries an alpha byte
        // below full opacity.
        CircularProgressBar playprogress = new CircularProgressBar(mContext, null);
        playprogress.setLayoutParams(getParamsRelative(66, 66, 60, 265));
        playprogress.setBackgroundResource(R.drawable.level_progress_bg);
        playprogress.setProgressBarColor(Color.parseColor("#69AB21"));
        playprogress.setBackgroundColor(Color.parseColor("#88c7ae85"));
        playprogress.setProgressBarWidth(3);
        playprogress.setBackgroundProgressBarWidth(4);
        playprogress.setId(810);
        addView(playprogress);

        TintableImageView avatar_img = new TintableImageView(mContext);
        // Placed inside the progress ring: left 65 and top 271 are 5 and 6 in from the ring's
        // corner, and its width of 52 fits within the ring's 66.
        avatar_img.setLayoutParams(getParamsRelative(52, 52, 65, 271));
        avatar_img.setId(2010);
        addView(avatar_img);

        TextBoxMarkerRegular playerCDash = new TextBoxMarkerRegular(mContext);
        // This label and playerGDash below are stacked 22 apart at 328 and 350, both left-aligned
        // from 80 across.
        playerCDash.setLayoutParams(getParamsRelative(200, 30, 80, 328));
        playerCDash.setClickable(true);
        playerCDash.setTextSize(11);
        playerCDash.setTextColor(Color.parseColor("#ffffff"));
        playerCDash.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        playerCDash.setId(2016);
        addView(playerCDash);

        TextBoxMarkerRegular playerGDash = new TextBoxMarkerRegular(mContext);
        playerGDash.setLayoutParams(getParamsRelative(200, 30, 80, 350));
        playerGDash.setClickable(true);
        playerGDash.setTextSize(11);
        playerGDash.setTextColor(Color.parseColor("#ffffff"));
        playerGDash.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        playerGDash.setId(2015);
        addView(playerGDash);

        TintableImageView histor = new TintableImageView(mContext);
        histor.setBackgroundResource(tablehistory[prefs.getInt("tableno", 1) % 2]);
        // The history button spans 200 to 270 across and settings spans 110 to 190, leaving a
        // 10-unit gap. Both report clicks, under ids 1601 and 2013.
        histor.setLayoutParams(getParamsEqualRelative(70, 73, 200, 185));
        histor.setId(1601);
        histor.setOnClickListener(mContext);
        histor.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(histor);

        TintableImageView settings = new TintableImageView(mContext);
        settings.setBackgroundResource(tablesettings[prefs.getInt("tableno", 1) % 2]);
        settings.setLayoutParams(getParamsEqualRelative(80, 80, 110, 180));
        settings.setId(2013);
        settings.setOnClickListener(mContext);
        settings.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(settings);

        // A pool of ten hidden images with ids 300 to 309. GONE means they take no layout space
        // and draw nothing until their visibility changes, and their position is left at 0, 0
        // here.
        for (int i = 0; i < 10; i++) {
            TintableImageView playersresult = new TintableImageView(mContext);
            playersresult.setLayoutParams(getParamsRelative(102, 10, 0, 0));
            playersresult.setId(i + 300);
            playersresult.setVisibility(View.GONE);
            addView(playersresult);
        }
        // A second pool of 100 hidden text markers with ids 400 to 499, from i + 400 for i running
        // 0 to 99. The last id sits directly below 500, used by player1, so enlarging the pool
        // past 100 would reuse that id.
        for (int i = 0; i < 100; i++) {
            TextBoxMarker bet_result = new TextBoxMarker(mContext);
            bet_result.setLayoutParams(getParamsRelative(102, 10, 0, 0));
            bet_result.setId(i + 400);
            bet_result.setVisibility(View.GONE);
            bet_result.setTextSize(7);
            bet_result.setGravity(Gravity.CENTER);
            addView(bet_result);
        }

        // Added last, so it draws above every other child. It is VISIBLE from the start but has no
        // image set here, so it shows nothing until one is assigned.
        ImageView jackpot_win = new ImageView(mContext);
        jackpot_win.setLayoutParams(getParamsEqualRelative(90, 90, 313, 214));
        jackpot_win.setId(1612);
        jackpot_win.setVisibility(View.VISIBLE);
        addView(jackpot_win);


    }
}
