/*
 * Shows the member's orders under three tabs that share one container, each tab an order list
 * filtered by a payment state from PAYMENT_STATES. Tab clicks go through onClick to showTab. On
 * first use, showTab creates the tab's fragment through newOrderFragment and caches it; on every
 * call it replaces the container and recolours the labels. The all-orders tab is selected at
 * start.
 */
package com.za.app.cab.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.za.app.cab.R;
import com.za.app.cab.fragment.personal.PersonalPaymentOrderFragment;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * The member's business orders, in three tabs by payment state: all, unpaid ("1") and paid ("2"), each a
 * PersonalPaymentOrderFragment.
 */
public class PersonalMyOrderActivity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * Indexed like tabs: 0 is "" for all orders, 1 is "1" for unpaid and 2 is "2" for paid. The
     * array must stay the same length as tabs.
     */
    private static final String[] PAYMENT_STATES = {"", "1", "2"};

    private final TextView[] tabs = new TextView[3];
    private final Fragment[] fragments = new Fragment[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_my_order);
        TitleBar2ButtonsView titleBar = findViewById(R.id.personal_order_title_bar);
        titleBar.setCenterText("我的订单");
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        tabs[0] = findViewById(R.id.tv_personal_order_tab_all);
        tabs[1] = findViewById(R.id.tv_personal_order_tab_unpaid);
        tabs[2] = findViewById(R.id.tv_personal_order_tab_paid);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity against the three labels.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    /** The list of the orders in paymentState ("" for all). */
    protected Fragment newOrderFragment(String paymentState) {
        // Because it is protected, a subclass can override this factory to give the tabs a
        // different fragment for the same payment states.
        return PersonalPaymentOrderFragment.newInstance(paymentState);
    }

    private void showTab(int index) {
        if (fragments[index] == null) {
            // Each tab's fragment is created once and reused on later switches, so its payment
            // state stays fixed.
            fragments[index] = newOrderFragment(PAYMENT_STATES[index]);
        }
        // The replace runs even when the chosen tab is already shown.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.personal_order_container, fragments[index])
                .commit();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.c_D51C38 : R.color.c_9AA3AE));
        }
    }
}
