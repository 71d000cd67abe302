/*
 * Builds the awards screen on the base class's 1218 by 563 canvas: a stretched background image, a
 * centred heading, a back button, a chip balance box and a divided list filling the area under the
 * heading. The context must be an AchievementActivity, which receives the back button's clicks;
 * the cast in the constructor throws otherwise.
 */
package com.tormerex.mississippi.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ListView;

import com.tormerex.mississippi.AchievementActivity;
import com.tormerex.mississippi.R;
import com.squareup.picasso.Picasso;

public class AchievementView extends AbstractRelativeLayout {

	private AchievementActivity mContext;


    private int screenH,screenW;


	public AchievementView(Context context) {
		super(context);
		mContext = (AchievementActivity) context;
	}

	@Override
	public void initViews() {

		ImageView imgBg = new ImageView(mContext);
		imgBg.setLayoutParams(getParamsRelative(1218, 563, 0, 0));
		imgBg.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(imgBg);
		Picasso.get().load("file:///android_asset/images/screen_bg.png").into(imgBg);

		TextBoxHeading tvHead = new TextBoxHeading(mContext);
		tvHead.setLayoutParams(getParamsRelative(1218, 80, 0, 0));
		tvHead.setTextSize(28);
		tvHead.setTextColor(Color.parseColor("#dea824"));
		tvHead.setGravity(Gravity.CENTER);
		tvHead.setText("AWARDS");
		addView(tvHead);

		ImageView imgBack = new ImageView(mContext);
		imgBack.setBackgroundResource(R.drawable.icon_back);
		imgBack.setLayoutParams(getParamsRelative(60, 60, 10, 20));
		imgBack.setOnClickListener(mContext);
		// Ids 1, 2 and 3 mark the list, chip box and back button so other code can tell them
		// apart.
		imgBack.setId(3);
		addView(imgBack);

		TextBoxMarker tvChips = new TextBoxMarker(mContext);
		tvChips.setLayoutParams(getParamsRelative(250, 60, 80, 20));
		tvChips.setId(2);
		tvChips.setText("");
		tvChips.setTextSize(12);
		tvChips.setBackgroundResource(R.drawable.home_balance_bg);
		tvChips.setGravity(Gravity.CENTER);
		tvChips.setPadding(0, 0, 20, 0);
		tvChips.setTextColor(Color.parseColor("#e5b238"));
		addView(tvChips);

		ListView awardList = new ListView(mContext);
		// The list starts at the heading's 80-unit bottom and is 483 tall, so 80 + 483 reaches the
		// canvas height of 563.
		awardList.setLayoutParams(getParamsRelative(1218, 483, 0, 80));
		awardList.setId(1);
		awardList.setDivider(new ColorDrawable(getResources().getColor(R.color.dividerColor)));
		awardList.setDividerHeight(3);
		addView(awardList);

	}
}
