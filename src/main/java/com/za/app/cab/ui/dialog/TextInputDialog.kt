/*
 * Asks for free text in a dialog sized to 80% of the screen width and passes the text to an
 * InputDialogListener. initView inflates the layout, looks up the container and buttons, resizes
 * the container and registers the dialog itself as the click listener of both buttons. onViewClick
 * then hands the typed text or a cancel to the listener and closes.
 */
package com.za.app.cab.ui.dialog

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.za.app.cab.R
import com.za.app.cab.session.SessionInfo

class TextInputDialog : BaseDialog {
    private var container: LinearLayout? = null
    private var cancelButton: TextView? = null
    private var titleView: TextView? = null
    private var confirmButton: TextView? = null
    /**
     * Has no initializer, so each constructor assigns it; it may stay null.
     */
    private var listener: InputDialogListener?

    interface InputDialogListener {
        fun onInput(text: String)
        fun onCancel()
    }


    /**
     * JvmOverloads lets Java callers omit the theme and listener, which default to 0 and null.
     */
    @JvmOverloads
    constructor(context: Context,  theme: Int =0,listener: InputDialogListener? =null) : super( context, theme) {
        this.listener = listener
        this.window!!.setBackgroundDrawable(BitmapDrawable())
    }

    constructor(context: Context,listener: InputDialogListener ):this(context,0,listener)

    override fun initView() {

        setContentView(R.layout.layout_input_dialog)

        container = findViewById<View>(R.id.container) as LinearLayout
        titleView = findViewById<View>(R.id.tv_title) as TextView
        cancelButton = findViewById<View>(R.id.bottom_cancel_btn) as TextView
        confirmButton = findViewById<View>(R.id.bottom_confirm_btn) as TextView

        val lp = container!!.layoutParams as LinearLayout.LayoutParams
        // For example, a 1080 px screen gives a 864 px wide container.
        lp.width = (SessionInfo.global().screenWidth * 0.8f).toInt()
        container!!.layoutParams = lp
        container!!.requestLayout()

        confirmButton!!.setOnClickListener(this)
        cancelButton!!.setOnClickListener(this)
    }

    override fun onViewClick(view: View) {
        // Without a listener, either button only closes the dialog.
        if(listener == null){
            dismiss()
            return
        }
        when (view.id) {
            R.id.bottom_confirm_btn -> {
                // The text is passed on as typed; empty input is not checked here.
                listener!!.onInput(findViewById<EditText>(R.id.et_content).text.toString())
                dismiss()
            }
            R.id.bottom_cancel_btn -> {
                listener!!.onCancel()
                dismiss()
            }
        }
    }
    fun showDialog() {
        show()
        VdsAgent.showDialog(this)
    }


}
