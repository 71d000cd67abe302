/*
 * Shows the table picker as a RecyclerView, with one card per entry in GameConstants.MaxValue and
 * the unlock level taken from GameConstants.lockVal at the same index. A table is open when the
 * stored currentlevel (0 if unset) is at least its unlock level. Open tables get the open image
 * and a large gold limit, while locked ones get a dimmed limit and an unlock note. Tapping an open
 * table animates it, stores its position as tableno in the shared preferences, and starts
 * GameScreen after a 500 ms delay.
 */
package com.tormerex.mississippi.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tormerex.mississippi.GameScreen;
import com.tormerex.mississippi.R;
import com.tormerex.mississippi.util.GameConstants;

import java.text.NumberFormat;

public class HomeIconAdapter extends RecyclerView.Adapter<HomeIconAdapter.ItemRowHolder>{

    LayoutInflater mLayoutInflater;
    /**
     * Time of the last accepted table tap, taken from SystemClock.elapsedRealtime and used to
     * debounce launches.
     */
    private long mLastClickTime1 = 0;

    int unlock=R.drawable.home_table_open;
    int lock=R.drawable.home_table_close;


    Context mContext;
    private SharedPreferences.Editor prefEditor;
    private SharedPreferences prefs;
    public HomeIconAdapter(Context c) {
        mContext = c;
        prefs = mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);
        prefEditor=prefs.edit();
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {


        View grid;

        grid = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.h_home, null);
        return new ItemRowHolder(grid);
    }

    @Override
    public int getItemCount() {
        return GameConstants.MaxValue.length;
    }

    @Override
    public void onBindViewHolder( ItemRowHolder holder, final int position) {

        holder.bg.setBackgroundResource(getIconImage(position));
        holder.value.setText(""+formatBalanceWithoutDecimal(GameConstants.MaxValue[position]));
        holder.limit.setText("Unlocks @ Level "+GameConstants.lockVal[position]);

        // Open tables show the limit at size 44 with the unlock note hidden. Locked tables shrink
        // it to 34 and show the note.
        if (canClick(position)) {
            holder.value.setTextColor(Color.parseColor("#e5b238"));
            holder.limit.setVisibility(View.GONE);
            holder.value.setTextSize(44);
        } else {

            holder.value.setTextColor(Color.parseColor("#88e5b238"));
            holder.limit.setVisibility(View.VISIBLE);
            holder.value.setTextSize(34);
            holder.limit.setTextSize(14);

        }
        holder.bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The lock state is checked again at tap time, so a level gained after binding
                // still opens the table.
                if (canClick(position)) {
                    Vibrate(holder.bg, position);
                } else {
                    Toast.makeText(mContext,"TABLE LOCKED!",Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {
        protected LinearLayout bg;
        protected TextView value,limit;


        public ItemRowHolder(View itemView) {
            super(itemView);
            bg=itemView.findViewById(R.id.bg);
            value=itemView.findViewById(R.id.imageView_value);
            limit=itemView.findViewById(R.id.imageView_Limit);
        }
    }

    private int getIconImage(int id){
        // Uses the same comparison as canClick, so the image and clickability always agree. At
        // level 5, a table with lockVal 5 is open and one with lockVal 6 is locked.
        if(prefs.getInt("currentlevel",0) < GameConstants.lockVal[id]){
            return lock;
        } else {
            return unlock;
        }
    }

    private boolean canClick(int id) {

        if(prefs.getInt("currentlevel",0)< GameConstants.lockVal[id]){
            return false;
        } else {
            return true;
        }
    }


    private void Vibrate(LinearLayout bg, int id){

            bg.startAnimation(AnimationUtils.loadAnimation(mContext, R.drawable.translate));


        // tableno is committed before the debounce check, so even a tap that is dropped still
        // records its table.
        prefEditor.putInt("tableno", id);
        prefEditor.commit();
        // Ignore repeated taps within 500 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime1 < 500) {
            return;
        }
        mLastClickTime1 = SystemClock.elapsedRealtime();
        // The launch is posted 500 ms later on a Handler for the calling thread, which gives the
        // animation time to play.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mContext.startActivity(new Intent(mContext,GameScreen.class));
            }
        }, 500);

    }

    /**
     * Shortens a chip amount to zero decimals with a scale word. Amounts of at least a trillion, a
     * billion or a million are divided by that unit. Amounts from 10000 up are divided by 1000 and
     * given a K suffix, and smaller amounts are only grouped by the default locale. For example,
     * 50000 gives "50 K" and 5000 gives "5,000" in an English locale. The fraction is rounded by
     * NumberFormat's default half-even mode, so 1500000 gives "2 Million".
     */
    public String formatBalanceWithoutDecimal(long value){
        String formated=""+ value;
        NumberFormat nf=NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(0);

        double dbbalance = Double.parseDouble(""+value);
        double thousands=dbbalance / 1000;
        double millions=dbbalance / 1000000;

        double billions=dbbalance / 1000000000;
        double trillions=dbbalance / 1000000000000L;

        if (dbbalance >= 1000000000000L) {

            if (Math.floor(trillions) == trillions) {

                formated=nf.format(trillions)+" Trillion";


            }else{
                formated= nf.format(trillions)+" Trillion";
            }

        } else if (dbbalance >= 1000000000) {
            if (Math.floor(billions) == billions) {

                formated= nf.format(billions)+" Billion";
            } else {
                formated= nf.format(billions)+" Billion";
            }
        } else if (dbbalance >= 1000000) {
            if (Math.floor(millions) == millions) {

                formated=nf.format(millions)+" Million";

            }else{

                formated= nf.format(millions)+" Million";

            }


        } else if (dbbalance>=10000){
            if (Math.floor(thousands) == thousands) {

                formated=nf.format(thousands)+" K";

            }else{
                formated= nf.format(thousands)+" K";
            }

        } else {


            formated=  ""+nf.format(dbbalance);
        }

        return formated;

    }
}
