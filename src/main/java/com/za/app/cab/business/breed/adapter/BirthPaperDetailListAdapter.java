/*
 * Binds a list of BirthPaperDetailListModel to item_birth_paper_detail rows through a plain
 * RecyclerView adapter. Each bind writes six text fields and sets an edit listener. That listener
 * passes ten of the card's values as extras to RegisterCardEditerActivity with a plain
 * startActivity, so no result comes back to this adapter.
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

import com.app.cab.utils.CommonUtils;
import com.za.app.cab.R;
import com.za.app.cab.business.breed.activity.RegisterCardEditerActivity;
import com.za.app.cab.business.breed.bean.BirthPaperDetailListModel;

import java.util.List;

/**
 * The newborn registration cards of one litter. The edit button opens the card editor with the
 * card's values.
 */
public class BirthPaperDetailListAdapter extends RecyclerView.Adapter<BirthPaperDetailListAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held by reference, so the owner changes its contents and then notifies the adapter.
     * getItemCount always follows list.size().
     */
    private final List<BirthPaperDetailListModel> list;

    public BirthPaperDetailListAdapter(Context context, List<BirthPaperDetailListModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_birth_paper_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final BirthPaperDetailListModel item = list.get(position);
        holder.codeText.setText(item.getBirthCerRegCode());
        holder.nameText.setText(item.getDogEnName());
        holder.breedText.setText(item.getDogBreedName());
        // The text comes from CommonUtils.getGenderText, while the raw dogGender value is what
        // goes into the editor's extra.
        holder.genderText.setText(CommonUtils.getGenderText(item.getDogGender()));
        holder.colorText.setText(item.getColorFlag());
        holder.stateText.setText(item.getBusinessState());
        // A new listener replaces the old one on each bind. Because item is final and captured, a
        // recycled row's button always opens the card currently bound to it.
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor receives every value as an extra, so it can show the card without
                // another lookup. Any change to these keys must match what
                // RegisterCardEditerActivity reads.
                Intent intent = new Intent(context, RegisterCardEditerActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("dogGender", item.getDogGender());
                intent.putExtra("dogEnName", item.getDogEnName());
                intent.putExtra("colorFlag", item.getColorFlag());
                intent.putExtra("dogBreed", item.getDogBreed());
                intent.putExtra("birthCerRegCode", item.getBirthCerRegCode());
                intent.putExtra("businessState", item.getBusinessState());
                intent.putExtra("dogBreedName", item.getDogBreedName());
                intent.putExtra("sameBatchNum", item.getSameBatchNum());
                intent.putExtra("breeder", item.getBreeder());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * editButton is looked up as a TextView and only used for its click listener.
         */
        final TextView codeText, nameText, breedText, genderText, colorText, stateText, editButton;

        ViewHolder(View view) {
            super(view);
            codeText = view.findViewById(R.id.tv_reg_code);
            nameText = view.findViewById(R.id.tv_dog_name);
            breedText = view.findViewById(R.id.tv_dog_breed_name);
            genderText = view.findViewById(R.id.tv_gender);
            colorText = view.findViewById(R.id.tv_color_flag);
            stateText = view.findViewById(R.id.tv_review_state);
            editButton = view.findViewById(R.id.tv_edit);
        }
    }
}
