/*
 * Shows a refund application screen for one business item, lets the user pick a refund reason, and
 * asks for confirmation before submitting. onCreate wires the click listeners, starts loading
 * reasons from the dictionary endpoint, then fills the views with fixed texts. The reason list
 * arrives through a callback and only then becomes the ReasonDialog held in dialog. Tapping the
 * reason row shows that dialog, and a pick comes back through onReasonSelected into
 * tvRefundReason. Submitting opens a confirmation dialog whose confirm button starts
 * RefundSuccessActivity.
 */
package com.za.app.cab.activity.personal

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.examiner.bean.DictTypesModel
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.ui.dialog.ReasonDialog
import com.za.app.cab.ui.dialog.TwoButtonDialog2
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.TitleBar2ButtonsView

class PersonalOrderApplyRefund : SwipeBackActivity(), View.OnClickListener, ReasonDialog.OnReasonSelectListener {

    /**
     * Requests the dictionary entries of type refund_reason and copies each entry's value, in the
     * order received, into a list of strings. A null or empty data list still builds the dialog,
     * with no reasons in it. A failure leaves dialog uninitialized, so tapping the reason row does
     * nothing.
     */
    private fun loadRefundReasons(){

        ApiWrapper.getDictTypesList(this, "refund_reason")
                .subscribe(object: BaseSubscriber<List<DictTypesModel>>(){
                    override fun onSuccess(baseModel: BaseModel<List<DictTypesModel>>) {
                        val reasons = ArrayList<String>()
                        if (baseModel.getData() != null && baseModel.getData().isNotEmpty()) {
                            val models = baseModel.getData()

                            for (model in models) {
                                reasons.add(model.value)
                            }

                        }
                        showReasonDialog(reasons)
                    }

                    override fun onFailure(e: Throwable, errorCode: Int, msg: String, cache: BaseModel<List<DictTypesModel>>) {
                    }
                })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_refund)

        initListener()
        loadRefundReasons()
        initData()

    }

    private fun initData() {
        val actionBar = findViewById<TitleBar2ButtonsView>(R.id.titleBar)
        actionBar.setCenterText("申请退款")

        val tvBusinessName = findViewById<TextView>(R.id.tvBusinessName)
        tvBusinessName.text = "222"

        val tvBusinessPrice = findViewById<TextView>(R.id.tvBusinessPrice)
        tvBusinessPrice.text = "60元"

        val tvBusinessNum = findViewById<TextView>(R.id.tvBusinessNum)
        tvBusinessNum.text = "6777888888"

        val tvBusinessCount = findViewById<TextView>(R.id.tvBusinessCount)
        tvBusinessCount.text = "x1"

        // This text is the default reason until onReasonSelected replaces it.
        val tvRefundReason = findViewById<TextView>(R.id.tvRefundReason)
        tvRefundReason.text = "七天无理由退款"

        val tvRefund = findViewById<TextView>(R.id.tvRefund)
        tvRefund.text = "\u00a560元"


    }

    private fun initListener() {
        val actionbar = findViewById<TitleBar2ButtonsView>(R.id.titleBar)
        actionbar.setAction(object : TitleBarActionListener {
            override fun onRightButtonClick() {
            }

            override fun onLeftButtonClick() {
                finish()
            }
        })

        val viewRefundInfo = findViewById<RelativeLayout>(R.id.rlRefundInfo)
        viewRefundInfo.setOnClickListener(this)

        val btnSubmit = findViewById<Button>(R.id.btnSubmit)
        btnSubmit.setOnClickListener(this)

    }

    /**
     * Builds a new confirmation dialog on every submit tap, and its message is set after present()
     * is called. Confirming opens RefundSuccessActivity with startActivity, so no result comes
     * back to this screen; onCancel runs no code here.
     */
    fun showRefundConfirm(){
        val confirmDialog = TwoButtonDialog2(this, object : TwoButtonDialog2.ConfirmListener {
            override fun onConfirm() {
                startActivity(Intent(this@PersonalOrderApplyRefund, RefundSuccessActivity::class.java))
            }

            override fun onCancel() {
            }
        })
        confirmDialog.present()
        confirmDialog.setMessage("业务退款后将停止办理，确认退款？")
    }

    /**
     * v is asserted non-null. Only the reason row and the submit button are registered with this
     * listener, in initListener.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.rlRefundInfo -> {
                // The dialog only exists once the refund reasons have been loaded
                if (::dialog.isInitialized) {
                    dialog.show()
                }
            }

            R.id.btnSubmit ->{
                showRefundConfirm()
            }
        }
    }


    /**
     * Set by showReasonDialog once the reasons load, and replaced if they load again. Reading it
     * before then throws, which is why onClick checks isInitialized first.
     */
    lateinit var dialog:ReasonDialog


    /**
     * Builds the dialog and registers this activity as its listener without showing it; the user
     * opens it from the reason row.
     */
    private fun showReasonDialog(reasons:List<String>){
        dialog = ReasonDialog(this, R.style.DialogTransparent, reasons)
        dialog.setOnReasonSelectListener(this)
    }

    /**
     * A null reason leaves the reason text view empty.
     */
    override fun onReasonSelected(reason: String?) {
        val tvRefundReason = findViewById<TextView>(R.id.tvRefundReason)
        tvRefundReason.text = reason

    }

}
