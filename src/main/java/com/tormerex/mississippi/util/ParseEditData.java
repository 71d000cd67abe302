/*
 * Turns JSON text from server responses into User and GiftPojo models. Each parser expects a
 * top-level object whose "payload" field, read with getString, is itself JSON text; it parses that
 * again as an object or an array and copies named fields into new models. A JSONException is never
 * passed to the caller: it is printed, and whatever was built so far is returned. A bad response
 * therefore yields a blank User or a partial list.
 */
package com.tormerex.mississippi.util;

import android.content.SharedPreferences;
import android.util.Log;

import com.tormerex.mississippi.model.GiftPojo;
import com.tormerex.mississippi.model.User;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseEditData {

	/**
	 * Only the numeric id is taken; getInt accepts a number or a numeric string, and string
	 * concatenation turns the result back into text.
	 */
	public static User JsonParserUser(String response) {
		User user = new User();

		try {
			Log.e("result", "" + response);

			JSONObject jo = new JSONObject(response);

			JSONObject jo1 = new JSONObject(jo.getString("payload"));

			Log.e("payload", "" + jo1.toString());

			user.setId("" + jo1.getInt("id"));

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return user;
	}

	/**
	 * Fields are read in order with getString, so a missing key throws at that line and skips
	 * every later setter. The returned User then carries only the fields set before the failure.
	 */
	public static User JsonParserUserDetails(String response) {
		User user = new User();

		try {

			JSONObject jo = new JSONObject(response);

			JSONObject jo1 = new JSONObject(jo.getString("payload"));

			user.setId(jo1.getString("id"));
			user.setLevel(jo1.getString("level"));
			user.setUsername(jo1.getString("username"));
			user.setBalance(jo1.getString("balance"));
			user.setUserId(jo1.getString("userid"));
			user.setGameplayedOffline(jo1.getString("gameplayedOffline"));
			user.setLaunchcount(jo1.getString("login_count"));
			user.setWincount(jo1.getString("wincount"));
			user.setLosecount(jo1.getString("losecount"));
			user.setFoldcount(jo1.getString("foldcount"));

			user.setBonusplay(jo1.getString("bonusplay"));
			user.setBonusfold(jo1.getString("bonusfold"));
			user.setLevelProgress(jo1.getString("levelprogress"));
			user.setYourbetvalue(jo1.getString("yourbetvalue"));

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return user;
	}

	/**
	 * Builds one User per array entry, then appends one more User for the local player, so a full
	 * parse returns the array length plus one. The top-level "message" is read before the loop, so
	 * if it is missing an empty list comes back. A failure inside the loop returns the users added
	 * so far, without the local entry.
	 */
	public static ArrayList<User> JsonParserUserList(String response,
                                                     SharedPreferences mSharedPreferences) {
		ArrayList<User> users = new ArrayList<>();

		try {

			JSONObject jo = new JSONObject(response);

			JSONArray jo1 = new JSONArray(jo.getString("payload"));

			String rank = jo.getString("message");

			for (int i = 0; i < jo1.length(); i++) {

				User user = new User();
				JSONObject jObject = jo1.getJSONObject(i);

				user.setId(jObject.getString("id"));
				user.setLevel(jObject.getString("level"));
				user.setUsername(jObject.getString("username"));
				user.setBalance(jObject.getString("balance"));
				user.setUserId(jObject.getString("userid"));
				users.add(user);
			}

			// This last entry takes its rank from the response and its level, username and balance
			// from preferences; it gets no id or userid.
			User user = new User();
			user.setRank(rank);
			user.setLevel("" + mSharedPreferences.getInt(Constants.CURRENLEVEL, 1));
			user.setUsername("" + mSharedPreferences.getString(Constants.USERNAME, ""));
			user.setBalance(""+mSharedPreferences.getLong(Constants.BALANCE, 0));

			users.add(user);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return users;
	}

	/**
	 * Parses every payload entry but returns only those passing the filter below. For example, an
	 * entry with appid "4" and a real sender name is kept, while appid "5" is dropped.
	 */
	public static ArrayList<GiftPojo> JsonParserGift(String response) {
		ArrayList<GiftPojo> gifts = new ArrayList<>();

		try {
			Log.e("result", "" + response);

			JSONObject jo = new JSONObject(response);

			JSONArray jo1 = new JSONArray(jo.getString("payload"));

			Log.e("payload", "" + jo1.toString());

			for (int i = 0; i < jo1.length(); i++) {
				GiftPojo giftpojo = new GiftPojo();
				JSONObject jObject = jo1.getJSONObject(i);

				giftpojo.setAppid(jObject.getString("appid"));
				giftpojo.setGiftfrom(jObject.getString("giftfrom"));
				giftpojo.setGiftid(jObject.getString("giftid"));
				giftpojo.setGiftname(jObject.getString("giftname"));
				giftpojo.setGiftto(jObject.getString("giftto"));
				giftpojo.setGifttype(jObject.getInt("gifttype"));
				giftpojo.setFriendsname(jObject.getString("from_username"));

				// Gifts are kept only for this app's id and when the sender name is not the
				// literal text "null".
				if(giftpojo.getAppid().equals(Constants.APPID) && !giftpojo.getFriendsname().equals("null"))
				{
					gifts.add(giftpojo);
				}

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return gifts;
	}

}
