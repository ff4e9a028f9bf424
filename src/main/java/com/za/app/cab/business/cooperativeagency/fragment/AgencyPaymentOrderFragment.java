/*
 * Shows an agency's business orders for one filter key in a paged list and lets the user delete,
 * pay for or request a refund on each. initData builds the adapter over the shared orders list and
 * loads page 1 with page size 5; pull-to-refresh reloads page 1 replacing the list, and load-more
 * requests currentPage + 1 and appends. handleOrderResult updates orders, currentPage and the
 * refresh view's loading state after a successful fetch. Pay and refund open other screens with
 * request code 101, and onActivityResult reloads page 1 when they return the matching results.
 */
package com.za.app.cab.business.cooperativeagency.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView2;
import com.andview.refreshview.XRefreshViewFooter;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.cooperativeagency.activity.AgencyOrderApplyRefundDetail;
import com.za.app.cab.business.cooperativeagency.activity.AgencyPayInformationActivity;
import com.za.app.cab.business.cooperativeagency.adapter.AgencyPaymentOrderAdapter;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalBusinessOrder;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.ui.dialog.ImageToast;
import com.za.app.cab.ui.dialog.TwoButtonDialog;
import com.app.cab.utils.ToastUtils;
import com.za.lib.common.listener.RefreshCallback;
import com.za.lib.common.listener.RefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AgencyPaymentOrderFragment extends BaseFragment implements RefreshListener {
    private List<PersonalBusinessOrder> orders = new ArrayList<>();
    private XRefreshView2 refreshView;
    /**
     * Last page loaded successfully; it stays 0 until the first result arrives, and onLoadMore
     * treats 0 as nothing to continue from.
     */
    private int currentPage;
    private AgencyPaymentOrderAdapter adapter;
    private TwoButtonDialog dialog;

    private RecyclerView recyclerView;

    /**
     * Filter handed to the adapter and to each list request; read from the "key" argument that
     * newInstance sets.
     */
    private String filterKey;


    @Override
    public void initViews() {
        super.initViews();

        refreshView = (XRefreshView2) rootView.findViewById(R.id.xrv_content);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.ryv_content);
    }

    @Override
    public void setListeners() {
        // adapter is created in initData, so this must run after it.
        adapter.setOnActionListener(new AgencyPaymentOrderAdapter.OnActionListener() {
            @Override
            public void onDelete(int position) {
                showDeleteDialog(position);
            }

            @Override
            public void onPay(final PersonalBusinessOrder order) {
                startPayment(order);
            }

            @Override
            public void onRefund(PersonalBusinessOrder order) {
                openRefundDetail(order);
            }

            @Override
            public void onOrderClick(PersonalBusinessOrder order) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both launches in this fragment use request code 101; a 500 result on that code, or a 200
        // result on any code, refreshes page 1 with the loading overlay.
        if (101 == requestCode && 500 == resultCode) {
            loadOrders(1, 5, true, true);
        } else if (resultCode == 200) {
            loadOrders(1, 5, true, true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agency_payment_order;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Expects the arguments bundle that newInstance attaches.
        filterKey = getArguments().getString("key");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void removeOrder(int postion) {//刷新
        orders.remove(postion);
        adapter.notifyItemRemoved(postion);
        // Rebinding from the removed position to the end keeps later rows' positions current,
        // which matters because onDelete reports a position.
        adapter.notifyItemRangeChanged(postion, orders.size());
    }

    @Override
    public void initData() {
        super.initData();
        adapter = new AgencyPaymentOrderAdapter(getBaseActivity(), orders, filterKey);
        final LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        refreshView.setDataSupport(this);
        XRefreshViewFooter footerView = new XRefreshViewFooter(UserManager.getInstance().getContext());
        adapter.setLoadMoreView(footerView);
        // The first load replaces the list and shows the loading overlay.
        loadOrders(1, 5, true, true);
    }

    private void showDeleteDialog(final int position) {
        if (dialog == null) {
            dialog = new TwoButtonDialog(getBaseActivity());
        }
        // The listener is replaced on each call because the dialog instance is reused, so
        // confirming deletes the position of the latest tap.
        dialog.setListener(new TwoButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                deleteOrder(position);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.displayDialog();
        dialog.setTitleAndMessage("", null);
        dialog.setLabelsSwapped("", "");
    }

    public static AgencyPaymentOrderFragment newInstance(String filter) {
        final AgencyPaymentOrderFragment orderFragment = new AgencyPaymentOrderFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("key", filter);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    private void deleteOrder(final int postion) {
        // The position was captured when the dialog opened; an index outside the current list, or
        // an order without an id, is ignored without a request.
        if (postion < 0 || postion > orders.size() - 1) {
            return;
        }

        if (TextUtils.isEmpty(orders.get(postion).getId())) {
            return;
        }

        getBaseActivity()._uiObject.showLoading();

        ApiWrapper.deleteAgencyBusinessOrder(getBaseActivity(), orders.get(postion).getId()).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable throwable, int code, String msg, BaseModel<String> model) {
                getBaseActivity()._uiObject.hideLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<String> model) {
                getBaseActivity()._uiObject.hideLoading();
                // Removes by the captured index once the server confirms.
                removeOrder(postion);
                ImageToast toast = ImageToast.getInstance();
                toast.setMessage("");
                toast.show();
            }
        });
    }

    private void startPayment(PersonalBusinessOrder order) {

        // A negative total stops here; for a total such as "25.50" the price is passed on as the
        // double 25.5.
        if (Float.parseFloat(order.getTotalPrice()) < 0) {
            return;
        }
        Intent intent = new Intent(getBaseActivity(), AgencyPayInformationActivity.class);
        intent.putExtra("orderId", order.getId());
        intent.putExtra("orderPrice", Double.parseDouble(order.getTotalPrice()));
        intent.putExtra("tag", "fromOrder");
        // businessTable comes from the order's first item only.
        intent.putExtra("businessTable",order.getItems().get(0).getBusinessTable());
        startActivityForResult(intent, 101);
    }
    private void openRefundDetail(final PersonalBusinessOrder order) {
        if (Float.parseFloat(order.getTotalPrice()) < 0) {
            return;
        }
        Intent intent = new Intent(getBaseActivity(), AgencyOrderApplyRefundDetail.class);
        intent.putExtra("orderInfo",order);
        // Same request code as payment, so the reload rule in onActivityResult applies to both.
        startActivityForResult(intent, 101);

    }

    public void loadOrders(final int page, final int pageSize, final boolean refresh, final boolean showLoading) {
        // The overlay is shown and later hidden only when showLoading is true and the activity is
        // present; pull refresh and load more pass false.
        if (showLoading && getBaseActivity() != null) {
            getBaseActivity()._uiObject.showLoading();
        }

        ApiWrapper.getAgencyBusinessOrder(getBaseActivity(), filterKey, page, pageSize).subscribe(new BaseSubscriber<List<PersonalBusinessOrder>>() {
            @Override
            public void onSuccess(BaseModel<List<PersonalBusinessOrder>> model) {
                handleOrderResult(model, refresh, page);

                if (getBaseActivity() != null && showLoading) {
                    getBaseActivity()._uiObject.hideLoading();
                }
            }

            @Override
            public void onFailure(Throwable throwable, int code, String msg, BaseModel<List<PersonalBusinessOrder>> model) {
                if (getBaseActivity() != null && showLoading) {
                    getBaseActivity()._uiObject.hideLoading();
                }

                ToastUtils.showCenter(msg);
                // On failure the list and currentPage stay as they were, and the refresh view gets
                // state 0.
                refreshView.finishLoading(0);
            }
        });
    }

    private void handleOrderResult(BaseModel<List<PersonalBusinessOrder>> model, boolean refresh, Integer page) {
        // A missing body or data list ends loading with state 1 and leaves the list and
        // currentPage untouched.
        if (model == null || model.getData() == null) {
            refreshView.finishLoading(1);
            return;
        }
        // A refresh clears before appending, so page 1 replaces the list while later pages extend
        // it.
        if (refresh) {
            orders.clear();
        }

        if (model.getData().size() > 0) {
            orders.addAll(model.getData());
            adapter.notifyDataSetChanged();
        }
        currentPage = page;

        int total = 0;
        if (!TextUtils.isEmpty(model.getTotal())) {
            total = Integer.parseInt(model.getTotal());
        }

        // Reads as (data non-empty and total equals loaded count) or fewer than 5 rows. With total
        // "12": pages 1 and 2 return 5 rows each, leaving 10 of 12, so state 2; page 3 returns 2
        // rows, so state 1. A blank total counts as 0, so only the short-page test can end paging.
        if (model.getData().size() > 0 && total == orders.size() || model.getData().size() < 5) {
            refreshView.finishLoading(1);
        } else {
            refreshView.finishLoading(2);
        }
    }

    @Override
    public void onRefresh(boolean pullRefresh, RefreshCallback callback) {
        loadOrders(1, 5, true, false);
    }

    @Override
    public void onLoadMore(RefreshCallback callback) {
        // Without a first successful page there is nothing to continue; otherwise, with
        // currentPage 2, page 3 is requested and appended.
        if (currentPage == 0) {
            return;
        }
        loadOrders(currentPage + 1, 5, false, false);
    }
}
