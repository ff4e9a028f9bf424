/*
 * Binds a list owned by the caller and keeps each coupon's checked flag in the coupon model
 * itself. A row tap flips that flag, redraws every row from the models and then passes the coupon
 * to the registered listener. Nothing here unchecks other coupons, so several can be checked at
 * once.
 */
package com.za.app.cab.business.game.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.business.game.bean.Coupon;

import java.util.List;

/**
 * Coupons offered for a show order. A tap toggles the coupon's checked state and reports it.
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {

    public interface OnCouponCheckedListener {
        void onCouponChecked(Coupon coupon);
    }

    /**
     * Kept by reference, not copied, so the caller's later changes appear after a notify.
     */
    private final List<Coupon> coupons;
    private OnCouponCheckedListener listener;

    public CouponAdapter(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    public void setOnCouponCheckedListener(OnCouponCheckedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Coupon coupon = coupons.get(position);
        holder.nameText.setText(coupon.getCouponName());
        holder.explainText.setText(coupon.getExplains());
        // Set on every bind because holders are reused; the checkbox follows the model, not the
        // last tap on this view.
        holder.checkBox.setChecked(coupon.isCheked());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model changes before the listener runs, so the listener sees the new state;
                // notifyDataSetChanged redraws every row to show the one changed checkbox.
                coupon.setCheked(!coupon.isCheked());
                notifyDataSetChanged();
                // A listener is optional; the toggle and redraw happen without one.
                if (listener != null) {
                    listener.onCouponChecked(coupon);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final TextView nameText, explainText;

        ViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.cb_coupon);
            nameText = view.findViewById(R.id.tv_coupon_name);
            explainText = view.findViewById(R.id.tv_coupon_explain);
        }
    }
}
