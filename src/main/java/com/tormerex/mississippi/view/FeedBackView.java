/*
 * Builds the feedback screen on the base class's 1218 by 563 canvas: a background image, a
 * heading, a back button, a text box with a two-line hint and a submit button. initViews calls the
 * empty base hook and then initBottomBar, which creates every view. The context must be a
 * FeedBackActivity, which handles clicks from the back and submit buttons. The constructor also
 * opens the private "pref" preferences file.
 */
package com.tormerex.mississippi.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.tormerex.mississippi.FeedBackActivity;
import com.tormerex.mississippi.R;
import com.squareup.picasso.Picasso;

public class FeedBackView extends AbstractRelativeLayout {

	private FeedBackActivity mContext;

	private SharedPreferences prefs;
	private int      casinono;

	public FeedBackView(Context context) {
		super(context);
		mContext = (FeedBackActivity) context;
		prefs = mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);

	}

	@Override
	public void initViews() {
		super.initViews();
		initBottomBar();
	}

	private void initBottomBar() {

		ImageView imgBkGround = new ImageView(mContext);
		imgBkGround.setLayoutParams(getParamsRelative(1218, 563, 0, 0));
		addView(imgBkGround);
		// fit() waits until the image view has been measured, then resizes the asset to the view's
		// bounds, stretching it to fill them.
		Picasso.get().load("file:///android_asset/images/screen_bg.png").fit().noFade().into(imgBkGround);

		TextBoxHeading tvHeading = new TextBoxHeading(mContext);
		tvHeading.setLayoutParams(getParamsRelative(1218, 80, 0, 0));
		tvHeading.setTextSize(28);
		tvHeading.setTextColor(Color.parseColor("#e5b238"));
		tvHeading.setGravity(Gravity.CENTER);
		tvHeading.setText("FEEDBACK");
		addView(tvHeading);

		ImageView imgBack = new ImageView(mContext);
		imgBack.setBackgroundResource(R.drawable.icon_back);
		imgBack.setLayoutParams(getParamsRelative(60, 60, 10, 10));
		imgBack.setOnClickListener(mContext);
		imgBack.setId(3);
		addView(imgBack);

		EditText edFeedBack = new EditText(mContext);
		edFeedBack.setLayoutParams(getParamsRelative(900, 330, 160, 110));
		edFeedBack.setHint("   We need your support to make our Game better.\n    Please share your Feedback with us...");
		edFeedBack.setTextSize(14);
		edFeedBack.setBackgroundResource(R.drawable.editboxbg);
		edFeedBack.setTextColor(Color.parseColor("#000000"));
		edFeedBack.setGravity(Gravity.CENTER);
		// Ids 1, 2 and 3 mark the text box, submit button and back button so other code can tell
		// them apart.
		edFeedBack.setId(1);
		addView(edFeedBack);

		Button btnSubmit = new Button(mContext);
		btnSubmit.setLayoutParams(getParamsRelative(200, 81, 530, 480));
		btnSubmit.setClickable(true);
		btnSubmit.setText("SUBMIT");
		btnSubmit.setOnClickListener(mContext);
		btnSubmit.setBackgroundResource(R.drawable.buy_button);
		btnSubmit.setId(2);
		btnSubmit.setTextColor(Color.parseColor("#ffffff"));
		btnSubmit.setTextSize(16);
		btnSubmit.setGravity(Gravity.CENTER);
		addView(btnSubmit);

	}

}
