/*
 * Lists breeds for picking and lets a side index jump to a letter. Rows must arrive sorted by
 * sortLetters. onBindViewHolder shows a letter header only where a row's letters differ from the
 * row before, and getPositionForSection returns the first match in list order.
 */
package com.za.app.cab.adapter.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.pojo.personal.DogTypeModel;

import java.util.List;

/**
 * Breeds, sorted by their pinyin letter; the first breed of a letter carries the letter. A tap
 * hands the breed back to the caller as result 1 with "dogname" and "dogcode".
 */
public class DogTypeAllAdapter extends RecyclerView.Adapter<DogTypeAllAdapter.ViewHolder> {

    private final Context context;
    private final List<DogTypeModel> dogTypes;

    /**
     * context is the picking activity, which the tap closes with the result.
     */
    public DogTypeAllAdapter(Context context, List<DogTypeModel> dogTypes) {
        this.context = context;
        this.dogTypes = dogTypes;
    }

    /**
     * The position of the first breed under the letter, or -1 when there is none.
     */
    public int getPositionForSection(int section) {
        // A linear scan compares the upper-cased first letter with section as a char code, e.g.
        // section 'B' (66) matches a row whose letters start with "b"; rows with empty letters are
        // skipped.
        for (int i = 0; i < dogTypes.size(); i++) {
            String letters = dogTypes.get(i).getSortLetters();
            if (!TextUtils.isEmpty(letters) && letters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_dog_type_all, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DogTypeModel dogType = dogTypes.get(position);
        String letters = dogType.getSortLetters();
        // Compares the whole sortLetters string with the previous row's, so headers fall right
        // only when equal letters sit next to each other; row 0 gets a header whenever it has
        // letters.
        boolean firstOfLetter = !TextUtils.isEmpty(letters)
                && (position == 0 || !letters.equals(dogTypes.get(position - 1).getSortLetters()));
        holder.letterText.setVisibility(firstOfLetter ? View.VISIBLE : View.GONE);
        holder.letterText.setText(letters);
        // Falls back to the English name when the Chinese name is empty.
        holder.nameText.setText(TextUtils.isEmpty(dogType.getDogChinaName()) ? dogType.getDogEnglishName() : dogType.getDogChinaName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // The name is read from the shown text, so the result carries whichever name the
                // row displays; the context must be an Activity, since the tap casts it to set the
                // result and finish.
                data.putExtra("dogname", holder.nameText.getText().toString());
                data.putExtra("dogcode", dogType.getDogCode());
                ((Activity) context).setResult(1, data);
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dogTypes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView letterText;
        final TextView nameText;

        ViewHolder(View itemView) {
            super(itemView);
            letterText = itemView.findViewById(R.id.tv_dog_type_letter);
            nameText = itemView.findViewById(R.id.tv_dog_type_name);
        }
    }
}
