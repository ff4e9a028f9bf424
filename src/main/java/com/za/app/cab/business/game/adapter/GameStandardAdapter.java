/*
 * Shows one row per rule model, labelled with its rule name or, when that is empty, its plain
 * name, and reports each tap with the row's current adapter position.
 */
package com.za.app.cab.business.game.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.business.game.bean.GameStandardModel;

import java.util.ArrayList;

/**
 * The show's rules, one title per row; a tap reports the row.
 */
public class GameStandardAdapter extends RecyclerView.Adapter<GameStandardAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Held by reference, so changes to the caller's list show after a notify call.
     */
    private final ArrayList<GameStandardModel> standards;
    private OnItemClickListener listener;

    public GameStandardAdapter(ArrayList<GameStandardModel> standards) {
        this.standards = standards;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_standard, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        GameStandardModel standard = standards.get(position);
        // A null or empty rule name falls back to getName, so both kinds of model get a label.
        holder.nameText.setText(TextUtils.isEmpty(standard.getRuleName()) ? standard.getName() : standard.getRuleName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, not captured at bind, so it stays
                    // correct after rows move. It can be RecyclerView.NO_POSITION (-1) if the row
                    // was removed before the click is handled.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // No null guard here, so the constructor's list must not be null.
        return standards.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;

        ViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_standard_name);
        }
    }
}
