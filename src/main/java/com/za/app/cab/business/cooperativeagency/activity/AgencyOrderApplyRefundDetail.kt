/*
 * Order detail screen opened with a serialized PersonalBusinessOrder under "orderInfo"; it shows
 * the order fields and lists its items through PersonalOrderRefundDetailAdapter. Tapping an item's
 * refund view opens AgencyAppraisalApplyRefund for that item when its businessRefund is "1", and
 * shows a toast otherwise. tvCopy puts the order number on the clipboard. A result code of 200
 * from a screen launched here is passed on to this screen's caller before it closes.
 */
package com.za.app.cab.business.cooperativeagency.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.za.app.cab.R
import com.za.app.cab.adapter.personal.PersonalOrderRefundDetailAdapter
import com.za.app.cab.pojo.personal.PersonalBusinessOrder
import com.app.cab.utils.CommonUtils
import com.app.cab.utils.ToastUtils
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.widget.listener.TitleBarActionListener
import kotlinx.android.synthetic.main.activity_personal_order_refund_detail.*

/*
代营服务  我的订单中申请退款
*/
class AgencyOrderApplyRefundDetail : SwipeBackActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_order_refund_detail)
        initListener()
        initData()
    }

    private fun initData() {
        // The non-null cast throws if the extra is missing or holds another type.
        val order = intent.getSerializableExtra("orderInfo") as PersonalBusinessOrder
        titleBar.setCenterText("订单详情")
        tvOrderNum.text = order.orderCode
        tvVipNum.text = order.memberCode
        tvVipName.text = order.memberName
        tvPayMode.text = order.paymentWay
        tvPayState.text = order.paymentStateName
        // The ¥ sign is prefixed to whatever CommonUtils.formatToTwoDecimals returns for
        // totalPrice.
        tvTotalPrice.text = "¥" + CommonUtils.formatToTwoDecimals(order.totalPrice)
        tvPayTime.text = order.paymentTime
        val items = order.items
        val adapter = PersonalOrderRefundDetailAdapter(R.layout.item_personal_order_refund_detail, items)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        adapter.setOnItemChildClickListener(object :BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View, position: Int) {
                // position indexes the same items list the adapter was built with, so this is the
                // tapped row's bean.
                val itemsBean = items[position]
                when (view.id) {
                    R.id.tvRefund->{
                        // Only the exact string "1" allows a refund; null or any other value falls
                        // to the toast.
                        if ("1" == itemsBean.businessRefund) {
                            val intent = Intent(this@AgencyOrderApplyRefundDetail, AgencyAppraisalApplyRefund::class.java)
                            intent.putExtra("businessIds", itemsBean.businessIds)
                            intent.putExtra("orderCode", order.orderCode)
                            intent.putExtra("chargingItemId", items[position].chargingItemId)
                            // The request code 102 is never checked; onActivityResult reacts to
                            // the result code alone.
                            startActivityForResult(intent,102)
                        } else {
                            ToastUtils.showCenter("不支持退款")
                        }
                    }
                    else -> ToastUtils.showCenter("不支持退款")
                }

            }
        })
    }

    private fun initListener() {
        titleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {

            }
        })
        tvCopy.setOnClickListener(this)
    }

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        when (v!!.id) {
            R.id.tvCopy -> {
                // Copies the order number as currently displayed in tvOrderNum, under an empty
                // label.
                val data = ClipData.newPlainText("", tvOrderNum.text)
                val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(data)
                ToastUtils.showCenter("复制成功")
            }
            else -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 200 is not Activity.RESULT_OK (-1), so only a screen that sets 200 itself triggers this;
        // any launched screen returning it closes this one and forwards 200 upward, letting the
        // whole chain of screens close together.
        if(resultCode==200){
            setResult(200)
            finish()
        }
    }
}
