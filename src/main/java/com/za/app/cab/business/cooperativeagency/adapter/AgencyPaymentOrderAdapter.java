/*
 * Shows the caller's PersonalBusinessOrder list as rows, plus one trailing row for the load-more
 * view when one is set. Each bind rebuilds the row's item lines and decides which buttons appear
 * from the payment state and from the items' isShowApply. Delete, pay, refund and row taps go to
 * the OnActionListener set by the host, and do nothing while none is set. Item taps start
 * AgencyBusinessDetailActivity directly, with the item as JSON.
 */
package com.za.app.cab.business.cooperativeagency.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cab.utils.JsonUtils;
import com.za.app.cab.R;
import com.za.app.cab.business.cooperativeagency.activity.AgencyBusinessDetailActivity;
import com.za.app.cab.pojo.personal.PersonalBusinessOrder;

import java.util.List;

/**
 * The agency's orders: number, state, items and total. An unpaid order ("1") can be deleted or
 * paid; a paid one ("2") with an item open to refund can be refunded; an item opens its detail.
 * The load-more view, when set, is the last row.
 */
public class AgencyPaymentOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Host callbacks: onDelete gets the row position at click time, and the others get the order
     * bound to the row.
     */
    public interface OnActionListener {
        void onDelete(int position);

        void onPay(PersonalBusinessOrder order);

        void onRefund(PersonalBusinessOrder order);

        void onOrderClick(PersonalBusinessOrder order);
    }

    /**
     * Order rows fill positions 0 to size-1, and the load-more row comes right after them.
     */
    private static final int TYPE_ORDER = 0;
    private static final int TYPE_LOAD_MORE = 1;

    private final Context context;
    /**
     * The caller's list reference; it is read on every count and bind, so the caller must notify
     * the adapter after changing it.
     */
    private final List<PersonalBusinessOrder> orders;
    private OnActionListener listener;
    private View loadMoreView;

    public AgencyPaymentOrderAdapter(Context context, List<PersonalBusinessOrder> orders, String paymentState) {
        this.context = context;
        this.orders = orders;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public void setLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
        // The row count changes by one, so the whole list is refreshed; passing null removes the
        // trailing row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 5 orders and a load-more view give 6 rows, with the load-more view at
        // position 5.
        return orders.size() + (loadMoreView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // A position at or past the order count is the load-more row; this only happens while
        // loadMoreView is set, since the count leaves it out otherwise.
        return position < orders.size() ? TYPE_ORDER : TYPE_LOAD_MORE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            // A View can have only one parent, so the view is detached from any earlier parent
            // before a new holder wraps it; adding it again while attached would throw.
            if (loadMoreView.getParent() != null) {
                ((ViewGroup) loadMoreView.getParent()).removeView(loadMoreView);
            }
            // RecyclerView children need RecyclerView.LayoutParams; the row is full width and as
            // tall as its content.
            loadMoreView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(loadMoreView) {
            };
        }
        return new OrderHolder(LayoutInflater.from(context).inflate(R.layout.item_agency_payment_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof OrderHolder)) {
            // The load-more row has nothing to bind.
            return;
        }
        final OrderHolder h = (OrderHolder) holder;
        final PersonalBusinessOrder order = orders.get(position);
        h.orderCode.setText("订单号：" + order.getOrderCode());
        h.state.setText(order.getPaymentStateName());
        // Holders are recycled, so the item lines from a previous order are removed before this
        // order's lines are added.
        h.items.removeAllViews();
        boolean refundable = false;
        if (order.getItems() != null) {
            for (final PersonalBusinessOrder.ItemsBean item : order.getItems()) {
                TextView itemText = new TextView(context);
                itemText.setText(item.getChargingItemName() + " ×" + item.getNum());
                // An item opens its business detail, as the member's order list does (mode 0).
                itemText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, AgencyBusinessDetailActivity.class)
                                .putExtra("mode", 0).putExtra("data", JsonUtils.toJson(item)));
                    }
                });
                h.items.addView(itemText);
                // The order counts as refundable if any one of its items has isShowApply equal to
                // "1".
                refundable |= "1".equals(item.getIsShowApply());
            }
        }
        h.total.setText("合计：¥" + order.getTotalPrice());
        // For example, state "1" shows delete and pay and hides refund; state "2" with a
        // refundable item shows only refund; any other state shows no buttons.
        boolean unpaid = "1".equals(order.getPaymentState());
        h.delete.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        h.pay.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        h.refund.setVisibility("2".equals(order.getPaymentState()) && refundable ? View.VISIBLE : View.GONE);
        h.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, so it follows any moves since binding;
                    // RecyclerView gives NO_POSITION (-1) while the row is being removed.
                    listener.onDelete(h.getAdapterPosition());
                }
            }
        });
        h.pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Pay, refund and row taps use the order captured at this bind, not a fresh
                    // lookup by position.
                    listener.onPay(order);
                }
            }
        });
        h.refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRefund(order);
                }
            }
        });
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOrderClick(order);
                }
            }
        });
    }

    /**
     * Caches the row's views, looked up once for each inflated row.
     */
    static class OrderHolder extends RecyclerView.ViewHolder {
        final TextView orderCode;
        final TextView state;
        final LinearLayout items;
        final TextView total;
        final TextView delete;
        final TextView pay;
        final TextView refund;

        OrderHolder(View view) {
            super(view);
            orderCode = view.findViewById(R.id.tv_agency_order_code);
            state = view.findViewById(R.id.tv_agency_order_state);
            items = view.findViewById(R.id.ll_agency_order_items);
            total = view.findViewById(R.id.tv_agency_order_total);
            delete = view.findViewById(R.id.tv_agency_order_delete);
            pay = view.findViewById(R.id.tv_agency_order_pay);
            refund = view.findViewById(R.id.tv_agency_order_refund);
        }
    }
}
