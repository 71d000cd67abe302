/*
 * Holds the shared-preferences file name and the keys under which the app saves user state, plus
 * an app id used to filter gifts, a few identifiers and two integer timeouts. Every member is a
 * compile-time constant that other classes read directly, and nothing is computed at run time.
 * Saved data is found by each key's literal text, not by the field name. Many literals differ from
 * their field names in spelling or case, so the literal, not the name, must stay stable.
 */
package com.tormerex.mississippi.util;

public class Constants {

    /**
     * Name of the preferences file; code that opens preferences under any other name sees none of
     * the keys below.
     */
    public static final String PREFERENCE_NAME = "pref";

    // Keys to store the user information in shared preferences.
    public static final String BALANCE = "BALANCE";
    /**
     * The stored key is "SMALLWIN", not "WIN"; changing this literal would leave values already
     * saved under the old key unread.
     */
    public static final String WIN ="SMALLWIN" ;
    public static final String LASTLOSE = "LASTLOSE";
    public static final String UNLOCKTABLE = "unlock table";
    public static final String YOURBET = "yourbett";
    public static final String NOTIFICATION_INTERVAL = "NOTIFICATION INTERVAL";
    public static final String LASTPUSH = "LASTPUSH";
    public static final String PLAYWINCOUNT = "PLAYWINCOUNT";
    public static final String LEVELPROGRESS = "levelprogress";
    public static final String HIGH_SCORE = "HIGH_SCORE";
    public static final String RATINGSHOWN = "RATINGSHOWN";
    public static final String BONUSPLAYCOUNT = "BONUSPLAYCOUNT";
    /**
     * ParseEditData reads this key with getInt (default 1), BALANCE with getLong (default 0) and
     * USERNAME with getString. Each must be written with the same type, because reading a key
     * saved under another type throws ClassCastException.
     */
    public static final String CURRENLEVEL = "currentlevel";
    public static final String TOTALFOLD = "TOTALFOLD";
    public static final String TOTALLOSE = "TOTALLOSE";
    /**
     * The stored key ends in a doubled D, so readers and writers must use this constant rather
     * than retype the text.
     */
    public static final String HANDSPLAYED = "HANDSPLAYEDD";
    public static final String TOTALBET = "TOTALBET";
    public static final String PLAYERWINTOTAL = "PLAYERWINTOTAL";
    public static final String BONUSWINCOUNT = "BONUSWINCOUNT";
    /**
     * The stored key is lower case with a doubled final t, unlike the field name.
     */
    public static final String WINCOUNT = "wincountt";
    public static final String TOTALWIN = "TOTALWIN";
    public static final String ANTEWINTOTAL = "ANTEWINTOTAL";
    /**
     * The stored key drops "WIN" from the field name, so it must not be confused with a key built
     * from the name.
     */
    public static final String ANTEWINCOUNT = "ANTECOUNT";
    public static final String ANTEBONUSWINCOUNT = "ANTEBONUSWINCOUNT";
    public static final String TOTAL5STREETWIN = "TOTAL5STREETWIN";
    public static final String ANTEBONUSWINTOTAL = "ANTEBONUSWINTOTAL";
    public static final String TOTAL4STREETWIN = "TOTAL4STREETWIN";
    public static final String TOTAL3STREETWIN = "TOTAL3STREETWIN";
    public static final String SESSIONPUSHCOUNT = "SESSIONPUSHCOUNT";
    public static final String SESSIONBONUSPLAYCOUNT = "SESSIONBONUSPLAYCOUNT";
    public static final String SESSIONWINCOUNT = "SESSIONWINCOUNT";
    public static final String SESSIONBONUSWINCOUNT = "SESSIONBONUSWINCOUNT";
    public static final String SESSIONTOTALFOLD = "SESSIONTOTALFOLD";
    public static final String SESSIONTOTALLOSE = "SESSIONTOTALLOSE";
    public static final String SESSIONHANDSPLAYED = "SESSIONHANDSPLAYED";
    public static final String FIRST_LOGIN = "FIRST_LOGIN";
    public static final String FIRST_FBLOGIN = "FIRST_FBLOGIN";
    public static final String AD_LAST_APPEARANCE = "AD_LAST_APPEARANCE";
    public static final String IS_BUYER = "IS_BUYER";
    public static final String NOCOIN = "nocoin";
    public static final String IMGURL = "IMGURL";
    public static final String SCORESHARE = "scoreshare";
    public static final String SCORESHARETYPE = "scoresharetype";
    public static final String REQUESTCHIPS = "REQUESTCHIPS";
    public static final String LOGINTYPE = "LOGINTYPE";
    public static final String LOGINID = "LOGINID";
    public static final String TABLENO = "tableno";
    public static final String LEADERBOARD_ID = "YOUR_LEADERBOARD_ID";

    public static final long AD_TIME_INTERVAL = 320000L;
    public static final String GAMEID= "gameid";
    /**
     * ParseEditData keeps only gifts whose appid equals this constant.
     */
    public static final String APPID = "4";
    public static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";
    public static final String USERNAME = "USERNAME";

    public static final String IS_NOTIFICATIONS_ENABLED = "notificationenabled";


    public static final String USERID = "userid";


    public static final String REMOVEADD = "removeadd";
    /**
     * SoundHelper reads this key as a boolean defaulting to true, so effects play until the key is
     * saved as false.
     */
    public static final String ISSOUNDSON = "SOUNDSONOFF";

    public static final String TIME_TILL_END = "timetillend";

    public static final String GIFTREQKEY = "giftkey";

    public static final String FBID = "fbID";
    public static final String TIME_TILL_GIFT = "timetillgift";
    /**
     * Thirteen keys, CHIPS_1 to CHIPS_13, map to "nchip1" to "nchip13"; the number in each literal
     * matches the field's suffix.
     */
    public static final String CHIPS_1 =  "nchip1";
    public static final String CHIPS_2 =  "nchip2";
    public static final String CHIPS_3 =  "nchip3";
    public static final String CHIPS_4 =  "nchip4";
    public static final String CHIPS_5 =  "nchip5";
    public static final String CHIPS_6 =  "nchip6";
    public static final String CHIPS_7 =  "nchip7";
    public static final String CHIPS_8 =  "nchip8";
    public static final String CHIPS_9 =  "nchip9";
    public static final String CHIPS_10 =  "nchip10";
    public static final String CHIPS_11 ="nchip11";
    public static final String CHIPS_12 =  "nchip12";
    public static final String CHIPS_13 = "nchip13";

    /**
     * 165*1000 evaluates to 165000 and the connection timeout below to 90000; both are int
     * constants folded at compile time.
     */
    public static final int timeoutSocket = 165*1000;
    public static final int timeoutConnection = 90*1000;
}
