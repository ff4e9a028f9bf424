/*
 * Fetches the venue for the current game from the API and shows its name, address and image list,
 * with buttons to call the venue or open its location on a map. initData builds an empty
 * GameLocationModel that the adapter keeps, hides the header and list, reads show_location from
 * the current game and calls loadLocation. On a successful response the first venue is passed to
 * bindVenue, which fills the text views and sets the phone and baiduLocation fields. Its image
 * list is then copied into the shared model. onClick reads those two fields, so both buttons show
 * a toast until a load has succeeded.
 */
package com.za.app.cab.business.game.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.game.activity.GameLocationActivity;
import com.za.app.cab.business.game.adapter.GameLocationRecyclerViewAdapter;
import com.za.app.cab.business.game.bean.GameBaiDuLocationModel;
import com.za.app.cab.business.game.bean.GameLocationModel;
import com.za.app.cab.business.game.bean.GameViewModel;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.view.NoDataView;
import com.app.cab.utils.ToastUtils;

import java.util.List;

import rx.functions.Action1;

public class GameLocationFragment extends BaseFragment {

    private static final String TAG = GameLocationFragment.class.getSimpleName();
    private TextView venueNameView;
    private TextView venueAddressView;
    private ImageView callButton;
    private ImageView mapButton;
    private RecyclerViewHeader header;
    /**
     * Set only by bindVenue, so it stays null until a load succeeds; callPhone then shows a toast
     * instead of dialling.
     */
    private String phone;
    private RecyclerView recyclerView;
    private GameLocationRecyclerViewAdapter adapter;
    /**
     * The same instance the adapter was built with in initData; loadLocation changes its image
     * list in place rather than replacing the object, so the adapter sees new images after
     * notifyDataSetChanged.
     */
    private GameLocationModel locationModel;
    /**
     * Rebuilt on every bindVenue and null before the first successful load; onClick's map case
     * treats null as missing.
     */
    private GameBaiDuLocationModel baiduLocation;
    private NoDataView noDataView;
    /**
     * Stays null when there is no current game, and loadLocation is still called with that null.
     */
    private String showLocation;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_location;
    }

    /**
     * The param is stored under the TAG key; nothing in this class reads it back.
     */
    public static GameLocationFragment newInstance(String param) {
        Bundle args = new Bundle();
        args.putString(TAG, param);
        GameLocationFragment fragment = new GameLocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        noDataView = rootView.findViewById(R.id.no_data_view);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        header = (RecyclerViewHeader) rootView.findViewById(R.id.header);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        header.attachTo(recyclerView, true);

        venueNameView = (TextView) rootView.findViewById(R.id.venue_name);
        venueAddressView = (TextView) rootView.findViewById(R.id.venue_address);
        callButton = (ImageView) rootView.findViewById(R.id.tel);
        mapButton = (ImageView) rootView.findViewById(R.id.map);
    }

    @Override
    public void initData() {
        noDataView.setTextContent(getResources().getString(R.string.no_data));

        locationModel = new GameLocationModel();
        adapter = new GameLocationRecyclerViewAdapter(locationModel);
        recyclerView.setAdapter(adapter);

        // Header and list start hidden, and only a response whose first element is non-null makes
        // them visible.
        header.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(header, View.GONE);
        recyclerView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(recyclerView, View.GONE);

        GameViewModel viewModel = UserManager.getInstance().getCurrentGame();
        if (viewModel != null) {
            showLocation = viewModel.getShow_location();
        }

        loadLocation(showLocation);
    }

    @Override
    public void setListeners() {
        super.setListeners();
        callButton.setOnClickListener(this);
        mapButton.setOnClickListener(this);
        noDataView.setImageClickable(false);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tel:
                callPhone(phone);
                break;
            case R.id.map:
                // The map opens only with a location whose coordinates are both non-zero; a
                // latitude of 0 with any longitude counts as missing and shows the failure toast.
                if (baiduLocation != null && baiduLocation.getLongitude() != 0 && baiduLocation.getLatitude() != 0) {
                    Intent intent = new Intent(getBaseActivity(), GameLocationActivity.class);
                    intent.putExtra("location", baiduLocation);
                    getBaseActivity().startActivity(intent);
                } else {
                    ToastUtils.showCenter("获取地理位置信息失败");
                }
                break;
        }
    }

    /**
     * A null or empty phone shows a toast without asking for anything. Otherwise CALL_PHONE is
     * requested, and the number is dialled only if the permission is granted.
     */
    public void callPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            new RxPermissions(getActivity()).request(Manifest.permission.CALL_PHONE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                // ACTION_CALL throws SecurityException when CALL_PHONE is not
                                // held; it is caught and logged so the fragment does not crash.
                                try {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                    getBaseActivity().startActivity(intent);
                                } catch (SecurityException ex) {
                                    ex.printStackTrace();
                                }
                            } else {
                                ToastUtils.showCenter("拨号功能需要授权，请在设置-应用-示例应用中开启!");
                            }
                        }
                    });
        } else {
            ToastUtils.showCenter("暂时未提供电话");
        }
    }

    /**
     * The name goes through Html.fromHtml, so markup in it is rendered, while the address is shown
     * as plain text. The phone and map location stored here are what onClick later uses.
     */
    public void bindVenue(GameLocationModel model) {
        String venueName = model.getVenueName();
        String venueAddress = model.getVenueAddress();
        phone = model.getVenuePhone();
        venueNameView.setText(Html.fromHtml(venueName));
        venueAddressView.setText(venueAddress);
        updateBaiduLocation(model);
    }

    /**
     * Copies the venue's name, address and coordinates into a new object, which onClick passes as
     * the "location" extra to GameLocationActivity.
     */
    private void updateBaiduLocation(GameLocationModel model) {
        baiduLocation = new GameBaiDuLocationModel();
        baiduLocation.setTitle("场馆位置");
        baiduLocation.setAddress(model.getVenueAddress());
        baiduLocation.setName(model.getVenueName());
        baiduLocation.setLongitude(model.getVenueLongitude());
        baiduLocation.setLatitude(model.getVenueLatitude());
    }

    /**
     * Shows the loading indicator, then requests venues for showLocation. Only the first element
     * of the returned list is used.
     */
    public void loadLocation(String showLocation) {
        getBaseActivity()._uiObject.showLoading();
        ApiWrapper.getGameLocation(this.getActivity(), showLocation).subscribe(new BaseSubscriber<List<GameLocationModel>>() {
            @Override
            public void onSuccess(BaseModel<List<GameLocationModel>> model) {
                // Needs a non-null, non-empty list with a non-null first element; a list of [null,
                // venue] falls to the empty state.
                if (model.getData() != null && model.getData().size() > 0 && model.getData().get(0) != null) {
                    noDataView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(noDataView, View.GONE);

                    // Visibility is changed only when the view is not already visible, so repeat
                    // loads do not report the change again.
                    if (header.getVisibility() != View.VISIBLE) {
                        header.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(header, View.VISIBLE);
                    }
                    if (recyclerView.getVisibility() != View.VISIBLE) {
                        recyclerView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(recyclerView, View.VISIBLE);
                    }

                    bindVenue(model.getData().get(0));
                    // Only the image list is copied into the shared model; the venue text fields
                    // are shown through bindVenue instead.
                    locationModel.setCkuImageList(model.getData().get(0).getCkuImageList());
                    adapter.notifyDataSetChanged();
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(noDataView, View.VISIBLE);
                }
                // Loading is dismissed on both branches. onFailure also dismisses it, so the
                // indicator never stays up after a response.
                getBaseActivity()._uiObject.dismissLoading();
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String msg, BaseModel<List<GameLocationModel>> errorRes) {
                // On failure the empty view is left as it was, and the list keeps its visibility.
                // A visible header becomes INVISIBLE, keeping its layout space.
                getBaseActivity()._uiObject.dismissLoading();
                ToastUtils.showCenter(msg);
                if (header.getVisibility() == View.VISIBLE) {
                    header.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(header, View.INVISIBLE);
                }
            }
        });
    }
}
