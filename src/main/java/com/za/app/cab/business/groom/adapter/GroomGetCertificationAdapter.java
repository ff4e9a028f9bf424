/*
 * Binds one certificate record per row: the event name, level and grade are shown, and the apply
 * button's text and enabled state are derived from the payment state. The button is registered for
 * child clicks so the host can start a claim.
 */
package com.za.app.cab.business.groom.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.groom.bean.GroomGetCertificationModel;

import java.util.List;

/**
 * Groomer certificates to claim: event, level and result; btn_apply claims (payment state "1"
 * only) and is a child click.
 */
public class GroomGetCertificationAdapter extends BaseQuickAdapter<GroomGetCertificationModel, BaseViewHolder> {

    public GroomGetCertificationAdapter(int layoutResId, @Nullable List<GroomGetCertificationModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroomGetCertificationModel item) {
        // The name comes from the nested groomer show when one is present, and otherwise from the
        // record's own name.
        helper.setText(R.id.tv_name, item.getRestGroomerShow() != null ? item.getRestGroomerShow().getShowName() : item.getName());
        helper.setText(R.id.tv_level, item.getLevelCn());
        helper.setText(R.id.tv_grade, item.getGrade());
        // Payment state "1" gives the claim-now text on an enabled button. "2" gives the
        // already-claimed text, and any other value, including null, gives the not-claimable text,
        // both on a disabled button.
        boolean claimable = "1".equals(item.getPaymentState());
        helper.setText(R.id.btn_apply, claimable ? "立刻申领" : ("2".equals(item.getPaymentState()) ? "已申领" : "不可申领"));
        helper.setEnabled(R.id.btn_apply, claimable);
        // The child click is registered for every row, but a disabled button does not deliver
        // clicks, so only claimable rows reach the host.
        helper.addOnClickListener(R.id.btn_apply);
    }
}
