/*
 * Binds each TrainerListBean to an event row: the name, a month/day date range, optional level and
 * event-type tags, a photo, and a register button whose label follows the bean's flag. The button
 * is registered as a child click, so the host decides what a tap does.
 */
package com.za.app.cab.business.dogtrainer.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.dogtrainer.bean.TrainerListBean;

import java.util.List;

/**
 * Dog-trainer events. The register button (tv_train_cyk) is a child click.
 */
public class TrainerListAdapter extends BaseQuickAdapter<TrainerListBean, BaseViewHolder> {

    public TrainerListAdapter(int layoutResId, @Nullable List<TrainerListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainerListBean item) {
        helper.setText(R.id.tv_trainName, item.getShowName());
        // Both times are parsed to millis, formatted as month/day, and joined with "-", then 月
        // becomes "/" and 日 is dropped. For example, "3月5日" and "3月7日" become "3/5-3/7".
        helper.setText(R.id.tv_trainAddressTime,
                (CommonUtils.formatMonthDay(CommonUtils.dateStringToMillis(item.getStartTime()))
                        + "-" + CommonUtils.formatMonthDay(CommonUtils.dateStringToMillis(item.getEndTime())))
                        .replace("月", "/").replace("日", ""));
        if (!TextUtils.isEmpty(item.getTestLevel())) {
            // In this library's setGone, true makes the view visible and false hides it.
            helper.setGone(R.id.tv_qualificationLevel, true);
            // "MASTER" is replaced with 教师 and 级 is appended, so "MASTER" shows 教师级 and "A" shows
            // A级.
            helper.setText(R.id.tv_qualificationLevel, item.getTestLevel().replace("MASTER", "教师") + "级");
        } else {
            helper.setGone(R.id.tv_qualificationLevel, false);
        }
        ImageView image = helper.getView(R.id.iv_trainImg);
        // An empty photo value is replaced by the fixed string "mark" before loading.
        ImageLoadUtils.load(image, TextUtils.isEmpty(item.getShowPhoto()) ? "mark" : item.getShowPhoto());
        // The flag only changes the label; the button stays a child click either way.
        if (item.isFlag()) {
            helper.setText(R.id.tv_train_cyk, "立即报名");
        } else {
            helper.setText(R.id.tv_train_cyk, "报名已结束");
        }
        if (!TextUtils.isEmpty(item.getShowType())) {
            helper.setGone(R.id.tv_importantEvent, true);
            // Any show type containing 考试 is tagged 考试, and every other non-empty type is tagged
            // 比赛.
            helper.setText(R.id.tv_importantEvent, item.getShowType().contains("考试") ? "考试" : "比赛");
        } else {
            helper.setGone(R.id.tv_importantEvent, false);
        }
        helper.addOnClickListener(R.id.tv_train_cyk);
    }
}
