package signin;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Google sign-in, which can't be had here: it signs in the one account of this
 * machine, whose id and name come from the system properties "signin.account" and "signin.name".
 * Its friends who also play come from "signin.friends", as "id:Name,id:Name"; none when it is not set.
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

	/** The account's friends who play, each friend's id (their login id) to their name. */
	public static Map<String, String> getFriends() {
		Map<String, String> friends = new LinkedHashMap<>();
		for (String friend : System.getProperty("signin.friends", "").split(",")) {
			int colon = friend.indexOf(':');
			if (colon > 0) {
				friends.put(friend.substring(0, colon).trim(), friend.substring(colon + 1).trim());
			}
		}
		return friends;
	}
}
