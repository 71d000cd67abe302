/*
 * Holds the preference keys for achievements and a value paired with each one, plus helpers that
 * read and clear achievement flags in a SharedPreferences passed in by the caller. ACHIEVEMENTS
 * and achievements_addvalue are parallel arrays indexed the same way. checkAchievement and
 * checkAchievementCollected take an index into ACHIEVEMENTS, and ResetAchievement loops over it,
 * so only keys listed there are reached by these helpers.
 */
package com.tormerex.mississippi.util;

import android.content.SharedPreferences;

public class AchievementsConstants {

	/**
	 * Each constant's value is a SharedPreferences key. The same strings are repeated as literals
	 * in ACHIEVEMENTS, so changing a value here means changing the matching literal there too.
	 */
	public static String ACHIEVEMENTRoyalFlush="achievementRoyalFlush";
	public static String ACHIEVEMENTFourofaKind="achievementFourofaKind";
	public static String ACHIEVEMENTFullHouse="achievementFullHouse";
	public static String ACHIEVEMENTFLUSH="achievementflush";
	public static String ACHIEVEMENTSTRAIGHT="ACHIEVEMENTSTRAIGHT";
	public static String ACHIEVEMENTTHREEOFAKIND="ACHIEVEMENTTHREEOFAKIND";
	public static String ACHIEVEMENTSTRAIGHTFLUSH="ACHIEVEMENTSTRAIGHTFLUSH";

	public static String ACHIEVEMENTLEVELUP="ACHIEVEMENTLEVELUP";
	public static String ACHIEVEMENTLEVELUP6="ACHIEVEMENTLEVELUP6";
	public static String ACHIEVEMENTLEVELUP10="ACHIEVEMENTLEVELUP10";
	public static String ACHIEVEMENTLEVELUP15="ACHIEVEMENTLEVELUP15";
	public static String ACHIEVEMENTLEVELUP19="ACHIEVEMENTLEVELUP19";

	public static String ACHIEVEMENTLEVELUP22="ACHIEVEMENTLEVELUP22";
	public static String ACHIEVEMENTLEVELUP26="ACHIEVEMENTLEVELUP26";
	public static String ACHIEVEMENTLEVELUP31="ACHIEVEMENTLEVELUP31";
	public static String ACHIEVEMENTLEVELUP34="ACHIEVEMENTLEVELUP34";
	public static String ACHIEVEMENTLEVELUP40="ACHIEVEMENTLEVELUP40";
	public static String ACHIEVEMENTLEVELUP45="ACHIEVEMENTLEVELUP45";
	public static String ACHIEVEMENTLEVELUP51="ACHIEVEMENTLEVELUP51";
	public static String ACHIEVEMENTLEVELUP55="ACHIEVEMENTLEVELUP55";
	public static String ACHIEVEMENTLEVELUP65="ACHIEVEMENTLEVELUP65";
	public static String ACHIEVEMENTLEVELUP71="ACHIEVEMENTLEVELUP71";
	public static String ACHIEVEMENTLEVELUP80="ACHIEVEMENTLEVELUP80";
	public static String ACHIEVEMENTLEVELUP87="ACHIEVEMENTLEVELUP87";
	public static String ACHIEVEMENTLEVELUP95="ACHIEVEMENTLEVELUP95";
	public static String ACHIEVEMENTLEVELUP100="ACHIEVEMENTLEVELUP100";

	public static String ACHIEVEMENTWIN1M="ACHIEVEMENTWIN1M";
	public static String ACHIEVEMENTBET1M="ACHIEVEMENTBET1M";

	//NEW TABLES ACHIEVEMENT
	public static String UNLOCKTABLE4="UNLOCKTABLE4";
	public static String UNLOCKTABLE5="UNLOCKTABLE5";
	public static String UNLOCKTABLE6="UNLOCKTABLE6";
	public static String UNLOCKTABLE7="UNLOCKTABLE7";
	public static String UNLOCKTABLE8="UNLOCKTABLE8";
	public static String UNLOCKTABLE9="UNLOCKTABLE9";
	public static String UNLOCKTABLE10="UNLOCKTABLE10";
	public static String UNLOCKTABLE11="UNLOCKTABLE11";
	public static String UNLOCKTABLE12="UNLOCKTABLE12";
	public static String UNLOCKTABLE13="UNLOCKTABLE13";
	public static String UNLOCKTABLE14="UNLOCKTABLE14";
	public static String UNLOCKTABLE15="UNLOCKTABLE15";
	public static String HIGHSCORE="HIGHSCORE";

	//new gift achievements

	public static String SENDGIFT="SENDGIFT";
	public static String RECIEVEGIFT="RECIEVEGIFT";

	/**
	 * The keys from LEVELJUMPED through ACHIEVEMENTSHARESCORE are not in ACHIEVEMENTS, so the
	 * index-based helpers below cannot read them and ResetAchievement leaves them untouched.
	 */
	public static String LEVELJUMPED="LEVELJUMPED";
	public static String WIN3INAROW="WIN3INAROW";
	public static String WIN5INAROW="WIN5INAROW";
	public static String WIN7INAROW="WIN7INAROW";

	public static String RANK3="RANK3";
	public static String RANK7="RANK7";
	public static String RANK10="RANK10";

	public static String ACHIEVEMENTSHARESCORE="ACHIEVEMENTSHARESCORE";

	/**
	 * Order matters: an index here is the index callers pass to checkAchievement and also the
	 * index into achievements_addvalue. Both arrays hold 43 entries.
	 */
	public static final String[] ACHIEVEMENTS={"achievementRoyalFlush","achievementFourofaKind","achievementFullHouse","achievementflush",
											   "ACHIEVEMENTSTRAIGHT","ACHIEVEMENTTHREEOFAKIND","ACHIEVEMENTSTRAIGHTFLUSH","ACHIEVEMENTLEVELUP"
											   ,"ACHIEVEMENTLEVELUP6","ACHIEVEMENTLEVELUP10","ACHIEVEMENTLEVELUP15","ACHIEVEMENTLEVELUP19","ACHIEVEMENTLEVELUP22",
											   "ACHIEVEMENTLEVELUP26","ACHIEVEMENTLEVELUP31","ACHIEVEMENTLEVELUP34","ACHIEVEMENTLEVELUP40","ACHIEVEMENTLEVELUP45",
											   "ACHIEVEMENTLEVELUP51","ACHIEVEMENTLEVELUP55","ACHIEVEMENTLEVELUP65","ACHIEVEMENTLEVELUP71",
											   "ACHIEVEMENTLEVELUP80","ACHIEVEMENTLEVELUP87","ACHIEVEMENTLEVELUP95","ACHIEVEMENTLEVELUP100",
											   "ACHIEVEMENTWIN1M","ACHIEVEMENTBET1M","UNLOCKTABLE4","UNLOCKTABLE5","UNLOCKTABLE6",
											   "UNLOCKTABLE7","UNLOCKTABLE8","UNLOCKTABLE9","UNLOCKTABLE10","UNLOCKTABLE11","UNLOCKTABLE12",
											   "UNLOCKTABLE13","UNLOCKTABLE14","UNLOCKTABLE15","HIGHSCORE","SENDGIFT","RECIEVEGIFT"};
	/**
	 * Matched by position with ACHIEVEMENTS: index 0 (achievementRoyalFlush) pairs with 20000,
	 * index 26 (ACHIEVEMENTWIN1M) with 100000, and the last, RECIEVEGIFT at index 42, with 6000.
	 * Adding or removing an achievement needs the same change at the same position in both arrays.
	 */
	public static final long[] achievements_addvalue={20000L,15000L,12000L,2000L,5000L,3000L,10000L,1500L,3000L,4000L,
            5000L,6000L,7000L,8000L,9000L,10000L,12000L,15000L,
            20000L,25000L,30000L,35000L,40000L,50000L,60000L,70000L,
            100000L,100000L,1500L,2000L,2500L,5000L,10000L,50000L,100000L,
            200000L,300000L,400000L,500000L,800000L,50000L,5000L,6000L};
	
	/**
	 * An absent key reads as false, and an index outside 0 to 42 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static boolean checkAchievement(int i,SharedPreferences prefers){
		return prefers.getBoolean(ACHIEVEMENTS[i], false);
	}

	/**
	 * Reads a separate flag stored under the key plus "C", for example "achievementRoyalFlushC".
	 * It is also false when absent.
	 */
	public static boolean checkAchievementCollected(int i,SharedPreferences prefers){
		return prefers.getBoolean(ACHIEVEMENTS[i]+"C", false);
	}

	/**
	 * Sets every key in ACHIEVEMENTS to false in one editor and writes it with the synchronous
	 * commit. The "C" flags are not touched, so they keep their values after a reset.
	 */
	public static void ResetAchievement(SharedPreferences prefers){
		SharedPreferences.Editor editor=prefers.edit();
		for (int index=0;index<ACHIEVEMENTS.length;index++){
			editor.putBoolean(ACHIEVEMENTS[index],false);
		}
		editor.commit();
	}
	
}
