/*
 * Shows a static screen from the activity_b_coming3 layout inside a swipe-back activity, with no
 * data loading or click handling.
 */
package com.za.app.cab.activity.newB

import android.os.Bundle

import com.za.app.cab.R
import com.za.lib.SwipeBackLib.SwipeBackActivity

class WaitReviewActivity : SwipeBackActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_b_coming3)
    }

}
