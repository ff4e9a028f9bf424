/*
 * Renders a list of event models in a ListView, picking one of three row layouts per item from the
 * item's isNetFailed value. getItemViewType decides the kind, and getView inflates and caches the
 * layout for that kind. Only event rows get filled in: name, address plus date range, test level,
 * photo, type icon and a registration button. The register button passes the row position to the
 * listener given through setClickListener. That field is read at click time, so the listener may
 * be set before or after rows are bound.
 */
package com.za.app.cab.business.groom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.za.app.cab.R;
import com.za.app.cab.business.groom.bean.GroomEventListModel;
import com.za.app.cab.listener.ItemClickListener;
import com.app.cab.utils.ImageLoader.ImageLoadOptions;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.CommonUtils;

import java.util.List;

/**
 * ListView adapter with three row kinds, chosen by isNetFailed: "1" gives a title row, "2" an
 * empty-data row, and any other value or a null item gives an event row.
 */
public class GroomEventListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list is kept by reference, not copied; getCount and getView read it on every
     * call, so edits to it show after notifyDataSetChanged.
     */
    private List<GroomEventListModel> events;

    public GroomEventListAdapter(Context context, List<GroomEventListModel> events) {
        this.context = context;
        this.events = events;
        photoLoader = new ImageLoadOptions(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView draws nothing rather than reading from
        // it.
        return (events == null) ? 0 : events.size();
    }

    @Override
    public Object getItem(int position) {
        // With no list this returns the boxed Integer 0 rather than a model.
        return (events == null) ? 0 : events.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the three values getItemViewType returns (0, 1, 2); ListView keeps a separate
        // recycle pool per type, so a title view is never handed back for an event row.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // "2" is tested before "1", and both tests skip a null item, which falls through to 1.
        // Example: isNetFailed "1" gives 0, "2" gives 2, and "0" or null gives 1.
        if (events.get(position) != null && "2".equals(events.get(position).isNetFailed())) {
            return 2;
        }
        if (events.get(position) != null && "1".equals(events.get(position).isNetFailed())) {
            return 0;
        }
        return 1;
    }

    /**
     * Image options built once in the constructor from the adapter's context and reused for every
     * row's photo load.
     */
    ImageLoadOptions photoLoader;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The type is worked out first because it picks both the layout to inflate and whether the
        // binding block runs.
        int type = getItemViewType(position);
        GroomEventListModel event = null;
        // event stays null when there is no list, and the binding block below is then skipped.
        if (events != null) {
            event = events.get(position);
        }

        if (convertView == null) {
            // A holder is made for every new view, but only the event layout fills its fields;
            // title and empty rows carry an empty holder because nothing is bound on them.
            holder = new ViewHolder();
            if (type == 1) {
                convertView = LinearLayout.inflate(context,
                        R.layout.itme_groom_and_train_index, null);
                holder.nameText = (TextView) convertView.findViewById(R.id.event_name);
                holder.addressText = (TextView) convertView.findViewById(R.id.event_address);
                holder.levelText = (TextView) convertView.findViewById(R.id.event_level);
                holder.registerButton = (Button) convertView.findViewById(R.id.event_register_button);
                holder.photo = (ImageView) convertView.findViewById(R.id.event_photo);
                holder.typeIcon = (ImageView) convertView.findViewById(R.id.event_type_icon);
            } else if (type == 0) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_list_event_title, parent, false);
            } else {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_list_data_empty, parent, false);
            }
            // The tag keeps the holder, so a recycled view of the same type skips the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each view below is set in both branches because a recycled row keeps whatever the
        // previous row left in it.
        if (type == 1 && event != null) {
            holder.nameText.setText(event.getShowName());
            // The address line becomes the address, a " | " separator and the start-end dates,
            // e.g. "Hall A | 3/5-3/7".
            String address = event.getShowAddress();
            // The replacements below act on the date range only. Every 月 becomes /
            // and every 日 is removed, so "3月5日-3月7日" reads "3/5-3/7".
            String dates = CommonUtils.formatMonthDay(CommonUtils.dateStringToMillis(event.getStartTime()))
                    + "-"
                    + CommonUtils.formatMonthDay(CommonUtils.dateStringToMillis(event.getEndTime()));
            address += " | " + dates.replace("月", "/").replace("日", "");
            holder.addressText.setText(address);

            // The level label shows only for a non-empty test level, with 级 (level) appended, so
            // "3" reads "3级"; otherwise it is taken out of the layout with GONE.
            if (!TextUtils.isEmpty(event.getTestLevel())) {
                holder.levelText.setVisibility(View.VISIBLE);
                // Each setVisibility call is followed by the matching VdsAgent.onSetViewVisibility
                // call from the GrowingIO SDK.
                VdsAgent.onSetViewVisibility(holder.levelText, View.VISIBLE);
                holder.levelText.setText(event.getTestLevel() + "级");
            } else {
                holder.levelText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.levelText, View.GONE);
            }

            // A null or empty photo URL loads the literal "mark" without the shared options; any
            // other URL loads with photoLoader.
            if (TextUtils.isEmpty(event.getShowPhoto())) {
                ImageLoadUtils.load(holder.photo, "mark");
            } else {
                ImageLoadUtils.load(holder.photo, event.getShowPhoto(), photoLoader);
            }
            // The icon is picked by exact text: 考试 (exam), 比赛 (competition) or 讲座 (lecture). Any
            // other value clears the drawable so a recycled row drops its old icon.
            if ("考试".equals(event.getShowType())) {
                holder.typeIcon.setImageResource(R.mipmap.examine);
            } else if ("比赛".equals(event.getShowType())) {
                holder.typeIcon.setImageResource(R.mipmap.competition);
            } else if ("讲座".equals(event.getShowType())) {
                holder.typeIcon.setImageResource(R.mipmap.lecture);
            } else {
                holder.typeIcon.setImageDrawable(null);
            }
            // Text, background and colour switch between 立即报名 (register now) and 报名已结束
            // (registration closed). The click listener is attached in both states, so clicks are
            // reported even when registration is closed.
            if (event.isCanRegister()) {
                holder.registerButton.setText("立即报名");
                holder.registerButton.setBackgroundResource(R.drawable.event_registration_btn2);
                holder.registerButton.setTextColor(context.getResources().getColor(R.color.hint_main));
            } else {
                holder.registerButton.setText("报名已结束");
                holder.registerButton.setBackgroundResource(R.drawable.event_registration_btn1);
                holder.registerButton.setTextColor(context.getResources().getColor(R.color.hint_gray1));
            }
            // Each bind replaces the button's listener, so the captured position is always the row
            // currently shown.
            holder.registerButton.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                // With no listener set the click is ignored.
                if (null != clickListener) {
                    clickListener.onItemClick(position);
                }
            });
        }

        return convertView;
    }

    /**
     * Holds the child views of an event row; all fields stay null for title and empty rows.
     */
    private class ViewHolder {
        private TextView nameText;
        private TextView addressText;
        private TextView levelText;
        private Button registerButton;
        private ImageView typeIcon;
        private ImageView photo;
    }

    /**
     * Receives the row position when a register button is tapped; it may be null.
     */
    private ItemClickListener<Integer> clickListener;

    /**
     * Takes effect on the next click, since the button lambdas read this field only when tapped.
     */
    public void setClickListener(ItemClickListener<Integer> clickListener) {
        this.clickListener = clickListener;
    }
}
