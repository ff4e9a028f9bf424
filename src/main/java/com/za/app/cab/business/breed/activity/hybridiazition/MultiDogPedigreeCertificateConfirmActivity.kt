/*
 * Shows the confirmation screen for a whole-litter pedigree certificate order. It reads the shop
 * id, certificate code, dog count and DNA storage option from the launching Intent, requests a
 * price, and fills in the per-item quantities, the total and the amount to pay. In onCreate the
 * title bar is set up first. Then initData stores num and starts loadPrice, whose success callback
 * reads that stored num. After that the click handlers are bound and the cart badge is fetched.
 * Both network callbacks write straight into views looked up by id. The back key is swallowed, the
 * title bar's close dialog can lead back to MainActivity, and the cart and pay buttons open other
 * screens.
 */
package com.za.app.cab.business.breed.activity.hybridiazition

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.za.app.cab.R
import com.za.app.cab.activity.MainActivity
import com.za.app.cab.activity.personal.PersonalShopCartActivity
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.OrderInformationActivity
import com.za.app.cab.business.breed.bean.PriceBean
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.pojo.personal.PersonalShopCartModel
import com.za.app.cab.ui.dialog.TwoButtonDialog
import com.app.cab.utils.CommonUtils
import com.app.cab.utils.ToastUtils
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.TitleBar2ButtonsView

/**
 * 多犬血统证书确认
 */
class MultiDogPedigreeCertificateConfirmActivity : SwipeBackActivity(),
    View.OnClickListener {

    /**
     * Sent as the "type" extra when jumping to MainActivity and passed as the last argument of
     * OrderInformationActivity.start.
     */
    val tagName = "MultiDogPedigreeCertificateConfirmActivity"

    private var shopId: String? = null

    private var breedCertifiedCode: String? = null

    /**
     * Dog count from the "num" extra, or 0 when it is absent. It drives both the quantity labels
     * and the device-computed total, so it has to be assigned before the price callback runs.
     */
    var num: Int = 0
        private set

    /**
     * Built on the first close click and reused afterwards, so its confirm listener is only
     * created once.
     */
    private var dialog: TwoButtonDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multi_dog_presentation_pedigree_certificate_confirm)
        initView()
        initData()
        bindEvents()
        loadCartBadge()
    }

    fun initView() {
        findViewById<TitleBar2ButtonsView>(R.id.titleBar).run {
            showRightButton()
            setRightTextColor(this@MultiDogPedigreeCertificateConfirmActivity.resources.getColor(R.color.res_FF4800))
            setRightTextBackground(R.drawable.pinpai_chi)
            setRightText("关闭")
            setCenterText("血统证书(整窝办理)")
        }
    }

    /**
     * Fetches the cart list only to show its size as a badge. On failure nothing is changed. For
     * example, 2 entries shows "2", while a null or empty list sets INVISIBLE, which keeps the
     * badge's space in the layout.
     */
    fun loadCartBadge() {
        ApiWrapper.getShopCartList(this)
            .subscribe(
                object : BaseSubscriber<List<PersonalShopCartModel>>() {
                    override fun onFailure(
                        e: Throwable,
                        errCode: Int,
                        msg: String,
                        cache: BaseModel<List<PersonalShopCartModel>>?
                    ) {
                    }

                    override fun onSuccess(model: BaseModel<List<PersonalShopCartModel>>) {
                        if (model.data != null && model.data.size > 0) {
                            findViewById<TextView>(R.id.iv_payment_num).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.iv_payment_num).text =
                                "" + model.data.size.toString()
                        } else {
                            findViewById<TextView>(R.id.iv_payment_num).visibility =
                                View.INVISIBLE
                        }
                    }
                })
    }

    fun initData() {
        shopId = intent?.getStringExtra("shopId")
        breedCertifiedCode = intent?.getStringExtra("fmdogBreedCertifiedCode")
        // getIntExtra supplies 0 for a missing extra, and the elvis covers a null intent, so num
        // is never left unset.
        num = intent?.getIntExtra("num", 0) ?: 0
        // A missing DNA option becomes an empty string, so loadPrice always receives a non-null
        // value.
        val dnaSaveWay = intent?.getStringExtra("dnaSaveWay") ?: ""
        loadPrice(num.toString(), breedCertifiedCode, if (TextUtils.isEmpty(dnaSaveWay)) "" else dnaSaveWay)
    }

    private fun bindEvents() {
        findViewById<RelativeLayout>(R.id.rl_go_shop_car).setOnClickListener(this)
        findViewById<Button>(R.id.tv_go_pay).setOnClickListener(this)
        findViewById<TitleBar2ButtonsView>(R.id.titleBar).run {
            setAction(object : TitleBarActionListener {
                override fun onLeftButtonClick() {}
                // Close asks for confirmation. onConfirm only dismisses the dialog and stays on
                // this screen. onCancel opens MainActivity with this screen's tag and finishes
                // this activity.
                override fun onRightButtonClick() {
                    if (dialog == null) {
                        dialog = TwoButtonDialog(
                            this@MultiDogPedigreeCertificateConfirmActivity.mContext,
                            object : TwoButtonDialog.OnConfirmListener {
                                override fun onConfirm() {
                                    dialog!!.cancel()
                                }

                                override fun onCancel() {
                                    val intent = Intent(
                                        this@MultiDogPedigreeCertificateConfirmActivity,
                                        MainActivity::class.java
                                    )
                                    intent.putExtra("type", tagName)
                                    startActivity(intent)
                                    finish()
                                }
                            })
                    }
                    // Title, message and labels are applied again on every click, after the dialog
                    // is displayed.
                    dialog!!.displayDialog()
                    dialog!!.setTitleAndMessage(
                        "提示",
                        "当前业务已添加至购物车，请稍后办理！"
                    )
                    dialog!!.setLabelsSwapped(
                        "取消",
                        "确认"
                    )
                }
            })
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_go_shop_car -> {
                // The shop id is forwarded unchanged and may be null if the launching Intent
                // lacked it.
                val intent = Intent(mContext, PersonalShopCartActivity::class.java)
                intent.putExtra("shopId", shopId)
                startActivity(intent)
            }
            R.id.tv_go_pay -> {
                // Hands the shop id and this screen's tag to the order screen. This activity stays
                // in the back stack.
                OrderInformationActivity.start(mContext, true, shopId, tagName)
            }
        }
    }

    /**
     * Returning true consumes the back key, while every other key falls through to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 获取金额
     */
    private fun loadPrice(needNum: String, fmdogBreedCertifiedCode: String?, dnaSaveWay: String) {
        ApiWrapper.getPrice(mContext, needNum, fmdogBreedCertifiedCode, dnaSaveWay)
            .subscribe(object : BaseSubscriber<PriceBean>() {
                override fun onSuccess(model: BaseModel<PriceBean>?) {
                    _uiObject.dismissLoading()
                    // The total is computed on the device as num × 500 and does not use the server
                    // price. For example, num 3 shows "1500.00元".
                    val exclusiveTotalPrice = CommonUtils.formatToTwoDecimals((num * 500).toString()) + "元"
                    findViewById<TextView>(R.id.tv_total_price).text = "合计金额：$exclusiveTotalPrice"

                    // Every charge row and the discount row show the dog count. For example, num 3
                    // gives "x3" on each.
                    findViewById<TextView>(R.id.tvChargesItem1).text = "x" + num
                    findViewById<TextView>(R.id.tvChargesItem2).text = "x" + num
                    findViewById<TextView>(R.id.tvChargesItem3).text = "x" + num
                    findViewById<TextView>(R.id.tvChargesItem4).text = "x" + num
                    findViewById<TextView>(R.id.tvChargesItem5).text = "x" + num
                    findViewById<TextView>(R.id.tvChargesItem6).text = "x" + num
                    findViewById<TextView>(R.id.tvDiscounts).text = "x" + num

                    // The paid amount comes from the server's price field, formatted to two
                    // decimals, so it can differ from the device-computed total above.
                    findViewById<TextView>(R.id.tv_real_pay).text = "实付金额：" + CommonUtils.formatToTwoDecimals(model!!.data.price) + "元"
                }

                override fun onFailure(
                    e: Throwable?,
                    errCode: Int,
                    msg: String?,
                    cache: BaseModel<PriceBean>?
                ) {
                    // On failure the server message is toasted and the price labels keep their
                    // layout text.
                    _uiObject.dismissLoading()
                    ToastUtils.showCenter(msg)
                }
            })
    }
}
