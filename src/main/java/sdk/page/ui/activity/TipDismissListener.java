package sdk.page.ui.activity;

import android.util.Log;
import android.widget.PopupWindow;

/**
 * Called when a detection tip (TipPopup) goes away; logs which detection it belonged to.
 */
public class TipDismissListener implements PopupWindow.OnDismissListener {

    private final Object owner;

    public TipDismissListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        Log.i("TipPopup", "tip dismissed for " + owner);
    }
}
