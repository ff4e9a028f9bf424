/*
 * Supplies the number pad cells to a grid from a list of key maps, reusing recycled cell views.
 */
package com.za.app.cab.adapter.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.za.app.cab.R;

import java.util.List;
import java.util.Map;

/**
 * Number pad cells of the payment-password dialog; each cell shows its "name" value.
 */
public class KeypadAdapter extends BaseAdapter {

    private Context context;
    private List<Map<String, String>> keys;

    public KeypadAdapter(Context context, List<Map<String, String>> keys) {
        this.context = context;
        this.keys = keys;
    }

    @Override
    public int getCount() {
        return keys.size();
    }

    @Override
    public Object getItem(int position) {
        return keys.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A cell view is inflated only when no recycled one is given; the text is set on every
        // call, so a reused cell shows its new key.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_keypad, parent, false);
        }
        // At position 11 the map's "name" is not shown; every other cell shows its own "name"
        // value.
        TextView keyText = convertView.findViewById(R.id.tv_key);
        // The last cell is the backspace key.
        keyText.setText(position == 11 ? "删除" : keys.get(position).get("name"));
        return convertView;
    }
}
