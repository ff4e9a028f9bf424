package com.za.app.cab.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.za.app.cab.R;

/**
 * Base of the app's own dialogs. When the dialog is first shown, initView builds the content and
 * onBindView then receives the content view. Clicks on views that use the dialog as their click
 * listener go to onViewClick.
 */
public class BaseDialog extends Dialog implements View.OnClickListener {
    protected Context mContext;

    public BaseDialog(Context context) {
        this(context, 0);
    }

    /**
     * Theme 0 means the plain dialog style without a title.
     */
    public BaseDialog(Context context, int theme) {
        super(context, theme == 0 ? R.style.UiDialog : theme);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        onBindView(getWindow().getDecorView());
    }

    /**
     * Sets the content view and looks up its views.
     */
    protected void initView() {
    }

    protected void onBindView(View view) {
    }

    protected void onViewClick(View view) {
    }

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    /**
     * Whether the back key and a touch outside close the dialog.
     */
    public void setDismissible(boolean dismissible) {
        setCancelable(dismissible);
        setCanceledOnTouchOutside(dismissible);
    }
}
