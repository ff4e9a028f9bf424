/*
 * Draws each model of the shared events list as either an empty-state row or an event row, chosen
 * per position by getItemViewType. An event row shows the name, place and dates, an optional level
 * tag, a photo, a type icon picked from the type text, and a register button styled by whether
 * registration is open. Taps on that button go to the listener set through
 * setOnRegisterClickListener, together with the row position. The adapter itself does not check
 * whether the event is open.
 */
package com.za.app.cab.business.train.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.ImageLoader.ImageLoadOptions;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.za.app.cab.R;
import com.za.app.cab.business.train.bean.TrainEventListModel;
import com.za.app.cab.listener.ItemClickListener;

import java.util.List;

/**
 * ListView adapter for handler events: one event row per model, with a register button that
 * reports the row position. A model whose netFailed is "2" shows the empty row.
 */
public class TrainEventListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The caller's list itself, not a copy, so the caller's additions show once it calls
     * notifyDataSetChanged.
     */
    private final List<TrainEventListModel> items;
    /**
     * Built once and reused for every photo load.
     */
    private final ImageLoadOptions imageOptions;
    private ItemClickListener<Integer> listener;

    public TrainEventListAdapter(Context context, List<TrainEventListModel> items) {
        this.context = context;
        this.items = items;
        this.imageOptions = new ImageLoadOptions(context);
    }

    public void setOnRegisterClickListener(ItemClickListener<Integer> listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // There are two layouts, so the ListView only hands back a recycled view of the same type.
        // This lets getView reuse convertView without checking which layout it holds.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        TrainEventListModel model = items.get(position);
        // Type 0 is the placeholder marked netFailed "2"; a null model or any other value gives
        // type 1.
        return model != null && "2".equals(model.isNetFailed()) ? 0 : 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            // The empty row binds no data, so a recycled one is returned as it is.
            return convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(R.layout.item_list_data_empty, parent, false);
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.itme_groom_and_train_index, parent, false);
        }
        TrainEventListModel event = items.get(position);
        // Views are looked up on every bind; no holder is cached on the row.
        TextView nameText = convertView.findViewById(R.id.event_name);
        TextView addressText = convertView.findViewById(R.id.event_address);
        TextView levelText = convertView.findViewById(R.id.event_level);
        Button registerButton = convertView.findViewById(R.id.event_register_button);
        ImageView photo = convertView.findViewById(R.id.event_photo);
        ImageView typeIcon = convertView.findViewById(R.id.event_type_icon);

        nameText.setText(event.getShowName());
        // Start and end dates are turned into millis, formatted as month and day, and joined with
        // "-". If the formatter yields 3月5日-3月8日, the replacements below turn it into 3/5-3/8.
        String dates = CommonUtils.formatMonthDay(CommonUtils.dateStringToMillis(event.getStartTime()))
                + "-" + CommonUtils.formatMonthDay(CommonUtils.dateStringToMillis(event.getEndTime()));
        addressText.setText(event.getShowAddress() + " | " + dates.replace("月", "/").replace("日", ""));
        if (!TextUtils.isEmpty(event.getTestLevel())) {
            levelText.setVisibility(View.VISIBLE);
            // MASTER becomes 教师 and 级 is appended, so A reads A级 and MASTER reads 教师级.
            levelText.setText(event.getTestLevel().replace("MASTER", "教师") + "级");
        } else {
            levelText.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(event.getShowPhoto())) {
            // An event without a photo URL loads "mark" instead, and without the shared options.
            ImageLoadUtils.load(photo, "mark");
        } else {
            ImageLoadUtils.load(photo, event.getShowPhoto(), imageOptions);
        }
        // A null type is treated as empty so that contains() cannot fail. It then gets the
        // competition icon, as does any type that contains neither 考试 nor 讲座.
        String showType = event.getShowType() == null ? "" : event.getShowType();
        if (showType.contains("考试")) {
            typeIcon.setImageResource(R.mipmap.examine);
        } else if (showType.contains("讲座")) {
            typeIcon.setImageResource(R.mipmap.lecture);
        } else {
            typeIcon.setImageResource(R.mipmap.competition);
        }
        if (event.isCanRegister()) {
            registerButton.setText("立即报名");
            registerButton.setBackgroundResource(R.drawable.event_registration_btn2);
            registerButton.setTextColor(context.getResources().getColor(R.color.hint_main));
        } else {
            registerButton.setText("报名已结束");
            registerButton.setBackgroundResource(R.drawable.event_registration_btn1);
            registerButton.setTextColor(context.getResources().getColor(R.color.hint_gray1));
        }
        // Set on every bind because rows are recycled; each new lambda captures this row's
        // position and replaces the one left from the row's previous use. With a null listener,
        // taps do nothing.
        registerButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
        return convertView;
    }
}
