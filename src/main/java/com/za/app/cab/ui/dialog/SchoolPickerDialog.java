package com.za.app.cab.ui.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.za.app.cab.R;

import java.util.List;

/**
 * Bottom popup that picks one entry of a list of names (schools, organizations, regions, colours,
 * years...). A tap marks a row; confirm hands the marked name to the listener and closes the
 * popup. The list is kept by reference: callers that fill it later call refresh().
 */
public class SchoolPickerDialog extends BasePopup implements View.OnClickListener {

    public interface SchoolSelectListener {
        void onSelected(String name);
    }

    private static final int SELECTED_COLOR = 0xFF2EB1FF;
    private static final int NORMAL_COLOR = 0xFF333333;

    private final SchoolSelectListener listener;
    private final List<String> items;
    private final TextView titleView;
    private final LinearLayout rowsLayout;
    private int selectedIndex;

    public SchoolPickerDialog(Context context, SchoolSelectListener listener, List<String> items) {
        super(context);
        this.listener = listener;
        this.items = items;
        View contentView = View.inflate(context, R.layout.popup_school_picker, null);
        setContentView(contentView);
        titleView = (TextView) contentView.findViewById(R.id.tv_picker_title);
        rowsLayout = (LinearLayout) contentView.findViewById(R.id.ll_picker_rows);
        contentView.findViewById(R.id.tv_picker_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.tv_picker_confirm).setOnClickListener(this);
        refresh();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Shows the popup at the bottom of the anchor's window with the given name marked (the first
     * entry when it is not in the list).
     */
    public void show(View anchor, String selected) {
        selectedIndex = items == null || selected == null ? 0 : Math.max(items.indexOf(selected), 0);
        refresh();
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Re-reads the list after the caller changed it.
     */
    public void refresh() {
        rowsLayout.removeAllViews();
        int count = items == null ? 0 : items.size();
        if (selectedIndex >= count) {
            selectedIndex = 0;
        }
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, context.getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            final int index = i;
            TextView row = new TextView(context);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setText(items.get(i));
            row.setTextColor(i == selectedIndex ? SELECTED_COLOR : NORMAL_COLOR);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = index;
                    refresh();
                }
            });
            rowsLayout.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_picker_confirm && listener != null && items != null && !items.isEmpty()) {
            listener.onSelected(items.get(selectedIndex));
        }
        dismiss();
    }
}
