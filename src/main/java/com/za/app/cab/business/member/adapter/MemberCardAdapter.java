/*
 * Feeds a ViewPager one inflated card page per bean in the given list, showing the bean's icon and
 * name. Taps on a page go to an optional listener with that page's position. Each page view is
 * itself the key returned by instantiateItem, which isViewFromObject and destroyItem rely on.
 */
package com.za.app.cab.business.member.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.za.app.cab.R;
import com.za.app.cab.business.member.bean.MemberCardBean;

import java.util.List;

/**
 * The member's cards in the member centre pager (member card, then groomer card); tapping a card
 * reports its position.
 */
public class MemberCardAdapter extends PagerAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private Context context;
    /**
     * The field holds the caller's list by reference, so changes to it show after
     * notifyDataSetChanged.
     */
    private List<MemberCardBean> cards;
    private OnItemClickListener onItemClickListener;

    public MemberCardAdapter(Context context, List<MemberCardBean> cards) {
        this.context = context;
        this.cards = cards;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and rebuild every page on
        // notifyDataSetChanged, so changed names or icons are redrawn.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The view is inflated without attaching because the pager expects instantiateItem to add
        // it to the container itself, which happens just before it is returned.
        View view = LayoutInflater.from(context).inflate(R.layout.item_member_card, container, false);
        MemberCardBean card = cards.get(position);
        ((ImageView) view.findViewById(R.id.iv_card)).setImageResource(card.getCardIconId());
        ((TextView) view.findViewById(R.id.tv_card_name)).setText(card.getName());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on a card are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
