/*
 * Shows the grade list of one CKU game entry, fetched with the same detail request that the
 * application page uses. initData reads showNum and ckuNum from the host activity's intent, sets
 * isReady and calls lazyLoad. lazyLoad sends requestGameDetail only when isReady, the inherited
 * visibleToUser and a false requestStarted all hold. On success, the first record's grade list
 * feeds a new adapter, and any missing or empty level of the reply switches to the empty layout. A
 * failure only hides the loader and shows the server message, leaving whichever view was visible.
 */
package com.za.app.cab.fragment.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.za.app.cab.R;
import com.za.app.cab.adapter.personal.PersonalCKUGameResultAdapter;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.fragment.LazyFragment;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalGameApplicationResultModel;
import com.app.cab.utils.ToastUtils;

import java.util.List;

public class PersonalCKUGameResultFragment extends LazyFragment{
    private RecyclerView gradeRecycler;
    private RelativeLayout emptyLayout;
    private TextView titleView;
    private PersonalCKUGameResultAdapter gradeAdapter;

    private String showNum;
    private String ckuNum;
    /**
     * True once initData has read the intent extras; lazyLoad does not request before then.
     */
    private boolean isReady = false;
    /**
     * Set when the request is sent and never cleared here, so lazyLoad requests at most once per
     * instance.
     */
    private boolean requestStarted = false;

    @Override
    public void initViews() {
        super.initViews();
        gradeRecycler = rootView.findViewById(R.id.rv_grade);
        gradeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        emptyLayout = rootView.findViewById(R.id.rl_empty_view);
        titleView = rootView.findViewById(R.id.tv_monster);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        showNum = getActivity().getIntent().getStringExtra("showNum");
        ckuNum = getActivity().getIntent().getStringExtra("ckuNum");
        // Set before calling lazyLoad, so an already visible page requests at once; otherwise the
        // request waits for a later lazyLoad with visibleToUser true.
        isReady = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (isReady && visibleToUser && !requestStarted){
            requestStarted = true;
            requestGameDetail(showNum, ckuNum);
        }
    }

    private void showGradeList(PersonalGameApplicationResultModel model){
        emptyLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(emptyLayout, View.GONE);
        gradeRecycler.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(gradeRecycler, View.VISIBLE);
        // A fresh adapter is built from the first record's grade list on each successful reply,
        // replacing any earlier one.
        gradeAdapter = new PersonalCKUGameResultAdapter(getActivity(), model.getGradeList());
        gradeRecycler.setAdapter(gradeAdapter);
    }

    private void showEmptyView(){
        emptyLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(emptyLayout, View.VISIBLE);
        gradeRecycler.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(gradeRecycler, View.GONE);
    }

    private void requestGameDetail(String showNum, String ckuNum){
        getBaseActivity()._uiObject.showLoading();
        ApiWrapper.getPersonalGameDetail(getActivity(), showNum, ckuNum)
                .subscribe(new BaseSubscriber<List<PersonalGameApplicationResultModel>>() {
                    @Override
                    public void onFailure(Throwable ex, int errorCode, String errorMsg, BaseModel<List<PersonalGameApplicationResultModel>> body) {
                        getBaseActivity()._uiObject.hideLoading();
                        ToastUtils.showCenter(errorMsg);
                    }
                    @Override
                    public void onSuccess(BaseModel<List<PersonalGameApplicationResultModel>> body) {
                        getBaseActivity()._uiObject.hideLoading();
                        // Each level is checked in turn: the data list, its size, its first
                        // element, that element's grade list, and that list's size. The first null
                        // or empty one sends control to showEmptyView.
                        if (body.getData() != null && body.getData().size() >0
                         && body.getData().get(0) != null && body.getData().get(0).getGradeList() != null
                                && body.getData().get(0).getGradeList().size() > 0
                                ){
                            showGradeList(body.getData().get(0));
                        }else {
                            showEmptyView();
                        }
                    }
                });
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_game_result;
    }
}
