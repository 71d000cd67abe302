/*
 * Static helpers that convert dp to pixels, check network connectivity, tear down a view tree's
 * drawable callbacks and children, and map chip counts and levels to fixed text buckets.
 */
package com.tormerex.mississippi.util;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public class Utilities {


	/**
	 * Scales by densityDpi over the 160-dpi baseline, so at 480 dpi a 10 dp value becomes 10 * 3 =
	 * 30 pixels.
	 */
	public static float convertDpToPixel(float dp, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		return dp * (metrics.densityDpi / 160f);
	}

	public static boolean isOnline(Context context) {
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		// A null NetworkInfo means there is no active network, so the result is false. A
		// connection still being set up counts as online.
		if (networkInfo != null && (networkInfo.isConnectedOrConnecting())) {
			return true;
		} else {
			return false;
		}
	}

    /**
     * Detaches background drawable callbacks and removes child views recursively.
     */
    public static void unbindDrawables(View view) {

        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }

        // AdapterView is excluded because it does not support removeAllViews, so its children stay
        // attached. Children are visited before removeAllViews, so every descendant's background
        // callback is cleared first.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }

            ((ViewGroup) view).removeAllViews();
        }
    }

	public static String getBalanceRange(long chipCount) {
		// Upper bounds are inclusive: 10000 gives "below 10k" and 10001 gives "10k-50k". Only
		// negative counts reach "not in range".
		if (chipCount >= 0 && chipCount <= 10000) {
			return "below 10k";
		} else if (chipCount > 10000 && chipCount <= 50000) {
			return "10k-50k";
		} else if (chipCount > 50000 && chipCount <= 100000) {
			return "50k-100k";
		} else if (chipCount > 100000 && chipCount <= 500000) {
			return "100k-500k";
		} else if (chipCount > 500000 && chipCount <= 1000000) {
			return "500k-1000k";
		} else if (chipCount > 1000000) {
			return "above 1000k";
		}
		return "not in range";
	}

	public static String getLevelRange(int levelCount) {
		// Here 5 opens the second bucket: 4 maps to "below 5" and 5 maps to "5-10". Negative
		// levels return "not in range".
		if (levelCount >= 0 && levelCount < 5) {
			return "below 5";
		} else if (levelCount >= 5 && levelCount <= 10) {
			return "5-10";
		} else if (levelCount > 10 && levelCount <= 25) {
			return "11-25";
		} else if (levelCount > 25 && levelCount <= 50) {
			return "25-50";
		} else if (levelCount > 50 && levelCount <= 100) {
			return "50-100";
		} else if (levelCount > 100) {
			return "above 100";
		}
		return "not in range";
	}

}
