/*
 * Shows a pull-to-refresh, paged list of registration cards, fetched 10 at a time through the same
 * API the search screen uses but with an empty keyword. Results build up in dataList across pages,
 * and curPage tracks the last requested page. Any request sent with curPage set to 1 clears the
 * list first. Four things reload from page 1: a pull-down, a DogRegisterEvent of type 3 on RxBus,
 * a matching activity result and the first load in onCreate. Scrolling to load more requests the
 * next page.
 */
package com.za.app.cab.business.breed.activity.newborndogregister;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView2;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.adapter.IdentityRecognitionAdapter;
import com.za.app.cab.business.breed.bean.IdentityRecognitionBean;
import com.za.app.cab.event.DogRegisterEvent;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.ItemDiver;
import com.app.cab.utils.RxBus;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.common.listener.RefreshCallback;
import com.za.lib.common.listener.RefreshListener;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class NewBornDogRegisterActivity extends SwipeBackActivity implements RefreshListener, View.OnClickListener {
    private TitleBar2ButtonsView titleBar;
    private XRefreshView2 refreshView;
    private RecyclerView recyclerView;
    private IdentityRecognitionAdapter identityRecognitionAdapter;
    private LinearLayout llBreedBottom;
    private List<IdentityRecognitionBean> dataList = new ArrayList<>();
    /**
     * A 1-based page number. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int curPage = 1;

    private void loadData() {
        _uiObject.showLoading();
        ApiWrapper.getNewBornDogRegister(this,
                0,
                curPage,
                10,
                "").subscribe(new BaseSubscriber<List<IdentityRecognitionBean>>() {
            @Override
            public void onFailure(Throwable error, int code, String msg, BaseModel<List<IdentityRecognitionBean>> tBaseModel) {
                _uiObject.dismissLoading();
                // Only later pages are rolled back, so a failed first load stays at page 1.
                if (curPage > 1) {
                    curPage--;
                }
                // A failure passes the same finishLoading code as a full page.
                refreshView.finishLoading(2);
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<List<IdentityRecognitionBean>> listBaseModel) {
                _uiObject.dismissLoading();
                List<IdentityRecognitionBean> newList = listBaseModel.getData();
                // Page 1 replaces the contents, so a refresh never duplicates earlier rows.
                if (curPage == 1) {
                    dataList.clear();
                }
                dataList.addAll(newList);
                // The check uses the running total rather than the last page's size. For example,
                // on page 2 a total of 17 is below 20 and passes 1, while a total of 20 passes 2.
                if (dataList.size() < 10 * curPage) {
                    refreshView.finishLoading(1);
                } else {
                    refreshView.finishLoading(2);
                }
                // The adapter is created once, around the same dataList instance, so later loads
                // only need notifyDataSetChanged.
                if (identityRecognitionAdapter == null) {
                    identityRecognitionAdapter = new IdentityRecognitionAdapter(R.layout.item_identity_recognition, dataList);
                    recyclerView.setAdapter(identityRecognitionAdapter);
                } else {
                    identityRecognitionAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    public void onRefresh(boolean isPullDown, RefreshCallback callback) {
        // A pull-down always restarts from page 1 and reloads the full list.
        curPage = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshCallback callback) {
        // curPage is raised before loadData so the request asks for the next page.
        curPage++;
        loadData();
    }

    private void initListener() {
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                NewBornDogRegisterActivity.super.finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        getSubscription().add(RxBus.getInstance().subscribe(DogRegisterEvent.class, new Action1<DogRegisterEvent>() {
            @Override
            public void call(DogRegisterEvent dogRegisterEvent) {
                // Events of any other type are ignored. The subscription is added to the
                // activity's subscription set returned by getSubscription().
                if (dogRegisterEvent.getType() == 3) {//刷新新生犬列表
                    // Restarts the list from page 1 so it is cleared and reloaded.
                    curPage = 1;
                    loadData();
                }
            }
        }));
    }

    private void initView() {
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.btn_nav_back));
        titleBar.setCenterText("新生犬登记卡");
        refreshView.setDataSupport(this);
        recyclerView.addItemDecoration(new ItemDiver(mContext, R.drawable.divider_8dp_btn_ny_shape, false));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        llBreedBottom.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with result code 1000 triggers a reload; any other result is
        // ignored.
        if (requestCode == 200 && resultCode == 1000) {//需要刷新新生犬列表
            curPage = 1;
            loadData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_born_dog_register);
        // The views must be looked up before initView and initListener use them, and loadData runs
        // last so the refresh view and recycler view are already set up.
        findViews();
        initView();
        initListener();
        loadData();
    }

    private void findViews() {
        llBreedBottom = (LinearLayout) findViewById(R.id.ll_breed_bottom);
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.titleBar);
        refreshView = (XRefreshView2) findViewById(R.id.refreshView);
        recyclerView = (RecyclerView) findViewById(R.id.rv_breed_recycler_view);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.ll_breed_bottom: //选择证件类型
                startActivity(new Intent(mContext, ChooseCertificateActivity.class));
                break;
        }
    }
}
