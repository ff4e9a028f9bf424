/*
 * refreshTags builds one tag view per adapter item, reloads the selection from the adapter's
 * preselected positions and rebuilds all children. Each tag's click handler flips its position in
 * the shared selected set, updates the view's selected state and gives the listener a copy of the
 * set. setAdapter has to come first, because refreshTags reads the adapter without a null check.
 * The adapter calls refreshTags again whenever its selection list is replaced.
 */
package com.za.app.cab.ui.weight.flowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * FlowLayout filled from a TagAdapter. Tapping a tag toggles its selection (the tag view's
 * selected state) and reports the positions now selected.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnLabelSelectListener {
        void onLabelSelect(Set<Integer> selectPosSet);
    }

    private TagAdapter adapter;
    private final Set<Integer> selected = new HashSet<>();
    private OnLabelSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        refreshTags();
    }

    /**
     * A copy of the selected positions.
     */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    public void setOnSelectListener(OnLabelSelectListener listener) {
        this.onSelectListener = listener;
    }

    @SuppressWarnings("unchecked")
    void refreshTags() {
        removeAllViews();
        // Taps made since the last refresh are dropped, because the adapter's preselected set is
        // reloaded as the selection.
        selected.clear();
        selected.addAll(adapter.getPreselected());
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setSelected(selected.contains(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns false when the position was not selected, so one call both
                    // tests and clears it. Example: tapping position 2 twice adds it, then removes
                    // it.
                    if (!selected.remove(position)) {
                        selected.add(position);
                    }
                    v.setSelected(selected.contains(position));
                    if (onSelectListener != null) {
                        // The listener gets a copy, so it can keep or change it without touching
                        // this set.
                        onSelectListener.onLabelSelect(getSelectedList());
                    }
                }
            });
            addView(tag);
        }
    }
}
