/*
 * Picks each row's view type from the model's getViewType. Type 1 inflates the empty placeholder,
 * and any other value inflates a record row. Binding skips placeholders. Record rows open
 * CertificateDetailActivity, passing the record id under the "dogpedigreecertifiedchange" key.
 */
package com.za.app.cab.business.breed.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.business.breed.activity.CertificateDetailActivity;
import com.za.app.cab.business.breed.bean.CertificateReplaceListModel;

import java.util.List;

/**
 * Rows of the overseas certificate replacement list. A row with viewType 1 is the empty-result
 * placeholder. Tapping a record opens its detail for result 200, on which the list reloads.
 */
public class CertificateReplaceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<CertificateReplaceListModel> list;

    public CertificateReplaceListAdapter(Context context, List<CertificateReplaceListModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the model, so, for example, 0 or 2 both produce a record
        // row.
        return list.get(position).getViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 1) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. It holds no
            // fields and is never filled with data.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_breed2_empty, parent, false)) {
            };
        }
        return new ViewHolder(inflater.inflate(R.layout.item_certificate_replace_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Placeholder holders are not this adapter's ViewHolder, so they return here before any
        // cast or data lookup.
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        final CertificateReplaceListModel item = list.get(position);
        viewHolder.dateText.setText(item.getCreateDate());
        viewHolder.pedigreeText.setText(item.getOverseasPedigreeCertified());
        viewHolder.breedText.setText(item.getBreedCnName());
        viewHolder.nameText.setText(item.getDogName());
        viewHolder.stateText.setText(item.getBusinessState());
        // The listener is replaced on each bind and captures the final item, so a recycled row
        // opens the record it now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // context is cast to Activity, so the adapter must be created with an Activity
                // context. That Activity receives the return under request code 200.
                Intent intent = new Intent(context, CertificateDetailActivity.class);
                intent.putExtra("dogpedigreecertifiedchange", item.getId());
                ((Activity) context).startActivityForResult(intent, 200);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView dateText, pedigreeText, breedText, nameText, stateText;

        ViewHolder(View view) {
            super(view);
            dateText = view.findViewById(R.id.tv_create_date);
            pedigreeText = view.findViewById(R.id.tv_pedigree_certified);
            breedText = view.findViewById(R.id.tv_dog_breed_name);
            nameText = view.findViewById(R.id.tv_dog_name);
            stateText = view.findViewById(R.id.tv_review_state);
        }
    }
}
