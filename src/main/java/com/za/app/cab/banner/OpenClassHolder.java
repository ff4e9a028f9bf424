/*
 * Builds one banner page holding two course cards and fills them from a list of up to two courses.
 * createView inflates the page and wires each card's tap to report its slot. UpdateUI needs that
 * page and fills or hides the cards. The page's position in the banner is not passed on, so the
 * listener gets only the slot.
 */
package com.za.app.cab.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.za.app.cab.R;
import com.za.app.cab.business.groom.bean.GroomExcellentCourseModel;

import java.util.List;

/**
 * Banner page of up to two open classes side by side (cover, name, price). A tap on a class
 * reports its slot on the page, 0 or 1.
 */
public class OpenClassHolder implements Holder<List<GroomExcellentCourseModel>> {

    public interface OnCourseClickListener {
        void onCourseClick(int position);
    }

    /**
     * Parallel arrays: index 0 holds the first card's views and index 1 the second's.
     */
    private static final int[] CARD_IDS = {R.id.ll_course_first, R.id.ll_course_second};
    private static final int[] COVER_IDS = {R.id.iv_course_cover_first, R.id.iv_course_cover_second};
    private static final int[] NAME_IDS = {R.id.tv_course_name_first, R.id.tv_course_name_second};
    private static final int[] PRICE_IDS = {R.id.tv_course_price_first, R.id.tv_course_price_second};

    /**
     * Read at tap time, so it may be set before or after createView.
     */
    private OnCourseClickListener listener;
    private View pageView;

    public OpenClassHolder(Context context) {
    }

    public void setOnCourseClickListener(OnCourseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context) {
        pageView = LayoutInflater.from(context).inflate(R.layout.item_open_class_banner, null);
        for (int i = 0; i < CARD_IDS.length; i++) {
            // Copied to a final local so each click listener keeps its own index.
            final int slot = i;
            pageView.findViewById(CARD_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCourseClick(slot);
                    }
                }
            });
        }
        return pageView;
    }

    @Override
    public void UpdateUI(Context context, int position, List<GroomExcellentCourseModel> courses) {
        for (int i = 0; i < CARD_IDS.length; i++) {
            View card = pageView.findViewById(CARD_IDS[i]);
            // A missing course hides its card but keeps its space, so a one-course list leaves the
            // second half of the page empty; a null list hides both cards.
            if (courses == null || i >= courses.size()) {
                card.setVisibility(View.INVISIBLE);
                continue;
            }
            GroomExcellentCourseModel course = courses.get(i);
            card.setVisibility(View.VISIBLE);
            Glide.with(context).load(course.getCover()).centerCrop().into((ImageView) pageView.findViewById(COVER_IDS[i]));
            ((TextView) pageView.findViewById(NAME_IDS[i])).setText(course.getCourseName());
            ((TextView) pageView.findViewById(PRICE_IDS[i])).setText(context.getString(R.string.ui_price, course.getPrice()));
        }
    }
}
