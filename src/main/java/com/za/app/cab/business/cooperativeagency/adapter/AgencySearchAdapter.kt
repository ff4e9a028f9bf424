/*
 * Binds each agency record to a list row: name, type, address and phone text, with the phone
 * button registered as a child click target. Two icons start hidden on every bind and are then
 * shown according to the "/"-separated segments of orgSite.
 */
package com.za.app.cab.business.cooperativeagency.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.za.app.cab.R
import com.za.app.cab.business.cooperativeagency.bean.AgencySearchBean

class AgencySearchAdapter(layoutId: Int, data: List<AgencySearchBean>) :
    BaseQuickAdapter<AgencySearchBean, BaseViewHolder>(layoutId, data) {

    override fun convert(helper: BaseViewHolder?, item: AgencySearchBean?) {

        helper!!.setText(R.id.tvName, item!!.name)
        helper.setText(R.id.tvType, item.orgType)
        helper.setText(R.id.tvAddress, item.address)
        helper.setText(R.id.btnPhone, item.tel)
        // Rows are recycled, so both icons are reset to GONE on every bind; otherwise a row could
        // keep an icon left over from an earlier item.
        helper.setGone(R.id.imgMc, false)
        helper.setGone(R.id.imgDir, false)
        helper.addOnClickListener(R.id.btnPhone)
        if (item.orgSite != null) {
            // A segment containing "mc" in any letter case shows imgMc, and any other segment
            // shows imgDir. For example, "MC/shop" shows both icons, and "mc" shows only imgMc.
            item.orgSite.split("/").forEach {
                if (it.contains("mc", true)) {
                    helper.setGone(R.id.imgMc, true)
                } else {
                    helper.setGone(R.id.imgDir, true)
                }
            }
        }
    }

}
