/*
 * Builds a full-width dialog pinned to the bottom of the screen from an inflated layout, with a
 * row container that grows by one row per addSheetItem call. Every setter returns the same
 * instance, so callers chain the rows and cancel options and then call show. The cancel row and
 * each item row all dismiss the one Dialog built in the constructor.
 */
package com.za.app.cab.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.za.app.cab.R;

/**
 * Bottom sheet of text rows above a cancel row. Rows are added with addSheetItem and report
 * their 1-based position when tapped; any tap closes the sheet.
 */
public class ActionSheetDialog {

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public enum SheetItemColor {
        /**
         * Colours are packed ARGB ints with full alpha 0xFF, so getColor can go straight to
         * setTextColor.
         */
        Blue(0xFF037BFF), Red(0xFFFD4A2E), Grey(0xFF8F8F8F);

        private final int color;

        SheetItemColor(int color) {
            this.color = color;
        }

        public int getColor() {
            return color;
        }
    }

    private final Context context;
    private final Dialog dialog;
    private final LinearLayout itemsLayout;

    public ActionSheetDialog(Context context) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_action_sheet, null);
        itemsLayout = (LinearLayout) contentView.findViewById(R.id.ll_sheet_items);
        // The listener reads the final field dialog only when tapped, and by then the constructor
        // has assigned it, so wiring it before the Dialog exists is fine.
        contentView.findViewById(R.id.tv_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.UiDialog);
        dialog.setContentView(contentView);
        // Window attributes are changed after setContentView so the sheet spans the screen width
        // and sits at the bottom edge.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Returns this unchanged; it only opens a call chain.
     */
    public ActionSheetDialog builder() {
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The position is fixed when the row is added, as the container's child count plus one:
        // the first row added gets 1 and the third gets 3.
        final int which = itemsLayout.getChildCount() + 1;
        // Inflating with the container as parent but attachToRoot false gives the row the
        // container's layout params; addView attaches it below.
        TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_action_sheet, itemsLayout, false);
        item.setText(text);
        // A null colour falls back to Blue.
        item.setTextColor((color == null ? SheetItemColor.Blue : color).getColor());
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the tap still closes the sheet.
                if (listener != null) {
                    listener.onClick(which);
                }
                dialog.dismiss();
            }
        });
        itemsLayout.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
