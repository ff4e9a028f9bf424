/*
 * Binds CertificateMakeupListModel rows through a plain RecyclerView adapter, with the list held
 * by reference. Each bind fills five text fields and turns the change type code into a label. It
 * also shows the refund area only when the record has a refund state, clearing its text otherwise.
 */
package com.za.app.cab.business.breed.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.business.breed.bean.CertificateMakeupListModel;

import java.util.List;

/**
 * Rows of the certificate make-up list: date, make-up type, old and new pedigree certificate
 * numbers, review state and any refund.
 */
public class CertificateMakeupListAdapter extends RecyclerView.Adapter<CertificateMakeupListAdapter.ViewHolder> {

    private final Context context;
    private final List<CertificateMakeupListModel> list;

    public CertificateMakeupListAdapter(Context context, List<CertificateMakeupListModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_certificate_makeup_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CertificateMakeupListModel item = list.get(position);
        holder.dateText.setText(item.getCreateDate());
        holder.typeText.setText(changeTypeName(item.getChangeType()));
        holder.originalText.setText(item.getOriginalPedigreeCertified());
        holder.currentText.setText(item.getCurrentPedigreeCertified());
        holder.stateText.setText(item.getReviewStateCode());
        // TextUtils.isEmpty treats null and "" alike as no refund.
        boolean refund = !TextUtils.isEmpty(item.getBusinessRefundState());
        holder.refundLayout.setVisibility(refund ? View.VISIBLE : View.GONE);
        // The text is cleared when there is no refund, so a recycled row does not keep an earlier
        // record's refund. For example, state "A" with a null reason becomes "A " (trailing
        // space), and state "A" with reason "B" becomes "A B".
        holder.refundText.setText(refund ? item.getBusinessRefundState() + " " + (item.getBusinessRefundReason() == null ? "" : item.getBusinessRefundReason()) : "");
    }

    /**
     * Codes "1" to "4" map to the four make-up labels. Any other value is returned unchanged and
     * shown as is; null gives null, which a TextView shows as empty.
     */
    private String changeTypeName(String changeType) {
        if ("1".equals(changeType)) {
            return context.getString(R.string.lbl_makeup_change);
        } else if ("2".equals(changeType)) {
            return context.getString(R.string.lbl_makeup_lose);
        } else if ("3".equals(changeType)) {
            return context.getString(R.string.lbl_makeup_login);
        } else if ("4".equals(changeType)) {
            return context.getString(R.string.lbl_makeup_paper);
        }
        return changeType;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView dateText, typeText, originalText, currentText, stateText, refundText;
        final View refundLayout;

        ViewHolder(View view) {
            super(view);
            dateText = view.findViewById(R.id.tv_create_date);
            typeText = view.findViewById(R.id.tv_change_type);
            originalText = view.findViewById(R.id.tv_original_pedigree);
            currentText = view.findViewById(R.id.tv_current_pedigree);
            stateText = view.findViewById(R.id.tv_review_state);
            refundText = view.findViewById(R.id.tv_refund);
            // The refund container is taken as the direct parent of tv_refund. Hiding it hides
            // everything in that parent, so the layout must keep the refund text inside its own
            // container.
            refundLayout = (View) refundText.getParent();
        }
    }
}
