/*
 * Shows the user's champion-title applications in a list that only grows by load-more;
 * pull-to-refresh is off and onRefresh does nothing. loadList fetches pageIndex and, on success,
 * appends the rows, reports to the refresh view and advances pageIndex. Rows show the type name
 * through typeName, which maps the server's 1-based number onto the string array. The title bar's
 * right button opens a picker over the same array and starts the application screen with the
 * picked entry.
 */
package com.za.app.cab.business.champion.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView2;
import com.app.cab.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.champion.bean.ChampionLoginListModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.dialog.SchoolPickerDialog;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.common.listener.RefreshCallback;
import com.za.lib.common.listener.RefreshListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 冠军登录：the user's champion-title applications, ten per page. The title bar's button picks a
 * title type and opens the application with it ("loginType" is the type's index).
 */
public class ChampionLoginListActivity extends SwipeBackActivity implements RefreshListener {

    private TitleBar2ButtonsView titleBar;
    private XRefreshView2 refreshView;
    private RecyclerView recyclerView;

    private final List<ChampionLoginListModel> dataList = new ArrayList<>();
    private BaseQuickAdapter<ChampionLoginListModel, BaseViewHolder> adapter;
    /**
     * Filled in onCreate before any click or row binding can use it. Its order fixes both the
     * shown names and the index sent as "loginType".
     */
    private List<String> typeNames;
    /**
     * Next page to request, starting at 1. It only advances after a successful load, so a failed
     * load-more asks for the same page again.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_champion_login_list);
        titleBar = findViewById(R.id.title_bar);
        refreshView = findViewById(R.id.x_refresh_view);
        recyclerView = findViewById(R.id.recycle_view);
        typeNames = Arrays.asList(getResources().getStringArray(R.array.champion_login_type_name));

        titleBar.setCenterText(getString(R.string.champion_login_apply_title));
        titleBar.showRightButton();
        titleBar.setRightText(getString(R.string.breed2_apply));
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                chooseLoginType();
            }
        });
        refreshView.setDataSupport(this);
        // With pull-to-refresh off, new rows come only through onLoadMore.
        refreshView.setPullRefreshEnable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<ChampionLoginListModel, BaseViewHolder>(R.layout.item_champion_login_list, dataList) {
            @Override
            protected void convert(BaseViewHolder helper, ChampionLoginListModel item) {
                // The refund column joins state and reason with a space. It is blank when there is
                // no state, and a null reason is left out.
                helper.setText(R.id.tv_create_date, item.getCreateDate())
                        .setText(R.id.tv_login_type, typeName(item.getLoginType()))
                        .setText(R.id.tv_pedigree_certified, item.getPedigreeCertified())
                        .setText(R.id.tv_review_state, item.getReviewStateCode())
                        .setText(R.id.tv_refund, TextUtils.isEmpty(item.getBusinessRefundState()) ? ""
                                : item.getBusinessRefundState() + " " + (item.getBusinessRefundReason() == null ? "" : item.getBusinessRefundReason()));
            }
        };
        recyclerView.setAdapter(adapter);
        // The first page loads right away; later pages come from onLoadMore.
        loadList();
    }

    /**
     * The server numbers the types from 1; the names are indexed from 0.
     */
    private String typeName(String loginType) {
        try {
            // For example, "2" gives index 1, the second name. "0" gives index -1, which throws
            // and returns "0" unchanged. Non-numeric text or null makes parseInt throw, so the raw
            // value, or null, is returned.
            return typeNames.get(Integer.parseInt(loginType) - 1);
        } catch (RuntimeException e) {
            return loginType;
        }
    }

    private void chooseLoginType() {
        SchoolPickerDialog dialog = new SchoolPickerDialog(mContext, new SchoolPickerDialog.SchoolSelectListener() {
            @Override
            public void onSelected(String name) {
                Intent intent = new Intent(mContext, ChampionLoginApplySecondActivity.class);
                // The extra is the 0-based position in typeNames, one less than the server number
                // that typeName expects. If two names were identical, indexOf would always give
                // the first.
                intent.putExtra("loginType", typeNames.indexOf(name));
                startActivity(intent);
            }
        }, typeNames);
        dialog.setTitle(getString(R.string.breed2_champion_login_type));
        // The picker starts on the first type and is anchored on the list view.
        dialog.show(recyclerView, typeNames.get(0));
    }

    private void loadList() {
        _uiObject.showLoading();
        ApiWrapper.getChampionLoginListData(this, pageIndex, 10).subscribe(new BaseSubscriber<List<ChampionLoginListModel>>() {
            @Override
            public void onFailure(Throwable t, int code, String msg, BaseModel<List<ChampionLoginListModel>> model) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(msg);
                // On failure pageIndex is not changed, so the next load-more retries the same
                // page.
                refreshView.finishLoading(0);
            }

            @Override
            public void onSuccess(BaseModel<List<ChampionLoginListModel>> model) {
                _uiObject.hideLoading();
                List<ChampionLoginListModel> list = model.getData();
                if (pageIndex == 1) {
                    dataList.clear();
                }
                if (list != null) {
                    dataList.addAll(list);
                }
                // Passes 2 when the list holds a full pageIndex × 10 rows, otherwise 1; failure
                // passes 0. For example, 20 rows after page 2 gives 2, and 15 rows gives 1.
                refreshView.finishLoading(list != null && dataList.size() >= pageIndex * 10 ? 2 : 1);
                // Raised after the comparison above, so that check uses the page just loaded.
                pageIndex++;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh(boolean fromUser, RefreshCallback callback) {
    }

    @Override
    public void onLoadMore(RefreshCallback callback) {
        loadList();
    }
}
