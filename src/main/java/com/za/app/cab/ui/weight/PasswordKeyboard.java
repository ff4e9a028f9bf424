/*
 * Inflates the key layout into a container found in the activity. It tags each digit key with its
 * digit as a string and sends every key to one onClick. Registered fields have
 * setShowSoftInputOnFocus turned off. One field at a time is bound and receives key input at its
 * cursor. The keyboard starts hidden; showKeyboard and hideKeyboard only toggle the container's
 * visibility.
 */
package com.za.app.cab.ui.weight;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.za.app.cab.R;

import java.util.ArrayList;
import java.util.List;

/**
 * In-app number pad for the pay-password fields. It fills the container with the given id in the
 * activity's layout with digit keys and a delete key; keys type into the bound field.
 */
public class PasswordKeyboard implements View.OnClickListener {
    private static final int[] DIGIT_KEYS = {R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4,
            R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9};

    private final ViewGroup keyboardView;
    /**
     * Fields registered through addEditText; this class only ever adds to the list.
     */
    private final List<EditText> editTexts = new ArrayList<>();
    /**
     * Target of key presses, set by the constructor and replaced by bindEditText.
     */
    private EditText boundEditText;

    public PasswordKeyboard(Activity activity, Context context, EditText editText, int keyboardViewId) {
        keyboardView = (ViewGroup) activity.findViewById(keyboardViewId);
        LayoutInflater.from(context).inflate(R.layout.view_password_keyboard, keyboardView, true);
        for (int i = 0; i < DIGIT_KEYS.length; i++) {
            View key = keyboardView.findViewById(DIGIT_KEYS[i]);
            // Tag i is the text of digit i, which onClick inserts, so DIGIT_KEYS must stay in 0 to
            // 9 order.
            key.setTag(String.valueOf(i));
            key.setOnClickListener(this);
        }
        keyboardView.findViewById(R.id.key_delete).setOnClickListener(this);
        keyboardView.findViewById(R.id.key_hide).setOnClickListener(this);
        addEditText(editText);
        boundEditText = editText;
        hideKeyboard();
    }

    /**
     * Registers another field the keyboard may type into; it no longer opens the system keyboard.
     */
    public void addEditText(EditText editText) {
        editTexts.add(editText);
        editText.setShowSoftInputOnFocus(false);
    }

    public void bindEditText(EditText editText) {
        boundEditText = editText;
        // For a field registered with addEditText, taking focus does not raise the system
        // keyboard.
        editText.requestFocus();
    }

    public void showKeyboard() {
        keyboardView.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboardView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.key_hide) {
            hideKeyboard();
            return;
        }
        if (boundEditText == null) {
            return;
        }
        Editable text = boundEditText.getText();
        // getSelectionStart returns -1 when the field has no selection; clamping to 0 puts input
        // at the start in that case.
        int cursor = Math.max(boundEditText.getSelectionStart(), 0);
        if (v.getId() == R.id.key_delete) {
            if (cursor > 0) {
                // Removes the character before the cursor, e.g. "123" with the cursor at 3 becomes
                // "12"; at cursor 0 nothing happens.
                text.delete(cursor - 1, cursor);
            }
        } else {
            // Inserts at the cursor rather than appending, e.g. "13" with the cursor at 1 plus key
            // 2 gives "123".
            text.insert(cursor, (String) v.getTag());
        }
    }
}
