/*
 * Shows a paged list of dog blood DNA records that can be searched by pedigree certificate or
 * registration card number, and sends each row's buttons to sample collection, an organization
 * change or gene-sample binding. initViews finds the views, initData builds the shared dnaList and
 * its adapter and then calls lazyLoad, and setListeners wires the clicks, swipe refresh, search
 * box and event bus. Every load goes through loadDnaList, which uses the page field and records
 * lastKeyword; page 1 replaces the rows and later pages append. Before leaving for some row
 * actions a preference flag is set, and onResume reloads the list when it finds that flag.
 */
package com.za.app.cab.business.breed.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.za.app.cab.R;
import com.za.app.cab.activity.personal.PersonalMyOrderActivity;
import com.za.app.cab.activity.personal.PersonalShopCartActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.activity.hybridiazition.BloodSpecimenCollectionActivity;
import com.za.app.cab.business.breed.adapter.DogBloodDnaListAdapter;
import com.za.app.cab.business.breed.bean.ChangeOrganizationBean;
import com.za.app.cab.business.breed.bean.DogBloodDnaInfoModel;
import com.za.app.cab.fragment.LazyFragment;
import com.za.app.cab.listener.DialogActionListener;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.dialog.ConfirmDialog;
import com.za.app.cab.ui.dialog.OrganizationPickerDialog;
import com.za.app.cab.ui.view.NoDataView;
import com.za.app.cab.session.UserManager;
import com.app.cab.utils.Navigator;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.RxBus;
import com.app.cab.utils.ToastUtils;
import com.za.lib.ui.kit.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The fragment is its own click, swipe-refresh and load-more listener, so the search box text,
 * page and lastKeyword together decide what each load fetches.
 */
public class DogDnaListFragment extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private EditText searchInput;
    private ImageView clearButton;
    private TextView searchButton;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private NoDataView noDataView;

    /**
     * The adapter is built over dnaList itself, so rows change by clearing and adding to this list
     * followed by a notify, never by replacing the list.
     */
    DogBloodDnaListAdapter adapter;
    List<DogBloodDnaInfoModel> dnaList;
    private ConfirmDialog dialog;

    /**
     * Keyword of the latest loadDnaList call; load-more compares it with the current box text.
     */
    private String lastKeyword;
    /**
     * 1-based page number sent to the server, with a page size of 10.
     */
    private int page = 1;
    private boolean initialized = false;
    /**
     * Set when lazyLoad starts a load and cleared only in onResume, so lazyLoad loads again only
     * after the reload flag is seen.
     */
    private boolean requesting = false;


    public static DogDnaListFragment newInstance() {
        return new DogDnaListFragment();
    }

    @Override
    public int getLayoutId() {
        return 2131493183;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.img_clear:
                // Clearing the box does not reload the list.
                searchInput.setText("");
                break;
            case R.id.tv_search:
                String keyword = searchInput.getText().toString().trim();
                // A blank keyword only shows a toast and sends no request.
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showCenter("血统证书号不能为空");
                    return;
                } else {
                    // A new search restarts at page 1 so that a successful load replaces the rows
                    // instead of appending.
                    page = 1;
                    loadDnaList(keyword);
                }
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the check so that the failure path in loadDnaList can step it back.
        page++;
        // If the box text changed since the last load without a new search, paging stops rather
        // than appending the old query's pages; e.g. after searching "A" and typing "AB", "A"
        // differs from "AB", so loadMoreEnd is called and no request goes out.
        if (!TextUtils.equals(lastKeyword, searchInput.getText().toString().trim())) {
            adapter.loadMoreEnd();
            return;
        }
        loadDnaList(!TextUtils.isEmpty(searchInput.getText().toString().trim()) ? searchInput.getText().toString().trim() : "");
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once; progress is shown by the loading overlay that
        // loadDnaList opens.
        refreshLayout.setRefreshing(false);
        // Because the box is emptied first, the expression below always yields "", so a refresh
        // reloads the unfiltered first page.
        searchInput.setText("");
        page = 1;
        loadDnaList(!TextUtils.isEmpty(searchInput.getText().toString().trim()) ? searchInput.getText().toString().trim() : "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload when returning from a page that changed the list
        if (PrefsUtils.getBoolean(context, "DogDnaListFlag", false)) {
            PrefsUtils.putBoolean(context, "DogDnaListFlag", false);
            // Clearing requesting lets lazyLoad pass its guard again; it still loads only if the
            // fragment is visible.
            requesting = false;
            lazyLoad();
        }
    }

    @Override
    public void initData() {
        super.initData();
        dnaList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DogBloodDnaListAdapter(2131493181, dnaList, "1");
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        // initialized must be true before lazyLoad, or its guard would skip this first load.
        initialized = true;
        lazyLoad();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        clearButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        // This dereferences adapter, so setListeners relies on initData having created it first.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_blood_sample_bind) {
                // An empty expiry value or "0" blocks the action before the reload flag is set, so
                // no reload follows.
                if (TextUtils.isEmpty(UserManager.getInstance().getUser().getExpireDays()) || TextUtils.equals(UserManager.getInstance().getUser().getExpireDays(), "0")) {
                    ToastUtils.showCenter("当前会员为无效会员，请进行续费后再申请");
                    return;
                }
                // The flag is set before the skipType check, so the list also reloads on return
                // when the dialog route is taken.
                PrefsUtils.putBoolean(context, "DogDnaListFlag", true);
                // skipType "1" or "2" means an unfinished order exists, and the dialog routes
                // there; any other value goes on to sample collection with type 1 and the row's
                // pedigree certificate.
                if (TextUtils.equals("1", dnaList.get(position).getSkipType()) || TextUtils.equals("2", dnaList.get(position).getSkipType())) {
                    showSkipDialog(dnaList.get(position).getSkipType(), "该犬只已申请过位点分析，请先去处理未完成的订单！");
                    return;
                }
                startBloodSpecimenCollection(1, dnaList.get(position).getPedigreeCertified());
            } else if (view.getId() == R.id.tv_blood_dna_select_organization) {
                showOrganizationPicker(view, position, dnaList.get(position).getDogBreed());
            } else if (view.getId() == R.id.tv_dog_dna_bind) {
                PrefsUtils.putBoolean(context, "DogDnaListFlag", true);
                bindGeneSample(dnaList.get(position).getId());
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button follows the total length of the text, not the inserted count.
                if (s.length() == 0) {
                    clearButton.setVisibility(View.INVISIBLE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Only the string "DogBloodDnaList", the same value passed as fromType to the collection
        // screen, clears the box; this does not reload, but the next load-more stops unless
        // lastKeyword was already "".
        RxBus.getInstance().subscribe(String.class, s -> {
            if (TextUtils.equals(s, "DogBloodDnaList")) {
                searchInput.setText("");
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; other editor actions return false so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = searchInput.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils.showCenter("血统证书号或登记卡编号不能为空");
                        return true;
                    } else {
                        page = 1;
                        loadDnaList(keyword);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        searchInput = rootView.findViewById(R.id.edit_search_keyword);
        clearButton = rootView.findViewById(R.id.img_clear);
        searchButton = rootView.findViewById(R.id.tv_search);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.list);
        noDataView = rootView.findViewById(R.id.no_data_view);
        noDataView.setDisplayImage(2131230857);
        noDataView.setTextContent("暂无数据");
        searchInput.setHint("请输入血统证书号或登记卡编号");
    }

    @Override
    protected void lazyLoad() {
        // Requires that initData has run, that the fragment is visible, and that no automatic load
        // is outstanding.
        if (initialized && visibleToUser && !requesting) {
            requesting = true;
            page = 1;
            // Uses the current box text, so a reload after returning keeps an active search
            // filter.
            loadDnaList(!TextUtils.isEmpty(searchInput.getText().toString().trim()) ? searchInput.getText().toString().trim() : "");
        }
    }

    private void bindGeneSample(String id) {
        ((BaseActivity) getActivity())._uiObject.showLoading();
        // Both callbacks dismiss the loading overlay shown just above.
        ApiWrapper.getDogBloodBindSampling(context, id).subscribe(new BaseSubscriber<Boolean>() {
            @Override
            public void onFailure(Throwable t, int code, String message, BaseModel<Boolean> model) {
                ((BaseActivity) getActivity())._uiObject.dismissLoading();
                ToastUtils.showCenter(message);
            }

            @Override
            public void onSuccess(BaseModel<Boolean> model) {
                ((BaseActivity) getActivity())._uiObject.dismissLoading();
                // A true result means the sampling check passed; false shows the server message,
                // or a fallback text if that message is empty.
                if (model.getData()) {
                    RxPermissions rxPermissions = new RxPermissions(getActivity());
                    // Camera permission is requested before the binding screen opens; if it is
                    // denied, only a toast is shown.
                    rxPermissions.request(new String[]{"android.permission.CAMERA"})
                            .subscribeOn(AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("id", id);
                                // Opens the "BindGene" screen with the JSON argument {"id": id}
                                // and request code -1.
                                Navigator.startReactActivityForResultWithArgs(getActivity(), "BindGene", -1, jsonObject.toJSONString());
                            } else {
                                ToastUtils.showCenter("拍照功能需要相机权限，请在设置-应用-萌犬之家中开启权限相机权限!");
                            }
                        }
                    });
                } else {
                    ToastUtils.showCenter(!TextUtils.isEmpty(model.getMessage()) ? model.getMessage() : "绑定采样包校验失败");
                }
            }
        });
    }

    /**
     * Callers set page before calling; this method changes page only on a failed later page.
     */
    private void loadDnaList(String keyword) {
        ((BaseActivity) getActivity())._uiObject.showLoading();
        // Recorded before the request, so it holds even when the request fails.
        lastKeyword = keyword;
        // List type "1", the current page, and 10 rows per page.
        ApiWrapper.getDogBloodDnaInfoList(getActivity(), "1", page, 10, keyword).subscribe(new BaseSubscriber<List<DogBloodDnaInfoModel>>() {
            @Override
            public void onFailure(Throwable t, int code, String message, BaseModel<List<DogBloodDnaInfoModel>> model) {
                ((BaseActivity) getActivity())._uiObject.dismissLoading();
                ToastUtils.showCenter(message);
                // A failure only changes the rows when the search box is empty; with a keyword,
                // the previous rows stay.
                if (TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                    // Example: a first-page failure with an empty box clears the stale rows and
                    // shows the no-data view.
                    if (page == 1) {
                        dnaList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (dnaList.size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(recyclerView, View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(noDataView, View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(recyclerView, View.VISIBLE);
                        noDataView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(noDataView, View.GONE);
                    }
                }
                // A failed later page is requested again on retry.
                if (page > 1) {
                    // Example: page 3 fails, page drops to 2, and the next load-more increments it
                    // back to 3.
                    page--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(BaseModel<List<DogBloodDnaInfoModel>> model) {
                ((BaseActivity) getActivity())._uiObject.dismissLoading();
                // Page 1 replaces the rows; later pages fall through to append.
                if (page == 1) {
                    dnaList.clear();
                    adapter.notifyDataSetChanged();
                }
                dnaList.addAll(model.getData());
                adapter.notifyDataSetChanged();
                // Visibility follows the total row count, so an empty later page leaves the
                // earlier rows shown.
                if (dnaList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(recyclerView, View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(noDataView, View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(recyclerView, View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(noDataView, View.GONE);
                }
                adapter.notifyDataSetChanged();
                // Fewer than 10 rows marks the last page: 7 rows calls loadMoreEnd, while exactly
                // 10 calls loadMoreComplete and allows another request, which may come back empty.
                if (model.getData().size() < 10) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    private void showSkipDialog(String skipType, String message) {
        // One dialog is created and reused; its listener is replaced on each call so that confirm
        // acts on the latest skipType.
        if (dialog == null) dialog = new ConfirmDialog(getActivity());
        dialog.show();
        VdsAgent.showDialog(dialog);
        dialog.setContent(message, "");
        dialog.setButtonText("", "去处理");
        dialog.setListener(new DialogActionListener() {
            @Override
            public void onConfirm() {
                // "1" opens the shopping cart screen and "2" opens the orders screen; any other
                // value does nothing on confirm.
                if (TextUtils.equals("1", skipType)) {
                    Intent intent = new Intent(getActivity(), PersonalShopCartActivity.class);
                    startActivity(intent);
                } else if (TextUtils.equals("2", skipType)) {
                    Intent intent = new Intent(getActivity(), PersonalMyOrderActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void startBloodSpecimenCollection(int type, String id) {
        Intent intent = new Intent(getActivity(), BloodSpecimenCollectionActivity.class);
        // type, the row id and fromType tell the collection screen what to do and where it was
        // opened from.
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("fromType", "DogBloodDnaList");
        startActivity(intent);
    }

    private void showOrganizationPicker(View view, int position, String breed) {
        OrganizationPickerDialog dialog = new OrganizationPickerDialog(getActivity(), (province, organization) -> {
            // Runs when the user picks an organization; a null organization or empty id sends
            // nothing.
            if (organization != null && !TextUtils.isEmpty(organization.getId())) {
                ChangeOrganizationBean changeOrganizationBean = new ChangeOrganizationBean();
                changeOrganizationBean.setId(dnaList.get(position).getId());
                changeOrganizationBean.setOrgId(organization.getId());
                changeOrganizationBean.setType(dnaList.get(position).getType());
                ((BaseActivity) getActivity())._uiObject.showLoading();
                // this inside the lambda is the fragment; the subscriber receives the row position
                // and the chosen organization.
                ApiWrapper.putDNAChangeOrganizationMsg(context, changeOrganizationBean).subscribe(new OrganizationChangeSubscriber(this, position, organization));
            }
        }, breed);
        dialog.showWithSelection(view, "", "");
    }
}
