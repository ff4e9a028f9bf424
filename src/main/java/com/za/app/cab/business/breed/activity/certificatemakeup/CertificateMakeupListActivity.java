/*
 * Shows a paged list of records fetched ten at a time and appends each new page as the user loads
 * more. pageIndex is shared between the first load in onCreate and every onLoadMore call: each
 * successful response appends to dataList and advances the page. Pull-to-refresh is turned off, so
 * the list only grows. The title bar's right button opens the type-selection screen.
 */
package com.za.app.cab.business.breed.activity.certificatemakeup;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView2;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.adapter.CertificateMakeupListAdapter;
import com.za.app.cab.business.breed.bean.CertificateMakeupListModel;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.common.listener.RefreshCallback;
import com.za.lib.common.listener.RefreshListener;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

public class CertificateMakeupListActivity extends SwipeBackActivity implements RefreshListener {
    private TitleBar2ButtonsView titleBar;
    private XRefreshView2 refreshView;
    private RecyclerView recyclerView;

    private List<CertificateMakeupListModel> dataList = new ArrayList<>();
    private CertificateMakeupListAdapter adapter;
    /**
     * Next page to request, starting at 1; each page holds 10 rows.
     */
    private int pageIndex = 1;

    private void initData() {
        _uiObject.showLoading();
        // Requests page pageIndex with a page size of 10; both the first load and each load-more
        // come through here.
        ApiWrapper.getCertificateMakeupList(this, pageIndex, 10).subscribe(new BaseSubscriber<List<CertificateMakeupListModel>>() {
            @Override
            public void onFailure(Throwable t, int code, String msg, BaseModel<List<CertificateMakeupListModel>> model) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(msg);
                // pageIndex is not advanced on failure, so the next load-more retries the same
                // page.
                refreshView.finishLoading(0);
            }

            @Override
            public void onSuccess(BaseModel<List<CertificateMakeupListModel>> model) {
                _uiObject.hideLoading();
                List<CertificateMakeupListModel> list = model.getData();
                // Page 1 replaces the list, so a fresh first load never keeps earlier rows.
                if (pageIndex == 1) {
                    dataList.clear();
                }
                if (list != null) {
                    dataList.addAll(list);
                }
                // A full page means more data may follow
                if (list != null && dataList.size() >= pageIndex * 10) {
                    // For example, if page 1 returns 10 rows, the size of 10 meets 1*10 and more
                    // may be loaded. If page 2 then returns 4 rows, the size of 14 is below 20 and
                    // the else branch runs.
                    refreshView.finishLoading(2);
                } else {
                    refreshView.finishLoading(1);
                }
                // The page advances after every success, even when the response data is null.
                pageIndex++;
                // The adapter is built with dataList on the first success; later successes only
                // change dataList and notify.
                if (adapter == null) {
                    adapter = new CertificateMakeupListAdapter(mContext, dataList);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initListener() {
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                Intent intent = new Intent(mContext, CertificateApplyTypeActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    private void initView() {
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.rock_title_back_));
        titleBar.setCenterText(getString(R.string.certificate_list_make_up));
        titleBar.showRightButton();
        titleBar.setRightText(getString(R.string.certificate_list_make_up_right));
        titleBar.setRightTextColor(mContext.getResources().getColor(R.color.white_text));
        titleBar.setRightTextBackground(R.drawable.bg_ff774b_rock_20);

        refreshView.setDataSupport(this);
        // Pull-to-refresh is disabled, which is why onRefresh is left empty.
        refreshView.setPullRefreshEnable(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_make_up_list);
        bindViews();

        initView();

        // Loads the first page as soon as the views are ready.
        initData();

        initListener();
    }

    private void bindViews() {
        titleBar = findViewById(R.id.title_bar);
        refreshView = findViewById(R.id.x_refresh_view);
        recyclerView = findViewById(R.id.recycle_view);
    }

    @Override
    public void onLoadMore(RefreshCallback callback) {
        // Fetches the page that pageIndex currently points to.
        initData();
    }

    @Override
    public void onRefresh(boolean fromUser, RefreshCallback callback) {

    }
}
