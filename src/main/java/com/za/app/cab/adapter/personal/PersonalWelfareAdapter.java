/*
 * Lists welfare gifts, each row showing name, source and an expiry line, and opens
 * PersonalWelfareDetailActivity for a tapped gift. The list is held as given. setData swaps it and
 * refreshes every row, and a null list shows no rows.
 */
package com.za.app.cab.adapter.personal;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.activity.personal.PersonalWelfareDetailActivity;
import com.za.app.cab.pojo.personal.PersonalWelfareBean;

import java.util.List;

/**
 * The member's welfare gifts: name, source and expiry; a tap opens the gift's detail
 * ("welfareItem").
 */
public class PersonalWelfareAdapter extends RecyclerView.Adapter<PersonalWelfareAdapter.ViewHolder> {

    private final Context context;
    /**
     * May be null, from the constructor or setData; getItemCount treats that as no rows.
     */
    private List<PersonalWelfareBean> items;

    public PersonalWelfareAdapter(Context context, List<PersonalWelfareBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setData(List<PersonalWelfareBean> items) {
        this.items = items;
        // Full refresh, since the new list may differ from the old in both size and content.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_personal_welfare, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the click listener below keeps the gift from this binding even after the holder
        // is rebound elsewhere.
        final PersonalWelfareBean item = items.get(position);
        holder.nameText.setText(item.getGiftName());
        holder.sourceText.setText(item.getSource());
        holder.validDateText.setText("到期时间：" + item.getValidDate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonalWelfareDetailActivity.class);
                // The whole bean goes into the Intent, and the detail screen reads it back under
                // the same "welfareItem" key.
                intent.putExtra("welfareItem", item);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards the null list that the constructor or setData may have stored, so an unset
        // adapter shows an empty list.
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView sourceText;
        final TextView validDateText;

        ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_welfare_name);
            sourceText = itemView.findViewById(R.id.tv_welfare_source);
            validDateText = itemView.findViewById(R.id.tv_welfare_valid_date);
        }
    }
}
