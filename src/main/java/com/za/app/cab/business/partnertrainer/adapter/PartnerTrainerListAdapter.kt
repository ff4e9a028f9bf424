/*
 * Binds each TrainEventListModel row of an event list: title, address with a month/day date range,
 * qualification level, cover image, a registration button whose look follows isCanRegister, and an
 * event-type tag. An ImageLoadOptions object is built once in init and reused for every row that
 * has a photo. Every row registers tv_train_cyk as a child view, so taps on it go to the adapter's
 * item-child click listener whether registration is open or not.
 */
package com.za.app.cab.business.partnertrainer.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.app.cab.utils.CommonUtils
import com.app.cab.utils.ImageLoader.ImageLoadOptions
import com.app.cab.utils.ImageLoader.ImageLoadUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.za.app.cab.R
import com.za.app.cab.business.train.bean.TrainEventListModel

class PartnerTrainerListAdapter(layoutResId: Int, data: List<TrainEventListModel>) :
    BaseQuickAdapter<TrainEventListModel, BaseViewHolder>(layoutResId, data) {
    /**
     * 图片加载默认配置
     */
    private var imageOptions: ImageLoadOptions



    init {
        imageOptions = ImageLoadOptions(mContext)
    }
    /**
     * The date range has every 月 turned into "/" and every 日 removed, so a day formatted as
     * 3月5日 becomes 3/5. The address is shown as it is.
     */
    override fun convert(helper: BaseViewHolder?, item: TrainEventListModel?) {
        //活动标题
        helper!!.setText(R.id.tv_trainName, item!!.showName)
        //活动地址+时间
        helper.setText(R.id.tv_trainAddressTime,
            item.showAddress
                    + " | " + (CommonUtils.formatMonthDay(CommonUtils.dateStringToMillis(item.startTime))
                    + "-" + CommonUtils.formatMonthDay(CommonUtils.dateStringToMillis(item.endTime))).replace("月", "/").replace("日", "")
        )
        //资格级别
        val testLevel=item.testLevel.replace("MASTER","教师")
        // MASTER is replaced before the emptiness check, so MASTER shows as 教师级 and a level of A
        // shows as A级. An empty level hides the view.
        if (!TextUtils.isEmpty(testLevel)) {
            helper.setGone(R.id.tv_qualificationLevel, true)
            helper.setText(R.id.tv_qualificationLevel,testLevel + "级")
        } else {
            helper.setGone(R.id.tv_qualificationLevel, false)
        }

        //活动图片
        val iv_trainImg = helper.getView<ImageView>(R.id.iv_trainImg)
        if (TextUtils.isEmpty(item.showPhoto)) {
            // With no photo, the loader gets the fixed string "mark" and no options, so the shared
            // imageOptions apply only to real photo URLs.
            ImageLoadUtils.load(iv_trainImg, "mark")
        } else {
            ImageLoadUtils.load(iv_trainImg, item.showPhoto, imageOptions)
        }
        //是否可以报名
        if (item.isCanRegister) {
            // Open registration uses the yellow background and black text. The else branch swaps
            // in the closed label and muted colours, so both branches set all three properties for
            // recycled rows.
            helper.setText(R.id.tv_train_cyk, "立即报名")
            helper.setBackgroundRes(R.id.tv_train_cyk, R.drawable.border_normal_round26_626262_solid_ffd800)
            helper.setTextColor(R.id.tv_train_cyk, ContextCompat.getColor(mContext,R.color.black_000))
        } else {
            helper.setText(R.id.tv_train_cyk, "报名已结束")
            helper.setBackgroundRes(R.id.tv_train_cyk, R.drawable.border_normal_round26_9be4f9_solid_fff)
            helper.setTextColor(R.id.tv_train_cyk, ContextCompat.getColor(mContext,R.color.c_ffb2c1b3))
        }
        //活动类型
        if (!TextUtils.isEmpty(item.showType)) {
            // The tag is shown first, then hidden again in the else branch for any showType other
            // than the two known names.
            helper.setGone(R.id.tv_importantEvent, true)
            when (item.showType) {
                "家庭伴侣犬训练师大赛"->{
                    helper.setText(R.id.tv_importantEvent, "比赛")
                    helper.setBackgroundRes(R.id.tv_importantEvent,R.drawable.bg_event_type_match)
                }
                "家庭伴侣犬训练师资格考试"->{
                    helper.setText(R.id.tv_importantEvent, "考试")
                    helper.setBackgroundRes(R.id.tv_importantEvent,R.drawable.bg_event_type_exam)
                }
                else->{
                    helper.setGone(R.id.tv_importantEvent, false)
                }
            }
        } else {
            helper.setGone(R.id.tv_importantEvent, false)
        }

        helper.addOnClickListener(R.id.tv_train_cyk)
    }
}
