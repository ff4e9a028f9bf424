/*
 * Renders ExaminerApplyModel rows: the creation date, the review state with a color and background
 * chosen by that state, the event's type, name and level, an optional urgent notice, and a revoke
 * button whose taps go to the adapter's child-click listener.
 */
package com.za.app.cab.business.examiner.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.examiner.bean.ExaminerApplyModel;
import com.app.cab.utils.CommonUtils;

import java.util.List;

public class ExaminerApplyAdapter extends BaseQuickAdapter<ExaminerApplyModel, BaseViewHolder> {

    public ExaminerApplyAdapter(int layoutResId, @Nullable List<ExaminerApplyModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminerApplyModel item) {
        // createDate is parsed to epoch millis and then reformatted, so the row shows whatever
        // CommonUtils.formatDateIso produces, not the raw server string.
        helper.setText(R.id.txt_date, CommonUtils.formatDateIso(
                CommonUtils.dateStringToMillis(item.getCreateDate())));
        helper.setText(R.id.txt_state, item.getReviewState());
        helper.setTextColor(R.id.txt_state, mContext.getResources().getColor(item.getReviewState().contains("已报名") ? 2131099664 : 2131099713));
        helper.setBackgroundRes(R.id.txt_state, item.getReviewState().contains("已报名") ? R.drawable.shape_ed9420_bg : R.drawable.shape_fef3ed_bg);

        // setGone shows the view when its flag is true, so the revoke button appears only for
        // states that contain "已报名".
        helper.setGone(R.id.btn_revoke_apply, item.getReviewState().contains("已报名"));
        helper.setText(R.id.txt_show_type, item.getRestHandlerShow().getShowType());
        helper.setText(R.id.txt_show_name, item.getRestHandlerShow().getShowName());
        helper.setText(R.id.txt_show_level, item.getShowLevel());
        // The urgent row is visible only when showGroupDesc has text; when it is null or empty,
        // the message is set to "".
        helper.setGone(R.id.ll_urgent, !TextUtils.isEmpty(item.getShowGroupDesc()));
        helper.setText(R.id.txt_urgent_msg, TextUtils.isEmpty(item.getShowGroupDesc()) ? "" : item.getShowGroupDesc());
        // Without this registration, taps on the revoke button never reach the child-click
        // listener set on the adapter.
        helper.addOnClickListener(R.id.btn_revoke_apply);
    }

}
