/*
 * Pages through the user's courses ten at a time. Pull-to-refresh resets to page 1, and the
 * adapter's load-more callback moves to the next page. Both paths go through loadCourses and share
 * the page field: page 1 replaces the list, later pages append, and a short page ends load-more. A
 * failed later page rolls the page number back, so the next attempt asks for that same page again.
 */
package com.za.app.cab.business.groom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.cab.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.groom.adapter.GroomCourseAdapter;
import com.za.app.cab.business.groom.bean.GroomExcellentCourseModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.view.NoDataView;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The courses the user signed up for, ten a page; a tap opens the offline (type "1") or open
 * class detail.
 */
public class GroomMyCourseListActivity extends SwipeBackActivity implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Also the end test: a response with fewer rows than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 10;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private NoDataView noDataView;
    private GroomCourseAdapter adapter;
    private final List<GroomExcellentCourseModel> courseList = new ArrayList<>();
    /**
     * The 1-based page of the request in flight or last finished. It is changed before each
     * request and restored when a load-more fails.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_trainer_list);
        TitleBar2ButtonsView titleBar = findViewById(R.id.et_title_bar);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        noDataView = findViewById(R.id.noDataView);
        noDataView.setDisplayImage(R.drawable.ic_no_data);
        noDataView.setTextContent("暂无数据");
        titleBar.setCenterText("我的课程");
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
        // The adapter holds courseList itself, so the list must be changed in place.
        adapter = new GroomCourseAdapter(R.layout.item_groom_excellent_course_list, courseList);
        recyclerView.setAdapter(adapter);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested as the user scrolls
        // near the end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        // Fires only for child views the adapter registers as clickable, and the position indexes
        // courseList directly.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            GroomExcellentCourseModel course = courseList.get(position);
            // Type "1" opens the offline detail, and any other value, including null, opens the
            // open class detail.
            Class<?> target = "1".equals(course.getType()) ? GroomOfflineClassDetailActivity.class : GroomOpenClassDetailActivity.class;
            startActivity(new Intent(this, target).putExtra("courseId", course.getId()));
        });
        swipeRefreshLayout.setOnRefreshListener(this);
        loadCourses();
    }

    private void loadCourses() {
        _uiObject.showLoading();
        ApiWrapper.getMyGroomCourseList(this, PAGE_SIZE, page).subscribe(new BaseSubscriber<List<GroomExcellentCourseModel>>() {
            @Override
            public void onSuccess(BaseModel<List<GroomExcellentCourseModel>> baseModel) {
                _uiObject.dismissLoading();
                // Only page 1 clears the list, so a refresh replaces the rows and later pages
                // append to them.
                if (page == 1) {
                    courseList.clear();
                }
                List<GroomExcellentCourseModel> data = baseModel.getData();
                if (data != null) {
                    courseList.addAll(data);
                }
                recyclerView.setVisibility(courseList.isEmpty() ? View.GONE : View.VISIBLE);
                noDataView.setVisibility(courseList.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
                // Example with PAGE_SIZE 10: a page of 7 rows, or a null list, calls loadMoreEnd
                // and stops further requests. A page of exactly 10 calls loadMoreComplete, so the
                // next scroll asks for page+1 even if that page turns out to be empty.
                if (data == null || data.size() < PAGE_SIZE) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg, BaseModel<List<GroomExcellentCourseModel>> baseModel) {
                _uiObject.dismissLoading();
                ToastUtils.showCenter(errorMsg);
                // A failed first page just keeps the current rows. A failed page 3, for example,
                // sets page back to 2, so the retry asks for page 3 again.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(false);
        // Reset before loading so that the response clears the list.
        page = 1;
        loadCourses();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; onFailure undoes this if the request fails.
        page++;
        loadCourses();
    }
}
