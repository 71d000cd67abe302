/*
 * Builds the whole game table in code as one relative layout: a skinned background, bet spots,
 * action buttons, chips, card slots and text markers. Each child gets a fixed numeric id and none
 * is kept in a field, so after setup the ids are the only way to reach a child. The host
 * GameScreen is the shared click listener for most interactive children and tells them apart by
 * id. A table number saved under "tableno" in the "pref" preferences picks skin images by its
 * remainder modulo 2. Children are added in one pass when initViews runs, and that order is also
 * their stacking order.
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
 * A layout whose children are all created by initViews rather than inflated; its only state is the
 * host screen, the preferences and the skin lookup arrays below.
 */
public class TabletypeOne extends AbstractRelativeLayout {

	/**
	 * Host screen cast from the constructor's context. Each setOnClickListener(mContext) call
	 * below compiles only because GameScreen is a View.OnClickListener, so one onClick method
	 * receives clicks from every wired child.
	 */
	private GameScreen mContext;
	private SharedPreferences prefs;
	/**
	 * Asset file names for the background, read by Picasso from the assets images folder. The
	 * index is tableno % 2: tableno 3 gives 1 and so table2_bg.png, while tableno 2 gives 0 and
	 * table1_bg.png.
	 */
	String[] tablenames = { "table1_bg.png", "table2_bg.png" };

	/**
	 * Each int[] here holds one drawable per skin, and every lookup below indexes it with tableno
	 * % 2. For a non-negative table number only entries 0 and 1 are read, and the default of 1
	 * selects entry 1. In this array the first two entries are the same, so the deal button looks
	 * the same for either remainder.
	 */
	int[] dealnames = { R.drawable.table1_deal_button,
			R.drawable.table1_deal_button, R.drawable.table3_deal_button,
			R.drawable.table4_deal_button };

	int[] foldnames = { R.drawable.table1_fold_button,
			R.drawable.table1_fold_button, R.drawable.table3_fold_button,
			R.drawable.table4_fold_button };
	int[] rebetnames = { R.drawable.table1_rebet_button,
			R.drawable.table1_rebet_button, R.drawable.table3_rebet_button,
			R.drawable.table4_rebet_button };
	int[] undonames = { R.drawable.table1_undo_button,
			R.drawable.table1_undo_button, R.drawable.table3_undo_button,
			R.drawable.table4_undo_button };
	int[] clearnames = { R.drawable.table1_clear_button,
			R.drawable.table1_clear_button, R.drawable.table3_clear_button,
			R.drawable.table4_clear_button };
	/**
	 * The three street spot arrays, the ante array, the bonus array and tablenames are the only
	 * tables whose first two entries differ. So they are the only images here that change with
	 * tableno % 2. Every other array repeats one drawable in slots 0 and 1.
	 */
	int[] firststreetnames = { R.drawable.table1_bet_3,
			R.drawable.table2_bet_3, R.drawable.table3_bet_3,
			R.drawable.table4_bet_3 };
	int[] secondstreetnames = { R.drawable.table1_bet_4,
			R.drawable.table2_bet_4, R.drawable.table3_bet_4,
			R.drawable.table4_bet_4 };
	int[] thirdstreetnames = { R.drawable.table1_bet_5,
			R.drawable.table2_bet_5, R.drawable.table3_bet_5,
			R.drawable.table4_bet_5 };
	int[] antenames = { R.drawable.table1_bet_ante,
			R.drawable.table2_bet_ante, R.drawable.table3_bet_ante,
			R.drawable.table4_bet_ante };
	int[] raise1names = { R.drawable.table1_bet1_button,
			R.drawable.table1_bet1_button, R.drawable.table3_bet1_button,
			R.drawable.table4_bet1_button };
	int[] raise2names = { R.drawable.table1_bet2_button,
			R.drawable.table1_bet2_button, R.drawable.table3_bet2_button,
			R.drawable.table4_bet2_button };
	int[] raise3names = { R.drawable.table1_bet3_button,
			R.drawable.table1_bet3_button, R.drawable.table3_bet3_button,
			R.drawable.table4_bet3_button };

	/**
	 * All four slots hold the same drawable, so the balance background is the same whatever the
	 * table number.
	 */
	int[] balancenames = { R.drawable.table1_balance_bg,
			R.drawable.table1_balance_bg, R.drawable.table1_balance_bg,
			R.drawable.table1_balance_bg };
	int[] bonus3names = { R.drawable.table1_bet_bonus,
			R.drawable.table2_bet_bonus, R.drawable.table3_bet_bonus,
			R.drawable.table4_bet_bonus };
	int[] tableplus = { R.drawable.table1_buy_store,
			R.drawable.table1_buy_store, R.drawable.table3_buy_store,
			R.drawable.table4_buy_store };
	int[] tablepayouts = { R.drawable.table1_payouts,
			R.drawable.table1_payouts, R.drawable.table3_payouts,
			R.drawable.table4_payouts };

	int[] bonuspayouts = { R.drawable.table1_bonus_payouts,
			R.drawable.table1_bonus_payouts, R.drawable.table3_bonus_payouts,
			R.drawable.table4_bonus_payout };

	/**
	 * Like balancenames, every slot holds the same bottom bar, so the bar is never switched by
	 * skin.
	 */
	int[] tablebottombar = { R.drawable.table1_bottom_bar,
			R.drawable.table1_bottom_bar, R.drawable.table1_bottom_bar,
			R.drawable.table1_bottom_bar };

	int[] tablehistory = { R.drawable.table1_history_button,
			R.drawable.table1_history_button, R.drawable.table3_history_button,
			R.drawable.table3_history_button };

	int[] tablesettings = { R.drawable.table1_settings,
			R.drawable.table1_settings, R.drawable.table3_settings_button,
			R.drawable.table3_settings_button };

	/**
	 * The context must be a GameScreen, or the cast throws ClassCastException. Only references are
	 * stored here, and no child view exists until initViews runs.
	 */
	public TabletypeOne(Context context) {
		super(context);
		mContext = (GameScreen) context;
		// The "tableno" key read from this file picks the skin for every themed image on the table.
		prefs = mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);

	}

	/**
	 * The parent's setup runs first, and then every child is created. Each call adds another full
	 * set of children with the same ids, because nothing here removes the earlier ones.
	 */
	@Override
	public void initViews() {
		super.initViews();
		initBottomBar();
	}

	/**
	 * Creates every child in a fixed order. A RelativeLayout draws children in the order they are
	 * added and sends touches to the topmost one first, so the background added first lies under
	 * everything and the ante outline added last lies on top. Every id given in this method is
	 * distinct.
	 */
	private void initBottomBar() {

		ImageView tablebg = new ImageView(mContext);
		// Positions in this method share the frame of this 1218 by 563 background at 0, 0. For
		// example, the bottom bar further down starts at 453 and is 110 high, so it ends at 563,
		// the background's bottom edge.
		tablebg.setLayoutParams(getParamsRelative(1218, 563, 0, 0));
		tablebg.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(tablebg);
		// Picasso loads the file asynchronously, so the background can appear after this method
		// has returned, and noFade shows it at once with no fade-in. FIT_XY, set above, stretches
		// the image to the full frame without keeping its aspect ratio.
		Picasso.get()
				.load("file:///android_asset/images/"
						+ tablenames[(prefs.getInt("tableno", 1)) % 2])
				.noFade().into(tablebg);

		ImageView back = new ImageView(mContext);
		back.setBackgroundResource(R.drawable.icon_back);
		back.setLayoutParams(getParamsRelative(60, 60, 10, 10));
		back.setOnClickListener(mContext);
		// Because every button shares one listener, this id is what lets onClick tell the back
		// button from the rest.
		back.setId(2017);
		addView(back);

		// The chip stack uses a fixed drawable instead of a skin array, so it does not vary with
		// the table number.
		TintableImageView chipstackbg = new TintableImageView(mContext);
		chipstackbg.setBackgroundResource(R.drawable.table1_chips_stack);
		chipstackbg.setLayoutParams(getParamsRelative(225, 63, 495, 0));
		chipstackbg.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(chipstackbg);

		TintableImageView bonuspaytable = new TintableImageView(mContext);
		bonuspaytable
				.setBackgroundResource(bonuspayouts[(prefs.getInt("tableno", 1)) % 2]);
		bonuspaytable.setLayoutParams(getParamsRelative(210, 121, 90, 35));
		bonuspaytable.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(bonuspaytable);

		TintableImageView paytable = new TintableImageView(mContext);
		paytable.setBackgroundResource(tablepayouts[(prefs.getInt("tableno", 1)) % 2]);
		paytable.setLayoutParams(getParamsRelative(218, 191, 910, 35));
		paytable.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(paytable);

		TintableImageView bottombar = new TintableImageView(mContext);
		bottombar.setBackgroundResource(tablebottombar[(prefs.getInt("tableno", 1)) % 2]);
		bottombar.setLayoutParams(getParamsRelative(1218, 110, 0, 453));
		bottombar.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(bottombar);

		TintableImageView dealBtn = new TintableImageView(mContext);
		dealBtn.setBackgroundResource(dealnames[(prefs.getInt("tableno", 1)) % 2]);
		// Deal and rebet (below) use the same 100 by 120 spot at 900, 445, and undo, clear and
		// fold all use the one at 80, 445. When more than one of a group is visible, the one added
		// later covers the others and is the first to get the touch.
		dealBtn.setLayoutParams(getParamsEqualRelative(100, 120, 900, 445));
		dealBtn.setClickable(true);
		dealBtn.setColorFilter(getColorStateList());
		dealBtn.setOnClickListener(mContext);
		dealBtn.setId(12);
		addView(dealBtn);

		TintableImageView undoBtn = new TintableImageView(mContext);
		undoBtn.setBackgroundResource(undonames[(prefs.getInt("tableno", 1)) % 2]);
		undoBtn.setLayoutParams(getParamsEqualRelative(100, 120, 80, 445));
		undoBtn.setClickable(true);
		undoBtn.setColorFilter(getColorStateList());
		undoBtn.setOnClickListener(mContext);
		undoBtn.setId(14);
		addView(undoBtn);

		TintableImageView undoall = new TintableImageView(mContext);
		undoall.setBackgroundResource(clearnames[(prefs.getInt("tableno", 1)) % 2]);
		undoall.setLayoutParams(getParamsEqualRelative(100, 120, 80, 445));
		undoall.setClickable(true);
		undoall.setColorFilter(getColorStateList());
		undoall.setOnClickListener(mContext);
		// The clear button keeps its own id, 2014, apart from undo's 14, so the shared listener
		// can tell them apart even though they occupy the same spot.
		undoall.setId(2014);
		addView(undoall);

		TintableImageView foldBtn = new TintableImageView(mContext);
		foldBtn.setBackgroundResource(foldnames[(prefs.getInt("tableno", 1)) % 2]);
		foldBtn.setLayoutParams(getParamsEqualRelative(100, 120, 80, 445));
		foldBtn.setClickable(true);
		foldBtn.setColorFilter(getColorStateList());
		foldBtn.setOnClickListener(mContext);
		foldBtn.setId(1);
		addView(foldBtn);

		TintableImageView rebetBtn = new TintableImageView(mContext);
		rebetBtn
				.setBackgroundResource(rebetnames[(prefs.getInt("tableno", 1)) % 2]);
		rebetBtn.setLayoutParams(getParamsEqualRelative(100, 120, 900, 445));
		rebetBtn.setClickable(true);
		rebetBtn.setColorFilter(getColorStateList());
		rebetBtn.setOnClickListener(mContext);
		rebetBtn.setId(1602);
		addView(rebetBtn);

		// The three raise buttons step 140 apart, at x 780, 920 and 1060, and have ids 1010 to
		// 1012. Raise2's span of 920 to 1020 covers 80 pixels of the deal spot's 900 to 1000, and
		// raise2 is added later, so it sits above deal.
		TintableImageView raise1 = new TintableImageView(mContext);
		raise1
				.setBackgroundResource(raise1names[(prefs.getInt("tableno", 1)) % 2]);
		raise1.setLayoutParams(getParamsEqualRelative(100, 120, 780, 445));
		raise1.setClickable(true);
		raise1.setColorFilter(getColorStateList());
		raise1.setOnClickListener(mContext);
		raise1.setId(1010);
		addView(raise1);

		TintableImageView raise2 = new TintableImageView(mContext);
		raise2
				.setBackgroundResource(raise2names[(prefs.getInt("tableno", 1)) % 2]);
		raise2.setLayoutParams(getParamsEqualRelative(100, 120, 920, 445));
		raise2.setClickable(true);
		raise2.setOnClickListener(mContext);
		raise2.setColorFilter(getColorStateList());
		raise2.setId(1011);
		addView(raise2);

		TintableImageView raise3 = new TintableImageView(mContext);
		raise3
				.setBackgroundResource(raise3names[(prefs.getInt("tableno", 1)) % 2]);
		raise3.setLayoutParams(getParamsEqualRelative(100, 120, 1060, 445));
		raise3.setClickable(true);
		raise3.setColorFilter(getColorStateList());
		raise3.setOnClickListener(mContext);
		raise3.setId(1012);
		addView(raise3);

		// The bet spots are plain RelativeLayouts that carry a skin background and the shared
		// click listener. The ante spot is 712, the streets are 1001 to 1003 and the bonus spot is
		// 1603.
		RelativeLayout anteView = new RelativeLayout(mContext);

		anteView.setLayoutParams(getParamsEqualRelative(90, 90, 650, 315));
		anteView.setOnClickListener(mContext);
		anteView.setBackgroundResource(antenames[(prefs.getInt("tableno", 1)) % 2]);
		anteView.setId(712);

		addView(anteView);

		RelativeLayout firstView = new RelativeLayout(mContext);

		// The street spots stand 165 apart, at x 400, 565 and 730. The dealer cards, chip grids
		// and markers for the streets further down follow the same 165 step.
		firstView.setLayoutParams(getParamsEqualRelative(90, 90, 400, 170));
		firstView.setOnClickListener(mContext);
		firstView
				.setBackgroundResource(firststreetnames[(prefs.getInt("tableno", 1)) % 2]);
		firstView.setId(1001);

		addView(firstView);

		RelativeLayout secondView = new RelativeLayout(mContext);
		secondView.setLayoutParams(getParamsEqualRelative(90, 90, 565, 170));
		secondView.setOnClickListener(mContext);
		secondView
				.setBackgroundResource(secondstreetnames[(prefs.getInt("tableno", 1)) % 2]);
		secondView.setId(1002);
		addView(secondView);

		RelativeLayout thirdView = new RelativeLayout(mContext);
		thirdView.setLayoutParams(getParamsEqualRelative(90, 90, 730, 170));
		thirdView.setOnClickListener(mContext);
		thirdView
				.setBackgroundResource(thirdstreetnames[(prefs.getInt("tableno", 1)) % 2]);
		thirdView.setId(1003);
		addView(thirdView);

		RelativeLayout anteBonusView = new RelativeLayout(mContext);
		anteBonusView.setLayoutParams(getParamsEqualRelative(90, 90, 470, 315));
		anteBonusView.setOnClickListener(mContext);
		anteBonusView.setBackgroundResource(bonus3names[(prefs.getInt("tableno", 1)) % 2]);
		anteBonusView.setId(1603);
		addView(anteBonusView);

		// The four chips are spaced 120 apart, from x 290 to 650. Their ids run 9, 8, 7, 6, the
		// reverse of their chip_1 to chip_4 images, so a higher image number has a lower id.
		TextBoxMarker chip1 = new TextBoxMarker(mContext);
		chip1.setBackgroundResource(R.drawable.chip_1);
		chip1.setLayoutParams(getParamsEqualRelative(90, 92, 290, 450));
		chip1.setClickable(true);
		chip1.setTextSize(9);
		chip1.setTextColor(Color.WHITE);
		chip1.setGravity(Gravity.CENTER);
		chip1.setId(9);
		addView(chip1);

		TextBoxMarker chip2 = new TextBoxMarker(mContext);
		chip2.setBackgroundResource(R.drawable.chip_2);
		chip2.setLayoutParams(getParamsEqualRelative(90, 92, 410, 450));
		chip2.setClickable(true);
		chip2.setTextColor(Color.WHITE);
		chip2.setGravity(Gravity.CENTER);
		chip2.setId(8);
		addView(chip2);

		TextBoxMarker chip3 = new TextBoxMarker(mContext);
		chip3.setBackgroundResource(R.drawable.chip_3);
		chip3.setLayoutParams(getParamsEqualRelative(90, 92, 530, 450));
		chip3.setClickable(true);
		chip3.setTextColor(Color.WHITE);
		chip3.setGravity(Gravity.CENTER);
		chip3.setId(7);
		addView(chip3);

		TextBoxMarker chip4 = new TextBoxMarker(mContext);
		chip4.setBackgroundResource(R.drawable.chip_4);
		chip4.setLayoutParams(getParamsEqualRelative(90, 92, 650, 450));
		chip4.setClickable(true);
		chip4.setTextColor(Color.WHITE);
		chip4.setGravity(Gravity.CENTER);
		chip4.setId(6);
		addView(chip4);

		TextBoxMarker prevbalmarker = new TextBoxMarker(mContext);
		// Four 164-wide text boxes start 120 apart at y 525, so each one overlaps the next by 44
		// pixels. Their ids run 2001 to 2004 from left to right.
		prevbalmarker.setLayoutParams(getParamsEqualRelative(164, 30, 245, 525));
		prevbalmarker.setClickable(true);
		prevbalmarker.setTextSize(13);
		prevbalmarker.setTextColor(Color.WHITE);
		prevbalmarker.setGravity(Gravity.CENTER);
		prevbalmarker.setId(2001);
		addView(prevbalmarker);
		
		TextBoxMarker maxraisemarker = new TextBoxMarker(mContext);
		maxraisemarker.setLayoutParams(getParamsEqualRelative(164, 30, 365, 525));
		maxraisemarker.setClickable(true);
		maxraisemarker.setTextSize(13);
		maxraisemarker.setTextColor(Color.WHITE);
		maxraisemarker.setGravity(Gravity.CENTER);
		maxraisemarker.setId(2002);
		addView(maxraisemarker);
		
		TextBoxMarker totalbetnmarker = new TextBoxMarker(mContext);
		totalbetnmarker.setLayoutParams(getParamsEqualRelative(164, 30, 485, 525));
		totalbetnmarker.setClickable(true);
		totalbetnmarker.setTextSize(13);
		totalbetnmarker.setTextColor(Color.WHITE);
		totalbetnmarker.setGravity(Gravity.CENTER);
		totalbetnmarker.setId(2003);
		addView(totalbetnmarker);
		
		TextBoxMarker dragarea = new TextBoxMarker(mContext);
		dragarea.setLayoutParams(getParamsEqualRelative(164, 30, 605, 525));
		dragarea.setClickable(true);
		dragarea.setTextSize(13);
		dragarea.setTextColor(Color.WHITE);
		dragarea.setGravity(Gravity.CENTER);
		dragarea.setId(2004);
		addView(dragarea);
		
		// The info view starts with no image or background and is clickable with no listener set
		// here, so it shows nothing until content is set on it through id 800.
		TintableImageView info = new TintableImageView(mContext);
		info.setLayoutParams(getParamsRelative(30, 30, 440, 2));

		info.setClickable(true);
		info.setId(800);
		addView(info);

		TintableImageView playerCard1 = new TintableImageView(mContext);
		// The card slots start empty. The player slots, 500 and 501, are 140 apart, and the dealer
		// slots, 601 to 603, sit at 405, 570 and 735, each 5 pixels right of its street spot.
		playerCard1.setLayoutParams(getParamsRelative(93, 130, 890, 290));

		playerCard1.setId(500);
		addView(playerCard1);

		TintableImageView playerCard2 = new TintableImageView(mContext);
		playerCard2.setLayoutParams(getParamsRelative(93, 130, 1030, 290));
		
		playerCard2.setId(501);
		addView(playerCard2);

		TintableImageView dealerCard1 = new TintableImageView(mContext);
		dealerCard1.setLayoutParams(getParamsRelative(93, 130, 405, 20));
	
		dealerCard1.setId(601);
		addView(dealerCard1);

		TintableImageView dealerCard2 = new TintableImageView(mContext);
		dealerCard2.setLayoutParams(getParamsRelative(93, 130, 570, 20));
		dealerCard2.setId(602);
		addView(dealerCard2);

		TintableImageView dealerCard3 = new TintableImageView(mContext);
		dealerCard3.setLayoutParams(getParamsRelative(93, 130, 735, 20));		
		dealerCard3.setId(603);
		addView(dealerCard3);

		TintableImageView dealerBtn = new TintableImageView(mContext);
		dealerBtn.setLayoutParams(getParamsRelative(10, 10, 500, 5));

		dealerBtn.setClickable(true);
		dealerBtn.setScaleType(ImageView.ScaleType.FIT_XY);
		dealerBtn.setOnClickListener(mContext);
		dealerBtn.setId(100);
		addView(dealerBtn);

		TextBoxMarker dealerbals1 = new TextBoxMarker(mContext);
		// Each bet spot gets a 2 by 2 grid of 30 by 30 chip markers set in from the spot's corner.
		// For the ante spot at 650, 315 the columns are 665 and 705 and the rows are 330 and 365,
		// so 705 + 30 = 735 stays inside 650 + 90 = 740.
		dealerbals1.setLayoutParams(getParamsEqualRelative(30, 30, 665, 330));
		dealerbals1.setBackgroundResource(R.drawable.chip_1);
		dealerbals1.setTextSize(7);
		dealerbals1.setTextColor(Color.LTGRAY);
		dealerbals1.setGravity(Gravity.CENTER);

		dealerbals1.setId(701);
		addView(dealerbals1);

		TextBoxMarker dealerbals2 = new TextBoxMarker(mContext);
		dealerbals2.setLayoutParams(getParamsEqualRelative(30, 30, 665, 365));

		dealerbals2.setTextSize(7);
		dealerbals2.setTextColor(Color.LTGRAY);
		dealerbals2.setGravity(Gravity.CENTER);
		dealerbals2.setClickable(true);
		dealerbals2.setBackgroundResource(R.drawable.chip_2);
		dealerbals2.setId(702);
		addView(dealerbals2);

		TextBoxMarker dealerbals3 = new TextBoxMarker(mContext);
		dealerbals3.setLayoutParams(getParamsEqualRelative(30, 30, 705, 330));
		dealerbals3.setBackgroundResource(R.drawable.chip_3);
		dealerbals3.setTextSize(7);
		dealerbals3.setTextColor(Color.LTGRAY);
		dealerbals3.setGravity(Gravity.CENTER);
		dealerbals3.setId(703);
		addView(dealerbals3);

		TextBoxMarker dealerbals4 = new TextBoxMarker(mContext);
		dealerbals4.setLayoutParams(getParamsEqualRelative(30, 30, 705, 365));
		dealerbals4.setTextSize(7);
		dealerbals4.setTextColor(Color.LTGRAY);
		dealerbals4.setGravity(Gravity.CENTER);

		dealerbals4.setBackgroundResource(R.drawable.chip_4);
		// The fourth ante marker takes id 700, just below 701 to 703. The ante group is therefore
		// 700 to 703, and 704 starts the first street group.
		dealerbals4.setId(700);
		addView(dealerbals4);

		// first street dealer balls
		TextBoxMarker first_dealerbal1 = new TextBoxMarker(mContext);
		// This is the same grid on the first street spot: 400 + 15 gives column 415 and the second
		// column is 455, with rows 185 and 220. The ids continue from 704 to 707.
		first_dealerbal1.setLayoutParams(getParamsEqualRelative(30, 30, 415, 185));

		first_dealerbal1.setGravity(Gravity.CENTER);
		first_dealerbal1.setTextSize(7);
		first_dealerbal1.setTextColor(Color.LTGRAY);
		first_dealerbal1.setBackgroundResource(R.drawable.chip_1);
		first_dealerbal1.setId(704);
		addView(first_dealerbal1);

		TextBoxMarker first_dealerbal2 = new TextBoxMarker(mContext);
		first_dealerbal2.setLayoutParams(getParamsEqualRelative(30, 30, 415, 220));

		first_dealerbal2.setGravity(Gravity.CENTER);
		first_dealerbal2.setTextSize(7);
		first_dealerbal2.setTextColor(Color.LTGRAY);
		first_dealerbal2.setBackgroundResource(R.drawable.chip_2);
		first_dealerbal2.setId(705);
		addView(first_dealerbal2);

		TextBoxMarker first_dealerbal3 = new TextBoxMarker(mContext);
		first_dealerbal3.setLayoutParams(getParamsEqualRelative(30, 30, 455, 185));

		first_dealerbal3.setBackgroundResource(R.drawable.chip_3);
		first_dealerbal3.setTextSize(7);
		first_dealerbal3.setTextColor(Color.LTGRAY);
		first_dealerbal3.setGravity(Gravity.CENTER);
		first_dealerbal3.setId(706);
		addView(first_dealerbal3);

		TextBoxMarker first_dealerbal4 = new TextBoxMarker(mContext);
		first_dealerbal4.setLayoutParams(getParamsEqualRelative(30, 30, 455, 220));
		first_dealerbal4.setClickable(true);
		first_dealerbal4.setTextSize(7);
		first_dealerbal4.setTextColor(Color.LTGRAY);
		first_dealerbal4.setBackgroundResource(R.drawable.chip_4);
		first_dealerbal4.setGravity(Gravity.CENTER);
		first_dealerbal4.setId(707);
		addView(first_dealerbal4);

		// second street dealer balls
		TextBoxMarker second_dealerbal1 = new TextBoxMarker(mContext);
		// The second street grid is the first one moved 165 to the right (415 + 165 = 580). Its
		// ids jump to the 1101 to 1104 block.
		second_dealerbal1.setLayoutParams(getParamsEqualRelative(30, 30, 580, 185));

		second_dealerbal1.setGravity(Gravity.CENTER);
		second_dealerbal1.setTextSize(7);
		second_dealerbal1.setTextColor(Color.LTGRAY);
		second_dealerbal1.setBackgroundResource(R.drawable.chip_1);
		second_dealerbal1.setId(1101);
		addView(second_dealerbal1);

		TextBoxMarker second_dealerbal2 = new TextBoxMarker(mContext);
		second_dealerbal2.setLayoutParams(getParamsEqualRelative(30, 30, 580, 220));

		second_dealerbal2.setGravity(Gravity.CENTER);
		second_dealerbal2.setTextSize(7);
		second_dealerbal2.setTextColor(Color.LTGRAY);
		second_dealerbal2.setBackgroundResource(R.drawable.chip_2);
		second_dealerbal2.setId(1102);
		addView(second_dealerbal2);

		TextBoxMarker second_dealerbal3 = new TextBoxMarker(mContext);
		second_dealerbal3.setLayoutParams(getParamsEqualRelative(30, 30, 620, 185));

		second_dealerbal3.setBackgroundResource(R.drawable.chip_3);
		second_dealerbal3.setTextSize(7);
		second_dealerbal3.setTextColor(Color.LTGRAY);
		second_dealerbal3.setGravity(Gravity.CENTER);
		second_dealerbal3.setId(1103);
		addView(second_dealerbal3);

		TextBoxMarker second_dealerbal4 = new TextBoxMarker(mContext);
		second_dealerbal4.setLayoutParams(getParamsEqualRelative(30, 30, 620, 220));
		second_dealerbal4.setClickable(true);
		second_dealerbal4.setTextSize(7);
		second_dealerbal4.setTextColor(Color.LTGRAY);
		second_dealerbal4.setBackgroundResource(R.drawable.chip_4);
		second_dealerbal4.setGravity(Gravity.CENTER);
		second_dealerbal4.setId(1104);
		addView(second_dealerbal4);

		// third street dealer balls
		TextBoxMarker third_dealerbal1 = new TextBoxMarker(mContext);
		// The third street grid is moved another 165 (580 + 165 = 745), with ids 1105 to 1108.
		third_dealerbal1.setLayoutParams(getParamsEqualRelative(30, 30, 745, 185));

		third_dealerbal1.setGravity(Gravity.CENTER);
		third_dealerbal1.setTextSize(7);
		third_dealerbal1.setTextColor(Color.LTGRAY);
		third_dealerbal1.setBackgroundResource(R.drawable.chip_1);
		third_dealerbal1.setId(1105);
		addView(third_dealerbal1);

		TextBoxMarker third_dealerbal2 = new TextBoxMarker(mContext);
		third_dealerbal2.setLayoutParams(getParamsEqualRelative(30, 30, 745, 220));

		third_dealerbal2.setGravity(Gravity.CENTER);

		third_dealerbal2.setTextSize(7);
		third_dealerbal2.setTextColor(Color.LTGRAY);
		third_dealerbal2.setBackgroundResource(R.drawable.chip_2);
		third_dealerbal2.setId(1106);
		addView(third_dealerbal2);

		TextBoxMarker third_dealerbal3 = new TextBoxMarker(mContext);
		third_dealerbal3.setLayoutParams(getParamsEqualRelative(30, 30, 785, 185));

		third_dealerbal3.setBackgroundResource(R.drawable.chip_3);
		third_dealerbal3.setTextSize(7);
		third_dealerbal3.setTextColor(Color.LTGRAY);
		third_dealerbal3.setGravity(Gravity.CENTER);
		third_dealerbal3.setId(1107);
		addView(third_dealerbal3);

		TextBoxMarker third_dealerbal4 = new TextBoxMarker(mContext);
		third_dealerbal4.setLayoutParams(getParamsEqualRelative(30, 30, 785, 220));
		third_dealerbal4.setClickable(true);
		third_dealerbal4.setTextSize(7);
		third_dealerbal4.setTextColor(Color.LTGRAY);
		third_dealerbal4.setBackgroundResource(R.drawable.chip_4);
		third_dealerbal4.setGravity(Gravity.CENTER);
		third_dealerbal4.setId(1108);
		addView(third_dealerbal4);

		// ante dealer balls
		TextBoxMarker ante_dealerbal1 = new TextBoxMarker(mContext);
		// The bonus spot's grid is set in 20 rather than 15: 470 + 20 gives 490, and the second
		// column is 525. The rows are 330 and 365, the same as the ante grid.
		ante_dealerbal1.setLayoutParams(getParamsEqualRelative(30, 30, 490, 330));
		ante_dealerbal1.setGravity(Gravity.CENTER);
		ante_dealerbal1.setTextSize(7);
		ante_dealerbal1.setTextColor(Color.LTGRAY);
		ante_dealerbal1.setBackgroundResource(R.drawable.chip_1);
		ante_dealerbal1.setId(1606);
		addView(ante_dealerbal1);

		// The variable is reused for the next marker, but the one built before stays in the layout
		// because addView keeps its own reference. Ids 1606 to 1609 are what tell the four apart.
		ante_dealerbal1 = new TextBoxMarker(mContext);
		ante_dealerbal1.setLayoutParams(getParamsEqualRelative(30, 30, 490, 365));
		ante_dealerbal1.setGravity(Gravity.CENTER);
		ante_dealerbal1.setTextSize(7);
		ante_dealerbal1.setTextColor(Color.LTGRAY);
		ante_dealerbal1.setBackgroundResource(R.drawable.chip_2);
		ante_dealerbal1.setId(1607);
		addView(ante_dealerbal1);

		ante_dealerbal1 = new TextBoxMarker(mContext);
		ante_dealerbal1.setLayoutParams(getParamsEqualRelative(30, 30, 525, 330));
		ante_dealerbal1.setGravity(Gravity.CENTER);
		ante_dealerbal1.setTextSize(7);
		ante_dealerbal1.setTextColor(Color.LTGRAY);
		ante_dealerbal1.setBackgroundResource(R.drawable.chip_3);
		ante_dealerbal1.setId(1608);
		addView(ante_dealerbal1);

		ante_dealerbal1 = new TextBoxMarker(mContext);
		ante_dealerbal1.setLayoutParams(getParamsEqualRelative(30, 30, 525, 365));
		ante_dealerbal1.setClickable(true);
		ante_dealerbal1.setGravity(Gravity.CENTER);
		ante_dealerbal1.setTextSize(7);
		ante_dealerbal1.setTextColor(Color.LTGRAY);
		ante_dealerbal1.setBackgroundResource(R.drawable.chip_4);
		ante_dealerbal1.setId(1609);
		addView(ante_dealerbal1);


		TextBoxMarkerRegular player_bet_marker = new TextBoxMarkerRegular(mContext);
		player_bet_marker.setLayoutParams(getParamsRelative(150, 30, 625, 400));
		// A resource id of 0 removes any background, so only the text of this marker is drawn.
		player_bet_marker.setBackgroundResource(0);
		player_bet_marker.setTextSize(15);
		player_bet_marker.setTextColor(Color.WHITE);
		player_bet_marker.setGravity(Gravity.CENTER);
		player_bet_marker.setId(803);
		addView(player_bet_marker);

		TextBoxMarker player_card_marker = new TextBoxMarker(mContext);
		player_card_marker.setLayoutParams(getParamsRelative(150, 30, 620, 290));
		player_card_marker.setBackgroundResource(0);
		player_card_marker.setTextSize(15);
		player_card_marker.setTextColor(Color.WHITE);
		player_card_marker.setGravity(Gravity.CENTER);
		player_card_marker.setId(1200);
		addView(player_card_marker);

		// street1 dealer bets marker
		TextBoxMarkerRegular street1_dealer_bet_marker = new TextBoxMarkerRegular(mContext);
		// The street bet markers sit at y 255 and x 375, 540 and 705, stepping 165 like the spots.
		// Their ids are 1151 to 1153, and the matching card markers at y 145 use 1300, 1400 and
		// 1500.
		street1_dealer_bet_marker.setLayoutParams(getParamsRelative(150, 30, 375, 255));
		street1_dealer_bet_marker.setBackgroundResource(0);
		street1_dealer_bet_marker.setTextSize(15);
		street1_dealer_bet_marker.setTextColor(Color.WHITE);
		street1_dealer_bet_marker.setGravity(Gravity.CENTER);
		street1_dealer_bet_marker.setId(1151);
		addView(street1_dealer_bet_marker);

		// street1 dealer card marker
		TextBoxMarker street1_dealer_card_marker = new TextBoxMarker(mContext);
		street1_dealer_card_marker.setLayoutParams(getParamsRelative(150, 30, 370, 145));
		street1_dealer_card_marker.setBackgroundResource(0);
		street1_dealer_card_marker.setTextSize(15);
		street1_dealer_card_marker.setTextColor(Color.WHITE);
		street1_dealer_card_marker.setGravity(Gravity.CENTER);
		street1_dealer_card_marker.setId(1300);
		addView(street1_dealer_card_marker);

		// street2 dealer bets marker

		TextBoxMarkerRegular street2_bet_dealer_cards = new TextBoxMarkerRegular(mContext);
		street2_bet_dealer_cards.setLayoutParams(getParamsRelative(150, 30, 540, 255));
		street2_bet_dealer_cards.setBackgroundResource(0);
		street2_bet_dealer_cards.setTextSize(15);
		street2_bet_dealer_cards.setTextColor(Color.WHITE);
		street2_bet_dealer_cards.setGravity(Gravity.CENTER);
		street2_bet_dealer_cards.setId(1152);
		addView(street2_bet_dealer_cards);

		// street 2 dealer cards
		TextBoxMarker street2_dealer_card_marker = new TextBoxMarker(mContext);
		street2_dealer_card_marker.setLayoutParams(getParamsRelative(150, 30, 535, 145));
		street2_dealer_card_marker.setBackgroundResource(0);
		street2_dealer_card_marker.setTextSize(15);
		street2_dealer_card_marker.setTextColor(Color.WHITE);
		street2_dealer_card_marker.setGravity(Gravity.CENTER);
		street2_dealer_card_marker.setId(1400);
		addView(street2_dealer_card_marker);

		// street3 dealer bets marker

		TextBoxMarkerRegular street3_bet_dealer_cards = new TextBoxMarkerRegular(mContext);
		street3_bet_dealer_cards.setLayoutParams(getParamsRelative(150, 30, 705, 255));
		street3_bet_dealer_cards.setBackgroundResource(0);
		street3_bet_dealer_cards.setTextSize(15);
		street3_bet_dealer_cards.setTextColor(Color.WHITE);
		street3_bet_dealer_cards.setGravity(Gravity.CENTER);
		street3_bet_dealer_cards.setId(1153);
		addView(street3_bet_dealer_cards);

		// street3 dealer cards
		TextBoxMarker street3_dealer_card_marker = new TextBoxMarker(mContext);
		street3_dealer_card_marker.setLayoutParams(getParamsRelative(150, 30, 700, 145));
		street3_dealer_card_marker.setBackgroundResource(0);
		street3_dealer_card_marker.setTextSize(15);
		street3_dealer_card_marker.setTextColor(Color.WHITE);
		street3_dealer_card_marker.setGravity(Gravity.CENTER);
		street3_dealer_card_marker.setId(1500);
		addView(street3_dealer_card_marker);

		// ante bonus bets marker

		TextBoxMarkerRegular ante_bonus_bet_marker = new TextBoxMarkerRegular(mContext);
		// The bonus pair mirrors the player pair one spot to the left: the bet marker is at 450,
		// 400 against 625, 400, and the card marker is at 445, 290 against 620, 290.
		ante_bonus_bet_marker.setLayoutParams(getParamsRelative(150, 30, 450, 400));
		ante_bonus_bet_marker.setBackgroundResource(0);
		ante_bonus_bet_marker.setTextSize(15);
		ante_bonus_bet_marker.setTextColor(Color.WHITE);
		ante_bonus_bet_marker.setGravity(Gravity.CENTER);
		ante_bonus_bet_marker.setId(1604);
		addView(ante_bonus_bet_marker);

		// ante bonus cards marker
		TextBoxMarker ante_bonus_card_marker = new TextBoxMarker(mContext);
		ante_bonus_card_marker.setLayoutParams(getParamsRelative(150, 30, 445, 290));
		ante_bonus_card_marker.setBackgroundResource(0);
		ante_bonus_card_marker.setTextSize(15);
		ante_bonus_card_marker.setTextColor(Color.WHITE);
		ante_bonus_card_marker.setGravity(Gravity.CENTER);
		ante_bonus_card_marker.setId(1605);
		addView(ante_bonus_card_marker);

		// side bet marker
		TextBoxMarker side_bet_marker = new TextBoxMarker(mContext);
		side_bet_marker.setLayoutParams(getParamsRelative(180, 60, 280, 330));
		side_bet_marker.setBackgroundResource(0);
		side_bet_marker.setTextSize(16);
		// Color.parseColor reads the hex string at run time and throws IllegalArgumentException if
		// the string is malformed.
		side_bet_marker.setTextColor(Color.parseColor("#e5b238"));
		// The text is right-aligned and centred vertically, so amounts end at the box's right
		// edge, 280 + 180 = 460, close to the bonus spot at 470.
		side_bet_marker.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		side_bet_marker.setId(1611);
		addView(side_bet_marker);

		TextBoxMarker msg_marker = new TextBoxMarker(mContext);
		msg_marker.setLayoutParams(getParamsRelative(300, 50, 850, 208));
		msg_marker.setBackgroundResource(0);
		msg_marker.setTextSize(18);
		msg_marker.setTextColor(Color.parseColor("#e5b238"));
		msg_marker.setGravity(Gravity.CENTER);
		msg_marker.setId(1600);
		addView(msg_marker);

		TextBoxMarker result_marker = new TextBoxMarker(mContext);
		result_marker.setLayoutParams(getParamsRelative(200, 40, 900, 250));
		result_marker.setBackgroundResource(0);
		result_marker.setTextSize(18);
		result_marker.setTextColor(Color.parseColor("#e5b238"));
		result_marker.setGravity(Gravity.CENTER);
		// This later call replaces the background cleared by setBackgroundResource(0) above, so
		// the result marker does show result_bg.
		result_marker.setBackgroundResource(R.drawable.result_bg);
		result_marker.setId(2012);
		addView(result_marker);
		
		TextBoxMarker balmarker = new TextBoxMarker(mContext);
		balmarker.setLayoutParams(getParamsRelative(200, 45, 60, 390));
		balmarker.setId(11);
		balmarker.setText("");
		balmarker.setTextSize(10);
		balmarker.setGravity(Gravity.CENTER);
		balmarker.setTextColor(Color.parseColor("#e5b238"));
		// Twenty pixels of right padding shrink the area the text is centred in. Centred text
		// therefore sits 10 pixels left of the box's middle.
		balmarker.setPadding(0, 0, 20, 0);
		balmarker.setBackgroundResource(balancenames[(prefs.getInt("tableno", 1)) % 2]);
		addView(balmarker);


		TintableImageView plusbtn = new TintableImageView(mContext);
		plusbtn.setLayoutParams(getParamsRelative(98, 86, 220, 377));
		plusbtn.setOnClickListener(mContext);
		plusbtn.setId(1610);
		// The plus button uses setImageResource, not a background, so with the default FIT_CENTER
		// scale its 98 by 86 box keeps the image's aspect ratio.
		plusbtn.setImageResource(tableplus[(prefs.getInt("tableno", 1)) % 2]);
		addView(plusbtn);

		TintableImageView player_bg = new TintableImageView(mContext);
		player_bg.setLayoutParams(getParamsEqualRelative(200, 125, 65, 260));
		player_bg.setBackgroundResource(R.drawable.player_bg);
		addView(player_bg);

		TintableImageView profile_pic = new TintableImageView(mContext);
		profile_pic.setLayoutParams(getParamsRelative(80, 115, 105, 270));
		profile_pic.setClickable(true);
		// INVISIBLE keeps the 80 by 115 space in the layout but draws nothing and takes no touches
		// until the view is made visible again.
		profile_pic.setVisibility(View.INVISIBLE);
		profile_pic.setOnClickListener(mContext);
		profile_pic.setId(101);
		addView(profile_pic);

		TextBoxMarkerRegular bal = new TextBoxMarkerRegular(mContext);
		bal.setLayoutParams(getParamsRelative(110, 30, 145, 265));
		bal.setTextSize(12);
		bal.setClickable(true);
		bal.setTextColor(Color.parseColor("#e5b238"));
		bal.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		bal.setId(2011);
		addView(bal);

		TextBoxMarker uname = new TextBoxMarker(mContext);
		uname.setLayoutParams(getParamsRelative(100, 30, 130, 290));
		uname.setBackgroundResource(R.drawable.table1_level_bg);
		uname.setTextSize(9);
		uname.setTextColor(Color.parseColor("#e5b238"));
		uname.setGravity(Gravity.CENTER);
		uname.setId(811);
		addView(uname);

		// With a null AttributeSet no XML attributes apply, so the library defaults hold except
		// where the setters below change them.
		CircularProgressBar circularProgressBar = new CircularProgressBar(mContext, null);
		circularProgressBar.setLayoutParams(getParamsRelative(66, 66, 60, 265));
		circularProgressBar.setBackgroundResource(R.drawable.level_progress_bg);
		circularProgressBar.setProgressBarColor(Color.parseColor("#69AB21"));
		circularProgressBar.setBackgroundColor(Color.parseColor("#88c7ae85"));
		circularProgressBar.setProgressBarWidth(3f);
		circularProgressBar.setBackgroundProgressBarWidth(4f);

		circularProgressBar.setId(810);
		addView(circularProgressBar);

		TintableImageView avatar = new TintableImageView(mContext);
		// The avatar spans 66 to 118 by 271 to 323, inside the progress bar's 60 to 126 by 265 to
		// 331. It is added after the bar, so it is drawn over the bar's middle.
		avatar.setLayoutParams(getParamsRelative(52, 52, 66, 271));
		avatar.setId(2010);
		addView(avatar);

		TextBoxMarkerRegular latestupdates = new TextBoxMarkerRegular(mContext);
		latestupdates.setLayoutParams(getParamsRelative(200, 30, 80, 328));

		latestupdates.setTextSize(11);
		latestupdates.setClickable(true);
		latestupdates.setTextColor(Color.parseColor("#ffffff"));
		latestupdates.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		latestupdates.setId(2016);
		addView(latestupdates);

		

		TextBoxMarkerRegular latestlobbytables = new TextBoxMarkerRegular(
				mContext);
		// The lobby line sits 22 pixels below the updates line, at 350 against 328, with its id
		// one lower, 2015 against 2016.
		latestlobbytables.setLayoutParams(getParamsRelative(200, 30, 80, 350));

		latestlobbytables.setTextSize(11);
		latestlobbytables.setClickable(true);
		latestlobbytables.setTextColor(Color.parseColor("#ffffff"));
		latestlobbytables.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		latestlobbytables.setId(2015);
		addView(latestlobbytables);

		

		TintableImageView history = new TintableImageView(mContext);
		history.setBackgroundResource(tablehistory[(prefs.getInt("tableno", 1)) % 2]);
		// The history button at 170, 185 sits beside the settings button at 80, 180, and both take
		// their drawables from the skin arrays.
		history.setLayoutParams(getParamsEqualRelative(78, 80, 170, 185));
		history.setId(1601);
		history.setOnClickListener(mContext);
		history.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(history);

		TintableImageView settings = new TintableImageView(mContext);
		settings.setBackgroundResource(tablesettings[(prefs.getInt("tableno", 1)) % 2]);
		settings.setLayoutParams(getParamsEqualRelative(88, 88, 80, 180));
		settings.setId(2013);
		settings.setOnClickListener(mContext);
		settings.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(settings);

		// Ten card views with ids i + 300, from 300 to 309. GONE means they take no layout space
		// and are neither drawn nor touched until their visibility changes.
		for (int i = 0; i < 10; i++) {
			TintableImageView dcard = new TintableImageView(mContext);
			dcard.setLayoutParams(getParamsRelative(102, 10, 0, 0));
			dcard.setId(i + 300);
			dcard.setVisibility(View.GONE);
			addView(dcard);
		}

		// A pool of 100 hidden text markers with ids 400 to 499. The last one ends right below the
		// player card id 500, so raising the count above 100 would give two views the same id.
		for (int i = 0; i < 100; i++) {
			TextBoxMarker dcardmarker1 = new TextBoxMarker(mContext);
			dcardmarker1.setLayoutParams(getParamsRelative(102, 10, 0, 0));
			dcardmarker1.setId(i + 400);
			dcardmarker1.setVisibility(View.GONE);
			dcardmarker1.setTextSize(7);
			dcardmarker1.setGravity(Gravity.CENTER);
			addView(dcardmarker1);
		}

		// Added last with the same parameters as the ante spot at 650, 315, so it is drawn over
		// that spot and every other child. It is neither clickable nor given a listener, so it
		// does not consume touches, and taps reach the ante spot beneath it.
		ImageView ante_outline = new ImageView(mContext);

		ante_outline.setLayoutParams(getParamsEqualRelative(90, 90, 650, 315));

		ante_outline.setBackgroundResource(R.drawable.table1_ante_outline);
		ante_outline.setId(1612);
		ante_outline.setVisibility(View.VISIBLE);

		addView(ante_outline);
	}
}
