/*
 * Shows cart items, each with a check box, and keeps the checked items' ids in selectedIds, which
 * getSelectedIds and isNeedAddress read. Each check change also sends the item's total, positive
 * or negative, to the hosting PersonalShopCartActivity, which keeps the running sum; the context
 * given must be that activity. setData and clearSelection empty the selection without calling
 * updateTotal, so the adapter does not lower the sum there.
 */
package com.za.app.cab.adapter.personal;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cab.utils.JsonUtils;
import com.za.app.cab.R;
import com.za.app.cab.activity.personal.PersonalBusinessDetailActivity;
import com.za.app.cab.activity.personal.PersonalShopCartActivity;
import com.za.app.cab.pojo.personal.PersonalShopCartModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart rows: item, time and price with a check box. Checking a row adds its total to the
 * screen's sum (PersonalShopCartActivity.updateTotal); tapping the item opens its business detail
 * in cart mode (1).
 */
public class PersonalShopCartAdapter extends RecyclerView.Adapter<PersonalShopCartAdapter.ViewHolder> {

    private final Context context;
    private List<PersonalShopCartModel> items;
    /**
     * Ids of checked items; a row's box is checked on bind exactly when its id is here.
     */
    private final List<String> selectedIds = new ArrayList<>();

    public PersonalShopCartAdapter(Context context, List<PersonalShopCartModel> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Replaces the rows (null counts as none) and clears the selection; type is the load type.
     */
    public void setData(List<PersonalShopCartModel> items, int type) {
        // An empty list in place of null keeps getItemCount and isNeedAddress working.
        this.items = items != null ? items : new ArrayList<>();
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public void clearSelection() {
        // Does not refresh rows, so the boxes on screen keep their state until their next bind.
        selectedIds.clear();
    }

    public List<String> getSelectedIds() {
        // Returns the adapter's own list, not a copy, so changes made through it change the
        // selection.
        return selectedIds;
    }

    /**
     * A certificate is mailed, so the order asks for an address when a selected item is one.
     */
    public boolean isNeedAddress() {
        // Returns true as soon as one selected item's name contains "证书"; with nothing selected it
        // returns false.
        for (PersonalShopCartModel item : items) {
            if (selectedIds.contains(item.getId()) && item.getChargingItemName() != null
                    && item.getChargingItemName().contains("证书")) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_personal_shop_cart, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PersonalShopCartModel item = items.get(position);
        holder.nameText.setText(item.getChargingItemName() + " ×" + item.getNum());
        holder.timeText.setText(item.getAddTime());
        holder.priceText.setText("¥" + item.getTotalPrice());
        // The listener is removed first, so setting a recycled box's state does not fire it and
        // change the total.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(selectedIds.contains(item.getId()));
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The total price is parsed as a float. A check adds it to the activity's sum and an
            // uncheck subtracts it, so an item at "30.5" checked and then unchecked nets 0.
            float amount = Float.parseFloat(item.getTotalPrice());
            if (isChecked) {
                selectedIds.add(item.getId());
                ((PersonalShopCartActivity) context).updateTotal(amount);
            } else {
                selectedIds.remove(item.getId());
                ((PersonalShopCartActivity) context).updateTotal(-amount);
            }
        });
        holder.infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonalBusinessDetailActivity.class);
                // Mode 1 opens the detail in cart mode; the item travels as JSON under "data".
                intent.putExtra("mode", 1);
                intent.putExtra("data", JsonUtils.toJson(item));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final View infoLayout;
        final TextView nameText;
        final TextView timeText;
        final TextView priceText;

        ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_shop_cart_select);
            infoLayout = itemView.findViewById(R.id.ll_shop_cart_info);
            nameText = itemView.findViewById(R.id.tv_shop_cart_name);
            timeText = itemView.findViewById(R.id.tv_shop_cart_time);
            priceText = itemView.findViewById(R.id.tv_shop_cart_price);
        }
    }
}
