/*
 * Builds a login screen with a background image, a logo, a title image, two clickable buttons, a
 * bottom ribbon and a line of text over it. initViews runs the base class's initViews first and
 * then adds these children, so anything the base adds lies beneath them. Both buttons send taps to
 * the LoginScreen that the constructor casts the Context to, and ids 11 and 5 tell them apart.
 */
package com.tormerex.mississippi.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;

import com.tormerex.mississippi.LoginScreen;
import com.tormerex.mississippi.R;
import com.squareup.picasso.Picasso;

public class LoginView extends AbstractRelativeLayout{
	
	private SharedPreferences prefs;
	private int casinono;
	private LoginScreen mContext;
	public LoginView(Context context) {
		super(context);
		mContext = (LoginScreen) context;
		prefs = mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);
	}
	@Override
	public void initViews() {
		super.initViews();
		initBottomBar();
	}
	private void initBottomBar() {
		ImageView loginBGview = new ImageView(mContext);
		loginBGview.setLayoutParams(getParamsRelative(1218, 563, 0, 0));
		loginBGview.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(loginBGview);
		Picasso.get().load("file:///android_asset/images/login_bg.png").noFade().into(loginBGview);

		ImageView company_logo = new ImageView(mContext);
		company_logo.setLayoutParams(getParamsEqualRelative(314,226, 440, 160));
		company_logo.setBackgroundResource(R.drawable.login_company_logo);
		addView(company_logo);

		ImageView game_name = new ImageView(mContext);
		game_name.setLayoutParams(getParamsRelative(922, 242, 145, 0));
		game_name.setBackgroundResource(R.drawable.login_game_name);
		addView(game_name);

		ImageView gmail = new ImageView(mContext);
		gmail.setLayoutParams(getParamsRelative(300, 80, 200, 385));
		gmail.setBackgroundResource(R.drawable.gmail_button);
		gmail.setClickable(true);
		gmail.setOnClickListener(mContext);
		gmail.setId(11);
		addView(gmail);

		ImageView guest = new ImageView(mContext);
		// At 375 by 110, this is larger than the 300 by 80 button at 200 and starts 10 units
		// higher, at 375, so the two centre on about the same row.
		guest.setLayoutParams(getParamsRelative(375, 110, 650, 375));
		guest.setBackgroundResource(R.drawable.login_guest_button);
		guest.setClickable(true);
		guest.setOnClickListener(mContext);
		guest.setId(5);
		addView(guest);

		ImageView bottomRibbon = new ImageView(mContext);
		bottomRibbon.setLayoutParams(getParamsRelative(887, 50, 159, 513));
		bottomRibbon.setBackgroundResource(R.drawable.home_bottom_bar);
		addView(bottomRibbon);

		TextBoxMarker bonus = new TextBoxMarker(mContext);
		// Spans the full 1218 width from top 510, across the 887-wide ribbon at 159, and is added
		// after it so its centred text draws over the ribbon.
		bonus.setLayoutParams(getParamsRelative(1218, 50, 0, 510));
		bonus.setText("$50K Free Chips with  Login!");
		bonus.setTextSize(15);
		bonus.setTextColor(Color.parseColor("#e5b238"));
		bonus.setGravity(Gravity.CENTER);
		bonus.setId(10);
		addView(bonus);
	}
}
