/*
 * Collects a free-text reason and submits it as a rejection of the dog owner change request named
 * by the "id" extra. The left title icon closes the screen without sending anything. The right
 * button calls submitReview, which sends the current user's token, the id, review state "2" and
 * the trimmed reason, then returns result code 1 to the caller on success.
 */
package com.za.app.cab.business.breed.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.bean.DogOwnerChangeHandleBean;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

/**
 * 不同意理由
 */

public class SubmitNoAgreeReasonActivity extends SwipeBackActivity {
    private TitleBar2ButtonsView titleBar;
    private EditText reasonEdit;

    private String dogId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_no_agree_reason);
        // Read in onCreate, before the listener that can trigger a submission is installed.
        dogId = getIntent().getStringExtra("id");
        bindViews();
        initView();
        initListener();
    }

    private void bindViews() {
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.titleBar);
        reasonEdit = (EditText) findViewById(R.id.reasonEdit);
    }

    private void initView() {
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.cancel));
        titleBar.setCenterText(getString(R.string.business_handle_title));
        titleBar.showRightButton();
        titleBar.setRightText(getString(R.string.business_submit));
        titleBar.setRightTextColor(mContext.getResources().getColor(R.color.red_new));
        titleBar.setRightTextBackground(R.drawable.bg_item_red_circle_solid);
    }

    private void initListener() {
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                submitReview();
            }
        });
    }

    private void submitReview() {
        DogOwnerChangeHandleBean params = new DogOwnerChangeHandleBean();
        // The token comes from the logged-in user held by UserManager; a session user must exist
        // when the button is pressed.
        params.setToken(UserManager.getInstance().getUser().getToken());
        params.setId(dogId);
        // Fixed at "2" because this screen only ever sends the disagreeing outcome.
        params.setReviewState("2");
        // Trimmed, and sent even when empty, since nothing here checks its length.
        params.setReviewRemarks(reasonEdit.getText().toString().trim());
        ApiWrapper.putDogOwnerChangeHandle(this, params).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String msg, BaseModel<String> bean) {
                // On failure the server message is shown and the screen stays open, so the reason
                // can be edited and sent again.
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<String> bean) {
                // Result code 1 tells the launching screen, through onActivityResult, that the
                // rejection was accepted before this screen closes.
                setResult(1);
                finish();
            }
        });
    }
}
