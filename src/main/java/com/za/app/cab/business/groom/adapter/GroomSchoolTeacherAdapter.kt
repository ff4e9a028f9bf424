/*
 * Binds cooperative-school teacher items into rows by loading each avatar into a circular image
 * view and setting the teacher's name.
 */
package com.za.app.cab.business.groom.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.za.app.cab.R
import com.za.app.cab.business.groom.bean.GroomCooperativeSchoolTeacherModel
import com.app.cab.utils.ImageLoader.ImageLoadUtils
import com.za.lib.ui.kit.CircleImageView

class GroomSchoolTeacherAdapter(layoutId: Int, data: List<GroomCooperativeSchoolTeacherModel>) :
    BaseQuickAdapter<GroomCooperativeSchoolTeacherModel, BaseViewHolder>(layoutId, data) {

    override fun convert(helper: BaseViewHolder?, model: GroomCooperativeSchoolTeacherModel?) {
        // Uses the load overload without ImageLoadOptions, and there is no empty-avatar fallback,
        // unlike the other adapters in this package.
        ImageLoadUtils.load(helper!!.getView<CircleImageView>(R.id.item_groom_index_teacher_avatar), model!!.avatar)
        helper.setText(R.id.groom_rc_item_course_teacher_tv, model.teacherName)
    }

}
