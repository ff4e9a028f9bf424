/*
 * Shows a paged, searchable list of certificate-replacement records and links to a web form for
 * starting a new application. loadCertificates is the single path to the server: onCreate, a
 * search, a clear, load-more and a returning result all set page and certificateNo first and then
 * call it. Its success callback rebuilds or extends certificateList, which the adapter shares. The
 * page size of 10 appears both in the request and in the end-of-data test, so the two must change
 * together.
 */
package com.za.app.cab.business.breed.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView2;
import com.za.app.cab.R;
import com.za.app.cab.activity.WebViewActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.adapter.CertificateReplaceListAdapter;
import com.za.app.cab.business.breed.bean.CertificateReplaceListModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.session.UserManager;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.UrlMapper;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.common.listener.RefreshCallback;
import com.za.lib.common.listener.RefreshListener;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

public class CertificateReplaceListActivity extends SwipeBackActivity implements RefreshListener,
        View.OnClickListener {
    private TitleBar2ButtonsView titleBar;
    private XRefreshView2 refreshView;
    private RecyclerView recyclerView;
    private TextView searchInput;
    private Button clearButton, searchButton;
    /**
     * Created in the constructor and never replaced, because the adapter keeps this same instance;
     * the list is only cleared and refilled, and adapter.notifyDataSetChanged() then shows the
     * change.
     */
    private List<CertificateReplaceListModel> certificateList;
    private CertificateReplaceListAdapter adapter;
    /**
     * One-based page number sent with each request; it is reset to 1 whenever the filter changes
     * or the list is reloaded.
     */
    private int page = 1;
    /**
     * Starts as null, so the first load after onCreate sends no certificate number; clearing the
     * search later sets it to an empty string, not back to null.
     */
    private String certificateNo;

    public CertificateReplaceListActivity() {
        certificateList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.certificate_replace_list_layout);
        findViews();
        initView();
        // The first page is requested with no filter before the listeners are attached.
        loadCertificates();
        initListener();
    }

    private void initListener() {
        clearButton.setOnClickListener(this);
        searchInput.addTextChangedListener(new TextWatcher() {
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
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                // Closes the activity through the superclass's finish rather than a call routed
                // through this class's own overrides.
                CertificateReplaceListActivity.super.finish();
            }

            @Override
            public void onRightButtonClick() {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // The page address comes from UrlMapper and carries the signed-in user's token and
                // club type as query parameters, so UserManager must hold a user when this button
                // is tapped.
                intent.putExtra("url", UrlMapper.getUrl("CERTIFICATEREPLACE") + "?token=" + UserManager.getInstance().getUser().getToken() + "&club=" + UserManager.getInstance().getUser().getClubType());
                intent.putExtra("mode", 5);
                intent.putExtra("subMode", 2);
                mContext.startActivity(intent);
            }
        });
    }

    private void initView() {
        searchButton.setOnClickListener(this);
        Drawable leftDrawable = getResources().getDrawable(R.drawable.back_icon);
        titleBar.setLeftIcon(leftDrawable);
        titleBar.setCenterText(getString(R.string.certificate_replace_list_title));
        titleBar.showRightButton();
        titleBar.setRightText(getString(R.string.please_schedule_apply_operation));
        titleBar.setRightTextColor(mContext.getResources().getColor(R.color.gray0));
        titleBar.setRightTextBackground(R.drawable.next_step_bg);
        refreshView.setDataSupport(this);
        // Pull-down refresh is turned off, which is why onRefresh is empty; paging happens only
        // through onLoadMore.
        refreshView.setPullRefreshEnable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 200 and RESULT_OK reloads the list, starting again from
        // page 1 with the current filter.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            page = 1;
            loadCertificates();
        }
    }

    private void findViews() {
        titleBar = findViewById(R.id.titlebar_bar_2buttons);
        refreshView = findViewById(R.id.xrefreshview_dog_auth_list);
        recyclerView = findViewById(R.id.recyclerview_dog_auth);
        searchInput = findViewById(R.id.editsearch_dog_auth);
        searchButton = findViewById(R.id.button_dog_auth_search);
        clearButton = findViewById(R.id.button_dog_auth_clear);
    }

    @Override
    public void onRefresh(boolean isPullDown, RefreshCallback refreshCallback) {

    }

    @Override
    public void onLoadMore(RefreshCallback refreshCallback) {
        // The page advances before the request is sent, and it is stepped back if the call
        // fails.
        page++;
        loadCertificates();
    }

    private void loadCertificates() {
        // Each request shows the loading indicator, and both callbacks hide it.
        _uiObject.showLoading();
        ApiWrapper.getCertificateReplaceSearch(this, certificateNo, page, 10).subscribe(new BaseSubscriber<List<CertificateReplaceListModel>>() {
            @Override
            public void onFailure(Throwable throwable, int code, String failureMsg, BaseModel<List<CertificateReplaceListModel>> baseModel) {
                _uiObject.hideLoading();
                // A failed first page leaves page at 1 and does not notify the refresh view; only
                // a failed later page is undone and reported with finishLoading(0).
                if (page > 1) {
                    page--;
                    refreshView.finishLoading(0);
                }
                ToastUtils.showCenter(failureMsg);
            }

            @Override
            public void onSuccess(BaseModel<List<CertificateReplaceListModel>> baseModel) {
                _uiObject.hideLoading();
                List<CertificateReplaceListModel> listModels = baseModel.getData();
                // A first-page response replaces the list, while later pages are appended to it.
                if (page == 1) {
                    certificateList.clear();
                }
                certificateList.addAll(listModels);
                // placeholder row for an empty result
                if ("0".equals(baseModel.getTotal())) {
                    CertificateReplaceListModel model = new CertificateReplaceListModel();
                    model.setViewType(1);
                    certificateList.add(model);
                }
                // 1: no further page, 2: more pages may follow
                if (certificateList.size() < page * 10) {
                    refreshView.finishLoading(1);
                } else {
                    refreshView.finishLoading(2);
                }
                // The adapter is built on the first successful response and is bound to
                // certificateList, so later responses only need to notify it.
                if (adapter == null) {
                    adapter = new CertificateReplaceListAdapter(mContext, certificateList);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_dog_auth_search:
                // The trimmed text is stored only when it is not empty, so an empty search keeps
                // the current filter for later load-more calls.
                String input = searchInput.getText().toString().trim();
                if (!TextUtils.isEmpty(input)) {
                    certificateNo = input;
                    // The indicator is also shown inside loadCertificates, so it is requested
                    // twice on this path.
                    _uiObject.showLoading();
                    page = 1;
                    loadCertificates();
                } else {
                    ToastUtils.showCenter("请输入国外血统证书号");
                }
                break;
            case R.id.button_dog_auth_clear:
                // Emptying the field makes the TextWatcher hide the clear button.
                searchInput.setText("");
                page = 1;
                // An empty string removes the filter for this reload and for later load-more
                // calls.
                certificateNo = "";
                loadCertificates();
                break;
        }
    }
}
