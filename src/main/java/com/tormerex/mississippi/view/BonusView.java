/*
 * Builds the bonus screen: a background, a heading, a back button, a WheelView, a tinted spin
 * button, an arrow over the wheel, a hidden reward label and a chip balance box. It extends
 * RelativeLayout directly and keeps its own 1024 by 768 design canvas. It scales each axis
 * separately from the size recorded in onSizeChanged, so initViews must run after the first size
 * change or every size and margin is zero. The context must be a BonusActivity, which receives
 * clicks from the back button, spin button and chip box.
 */
package com.tormerex.mississippi.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.kankan.wheel.WheelView;
import com.tormerex.mississippi.BonusActivity;
import com.tormerex.mississippi.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class BonusView extends RelativeLayout {
    private BonusActivity mContext;
    private int screenHeight;
    private int screenWidth;
    /**
     * This is the design canvas that every layout coordinate below is written against; changing it
     * rescales every child.
     */
    private int standard_screen_height = 768;
    private int standard_screen_width = 1024;

    public BonusView(Context context) {
        super(context);
        this.mContext = (BonusActivity) context;
    }

    public void initViews() {
        ImageView imgBackground = new ImageView(this.mContext);
        imgBackground.setLayoutParams(getParamsRelative(1024, 768, 0, 0));
        imgBackground.setScaleType(ImageView.ScaleType.FIT_XY);

        addView(imgBackground);
        Picasso.get().load("file:///android_asset/images/bonusscreen.png").noFade().into(imgBackground);
        TextBoxHeading tvHeading = new TextBoxHeading(this.mContext);
        tvHeading.setLayoutParams(getParamsRelative(1024, 100, 0, 20));
        tvHeading.setTextSize(28.0f);
        tvHeading.setTextColor(Color.parseColor("#dea824"));
        tvHeading.setGravity(Gravity.CENTER);
        tvHeading.setText("BONUS");

        addView(tvHeading);
        ImageView imgBack = new ImageView(this.mContext);
        imgBack.setBackgroundResource(R.drawable.icon_back);
        imgBack.setLayoutParams(getParamsRelative(65, 65, 10, 20));
        imgBack.setOnClickListener(this.mContext);
        imgBack.setId(5);
        addView(imgBack);
        WheelView wheel = new WheelView(this.mContext);
        wheel.setId(1);
        wheel.setHorizontalFadingEdgeEnabled(true);
        // The wheel spans vertical design units 255 to 515. The arrow, added later at 350, lies
        // inside that band, and because RelativeLayout draws later children on top, the arrow
        // shows over the wheel.
        wheel.setLayoutParams(getParamsRelative(980, 260,44, 255));
        addView(wheel);

        TintableImageView imgSpin = new TintableImageView(this.mContext);

        imgSpin.setLayoutParams(getParamsRelative(180, 100, 420, 606));
        imgSpin.setClickable(true);
        imgSpin.setBackgroundResource(R.drawable.bonus_spin_button);
        // Tints the spin button with the colour selector. getColorStateList returns null if the
        // selector cannot be loaded.
        imgSpin.setColorFilter(getColorStateList());
        imgSpin.setOnClickListener(this.mContext);
        imgSpin.setId(2);
        addView(imgSpin);
        TextBoxMarker tvBonusReward = new TextBoxMarker(this.mContext);
        tvBonusReward.setLayoutParams(getParamsRelative(500, 100, 645, 0));
        tvBonusReward.setTextColor(Color.parseColor("#402b1e"));
        tvBonusReward.setGravity(Gravity.CENTER);
        tvBonusReward.setText("");
        tvBonusReward.setTextSize(20.0f);
        tvBonusReward.setId(4);
        // The label starts invisible with empty text, and nothing in this class shows it.
        tvBonusReward.setVisibility(View.INVISIBLE);
        addView(tvBonusReward);
        TintableImageView imgArrow = new TintableImageView(this.mContext);
        imgArrow.setLayoutParams(getParamsRelative(530, 67, 247, 350));
        imgArrow.setBackgroundResource(R.drawable.m_bonus_arrow);
        addView(imgArrow);
        TextBoxMarker tvChips = new TextBoxMarker(this.mContext);
        tvChips.setBackgroundResource(R.drawable.home_balance_bg);
        tvChips.setLayoutParams(getParamsRelative(230, 65, 80, 20));
        tvChips.setOnClickListener(this.mContext);
        tvChips.setText("");
        tvChips.setTextColor(Color.parseColor("#e5b238"));
        tvChips.setGravity(Gravity.CENTER);
        tvChips.setId(3);
        addView(tvChips);
    }

    protected int getAdjustedValue(int value, boolean isWidth) {
        // Each axis scales on its own, so shapes stretch when the layout's aspect differs from
        // 4:3. On a 2048 by 1536 layout, a 65 by 65 back button becomes 130 by 130.
        return isWidth ? (this.screenWidth * value) / this.standard_screen_width : (this.screenHeight * value) / this.standard_screen_height;
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.screenHeight = h;
        this.screenWidth = w;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    protected RelativeLayout.LayoutParams getParamsRelative(int width, int height, int marginLeft, int marginTop) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getAdjustedValue(width, true), getAdjustedValue(height, false));
        params.setMargins(getAdjustedValue(marginLeft, true), getAdjustedValue(marginTop, false), 0, 0);
        return params;
    }

    protected ColorStateList getColorStateList() {
        ColorStateList colorStateList = null;
        try {
            // Returns null when the resource is missing or its XML cannot be parsed.
            return ColorStateList.createFromXml(getResources(),
                    getResources().getXml(R.drawable.color_selector));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            return colorStateList;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            return colorStateList;
        } catch (IOException e) {
            e.printStackTrace();
            return colorStateList;
        }
    }
}
