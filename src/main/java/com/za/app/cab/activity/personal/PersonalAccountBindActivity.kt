/*
 * Shows which outside accounts (WeChat and three clubs) are linked to the signed-in user, and lets
 * the user link or unlink them. On create it wires the click handlers and fetches the bind state
 * into userBindBean, which gates every tap and drives the status labels. Linking a club opens a
 * React screen for a result, and the state is reloaded when it returns. WeChat linking registers a
 * callback on UserManager before sending the login request, then posts the returned auth code.
 * Each unlink goes through a confirm dialog, then either reloads the state or, when the removed
 * club is the user's own club type, finishes with result 103.
 */
package com.za.app.cab.activity.personal

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.app.cab.utils.Navigator
import com.app.cab.utils.ToastUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.callback.ShareCallback
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.pojo.sys.UserBindBean
import com.za.app.cab.pojo.sys.UserNewModel
import com.za.app.cab.session.UserManager
import com.za.app.cab.ui.dialog.TwoButtonDialog2
import com.za.app.cab.wxapi.WeiXinUtils
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.BaseActivity
import com.za.lib.ui.kit.TitleBar2ButtonsView
import kotlinx.android.synthetic.main.activity_personal_account_bind.*

class PersonalAccountBindActivity : BaseActivity(), View.OnClickListener {

    // Stays null until the first loadBindState succeeds and is replaced on each reload; while it
    // is null onClick ignores every tap, so a failed first load leaves the rows inert.
    private var userBindBean: UserBindBean? = null

    // Request code for the BindAccount screen; onActivityResult reloads the state for this code
    // whatever the result code is.
    private val bindRequestCode = 101

    override fun onClick(v: View?) {

        if (userBindBean == null) {
            return
        }

        when (v!!.id) {
            R.id.rl_change_mobile -> {
                Navigator.startReactActivity(this, "MobileChange")
            }
            R.id.rl_change_password -> {
                Navigator.startReactActivity(this, "PassWordChange")
            }
            R.id.rl_bind_wx -> {

                if (userBindBean!!.isWechatBindFlag) {
                    showConfirmDialog("确定要解绑微信?", "wx")
                } else {
                    bindWeChat()
                }
            }
            R.id.rl_bind_cku -> {
                // Clubs are read by fixed position: index 0 is cku, 1 is ckudc and 2 is ckumc, the
                // same order refreshBindViews uses, so sysClubBinds must hold at least three
                // entries or this indexing throws.
                val bindBean = userBindBean!!.sysClubBinds[0]

                // An unbound club opens the bind screen; a bound one asks to unbind it.
                if (!bindBean.isBindFlag) {
                    // params is a shared field, so it is cleared first and keys from an earlier
                    // tap cannot leak; the payload sent here is {"club":"cku"}.
                    params.clear()
                    params.put("club", "cku")
                    Navigator.startReactActivityForResultWithArgs(this, "BindAccount", bindRequestCode, params.toJSONString())
                } else {
                    showConfirmDialog("确定要解绑" + getString(R.string.personal1_lbl_bind_cku) + "?", "cku")
                }
            }
            R.id.rl_bind_cku_dc -> {

                val bindBean = userBindBean!!.sysClubBinds[1]

                if (!bindBean.isBindFlag) {
                    params.clear()
                    params.put("club", "ckudc")
                    Navigator.startReactActivityForResultWithArgs(this, "BindAccount", bindRequestCode, params.toJSONString())
                } else {
                    showConfirmDialog("确定要解绑" + getString(R.string.personal1_lbl_bind_cku_dc) + "?", "ckudc")
                }
            }
            R.id.rl_bind_cku_mc -> {

                val bindBean = userBindBean!!.sysClubBinds[2]

                if (!bindBean.isBindFlag) {
                    params.clear()
                    params.put("club", "ckumc")
                    Navigator.startReactActivityForResultWithArgs(this, "BindAccount", bindRequestCode, params.toJSONString())
                } else {
                    showConfirmDialog("确定要解绑" + getString(R.string.personal1_lbl_bind_cku_mc) + "?", "ckumc")
                }
            }
            R.id.rl_account_cancel -> {
                startActivity(Intent(this, PersonalAccountCancelApplyActivity::class.java))
            }
        }
    }

    // Reused JSON payload for the BindAccount screen; it is set up when the activity is built,
    // before any click can reach onClick.
    private val params = JSONObject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_personal_account_bind)

        initListener()

        // Runs after the listeners are set, so taps made before the response arrives hit the null
        // guard in onClick and do nothing.
        loadBindState()
    }

    private fun loadBindState() {
        // The loading indicator is hidden in both the success and the failure branch; a failure
        // shows no message and leaves the previous state in place.
        _uiObject.showLoading()
        ApiWrapper.getBindAccountState(this).subscribe(object : BaseSubscriber<UserBindBean>() {

            override fun onSuccess(model: BaseModel<UserBindBean>?) {

                _uiObject.hideLoading()

                userBindBean = model!!.data


                // Rebuilds every label from the fresh server data, which overwrites any label set
                // locally after an unbind.
                refreshBindViews(model.data)
            }

            override fun onFailure(e: Throwable?, code: Int, message: String?, model: BaseModel<UserBindBean>?) {

                _uiObject.hideLoading()
            }
        })
    }

    private fun refreshBindViews(data: UserBindBean) {

        // The title is only set here, so it appears after the first successful load.
        titleBar.setCenterText("账号与绑定")

        //手机号
        val manager = UserManager.getInstance()
        val userModel = manager.user
        val mobile = userModel.phone!!
        // replaceRange(4, 7) replaces the characters at indices 4 to 6 with four stars, e.g.
        // "13800001111" becomes "1380****1111", one character longer; a phone shorter than seven
        // characters makes this throw.
        tv_mobile.text = mobile.replaceRange(4, 7, "****")

        //微信
        if (data.isWechatBindFlag) {
            // Both branches set the same colour, so only the label text shows the state.
            tv_bind_wx.text = "已绑定"
            tv_bind_wx.setTextColor(resources.getColor(R.color.textCheck))
        } else {
            tv_bind_wx.text = "去绑定"
            tv_bind_wx.setTextColor(resources.getColor(R.color.textCheck))
        }

        // Each club label reads the same fixed index that onClick uses for that row.
        if (data.sysClubBinds[0].isBindFlag) {
            tv_bind_cku.text = "已绑定"
            tv_bind_cku.setTextColor(resources.getColor(R.color.textCheck))
        } else {
            tv_bind_cku.text = "去绑定"
            tv_bind_cku.setTextColor(resources.getColor(R.color.textCheck))
        }

        if (data.sysClubBinds[1].isBindFlag) {
            tv_bind_cku_dc.text = "已绑定"
            tv_bind_cku_dc.setTextColor(resources.getColor(R.color.textCheck))
        } else {
            tv_bind_cku_dc.text = "去绑定"
            tv_bind_cku_dc.setTextColor(resources.getColor(R.color.textCheck))
        }

        if (data.sysClubBinds[2].isBindFlag) {
            tv_bind_cku_mc.text = "已绑定"
            tv_bind_cku_mc.setTextColor(resources.getColor(R.color.textCheck))
        } else {
            tv_bind_cku_mc.text = "去绑定"
            tv_bind_cku_mc.setTextColor(resources.getColor(R.color.textCheck))
        }
    }

    private fun initListener() {
        rl_change_mobile.setOnClickListener(this)
        rl_change_password.setOnClickListener(this)
        rl_bind_wx.setOnClickListener(this)
        rl_bind_cku.setOnClickListener(this)
        rl_bind_cku_dc.setOnClickListener(this)
        rl_bind_cku_mc.setOnClickListener(this)
        rl_account_cancel.setOnClickListener(this)

        // The left title button closes the screen; the right one does nothing.
        titleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {
            }
        })
    }

    private fun bindWeChat() {

        // Shown here and hidden only when the WeChat callback reports an error or the bind request
        // finishes.
        _uiObject.showLoading()

        val callback = object : ShareCallback {
            override fun onSuccess(resp: BaseResp) {
                val bindBean = UserBindBean()
                // Casts the response to SendAuth.Resp and takes its authorization code, which is
                // posted with platform "cab" to link the account.
                bindBean.code = (resp as SendAuth.Resp).code
                bindBean.platform = "cab"

                ApiWrapper.bindWXAccount(mContext, bindBean).subscribe(object : BaseSubscriber<UserNewModel>() {

                    override fun onSuccess(model: BaseModel<UserNewModel>?) {

                        _uiObject.hideLoading()
                        ToastUtils.showCenter("绑定成功")

                        // Reloads from the server instead of editing the label, so the row
                        // reflects the server's bind state.
                        loadBindState()
                    }

                    override fun onFailure(e: Throwable?, code: Int, message: String?, model: BaseModel<UserNewModel>?) {

                        _uiObject.hideLoading()
                        ToastUtils.showCenter(message)
                    }
                })
            }

            override fun onError(errCode: Int) {

                _uiObject.hideLoading()
            }
        }

        // The callback is registered before the login request goes out, so it is already in place
        // when the response comes back.
        UserManager.getInstance().setShareCallback(callback)

        WeiXinUtils.getInstance(mContext).sendLoginRequest()
    }

    private fun unbindWeChat() {

        _uiObject.showLoading()
        ApiWrapper.unBindWxAccount(this).subscribe(object : BaseSubscriber<UserNewModel>() {


            override fun onSuccess(model: BaseModel<UserNewModel>?) {

                _uiObject.hideLoading()
                ToastUtils.showCenter("解绑成功")

                // The label changes at once; the reload that follows then replaces it with the
                // server's state.
                tv_bind_wx.text = "去绑定"
                tv_bind_wx.setTextColor(resources.getColor(R.color.textCheck))

                loadBindState()
            }

            override fun onFailure(e: Throwable?, code: Int, message: String?, model: BaseModel<UserNewModel>?) {

                _uiObject.hideLoading()
            }
        })
    }

    private fun showConfirmDialog(msg: String, type: String) {
        // onConfirm maps the type key to the matching unbind call; an unknown key does nothing,
        // and any exception thrown while starting the call is printed and swallowed.
        val confirmDialog = TwoButtonDialog2(this, object : TwoButtonDialog2.ConfirmListener {
            override fun onConfirm() {
                try {
                    when (type) {
                        "wx" -> {
                            unbindWeChat()
                        }
                        "cku" -> {
                            unbindClub("cku")
                        }
                        "ckudc" -> {
                            unbindClub("ckudc")
                        }
                        "ckumc" -> {
                            unbindClub("ckumc")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onCancel() {

            }
        })
        // The message and button labels are set after present(), on the dialog that is already
        // showing.
        confirmDialog.present()
        confirmDialog.setMessage(msg)
        confirmDialog.setButtonLabels("确定", "取消")
    }

    private fun unbindClub(club: String) {

        _uiObject.showLoading()

        // Only the club key is set on the request body; it names which club to unlink.
        val bindBean = UserBindBean();
        bindBean.club = club

        ApiWrapper.unBindAccount(this, bindBean).subscribe(object : BaseSubscriber<UserNewModel>() {

            override fun onSuccess(model: BaseModel<UserNewModel>?) {

                _uiObject.hideLoading()
                ToastUtils.showCenter("解绑成功")

                when (club) {
                    "cku" -> {
                        tv_bind_cku.text = "去绑定"
                        tv_bind_cku.setTextColor(resources.getColor(R.color.textCheck))
                    }
                    "ckudc" -> {
                        tv_bind_cku_dc.text = "去绑定"
                        tv_bind_cku_dc.setTextColor(resources.getColor(R.color.textCheck))
                    }
                    "ckumc" -> {
                        tv_bind_cku_mc.text = "去绑定"
                        tv_bind_cku_mc.setTextColor(resources.getColor(R.color.textCheck))
                    }
                }

                //如果解绑的是当前用户所属的 club，返回结果并关闭页面

                val userManager = UserManager.getInstance()
                val userModel = userManager.user

                // Compares the removed club's key with the user's clubType; on a match it sets
                // result 103 and closes without reloading, otherwise it reloads so all rows stay
                // current.
                if (club == userModel.clubType) {
                    setResult(103)
                    finish()
                } else {
                    loadBindState()
                }
            }

            override fun onFailure(e: Throwable?, code: Int, message: String?, model: BaseModel<UserNewModel>?) {

                _uiObject.hideLoading()

                ToastUtils.showCenter(message)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result from the BindAccount screen, including a cancel, triggers a reload, so the
        // rows match the server whether or not a bind happened.
        if (requestCode == bindRequestCode) {
            loadBindState()
        }
    }
}
