/*
 * Lists the examiners or referees for one event. newInstance stores the event type and an optional
 * model, and onCreateView reads them back. initData attaches an adapter over an empty list and
 * takes the referee id string from whichever of four model classes it receives. It then either
 * calls loadExaminers or shows the no-data view at once. loadExaminers turns on the host
 * activity's loading indicator, appends the results to the list the adapter holds, and turns the
 * indicator off on both success and failure.
 */
package com.za.app.cab.business.groom.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.dogtrainer.bean.TrainerListBean;
import com.za.app.cab.business.examiner.bean.ExaminerEventListModel;
import com.za.app.cab.business.groom.adapter.GroomAndTrainExaminerAdapter;
import com.za.app.cab.business.groom.bean.GroomEventListModel;
import com.za.app.cab.business.groom.bean.GroomExaminerModel;
import com.za.app.cab.business.train.bean.TrainEventListModel;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.view.NoDataView;
import com.app.cab.utils.ItemDiver;
import com.app.cab.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 考官
 * 洗护和幼保英裁判
 *
 */

public class GroomAndTrainExaminerFragment extends BaseFragment {

    private static final String TAG = GroomAndTrainExaminerFragment.class.getSimpleName();
    private RecyclerView recyclerView;
    private Parcelable model;
    private String eventType;
    private GroomAndTrainExaminerAdapter adapter;
    /**
     * This same list instance is handed to the adapter, so rows added in loadExaminers appear once
     * notifyDataSetChanged runs.
     */
    private List<GroomExaminerModel> examinerList;
    private NoDataView noDataView;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_groom_examiner;
    }

    @Override
    public void initViews() {
        super.initViews();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // Must run before initData, which sets the adapter on this RecyclerView and uses
        // noDataView.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new ItemDiver(getActivity(), R.drawable.recycler_view_divider, true));
        noDataView = rootView.findViewById(R.id.no_more_view);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        eventType = getArguments().getString(TAG);
        model = getArguments().getParcelable("model");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public static GroomAndTrainExaminerFragment newInstance(String eventType, Parcelable model) {

        Bundle args = new Bundle();
        args.putString(TAG, eventType);
        // The model is stored only when present. A null model makes every instanceof check in
        // initData fail, and the no-data view is shown.
        if (model != null) {
            args.putParcelable("model", model);
        }
        GroomAndTrainExaminerFragment fragment = new GroomAndTrainExaminerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        noDataView.setTextContent(getResources().getString(R.string.judge_no_data));
        examinerList = new ArrayList<>();
        // Each run of initData builds a new list and adapter, so results from an earlier run are
        // not kept.
        adapter = new GroomAndTrainExaminerAdapter(examinerList, eventType);
        recyclerView.setAdapter(adapter);
        String ids = null;

        // Only these four classes carry a referee id string. A null model or any other class
        // leaves ids null.
        if (model instanceof TrainEventListModel) {
            ids = ((TrainEventListModel) model).getReferee();
        } else if (model instanceof ExaminerEventListModel) {
            ids = ((ExaminerEventListModel) model).getReferee();
        } else if (model instanceof GroomEventListModel) {
            ids = ((GroomEventListModel) model).getReferee();
        } else if (model instanceof TrainerListBean) {
            ids = ((TrainerListBean) model).getReferee();
        }

        // The request is made only when there is a non-empty id string. Otherwise the empty state
        // is shown without a network call.
        if (!TextUtils.isEmpty(ids)) {
            loadExaminers(ids);
        } else {
            recyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    public void loadExaminers(String ids) {
        // The loading indicator is turned off in both callbacks, so each request shows it once.
        getBaseActivity()._uiObject.getDataLoading();
        ApiWrapper.getGroomAndTrainExaminer(getBaseActivity(), ids).subscribe(new BaseSubscriber<List<GroomExaminerModel>>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String errorMsg, BaseModel<List<GroomExaminerModel>> baseModel) {
                // The error message from the API wrapper is shown as a toast. The list and the
                // no-data view are left as they were.
                ToastUtils.showCenter(errorMsg);
                getBaseActivity()._uiObject.dataLoadOK();
            }

            @Override
            public void onSuccess(BaseModel<List<GroomExaminerModel>> baseModel) {
                // A null or empty result shows the no-data view instead of an empty list.
                if (baseModel.getData() != null && baseModel.getData().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                    examinerList.addAll(baseModel.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    recyclerView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                }
                getBaseActivity()._uiObject.dataLoadOK();
            }
        });
    }
}
