package com.za.app.cab.business.cooperativeagency.activity;

import androidx.fragment.app.Fragment;

import com.za.app.cab.activity.personal.PersonalMyOrderActivity;
import com.za.app.cab.business.cooperativeagency.fragment.AgencyPaymentOrderFragment;

/**
 * The agency's orders: the member's order screen with its three payment-state tabs, each an
 * AgencyPaymentOrderFragment.
 */
public class AgencyMyOrderActivity extends PersonalMyOrderActivity {

    @Override
    protected Fragment newOrderFragment(String paymentState) {
        return AgencyPaymentOrderFragment.newInstance(paymentState);
    }
}
