/*
 * Feeds a ListView-style list of ExaminerEventListModel items that holds three kinds of row: an
 * event row, a network-failure row and an empty-list row, picked for each item from its netFailed
 * string. getView inflates the layout for a row's type only once, keeps the event row's child
 * views in a ViewHolder tagged on that view, and rebinds name, sign-up count, address with date
 * range, photo, type badge and register button on every call. A tap on the register button calls
 * the listener set through setOnRegisterClickListener with the row's position.
 */
package com.za.app.cab.business.examiner.adapter;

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
import com.za.app.cab.business.examiner.bean.ExaminerEventListModel;
import com.za.app.cab.listener.ItemClickListener;
import com.app.cab.utils.ImageLoader.ImageLoadOptions;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.CommonUtils;

import java.util.List;

public class ExaminerEventListAdapter extends BaseAdapter {
    private Context context;
    private List<ExaminerEventListModel> items;
    /**
     * Built once from the context in the constructor and passed to every load of a non-empty
     * photo.
     */
    ImageLoadOptions imageLoader;

    private ItemClickListener<Integer> listener;

    public ExaminerEventListAdapter(Context context, List<ExaminerEventListModel> items) {
        this.context = context;
        this.items = items;
        imageLoader = new ImageLoadOptions(context);
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value that getItemViewType returns, 0 to 2, because the framework
        // recycles convert views by type.
        return 3;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items == null ? 0 : items.get(position);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps netFailed to a row type: "2" gives 2 (empty-list layout), "1" gives 0 (no-network
        // layout), and any other value, null included, gives 1 (event row). A null item also gets
        // type 1.
        if (items.get(position) != null && "2".equals(items.get(position).isNetFailed())) {
            return 2;
        }
        if (items.get(position) != null && "1".equals(items.get(position).isNetFailed())) {
            return 0;
        }
        return 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolder viewHolder;
        // Each type inflates its own layout once, and only the event layout fills the holder. A
        // holder is still tagged on every view, so the getTag cast below works for any recycled
        // view.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            if (type == 1) {
                convertView = LinearLayout.inflate(context, R.layout.item_examiner_eventlist, null);
                viewHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.address = (TextView) convertView.findViewById(R.id.tv_address);
                viewHolder.registerButton = (Button) convertView.findViewById(R.id.button_register);

                viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
                viewHolder.typeLabel = (TextView) convertView.findViewById(R.id.tv_type);
                viewHolder.registerCount = (TextView) convertView.findViewById(R.id.tv_register_count);
            } else if (type == 0) {
                //加载网络失败
                convertView = LayoutInflater.from(context).inflate(R.layout.item_no_network, parent, false);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_no_items, parent, false);
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ExaminerEventListModel model = (items != null ? items.get(position) : null);
        // Placeholder rows keep their inflated content; only event rows with a model are bound.
        if (type == 1 && model != null) {
            viewHolder.name.setText(model.getShowName());
            // With registerNum 12, the text reads 已报名12人.
            viewHolder.registerCount.setText("已报名" + model.getRegisterNum() + "人");

            // The replace runs over the date range only, not the address. If a date formats as 3月5日
            // it reads 3/5, so a range shows like "Hall | 3/5-3/7".
            String address = model.getShowAddress() + " | " + (
                    CommonUtils.formatMonthDay(CommonUtils.dateStringToMillis(model.getStartTime())) +
                    "-" +
                    CommonUtils.formatMonthDay(CommonUtils.dateStringToMillis(model.getEndTime()))).replace("月", "/").replace("日", "");
            viewHolder.address.setText(address);

            //判断是否为空，
            if (TextUtils.isEmpty(model.getShowPhoto())) {
               // An empty or null photo falls back to the two-argument load with the fixed key
               // "mark"; any other value loads as a URL with the shared options.
               ImageLoadUtils.load(viewHolder.icon,"mark");
            } else {
                ImageLoadUtils.load(viewHolder.icon,model.getShowPhoto(),imageLoader);
            }
            //判断活动类型
            if (!TextUtils.isEmpty(model.getShowType())) {
                // Every branch sets visibility, because a recycled view may still carry the
                // visibility left by an earlier row. Each change is also reported to VdsAgent.
                viewHolder.typeLabel.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.typeLabel, View.VISIBLE);
                viewHolder.typeLabel.setText(model.getShowType());
                // Keywords are tested in order, so a type containing both 试 and 赛 gets test_icon.
                // A type that matches none of them hides the badge.
                if (model.getShowType().contains("试")) {
                    viewHolder.typeLabel.setBackgroundResource(R.drawable.test_icon);
                } else if (model.getShowType().contains("赛") || model.getShowType().contains("审查员")) {
                    viewHolder.typeLabel.setBackgroundResource(R.drawable.sai_icon);
                } else if (model.getShowType().contains("讲座")) {
                    viewHolder.typeLabel.setBackgroundResource(R.drawable.jiang_icon);
                } else {
                    viewHolder.typeLabel.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(viewHolder.typeLabel, View.GONE);
                }
            } else {
                viewHolder.typeLabel.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.typeLabel, View.GONE);
            }
            // Both branches set text, background and text color, so a recycled button never keeps
            // the other state's styling.
            if (model.isCanRegister()) {
                viewHolder.registerButton.setText("立即报名");
                viewHolder.registerButton.setBackgroundResource(R.drawable.new_button_bluebg);
                viewHolder.registerButton.setTextColor(context.getResources().getColor(R.color.mainColor));
            } else {
                viewHolder.registerButton.setText("报名已结束");
                viewHolder.registerButton.setBackgroundResource(R.drawable.shape_gray_stork_bg);
                viewHolder.registerButton.setTextColor(context.getResources().getColor(R.color.color_999999));
            }

            // A new click listener is set on every bind and captures this row's position. The
            // adapter's listener field is read at click time, so a listener set after the rows
            // appear still receives taps.
            viewHolder.registerButton.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
        }

        return convertView;
    }

    /**
     * Holds a single listener: a later call replaces it, and null turns the callback off.
     */
    public void setOnRegisterClickListener(ItemClickListener<Integer> listener) {
        this.listener = listener;
    }

    /**
     * For network-failure and empty rows every field stays null, since only the event layout fills
     * them in.
     */
    private class ViewHolder {
        private TextView name;
        private TextView address;
        private ImageView icon;
        private TextView typeLabel;
        private Button registerButton;
        private TextView registerCount;

    }
}
