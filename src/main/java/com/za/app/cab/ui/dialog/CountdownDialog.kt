/*
 * Shows a notice with a title and hint, and keeps its agree button disabled and gray while a
 * ten-second CountDownTimer writes the seconds left into the button text. initView inflates the
 * layout, wires the close and agree buttons, then sizes the window and starts the timer. Both
 * button handlers cancel the timer before calling the optional listener and dismissing, so no tick
 * or finish runs after a manual close.
 */
package com.za.app.cab.ui.dialog

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.za.app.cab.R
import com.za.app.cab.listener.DialogActionListener
import com.za.app.cab.session.SessionInfo

class CountdownDialog @JvmOverloads constructor(context: Context,private val title:String,private val hint:String,theme: Int =0): BaseDialog(context, theme) {

    /**
     * Set through setButtonListener; while null, the button clicks and the timer's finish only
     * dismiss.
     */
    private var listener:DialogActionListener? = null
    /**
     * Created at most once by startCountdown and kept here so both button handlers can cancel it.
     */
    private var timer:CountDownTimer? = null

    init {
        // Replaces the window's default background with a bitmap-less drawable, which draws
        // nothing, so only the layout's own background shows.
        this.window!!.setBackgroundDrawable(BitmapDrawable())
    }
    private fun bindButtons(){
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : View.OnClickListener {
            @Instrumented
            override fun onClick(view: View?) {
                VdsAgent.onClick(this, view)
                timer?.cancel()
                listener?.onCancel()
                dismiss()
            }
        })
        findViewById<TextView>(R.id.tv_agree).setOnClickListener(object : View.OnClickListener {
            @Instrumented
            override fun onClick(view: View?) {
                VdsAgent.onClick(this, view)
                timer?.cancel()
                listener?.onConfirm()
                dismiss()
            }
        })
    }
    private fun bindContent(){
        val width = SessionInfo.global().screenWidth
        val params = window!!.attributes
        // The dialog takes 80% of the screen width, e.g. 1080 px gives 864.
        params.width = (width * 0.8f).toInt()
        window!!.attributes = params
        findViewById<TextView>(R.id.tv_dialog_title).text = title
        findViewById<TextView>(R.id.tv_dialog_content).text = hint
        // The button starts disabled and gray; onFinish enables it and swaps in the normal
        // background.
        findViewById<TextView>(R.id.tv_agree).isEnabled = false
        findViewById<TextView>(R.id.tv_agree).background = ContextCompat.getDrawable(mContext, R.drawable.btn_bg_gray)
        setCanceledOnTouchOutside(false)
        startCountdown()
    }

    // Ten-second countdown on the agree button; when it ends the dialog confirms and closes
    private fun startCountdown()
    {
        // The guard makes a second call restart the existing timer instead of creating another
        // one.
        if(timer == null){
            timer = object : CountDownTimer(1000 * 10, 1000) {
                override fun onTick(l: Long) {
                    // Integer division plus one rounds the remaining time up, e.g. l = 9500 shows
                    // "10s" and l = 400 shows "1s".
                    findViewById<TextView>(R.id.tv_agree).text = "我已知悉  (" + (l / 1000 + 1).toString() + "s)"
                }
                override fun onFinish() {
                    findViewById<TextView>(R.id.tv_agree).isEnabled = true
                    findViewById<TextView>(R.id.tv_agree).text = "我已知悉"
                    findViewById<TextView>(R.id.tv_agree).background = ContextCompat.getDrawable( mContext, R.drawable.btn_bg )
                    listener?.onConfirm()
                    dismiss()
                }
            }
        }

        timer?.start()
    }

    /**
     * The layout must be set first because both bind steps look up views inside it.
     */
    override fun initView() {
        setContentView(R.layout.dialog_car_insurance)
        bindButtons()
        bindContent()
    }

    override fun onViewClick(view: View?) {

    }
    /**
     * Shows the dialog, then reports the show to the GrowingIO SDK.
     */
    fun showDialog() {
        show()
        VdsAgent.showDialog(this)
    }

    fun setButtonListener(dialogButtonListener: DialogActionListener){
        listener = dialogButtonListener
    }
}
