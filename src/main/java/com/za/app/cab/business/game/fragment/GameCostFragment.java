/*
 * Lists contact entries fetched from the server in a vertical RecyclerView and dials an entry's
 * phone when its call button is tapped. The contacts list is shared with GameCostContactAdapter:
 * initViews hands it to the adapter, and loadContacts, started from initData, appends the server
 * results to it and notifies the adapter. Clicks on a row's call button reach callPhone through
 * the adapter's child-click listener, and callPhone requests CALL_PHONE before dialing.
 */
package com.za.app.cab.business.game.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.game.adapter.GameCostContactAdapter;
import com.za.app.cab.business.game.bean.NewGameCost;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.ToastUtils;
import com.za.lib.ui.kit.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * <p>
 * 资助商
 */
public class GameCostFragment extends BaseFragment {

    /**
     * Factory that stores the given text in the arguments bundle under the key "GameCostFragment".
     */
    public static GameCostFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString("GameCostFragment", text);
        GameCostFragment fragment = new GameCostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private RecyclerView contactList;
    private GameCostContactAdapter contactAdapter;
    /**
     * The adapter renders this same list instance, so it is changed in place and never reassigned.
     */
    List<NewGameCost> contacts = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_cost;
    }


    @Override
    public void initViews() {
        contactList = (RecyclerView) rootView.findViewById(R.id.contact_list);
        contactAdapter = new GameCostContactAdapter(R.layout.item_game_cost_contact, contacts);

        contactList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        contactList.setAdapter(contactAdapter);

        // position indexes contacts directly because the adapter was built over the same list.
        // Rows whose phone is null or empty do nothing.
        contactAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.call_button) {

                if (contacts != null && !TextUtils.isEmpty(contacts.get(position).getPhone())) {

                    callPhone(contacts.get(position).getPhone());
                }
            }
        });


    }


    public void loadContacts() {
        ((BaseActivity) getActivity())._uiObject.showLoading();
        // Results are appended without clearing, so calling this again adds the entries a second
        // time. A null or empty result leaves the list unchanged. Both callbacks hide the loading
        // indicator shown above, and failures show the error message as a toast.
        ApiWrapper.getNewGameCost(getActivity()).subscribe(new BaseSubscriber<List<NewGameCost>>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String errorMsg, BaseModel<List<NewGameCost>> content) {
                ((BaseActivity) getActivity())._uiObject.hideLoading();
                ToastUtils.showCenter(errorMsg);
            }

            @Override
            public void onSuccess(BaseModel<List<NewGameCost>> content) {
                getBaseActivity()._uiObject.hideLoading();

                List<NewGameCost> list = content.getData();
                if (list != null && list.size() > 0) {
                    contacts.addAll(list);
                    contactAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData() {
        loadContacts();
    }

    /**
     * Row clicks are registered on the adapter in initViews, so nothing is needed here.
     */
    @Override
    public void setListeners() {

    }

    /**
     * Requests CALL_PHONE on each call. When the permission is granted, it dials directly via
     * ACTION_CALL and only prints a SecurityException. Otherwise it shows a fixed toast pointing
     * the user to the app's permission settings.
     */
    public void callPhone(final String phone) {

        new RxPermissions(getActivity())
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                getActivity().startActivity(intent);
                            } catch (SecurityException e) {
                                e.printStackTrace();
                            }

                        } else {
                            ToastUtils.showCenter("拨号功能需要授权，请在设置-应用-萌趣乐园中开启!");
                        }
                    }
                });
    }
}
