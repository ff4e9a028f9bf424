/*
 * Shows how a member's expiry and a kennel's expiry line up, and lets the user pick one of two
 * sync plans from a MemberSynchronousSelectBean passed in the launching intent. onCreate wires the
 * listeners, then fills the views from that bean. A button click sends the chosen plan's type
 * through submitSynchronous. On success the type decides the next step: the paying type opens
 * MemberRegisterPayActivity with the server's data, the sync type shows a toast, and the screen
 * closes either way.
 */
package com.za.app.cab.business.member.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.app.cab.utils.ToastUtils
import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.member.bean.MemberSynchronousResponse
import com.za.app.cab.business.member.bean.MemberSynchronousSelectBean
import com.za.app.cab.pojo.BaseModel
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.BaseActivity
import kotlinx.android.synthetic.main.activity_synchronous_member_date.*

class SynchronousMemberDateActivity : BaseActivity() , View.OnClickListener {
    // Plan type that, after a successful submit, leads to the payment screen instead of just
    // closing.
    private val payType: String = "1"
    // Plan type that, after a successful submit, shows the sync-done toast.
    private val syncType: String = "2"
    private var selectBean : MemberSynchronousSelectBean? = null
    private fun initData() {
        // The extra must be present and hold this bean, or the cast and the later !! calls throw.
        // identicalPlans needs at least two entries: index 0 is the priced plan behind the pay
        // button, and index 1 is the plan behind the agree button.
        selectBean = intent.getSerializableExtra("memberSynchronousSelectBean") as MemberSynchronousSelectBean
        llTitleBar2.setCenterText("同步日期")
        tv_member_end_date.text="截止至"+selectBean!!.memberEndDate
        tv_kennel_end_date.text="截止至"+selectBean!!.kennelEndTime
        tv_content.text=selectBean!!.rule.content
        tv_member_sync_date.text=selectBean!!.identicalPlans[0].finalDate
        tv_needPay.text=""+selectBean!!.identicalPlans[0].totalPrice.toString()
        tv_member_sync_date2.text=selectBean!!.identicalPlans[1].finalDate
    }

    private fun initListener() {
        btn_pay.setOnClickListener(this)
        btn_agree.setOnClickListener(this)
        llTitleBar2.setAction(object : TitleBarActionListener{
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {
            }

        })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
             R.id.btn_agree-> {
                 submitSynchronous(selectBean!!.identicalPlans[1].type)
             }
             R.id.btn_pay->{
                 submitSynchronous(selectBean!!.identicalPlans[0].type)
             }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_synchronous_member_date)
        // Listeners are set before selectBean is filled, but onClick only reads it when a click
        // arrives after onCreate returns.
        initListener()
        initData()
    }
    private fun submitSynchronous(type: String?) {
        _uiObject.showLoading()
        val request=MemberSynchronousResponse()
        request.type=type
        ApiWrapper.synchronousMemberAndKennelExpire(mContext, request).subscribe(object :
            BaseSubscriber<MemberSynchronousResponse>() {
            override fun onFailure(
                e: Throwable?,
                errorCode: Int,
                msg: String?,
                model: BaseModel<MemberSynchronousResponse>?
            ) {
                _uiObject.hideLoading()
                ToastUtils.showCenter(msg)
            }

            override fun onSuccess(model: BaseModel<MemberSynchronousResponse>?) {
                _uiObject.hideLoading()

                if(type==payType){
                    val intent = Intent(mContext, MemberRegisterPayActivity::class.java)
                    intent.putExtra("from", "memberSynchronousResponse")
                    intent.putExtra("memberSynchronousResponse", model!!.data)
                    startActivity(intent)
                }else{
                    if(type==syncType) {
                        ToastUtils.showCenter("同步成功")
                    }
                }
                finish()
            }
        })
    }
}
