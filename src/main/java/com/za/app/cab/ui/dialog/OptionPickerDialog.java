package com.za.app.cab.ui.dialog;

import android.content.Context;
import android.view.View;

import com.za.app.cab.R;

import java.util.Arrays;

/**
 * Bottom popup that picks an age range from R.array.age; confirm hands the picked text to the
 * listener and closes the popup.
 */
public class OptionPickerDialog extends SchoolPickerDialog {

    public interface OnOptionSelectedListener {
        void onOptionSelected(String result);
    }

    public OptionPickerDialog(Context context, final OnOptionSelectedListener listener) {
        super(context, new SchoolSelectListener() {
            @Override
            public void onSelected(String name) {
                listener.onOptionSelected(name);
            }
        }, Arrays.asList(context.getResources().getStringArray(R.array.age)));
        setTitle(context.getString(R.string.ui_age_title));
    }

    public void showWithSelection(View anchor, String selected) {
        show(anchor, selected);
    }
}
