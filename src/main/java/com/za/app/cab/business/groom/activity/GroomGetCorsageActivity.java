/*
 * Shows whether the groomer may claim a corsage and submits the claim. onCreate binds views, loads
 * the groomer's data, then wires the confirm button and title bar; the loaded level decides
 * whether certificate details and an enabled confirm button appear or only the unqualified notice.
 * A successful claim opens a dialog whose confirm sets RESULT_OK and closes the page. The title
 * bar's right button opens GroomGetCorsageNoticeActivity.
 */
package com.za.app.cab.business.groom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.groom.bean.GroomGetCorsageModel;
import com.za.app.cab.listener.OnConfirmListener;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.dialog.CommonDialog;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

public class GroomGetCorsageActivity extends SwipeBackActivity implements View.OnClickListener {

    //标题栏
    private TitleBar2ButtonsView titleBar;
    //会员编号
    private TextView memberCodeView;
    //美容师姓名
    private TextView nameView;
    //不符合申领条件提示
    private TextView unqualifiedView;
    //等级
    private TextView levelView;
    //证书编号
    private TextView certificateCodeView;
    //确定按钮
    private Button confirmButton;
    //证书信息层
    private LinearLayout certificateLayout;
    //明细层
    private LinearLayout detailLayout;
    //申领成功提示框
    private CommonDialog successDialog;

    /**
     * confirmButton is the only view given this listener, so every click here is a claim
     * submission; the click is passed to VdsAgent first.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        submitCorsageConfirm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_corsage_groom);
        initView();
        initData();
        initListener();
    }

    //初始化布局
    private void initView() {
        //标题栏
        titleBar = findViewById(R.id.title_bar);
        //会员编号
        memberCodeView = findViewById(R.id.tv_code);
        //美容师姓名
        nameView = findViewById(R.id.tv_name);
        //不符合申领条件提示
        unqualifiedView = findViewById(R.id.tv_unqualified);
        //等级
        levelView = findViewById(R.id.tv_level);
        //证书编号
        certificateCodeView = findViewById(R.id.tv_certificate_code);
        //确定按钮
        confirmButton = findViewById(R.id.btn_ok);
        //证书信息
        certificateLayout = findViewById(R.id.layout_certificate_info);
        //明细层
        detailLayout = findViewById(R.id.layout_detail);
    }

    //初始化数据
    private void initData() {
        titleBar.setCenterText(getResources().getString(R.string.groom_get_corsage));
        // The right title button gets an underlined two-line label and, in initListener, opens the
        // claim notice page.
        titleBar.setRightText(Html.fromHtml("<u>申领<br>须知</u>"));
        loadCorsageData();
    }

    //初始化事件
    private void initListener() {
        confirmButton.setOnClickListener(this);
        //title栏动作监听
        titleBar.setAction(new TitleBarActionListener() {

            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                Intent intent = new Intent(GroomGetCorsageActivity.this, GroomGetCorsageNoticeActivity.class);
                startActivity(intent);
            }
        });
    }

    //获取美容师信息
    private void loadCorsageData() {
        _uiObject.showLoading();
        ApiWrapper.getGroomCorsageData(this)
                .subscribe(new BaseSubscriber<GroomGetCorsageModel>() {
                    @Override
                    public void onFailure(Throwable throwable, int i, String s, BaseModel<GroomGetCorsageModel> groomGetCorsageModelBaseModel) {
                        // When loading fails the confirm button is disabled, so nothing can be
                        // submitted without loaded data.
                        _uiObject.hideLoading();
                        ToastUtils.showCenter(s);
                        confirmButton.setEnabled(false);
                    }

                    @Override
                    public void onSuccess(BaseModel<GroomGetCorsageModel> groomGetCorsageModelBaseModel) {
                        _uiObject.hideLoading();
                        bindCorsageData(groomGetCorsageModelBaseModel.getData());
                    }
                });
    }

    //绑定美容师信息
    private void bindCorsageData(GroomGetCorsageModel model){
        // A null payload returns early and leaves every view and the button as the layout defines
        // them.
        if (model == null) return;
        memberCodeView.setText(model.getMemberCode());
        nameView.setText(model.getName());
        // Only levels exactly "A", "MASTER" or "教师" qualify; any other value, including null,
        // hides both detail layers, shows the unqualified notice and disables confirm.
        if ("A".equals(model.getLevelCn())||"MASTER".equals(model.getLevelCn())||"教师".equals(model.getLevelCn())){
            certificateCodeView.setText(model.getCertificateCode());
            levelView.setText(model.getLevelCn());
            unqualifiedView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(unqualifiedView, View.GONE);
            detailLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(detailLayout, View.VISIBLE);
            certificateLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(certificateLayout, View.VISIBLE);
            confirmButton.setEnabled(true);
        } else {
            detailLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(detailLayout, View.GONE);
            certificateLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(certificateLayout, View.GONE);
            unqualifiedView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(unqualifiedView, View.VISIBLE);
            confirmButton.setEnabled(false);
        }
    }

    //显示申领成功提示弹窗，点击回调结束当前页面
    private void showConfirmDialog(){
        // The dialog and its listener are built on first use and reused afterwards; title text and
        // close visibility are set again on every show, after show() is called.
        if (successDialog == null) {
            successDialog = new CommonDialog(this);
            successDialog.setListener(new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
        successDialog.show();
        VdsAgent.showDialog(successDialog);
        successDialog.setTitleText(getString(R.string.prompt));
        successDialog.setCloseVisible(false);
    }

    //提交申领确认
    private void submitCorsageConfirm() {
        _uiObject.showLoading();
        ApiWrapper.getGroomCorsageConfirm(this)
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onFailure(Throwable throwable, int i, String s, BaseModel<String> stringBaseModel) {
                        _uiObject.hideLoading();
                        // Codes 1 and -30 show the server's message and disable confirm, blocking
                        // further submits; other failures show the generic text and leave the
                        // button enabled for another try.
                        if (1 == i || -30 == i) {
                            ToastUtils.showCenter(s);
                            confirmButton.setEnabled(false);
                        } else {
                            ToastUtils.showCenter(getString(R.string.request_failure));
                        }
                    }

                    @Override
                    public void onSuccess(BaseModel<String> stringBaseModel) {
                        // The dialog opens before the overlay is hidden, and the page stays open
                        // until the dialog is confirmed.
                        showConfirmDialog();
                        _uiObject.hideLoading();
                    }
                });
    }
}
