/*
 * Shows the handler event list page by page and routes taps from it. onCreate wires the title bar,
 * the adapter and the refresh view, then fetches page 1. loadEvents fetches one page of ten
 * through ApiWrapper and, on success, replaces or extends the events list that the adapter reads
 * directly, then notifies the adapter. Pull-to-refresh restarts at page 1, and load-more asks for
 * pageIndex + 1, which only advances when a page arrives.
 */
package com.za.app.cab.business.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.andview.refreshview.XRefreshView2;
import com.app.cab.utils.ToastUtils;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.groom.activity.GroomAndTrainContentActivity;
import com.za.app.cab.business.train.adapter.TrainEventListAdapter;
import com.za.app.cab.business.train.bean.TrainEventListModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.common.listener.RefreshCallback;
import com.za.lib.common.listener.RefreshListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * All handler ("train") events, ten a page. A register tap opens the event hub; the right title
 * button opens the user's own applications.
 */
public class TrainEventListActivity extends SwipeBackActivity implements RefreshListener {
    /**
     * Page size sent to the server; it is also the threshold that picks the finishLoading argument
     * after each successful load.
     */
    private static final int PAGE_SIZE = 10;
    private TitleBar2ButtonsView titleBar;
    private XRefreshView2 refreshView;
    private ListView listView;
    private TrainEventListAdapter adapter;
    /**
     * Shared with the adapter by reference, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private final List<TrainEventListModel> events = new ArrayList<>();
    /**
     * Last page that loaded successfully; it starts at 1 to match the first request.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groom_event_list);
        titleBar = findViewById(R.id.event_title_bar);
        refreshView = findViewById(R.id.refreshView);
        listView = findViewById(R.id.listView);
        listView.setDivider(null);
        titleBar.setCenterText("牵犬师活动报名");
        titleBar.setRightText("我的报名");
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                Intent intent = new Intent(TrainEventListActivity.this, TrainApplyActivity.class);
                // Forwards whatever "key" extra this screen was started with, which is null if
                // there was none.
                intent.putExtra("key", getIntent().getStringExtra("key"));
                startActivity(intent);
            }
        });
        adapter = new TrainEventListAdapter(this, events);
        // The adapter reports taps on every row, closed events included, so the open or closed
        // check is made here.
        adapter.setOnRegisterClickListener(position -> {
            TrainEventListModel event = events.get(position);
            if (event.isCanRegister()) {
                GroomAndTrainContentActivity.start(this, "train", event, 1);
            } else {
                ToastUtils.showCenter("此活动报名已结束，请报名其他活动。");
            }
        });
        listView.setAdapter(adapter);
        // Makes this activity the target of the refresh view's pull-down and load-more callbacks.
        refreshView.setDataSupport(this);
        loadEvents(1);
    }

    private void loadEvents(final int page) {
        _uiObject.showLoading();
        ApiWrapper.getTrainApplyListData(PAGE_SIZE, page, null, false, this)
                .subscribe(new BaseSubscriber<List<TrainEventListModel>>() {
                    @Override
                    public void onSuccess(BaseModel<List<TrainEventListModel>> response) {
                        _uiObject.dismissLoading();
                        // Recorded only on success, so after a failed load-more the next attempt
                        // asks for the same page again.
                        pageIndex = page;
                        // Page 1 replaces the list, as on the first load or a refresh; later pages
                        // append to it.
                        if (page == 1) {
                            events.clear();
                        }
                        List<TrainEventListModel> data = response.getData();
                        if (data != null) {
                            events.addAll(data);
                        }
                        // An empty result puts one placeholder model marked netFailed "2" in the
                        // list, which the adapter draws as its empty row instead of an event.
                        if (events.isEmpty()) {
                            TrainEventListModel empty = new TrainEventListModel();
                            empty.setNetFailed("2");
                            events.add(empty);
                        }
                        adapter.notifyDataSetChanged();
                        // A missing or short page passes 1 and a full page passes 2: for example,
                        // 7 events give 1 and 10 give 2. A failure passes 0 below.
                        refreshView.finishLoading(data == null || data.size() < PAGE_SIZE ? 1 : 2);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg, BaseModel<List<TrainEventListModel>> response) {
                        _uiObject.dismissLoading();
                        refreshView.finishLoading(0);
                        ToastUtils.showCenter(msg);
                    }
                });
    }

    @Override
    public void onRefresh(boolean isPullDown, RefreshCallback callback) {
        loadEvents(1);
    }

    @Override
    public void onLoadMore(RefreshCallback callback) {
        loadEvents(pageIndex + 1);
    }
}
