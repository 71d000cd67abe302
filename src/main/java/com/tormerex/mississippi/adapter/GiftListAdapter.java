/*
 * Lists the player's friends with a small rounded profile picture and first name, and forwards ask
 * and send taps to the host through SendRequest. The adapter keeps the caller's list and reports
 * only the row position. The host therefore resolves the friend in that same list.
 */
package com.tormerex.mississippi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tormerex.mississippi.R;
import com.tormerex.mississippi.model.FriendItemData;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class GiftListAdapter extends BaseAdapter{

    Transformation transformation = new RoundedCornersTransformation(5, 5);
    SendRequest sendRequest;
    private Context ctx;
    List<FriendItemData> friends;
    public interface SendRequest {
        public void sendchips(int to);
        public void askchips(int to);

    }




    public GiftListAdapter(Context ctx, List<FriendItemData> aList, SendRequest sendRequest ) {
        this.ctx = ctx;
        this.sendRequest = sendRequest;
        this.friends = aList;

    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int pos) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {

            View view1;
            if (view == null) {
                view1 = LayoutInflater.from(ctx).inflate(R.layout.h_giftlist, null);
            } else {


                view1 = view;
            }

            LinearLayout bg = view1.findViewById(R.id.bglist);
            ImageView icon1 = view1.findViewById(R.id.imageView_icon1);
            TextView textView_name = view1.findViewById(R.id.textView_name);
            ImageView ask = view1.findViewById(R.id.imageView_iconask);
            ImageView send = view1.findViewById(R.id.imageView_iconsend);

            // The picture URL is built from the friend id. RoundedCornersTransformation(5, 5)
            // rounds the image corners with radius 5 and margin 5.
            Picasso.get()
                    .load("https://graph.facebook.com/"+ friends.get(pos).getId() +"/picture?type=small")
                    .transform(transformation)
                    .into(icon1);
            // Only the text before the first space is shown. A name with no space, or with a
            // leading space, is shown in full.
            int index = friends.get(pos).getName().indexOf(' ');
           if(index>0){
               textView_name.setText(""+friends.get(pos).getName().substring(0,index));
           } else{
               textView_name.setText(""+friends.get(pos).getName());
           }


            ask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendRequest.askchips(pos);

                }
            });

            send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendRequest.sendchips(pos);

                }
            });
            // Tags the row with the id of the friend it was last bound to, replacing the tag of a
            // recycled view.
            view1.setTag(friends.get(pos).getId());
            return view1;


        }
    }
