/*
 * Lists the judges of the current game from UserManager in a vertical RecyclerView. initViews
 * binds the list and the no-data view. initData builds an empty list and adapter, then calls
 * loadJudges. loadJudges fills that shared list on success or switches to the no-data view when
 * the response has no judges.
 */
package com.za.app.cab.business.game.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.game.adapter.GameJudgeRecyclerViewAdapter;
import com.za.app.cab.business.game.bean.GameJudgeModel;
import com.za.app.cab.business.game.bean.GameViewModel;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.view.NoDataView;
import com.app.cab.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评审介绍信息
 */
public class GameJudgeIntroduceFragment extends BaseFragment{

    /**
     * Also used as the key for screenName in the arguments bundle.
     */
    private final static String TAG = GameJudgeIntroduceFragment.class.getSimpleName();

    private RecyclerView recyclerView;

    /**
     * The same list instance is handed to the adapter, so rows appear by adding to it and
     * notifying the adapter.
     */
    private List<GameJudgeModel> judges;

    private GameJudgeRecyclerViewAdapter adapter;

    private NoDataView noDataView;

    public GameJudgeIntroduceFragment() {
    }

    @Override
    public void initViews() {
        super.initViews();
        recyclerView = (RecyclerView)rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity())); // 垂直列表
        noDataView = rootView.findViewById(R.id.vs_judge_noData);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * data is stored under "model" only when it is non-null.
     */
    public static GameJudgeIntroduceFragment newInstance(String screenName, Parcelable data) {
        Bundle args = new Bundle();
        args.putString(TAG, screenName);
        if (data != null)
            args.putParcelable("model", data);

        GameJudgeIntroduceFragment fragment = new GameJudgeIntroduceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_judge_introduce;
    }

    @Override
    public void initData() {
        super.initData();
        noDataView.setTextContent(getResources().getString(R.string.str_noData));

        GameViewModel model = UserManager.getInstance().getCurrentGame();
        // Without a current game, neither the list nor the adapter is created and no request is
        // made.
        if (model == null)
            return;
        this.judges = new ArrayList<>();
        // The cast holds because judges was just created as an ArrayList.
        adapter = new GameJudgeRecyclerViewAdapter((ArrayList<GameJudgeModel>) judges, getActivity());
        recyclerView.setAdapter(adapter);
        // The game id is the only request parameter.
        loadJudges(model.getId());
    }

    public void loadJudges(String id) {
        // Both callbacks hide this loading indicator again.
        getBaseActivity()._uiObject.showLoading();
        ApiWrapper.getGameJudgeIntroduce(getActivity(), id).subscribe(new BaseSubscriber<List<GameJudgeModel>>() {
            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<List<GameJudgeModel>> model) {
                ToastUtils.showCenter(msg);
                getBaseActivity()._uiObject.hideLoading();
            }

            @Override
            public void onSuccess(BaseModel<List<GameJudgeModel>> model) {
                // An empty or missing list hides the RecyclerView and shows the no-data view.
                if (model.getData() != null && model.getData().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                    // Appends rather than replaces, so calling loadJudges again adds the same
                    // judges a second time.
                    judges.addAll(model.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    recyclerView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                }
                getBaseActivity()._uiObject.hideLoading();
            }
        });
    }
}
