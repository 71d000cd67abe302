package com.tormerex.mississippi.popup.popupview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;

import com.tormerex.mississippi.popup.LevelClearedActivity;
import com.tormerex.mississippi.view.AbstractRelativeLayout;
import com.tormerex.mississippi.view.TextBoxMarker;
import com.tormerex.mississippi.view.TintableImageView;
import com.squareup.picasso.Picasso;

/**
 * Builds the level-up popup for a LevelClearedActivity host. A stretched background image comes
 * from the app's assets, with a dark text box (id 3) and a white one below it (id 2). The host can
 * look these up by id to fill in the text. Casting the context in the constructor means any other
 * host throws ClassCastException.
 */
public class LevelClearView extends AbstractRelativeLayout {

	LevelClearedActivity mContext;
	private int screenHeight;
	private int screenWidth;

	public LevelClearView(Context context) 
	{
		super(context);
		mContext = (LevelClearedActivity) context;
	}

	@Override
	public void initViews() {
		TintableImageView imgbg = new TintableImageView(mContext);

		imgbg.setLayoutParams(getParamsRelative(1218, 563, 0, -90));
		// FIT_XY stretches the image to the exact box, ignoring its aspect ratio; noFade below
		// draws it at once without Picasso's fade-in.
		imgbg.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(imgbg);
		Picasso.get().load("file:///android_asset/images/popup_levelup.png").fit().noFade()
				.into(imgbg);
		
		TextBoxMarker txtview1 = new TextBoxMarker(mContext);
		txtview1.setLayoutParams(getParamsRelative(1218, 100, 0, 220));
		// The ids here are 3 and 2, not the 1 and 5 of AchievementView, so a lookup must use these
		// values.
		txtview1.setId(3);
		txtview1.setTextSize(14);
		txtview1.setGravity(Gravity.CENTER);
		txtview1.setBackgroundResource(0);
		txtview1.setTextColor(Color.parseColor("#5C3719"));
		addView(txtview1);
		
		TextBoxMarker txtview2 = new TextBoxMarker(mContext);
		txtview2.setLayoutParams(getParamsRelative(1218, 60, 0, 295));
		txtview2.setId(2);
		txtview2.setTextSize(14);
		txtview2.setGravity(Gravity.CENTER);
		txtview2.setBackgroundResource(0);
		txtview2.setTextColor(Color.parseColor("#ffffff"));
		addView(txtview2);
		
	}
}
