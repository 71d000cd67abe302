/*
 * Drives the game's home screen: it builds the view tree in code and fills in the balance, level
 * progress, user name and picture, a horizontal table list and a daily-bonus countdown from the
 * "pref" shared preferences, then sends taps to other screens. Views are looked up only after a
 * posted runnable has run initViews and init, so the view fields stay null until then and onResume
 * checks each one before refreshing it. A Timer thread ticks once a second and posts label updates
 * through a Handler, and the pause and stop callbacks cancel that task. Rewarded-video callbacks
 * credit chips on the main thread, and an AsyncTask fetches pending gifts to set the gift badge.
 */
package com.tormerex.mississippi;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.tormerex.mississippi.adapter.HomeIconAdapter;
import com.tormerex.mississippi.model.GiftPojo;
import com.tormerex.mississippi.service.MyAlarmReciver;
import com.tormerex.mississippi.util.CircleTransform;
import com.tormerex.mississippi.util.Constants;
import com.tormerex.mississippi.util.GameConstants;
import com.tormerex.mississippi.util.ParseEditData;
import com.tormerex.mississippi.util.SoundHelper;
import com.tormerex.mississippi.util.Utilities;
import com.tormerex.mississippi.util.WebService;
import com.tormerex.mississippi.view.TextBoxMarker;
import com.tormerex.mississippi.view.TintableImageView;
import com.tormerex.mississippi.view.ViewHomeScreen;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the click listener for the numeric view IDs below and as the rewarded-video listener
 * registered in onCreate.
 */
public class HomeScreen extends BaseActivity implements View.OnClickListener, LevelPlayRewardedVideoListener{
	
	private ViewHomeScreen mainLayout;
	private TextView totaldollars;
	private ImageView store;
	
	private TextBoxMarker progresstext;
	private CircularProgressBar progressbar;
	private TextBoxMarker watch_Amount;
	
	private SharedPreferences.Editor prefEditor;
	private SharedPreferences apppref;
	
	private RecyclerView listview;
	private HomeIconAdapter roomAdapter;
	
	TextBoxMarker bonusText;
	
	/**
	 * findViewById and the onClick switch look views up by these values, so each must equal the ID
	 * the home layout gives that view.
	 */
	public static final int ID_STORE = 1;
	public static final int ID_INVITE = 11;
	public static final int ID_LEADERBOARD = 12;
	public static final int ID_BALANCE = 0;
	public static final int ID_Rules=15;
	public static final int ID_PROGRESSBAR_TEXT=17;
	public static final int ID_PROGRESSBAR=16;
	public static final int ID_COLLECT_BONUS=6;
	public static final int ID_SETTING=57;
	public static final int ID_GIFT=60;
	public static final int ID_LISTTABLES=61;
	public static final int ID_REQGIFT=63;
	public static final int ID_ACHIEVEMENT=64;
	public static final int ID_WATCH_VIDEO=66;
	public static final int ID_FEEDBACK=67;
	public static final int ID_ACHIEVEMENTCOUNT=68;
	public static final int ID_USERNAME_TEXT=69;
	public static final int ID_USER_IMAGE=70;
	public static final int ID_COLLECT_BONUSIMG=71;
	public static final int ID_WATCH_AMOUNT=72;
	
	private ImageView userpic;
	private TextBoxMarker username;
	private TextBoxMarker reqId;
	private TintableImageView collectImg;
	
	
	Calendar c;
	int bonusval;
	/**
	 * The one pending countdown task; dailyBonus cancels it before it schedules a new one, so two
	 * tasks never tick the same label.
	 */
	TimerTask bonusTimerTask;
	Random rnd = new Random();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		apppref = getSharedPreferences("pref", MODE_PRIVATE);
		prefEditor = apppref.edit();
		
		mainLayout = new ViewHomeScreen(this);
		setContentView(mainLayout);
		// Posting defers view lookup until after onCreate has returned, which is why onResume
		// checks every view field for null before using it.
		mainLayout.post(new Runnable() {
			
			@Override
			public void run() {
					mainLayout.initViews();
					init();
				
			}
		});
		
		// Registers this activity for the rewarded-video callbacks below, including onAdRewarded,
		// which credits the chips.
		IronSource.setLevelPlayRewardedVideoListener(this);
	
		activityrunning = true;

		}

	@Override
	public void onClick(View view) {
		// The click sound plays before dispatch, for every tap, including IDs that have no case
		// here.
		SoundHelper.playButtonClick(this, apppref);
		switch (view.getId()) {
		
		case ID_WATCH_VIDEO:
			
			if (Utilities.isOnline(this)) {
			showRewardedVideo();
			}else{
				showNoInternet();
			}
			
			break;
		
		// When offline, this tap does nothing, whereas the watch-video and leaderboard taps show a
		// no-internet message instead.
		case ID_GIFT:
			
			if (Utilities.isOnline(this)) {
				startActivity(new Intent(HomeScreen.this, GiftScreen.class));
			}
			
			break;
case ID_SETTING:
			
			startActivity(new Intent(this, SettingScreen.class));
			break;
	case ID_STORE:
			startActivity(new Intent(this, BuyScreen.class));
			
			break;
			
	case ID_Rules:
		
		startActivity(new Intent(this, RulesScreen.class));
		
		break;
	case ID_COLLECT_BONUSIMG:
	Log.e("bonustext",""+bonusText.getText().toString());
		// The bonus screen opens only when the label reads exactly "AVAILABLE", the text set once
		// the stored end time has passed; while it shows "Next in:", the tap is ignored.
		if(bonusText.getText().toString().equals("AVAILABLE")){
		startActivity(new Intent(this, BonusActivity.class));
		}
		break;
	case ID_INVITE:

		invite();
		break;
	case ID_LEADERBOARD:

		if(Utilities.isOnline(this)){
		startActivity(new Intent(this, LeaderBoardScreen.class));
		}else{
			showNoInternet();
		}
		
		break;
	case ID_ACHIEVEMENT:
		
		startActivity(new Intent(this,AchievementActivity.class));
		break;

	case ID_FEEDBACK:
		
		enjoyingPopUp();
		break;
	
		}

	}
	

	/**
	 * Builds a plain-text share intent that carries a store link for this package, then lets the
	 * user pick the target app from a chooser.
	 */
	private void invite() {

		String message = "Here is an interesting Poker game, have a look at the link android: " +
				"https://play.google.com/store/apps/details?id=" +getPackageName()+
				" ios: https://apps.apple.com/us/app/mississippi-stud-poker-casino/idAPP_STORE_ID?ls=1";

		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");

		share.putExtra(Intent.EXTRA_SUBJECT, "Mississippi Stud Poker");

		share.putExtra(Intent.EXTRA_TEXT, message);

		startActivity(Intent.createChooser(share, "Share via"));

	}
	
	/**
	 * Created when the activity is constructed, so runnables posted to it run on the UI thread,
	 * where the views may be touched.
	 */
	Handler bonusHandler= new Handler();
	/**
	 * Seconds elapsed since timertaskBonus last started; only the UI-thread runnable increments
	 * it.
	 */
	int count=0;
	/**
	 * A single Timer shared for the activity's life; tasks are cancelled one by one, but the Timer
	 * itself is cancelled only in onDestroy.
	 */
	Timer bonusTimer=new Timer();
	/**
	 * Compares the stored "timetillend" epoch millis with now: if the end time is 90 s away,
	 * timeDiff is 90000 and a countdown starts; a missing key reads as 0, which is in the past, so
	 * the bonus shows as available.
	 */
	private void dailyBonus() {

		if(bonusTimerTask!=null){
			bonusTimerTask.cancel();
		}
		// bonusText is looked up here rather than in init; collectImg must already be set by init,
		// or the calls below throw.
		bonusText=mainLayout.findViewById(ID_COLLECT_BONUS);
		Calendar ca=Calendar.getInstance();
		long timeDiff = (apppref.getLong("timetillend", 0) - ca.getTimeInMillis());
		if (timeDiff > 0) {
			
			timertaskBonus(timeDiff);
			
			collectImg.setBackgroundResource(R.drawable.home_bonus_off);
		} else {

			bonusText.setText("AVAILABLE");
			collectImg.setBackgroundResource(R.drawable.home_bonus);
		}
		
		

	}
	
	/**
	 * Counts down by subtracting ticks from the starting difference rather than re-reading the
	 * clock. For timeDiff 3725400 ms, the first tick gives 3725 - 1 = 3724 s, shown as "Next in:
	 * 1:02:04"; leftover milliseconds are dropped by the integer division.
	 */
	private void timertaskBonus(final long timeDiff) {
		count=0;
		bonusTimerTask = new TimerTask() {
			public void run() {
				
				bonusHandler.post(new Runnable() {
					
					@Override
					public void run() {
						count++;
						int time=(int) (timeDiff/1000)-count;
						if(time>0){
							bonusText.setText("Next in: "+getHours(time)+":"+getminutes(time)+":"+getSeconds(time));
						}else{
							// At zero, clears the stored end time, so a later dailyBonus computes
							// 0 minus now, a negative value, and keeps the bonus available.
							bonusTimerTask.cancel();
							prefEditor.putLong("timetillend", 0);
							prefEditor.commit();
							bonusText.setText("AVAILABLE");
							collectImg.setBackgroundResource(R.drawable.home_bonus);
							
						}
						
						
					}
				});
				
				
			}
		};
		// The first tick fires after one second and then once every second until the task is
		// cancelled.
		bonusTimer.schedule(bonusTimerTask, 1000, 1000);
	}

	/**
	 * Level and percent come straight from preferences; the watch label uses the same
	 * getWatchValues table that onAdRewarded credits from, so the amount shown matches the reward
	 * for that level.
	 */
	private void getprogress() {
		try {

			int levelprog = apppref.getInt("currentlevel", 0);
			progresstext.setText("Level " + levelprog);
			int percentage = apppref.getInt("levelprogress", 0);
			progressbar.setProgress(percentage);
			watch_Amount.setText("Free " + "$"+ formatBalanceWithComma(GameConstants.getWatchValues(levelprog))+" Chips");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * Hours are neither wrapped nor padded, so 100000 s shows as 27.
	 */
	private long getHours(int time) {

		return time / 3600;

	}
	/**
	 * Minutes within the hour, padded to two digits: 3724 s gives 62 minutes, then 62 % 60 = 2,
	 * shown as "02".
	 */
	private String getminutes(int time) {

		int minutes = time / 60;
		minutes = minutes % 60;

		String minutesText;
		if (minutes < 10) {
			minutesText = "0" + minutes;
		} else {
			minutesText = minutes + "";
		}

		return minutesText;

	}

	/**
	 * Seconds within the minute, padded to two digits: 65 s gives "05".
	 */
	private String getSeconds(int time) {

		int seconds = time % 60;

		String secondsText;
		if (seconds < 10) {

			secondsText = "0" + seconds;

		} else {
			secondsText = seconds + "";
		}

		return secondsText;

	}

	private void showBalance() {

		if (totaldollars != null) {
			// A missing balance shows as 6000 here; init first writes the balance with a default
			// of 0 and no "$ " prefix, then calls this method, which overwrites that text.
			long balance = apppref.getLong("BALANCE", 6000);
			totaldollars.setText("$ " + formatBalanceWithComma(balance));

		}

	}
	
	/**
	 * Set to true in onCreate and onResume, and to false in onPause and onStop.
	 */
	private boolean activityrunning = false;

	@Override
	public void onResume() {
		super.onResume();
		
		activityrunning = true;
		
		// Hides the status and navigation bars on every resume, since they can return while the
		// activity is away; the dialogs below copy these flags onto their own windows.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN |
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
				View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
				View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY); // hide nav bar
		try {

			if (totaldollars != null) {

				showBalance();
			}
			
if (progresstext != null && progressbar != null && watch_Amount != null) {
				
				getprogress();
			}
			if(listview!=null){

				settableView();

			}
			// bonusText is set only inside dailyBonus(). Before init() has run it is null, so the bonus
			// countdown is skipped.
			if(bonusText!=null){
				dailyBonus();
			}

			
			// UpdateUser starts only when a game id is stored and the device is online.
			if (apppref.getString("gameid", "").length() > 0 && Utilities.isOnline(this)) {
				new UpdateUser().execute();
			}
		
		// reqId is non-null only after init has run, so the gift badge is refreshed on resumes
		// that follow setup.
		if(reqId!=null){
			
			new ReceivedGifts().execute();
		}
			
			
			
		} catch (Exception e) {

		}

	}

	private void settableView() {

		// Sets a horizontal layout manager on each call; positionRoom then swaps in the adapter
		// held in roomAdapter and applies the scroll position.
		listview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL , false));
			listview.setAdapter(new HomeIconAdapter(this));

			positionRoom();

	}

	/**
	 * The scroll is requested before the adapter is set; the layout manager keeps the pending
	 * position and applies it on the next layout pass.
	 */
	private void positionRoom() {
		int index = scrollIndex();
		roomAdapter = new HomeIconAdapter(this);
		listview.scrollToPosition(index);
		listview.setAdapter(roomAdapter);

		
	}
	@Override
	public void onStop() {
		super.onStop();
		activityrunning = false;
		// Cancelling here stops the label updates while the screen is hidden; the next onResume
		// calls dailyBonus, which schedules a fresh task from the stored end time.
		if(bonusTimerTask!=null){
			bonusTimerTask.cancel();
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		activityrunning = false;
		if(bonusTimerTask!=null){
			bonusTimerTask.cancel();
		}

	}

	@Override
	public void onDestroy() {

	
		super.onDestroy();
		// Ends the Timer thread; after this, the Timer can schedule no more tasks.
		bonusTimer.cancel();
		
		Utilities.unbindDrawables(mainLayout);
		System.gc();
	}

	
	

	/**
	 * Runs once from the posted runnable, after initViews. A failure inside the try skips the rest
	 * of the view setup, but the notification and rating steps below it still run.
	 */
	private void init() {

		long balance = apppref.getLong("BALANCE", 0);
		try {

		 totaldollars = mainLayout.findViewById(ID_BALANCE);
		 totaldollars.setText("" + formatBalanceWithComma(balance));

		store = mainLayout.findViewById(ID_STORE);

		progresstext=mainLayout.findViewById(ID_PROGRESSBAR_TEXT);
		progressbar=mainLayout.findViewById(ID_PROGRESSBAR);

		listview = mainLayout.findViewById(ID_LISTTABLES);
			reqId=mainLayout.findViewById(ID_REQGIFT);
			roomAdapter = new HomeIconAdapter(this);
			collectImg=mainLayout.findViewById(ID_COLLECT_BONUSIMG);

			watch_Amount=mainLayout.findViewById(ID_WATCH_AMOUNT);
			userpic=mainLayout.findViewById(ID_USER_IMAGE);
			username=mainLayout.findViewById(ID_USERNAME_TEXT);
			
			// A stored URL longer than five characters is loaded and cropped to a circle; anything
			// shorter shows the bundled guest icon.
			if (apppref.getString("IMGURL", "").length() > 5) {

				Picasso.get().load(apppref.getString("IMGURL", "")).transform(new CircleTransform()).into(userpic);
			} else {
				Picasso.get().load(R.drawable.guest_icon).into(userpic);
			}

			// Show only the first word of the user name when it contains a space
			if (apppref.getString("USERNAME", "").indexOf(' ') > 0) {

				username.setText(""
						+ apppref.getString("USERNAME", "").substring(
						0,
						apppref.getString("USERNAME", "").indexOf(
								' ')));

			} else {
				// With no space in the name, the game id is appended to it, so a name "abc" with
				// game id "42" shows as "abc42".
				username.setText(apppref.getString("USERNAME", "")+apppref.getString("gameid", ""));
			}

			showBalance();
			settableView();
			
			getprogress();
			dailyBonus();
			positionRoom();
			if(Utilities.isOnline(this)){
				if(reqId!=null){
					new ReceivedGifts().execute();
				}

			
			}
			
		} catch (Exception e) {

			e.printStackTrace();

		}

		// Defaults to true, so only the first launch schedules the reminder; the flag is committed
		// before scheduling, so later launches skip this step.
		if (apppref.getBoolean("notification_once", true)) {
			prefEditor.putBoolean("notification_once", false);
			prefEditor.commit();
			NotificationTask();
		}
	
	// Prompts for a rating at levels 7, 10, 13 and so on (above 5, with a remainder of 1 when
	// divided by 3), until enjoyingPopUp sets RATINGSHOWN.
	if(apppref.getInt("currentlevel", 1)>5
															&&apppref.getInt("currentlevel", 1)%3==1
															&&!apppref.getBoolean("RATINGSHOWN", false)){
														//Rating AlertBox
														enjoyingPopUp();
													}
		

	}

	@Override
	public void onBackPressed() {

		// Finishes the activity directly instead of calling the superclass method.
		finish();

	}

	/**
	 * Left empty; the listener interface requires this callback and several others below.
	 */
	@Override
	public void onAdOpened(AdInfo adInfo) {
		
	}

	@Override
	public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {

	}

	@Override
	public void onAdClicked(Placement placement, AdInfo adInfo) {

	}

	@Override
	public void onAdClosed(AdInfo adInfo) {

	}

	/**
	 * The level is read when the reward arrives; the credit, balance refresh and dialog run 500 ms
	 * later on the main looper, and nothing is credited if the activity is already finishing.
	 */
	@Override
	public void onAdRewarded(Placement placement, final AdInfo adInfo) {
		
		final int level=apppref.getInt("currentlevel", 1);
		if (!isFinishing()) {




			new Handler(Looper.getMainLooper())
					.postDelayed(new Runnable() {
						@Override
						public void run() {
							long amount=GameConstants.getWatchValues(level);
							addBalance(amount);
							showBalance();
							adcompletereward(amount);
						}
					}, 500);

		}
	}

	private void adcompletereward(final long amount) {

		AlertDialog.Builder builder2 = new AlertDialog.Builder(
				this);
		builder2.setTitle("Congrats!").setMessage("$"+amount+" chips added.").setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				dialog.dismiss();
			}
		})
				.setIcon(R.drawable.icon96);
		final AlertDialog dialog=builder2.create();

		// The window is made non-focusable before show so that showing the dialog does not bring
		// back the system bars; the activity's UI flags are copied to it, and the flag is then
		// cleared so the dialog can take touches. The other dialogs in this class repeat this
		// sequence.
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		dialog.show();

		dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility()); // hide nav bar
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
	}

	@Override
	public void onAdAvailable(AdInfo adInfo) {
	}

	@Override
	public void onAdUnavailable() {
	}
	
	/**
	 * Opens GiftScreen when tapped. The fixed id 1234 with a null tag means each new notification
	 * replaces the one before it.
	 */
	private void sendNotification(String userid) {
		
		PendingIntent contentIntent = PendingIntent.getActivity(this, 100,
				new Intent(this, GiftScreen.class),
				Intent.FLAG_ACTIVITY_NEW_TASK);

		NotificationManager nm = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Resources res = getResources();

		NotificationCompat.Builder builder = new NotificationCompat.Builder(this);

		builder.setContentIntent(contentIntent)

		.setSmallIcon(R.drawable.icon96)
				.setLargeIcon(
						BitmapFactory.decodeResource(res,
								R.drawable.icon96)).setDefaults(Notification.DEFAULT_LIGHTS)
		.setTicker("Claim Chips Missipppi poker").setWhen(System.currentTimeMillis())
		.setAutoCancel(true).setContentTitle("Missipppi Poker")
		.setContentText(userid +" sent you Chips");

		Notification n = builder.build();

		nm.notify(null, 1234, n);

	}
	
	
	/**
	 * Returns true when the stored "timetillgift" time has passed; a missing key reads as 0, so a
	 * mystery gift counts as due. For example, a stored time 10 s in the future gives 10000 and
	 * returns false.
	 */
	private boolean can_generate_mysteryGift() {
		long time_giftval=100;
		try {
			 time_giftval = apppref
							.getLong("timetillgift", 0);
					Calendar rightnow = Calendar.getInstance();

					 time_giftval = (time_giftval - rightnow.getTimeInMillis());
					
				} catch (Exception e) {

					
				
		
			e.printStackTrace();
			return false;
		}
			time_giftval=time_giftval<0?0:time_giftval;
		if(time_giftval<=0){
			return true;
		}
		return false;
	
	}
	
	/**
	 * Fetches received gifts in the background and then sets the gift badge: the number of gifts
	 * if any exist, otherwise 1 when a mystery gift is due, or 0 with the animation stopped.
	 */
	public class ReceivedGifts extends AsyncTask<Void, Void, Void> {
		/**
		 * Filled on the worker thread and read in onPostExecute; AsyncTask orders the two calls,
		 * so the list is complete by the time it is read.
		 */
		private  ArrayList<GiftPojo> received = new ArrayList<GiftPojo>();
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			received.clear();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			Animation anim = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.alpha);
			if (received.size() > 0) {
				reqId.setText(received.size()+"");
				reqId.startAnimation(anim);
				
			} else {
				
				
				if(can_generate_mysteryGift()){
					reqId.setText("1");
				
				reqId.startAnimation(anim);
				
			}else{
				 reqId.setText("0");
				 reqId.clearAnimation();
			}
		}
		}

		@Override
		protected Void doInBackground(Void... params) {

			// The request path is SENDGIFT, then APPID, then "/", then the stored user id, which
			// is empty if none has been saved.
			received.addAll(ParseEditData.JsonParserGift(new WebService().getRequest(WebService.SENDGIFT + Constants.APPID + "/" + apppref.getString("userid", ""))));


			return null;
		}

		}


	/**
	 * Picks the lower of the level-based and balance-based table indexes; when the level index
	 * wins and is above 0, it steps back one. For example, level 3 and balance 5 give 2, while
	 * level 4 and balance 2 give 2.
	 */
	private int scrollIndex() {

		
			int n = scrollLevelIndex();
			int k = scrollBalanceIndex();
			Log.e("levelbased", "" + n);
			Log.e("balancebased", "" + k);
			if (n <= k) {
				
				if(n>0){
					
					n--;
				}
				return n;
			} else {
				return k;
			}

	}

	/**
	 * Finds the first index whose lock value is at least the current level; with lock values {0,
	 * 5, 10}, level 7 stops at index 2.
	 */
	private int scrollLevelIndex() {

		int n = 0;
		for (n = 0; n < GameConstants.lockVal.length; n++) {

			if (apppref.getInt("currentlevel", 0) <= GameConstants.lockVal[n]) {
				break;
			}
		}

		if (n > GameConstants.lockVal.length) {
			return GameConstants.lockVal.length - 1;

		} else {
			return n;
		}

	}

	/**
	 * Finds the first table whose maximum is at least the balance, limited to the last index when
	 * the balance is above every maximum.
	 */
	private int scrollBalanceIndex() {

		int n = 0;
		for (n = 0; n < (GameConstants.MaxValue.length); n++) {

			if (apppref.getLong("BALANCE", 0) <= GameConstants.MaxValue[n]) {
				break;
			}
		}
		if (n >= GameConstants.MaxValue.length) {

			return GameConstants.MaxValue.length - 1;
		}

		return n;
	}
	/**
	 * Plays the ad at once if one is loaded; otherwise a wait dialog counts down for 6 s and then
	 * plays the ad if the dialog is still open. Pressing either button closes the dialog first, so
	 * the ad is not shown.
	 */
	private void showRewardedVideo() {
		// Check availability of the rewarded ad format:
		if (IronSource.isRewardedVideoAvailable()) {
			playZeroVideos();
		} else if (!isFinishing()) {
			final AlertDialog dialog = new AlertDialog.Builder(this)
					.setTitle("Please Wait while we load an Ad...")
					.setMessage("Loading Ad...")
					.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
						}
					})
					.setNegativeButton(android.R.string.no, null)
					.create();

			dialog.setOnShowListener(new DialogInterface.OnShowListener() {
				private static final int AUTO_DISMISS_MILLIS = 6000;
				@Override
				public void onShow(final DialogInterface dialog) {
					final Button defaultButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
					final CharSequence negativeButtonText = defaultButton.getText();
					// Count down on the button, then show the ad if the dialog is still open
					new CountDownTimer(AUTO_DISMISS_MILLIS, 100) {
						@Override
						public void onTick(long millisUntilFinished) {
							// toSeconds rounds down, so the +1 makes 5900 ms show as (6) and 50 ms
							// as (1), never (0).
							defaultButton.setText(String.format(
									Locale.getDefault(), "%s (%d)",
									negativeButtonText,
									TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1));
						}
						@Override
						public void onFinish() {
							if (((AlertDialog) dialog).isShowing()) {
								playZeroVideos();
								dialog.dismiss();
							}
						}
					}.start();
				}
			});

			dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			dialog.show();
			dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility()); // hide nav bar
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		
		}
	}
	
	private void enjoyingPopUp() {

		// Marked as shown before the dialog appears, so the automatic prompt in init does not
		// return even if this dialog is dismissed; the feedback button still opens it directly.
		prefEditor.putBoolean("RATINGSHOWN", true);
		prefEditor.commit();
		
		AlertDialog.Builder builder2 = new AlertDialog.Builder(HomeScreen.this);
		builder2.setTitle("Are you enjoying the game?")
				.setMessage("")
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								rateUsPopUp();
								dialog.dismiss();

							}
						})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						feedbackPopUp();

						dialog.dismiss();
					}
				}).setIcon(R.drawable.icon96);
		AlertDialog dialog=builder2.create();

		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		dialog.show();
		dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility()); // hide nav bar
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
	}
	
	/**
	 * Reached from the Yes button in enjoyingPopUp; its Yes opens the store page for this package
	 * in a view intent.
	 */
	private void rateUsPopUp() {

		AlertDialog.Builder builder2 = new AlertDialog.Builder(HomeScreen.this);
		builder2.setTitle("Do you want to Rate us?").setMessage("")
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								dialog.dismiss();
								Intent i = new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName()));
								startActivity(i);

							}
						})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						dialog.dismiss();

					}
				}).setIcon(R.drawable.icon96);
		AlertDialog dialog=builder2.create();

		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		dialog.show();
		dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility()); // hide nav bar
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
	}
	
	/**
	 * Reached from the No button in enjoyingPopUp; its Yes opens FeedBackActivity.
	 */
	private void feedbackPopUp() {

		AlertDialog.Builder builder2 = new AlertDialog.Builder(HomeScreen.this);
		builder2.setTitle("Feedback")
				.setMessage(
						"Would you like to provide feedback and help us improve?")
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								dialog.dismiss();
								startActivity(new Intent(HomeScreen.this, FeedBackActivity.class));

							}
						})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						dialog.dismiss();
					}
				}).setIcon(R.drawable.icon96);
		AlertDialog dialog=builder2.create();

		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		dialog.show();
		dialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility()); // hide nav bar
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
	}

	private void playZeroVideos() {
		// Only starts playback; the chips are credited later in onAdRewarded.
		IronSource.showRewardedVideo();
	}

	/**
	 * Asks to post notifications, creates the channel the reminder and the bonus notification post
	 * to, and schedules the reminder once a day.
	 */
	private void NotificationTask() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// The permission result is not handled in this class; the channel and alarm below are
			// set up whatever the user answers.
			requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// Creating a channel that already exists leaves its settings unchanged, so repeating
			// this call does no harm.
			nm.createNotificationChannel(new NotificationChannel("10272", "Reminders", NotificationManager.IMPORTANCE_HIGH));
		}
		// Request code 0 and the immutable flag identify this PendingIntent; scheduling the same
		// one again replaces the earlier alarm.
		PendingIntent reminder = PendingIntent.getBroadcast(this, 0, new Intent(this, MyAlarmReciver.class),
				PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// The first reminder fires one day from now and then daily; it is inexact, so the system
		// may batch it with other alarms, and RTC_WAKEUP wakes the device to deliver it.
		alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
				AlarmManager.INTERVAL_DAY, reminder);
	}

}
