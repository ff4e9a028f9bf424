/*
 * Shows a confirmation screen for paying for a set of cart items, then creates an order and pays
 * it by balance, Alipay or WeChat Pay. onCreate reads a JSON "params" extra and starts two
 * independent requests. The item list, when it arrives, fills the price and item views through
 * initData. The member profile builds orderRequest with the receiver's address. The confirm button
 * submits orderRequest to obtain orderId, then pay builds a handler for the selected payType; once
 * orderId is stored, later taps pay that order again. Choosing a coupon updates orderRequest and
 * replaces totalMoney with a total computed by the server.
 */
package com.za.app.cab.business.export.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.SelectCouponActivity
import com.za.app.cab.business.export.adapter.PayItemsAdapter
import com.za.app.cab.business.member.activity.MemberRegisterPaySuccessActivity
import com.za.app.cab.listener.ItemClickListener
import com.za.app.cab.callback.ShareCallback
import com.za.app.cab.payment.handler.AliPayTask
import com.za.app.cab.payment.handler.BalancePayHandler
import com.za.app.cab.payment.handler.PayHandler
import com.za.app.cab.payment.handler.WechatPayHandler
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.pojo.SelectCouponBean
import com.za.app.cab.pojo.SingleStringModel
import com.za.app.cab.pojo.personal.OrderInformationBean
import com.za.app.cab.pojo.personal.ShopCartToOrderRequestModel
import com.za.app.cab.pojo.sys.MemberAndKennelInformation
import com.za.app.cab.session.SessionInfo
import com.za.app.cab.ui.dialog.PayMethodDialog
import com.app.cab.utils.ToastUtils
import com.za.lib.ui.kit.BaseActivity
import com.za.lib.ui.kit.TitleBar2ButtonsView
import com.za.lib.widget.listener.TitleBarActionListener
import kotlinx.android.synthetic.main.activity_export_certification.*
import java.math.BigDecimal
import java.util.Arrays

/**
 * 认证 支付
 * */
class ExportCertificationPayActivity : BaseActivity(),View.OnClickListener{
    /**
     * Rebuilt by pay on every attempt; it holds the last handler created.
     */
    private var payHandler: PayHandler? = null
    private var couponId: String? = null
    /**
     * Stays null until the member request returns a non-null member; submitOrder sends it, and a
     * coupon result is dropped while it is null.
     */
    var orderRequest: ShopCartToOrderRequestModel? = null
    var cartIds: String? = null
    /**
     * Starts at zero and grows by each item's total in initData; a coupon result replaces it with
     * the server's figure.
     */
    var totalMoney:BigDecimal = BigDecimal("0")
    /**
     * Value of isNeedAddress from the launch params; only 1 shows the address row.
     */
    private var needAddress:Int? = null
    private var subject:String? = null
    /**
     * Null until submitOrder stores the created order's string; from then on the confirm button
     * pays instead of submitting.
     */
    var orderId:String? = null
    /**
     * Set once the member request succeeds, whether or not a member came back; only a failed
     * request leaves it false.
     */
    var isMemberLoaded:Boolean = false
    private var orderList : MutableList<OrderInformationBean> = mutableListOf()

    /**
     * Holds the view id of the chosen payment row. It starts on the balance row, matching the
     * label initData sets, and is handed to the dialog as the current choice.
     */
    private var payType:Int = R.id.rl_yue

    /**
     * The coupon screen must answer with 103 for its result to be used; any other result code is
     * ignored.
     */
    private val couponRequestCode = 102
    private val couponResultCode = 103

    private fun initData(){
        titleBar.setCenterText("确认信息")
        tv_subject.text = subject
        tv_freight_charge.text = "¥ 0.00"
        tv_coupon.text = "请选择"
        tv_pay_type.text = "余额支付"

        // Adds onto the field's current value, zero on the first run: item totals "12.50" and "30"
        // give 42.50, shown as "¥ 42.50".
        for (item in orderList){
            totalMoney = totalMoney.add(BigDecimal(item.getTotalPrice()))
        }

        tv_money.text = "¥ $totalMoney"
        tv_pay_total.text = "$totalMoney"

        val adapter = PayItemsAdapter(R.layout.item_pay_items,orderList)

        recycler_pay_items.layoutManager = LinearLayoutManager(this)
        recycler_pay_items.adapter = adapter

        // Any other value, including a missing key that getIntValue reads as 0, hides the address
        // row.
        if (needAddress == 1){
            rl_address_info.visibility = View.VISIBLE
        }else{
            rl_address_info.visibility = View.GONE
        }

    }

    private fun initListener(){
        tv_confirm.setOnClickListener(this)
        rl_pay_type.setOnClickListener(this)
        rl_coupon.setOnClickListener(this)
        rl_address_info.setOnClickListener(this)
        // Only the left button acts; it closes the screen without creating or paying anything.
        titleBar.setAction(object :TitleBarActionListener{
            override fun onRightButtonClick() {}
            override fun onLeftButtonClick() {
                finish()
            }
        })
    }

    private fun createAlipayHandler(){

        // Each handler factory dismisses the loading that submitOrder shows, because pay can be
        // reached straight from submitOrder's success callback.
        _uiObject.dismissLoading()
        // On success the payment-success screen is started before this one finishes, so the user
        // lands there.
        payHandler = AliPayTask(mContext, orderId,_uiObject,object :AliPayTask.AliPayCallback{
            override fun onSuccess() {
                toPaySuccess()
                finish()
            }

            override fun onFailure() {

            }

        })
    }

    private fun createWechatPayHandler(){

        _uiObject.dismissLoading()
        payHandler = WechatPayHandler(mContext, orderId,object :ShareCallback{
            override fun onSuccess(resp: BaseResp) {
                toPaySuccess()
                finish()
            }

            override fun onError(errorCode: Int) {

            }

        })
    }

    private fun createBalancePayHandler(){
        _uiObject.dismissLoading()
        payHandler = BalancePayHandler(this ,orderId, object :BalancePayHandler.BalancePaymentCallback{
            override fun onSuccess() {
                toPaySuccess()
                finish()
            }
        })
    }

    private fun showPayTypeDialog() {
        // The dialog receives the current payType so it can mark the row already chosen.
        val dialog =PayMethodDialog(this, R.style.DialogStyle, payType)
        dialog.setSelectionListener(object : ItemClickListener<Int> {
            override fun onItemClick(data: Int?) {
                when(data){
                    R.id.rl_yue -> {
                        tv_pay_type.text = "余额支付"
                        // The same image view shows the icon for whichever method is chosen.
                        iv_yue.setImageResource(R.mipmap.icon_ye)
                    }
                    R.id.rl_zfb -> {
                        tv_pay_type.text = "支付宝支付"
                        iv_yue.setImageResource(R.mipmap.icon_zhifubao)
                    }
                    R.id.rl_wx -> {
                        tv_pay_type.text = "微信支付"
                        iv_yue.setImageResource(R.mipmap.icon_weixinpay)
                    }
                }
                // pay later switches on this stored row id.
                payType = data!!
            }
        })
        dialog.show()
    }

    private fun refreshPayTotal(){
        _uiObject.showLoading()
        // The server recomputes the total for orderRequest with its coupon applied. The reply
        // string is shown as it is and parsed into totalMoney. BigDecimal throws
        // NumberFormatException on a non-numeric string.
        ApiWrapper.getPayTotal(this,orderRequest)
            .subscribe(object :BaseSubscriber<String>(){
                override fun onFailure(e: Throwable, errorCode: Int, displayMessage: String, data: BaseModel<String>?) {
                    _uiObject.dismissLoading()
                    ToastUtils.showCenter(displayMessage)
                }

                override fun onSuccess(data: BaseModel<String>) {
                    _uiObject.dismissLoading()
                    tv_pay_total.text = data.getData()
                    tv_money.text = data.getData()
                    totalMoney = BigDecimal(data.getData())
                }
            })
    }

    private fun pay(){
        // Builds a fresh handler for the chosen type on every attempt, passing the current
        // orderId.
        when(payType){
            R.id.rl_zfb -> {
                createAlipayHandler()
            }
            R.id.rl_wx -> {
                createWechatPayHandler()
            }
            R.id.rl_yue -> {
                createBalancePayHandler()
            }
        }

        // payHandler is non-null here only when a branch above matched; the starting value rl_yue
        // matches the balance branch.
        payHandler!!.pay()
    }

    private fun loadMemberInfo(){

        ApiWrapper.getMemberKennelInformation(this).subscribe(object :BaseSubscriber<MemberAndKennelInformation>(){
            override fun onFailure(e: Throwable, errorCode: Int, displayMessage: String, data: BaseModel<MemberAndKennelInformation>?) {
                ToastUtils.showCenter(displayMessage)
            }

            override fun onSuccess(data: BaseModel<MemberAndKennelInformation>) {
                val memberInfo = data.getData().getMember()
                // A null member leaves orderRequest null and the address views empty.
                if (memberInfo == null){

                }else{
                    orderRequest = ShopCartToOrderRequestModel()
                    // Splits the comma-separated cart ids and drops trailing empty pieces: "a,b,"
                    // gives [a, b]. An empty piece in the middle, as in "a,,b", is kept.
                    val cartList = Arrays.asList(*cartIds!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
                    orderRequest!!.carts = cartList
                    orderRequest!!.del = memberInfo.getMobile()
                    orderRequest!!.postcode = memberInfo.getPostcode()
                    orderRequest!!.receiver = memberInfo.getName()
                    orderRequest!!.receiverAddress = memberInfo.getStreet()
                    orderRequest!!.receiverArea = memberInfo.getArea()
                    orderRequest!!.receiverCity = memberInfo.getCity()
                    orderRequest!!.receiverProvince = memberInfo.getProvince()
                    // The session token travels in the request body along with the receiver
                    // fields.
                    orderRequest!!.token = SessionInfo.global().userModel.token
                    tv_owner_name.text = memberInfo.getName()
                    tv_owner_mobile.text = memberInfo.getMobile()
                    tv_address.text = memberInfo.getProvince() + memberInfo.getCity() + memberInfo.getStreet()
                }
                isMemberLoaded = true
            }
        })
    }

    private fun submitOrder(){

        _uiObject.showLoading()

        // On the paying path, loading stays visible until a handler factory in pay dismisses it.
        ApiWrapper.shopCartToOrder(mContext,orderRequest)
            .subscribe(object :BaseSubscriber<SingleStringModel>(){
                override fun onFailure(e: Throwable, errorCode: Int, displayMessage: String, data: BaseModel<SingleStringModel>?) {
                    _uiObject.dismissLoading()
                    ToastUtils.showCenter(displayMessage)
                }

                override fun onSuccess(data: BaseModel<SingleStringModel>) {

                    // The order already exists when this runs; a negative total stops here without
                    // storing the returned string, so the next confirm tap submits again.
                    if (totalMoney.toDouble() < 0){
                        _uiObject.dismissLoading()
                        return
                    }

                    // This string is the order id that every payment handler receives.
                    orderId = data.getData().string

                    // Unloaded member info stops here after storing the returned string, so the
                    // next confirm tap pays the existing order.
                    if (!isMemberLoaded){
                        _uiObject.dismissLoading()
                        return
                    }

                    pay()
                }

            })

    }

    private fun toPaySuccess() {
        val intent = Intent(this, MemberRegisterPaySuccessActivity::class.java)
        // The success screen receives the business title and a marker naming this screen as the
        // caller.
        intent.putExtra("payInfo", subject)
        intent.putExtra("from", "ExportCertificationPayActivity")
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == couponRequestCode && resultCode == couponResultCode && data != null)
        {
            // Without a built request the coupon is discarded, and couponId keeps its previous
            // value.
            if (orderRequest == null) return
            // The cast expects the coupon screen to put a SelectCouponBean.AvailableListBean under
            // "Coupon"; any other type throws ClassCastException.
            val couponBean = data.getSerializableExtra("Coupon") as SelectCouponBean.AvailableListBean
            couponId = couponBean.getId()

            orderRequest!!.setCouponId(couponId)

            // Shows the coupon's face value. The payable total comes from refreshPayTotal, not
            // from subtracting here.
            tv_coupon.text = "¥" + couponBean.getFacePrice()

            refreshPayTotal()
        }

    }

    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.rl_pay_type -> {
                showPayTypeDialog()
            }
            R.id.rl_coupon -> {
                val intent = Intent(this, SelectCouponActivity::class.java)
                // The current coupon id and cart ids go to the coupon screen; its answer comes
                // back in onActivityResult under couponRequestCode.
                intent.putExtra("couponId",couponId)
                intent.putExtra("shopCarId",cartIds)
                startActivityForResult(intent,couponRequestCode)
            }
            R.id.tv_confirm -> {
                // An empty orderId means no order has been created yet, so the order is submitted
                // first; otherwise the existing one is paid again.
                if (orderId.isNullOrEmpty()){
                    submitOrder()
                }else{
                    pay()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_export_certification)
        initListener()

        // Params arrive as a JSON string. cartIds must be present, because loadOrderList is called
        // with cartIds!!.
        val params  = JSONObject.parseObject(intent.getStringExtra("params"))

        needAddress = params.getIntValue("isNeedAddress")
        subject = params.getString("businessTitle")
        cartIds = params.getString("cartIds")

        // The two requests run independently, so the item list and the member profile can arrive
        // in either order. A confirm tap before the profile loads passes a null orderRequest to
        // shopCartToOrder.
        loadOrderList(cartIds!!)

        loadMemberInfo()
    }

    private fun loadOrderList(cartIds:String){
        _uiObject.showLoading()
        ApiWrapper.getOrderInformationList(mContext,cartIds)
            .subscribe(object :BaseSubscriber<MutableList<OrderInformationBean>>(){
                override fun onSuccess(data: BaseModel<MutableList<OrderInformationBean>>) {
                    _uiObject.dismissLoading()
                    // Items are appended, and initData then totals them and fills the views.
                    orderList.addAll(data.getData())
                    initData()
                }
                override fun onFailure(e: Throwable, errorCode: Int, displayMessage: String, data: BaseModel<MutableList<OrderInformationBean>>?) {
                    _uiObject.dismissLoading()
                    ToastUtils.showCenter(displayMessage)
                }
            })
    }
}
