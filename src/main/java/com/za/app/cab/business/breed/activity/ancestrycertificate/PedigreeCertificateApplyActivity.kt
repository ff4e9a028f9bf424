/*
 * Screen that submits a pedigree certificate application. onCreate loads the layout, runs
 * initData, which calls the empty loadData, then sets the title and wires the back and apply
 * buttons. Apply builds a MultiDogBean from the hospital fields and the breed's certified code,
 * shows a loading indicator and sends it through ApiWrapper. On success it opens the multi-dog
 * confirm screen with the returned data and the code, then closes itself. On failure it hides the
 * loading indicator and shows the server message.
 */
package com.za.app.cab.business.breed.activity.ancestrycertificate

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView

import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.breed.activity.hybridiazition.MultiDogPedigreeCertificateConfirmActivity
import com.za.app.cab.business.breed.bean.DogBreedBusinessModel
import com.za.app.cab.business.breed.bean.MultiDogBean
import com.za.app.cab.pojo.BaseModel
import com.app.cab.utils.ToastUtils
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.TitleBar2ButtonsView

/**
 * @Description:宠物血统证书提交申请
 */
class PedigreeCertificateApplyActivity : SwipeBackActivity(), View.OnClickListener {

    /**
     * Must be non-null before apply is tapped, since it is dereferenced with !! when building the
     * request and again in the success callback.
     */
    private var dogBreed:DogBreedBusinessModel? =null
    private var hospitalName:String? =null  //医院名称
    private var hospitalCode:String? =null  //医院编码

    private var dogIds: ArrayList<String> = arrayListOf()

    private var dogNames: ArrayList<String> = arrayListOf()
    private var dogChipIds:ArrayList<String> = arrayListOf()



    private fun initListeners() {
        // Only the apply button is registered here, so taps on the other ids in onClick reach it
        // only if they are wired elsewhere.
        findViewById<Button>(R.id.btn_apply).setOnClickListener(this)

        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() { }
        })
    }

    private fun submitApplication(){
        val multiDogBean = MultiDogBean()
        multiDogBean.setHospitalCode(hospitalCode)
        multiDogBean.setHospitalName(hospitalName)
        multiDogBean.setFmdogBreedCertifiedCode(dogBreed!!.breedCertifiedCode)
        // Both callbacks hide the indicator, so neither outcome leaves it showing.
        _uiObject.showLoading()
        ApiWrapper.submitMultiDogInfo(mContext,multiDogBean).subscribe(object :BaseSubscriber<String>(){
            override fun onSuccess(baseModel: BaseModel<String>) {
                _uiObject.hideLoading()
                // Assigns the activity's own intent property rather than a local variable.
                intent = Intent(mContext, MultiDogPedigreeCertificateConfirmActivity::class.java)
                intent.putExtra("shopId", baseModel.data)
                intent.putExtra("fmdogBreedCertifiedCode", dogBreed!!.breedCertifiedCode)
                startActivity(intent)
                // Finishing here means pressing back on the confirm screen does not return to this
                // form.
                finish()
            }

            override fun onFailure(e: Throwable, code: Int, msg: String, model: BaseModel<String>?) {
                _uiObject.hideLoading()
                // An empty message shows no toast, so the only visible sign of failure is the
                // loading indicator going away.
                if (msg.isNotEmpty()){
                    ToastUtils.showCenter(msg)
                }
            }

        })
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch.
        when(v?.id){
            R.id.rl_owner_change -> findViewById<ImageView>(R.id.iv_owner_change).isSelected= (!findViewById<ImageView>(R.id.iv_owner_change).isSelected)
            R.id.rl_passport_apply -> findViewById<ImageView>(R.id.iv_passport_apply).isSelected = (!findViewById<ImageView>(R.id.iv_passport_apply).isSelected)
            R.id.btn_apply -> submitApplication()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cab_activity_pedigree_certificate_apply)
        initData()
        initView()
        initListeners()
    }

    fun loadData(){

    }

    fun initView(){
        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setCenterText("血统证书申请")
    }

    fun initData(){
        loadData()
    }


}
