/*
 * Inflates one banner page with a year text and a title text, and fills them from a
 * RaceResultBannerModel. createView keeps the two views in fields, so UpdateUI must follow it on
 * the same holder. Only the year text is tappable.
 */
package com.za.app.cab.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.za.app.cab.R;
import com.za.app.cab.listener.ItemClickListener;
import com.za.app.cab.pojo.homepage.RaceResultBannerModel;

/**
 * Banner page of one show-results category: the year and the category title. A tap on the year
 * reports the page's position.
 */
public class RaceResultBannerHolder implements Holder<RaceResultBannerModel> {
    private ItemClickListener<Integer> listener;
    private TextView yearView;
    private TextView titleView;

    public void setOnItemClickListener(ItemClickListener<Integer> listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_race_result_banner, null);
        yearView = (TextView) view.findViewById(R.id.tv_race_year);
        titleView = (TextView) view.findViewById(R.id.tv_race_title);
        return view;
    }

    @Override
    public void UpdateUI(Context context, final int position, RaceResultBannerModel data) {
        yearView.setText(data.getYear());
        titleView.setText(data.getTitle());
        // The listener is set again on each UpdateUI, so it always reports the position of the
        // latest binding. The listener field is read at tap time, and a tap with none set does
        // nothing.
        yearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }
}
