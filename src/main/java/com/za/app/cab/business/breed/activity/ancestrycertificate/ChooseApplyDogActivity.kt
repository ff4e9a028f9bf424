/*
 * A screen where a user picks a dog to apply for a pedigree certificate, either from a paged
 * history list or by typing a registration card number plus a chip number or authorization code in
 * the list's first header. Both paths end in checkDogNose. If the server already holds a nose
 * print, openAncestryCertificate builds the application URL and opens it in a web view. Otherwise
 * a dialog offers nose-print collection: confirming gets a nose ID, runs startNoseCollect, reports
 * the outcome through submitCollectResult, and on success or repeat registers the print through
 * applyPedigreeCertified before opening the page. The isInput flag passes through every step and
 * decides whether the typed header fields or the chosen list bean supply the codes, while page and
 * dogList are shared between loadData and the refresh callbacks.
 */
package com.za.app.cab.business.breed.activity.ancestrycertificate

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.valberex.dognosesdk.listener.CollectActivityDelegate
import com.za.app.cab.R
import com.za.app.cab.activity.NoseCollectBaseActivity
import com.za.app.cab.activity.WebViewActivity
import com.za.app.cab.analytics.AnalyticsHelper
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.breed.adapter.ChooseApplyDogAdapter
import com.za.app.cab.business.breed.bean.CertificateDogInformationBean
import com.za.app.cab.business.breed.bean.CheckRegisterIdBean
import com.za.app.cab.business.breed.bean.ChooseApplyDogBean
import com.za.app.cab.business.cooperativeagency.bean.DogNoseCheckinBean
import com.za.app.cab.session.SessionInfo
import com.za.app.cab.listener.DialogActionListener
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.pojo.DogNoseBean
import com.za.app.cab.pojo.sys.DeviceBean
import com.za.app.cab.ui.dialog.MessageDialog
import com.app.cab.utils.DeviceInfoUtils
import com.app.cab.utils.ItemDiver
import com.app.cab.utils.PrefsUtils as SharedPreferencesUtil
import com.app.cab.utils.ToastUtils
import com.app.cab.utils.UrlMapper
import com.za.lib.common.listener.RefreshCallback
import com.za.lib.common.listener.RefreshListener
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.TitleBar2ButtonsView
import kotlinx.android.synthetic.main.activity_ancestry_certificate_first.*
import kotlinx.android.synthetic.main.layout_choose_apply_dog_header1.et_chip_number

/**
 * 品种登记-选择申领犬只
 */
class ChooseApplyDogActivity : NoseCollectBaseActivity(), RefreshListener {

    /**
     * The page number starts at 1. onRefresh resets it to 1, onLoadMore increments it before
     * loading, and a failed later page rolls it back, so page * pageSize is the count a full load
     * would reach.
     */
    private val pageSize = 10
    private var page = 1
    private var dogAdapter: ChooseApplyDogAdapter? = null
    /**
     * Stays null until a register-card verification succeeds. True means the second field holds a
     * chip number, false means an authorization code, and the value is sent as-is to
     * getCertificateDogInformation.
     */
    private var newDogCertificate: Boolean? = null
    /**
     * Backing list handed to the adapter. A first-page load clears it, later pages append to it,
     * and item clicks read from it by position.
     */
    private val dogList = ArrayList<ChooseApplyDogBean>()
    /**
     * Keeps the history header so it can be attached again after an empty load has removed all
     * headers.
     */
    private var certifiedDogHeader: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ancestry_certificate_first)
        initView()
        // initView must run first, because the load callback attaches headerView and the other
        // handlers read etRegisterCard, and both are lateinit fields that initView assigns.
        loadData()
    }

    /**
     * 打开血统证书申办页面
     */
    private fun openAncestryCertificate(bean: ChooseApplyDogBean?, isInput: Boolean) {
        //会员无效或剩余天数为0时提示续费
        if (TextUtils.isEmpty(SessionInfo.global().userModel.expireDays)
            || TextUtils.equals(SessionInfo.global().userModel.expireDays, "0")
        ) {
            ToastUtils.showCenter("当前会员为无效会员，请进行续费后再申请")
            return
        }

        // Every branch appends to the mapped base in the same order: the token directly with no
        // key, then birthCard, birthCode, club, and sell_coupon_switch, which is "1" when that
        // preference is true and "0" when it is false or missing.
        val intent = Intent(mContext, WebViewForAncestryCertificateActivity::class.java)
        // For typed input, both codes come from the header's register-card and chip fields as they
        // currently read.
        val url = if (isInput) {
            UrlMapper.getUrl("ANCESTRYRCERTIFICATA") + SessionInfo.global()
                .userModel.token + "&birthCard=" + etRegisterCard.text + "&birthCode=" + et_chip_number.text + "&club=" + SessionInfo.global()
                .userModel.clubType + "&sell_coupon_switch=" + if (SharedPreferencesUtil.getBoolean(
                    mContext,
                    "sell_coupon_switch",
                    false
                )
            ) "1" else "0"
        } else {
            // For a list dog, birthCode is the bean's snCode when it is non-empty and its
            // identificationFlag otherwise; for example, snCode "" with identificationFlag "X"
            // sends birthCode=X.
            if (!TextUtils.isEmpty(bean?.snCode)) {
                UrlMapper.getUrl("ANCESTRYRCERTIFICATA") + SessionInfo.global()
                    .userModel.token + "&birthCard=" +
                        bean?.birthCerRegCode + "&birthCode=" + bean?.snCode + "&club=" +
                        SessionInfo.global().userModel.clubType + "&sell_coupon_switch=" + if (SharedPreferencesUtil.getBoolean(
                        mContext,
                        "sell_coupon_switch",
                        false
                    )
                ) "1" else "0"

            } else {

                UrlMapper.getUrl("ANCESTRYRCERTIFICATA") + SessionInfo.global()
                    .userModel.token + "&birthCard=" +
                        bean?.birthCerRegCode + "&birthCode=" + bean?.identificationFlag + "&club=" +
                        SessionInfo.global().userModel.clubType + "&sell_coupon_switch=" + if (SharedPreferencesUtil.getBoolean(
                        mContext,
                        "sell_coupon_switch",
                        false
                    )
                ) "1" else "0"
            }
        }
        intent.putExtra("url", url)
        startActivity(intent)
    }

    /**
     * 给后台提交鼻纹采集结果
     */
    private fun submitCollectResult(
        reason: String,
        status: String,
        noseResult: String,
        noseId: String,
        bean: ChooseApplyDogBean?,
        isInput: Boolean
    ) {
        // The fail reason and the result are joined with "@", so a success call with reason "" and
        // result "abc" stores "@abc". The status is "1" for success, "2" for a repeat and "0" for
        // a failure, as set by the collect listener.
        val dogNoseBean = DogNoseBean()
        dogNoseBean.checkinFailReason = "$reason@$noseResult"
        dogNoseBean.checkinStatus = status
        dogNoseBean.noseId = noseId

        ApiWrapper.getDogNoseSdkNotify(mContext, dogNoseBean)
            .subscribe(object : BaseSubscriber<DogNoseBean>() {
                override fun onFailure(e: Throwable, code: Int, msg: String, cache: BaseModel<DogNoseBean>) {
                    ToastUtils.showCenter(msg)
                }

                override fun onSuccess(baseModel: BaseModel<DogNoseBean>) {
                    //鼻纹录入成功后则进行申办调用
                    if (status == "1" || status == "2") {
                        if (isInput) {
                            // The collect result, not the server-issued noseId, is what
                            // applyPedigreeCertified sends as the nose ID.
                            applyPedigreeCertified(etRegisterCard.text.toString(), noseResult, bean, isInput)
                        } else {
                            // On the list path the bean must be non-null here, because its
                            // birthCerRegCode is read with a non-null assertion.
                            applyPedigreeCertified(bean!!.birthCerRegCode, noseResult, bean, isInput)
                        }
                    }
                }
            })
    }

    //将鼻纹采集结果信息传给服务端
    private fun applyPedigreeCertified(birthCerRegCode: String, noseId: String, bean: ChooseApplyDogBean?, isInput: Boolean) {
        //请求申办接口
        _uiObject.showLoading()
        // The loading indicator shown above is hidden in both callbacks. The web page opens only
        // after the server accepts the nose binding for this register code.
        val dogNose = DogNoseBean()
        dogNose.birthCerRegCode = birthCerRegCode
        dogNose.noseId = noseId
        ApiWrapper.applyPedigreeCertifiedAddDogNose(mContext, dogNose)
            .subscribe(object : BaseSubscriber<String>() {
                override fun onSuccess(t: BaseModel<String>?) {
                    _uiObject.hideLoading()
                    openAncestryCertificate(bean, isInput)
                }

                override fun onFailure(e: Throwable?, resultCode: Int, message: String?, cache: BaseModel<String>?) {
                    _uiObject.hideLoading()
                    ToastUtils.showCenter(message)
                }
            })
    }

    /**
     * 检查该注册卡编码,芯片号是否已经采集鼻纹
     */
    private fun checkDogNose(bean: ChooseApplyDogBean?, isInput: Boolean) {
        // The birth code comes from the typed register card or from the list bean; a null bean on
        // the list path sends null.
        val birthCode = if (isInput) {
            etRegisterCard.text.toString()
        } else {
            bean?.birthCerRegCode
        }
        ApiWrapper.checkNoseByBirthCode(mContext, birthCode)
            .subscribe(object : BaseSubscriber<DogNoseBean>() {
                override fun onSuccess(model: BaseModel<DogNoseBean>?) {
                    val data = model!!.data
                    // When no print is on file, the dialog appears only if canCollectNose()
                    // returns true; otherwise nothing further happens on screen.
                    if (data.isDogNose) {//已经采集鼻纹
                        openAncestryCertificate(bean, isInput)
                    } else {
                        if (canCollectNose()) {
                            showNoseCollectDialog(bean, isInput)
                        }
                    }
                }

                // A failed check shows the message and leaves the user on this screen.
                override fun onFailure(e: Throwable, resultCode: Int, message: String, model: BaseModel<DogNoseBean>?) {
                    ToastUtils.showCenter(message)
                }
            })
    }

    /**
     * 输入注册卡编号验证,并且进行鼻纹是否采集判断
     */
    private fun queryCertificateDog(registerId: String) {
        // Only registerId (the chip or authorization field) is checked for emptiness here, because
        // the verify button has already rejected an empty register card before calling this.
        val registerNum = etRegisterCard.text.toString().trim()
        if (TextUtils.isEmpty(registerId)) {
            // The cast assumes the flag is set, which holds on the verify-button path since it
            // calls this only after a non-null check.
            if (newDogCertificate as Boolean) {
                ToastUtils.showCenter("请输入芯片号")
            } else {
                ToastUtils.showCenter("请输入授权码")
            }
            return
        }
        _uiObject.showLoading()
        // newDogCertificate tells the server whether registerId is a chip number or an
        // authorization code.
        ApiWrapper.getCertificateDogInformation(mContext, registerNum, registerId, newDogCertificate)
            .subscribe(object : BaseSubscriber<CertificateDogInformationBean>() {
                override fun onFailure(
                    e: Throwable?,
                    resultCode: Int,
                    message: String?,
                    cache: BaseModel<CertificateDogInformationBean>?
                ) {
                    _uiObject.hideLoading()
                    ToastUtils.showCenter(message)
                }

                override fun onSuccess(model: BaseModel<CertificateDogInformationBean>?) {
                    _uiObject.hideLoading()
                    // The returned dog information is not read. A successful lookup only unlocks
                    // the nose check, which uses the typed fields and no bean.
                    checkDogNose(null, true)
                }
            })
    }

    /**
     * Both fields are assigned in initView from the inflated first header, and the adapter
     * attaches that header on the first successful load.
     */
    lateinit var headerView: View
    lateinit var etRegisterCard: EditText
    private fun initView() {
        titleBar.setCenterText("选择申办犬只")
        // Html.fromHtml renders the right-hand title text as two underlined lines.
        titleBar.setRightText(Html.fromHtml("<u>申请<br>须知</u>"))
        titleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {
                val intent = Intent(mContext, WebViewActivity::class.java)
                intent.putExtra("url", UrlMapper.getUrl("CERTIFIED_PEDIGREE_URL"))
                intent.putExtra("mode", 2)
                mContext.startActivity(intent)
            }
        })
        // Registers this activity as the refresh listener, so pull-down calls onRefresh and
        // scrolling to the end calls onLoadMore.
        xrefresh.setDataSupport(this)
        val linearLayoutManager = LinearLayoutManager(mContext)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.addItemDecoration(
            ItemDiver(
                mContext,
                R.drawable.divide_dash_line_10
                , false
            )
        )
        // The header is inflated without a parent because the adapter, not the layout, attaches
        // it.
        headerView = View.inflate(mContext, R.layout.layout_choose_apply_dog_header1, null)
        etRegisterCard = headerView.findViewById(R.id.et_register_card)
        val verifyButton = headerView.findViewById<TextView>(R.id.verifyButton)
        val etChipNumber = headerView.findViewById<TextView>(R.id.et_chip_number)
        val ivDeleteRegisterCard = headerView.findViewById<ImageView>(R.id.iv_delete_register_card)
        val ivDeleteChipNumber = headerView.findViewById<ImageView>(R.id.iv_delete_chipNumber)
        //增加输入变化监听
        etRegisterCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    ivDeleteRegisterCard.visibility = View.GONE
                } else {
                    ivDeleteRegisterCard.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Moving focus to the header takes it away from the register field, which fires the focus
        // listener below and its validation. The lambda's value is requestFocus()'s result, so the
        // touch counts as handled when focus is taken.
        headerView.setOnTouchListener { _, event ->
            headerView.isFocusable = true
            headerView.isFocusableInTouchMode = true
            headerView.requestFocus()
        }
        //输入框失去焦点时校验注册卡编号
        etRegisterCard.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // An empty field is not validated. checkRegisterId only updates
                    // newDogCertificate and shows a message on failure.
                    if (etRegisterCard.text.isNotEmpty())
                        checkRegisterId()
                }
            }
        etChipNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    ivDeleteChipNumber.visibility = View.GONE
                } else {
                    ivDeleteChipNumber.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // The verify button requires a register card, asks the server what kind of second code it
        // needs, stores that answer in newDogCertificate, and only then queries the dog with the
        // chip field.
        verifyButton.setOnClickListener {
            val register = etRegisterCard.text.toString().trim()
            if (register.isEmpty()) {
                ToastUtils.showCenter("新生犬登记卡编号为空")
                return@setOnClickListener
            }
            ApiWrapper.getVerifyRegisterId(mContext, etRegisterCard.text.toString())
                .subscribe(object : BaseSubscriber<CheckRegisterIdBean>() {
                    override fun onSuccess(model: BaseModel<CheckRegisterIdBean>?) {
                        val data = model!!.data
                        newDogCertificate = data.isIsNewDogBirthCertificate
                        // A null flag from the response ends the flow with a message and no dog
                        // query.
                        if (newDogCertificate != null) {
                            val registerId = etChipNumber.text.toString().trim()
                            queryCertificateDog(registerId)
                        } else {
                            ToastUtils.showCenter("芯片号或授权码不能为空")
                        }
                    }

                    override fun onFailure(
                        e: Throwable?,
                        resultCode: Int,
                        message: String?,
                        model: BaseModel<CheckRegisterIdBean>?
                    ) {
                        ToastUtils.showCenter(message)
                    }
                })
        }
        // setText("") also triggers the watcher, which hides the icon again; the explicit hide
        // gives the same result.
        ivDeleteRegisterCard.setOnClickListener {
            etRegisterCard.setText("")
            ivDeleteRegisterCard.visibility = View.GONE
        }
        ivDeleteChipNumber.setOnClickListener {
            etChipNumber.setText("")
            ivDeleteChipNumber.visibility = View.GONE
        }
    }

    /**
     * 验证注册卡编码是否需要输入芯片号或者授权码
     */
    private fun checkRegisterId() {
        // The result only sets newDogCertificate from the certificate type; the emptiness checks
        // in each branch do not change anything.
        ApiWrapper.getVerifyRegisterId(mContext, etRegisterCard.text.toString())
            .subscribe(object : BaseSubscriber<CheckRegisterIdBean>() {
                override fun onSuccess(model: BaseModel<CheckRegisterIdBean>?) {
                    val data = model!!.data
                    if (data.isIsNewDogBirthCertificate) {
                        //是新犬出生证，无效标识是芯片号
                        newDogCertificate = true
                        TextUtils.isEmpty(data.identificationFlag)
                    } else {
                        //非新犬出生证，无效标识是授权码
                        newDogCertificate = false
                        TextUtils.isEmpty(data.snCode)
                    }
                }

                override fun onFailure(
                    e: Throwable?,
                    resultCode: Int,
                    message: String?,
                    model: BaseModel<CheckRegisterIdBean>?
                ) {
                    ToastUtils.showCenter(message)
                }
            })
    }

    /**
     * 获取用户历史申办犬只信息
     */
    private fun loadData() {
        // Fetches the current page of the user's previous applications and merges it into dogList.
        _uiObject.showLoading()
        ApiWrapper.getChooseApplyDog(mContext, page, pageSize)
            .subscribe(object : BaseSubscriber<List<ChooseApplyDogBean>>() {
                override fun onFailure(
                    e: Throwable?,
                    resultCode: Int,
                    message: String?,
                    cache: BaseModel<List<ChooseApplyDogBean>>?
                ) {
                    _uiObject.hideLoading()
                    // A failed later page rolls back the page counter so the next load-more asks
                    // for the same page again; a failed first page leaves the list as it was and
                    // does not call finishLoading.
                    if (page > 1) {
                        page--
                        xrefresh.finishLoading(0)
                    }
                    ToastUtils.showCenter(message)
                }

                override fun onSuccess(t: BaseModel<List<ChooseApplyDogBean>>?) {
                    _uiObject.hideLoading()
                    val data = t?.data
                    //是否刷新
                    if (page == 1) {
                        dogList.clear()
                    }
                    // The first successful load creates the adapter and adds the input header and
                    // then the history header, in that order; later loads only notify the adapter,
                    // because dogList is the same list object.
                    dogList.addAll(data!!)
                    if (dogAdapter == null) {
                        val registerCardNum: TextView
                        dogAdapter = ChooseApplyDogAdapter(R.layout.item_choose_apply_dog, dogList)
                        recyclerView.adapter = dogAdapter
                        dogAdapter?.addHeaderView(headerView)
                        val certifiedDog = View.inflate(mContext, R.layout.layout_choose_apply_dog_header2, null)
                        certifiedDogHeader = certifiedDog
                        dogAdapter?.addHeaderView(certifiedDog)
                        registerCardNum = certifiedDog.findViewById(R.id.tv_register_card_num)
                        // The history header's register-card count text is always blank.
                        registerCardNum.text = ""
                    } else {
                        dogAdapter?.notifyDataSetChanged()
                    }
                    // The click listener is set again on every load; each click starts the nose
                    // check in list mode with the clicked bean.
                    dogAdapter?.setOnItemClickListener { adapter, view, position ->
                        val bean = dogList[position]
                        checkDogNose(bean, false)
                    }
                    // With an empty list only the input header remains, and the history header is
                    // dropped until a later load brings dogs back.
                    if (dogList.size == 0) {
                        dogAdapter?.removeAllHeaderView()
                        dogAdapter?.addHeaderView(headerView)
                    } else if (certifiedDogHeader?.parent == null) {
                        certifiedDogHeader?.let { dogAdapter?.addHeaderView(it) }
                    }
                    //根据已加载数量判断是否还有更多数据
                    if (dogList.size < page * pageSize) {
                        xrefresh.finishLoading(1)
                    } else {
                        xrefresh.finishLoading(2)
                    }
                }
            })
    }

    override fun onRefresh(isPullDown: Boolean, callback: RefreshCallback?) {
        // A refresh always restarts from page 1, so the success handler clears dogList before
        // adding the new data.
        page = 1
        loadData()
    }

    override fun onLoadMore(callback: RefreshCallback?) {
        //加载更多数据
        page++
        loadData()
    }

    /**
     * 设置开启仪器鼻纹采集
     */
    private fun showNoseCollectDialog(chooseBean: ChooseApplyDogBean?, isInput: Boolean) {
        // Shows the nose-record prompt; confirming starts collection and cancelling goes straight
        // to the application page.
        val dialog = MessageDialog(mContext, R.style.dialog, "鼻纹备案", R.string.dog_nose_collect_content, true)
        dialog.show()
        dialog.setListener(object : DialogActionListener {
            override fun onConfirm() {
                //请求生成鼻纹识别码
                val dogNoseCheckinBean = DogNoseCheckinBean()
                // The business ID is the register card number, taken from the typed field or from
                // the chosen bean depending on the path.
                if (isInput) {
                    dogNoseCheckinBean.bizId = etRegisterCard.text.toString()
                } else {
                    dogNoseCheckinBean.bizId = chooseBean!!.birthCerRegCode
                }
                dogNoseCheckinBean.bizType = "20"
                dogNoseCheckinBean.isClubFlag = false
                val device = DeviceBean()
                // The device description has the form
                // "Android:<os>-manufacturer:<maker>-brand:<brand>-cpu:<cpu>".
                device.information = "Android:" + DeviceInfoUtils.getOsVersion() + "-" +
                        "manufacturer:" + DeviceInfoUtils.getManufacturer() + "-" +
                        "brand:" + DeviceInfoUtils.getBrand() + "-" +
                        "cpu:" + DeviceInfoUtils.getCpu()
                device.model = DeviceInfoUtils.getModel()
                device.number = DeviceInfoUtils.getDeviceNumber()
                device.platform = "Android"
                device.version = "" + DeviceInfoUtils.getSdkVersion()

                dogNoseCheckinBean.device = device
                // The server issues the nose ID first, and collection is then started with that
                // ID, which every result report sends back.
                ApiWrapper.getDogNoseCheckinUUID(mContext, dogNoseCheckinBean).subscribe(object : BaseSubscriber<DogNoseBean>() {
                    override fun onSuccess(model: BaseModel<DogNoseBean>?) {
                        val data = model!!.data
                        val noseId = data.noseId

                        startNoseCollect(object : CollectActivityDelegate.OnCollectResultListener {
                            override fun onCollectSuccess(noseResult: String?) {
                                SharedPreferencesUtil.putBoolean(mContext, "NoseCollectStart", false)
                                // A success without a result string clears the flag but reports
                                // nothing, so the flow stops there.
                                if (noseResult != null) {
                                    submitCollectResult(
                                        "",
                                        "1",
                                        noseResult,
                                        noseId!!,
                                        chooseBean,
                                        isInput
                                    )
                                }
                            }

                            override fun onCollectFail(statusCode: Int, errorMsg: String?) {
                                ToastUtils.showResString(R.string.dog_nose_collect_fail)
                                SharedPreferencesUtil.putBoolean(mContext, "NoseCollectStart", false)
                                // An empty SDK error message is replaced by the generic failure
                                // text before status "0" is reported.
                                var failReason = errorMsg
                                if (TextUtils.isEmpty(failReason)) {
                                    failReason = resources.getString(R.string.dog_nose_collect_fail)
                                }
                                submitCollectResult(
                                    failReason!!,
                                    "0",
                                    noseId!!,
                                    noseId,
                                    chooseBean,
                                    isInput
                                )
                            }

                            // Activation only shows a message and clears the flag; no result is
                            // reported.
                            override fun onCollectActive(isActivation: Boolean) {
                                ToastUtils.showResString(R.string.dog_nose_collect_start)
                                SharedPreferencesUtil.putBoolean(
                                    mContext,
                                    "NoseCollectStart",
                                    false
                                )
                            }

                            // A repeat is reported with status "2" and then continues to the
                            // application step in the same way as a success.
                            override fun onCollectRepeat(result: Boolean, noseResult: String?) {
                                SharedPreferencesUtil.putBoolean(
                                    mContext,
                                    "NoseCollectStart",
                                    false
                                )
                                if (noseResult != null) {
                                    submitCollectResult("", "2", noseResult, noseId!!, chooseBean, isInput)
                                }
                            }
                        }, noseId)
                        AnalyticsHelper.onEvent(mContext, "Reproduce_nasalis3")
                    }

                    // If no nose ID can be obtained, collection never starts; the message is shown
                    // and the user stays on this screen.
                    override fun onFailure(e: Throwable?, resultCode: Int, message: String?, model: BaseModel<DogNoseBean>?) {
                        ToastUtils.showCenter(message)
                        SharedPreferencesUtil.putBoolean(
                            mContext,
                            "NoseCollectStart",
                            false
                        )
                    }
                })
            }

            // Skipping collection opens the application page directly, which still applies the
            // membership check.
            override fun onCancel() {
                openAncestryCertificate(chooseBean, isInput)
            }
        })
    }

}
