/*
 * Shows the static layout activity_appraisal_should_know under the title "鉴定须知". The title bar's
 * left button closes the screen and its right button does nothing.
 */
package com.za.app.cab.business.cooperativeagency.activity

import android.os.Bundle
import com.za.app.cab.R
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.BaseActivity
import kotlinx.android.synthetic.main.activity_appraisal_should_know.*

class AppraisalShouldKnow : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_appraisal_should_know)
        initTitleBar()
    }

    private fun initTitleBar() {
        llTitleBar.setCenterText("鉴定须知")
        llTitleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {

            }
        })
    }
}
