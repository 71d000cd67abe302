/*
 * Lays out a statistics screen with a background, a heading, rows of gold labels each paired with
 * an empty white value box, an OK button and a Reset button. Sizes and margins go through the
 * inherited getParamsRelative, with coordinates here reaching 1218 wide and 563 high. The value
 * boxes carry ids, some literal and some HistoryScreen constants, and start blank, so their text
 * has to be filled in from outside by id. The constructor casts the Context to HistoryScreen,
 * which is also the click listener for both buttons.
 */
package com.tormerex.mississippi.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;

import com.tormerex.mississippi.HistoryScreen;
import com.tormerex.mississippi.R;
import com.squareup.picasso.Picasso;

public class HistoryView extends AbstractRelativeLayout{
	
	private HistoryScreen mContext;
	public HistoryView(Context context){
		super(context);
		// Any Context that is not a HistoryScreen throws ClassCastException here.
		mContext=(HistoryScreen) context;
	}
	@Override
	public void initViews() {
		ImageView bg = new ImageView(mContext);
		bg.setLayoutParams(getParamsRelative(1218, 563, 0, 0));
		bg.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(bg);
		// Picasso loads the asset asynchronously and sets it on bg when done; noFade skips the
		// cross-fade.
		Picasso.get().load("file:///android_asset/images/screen_bg.png").noFade().into(bg);
		TextBoxHeading heading=new TextBoxHeading(mContext);
		heading.setLayoutParams(getParamsRelative(1218,80,0,0));
		heading.setTextSize(28);
		heading.setTextColor(Color.parseColor("#e5b238"));
		heading.setGravity(Gravity.CENTER);
		heading.setText("STATISTICS");
		addView(heading);
		
		TextBoxMarker handsPlayed=new TextBoxMarker(mContext);
		handsPlayed.setLayoutParams(getParamsRelative(500, 50, 120, 120));
		handsPlayed.setTextSize(20);
		handsPlayed.setTextColor(Color.parseColor("#e5b238"));
		// RIGHT already carries the horizontal-centre bit, so OR-ing in CENTER only adds vertical
		// centring. The label is right-aligned and ends at 620, 20 design units before its value
		// box at 640.
		handsPlayed.setGravity(Gravity.RIGHT | Gravity.CENTER);
		handsPlayed.setText("Hands Played:");
		addView(handsPlayed);
		
		TextBoxMarker handsPlayedInput=new TextBoxMarker(mContext);
		handsPlayedInput.setLayoutParams(getParamsRelative(500, 50, 640, 120));
		handsPlayedInput.setTextSize(20);
		handsPlayedInput.setTextColor(Color.parseColor("#ffffff"));
		handsPlayedInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		handsPlayedInput.setText("");
		// Literal id 2, unlike the rows below that use HistoryScreen constants; whatever fills
		// this box must look it up by the same number.
		handsPlayedInput.setId(2);
		addView(handsPlayedInput);
		
		TextBoxMarker lose=new TextBoxMarker(mContext);
		// Row 180 holds three label and value pairs, Lose at 110, Win at 460 and Fold at 800,
		// while Push sits on its own row at 250 under Win.
		lose.setLayoutParams(getParamsRelative(110, 50, 110, 180));
		lose.setTextSize(20);
		lose.setTextColor(Color.parseColor("#e5b238"));
		lose.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		lose.setText("Lose:");
		addView(lose);
		
		TextBoxMarker loseInput=new TextBoxMarker(mContext);
		loseInput.setLayoutParams(getParamsRelative(240, 50, 210, 180));
		loseInput.setTextSize(20);
		loseInput.setTextColor(Color.parseColor("#ffffff"));
		loseInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		loseInput.setText("");
		// The id comes from HistoryScreen, so the screen and this view agree on it by sharing the
		// constant rather than a bare number.
		loseInput.setId(HistoryScreen.TextLose);
		addView(loseInput);
		
		TextBoxMarker win=new TextBoxMarker(mContext);
		win.setLayoutParams(getParamsRelative(90, 50, 460, 180));
		win.setTextSize(20);
		win.setTextColor(Color.parseColor("#e5b238"));
		win.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		win.setText("Win:");
		addView(win);
		
		TextBoxMarker winInput=new TextBoxMarker(mContext);
		winInput.setLayoutParams(getParamsRelative(240, 50, 550, 180));
		winInput.setTextSize(20);
		winInput.setTextColor(Color.parseColor("#ffffff"));
		winInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		winInput.setText("");
		winInput.setId(HistoryScreen.TextWin);
		addView(winInput);
		
		TextBoxMarker push=new TextBoxMarker(mContext);
		// Same left edge of 460 and width as the Win label, and pushInput matches winInput at 550,
		// so the Push pair lines up under the Win pair.
		push.setLayoutParams(getParamsRelative(90, 50, 460, 250));
		push.setTextSize(20);
		push.setTextColor(Color.parseColor("#e5b238"));
		push.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		push.setText("Push:");
		addView(push);
		
		TextBoxMarker pushInput=new TextBoxMarker(mContext);
		pushInput.setLayoutParams(getParamsRelative(240, 50, 550, 250));
		pushInput.setTextSize(20);
		pushInput.setTextColor(Color.parseColor("#ffffff"));
		pushInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		pushInput.setText("");
		pushInput.setId(HistoryScreen.TextPush);
		addView(pushInput);
		
		TextBoxMarker fold=new TextBoxMarker(mContext);
		fold.setLayoutParams(getParamsRelative(100, 50, 800, 180));
		fold.setTextSize(20);
		fold.setTextColor(Color.parseColor("#e5b238"));
		// LEFT | CENTER resolves to left-aligned, vertically centred text, the same bits as the
		// LEFT | CENTER_VERTICAL used on the value boxes.
		fold.setGravity(Gravity.LEFT | Gravity.CENTER);
		fold.setText("Fold:");
		addView(fold);
		
		TextBoxMarker foldInput=new TextBoxMarker(mContext);
		foldInput.setLayoutParams(getParamsRelative(180, 50, 890, 180));
		foldInput.setTextSize(20);
		foldInput.setTextColor(Color.parseColor("#ffffff"));
		foldInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		foldInput.setText("");
		foldInput.setId(HistoryScreen.TextFold);
		addView(foldInput);
		
		TextBoxMarker bonusPlayed=new TextBoxMarker(mContext);
		bonusPlayed.setLayoutParams(getParamsRelative(400, 50, 60, 310));
		bonusPlayed.setTextSize(20);
		bonusPlayed.setTextColor(Color.parseColor("#e5b238"));
		bonusPlayed.setGravity(Gravity.RIGHT | Gravity.CENTER);
		bonusPlayed.setText("3-Card Bonus Played:");
		addView(bonusPlayed);
		
		TextBoxMarker bonusPlayedInput=new TextBoxMarker(mContext);
		bonusPlayedInput.setLayoutParams(getParamsRelative(243, 50, 480, 310));
		bonusPlayedInput.setTextSize(20);
		bonusPlayedInput.setTextColor(Color.parseColor("#ffffff"));
		bonusPlayedInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		bonusPlayedInput.setText("");
		bonusPlayedInput.setId(5);
		addView(bonusPlayedInput);
		
		TextBoxMarker bonusWin=new TextBoxMarker(mContext);
		bonusWin.setLayoutParams(getParamsRelative(300, 50, 590, 310));
		bonusWin.setTextSize(20);
		bonusWin.setTextColor(Color.parseColor("#e5b238"));
		bonusWin.setGravity(Gravity.RIGHT | Gravity.CENTER);
		bonusWin.setText("3-Card Bonus Win:");
		addView(bonusWin);
		
		TextBoxMarker bonusWinInput=new TextBoxMarker(mContext);
		bonusWinInput.setLayoutParams(getParamsRelative(243, 50, 910, 310));
		bonusWinInput.setTextSize(20);
		bonusWinInput.setTextColor(Color.parseColor("#ffffff"));
		bonusWinInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		bonusWinInput.setText("");
		bonusWinInput.setId(6);
		addView(bonusWinInput);
		
		TextBoxMarker awardsLbl=new TextBoxMarker(mContext);
		awardsLbl.setLayoutParams(getParamsRelative(500, 80, 120, 380));
		awardsLbl.setTextSize(20);
		awardsLbl.setTextColor(Color.parseColor("#e5b238"));
		awardsLbl.setGravity(Gravity.RIGHT | Gravity.CENTER);
		awardsLbl.setText("AWARDS:");
		addView(awardsLbl);
		
		TextBoxMarker awardsInput=new TextBoxMarker(mContext);
		// At 80 design units, taller than the other value boxes at 50, matching the height of its
		// AWARDS label.
		awardsInput.setLayoutParams(getParamsRelative(500, 80, 640, 380));
		awardsInput.setTextSize(20);
		awardsInput.setTextColor(Color.parseColor("#ffffff"));
		awardsInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		awardsInput.setText("");
		awardsInput.setId(7);
		addView(awardsInput);
		
		TextBoxMarker okButton=new TextBoxMarker(mContext);
		// A TextBoxMarker with only a background image and no text acts as the OK button; id 1
		// separates its taps from Reset's on the shared HistoryScreen listener.
		okButton.setBackgroundResource(R.drawable.ok_button);
		okButton.setLayoutParams(getParamsRelative(200, 81, 505, 465));
		okButton.setId(1);
		okButton.setOnClickListener(mContext);
		addView(okButton);
		
		TextBoxMarker resetButton=new TextBoxMarker(mContext);
		resetButton.setBackgroundResource(R.drawable.buy_button);
		// Sits at the top right, overlapping the heading's 80-unit row, and is added after the
		// heading, so it draws and takes touches above it.
		resetButton.setLayoutParams(getParamsRelative(200, 81, 905, 20));
		resetButton.setId(20);
		resetButton.setTextColor(Color.parseColor("#5c3719"));
		resetButton.setText("Reset");
		resetButton.setTextSize(14);
		resetButton.setGravity(Gravity.CENTER);
		resetButton.setOnClickListener(mContext);
		addView(resetButton);
		
	}

}
