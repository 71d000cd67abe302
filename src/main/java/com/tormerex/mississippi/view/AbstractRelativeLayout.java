/*
 * Base layout that places children on a fixed 1218 by 563 design canvas and scales every size and
 * margin to the real size recorded in onSizeChanged. Subclasses override initViews to build
 * children with getParamsRelative or getParamsEqualRelative. These must run after a size has been
 * recorded, since until then both dimensions are zero and every computed value is zero.
 */
package com.tormerex.mississippi.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.widget.RelativeLayout;

import com.tormerex.mississippi.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class AbstractRelativeLayout extends RelativeLayout {

	private Context mContext;
	private int standard_screen_width = 1218;
	private int standard_screen_height = 563;

	private int screenHeight;

	private int screenWidth;

	public AbstractRelativeLayout(Context context) {
		super(context);
		mContext = context;
	}

	protected int getAdjustedValue(int value, boolean isWidth) {
		if (isWidth) {
			// Integer arithmetic truncates: on a 2436-pixel-wide layout, 60 becomes 60 * 2436 /
			// 1218 = 120, while 1 on a 1000-pixel-wide layout becomes 0.
			value = (value * screenWidth) / standard_screen_width;
		} else {
			value = (value * screenHeight) / standard_screen_height;
		}
		return value;
	}

	protected int getScaledValue(int value, boolean isWidth) {
		// Ignores isWidth and always scales by height, so a 60 by 60 item stays square. On a
		// 1126-pixel-tall layout both sides become 60 * 1126 / 563 = 120.
		value = (value * screenHeight) / standard_screen_height;
		return value;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		screenHeight = h;
		screenWidth = w;
		super.onSizeChanged(w, h, oldw, oldh);
	}


	protected RelativeLayout.LayoutParams getParamsRelative(int width, int height, int marginLeft, int marginTop) {
		LayoutParams params = new LayoutParams(getAdjustedValue(width, true), getAdjustedValue(height, false));
		params.setMargins(getAdjustedValue(marginLeft, true), getAdjustedValue(marginTop, false), 0, 0);
		return params;
	}

	/* return the equal size of objects */
	protected RelativeLayout.LayoutParams getParamsEqualRelative(int width, int height, int marginLeft, int marginTop) {
		LayoutParams params = new LayoutParams(getScaledValue(width, true), getScaledValue(height, false));
		params.setMargins(getAdjustedValue(marginLeft, true), getAdjustedValue(marginTop, false), 0, 0);
		return params;
	}

	protected ColorStateList getColorStateList() {
		ColorStateList csl = null;
		try {
			csl = ColorStateList.createFromXml(getResources(), getResources().getXml(R.drawable.color_selector));
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Null when the selector resource cannot be found or parsed.
		return csl;
	}

	public void initViews() {

	}

}
