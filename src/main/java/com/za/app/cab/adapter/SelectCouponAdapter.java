/*
 * Binds the coupons of an order to a RecyclerView and reports a picked coupon to a
 * CouponSelectListener. The caller sets the list's tab status and the order's current coupon id
 * through setStatusAndCouponId. Each bind reads them to decide whether the row shows a checkbox,
 * whether it is checked and whether it can be tapped.
 */
package com.za.app.cab.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.pojo.SelectCouponBean;

import java.util.List;

/**
 * Coupons for an order. On the usable tab (status "0") a tap picks the coupon; the coupon already
 * on the order is shown checked.
 */
public class SelectCouponAdapter extends RecyclerView.Adapter<SelectCouponAdapter.ViewHolder> {

    public interface CouponSelectListener {
        void onCouponSelected(int position, SelectCouponBean.AvailableListBean coupon);
    }

    private final Context context;
    private final List<SelectCouponBean.AvailableListBean> coupons;
    private CouponSelectListener couponSelectListener;
    private String status;
    private String couponId;

    public SelectCouponAdapter(Context context, List<SelectCouponBean.AvailableListBean> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    public void setCouponSelectListener(CouponSelectListener couponSelectListener) {
        this.couponSelectListener = couponSelectListener;
    }

    /**
     * Only stores the values: the adapter does not refresh itself, so rows show them once they are
     * bound again, for example after notifyDataSetChanged.
     */
    public void setStatusAndCouponId(String status, String couponId) {
        this.status = status;
        this.couponId = couponId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SelectCouponBean.AvailableListBean coupon = coupons.get(position);
        holder.nameText.setText(coupon.getCouponName());
        holder.priceText.setText("¥" + coupon.getFacePrice());
        holder.dateText.setText(coupon.getValidDate());
        // Usable only when status is exactly "0"; a null status counts as not usable.
        boolean usable = "0".equals(status);
        holder.checkBox.setVisibility(usable ? View.VISIBLE : View.GONE);
        // Checked only when couponId is set and equals the row's id, e.g. couponId "12" checks
        // only the row whose id is "12".
        holder.checkBox.setChecked(usable && !TextUtils.isEmpty(couponId) && couponId.equals(coupon.getId()));
        // Unusable rows get a null listener, which clears any listener a recycled holder kept from
        // an earlier usable bind.
        holder.itemView.setOnClickListener(usable ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (couponSelectListener != null) {
                    // The position is read at tap time, since the position captured at bind time
                    // can be stale after the list changes.
                    couponSelectListener.onCouponSelected(holder.getAdapterPosition(), coupon);
                }
            }
        } : null);
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView priceText;
        final TextView dateText;
        final CheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_select_coupon_name);
            priceText = itemView.findViewById(R.id.tv_select_coupon_price);
            dateText = itemView.findViewById(R.id.tv_select_coupon_date);
            checkBox = itemView.findViewById(R.id.cb_select_coupon);
        }
    }
}
