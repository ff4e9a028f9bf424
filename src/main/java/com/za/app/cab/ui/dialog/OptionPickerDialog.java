package com.za.app.cab.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.za.app.cab.R;

import java.util.Arrays;
import java.util.List;

/**
 * Bottom popup that picks an age range from R.array.age; confirm hands the picked text to the
 * listener and closes the popup.
 */
public class OptionPickerDialog extends BasePopup implements View.OnClickListener {

    public interface OnOptionSelectedListener {
        void onOptionSelected(String result);
    }

    private final OnOptionSelectedListener listener;
    private final List<String> options;
    private final NumberPicker picker;

    public OptionPickerDialog(Context context, OnOptionSelectedListener listener) {
        super(context);
        this.listener = listener;
        this.options = Arrays.asList(context.getResources().getStringArray(R.array.age));
        View contentView = View.inflate(context, R.layout.popup_school_picker, null);
        setContentView(contentView);
        ((TextView) contentView.findViewById(R.id.tv_picker_title)).setText(R.string.ui_age_title);
        picker = (NumberPicker) contentView.findViewById(R.id.np_picker);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        contentView.findViewById(R.id.tv_picker_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.tv_picker_confirm).setOnClickListener(this);
    }

    public void showWithSelection(View anchor, String selected) {
        SchoolPickerDialog.fill(picker, options, selected);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_picker_confirm && listener != null && !options.isEmpty()) {
            listener.onOptionSelected(options.get(picker.getValue()));
        }
        dismiss();
    }
}
