/*
 * Shows a paged list of dog blood DNA records that can be filtered by a pedigree certificate
 * number, and from each row opens BloodSpecimenCollectionActivity or an organization picker.
 * initViews, initData and setListeners bind the views, build the adapter and wire the listeners;
 * initData then calls lazyLoad, which fetches the first page once the view exists and the fragment
 * is visible. Search, pull-to-refresh, load-more and resume all go through loadDnaList, which
 * shares pageIndex, keyword and dnaList with them. A preference flag, set before leaving for the
 * specimen or order screens, makes onResume reload the first page on return.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.activity.personal.PersonalMyOrderActivity;
import com.za.app.cab.activity.personal.PersonalShopCartActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.activity.hybridiazition.BloodSpecimenCollectionActivity;
import com.za.app.cab.business.breed.adapter.DogBloodDnaListAdapter;
import com.za.app.cab.business.breed.bean.ChangeOrganizationBean;
import com.za.app.cab.business.breed.bean.DogBloodDnaInfoModel;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.fragment.LazyFragment;
import com.za.app.cab.listener.DialogActionListener;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.dialog.ConfirmDialog;
import com.za.app.cab.ui.dialog.OrganizationPickerDialog;
import com.za.app.cab.ui.view.NoDataView;
import com.app.cab.utils.RxBus;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.ui.kit.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DogBloodListFragment extends LazyFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private EditText searchEdit;
    private ImageView clearButton;
    private TextView searchButton;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Built over dnaList; loadDnaList clears and appends to dnaList and then calls
     * notifyDataSetChanged, and click callbacks use the adapter position to index dnaList
     * directly.
     */
    DogBloodDnaListAdapter adapter;
    private NoDataView noDataView;
    List<DogBloodDnaInfoModel> dnaList;
    private ConfirmDialog tipDialog;

    /**
     * One-based page number: new searches, refresh and lazyLoad reset it to 1, load-more raises
     * it, and a failed page above 1 lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Set only once the adapter exists, so lazyLoad cannot touch the list before initData has
     * run.
     */
    private boolean viewReady = false;
    /**
     * Set by lazyLoad and cleared only in onResume when the preference flag is set, so lazyLoad
     * fetches once per such reset.
     */
    private boolean requesting = false;
    /**
     * The query last sent to the server; onLoadMoreRequested compares it with the current search
     * text.
     */
    private String keyword;

    public static DogBloodListFragment newInstance() {
        return new DogBloodListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dog_dna_list;
    }

    @Override
    public void initData() {
        super.initData();
        dnaList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DogBloodDnaListAdapter(R.layout.list_item_dna_info, dnaList, "0");
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        // Must be set before lazyLoad is called, otherwise the guard in lazyLoad returns at once.
        viewReady = true;
        lazyLoad();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        clearButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_apply_analysis) {
                // A blank expireDays or the value "0" blocks the request with a toast; any other
                // value continues.
                if (TextUtils.isEmpty(UserManager.getInstance().getUser().getExpireDays()) || TextUtils.equals(UserManager.getInstance().getUser().getExpireDays(),"0")){
                    ToastUtils.showCenter("\u5f53\u524d\u4f1a\u5458\u4e3a\u65e0\u6548\u4f1a\u5458\uff0c\u8bf7\u8fdb\u884c\u7eed\u8d39\u540e\u518d\u7533\u8bf7");
                }else {
                    // The flag is written before either branch, so onResume reloads the list after
                    // the tip dialog path as well as after the specimen screen.
                    PrefsUtils.putBoolean(context,"DogBloodListFlag",true);
                    // skipType "1" or "2" shows the tip dialog carrying that type; any other
                    // value, including null since TextUtils.equals handles null, opens the
                    // specimen screen with type 0 and the row's pedigree certificate.
                    if (TextUtils.equals("1",dnaList.get(position).getSkipType())
                            ||TextUtils.equals("2",dnaList.get(position).getSkipType())){

                        showTipDialog(dnaList.get(position).getSkipType(),"\u8be5\u72ac\u53ea\u5df2\u7533\u8bf7\u8fc7\u8840\u6837\u7559\u5b58/\u4f4d\u70b9\u5206\u6790\uff0c\u8bf7\u5148\u53bb\u5904\u7406\u672a\u5b8c\u6210\u7684\u8ba2\u5355\uff01");
                    }else {
                        startSpecimenCollection(0,dnaList.get(position).getPedigreeCertified());
                    }
                }
            }else if (view.getId() == R.id.tv_center_name){
                showOrganizationPicker(view,position,dnaList.get(position).getDogBreed());
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button follows whether the field holds any text.
                if (s.length() == 0){
                    clearButton.setVisibility(View.INVISIBLE);
                }else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The string matched here is the same one passed as fromType to the specimen screen; the
        // message only empties the search box, which hides the clear button through the watcher
        // but does not reload.
        RxBus.getInstance().subscribe(String.class, s -> {
           if (TextUtils.equals(s,"DogBloodDnaList")){
               searchEdit.setText("");
           }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Applies the same empty check and page reset as the query button; returning true
                // consumes the search action, and any other action is left to the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    String pedigreeCertified = searchEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(pedigreeCertified)){
                        ToastUtils.showCenter("\u8840\u7edf\u8bc1\u4e66\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
                        return true;
                    }
                    pageIndex = 1;
                    loadDnaList(pedigreeCertified);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        searchEdit = rootView.findViewById(R.id.et_search_dog_breed);
        clearButton = rootView.findViewById(R.id.iv_delete);
        searchButton = rootView.findViewById(R.id.tv_dna_query);
        refreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        recyclerView = rootView.findViewById(R.id.rv_dna_list);
        noDataView = rootView.findViewById(R.id.no_data_view);
        noDataView.setDisplayImage(R.mipmap.no_data_results);
        noDataView.setTextContent("\u6682\u65e0\u6570\u636e");
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.iv_delete:
                searchEdit.setText("");
                break;
            case R.id.tv_dna_query:
                String pedigreeCertified = searchEdit.getText().toString().trim();
                if (TextUtils.isEmpty(pedigreeCertified)){
                    ToastUtils.showCenter("\u8840\u7edf\u8bc1\u4e66\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                }
                pageIndex = 1;
                loadDnaList(pedigreeCertified);
                break;
        }

    }

    @Override
    protected void lazyLoad() {
        // Skips the load until initData has run, while the fragment is hidden, or while a previous
        // lazyLoad has not been reset by onResume.
        if (!viewReady || !visibleToUser || requesting){
            return;
        }
        requesting = true;

        pageIndex = 1;
        // Both branches give the trimmed search text, so an empty box sends an empty filter.
        loadDnaList(TextUtils.isEmpty(searchEdit.getText().toString().trim())?"":searchEdit.getText().toString().trim());
    }

    private void loadDnaList(String pedigreeCertified){
        ((BaseActivity)getActivity())._uiObject.showLoading();
        // Recorded before the request so load-more can tell whether the text has changed since
        // this query.
        keyword = pedigreeCertified;
        // The page size of 10 must match the end-of-data check in onSuccess.
        ApiWrapper.getDogBloodDnaInfoList(getActivity(),"0",pageIndex,10,pedigreeCertified).subscribe(new BaseSubscriber<List<DogBloodDnaInfoModel>>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String message, BaseModel<List<DogBloodDnaInfoModel>> listBaseModel) {
                ((BaseActivity)getActivity())._uiObject.hideLoading();
                ToastUtils.showCenter(message);
                // The list is emptied and the empty view toggled only when the search box is
                // blank; after a failed filtered search the rows already shown stay in place.
                if (TextUtils.isEmpty(searchEdit.getText().toString().trim())){
                    if (pageIndex ==1){
                        dnaList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (dnaList.size() == 0){
                        recyclerView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(recyclerView, View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(noDataView, View.VISIBLE);
                    }else {
                        recyclerView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(recyclerView, View.VISIBLE);
                        noDataView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(noDataView, View.GONE);
                    }
                }
                // Steps back so the next load-more retries the same page: if page 3 fails,
                // pageIndex returns to 2 and the next request raises it to 3 again.
                if (pageIndex > 1){
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(BaseModel<List<DogBloodDnaInfoModel>> listBaseModel) {
                ((BaseActivity)getActivity())._uiObject.hideLoading();
                // Page 1 replaces the list; later pages are appended.
                if (pageIndex == 1){
                    dnaList.clear();
                    adapter.notifyDataSetChanged();
                }
                dnaList.addAll(listBaseModel.getData());
                adapter.notifyDataSetChanged();

                if (dnaList.size() == 0){
                    recyclerView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(recyclerView, View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(noDataView, View.VISIBLE);
                }else {
                    recyclerView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(recyclerView, View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(noDataView, View.GONE);
                }

                // A short page marks the end: 7 items call loadMoreEnd, while exactly 10 call
                // loadMoreComplete and allow one more request, which ends loading if it returns
                // nothing.
                if (listBaseModel.getData().size() < 10){
                    adapter.loadMoreEnd();
                }else {
                    adapter.loadMoreComplete();
                }

            }
        });
    }


    @Override
    public void onRefresh() {
        // Stops the swipe spinner at once; the activity loading indicator shown by loadDnaList
        // covers the request instead.
        refreshLayout.setRefreshing(false);
        // Clearing the box first makes every refresh load the unfiltered first page, since the
        // ternary on the next line then gives "".
        searchEdit.setText("");
        pageIndex = 1;
        loadDnaList(TextUtils.isEmpty(searchEdit.getText().toString().trim())?"":searchEdit.getText().toString().trim());
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex ++;
        // If the text was edited without a new search, loading stops instead of appending pages of
        // a different query to the current rows.
        if (!TextUtils.equals(keyword,searchEdit.getText().toString().trim())){
            adapter.loadMoreEnd();
            return;
        }
        loadDnaList(TextUtils.isEmpty(searchEdit.getText().toString().trim())?"":searchEdit.getText().toString().trim());
    }

    private void showTipDialog(final String type,final String tip){
        // The dialog is created once and reused, but its listener is replaced on each call so the
        // confirm button follows the latest row's type.
        if (tipDialog == null){
            tipDialog = new ConfirmDialog(getActivity());
        }
        tipDialog.show();
        VdsAgent.showDialog(tipDialog);
        tipDialog.setContent(tip,"");
        tipDialog.setButtonText("","\u53bb\u5904\u7406");
        tipDialog.setListener(new DialogActionListener() {
            @Override
            public void onConfirm() {
                // Type "1" opens the shopping cart screen and "2" the order list; other values
                // close the dialog without navigating.
                if (TextUtils.equals("1",type)){
                    //跳转购物车界面
                    Intent intent = new Intent(getActivity(), PersonalShopCartActivity.class);
                    startActivity(intent);
                }else if (TextUtils.equals("2",type)){
                    //跳转我的订单
                    Intent intent = new Intent(getActivity(), PersonalMyOrderActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }


    /**
     * Rows always pass type 0; the fromType extra holds the same string that the RxBus
     * subscription in setListeners listens for.
     */
    private void startSpecimenCollection(int type,String pedigreeCertified) {
        Intent intent = new Intent(getActivity(), BloodSpecimenCollectionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id",pedigreeCertified);
        intent.putExtra("fromType","DogBloodDnaList");
        startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so each return triggers one reload; resetting
        // requesting lets the lazyLoad guard pass, though the fragment must still be visible.
        if (PrefsUtils.getBoolean(context,"DogBloodListFlag",false)){
            PrefsUtils.putBoolean(context,"DogBloodListFlag",false);
            requesting = false;
            lazyLoad();
        }
    }

    private void showOrganizationPicker(View view, int position,String dogBreed) {
        OrganizationPickerDialog dialog = new OrganizationPickerDialog(getActivity(), (province, organization) -> {
            // A null organization or one with an empty id closes the picker without a request.
            if (organization != null && !TextUtils.isEmpty(organization.getId())){
                //请求修改隶属机构接口

                ChangeOrganizationBean organizationBean = new ChangeOrganizationBean();
                organizationBean.setId(dnaList.get(position).getId());
                organizationBean.setOrgId(organization.getId());
                organizationBean.setType(dnaList.get(position).getType());
                ((BaseActivity)getActivity())._uiObject.showLoading();
                // The subscriber receives this fragment, the row position and the chosen
                // organization for its handling of the server reply.
                ApiWrapper.putDNAChangeOrganizationMsg(context,organizationBean).subscribe(new OrganizationChangeSubscriber(DogBloodListFragment.this,position,organization));
            }
        },dogBreed);
        // The picker is anchored to the tapped name view, and both selection arguments are empty
        // strings.
        dialog.showWithSelection(view,"","");
    }

}
