/*
 * Shows a paged list of dog authentication records that can be filtered by a venue typed into the
 * search field. loadAuthenticateList sends the current page together with the dog-name and venue
 * filters, then appends the results to authenticateList, which the adapter shares. Search and
 * clear reset page to 1, and load-more advances it. The page size of 10 is used in both the
 * request and the end-of-data test.
 */
package com.za.app.cab.business.breed.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView2;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.adapter.DogAuthenticateAdapter;
import com.za.app.cab.business.breed.bean.DogAuthenticateBean;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.common.listener.RefreshCallback;
import com.za.lib.common.listener.RefreshListener;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

public class DogAuthenticateActivity extends SwipeBackActivity implements View.OnClickListener, RefreshListener {
    private TitleBar2ButtonsView titleBar;
    private EditText venueInput;
    private Button clearButton, searchButton;
    private XRefreshView2 refreshView;
    private RecyclerView recyclerView;
    private DogAuthenticateAdapter adapter;
    /**
     * Created once in the constructor and handed to the adapter, so it is changed in place and
     * never replaced.
     */
    private List<DogAuthenticateBean> authenticateList;

    private int page = 1;
    /**
     * This field is not assigned anywhere in this class, so each request sends it as null.
     */
    private String dogNameFilter;
    private String venueFilter;

    public DogAuthenticateActivity() {
        authenticateList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dog_authenticate_activity);
        findViews();
        initListener();
        // The first load runs with both filters still null.
        loadAuthenticateList(dogNameFilter, venueFilter);
    }

    private void loadAuthenticateList(String dogName, String venueName) {
        ApiWrapper.getAuthenticateList(this, dogName, venueName, page, 10).subscribe(new BaseSubscriber<List<DogAuthenticateBean>>() {
            @Override
            public void onSuccess(BaseModel<List<DogAuthenticateBean>> baseModel) {
                if ("0".equals(baseModel.getTotal())) {
                    authenticateList.add(new DogAuthenticateBean());
                }
                // A first-page response clears the list before new rows are added, and later pages
                // are appended.
                if (page == 1) {
                    authenticateList.clear();
                }
                authenticateList.addAll(baseModel.getData());
                // placeholder row for an empty result
                if ("0".equals(baseModel.getTotal())) {
                    DogAuthenticateBean bean = new DogAuthenticateBean();
                    bean.setViewType(1);
                    authenticateList.add(bean);
                }
                // 1: no further page, 2: more pages may follow
                if (authenticateList.size() < page * 10) {
                    refreshView.finishLoading(1);
                } else {
                    refreshView.finishLoading(2);
                }
                if (adapter == null) {
                    adapter = new DogAuthenticateAdapter(DogAuthenticateActivity.this, authenticateList);
                    recyclerView.setAdapter(adapter);
                    // The layout manager is attached only once, together with the adapter that is
                    // created on the first successful load.
                    recyclerView.setLayoutManager(new LinearLayoutManager(DogAuthenticateActivity.this));
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            // A failed later page is stepped back so it can be asked for again. No loading
            // indicator is shown by this request, so there is nothing to hide.
            @Override
            public void onFailure(Throwable throwable, int code, String failureMsg, BaseModel<List<DogAuthenticateBean>> baseModel) {
                if (page > 1) {
                    page--;
                    refreshView.finishLoading(0);
                }
            }
        });
    }

    private void findViews() {
        titleBar = findViewById(R.id.titlebar_bar_2buttons);
        venueInput = findViewById(R.id.editsearch_dog_auth);
        searchButton = findViewById(R.id.button_dog_auth_search);
        clearButton = findViewById(R.id.button_dog_auth_clear);
        refreshView = findViewById(R.id.xrefreshview_dog_auth_list);
        recyclerView = findViewById(R.id.recyclerview_dog_auth);
    }

    private void initListener() {
        // Pull-down refresh is turned off, which leaves onRefresh empty; new pages arrive only
        // through onLoadMore.
        refreshView.setPullRefreshEnable(false);
        refreshView.setDataSupport(this);
        searchButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        titleBar.setCenterText("犬只鉴定");
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        venueInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onRefresh(boolean isPullDown, RefreshCallback refreshCallback) {

    }

    @Override
    public void onLoadMore(RefreshCallback refreshCallback) {
        // The page number is advanced before the request, and onFailure steps it back.
        page++;
        loadAuthenticateList(dogNameFilter, venueFilter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_dog_auth_clear:
                // Clearing drops the venue filter and reloads page 1. Emptying the field also
                // makes the TextWatcher hide the clear button.
                venueFilter = "";
                page = 1;
                venueInput.setText("");
                loadAuthenticateList(dogNameFilter, venueFilter);
                break;
            case R.id.button_dog_auth_search:
                // The field is assigned before the empty check, so a rejected empty search still
                // replaces the venue used by later load-more calls.
                venueFilter = venueInput.getText().toString().trim();
                if (TextUtils.isEmpty(venueFilter)) {
                    ToastUtils.showCenter("请输入比赛地点");
                    return;
                }
                page = 1;
                loadAuthenticateList(dogNameFilter, venueFilter);

                break;
        }
    }
}
