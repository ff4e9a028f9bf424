/*
 * Collects one line of text in a centered dialog at 85% of the screen width. Callers fill it
 * through setContent or setContentWithTip and setInput, then show it. All three tappable areas
 * report through the single OnInputListener, and the listener set last receives them. Because
 * confirm does not dismiss, the listener can check the text and either keep the dialog open or
 * call dismiss itself.
 */
package com.za.app.cab.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.za.app.cab.R;

/**
 * Dialog with a title, an explanation, an optional tappable tip and a text field. Confirm hands
 * the typed text to the listener and leaves closing to it; cancel reports and closes.
 */
public class InputDialog extends Dialog implements View.OnClickListener {

    /**
     * Callbacks for the three tappable areas; onConfirm gets the field's text with leading and
     * trailing whitespace trimmed.
     */
    public interface OnInputListener {
        void onConfirm(String content);

        void onCancel();

        void onTipClick();
    }

    private final TextView titleView;
    private final TextView contentView;
    private final TextView tipView;
    private final EditText inputView;
    private final TextView confirmButton;
    /**
     * May be null; confirm and tip taps then do nothing, and cancel still closes the dialog.
     */
    private OnInputListener listener;

    public InputDialog(Context context) {
        super(context, R.style.UiDialog);
        setContentView(R.layout.dialog_input);
        titleView = (TextView) findViewById(R.id.tv_dialog_title);
        contentView = (TextView) findViewById(R.id.tv_dialog_message);
        tipView = (TextView) findViewById(R.id.tv_dialog_tip);
        inputView = (EditText) findViewById(R.id.et_dialog_input);
        confirmButton = (TextView) findViewById(R.id.btn_dialog_confirm);
        confirmButton.setOnClickListener(this);
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
        tipView.setOnClickListener(this);
        // For example, a 1080 px wide screen gives a 918 px wide window; the height follows the
        // content.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    /**
     * An empty title or content hides its line; the tip is hidden.
     */
    public void setContent(String title, String content) {
        // Passing a null tip hides the tip line.
        setContentWithTip(title, content, null);
    }

    /**
     * Takes the tip as CharSequence, so styled or spanned text is shown as given.
     */
    public void setContentWithTip(String title, String content, CharSequence tip) {
        ConfirmDialog.showText(titleView, title);
        ConfirmDialog.showText(contentView, content);
        ConfirmDialog.showText(tipView, tip);
    }

    /**
     * Shows or hides the text field and fills it with text and hint.
     */
    public void setInput(boolean visible, String text, String hint) {
        inputView.setVisibility(visible ? View.VISIBLE : View.GONE);
        inputView.setText(text);
        inputView.setHint(hint);
        // Puts the cursor after the filled text, e.g. after 5 characters for "Rocky", and at 0
        // when the text is empty.
        inputView.setSelection(inputView.getText().length());
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only this branch leaves the dialog open, so the listener decides when to close.
        if (id == R.id.btn_dialog_confirm) {
            if (listener != null) {
                listener.onConfirm(inputView.getText().toString().trim());
            }
        } else if (id == R.id.tv_dialog_tip) {
            if (listener != null) {
                listener.onTipClick();
            }
        } else {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        }
    }
}
