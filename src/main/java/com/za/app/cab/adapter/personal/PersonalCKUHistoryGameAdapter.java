/*
 * Flattens a two-level list of shows and their dogs into one list of rows, all bound to the same
 * two-text line layout. The constructor does the flattening once. onBindViewHolder then picks the
 * content text and the click behaviour by row type. Only dog rows (type 1) report taps, through
 * the listener set with setOnHistoryItemClickListener, passing their title as the pedigree number
 * and their showNum.
 */
package com.za.app.cab.adapter.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A month's past shows: each show row (type 0: name and dates) is followed by its dogs (type 1:
 * pedigree number and fee); a tap on a dog hands on its pedigree number and show number.
 */
public class PersonalCKUHistoryGameAdapter extends RecyclerView.Adapter<PersonalCKUHistoryGameAdapter.ViewHolder> {

    public interface OnHistoryItemClickListener {
        void onHistoryItemClick(View v, String ckuNum, String showNum);
    }

    /**
     * type 0: a show (title = show name, content = dates); type 1: a dog (title = pedigree number,
     * content = fee, showNum).
     */
    public static class HistoryItem {
        public int type;
        public String title;
        public String content;
        public String showNum;
        /**
         * Dogs of a show; may be null. Only one level is read, so children of a child are not
         * added as rows.
         */
        public List<HistoryItem> children;

        public HistoryItem(int type, String title, String content, String showNum) {
            this.type = type;
            this.title = title;
            this.content = content;
            this.showNum = showNum;
        }
    }

    private final Context context;
    /**
     * Filled in the constructor; the caller's list itself is not kept, so later changes to it do
     * not reach the adapter.
     */
    private final List<HistoryItem> rows = new ArrayList<>();
    private OnHistoryItemClickListener listener;

    public PersonalCKUHistoryGameAdapter(Context context, List<HistoryItem> items) {
        this.context = context;
        // Each show is followed straight by its children. For example, show A with dogs d1 and d2,
        // then show B with none, gives rows A, d1, d2, B.
        for (HistoryItem item : items) {
            rows.add(item);
            if (item.children != null) {
                rows.addAll(item.children);
            }
        }
    }

    public void setOnHistoryItemClickListener(OnHistoryItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_personal_cku_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final HistoryItem item = rows.get(position);
        holder.titleText.setText(item.title);
        // Dog rows format their content, the fee, through the pay_dog_payout string; show rows
        // show their dates as given.
        holder.contentText.setText(item.type == 1 ? context.getString(R.string.pay_dog_payout, item.content) : item.content);
        // Show rows get a null listener, which also clears a dog row's listener left on a recycled
        // holder.
        holder.itemView.setOnClickListener(item.type == 1 ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHistoryItemClick(v, item.title, item.showNum);
                }
            }
        } : null);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView titleText;
        final TextView contentText;

        ViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_line_title);
            contentText = itemView.findViewById(R.id.tv_line_content);
        }
    }
}
