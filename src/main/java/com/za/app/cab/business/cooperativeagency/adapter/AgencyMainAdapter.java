/*
 * Binds each AgencyUserPermission to a grid cell: its name goes in the text view, and its icon is
 * either loaded by Glide from the icon URL, with the default permission drawable as placeholder,
 * or set straight from that drawable when no URL is given.
 */
package com.za.app.cab.business.cooperativeagency.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.cooperativeagency.bean.AgencyUserPermission;

import java.util.List;

/**
 * The agency workbench grid: one entry per permission, its icon and name.
 */
public class AgencyMainAdapter extends BaseQuickAdapter<AgencyUserPermission, BaseViewHolder> {

    public AgencyMainAdapter(int layoutResId, @Nullable List<AgencyUserPermission> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgencyUserPermission item) {
        helper.setText(R.id.tv_permission_name, item.getName());
        ImageView icon = helper.getView(R.id.iv_permission_icon);
        // Both branches set the image, so a recycled cell never keeps the previous row's icon.
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            Glide.with(mContext).load(item.getIconUrl()).placeholder(R.drawable.agency_permission_icon).into(icon);
        } else {
            icon.setImageResource(R.drawable.agency_permission_icon);
        }
    }
}
