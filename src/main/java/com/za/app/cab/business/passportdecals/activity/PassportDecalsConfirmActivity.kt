/*
 * Shows the details of one order and lets the user pay for it or delete it. onCreate fills the dog
 * fields from intent extras, then asks the server for the order to fill in the order code and the
 * total price. The confirm button opens NewPayInformationActivity. The back key and the title
 * bar's left button open the same dialog, whose "delete" side calls deleteOrder; a successful
 * delete sets result 20 and closes the screen.
 */
package com.za.app.cab.business.passportdecals.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.NewPayInformationActivity
import com.za.app.cab.business.breed.bean.OrderInformationHybridizationBean
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.ui.dialog.ConfirmDialog4
import com.za.app.cab.ui.dialog.ImageToast
import com.app.cab.utils.CommonUtils
import com.app.cab.utils.ToastUtils
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.TitleBar2ButtonsView

/**
 * 预填单详情
 */
class PassportDecalsConfirmActivity : SwipeBackActivity() {
    /**
     * Read once in onCreate and only passed on to the payment screen.
     */
    private var type: String? = null
    /**
     * Kept as a field so the click and dialog callbacks can read it later. It stays null if the
     * extra is missing, and is then sent as null to the fetch, payment and delete calls.
     */
    private var orderId: String? = null

    /**
     * Back does not close the screen directly. Only the dialog's cancel callback, labelled "delete
     * order", acts, by deleting the order. Confirm, labelled "continue payment", does nothing and
     * leaves the user here.
     */
    override fun onBackPressed() {
        ConfirmDialog4(mContext, R.style.customDialog, object : ConfirmDialog4.ConfirmCallback {
            override fun onCancel() {
                deleteOrder(orderId)
            }

            override fun onConfirm() {}
        }).apply {
            show()
            setButtonTexts("继续支付", "删除订单")
            setTitleAndContent("撤销办理", "是否要取消并删除当前订单")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_passport_decals_confirm)
        type = intent.getStringExtra("type")
        orderId = intent.getStringExtra("orderId")
        val dogGender = intent.getStringExtra("dogGender")
        val identifyFlagNumber = intent.getStringExtra("identifyFlagNumber")
        val dogBreedName = intent.getStringExtra("dogBreedName")
        val breedCnName = intent.getStringExtra("breedCnName")
        val colorFlag = intent.getStringExtra("colorFlag")
        // This price from the intent is what gets forwarded to payment, not the totalPrice fetched
        // from the server below.
        val price = intent.getStringExtra("price")
        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setCenterText("订单详情");
        val tv_dog_breed_name = findViewById<TextView>(R.id.tv_dog_breed_name)
        tv_dog_breed_name.text=dogBreedName
        val tv_dog_breed_kind = findViewById<TextView>(R.id.tv_dog_breed_kind)
        tv_dog_breed_kind.text=breedCnName
        val tv_dog_breed_col = findViewById<TextView>(R.id.tv_dog_breed_color)
        tv_dog_breed_col.text=colorFlag
        val tv_dog_identityflag = findViewById<TextView>(R.id.tv_dog_identityflag)
        tv_dog_identityflag.text=identifyFlagNumber
        val tv_dog_gender = findViewById<TextView>(R.id.tv_dog_gender)
        tv_dog_gender.text=dogGender

        // Only the exact string "公" gets male_icon. Any other value, including null, gets
        // woman_icon drawn at the right of the gender text.
        if ("公"==dogGender) {
            val drawable: Drawable = resources.getDrawable(R.drawable.male_icon);
            findViewById<TextView>(R.id.tv_dog_gender).setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null)
        } else {
            val drawable: Drawable = resources.getDrawable(R.drawable.woman_icon);
            findViewById<TextView>(R.id.tv_dog_gender).setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null)

        }

        // The loading indicator is shown before the request, and both callbacks hide it.
        _uiObject!!.showLoading()
        ApiWrapper.getPassportOrderInformation(mContext, orderId)
                .subscribe(object : BaseSubscriber<OrderInformationHybridizationBean?>() {
                    override fun onFailure(error: Throwable?, code: Int, message: String?, model: BaseModel<OrderInformationHybridizationBean?>?) {
                        _uiObject!!.hideLoading()
                        ToastUtils.showCenter(message)
                    }

                    override fun onSuccess(model: BaseModel<OrderInformationHybridizationBean?>?) {
                        _uiObject!!.hideLoading()
                        val order_id = findViewById<TextView>(R.id.order_id)
                        // If model or data is null, the safe calls set null text, which leaves the
                        // view empty.
                        order_id.text = model?.data?.orderCode
                        val total_price = findViewById<TextView>(R.id.total_price)
                        // The same server totalPrice fills both price views, formatted to two
                        // decimals with the suffix "元".
                        total_price.text = CommonUtils.formatToTwoDecimals(model?.data?.totalPrice) + "元"
                        val tv_price = findViewById<TextView>(R.id.tv_price)
                        tv_price.text = CommonUtils.formatToTwoDecimals(model?.data?.totalPrice) + "元"

                    }
                })
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(mContext, NewPayInformationActivity::class.java)
                intent.putExtra("orderId", orderId)
                intent.putExtra("price", price)
                // The order code is read from the view when the button is clicked. If the fetch
                // has not succeeded yet, whatever text the view currently holds is forwarded
                // instead.
                val order_id = findViewById<TextView>(R.id.order_id)
                intent.putExtra("showOrderId", order_id.getText())
                intent.putExtra("type", type)
                startActivity(intent)
            }

        })
        // The left button repeats the onBackPressed dialog. The right button has no action.
        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setAction(object : TitleBarActionListener{
            override fun onLeftButtonClick() {
                ConfirmDialog4(mContext, R.style.customDialog, object : ConfirmDialog4.ConfirmCallback {
                    override fun onCancel() {
                        deleteOrder(orderId)
                    }

                    override fun onConfirm() {}
                }).apply {
                    show()
                    setButtonTexts("继续支付", "删除订单")
                    setTitleAndContent("撤销办理", "是否要取消并删除当前订单")
                }
            }

            override fun onRightButtonClick() {
            }

        })
    }

    /**
     * Shows loading and asks the server to delete the order. On failure it hides loading, shows
     * the server message and keeps the screen open.
     */
    private fun deleteOrder(orderId: String?) {
        _uiObject!!.showLoading()
        ApiWrapper.deleteBusinessOrder(mContext, orderId)
                .subscribe(object : BaseSubscriber<String?>() {
                    override fun onFailure(error: Throwable?, code: Int, message: String?, model: BaseModel<String?>?) {
                        _uiObject!!.hideLoading()
                        ToastUtils.showCenter(message)
                    }

                    override fun onSuccess(baseModel: BaseModel<String?>) {
                        _uiObject!!.hideLoading()
                        ImageToast.getInstance().apply {
                            setMessage("订单已取消")
                            show()
                        }
                        // Result code 20 lets the calling screen tell that the order was deleted.
                        // It is set before finish so the caller receives it.
                        setResult(20)
                        finish()
                    }
                })
    }


}
