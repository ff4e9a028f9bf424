/*
 * Shows a read-only summary of a video appraisal record passed in the Intent extra
 * "videoAppraisalResponBean", and on confirm forwards to AgencyOrderInformationActivity. onCreate
 * wires the listeners first and then fills the views in initData. The record and its cartId are
 * kept in fields for the confirm click.
 */
package com.za.app.cab.business.cooperativeagency.activity

import android.os.Bundle
import android.view.View
import com.za.app.cab.R
import com.za.app.cab.business.cooperativeagency.bean.VideoAppraisalResponBean
import com.za.app.cab.pojo.sys.MemberCardType
import com.za.lib.ui.kit.BaseActivity
import com.za.lib.widget.listener.TitleBarActionListener
import kotlinx.android.synthetic.main.activity_video_appraisal_confirm.*

class VideoAppraisalConfirmActivity : BaseActivity(), View.OnClickListener {


    private var appraisalInfo: VideoAppraisalResponBean? = null
    private var cartId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_appraisal_confirm)
        initListener()
        initData()
    }

    private fun initData() {
         //视频鉴定信息
        appraisalInfo = intent.getSerializableExtra("videoAppraisalResponBean") as VideoAppraisalResponBean
        cartId = appraisalInfo!!.cartId
        titleBar.setCenterText("确认信息")
        tv_member_name.text = appraisalInfo!!.memberName
        tv_member_code.text = appraisalInfo!!.memberCode
        // The card type key is turned into its display value by MemberCardType, and "会员" is
        // appended to it.
        tv_member_type.text = MemberCardType.getValueByKey(appraisalInfo!!.cardType) + "会员"
        tv_breed.text = appraisalInfo!!.dogBreedCn
        tv_dog_color.text = appraisalInfo!!.dogColorCn
        // Only "1" shows "公"; any other value, null included, shows "母".
        if(appraisalInfo!!.dogGender == "1"){
            tv_gender.text = "公"
        }else{
            tv_gender.text = "母"
        }
        tv_dog_name.text = appraisalInfo!!.dogName
        tv_birthday.text = appraisalInfo!!.dogBirth
        // This text is fixed and doesn't depend on the record.
        tv_dogNose.text = "鼻纹已登记"
    }

    private fun initListener() {
        btn_confirm.setOnClickListener(this)
        titleBar.setAction(object : TitleBarActionListener {
            override fun onRightButtonClick() {

            }

            override fun onLeftButtonClick() {
                finish()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_confirm -> {
                // Passes true, the cart id, the literal tag "VideoAppraisal" and the member code;
                // how these are used is decided by start.
                AgencyOrderInformationActivity.start(this,
                        true, cartId, "VideoAppraisal", appraisalInfo!!.memberCode)
            }
        }
    }
}
