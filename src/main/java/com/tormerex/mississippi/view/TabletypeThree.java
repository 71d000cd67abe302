/*
 * Builds a casino table screen in code by stacking images, buttons, bet spots, chip markers and
 * text labels inside one relative layout, each placed by width, height, x and y. A stored table
 * number, reduced modulo 3, picks one of three artwork sets from parallel resource arrays, so
 * every themed view on one screen comes from the same set. Each interactive view sends its clicks
 * to the owning GameScreen and carries a fixed integer id, which is the only thing that tells
 * views apart in the shared listener. Children are added from bottom to top, so the full-size
 * background is drawn first and the hidden pools and the last image slot come last.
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
 * Holds no per-round state; every view is created once in initBottomBar and is afterwards reached
 * only through its id.
 */
public class TabletypeThree extends AbstractRelativeLayout {

	/**
	 * The hosting screen, kept with its concrete type because it serves as both the Context for
	 * every child view and the click listener for every clickable one.
	 */
	private GameScreen mContext;
	/**
	 * Read only for the integer under "tableno", which chooses the artwork set.
	 */
	private SharedPreferences prefs;
	
	/**
	 * Asset file names for the table background, indexed by tableno % 3 and loaded from the images
	 * folder of the app assets rather than from drawables.
	 */
	String[] tablenames={"table5_bg.png","table6_bg.png","table7_bg.png"};
	
	/**
	 * This array and every array below it must keep exactly three entries in the same order,
	 * because each is indexed by tableno % 3; a shorter array would throw for some stored values.
	 */
	int []dealnames={R.drawable.table5_deal_button,R.drawable.table6_deal_button,R.drawable.table7_deal_button};
	int []foldnames={R.drawable.table5_fold_button,R.drawable.table6_fold_button,R.drawable.table7_fold_button};
	int []rebetnames={R.drawable.table5_rebet_button,R.drawable.table6_rebet_button,R.drawable.table7_rebet_button};
	int []undonames={R.drawable.table5_undo_button,R.drawable.table6_undo_button,R.drawable.table7_undo_button};
	int []clearnames={R.drawable.table5_clear_button,R.drawable.table6_clear_button,R.drawable.table7_clear_button};
	
	
	int []firststreetnames={R.drawable.table5_bet_3,R.drawable.table6_bet_3,R.drawable.table7_bet_3};
	int []secondstreetnames={R.drawable.table5_bet_4,R.drawable.table6_bet_4,R.drawable.table7_bet_4};
	int []thirdstreetnames={R.drawable.table5_bet_5,R.drawable.table6_bet_5,R.drawable.table7_bet_5};
	int []antenames={R.drawable.table5_bet_ante,R.drawable.table6_bet_ante,R.drawable.table7_bet_ante};
	
	
	int []raise1names={R.drawable.table5_bet1_button,R.drawable.table6_bet1_button,R.drawable.table7_bet1_button};
	int []raise2names={R.drawable.table5_bet2_button,R.drawable.table6_bet2_button,R.drawable.table7_bet2_button};
	int []raise3names={R.drawable.table5_bet3_button,R.drawable.table6_bet3_button,R.drawable.table7_bet3_button};
	
	/**
	 * All three entries are the same drawable, so the balance background is identical whichever
	 * table number is stored.
	 */
	int []balancenames={R.drawable.table5_balance_bg,R.drawable.table5_balance_bg,R.drawable.table5_balance_bg};
	int []bonus3names={R.drawable.table5_bet_bonus,R.drawable.table6_bet_bonus,R.drawable.table7_bet_bonus};
	
	
	int []tableplus={R.drawable.table5_buy_store,R.drawable.table6_buy_store,R.drawable.table7_buy_store};
	
	int []tablepayouts={R.drawable.table5_payouts,R.drawable.table6_payouts,R.drawable.table7_payouts};
	int []bonuspayouts={R.drawable.table5_bonus_payouts,R.drawable.table6_bonus_payout,R.drawable.table7_bonus_payouts};
	/**
	 * As with the balance array, each index here resolves to one shared bottom bar image.
	 */
	int []tablebottombar={R.drawable.table1_bottom_bar,R.drawable.table1_bottom_bar,R.drawable.table1_bottom_bar};
	
	/**
	 * The history and settings arrays repeat one drawable three times, so the index has no visible
	 * effect on these two buttons.
	 */
	int []tablehistory={R.drawable.table3_history_button,R.drawable.table3_history_button,R.drawable.table3_history_button};
	int []tablesettings={R.drawable.table3_settings_button,R.drawable.table3_settings_button,R.drawable.table3_settings_button};
	
	
	
	
	
	
	/**
	 * The Context must be a GameScreen, since it is cast on the next line and a different Context
	 * type throws ClassCastException at construction.
	 */
	public TabletypeThree(Context context) {
		super(context);
		this.mContext = (GameScreen) context;
		// Opens the private preferences file named "pref"; the value is only read later, when
		// initViews builds the views.
		prefs = mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);
	}
	
	/**
	 * Calls the base class setup before adding this layout's children, so any views the base adds
	 * sit underneath all of them.
	 */
	@Override
	public void initViews() {
		super.initViews();
		initBottomBar();
		 }
	
	/**
	 * Every lookup below uses prefs.getInt("tableno", 1) % 3: with no stored value the index is 1,
	 * stored 3 gives 0, and stored 5 gives 2. A negative stored value would produce a negative
	 * remainder and an out-of-bounds index, so the stored number must be zero or more.
	 */
	private void initBottomBar() {
		
		ImageView imageTable = new ImageView(mContext);
		// The 1218 by 563 background at the origin fixes the coordinate space that every later
		// position is written in.
		imageTable.setLayoutParams(getParamsRelative(1218, 563, 0, 0));
		imageTable.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(imageTable);
		
		
		
		
		
		Picasso.get().load("file:///android_asset/images/"+tablenames[prefs.getInt("tableno",1)%3]).noFade().into(imageTable);
		
		imageTable=new ImageView(mContext);
		imageTable.setBackgroundResource(R.drawable.icon_back);
		imageTable.setLayoutParams(getParamsRelative(60, 60, 10, 10));
		imageTable.setOnClickListener(mContext);
		// Id 2017 marks the back control for the GameScreen listener; it is the only view here
		// that uses the back icon.
		imageTable.setId(2017);
		addView(imageTable);
		
		
		// From here on most images are TintableImageView instances, though the variable stays
		// typed as ImageView so it can be reused for each new view.
		imageTable=new TintableImageView(mContext);
		imageTable.setBackgroundResource(R.drawable.table1_chips_stack);
		imageTable.setLayoutParams(getParamsRelative(225,63, 495, 0));
		imageTable.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(imageTable);
		
		
		
		imageTable=new TintableImageView(mContext);
		// Bonus payout artwork at the upper left and regular payout artwork at the upper right,
		// both taken from the selected set.
		imageTable.setBackgroundResource(bonuspayouts[prefs.getInt("tableno",1)%3]);
		imageTable.setLayoutParams(getParamsRelative(267,174, 60, 15));
		imageTable.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(imageTable);
		
		imageTable=new TintableImageView(mContext);
		imageTable.setBackgroundResource(tablepayouts[prefs.getInt("tableno",1)%3]);
		imageTable.setLayoutParams(getParamsRelative( 270,230, 890, 15));
		imageTable.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(imageTable);
		
		imageTable=new TintableImageView(mContext);
		imageTable.setBackgroundResource(tablebottombar[prefs.getInt("tableno",1)%3]);
		// The bar starts at y 453 and is 110 tall, ending at 563, the bottom edge of the
		// background.
		imageTable.setLayoutParams(getParamsRelative(1218, 110, 0, 453));
		imageTable.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(imageTable);
		
		// Each action button below follows the same steps: themed background, clickable, tint from
		// the base class color state list, the screen as listener, and a unique id.
		TintableImageView button=new TintableImageView(mContext);
		button.setBackgroundResource(dealnames[prefs.getInt("tableno",1)%3]);
		button.setLayoutParams(getParamsEqualRelative(130, 120, 900, 445));
		button.setClickable(true);
		// The tint comes from getColorStateList, inherited from the base class, and is passed to
		// the TintableImageView so that all buttons share one tint rule.
		button.setColorFilter(getColorStateList());
		button.setOnClickListener(mContext);
		button.setId(12);
		addView(button);
		
		
		// Undo, clear and fold all use the same 130 by 120 rectangle at x 80, and deal and rebet
		// share one at x 900; when several are visible at once, the one added later draws on top.
		button=new TintableImageView(mContext);
		button.setBackgroundResource(undonames[prefs.getInt("tableno",1)%3]);
		button.setLayoutParams(getParamsEqualRelative(130, 120, 80, 445));
		button.setClickable(true);
		button.setColorFilter(getColorStateList());
		button.setOnClickListener(mContext);
		button.setId(14);
		addView(button);
		
		button=new TintableImageView(mContext);
		button.setBackgroundResource(clearnames[prefs.getInt("tableno",1)%3]);
		button.setLayoutParams(getParamsEqualRelative(130, 120, 80, 445));
		button.setClickable(true);
		button.setColorFilter(getColorStateList());
		button.setOnClickListener(mContext);
		button.setId(2014);
		addView(button);
		
		
		button=new TintableImageView(mContext);
		button.setBackgroundResource(foldnames[prefs.getInt("tableno",1)%3]);
		button.setLayoutParams(getParamsEqualRelative(130, 120, 80, 445));
		button.setClickable(true);
		button.setColorFilter(getColorStateList());
		button.setOnClickListener(mContext);
		button.setId(1);
		addView(button);
		
		// Rebet takes deal's exact rectangle and is added after it, so it covers deal whenever
		// both are visible.
		button=new TintableImageView(mContext);
		button.setBackgroundResource(rebetnames[prefs.getInt("tableno",1)%3]);
		button.setLayoutParams(getParamsEqualRelative(130, 120, 900, 445));
		button.setClickable(true);
		button.setColorFilter(getColorStateList());
		button.setOnClickListener(mContext);
		button.setId(1602);
	addView(button);
		
		
		// The three raise buttons step 140 units apart at x 780, 920 and 1060, so the last ends at
		// 1190, inside the 1218-wide background.
		button=new TintableImageView(mContext);
		button.setBackgroundResource(raise1names[prefs.getInt("tableno",1)%3]);
		button.setLayoutParams(getParamsEqualRelative(130, 120, 780, 445));
		button.setClickable(true);
		button.setColorFilter(getColorStateList());
		button.setOnClickListener(mContext);
		button.setId(1010);
		addView(button);
		
		button=new TintableImageView(mContext);
		button.setBackgroundResource(raise2names[prefs.getInt("tableno",1)%3]);
		button.setLayoutParams(getParamsEqualRelative(130, 120, 920, 445));
		button.setClickable(true);
		button.setOnClickListener(mContext);
		button.setColorFilter(getColorStateList());
		button.setId(1011);
		addView(button);
		
		button=new TintableImageView(mContext);
		button.setBackgroundResource(raise3names[prefs.getInt("tableno",1)%3]);
		button.setLayoutParams(getParamsEqualRelative(130, 120, 1060, 445));
		button.setClickable(true);
		button.setColorFilter(getColorStateList());
		button.setOnClickListener(mContext);
		button.setId(1012);
		addView(button);
		
		// The bet spots are RelativeLayouts rather than images so they can hold children, and each
		// carries its own click id; this one, id 712, is the ante spot at (650, 315).
		RelativeLayout layout=new RelativeLayout(mContext);
		layout.setLayoutParams(getParamsEqualRelative(90,90,650,315));
		layout.setOnClickListener(mContext);
		
		layout.setBackgroundResource(antenames[prefs.getInt("tableno",1)%3]);
		layout.setId(712);
		addView(layout);
		
		// The three street spots are 90 by 90 and sit in one row at y 170, placed at x 400, 565
		// and 730, a step of 165.
		layout=new RelativeLayout(mContext);
		layout.setLayoutParams(getParamsEqualRelative(90,90,400,170));
		layout.setOnClickListener(mContext);
		layout.setBackgroundResource(firststreetnames[prefs.getInt("tableno",1)%3]);
		layout.setId(1001);
		addView(layout);
		
		layout=new RelativeLayout(mContext);
		layout.setLayoutParams(getParamsEqualRelative(90,90,565,170));
		layout.setOnClickListener(mContext);
		layout.setBackgroundResource(secondstreetnames[prefs.getInt("tableno",1)%3]);
		layout.setId(1002);
		addView(layout);
		
		layout=new RelativeLayout(mContext);
		layout.setLayoutParams(getParamsEqualRelative(90,90,730,170));
		layout.setOnClickListener(mContext);
		layout.setBackgroundResource(thirdstreetnames[prefs.getInt("tableno",1)%3]);
		layout.setId(1003);
		addView(layout);
		
		// The bonus spot at (470, 315) sits on the same row as the ante spot and is 180 units to
		// its left.
		layout=new RelativeLayout(mContext);
		layout.setLayoutParams(getParamsEqualRelative(90,90,470,315));
		layout.setOnClickListener(mContext);
		layout.setBackgroundResource(bonus3names[prefs.getInt("tableno",1)%3]);
		layout.setId(1603);
		addView(layout);
		
		// Four chip selectors with ids 9, 8, 7 and 6 (chip_1 to chip_4) sit 120 apart at x 290,
		// 410, 530 and 650 on the bottom bar.
		TextBoxMarker Marker=new TextBoxMarker(mContext);
		Marker.setBackgroundResource(R.drawable.chip_1);
		Marker.setLayoutParams(getParamsEqualRelative(90, 92,290, 450));
		Marker.setClickable(true);
		// Only this first selector sets a text size of 9; the other three keep the default size of
		// their class.
		Marker.setTextSize(9);
		Marker.setTextColor(Color.WHITE);
		Marker.setGravity(Gravity.CENTER);
		Marker.setId(9);
		addView(Marker);
		
		Marker=new TextBoxMarker(mContext);
		Marker.setBackgroundResource(R.drawable.chip_2);
		Marker.setLayoutParams(getParamsEqualRelative(90, 92,410, 450));
		Marker.setClickable(true);
		Marker.setTextColor(Color.WHITE);
		Marker.setGravity(Gravity.CENTER);
		Marker.setId(8);
		addView(Marker);
		
		Marker=new TextBoxMarker(mContext);
		Marker.setBackgroundResource(R.drawable.chip_3);
		Marker.setLayoutParams(getParamsEqualRelative(90, 92,530, 450));
		Marker.setClickable(true);
		Marker.setTextColor(Color.WHITE);
		Marker.setGravity(Gravity.CENTER);
		Marker.setId(7);
		addView(Marker);
		
		Marker=new TextBoxMarker(mContext);
		Marker.setBackgroundResource(R.drawable.chip_4);
		Marker.setLayoutParams(getParamsEqualRelative(90, 92,650, 450));
		Marker.setClickable(true);
		Marker.setTextColor(Color.WHITE);
		Marker.setGravity(Gravity.CENTER);
		Marker.setId(6);
		addView(Marker);
		
	
		// Four 164 by 30 text fields with ids 2001 to 2004, one under each chip selector and also
		// 120 apart, starting at x 245.
		Marker=new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsEqualRelative(164, 30,245, 525));
		Marker.setClickable(true);
		Marker.setTextSize(13);
		Marker.setTextColor(Color.WHITE);
		Marker.setGravity(Gravity.CENTER);
		Marker.setId(2001);
		addView(Marker);
		
		Marker=new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsEqualRelative(164, 30,365, 525));
		Marker.setClickable(true);
		Marker.setTextSize(13);
		Marker.setTextColor(Color.WHITE);
		Marker.setGravity(Gravity.CENTER);
		Marker.setId(2002);
		addView(Marker);
		
		Marker=new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsEqualRelative(164, 30,485, 525));
		Marker.setClickable(true);
		Marker.setTextSize(13);
		Marker.setTextColor(Color.WHITE);
		Marker.setGravity(Gravity.CENTER);
		Marker.setId(2003);
		addView(Marker);
		
		Marker=new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsEqualRelative(164, 30,605, 525));
		Marker.setClickable(true);
		Marker.setTextSize(13);
		Marker.setTextColor(Color.WHITE);
		Marker.setGravity(Gravity.CENTER);
		Marker.setId(2004);
		addView(Marker);
		
		// Id 800 is clickable but gets no listener here, so clicks on it reach the screen only if
		// a listener is attached elsewhere.
		imageTable=new TintableImageView(mContext);
		imageTable.setLayoutParams(getParamsRelative(43,54, 440, 2));
		imageTable.setClickable(true);
		imageTable.setId(800);
		addView(imageTable);
		
		// Empty 93 by 130 image slots with no drawable assigned: 500 and 501 side by side on the
		// right, and 601 to 603 over the three street spots below.
		imageTable=new TintableImageView(mContext);
		imageTable.setLayoutParams(getParamsRelative(93,130, 845, 290));
		imageTable.setId(500);
		addView(imageTable);
		
		imageTable=new TintableImageView(mContext);
		imageTable.setLayoutParams(getParamsRelative(93,130, 990, 290));
		imageTable.setId(501);
		addView(imageTable);
		
		// The x positions 405, 570 and 735 are each 5 units right of the street spots at 400, 565
		// and 730.
		imageTable=new TintableImageView(mContext);
		imageTable.setLayoutParams(getParamsRelative(93,130, 405, 20));
		imageTable.setId(601);
		addView(imageTable);
		
		imageTable=new TintableImageView(mContext);
		imageTable.setLayoutParams(getParamsRelative(93,130, 570, 20));
		imageTable.setId(602);
		addView(imageTable);
		
		
		
		imageTable=new TintableImageView(mContext);
		imageTable.setLayoutParams(getParamsRelative(93,130, 735, 20));
		imageTable.setId(603);
		addView(imageTable);
		
		// A 10 by 10 clickable target with id 100 near the top edge, wired to the screen listener.
		imageTable=new TintableImageView(mContext);
		imageTable.setLayoutParams(getParamsRelative(10, 10, 500, 5));
		imageTable.setClickable(true);
		imageTable.setScaleType(ImageView.ScaleType.FIT_XY);
		imageTable.setOnClickListener(mContext);
		imageTable.setId(100);
		addView(imageTable);
		
		// Each bet spot gets a 2x2 block of 30 by 30 markers that use chip_1 to chip_4 as
		// backgrounds. For the ante spot at (650, 315) the block sits at x 665 and 705 and at y
		// 330 and 365, that is 15 units in from the spot's corner.
		Marker=new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsEqualRelative(30, 30,665, 330));
		Marker.setBackgroundResource(R.drawable.chip_1);
		Marker.setTextSize(7);
		Marker.setTextColor(Color.LTGRAY);
		Marker.setGravity(Gravity.CENTER);
		Marker.setId(701);
		addView(Marker);
		
		Marker=new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsEqualRelative(30, 30,665, 365));
		Marker.setTextSize(7);
		Marker.setTextColor(Color.LTGRAY);
		Marker.setGravity(Gravity.CENTER);
		Marker.setClickable(true);
		Marker.setBackgroundResource(R.drawable.chip_2);
		Marker.setId(702);
		addView(Marker);
		
		Marker=new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsEqualRelative(30, 30, 705, 330));
		Marker.setBackgroundResource(R.drawable.chip_3);
		Marker.setTextSize(7);
		Marker.setTextColor(Color.LTGRAY);
		Marker.setGravity(Gravity.CENTER);
		Marker.setId(703);
		addView(Marker);
		
		Marker=new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsEqualRelative(30, 30, 705, 365));
		Marker.setTextSize(7);
		Marker.setTextColor(Color.LTGRAY);
		Marker.setGravity(Gravity.CENTER);
		Marker.setBackgroundResource(R.drawable.chip_4);
		Marker.setId(700);
		addView(Marker);
		
		
		
		// Block for the first street spot at (400, 170): x 415 and 455, y 185 and 220, with ids
		// 704 to 707 following the ante block's ids.
		Marker=new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsEqualRelative(30, 30, 415, 185));
		Marker.setGravity(Gravity.CENTER);
		Marker.setTextSize(7);
		Marker.setTextColor(Color.LTGRAY);
		Marker.setBackgroundResource(R.drawable.chip_1);
		Marker.setId(704);
		addView(Marker);
		
		Marker=new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsEqualRelative(30, 30, 415, 220));
		Marker.setGravity(Gravity.CENTER);
		Marker.setTextSize(7);
		Marker.setTextColor(Color.LTGRAY);
		Marker.setBackgroundResource(R.drawable.chip_2);
		Marker.setId(705);
		addView(Marker);
		
		Marker=new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsEqualRelative(30,30, 455, 185));
		Marker.setBackgroundResource(R.drawable.chip_3);
		Marker.setTextSize(7);
		Marker.setTextColor(Color.LTGRAY);
		Marker.setGravity(Gravity.CENTER);
		Marker.setId(706);
		addView(Marker);
		
		Marker=new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsEqualRelative(30, 30, 455, 220));
		Marker.setClickable(true);
		Marker.setTextSize(7);
		Marker.setTextColor(Color.LTGRAY);
		Marker.setBackgroundResource(R.drawable.chip_4);
		Marker.setGravity(Gravity.CENTER);
		Marker.setId(707);
		addView(Marker);
		
		
		
		// Block for the second street spot at (565, 170), ids 1101 to 1104, using the same 15-unit
		// inset and 40 by 35 spacing.
		Marker=new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsEqualRelative(30, 30,580, 185));
		Marker.setGravity(Gravity.CENTER);
		Marker.setTextSize(7);
		Marker.setTextColor(Color.LTGRAY);
		Marker.setBackgroundResource(R.drawable.chip_1);
		Marker.setId(1101);
		addView(Marker);
		
		Marker=new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsEqualRelative(30, 30, 580, 220));
		Marker.setGravity(Gravity.CENTER);
		Marker.setTextSize(7);
		Marker.setTextColor(Color.LTGRAY);
		Marker.setBackgroundResource(R.drawable.chip_2);
		Marker.setId(1102);
		addView(Marker);
		
		Marker=new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsEqualRelative(30,30, 620, 185));
		Marker.setBackgroundResource(R.drawable.chip_3);
		Marker.setTextSize(7);
		Marker.setTextColor(Color.LTGRAY);
		Marker.setGravity(Gravity.CENTER);
		Marker.setId(1103);
		addView(Marker);
		
		Marker=new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsEqualRelative(30, 30, 620, 220));
		Marker.setClickable(true);
		Marker.setTextSize(7);
		Marker.setTextColor(Color.LTGRAY);
		Marker.setBackgroundResource(R.drawable.chip_4);
		Marker.setGravity(Gravity.CENTER);
		Marker.setId(1104);
		addView(Marker);
		
		// Block for the third street spot at (730, 170), ids 1105 to 1108.
		Marker=new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsEqualRelative(30, 30, 745, 185));
		Marker.setGravity(Gravity.CENTER);
		Marker.setTextSize(7);
		Marker.setTextColor(Color.LTGRAY);
		Marker.setBackgroundResource(R.drawable.chip_1);
		Marker.setId(1105);
		addView(Marker);
		
		Marker=new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsEqualRelative(30, 30, 745, 220));
		Marker.setGravity(Gravity.CENTER);
		Marker.setTextSize(7);
		Marker.setTextColor(Color.LTGRAY);
		Marker.setBackgroundResource(R.drawable.chip_2);
		Marker.setId(1106);
		addView(Marker);
		
		Marker=new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsEqualRelative(30,30, 785, 185));
		Marker.setBackgroundResource(R.drawable.chip_3);
		Marker.setTextSize(7);
		Marker.setTextColor(Color.LTGRAY);
		Marker.setGravity(Gravity.CENTER);
		Marker.setId(1107);
		addView(Marker);
		
		Marker=new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsEqualRelative(30, 30, 785, 220));
		Marker.setClickable(true);
		Marker.setTextSize(7);
		Marker.setTextColor(Color.LTGRAY);
		Marker.setBackgroundResource(R.drawable.chip_4);
		Marker.setGravity(Gravity.CENTER);
		Marker.setId(1108);
		addView(Marker);
		
		 // The bonus spot block at (470, 315) is 30 apart horizontally rather than 40, so its
		 // columns are at x 490 and 520; ids run from 1606 to 1609.
		 Marker=new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsEqualRelative(30, 30,490, 330));
		Marker.setGravity(Gravity.CENTER);
		Marker.setTextSize(7);
		Marker.setTextColor(Color.LTGRAY);
		Marker.setBackgroundResource(R.drawable.chip_1);
		Marker.setId(1606);
		addView(Marker);
		
		Marker=new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsEqualRelative(30, 30, 490, 365));
		Marker.setGravity(Gravity.CENTER);
		Marker.setTextSize(7);
		Marker.setTextColor(Color.LTGRAY);
		Marker.setBackgroundResource(R.drawable.chip_2);
		Marker.setId(1607);
		addView(Marker);
		
		Marker=new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsEqualRelative(30, 30, 520, 330));
		Marker.setBackgroundResource(R.drawable.chip_3);
		Marker.setTextSize(7);
		Marker.setTextColor(Color.LTGRAY);
		Marker.setGravity(Gravity.CENTER);
		Marker.setId(1608);
		addView(Marker);
		
		Marker=new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsEqualRelative(30, 30, 520, 365));
		Marker.setClickable(true);
		Marker.setTextSize(7);
		Marker.setTextColor(Color.LTGRAY);
		Marker.setBackgroundResource(R.drawable.chip_4);
		Marker.setGravity(Gravity.CENTER);
		Marker.setId(1609);
		addView(Marker);
		
		
		
		
		// Each bet spot gets two 150 by 30 labels: a TextBoxMarkerRegular below the spot and a
		// TextBoxMarker above it. For the ante spot at y 315 they sit at y 400 (id 803) and y 290
		// (id 1200).
		TextBoxMarkerRegular MarkerReg=new TextBoxMarkerRegular(mContext);
		MarkerReg.setLayoutParams(getParamsRelative(150, 30, 625, 400));
		// A resource id of 0 clears any background, so only the text is drawn.
		MarkerReg.setBackgroundResource(0);
		MarkerReg.setTextSize(15);
		MarkerReg.setTextColor(Color.WHITE);
		MarkerReg.setGravity(Gravity.CENTER);
		MarkerReg.setId(803);
		addView(MarkerReg);
		
		// Label above the ante spot, id 1200; the street and bonus pairs below follow the same
		// scheme with ids 1151 to 1153 and 1300 to 1500 for the streets, and 1604 and 1605 for the
		// bonus.
		Marker =new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsRelative(150, 30, 620, 290));
		Marker.setBackgroundResource(0);
		Marker.setTextSize(15);
		Marker.setTextColor(Color.WHITE);
		Marker.setGravity(Gravity.CENTER);
		Marker.setId(1200);
		addView(Marker);
		
		MarkerReg =new TextBoxMarkerRegular(mContext);
		MarkerReg.setLayoutParams(getParamsRelative(150, 30, 375, 255));
		MarkerReg.setBackgroundResource(0);
		MarkerReg.setTextSize(15);
		MarkerReg.setTextColor(Color.WHITE);
		MarkerReg.setGravity(Gravity.CENTER);
		MarkerReg.setId(1151);
		addView(MarkerReg);
		
		Marker =new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsRelative(150, 30, 370, 145));
		Marker.setBackgroundResource(0);
		Marker.setTextSize(15);
		Marker.setTextColor(Color.WHITE);
		Marker.setGravity(Gravity.CENTER);
		Marker.setId(1300);
		addView(Marker);
		
		MarkerReg =new TextBoxMarkerRegular(mContext);
		MarkerReg.setLayoutParams(getParamsRelative(150, 30, 540, 255));
		MarkerReg.setBackgroundResource(0);
		MarkerReg.setTextSize(15);
		MarkerReg.setTextColor(Color.WHITE);
		MarkerReg.setGravity(Gravity.CENTER);
		MarkerReg.setId(1152);
		addView(MarkerReg);
		
		Marker =new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsRelative(150, 30, 535, 145));
		Marker.setBackgroundResource(0);
		Marker.setTextSize(15);
		Marker.setTextColor(Color.WHITE);
		Marker.setGravity(Gravity.CENTER);
		Marker.setId(1400);
		addView(Marker);
		
		MarkerReg =new TextBoxMarkerRegular(mContext);
		MarkerReg.setLayoutParams(getParamsRelative(150, 30, 705, 255));
		MarkerReg.setBackgroundResource(0);
		MarkerReg.setTextSize(15);
		MarkerReg.setTextColor(Color.WHITE);
		MarkerReg.setGravity(Gravity.CENTER);
		MarkerReg.setId(1153);
		addView(MarkerReg);
		
		Marker =new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsRelative(150, 30, 700, 145));
		Marker.setBackgroundResource(0);
		Marker.setTextSize(15);
		Marker.setTextColor(Color.WHITE);
		Marker.setGravity(Gravity.CENTER);
		Marker.setId(1500);
		addView(Marker);
		
		MarkerReg =new TextBoxMarkerRegular(mContext);
		MarkerReg.setLayoutParams(getParamsRelative(150, 30, 450, 400));
		MarkerReg.setBackgroundResource(0);
		MarkerReg.setTextSize(15);
		MarkerReg.setTextColor(Color.WHITE);
		MarkerReg.setGravity(Gravity.CENTER);
		MarkerReg.setId(1604);
		addView(MarkerReg);
		
		
		Marker =new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsRelative(150, 30, 445, 290));
		Marker.setBackgroundResource(0);
		Marker.setTextSize(15);
		Marker.setTextColor(Color.WHITE);
		Marker.setGravity(Gravity.CENTER);
		Marker.setId(1605);
		addView(Marker);
		
		// Id 1611 is right-aligned and vertically centred in a 180 by 60 box left of the ante
		// spot, in the gold color used for the other highlight texts.
		Marker =new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsRelative(180, 60, 280, 330));
		Marker.setBackgroundResource(0);
		Marker.setTextSize(16);
		Marker.setTextColor(Color.parseColor("#e5b238"));
		Marker.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
		Marker.setId(1611);
		addView(Marker);
		
		// Id 1600 is a large centred gold label above the right-hand image slots at y 290.
		Marker =new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsRelative(300,50, 830, 208));
		Marker.setBackgroundResource(0);
		Marker.setTextSize(18);
		Marker.setTextColor(Color.parseColor("#e5b238"));
		Marker.setGravity(Gravity.CENTER);
		Marker.setId(1600);
		addView(Marker);
		
		
		// The background is set twice for id 2012: first to none, then to result_bg, and the
		// second call is the one that stays.
		Marker =new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsRelative(200,40, 880, 250));
		Marker.setBackgroundResource(0);
		Marker.setTextSize(18);
		Marker.setTextColor(Color.parseColor("#e5b238"));
		Marker.setGravity(Gravity.CENTER);
		Marker.setBackgroundResource(R.drawable.result_bg);
		Marker.setId(2012);
		addView(Marker);
		
		
		// Id 11 starts with empty text and uses the balance background; the 20-unit right padding
		// keeps the text clear of the right edge of that background.
		Marker =new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsRelative(200, 45, 60, 390));
		Marker.setId(11);
		Marker.setText("");
		Marker.setTextSize(10);
		Marker.setGravity(Gravity.CENTER);
		Marker.setTextColor(Color.parseColor("#e5b238"));
		Marker.setPadding(0, 0, 20, 0);
		Marker.setBackgroundResource(balancenames[prefs.getInt("tableno",1)%3]);
		addView(Marker);
		
		// Id 1610 uses setImageResource, not a background, for the themed store artwork; it sits
		// just to the right of the balance box.
		imageTable=new TintableImageView(mContext);
		imageTable.setLayoutParams(getParamsRelative(98, 86, 220,375));
		imageTable.setOnClickListener(mContext);
		imageTable.setId(1610);
		imageTable.setImageResource(tableplus[prefs.getInt("tableno",1)%3]);
		addView(imageTable);
		
		//player bg
		
		imageTable=new TintableImageView(mContext);
		// The player background is added before the player widgets that overlap it, so it is drawn
		// beneath them.
		imageTable.setLayoutParams(getParamsEqualRelative(200, 125,50,260));
		imageTable.setBackgroundResource(R.drawable.player_bg);
		addView(imageTable);
		
		// Id 101 starts INVISIBLE, and a relative layout sends no touch events to a child that is
		// not visible, so its listener fires only after it is made visible.
		imageTable=new TintableImageView(mContext);
		imageTable.setLayoutParams(getParamsRelative(80,115, 105, 270));
		imageTable.setClickable(true);
		imageTable.setVisibility(View.INVISIBLE);
		imageTable.setOnClickListener(mContext);
		imageTable.setId(101);
		addView(imageTable);
		
		// Id 2011 is a left-aligned gold line to the right of the level ring; id 811 below it sits
		// on the level background.
		MarkerReg =new TextBoxMarkerRegular(mContext);
		MarkerReg.setLayoutParams(getParamsRelative(110,30, 145, 265));
		MarkerReg.setClickable(true);
		MarkerReg.setTextSize(12);
		MarkerReg.setTextColor(Color.parseColor("#e5b238"));
		MarkerReg.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		MarkerReg.setId(2011);
		addView(MarkerReg);
		
		Marker =new TextBoxMarker(mContext);
		Marker.setLayoutParams(getParamsRelative(100,30, 130, 290));
		Marker.setBackgroundResource(R.drawable.table1_level_bg);
		Marker.setTextSize(9);
		Marker.setTextColor(Color.parseColor("#e5b238"));
		Marker.setGravity(Gravity.CENTER);
		Marker.setId(811);
		addView(Marker);
		
		// The progress ring takes a null attribute set because it is built in code, so every
		// visual setting has to be made through the setters that follow.
		CircularProgressBar circularProgressBar = new CircularProgressBar(mContext,null);
		circularProgressBar.setLayoutParams(getParamsRelative(66, 66, 60, 265 ));
		circularProgressBar.setBackgroundResource(R.drawable.level_progress_bg);
		circularProgressBar.setProgressBarColor(Color.parseColor("#69AB21"));
		// An eight-digit hex color is read as alpha, red, green, blue, so this ring background is
		// partly transparent.
		circularProgressBar.setBackgroundColor(Color.parseColor("#88c7ae85"));
		circularProgressBar.setProgressBarWidth(3);
		circularProgressBar.setBackgroundProgressBarWidth(4);
		circularProgressBar.setId(810);
		addView(circularProgressBar);
		
		// A 52 by 52 image slot, id 2010, covering 65 to 117 by 271 to 323, which lies inside the
		// ring's 60 to 126 by 265 to 331 bounds and is added after the ring so it draws above it.
		imageTable=new TintableImageView(mContext);
		imageTable.setLayoutParams(getParamsEqualRelative(52, 52, 65, 271));
		imageTable.setId(2010);
		addView(imageTable);
		
		
		MarkerReg =new TextBoxMarkerRegular(mContext);
		MarkerReg.setLayoutParams(getParamsRelative(200,30, 80, 328));
		MarkerReg.setClickable(true);
		MarkerReg.setTextSize(12);
		MarkerReg.setTextColor(Color.parseColor("#ffffff"));
		MarkerReg.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		MarkerReg.setId(2016);
		addView(MarkerReg);
		
		MarkerReg =new TextBoxMarkerRegular(mContext);
		MarkerReg.setLayoutParams(getParamsRelative(200,30, 80, 350));
		MarkerReg.setClickable(true);
		MarkerReg.setTextSize(12);
		MarkerReg.setTextColor(Color.parseColor("#ffffff"));
		MarkerReg.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
		MarkerReg.setId(2015);
		addView(MarkerReg);
		
		// The history and settings buttons sit above the player panel at (200, 185) and (110,
		// 180), and both report clicks to the screen listener.
		imageTable=new TintableImageView(mContext);
		imageTable.setBackgroundResource(tablehistory[prefs.getInt("tableno",1)%3]);
		imageTable.setLayoutParams(getParamsEqualRelative(70,73, 200, 185));
		imageTable.setId(1601);
		imageTable.setOnClickListener(mContext);
		imageTable.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(imageTable);
		
		
		imageTable=new TintableImageView(mContext);
		imageTable.setBackgroundResource(tablesettings[prefs.getInt("tableno",1)%3]);
		imageTable.setLayoutParams(getParamsEqualRelative(80,80, 110, 180));
		imageTable.setId(2013);
		imageTable.setOnClickListener(mContext);
		imageTable.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(imageTable);
		
		
		// hidden image views with ids 300-309
		for (int i =0; i < 10; i++) {
					// Creates a pool of ten image views with ids 300 to 309, which no other view
					// here uses, all with the same 102 by 10 size at the origin, so any code that
					// shows one must also move it.
					TintableImageView table = new TintableImageView(mContext);
					table.setLayoutParams(getParamsRelative(102,
							10, 0, 0));
					table.setId(i + 300);
					// GONE views take no layout space and draw nothing, so the pool costs no
					// screen area until a view is shown.
					table.setVisibility(View.GONE);
					addView(table);}

				// hidden text markers with ids 400-499
				for (int i = 0; i < 100; i++) {
					// Creates a pool of one hundred text markers with ids 400 to 499; none of the
					// fixed ids above falls in this range, which keeps the pool's lookups from
					// hitting another view.
					TextBoxMarker markerTending = new TextBoxMarker(mContext);
					markerTending.setLayoutParams(getParamsRelative(102,
							10, 0, 0));
					markerTending.setId(i + 400);
					markerTending.setVisibility(View.GONE);
					markerTending.setTextSize(7);
					markerTending.setGravity(Gravity.CENTER);
					addView(markerTending);
				}
		
		
				// Id 1612 is a plain ImageView with no drawable assigned here. Because it is added
				// last, it draws above every earlier child that overlaps its 90 by 90 area at
				// (313, 214).
				imageTable=new ImageView(mContext);
				imageTable.setLayoutParams(getParamsEqualRelative(90, 90, 313, 214));
				imageTable.setId(1612);
				imageTable.setVisibility(View.VISIBLE);
				addView(imageTable);
		
		}
	

	
	
	
	
}
