/*
 * Lists incoming gift entries and passes the player's accept and ignore taps back to the host
 * through RecevRequest. Each GiftPojo's gift type picks the row style: -1 is a surprise gift with
 * a guest icon and no ignore button, 1 is chips sent by a friend, and 3 is a friend asking for
 * chips, which swaps in a send button. Other rows show a circular profile picture that Picasso
 * loads using the sender id. Callbacks receive the row position and type, so the host can look the
 * entry up in the same list.
 */
package com.tormerex.mississippi.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tormerex.mississippi.R;
import com.tormerex.mississippi.model.GiftPojo;
import com.tormerex.mississippi.util.CircleTransform;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class GiftAdapter extends BaseAdapter{
    LayoutInflater mLayoutInflater;
    private ArrayList<GiftPojo> received = new ArrayList<>();
    Transformation transformation = new RoundedCornersTransformation(5, 5);
    String name="";
    Context mContext;
    RecevRequest rcvreq;
    private SharedPreferences prefs;

    public interface RecevRequest {
        public void recevchips(int from,int type);
        public void ignorechips(int from, int type);
    }

    public GiftAdapter(Context c, ArrayList<GiftPojo> aList, RecevRequest rcvreq) {
        mContext = c;
        prefs = mContext.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // Keeps a reference to the caller's list rather than a copy, so entries the host changes
        // in place are read on the next bind.
        this.received = aList;
        this.rcvreq = rcvreq;
    }


    @Override
    public int getCount() {
        return received.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {
            View grid;
            if (view == null) {
                grid = LayoutInflater.from(mContext).inflate(R.layout.h_gift, null);
            } else {


                grid = view;
            }

            LinearLayout bg = grid.findViewById(R.id.bglist);
            ImageView icon1 = grid.findViewById(R.id.imageView_icon1);

            TextView textView_name = grid.findViewById(R.id.textView_name);
            TextView textView_amount = grid.findViewById(R.id.textView_amount);

            ImageView receive = grid.findViewById(R.id.imageView_iconreceive);
            ImageView ignore = grid.findViewById(R.id.imageView_iconignore);
            // Shows only the first word of the friend name: "Ann Lee" becomes "Ann". With no
            // space, or a space at index 0, the whole name is shown.
            if(received.size()>0 && received.get(pos).getFriendsname()!=null){

                int index = received.get(pos).getFriendsname().indexOf(' ');
                if(index>0){
                    textView_name.setText(""+received.get(pos).getFriendsname().substring(0,index));
                } else{
                    textView_name.setText(""+received.get(pos).getFriendsname());
                }

            }




            // Surprise gifts clear the name set above, so the name step must run before this one.
            if(received.get(pos).getGifttype() == -1){
                ignore.setVisibility(View.GONE);
                textView_name.setText("");
                textView_amount.setText("You have a surprise Gift. Tap to Collect");
                receive.setImageResource(R.drawable.receive_button);
                Picasso.get()
                        .load(R.drawable.home_guest_icon)
                        .transform(new CircleTransform())
                        .into(icon1);


            } else{
                ignore.setVisibility(View.VISIBLE);
                Picasso.get()
                    .load("https://graph.facebook.com/"+received.get(pos).getGiftfrom()+"/picture?type=large")
                    .transform(new CircleTransform())
                    .into(icon1);


            }



            // Type 1 uses the gift name as the chip amount and the receive button. Type 3 uses the
            // send button, so one image view and one callback serve both actions.
            if(received.get(pos).getGifttype() == 1){
                textView_amount.setText(" has sent you $"+received.get(pos).getGiftname() +  " Chips");
                receive.setImageResource(R.drawable.receive_button);
            }


            if(received.get(pos).getGifttype() == 3){
                textView_amount.setText("has requested for chips");
                receive.setImageResource(R.drawable.send_gift_button);
            }


        // Both handlers pass the bound position and the entry's gift type, read at the moment of
        // the tap.
        ignore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(received.size()>0){
                    rcvreq.ignorechips(pos,received.get(pos).getGifttype());
                }


            }
        });

        receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(received.size()>0){
                    rcvreq.recevchips(pos,received.get(pos).getGifttype());

                }
                }
                });

        return grid;

        }
    }
