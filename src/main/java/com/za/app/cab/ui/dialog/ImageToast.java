/*
 * Keeps one Toast with a custom centered layout and reuses it for every message. getInstance
 * lazily builds the single ImageToast, whose constructor inflates the layout from UserManager's
 * context and attaches it to a static Toast. Callers chain setMessage and then show.
 */
package com.za.app.cab.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.za.app.cab.R;
import com.za.app.cab.session.UserManager;

public class ImageToast {
    /**
     * Static, so the same Toast is created once and shared by the single instance.
     */
    private static Toast toast;
    private static ImageToast instance;

    private TextView textView;
    private ImageView icon;

    private ImageToast() {
        if (toast == null) {
            toast = new Toast(UserManager.getInstance().getContext());
        }

        View layout = View.inflate(UserManager.getInstance().getContext(), R.layout.layout_image_toast, null);
        icon = layout.findViewById(R.id.iv_icon);
        textView = layout.findViewById(R.id.tv_msg);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public static ImageToast getInstance() {
        if (instance == null) {
            instance = new ImageToast();
        }
        return instance;
    }

    /**
     * Returns this so the calls can be chained, as in getInstance().setMessage(msg).show().
     */
    public ImageToast setMessage(String msg) {
        textView.setText(msg);
        return this;
    }

    public void show() {
        toast.show();
        VdsAgent.showToast(toast);
    }
}
