/*
 * Shows a paged list of grooming events with pull-to-refresh and manual load-more, ten items per
 * page. Each page is fetched by loadEvents. appendEvents then merges it into the shared events
 * list that backs the adapter, and records the page number. Errors and empty results are shown as
 * a single placeholder row flagged "1" (failure) or "2" (empty refresh) in that same list. Tapping
 * an open event opens its detail screen, and the title's right button opens the user's
 * registrations.
 */
package com.za.app.cab.business.groom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.andview.refreshview.XRefreshView2;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.groom.adapter.GroomEventListAdapter;
import com.za.app.cab.business.groom.bean.GroomEventListModel;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.common.listener.RefreshCallback;
import com.za.lib.common.listener.RefreshListener;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

public class GroomEventListActivity extends SwipeBackActivity implements RefreshListener {

    private TitleBar2ButtonsView titleBar;
    private ListView listView;
    private GroomEventListAdapter adapter;
    /**
     * Page size sent with every request. Compared with the server total in appendEvents to decide
     * whether more pages remain.
     */
    private final Integer pageSize = 10;
    private XRefreshView2 refreshView;

    /**
     * Shared with the adapter, so every change here must be followed by notifyDataSetChanged.
     */
    private List<GroomEventListModel> events = new ArrayList<>();
    private List<GroomEventListModel> lastResponse;

    /**
     * Becomes true after the first successful response. From then on, a failed request keeps the
     * rows already shown.
     */
    private boolean loaded = false;

    private void showNetFailure(){
        // Only before any successful load is the list replaced by one row flagged "1". Later
        // failures leave the existing rows in place.
        if (!loaded){
            GroomEventListModel model = new GroomEventListModel();
            model.setNetFailed("1");
            events.clear();
            events.add(model);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Last page merged successfully. It starts at 0, meaning nothing is loaded yet, and is updated
     * only in appendEvents.
     */
    private Integer pageIndex = 0;

    private void initData(){
        try {
            titleBar.setCenterText("美容活动报名");
            titleBar.setRightText("我的报名");
            adapter = new GroomEventListAdapter(this,events);
            adapter.setClickListener(position -> {
                GroomEventListModel event = events.get(position);
                // Placeholder rows flagged "1" do not respond to taps. Events closed for
                // registration show a toast instead of opening.
                if (event != null && !"1".equals(event.isNetFailed())){
                    if (event.isCanRegister()){
                        GroomAndTrainContentActivity.start(this,"groom",event,101);
                    }else {
                        ToastUtils.showCenter("此活动报名已结束，请报名其他活动。");
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        listView.setAdapter(adapter);
        refreshView.setAutoLoadMore(false);
        refreshView.setDataSupport(this);
        // The first page is requested as a refresh, so any placeholder row is cleared when data
        // arrives.
        loadEvents(1,true);
    }

    private void initListener(){
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                GroomEventListActivity.this.finish();
            }

            @Override
            public void onRightButtonClick() {
                // The "groom" key is passed to the registrations screen, matching the type used
                // when opening event details.
                Intent intent = new Intent(mContext,GroomApplyActivity.class);
                intent.putExtra("key","groom");
                mContext.startActivity(intent);
            }
        });
    }

    private void initView(){
        titleBar = findViewById(R.id.event_title_bar);
        refreshView = findViewById(R.id.refreshView);
        listView = findViewById(R.id.listView);
        listView.setDivider(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groom_event_list);
        // Views are looked up first because initListener and initData both use them. initData runs
        // last because it starts the first request.
        initView();
        initListener();
        initData();
    }

    private void loadEvents(Integer pageIndex,boolean isRefresh){
        _uiObject.showLoading();
        ApiWrapper.getGroomListData(pageSize,pageIndex,null,false,this)
                .subscribe(new BaseSubscriber<List<GroomEventListModel>>() {
                    @Override
                    public void onFailure(Throwable ex, int errorCode, String msg, BaseModel<List<GroomEventListModel>> response) {
                        _uiObject.dismissLoading();
                        // A failed request ends loading with state 2. That is the same state used
                        // when more pages remain, so load-more can be tried again.
                        refreshView.finishLoading(2);
                        ToastUtils.showCenter(msg);
                        showNetFailure();
                    }

                    @Override
                    public void onSuccess(BaseModel<List<GroomEventListModel>> response) {
                        _uiObject.dismissLoading();
                        lastResponse = response.getData();
                        loaded = true;
                        // An empty page on a refresh replaces the whole list with a single row
                        // flagged "2". An empty later page keeps the loaded rows.
                        if (response.getData() == null || response.getData().size() == 0){
                            if (isRefresh){
                                GroomEventListModel model = new GroomEventListModel();
                                model.setNetFailed("2");
                                events.clear();
                                events.add(model);
                                adapter.notifyDataSetChanged();
                            }
                            refreshView.finishLoading(1);
                        }else {
                            // pageIndex here is the requested page, so it becomes the stored page
                            // only after a non-empty response.
                            appendEvents(response,isRefresh,pageIndex);
                        }
                    }
                });
    }

    private void appendEvents(BaseModel<List<GroomEventListModel>> response,boolean isRefresh,Integer pageIndex){
        if (response == null || response.getData() == null){
            refreshView.finishLoading(1);
            return;
        }

        // A refresh replaces the list, which also removes a placeholder row. A later page is
        // appended after the rows already shown.
        if (isRefresh){
            if (events != null){
                events.clear();
            }
        }
        for (int i=0;i<response.getData().size();i++){
            events.add(response.getData().get(i));
        }

        // everything is loaded once the list holds as many items as the server total
        int total = !TextUtils.isEmpty(response.getTotal()) ? Integer.valueOf(response.getTotal()) : 0;
        if (total == events.size()){
            refreshView.finishLoading(1);
        }else {
            refreshView.finishLoading(2);
        }
        adapter.notifyDataSetChanged();
        this.pageIndex = pageIndex;
    }

    @Override
    public void onRefresh(boolean isFirst, RefreshCallback callback) {
        // A refresh always restarts at page 1, whatever page was loaded last.
        loadEvents(1,true);
    }

    @Override
    public void onLoadMore(RefreshCallback callback) {
        // If nothing has loaded yet, page 1 is fetched as a refresh so any placeholder row is
        // replaced. Otherwise the next page is appended. For example, after page 2 is loaded, the
        // next request is for page 3.
        if (pageIndex == 0){
            loadEvents(pageIndex+1,true);
        }else {
            loadEvents(pageIndex+1,false);
        }
    }

}
