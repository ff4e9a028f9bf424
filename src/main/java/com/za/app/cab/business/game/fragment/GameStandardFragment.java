/*
 * Loads a list of game standards from the API into a RecyclerView and opens a detail screen for a
 * tapped entry. initData creates the items list, builds the adapter on it and starts loadStandards
 * only when a current game exists. A successful load appends to items and refreshes the adapter.
 * The click listener set in setListeners indexes the same list and passes the chosen model to
 * GameStandardContentActivity as the "gameStandard" extra.
 */
package com.za.app.cab.business.game.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.game.activity.GameStandardContentActivity;
import com.za.app.cab.business.game.adapter.GameStandardAdapter;
import com.za.app.cab.business.game.bean.GameStandardModel;
import com.za.app.cab.business.game.bean.GameViewModel;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.view.NoDataView;
import com.app.cab.utils.ItemDiver;
import com.app.cab.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GameStandardFragment extends BaseFragment {

    private static final String TAG = GameStandardFragment.class.getSimpleName();
    private RecyclerView recyclerView;
    private GameStandardAdapter adapter;
    /**
     * Shared with the adapter: loadStandards appends to it and clicks read from it. Nothing clears
     * it, so every successful load adds to what is already there.
     */
    private List<GameStandardModel> items;
    private NoDataView noDataView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_standard;
    }

    @Override
    public void initViews() {
        super.initViews();
        recyclerView = (RecyclerView) rootView.findViewById(2131298252);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new ItemDiver(getActivity(), R.drawable.divider_horizontal_transparent_10dp, true));
        noDataView = rootView.findViewById(2131297729);
    }

    @Override
    public void initData() {
        super.initData();
        noDataView.setTextContent(getResources().getString(R.string.no_data));
        items = new ArrayList<>();
        // The cast holds because items was created as an ArrayList just above.
        adapter = new GameStandardAdapter((ArrayList<GameStandardModel>) items);
        recyclerView.setAdapter(adapter);

        // Without a current game no request is made, and the loading indicator is never shown. The
        // list and empty view keep their layout visibility.
        GameViewModel model = UserManager.getInstance().getCurrentGame();
        if (model != null) {
            loadStandards(model.getCku_caipanid());
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // Uses the adapter created in initData, so this listener can only be set after initData
        // has run.
        adapter.setOnItemClickListener(new GameStandardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the same list the adapter displays, so it matches the
                // tapped row.
                if (items != null) {

                    boolean isAsianCup = getArguments().getBoolean("isAsianCup");

                    GameStandardModel gameStandard = items.get(position);
                    if (gameStandard != null) {
                        Intent intent = new Intent(getActivity(), GameStandardContentActivity.class);
                        intent.putExtra("gameStandard", gameStandard);
                        getActivity().startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Stores param under the TAG key and the isAsianCup flag that the click handler reads from the
     * arguments.
     */
    public static GameStandardFragment newInstance(String param, boolean isAsianCup) {
        Bundle args = new Bundle();
        args.putString(TAG, param);
        args.putBoolean("isAsianCup", isAsianCup);
        GameStandardFragment fragment = new GameStandardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void loadStandards(String caipanId) {
        getBaseActivity()._uiObject.showLoading();
        ApiWrapper.getNewGameStandardData(this.getActivity())
                .subscribe(new BaseSubscriber<List<GameStandardModel>>() {
                    @Override
                    public void onSuccess(BaseModel<List<GameStandardModel>> model) {
                        // A non-empty list shows the list, hides the empty view and appends the
                        // results. A null or empty list hides the list and shows the empty view.
                        if (model.getData() != null && model.getData().size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(recyclerView, View.VISIBLE);
                            noDataView.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(noDataView, View.GONE);
                            items.addAll(model.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(recyclerView, View.GONE);
                            noDataView.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(noDataView, View.VISIBLE);
                        }
                        // Loading is dismissed on both branches, and also on failure.
                        getBaseActivity()._uiObject.dismissLoading();
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg, BaseModel<List<GameStandardModel>> errorRes) {
                        // On failure only a toast with the server message is shown; list and
                        // empty-view visibility stay as they were.
                        getBaseActivity()._uiObject.dismissLoading();
                        ToastUtils.showCenter(msg);
                    }
                });
    }

}
