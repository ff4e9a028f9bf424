/*
 * Two-button dialog with a title, an optional message and cancel/confirm buttons. Layout work
 * happens in initView, an override from BaseDialog. initView sets the content, looks up the views,
 * sizes the content area to 80 percent of the screen width and registers this dialog as the
 * buttons' click listener. The setters then change the title, message, icon, labels and
 * backgrounds, and onViewClick routes each button to the OnConfirmListener before dismissing.
 */
package com.za.app.cab.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.za.app.cab.R;
import com.za.app.cab.session.UserManager;

/**
 * Two-button dialog whose views exist only after initView has run. The setters below dereference
 * them before that point.
 */
public class TwoButtonDialog extends BaseDialog {
    private LinearLayout contentLayout;
    private TextView titleView;
    private TextView messageView;
    private Button cancelButton;
    private Button confirmButton;
    private OnConfirmListener listener;

    public TwoButtonDialog(Context context) {
        // Delegates with theme 0 and no listener; setListener can supply a listener later.
        this(context, 0, null);
    }

    public TwoButtonDialog(Context context, OnConfirmListener listener) {
        this(context, 0, listener);
    }

    public TwoButtonDialog(Context context, int theme, OnConfirmListener listener) {
        super(context, theme);
        // An empty BitmapDrawable clears the window background, so only the layout's own
        // background shows.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        this.listener = listener;
    }

    private void findViews() {
        contentLayout = (LinearLayout) findViewById(R.id.ll_dialog_content);
        titleView = (TextView) findViewById(R.id.tv_dialog_title);
        messageView = (TextView) findViewById(R.id.tv_dialog_message);
        cancelButton = (Button) findViewById(R.id.btn_dialog_cancel);
        confirmButton = (Button) findViewById(R.id.btn_dialog_confirm);
    }

    /**
     * Example: a screen width of 1080 gives a content width of (int)(1080 * 0.8f) = 864.
     */
    private void adjustWidth() {
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        contentParams.width = (int)(UserManager.getInstance().getScreenWidth() * 0.8f);
        contentLayout.setLayoutParams(contentParams);
        contentLayout.requestLayout();
    }

    private void bindListeners() {
        // Both buttons route their clicks through onViewClick.
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onViewClick(View view) {
        // With no listener, any click just dismisses. With a listener, the matching callback runs
        // before dismiss, and an id matching neither button leaves the dialog open.
        if (listener == null) {
            dismiss();
            return;
        }
        switch (view.getId()) {
            case R.id.btn_dialog_cancel:
                listener.onCancel();
                dismiss();
                break;
            case R.id.btn_dialog_confirm:
                listener.onConfirm();
                dismiss();
                break;
        }
    }

    public void setTitleAndMessage(String title, String message) {
        titleView.setText(title);
        // A null or empty message hides the message view, so the title stands alone.
        if (!TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(messageView, View.VISIBLE);
            messageView.setText(message);
        } else {
            messageView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(messageView, View.GONE);
        }
    }

    /**
     * Shows the icon above the title.
     */
    public void setIcon(int resId) {
        // Passing 0 removes the drawable, because 0 means no drawable in that position.
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    public void setLabels(String cancelLabel, String confirmLabel) {
        cancelButton.setText(cancelLabel);
        confirmButton.setText(confirmLabel);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_two_button);
        findViews();
        adjustWidth();
        bindListeners();
    }

    /**
     * The same background resource is applied to both buttons.
     */
    public void setButtonBackground(int resId) {
        confirmButton.setBackgroundResource(resId);
        cancelButton.setBackgroundResource(resId);

    }

    /**
     * Unlike setLabels, the first label goes on the confirm button and the second on the cancel
     * button.
     */
    public void setLabelsSwapped(String firstLabel,String secondLabel){
        confirmButton.setText(firstLabel);
        cancelButton.setText(secondLabel);
    }

    /**
     * Shows the dialog and then notifies VdsAgent that it was shown.
     */
    public void displayDialog() {
        show();
        VdsAgent.showDialog(this);
    }

    public interface OnConfirmListener {
        void onConfirm();
        void onCancel();
    }
}
