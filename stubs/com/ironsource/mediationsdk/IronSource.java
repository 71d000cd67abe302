package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

/**
 * Stand-in for the ad SDK, which can't be had here: it plays no video. Showing a rewarded video
 * reports back to the listener at once, as a finished video would: opened, rewarded, closed.
 */
public class IronSource {

	private static LevelPlayRewardedVideoListener listener;

	public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener rewardedVideoListener) {
		listener = rewardedVideoListener;
	}

	public static boolean isRewardedVideoAvailable() {
		// Unlike IronSource, this needs no loaded ad, only a listener.
		return listener != null;
	}

	public static void showRewardedVideo() {
		AdInfo adInfo = new AdInfo();
		listener.onAdOpened(adInfo);
		listener.onAdRewarded(new Placement(), adInfo);
		listener.onAdClosed(adInfo);
	}
}
