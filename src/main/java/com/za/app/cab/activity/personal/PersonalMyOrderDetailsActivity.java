/*
 * Loads one show-entry order from ApiWrapper.getPersonalGameOrderDetail and fills four text views
 * with it. onCreate binds the views first, then passes the three intent extras to loadDetail.
 * loadDetail hides the loading indicator on either outcome and writes the fields only when the
 * reply carries data. Nothing is cached, so each opening of the screen makes one request.
 */
package com.za.app.cab.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.app.cab.utils.ToastUtils;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalOrderDetailsModel;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * A show-entry order: the shows entered, the age group, the old CKU number and the state. Opened
 * from an order item with the extras "typeId", "orderId" and "pedigreeCertified".
 */
public class PersonalMyOrderDetailsActivity extends SwipeBackActivity {

    /**
     * Filled once in onSuccess; until then they show whatever the layout defines.
     */
    private TextView matchNameText;
    private TextView ageGroupText;
    private TextView ckuNumText;
    private TextView stateText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_my_order_details);
        TitleBar2ButtonsView titleBar = findViewById(R.id.order_details_title_bar);
        titleBar.setCenterText("订单详情");
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        matchNameText = findViewById(R.id.tv_order_details_match_name);
        ageGroupText = findViewById(R.id.tv_order_details_age_group);
        ckuNumText = findViewById(R.id.tv_order_details_cku_num);
        stateText = findViewById(R.id.tv_order_details_state);
        // The extras are read as strings and passed in the order orderId, typeId,
        // pedigreeCertified, which must match loadDetail's parameters.
        loadDetail(getIntent().getStringExtra("orderId"), getIntent().getStringExtra("typeId"),
                getIntent().getStringExtra("pedigreeCertified"));
    }

    private void loadDetail(String orderId, String typeId, String pedigreeCertified) {
        _uiObject.showLoading();
        ApiWrapper.getPersonalGameOrderDetail(this, orderId, typeId, pedigreeCertified).subscribe(new BaseSubscriber<PersonalOrderDetailsModel>() {
            @Override
            public void onSuccess(BaseModel<PersonalOrderDetailsModel> model) {
                _uiObject.dismissLoading();
                PersonalOrderDetailsModel detail = model.getData();
                // A reply without data leaves all four views untouched and shows no message.
                if (detail == null) {
                    return;
                }
                if (detail.getMatchName() != null) {
                    // Each show name goes on its own line, so two shows give two lines. A null
                    // list skips only this view; the other three are still set.
                    matchNameText.setText(TextUtils.join("\n", detail.getMatchName()));
                }
                ageGroupText.setText(detail.getAgeGroup());
                ckuNumText.setText(detail.getOldCkuNum());
                stateText.setText(detail.getStates());
            }

            @Override
            public void onFailure(Throwable e, int code, String message, BaseModel<PersonalOrderDetailsModel> cacheResult) {
                _uiObject.dismissLoading();
                // On failure the fields keep their layout contents and the server's message is
                // shown.
                ToastUtils.showCenter(message);
            }
        });
    }
}
