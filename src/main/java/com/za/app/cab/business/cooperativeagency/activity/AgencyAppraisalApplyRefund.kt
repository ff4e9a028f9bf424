/*
 * Shows the refund details of one order item and submits a refund request with a reason the user
 * picks. onCreate wires the clicks, then initData reads orderCode, chargingItemId and businessIds
 * from the launching Intent and requests the item's refund info to fill the header views.
 * loadRefundReasons separately requests the "refund_reason" dictionary to build the ReasonDialog.
 * The chosen reason waits in businessRefundReason until the confirm button sends it along with the
 * three Intent values, and a successful reply opens RefundSuccessActivity.
 */
package com.za.app.cab.business.cooperativeagency.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.za.app.cab.R
import com.za.app.cab.activity.personal.RefundSuccessActivity
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.cooperativeagency.bean.AgencyRefundBean
import com.za.app.cab.business.examiner.bean.DictTypesModel
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.pojo.personal.RefundBean
import com.za.app.cab.ui.dialog.ReasonDialog
import com.app.cab.utils.ToastUtils
import com.za.lib.ui.kit.BaseActivity
import com.za.lib.widget.listener.TitleBarActionListener
import kotlinx.android.synthetic.main.activity_agency_appraisal_apply_refund.*

class AgencyAppraisalApplyRefund : BaseActivity(), View.OnClickListener,
    ReasonDialog.OnReasonSelectListener {

    // Stays null until the user picks a reason in the dialog; submitRefund sends whatever is here,
    // null included.
    private var businessRefundReason: String? = null
    // Assigned only in createReasonDialog once the reason request succeeds, so onClick must check
    // isInitialized; reading an unassigned lateinit would throw.
    lateinit var reasonDialog: ReasonDialog
    private var orderCode: String? = null
    private var businessIds: String? = null
    private var chargingItemId: String? = null


     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         setContentView(R.layout.activity_agency_appraisal_apply_refund)
         initListener()
         // initData and loadRefundReasons each start an independent request, so their replies can
         // arrive in either order.
         initData()
         loadRefundReasons()
    }

    private fun initData() {
        titleBar.setCenterText("申请售后")
        // getStringExtra yields null for a missing key, and those nulls go straight into both
        // requests; AgencyOrderApplyRefundDetail puts all three keys.
        orderCode = intent.getStringExtra("orderCode")
        chargingItemId = intent.getStringExtra("chargingItemId")
        businessIds = intent.getStringExtra("businessIds")
        //传orderCode 和chargingItemId
        val refundBean = RefundBean()
        refundBean.orderCode = orderCode
        // The info request sends chargingItemId as businessId and leaves businessIds unset; only
        // submitRefund sends businessIds.
        refundBean.businessId = chargingItemId
        loadRefundInfo(refundBean)
    }

    private fun initListener() {
        rlReason.setOnClickListener(this)
        btnConfirmApply.setOnClickListener(this)
        titleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {

            }
        })
    }

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        when (v!!.id) {
            R.id.rlReason -> {
                // Taps made before the reason list has loaded, or after that request failed, are
                // ignored here.
                if (::reasonDialog.isInitialized) {
                    reasonDialog.show()
                    VdsAgent.showDialog(reasonDialog)
                }
            }
            R.id.btnConfirmApply -> {
                submitRefund()
            }
            else -> {
            }
        }
    }

    /*
    提交退款申请
     */
    fun submitRefund() {
        val refundBean = RefundBean()
        refundBean.orderCode = orderCode
        refundBean.businessIds = businessIds
        refundBean.businessId = chargingItemId
        refundBean.businessRefundReason = businessRefundReason
        // The loading indicator shown here is hidden in both onFailure and onSuccess.
        _uiObject.showLoading()
        ApiWrapper.agencyRefundApplyOperation(mContext, refundBean)
            .subscribe(object : BaseSubscriber<RefundBean>() {
                override fun onFailure(e: Throwable?, errorType: Int, msg: String?, response: BaseModel<RefundBean?>?) {
                    _uiObject.hideLoading()
                    ToastUtils.showCenter(msg)
                }

                override fun onSuccess(response: BaseModel<RefundBean>?) {
                    _uiObject.hideLoading()
                    val intent = Intent(this@AgencyAppraisalApplyRefund, RefundSuccessActivity::class.java)
                    // This screen is not finished here, so it stays under the success screen.
                    startActivityForResult(intent, 102)
                }
            })
    }

    /*
   刷新 退款理由
    */
    override fun onReasonSelected(text: String?) {
        // Kept for submitRefund and also shown on the reason row.
        businessRefundReason = text
        tvRefundReason.text = text
    }

    private fun createReasonDialog(reasons: List<String>) {
        reasonDialog = ReasonDialog(this, R.style.customDialog, reasons)
        reasonDialog.setOnReasonSelectListener(this)
    }
    private fun loadRefundReasons() {
        ApiWrapper.getDictTypesList(this, "refund_reason").subscribe(object : BaseSubscriber<List<DictTypesModel>>() {
            override fun onSuccess(response: BaseModel<List<DictTypesModel>>) {
                val reasons = ArrayList<String>()
                // A null or empty list leaves reasons empty, yet a dialog is still created, with
                // no choices in it.
                if (response.data != null && response.data.isNotEmpty()) {
                    val list = response.data
                    for (bean in list!!) {
                        reasons.add(bean.value)
                    }
                }
                createReasonDialog(reasons)
            }

            // No dialog is created on failure, so the reason row stays inert and no reason can be
            // chosen.
            override fun onFailure(e: Throwable, errorType: Int, msg: String, cached: BaseModel<List<DictTypesModel>>) {

            }
        })
    }

    private fun loadRefundInfo(refundBean: RefundBean) {
        _uiObject.showLoading()
        ApiWrapper.getAgencyRefundInfo(mContext, refundBean).subscribe(object : BaseSubscriber<List<AgencyRefundBean>>() {
            override fun onFailure(e: Throwable, errorType: Int, msg: String, response: BaseModel<List<AgencyRefundBean>>?) {
                ToastUtils.showCenter(msg)
                _uiObject.hideLoading()
            }

            override fun onSuccess(response: BaseModel<List<AgencyRefundBean>>) {
                _uiObject.hideLoading()
                // Only the first element is shown; a null or empty list leaves the views as the
                // layout set them.
                if (response.data.isNullOrEmpty()) return
                tv_appraisal_application_time.text = response.data[0].createDate
                tv_name.text = response.data[0].dogName
                tv_dog_breeder.text = response.data[0].dogBreedCn
                // Only the string "1" picks the male icon; any other value, null included, picks
                // the female icon.
                if ("1" == response.data[0].dogGender) {
                    iv_gender.setImageResource(R.drawable.ic_male)
                } else {
                    iv_gender.setImageResource(R.drawable.ic_female)
                }
                tv_appraisal_place.visibility = View.GONE
                VdsAgent.onSetViewVisibility(tv_appraisal_place, View.GONE)
                tv_birthday.text = response.data[0].dogBirth
                // Refund state "1", "2" and "3" each map to a status label; any other value, null
                // included, clears the text.
                when( response.data[0].businessRefundState) {
                    "1"-> tv_appraisal_apply_state.text="退款审核中"
                    "2"-> tv_appraisal_apply_state.text="退款失败"
                    "3"-> tv_appraisal_apply_state.text="已退款"
                    else->tv_appraisal_apply_state.text=""
                }
            }
        })
    }
}
