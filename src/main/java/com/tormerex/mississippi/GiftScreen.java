/*
 * Shows the player's gift inbox and a send-to-friends panel, switching between them inside one
 * GiftView frame. Received gifts come from a web service through ReceivedGifts into the shared
 * received list, which GiftAdapter displays; taps come back through recevchips and ignorechips.
 * When the server returns nothing and the stored timer has run out, a locally generated mystery
 * gift fills the list instead. Collecting, ignoring or answering a gift goes through UpdateGift or
 * IgnoreGift, which patch the gift on the server, then drop it from received and rebuild the
 * adapter. The chip balance lives in preferences under "BALANCE" and is animated on screen when
 * gifts are collected.
 */
package com.tormerex.mississippi;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tormerex.mississippi.adapter.GiftAdapter;
import com.tormerex.mississippi.adapter.GiftListAdapter;
import com.tormerex.mississippi.model.FriendItemData;
import com.tormerex.mississippi.model.GiftPojo;
import com.tormerex.mississippi.popup.SendChipPopup;
import com.tormerex.mississippi.util.AchievementsConstants;
import com.tormerex.mississippi.util.Constants;
import com.tormerex.mississippi.util.ParseEditData;
import com.tormerex.mississippi.util.Utilities;
import com.tormerex.mississippi.util.WebService;
import com.tormerex.mississippi.view.GiftView;
import com.tormerex.mississippi.view.TextBoxMarker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import signin.GoogleSignInStandIn;

public class GiftScreen extends BaseActivity implements View.OnClickListener, GiftListAdapter.SendRequest, GiftAdapter.RecevRequest {


    /**
     * View ids that init uses to look up views in the GiftView layout; onClick matches ID_SEND,
     * ID_RECIEVED and BACK to switch panels or close the screen.
     */
    public static final int ID_RECIEVED = 10;
    public static final int ID_FRAME = 11;
    public static final int ID_SendGift = 12;
    public static final int ID_SEND = 13;
    public static final int ID_RECIEVEDlIST = 17;
    public static final int ID_NOFRIENDS = 18;
    public static final int ID_BALANCE = 19;
    public static final int BACK = 20;
    /**
     * Built in onCreate, but its child views exist only after initViews runs from the posted
     * runnable.
     */
    private GiftView mainLayout;
    private SharedPreferences prefs;


    private ImageView send, receive, frame;
    private TextBoxMarker nofriends, balanceText;
    private ListView send_List, recvdList;
    /**
     * Shared by recevchips and askchips so that a second tap within 1000 ms of the last accepted
     * one is dropped.
     */
    private long mLastClickTime;

    /**
     * Rebuilt from the Google account's friend map each time the send panel opens; askchips and
     * sendchips index into it by list position.
     */
    ArrayList<FriendItemData> friendonapp = new ArrayList<>();
    /**
     * Filled by ReceivedGifts, shown by GiftAdapter and shrunk by the collect and ignore paths;
     * adapter positions are later used as indices into this list inside the async tasks.
     */
    private ArrayList<GiftPojo> received = new ArrayList<>();
    ArrayList<String> names = new ArrayList<>();

    /**
     * Supplies the random part of a mystery gift amount in generateGift.
     */
    Random rndm = new Random();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("pref", MODE_PRIVATE);
        prefEditor = prefs.edit();
        mainLayout = new GiftView(GiftScreen.this);
        setContentView(mainLayout);
        // Runs after the layout has been queued, so views and listeners exist only once this
        // fires. Until then balanceText and the lists are null, which is why onResume checks
        // balanceText first.
        mainLayout.post(new Runnable() {
            @Override public void run() {
                mainLayout.initViews();
                init();
            }
        });
        // Seeding the debounce clock here means taps in the first second after creation are
        // ignored as well.
        mLastClickTime = SystemClock.elapsedRealtime();
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);

        //set this flag to hide the status and navigation bars
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override public void onStop() {
        super.onStop();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Releases drawables held by the layout tree before requesting a garbage collection.
        Utilities.unbindDrawables(mainLayout);
        System.gc();
    }

    /**
     * Runs once from the posted runnable after initViews. Opening on the received panel also
     * starts the first server fetch, and then the stored balance is printed.
     */
    private void init() {
        frame = mainLayout.findViewById(ID_FRAME);
        send = mainLayout.findViewById(ID_SEND);
        receive = mainLayout.findViewById(ID_RECIEVED);
        send_List = mainLayout.findViewById(ID_SendGift);
        recvdList = mainLayout.findViewById(ID_RECIEVEDlIST);
        recvdList.setVisibility(View.INVISIBLE);
        balanceText = mainLayout.findViewById(ID_BALANCE);


        nofriends = mainLayout.findViewById(ID_NOFRIENDS);
        nofriends.setVisibility(View.GONE);

        change_to_received_View();

        showBalance();

    }

    private void showBalance() {

        // A missing key shows as "$ 0".
        long balance = prefs.getLong("BALANCE", 0);

        balanceText.setText("$ " + formatBalanceWithComma(balance));
    }

    @Override public void onResume() {
        super.onResume();
        // onResume can run before the posted init has looked up the views, so balanceText may
        // still be null here.
        if (balanceText != null){
            showBalance();
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Callback from GiftAdapter through the RecevRequest interface. Action -1 is the local mystery
     * gift and needs no connection; any other action needs a connection and is sent to the server
     * through UpdateGift.
     */
    @Override public void recevchips(int pos, final int action) {

        // mis-clicking prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        if (action == -1) {// mystery gift collected
            // The mystery gift carries its chip amount as giftname, so a gift named "6500" adds
            // 6500 chips.
            collectgift(Long.parseLong(received.get(pos).getGiftname()));
            showToast("Surprise Gift - $" + received.get(pos).getGiftname() + " Chips received.");

            // Removes the first entry: ReceivedGifts adds a mystery gift only to an otherwise
            // empty list, so that entry is the mystery gift.
            if (received.contains(received.get(0))){
                received.remove(0);
            }

            // next mystery gift becomes available 16 hours from now
            prefEditor.putLong("timetillgift", Calendar.getInstance().getTimeInMillis() + 57600000L);
            prefEditor.commit();
            // A fresh adapter makes the list show the removal right away.
            recvdList.setAdapter(new GiftAdapter(this, received, this));
            // Switching panels runs ReceivedGifts again; with the timer just pushed forward, no
            // new mystery gift is offered.
            change_to_received_View();
        } else {

            if (!Utilities.isOnline(this)) {
                showToast("Internet not connected!");
            } else {

                // Action 3 opens the send popup for the gift's sender, and UpdateGift still marks
                // the gift as received on the server.
                if (action == 3) {
                    Intent i = new Intent(GiftScreen.this, SendChipPopup.class);
                    i.putExtra("FRIENDID", received.get(pos).getGiftfrom());
                    startActivity(i);
                }
                new UpdateGift(pos, action).execute();

            }
        }


    }

    @Override public void ignorechips(int pos, final int action) {
        // IgnoreGift patches the gift on the server and, on success, removes it without crediting
        // any chips.
        new IgnoreGift(pos, action).execute();
    }

    /**
     * Adds the amount to "BALANCE", animates the balance label from the old total to the new one,
     * and commits at once so the chips survive a restart.
     */
    private void collectgift(long balanceincreaseby) {
        long newbalance = apppref.getLong("BALANCE", 0);

        newbalance = newbalance + balanceincreaseby;
        handleTextView(apppref.getLong("BALANCE", 0), apppref.getLong("BALANCE", 0) + balanceincreaseby, balanceText);
        prefEditor.putLong("BALANCE", newbalance);
        prefEditor.commit();

    }

    /**
     * Counts the label from initialValue to finalValue over one second. setObjectValues is paired
     * with an explicit Long evaluator that interpolates linearly.
     */
    private void handleTextView(final long initialValue, final long finalValue, final TextView textView) {

        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setObjectValues(initialValue, finalValue);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText("$" + formatBalanceWithComma(Long.parseLong(String.valueOf(animation.getAnimatedValue()))));
            }
        });
        valueAnimator.setEvaluator(new TypeEvaluator<Long>() {
            public Long evaluate(float fraction, Long startValue, Long endValue) {
                // Example: from 1000 to 3000 at fraction 0.25 gives 1000 + (long)(2000 * 0.25) =
                // 1500.
                return startValue + (long) ((endValue - startValue) * fraction);
            }
        });
        valueAnimator.setDuration(1000L);
        valueAnimator.start();

        // Writes the exact final total 100 ms after the one-second animation ends, so the label
        // settles on finalValue whatever the last animated frame showed.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override public void run() {
                textView.setText("$" + formatBalanceWithComma(finalValue));
            }
        }, 1100);
    }

    @Override public void onClick(View v) {

        // Ids not listed here are ignored.
        switch (v.getId()) {

            case ID_SEND:
                change_to_send_View();
                break;
            case ID_RECIEVED:
                change_to_received_View();
                break;
            case BACK:
                finish();
                break;
        }

    }

    private void change_to_send_View() {
        frame.setImageResource(R.drawable.send_gift_panel);
        send_List.setVisibility(View.VISIBLE);
        recvdList.setVisibility(View.GONE);
        // Friends who play belong to the Google account; a guest has none.
        friendonapp.clear();
        // Only a "google" login type fills the list; any other or missing type leaves it empty, so
        // the no-friends label is shown.
        if ("google".equals(apppref.getString(Constants.LOGINTYPE, ""))) {
            for (Map.Entry<String, String> friend : GoogleSignInStandIn.getFriends().entrySet()) {
                FriendItemData item = new FriendItemData();
                item.setId(friend.getKey());
                item.setName(friend.getValue());
                friendonapp.add(item);
            }
        }
        if (friendonapp.size() > 0) {
            //Adapter and view to populate friends
            send_List.setAdapter(new GiftListAdapter(this, friendonapp, this));
            nofriends.setVisibility(View.GONE);
        } else {
            nofriends.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Each visit to the received panel refetches from the server instead of reusing the current
     * list.
     */
    private void change_to_received_View() {
        frame.setImageResource(R.drawable.received_gift_panel);
        nofriends.setVisibility(View.GONE);
        send_List.setVisibility(View.GONE);
        recvdList.setVisibility(View.VISIBLE);
        new ReceivedGifts().execute();
    }


    /**
     * Fetches the gifts sent to the stored user id; with none, one mystery gift may be offered.
     */
    public class ReceivedGifts extends AsyncTask<Void, Void, Void> {


        @Override protected void onPreExecute() {
            super.onPreExecute();

            // Clearing runs on the UI thread before the fetch, so the list holds only this fetch's
            // results.
            received.clear();
            names.clear();

        }

        @Override protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // When the server returns any gifts, no mystery gift is offered, even if its timer has
            // expired.
            if (received.size() > 0) {
                nofriends.setVisibility(View.GONE);
                recvdList.setAdapter(new GiftAdapter(GiftScreen.this, received, GiftScreen.this));
            } else {
                if (can_generate_mysteryGift()) {
                    GiftPojo giftPojo = generateGift();
                    received.add(giftPojo);
                    nofriends.setVisibility(View.GONE);
                    recvdList.setAdapter(new GiftAdapter(GiftScreen.this, received, GiftScreen.this));
                } else {
                    nofriends.setVisibility(View.VISIBLE);
                }
            }


        }

        @Override protected Void doInBackground(Void... params) {
            // Requests gifts for the saved "userid" under this app id and appends the parsed
            // GiftPojo items to received.
            received.addAll(ParseEditData.JsonParserGift(new WebService().getRequest(WebService.SENDGIFT + Constants.APPID + "/" + apppref.getString("userid", ""))));
            return null;
        }
    }


    /**
     * Returns a mystery gift with id "-1", type -1 and the chip amount as its name. Below level 10
     * the amount is level*2000 plus 0 to 9 steps of 500, so level 3 gives 6000 to 10500. From
     * level 10 up it is level*1000 plus 0 to level-1 steps of 100, so level 12 gives 12000 to
     * 13100.
     */
    private GiftPojo generateGift() {

        /**
         * the gift amount depends on the current level
         */
        GiftPojo giftPojo = new GiftPojo();
        // "currentlevel" defaults to 0, which leaves only the random part: 0 to 4500 chips.
        int level = prefs.getInt("currentlevel", 0);

        String amount = "";
        if (level < 10) {
            amount = "" + (level * 2000 + rndm.nextInt(10) * 500);

        } else {
            amount = ""+(level*1000 +rndm.nextInt(level)*100);
        }

        giftPojo.setGiftid("-1");
        giftPojo.setGiftname("" + amount);
        giftPojo.setGifttype(-1);
        return giftPojo;
    }

    private boolean can_generate_mysteryGift() {

        /**
         * a mystery gift is available once the stored "timetillgift" time has passed
         */

        try {

            // With no stored time, the default 0 is already in the past, so the first visit offers
            // a gift.
            long giftonhand = prefs.getLong("timetillgift", 0);
            long time= Calendar.getInstance().getTimeInMillis();

            // Example: a deadline 10 minutes ahead leaves 600000 ms remaining, so no gift is
            // offered; any value at or below zero allows one.
            final long remaining = giftonhand - time;

            if (remaining <= 0){

                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the deadline is still ahead or reading it threw.
        return false;
    }

    /**
     * Callback from GiftListAdapter; sends a chip request to the friend at that position in
     * friendonapp.
     */
    @Override public void askchips(int position) {
        // mis-clicking prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        new AskChips("" + friendonapp.get(position).getId()).execute();
    }

    @Override public void sendchips(int position) {
        // When offline, the no-internet notice replaces the popup.
        if (Utilities.isOnline(GiftScreen.this)) {

            Intent i = new Intent(GiftScreen.this, SendChipPopup.class);
            i.putExtra("FRIENDID", friendonapp.get(position).getId());
            startActivity(i);
        } else {
            showNoInternet();
        }
    }

    /**
     * Posts a gift record of type 3 named "ask" from the saved user to the friend. A confirmation
     * dialog appears once the server answers with success "true".
     */
    public class AskChips extends AsyncTask<Void, String, String> {
        String friendid;

        public AskChips(String friendid) {
            this.friendid = friendid;
            Log.e("friendid", "" + friendid);
        }

        JsonObject json;

        @Override protected void onPreExecute() {
            super.onPreExecute();
            // The payload is built on the UI thread before doInBackground posts it to CREATEGIFT.
            json = new JsonObject();
            json.add("giftname", new JsonPrimitive("ask"));
            json.add("giftto", new JsonPrimitive(friendid));
            json.add("giftfrom", new JsonPrimitive(apppref.getString("userid", "")));
            json.add("appid", new JsonPrimitive(Constants.APPID));
            json.add("gifttype", new JsonPrimitive(3));
            json.add("from_username", new JsonPrimitive(apppref.getString("USERNAME", "")));
        }

        @Override protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                JSONObject job = new JSONObject(s);
                if (job.getString("success").equals("true")) {

                    // The dialog needs a live activity, so it is skipped if the screen is closing
                    // when the reply arrives.
                    if (isFinishing()) {
                        return;
                    }
                    //Create a new AlertDialog.Builder instance, and fill it
                    AlertDialog.Builder downloadDialog = new AlertDialog.Builder(GiftScreen.this);

                    //Setting title, message, button and icon for the dialog
                    downloadDialog.setTitle("Gift Asked").setMessage("A request has been sent.").setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                        @Override public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();//Close the dialog
                        }
                    }).setIcon(R.drawable.icon96);

                    //Show the built dialog
                    AlertDialog alrtdlg = downloadDialog.create();
                    alrtdlg.show();

                }

            } catch (JSONException e) {
                // A reply that is not JSON or lacks "success" is only logged, and no dialog
                // appears.
                e.printStackTrace();
            }
        }

        @Override protected String doInBackground(Void... params) {

            return new WebService().postRequest(WebService.CREATEGIFT, json);

        }
    }


    /**
     * Marks the gift at position id as received on the server with a PATCH to RECEIVED plus its
     * gift id; type 1 also credits the chips locally.
     */
    public class UpdateGift extends AsyncTask<Void, String, String> {

        int id, type;

        public UpdateGift(int id, int type) {
            this.id = id;
            this.type = type;
        }

        @Override protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                JSONObject job = new JSONObject(s);
                if (job.getString("success").equals("true")) {



                    if (type == 1) {
                        try {
                            collectgift(Long.parseLong(received.get(id).getGiftname()));
                            showToast("Gift - " + received.get(id).getGiftname() + " Chips received.");

                            // checkAchievement(42) decides whether the 6000-chip bonus and the
                            // achievement popup are added on top of the gift.
                            boolean achievementalreadygain = AchievementsConstants.checkAchievement(42,apppref);
                            if (!achievementalreadygain) {
                                long value = 6000L;
                                addBalance(value);
                                String title = " Received Gift";
                                String description = " " + value + " chips ";
                                showAchievement(title, description, AchievementsConstants.RECIEVEGIFT);
                            }

                        } catch (Exception e) {

                        }
                    }

                    // Removal by index keeps list positions in step with the adapter rebuilt right
                    // after.
                    if (received.size() > 0) {
                        if (received.contains(received.get(id))) {
                            received.remove(id);
                        }
                    }

                    recvdList.setAdapter(new GiftAdapter(GiftScreen.this, received, GiftScreen.this));
                } else {

                    // A reply whose success is not "true" leaves the gift in the list so it can be
                    // tapped again.
                    showToast("Something went wrong. Try again.");

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override protected String doInBackground(Void... params) {

            // The gift id is read from received on the background thread, so id must still point
            // at the same gift when this runs.
            return new WebService().patchRequest(WebService.RECEIVED + received.get(id).getGiftid());

        }
    }

    /**
     * Sends the same PATCH as UpdateGift, but success only removes the gift; no chips are
     * credited.
     */
    public class IgnoreGift extends AsyncTask<Void, String, String> {

        int id, type;

        public IgnoreGift(int id, int type) {
            this.id = id;
            this.type = type;
        }

        @Override protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                JSONObject job = new JSONObject(s);
                if (job.getString("success").equals("true")) {

                    if (received.size() > 0) {
                        if (received.contains(received.get(id))) {
                            received.remove(id);
                        }
                    }

                    recvdList.setAdapter(new GiftAdapter(GiftScreen.this, received, GiftScreen.this));
                } else {

                    showToast("Something went wrong. Try again.");

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override protected String doInBackground(Void... params) {
            return new WebService().patchRequest(WebService.RECEIVED + received.get(id).getGiftid());
        }
    }


}
