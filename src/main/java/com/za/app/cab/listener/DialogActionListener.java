package com.za.app.cab.listener;

/**
 * Reports which button of a two-button dialog was pressed.
 */
public interface DialogActionListener {
    void onConfirm();

    void onCancel();
}
