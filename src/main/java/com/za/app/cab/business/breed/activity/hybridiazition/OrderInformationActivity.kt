/*
 * Shows a breeding order's confirmation details and lets the user either go on to payment or
 * delete the order. Owner, breed and certificate fields come straight from the launching intent.
 * onCreate then requests the order by orderId and fills in the code, the prices and the urgent row
 * from the reply. The fetched total is kept in price and, with orderId and type, is handed to the
 * payment screen when confirm is tapped. The back key and the title bar's left button open the
 * same delete dialog, and only a successful delete finishes the activity.
 */
package com.za.app.cab.business.breed.activity.hybridiazition

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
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
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.BaseActivity
import com.za.lib.ui.kit.TitleBar2ButtonsView

/// 配种订单确认详情
class OrderInformationActivity : BaseActivity() {


    /**
     * Read from the intent in onCreate and used for the order request, the payment extras and the
     * delete call; a missing extra stays null and is passed on as is.
     */
    private var orderId: String? = null

    /**
     * Passed through unchanged to the payment screen; nothing else in this class reads it.
     */
    private var type: String? = null

    /**
     * Null until the order request succeeds, so tapping confirm before that, or after a failed
     * request, sends a null price extra.
     */
    private var price: String? = null

    /**
     * Back never finishes the activity here, since super is not called. It only opens the dialog,
     * whose cancel callback deletes the order and whose confirm callback does nothing.
     */
    override fun onBackPressed() {
        val confirmDialog4 = ConfirmDialog4(mContext, R.style.MyDialogStyle1, object : ConfirmDialog4.ConfirmCallback {
            override fun onCancel() {
                deleteOrder(orderId)

            }

            override fun onConfirm() {

            }


        })
        confirmDialog4.show()
        confirmDialog4.setButtonTexts("继续支付", "删除订单")
        confirmDialog4.setTitleAndContent("撤销办理", "是否要取消并删除当前订单")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_information)

        type = intent.getStringExtra("type")
        orderId = intent.getStringExtra("orderId")
        val maleDogOwner = intent.getStringExtra("maleDogOwner")
        val femaleDogOwner = intent.getStringExtra("femaleDogOwner")
        val dogBreedName = intent.getStringExtra("dogBreedName")
        val malePedigreeCertified = intent.getStringExtra("malePedigreeCertified")
        val femalePedigreeCertified = intent.getStringExtra("femalePedigreeCertified")

        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setCenterText("订单详情")
        findViewById<TextView>(R.id.tv_dog_breed_male).text = dogBreedName
        findViewById<TextView>(R.id.tv_dog_certificate_number_male).text = malePedigreeCertified
        findViewById<TextView>(R.id.tv_dog_certificate_number_female).text = femalePedigreeCertified
        findViewById<TextView>(R.id.tv_dog_owner_male).text = maleDogOwner
        findViewById<TextView>(R.id.tv_dog_owner_female).text = femaleDogOwner

        _uiObject.showLoading()

        ApiWrapper.getOrderInformation(mContext, orderId).subscribe(object :
                BaseSubscriber<OrderInformationHybridizationBean>() {

            override fun onSuccess(model: BaseModel<OrderInformationHybridizationBean>?) {
                _uiObject.hideLoading()
                val bean = model?.data
                findViewById<TextView>(R.id.order_id).text = bean?.orderCode
                findViewById<TextView>(R.id.tv_price).text = bean?.productPrice.toString() + "元"
                // Shows the name, a space, x and the count, so name A with productNum 2 reads A
                // x2.
                findViewById<TextView>(R.id.tv_business_name).text = bean?.productName + " x" + bean?.productNum
                // The urgent row depends on how many "other" items there are. 0 hides it, 1 shows
                // the first item's price with two decimals, and 2 shows the second item's name.
                // Larger sizes leave the row as laid out. A null other list hides the row too; a
                // null bean hides it as well but still throws at totalPrice below.
                if ((bean?.other?.size ?: 0) == 0) {
                    findViewById<LinearLayout>(R.id.ll_urgent).visibility = View.GONE
                } else if (bean!!.other!!.size == 1) {
                    findViewById<TextView>(R.id.tb_urgent).text = CommonUtils.formatToTwoDecimals(bean.other?.get(0)?.price) + "元"
                } else if (bean.other!!.size == 2) {
                    findViewById<TextView>(R.id.tb_urgent).text = bean.other?.get(1)?.name
                }

                // The raw totalPrice string is stored for payment, while the line below shows it
                // passed through formatToTwoDecimals.
                price = bean?.totalPrice
                findViewById<TextView>(R.id.total_price).text = CommonUtils.formatToTwoDecimals(bean!!.totalPrice) + "元"

            }

            // On failure the intent fields stay shown, the order fields keep their layout values
            // and price stays null.
            override fun onFailure(error: Throwable?, code: Int, msg: String?, model: BaseModel<OrderInformationHybridizationBean>?) {
                _uiObject.hideLoading()
                ToastUtils.showCenter(msg)
            }

        })

        // showOrderId takes whatever the order_id view holds at tap time, which is the fetched
        // orderCode once loading has succeeded.
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val intent = Intent(mContext, NewPayInformationActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("price", price)
            intent.putExtra("showOrderId", findViewById<TextView>(R.id.order_id).text)
            intent.putExtra("type", type)

            startActivity(intent)
        }

        // The left button builds the same dialog as onBackPressed, with the same texts and the
        // same delete-on-cancel behaviour.
        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                val confirmDialog4 = ConfirmDialog4(mContext, R.style.MyDialogStyle1, object : ConfirmDialog4.ConfirmCallback {
                    override fun onCancel() {
                        deleteOrder(orderId)

                    }

                    override fun onConfirm() {

                    }


                })
                confirmDialog4.show()
                confirmDialog4.setButtonTexts("继续支付", "删除订单")
                confirmDialog4.setTitleAndContent("撤销办理", "是否要取消并删除当前订单")
            }

            override fun onRightButtonClick() {

            }
        })
    }

    /**
     * Deletes the given order on the server. On success it shows a toast, sets result code 20 for
     * the caller and finishes. On failure it shows the server message and leaves the screen open.
     */
    private fun deleteOrder(orderId: String?) {
        _uiObject.showLoading()

        ApiWrapper.deleteBusinessOrder(mContext, orderId)
                .subscribe(object : BaseSubscriber<String>() {
                    override fun onSuccess(baseModel: BaseModel<String>) {
                        _uiObject.hideLoading()
                        val toast = ImageToast.getInstance()
                        toast.setMessage("订单已取消")
                        toast.show()
                        setResult(20)
                        finish()
                    }

                    override fun onFailure(throwable: Throwable?, i: Int, s: String?, cache: BaseModel<String>?) {
                        _uiObject.hideLoading()
                        ToastUtils.showCenter(s)
                    }
                })
    }


}
