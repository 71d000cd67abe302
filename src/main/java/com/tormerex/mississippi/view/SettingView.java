/*
 * Builds the settings screen in code as a RelativeLayout whose children are placed by pixel
 * offsets on a 1218x563 design grid, scaled to the view's real size. onSizeChanged records the
 * measured width and height, and getParamsRelative turns each design rectangle into a width, a
 * height and left and top margins through getAdjustedValue. initViews therefore has to run after a
 * size has been recorded. Clickable children share the hosting SettingScreen as their click
 * listener, which tells them apart by the ids set here.
 */
package com.tormerex.mississippi.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tormerex.mississippi.R;
import com.tormerex.mississippi.SettingScreen;
import com.squareup.picasso.Picasso;

public class SettingView extends RelativeLayout {
    private SettingScreen mContext;
    /**
     * Measured size in pixels, zero until onSizeChanged first runs; every scaled dimension is
     * multiplied by these, so params built before then come out as zero.
     */
    private int screenWidth;
    private int screenHeight;

    public SettingView(Context context) {
        super(context);
        // Throws ClassCastException if the view is created with any context other than a
        // SettingScreen.
        mContext = (SettingScreen) context;
    }

    public void initViews() {
        TintableImageView setting = new TintableImageView(mContext);
        setting.setScaleType(ImageView.ScaleType.FIT_XY);
        setting.setLayoutParams(getParamsRelative(1218, 563, 0, 0));
        addView(setting);
        Picasso.get()
                .load("file:///android_asset/images/screen_bg.png")
                .fit()
                .into(setting);

        TextBoxMarker header = new TextBoxMarker(mContext);
        header.setLayoutParams(getParamsRelative(1218, 80, 0, 0));
        header.setTextSize(28);
        header.setTextColor(Color.parseColor("#e5b238"));
        header.setGravity(Gravity.CENTER);
        header.setText("SETTINGS");
        addView(header);

        ImageView back = new ImageView(mContext);
        back.setBackgroundResource(R.drawable.icon_back);
        back.setLayoutParams(getParamsRelative(60, 60, 10, 10));
        // Back, sound switch, notification switch, logout and delete all report to this one
        // listener, and are distinguished by ids 10, 1, 2, 3 and 11.
        back.setOnClickListener(mContext);
        back.setId(10);
        addView(back);

        TextBoxMarker sound = new TextBoxMarker(mContext);
        sound.setText("Sounds");
        sound.setTextColor(Color.parseColor("#ffffff"));
        sound.setLayoutParams(getParamsRelative(167, 47, 50, 148));
        sound.setTextSize(20);
        sound.setGravity(Gravity.LEFT);
        addView(sound);

        TextBoxMarker notification = new TextBoxMarker(mContext);
        notification.setText("Notifications");
        notification.setLayoutParams(getParamsRelative(233, 47, 50, 248));
        notification.setTextSize(20);
        notification.setTextColor(Color.parseColor("#ffffff"));
        notification.setGravity(Gravity.LEFT);
        addView(notification);

        TintableImageView soundSwitch = new TintableImageView(mContext);
        soundSwitch.setLayoutParams(getParamsRelative(105, 65, 1006, 138));
        soundSwitch.setId(1);
        soundSwitch.setOnClickListener(mContext);
        addView(soundSwitch);

        TintableImageView notificationSwitch = new TintableImageView(mContext);
        notificationSwitch.setLayoutParams(getParamsRelative(105, 65, 1006, 248));
        notificationSwitch.setId(2);
        notificationSwitch.setOnClickListener(mContext);
        addView(notificationSwitch);

        TextBoxMarker linkToDevice = new TextBoxMarker(mContext);
        linkToDevice.setLayoutParams(getParamsRelative(567, 47, 50, 348));
        linkToDevice.setId(4);
        linkToDevice.setTextSize(20);
        linkToDevice.setGravity(Gravity.LEFT);
        linkToDevice.setTextColor(Color.parseColor("#ffffff"));
        addView(linkToDevice);

        TintableImageView logout = new TintableImageView(mContext);
        logout.setLayoutParams(getParamsRelative(122, 41, 984, 348));
        logout.setBackgroundResource(R.drawable.logout);
        logout.setId(3);
        logout.setOnClickListener(mContext);
        addView(logout);

        TextBoxMarker deleteAcc = new TextBoxMarker(mContext);
        deleteAcc.setLayoutParams(getParamsRelative(567, 47, 50, 448));
        deleteAcc.setId(4);
        deleteAcc.setTextSize(20);
        deleteAcc.setText("Delete Account");
        deleteAcc.setGravity(Gravity.LEFT);
        deleteAcc.setTextColor(Color.parseColor("#ffffff"));
        addView(deleteAcc);

        TextBoxMarker deleteButton = new TextBoxMarker(mContext);
        deleteButton.setLayoutParams(getParamsRelative(184, 62, 936, 448));
        deleteButton.setBackgroundResource(R.drawable.buy_button);
        deleteButton.setId(11);
        deleteButton.setGravity(Gravity.CENTER);
        deleteButton.setTextSize(20);
        deleteButton.setOnClickListener(mContext);
        deleteButton.setText("Delete");
        addView(deleteButton);
    }

    // Scales a length from the 1218x563 design grid to the current view size.
    protected int getAdjustedValue(int length, boolean isHorizontal) {
        // Integer arithmetic truncates: with screenWidth 2436, a design width of 60 becomes 60 *
        // 2436 / 1218 = 120; with screenHeight 1126, a design height of 47 becomes 47 * 1126 / 563
        // = 94.
        length = isHorizontal ? length * screenWidth / 1218 : length * screenHeight / 563;
        return length;
    }

    /**
     * Only left and top margins are set, so every child is anchored at the layout's top-left
     * corner and positioned purely by offset.
     */
    protected RelativeLayout.LayoutParams getParamsRelative(int width, int height, int marginLeft, int marginTop) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(getAdjustedValue(width, true), getAdjustedValue(height, false));
        lp.setMargins(getAdjustedValue(marginLeft, true), getAdjustedValue(marginTop, false), 0, 0);
        return lp;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Children already laid out keep the params computed from the earlier size, because params
        // are only computed inside initViews.
        screenHeight = h;
        screenWidth = w;
        super.onSizeChanged(w, h, oldw, oldh);
    }


    /**
     * Matched in order, with the first match winning: a pressed view takes the first color and a
     * disabled one the second.
     */
    int[][] states = new int[][]{
            new int[]{android.R.attr.state_pressed},
            new int[]{-android.R.attr.state_enabled}
    };
    int[] colors = new int[]{
            Color.parseColor("#44000000"),
            Color.parseColor("#00000000")
    };

    /**
     * Builds a new ColorStateList from the two parallel arrays on each call; if the constructor
     * throws, the result stays null.
     */
    protected ColorStateList getColorStateList() {
        ColorStateList myList = null;
        try {
            myList = new ColorStateList(states, colors);
        } catch (Exception e) {
        }
        return myList;
    }
}
