/*
 * Shows a fixed text tip in a PopupWindow at given window coordinates over an activity, and
 * dismisses it after 1.5 seconds; the caller's dismiss listener is set on the popup.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short tip shown over the preview where the nose was seen (the nose is not sharp enough); it
 * goes away by itself after a moment.
 */
public class TipPopup {

    private static final long SHOW_MILLIS = 1500;

    public static TipPopup build() {
        return new TipPopup();
    }

    public void show(Context context, int x, int y, PopupWindow.OnDismissListener dismissListener) {
        // The decor view of an activity is the anchor; a finishing activity or any other context
        // shows nothing, and the listener is never called.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        TextView text = new TextView(context);
        text.setText("请对准鼻子，保持清晰");
        text.setTextColor(Color.WHITE);
        // Translucent black behind the white text.
        text.setBackgroundColor(0xAA000000);
        // 8 dp of padding, e.g. 24 px at density 3.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        final PopupWindow popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOnDismissListener(dismissListener);
        View anchor = ((Activity) context).getWindow().getDecorView();
        // With no gravity, x and y are offsets from the window's top-left corner.
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        anchor.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the dismiss when the popup is already gone; dismissing here also fires the
                // dismiss listener.
                if (popup.isShowing()) {
                    popup.dismiss();
                }
            }
        }, SHOW_MILLIS);
    }
}
