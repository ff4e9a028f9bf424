/*
 * Shows a paged list of pedigree certificate applications and runs the nose check-in flow for each
 * item. Pages of 10 records come through ApiWrapper into ListSubscriber, which fills dataList and
 * creates the adapter on the first success. A check-in goes through CheckinSubscriber and
 * CollectResultListener back to reportCheckinResult. For a success or repeat outcome,
 * applyPedigreeCertified then submits the nose id and reloads from page 1. Any reload with page
 * set to 1 makes ListSubscriber clear the list before adding rows.
 */
package com.za.app.cab.business.breed.activity.ancestrycertificate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView2;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.activity.NoseCollectBaseActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.adapter.AncestryrCertificateListAdapter;
import com.za.app.cab.business.breed.bean.NewBornDogRegisterListModel;
import com.za.app.cab.business.cooperativeagency.bean.DogNoseCheckinBean;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.DogNoseBean;
import com.za.app.cab.pojo.sys.DeviceBean;
import com.app.cab.utils.DeviceInfoUtils;
import com.app.cab.utils.ItemDiver;
import com.app.cab.utils.ToastUtils;
import com.za.lib.common.listener.RefreshCallback;
import com.za.lib.common.listener.RefreshListener;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 血统证列表
 */

public class AncestryrCertificateListActivity extends NoseCollectBaseActivity implements RefreshListener, View.OnClickListener {

    XRefreshView2 refreshView;
    private TitleBar2ButtonsView titleBar;
    private LinearLayout addButton;
    RecyclerView recyclerView;

    /**
     * The adapter renders this list and the helper listeners read it by position, so it is changed
     * in place and never replaced.
     */
    List<NewBornDogRegisterListModel> dataList = new ArrayList<>();
    AncestryrCertificateListAdapter adapter;
    /**
     * One-based page index. It is raised before a load-more request, and ListSubscriber lowers it
     * again if that request fails.
     */
    int page = 1;
    int selectedPosition;
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ancestry_certificate_list);
        // Views must be bound before initView configures them. The adapter is created later, in
        // ListSubscriber, when the first page arrives.
        findViews();
        initView();
        loadList();
        initListener();
    }

    private void findViews() {
        refreshView = (XRefreshView2) findViewById(R.id.refreshView);
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.titleBar);
        addButton = (LinearLayout) findViewById(R.id.addButton);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new ItemDiver(mContext, R.drawable.shape_divider_line, false));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code ItemChildClickListener uses to open the details screen. Only a
        // result code of 500 from that screen triggers a reload from the first page.
        if (requestCode == 200 && resultCode == 500) {
            page = 1;
            loadList();
        }
    }

    private void initView() {
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.icon_back));
        titleBar.setCenterText(getString(R.string.txt_breed_pedigree_application));
        titleBar.setRightImageResource(R.drawable.icon_search);
        // Registers this activity, as RefreshListener, for pull-down refresh and load-more events.
        refreshView.setDataSupport(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void initListener() {
        addButton.setOnClickListener(this);
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                startActivity(new Intent(AncestryrCertificateListActivity.this, AncestryrCertificateSearchActivity.class));
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.addButton) {
            startActivity(new Intent(mContext, ChooseApplyDogActivity.class));
        }
    }

    private void loadList() {
        _uiObject.showLoading();
        // Requests a page size of 10. ListSubscriber compares the list size with page * 10, so
        // both values must change together.
        ApiWrapper.getNewBornDogRegisterList(this, page, 10, keyword, "")
                .subscribe(new ListSubscriber(this));
    }

    @Override
    public void onRefresh(boolean isPullDown, RefreshCallback callback) {
        // The callback is not used; ListSubscriber ends loading through refreshView.finishLoading.
        // Setting page to 1 makes it clear the list first.
        page = 1;
        loadList();
    }

    @Override
    public void onLoadMore(RefreshCallback callback) {
        // Incremented before the request. If the request fails, ListSubscriber steps it back, for
        // example from 3 to 2.
        page++;
        loadList();
    }

    /**
     * Sends the birth code as the business id, along with a device string of the form
     * "Android:<os>-manufacturer:<maker>-brand:<brand>-cpu:<cpu>". CheckinSubscriber handles the
     * reply and carries the birth code and position onward.
     */
    void requestNoseCheckin(String birthCode, int position) {
        DogNoseCheckinBean model = new DogNoseCheckinBean();
        model.setBizId(birthCode);
        model.setBizType("20");
        model.setClubFlag(false);
        DeviceBean device = new DeviceBean();
        StringBuilder deviceBuilder = new StringBuilder();
        deviceBuilder.append("Android:").append(DeviceInfoUtils.getOsVersion());
        deviceBuilder.append("-manufacturer:").append(DeviceInfoUtils.getManufacturer());
        deviceBuilder.append("-brand:").append(DeviceInfoUtils.getBrand());
        deviceBuilder.append("-cpu:").append(DeviceInfoUtils.getCpu());
        device.setInformation(deviceBuilder.toString());
        device.setModel(DeviceInfoUtils.getModel());
        device.setNumber(DeviceInfoUtils.getDeviceNumber());
        device.setPlatform("Android");
        device.setVersion(DeviceInfoUtils.getAppVersion() + "");
        model.setDevice(device);
        //获取鼻纹采集的uuid
        ApiWrapper.getDogNoseCheckinUUID(mContext, model)
                .subscribe(new CheckinSubscriber(this, birthCode, position));
    }

    final void reportCheckinResult(String error, final String status, final String birthCode, final String nowUUID, final String beforeUUID, final int position) {
        DogNoseBean model = new DogNoseBean();
        model.setCheckinFailReason(error + "@" + nowUUID);
        model.setCheckinStatus(status);
        model.setNoseId(beforeUUID);
        ApiWrapper.getDogNoseSdkNotify(mContext, model).subscribe(new BaseSubscriber<DogNoseBean>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String message, BaseModel<DogNoseBean> model) {
                ToastUtils.showCenter(message);
            }

            @Override
            public void onSuccess(BaseModel<DogNoseBean> model) {
                // 采集成功或重复采集时提交鼻纹
                if (TextUtils.equals("1", status) || TextUtils.equals("2", status)) {
                    applyPedigreeCertified(birthCode, nowUUID, position);
                }
            }
        });
    }

    /**
     * Hides the loading indicator on both outcomes. On success it reloads from page 1 so the
     * item's new state appears.
     */
    private void applyPedigreeCertified(String birthCode, final String nowUUID, final int position) {
        _uiObject.showLoading();
        DogNoseBean model = new DogNoseBean();
        model.setBirthCerRegCode(birthCode);
        model.setNoseId(nowUUID);
        ApiWrapper.applyPedigreeCertifiedAddDogNose(mContext, model).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String message, BaseModel<String> model) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(message);
            }

            @Override
            public void onSuccess(BaseModel<String> model) {
                _uiObject.hideLoading();
                page = 1;
                loadList();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (_uiObject != null && _uiObject.isShowing()) {
            _uiObject.showLoading();
        }
    }
}
