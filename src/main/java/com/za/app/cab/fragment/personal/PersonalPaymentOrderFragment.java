/*
 * A paged list of orders of one type, read from the "key" argument that newInstance stores,
 * fetched five at a time through ApiWrapper and shown in a RecyclerView inside a pull-to-refresh
 * view. orders is the list object the adapter shows. Loads, deletes and removals change it in
 * place and then notify the adapter. pageNum remembers the last page loaded, and onLoadMore builds
 * on it. Adapter callbacks route rows to payment, refund, a delete confirmation or a detail
 * screen. setListeners uses the adapter built in initData, so initData must run first.
 */
package com.za.app.cab.fragment.personal;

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
import com.za.app.cab.activity.personal.PersonalBusinessDetailActivity;
import com.za.app.cab.activity.personal.PersonalMyOrderDetailsActivity;
import com.za.app.cab.activity.personal.PersonalOrderApplyRefundDetail;
import com.za.app.cab.adapter.personal.PersonalPaymentOrderAdapter;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.PayInformationActivity;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalBusinessOrder;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.ui.dialog.ImageToast;
import com.za.app.cab.ui.dialog.TwoButtonDialog;
import com.app.cab.utils.JsonUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.common.listener.RefreshCallback;
import com.za.lib.common.listener.RefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PersonalPaymentOrderFragment extends BaseFragment implements RefreshListener {

    /**
     * Handed to the adapter in initData and never reassigned, so clearing or adding here changes
     * what the adapter shows.
     */
    private List<PersonalBusinessOrder> orders = new ArrayList<>();
    private PersonalPaymentOrderAdapter adapter;
    private RecyclerView listView;
    private XRefreshView2 refreshView;
    private String orderType;
    /**
     * Page number of the last successful load; it stays 0 until then, and onLoadMore does nothing
     * while it is 0.
     */
    private int pageNum;
    /**
     * Created once and reused; its listener is replaced on each show so it deletes the position
     * last tapped.
     */
    private TwoButtonDialog confirmDialog;

    @Override
    public int getLayoutId() {
        return R.layout.content_bought;
    }

    @Override
    public void setListeners() {
        adapter.setOnOrderActionListener(new PersonalPaymentOrderAdapter.OrderActionListener() {
            @Override
            public void onPayClick(PersonalBusinessOrder order) {
                openPayment(order);
            }

            @Override
            public void onRefundClick(PersonalBusinessOrder order) {
                openRefund(order);
            }

            @Override
            public void onDeleteClick(int position) {
                showDeleteDialog(position);
            }

            @Override
            public void onItemClick(PersonalBusinessOrder.ItemsBean item) {
                openOrderItemDetail(item);
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        refreshView = (XRefreshView2) rootView.findViewById(R.id.xrefreshView);
        listView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reads the type before the base class builds the views; getArguments is only set when the
        // fragment is made through newInstance.
        orderType = getArguments().getString("key");
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 101 is the request code both payment and refund use. A 500 result from that request, or
        // a 200 result from any request, reloads page 1 and replaces the list.
        if (101 == requestCode && 500 == resultCode) {
            loadOrders(1, 5, true, true);
        } else if (resultCode == 200) {
            loadOrders(1, 5, true, true);
        }
    }


    /**
     * Removes the order from the list locally, without reloading from the server.
     */
    public void removeOrder(int position) {
        // The position must be a valid index; deleteOrder checks this before calling.
        orders.remove(position);
        adapter.notifyItemRemoved(position);
        // Rebinds the rows from position onward, because each of them moved up one index and their
        // adapter positions change.
        adapter.notifyItemRangeChanged(position, orders.size());
    }

    @Override
    public void initData() {
        super.initData();
        adapter = new PersonalPaymentOrderAdapter(getBaseActivity(), orders, orderType);
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(manager);
        listView.setAdapter(adapter);
        // Registers this fragment as the refresh view's RefreshListener, so pulls and scrolls
        // reach onRefresh and onLoadMore.
        refreshView.setDataSupport(this);
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(UserManager.getInstance().getContext()));
        // First load: page 1, five rows, replacing the list, with the loading indicator.
        loadOrders(1, 5, true, true);
    }

    private void showDeleteDialog(int position) {
        if (confirmDialog == null) {
            confirmDialog = new TwoButtonDialog(getBaseActivity());
        }
        // Re-set on every call so the confirm action captures the current position, not the one
        // from an earlier tap.
        confirmDialog.setListener(new TwoButtonDialog.OnConfirmListener() {
                                      @Override
                                      public void onConfirm() {
                                          deleteOrder(position);
                                      }

                                      @Override
                                      public void onCancel() {
                                      }
                                  }
        );
        confirmDialog.displayDialog();
        confirmDialog.setTitleAndMessage("", null);
        confirmDialog.setLabelsSwapped("", "");
    }


    /**
     * The type is stored under "key", the name onCreateView reads back.
     */
    public static PersonalPaymentOrderFragment newInstance(String type) {
        PersonalPaymentOrderFragment fragment = new PersonalPaymentOrderFragment();
        Bundle args = new Bundle();
        args.putString("key", type);
        fragment.setArguments(args);
        return fragment;
    }

    private void openOrderItemDetail(PersonalBusinessOrder.ItemsBean item) {
        Intent intent;
        // Items whose business table is "show_apply" open the order detail screen with their ids.
        // Every other item opens the business detail screen in mode 0 with the item serialized to
        // JSON.
        if ("show_apply".equals(item.getBusinessTable())) {
            intent = new Intent(getBaseActivity(), PersonalMyOrderDetailsActivity.class);
            intent.putExtra("typeId", item.getChargingItemId());
            intent.putExtra("orderId", item.getOrderCode());
            intent.putExtra("pedigreeCertified", item.getPedigreeCertified());
            startActivity(intent);
        } else {
            intent = new Intent(getBaseActivity(), PersonalBusinessDetailActivity.class);
            intent.putExtra("mode", 0);
            intent.putExtra("data", JsonUtils.toJson(item));
            startActivity(intent);
        }
    }

    private void openRefund(PersonalBusinessOrder order) {
        // Orders with a negative total are ignored. For example, "-1.5" returns without opening
        // anything, while "0" still opens the refund screen.
        if (Float.parseFloat(order.getTotalPrice()) < 0) {
            return;
        }
        Intent intent = new Intent(getBaseActivity(),  PersonalOrderApplyRefundDetail.class);
        intent.putExtra("orderInfo", order);
        startActivityForResult(intent, 101);
    }

    private void openPayment(PersonalBusinessOrder order) {
        if (Float.parseFloat(order.getTotalPrice()) < 0) {
            return;
        }
        Intent intent = new Intent(getBaseActivity(), PayInformationActivity.class);
        intent.putExtra("orderId", order.getId());
        intent.putExtra("orderPrice", Double.parseDouble(order.getTotalPrice()));
        intent.putExtra("tag", "fromOrder");
        // Uses the first item's business table, so the order is expected to have at least one
        // item.
        intent.putExtra("businessTable", order.getItems().get(0).getBusinessTable());
        startActivityForResult(intent, 101);
    }

    private void deleteOrder(int position) {
        // Only indexes from 0 to size-1 are accepted, and an order with an empty id sends no
        // request.
        if ((position >= 0) && (position <= orders.size() - 1)) {
            String orderId = orders.get(position).getId();
            if (!TextUtils.isEmpty(orderId)) {
                getBaseActivity()._uiObject.showLoading();
                ApiWrapper.deleteBusinessOrder(getBaseActivity(), orderId).subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg, BaseModel<String> model) {
                        getBaseActivity()._uiObject.dismissLoading();
                        ToastUtils.showCenter(msg);
                    }

                    @Override
                    public void onSuccess(BaseModel<String> data) {
                        getBaseActivity()._uiObject.dismissLoading();
                        // On success the row is removed locally, not refetched. Positions above it
                        // shift down by one.
                        removeOrder(position);
                        ImageToast toast = ImageToast.getInstance();
                        toast.setMessage("");
                        toast.show();
                    }
                });
            }
        }
    }

    /**
     * Fetches one page for orderType. showProgressDialog is true only for the initial load and
     * activity-result reloads; pull-to-refresh and load-more pass false. The null checks guard the
     * indicator calls, which may run after the fragment has left its activity.
     */
    public void loadOrders(int whichPage, int pageSize, boolean isRefresh, boolean showProgressDialog) {
        if (showProgressDialog && getBaseActivity() != null)
            getBaseActivity()._uiObject.showLoading();
        ApiWrapper.getPersonalBusinessOrder(getBaseActivity(), orderType, whichPage, pageSize).subscribe(new BaseSubscriber<List<PersonalBusinessOrder>>() {
            @Override
            public void onSuccess(final BaseModel<List<PersonalBusinessOrder>> model) {
                // The result is applied before the loading indicator is dismissed.
                handleOrderResult(model, isRefresh, whichPage);
                if (getBaseActivity() != null && showProgressDialog)
                    getBaseActivity()._uiObject.dismissLoading();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String msg, BaseModel<List<PersonalBusinessOrder>> model) {
                if (getBaseActivity() != null && showProgressDialog)
                    getBaseActivity()._uiObject.dismissLoading();
                ToastUtils.showCenter(msg);
                // The refresh view is finished with 0 on failure, and the list is left as it was.
                refreshView.finishLoading(0);
            }
        });
    }

    private void handleOrderResult(BaseModel<List<PersonalBusinessOrder>> model, boolean isRefresh, Integer pageNo) {
        // A missing model or data list leaves orders untouched and finishes with 1.
        if (model == null || model.getData() == null) {
            refreshView.finishLoading(1);
            return;
        }
        // A refresh clears the list first, so page 1 replaces it, while load-more appends.
        if (isRefresh) {
            orders.clear();
        }
        if (model.getData().size() > 0) {
            orders.addAll(model.getData());
            // The adapter is notified only when the page returned rows.
            adapter.notifyDataSetChanged();
        }
        // Records the requested page even when it came back empty.
        pageNum = pageNo;
        int total = 0;
        if (!TextUtils.isEmpty(model.getTotal())) {
            // An empty total stays 0.
            total = Integer.parseInt(model.getTotal());
        }
        // Finishes with 1 when the last page is reached, and with 2 otherwise. With a total of 7,
        // a second page bringing the list to 7 rows gives 1, and so does any page with fewer than
        // five rows. A full page of five with a total of 12 and 5 rows loaded gives 2.
        if ((model.getData().size() > 0 && total == orders.size()) || (model.getData().size() < 5)) {
            refreshView.finishLoading(1);
        } else {
            refreshView.finishLoading(2);
        }
    }

    @Override
    public void onRefresh(boolean isPullDown, RefreshCallback callback) {
        // Reloads page 1 and replaces the list without the loading dialog; the callback is not
        // used.
        loadOrders(1, 5, true, false);
    }

    @Override
    public void onLoadMore(RefreshCallback callback) {
        if (pageNum == 0) return;
        // For example, after page 2 this requests page 3 with five rows and appends it.
        int no = pageNum + 1;
        loadOrders(no, 5, false, false);
    }


}
