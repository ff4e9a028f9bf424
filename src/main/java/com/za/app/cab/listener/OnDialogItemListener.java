package com.za.app.cab.listener;

/**
 * Reports the row picked in a sheet dialog as an integer code.
 */
public interface OnDialogItemListener {
    void onItemClick(int code);
}
