/*
 * Lays out a weekly leaderboard with a full-size background, a title, a back icon, an empty date
 * line, a row of column headers and a RecyclerView for the list. A bottom bar carries a second row
 * of empty value boxes and an image slot. Apart from the background, each child is placed through
 * the inherited getParamsRelative, with coordinates up to 1218 by 563. The empty boxes and the
 * list are reachable by ids 2, 3 and 5 to 9, and the constructor requires the Context to be a
 * LeaderBoardScreen, which handles the back icon's taps.
 */
package com.tormerex.mississippi.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tormerex.mississippi.LeaderBoardScreen;
import com.tormerex.mississippi.R;
import com.squareup.picasso.Picasso;

public class LeaderBoardView extends AbstractRelativeLayout {

	private LeaderBoardScreen mContext;

	public LeaderBoardView(Context context) {
		super(context);
		mContext = (LeaderBoardScreen) context;
	}

	@Override
	public void initViews() {
		ImageView bg = new ImageView(mContext);
		// Unlike the other children, the background is not scaled through getParamsRelative; it
		// simply matches the parent's size.
		bg.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(bg);
		// fit() defers the load until bg has been measured, then resizes the image to those
		// bounds, so the MATCH_PARENT size is respected.
		Picasso.get().load("file:///android_asset/images/screen_bg.png").fit().noFade().into(bg);

		TextBoxMarker tx = new TextBoxMarker(mContext);
		tx.setLayoutParams(getParamsRelative(1218, 80, 0, 0));
		tx.setText("WEEKLY LEADERBOARD");
		tx.setTextSize(20);
		tx.setTextColor(Color.parseColor("#e5b238"));
		tx.setGravity(Gravity.CENTER);
		addView(tx);

		ImageView back = new ImageView(mContext);
		back.setBackgroundResource(R.drawable.icon_back);
		back.setLayoutParams(getParamsRelative(60, 60, 10, 10));
		back.setOnClickListener(mContext);
		back.setId(10);
		addView(back);

		TextBoxMarker date = new TextBoxMarker(mContext);
		date.setLayoutParams(getParamsRelative(1218, 30, 0, 75));
		date.setText("");
		date.setTextSize(14);
		date.setTextColor(Color.parseColor("#ffffff"));
		date.setGravity(Gravity.CENTER);
		date.setId(2);
		addView(date);

		TextBoxMarker rank = new TextBoxMarker(mContext);
		rank.setLayoutParams(getParamsRelative(150, 40, 20, 110));
		rank.setText("Rank");
		rank.setTextSize(16);
		rank.setTextColor(Color.parseColor("#e5b238"));
		rank.setGravity(Gravity.CENTER);
		addView(rank);

		TextBoxMarker profile = new TextBoxMarker(mContext);
		profile.setLayoutParams(getParamsRelative(250, 40, 282, 110));
		profile.setText("Profile");
		profile.setTextSize(16);
		profile.setTextColor(Color.parseColor("#e5b238"));
		profile.setGravity(Gravity.CENTER | Gravity.LEFT);
		addView(profile);

		// This column lines up with the value box levelLbl, id 8.
		TextBoxMarker level = new TextBoxMarker(mContext);
		level.setLayoutParams(getParamsRelative(275, 40, 570, 110));
		level.setText("Level");
		level.setTextSize(16);
		level.setTextColor(Color.parseColor("#e5b238"));
		level.setGravity(Gravity.CENTER);
		addView(level);

		TextBoxMarker total = new TextBoxMarker(mContext);
		total.setLayoutParams(getParamsRelative(250, 40, 850, 110));
		total.setText("Balance");
		total.setTextSize(16);
		total.setTextColor(Color.parseColor("#e5b238"));
		total.setGravity(Gravity.CENTER | Gravity.LEFT);
		addView(total);

		// No layout manager or adapter is attached here, and both must be supplied through id 3
		// before any rows can appear. The list fills design rows 150 to 480, between the headers
		// and the bottom bar at 483.
		RecyclerView tileView = new RecyclerView(mContext);
		tileView.setLayoutParams(getParamsRelative(1218, 330, 0, 150));
		tileView.setId(3);
		tileView.setVisibility(View.VISIBLE);
		tileView.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
		addView(tileView);

		// Added before the labels and picture that follow, so those draw on top of this bar.
		ImageView bottom = new ImageView(mContext);
		bottom.setLayoutParams(getParamsRelative(1218, 80, 0, 483));
		bottom.setBackgroundResource(R.drawable.table_bottom_bar);
		addView(bottom);

		TextBoxMarker rankLbl = new TextBoxMarker(mContext);
		rankLbl.setLayoutParams(getParamsRelative(150, 80, 20, 483));
		rankLbl.setText("");
		rankLbl.setTextSize(18);
		rankLbl.setId(5);
		rankLbl.setTextColor(Color.parseColor("#e5b238"));
		rankLbl.setGravity(Gravity.CENTER);
		addView(rankLbl);

		ImageView profilePic = new ImageView(mContext);
		// A 60-unit square inside the 80-unit bar; a top of 493 leaves 10 units above it, and its
		// bottom at 553 leaves 10 below, reaching 563.
		profilePic.setLayoutParams(getParamsRelative(60, 60, 185, 493));
		profilePic.setId(6);
		addView(profilePic);

		TextBoxMarker profileLbl = new TextBoxMarker(mContext);
		profileLbl.setLayoutParams(getParamsRelative(275, 80, 282, 483));
		profileLbl.setText("");
		profileLbl.setTextSize(18);
		profileLbl.setId(7);
		profileLbl.setTextColor(Color.parseColor("#e5b238"));
		profileLbl.setGravity(Gravity.LEFT | Gravity.CENTER);
		addView(profileLbl);

		TextBoxMarker levelLbl = new TextBoxMarker(mContext);
		levelLbl.setLayoutParams(getParamsRelative(250, 80, 560, 483));
		levelLbl.setText("");
		levelLbl.setId(8);
		levelLbl.setTextSize(18);
		levelLbl.setTextColor(Color.parseColor("#e5b238"));
		levelLbl.setGravity(Gravity.CENTER);
		addView(levelLbl);

		TextBoxMarker totalLbl = new TextBoxMarker(mContext);
		totalLbl.setLayoutParams(getParamsRelative(275, 80, 850, 483));
		totalLbl.setText("");
		totalLbl.setTextSize(18);
		totalLbl.setId(9);
		totalLbl.setTextColor(Color.parseColor("#e5b238"));
		totalLbl.setGravity(Gravity.LEFT | Gravity.CENTER);
		addView(totalLbl);
	}
}
