/*
 * Loads examiner events page by page into events, which ExaminerEventListAdapter shows in a
 * ListView inside an XRefreshView2. The refresh view calls back for refresh and load-more.
 * pageIndex changes only when a page loads, so a failed load-more asks for the same page next
 * time. An empty result is replaced by one placeholder model with netFailed "2". A register tap
 * checks the event's isCanRegister before opening GroomAndTrainContentActivity, or shows a closed
 * message otherwise.
 */
package com.za.app.cab.business.examiner.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.andview.refreshview.XRefreshView2;
import com.app.cab.utils.ToastUtils;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.examiner.adapter.ExaminerEventListAdapter;
import com.za.app.cab.business.examiner.bean.ExaminerEventListModel;
import com.za.app.cab.business.groom.activity.GroomAndTrainContentActivity;
import com.za.app.cab.pojo.BaseModel;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.common.listener.RefreshCallback;
import com.za.lib.common.listener.RefreshListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * All examiner events, ten a page; a register tap opens the event hub as type "examiner".
 */
public class ExaminerEventListActivity extends SwipeBackActivity implements RefreshListener {
    private static final int PAGE_SIZE = 10;
    private XRefreshView2 refreshView;
    private ExaminerEventListAdapter adapter;
    private final List<ExaminerEventListModel> events = new ArrayList<>();
    /**
     * The last page that loaded; load-more asks for the page after it.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_groom_event_list layout for this screen.
        setContentView(R.layout.activity_groom_event_list);
        TitleBar2ButtonsView titleBar = findViewById(R.id.event_title_bar);
        refreshView = findViewById(R.id.refreshView);
        ListView listView = findViewById(R.id.listView);
        listView.setDivider(null);
        titleBar.setCenterText("审查员活动报名");
        titleBar.hideRightButton();
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        adapter = new ExaminerEventListAdapter(this, events);
        adapter.setOnRegisterClickListener(position -> {
            ExaminerEventListModel event = events.get(position);
            if (event.isCanRegister()) {
                // Opens the event hub with the type "examiner" and the tapped event.
                GroomAndTrainContentActivity.start(this, "examiner", event, 1);
            } else {
                ToastUtils.showCenter("此活动报名已结束，请报名其他活动。");
            }
        });
        listView.setAdapter(adapter);
        // Registers this activity as the refresh view's listener, so onRefresh and onLoadMore
        // receive its pull and load-more requests.
        refreshView.setDataSupport(this);
        // The first page is requested as soon as the screen is created.
        loadEvents(1);
    }

    private void loadEvents(final int page) {
        _uiObject.showLoading();
        ApiWrapper.getExaminerApplyListData(PAGE_SIZE, page, false, this)
                .subscribe(new BaseSubscriber<List<ExaminerEventListModel>>() {
                    @Override
                    public void onSuccess(BaseModel<List<ExaminerEventListModel>> response) {
                        _uiObject.dismissLoading();
                        // The cursor is set here on success only; a failure leaves it on the last
                        // page that loaded.
                        pageIndex = page;
                        if (page == 1) {
                            events.clear();
                        }
                        List<ExaminerEventListModel> data = response.getData();
                        if (data != null) {
                            events.addAll(data);
                        }
                        // When nothing was loaded, one placeholder model marked netFailed "2" is
                        // added so the list has a row; the next first-page success clears it with
                        // the rest.
                        if (events.isEmpty()) {
                            ExaminerEventListModel empty = new ExaminerEventListModel();
                            empty.setNetFailed("2");
                            events.add(empty);
                        }
                        adapter.notifyDataSetChanged();
                        // For example, a null page or 4 events pass 1 and a full page of 10 passes
                        // 2; onFailure passes 0.
                        refreshView.finishLoading(data == null || data.size() < PAGE_SIZE ? 1 : 2);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg, BaseModel<List<ExaminerEventListModel>> response) {
                        _uiObject.dismissLoading();
                        refreshView.finishLoading(0);
                        ToastUtils.showCenter(msg);
                    }
                });
    }

    @Override
    public void onRefresh(boolean isPullDown, RefreshCallback callback) {
        // Pull-down and any other refresh both reload from the first page, which replaces the list
        // on success.
        loadEvents(1);
    }

    @Override
    public void onLoadMore(RefreshCallback callback) {
        // For example, after page 2 has loaded this asks for page 3; if that fails, pageIndex
        // stays 2 and the next load-more asks for page 3 again.
        loadEvents(pageIndex + 1);
    }
}
