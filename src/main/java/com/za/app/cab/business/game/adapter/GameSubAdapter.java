/*
 * Renders each age-group entry of a sub-show model as a row with a checkbox for the show and a
 * radio group that is built at bind time from the entry's age groups. User choices are written
 * straight into the entry objects, so the model carries the selection and rebuilt rows restore it
 * from there. Entries already applied for show a marker and a disabled checkbox.
 */
package com.za.app.cab.business.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.business.game.bean.GameChooseSubModel;

import java.util.List;

/**
 * The child shows of the main show. Each row is checked to enter that show and offers its age
 * groups; the chosen group is written back into the row's model (ageGroupCode, chooseAgeGroup),
 * which GameChooseSubActivity reads on submit. Shows already applied for can't be checked.
 */
public class GameSubAdapter extends RecyclerView.Adapter<GameSubAdapter.ViewHolder> {

    private final Context context;
    private final GameChooseSubModel subModel;

    public GameSubAdapter(Context context, GameChooseSubModel subModel, boolean champion, boolean workGroup) {
        this.context = context;
        this.subModel = subModel;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_game_sub, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GameChooseSubModel.AgeGroupArrayBean show = subModel.getAgeGroupArray().get(position);
        // The old listener is removed before setChecked, so restoring a recycled row's state
        // doesn't write into the entry that row showed before.
        holder.showCheck.setOnCheckedChangeListener(null);
        holder.showCheck.setText(show.getChildShowName());
        holder.showCheck.setChecked(show.isChecked());
        // Applied entries keep their checked state visible, but it can't be toggled.
        holder.showCheck.setEnabled(!show.isApply());
        holder.appliedText.setVisibility(show.isApply() ? View.VISIBLE : View.GONE);
        holder.showCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes into the entry bound now. Because the listener is replaced on each bind,
                // a recycled box never updates an old entry.
                show.setChecked(isChecked);
            }
        });

        // Cleared before the rebuild for the same reason as the checkbox: adding and pre-checking
        // buttons below would otherwise fire the previous listener against the previous entry.
        holder.ageGroups.setOnCheckedChangeListener(null);
        // Buttons are rebuilt on every bind because each entry can have a different number of age
        // groups.
        holder.ageGroups.removeAllViews();
        final List<String> groups = show.getAgeGroup();
        if (groups != null) {
            for (int i = 0; i < groups.size(); i++) {
                RadioButton button = new RadioButton(context);
                // A unique generated id lets the group tell the buttons apart when one is checked.
                button.setId(View.generateViewId());
                button.setText(groups.get(i));
                // The tag keeps the label so the change listener can read it back from the checked
                // button.
                button.setTag(groups.get(i));
                holder.ageGroups.addView(button);
                // A button whose label equals the saved code is pre-checked, which restores an
                // earlier choice when the row is rebound.
                if (groups.get(i).equals(show.getAgeGroupCode())) {
                    button.setChecked(true);
                }
            }
        }
        holder.ageGroups.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button is looked up by id. If checkedId is -1 because the group was
                // cleared, nothing is found and the entry is left unchanged.
                View button = group.findViewById(checkedId);
                if (button != null) {
                    // Both fields receive the same label.
                    show.setAgeGroupCode((String) button.getTag());
                    show.setChooseAgeGroup((String) button.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null model or a null age-group list gives no rows.
        return subModel == null || subModel.getAgeGroupArray() == null ? 0 : subModel.getAgeGroupArray().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox showCheck;
        final TextView appliedText;
        final RadioGroup ageGroups;

        ViewHolder(View view) {
            super(view);
            showCheck = view.findViewById(R.id.cb_sub_show);
            appliedText = view.findViewById(R.id.tv_sub_applied);
            ageGroups = view.findViewById(R.id.rg_age_group);
        }
    }
}
