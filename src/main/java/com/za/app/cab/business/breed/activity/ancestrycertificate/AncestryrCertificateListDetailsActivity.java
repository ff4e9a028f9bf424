/*
 * Loads one application's details in onCreate and fills the screen's text views. The revoke button
 * leads through a confirmation dialog to revoke(), which sends the same id to the revoke API. Both
 * network calls show the shared loading indicator and hide it on success and on failure alike. On
 * failure they toast the server message and leave the screen as it is. Only a successful revoke
 * ends the screen with a result.
 */
package com.za.app.cab.business.breed.activity.ancestrycertificate;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.bean.StubBookDetailsBean;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.dialog.ConfirmDialog4;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * Details of one pedigree certificate application (extra "id"). While it can still be cancelled
 * it offers the revoke; a revoked application answers 500 so the list reloads.
 */
public class AncestryrCertificateListDetailsActivity extends SwipeBackActivity {

    /**
     * Read once from the launching intent and used by both the details call and the revoke call.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ancestry_certificate_details);
        id = getIntent().getStringExtra("id");
        TitleBar2ButtonsView titleBar = findViewById(R.id.titleBar);
        titleBar.setCenterText("申请详情");
        // Only the left button acts, closing the screen. The right button has no action.
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        // The listener is attached before the details arrive. Whether the button is shown at all
        // is decided later, from the loaded details.
        findViewById(R.id.tv_revoke).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // revoke() runs only from onConfirm. Cancelling the dialog does nothing.
                new ConfirmDialog4(mContext, new ConfirmDialog4.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        revoke();
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
            }
        });
        loadDetails();
    }

    /**
     * Fills every text field from the single StubBookDetailsBean in the response. When the call
     * fails, the fields keep their layout defaults and only a toast appears.
     */
    private void loadDetails() {
        _uiObject.showLoading();
        ApiWrapper.getDetailStudBook(mContext, id).subscribe(new BaseSubscriber<StubBookDetailsBean>() {
            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<StubBookDetailsBean> model) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<StubBookDetailsBean> model) {
                _uiObject.hideLoading();
                StubBookDetailsBean bean = model.getData();
                ((TextView) findViewById(R.id.tv_birth_code)).setText(bean.getBirthCode());
                ((TextView) findViewById(R.id.tv_call_name)).setText(bean.getCallName());
                ((TextView) findViewById(R.id.tv_dog_name)).setText(bean.getDogEnName());
                ((TextView) findViewById(R.id.tv_dog_breed)).setText(bean.getDogBreed());
                ((TextView) findViewById(R.id.tv_dog_birthday)).setText(bean.getDogBirthday());
                ((TextView) findViewById(R.id.tv_hospital)).setText(bean.getHospitalName());
                ((TextView) findViewById(R.id.tv_business_state)).setText(bean.getBusinessState());
                ((TextView) findViewById(R.id.tv_review_remarks)).setText(bean.getReviewRemarks());
                ((TextView) findViewById(R.id.tv_create_date)).setText(bean.getCreateDate());
                // GONE rather than INVISIBLE, so the button takes no space when the application
                // can no longer be cancelled.
                findViewById(R.id.tv_revoke).setVisibility(bean.isCanCanceled() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void revoke() {
        _uiObject.showLoading();
        // Uses the id from the intent, not anything loaded by loadDetails, so the revoke does not
        // depend on the details having arrived.
        ApiWrapper.putMyApplyRevoke(mContext, id).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<String> model) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<String> model) {
                _uiObject.hideLoading();
                // The result is set before finish() so the caller receives 500. A failed revoke
                // sets no result and keeps the screen open.
                setResult(500);
                finish();
            }
        });
    }
}
