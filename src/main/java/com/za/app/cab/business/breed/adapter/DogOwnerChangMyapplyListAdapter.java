/*
 * Shows the caller's list of owner-change applications through a holder that binds seven text
 * fields. The list is kept by reference, so the caller must notify the adapter after adding or
 * removing entries. The nested holder is package-visible and reused by the review adapter, which
 * inflates the same layout and calls the same bind. Changes to the holder therefore affect both
 * lists.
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

import com.za.app.cab.R;
import com.za.app.cab.business.breed.activity.DogOwnerChangeItemDetailActivity;
import com.za.app.cab.business.breed.bean.DogOwnerChangeListModel;

import java.util.List;

/**
 * The owner changes the user applied for. Tapping one opens its detail.
 */
public class DogOwnerChangMyapplyListAdapter extends RecyclerView.Adapter<DogOwnerChangMyapplyListAdapter.ViewHolder> {

    private final Context context;
    private final List<DogOwnerChangeListModel> list;

    public DogOwnerChangMyapplyListAdapter(Context context, List<DogOwnerChangeListModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed with attach false so the row takes the RecyclerView's layout params
        // without being added twice.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dog_owner_change, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DogOwnerChangeListModel item = list.get(position);
        holder.bind(item);
        // A new listener is set on every bind; one kept from an earlier position would open the
        // wrong record after recycling.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DogOwnerChangeItemDetailActivity.class);
                // Only the record id travels in the intent.
                intent.putExtra("id", item.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * One owner-change row; the review list uses it as well and adds its buttons.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder so bind does no view searches.
         */
        final TextView dateText, pedigreeText, nameText, breedText, originOwnerText, newOwnerText, stateText;

        ViewHolder(View view) {
            super(view);
            dateText = view.findViewById(R.id.tv_create_date);
            pedigreeText = view.findViewById(R.id.tv_pedigree_certified);
            nameText = view.findViewById(R.id.tv_dog_name);
            breedText = view.findViewById(R.id.tv_dog_breed_name);
            originOwnerText = view.findViewById(R.id.tv_origin_owner_name);
            newOwnerText = view.findViewById(R.id.tv_new_owner_name);
            stateText = view.findViewById(R.id.tv_review_state);
        }

        /**
         * Text only: no click handling lives here, so each adapter adds its own listeners after
         * calling bind.
         */
        void bind(DogOwnerChangeListModel item) {
            dateText.setText(item.getCreateDate());
            pedigreeText.setText(item.getPedigreeCertifiedCode());
            nameText.setText(item.getNameEn());
            breedText.setText(item.getDogBreedName());
            originOwnerText.setText(item.getOriginOwnerName());
            newOwnerText.setText(item.getNewOwnerName());
            stateText.setText(item.getReviewState());
        }
    }
}
