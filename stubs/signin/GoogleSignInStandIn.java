package signin;

import android.content.Context;

/**
 * Stand-in for Google sign-in, which can't be had here: it signs in the one account of this
 * machine, whose id and name come from the system properties "signin.account" and "signin.name".
 */
public class GoogleSignInStandIn {

	public static String getAccountId() {
		return System.getProperty("signin.account", "google-account-1");
	}

	public static String getDisplayName() {
		return System.getProperty("signin.name", "Google Player");
	}

	public static String getPhotoUrl(Context context) {
		return "android.resource://" + context.getPackageName() + "/drawable/guest_icon";
	}
}
