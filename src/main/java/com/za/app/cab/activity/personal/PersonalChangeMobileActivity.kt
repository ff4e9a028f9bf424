/*
 * Lets the signed-in user replace the phone number stored in the session: it shows the current
 * number masked, requests a verification code for a newly entered number, then submits the number
 * and code together. The "get code" view runs a 60-second countdown that stops repeat requests,
 * and onDestroy cancels that timer. Pressing the confirm button sends the change. On success it
 * writes the returned token and the new number into the session user model and closes the screen.
 */
package com.za.app.cab.activity.personal

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.pojo.sys.UserNewModel
import com.za.app.cab.pojo.sys.VerifyCodeBean
import com.za.app.cab.session.SessionInfo
import com.app.cab.utils.DeviceInfoUtils
import com.app.cab.utils.ToastUtils
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.BaseActivity
import kotlinx.android.synthetic.main.activity_personal_change_mobile.*

/**
 * 功能描述:  修改手机号
 */
class PersonalChangeMobileActivity: BaseActivity(), View.OnClickListener {

    // Holds the running countdown so onDestroy can cancel it; it stays null until the first valid
    // code request.
    private var countDownTimer: CountDownTimer? = null

    private fun initData() {
        val userModel = SessionInfo.global().userModel
        val phone = userModel.phone
        // Requires a non-null phone of at least 8 characters, or this line throws. Characters 5 to
        // 7 become four asterisks, so "13812345678" turns into "13812****678", which is one
        // character longer.
        tv_current_phone.text = phone!!.replaceRange(5, 8, "****").toString()
    }

    private fun initListener() {
        tv_get_verify.setOnClickListener(this)
        bt_confirm.setOnClickListener(this)
        titleBar.setAction(object : TitleBarActionListener{
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {

            }
        })
    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.tv_get_verify -> {
                val mobile = et_mobile.text.toString()
                when{
                    TextUtils.isEmpty(mobile) -> ToastUtils.showCenter("手机号不能为空")
                    // Accepts only 11 characters starting with "1", so "12345" and "23812345678"
                    // are both rejected here.
                    mobile.length != 11 || !mobile.startsWith("1") -> ToastUtils.showCenter("手机号有误")
                    else -> {
                        // The countdown starts before the request is sent, so the button stays
                        // locked for the full minute even if the request fails.
                        startCountDown()
                        requestVerifyCode()
                    }
                }
            }
            R.id.bt_confirm -> {
                //修改手机号
                checkInputs()
            }
        }
    }

    private fun checkInputs() {
        when{
            // Checks only that the fields are not empty; the 11-digit rule used for code requests
            // is not applied to the number submitted here.
            TextUtils.isEmpty(et_mobile.text.toString()) -> ToastUtils.showCenter("手机号不能为空")
            TextUtils.isEmpty(et_verify_code.text.toString()) -> ToastUtils.showCenter("验证码不能为空")
            else -> {
                submitChangeMobile()
            }
        }
    }

    private fun submitChangeMobile() {
        _uiObject.showLoading()
        val bean = VerifyCodeBean()
        bean.mobile = et_mobile.text.toString()
        bean.code = et_verify_code.text.toString()
        ApiWrapper.changeMobile(this, bean)
                .subscribe(object : BaseSubscriber<UserNewModel>(){
                    override fun onSuccess(model: BaseModel<UserNewModel>) {
                        val userModel = SessionInfo.global().userModel
                         // The token from the response and the new number are written into the
                         // session model.
                         userModel.token = model.data.token
                        // Reads the number from the field at response time, so whatever the field
                        // holds when the reply arrives is saved.
                        userModel.phone = et_mobile.text.toString()
                        _uiObject.hideLoading()
                        ToastUtils.showCenter("修改成功")
                        finish()
                    }
                    override fun onFailure(error: Throwable, code: Int, msg: String, cache: BaseModel<UserNewModel>?) {
                        ToastUtils.showCenter(msg)
                        _uiObject.hideLoading()
                    }
                })
    }

    //用作请求验证码
    private fun requestVerifyCode() {
        _uiObject.showLoading()
        val bean = VerifyCodeBean()
        bean.mobile = et_mobile.text.toString()
        bean.mobileType = "android"
        bean.codeType = 3
        bean.sysMobileNum = DeviceInfoUtils.getDeviceNumber()
        ApiWrapper.getChangeMobileVerifyCode(this, bean)
                .subscribe(object : BaseSubscriber<String>(){
                    // Hides the loading view and shows the server message; the countdown that
                    // already started keeps running.
                    override fun onFailure(error: Throwable, code: Int, msg: String, cache: BaseModel<String>?) {
                        ToastUtils.showCenter(msg)
                        _uiObject.hideLoading()
                    }

                    override fun onSuccess(model: BaseModel<String>) {
                        _uiObject.hideLoading()
                    }

                })
    }

    private fun startCountDown() {
        // Runs for 60,000 ms and ticks every 1,000 ms.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000){
            override fun onFinish() {
                tv_get_verify.isClickable = true
                tv_get_verify.text = "获取验证码"
            }

            override fun onTick(millisUntilFinished: Long) {
                tv_get_verify.isClickable = false
                // Integer division drops the remainder, so 59,999 ms remaining shows as "59s".
                tv_get_verify.text = "${millisUntilFinished / 1000}s"
            }
        }.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_change_mobile)
        initData()
        initListener()
    }

    override fun onDestroy() {
        // Cancelling before super.onDestroy stops later ticks from writing to views of a destroyed
        // screen.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
