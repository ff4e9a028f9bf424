/*
 * Binds each VideoAppraisalListBean to a list row showing date, dog name, breed, birth, a gender
 * icon, an optional passport number and a status area chosen by the review state. Each bind first
 * resets the status image, the second status view and the refusal card to defaults, and the
 * review-state branch then overrides them. Because of that reset, recycled rows do not keep the
 * previous item's status. Clicks on the chip view are reported through the adapter's child click
 * listener.
 */
package com.za.app.cab.business.cooperativeagency.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.cooperativeagency.bean.VideoAppraisalListBean;

import java.util.List;

public class VideoAppraisalAdapter extends BaseQuickAdapter<VideoAppraisalListBean, BaseViewHolder> {
    public VideoAppraisalAdapter(int layoutResId, @Nullable List<VideoAppraisalListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoAppraisalListBean item) {
        helper.setText(R.id.tvDate, item.getCreateDate());

        // In this adapter, setGone(id, true) makes a view visible and false removes it. The
        // defaults are: status image shown, second status view and card hidden.
        helper.setGone(R.id.imgStatus, true);
        helper.setGone(R.id.ivStatus2, false);
        helper.setGone(R.id.cardView, false);
        helper.setGone(R.id.tvChip, item.isChipFlag());
        // The passport title and value views are shown only when the passport number is non-empty.
        helper.setGone(R.id.tvTitle2, !TextUtils.isEmpty(item.getPassportNo()));
        helper.setGone(R.id.tvHuZhao, !TextUtils.isEmpty(item.getPassportNo()));
        helper.setText(R.id.tvName, item.getDogName());
        //根据审核状态显示状态图标
        if (item.getReviewState().equals("1")) {
            helper.setImageResource(R.id.imgStatus, R.mipmap.main_status1);
        } else if (item.getReviewState().equals("2") || item.getReviewState().equals("5")) {
            helper.setImageResource(R.id.imgStatus, R.mipmap.main_status2);
        } else if (item.getReviewState().equals("0") || item.getReviewState().equals("3")) {
            // For states "0" and "3", the status image is swapped for the second status view and
            // the card shows the review remarks.
            helper.setGone(R.id.imgStatus, false);
            helper.setGone(R.id.ivStatus2, true);
            helper.setGone(R.id.cardView, true);
            helper.setText(R.id.tvRefuseResult, item.getReviewRemarks());
        } else if (item.getReviewState().equals("4")) {
            helper.setImageResource(R.id.imgStatus, R.mipmap.main_status5);
        }else {
            helper.setGone(R.id.imgStatus,false);
            helper.setGone(R.id.ivStatus2,false);
        }

        helper.setImageResource(R.id.imgDogGender, "1".equals(item.getDogGender()) ? R.mipmap.nyan : R.mipmap.nyang);
        helper.setText(R.id.tvBreed, item.getDogBreedCn());
        helper.setText(R.id.tvDogInfo, item.getDogBirth());

        // The text is set only when present. When it is empty, the view was already hidden above,
        // so stale text is never shown.
        if (!TextUtils.isEmpty(item.getPassportNo())) {
            helper.setText(R.id.tvHuZhao, item.getPassportNo());
        }
        // Registers tvChip so its clicks reach the adapter's item child click listener instead of
        // the row click.
        helper.addOnClickListener(R.id.tvChip);

    }

    @Override
    public void setEmptyView(View emptyView) {
        super.setEmptyView(emptyView);
    }
}
