/*
 * Lets the user pick a breed from the hot list or hand off to the full breed list. onCreate wires
 * the "all breeds" link to start PersonalDogTypeAllActivity for a result, builds a
 * DogTypeAllAdapter over hotTypes and loads the hot breeds through ApiWrapper.getDogType. When the
 * full list returns result 1, onActivityResult passes its Intent straight back as this activity's
 * own result 1. The caller therefore receives a breed from the full list in the same form that
 * list sent it.
 */
package com.za.app.cab.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cab.utils.ToastUtils;
import com.za.app.cab.R;
import com.za.app.cab.adapter.personal.DogTypeAllAdapter;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.DogTypeModel;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Picking a breed: the hot breeds, and "all breeds" for the A-Z list. The chosen breed goes back
 * to the caller as result 1 with "dogname" and "dogcode".
 */
public class PersonalMypetHotActivity extends SwipeBackActivity {

    /**
     * Request code for the full breed list; onActivityResult forwards only replies that carry it.
     */
    private static final int REQUEST_ALL_TYPES = 1;

    /**
     * The adapter reads this same list, so notifyDataSetChanged after addAll is what makes new
     * rows appear.
     */
    private final List<DogTypeModel> hotTypes = new ArrayList<>();
    private DogTypeAllAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_mypet_hot);
        TitleBar2ButtonsView titleBar = findViewById(R.id.mypet_hot_title_bar);
        titleBar.setCenterText(getString(R.string.pay_hot_dog_types));
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        findViewById(R.id.tv_mypet_hot_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, PersonalDogTypeAllActivity.class), REQUEST_ALL_TYPES);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rv_mypet_hot);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DogTypeAllAdapter(this, hotTypes);
        recyclerView.setAdapter(adapter);
        loadHotTypes();
    }

    private void loadHotTypes() {
        _uiObject.showLoading();
        ApiWrapper.getDogType(this, "1", null).subscribe(new BaseSubscriber<List<DogTypeModel>>() {
            @Override
            public void onSuccess(BaseModel<List<DogTypeModel>> model) {
                _uiObject.hideLoading();
                // A null data list leaves the hot list empty with no message.
                if (model.getData() != null) {
                    hotTypes.addAll(model.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String message, BaseModel<List<DogTypeModel>> cacheResult) {
                _uiObject.hideLoading();
                // On failure the server's message is shown and the list stays as it was.
                ToastUtils.showCenter(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out of the full list, leaves this screen open
        // for another choice.
        if (requestCode == REQUEST_ALL_TYPES && resultCode == 1) {
            // The Intent is forwarded unchanged, so the extras the full list put in reach the
            // caller as they were.
            setResult(1, data);
            finish();
        }
    }
}
