package com.tormerex.mississippi.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;

import com.tormerex.mississippi.HistoryScreen;
import com.tormerex.mississippi.R;
import com.squareup.picasso.Picasso;

/**
 * Statistics screen laid out on the 1218x563 design grid used by getParamsRelative.
 */
public class HistoryView extends AbstractRelativeLayout{
	
	private HistoryScreen mContext;
	public HistoryView(Context context){
		super(context);
		// The cast ties this view to HistoryScreen, which handles the OK and Reset clicks.
		mContext=(HistoryScreen) context;
	}
	@Override
	public void initViews() {
		ImageView bg = new ImageView(mContext);
		bg.setLayoutParams(getParamsRelative(1218, 563, 0, 0));
		bg.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(bg);
		Picasso.get().load("file:///android_asset/images/screen_bg.png").noFade().into(bg);
		// The screen is arranged as rows of a gold label next to a white value box. The value
		// boxes start empty and HistoryScreen fills them in through their ids.
		TextBoxHeading myTable=new TextBoxHeading(mContext);
		myTable.setLayoutParams(getParamsRelative(1218,80,0,0));
		myTable.setTextSize(28);
		myTable.setTextColor(Color.parseColor("#e5b238"));
		myTable.setGravity(Gravity.CENTER);
		myTable.setText("STATISTICS");
		addView(myTable);
		
		TextBoxMarker name=new TextBoxMarker(mContext);
		name.setLayoutParams(getParamsRelative(500, 50, 120, 120));
		name.setTextSize(20);
		name.setTextColor(Color.parseColor("#e5b238"));
		name.setGravity(Gravity.RIGHT | Gravity.CENTER);
		name.setText("Hands Played:");
		addView(name);
		
		TextBoxMarker nameInput=new TextBoxMarker(mContext);
		nameInput.setLayoutParams(getParamsRelative(500, 50, 640, 120));
		nameInput.setTextSize(20);
		nameInput.setTextColor(Color.parseColor("#ffffff"));
		nameInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		nameInput.setText("");
		// Plain numeric ids such as 2, 5, 6 and 7 sit alongside HistoryScreen constants for the
		// other fields, so none of them may collide.
		nameInput.setId(2);
		addView(nameInput);
		
		TextBoxMarker mob=new TextBoxMarker(mContext);
		mob.setLayoutParams(getParamsRelative(110, 50, 110, 180));
		mob.setTextSize(20);
		mob.setTextColor(Color.parseColor("#e5b238"));
		mob.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mob.setText("Lose:");
		addView(mob);
		
		TextBoxMarker mobInput=new TextBoxMarker(mContext);
		mobInput.setLayoutParams(getParamsRelative(240, 50, 210, 180));
		mobInput.setTextSize(20);
		mobInput.setTextColor(Color.parseColor("#ffffff"));
		mobInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		mobInput.setText("");
		// The Lose, Win, Push and Fold values are found through the HistoryScreen constants, so
		// changing those constants changes which box gets filled.
		mobInput.setId(HistoryScreen.TextLose);
		addView(mobInput);
		
		TextBoxMarker country=new TextBoxMarker(mContext);
		country.setLayoutParams(getParamsRelative(90, 50, 460, 180));
		country.setTextSize(20);
		country.setTextColor(Color.parseColor("#e5b238"));
		country.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		country.setText("Win:");
		addView(country);
		
		TextBoxMarker countryInput=new TextBoxMarker(mContext);
		countryInput.setLayoutParams(getParamsRelative(240, 50, 550, 180));
		countryInput.setTextSize(20);
		countryInput.setTextColor(Color.parseColor("#ffffff"));
		countryInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		countryInput.setText("");
		countryInput.setId(HistoryScreen.TextWin);
		addView(countryInput);
		
		TextBoxMarker pro=new TextBoxMarker(mContext);
		// Push sits in its own row at y=250, under Win in the same column, not on the y=180 row.
		pro.setLayoutParams(getParamsRelative(90, 50, 460, 250));
		pro.setTextSize(20);
		pro.setTextColor(Color.parseColor("#e5b238"));
		pro.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		pro.setText("Push:");
		addView(pro);
		
		TextBoxMarker proInput=new TextBoxMarker(mContext);
		proInput.setLayoutParams(getParamsRelative(240, 50, 550, 250));
		proInput.setTextSize(20);
		proInput.setTextColor(Color.parseColor("#ffffff"));
		proInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		proInput.setText("");
		proInput.setId(HistoryScreen.TextPush);
		addView(proInput);
		
		TextBoxMarker fold=new TextBoxMarker(mContext);
		fold.setLayoutParams(getParamsRelative(100, 50, 800, 180));
		fold.setTextSize(20);
		fold.setTextColor(Color.parseColor("#e5b238"));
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
		
		TextBoxMarker gen=new TextBoxMarker(mContext);
		gen.setLayoutParams(getParamsRelative(400, 50, 60, 310));
		gen.setTextSize(20);
		gen.setTextColor(Color.parseColor("#e5b238"));
		gen.setGravity(Gravity.RIGHT | Gravity.CENTER);
		// Label and value boxes overlap horizontally in this row: the label spans 60 to 460 and
		// the value 480 to 723, then the next label spans 590 to 890.
		gen.setText("3-Card Bonus Played:");
		addView(gen);
		
		TextBoxMarker genInput=new TextBoxMarker(mContext);
		genInput.setLayoutParams(getParamsRelative(243, 50, 480, 310));
		genInput.setTextSize(20);
		genInput.setTextColor(Color.parseColor("#ffffff"));
		genInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		genInput.setText("");
		genInput.setId(5);
		addView(genInput);
		
		TextBoxMarker secondline=new TextBoxMarker(mContext);
		secondline.setLayoutParams(getParamsRelative(300, 50, 590, 310));
		secondline.setTextSize(20);
		secondline.setTextColor(Color.parseColor("#e5b238"));
		secondline.setGravity(Gravity.RIGHT | Gravity.CENTER);
		secondline.setText("3-Card Bonus Win:");
		addView(secondline);
		
		TextBoxMarker secondInput=new TextBoxMarker(mContext);
		secondInput.setLayoutParams(getParamsRelative(243, 50, 910, 310));
		secondInput.setTextSize(20);
		secondInput.setTextColor(Color.parseColor("#ffffff"));
		secondInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		secondInput.setText("");
		secondInput.setId(6);
		addView(secondInput);
		
		TextBoxMarker awardsLbl=new TextBoxMarker(mContext);
		awardsLbl.setLayoutParams(getParamsRelative(500, 80, 120, 380));
		awardsLbl.setTextSize(20);
		awardsLbl.setTextColor(Color.parseColor("#e5b238"));
		awardsLbl.setGravity(Gravity.RIGHT | Gravity.CENTER);
		awardsLbl.setText("AWARDS:");
		addView(awardsLbl);
		
		TextBoxMarker awardsInput=new TextBoxMarker(mContext);
		awardsInput.setLayoutParams(getParamsRelative(500, 80, 640, 380));
		awardsInput.setTextSize(20);
		awardsInput.setTextColor(Color.parseColor("#ffffff"));
		awardsInput.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		awardsInput.setText("");
		awardsInput.setId(7);
		addView(awardsInput);
		
		// The OK button has a background image but no text, so all of its look comes from the
		// drawable.
		TextBoxMarker okButton=new TextBoxMarker(mContext);
		okButton.setBackgroundResource(R.drawable.ok_button);
		okButton.setLayoutParams(getParamsRelative(200, 81, 505, 465));
		okButton.setId(1);
		okButton.setOnClickListener(mContext);
		addView(okButton);
		
		TextBoxMarker resetButton=new TextBoxMarker(mContext);
		resetButton.setBackgroundResource(R.drawable.buy_button);
		resetButton.setLayoutParams(getParamsRelative(200, 81, 905, 20));
		// Reset uses id 20, and OK uses id 1; HistoryScreen's click handler tells them apart by
		// these values.
		resetButton.setId(20);
		resetButton.setTextColor(Color.parseColor("#5c3719"));
		resetButton.setText("Reset");
		resetButton.setTextSize(14);
		resetButton.setGravity(Gravity.CENTER);
		resetButton.setOnClickListener(mContext);
		addView(resetButton);
		
	}

}
