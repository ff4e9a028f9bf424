/*
 * Fills one row per hotel from a list owned by the caller. Rows are inflated with the context
 * given at construction, not the parent's. The picture cell shows only when the hotel has at least
 * one image, and then loads that first image's min URL.
 */
package com.za.app.cab.business.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.za.app.cab.R;
import com.za.app.cab.business.game.bean.GameHotelModel;

import java.util.List;

/**
 * Hotels near the show venue: first picture, name, address, phone and route.
 */
public class GameHotelAdapter extends RecyclerView.Adapter<GameHotelAdapter.ViewHolder> {

    private final Context context;
    private final List<GameHotelModel> hotels;

    /**
     * Both are kept by reference; the list is read again on every bind and count.
     */
    public GameHotelAdapter(Context context, List<GameHotelModel> hotels) {
        this.context = context;
        this.hotels = hotels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_game_hotel, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GameHotelModel hotel = hotels.get(position);
        holder.nameText.setText(hotel.getHotelName());
        holder.addressText.setText(hotel.getHotelAddress());
        holder.phoneText.setText(hotel.getHotelPhone());
        holder.lineText.setText(hotel.getHotelLine());
        // A null or empty image list hides the picture. The else branch is needed because a
        // recycled row could otherwise keep a previous hotel's picture and visibility.
        if (hotel.getImageModels() != null && hotel.getImageModels().size() > 0) {
            holder.image.setVisibility(View.VISIBLE);
            // Only the first image is used; a hotel with three images shows only the image at
            // index 0.
            ImageLoadUtils.load(holder.image, hotel.getImageModels().get(0).getImageMinUrl());
        } else {
            holder.image.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return hotels.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView nameText, addressText, phoneText, lineText;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_hotel);
            nameText = view.findViewById(R.id.tv_hotel_name);
            addressText = view.findViewById(R.id.tv_hotel_address);
            phoneText = view.findViewById(R.id.tv_hotel_phone);
            lineText = view.findViewById(R.id.tv_hotel_line);
        }
    }
}
