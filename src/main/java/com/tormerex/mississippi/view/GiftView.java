/*
 * Builds a gift screen on a 1024x768 design grid: a background, a balance header, a full-size
 * panel, two top tabs, a back icon, two stacked lists and a hidden message. Every child's size and
 * top-left margin go through getParamsRelative, which scales them by the width and height stored
 * in onSizeChanged. initViews must therefore run after the view has been sized, because before
 * that both sizes are 0 and every child gets zero size. The panel, tabs and back icon all report
 * taps to the owning GiftScreen and differ only by id.
 */
package com.tormerex.mississippi.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.tormerex.mississippi.GiftScreen;
import com.tormerex.mississippi.R;
import com.squareup.picasso.Picasso;

public class GiftView extends RelativeLayout{
	
	private GiftScreen mContext;
	
	public GiftView(Context context) {
		super(context);
		// Throws ClassCastException for any Context other than a GiftScreen; the cast is what lets
		// the children register it as their click listener.
		mContext = (GiftScreen) context;
	}
	
	public void initViews(){
		ImageView bg = new ImageView(mContext);
		bg.setLayoutParams(getParamsRelative(1024, 768, 0, 0));
		bg.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(bg);
		Picasso.get().load("file:///android_asset/images/screen_bg.png").noFade().into(bg);
		
		TextBoxMarker balHeader = new TextBoxMarker(mContext);
		balHeader.setLayoutParams(getParamsRelative(200, 60, 65, 5));
		balHeader.setId(19);
		balHeader.setText("");
		balHeader.setTextSize(12);
		balHeader.setBackgroundResource(R.drawable.home_balance_bg);
		balHeader.setGravity(Gravity.CENTER);
		balHeader.setPadding(0, 0, 0, 0);
		balHeader.setTextColor(Color.parseColor("#e5b238"));
		addView(balHeader);
		
		TintableImageView panel = new TintableImageView(mContext);
		panel.setBackgroundResource(R.drawable.send_gift_panel);
		panel.setLayoutParams(getParamsRelative(1024, 768, 0, 0));
		panel.setScaleType(ImageView.ScaleType.FIT_XY);
		// Covers the whole view and is added before the tabs, back icon and lists, so those draw
		// and take touches above it; taps anywhere else reach this id 11 panel.
		panel.setOnClickListener(mContext);
		panel.setId(11);
		addView(panel);
		
		
		TintableImageView select = new TintableImageView(mContext);
		// No image is set here, so this is a transparent hit area over the left half of the top
		// 100 design rows; receive covers the right half.
		select.setLayoutParams(getParamsRelative(512, 100, 0, 0));
		select.setScaleType(ImageView.ScaleType.FIT_XY);
		select.setOnClickListener(mContext);
		select.setId(13);
		addView(select);
		
		ImageView back = new ImageView(mContext);
		back.setBackgroundResource(R.drawable.icon_back);
		back.setLayoutParams(getParamsRelative(60, 60, 5, 5));
		back.setOnClickListener(mContext);
		back.setId(20);
		addView(back);
		
		TintableImageView receive = new TintableImageView(mContext);
		receive.setLayoutParams(getParamsRelative(512, 100, 512, 0));
		receive.setScaleType(ImageView.ScaleType.FIT_XY);
		receive.setId(10);
		receive.setOnClickListener(mContext);
		addView(receive);
		
		ListView sendList = new ListView(mContext);
		sendList.setId(12);
		sendList.setLayoutParams(getParamsRelative(900, 668, 60, 150));
		ColorDrawable divider = new ColorDrawable(getResources().getColor(R.color.dividerColor));
		sendList.setDivider(divider);
		sendList.setDividerHeight(3);
		addView(sendList);
		
		ListView recvList = new ListView(mContext);
		recvList.setId(17);
		// Same rectangle as sendList, but added later, so it draws above sendList while both are
		// visible. It shares the one divider drawable, at a height of 2 pixels instead of 3.
		recvList.setLayoutParams(getParamsRelative(900, 668, 60, 150));
		recvList.setDivider(divider);
		recvList.setDividerHeight(2);
		addView(recvList);
		
		TextBoxMarker noFriends=new TextBoxMarker(mContext);
		noFriends.setId(18);
		// GONE takes no space and draws nothing until the view is made visible.
		noFriends.setVisibility(View.GONE);
		noFriends.setTextColor(Color.parseColor("#cccccc"));
		noFriends.setGravity(Gravity.CENTER);
		noFriends.setTextSize(18);
		noFriends.setText("Invite you friends and share gifts with them!");
		noFriends.setLayoutParams(getParamsRelative(1024, 100, 0, 100));
		addView(noFriends);
	}
	// Scales a value from the 1024x768 design size to the current view size.
	protected int getAdjustedValue(int value, boolean isWidth) {
		// Integer arithmetic truncates; with a width of 2000 pixels, 512 becomes 512*2000/1024 =
		// 1000.
		if(isWidth)
			return (value*screenWidth)/1024;
		else 
			return (value*screenHeight)/768;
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
