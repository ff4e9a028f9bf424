/*
 * Shows two hotel lists for the current game, each in its own vertical RecyclerView: hotels for
 * the game's show location, and hotel information for the game's id. initViews sets up both layout
 * managers. Once a current game exists, initData creates the backing lists and adapters and then
 * starts loadHotels and loadHotelInfo. Each request appends its result to its own list and
 * notifies that list's adapter. The intro hint becomes visible only when hotel information
 * arrives, and failures only hide the loading indicator, with no message.
 */
package com.za.app.cab.business.game.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.game.adapter.GameHotelAdapter;
import com.za.app.cab.business.game.adapter.GameHotelInfoAdapter;
import com.za.app.cab.business.game.bean.GameHotelModel;
import com.za.app.cab.business.game.bean.GameViewModel;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.pojo.BaseModel;
import com.za.lib.ui.kit.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 酒店信息
 */
public class GameHotelFragment extends BaseFragment {

    /**
     * The class's simple name, used as the arguments key in newInstance.
     */
    private static final String TAG = GameHotelFragment.class.getSimpleName();

    public static GameHotelFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString(TAG, text);
        GameHotelFragment fragment = new GameHotelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 酒店列表
     */
    private RecyclerView hotelList, infoList;
    private GameHotelAdapter hotelAdapter;
    private GameHotelInfoAdapter infoAdapter;
    /**
     * Created in initData and shared with the adapters; the loaders change them in place.
     */
    private List<GameHotelModel> hotels, infos;
    /**
     * Read from the current game in initData and passed to the two loaders.
     */
    private String gameId, location;
    private TextView hintView;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_hotel;
    }

    @Override
    public void initViews() {

        hotelList = rootView.findViewById(R.id.hotel_list);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        hotelList.setLayoutManager(layoutManager);

        // The hint keeps its layout visibility until loadHotelInfo receives non-empty data.
        hintView = rootView.findViewById(R.id.game_hotel_intro_hint);

        infoList = rootView.findViewById(R.id.hotel_info_list);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        infoList.setLayoutManager(linearLayoutManager);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData() {

        GameViewModel game = UserManager.getInstance().getCurrentGame();
        // Without a current game, no adapter is attached and no request is made, so both lists
        // stay empty.
        if (game == null) {
            return;
        }
        location = game.getShow_location();
        gameId = game.getId();

        // The lists must exist before the loaders run, because the loaders' callbacks add to them.
        hotels = new ArrayList<>();
        hotelAdapter = new GameHotelAdapter(getActivity(), hotels);
        hotelList.setAdapter(hotelAdapter);



        infos = new ArrayList<>();

        infoAdapter = new GameHotelInfoAdapter(R.layout.item_game_hotel_info_layout, infos);

        infoList.setAdapter(infoAdapter);

        // The two requests run independently, and each one shows and hides the loading indicator
        // itself, so they may complete in either order.
        loadHotels(location);
        loadHotelInfo(gameId);


    }


    /**
     * 酒店信息
     */
    public void loadHotelInfo(String gameId) {

        ((BaseActivity) getActivity())._uiObject.showLoading();
        ApiWrapper.getGameHotelInfo(getActivity(), gameId).subscribe(new BaseSubscriber<List<GameHotelModel>>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String errorMsg, BaseModel<List<GameHotelModel>> content) {
                getBaseActivity()._uiObject.hideLoading();
            }

            @Override
            public void onSuccess(BaseModel<List<GameHotelModel>> content) {

                // A null or empty result leaves the list and the hint unchanged.
                if (content.getData() != null && content.getData().size() > 0) {


                    infos.addAll(content.getData());

                    infoAdapter.notifyDataSetChanged();

                    hintView.setVisibility(View.VISIBLE);

                }
                // The loading indicator is hidden only after the list and hint have been updated.
                getBaseActivity()._uiObject.hideLoading();
            }
        });
    }


    public void loadHotels(String location) {
        ((BaseActivity) getActivity())._uiObject.showLoading();
        ApiWrapper.getGameHotels(getActivity(), location).subscribe(new BaseSubscriber<List<GameHotelModel>>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String errorMsg, BaseModel<List<GameHotelModel>> content) {
                getBaseActivity()._uiObject.hideLoading();
            }

            @Override
            public void onSuccess(BaseModel<List<GameHotelModel>> content) {

                // Unlike loadHotelInfo, only a null result is skipped here; an empty list is
                // appended as a no-op, and the hint is never touched.
                if (content.getData() != null) {


                    hotels.addAll(content.getData());

                    hotelAdapter.notifyDataSetChanged();

                }
                getBaseActivity()._uiObject.hideLoading();
            }
        });
    }
}
