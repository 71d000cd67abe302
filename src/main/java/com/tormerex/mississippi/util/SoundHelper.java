/*
 * Plays short sound effects through one shared MediaPlayer. Each public method passes a raw
 * resource to playAndRelease, which resets and releases any player still held, creates a new one,
 * and starts it only when the sound preference is on. A completion listener releases the finished
 * player and clears the field. Because the field is shared, starting a new effect stops one still
 * playing.
 */
package com.tormerex.mississippi.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.tormerex.mississippi.R;

public class SoundHelper {

	/**
	 * Static and shared by every method, so only the latest effect keeps a player.
	 */
	public static MediaPlayer mSound;

	public static void playChipClick(Context context, SharedPreferences mSharedPreferences)
	{
		playAndRelease(context, mSharedPreferences, R.raw.chipsback);
	}

	public static void playButtonClick(Context context, SharedPreferences mSharedPreferences)
	{
		playAndRelease(context, mSharedPreferences, R.raw.button_click);
	}

	public static void playnocoin(Context context, SharedPreferences mSharedPreferences)
	{
		playAndRelease(context, mSharedPreferences, R.raw.nochips);
	}

	public static void playwin(Context context, SharedPreferences mSharedPreferences)
	{
		playAndRelease(context, mSharedPreferences, R.raw.winsound);
	}

	public static void playCardClick(Context context, SharedPreferences mSharedPreferences)
	{
		playAndRelease(context, mSharedPreferences, R.raw.card_play);
	}

	public static void  playpopup(Context context, SharedPreferences mSharedPreferences)
	{
		playAndRelease(context, mSharedPreferences, R.raw.good_one);
	}

	private static void playAndRelease(Context context, SharedPreferences mSharedPreferences, int res)
	{
		try
		{
			if(mSound!=null)
			{
				mSound.reset();
				mSound.release();
				mSound = null;
			}
			// create returns null when the player cannot be built, which the next check guards
			// against.
			mSound = MediaPlayer.create(context,res);

			if(mSound != null)
			{
				// With sound off the player is created but never started. It stays in mSound until
				// the next call releases it.
				if(mSharedPreferences.getBoolean(Constants.ISSOUNDSON, true))
				{
					mSound.start();
					mSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							if(mp!=null)
							{
								mp.release();
								mSound = null;
							}
						}
					});
				}
			}
		}catch (Exception e)
		{
			// Any exception from release, create or start is printed and swallowed, and mSound may
			// then be null.
			e.printStackTrace();
		}
	}

}
