/*
 * Lists the user's pets, one row each with name, breed and pedigree number, and forwards row taps
 * to one optional listener. The pet list is held by reference. The click handler is set again on
 * every bind and captures that row's pedigree value at bind time.
 */
package com.za.app.cab.business.game.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.pojo.personal.MypetModel;

import java.util.List;

/**
 * The user's pets in the pet picker grid. A tap hands on the pet's CKU number, or "no" when the
 * pet has none.
 */
public class GameMyHoneyDogChoiceAdapter extends RecyclerView.Adapter<GameMyHoneyDogChoiceAdapter.ViewHolder> {

    /**
     * Called from a row's click handler with the tapped row view, so the receiver can use both the
     * view and the value.
     */
    public interface OnPetClickListener {
        void onPetClick(View itemView, String cku);
    }

    private final Context context;
    private final List<MypetModel> pets;
    /**
     * May stay null, and taps are then ignored. It can be set or replaced at any time, because the
     * click handler reads this field when clicked, not when bound.
     */
    private OnPetClickListener listener;

    public GameMyHoneyDogChoiceAdapter(Context context, List<MypetModel> pets) {
        this.context = context;
        this.pets = pets;
    }

    public void setOnPetClickListener(OnPetClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_game_my_honey_dog, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MypetModel pet = pets.get(position);
        holder.nameText.setText(pet.getDogName());
        holder.typeText.setText(pet.getTypeName());
        holder.ckuText.setText(pet.getPedigreeNum());
        // Computed once per bind: a null or empty pedigree number becomes the literal "no", and
        // any other value, for example "A123", is passed on unchanged.
        final String cku = TextUtils.isEmpty(pet.getPedigreeNum()) ? "no" : pet.getPedigreeNum();
        // Setting a fresh handler on every bind keeps a recycled row from reporting the pet it
        // showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPetClick(v, cku);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // No null guard here, so the list given to the constructor must not be null.
        return pets.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText, typeText, ckuText;

        ViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_dog_name);
            typeText = view.findViewById(R.id.tv_dog_breed_name);
            ckuText = view.findViewById(R.id.tv_pedigree_certified);
        }
    }
}
