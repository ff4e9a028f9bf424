/*
 * Shows the birth-paper detail records for one certificate code that arrives through the launching
 * Intent. onCreate reads the code, binds the views and sets up the title bar and list layout. Each
 * onResume then requests the records from the server, so coming back to this screen reloads them.
 * On success the shared dataList is refilled and a new adapter is built over it; on failure the
 * server message is shown as a centered toast.
 */
package com.za.app.cab.business.breed.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.adapter.BirthPaperDetailListAdapter;
import com.za.app.cab.business.breed.bean.BirthPaperDetailListModel;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

public class BirthPaperItemDetailActivity extends SwipeBackActivity {
    private TitleBar2ButtonsView titleBar;
    private RecyclerView recyclerView;
    private BirthPaperDetailListAdapter adapter;
    /**
     * This one list is handed to every adapter; each load clears and refills it instead of
     * replacing the reference.
     */
    private List<BirthPaperDetailListModel> dataList = new ArrayList<>();
    private String breedCertifiedCode;

    private void bindViews() {
        titleBar = findViewById(R.id.titlebar);
        recyclerView = findViewById(R.id.rv_pedigree_paper);
    }

    /**
     * Runs from onResume, so it runs on first display and again each time the activity returns to
     * the foreground; both callbacks hide the loading indicator.
     */
    private void initData() {
        _uiObject.showLoading();
        ApiWrapper.getBirthPaperList(this, breedCertifiedCode).subscribe(new BaseSubscriber<List<BirthPaperDetailListModel>>() {
            @Override
            public void onFailure(Throwable throwable, int code, String message, BaseModel<List<BirthPaperDetailListModel>> model) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(message);
            }

            @Override
            public void onSuccess(BaseModel<List<BirthPaperDetailListModel>> model) {
                _uiObject.hideLoading();
                List<BirthPaperDetailListModel> data = model.getData();
                // Clearing first stops records from an earlier resume piling up; a fresh adapter
                // is then attached on every load.
                dataList.clear();
                dataList.addAll(data);
                adapter = new BirthPaperDetailListAdapter(mContext, dataList);
                recyclerView.setAdapter(adapter);
            }
        });
    }

    private void initView() {
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.more));
        titleBar.setCenterText(getString(R.string.birth_paper_apply));
        titleBar.hideRightButton();
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        // Set once here, before any load, because a RecyclerView lays out no items until it has a
        // layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birth_paper_item_detail);
        getIntent().getStringExtra("Birthday");
        // Read once; every later reload in initData sends this same value.
        breedCertifiedCode=getIntent().getStringExtra("BreedCertifiedCode");
        bindViews();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
