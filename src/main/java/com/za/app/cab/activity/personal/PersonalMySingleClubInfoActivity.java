/*
 * Shows the member's single-breed club and lets them choose one from a list. On create, two
 * independent requests start: loadClubInfo fills the detail rows or shows the empty view, and
 * loadClubList fills clubList, which holds the picker's options. Tapping the select text or the
 * empty view opens SingleClubSelectDialog over clubList. A pick is saved by name, then
 * loadClubInfo runs again so the page shows the club as stored on the server.
 */
package com.za.app.cab.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.SingleStringModel;
import com.za.app.cab.pojo.personal.SingleClubBean;
import com.za.app.cab.ui.dialog.SingleClubSelectDialog;
import com.za.app.cab.ui.view.NoDataView;
import com.za.app.cab.ui.view.SubTitleBar2ButtonsView;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.util.ArrayList;
import java.util.List;

public class PersonalMySingleClubInfoActivity extends SwipeBackActivity implements View.OnClickListener {

    private SubTitleBar2ButtonsView titleBar;
    private LinearLayout contentLayout;
    private NoDataView emptyView;
    private TextView nameText;
        private TextView selectClubText;
        private TextView contactText;
        private TextView telText;
        private TextView addressText;
        private TextView orgDogTypeText;

    /**
     * This one list instance is refilled by loadClubList and handed to every dialog; it stays
     * empty until the list request succeeds.
     */
    private List<SingleClubBean> clubList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_mysingleclub_info);

        // initView must run first, because the requests started in initData write to its views
        // when their callbacks arrive.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        titleBar = findViewById(R.id.activityPersonalMysingleclubinfo_titlebar);
        contentLayout = findViewById(R.id.activityPersonalMysingleclubinfo_contentlayout);
        emptyView = findViewById(R.id.activityPersonalMysingleclubinfo_emptyview);

        nameText = findViewById(R.id.activityPersonalMysingleclubinfo_name_textview);
        selectClubText = findViewById(R.id.activityPersonalMysingleclubinfo_select_club_textview);
        contactText = findViewById(R.id.activityPersonalMysingleclubinfo_contact_textview);
        telText = findViewById(R.id.activityPersonalMysingleclubinfo_tel_textview);
        addressText = findViewById(R.id.activityPersonalMysingleclubinfo_address_textview);
        orgDogTypeText = findViewById(R.id.activityPersonalMysingleclubinfo_original_dog_categories_textview);
    }

    private void initData() {
        titleBar.setCenterText("我的单犬种机构");
        emptyView.setDisplayImage(R.drawable.nodata_memberlist);
        emptyView.setTextContent("暂无单犬种机构，去添加");
        emptyView.setTextContentColor(getResources().getColor(R.color.C464646));

        loadClubInfo();
        loadClubList();
    }

    private void initListener() {
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                // Only the left button acts; the right button does nothing.
                PersonalMySingleClubInfoActivity.this.finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        selectClubText.setOnClickListener(this);
        emptyView.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.activityPersonalMysingleclubinfo_select_club_textview:
            case R.id.activityPersonalMysingleclubinfo_emptyview:
                // Both views open the picker only after loadClubList has filled clubList; before
                // that, or when the server returned no clubs, a toast is shown instead.
                if (clubList != null && clubList.size() > 0) {
                    showClubSelectDialog();
                } else {
                    ToastUtils.showCenter("暂无可选择单犬种机构");
                }
                break;
        }
    }

    /**
     * Only the chosen name is sent, wrapped in a SingleStringModel. On success the page reloads
     * its info from the server instead of using the dialog's item.
     */
    private void saveClub(String clubName) {
        _uiObject.showLoading();
        SingleStringModel model = new SingleStringModel();
        model.setString(clubName);
        ApiWrapper.saveMemberSingleClub(this, model).subscribe(new BaseSubscriber<SingleStringModel>() {
            @Override
            public void onSuccess(BaseModel<SingleStringModel> response) {
                _uiObject.hideLoading();
                loadClubInfo();
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg, BaseModel<SingleStringModel> response) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(errorMsg);
            }
        });
    }

    private void loadClubInfo() {
        // Unlike the list request, this one shows no loading indicator; on failure it only shows a
        // toast and leaves the views as they were.
        ApiWrapper.getMemberSingleClubInfo(this).subscribe(new BaseSubscriber<SingleClubBean>() {
            @Override
            public void onSuccess(BaseModel<SingleClubBean> response) {
                // Null data means no club is set, so the content is hidden and the empty view is
                // shown, which then serves as the entry point for choosing one.
                if (response.getData() != null) {
                    contentLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(contentLayout, View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(emptyView, View.GONE);

                    nameText.setText(response.getData().getName());
                    contactText.setText(response.getData().getContact());
                    telText.setText(response.getData().getTel());
                    addressText.setText(response.getData().getAddress());
                    orgDogTypeText.setText(response.getData().getOrgDogType());
                } else {
                    contentLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(contentLayout, View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(emptyView, View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg, BaseModel<SingleClubBean> response) {
                ToastUtils.showCenter(errorMsg);
            }
        });
    }

    private void loadClubList() {
        _uiObject.showLoading();
        ApiWrapper.getPartnerUserSingleOrgList(this).subscribe(new BaseSubscriber<List<SingleClubBean>>() {
            @Override
            public void onSuccess(BaseModel<List<SingleClubBean>> response) {
                _uiObject.hideLoading();
                // The list is cleared before refilling so repeated calls don't duplicate entries;
                // null or empty data leaves it empty.
                clubList.clear();
                if (response.getData() != null && response.getData().size() > 0) {
                    clubList.addAll(response.getData());
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg, BaseModel<List<SingleClubBean>> response) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(errorMsg);
            }
        });
    }

    private void showClubSelectDialog() {
        // A new dialog is built on each open over the current list, and its listener is attached
        // after show.
        SingleClubSelectDialog dialog = new SingleClubSelectDialog(mContext, R.style.default_dialog, clubList);
        dialog.show();
        VdsAgent.showDialog(dialog);
        dialog.setOnSelectListener(clubName -> {
            saveClub(clubName);
        });
    }
}
