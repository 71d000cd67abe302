/*
 * Builds the home screen in code as a RelativeLayout of image buttons, text labels, a circular
 * level indicator and a RecyclerView. Each child is placed by top-left offsets on a 1218x563
 * design grid, scaled to the size recorded in onSizeChanged, so initViews depends on a size having
 * been recorded first. There are two sizing schemes. getParamsRelative stretches width and height
 * independently, while getParamsEqual sizes by height alone so icons keep their shape; both place
 * margins through getAdjustedValue. Several labels start empty and carry ids, and clickable
 * children all share the hosting HomeScreen as their listener, which tells them apart by id.
 */
package com.tormerex.mississippi.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tormerex.mississippi.HomeScreen;
import com.tormerex.mississippi.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class ViewHomeScreen extends RelativeLayout {
    private HomeScreen mContext;
    /**
     * Measured size in pixels; zero until the first onSizeChanged, and every computed dimension is
     * proportional to these.
     */
    private int screenWidth;
    private int screenHeight;


    public ViewHomeScreen(Context context) {
        super(context);
        // Throws ClassCastException if constructed with any context other than a HomeScreen.
        mContext = (HomeScreen) context;
    }


    /**
     * Add order is draw order. The background comes first, and later views draw over earlier ones
     * where their rectangles overlap, as chip1 does over watchVideo, chip2 over bonusPlay and
     * giftBadge over gifts.
     */
    public void initViews() {
        ImageView bg = new ImageView(mContext);
        bg.setLayoutParams(getParamsRelative(1218, 563, 0, 0));
        bg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(bg);
        // noFade shows the image at once instead of fading it in; without fit() the bitmap is not
        // resized to the view, and FIT_XY stretches it to the bounds.
        Picasso.get()
                .load("file:///android_asset/images/home_bg.png")
                .noFade()
                .into(bg);

        TextBoxMarker coins = new TextBoxMarker(mContext);
        coins.setLayoutParams(getParamsRelative(250, 52, 40, 25));
        coins.setId(0);
        coins.setText("");
        coins.setTextSize(12);
        coins.setBackgroundResource(R.drawable.home_balance_bg);
        coins.setGravity(Gravity.CENTER);
        // This right padding of 20 raw pixels is not scaled with the grid, and it shifts the
        // centred text left of the background's middle.
        coins.setPadding(0, 0, 20, 0);
        coins.setTextColor(Color.parseColor("#e5b238"));
        addView(coins);

        TintableImageView store = new TintableImageView(mContext);
        store.setImageResource(R.drawable.home_buy_store);
        // With screenHeight 1126 the icon becomes 91 * 1126 / 563 = 182 pixels square whatever the
        // width, while its left margin of 243 is still scaled by width.
        store.setLayoutParams(getParamsEqual(91, 91, 243, 14));
        store.setScaleType(ImageView.ScaleType.FIT_XY);
        // Each call parses the selector resource again, so every icon gets its own ColorStateList;
        // if parsing fails, the argument passed here is null.
        store.setColorFilter(getColorStateList());
        store.setOnClickListener(mContext);
        store.setId(1);
        addView(store);

        TintableImageView watchVideo = new TintableImageView(mContext);
        watchVideo.setBackgroundResource(R.drawable.home_watch_video);
        watchVideo.setLayoutParams(getParamsRelative(270, 115, 325, 0));
        watchVideo.setClickable(true);
        watchVideo.setColorFilter(getColorStateList());
        watchVideo.setOnClickListener(mContext);
        watchVideo.setId(66);
        addView(watchVideo);

        TextBoxMarker chip1 = new TextBoxMarker(mContext);
        // This is the same 270x115 box as watchVideo moved 30 units lower, so its centred text
        // lands 30 units below the button image's centre.
        chip1.setLayoutParams(getParamsRelative(270, 115, 325, 30));
        chip1.setId(72);
        chip1.setText("");
        chip1.setTextSize(12);
        chip1.setGravity(Gravity.CENTER);
        chip1.setTextColor(Color.WHITE);
        addView(chip1);


        // No color filter is set here and setClickable is not called, but setOnClickListener
        // itself makes the view clickable.
        TintableImageView bonusPlay = new TintableImageView(mContext);
        bonusPlay.setBackgroundResource(R.drawable.home_bonus);
        bonusPlay.setLayoutParams(getParamsRelative(270, 115, 620, 0));
        bonusPlay.setOnClickListener(mContext);
        bonusPlay.setId(71);
        addView(bonusPlay);

        TextBoxMarker chip2 = new TextBoxMarker(mContext);
        chip2.setLayoutParams(getParamsRelative(250, 115, 640, 30));
        chip2.setTextColor(Color.parseColor("#e5b238"));
        chip2.setGravity(Gravity.CENTER);
        chip2.setTextSize(12);
        chip2.setId(6);
        addView(chip2);

        TintableImageView ruleIcon = new TintableImageView(mContext);
        ruleIcon.setBackgroundResource(R.drawable.home_rules);
        ruleIcon.setLayoutParams(getParamsEqual(87, 88, 895, 20));
        ruleIcon.setClickable(true);
        ruleIcon.setColorFilter(getColorStateList());
        ruleIcon.setOnClickListener(mContext);
        ruleIcon.setId(15);
        addView(ruleIcon);

        TintableImageView settings = new TintableImageView(mContext);
        settings.setBackgroundResource(R.drawable.home_settings);
        settings.setLayoutParams(getParamsEqual(87, 88, 985, 20));
        settings.setClickable(true);
        settings.setColorFilter(getColorStateList());
        settings.setOnClickListener(mContext);
        settings.setId(57);
        addView(settings);

        TintableImageView feedback = new TintableImageView(mContext);
        feedback.setBackgroundResource(R.drawable.home_feedback);
        feedback.setLayoutParams(getParamsEqual(87, 88, 1075, 20));
        feedback.setClickable(true);
        feedback.setColorFilter(getColorStateList());
        feedback.setOnClickListener(mContext);
        feedback.setId(67);
        addView(feedback);

        TintableImageView logo = new TintableImageView(mContext);
        logo.setBackgroundResource(R.drawable.home_logo);
        logo.setLayoutParams(getParamsRelative(342, 50, 438, 101));
        addView(logo);

        TextBoxMarker selectTable = new TextBoxMarker(mContext);
        selectTable.setLayoutParams(getParamsRelative(342, 60, 438, 135));
        selectTable.setTextSize(15);
        selectTable.setTextColor(Color.parseColor("#f9faf9"));
        selectTable.setGravity(Gravity.CENTER);
        selectTable.setText("Choose Table");
        addView(selectTable);

        TintableImageView bottomBar = new TintableImageView(mContext);
        bottomBar.setBackgroundResource(R.drawable.home_bottom_bar);
        bottomBar.setLayoutParams(getParamsRelative(887, 49, 159, 515));
        addView(bottomBar);

        TextBoxMarker nameId = new TextBoxMarker(mContext);
        nameId.setLayoutParams(getParamsRelative(200, 45, 200, 500));
        nameId.setBackgroundResource(R.drawable.home_player_name_bg);
        nameId.setTextSize(13);
        nameId.setTextColor(Color.parseColor("#402b1e"));
        nameId.setGravity(Gravity.CENTER);
        nameId.setPadding(0, 0, 0, 20);
        nameId.setId(69);
        addView(nameId);

        // With a null AttributeSet the bar takes only the styling set in code below.
        CircularProgressBar circularProgressBar = new CircularProgressBar(mContext, null);
        circularProgressBar.setLayoutParams(getParamsRelative(70, 70, 163, 495));
        circularProgressBar.setBackgroundResource(R.drawable.level_progress_bg);
        circularProgressBar.setProgressBarColor(Color.parseColor("#69AB21"));
        circularProgressBar.setBackgroundColor(Color.parseColor("#88c7ae85"));
        circularProgressBar.setProgressBarWidth(3f);
        circularProgressBar.setBackgroundProgressBarWidth(4f);
        circularProgressBar.setId(16);
        addView(circularProgressBar);

        ImageView profilePic = new ImageView(mContext);
        // Sized by height and placed 7 units right of and below the progress bar's corner, so the
        // picture sits inside the bar's 70-unit box.
        profilePic.setLayoutParams(getParamsEqual(54, 54, 170, 502));
        profilePic.setId(70);
        addView(profilePic);

        TextBoxMarker level = new TextBoxMarker(mContext);
        level.setLayoutParams(getParamsRelative(130, 35, 245, 528));
        level.setBackgroundResource(R.drawable.home_level_bg);
        level.setTextSize(9);
        level.setTextColor(Color.parseColor("#e5b238"));
        level.setGravity(Gravity.CENTER);
        level.setId(17);
        addView(level);

        TintableImageView inviteFriend = new TintableImageView(mContext);
        inviteFriend.setBackgroundResource(R.drawable.home_invite_friends);
        inviteFriend.setLayoutParams(getParamsEqual(130, 145, 460, 430));
        inviteFriend.setScaleType(ImageView.ScaleType.FIT_XY);
        inviteFriend.setClickable(true);
        inviteFriend.setColorFilter(getColorStateList());
        inviteFriend.setOnClickListener(mContext);
        inviteFriend.setId(11);
        addView(inviteFriend);

        TintableImageView ranking = new TintableImageView(mContext);
        ranking.setBackgroundResource(R.drawable.home_ranking);
        ranking.setLayoutParams(getParamsEqual(130, 145, 595, 430));
        ranking.setScaleType(ImageView.ScaleType.FIT_XY);
        ranking.setClickable(true);
        ranking.setColorFilter(getColorStateList());
        ranking.setOnClickListener(mContext);
        ranking.setId(12);
        addView(ranking);

        TintableImageView awards = new TintableImageView(mContext);
        awards.setBackgroundResource(R.drawable.home_awards);
        awards.setLayoutParams(getParamsEqual(130, 145, 730, 430));
        awards.setScaleType(ImageView.ScaleType.FIT_XY);
        awards.setClickable(true);
        awards.setColorFilter(getColorStateList());
        awards.setOnClickListener(mContext);
        awards.setId(64);
        addView(awards);

        TextBoxMarker users = new TextBoxMarker(mContext);
        users.setLayoutParams(getParamsRelative(70, 30, 850, 430));
        users.setId(68);
        users.setText("");
        users.setTextSize(12);
        // Resource id 0 clears any background.
        users.setBackgroundResource(0);
        // The combined flags centre the text vertically and align it left.
        users.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        users.setTextColor(Color.parseColor("#dea824"));
        addView(users);

        TintableImageView gifts = new TintableImageView(mContext);
        gifts.setBackgroundResource(R.drawable.home_gifts);
        gifts.setLayoutParams(getParamsEqual(130, 145, 865, 430));
        gifts.setScaleType(ImageView.ScaleType.FIT_XY);
        gifts.setClickable(true);
        gifts.setColorFilter(getColorStateList());
        gifts.setOnClickListener(mContext);
        gifts.setId(60);
        addView(gifts);

        TextBoxMarker giftBadge = new TextBoxMarker(mContext);
        giftBadge.setLayoutParams(getParamsEqual(40, 40, 980, 435));
        giftBadge.setId(63);
        giftBadge.setText("");
        giftBadge.setTextSize(12);
        giftBadge.setBackgroundResource(R.drawable.gift_notification);
        giftBadge.setGravity(Gravity.CENTER);
        giftBadge.setTextColor(Color.parseColor("#dea824"));
        addView(giftBadge);

        RecyclerView rv = new RecyclerView(mContext);
        // Spans the full width between the header row and the bottom buttons, from 177 to 419 on
        // the 563-unit height.
        rv.setLayoutParams(getParamsRelative(1218, 242, 0, 177));
        rv.setId(61);
        addView(rv);

    }

    // Scales a length from the 1218x563 design grid to the current view size.
    protected int getAdjustedValue(int length, boolean isHorizontal) {
        // Example: with screenWidth 1920, a left margin of 243 becomes 243 * 1920 / 1218 = 466560
        // / 1218, truncated to 383.
        length = isHorizontal ? length * screenWidth / 1218 : length * screenHeight / 563;
        return length;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Children already created keep their earlier pixel sizes, because params are only
        // computed inside initViews.
        screenHeight = h;
        screenWidth = w;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    protected RelativeLayout.LayoutParams getParamsRelative(int width, int height, int marginLeft, int marginTop) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(getAdjustedValue(width, true), getAdjustedValue(height, false));
        lp.setMargins(getAdjustedValue(marginLeft, true), getAdjustedValue(marginTop, false), 0, 0);
        return lp;
    }

    // Scales by height only, keeping the aspect ratio of the design.
    protected int getScaledValue(int length, boolean isHorizontal) {
        // isHorizontal is ignored, so both axes use the height factor: with screenHeight 1126, an
        // 87x88 icon becomes 174x176.
        return length * screenHeight / 563;
    }

    protected RelativeLayout.LayoutParams getParamsEqual(int width, int height, int marginLeft, int marginTop) {
        // Size comes from height only and position from both axes, so on a wide screen the icon
        // stays in proportion while its margins spread with the width.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(getScaledValue(width, true), getScaledValue(height, false));
        lp.setMargins(getAdjustedValue(marginLeft, true), getAdjustedValue(marginTop, false), 0, 0);
        return lp;
    }

    /**
     * Parses the selector XML on every call; each of the three caught failures is printed with
     * printStackTrace and leads to a null return.
     */
    protected ColorStateList getColorStateList() {
        try {
            return ColorStateList.createFromXml(getResources(), getResources().getXml(R.drawable.color_selector));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
