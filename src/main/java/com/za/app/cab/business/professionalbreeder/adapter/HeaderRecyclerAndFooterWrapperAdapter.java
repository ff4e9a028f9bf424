/*
 * Wraps an inner RecyclerView adapter and places the registered headers at the first positions,
 * shifting every inner position by the header count. Headers live in two SparseArrays keyed by
 * position but read by index, so the header at position i is the i-th smallest key. View types are
 * the header layout ids, which onCreateViewHolder matches before falling back to the inner
 * adapter. Subclasses bind header rows in onBindHeaderHolder.
 */
package com.za.app.cab.business.professionalbreeder.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.business.professionalbreeder.ViewHolder;

/**
 * Puts header rows above the rows of an inner adapter. A header's view type is its layout id.
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter innerAdapter;
    /**
     * Layout and data are stored under the same keys, so an index in one array matches the other.
     */
    private final SparseArray<Integer> headerLayouts = new SparseArray<>();
    private final SparseArray<Object> headerDatas = new SparseArray<>();

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    /**
     * Setting the same position again replaces its layout and data instead of adding a second
     * header.
     */
    public void setHeaderView(int position, int layoutId, Object data) {
        int index = headerLayouts.indexOfKey(position);
        if (index >= 0) {
            headerLayouts.setValueAt(index, layoutId);
            headerDatas.setValueAt(index, data);
        } else {
            headerLayouts.put(position, layoutId);
            headerDatas.put(position, data);
        }
    }

    public int getHeaderViewCount() {
        return headerLayouts.size();
    }

    public int getHeaderCount() {
        return getHeaderViewCount();
    }

    /**
     * The position is compared with the count, and valueAt reads by index, so header keys are
     * expected to be 0, 1, 2 and so on. With keys 0 and 2, position 1 reads the header stored
     * under key 2.
     */
    private boolean isHeader(int position) {
        return position < getHeaderViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return headerLayouts.valueAt(position);
        }
        // With two headers, wrapper position 5 is inner position 3.
        return innerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An inner view type equal to a header layout id would get a header holder here, so inner
        // types must differ from header layouts.
        for (int i = 0; i < headerLayouts.size(); i++) {
            if (headerLayouts.valueAt(i) == viewType) {
                return ViewHolder.get(parent.getContext(), null, parent, viewType, -1);
            }
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position)) {
            // Header holders are created by ViewHolder.get above, so this cast holds for them.
            onBindHeaderHolder((ViewHolder) holder, position, headerLayouts.valueAt(position), headerDatas.valueAt(position));
            return;
        }
        innerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + innerAdapter.getItemCount();
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int position, int viewType, Object o);
}
