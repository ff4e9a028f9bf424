/*
 * Shows a fixed-layout dialog with a title, a confirm button and a close icon, built in initView
 * from R.layout.dialog_common. initView binds the views before anything else, so the public
 * setters that touch them work only after it has run. initView also passes false to setDismissible
 * through setCancelableMode. The close icon dismisses the dialog directly, while the confirm
 * button registers the dialog itself as its listener, and onViewClick runs the optional
 * OnConfirmListener before dismissing.
 */
package com.za.app.cab.ui.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.listener.OnConfirmListener;
import com.za.app.cab.session.UserManager;

public class CommonDialog extends BaseDialog {


    private TextView titleText;//标题

    private TextView confirmButton;//确定

    private ImageView closeIcon;//关闭

    private OnConfirmListener listener;

    public CommonDialog(Context context) {
        super(context);
    }

    private void bindViews() {
        titleText = (TextView)findViewById(R.id.title_text);//标题
        confirmButton = (TextView)findViewById(R.id.confirm_button);//确定
        closeIcon = (ImageView)findViewById(R.id.close_icon);//关闭
    }

    private void adjustButtonWidth() {
        // The cast requires the button's parent in dialog_common to be a LinearLayout. The width
        // is 60% of the screen width with the fraction cut off: a 1080 px screen gives 648 px.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)confirmButton.getLayoutParams();
        params.width = (int)(UserManager.getInstance().getScreenWidth() * 0.6f);
        confirmButton.setLayoutParams(params);
        confirmButton.requestLayout();
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(this);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    //init
    @Override
    protected void initView() {
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setContentView(R.layout.dialog_common);

        setCancelableMode(false);

        bindViews();
        adjustButtonWidth();
        bindListeners();
    }

    public void setCloseVisible(boolean visible){
        if (visible){
            closeIcon.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            closeIcon.setVisibility(View.INVISIBLE);
        }
    }

    public void setCancelableMode(boolean cancelable){
        this.setDismissible(cancelable);
    }

    public void setTitleText(String titleString){
        titleText.setText(titleString);
    }

    @Override
    protected void onViewClick(View v) {
        // The listener is optional; the dialog dismisses after a confirm click whether or not one
        // is set.
        if(listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    public void setListener(final OnConfirmListener listener) {
        this.listener = listener;
    }

    public void setCloseIcon(int drawable){
        closeIcon.setBackgroundResource(drawable);
    }
}
