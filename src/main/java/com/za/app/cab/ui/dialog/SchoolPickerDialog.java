package com.za.app.cab.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.za.app.cab.R;

import java.util.List;

/**
 * Bottom popup that picks one entry of a list of names (schools, organizations, regions, colours,
 * years...). The list is kept by reference: callers that fill it later call refresh(). Confirm
 * hands the picked name to the listener and closes the popup.
 */
public class SchoolPickerDialog extends BasePopup implements View.OnClickListener {

    public interface SchoolSelectListener {
        void onSelected(String name);
    }

    private final SchoolSelectListener listener;
    private final List<String> items;
    private final TextView titleView;
    private final NumberPicker picker;

    public SchoolPickerDialog(Context context, SchoolSelectListener listener, List<String> items) {
        super(context);
        this.listener = listener;
        this.items = items;
        View contentView = View.inflate(context, R.layout.popup_school_picker, null);
        setContentView(contentView);
        titleView = (TextView) contentView.findViewById(R.id.tv_picker_title);
        picker = (NumberPicker) contentView.findViewById(R.id.np_picker);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        contentView.findViewById(R.id.tv_picker_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.tv_picker_confirm).setOnClickListener(this);
        fill(picker, items, null);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Shows the popup at the bottom of the anchor's window with the given name selected (the first
     * entry when it is not in the list).
     */
    public void show(View anchor, String selected) {
        fill(picker, items, selected);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Re-reads the list after the caller changed it.
     */
    public void refresh() {
        String current = items != null && picker.getValue() < items.size() ? items.get(picker.getValue()) : null;
        fill(picker, items, current);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_picker_confirm && listener != null && items != null && !items.isEmpty()) {
            listener.onSelected(items.get(picker.getValue()));
        }
        dismiss();
    }

    /**
     * Puts the names into the picker and selects the given one.
     */
    static void fill(NumberPicker picker, List<String> names, String selected) {
        int count = names == null ? 0 : names.size();
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(count - 1, 0));
        picker.setDisplayedValues(count == 0 ? new String[]{""} : names.toArray(new String[0]));
        int index = count == 0 || selected == null ? -1 : names.indexOf(selected);
        picker.setValue(Math.max(index, 0));
    }
}
