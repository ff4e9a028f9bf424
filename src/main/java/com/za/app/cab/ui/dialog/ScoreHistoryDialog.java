/*
 * Shows a list of historical scores in a dialog whose list height is capped. The constructor sets
 * the layout and calls initViews, which creates the scores list and an adapter wrapping that same
 * list. setScores later replaces the list's contents and notifies the adapter, so the adapter
 * never needs rebinding. Outside touches do not close it, so only the back button does.
 */
package com.za.app.cab.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.business.groom.adapter.ViewHistoryScoresAdapter;
import com.za.app.cab.business.groom.bean.ViewHistoryScoresModel;
import com.za.app.cab.ui.weight.MaxHeightRecyclerView;
import com.app.cab.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ScoreHistoryDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private MaxHeightRecyclerView recyclerView;
    /**
     * Owned by this dialog and shared by reference with the adapter; replace its contents rather
     * than the field itself.
     */
    private List<ViewHistoryScoresModel> scores;
    private ViewHistoryScoresAdapter adapter;
    private ImageView closeButton;

    public ScoreHistoryDialog(Context context) {
        super(context, R.style.IM_Phone_Dialog);
        this.context = context;
        setContentView(R.layout.dialog_score_history);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews(){
        scores = new ArrayList<>();
        recyclerView = findViewById(R.id.rl_cab_detail);
        closeButton = findViewById(R.id.btn_back);
        closeButton.setOnClickListener(this);
        adapter = new ViewHistoryScoresAdapter(R.layout.item_view_history_score, scores);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Caps the list at 375dp converted to pixels, so long histories scroll inside the dialog.
        recyclerView.setMaxHeight(DisplayUtils.dipToPx(375f));
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.btn_back:
                dismiss();
                break;
        }
    }

    /**
     * Copies the given items into the shared list, so later changes to the caller's list do not
     * show; the whole data set is then refreshed.
     */
    public void setScores (List<ViewHistoryScoresModel> list) {
        scores.clear();
        scores.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
