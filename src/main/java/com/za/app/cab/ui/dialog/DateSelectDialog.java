package com.za.app.cab.ui.dialog;

import android.content.Context;

/**
 * Date picker popup (year, month, day up to today) with a title; the picked parts go to the
 * DateSelectListener inherited from DatePickerDialog, e.g. "2020年", "5月", "3日".
 */
public class DateSelectDialog extends DatePickerDialog {

    public DateSelectDialog(Context context, String title, DateSelectListener listener) {
        super(context, title, listener);
    }
}
