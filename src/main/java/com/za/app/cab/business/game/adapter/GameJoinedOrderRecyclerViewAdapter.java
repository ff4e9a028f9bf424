/*
 * Renders the child-show list of one order object rather than a list of its own, so the row count
 * and each row come from order.getChildShowsArray().
 */
package com.za.app.cab.business.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.business.game.bean.GameOrderSubListModel;

/**
 * The child shows of the order being confirmed: show name, age group and fee.
 */
public class GameJoinedOrderRecyclerViewAdapter extends RecyclerView.Adapter<GameJoinedOrderRecyclerViewAdapter.ViewHolder> {

    private final Context context;
    /**
     * May be null; getItemCount then reports zero, so onBindViewHolder is never reached with a
     * null order.
     */
    private final GameOrderSubListModel order;

    public GameJoinedOrderRecyclerViewAdapter(Context context, GameOrderSubListModel order) {
        this.context = context;
        this.order = order;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_game_joined_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GameOrderSubListModel.ChildShowsArrayBean show = order.getChildShowsArray().get(position);
        holder.nameText.setText(show.getShowName());
        holder.ageGroupText.setText(show.getAgeGroup());
        // The fee is formatted into the shows_fee_yuan string resource as its only argument.
        holder.feeText.setText(context.getString(R.string.shows_fee_yuan, show.getFee()));
    }

    @Override
    public int getItemCount() {
        // A null order and a null child list both count as zero rows.
        return order == null || order.getChildShowsArray() == null ? 0 : order.getChildShowsArray().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText, ageGroupText, feeText;

        ViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_show_name);
            ageGroupText = view.findViewById(R.id.tv_age_group);
            feeText = view.findViewById(R.id.tv_fee);
        }
    }
}
