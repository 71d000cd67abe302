/*
 * Shows a fixed grid of eight gift amounts and reports the chosen amount to the host through
 * GiftsValue. The images and the value strings are parallel arrays indexed by position.
 */
package com.tormerex.mississippi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tormerex.mississippi.R;

public class GiftItemAdapter extends BaseAdapter {

    int[] GiftImage={
            R.drawable.gift_200,
            R.drawable.gift_500,
            R.drawable.gift_1000,
            R.drawable.gift_2000,
            R.drawable.gift_5000,
            R.drawable.gift_10000,
            R.drawable.gift_20000,
            R.drawable.gift_50000
    };

    String giftvalue[]={
            "200","500","1000","2000","5000","10000","20000","50000"
    };

    Context mContext;
    GiftsValue item;
    public interface GiftsValue{
        public void giftClicked(String value);

    }

    public GiftItemAdapter(Context c, GiftsValue listener) {
        mContext = c;
        item = listener;


    }

    @Override
    public int getCount() {
        return GiftImage.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        View grid;
            // A new row view is inflated on every call, so a recycled view passed in is never
            // reused.
            grid = LayoutInflater.from(mContext).inflate(R.layout.h_gift_friends, null);
           ImageView icon1=grid.findViewById(R.id.imageView_icon2);
            icon1.setBackgroundResource(GiftImage[i]);
            icon1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the value string at the tapped position; for example, position 2
                    // sends "1000".
                    item.giftClicked(giftvalue[i]);
                }
            });

        return grid;



    }


}
