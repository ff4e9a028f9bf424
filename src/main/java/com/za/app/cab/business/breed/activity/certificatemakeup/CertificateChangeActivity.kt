/*
 * Runs the screen for applying to have a dog's pedigree certificate remade, where the kind of
 * remake comes from the "certificateType" intent extra. onCreate sets the title and a two-colour
 * description for that type, shows the call name from the intent, and starts an asynchronous
 * lookup by pedigree certificate code. Only a successful, non-empty lookup fills dogId and
 * dogInformationModels, and the confirm button refuses to submit until then. On confirm, the call
 * name is validated and the application is posted. A successful post opens the confirmation screen
 * with the dog list, change type, dogId and the returned data.
 */
package com.za.app.cab.business.breed.activity.certificatemakeup

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.breed.activity.CertificateMakeConfimInfoActivity
import com.za.app.cab.business.breed.bean.CertificateMakeUpApplyBean
import com.za.app.cab.business.breed.bean.DogInformationModel
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.session.UserManager
import com.app.cab.utils.StringCheckUtils
import com.app.cab.utils.ToastUtils
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.TitleBar2ButtonsView
import kotlinx.android.synthetic.main.activity_apply_certificate_change.*
import java.io.Serializable

/**
 * 血统证书补做申请页面
 */
class CertificateChangeActivity : SwipeBackActivity() {


    /**
     * Holds the id of the first dog from the lookup. It stays null until a non-empty result
     * arrives, and it is sent both in the request and to the next screen.
     */
    private var dogId: String? = null
    /**
     * Null until the lookup returns a non-empty list, so it doubles as the "dog loaded" flag
     * checked on confirm. It is cast to Serializable when passed on, so the list instance the API
     * returns must support that cast.
     */
    private var dogInformationModels: List<DogInformationModel>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_certificate_change)
        // This may be null when the extra is absent. It is passed unchanged to the lookup and
        // later shown in the certificate code field.
        var pedigreeCertifiedCode = intent.getStringExtra("pedigreeCertifiedCode")

        // The call name field starts read-only with no edit background. Only a tap on
        // tv_alter_name gives the background back and enables editing.
        birth_day_male.setBackgroundResource(0)
        birth_day_male.isEnabled = false
        birth_day_male.setText(readCallName())
        // Only values 1 to 4 match a branch. The default 0, or any other value, leaves the title
        // and description as the layout defines them.
        val certificateType = readCertificateType()
        when (certificateType) {
            1 -> {
                titleBar.setCenterText("变更补做申请")
                val content = "在线提交申请后需更换新的血统证书，需将证书原件寄回机构后完成证书补做，补做后血统证书号不变。"
                val spanText = SpannableString(content)
                val colorSpan = ForegroundColorSpan(Color.parseColor("#4ec5ff"))
                // Span bounds are character offsets into content, so any change to the text means
                // recounting them. Here characters 0 to 17 are dark and 17 to the end are light
                // blue.
                spanText.setSpan(colorSpan, 17, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val colorSpan1 = ForegroundColorSpan(Color.parseColor("#0A2433"))
                spanText.setSpan(colorSpan1, 0, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView_desc.text = spanText
                // Only type 1 shows the four extra description views.
                textView_desc1.setVisibility(View.VISIBLE)
                textView_desc2.setVisibility(View.VISIBLE)
                textView_desc3.setVisibility(View.VISIBLE)
                textView_desc4.setVisibility(View.VISIBLE)
            }

            2 -> {
                titleBar.setCenterText("丢失补做申请")
                val content = "血统证书原件丢失，犬主人直接在网上提交证书补做申请，补做后使用新血统证书号，原血统证书号作废。"
                val spanText = SpannableString(content)
                val colorSpan = ForegroundColorSpan(Color.parseColor("#4ec5ff"))
                // Type 2 splits the text into five touching ranges: 0–15 dark, 15–25 blue, 25–29
                // dark, 29–37 blue and 37 to the end dark.
                spanText.setSpan(colorSpan, 15, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val colorSpan1 = ForegroundColorSpan(Color.parseColor("#4ec5ff"))
                spanText.setSpan(colorSpan1, 29, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                val colorSpan2 = ForegroundColorSpan(Color.parseColor("#0A2433"))
                spanText.setSpan(colorSpan2, 0, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val colorSpan5 = ForegroundColorSpan(Color.parseColor("#0A2433"))
                spanText.setSpan(colorSpan5, 25, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val colorSpan6 = ForegroundColorSpan(Color.parseColor("#0A2433"))
                spanText.setSpan(colorSpan6, 37, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView_desc.text = spanText
            }
            3 -> {
                titleBar.setCenterText("登录补做申请")
                val content = "需将血统证书原件寄回机构，并且需要在证书上注明此证书已在官网提交冠军登录申请，补做后血统证书号不变。"
                val spanText = SpannableString(content)
                val colorSpan = ForegroundColorSpan(Color.parseColor("#4ec5ff"))
                // Unlike the other types, the blue part here comes first: characters 0 to 12 are
                // blue and the rest is dark.
                spanText.setSpan(colorSpan, 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                val colorSpan1 = ForegroundColorSpan(Color.parseColor("#0A2433"))
                spanText.setSpan(colorSpan1, 12, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView_desc.text = spanText
            }
            4 -> {
                titleBar.setCenterText("纸质版证书补做申请")
                val content = "电子版证书补做成纸质版后证书号不变，由平阳办公室按犬主会员中心登记的联系地址以到付快递的方式寄出。"
                val spanText = SpannableString(content)
                val colorSpan = ForegroundColorSpan(Color.parseColor("#4ec5ff"))
                // As in type 1, the first part (0–18) is dark and the rest to the end is blue.
                spanText.setSpan(colorSpan, 18, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                val colorSpan1 = ForegroundColorSpan(Color.parseColor("#0A2433"))
                spanText.setSpan(colorSpan1, 0, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                textView_desc.text = spanText
            }
        }

        // The lookup runs asynchronously after the UI is set up, so confirm can be tapped before
        // it returns. That case is caught by the null check on dogInformationModels.
        loadCertificateDogInfo(pedigreeCertifiedCode)

        tv_alter_name.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                birth_day_male.setBackgroundResource(R.drawable.edittext_bg)
                tv_alter_name.visibility = View.GONE
                birth_day_male.isEnabled = true
            }
        })        
        titleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {

            }
        })
        tv_confirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Without the dog loaded there is no dog to apply for, and the confirm screen
                // needs its details.
                if (dogInformationModels == null) {
                    ToastUtils.showCenter("暂无此犬只信息")
                    return
                }
                val mParams = CertificateMakeUpApplyBean()
                val user = UserManager.getInstance().user
                mParams.token = user.token
                mParams.dogId  = dogId
                // This is read from the same extra that chose the branch above, so it matches the
                // displayed type. It becomes "0" when the extra is missing.
                mParams.changeType  = readCertificateType().toString()

                // An empty trimmed name skips validation and leaves callName unset on the request.
                // A non-empty one must pass isChinese and be at most 4 characters long, so five
                // characters are rejected before any request is made.
                var callName: String = birth_day_male.text.toString().trim()
                if (!callName.isNullOrEmpty()) {
                    if (!StringCheckUtils.isChinese(callName)) {
                        ToastUtils.showCenter("呼名必须为中文")
                        return
                    } else {
                        if (callName.length > 4) {
                            ToastUtils.showCenter("呼名不能超过四个汉字")
                            return
                        }
                    }
                    mParams.callName = callName
                }

                // The checkbox maps to the string flag "1" when checked and "0" when not.
                var isCheck = cb_decals_apply.isChecked

                if (isCheck) {
                    mParams.stickerFlag = "1"
                } else {
                    mParams.stickerFlag = "0"
                }
                // Each tap posts a new application. Both callbacks dismiss the loading indicator
                // through _uiObject, and a failure only shows the server message, leaving the
                // screen as it is.
                ApiWrapper.postCertificateMakeUpApply(this@CertificateChangeActivity, mParams)
                        .subscribe(
                                object : BaseSubscriber<String>() {
                                    override fun onFailure(t: Throwable?, errorCode: Int, msg: String?, data: BaseModel<String>?) {
                                        _uiObject.dismissLoading()
                                        ToastUtils.showCenter(msg)
                                    }

                                    override fun onSuccess(response: BaseModel<String>) {
                                        _uiObject.dismissLoading()
                                        val data = response.data
                                        val intent = Intent(mContext, CertificateMakeConfimInfoActivity::class.java)
                                        // The response's data string is forwarded under the
                                        // "shopId" key, alongside the values sent in the request.
                                        intent.putExtra("dogInformationModel", dogInformationModels as Serializable)
                                        intent.putExtra("changeType", mParams.changeType)
                                        intent.putExtra("dogId", dogId)
                                        intent.putExtra("shopId", data)
                                        startActivity(intent)
                                    }
                                }
                        )

            }

        })
    }



    /**
     * Fetches the dogs registered under the given certificate code and fills the info fields from
     * the first one. A failure only shows a toast, so dogId and dogInformationModels keep their
     * previous values and confirm stays blocked if nothing loaded before.
     */
    private fun loadCertificateDogInfo(pedigreeCertifiedCode: String?) {
        ApiWrapper.getCertificateDogInfo(mContext, pedigreeCertifiedCode).subscribe(
                object : BaseSubscriber<List<DogInformationModel>>() {

                    override fun onFailure(t: Throwable?, errorCode: Int, msg: String?, data: BaseModel<List<DogInformationModel>>?) {
                        ToastUtils.showCenter(msg)
                    }

                    override fun onSuccess(dataMode: BaseModel<List<DogInformationModel>>?) {
                        val data = dataMode!!.data
                        // An empty list leaves every field and dogId untouched.
                        if (!data.isEmpty()) {
                            val models = data
                            // Only the first element feeds the fields and dogId, but the whole
                            // list is kept for the confirmation screen.
                            dog_birth_certificate_level_code.text = models[0].birthCertificateLevelCode
                            dog_pedigree_certified_code.text = pedigreeCertifiedCode
                            dog_breed_male.text = models[0].dogBreedName
                            dog_name.text = models[0].nameEn
                            dog_birthday.text = models[0].birthdate
                            dog_owner_male.text = models[0].dogOwner
                            // Gender "1" shows male text and the male icon. Any other value, null
                            // included, shows the female text and icon.
                            dog_gender.text = if (models[0].gender == "1") "公" else "母"
                            if (models[0].gender == "1") {
                                dog_gender.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.icon_gender_male), null)
                            } else {
                                dog_gender.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.icon_gender_female), null)
                            }
                            dog_hair_color.text = models[0].colorFlag
                            dogId = models[0].id
                            dogInformationModels = models
                        }
                    }
                }
        )
    }


    /**
     * @return 呼名
     */
    private fun readCallName(): String {
        // When the "callName" extra is absent, an empty string is returned so the field stays
        // blank.
        return intent.getStringExtra("callName") ?: ""
    }

    /**
     * @return 证书类型
     */
    private fun readCertificateType(): Int {
        // Returns 0 when the extra is absent, which no branch in onCreate handles and which is
        // sent as changeType "0".
        return intent.getIntExtra("certificateType", 0)
    }
}
