/*
 * Builds a rules screen of a background, a heading, a WebView below it and a back icon. Each child
 * is scaled from a 1218x563 design size by the width and height that onSizeChanged stored, so
 * initViews must run after sizing, because both sizes start at 0.
 */
package com.tormerex.mississippi.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tormerex.mississippi.R;
import com.tormerex.mississippi.RulesScreen;
import com.squareup.picasso.Picasso;

public class RuleView extends RelativeLayout{
	private RulesScreen mContext;
	
	public RuleView(Context context) {
		super(context);
		mContext = (RulesScreen) context;
	}
	
	public void initViews(){
		ImageView bg = new ImageView(mContext);
		bg.setLayoutParams(getParamsRelative(1218, 563, 0, 0));
		bg.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(bg);
		Picasso.get().load("file:///android_asset/images/screen_bg.png").noFade().into(bg);
		
		TextBoxHeading tx = new TextBoxHeading(mContext);
		tx.setLayoutParams(getParamsRelative(1218, 80, 0, 0));
		tx.setTextSize(28);
		tx.setTextColor(Color.parseColor("#e5b238"));
		tx.setGravity(Gravity.CENTER);
		tx.setText("RULES");
		addView(tx);
		
		WebView rules = new WebView(mContext);
		rules.setId(1);
		// Fills design rows 80 to 563, everything below the 80-unit heading; it gets no content
		// here, so whatever it shows is set through id 1.
		rules.setLayoutParams(getParamsRelative(1218, 483, 0, 80));
		addView(rules);
		
		ImageView back = new ImageView(mContext);
		back.setBackgroundResource(R.drawable.icon_back);
		back.setLayoutParams(getParamsRelative(60, 60, 10, 10));
		back.setOnClickListener(mContext);
		back.setId(2);
		// Added after the heading it overlaps, so it draws and takes touches above it.
		addView(back);
	}
	// Scales a value from the 1218x563 design size to the current view size.
	protected int getAdjustedValue(int value, boolean isWidth) {
		// For example, with a height of 1126, 80 becomes 80*1126/563 = 160.
		if(isWidth)
			return (value*screenWidth)/1218;
		else 
			return (value*screenHeight)/563;
	}
	private int screenWidth, screenHeight;
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		screenHeight = h;
		screenWidth  = w;
		super.onSizeChanged(w, h, oldw, oldh);
	}
	protected RelativeLayout.LayoutParams getParamsRelative(int w, int h, int ml, int mt) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getAdjustedValue(w, true), getAdjustedValue(h, false));
		params.setMargins(getAdjustedValue(ml, true), getAdjustedValue(mt, false), 0, 0);
		return params;
	}

}
