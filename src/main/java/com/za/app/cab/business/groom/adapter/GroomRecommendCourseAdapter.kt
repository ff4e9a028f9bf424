/*
 * Binds recommended-course items into list rows: each bind loads a cover image, picks the text for
 * a count label and fills in the title and teacher. Because row views are recycled, the count
 * label is made visible first on every bind and hidden again only when there is no count to show.
 */
package com.za.app.cab.business.groom.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.za.app.cab.R
import com.za.app.cab.business.groom.bean.GroomExcellentCourseModel
import com.app.cab.utils.ImageLoader.ImageLoadOptions
import com.app.cab.utils.ImageLoader.ImageLoadUtils

class GroomRecommendCourseAdapter(layoutId: Int, data: List<GroomExcellentCourseModel>) :
    BaseQuickAdapter<GroomExcellentCourseModel, BaseViewHolder>(layoutId, data) {
    override fun convert(helper: BaseViewHolder?, model: GroomExcellentCourseModel?) {
        val coverView = helper!!.getView<ImageView>(
            R.id.groom_rc_recommend_course_iv
        )
        // An empty or null cover falls back to the bundled default image, so a recycled row never
        // keeps the previous item's cover.
        if (TextUtils.isEmpty(model!!.cover)) {
            ImageLoadUtils.load(coverView, R.mipmap.icon_groom_recommend_default, ImageLoadOptions(mContext))
        } else {
            ImageLoadUtils.load(coverView, model.cover, ImageLoadOptions(mContext))
        }
        // In this adapter library, setGone with true makes the view VISIBLE and false makes it
        // GONE. This undoes a GONE left by an earlier item in the same recycled row.
        helper.setGone(R.id.groom_rc_recommend_course_number_tv, true)
        // signUpcount takes priority over applyNum. For example, signUpcount 0 with applyNum "12"
        // shows "12" plus the suffix, while 0 with "0" or null hides the label.
        if (model.signUpcount != 0) {
            helper.setText(
                R.id.groom_rc_recommend_course_number_tv,
                model.signUpcount.toString() + "学过"
            )
        } else {
            if ("0" != model.applyNum && model.applyNum != null) {
                helper.setText(
                    R.id.groom_rc_recommend_course_number_tv,
                    model.applyNum + "学过"
                )
            } else {
                helper.setGone(R.id.groom_rc_recommend_course_number_tv, false)
            }
        }

        helper.setText(R.id.groom_rc_item_title_tv, model.courseName)
        helper.setText(R.id.groom_rc_item_course_teacher_tv, "讲师 ${model.teacher}")
    }
}
