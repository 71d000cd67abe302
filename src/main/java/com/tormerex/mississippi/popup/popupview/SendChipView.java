/*
 * Lays out the gift popup for SendChipPopup: a background image and a three-column grid whose id
 * is SendChipPopup.ID_LIST. Positions and sizes are given in a 1024x768 design space. They are
 * scaled by the view's own size, which onSizeChanged stores, so initViews must run after the first
 * layout. A pressed/disabled ColorStateList can be built from the states and colors arrays.
 */
package com.tormerex.mississippi.popup.popupview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tormerex.mississippi.popup.SendChipPopup;
import com.squareup.picasso.Picasso;

public class SendChipView extends RelativeLayout {

	private SendChipPopup mContext;
	private int screenWidth;
	private int screenHeight;

	/**
	 * Paired by position with colors: pressed maps to translucent black and disabled to fully
	 * transparent; a state matching neither gets whatever default the caller passes.
	 */
	int[][] states = new int[][] {

			new int[] { android.R.attr.state_pressed }, // pressed

			new int[] { -android.R.attr.state_enabled }, // disabled

	};

	int[] colors = new int[] {

			Color.parseColor("#44000000"),

			Color.parseColor("#00000000") };

	public SendChipView(Context context) {
		super(context);
		mContext = (SendChipPopup) context;
		setBackgroundResource(0);
	}

	public void initViews() {
		ImageView img = new ImageView(mContext);
		img.setLayoutParams(getParamsRelative(706, 548, 158, 100));
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(img);
		Picasso.get().load("file:///android_asset/images/gift_bg.png")
				.into(img);

		// Gift grid

		GridView giftGrid = new GridView(mContext);
		giftGrid.setId(SendChipPopup.ID_LIST);
		giftGrid.setNumColumns(3);
		giftGrid.setGravity(15);
		giftGrid.setVerticalScrollBarEnabled(false);
		giftGrid.setLayoutParams(getParamsRelative(700, 350, 170, 200));
		addView(giftGrid);
	}

	// Scales a value from the 1024x768 design resolution to the actual size
	protected int getAdjustedValue(int x, boolean isX) {
		// Integer maths truncates: on a 2048x1536 view, a width of 706 becomes 706*2048/1024 =
		// 1412 and a top of 100 becomes 100*1536/768 = 200.
		return isX ? ((x * screenWidth) / 1024)
				: ((x * screenHeight) / 768);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Until the first layout these stay 0, so every scaled value, and every size from
		// getParamsRelative, would be 0.
		screenHeight = h;
		screenWidth = w;
	}

	protected LayoutParams getParamsRelative(int w, int h, int left, int top) {
		LayoutParams param = new LayoutParams(getAdjustedValue(w, true),
				getAdjustedValue(h, false));

		param.setMargins(getAdjustedValue(left, true),
				getAdjustedValue(top, false), 0, 0);
		return param;
	}

	protected ColorStateList getColorStateList() {
		ColorStateList csl = null;
		try {
			// If construction throws, the exception is swallowed and null is returned, so callers
			// must handle null.
			csl = new ColorStateList(states, colors);
		} catch (Exception e) {

		}
		return csl;
	}
}
