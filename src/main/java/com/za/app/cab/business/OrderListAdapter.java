/*
 * Binds a list of order line items to rows of a ListView and sums their totals. getView reuses a
 * row view through a ViewHolder kept in its tag. Each row shows the price and the line total
 * passed through the two-decimal formatter, along with the name and the quantity. calculateTotal
 * adds up the total-price string of every item as a double. The adapter keeps a reference to the
 * caller's list, so changes the caller makes to that list show after notifyDataSetChanged.
 */
package com.za.app.cab.business;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.pojo.personal.OrderInformationBean;
import com.app.cab.utils.CommonUtils;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {
    private Context context;
    private List<OrderInformationBean> orderList;

    public OrderListAdapter(Context context, List<OrderInformationBean> orderList) {
        this.context = context;
        this.orderList = orderList;
    }

    /**
     * Parses each item's total-price string with Double.parseDouble, so a null or non-numeric
     * value throws and an empty list gives 0. Example: totals "12.5" and "7.5" sum to 20.0.
     */
    public double calculateTotal() {
        double total = 0;
        for (OrderInformationBean bean : orderList) {
            total += Double.parseDouble(bean.getTotalPrice());
        }
        return total;
    }

    @Override
    public int getCount() {
        return orderList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderInformationBean orderInformationBean = orderList.get(position);
        ViewHolder holder;
        // Only a fresh row is inflated and has its views looked up; a recycled row already carries
        // its holder in its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_information, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The price is parsed and turned back into a string before formatting, so the formatter
        // always gets Double.toString output: for example "5" reaches it as "5.0".
        holder.priceText.setText(CommonUtils.formatToTwoDecimals(String.valueOf(Double.parseDouble(orderInformationBean.getPrice()))));
        holder.chargingItemNameText.setText(orderInformationBean.getChargingItemName());
        holder.numText.setText(orderInformationBean.getNum());
        holder.totalPriceText.setText(CommonUtils.formatToTwoDecimals(String.valueOf(Double.parseDouble(orderInformationBean.getTotalPrice()))));
        return convertView;
    }

    /**
     * Looks up the four text views of a row once, when the row is inflated.
     */
    private class ViewHolder {

        private TextView priceText;
        private TextView chargingItemNameText;
        private TextView numText;
        private TextView totalPriceText;

        ViewHolder(View view) {

            priceText = view.findViewById(R.id.br_content_content_info_items_price_value);
            chargingItemNameText = view.findViewById(R.id.br_content_content_info_items_name_value);
            numText = view.findViewById(R.id.br_content_content_info_items_amount_value);
            totalPriceText = view.findViewById(R.id.br_content_content_info_items_subtotal_value);
        }
    }
}
