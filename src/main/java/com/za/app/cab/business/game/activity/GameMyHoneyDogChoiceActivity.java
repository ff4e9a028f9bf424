/*
 * Lets the user pick one of their own pets from a three-column grid and returns its CKU code to
 * the caller. initView finds the views, initData builds the grid and adapter over the shared pets
 * list and starts the request, and initListener then attaches the pick handler to that adapter, so
 * the three calls must keep this order. The request refills the list in place, and a valid pick
 * ends the activity with result code 200 and the code in the "cku" extra.
 */
package com.za.app.cab.business.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.game.adapter.GameMyHoneyDogChoiceAdapter;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.MypetModel;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

public class GameMyHoneyDogChoiceActivity extends SwipeBackActivity {

    private TextView emptyView;
    private RecyclerView recyclerView;
    private TitleBar2ButtonsView titleBar;

    private GameMyHoneyDogChoiceAdapter adapter;
    /**
     * Backing list owned by this activity and shared with the adapter; it is cleared and refilled
     * in place, never replaced, so the adapter keeps seeing the current data.
     */
    private List<MypetModel> pets;

    /**
     * Shows the loading indicator, fetches the user's pets and hides the indicator on both success
     * and failure; failure only shows the server message and leaves the views as they were.
     */
    private void loadMyPets() {
        _uiObject.showLoading();
        ApiWrapper.getMyPet(this).subscribe(new BaseSubscriber<List<MypetModel>>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String message, BaseModel<List<MypetModel>> baseModel) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(message);
            }

            @Override
            public void onSuccess(BaseModel<List<MypetModel>> baseModel) {
                List<MypetModel> mypetModelList = baseModel.getData();
                // A null or empty response shows the empty text and hides the grid without
                // touching the list, so items from an earlier load stay in the adapter.
                if (mypetModelList != null && mypetModelList.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(emptyView, View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(recyclerView, View.VISIBLE);
                    pets.clear();
                    pets.addAll(mypetModelList);
                    adapter.notifyDataSetChanged();
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(emptyView, View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(recyclerView, View.GONE);
                }
                _uiObject.hideLoading();
            }
        });
    }

    private void initData() {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        // Creates the list only once, so the adapter and loadMyPets work on the same instance.
        if (pets == null) {
            pets = new ArrayList<>();
        }
        adapter = new GameMyHoneyDogChoiceAdapter(this, pets);
        recyclerView.setAdapter(adapter);
        loadMyPets();
    }

    private void initListener() {
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        adapter.setOnPetClickListener(new GameMyHoneyDogChoiceAdapter.OnPetClickListener() {
            @Override
            public void onPetClick(View itemView, String cku) {
                // Codes equal to "no" or shorter than 14 characters are refused with a toast and
                // the screen stays open; e.g. a 12-character code is refused while a 14-character
                // one is returned.
                if (cku.equals("no") || cku.length()<14) {
                    ToastUtils.showCenter("亲，我不是CKU®犬只，请重新选择哦！");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("cku", cku);
                    // The pick is returned with result code 200 rather than RESULT_OK, with the
                    // chosen code in the "cku" extra.
                    setResult(200, intent);
                    finish();
                }
            }
        });
    }

    private void initView() {
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.titleBar);
        titleBar.setLeftIcon(getResources().getDrawable(R.mipmap.icon_back));
        titleBar.hideRightButton();
        titleBar.setCenterText("选择我的爱宠");
        emptyView = (TextView) findViewById(R.id.tv_empty);
        recyclerView = (RecyclerView) findViewById(R.id.rv_honey_dog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_my_honey_dog_choice);
        initView();
        initData();
        initListener();
    }
}
