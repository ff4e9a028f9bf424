/*
 * Shows a paged list of passport-decal applications, fetched ten per request and optionally
 * filtered by a keyword. loadList stores the keyword, requests page pageIndex, adds the results to
 * decalsList, and then advances pageIndex. A new search or a clear resets pageIndex to 1 so the
 * list is replaced instead of extended. The refresh view calls onRefresh for further pages, and
 * the title bar's right button opens the apply screen.
 */
package com.za.app.cab.business.passportdecals.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView2;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.passportdecals.adapter.PassportDecalsApplyAdapter;
import com.za.app.cab.business.passportdecals.bean.PassportDecals;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.common.listener.RefreshListener;
import com.za.lib.common.listener.RefreshCallback;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 护照胸贴申请列表
 */
public class PassportDecalsApplyListActivity extends SwipeBackActivity implements RefreshListener, View.OnClickListener {


    private TitleBar2ButtonsView titleBar;
    private XRefreshView2 refreshView;
    private RecyclerView listView;

    private Button clearButton;
    private Button searchButton;
    private PassportDecalsApplyAdapter listAdapter;
    private AutoCompleteTextView keywordInput;

    /**
     * This is the single list the adapter is built on, so it is cleared and refilled in place and
     * never replaced.
     */
    private List<PassportDecals> decalsList = new ArrayList<>();

    /**
     * This is the next page to request, starting at 1. Each successful load increments it.
     */
    private int pageIndex = 1;

    /**
     * Keyword of the most recent request, reused when further pages are loaded.
     */
    private String currentKeyWord = "";


    private void initListener() {
        titleBar.setAction(new TitleBarActionListener() {

            @Override
            public void onLeftButtonClick() {
                PassportDecalsApplyListActivity.super.finish();
            }

            @Override
            public void onRightButtonClick() {
                Intent intent = new Intent(mContext, PassportDecalsApplyActivity.class);
                mContext.startActivity(intent);
            }
        });

        searchButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
    }

    private void initView() {
        titleBar.setLeftIcon(getResources().getDrawable(R.mipmap.breed_icon_lk_top));
        titleBar.setCenterText(getString(R.string.passport_decals_title));
        titleBar.setRightText(getString(R.string.add));
        titleBar.setRightTextColor(mContext.getResources().getColor(R.color.button_color_background));
        titleBar.setRightTextBackground(R.mipmap.btn_blue_solid);

        //设置回调
        refreshView.setDataSupport(this);
        //禁用下拉刷新功能
        refreshView.setPullRefreshEnable(false);

        listView.setLayoutManager(new LinearLayoutManager(mContext));
        listView.setHasFixedSize(true);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_clear:
                keywordInput.setText("");
                // Clearing reloads from page 1 with an empty keyword, which shows the unfiltered
                // list again.
                pageIndex = 1;  // 重置请求当前页
                loadList("");
                break;
            case R.id.btn_query:
                String keyWord = keywordInput.getText().toString();
                // The keyword is not trimmed, so a keyword made only of spaces is not empty and is
                // sent as is.
                if (!TextUtils.isEmpty(keyWord)) {
                    pageIndex = 1;  // 重置请求当前页
                    loadList(keyWord);
                } else {
                    ToastUtils.showCenter("请输入搜索信息！");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passport_decals_list_activity);
        bindViews();
        initView();
        // The first page loads unfiltered as soon as the views exist.
        loadList("");
        initListener();
    }

    private void loadList(String keyWord) {
        currentKeyWord = keyWord;
        _uiObject.showLoading();
        ApiWrapper.getPassportDecalsApplyList(this, pageIndex, 10, keyWord).subscribe(new BaseSubscriber<List<PassportDecals>>() {
            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<List<PassportDecals>> mBaseModel) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<List<PassportDecals>> mBaseModel) {
                _uiObject.hideLoading();
                List<PassportDecals> list = mBaseModel.getData();
                // A page-1 response replaces the list, and later pages are added after the rows
                // already held.
                if (pageIndex == 1) {
                    decalsList.clear();
                }
                if (list != null) {
                    decalsList.addAll(list);
                }
                // There is taken to be more data when the total held reaches pageIndex times the
                // page size of 10, which must match the 10 in the request. For example, on page 2
                // with 10 + 10 = 20 rows, 20 >= 20 and the call gets 2. With 10 + 4 = 14 rows, 14
                // < 20 and it gets 1.
                if (list != null && decalsList.size() >= pageIndex * 10) {
                    refreshView.finishLoading(2);
                } else {
                    refreshView.finishLoading(1);
                }

                // pageIndex advances after every successful response, even one that returned no
                // rows.
                pageIndex++;
                // The adapter is created on the first successful load and wraps decalsList, and
                // later loads only notify it of changes.
                if (listAdapter == null) {
                    listAdapter = new PassportDecalsApplyAdapter(mContext, decalsList);
                    listView.setAdapter(listAdapter);
                } else {
                    listAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /*绑定ui*/
    private void bindViews() {
        titleBar = (TitleBar2ButtonsView) findViewById(2131297387);
        refreshView = (XRefreshView2) findViewById(R.id.xrefreshview2);
        listView = (RecyclerView) findViewById(R.id.listview);
        clearButton = (Button) findViewById(R.id.btn_clear);
        searchButton = (Button) findViewById(R.id.btn_query);
        keywordInput = (AutoCompleteTextView) findViewById(R.id.input_query_et);

    }

    @Override
    public void onRefresh(boolean isPullDown, RefreshCallback callback) {
        // A pull-down starts again from page 1; otherwise this requests the next page with the
        // keyword of the current list.
        if (isPullDown) {
            pageIndex = 1;
        }
        loadList(currentKeyWord);
    }

    @Override
    public void onLoadMore(final RefreshCallback callback) {

    }
}
