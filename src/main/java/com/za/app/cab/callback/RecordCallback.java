package com.za.app.cab.callback;

/**
 * Events of the record button: a tap, and the end of the recording time.
 */
public interface RecordCallback {
    void onRecordClick();

    void onRecordComplete();
}
