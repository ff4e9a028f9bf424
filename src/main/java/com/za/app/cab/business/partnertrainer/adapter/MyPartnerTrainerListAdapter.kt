/*
 * Binds each TrainApplyModel row of a trainer application list: creation date, event title, an
 * event-type icon chosen by the exact showType text, and a review-state block. Pending, cancelled
 * and passed states share one layout that shows only a state icon. The rejected state instead
 * shows a red text badge, the re-apply view and the reviewer's remarks. Unless a business refund
 * is under way, it also shows a stop button whose taps reach the adapter's child-click listener.
 */
package com.za.app.cab.business.partnertrainer.adapter

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.app.cab.utils.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.za.app.cab.R
import com.za.app.cab.business.train.bean.TrainApplyModel

class MyPartnerTrainerListAdapter(layoutResId: Int, data: List<TrainApplyModel>) :
    BaseQuickAdapter<TrainApplyModel, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: TrainApplyModel?) {
        // The server date string is turned into milliseconds and then formatted again, so the cell
        // shows the utility's ISO-style date rather than the raw text.
        helper!!.setText(R.id.tv_createDate,
            CommonUtils.formatDateIso(CommonUtils.dateStringToMillis(item!!.createDate))
        )
        //活动标题
        if (!TextUtils.isEmpty(item.restHandlerShow.showName)) {
            helper.setText(R.id.tv_trainName, item.restHandlerShow.showName)
        } else {
            helper.setText(R.id.tv_trainName, "")
        }
        // Visibility is set back to true first because rows are recycled, and the else branch
        // below may have hidden the icon for an earlier item.
        helper.setVisible(R.id.iv_eventType, true)
        when (item.restHandlerShow.showType) {
            "家庭伴侣犬训练师大赛" -> {
                helper.setImageResource(R.id.iv_eventType, R.drawable.ic_event_type_match)
            }
            "家庭伴侣犬训练师资格考试" -> {
                helper.setImageResource(R.id.iv_eventType, R.drawable.ic_event_type_exam)
            }
            else -> {
                helper.setVisible(R.id.iv_eventType, false)
            }
        }

        //审批状态
        when (item.reviewState) {
            "待审核" -> {
                // These three states differ only in the drawable on iv_state.
                helper.setGone(R.id.tv_state, false)
                helper.setGone(R.id.tv_applyAdd, false)
                helper.setGone(R.id.iv_state, true)
                helper.setImageResource(R.id.iv_state, R.drawable.ic_review_pending)
                helper.setGone(R.id.tv_applyStop, false)
            }
            "已注销" -> {
                helper.setGone(R.id.tv_state, false)
                helper.setGone(R.id.tv_applyAdd, false)
                helper.setGone(R.id.iv_state, true)
                helper.setImageResource(R.id.iv_state, R.drawable.ic_review_cancelled)
                helper.setGone(R.id.tv_applyStop, false)
            }
            "通过" -> {
                helper.setGone(R.id.tv_state, false)
                helper.setGone(R.id.tv_applyAdd, false)
                helper.setGone(R.id.iv_state, true)
                helper.setImageResource(R.id.iv_state, R.drawable.ic_review_passed)
                helper.setGone(R.id.tv_applyStop, false)
            }
            "未通过" -> {
                helper.setBackgroundRes(R.id.tv_state,R.drawable.border_normal_round26_ff5d5d_solid_fff)
                helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext,R.color.red_ff5d5d))
                helper.setText(R.id.tv_state,"审核不通过")
                helper.setGone(R.id.tv_state, true)
                helper.setGone(R.id.iv_state, false)
                helper.setGone(R.id.tv_applyAdd, true)
                // setGone(view, true) shows the view, so the stop button shows only when
                // isBusinessRefundState is false.
                helper.setGone(R.id.tv_applyStop, !item.isBusinessRefundState)
                helper.setText(R.id.tv_remark, item.reviewRemarks)
                helper.addOnClickListener(R.id.tv_applyStop)
            }
        }
    }
}
