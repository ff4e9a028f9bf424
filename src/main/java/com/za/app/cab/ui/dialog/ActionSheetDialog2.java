/*
 * Builds a bottom-anchored sheet inside a platform Dialog and reports the user's choice to an
 * OnDialogItemListener as integer codes. Clicks arrive through ViewUtils, which routes them to
 * onClick by view id. The first two ids report codes 0 and 1 and leave the sheet open, while the
 * third id calls dismiss. Every close, whether from that view, an outside touch or dismiss(),
 * reports code 5 through the dismiss listener.
 */
package com.za.app.cab.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.za.app.cab.listener.OnDialogItemListener;
import com.za.app.cab.session.UserManager;
import com.app.cab.utils.ViewUtils;
import com.za.lib.ui.listener.ItemClickListener;

public class ActionSheetDialog2 implements ItemClickListener {
    private Dialog dialog;
    private OnDialogItemListener callback;

    public ActionSheetDialog2(Context context) {
        this.dialog = new Dialog(context, 2131821207);
        // An outside touch closes the sheet, and that close also reaches the dismiss listener, so
        // it reports code 5 like the cancel view does.
        this.dialog.setCanceledOnTouchOutside(true);
        View contentView = View.inflate(context, 2131493122, null);
        ViewUtils.setItemClickListener(contentView, 2131296974, this);
        ViewUtils.setItemClickListener(contentView, 2131296975, this);
        ViewUtils.setItemClickListener(contentView, 2131296452, this);
        this.dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The callback field is read only when the close happens, so setCallback must run
                // before the sheet can close.
                callback.onItemClick(5);
            }
        });
    }

    public void show() {
        try {
            if (this.dialog != null) {
                Window window = this.dialog.getWindow();
                WindowManager.LayoutParams windowParams = window.getAttributes();
                // Uses the full screen width. The changes take effect through setAttributes below.
                windowParams.width = UserManager.getInstance().getScreenWidth();
                // Pinning to the bottom, together with the full width set above, makes the window
                // span the screen edge like a sheet.
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(2131821219);

                window.setAttributes(windowParams);
                this.dialog.show();
                // Reports the shown dialog to the instrumentation SDK so the SDK can track it.
                VdsAgent.showDialog(this.dialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(int id) {
        switch (id) {
            case 2131296452:
                this.dismiss();
                break;
            // Picking an option reports its code but keeps the sheet open; the caller closes it
            // with dismiss, which then also reports 5.
            case 2131296974:
                this.callback.onItemClick(0);
                break;
            case 2131296975:
                this.callback.onItemClick(1);
        }

    }

    public void setCallback(OnDialogItemListener callback) {
        this.callback = callback;
    }

    public void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

        // Clearing the reference makes a second dismiss, and any later show, do nothing.
        this.dialog = null;
    }
}
