/*
 * Lets the user pick breeds for one nurse-groomer level and return them to the caller. The
 * preselected breeds from the intent seed the `selected` list. `loadBreeds` then builds `sections`
 * from the server's groups and ticks the rows whose names are already selected. Taps in the breed
 * list and on the delete chips both edit `selected` and the rows' checked flags together, then
 * `refresh` redraws both lists. `confirm` checks the minimum unless the no-breed box is ticked,
 * then returns a copy of `selected` plus the box state.
 */
package com.za.app.cab.business.groom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cab.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.groom.adapter.SelectBreedLabelDelAdapter;
import com.za.app.cab.business.groom.bean.SelectBreedGroupModel;
import com.za.app.cab.business.groom.bean.SelectBreedSection;
import com.za.app.cab.pojo.BaseModel;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks the breeds of a nurse-groomer entry for the "level" extra, between "minSelect" and
 * "maxSelect" of them, or states that the breed is not listed ("isSelectNoBreed"). The picked
 * breeds go back as "SelectBreedModel" with RESULT_OK.
 */
public class SelectBreedLabelActivity extends SwipeBackActivity {
    /**
     * Flat rows for the breed list: each group's header row is followed by its breed rows, rebuilt
     * on every load.
     */
    private final List<SelectBreedSection> sections = new ArrayList<>();
    /**
     * The picked breeds, shown as removable chips and returned on confirm; `toggle` keeps its size
     * at or below `maxSelect`.
     */
    private final List<SelectBreedGroupModel.SelectBreedModel> selected = new ArrayList<>();
    private BaseQuickAdapter<SelectBreedSection, BaseViewHolder> breedAdapter;
    private SelectBreedLabelDelAdapter selectedAdapter;
    private CheckBox noBreedBox;
    private int minSelect;
    private int maxSelect;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_breed_label);
        // Both limits default to 1 when the extras are absent, so the picker then wants exactly
        // one breed.
        minSelect = getIntent().getIntExtra("minSelect", 1);
        maxSelect = getIntent().getIntExtra("maxSelect", 1);
        List<SelectBreedGroupModel.SelectBreedModel> previous =
                (List<SelectBreedGroupModel.SelectBreedModel>) getIntent().getSerializableExtra("SelectBreedModel");
        // With no "SelectBreedModel" extra, the picker starts with nothing selected.
        if (previous != null) {
            selected.addAll(previous);
        }
        TitleBar2ButtonsView titleBar = findViewById(R.id.title_bar);
        titleBar.setCenterText("选择犬种");
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        noBreedBox = findViewById(R.id.cb_no_breed);
        noBreedBox.setChecked(getIntent().getBooleanExtra("isSelectNoBreed", false));

        RecyclerView selectedRecycler = findViewById(R.id.rv_selected_breeds);
        selectedRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedAdapter = new SelectBreedLabelDelAdapter(R.layout.item_select_breed_label_del, selected);
        // Removing a chip also unticks every breed row with the same name, so a breed listed under
        // two groups loses the tick in both.
        selectedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String name = selected.remove(position).getBreedName();
            for (SelectBreedSection section : sections) {
                if (!section.isHeader && section.t.getBreedName().equals(name)) {
                    section.t.setChecked(false);
                }
            }
            refresh();
        });
        selectedRecycler.setAdapter(selectedAdapter);

        RecyclerView breedRecycler = findViewById(R.id.rv_breeds);
        breedRecycler.setLayoutManager(new LinearLayoutManager(this));
        breedAdapter = new BaseQuickAdapter<SelectBreedSection, BaseViewHolder>(R.layout.item_select_breed, sections) {
            @Override
            protected void convert(BaseViewHolder helper, SelectBreedSection item) {
                helper.setGone(R.id.tv_breed_group, item.isHeader);
                helper.setGone(R.id.tv_breed_name, !item.isHeader);
                if (item.isHeader) {
                    helper.setText(R.id.tv_breed_group, item.header);
                } else {
                    // The tick is part of the row text, so a row only changes after `refresh`
                    // notifies the adapter.
                    helper.setText(R.id.tv_breed_name, (item.t.isChecked() ? "✓ " : "") + item.t.getBreedName());
                }
            }
        };
        breedAdapter.setOnItemClickListener((adapter, view, position) -> toggle(sections.get(position)));
        breedRecycler.setAdapter(breedAdapter);

        findViewById(R.id.btn_breed_confirm).setOnClickListener(v -> confirm());
        loadBreeds(getIntent().getStringExtra("level"));
    }

    private void loadBreeds(String level) {
        // The loading dialog is dismissed in both the success and the failure callback.
        _uiObject.showLoading();
        ApiWrapper.getNurseGroomerShowBreedslData(this, level).subscribe(new BaseSubscriber<List<SelectBreedGroupModel>>() {
            @Override
            public void onSuccess(BaseModel<List<SelectBreedGroupModel>> model) {
                _uiObject.dismissLoading();
                // The rows are replaced, not appended. A group whose breed list is null adds only
                // its header row.
                sections.clear();
                if (model.getData() != null) {
                    for (SelectBreedGroupModel group : model.getData()) {
                        sections.add(new SelectBreedSection(true, group.getBreedGroup()));
                        if (group.getBreedList() == null) {
                            continue;
                        }
                        for (SelectBreedGroupModel.SelectBreedModel breed : group.getBreedList()) {
                            // The match is by name rather than by object, because the preselected
                            // entries came through the intent as separate objects.
                            breed.setChecked(indexOfSelected(breed.getBreedName()) >= 0);
                            sections.add(new SelectBreedSection(breed));
                        }
                    }
                }
                refresh();
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<List<SelectBreedGroupModel>> model) {
                _uiObject.dismissLoading();
                ToastUtils.showCenter(msg);
            }
        });
    }

    /**
     * Returns the position in `selected` of the first breed with this name, or -1 when there is
     * none.
     */
    private int indexOfSelected(String breedName) {
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).getBreedName().equals(breedName)) {
                return i;
            }
        }
        return -1;
    }

    private void toggle(SelectBreedSection section) {
        if (section.isHeader) {
            return;
        }
        // Removal is checked before the limit, so an already picked breed can always be unpicked,
        // even when `selected` is full.
        int index = indexOfSelected(section.t.getBreedName());
        if (index >= 0) {
            selected.remove(index);
            section.t.setChecked(false);
        } else if (selected.size() >= maxSelect) {
            ToastUtils.showCenter("最多选择" + maxSelect + "个犬种");
            return;
        } else {
            section.t.setChecked(true);
            selected.add(section.t);
        }
        refresh();
    }

    /**
     * Both adapters hold views of shared state, so both are redrawn after any change.
     */
    private void refresh() {
        breedAdapter.notifyDataSetChanged();
        selectedAdapter.notifyDataSetChanged();
    }

    private void confirm() {
        // The minimum is waived when the no-breed box is ticked. With `minSelect` 2 and one pick,
        // an unticked box shows the toast, while a ticked box returns the single breed with
        // "isSelectNoBreed" true.
        if (selected.size() < minSelect && !noBreedBox.isChecked()) {
            ToastUtils.showCenter("请至少选择" + minSelect + "个犬种");
            return;
        }
        Intent data = new Intent();
        // The list is copied into an `ArrayList`, which implements `Serializable`, hence the cast
        // needed by `putExtra`.
        data.putExtra("SelectBreedModel", (Serializable) new ArrayList<>(selected));
        data.putExtra("isSelectNoBreed", noBreedBox.isChecked());
        setResult(RESULT_OK, data);
        finish();
    }
}
