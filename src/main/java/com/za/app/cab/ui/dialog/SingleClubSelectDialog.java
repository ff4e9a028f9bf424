package com.za.app.cab.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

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
        final List<String> names = new ArrayList<>();
        if (clubs != null) {
            for (SingleClubBean club : clubs) {
                names.add(club.getName());
            }
        }
        ListView listView = (ListView) findViewById(R.id.lv_club);
        listView.setAdapter(new ArrayAdapter<String>(context, R.layout.item_ui_text_row, R.id.tv_row_text, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onSelect(names.get(position));
                }
                dismiss();
            }
        });
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }
}
