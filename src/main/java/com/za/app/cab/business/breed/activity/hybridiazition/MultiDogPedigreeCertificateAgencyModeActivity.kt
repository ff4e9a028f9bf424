/*
 * Collects a region and a partner organization for a litter pedigree certificate handled through
 * an agency, then submits the request and opens the payment screen. onCreate sets the layout, then
 * initData builds agencyBean from the intent extras, initView sets the title, and
 * bindClickListeners routes every clickable view to onClick. Picking a region sets cityName and
 * clears any chosen organization. Picking an organization, which needs cityName, sets
 * hospitalCode. The apply button needs both values, writes them into agencyBean and sends it.
 * agencyBean, cityName and hospitalCode are shared across these handlers, so initData must run
 * before any click uses agencyBean.
 */
package com.za.app.cab.business.breed.activity.hybridiazition

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.app.cab.utils.ToastUtils
import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.PayOrderInformationActivity
import com.za.app.cab.business.breed.bean.HospitalOrganizationInfoModel
import com.za.app.cab.business.breed.bean.MultiDogAgencyModeBean
import com.za.app.cab.business.breed.bean.MultiDogBean
import com.za.app.cab.business.breed.bean.ProvinceListModel
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.ui.dialog.MessageDialog2
import com.za.app.cab.ui.dialog.SchoolPickerDialog
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.TitleBar2ButtonsView
import net.sf.json.JSONArray

/**
 * 血统证书(整窝代办) 代表机构
 */

class MultiDogPedigreeCertificateAgencyModeActivity : SwipeBackActivity(), View.OnClickListener {

    // 省份选择列表 名字数组
    private val provinceNames = ArrayList<String>()

    // 医院机构列表 名字数组
    private val organizationNames = ArrayList<String>()

    // 医院机构列表 编码数组
    private val organizationCodes = ArrayList<String>()

    /**
     * Name picked in the organization dialog; it goes back to null whenever a new region is
     * picked.
     */
    private var organizationName: String? = null

    /**
     * Name chosen in the region dialog, which lists province names. It stays null until the first
     * pick, and while null it blocks both loadOrganizations and submitApplication.
     */
    private var cityName: String? = null

    /**
     * Request built in initData and sent by submitApplication. Every !! use in onClick and
     * submitApplication relies on onCreate having run initData first.
     */
    private var agencyBean: MultiDogBean? = null

    /**
     * Id of the picked organization, taken from the ids list at the same index as its name. It is
     * null before a pick and after a region change, and submitApplication refuses to send while it
     * is null.
     */
    private var hospitalCode: String? = null

    /**
     * Filled from the intent in initData through a string template, so a missing extra becomes the
     * text "null" rather than a null value.
     */
    private var dogBreed = ""; // 品种

    // 获取代表机构列表
    private fun loadOrganizations() {
        // Without a region there is nothing to look up, so no request is made and the user gets a
        // toast.
        if (cityName != null) {
            // Organizations are queried by the region name, the fixed type string as given, and
            // the breed from the intent.
            ApiWrapper.getOrganization(
                this@MultiDogPedigreeCertificateAgencyModeActivity,
                cityName!!,
                "clubandcatRenZheng",
                dogBreed
            )
                    .subscribe(object : BaseSubscriber<List<HospitalOrganizationInfoModel>>() {

                        override fun onSuccess(baseModel: BaseModel<List<HospitalOrganizationInfoModel>>) {
                            val list = baseModel.data
                            var names = ArrayList<String>()
                            var ids = ArrayList<String>()
                            // An empty result opens no dialog; the else branch tells the user the
                            // region has no partner organization.
                            if (list.isNotEmpty()) {
                                for (i in list.indices) {
                                    names.add(list[i].name)
                                    ids.add(list[i].id)
                                }
                                // 显示代表机构选择对话框
                                val dialog = SchoolPickerDialog(
                                    mContext,
                                    object : SchoolPickerDialog.SchoolSelectListener {
                                        override fun onSelected(item: String?) {
                                            findViewById<TextView>(R.id.tv_organization)?.text =
                                                item
                                            organizationName = item
                                            // names and ids are filled in the same loop,
                                            // so a name's index also finds its id. If two
                                            // organizations share a name, indexOf returns the
                                            // first, so its id is used.
                                            var index = names.indexOf(item)
                                            hospitalCode = ids[index]
                                        }
                                    },
                                    names
                                )
                                dialog.setTitle("合作机构")
                                // The picker is anchored to the organization text view, which is
                                // also the view that receives the chosen name.
                                dialog.show(findViewById(R.id.tv_organization), "")
                            } else {
                                ToastUtils.showCenter("您选择的城市无合作机构")
                            }
                        }

                        override fun onFailure(
                            e: Throwable?,
                            errorCode: Int,
                            msg: String?,
                            cachedData: BaseModel<List<HospitalOrganizationInfoModel>>?
                        ) {
                            // Failures only show the server message; cityName and any earlier
                            // selection are left unchanged.
                            ToastUtils.showCenter(msg)
                        }
                    })
        } else {
            ToastUtils.showCenter("请先选择省份地区")
        }
    }

    // 获取省份城市列表, 用于省份城市下拉选择框
    private fun loadProvinces() {
        ApiWrapper.getProvinceList(mContext)
                .subscribe(object : BaseSubscriber<List<ProvinceListModel>?>() {
                    // If data is null, names stays empty and the dialog still opens, with no
                    // entries to pick.
                    override fun onSuccess(baseModel: BaseModel<List<ProvinceListModel>?>?) {
                        val list = baseModel?.data
                        val names = ArrayList<String>()
                        if (list != null) {
                            for (item in list) {
                                names.add(item.name)
                            }
                        }

                        // 显示省份地区选择对话框
                        val dialog = SchoolPickerDialog(
                            mContext,
                            object : SchoolPickerDialog.SchoolSelectListener {
                                override fun onSelected(item: String?) {

                                    findViewById<TextView>(R.id.tv_city_select)?.text =
                                        item

                                    // Organizations are looked up per region, so an organization
                                    // chosen earlier no longer applies. Clearing hospitalCode
                                    // below forces a new organization pick before
                                    // submitApplication will send.
                                    cityName = item

                                    findViewById<TextView>(R.id.tv_organization)?.text =
                                        ""
                                    // 切换省份,重置代表机构
                                    organizationName = null
                                    hospitalCode = null
                                }
                            },
                            names
                        )
                        dialog.setTitle("地区")
                        dialog.show(findViewById(R.id.tv_city_select), "")
                    }

                    override fun onFailure(
                        e: Throwable?,
                        errorCode: Int,
                        msg: String?,
                        cachedData: BaseModel<List<ProvinceListModel>?>?
                    ) {
                        ToastUtils.showCenter(msg)
                    }
                })
    }

    /**
     * Routes the apply button, the DNA option icons, the explain icons and both selector rows to
     * onClick. Only the title bar's left button is handled separately, and it closes the screen.
     */
    private fun bindClickListeners() {
        findViewById<Button>(R.id.btn_apply).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_parents_comparison).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_dna).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_dna1).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_dna2).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivExplain).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivExplain1).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivExplain2).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivExplain3).setOnClickListener(this)
        // 选择省份地区
        findViewById<RelativeLayout>(R.id.ll_choose_address).setOnClickListener(this)
        // 选择代表机构
        findViewById<RelativeLayout>(R.id.rl_choose_organization).setOnClickListener(this)
        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setAction(object :
            TitleBarActionListener {
            override fun onRightButtonClick() {

            }

            override fun onLeftButtonClick() {
                finish()
            }

        })
    }

    /**
     * 申请代表机构
     */
    private fun submitApplication() {
        // The checks run in order, so a user who has picked neither value sees only the region
        // message.
        if (cityName == null) {
            ToastUtils.showCenter("请选择省份")
            return
        }

        if (hospitalCode == null) {
            ToastUtils.showCenter("请选择合作机构")
            return
        }

        // The bean is changed in place. The picked hospitalCode replaces the one copied from the
        // intent, and setHaddleWay is forced to "1" whatever value initData copied.
        agencyBean!!.setHospitalCode(hospitalCode);
        agencyBean!!.setHaddleWay("1");
        // The loading indicator is hidden in both callbacks, so it clears whether the request
        // succeeds or fails.
        _uiObject.showLoading()
        ApiWrapper.submitMultiDogInfo(mContext, agencyBean)
            .subscribe(object : BaseSubscriber<String>() {

                override fun onSuccess(baseModel: BaseModel<String>) {
                    _uiObject.hideLoading()
                    // The data string returned by the server is handed to the payment screen,
                    // together with true and the fixed tag "hybridizationInformation".
                    PayOrderInformationActivity.start(
                        mContext,
                        true,
                        baseModel.getData(),
                        "hybridizationInformation"
                    )
                }

                override fun onFailure(
                    e: Throwable,
                    errorCode: Int,
                    msg: String,
                    cachedData: BaseModel<String>?
                ) {
                    _uiObject.hideLoading()
                    // An empty failure message shows no toast at all; any other message is shown
                    // centered.
                    if (msg.length == 0) {

                    } else {
                        ToastUtils.showCenter(msg)
                    }
                }
            });
    }

    fun initData() {

        // The extra must hold a MultiDogAgencyModeBean. If it is absent, the cast of null to a
        // non-null type throws, and the screen fails during onCreate.
        var multiDogAgencyBean =
            intent.getSerializableExtra("multiDogAgencyBean") as MultiDogAgencyModeBean
        // Raw JSON text for the birth certificates. It is parsed below into the bean's
        // dogBirthCertificateArray.
        val dogBirthCertificateArray = intent.getStringExtra("jsonArray");

        // A new MultiDogBean is filled field by field from the intent bean; this new object is
        // what submitApplication sends.
        agencyBean = MultiDogBean()
        agencyBean!!.setUrgent(multiDogAgencyBean.getUrgent())
        agencyBean!!.setUseCouponNum(multiDogAgencyBean.getUseCouponNum())
        agencyBean!!.setDogBirthday(multiDogAgencyBean.getDogBirthday())
        agencyBean!!.setFmdogBreedCertifiedCode(multiDogAgencyBean.getFmdogBreedCertifiedCode())
        agencyBean!!.setHospitalCode(multiDogAgencyBean.getHospitalCode())
        agencyBean!!.setHospitalName(multiDogAgencyBean.getHospitalName())
        agencyBean!!.setCabPassportType(multiDogAgencyBean.getCabPassportType())
        agencyBean!!.setEcertFlag(multiDogAgencyBean.getEcertFlag())
        agencyBean!!.setSecondBreeder(multiDogAgencyBean.getSecondBreeder())
        agencyBean!!.setSecondBreederMemberCode(multiDogAgencyBean.getSecondBreederMemberCode())
        agencyBean!!.setDnaSaveWay(multiDogAgencyBean.getDnaSaveWay())
        agencyBean!!.setHaddleWay(multiDogAgencyBean.getHaddleWay())
        agencyBean!!.setIsDnaParentsCompare(multiDogAgencyBean.getIsDnaParentsCompare())
        // JSONArray.fromObject parses the JSON text from the "jsonArray" extra into an array
        // stored on the bean.
        agencyBean!!.dogBirthCertificateArray = JSONArray.fromObject(dogBirthCertificateArray);

        var fmdogBreedCertifiedCode = "${intent.getStringExtra("fmdogBreedCertifiedCode")}"
        dogBreed = "${intent.getStringExtra("dogBreed")}"
        var num: Int = intent.getIntExtra("num", 0);// 张数

        // These lines give a default that matches a click on iv_dna: the first DNA option is shown
        // selected and the save way becomes "2". Both this and the parents-compare value "0"
        // override what was copied from the intent above.
        findViewById<ImageView>(R.id.iv_dna).isSelected = true
        agencyBean!!.setDnaSaveWay("2")
        agencyBean!!.setIsDnaParentsCompare("0")
    }

    /**
     * 初始化
     */
    fun initView() {
        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setCenterText("血统证书(整窝代办)")
    }

    private fun showMessage(message: String) {
        // Each explain icon opens this message dialog with its own string resource.
        MessageDialog2(mContext, message).display()
    }

    /**
     * The order matters. The layout must be set before initData, because initData calls
     * findViewById on iv_dna. initData must also run before bindClickListeners, so agencyBean
     * exists before any click can reach onClick.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multi_cog_pedigree_certificate_agency_mode)
        initData()
        initView()
        bindClickListeners()
    }

    @Instrumented
    override fun onClick(v: View?) {
        // VdsAgent.onClick receives every click before the dispatch below.
        VdsAgent.onClick(this, v)
        when (v?.id) {
            // 继续申请
            R.id.btn_apply -> {
                submitApplication()
            }

            R.id.iv_parents_comparison -> {
            }

            // The three DNA icons behave as one choice: selecting iv_dna clears the other two and
            // records save way "2" on the bean.
            R.id.iv_dna -> {
                findViewById<ImageView>(R.id.iv_dna).isSelected = true
                findViewById<ImageView>(R.id.iv_dna1).isSelected = false
                findViewById<ImageView>(R.id.iv_dna2).isSelected = false
                agencyBean!!.setDnaSaveWay("2")
            }

            R.id.iv_dna1 -> {
            }

            R.id.iv_dna2 -> {
            }
            // 选择省份地区
            R.id.ll_choose_address -> {
                // 获取省份地区列表并显示选择对话框
                loadProvinces()
            }
            // 选择合作机构
            R.id.rl_choose_organization -> {
                // 获取合作机构列表并显示选择对话框
                loadOrganizations()
            }

            R.id.ivExplain -> {
                // Each explain icon maps to its own string resource, ivExplain through ivExplain3.
                var str = resources.getString(R.string.mul_dog_agency_explain)
                showMessage(str)
            }

            R.id.ivExplain1 -> {
                var str = resources.getString(R.string.mul_dog_agency_explain1)
                showMessage(str)
            }

            R.id.ivExplain2 -> {
                var str = resources.getString(R.string.mul_dog_agency_explain2)
                showMessage(str)
            }

            R.id.ivExplain3 -> {
                var str = resources.getString(R.string.mul_dog_agency_explain3)
                showMessage(str)
            }
        }
    }
}
