/*
 * Bottom sheet for picking one of three payment rows, each paired with a check icon. The
 * constructor's defaultId replaces the initial selection. onCreate pins the window full width to
 * the bottom, applies that selection through selectMethod and routes the cancel icon and the three
 * rows to onClick. A row click passes its view id to the listener and closes the dialog, while the
 * cancel icon only closes it. selectMethod acts only when a listener is present, so
 * setSelectionListener has to be called before the dialog is created for the default to be marked
 * and reported.
 */
package com.za.app.cab.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.za.app.cab.R
import com.za.app.cab.listener.ItemClickListener

class PayMethodDialog(context: Context,themeResId:Int, defaultId:Int):Dialog(context,themeResId), View.OnClickListener{
    /**
     * Holds a view id, not an index; init overwrites this starting value with defaultId.
     */
    private var selectedId = R.id.rl_yue
    private var selectionListener:ItemClickListener<Int>? = null

    init {
        selectedId = defaultId
    }

    @Instrumented
    override fun onClick(view:View) {
        VdsAgent.onClick(this, view)
        // Every id except the cancel icon goes to selectMethod, and the dialog closes afterwards
        // in both branches.
        when (view.id) {
            R.id.iv_cancel_pay -> {
                dismiss()
            }
            else -> {
                selectMethod(view.id)
                this.dismiss()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_pay_choose)
        val window = this.window
        val params = window!!.attributes
        // Full width, bottom gravity and a zero y offset place the sheet flush against the bottom
        // edge.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.y = 0
        params.gravity = Gravity.BOTTOM
        this.window!!.attributes = params
        this.onWindowAttributesChanged(params)
        this.setCanceledOnTouchOutside(true)
        // The default is marked before the click handlers are attached, so setting it reports the
        // default to the listener without a user tap.
        selectDefault()
        bindClicks()
    }

    private fun bindClicks(){
        findViewById<ImageView>(R.id.iv_cancel_pay).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_yue).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_wx).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_zfb).setOnClickListener(this)

    }
    private fun selectDefault(){
        selectMethod(selectedId)
    }

    // Reports the chosen method and marks only its check icon; nothing happens without a listener
    private fun selectMethod(id:Int){
        // Each branch selects only its own row's check icon and clears the other two; an id that
        // matches no row changes nothing.
        if (id == R.id.rl_yue){
            if(selectionListener != null){
                selectionListener!!.onItemClick(id)
                findViewById<ImageView>(R.id.iv_yue_checked).isSelected = true
                findViewById<ImageView>(R.id.iv_wx_checked).isSelected = false
                findViewById<ImageView>(R.id.iv_zfb_checked).isSelected = false
            }
        }else if (id == R.id.rl_wx){
            if(selectionListener != null){
                selectionListener!!.onItemClick(id)
                findViewById<ImageView>(R.id.iv_yue_checked).isSelected = false
                findViewById<ImageView>(R.id.iv_wx_checked).isSelected = true
                findViewById<ImageView>(R.id.iv_zfb_checked).isSelected = false
            }
        }
        else if (id == R.id.rl_zfb){
            if(selectionListener != null){
                selectionListener!!.onItemClick(id)
                findViewById<ImageView>(R.id.iv_yue_checked).isSelected = false
                findViewById<ImageView>(R.id.iv_wx_checked).isSelected = false
                findViewById<ImageView>(R.id.iv_zfb_checked).isSelected = true
            }
        }
    }

    /**
     * Replaces any earlier listener; selectMethod reads it each time it runs.
     */
    fun setSelectionListener(listener: ItemClickListener<Int>) {
        this.selectionListener = listener
    }
}
