/*
 * Loads the agency's video appraisals page by page into dataList, which the adapter renders, with
 * pageIndex as the shared page cursor. Resuming, pulling to refresh and a successful chip bind all
 * reset pageIndex to 1, so the next success replaces the list, while load-more advances it and
 * appends the page. A failed later page moves the cursor back, so the next load-more asks for the
 * same page again. Binding runs from a row's chip click through an InputDialog into bindChip,
 * which submits the number and reloads from page 1.
 */
package com.za.app.cab.business.cooperativeagency.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.cab.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.cooperativeagency.adapter.VideoAppraisalAdapter;
import com.za.app.cab.business.cooperativeagency.bean.BindChipBean;
import com.za.app.cab.business.cooperativeagency.bean.VideoAppraisalBean;
import com.za.app.cab.business.cooperativeagency.bean.VideoAppraisalListBean;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.dialog.InputDialog;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频鉴定: the agency's video appraisals, ten a page (pull to refresh, more at the end). "申请鉴定"
 * starts a new appraisal (photos and video); tapping a row's chip label binds a chip number to
 * that appraisal.
 */
public class VideoAppraisalListActivity extends SwipeBackActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Sent as the page size; a page returned shorter than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private VideoAppraisalAdapter adapter;
    /**
     * Handed to the adapter at creation; the request callbacks edit it in place and then notify
     * the adapter.
     */
    private final List<VideoAppraisalListBean> dataList = new ArrayList<VideoAppraisalListBean>();
    /**
     * One-based number of the page being requested.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_appraisal_list);
        TitleBar2ButtonsView titleBar = findViewById(R.id.video_appraisal_title_bar);
        titleBar.setCenterText("视频鉴定");
        titleBar.setRightText("申请鉴定");
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                Intent intent = new Intent(mContext, VideoAppraisalApplySecondActivity.class);
                // An empty VideoAppraisalBean goes as the extra, so the apply screen has no
                // existing appraisal data.
                intent.putExtra("videoAppraisalBean", new VideoAppraisalBean());
                startActivity(intent);
            }
        });
        refreshLayout = findViewById(R.id.video_appraisal_refresh);
        recyclerView = findViewById(R.id.video_appraisal_recycler);
        refreshLayout.setOnRefreshListener(this);
        adapter = new VideoAppraisalAdapter(R.layout.item_video_appraisal_list, dataList);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tvChip) {
                    // The position is used as an index into dataList; no header is added here, so
                    // adapter positions and list indexes line up.
                    showBindChipDialog(dataList.get(position));
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is loaded here rather than in onCreate, so it loads on first display and again
        // on every return, for example coming back from the apply screen.
        pageIndex = 1;
        loadList();
    }

    private void loadList() {
        _uiObject.showLoading();
        ApiWrapper.getVideoAppraisalList(mContext, pageIndex, PAGE_SIZE).subscribe(new BaseSubscriber<List<VideoAppraisalListBean>>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String msg, BaseModel<List<VideoAppraisalListBean>> model) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(msg);
                // Only a failed later page is rolled back. For example, a failed request for page
                // 3 sets pageIndex back to 2, and loadMoreFail lets the user retry page 3. A
                // failed first page leaves the current rows as they are.
                if (pageIndex > 1) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(BaseModel<List<VideoAppraisalListBean>> model) {
                _uiObject.hideLoading();
                // Null data is treated as an empty page, so the size check below still ends
                // load-more.
                List<VideoAppraisalListBean> page = model.getData() != null ? model.getData() : new ArrayList<VideoAppraisalListBean>();
                if (pageIndex == 1) {
                    dataList.clear();
                }
                dataList.addAll(page);
                // The empty view is set only when nothing is left after the merge, so a short
                // later page never shows it.
                if (dataList.isEmpty()) {
                    TextView emptyView = new TextView(mContext);
                    emptyView.setText("暂无数据");
                    emptyView.setGravity(Gravity.CENTER);
                    adapter.setEmptyView(emptyView);
                }
                adapter.notifyDataSetChanged();
                // For example, a page of 10 keeps load-more open and a page of 7 ends it. A last
                // page of exactly ten allows one more request, which ends load-more once it comes
                // back short.
                if (page.size() < PAGE_SIZE) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    private void showBindChipDialog(final VideoAppraisalListBean item) {
        final InputDialog dialog = new InputDialog(mContext);
        dialog.setContent("绑定芯片", item.getDogName());
        dialog.setInput(true, "", "请输入芯片编号");
        dialog.setOnInputListener(new InputDialog.OnInputListener() {
            @Override
            public void onConfirm(String content) {
                // The method returns before dismiss, so this code dismisses the dialog only for a
                // non-empty chip number.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showCenter("请输入芯片编号");
                    return;
                }
                dialog.dismiss();
                bindChip(item, content);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onTipClick() {
            }
        });
        dialog.show();
    }

    private void bindChip(VideoAppraisalListBean item, String chipNo) {
        // The request carries the appraisal's id and the typed chip number.
        BindChipBean bean = new BindChipBean();
        bean.setId(item.getId());
        bean.setChipNo(chipNo);
        _uiObject.showLoading();
        ApiWrapper.submitVideoChipNumberInfo(mContext, bean).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String msg, BaseModel<String> model) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<String> model) {
                _uiObject.hideLoading();
                ToastUtils.showCenter("绑定成功");
                // Reloads from the first page, so the whole list is fetched again after a bind.
                pageIndex = 1;
                loadList();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The pull spinner is stopped at once; the loading indicator that loadList shows covers
        // the request instead.
        refreshLayout.setRefreshing(false);
        pageIndex = 1;
        loadList();
    }

    @Override
    public void onLoadMoreRequested() {
        // The cursor is advanced before the request; onFailure moves it back if this page fails.
        pageIndex++;
        loadList();
    }
}
