/*
 * Searches the newborn-dog registration list by a keyword typed into the search box and shows the
 * results in a pull-to-refresh, load-more list, 10 items per page. loadData sends the request
 * using the shared pageIndex and searchKeyword, and hands the response to SearchListSubscriber.
 * The activity also drives nose-print check-in: startNoseCollect builds a check-in request with a
 * device description and hands it to SearchCheckinSubscriber. reportCollectResult sends the
 * collection outcome to the server. For status "1" or "2" it goes on to applyCertifiedDogNose,
 * which submits the nose id and then reloads page 1.
 */
package com.za.app.cab.business.breed.activity.ancestrycertificate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

public class AncestryrCertificateSearchActivity extends NoseCollectBaseActivity implements View.OnClickListener, RefreshListener {

    private ImageView backButton;
    private EditText searchEdit;
    private ImageView clearButton;
    /**
     * Set only when the user presses the keyboard's search action, after trimming. It is null
     * until the first search, and onRefresh and onLoadMore reuse whatever value it holds.
     */
    private String searchKeyword;
    private TextView cancelButton;
    XRefreshView2 refreshView;
    RecyclerView recyclerView;
    List<NewBornDogRegisterListModel> dataList = new ArrayList<>();
    /**
     * The page number starts at 1. A new search, a refresh or a successful apply resets it to 1,
     * and each load-more adds one.
     */
    int pageIndex = 1;
    AncestryrCertificateListAdapter adapter;

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int viewId = v.getId();
        // Back and cancel do the same thing: both close the activity without any further cleanup.
        if (viewId == R.id.top_back_btn || viewId == R.id.cancel) {
            finish();
        } else if (viewId == R.id.clear) {
            // Clear search text
            searchEdit.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ancestryr_certificate_search);

        initViews();
        initListeners();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.top_back_btn);
        searchEdit = (EditText) findViewById(R.id.searchEdit);
        clearButton = (ImageView) findViewById(R.id.clear);
        cancelButton = (TextView) findViewById(R.id.cancel);
        refreshView = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.list);
        recyclerView.addItemDecoration(new ItemDiver(mContext, R.drawable.divider, false));
        // Registering this activity as the data source is what routes pull-down and
        // scroll-to-bottom gestures to onRefresh and onLoadMore.
        refreshView.setDataSupport(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void initListeners() {
        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action. Other IME actions return false so
                // that the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Handle search action
                    searchKeyword = searchEdit.getText().toString().trim();
                    // Whitespace-only input such as "   " trims to "", so a centered toast is
                    // shown and no request is sent.
                    if (TextUtils.isEmpty(searchKeyword)) {
                        ToastUtils.showCenter("新生犬登记卡编号不能为空");
                        return true;
                    }
                    // A new keyword must start from the first page; otherwise it would continue
                    // from the previous search's page.
                    pageIndex = 1;
                    loadData();
                    return true;
                }
                return false;
            }
        });
    }

    private void loadData() {
        _uiObject.showLoading();
        // Sends the request with page size 10 and an empty third argument. The activity is passed
        // to SearchListSubscriber, which handles the response.
        ApiWrapper.getNewBornDogRegisterList(AncestryrCertificateSearchActivity.this, pageIndex, 10, "", searchKeyword).subscribe(new SearchListSubscriber(this));
    }


    @Override
    public void onRefresh(boolean pull, RefreshCallback refreshCallback) {
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshCallback refreshCallback) {
        // For example, after page 1 has loaded, this requests page 2 with the same keyword.
        pageIndex++;
        loadData();
    }

    /**
     * 启动鼻纹采集
     */
    void startNoseCollect(final String birthCerRegCode, final int position) {
        DogNoseCheckinBean checkinBean = new DogNoseCheckinBean();
        checkinBean.setBizId(birthCerRegCode);
        checkinBean.setBizType("20");
        checkinBean.setClubFlag(false);
        DeviceBean device = new DeviceBean();
        // The result looks like "Android:<os>-manufacturer:<maker>-brand:<brand>-cpu:<cpu>", with
        // each value read from DeviceInfoUtils.
        StringBuilder sb = new StringBuilder();
        sb.append("Android:");
        sb.append(DeviceInfoUtils.getOsVersion());
        sb.append("-manufacturer:");
        sb.append(DeviceInfoUtils.getManufacturer());
        sb.append("-brand:");
        sb.append(DeviceInfoUtils.getBrand());
        sb.append("-cpu:");
        sb.append(DeviceInfoUtils.getCpu());
        device.setInformation(sb.toString());
        device.setModel(DeviceInfoUtils.getModel());
        device.setNumber(DeviceInfoUtils.getDeviceNumber());
        device.setPlatform("Android");
        device.setVersion("" + DeviceInfoUtils.getAppVersion());
        checkinBean.setDevice(device);
        // The registration code and list position go along to SearchCheckinSubscriber so the
        // response handler can refer back to the same row.
        ApiWrapper.getDogNoseCheckinUUID(mContext, checkinBean)
            .subscribe(new SearchCheckinSubscriber(this, birthCerRegCode, position));
    }

    final void reportCollectResult(String msg, final String status, final String birthCerRegCode, final String noseId, String checkinNoseId, final int position) {
        DogNoseBean dogNoseBean = new DogNoseBean();
        // The message and the nose id are joined with '@'; for example, "timeout" and "N1" give
        // "timeout@N1".
        dogNoseBean.setCheckinFailReason(msg + '@' + noseId);
        dogNoseBean.setCheckinStatus(status);
        // The notify request carries checkinNoseId, while the later certification step uses
        // noseId.
        dogNoseBean.setNoseId(checkinNoseId);
        ApiWrapper.getDogNoseSdkNotify(mContext, dogNoseBean).subscribe(new BaseSubscriber<DogNoseBean>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String errorMsg, BaseModel<DogNoseBean> baseModel) {
                ToastUtils.showCenter(errorMsg);
            }

            @Override
            public void onSuccess(BaseModel<DogNoseBean> t) {
                // Only status "1" or "2" continues to certification. Any other status ends after
                // the notify succeeds.
                if (TextUtils.equals("1", status) || TextUtils.equals("2", status)) {
                    applyCertifiedDogNose(birthCerRegCode, noseId, position);
                }
            }
        });
    }

    private void applyCertifiedDogNose(final String birthCerRegCode, String noseId, final int position) {
        // The loading indicator is hidden in both callbacks, so it never stays on screen after the
        // request ends.
        _uiObject.showLoading();
        DogNoseBean dogNoseBean = new DogNoseBean();
        dogNoseBean.setBirthCerRegCode(birthCerRegCode);
        dogNoseBean.setNoseId(noseId);
        ApiWrapper.applyPedigreeCertifiedAddDogNose(mContext, dogNoseBean).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String errorMsg, BaseModel<String> baseModel) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(errorMsg);
            }

            @Override
            public void onSuccess(BaseModel<String> t) {
                _uiObject.hideLoading();
                // After a successful apply, the list restarts from page 1 with the current keyword
                // so the updated record is shown.
                pageIndex = 1;
                loadData();
            }
        });
    }

}
