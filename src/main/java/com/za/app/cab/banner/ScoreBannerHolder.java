/*
 * Builds the pages of a ConvenientBanner from GameScoreBean rankings. createView inflates one page
 * and keeps its title and row container in fields, and UpdateUI then rebinds that same page.
 * UpdateUI uses those fields, so createView must already have run on this holder.
 */
package com.za.app.cab.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.za.app.cab.R;
import com.za.app.cab.business.game.bean.GameScoreBean;

import java.util.List;

/**
 * Banner page of one score ranking: its type as the title and one row per ranked dog (rank, dog
 * name, breed, kennel and score).
 */
public class ScoreBannerHolder implements Holder<GameScoreBean> {
    private TextView titleView;
    private LinearLayout rowsLayout;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_score_banner, null);
        titleView = (TextView) view.findViewById(R.id.tv_score_type);
        rowsLayout = (LinearLayout) view.findViewById(R.id.ll_score_rows);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, GameScoreBean data) {
        titleView.setText(context.getString(R.string.ui_score_ranking, data.getScoreType()));
        // UpdateUI can run again on a page that already has rows, so the old rows are cleared
        // first; without this, each rebind would add to them.
        rowsLayout.removeAllViews();
        List<GameScoreBean.ListBean> list = data.getList();
        // A null list leaves the page showing only its title.
        if (list == null) {
            return;
        }
        // The rank is the list index plus one, so the first entry shows 1 and the order is the
        // order the list arrives in.
        for (int i = 0; i < list.size(); i++) {
            GameScoreBean.ListBean entry = list.get(i);
            // The row is inflated against rowsLayout without attaching it, so it takes that
            // parent's layout params. It is added explicitly below.
            View row = LayoutInflater.from(context).inflate(R.layout.item_score_banner_row, rowsLayout, false);
            ((TextView) row.findViewById(R.id.tv_score_rank)).setText(String.valueOf(i + 1));
            ((TextView) row.findViewById(R.id.tv_score_dog)).setText(entry.getDogName());
            ((TextView) row.findViewById(R.id.tv_score_breed)).setText(entry.getDogBreedNameCn());
            ((TextView) row.findViewById(R.id.tv_score_kennel)).setText(entry.getKennlCnName());
            ((TextView) row.findViewById(R.id.tv_score_value)).setText(entry.getScore());
            rowsLayout.addView(row);
        }
    }
}
