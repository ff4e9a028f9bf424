/*
 * Lets the user edit one profile text value, with the screen's behaviour chosen by the integer
 * "mode" extra, which defaults to 2. onCreate binds the views, wires the clear button and title
 * bar, then fills the field from the "text" extra and sets the title, filters and input type for
 * the mode. The title bar's right button runs submit, which rejects empty input. Modes 2 and 3 are
 * saved to the server through getChangeBasicInfo, and the text of any other mode goes straight
 * back to the caller. Result code 1 with a "text" extra means saved; cancelling leaves
 * RESULT_CANCELED.
 */
package com.za.app.cab.activity.personal;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本修改
 */

public class PersonalBasicInfoReTextActivity extends SwipeBackActivity implements View.OnClickListener {

    private ImageView clearButton;
    private TitleBar2ButtonsView titleBar;
    private EditText editText;

    /**
     * Modes 2 and 3 save to the server. Modes 12/22, 13/23 and 14/24 only change the title, the
     * input rules or the empty-input message. The text of every mode other than 2 and 3 is
     * returned without a network call.
     */
    private int mode;

    //过滤器限制输入表情
    private InputFilter emojiFilter = new InputFilter() {
        // Compiled once per filter instance and reused for every insertion into the field.
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Scans the whole inserted source sequence. A match anywhere, such as one symbol
            // pasted inside a longer sentence, rejects the entire insertion by returning an empty
            // string, while null keeps the input as typed.
            Matcher emojiMatcher = emoji.matcher(source);

            if (emojiMatcher.find()) {

                return "";
            }

            return null;
        }
    };


    private void clearText() {
        editText.setText("");
    }


    private void bindViews() {
        titleBar = findViewById(R.id.titlebar);
        editText = findViewById(R.id.txt_activity_reset_text);
        clearButton = findViewById(R.id.img_activity_reset_text_clear);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_text);

        // A missing extra falls back to 2, the real-name mode.
        mode = getIntent().getIntExtra("mode", 2);

        // Views must be bound before initListener and initView run, because both dereference these
        // fields.
        bindViews();
        initListener();
        initView();


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press, back included, marks the result as cancelled. submit and the save
        // callbacks overwrite it with code 1 when they finish.
        setResult(RESULT_CANCELED);
        return super.onKeyDown(keyCode, event);
    }

    private void submit() {
        String text = editText.getText().toString();
        // Empty input never leaves the screen. Modes 12/22 and 14/24 get their own prompt, and
        // every other mode, including 2, 3, 13 and 23, gets the real-name prompt.
        if (TextUtils.isEmpty(text)) {
            switch (mode) {
                case 12:
                case 22:
                    ToastUtils.showCenter(getResources().getString(2131756179));
                    break;
                case 14:
                case 24:
                    ToastUtils.showCenter(getResources().getString(2131756180));
                    break;

                default:
                    ToastUtils.showCenter(getResources().getString(R.string.basic_info_need_input_real_name));
                    break;
            }

            return;
        }

        // Example: mode 13 with text "abc" skips both server calls, puts "abc" into the "text"
        // extra of the launching intent and finishes with result 1.
        switch (mode) {
            case 3:
                //上传 name
                updateName(text);
                break;
            case 2:
                //上传真实姓名
                updateRealName(text);
                break;
            default:
                setResult(1, getIntent().putExtra("text", text));
                super.finish();
        }
    }

    private void initListener() {
        clearButton.setOnClickListener(this);
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                // Cancelling discards whatever was typed.
                setResult(RESULT_CANCELED);
                PersonalBasicInfoReTextActivity.super.finish();

            }

            @Override
            public void onRightButtonClick() {
                submit();
            }
        });
    }

    private void initView() {
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.gangbeng));
        titleBar.showLeftButton();
        titleBar.setRightText(getString(R.string.save));
        titleBar.setRightTextColor(mContext.getResources().getColor(R.color.color_orange_btn));
        titleBar.setRightTextBackground(R.drawable.bg_yellow_btn_r30);
        // A literal "null" string from the caller is shown as an empty field. For example, "null"
        // becomes "" while "Tom" stays "Tom".
        String str = getIntent().getStringExtra("text");
        if (!TextUtils.isEmpty(str)) {
            if (TextUtils.equals(str, "null")) {
                str = "";
            }
            editText.setText(str);
        }
        // setFilters replaces the whole filter list, so the length filter set below for modes
        // 14/24 drops the emoji filter for those modes.
        editText.setFilters(new InputFilter[]{emojiFilter});

        switch (mode) {
            case 2:
                titleBar.setCenterText(getString(R.string.basic_info_real_name));
                break;
            case 3:
                titleBar.setCenterText(getString(R.string.basic_info_name));
                break;
            case 12:
            case 22:
                titleBar.setCenterText(getString(2131755964));
                break;
            case 13:
            case 23:
                titleBar.setCenterText(getString(2131755966));
                break;
            case 14:
            case 24:
                titleBar.setCenterText(getString(2131755976));
                // Modes 14/24 accept a decimal number of at most 5 characters, such as "12.50".
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});//限制长度
                break;
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before handling it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.img_activity_reset_text_clear:
                clearText();
                break;
        }
    }


    private void updateName(String text) {
        // Sends the text in the second argument slot with every other slot null; updateRealName
        // uses the first slot instead.
        ApiWrapper.getChangeBasicInfo(this, null, text, null, null, null, null, null, null)
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onFailure(Throwable e, int errCode, String msg, BaseModel<String> model) {
                        _uiObject.hideLoading();
                        // Code -30 shows the server's own message, and any other failure shows the
                        // generic change-failed text. The screen stays open either way.
                        if (errCode == -30) {
                            ToastUtils.showCenter(msg);
                        } else {
                            ToastUtils.showCenter(getResources().getString(R.string.modifystream_changefailed));
                        }

                    }

                    @Override
                    public void onSuccess(BaseModel<String> model) {
                        _uiObject.hideLoading();
                        //提示修改成功
                        ToastUtils.showCenter(getResources().getString(R.string.modifystream_changesuccess));
                        // The returned value is the name read from the session user, not the typed
                        // text.
                        setResult(1, getIntent().putExtra("text", UserManager.getInstance().getUser().getName()));
                        PersonalBasicInfoReTextActivity.super.finish();
                    }
                });
    }


    private void updateRealName(String name) {
        // Same flow as updateName, except that the text goes in the first slot and success returns
        // the session user's real name.
        ApiWrapper.getChangeBasicInfo(this, name, null, null, null, null, null, null, null)
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onFailure(Throwable e, int errCode, String msg, BaseModel<String> model) {
                        _uiObject.hideLoading();
                        if (errCode == -30) {
                            ToastUtils.showCenter(msg);
                        } else {
                            ToastUtils.showCenter(getResources().getString(R.string.modifystream_changefailed));
                        }

                    }

                    @Override
                    public void onSuccess(BaseModel<String> model) {
                        _uiObject.hideLoading();
                        //提示修改成功
                        ToastUtils.showCenter(getResources().getString(R.string.modifystream_changesuccess));
                        setResult(1, getIntent().putExtra("text", UserManager.getInstance().getUser().getRealName()));
                        PersonalBasicInfoReTextActivity.super.finish();
                    }
                });
    }
}
