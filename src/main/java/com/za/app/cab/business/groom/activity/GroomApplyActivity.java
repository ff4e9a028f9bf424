/*
 * Shows the user's groomer applications in one list that is not paged. onCreate wires the title
 * bar, an inline adapter and pull-to-refresh, then starts the first load. Every load, first or
 * refresh, replaces the whole shared list and switches between the list and the empty view. The
 * adapter reads the same list instance, so changes become visible only through
 * notifyDataSetChanged.
 */
package com.za.app.cab.business.groom.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.groom.bean.GroomApplyModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.view.NoDataView;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's groomer applications (exams, matches, lectures) with their review state, fetched in
 * one request.
 */
public class GroomApplyActivity extends SwipeBackActivity implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private NoDataView noDataView;
    private BaseQuickAdapter<GroomApplyModel, BaseViewHolder> adapter;
    /**
     * Shared with the adapter. It is cleared and refilled in place and never replaced, so the
     * adapter keeps pointing at the live data.
     */
    private final List<GroomApplyModel> applyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the trainer list layout, which supplies the title bar, refresh layout, list and
        // empty view looked up below.
        setContentView(R.layout.activity_partner_trainer_list);
        TitleBar2ButtonsView titleBar = findViewById(R.id.et_title_bar);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        noDataView = findViewById(R.id.noDataView);
        noDataView.setDisplayImage(R.drawable.ic_no_data);
        noDataView.setTextContent("暂无数据");
        titleBar.setCenterText("我的报名");
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<GroomApplyModel, BaseViewHolder>(R.layout.item_groom_apply, applyList) {
            @Override
            protected void convert(BaseViewHolder helper, GroomApplyModel item) {
                // A missing show object leaves the name blank instead of throwing.
                helper.setText(R.id.tv_show_name, item.getRestGroomerShow() != null ? item.getRestGroomerShow().getShowName() : "");
                helper.setText(R.id.tv_show_level, item.getShowLevel());
                // The server date string is turned into milliseconds by CommonUtils and formatted
                // back for display.
                helper.setText(R.id.tv_create_date, CommonUtils.formatDateIso(CommonUtils.dateStringToMillis(item.getCreateDate())));
                helper.setText(R.id.tv_review_state, item.getReviewState());
                // The remark view is shown only when the state equals "未通过". Calling equals on the
                // literal keeps a null state from throwing.
                helper.setGone(R.id.tv_review_remark, "未通过".equals(item.getReviewState()));
                helper.setText(R.id.tv_review_remark, item.getReviewRemarks());
            }
        };
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        loadApplyList();
    }

    private void loadApplyList() {
        // The loading dialog is dismissed in both the success and the failure callback.
        _uiObject.showLoading();
        ApiWrapper.getGroomApplyInfo(this).subscribe(new BaseSubscriber<List<GroomApplyModel>>() {
            @Override
            public void onSuccess(BaseModel<List<GroomApplyModel>> baseModel) {
                _uiObject.dismissLoading();
                // The list is cleared even when the data is null, so an empty response shows the
                // empty view rather than old rows.
                applyList.clear();
                if (baseModel.getData() != null) {
                    applyList.addAll(baseModel.getData());
                }
                recyclerView.setVisibility(applyList.isEmpty() ? View.GONE : View.VISIBLE);
                noDataView.setVisibility(applyList.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg, BaseModel<List<GroomApplyModel>> baseModel) {
                _uiObject.dismissLoading();
                // On failure the rows already shown stay as they were.
                ToastUtils.showCenter(errorMsg);
            }
        });
    }

    @Override
    public void onRefresh() {
        // The pull spinner is stopped at once, and the loading dialog shows the progress instead.
        swipeRefreshLayout.setRefreshing(false);
        loadApplyList();
    }
}
