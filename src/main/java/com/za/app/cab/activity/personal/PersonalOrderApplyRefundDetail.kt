/*
 * Shows the details of one business order passed in the intent under orderInfo and lists its
 * items, each with a refund button. initData fills the header fields from that order and binds
 * order.items to PersonalOrderRefundDetailAdapter. The item-child click listener reads the same
 * list. A refund tap on an item whose businessRefund is "1" opens PersonalOrderApplyAfterSale for
 * a result. A result code of 200 makes this screen pass 200 on to its own caller and close, and
 * the copy link puts the shown order number on the clipboard.
 */
package com.za.app.cab.activity.personal

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.za.app.cab.R
import com.za.app.cab.adapter.personal.PersonalOrderRefundDetailAdapter
import com.za.app.cab.pojo.personal.PersonalBusinessOrder
import com.app.cab.utils.CommonUtils
import com.app.cab.utils.ToastUtils
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.TitleBar2ButtonsView

class PersonalOrderApplyRefundDetail :SwipeBackActivity(), View.OnClickListener{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_refun_detail)

        initListener()
        initData()

    }

    private fun initData() {

        var actionBar = findViewById<TitleBar2ButtonsView>(R.id.titleBar)
        actionBar.setCenterText("订单详情")

        // The caller must put a PersonalBusinessOrder under orderInfo, because a missing or
        // differently typed extra makes this cast throw.
        var order = intent.getSerializableExtra("orderInfo") as PersonalBusinessOrder

        findViewById<TextView>(R.id.tvOrderNum).text = order.orderCode
        findViewById<TextView>(R.id.tvVipNum).text = order.memberCode
        findViewById<TextView>(R.id.tvVipName).text = order.memberName
        findViewById<TextView>(R.id.tvPayMode).text = order.paymentWay
        findViewById<TextView>(R.id.tvPayState).text = order.paymentStateName
        findViewById<TextView>(R.id.tvTotalPrice).text = "¥" + CommonUtils.formatToTwoDecimals(order.totalPrice)
        findViewById<TextView>(R.id.tvPayTime).text = order.paymentTime

        val datas = order.items
        val adapter = PersonalOrderRefundDetailAdapter(R.layout.layout_create_order_detail_item, datas)
        var  recycler = findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter

        // Fires for any child view the adapter registers for clicks. Only btnApplyRefund on an
        // item whose businessRefund equals "1" goes on to the after-sale screen. Every other case,
        // including taps on other child views, shows the same toast.
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                var bean = datas[position]
                if (view!!.id == R.id.btnApplyRefund && "1" == bean.businessRefund) {
                    var intent = Intent(this@PersonalOrderApplyRefundDetail, PersonalOrderApplyAfterSale::class.java)
                    // The after-sale screen gets the order id, the order code and the tapped
                    // item's chargingItemId. Request code 102 is not checked when the result
                    // arrives.
                    intent.putExtra("id", order.id)
                    intent.putExtra("orderCode", order.orderCode)
                    intent.putExtra("chargingItemId",datas[position].chargingItemId)
                    startActivityForResult(intent, 102)
                } else {
                    ToastUtils.showCenter("不支持退款")

                }
            }

        })

    }

    private fun initListener() {
        val actionBar = findViewById<TitleBar2ButtonsView>(R.id.titleBar)
        actionBar.setAction(object : TitleBarActionListener {
            override fun onRightButtonClick() {
            }

            override fun onLeftButtonClick() {
                finish()
            }
        })

        var tvCopy =findViewById<TextView>(R.id.tvCopy)
        tvCopy.setOnClickListener(this)

    }

    /**
     * Only resultCode is tested, so a 200 from any request closes this screen and hands 200 on to
     * the activity that opened it. Other codes leave it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 200) {
            setResult(200)
            finish()
        }
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.tvCopy -> {
                var tvOrderNum = findViewById<TextView>(R.id.tvOrderNum)
                // Copies whatever text tvOrderNum shows, which initData set from order.orderCode,
                // and the clip's label is empty.
                var data = ClipData.newPlainText("", tvOrderNum.text)
                val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(data)
                ToastUtils.showCenter("复制成功")
            }

        }
    }


}
