/*
 * Binds each image entry of a venue model to one inflated row by passing that entry's large-image
 * URL to the image loader.
 */
package com.za.app.cab.business.game.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.za.app.cab.R;
import com.za.app.cab.business.game.bean.GameLocationModel;

/**
 * The venue's pictures, one per row. Reads the image list of the model it was built with, so a
 * new list set on that model shows after notifyDataSetChanged.
 */
public class GameLocationRecyclerViewAdapter extends RecyclerView.Adapter<GameLocationRecyclerViewAdapter.ViewHolder> {

    /**
     * Held by reference, and its list is looked up again on every count and bind.
     */
    private final GameLocationModel location;

    public GameLocationRecyclerViewAdapter(GameLocationModel location) {
        this.location = location;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_location_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads the list without a null check: getItemCount reports 0 rows for a null list, so no
        // position is bound while it stays null.
        ImageLoadUtils.load(holder.image, location.getCkuImageList().get(position).getImageMaxUrl());
    }

    @Override
    public int getItemCount() {
        // A null image list counts as empty, so the view shows no rows instead of throwing.
        return location.getCkuImageList() == null ? 0 : location.getCkuImageList().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_venue);
        }
    }
}
