/*
 * Turns the club beans into a list of names, then builds one tappable row per name. A row tap
 * passes that name to whichever listener is set at that moment and dismisses the dialog. The
 * window is sized to a fraction of the screen width.
 */
package com.za.app.cab.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.pojo.personal.SingleClubBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the single-breed clubs by name; tapping one hands its name to the listener and closes the
 * dialog.
 */
public class SingleClubSelectDialog extends Dialog {

    public interface OnSelectListener {
        void onSelect(String clubName);
    }

    private OnSelectListener listener;

    public SingleClubSelectDialog(Context context, int theme, List<SingleClubBean> clubs) {
        super(context, theme);
        setContentView(R.layout.dialog_single_club_select);
        // A null club list gives no names and so no rows; names are copied into a final list so
        // each row's click handler keeps its own string.
        final List<String> names = new ArrayList<>();
        if (clubs != null) {
            for (SingleClubBean club : clubs) {
                names.add(club.getName());
            }
        }
        LinearLayout rows = (LinearLayout) findViewById(R.id.ll_club_rows);
        for (final String name : names) {
            View row = LayoutInflater.from(context).inflate(R.layout.item_ui_text_row, rows, false);
            ((TextView) row.findViewById(R.id.tv_row_text)).setText(name);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelect(name);
                    }
                    dismiss();
                }
            });
            rows.addView(row);
        }
        // Example: on a 1080-pixel-wide screen the dialog is 864 pixels wide, and its height
        // follows the rows.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }
}
