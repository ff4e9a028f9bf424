/*
 * Keeps the context, the row layout and the data list for subclasses. Every row is inflated from
 * the single layoutId through ViewHolder.get, and binding is delegated to convert with the item at
 * that position.
 */
package com.za.app.cab.business.professionalbreeder.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.business.professionalbreeder.ViewHolder;

import java.util.List;

/**
 * A RecyclerView adapter for one row layout; subclasses fill each row in convert.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;
    protected int layoutId;
    protected List<T> datas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Null and -1 are passed here; the real position is set on the holder at each bind.
        return ViewHolder.get(context, null, parent, layoutId, -1);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setPosition(position);
        convert(holder, datas.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setData(null) clears the rows.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Replaces the list reference rather than copying it, then redraws all rows.
     */
    public void setData(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public abstract void convert(ViewHolder holder, T t);
}
