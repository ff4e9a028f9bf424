/*
 * Fills each order row's layout with the charging item name, the quantity prefixed "x" and the
 * price prefixed "￥".
 */
package com.za.app.cab.business.export.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.za.app.cab.R
import com.za.app.cab.pojo.personal.OrderInformationBean

class PayItemsAdapter(layoutResId: Int, data: List<OrderInformationBean>?) : BaseQuickAdapter<OrderInformationBean, BaseViewHolder>(layoutResId, data) {


    /**
     * item is asserted non-null, so a null list entry throws, while a null helper skips all three
     * setText calls.
     */
    override fun convert(helper: BaseViewHolder?, item: OrderInformationBean?) {
        helper?.setText(R.id.pay_items_name,item!!.chargingItemName)
        helper?.setText(R.id.pay_items_num,"x"+item!!.num.toString())
        helper?.setText(R.id.pay_items_price,"￥"+item!!.price.toString())



    }
}
