/*
 * Shows the refund success screen and closes it with result code 200 from each of its three exits:
 * the title bar's left button, btnClose and goOrder. An activity that started it for a result
 * receives that 200. The right title button does nothing.
 */
package com.za.app.cab.activity.personal

import android.os.Bundle
import android.view.View
import android.widget.Button

import com.za.app.cab.R
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.BaseActivity
import com.za.lib.ui.kit.TitleBar2ButtonsView

class RefundSuccessActivity : BaseActivity(), View.OnClickListener{

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refunsuccess)

        initListener()

    }

    private fun initListener() {
        val actionBar = findViewById<TitleBar2ButtonsView>(R.id.titleBar)
        actionBar.setCenterText("申请退款")
        actionBar.setAction(object: TitleBarActionListener {
            override fun onRightButtonClick() {
            }

            override fun onLeftButtonClick() {
                setResult(200)
                finish()
            }

        })

        val btnClose = findViewById<Button>(R.id.btnClose)
        btnClose.setOnClickListener(this)
        val btnGoOrder = findViewById<Button>(R.id.goOrder)
        btnGoOrder.setOnClickListener(this)

    }

    /**
     * Both buttons share one branch, so they act the same, and v is asserted non-null.
     */
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.btnClose,
            R.id.goOrder-> {
                setResult(200)
                finish()
            }

        }
    }


}
