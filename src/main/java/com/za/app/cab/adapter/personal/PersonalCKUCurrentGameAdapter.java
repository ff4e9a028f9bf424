/*
 * Binds the member's current shows to a RecyclerView and reports taps through one
 * OnItemClickListener. Each show row rebuilds its dog rows by hand inside a LinearLayout on every
 * bind. The schedule link and each dog row use the same callback, so the receiver tells them apart
 * by the tapped view and the two strings it gets.
 */
package com.za.app.cab.adapter.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cab.utils.CommonUtils;
import com.za.app.cab.R;
import com.za.app.cab.pojo.personal.PersonalCKUCurrentGameModel;

import java.util.List;

/**
 * The member's current shows: name, place and dates, the schedule link (tv_play_time, handing on
 * the show's time tab url) and one row per entered dog (handing on its pedigree number and show
 * number).
 */
public class PersonalCKUCurrentGameAdapter extends RecyclerView.Adapter<PersonalCKUCurrentGameAdapter.ViewHolder> {

    /**
     * The argument names fit the dog rows; for the schedule link, ckuNum carries the time tab url
     * instead.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, String ckuNum, String showNum);
    }

    private final Context context;
    private final List<PersonalCKUCurrentGameModel> games;
    private OnItemClickListener listener;

    public PersonalCKUCurrentGameAdapter(Context context, List<PersonalCKUCurrentGameModel> games) {
        this.context = context;
        this.games = games;
    }

    /**
     * The listener is read at tap time, so it can be set after rows are bound; with none set, taps
     * do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_personal_cku_current_game, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PersonalCKUCurrentGameModel game = games.get(position);
        holder.nameText.setText(game.getMain_game_name());
        holder.locationText.setText(game.getShow_location());
        // The start date goes through the full date formatter and the end date through the
        // day-of-month one, joined by a hyphen.
        holder.dateText.setText(CommonUtils.formatChineseDate(game.getStarting_data()) + "-"
                + CommonUtils.formatDayOfMonth(game.getEnding_data()));
        holder.playTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, game.getTime_tab_url(), game.getShow_num());
                }
            }
        });
        // Clearing first is needed because holders are recycled; without it, dog rows from earlier
        // binds would pile up.
        holder.dogsLayout.removeAllViews();
        // A null dog list leaves the show with no dog rows.
        if (game.getDogModels() != null) {
            for (final PersonalCKUCurrentGameModel.DogModel dog : game.getDogModels()) {
                // Each row is inflated with attachToRoot false and then added with addView, so it
                // is attached once; its payout is passed as text into the pay_dog_payout format
                // string.
                View row = LayoutInflater.from(context).inflate(R.layout.item_personal_cku_line, holder.dogsLayout, false);
                ((TextView) row.findViewById(R.id.tv_line_title)).setText(dog.getPedigree_num());
                ((TextView) row.findViewById(R.id.tv_line_content)).setText(
                        context.getString(R.string.pay_dog_payout, String.valueOf(dog.getPayout())));
                // Each row's listener captures its own dog, so a tap reports that dog's pedigree
                // number and show number.
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, dog.getPedigree_num(), dog.getShow_num());
                        }
                    }
                });
                holder.dogsLayout.addView(row);
            }
        }
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView locationText;
        final TextView dateText;
        final TextView playTimeText;
        final LinearLayout dogsLayout;

        ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_game_name);
            locationText = itemView.findViewById(R.id.tv_game_location);
            dateText = itemView.findViewById(R.id.tv_game_date);
            playTimeText = itemView.findViewById(R.id.tv_play_time);
            dogsLayout = itemView.findViewById(R.id.ll_game_dogs);
        }
    }
}
