package com.za.app.cab.ui.dialog;

import android.content.Context;
import android.view.View;

/**
 * Date picker popup (year, month, day up to today) with a title; the picked parts go to the
 * DateSelectListener inherited from DatePickerDialog, e.g. "2020年", "5月", "3日".
 */
public class DateSelectDialog extends DatePickerDialog {

    public DateSelectDialog(Context context, String title, DateSelectListener listener) {
        super(context, title, listener);
    }

    /**
     * Shows the popup at the bottom of the anchor's window with the given date selected. A part
     * without a number (such as "null年" before anything was picked) keeps today's value.
     */
    public void showPicker(View anchor, String year, String month, String day) {
        showWithSelection(anchor, numbered(year), numbered(month), numbered(day));
    }

    private static String numbered(String part) {
        return part != null && part.matches("\\d+\\D") ? part : "";
    }
}
