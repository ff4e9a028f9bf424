package com.za.app.cab.listener;

/**
 * Reports the confirm button of a one-button dialog.
 */
public interface OnConfirmListener {
    void onConfirm();
}
