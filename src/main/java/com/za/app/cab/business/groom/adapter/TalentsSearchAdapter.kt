/*
 * Binds talent search results into certificate-style rows. The first step resets the school views
 * and frame image, because rows are recycled. A frame image is then chosen from the certificate
 * type in top, with the school name shown only for graduation certificates. After that, a level
 * badge is chosen from level, and finally the name, certificate code and issue date are set.
 */
package com.za.app.cab.business.groom.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.za.app.cab.R
import com.za.app.cab.business.groom.bean.TalentsSearchModel

class TalentsSearchAdapter(layoutResId: Int, data: List<TalentsSearchModel>) :
    BaseQuickAdapter<TalentsSearchModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder?, model: TalentsSearchModel?) {
        // setGone(false) makes these views GONE and setGone(true) makes them VISIBLE. The school
        // views start hidden, and only the two graduation branches below turn them back on.
        helper!!.setGone(R.id.groom_item_talents_search_tyd_tv, false)
        helper.setGone(R.id.groom_item_talents_search_school_tv, false)
        helper.setGone(R.id.groom_item_talents_search_frame_iv, true)
        // Branches are tried in order with contains, so a top matching more than one phrase gets
        // the first branch's frame. If nothing matches, the frame view is hidden.
        when {
            model!!.top.contains("美容师资格证书") -> {
                helper.setImageResource(
                    R.id.groom_item_talents_search_frame_iv,
                    R.mipmap.icon_talent_certificate_beautician_frame
                )
            }
            model.top.contains("美容师结业证书") -> {
                helper.setGone(R.id.groom_item_talents_search_tyd_tv, true)
                helper.setGone(R.id.groom_item_talents_search_school_tv, true)
                // The school name is set only in the graduation branches. In the other branches it
                // is still there from the last bind but hidden.
                helper.setText(R.id.groom_item_talents_search_school_tv, model.schoolName)
                helper.setImageResource(R.id.groom_item_talents_search_frame_iv,R.mipmap.icon_talent_certificate_beautician_graduation_frame)
            }
            model.top.contains("牵犬师结业证书") -> {
                helper.setGone(R.id.groom_item_talents_search_tyd_tv, true)
                helper.setGone(R.id.groom_item_talents_search_school_tv, true)
                helper.setText(R.id.groom_item_talents_search_school_tv, model.schoolName)
                helper.setImageResource(
                    R.id.groom_item_talents_search_frame_iv,
                    R.mipmap.icon_talent_certificate_dog_lion_graduation_frame
                )
            }
            model.top.contains("牵犬师资格证书") -> {
                helper.setImageResource(
                    R.id.groom_item_talents_search_frame_iv,
                    R.mipmap.icon_talent_certificate_dog_lion_frame
                )
            }
            else -> helper.setGone(R.id.groom_item_talents_search_frame_iv, false)
        }

        // setVisible toggles between VISIBLE and INVISIBLE, so a missing badge still keeps its
        // space in the layout, unlike the frame view.
        helper.setVisible(R.id.groom_item_cab_search_top_date_iv, true)
        when {
            // Checked in the order A, B, C and then the teacher label. For example, a level
            // containing both "A" and "B" gets the A badge, and the teacher badge appears only
            // when none of the letters is present.
            model.level.contains("A") -> {
                helper.setImageResource(
                    R.id.groom_item_cab_search_top_date_iv, R.mipmap.icon_talent_discover_label_a
                )
            }
            model.level.contains("B") -> {
                helper.setImageResource(
                    R.id.groom_item_cab_search_top_date_iv, R.mipmap.icon_talent_discover_label_b
                )
            }
            model.level.contains("C") -> {
                helper.setImageResource(
                    R.id.groom_item_cab_search_top_date_iv, R.mipmap.icon_talent_discover_label_c
                )
            }
            model.level.contains("教师级") -> {
                helper.setImageResource(
                    R.id.groom_item_cab_search_top_date_iv, R.mipmap.icon_talent_discover_label_master
                )
            }
            else -> helper.setVisible(R.id.groom_item_cab_search_top_date_iv, false)
        }
        // The model's name goes into the view with the certificate-code id, and certificateCode
        // goes into the number view.
        helper.setText(R.id.item_talents_certificate_code_tv, model.name)
        helper.setText(R.id.item_talents_certificate_no_tv, model.certificateCode)
        helper.setText(R.id.item_talents_certificate_date_tv, model.issDate)
    }
}
