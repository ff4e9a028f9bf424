/*
 * Builds the list of rule pages for one event type and opens the page that is tapped. newInstance
 * stores the type and a parcelable event model in the arguments. initData reads them back, works
 * out the page count from the type and the model's show category, and fills a one-line text list.
 * A tap hands the type, the row index and the category to GroomAndTrainStandardContentActivity.
 */
package com.za.app.cab.business.groom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.groom.activity.GroomAndTrainStandardContentActivity;
import com.za.app.cab.business.groom.bean.GroomEventListModel;
import com.za.app.cab.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Last tab of the event hub: the rule pages of the event type. A tap opens page "position" of the
 * type in GroomAndTrainStandardContentActivity (groom nurse events, category "4", have four pages).
 */
public class GroomAndTrainStandardFragment extends BaseFragment {
    /**
     * Argument key for the event type; the same key is used for the extra when the content page is
     * opened.
     */
    public static final String EXTRA_TYPE = "type";

    public static GroomAndTrainStandardFragment newInstance(String type, Parcelable model) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE, type);
        args.putParcelable("model", model);
        GroomAndTrainStandardFragment fragment = new GroomAndTrainStandardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_groom_train_standard;
    }

    @Override
    public void initData() {
        super.initData();
        // Arguments are set only by newInstance, so the fragment must be created through it.
        final String type = getArguments().getString(EXTRA_TYPE);
        Parcelable model = getArguments().getParcelable("model");
        // A missing model, or a model of another class, gives a null category.
        final String showCategory = model instanceof GroomEventListModel ? ((GroomEventListModel) model).getShowCategory() : null;
        // Page counts by type: "groom" has 5 pages, or 4 when the category is "4". "trainer" or
        // "train" has 3, "partnerTrainer" has 1, and any other type, including null, has 2. For
        // example, type "groom" with a null model gives 5 pages.
        int count;
        if ("groom".equals(type)) {
            count = TextUtils.equals("4", showCategory) ? 4 : 5;
        } else if ("trainer".equals(type) || "train".equals(type)) {
            count = 3;
        } else if ("partnerTrainer".equals(type)) {
            count = 1;
        } else {
            count = 2;
        }
        List<String> pages = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            pages.add("活动规范 " + i);
        }
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_standard);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text, pages) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.content, item);
            }
        };
        // position is the index of the tapped row, 0 for "活动规范 1", so the content page receives a
        // zero-based page number.
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(getActivity(), GroomAndTrainStandardContentActivity.class);
            intent.putExtra(EXTRA_TYPE, type);
            intent.putExtra("position", position);
            intent.putExtra("showCategory", showCategory);
            startActivity(intent);
        });
        recyclerView.setAdapter(adapter);
    }
}
