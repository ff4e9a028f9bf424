/*
 * Lists the signed-in member's current CKU games and sends taps on them to follow-up screens.
 * initViews binds the RecyclerView and the empty placeholder, and it must run before initData,
 * which reads the member's VIP number, builds gameList and its adapter, attaches the adapter, and
 * starts loadCurrentGames. A successful reply appends into gameList and notifies the adapter, or
 * shows the empty layout when no games come back. setListeners dereferences gameAdapter, so it
 * only works once initData has created it.
 */
package com.za.app.cab.fragment.personal;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.za.app.cab.R;
import com.za.app.cab.activity.personal.PersonalCKUGameTimeActivity;
import com.za.app.cab.activity.personal.PersonalCKUJoinAndResultActivity;
import com.za.app.cab.adapter.personal.PersonalCKUCurrentGameAdapter;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalCKUCurrentGameModel;
import com.app.cab.utils.ItemDiver;
import com.app.cab.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalCKUCurrentGameFragment extends BaseFragment {
    private RecyclerView gameRecycler;
    /**
     * Passed to gameAdapter's constructor; loadCurrentGames appends results here and then calls
     * notifyDataSetChanged.
     */
    private List<PersonalCKUCurrentGameModel> gameList;
    private PersonalCKUCurrentGameAdapter gameAdapter;
    /**
     * Member number as text; it is an empty string when no user is signed in, and it is still sent
     * to the request in that case.
     */
    private String vipNum;
    private RelativeLayout emptyLayout;

    @Override
    public void onViewClick(View v, int postion) {

    }

    @Override
    public void setListeners() {
        gameAdapter.setOnItemClickListener(new PersonalCKUCurrentGameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, String ckuNum, String showNum) {
                // A tap on the play-time view opens the time screen with ckuNum under the key
                // "time_url". Any other view opens the join-and-result screen.
                if (v.getId() == R.id.tv_play_time){
                    Intent intent = new Intent(getActivity(), PersonalCKUGameTimeActivity.class);
                    intent.putExtra("time_url", ckuNum);
                    getActivity().startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), PersonalCKUJoinAndResultActivity.class);
                    // "from" is 0 for launches from the current-games list; the history fragment
                    // passes 1 to the same activity.
                    intent.putExtra("from", 0);
                    intent.putExtra("ckuNum", ckuNum);
                    intent.putExtra("showNum", showNum);
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initViews() {
        gameRecycler = (RecyclerView) rootView.findViewById(R.id.rv_game);
        gameRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        gameRecycler.addItemDecoration(new ItemDiver(getActivity(), R.drawable.shape_recycler_divider_1, true));

        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.rl_empty_list);
    }

    public void loadCurrentGames(String vipNum){
        // Loading is shown here and hidden at the start of both callbacks, so every reply, success
        // or failure, clears it.
        getBaseActivity()._uiObject.showLoading();
        ApiWrapper.getPersonalCKUCurrentGame(getActivity(), vipNum)
                .subscribe(new BaseSubscriber<List<PersonalCKUCurrentGameModel>>() {
                    @Override
                    public void onFailure(Throwable ex, int errorCode, String errorMsg, BaseModel<List<PersonalCKUCurrentGameModel>> body) {
                        getBaseActivity()._uiObject.hideLoading();
                        ToastUtils.showCenter(errorMsg);
                    }
                    @Override
                    public void onSuccess(BaseModel<List<PersonalCKUCurrentGameModel>> body) {
                        getBaseActivity()._uiObject.hideLoading();
                        // A null or empty data list swaps in the empty layout and leaves gameList
                        // unchanged.
                        if (body.getData() != null && body.getData().size() > 0 ){
                            gameRecycler.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(gameRecycler, View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(emptyLayout, View.GONE);
                            // Results are appended to what gameList already holds, so a second
                            // call adds rows after those already shown.
                            gameList.addAll(body.getData());
                            gameAdapter.notifyDataSetChanged();
                        } else {
                            gameRecycler.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(gameRecycler, View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(emptyLayout, View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void initData() {
        if (UserManager.getInstance().getUser() != null){
            // Concatenating with "" yields the text form of the VIP number, whatever its type.
            vipNum = UserManager.getInstance().getUser().getVipNum() + "";
        } else {
            vipNum = "";
        }
        // The list and adapter have to exist before loadCurrentGames runs, because its success
        // callback writes into both.
        gameList = new ArrayList<>();
        gameAdapter = new PersonalCKUCurrentGameAdapter(getActivity(), gameList);
        gameRecycler.setAdapter(gameAdapter);
        loadCurrentGames(vipNum);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_ckucurrent_game;
    }
}
