/*
 * Builds and immediately shows a bottom action sheet with a title, two actions and a dismiss
 * control. Either constructor stores its text, creates a separate themed Dialog in the dialog
 * field and calls initViews. initViews inflates the layout, wires the three click handlers and a
 * cancel handler, pins the window full-width to the bottom and shows it. The Dialog this class
 * extends is not the one displayed; every handler acts on the inner dialog. Because showing
 * happens inside the constructor, setListener can only be called once the sheet is already
 * visible, and each handler reads the listener field at click time.
 */
package com.za.app.cab.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;

public class ActionSheetDialog3 extends Dialog {
    /**
     * The window that is actually displayed; each constructor creates it with the no-title theme,
     * and the handlers dismiss it.
     */
    private Dialog dialog;
    private String title;
    private OnActionListener listener;
    private String content;


    public ActionSheetDialog3(@NonNull Context context, String title) {
        super(context);
        this.title = title;
        dialog = new Dialog(context, R.style.AppTheme_Dialog_NoTitle);
        initViews(context);
    }

    /**
     * Runs once per instance from a constructor, so title and content must already be assigned; in
     * the two-argument constructor content is still null and the layout's own text stays.
     */
    private void initViews(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_action_sheet_3, null);
        TextView titleView = root.findViewById(R.id.tv_sheet_title);
        TextView tvOpenLocalPhotos = root.findViewById(R.id.tv_open_local_photos);
        TextView tvTakePhoto = root.findViewById(R.id.tv_take_photo);
        TextView cancel = root.findViewById(R.id.iv_dialog_dismiss);

        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // Content replaces the text of the open-local-photos entry only when it is non-empty.
        if (!TextUtils.isEmpty(content)) {
            tvOpenLocalPhotos.setText(content);
        }
        // Each handler calls the listener and then dismisses the inner dialog; with no listener
        // set, a tap leaves the sheet open.
        tvOpenLocalPhotos.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 @Instrumented
                                                 public void onClick(View view) {
                                                     VdsAgent.onClick(this, view);
                                                     if (listener != null) {
                                                         listener.onContentClick();
                                                         dialog.dismiss();
                                                     }
                                                 }
                                             }
        );

        tvTakePhoto.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           @Instrumented
                                           public void onClick(View view) {
                                               VdsAgent.onClick(this, view);
                                               if (listener != null) {
                                                   listener.onPrimaryClick();
                                                   dialog.dismiss();
                                               }
                                           }
                                       }
        );

        cancel.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      @Instrumented
                                      public void onClick(View view) {
                                          VdsAgent.onClick(this, view);
                                          if (listener != null) {
                                              listener.cancel();
                                              dialog.dismiss();
                                          }
                                      }
                                  }
        );
        // A back press or outside tap cancels the inner dialog, and the listener then receives
        // cancel(), the same callback as the dismiss control.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (listener != null) {
                    listener.cancel();
                    dialog.dismiss();
                }
            }
        });

        dialog.setContentView(root);

        // BOTTOM with FILL_HORIZONTAL, plus MATCH_PARENT width and zero horizontal margin, makes
        // the sheet span the screen edge to edge along the bottom.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.horizontalMargin = 0f;
        dialog.getWindow().setAttributes(params);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    public void setListener(OnActionListener listener) {

        this.listener = listener;
    }



    /**
     * onPrimaryClick comes from the take-photo view, onContentClick from the open-local-photos
     * view, and cancel from the dismiss view or from a cancel of the window.
     */
    public interface OnActionListener {
        void onPrimaryClick();

        void onContentClick();

        void cancel();
    }

    /**
     * Same as the two-argument constructor, but content is assigned before initViews, so it
     * relabels the open-local-photos entry.
     */
    public ActionSheetDialog3(@NonNull Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
        dialog = new Dialog(context, R.style.AppTheme_Dialog_NoTitle);
        initViews(context);
    }
}
