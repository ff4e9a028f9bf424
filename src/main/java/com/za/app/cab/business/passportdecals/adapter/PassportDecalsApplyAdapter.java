/*
 * Binds a list of PassportDecals application records into rows of the item_passport_decals layout,
 * one row per record. The ViewHolder looks up the five text views once, and onBindViewHolder fills
 * them from the record at that position, colouring the status text by its value. The list and
 * context are held by reference from the constructor, so the caller's list is what getItemCount
 * and binding read.
 */
package com.za.app.cab.business.passportdecals.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.business.passportdecals.bean.PassportDecals;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.CommonUtils;

import java.util.List;

/**
 * 贴花申请记录
 */

public class PassportDecalsApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PassportDecals> decalList;

    private Context context;

    public PassportDecalsApplyAdapter(Context context, List<PassportDecals> decalList) {
        this.context = context;
        this.decalList = decalList;
    }

    @Override
    public int getItemCount() {
        // decalList must be non-null here; the constructor does not check it.
        return decalList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PassportDecalsViewHolder decalsViewHolder = (PassportDecalsViewHolder) holder;

        PassportDecals decals = decalList.get(position);

        // createDate is converted to milliseconds and then reformatted by CommonUtils, so the row
        // shows the formatted date, not the raw string.
        decalsViewHolder.dateText.setText(CommonUtils.formatDateIso(CommonUtils.dateStringToMillis(decals.getCreateDate())));
        decalsViewHolder.stateText.setText(decals.getBusinessState());
        decalsViewHolder.pedigreeText.setText(decals.getPedigreeCertified());
        decalsViewHolder.flagText.setText(decals.getIdentificationFlag());

        // businessState must be non-null because equals is called on it: "未审核" turns the text
        // orange, "未通过" pink, and every other value, including any unexpected string, green.
        if (decals.getBusinessState().equals("未审核")) {
            decalsViewHolder.stateText.setTextColor(context.getResources().getColor(R.color.app_color_orange_deep));
        } else if (decals.getBusinessState().equals("未通过")) {
            decalsViewHolder.stateText.setTextColor(context.getResources().getColor(R.color.app_color_pink_deep));
        } else {
            decalsViewHolder.stateText.setTextColor(context.getResources().getColor(R.color.app_color_green_deep));
        }

        decalsViewHolder.classText.setText(decals.getApplyClass());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A null or empty list inflates no row and shows a centred "暂无记录" toast instead.
        if (null != decalList && decalList.size() > 0) {
            View view = View.inflate(context, R.layout.item_passport_decals, null);
            return new PassportDecalsViewHolder(view);
        } else {

            ToastUtils.showCenter("暂无记录");
            return null;
        }
    }

    class PassportDecalsViewHolder extends RecyclerView.ViewHolder {

        private TextView dateText;
        private TextView stateText;
        private TextView pedigreeText;
        private TextView flagText;
        private TextView classText;

        public PassportDecalsViewHolder(View itemView) {
            super(itemView);

            dateText = (TextView) itemView.findViewById(R.id.tv_item_date_apply);
            stateText = (TextView) itemView.findViewById(R.id.tv_item_state_apply);
            pedigreeText = (TextView) itemView.findViewById(R.id.tv_item_pedigree_apply);
            flagText = (TextView) itemView.findViewById(R.id.tv_item_flag_apply);
            classText = (TextView) itemView.findViewById(R.id.tv_item_class_apply);
        }

    }
}
