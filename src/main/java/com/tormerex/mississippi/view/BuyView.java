/*
 * Builds the store screen on the base class's 1218 by 563 canvas: a stretched background, a
 * heading, a back button, a chip balance box and a pack list under the heading. The context must
 * be a BuyScreen, which receives the back button's clicks. The screenHeight and screenWidth fields
 * here are separate from the base class's private ones, and the scaling uses only the base class's
 * fields.
 */
package com.tormerex.mississippi.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ListView;

import com.tormerex.mississippi.BuyScreen;
import com.tormerex.mississippi.R;
import com.squareup.picasso.Picasso;

public class BuyView extends AbstractRelativeLayout {

    private final BuyScreen mContext;

    private int screenHeight;

    private int screenWidth;

    public BuyView(Context context) {
        super(context);
        mContext = (BuyScreen) context;

    }

    public void initViews() {
        ImageView imgBg = new ImageView(mContext);

        imgBg.setLayoutParams(getParamsRelative(1218, 563, 0, 0));

        imgBg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imgBg);
        // noFade shows the asset at once instead of fading it in.
        Picasso.get().load("file:///android_asset/images/screen_bg.png").noFade().into(imgBg);


        TextBoxHeading tvHeading = new TextBoxHeading(mContext);
        tvHeading.setLayoutParams(getParamsRelative(1218, 80, 0, 0));
        tvHeading.setTextSize(28);
        tvHeading.setTextColor(Color.parseColor("#dea824"));
        tvHeading.setGravity(Gravity.CENTER);
        tvHeading.setText("STORE");
        addView(tvHeading);

        ImageView imgBack = new ImageView(mContext);
        imgBack.setBackgroundResource(R.drawable.icon_back);
        imgBack.setLayoutParams(getParamsRelative(60, 60, 10, 20));
        imgBack.setOnClickListener(mContext);
        imgBack.setId(2);
        addView(imgBack);

        TextBoxMarker tvChips = new TextBoxMarker(mContext);
        tvChips.setLayoutParams(getParamsRelative(250, 60, 70, 20));
        tvChips.setId(1);
        tvChips.setText("");
        tvChips.setTextSize(12);
        tvChips.setBackgroundResource(R.drawable.home_balance_bg);
        tvChips.setGravity(Gravity.CENTER);
        tvChips.setPadding(0, 0, 20, 0);
        tvChips.setTextColor(Color.parseColor("#e5b238"));
        addView(tvChips);

        ListView packList = new ListView(mContext);
        // The height is 483 + 185 = 668 design units from a top of 90, scaled by the layout's
        // height over 563.
        packList.setLayoutParams(getParamsRelative(1218, 483 + 185, 0, 90));
        packList.setHorizontalFadingEdgeEnabled(true);
        // Ids 1, 2 and 12 identify the chip box, back button and list.
        packList.setId(12);
        packList.setDivider(new ColorDrawable(getResources().getColor(R.color.dividerColor)));
        packList.setDividerHeight(3);
        addView(packList);

    }

}
