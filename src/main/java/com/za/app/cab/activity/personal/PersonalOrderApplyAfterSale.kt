/*
 * Shows the after-sale refund screen for one order. On creation it loads the refund-reason options
 * into a ReasonDialog and requests the order's refundable businesses, using the order code and
 * charging-item id from the launching Intent. The response is re-parsed into a bean type chosen by
 * the charging-item id and turned into RefundItem rows of labelled text shown in a RecyclerView.
 * Tapping a row selects it and copies its business id and stored reason into the screen state. The
 * confirm button validates that state, asks for confirmation and submits; a 200 result from the
 * success screen then closes this one with 200.
 */
package com.za.app.cab.activity.personal

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.app.cab.utils.ToastUtils
import com.za.app.cab.R
import com.za.app.cab.adapter.personal.ApplyAfterSaleAdapter
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.breed.bean.CertificateMakeupListModel
import com.za.app.cab.business.breed.bean.CertificateReplaceListModel
import com.za.app.cab.business.breed.bean.DogBreedBusinessModel
import com.za.app.cab.business.breed.bean.DogOwnerChangeListModel
import com.za.app.cab.business.breed.bean.GoldCertificateBean
import com.za.app.cab.business.breed.bean.NewBornDogRegisterBean
import com.za.app.cab.business.breed.bean.StubBookDetailsBean
import com.za.app.cab.business.champion.bean.ChampionLoginListModel
import com.za.app.cab.business.examiner.bean.DictTypesModel
import com.za.app.cab.listener.DialogActionListener
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.pojo.personal.CompetitionRefundBean
import com.za.app.cab.pojo.personal.ExportPedigreeCertificateRefund
import com.za.app.cab.pojo.personal.KennelRefundBean
import com.za.app.cab.pojo.personal.PurebredAppraisalBean
import com.za.app.cab.pojo.personal.RefundBean
import com.za.app.cab.pojo.personal.RefundItem
import com.za.app.cab.pojo.personal.RefundRestGroomerShowBean
import com.za.app.cab.ui.dialog.ConfirmDialog
import com.za.app.cab.ui.dialog.ReasonDialog
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.TitleBar2ButtonsView

/**
 * Listens for clicks on the reason row and the confirm button. It also implements
 * ReasonDialog.OnReasonSelectListener, so the dialog built in createReasonDialog reports the
 * user's choice back to onReasonSelected.
 */
class PersonalOrderApplyAfterSale:SwipeBackActivity(),View.OnClickListener,ReasonDialog.OnReasonSelectListener {

    /**
     * Assigned only by createReasonDialog, which runs in the success callback of
     * getRefundReasonDictionary. Reading it before that assignment throws
     * UninitializedPropertyAccessException, which is why onClick checks isInitialized.
     */
    lateinit var dialog: ReasonDialog
    /**
     * Read once from the "orderCode" Intent extra in initData. It is sent with both the list
     * request in applyRefund and the submission in submitRefund, and stays null if the extra is
     * absent.
     */
    private var orderCode: String? = null//订单编号
    /**
     * Read from the "chargingItemId" Intent extra. applyRefund uses it to choose which builder
     * parses the response, and both requests send it as RefundBean.businessId.
     */
    var chargingItemId:String? = null//收费项目编号
    /**
     * Stays null until a list row is tapped, then holds that single row's businessId. isInputValid
     * rejects an empty value, so confirming without picking a row only shows a toast.
     */
    var businessIds:String? = null//业务编号
    /**
     * Written only by onReasonSelected, either from the dialog or from the tapped row's stored
     * reason. Tapping a row can therefore overwrite a reason the user picked earlier, or reset it
     * to null.
     */
    private var refundReason:String? = null//退款原因

    /**
     * Listeners are wired before the two network requests start. The reason row only responds once
     * the dictionary request has succeeded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_after_sale)
        initListener()
        getRefundReasonDictionary()
        initData()
    }

    /**
     * Builds the list request from the Intent extras. The charging-item id goes into businessId,
     * and missing extras are passed on as null.
     */
    private fun initData(){
        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setCenterText("申请售后")
        orderCode = intent.getStringExtra("orderCode")
        chargingItemId = intent.getStringExtra("chargingItemId")
        var refundBean = RefundBean()
        refundBean.orderCode = orderCode
        refundBean.businessId = chargingItemId
        applyRefund(refundBean)
    }

    /**
     * Only the left title button does anything, closing the screen without setting a result; the
     * right button is a no-op.
     */
    private fun initListener() {
        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() = finish()
            override fun onRightButtonClick() {}
        })
        findViewById<LinearLayout>(R.id.llRefundReason).setOnClickListener(this)
        findViewById<Button>(R.id.btnConfirmApply).setOnClickListener(this)
    }

    /**
     * Only resultCode 200 matters, whatever the request code, including the 102 used by
     * submitRefund. This screen then passes 200 back to its own caller and finishes; any other
     * result leaves it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 200){
            setResult(200)
            finish()
        }
    }

    /**
     * The view is force-unwrapped, so a null view throws. Ids other than the two handled here are
     * ignored.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            // Validation runs first. The refund is submitted only from the confirm dialog's
            // onConfirm, never directly from this click.
            R.id.btnConfirmApply -> {
                if (isInputValid) {
                    showConfirmDialog()
                }
            }
            R.id.llRefundReason -> {
                // the dialog only exists once the reason dictionary has loaded
                if (::dialog.isInitialized) {
                    dialog.show()
                }
            }
        }
    }

    /**
     * Fetches the "refund_reason" dictionary. Each entry's value becomes one option in the dialog,
     * in the order the server returned them. On failure nothing happens, so the dialog is never
     * created and the reason row stays inert.
     */
    private fun getRefundReasonDictionary() {
        ApiWrapper.getDictTypesList(this, "refund_reason").subscribe(object : BaseSubscriber<List<DictTypesModel>>() {
            override fun onSuccess(model: BaseModel<List<DictTypesModel>>) {
                val list: MutableList<String> = ArrayList()
                // Null or empty data still reaches createReasonDialog, so the dialog is built with
                // an empty option list rather than skipped.
                if (model.data != null && (model.data as List<DictTypesModel>).isNotEmpty()) {
                    for (bean in model.data as List<DictTypesModel>) {
                        list.add(bean.value)
                    }
                }
                createReasonDialog(list)
            }

            override fun onFailure(error: Throwable, code: Int, msg: String, cache: BaseModel<List<DictTypesModel>>) {
            }
        })
    }


    /**
     * Replaces any earlier dialog instance and registers this activity as its listener, so a
     * selection ends up in onReasonSelected.
     */
    private fun createReasonDialog(list: List<String>) {
        dialog = ReasonDialog(this, R.style.DialogStyle, list)
        dialog.setOnReasonSelectListener(this)
    }

    /**
     * Also called by the row-click handler in applyRefund with the row's refundReason. The label
     * and the field therefore always match, and a null reason clears both, which then fails
     * validation.
     */
    override fun onReasonSelected(reason: String?) {
        findViewById<TextView>(R.id.tvRefundReason).text = reason
        refundReason = reason
    }

    /**
     * 验证信息
     */
    private val isInputValid: Boolean
        /**
         * Checks run in order, business first and reason second, so only the first missing item is
         * reported. For example, with no row tapped the user sees only the dog-selection toast,
         * even when no reason is set either.
         */
        private get() {
            if (TextUtils.isEmpty(businessIds)) {
                ToastUtils.showCenter("请选择退款犬只")
                return false
            }
            if (TextUtils.isEmpty(refundReason)) {
                ToastUtils.showCenter("请选择退款原因")
                return false
            }
            return true
        }

    /**
     * The dialog is shown before its text and button labels are set, so the content is applied to
     * a dialog that is already visible. Cancel does nothing and leaves the screen state unchanged.
     */
    fun showConfirmDialog() {
        val confirmDialog = ConfirmDialog(this)
        confirmDialog.show()
        confirmDialog.setContent("业务退款后将停止办理，确认退款？", "")
        confirmDialog.setButtonText("取消", "确定")
        confirmDialog.setListener(object : DialogActionListener {
            override fun onConfirm() {
                submitRefund()
            }

            override fun onCancel() {}
        })
    }

    /**
     * 提交退款申请
     */
    fun submitRefund() {
        // Carries both identifiers: businessIds holds the tapped row's business id, and businessId
        // holds the charging-item id. The reason chosen or copied from the row goes in
        // businessRefundReason.
        val bean = RefundBean()
        bean.orderCode = orderCode
        bean.businessIds = businessIds
        bean.businessId = chargingItemId
        bean.businessRefundReason = refundReason
        // This showLoading() call is paired with hideLoading() in both the failure and the success callback.
        _uiObject.showLoading()
        // On failure the server message is toasted and the screen stays open for another attempt.
        // On success RefundSuccessActivity is started with request code 102, and this screen
        // closes only when that activity returns 200 to onActivityResult.
        ApiWrapper.refundApplyOperation(mContext, bean).subscribe(object : BaseSubscriber<RefundBean>() {
            override fun onFailure(error: Throwable?, code: Int, msg: String?, model: BaseModel<RefundBean>?) {
                _uiObject.hideLoading()
                ToastUtils.showCenter(msg)
            }

            override fun onSuccess(model: BaseModel<RefundBean>?) {
                _uiObject.hideLoading()
                val intent = Intent(this@PersonalOrderApplyAfterSale, RefundSuccessActivity::class.java)
                startActivityForResult(intent, 102)
            }
        })
    }

    //申请售后列表
    fun applyRefund(bean: RefundBean){
        // The subscriber is typed Any because the payload's shape depends on chargingItemId. Each
        // builder re-parses it into its own bean type.
        _uiObject.showLoading()
        ApiWrapper.refundApply(mContext,bean).subscribe(object : BaseSubscriber<Any>(){
            override fun onSuccess(model: BaseModel<Any>?) {
                _uiObject.hideLoading()
                var itemList: List<RefundItem>? = null
                // Several codes share one builder, such as the two kennel codes and the nine
                // show-entry codes. A code that matches no branch leaves itemList null when it
                // reaches the adapter. For example, "1030" goes to buildCompetitionRefundItems.
                when (chargingItemId) {
                    //配种
                    "1000" -> {
                        itemList = buildDogBreedItems(model)
                    }
                    //新生犬
                    "1002" -> {
                        itemList = buildNewBornDogItems(model)
                    }
                    //存根簿
                    "1004" -> {
                        itemList = buildStubBookItems(model)
                    }
                    //犬主变更
                    "1009" -> {
                        itemList = buildDogOwnerChangeItems(model)
                    }
                    //冠军登录
                    "1025" -> {
                        itemList = buildChampionLoginItems(model)
                    }
                    //原血统证书证明更换
                    "1007" -> {
                        itemList = buildCertificateReplaceItems(model)}
                    //血统变更/登录补做/丢失补做/补做纸质证书
                    "1006" -> {
                        itemList = buildCertificateMakeupItems(model)
                    }
                    //犬只纯种鉴定
                    "1010" -> {
                        itemList = buildPurebredAppraisalItems(model)
                    }
                    //出境血统证明申请
                    "1008" -> {
                        itemList = buildExportPedigreeItems(model)}
                    //犬舍
                    "1022",
                    "1098" -> {
                        itemList = buildKennelRefundItems(model)
                    }
                    //犬展报名
                    "1027",
                    "1030",
                    "1033",
                    "1036",
                    "1039",
                    "1042",
                    "1070",
                    "1073",
                    "1099" -> {
                        itemList = buildCompetitionRefundItems(model)
                    }
                    "1046",
                    "1210" -> {
                        itemList = buildGroomerShowItems(model)}
                    "1204" -> {
                        itemList = buildGoldCertificateItems(model)}
                }

                // A new adapter and layout manager are created on every successful response, so
                // the rows shown always come from the latest response.
                val myAdapter = ApplyAfterSaleAdapter(R.layout.item_purebred,itemList)
                val recycler = findViewById<RecyclerView>(R.id.recycler)
                recycler.layoutManager = LinearLayoutManager(mContext)
                recycler.adapter = myAdapter
                // Keeps a single selection by rewriting isSelect on every item. For example,
                // tapping position 2 of three rows sets items 0 and 1 to "0" and item 2 to "1".
                // notifyDataSetChanged then redraws all rows so the old highlight clears.
                myAdapter.setOnItemClickListener { adapter, view, position ->
                    itemList!!.forEachIndexed { index, i ->
                        if (index == position){
                            i.isSelect = "1"
                        }else{
                            i.isSelect = "0"
                        }
                    }
                    // Only the tapped row's id is kept, so one refund request covers one business
                    // even though the field name is plural.
                    businessIds = itemList[position].businessId
                    // Copies the reason already stored on that business into the label and into
                    // refundReason. A user who reopens an item sees its earlier reason without
                    // choosing it again.
                    onReasonSelected(itemList[position].refundReason)
                    adapter.notifyDataSetChanged()
                }
            }

            override fun onFailure(
                error: Throwable?,
                code: Int,
                msg: String?,
                cache: BaseModel<Any>?
            ) {
                _uiObject.hideLoading()
                ToastUtils.showCenter(msg)
            }
        })
    }

    /**
     * 新生犬登记
     */
    private fun buildNewBornDogItems(baseModel: BaseModel<Any>?): MutableList<RefundItem> {
        // Serialises the untyped data back to JSON and parses it as a list of
        // NewBornDogRegisterBean. The other builders use the same round trip with their own bean
        // types. baseModel is force-unwrapped, so a null model throws.
        val newBornDogModelList: MutableList<NewBornDogRegisterBean> = JSON.parseArray(JSON.toJSONString(baseModel!!.data), NewBornDogRegisterBean::class.java)
        val refundItemList: MutableList<RefundItem> = ArrayList()
        for (newBornDogModel in newBornDogModelList) {
            val refundItem = RefundItem().apply {
                businessId = newBornDogModel.id
                businessType = "1002"
                refundReason = newBornDogModel.businessRefundReason
                reviewStateCode = newBornDogModel.reviewStateCode
                businessRefundState = newBornDogModel.businessRefundState
                value1 = "新生犬登记卡编号：" + newBornDogModel.birthCerRegCode
                value2 = "芯片号：" + newBornDogModel.identificationFlag
                value3 = "配种证明编号：" + newBornDogModel.fmdogBreedCertifiedCode
            }
            // Only "1" and "2" map to male and female labels. Any other value leaves value4 as
            // RefundItem initialised it.
            if (newBornDogModel.dogGender == "1") {
                refundItem.value4 = "性别：公"
            } else if (newBornDogModel.dogGender == "2") {
                refundItem.value4 = "性别：母"
            }
            refundItem.value5 = "出生日期：" + newBornDogModel.dogBirthday
            // Maps the refund state to a label: "1" is under review, "2" is refund failed, "3" is
            // refunded. Null or any other value becomes an empty string, so the row shows no
            // status line. Here the status goes in value6 because five display slots come before
            // it.
            if (newBornDogModel.businessRefundState != null) {
                when (newBornDogModel.businessRefundState) {
                    "1" -> {
                        refundItem.value6 = "退款审核状态：退款审核中"
                    }
                    "2" -> {
                        refundItem.value6 = "退款审核状态：退款失败"
                    }
                    "3" -> {
                        refundItem.value6 = "退款审核状态：已退款"
                    }
                    else -> {
                        refundItem.value6 = ""
                    }
                }
            } else {
                refundItem.value6 = ""
            }
            refundItemList.add(refundItem)
        }
        return refundItemList
    }

    /**
     * 存根簿
     */
    private fun buildStubBookItems(baseModel: BaseModel<Any>?): MutableList<RefundItem> {
        // Fills six display slots, so the refund status goes in value7. The first slot shows
        // birthCode under the same label the newborn builder uses.
        val stubBookBeanList: MutableList<StubBookDetailsBean> = JSON.parseArray(JSON.toJSONString(baseModel!!.data), StubBookDetailsBean::class.java)
        val refundItemList: MutableList<RefundItem> = ArrayList()
        for (stubBookBean in stubBookBeanList) {
            val refundItem = RefundItem().apply {
                businessType = "1004"
                businessId = stubBookBean.id
                refundReason = stubBookBean.businessRefundReason
                reviewStateCode = stubBookBean.reviewStateCode
                businessRefundState = stubBookBean.businessRefundState
                value1 = "新生犬登记卡编号：" + stubBookBean.birthCode
                value2 = "芯片号：" + stubBookBean.identificationFlag
                value3 = "血统证书号：" + stubBookBean.pedigreeCertified
                value4 = "犬主人：" + stubBookBean.breeder
                value5 = "申请日期：" + stubBookBean.createDate
                value6 = "合作机构：" + stubBookBean.hospitalName
            }
            // Same state mapping as the other builders; for example, "3" yields the refunded label
            // and "0" yields an empty string.
            if (stubBookBean.businessRefundState != null) {
                when (stubBookBean.businessRefundState) {
                    "1" -> {
                        refundItem.value7 = "退款审核状态：退款审核中"
                    }
                    "2" -> {
                        refundItem.value7 = "退款审核状态：退款失败"
                    }
                    "3" -> {
                        refundItem.value7 = "退款审核状态：已退款"
                    }
                    else -> {
                        refundItem.value7 = ""
                    }
                }
            } else {
                refundItem.value7 = ""
            }
            refundItemList.add(refundItem)
        }
        return refundItemList
    }

    /**
     * 配种证明
     */
    private fun buildDogBreedItems(baseModel: BaseModel<Any>?): MutableList<RefundItem> {
        // Fills six slots covering the breeding certificate, the male and female dogs' owners and
        // certificates, and the breeding date. The refund status goes in value7.
        val dogBreedModelList: MutableList<DogBreedBusinessModel> = JSON.parseArray(JSON.toJSONString(baseModel!!.data), DogBreedBusinessModel::class.java)
        val refundItemList: MutableList<RefundItem> = ArrayList()
        for (dogBreedModel in dogBreedModelList) {
            val refundItem = RefundItem().apply {
                businessId = dogBreedModel.id
                businessType = "1000"
                refundReason = dogBreedModel.businessRefundReason
                reviewStateCode = dogBreedModel.reviewStateCode
                businessRefundState = dogBreedModel.businessRefundState
                value1 = "配种证明编号：" + dogBreedModel.breedCertifiedCode
                value2 = "公犬主人：" + dogBreedModel.maleDogOwner
                value3 = "公犬证书号：" + dogBreedModel.malePedigreeCertified
                value4 = "母犬主人：" + dogBreedModel.femaleDogOwner
                value5 = "母犬证书号：" + dogBreedModel.femalePedigreeCertified
                value6 = "配种日期：" + dogBreedModel.breedDate
            }
            // Null is checked separately, but it ends in the same empty string as an unknown code.
            if (dogBreedModel.businessRefundState != null) {
                when (dogBreedModel.businessRefundState) {
                    "1" -> {
                        refundItem.value7 = "退款审核状态：退款审核中"
                    }
                    "2" -> {
                        refundItem.value7 = "退款审核状态：退款失败"
                    }
                    "3" -> {
                        refundItem.value7 = "退款审核状态：已退款"
                    }
                    else -> {
                        refundItem.value7 = ""
                    }
                }
            } else {
                refundItem.value7 = ""
            }
            refundItemList.add(refundItem)
        }
        return refundItemList
    }

    /**
     * 犬主变更
     */
    private fun buildDogOwnerChangeItems(baseModel: BaseModel<Any>?): MutableList<RefundItem> {
        // Fills only four display slots, so here the refund status goes in value5.
        val changeModelList: MutableList<DogOwnerChangeListModel> = JSON.parseArray(JSON.toJSONString(baseModel!!.data), DogOwnerChangeListModel::class.java)
        val refundItemList: MutableList<RefundItem> = ArrayList()
        for (changeModel in changeModelList) {
            val refundItem = RefundItem().apply {
                businessId = changeModel.id
                businessType = "1009"
                refundReason = changeModel.businessRefundReason
                businessRefundState = changeModel.businessRefundState
                reviewStateCode = changeModel.reviewStateCode
                value1 = "犬主变更：" + changeModel.pedigreeCertifiedCode
                value2 = "原犬主：" + changeModel.originOwnerName
                value3 = "新犬主：" + changeModel.newOwnerName
                value4 = "申请日期：" + changeModel.createDate
            }
            // Uses the same "1"/"2"/"3" mapping, written into value5.
            if (changeModel.businessRefundState != null) {
                when (changeModel.businessRefundState) {
                    "1" -> {
                        refundItem.value5 = "退款审核状态：退款审核中"
                    }
                    "2" -> {
                        refundItem.value5 = "退款审核状态：退款失败"
                    }
                    "3" -> {
                        refundItem.value5 = "退款审核状态：已退款"
                    }
                    else -> {
                        refundItem.value5 = ""
                    }
                }
            } else {
                refundItem.value5 = ""
            }
            refundItemList.add(refundItem)
        }
        return refundItemList
    }

    /**
     * 冠军登录
     */
    private fun buildChampionLoginItems(baseModel: BaseModel<Any>?): MutableList<RefundItem> {
        // loginType is shown as received, with no mapping. With three slots before it, the refund
        // status goes in value4.
        val championLoginModelList: MutableList<ChampionLoginListModel> = JSON.parseArray(JSON.toJSONString(baseModel!!.data), ChampionLoginListModel::class.java)
        val refundItemList: MutableList<RefundItem> = ArrayList()
        for (championLoginModel in championLoginModelList) {
            val refundItem = RefundItem().apply {
                businessId = championLoginModel.id
                businessType = "1025"
                refundReason = championLoginModel.businessRefundReason
                reviewStateCode = championLoginModel.reviewStateCode
                businessRefundState = championLoginModel.businessRefundState
                value1 = "登录类型：" + championLoginModel.loginType
                value2 = "血统证书号：" + championLoginModel.pedigreeCertified
                value3 = "申请日期：" + championLoginModel.createDate
            }
            // Same mapping as the other builders, written into value4.
            if (championLoginModel.businessRefundState != null) {
                when (championLoginModel.businessRefundState) {
                    "1" -> {
                        refundItem.value4 = "退款审核状态：退款审核中"
                    }
                    "2" -> {
                        refundItem.value4 = "退款审核状态：退款失败"
                    }
                    "3" -> {
                        refundItem.value4 = "退款审核状态：已退款"
                    }
                    else -> {
                        refundItem.value4 = ""
                    }
                }
            } else {
                refundItem.value4 = ""
            }
            refundItemList.add(refundItem)
        }
        return refundItemList
    }

    /**
     * 血统证书补做
     */
    private fun buildCertificateMakeupItems(baseModel: BaseModel<Any>?): MutableList<RefundItem> {
        // Reuses the status-mapping pattern. The status lands in value5 because value4 is taken by
        // the make-up type.
        val certificateMakeupModelList: MutableList<CertificateMakeupListModel> = JSON.parseArray(JSON.toJSONString(baseModel!!.data), CertificateMakeupListModel::class.java)
        val refundItemList: MutableList<RefundItem> = ArrayList()
        for (certificateMakeupListModel in certificateMakeupModelList) {
            val refundItem = RefundItem().apply {
                businessId = certificateMakeupListModel.id
                businessType = "1006"
                reviewStateCode = certificateMakeupListModel.reviewStateCode
                refundReason = certificateMakeupListModel.businessRefundReason
                businessRefundState = certificateMakeupListModel.businessRefundState
                value1 = "原血统证书号：" + certificateMakeupListModel.originalPedigreeCertified
                value2 = "新血统证书号：" + certificateMakeupListModel.currentPedigreeCertified
                value3 = "申请日期：" + certificateMakeupListModel.createDate
            }
            // changeType "1" to "4" map to change, loss, login and paper-certificate make-up
            // labels. Any other value leaves value4 as RefundItem initialised it, and the status
            // still goes in value5.
            if (certificateMakeupListModel.changeType == "1") {
                refundItem.value4 = "补做类型：变更补做"
            } else if (certificateMakeupListModel.changeType == "2") {
                refundItem.value4 = "补做类型：丢失补做"
            } else if (certificateMakeupListModel.changeType == "3") {
                refundItem.value4 = "补做类型：登录补做"
            } else if (certificateMakeupListModel.changeType == "4") {
                refundItem.value4 = "补做类型：纸质证书补做"
            }
            // Same three-state mapping, with null or an unknown code giving an empty string.
            if (certificateMakeupListModel.businessRefundState != null) {
                when (certificateMakeupListModel.businessRefundState) {
                    "1" -> {
                        refundItem.value5 = "退款审核状态：退款审核中"
                    }
                    "2" -> {
                        refundItem.value5 = "退款审核状态：退款失败"
                    }
                    "3" -> {
                        refundItem.value5 = "退款审核状态：已退款"
                    }
                    else -> {
                        refundItem.value5 = ""
                    }
                }
            } else {
                refundItem.value5 = ""
            }
            refundItemList.add(refundItem)
        }
        return refundItemList
    }

    /**
     * 原血统证书更换
     */
    private fun buildCertificateReplaceItems(baseModel: BaseModel<Any>?): MutableList<RefundItem> {
        // Unlike the newborn and purebred builders, dogGender is shown raw after its label, so a
        // code such as "1" is displayed as-is.
        val certificateReplaceModelList: MutableList<CertificateReplaceListModel> = JSON.parseArray(JSON.toJSONString(baseModel!!.data), CertificateReplaceListModel::class.java)
        val refundItemList: MutableList<RefundItem> = ArrayList()
        for (certificateReplaceModel in certificateReplaceModelList) {
            val refundItem = RefundItem().apply {
                businessId = certificateReplaceModel.id
                businessType = "1007"
                reviewStateCode = certificateReplaceModel.reviewStateCode
                refundReason = certificateReplaceModel.businessRefundReason
                businessRefundState = certificateReplaceModel.businessRefundState
                value1 = "国外证书号：" + certificateReplaceModel.overseasPedigreeCertified
                value2 = "犬种：" + certificateReplaceModel.dogBreed
                value3 = "犬名：" + certificateReplaceModel.dogName
                value4 = "性别：" + certificateReplaceModel.dogGender
                value5 = "出生日期：" + certificateReplaceModel.dogBirthday
                value6 = "申请日期：" + certificateReplaceModel.createDate
            }
            // Six slots precede the status, so it is written into value7.
            if (certificateReplaceModel.businessRefundState != null) {
                when (certificateReplaceModel.businessRefundState) {
                    "1" -> {
                        refundItem.value7 = "退款审核状态：退款审核中"
                    }
                    "2" -> {
                        refundItem.value7 = "退款审核状态：退款失败"
                    }
                    "3" -> {
                        refundItem.value7 = "退款审核状态：已退款"
                    }
                    else -> {
                        refundItem.value7 = ""
                    }
                }
            } else {
                refundItem.value7 = ""
            }
            refundItemList.add(refundItem)
        }
        return refundItemList
    }

    /**
     * 出口血统证明
     */
    private fun buildExportPedigreeItems(baseModel: BaseModel<Any>?): MutableList<RefundItem> {
        // Shows the export country and destination address as received, with five slots before the
        // status line.
        val exportPedigreeCertificateRefundList: MutableList<ExportPedigreeCertificateRefund> = JSON.parseArray(JSON.toJSONString(baseModel!!.data), ExportPedigreeCertificateRefund::class.java)
        val refundItemList: MutableList<RefundItem> = ArrayList()
        for (exportPedigreeCertificateRefund in exportPedigreeCertificateRefundList) {
            val refundItem = RefundItem().apply {
                businessId = exportPedigreeCertificateRefund.id
                businessType = "1008"
                reviewStateCode = exportPedigreeCertificateRefund.reviewStateCode
                refundReason = exportPedigreeCertificateRefund.businessRefundReason
                businessRefundState = exportPedigreeCertificateRefund.businessRefundState
                value1 = "血统证书号：" + exportPedigreeCertificateRefund.pedigreeCertified
                value2 = "出口国家：" + exportPedigreeCertificateRefund.exportCountry
                value3 = "犬主人：" + exportPedigreeCertificateRefund.dogOwner
                value4 = "地址：" + exportPedigreeCertificateRefund.exportDestination
                value5 = "申请日期：" + exportPedigreeCertificateRefund.createDate
            }
            // Status goes in value6 under the same three-state mapping.
            if (exportPedigreeCertificateRefund.businessRefundState != null) {
                when (exportPedigreeCertificateRefund.businessRefundState) {
                    "1" -> {
                        refundItem.value6 = "退款审核状态：退款审核中"
                    }
                    "2" -> {
                        refundItem.value6 = "退款审核状态：退款失败"
                    }
                    "3" -> {
                        refundItem.value6 = "退款审核状态：已退款"
                    }
                    else -> {
                        refundItem.value6 = ""
                    }
                }
            } else {
                refundItem.value6 = ""
            }
            refundItemList.add(refundItem)
        }
        return refundItemList
    }

    /**
     * 犬只纯种鉴定
     */
    private fun buildPurebredAppraisalItems(baseModel: BaseModel<Any>?): MutableList<RefundItem> {
        // Builds its status line differently from the other builders: value8 shows reviewState
        // text after the status label, not the mapped businessRefundState, even though
        // businessRefundState is still copied onto the item.
        val purebredAppraisalBeanList: MutableList<PurebredAppraisalBean> = JSON.parseArray(JSON.toJSONString(baseModel!!.data), PurebredAppraisalBean::class.java)
        val refundItemList: MutableList<RefundItem> = ArrayList()
        for (purebredAppraisalBean in purebredAppraisalBeanList) {
            val refundItem = RefundItem().apply {
                businessId = purebredAppraisalBean.id
                businessType = "1010"
                reviewStateCode = purebredAppraisalBean.reviewStateCode
                refundReason = purebredAppraisalBean.businessRefundReason
                businessRefundState = purebredAppraisalBean.businessRefundState
                value1 = "申请时间：" + purebredAppraisalBean.createDate
                value2 = "犬只品种：" + purebredAppraisalBean.dogBreed
                value3 = "犬只名称：" + purebredAppraisalBean.dogName
            }
            // Only "1" gives the male label. Every other value, including null, shows the female
            // label.
            if (purebredAppraisalBean.dogGender == "1") {
                refundItem.value4 = "性别：公"
            } else {
                refundItem.value4 = "性别：母"
            }
            refundItem.value5 = "出生日期：" + purebredAppraisalBean.birthday
            refundItem.value6 = "鉴定地点：" + purebredAppraisalBean.identifySite
            refundItem.value7 = "鉴定时间：" + purebredAppraisalBean.identifyDate
            refundItem.value8 = "退款审核状态：" + purebredAppraisalBean.reviewState
            refundItemList.add(refundItem)
        }
        return refundItemList
    }

    /**
     * 美容师秀
     */
    private fun buildGroomerShowItems(baseModel: BaseModel<Any>?): MutableList<RefundItem> {
        // Produces no refund-status line. businessType is set to "1046" even when applyRefund
        // reached this builder through the "1210" code.
        val refundRestGroomerShowBeanList: MutableList<RefundRestGroomerShowBean> = JSON.parseArray(JSON.toJSONString(baseModel!!.data), RefundRestGroomerShowBean::class.java)
        val refundItemList: MutableList<RefundItem> = ArrayList()
        for (restGroomerShowBean in refundRestGroomerShowBeanList) {
            val refundItem = RefundItem().apply {
                businessId = restGroomerShowBean.id
                businessType = "1046"
                reviewStateCode = restGroomerShowBean.reviewStateCode
                refundReason = restGroomerShowBean.businessRefundReason
                businessRefundState = restGroomerShowBean.businessRefundState
                value1 = "活动类型：" + restGroomerShowBean.showType
                value2 = "活动名称：" + restGroomerShowBean.showName
                value3 = "活动地点：" + restGroomerShowBean.showAddress
                value4 = "活动时间：" + restGroomerShowBean.startTime
            }
            refundItemList.add(refundItem)
        }
        return refundItemList
    }

    /**
     * 金证书
     */
    private fun buildGoldCertificateItems(baseModel: BaseModel<Any>?): MutableList<RefundItem> {
        // Uses the most display slots of any builder, eight, so the refund status goes in value9.
        val goldCertificateBeanList: MutableList<GoldCertificateBean> = JSON.parseArray(JSON.toJSONString(baseModel!!.data), GoldCertificateBean::class.java)
        val refundItemList: MutableList<RefundItem> = ArrayList()
        for (goldCertificateBean in goldCertificateBeanList) {
            val refundItem = RefundItem().apply {
                businessType = "1204"
                businessId = goldCertificateBean.id
                refundReason = goldCertificateBean.businessRefundReason
                reviewStateCode = goldCertificateBean.reviewStateCode
                businessRefundState = goldCertificateBean.businessRefundState
                value1 = "血统证书号：" + goldCertificateBean.pedigreeCertified
                value2 = "新生犬登记卡编号：" + goldCertificateBean.birthCode
                value3 = "芯片号：" + goldCertificateBean.identificationFlag
                value4 = "犬主人：" + goldCertificateBean.memberName
                value5 = "繁育人：" + goldCertificateBean.breederMemberName
                value6 = "申请日期：" + goldCertificateBean.createDate
                value7 = "母犬证书号：" + goldCertificateBean.femalePedigreeCertified
                value8 = "父犬证书号：" + goldCertificateBean.malePedigreeCertified
            }
            // Same three-state mapping, written into value9.
            if (goldCertificateBean.businessRefundState != null) {
                when (goldCertificateBean.businessRefundState) {
                    "1" -> {
                        refundItem.value9 = "退款审核状态：退款审核中"
                    }
                    "2" -> {
                        refundItem.value9 = "退款审核状态：退款失败"
                    }
                    "3" -> {
                        refundItem.value9 = "退款审核状态：已退款"
                    }
                    else -> {
                        refundItem.value9 = ""
                    }
                }
            } else {
                refundItem.value9 = ""
            }
            refundItemList.add(refundItem)
        }
        return refundItemList
    }

    /**
     * 犬展报名
     */
    private fun buildCompetitionRefundItems(baseModel: BaseModel<Any>?): MutableList<RefundItem> {
        // Every item is tagged businessType "1099", whichever of the nine show-entry codes routed
        // here. No refund-status line is produced.
        val competitionRefundBeanList: MutableList<CompetitionRefundBean> = JSON.parseArray(JSON.toJSONString(baseModel!!.data), CompetitionRefundBean::class.java)
        val refundItemList: MutableList<RefundItem> = ArrayList()
        for (competitionRefundBean in competitionRefundBeanList) {
            val refundItem = RefundItem().apply {
                businessId = competitionRefundBean.id
                businessType = "1099"
                reviewStateCode = competitionRefundBean.reviewStateCode
                refundReason = competitionRefundBean.businessRefundReason
                businessRefundState = competitionRefundBean.businessRefundState
                value1 = "犬展名称：" + competitionRefundBean.mainShowName
                value2 = "血统证书号：" + competitionRefundBean.pedigreeCertified
                value3 = "犬主：" + competitionRefundBean.dogOwnerNameCn
                value4 = "报名场次：" + competitionRefundBean.showCode
            }
            refundItemList.add(refundItem)
        }
        return refundItemList
    }

    /**
     * 犬舍
     */
    private fun buildKennelRefundItems(baseModel: BaseModel<Any>?): MutableList<RefundItem> {
        // Reached by both "1022" and "1098", but items are always tagged "1098". Both the original
        // and the new kennel names are shown in Chinese and English.
        val kennelRefundBeanList: MutableList<KennelRefundBean> = JSON.parseArray(JSON.toJSONString(baseModel!!.data), KennelRefundBean::class.java)
        val refundItemList: MutableList<RefundItem> = ArrayList()
        for (kennelRefundBean in kennelRefundBeanList) {
            val refundItem = RefundItem().apply{
                businessId = kennelRefundBean.id
                businessType = "1098"
                reviewStateCode = kennelRefundBean.reviewStateCode
                refundReason = kennelRefundBean.businessRefundReason
                businessRefundState = kennelRefundBean.businessRefundState
                value1 = "原犬舍中文名：" + kennelRefundBean.originalNameCn
                value2 = "原犬舍英文名：" + kennelRefundBean.originalNameEn
                value3 = "新犬舍中文名：" + kennelRefundBean.newNameCn
                value4 = "新犬舍英文名：" + kennelRefundBean.newNameEn
                value5 = "申请日期：" + kennelRefundBean.createDate
            }
            // Same three-state mapping, written into value6 after the five name and date slots.
            if (kennelRefundBean.businessRefundState != null) {
                when (kennelRefundBean.businessRefundState) {
                    "1" -> {
                        refundItem.value6 = "退款审核状态：退款审核中"
                    }
                    "2" -> {
                        refundItem.value6 = "退款审核状态：退款失败"
                    }
                    "3" -> {
                        refundItem.value6 = "退款审核状态：已退款"
                    }
                    else -> {
                        refundItem.value6 = ""
                    }
                }
            } else {
                refundItem.value6 = ""
            }
            refundItemList.add(refundItem)
        }
        return refundItemList
    }
}
