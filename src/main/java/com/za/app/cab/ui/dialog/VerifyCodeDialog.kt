/*
 * Asks for an image captcha code. The captcha image comes from a URL built from AppConfig, the
 * current time and a device code, and tapping the image reloads it. initView inflates the layout,
 * sizes the container to 80% of the screen width, registers the dialog for both buttons and loads
 * the first image. On confirm, a non-empty code goes to the VerifyCodeListener and the dialog
 * closes, while an empty code shows a toast and leaves it open. Cancel calls onCancel, and with no
 * listener any button click only dismisses.
 */
package com.za.app.cab.ui.dialog

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.za.app.cab.R
import com.za.app.cab.session.AppConfig
import com.za.app.cab.session.SessionInfo
import com.app.cab.utils.FilePathUtils
import com.app.cab.utils.ImageLoader.ImageLoadUtils
import com.app.cab.utils.ToastUtils

class VerifyCodeDialog : BaseDialog {
    private var container: LinearLayout? = null
    private var cancelButton: TextView? = null
    private var titleView: TextView? = null
    private var codeInput: TextView? = null
    private var confirmButton: TextView? = null
    /**
     * Has no initializer, so each constructor assigns it; it may stay null.
     */
    private var listener: VerifyCodeListener?

    interface VerifyCodeListener {
        fun onInput(code: String)
        fun onCancel()
    }


    /**
     * JvmOverloads lets Java callers omit the theme and listener, which default to 0 and null.
     */
    @JvmOverloads
    constructor(context: Context,  theme: Int =0,listener: VerifyCodeListener? =null) : super( context, theme) {
        this.listener = listener
        this.window!!.setBackgroundDrawable(BitmapDrawable())
    }

    constructor(context: Context,listener: VerifyCodeListener ):this(context,0,listener)

    override fun initView() {

        setContentView(R.layout.layout_verify_code_dialog)

        container = findViewById<View>(R.id.container) as LinearLayout
        // These generic lookups take their view type from the field each result is assigned to.
        titleView = findViewById(R.id.tv_title)
        codeInput = findViewById(R.id.tv_dialog_bottom_hint)
        cancelButton = findViewById(R.id.bottom_cancel_btn)
        confirmButton = findViewById(R.id.bottom_confirm_btn)

        val lp = container!!.layoutParams as LinearLayout.LayoutParams
        lp.width = (SessionInfo.global().screenWidth * 0.8f).toInt()
        container!!.layoutParams = lp
        container!!.requestLayout()

        confirmButton!!.setOnClickListener(this)
        cancelButton!!.setOnClickListener(this)
        // The first image loads during initView, after the buttons are wired.
        loadVerifyImage()
        // Tapping the captcha image loads a new one
        findViewById<ImageView>(R.id.verify_img).setOnClickListener(object : View.OnClickListener {
            @Instrumented
            override fun onClick(view: View?) {
                VdsAgent.onClick(this, view)
                loadVerifyImage()
            }
        })
    }

    override fun onViewClick(view: View) {
        // Without a listener, either button only closes the dialog.
        if(listener == null){
            dismiss()
            return
        }
        when (view.id) {
            R.id.bottom_confirm_btn -> {

                // The code is read from the tv_dialog_bottom_hint view, the one also held as
                // codeInput, so that view must be an EditText or the cast fails.
                val code = findViewById<EditText>(R.id.tv_dialog_bottom_hint).text.toString()
                // TextUtils.isEmpty rejects only null or zero-length text, so a code made only of
                // spaces is passed on.
                if(!TextUtils.isEmpty(code)){
                    listener!!.onInput(code)
                    dismiss()
                }else{
                    // The dialog stays open, so the user can type a code and confirm again.
                    ToastUtils.showCenter("验证码不能为空")
                }

            }
            R.id.bottom_cancel_btn -> {
                listener!!.onCancel()
                dismiss()
            }
        }
    }

    // Captcha image URL with the current time and this device's code
    private fun loadVerifyImage(){
        // When isNewPath is set, the path starts with caibmobile/ for either value of isCaibPath;
        // otherwise utils/ sits directly under baseUrl. The millisecond timestamp makes each
        // request URL different from the previous one.
        val url =  if(AppConfig.isNewPath) if(AppConfig.isCaibPath) AppConfig.baseUrl+"caibmobile/utils/validateCodeGif.do?"+System.currentTimeMillis()+"&deviceCode="+FilePathUtils.getSerialNumber() else AppConfig.baseUrl+"caibmobile/utils/validateCodeGif.do?"+System.currentTimeMillis()+"&deviceCode="+FilePathUtils.getSerialNumber() else AppConfig.baseUrl+"utils/validateCodeGif.do?"+System.currentTimeMillis()+"&deviceCode="+FilePathUtils.getSerialNumber()
        // Loads the image into verify_img through the loadCircle helper.
        ImageLoadUtils.loadCircle(findViewById(R.id.verify_img),url)
    }

    /**
     * Shows the dialog, then reports the show to the GrowingIO SDK.
     */
    fun showDialog() {
        show()
        VdsAgent.showDialog(this)
    }
}
