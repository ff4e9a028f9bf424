/*
 * Provides an EditText whose input connection routes delete requests from the soft keyboard as DEL
 * key events, and lets a listener see every key event sent through that connection. The wrapper
 * class is created in onCreateInputConnection and reports to the view's deleteEventListener.
 */
package com.za.app.cab.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class HelperEditText extends AppCompatEditText {

    private OnKeyListener deleteEventListener;

    public HelperEditText(Context context) {
        super(context);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps whatever connection the superclass creates, so any delete request from an input
        // method passes through DeleteAwareInputConnection.
        return new DeleteAwareInputConnection(super.onCreateInputConnection(outAttrs), true);
    }


    /**
     * The listener is read on every sendKeyEvent, so it can be replaced or set to null at any
     * time.
     */
    public void setDeleteEventListener(OnKeyListener listener) {
        deleteEventListener = listener;
    }

    public HelperEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public HelperEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    private class DeleteAwareInputConnection extends InputConnectionWrapper {

        public DeleteAwareInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int before, int after) {
            // Every call with before 0 or 1, or with after 0, becomes a single DEL press. For
            // example, (3, 0) deletes through one DEL down and up, not three characters; only
            // calls such as (2, 1) reach the superclass. The && stops the up event if the down
            // event returns false.
            if (before == 1 || after == 0 || before == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(before, after);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // The listener is told about both the down and the up event before each one is
            // forwarded; its return value is ignored.
            if (deleteEventListener != null) {
                deleteEventListener.onKey(HelperEditText.this, event.getKeyCode(), event);
            }
            return super.sendKeyEvent(event);
        }
    }
}
