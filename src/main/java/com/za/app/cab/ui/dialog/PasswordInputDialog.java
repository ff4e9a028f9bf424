/*
 * Wraps a Dialog that takes a six-digit code from an on-screen keypad and hands it to a
 * PasswordInputListener once the sixth box is filled. The constructor inflates the layout into the
 * dialog. bindViews then creates the keypad item list and the digit box array that bindListeners
 * and setupKeypad rely on, so that order must hold. inputIndex is the shared cursor: -1 means no
 * digits, and otherwise it points at the last filled box. Keypad taps fill or clear boxes, and
 * setSubscriber watches the last box to assemble the code.
 */
package com.za.app.cab.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.activity.personal.PersonalPasswordCheckPhoneActivity;
import com.za.app.cab.adapter.personal.KeypadAdapter;
import com.za.app.cab.callback.PasswordInputListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PasswordInputDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;

    //关闭
    private ImageView closeButton;
    //键盘布局
    private GridView keypad;
    //数字键盘数组
    private ArrayList<Map<String, String>> keypadItems;
    //6位静态数字输入框
    private TextView digitViews[];
    /**
     * Ranges from -1, nothing entered, to 5, all six boxes filled.
     */
    private int inputIndex = -1;
    //忘记密码
    private TextView forgotButton;

    private String password;

    private View contentView;

    public PasswordInputDialog(Context context) {
        this.context = context;

        dialog = new Dialog(context, R.style.dialog_wheel);
        dialog.setCanceledOnTouchOutside(false);
        contentView = View.inflate(context, R.layout.dialog_password_input, null);
        dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bindViews();
        bindListeners();
        setupKeypad();
    }

    public void show() {
        try {
            if (dialog != null) {
                Window window = dialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                // The window is made as wide as the display and its y offset is set to the display
                // height; failures in show are caught and printed.
                lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
                lp.y = window.getWindowManager().getDefaultDisplay().getHeight();
                dialog.onWindowAttributesChanged(lp);
                dialog.show();
                VdsAgent.showDialog(dialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理点击事件
     *
     * @param v
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        switch (id) {
            case R.id.close_button://关闭
                dismiss();
                break;
            case R.id.forgot_button://忘记密码
                Intent intent = new Intent(context, PersonalPasswordCheckPhoneActivity.class);
                intent.putExtra("mode", 2);
                ((Activity) context).startActivityForResult(intent, 1);
                break;
        }
    }

    public void dismiss() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupKeypad() {
        // Builds twelve cells: positions 0 to 8 read 1 to 9, position 9 is blank, 10 is 0, and 11
        // is blank and acts as backspace.
        for (int i = 1; i < 13; i++) {
            Map<String, String> map = new HashMap<String, String>();
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (i == 10) {
                map.put("name", "");
            } else if (i == 11) {
                map.put("name", String.valueOf(0));
            } else if (i == 12) {
                map.put("name", "");
            }
            keypadItems.add(map);
        }

        KeypadAdapter keypadAdapter = new KeypadAdapter(context, keypadItems);
        keypad.setAdapter(keypadAdapter);
        keypad.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Digit cells are positions 0 to 8 and 10; position 9 falls to the else branch and
                // does nothing.
                if (position < 11 && position != 9)  //点击0~9按钮
                {
                    // The pre-increment moves the cursor to the next empty box before writing, so
                    // from -1 the first digit lands in box 0; at 5, further digits are ignored.
                    if (inputIndex >= -1 && inputIndex < 5)
                        digitViews[++inputIndex].setText(keypadItems.get(position).get("name"));
                } else {  //点击退格键
                    if (position == 11) {
                        // Clears the box at the cursor and then steps back; at -1 there is nothing
                        // to clear.
                        if (inputIndex - 1 >= -1)
                            digitViews[inputIndex--].setText("");
                    }
                }
            }
        });
    }

    public void bindListeners() {
        closeButton.setOnClickListener(this);
        forgotButton.setOnClickListener(this);
    }

    public void bindViews() {
        keypadItems = new ArrayList<Map<String, String>>();
        digitViews = new TextView[6];

        closeButton = (ImageView) contentView.findViewById(R.id.close_button);
        digitViews[0] = (TextView) contentView.findViewById(R.id.digit_a);
        digitViews[1] = (TextView) contentView.findViewById(R.id.digit_b);
        digitViews[2] = (TextView) contentView.findViewById(R.id.digit_c);
        digitViews[3] = (TextView) contentView.findViewById(R.id.digit_d);
        digitViews[4] = (TextView) contentView.findViewById(R.id.digit_e);
        digitViews[5] = (TextView) contentView.findViewById(R.id.digit_f);
        forgotButton = (TextView) contentView.findViewById(R.id.forgot_button);
        keypad = (GridView) contentView.findViewById(R.id.keypad);
        // A transparent selector removes the grid's default highlight on tap.
        keypad.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setSubscriber(final PasswordInputListener subscriber) {
        digitViews[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length 1 means a digit was just written into the last box; clearing it by
                // backspace or clearInput gives length 0 and no callback.
                if (s.toString().length() == 1) {
                    password = "";
                    for (int i = 0; i < 6; i++) {
                        // Concatenates all six boxes, so 1, 2, 3, 4, 5, 6 become 123456.
                        password += digitViews[i].getText().toString().trim();
                    }
                    subscriber.onInputComplete(password);
                }
            }
        });
    }

    public void clearInput() {
        for (int i = 0; i < 6; i++) {
            digitViews[i].setText("");
        }
        // Resetting the cursor to -1 makes the next digit go to the first box again.
        inputIndex = -1;
    }
}
