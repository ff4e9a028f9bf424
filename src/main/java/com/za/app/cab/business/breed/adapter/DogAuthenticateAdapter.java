/*
 * Feeds a RecyclerView from a caller-owned list of shows, and each item's own view type picks
 * between an empty placeholder and a show row. The list is held by reference, so the caller
 * changes it and notifies the adapter itself. Binding fills four text fields and attaches a click
 * handler. At tap time that handler builds the appraisal URL from the logged-in user's token and
 * club type, then starts the in-app browser.
 */
package com.za.app.cab.business.breed.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cab.utils.UrlMapper;
import com.za.app.cab.R;
import com.za.app.cab.activity.WebViewActivity;
import com.za.app.cab.business.breed.bean.DogAuthenticateBean;
import com.za.app.cab.session.UserManager;

import java.util.List;

/**
 * Shows offering dog appraisal. A row with viewType 1 is the empty-result placeholder. Tapping a
 * show opens the appraisal page in the in-app browser with the show's id and name, which the
 * browser hands to the confirm page when the page adds the appraisal to the cart.
 */
public class DogAuthenticateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate rows and to start the browser activity.
     */
    private final Context context;
    private final List<DogAuthenticateBean> list;

    public DogAuthenticateAdapter(Context context, List<DogAuthenticateBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean supplies the type, so a placeholder entry must carry 1; every other value falls
        // through to a show row.
        return list.get(position).getViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 1) {
            // An anonymous holder is enough here because the placeholder binds no data.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_breed2_empty, parent, false)) {
            };
        }
        return new ViewHolder(inflater.inflate(R.layout.item_dog_authenticate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Placeholder holders are left as inflated; only show rows get text and a click handler.
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        final DogAuthenticateBean item = list.get(position);
        viewHolder.nameText.setText(item.getMainShowName());
        viewHolder.locationText.setText(item.getShowLocation());
        // Start and end times are joined with a spaced dash, e.g. 09:00 and 17:00 give "09:00 -
        // 17:00".
        viewHolder.timeText.setText(item.getStartTime() + " - " + item.getEndTime());
        viewHolder.closingText.setText(item.getClosingTime());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                // The user is read when the row is tapped, not when it is bound, so a token
                // refreshed after binding is still the one sent.
                intent.putExtra("url", UrlMapper.getUrl("DOG_AUTHENTICATE_URL") + "?token=" + UserManager.getInstance().getUser().getToken() + "&club=" + UserManager.getInstance().getUser().getClubType());
                intent.putExtra("mode", 2);
                intent.putExtra("mainShowIdFromDogAuthenticate", item.getId());
                intent.putExtra("gameNameFromDogAuthenticate", item.getMainShowName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText, locationText, timeText, closingText;

        ViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_show_name);
            locationText = view.findViewById(R.id.tv_show_location);
            timeText = view.findViewById(R.id.tv_show_time);
            closingText = view.findViewById(R.id.tv_closing_time);
        }
    }
}
