/*
 * Wraps a row view and caches its child views by id in a SparseArray, so each findViewById runs
 * once per holder. get() either inflates a new row and tags it with a new holder, or reads the
 * holder back from a recycled view's tag and updates its position. setText looks up the view
 * through the same cache and returns the holder for chaining.
 */
package com.za.app.cab.business.professionalbreeder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    private View convertView;
    private int position;
    private SparseArray<View> views;

    public ViewHolder(Context context, View itemView, ViewGroup parent, int position) {
        super(itemView);

        convertView = itemView;
        views = new SparseArray<View>();
        // Storing the holder in the view's tag is what lets get() recover it from a recycled
        // convertView.
        convertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new ViewHolder(context, itemView, parent, position);
        } else {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.position = position;
            return holder;
        }
    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * 通过 ID 获取控件
     */
    public <T extends View> T getView(int viewId) {

        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }

        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the result is used.
        return (T) view;
    }

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        convertView = itemView;
        views = new SparseArray<View>();
    }

    public ViewHolder setText(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }


    public void setPosition(int position) {

    }
}
