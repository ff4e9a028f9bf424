/*
 * Provides a search screen for registration cards and drives the nose-collection flow that follows
 * a selected card. The "key" intent extra picks one of two paged list APIs, each with its own
 * adapter and backing list, and both share the curPage counter and the last submitted keyword. A
 * keyboard search resets to page 1, a load-more request moves to the next page, and a failed later
 * page moves it back. Nose collection runs in stages: startNoseCollect requests a check-in,
 * reportNoseCheckinResult posts the collection outcome, applyPedigreeCertified attaches the nose
 * ID, and collect usage option 2 finally opens the certificate page.
 */
package com.za.app.cab.business.breed.activity.newborndogregister;

import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.activity.NoseCollectBaseActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.activity.ancestrycertificate.WebViewForAncestryCertificateActivity;
import com.za.app.cab.business.breed.adapter.BreedRegistrationCardFragmentAdapter;
import com.za.app.cab.business.breed.adapter.BuyRegistrationCardFragmentAdapter;
import com.za.app.cab.business.breed.bean.BuyRegistrationCardBean;
import com.za.app.cab.business.breed.bean.IdentityRecognitionBean;
import com.za.app.cab.business.cooperativeagency.bean.DogNoseCheckinBean;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.DogNoseBean;
import com.za.app.cab.pojo.sys.DeviceBean;
import com.app.cab.utils.DeviceInfoUtils;
import com.app.cab.utils.ItemDiver;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.UrlMapper;

import java.util.ArrayList;
import java.util.List;

public class IdentificationCardSearchActivity extends NoseCollectBaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private ImageView back;
    private ImageView clearHistory;
    private EditText editCard;
    private TextView search;
    private RecyclerView recyclerview;
    private BreedRegistrationCardFragmentAdapter mBreedRegistrationCardFragmentAdapter;
    private BuyRegistrationCardFragmentAdapter mBuyRegistrationCardFragmentAdapter;
    /**
     * Only the exact value "breedRegistrationCardFragment" selects the breed-card list; any other
     * value, including a missing extra (null), selects the registration-card list.
     */
    private String key;//区分参数
    private String keyWord;//关键字
    private List<IdentityRecognitionBean> identityRecognitionBeanList = new ArrayList<>();
    private List<BuyRegistrationCardBean> buyRegistrationCardList = new ArrayList<>();
    /**
     * A 1-based page number shared by both loaders. It is advanced before a load-more request and
     * rolled back if that request fails.
     */
    private int curPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identification_card_search);
        findViews();
        setListeners();
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request so the loader sends the next page number;
        // onFailure undoes this if the request fails.
        this.curPage++;
        if ("breedRegistrationCardFragment".equals(key)) {//查找配种证或登记卡
            loadNewBornDogList();
        } else {//查找新生犬登记卡
            loadBuyRegistrationCardList();
        }
    }

    private void initData() {
        key = getIntent().getStringExtra("key");
        // TextUtils.equals accepts null, so a missing extra simply shows the second hint.
        editCard.setHint(TextUtils.equals("breedRegistrationCardFragment", key) ? "配种证明或登记卡编号" : "新生犬登记卡编号");
    }

    private void findViews() {
        back = findViewById(R.id.back);
        editCard = findViewById(R.id.edit_card);
        clearHistory = findViewById(R.id.clear_history);
        search = findViewById(R.id.search);
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new ItemDiver(mContext, R.drawable.divider_8dp_btn_ny_shape,false));
    }

    private void setListeners() {
        back.setOnClickListener(this);
        clearHistory.setOnClickListener(this);
        search.setOnClickListener(this);

        editCard.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is kept in a field rather than re-read, so load-more requests
                    // reuse the submitted query even if the text box has been edited since.
                    keyWord = editCard.getText().toString().trim();
                    if (TextUtils.isEmpty(keyWord)) {
                        ToastUtils.showCenter("配种证明或登记卡编号不能为空");
                    } else {
                        // 新的搜索从第一页开始
                        curPage = 1;
                        if ("breedRegistrationCardFragment".equals(key)) {//查找配种证或登记卡
                            loadNewBornDogList();
                        } else {//查找新生犬登记卡
                            loadBuyRegistrationCardList();
                        }
                    }
                    // Returning true consumes the search action; every other editor action returns
                    // false and keeps its default handling.
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.clear_history:
                // Only the input text is emptied; results already loaded stay in the list.
                editCard.setText("");
                break;
            case R.id.back:
            case R.id.search:
                finish();
                break;
        }
    }


    //查找配种证或登记卡
    public void loadNewBornDogList() {
        _uiObject.showLoading();
        // Asks for 10 items per page; onSuccess compares the returned count with this same 10 to
        // decide whether more pages exist.
        ApiWrapper.getNewBornDogRegister(this,
                0,
                curPage,
                10,
                keyWord).subscribe(new BaseSubscriber<List<IdentityRecognitionBean>>() {
            @Override
            public void onFailure(Throwable error, int code, String msg, BaseModel<List<IdentityRecognitionBean>> tBaseModel) {
                _uiObject.dismissLoading();
                ToastUtils.showCenter(msg);
                // A failed first page changes nothing. Past page 1 the adapter always exists,
                // because the load-more listener that raises curPage is registered only where the
                // adapter is created.
                if (curPage > 1) {
                    curPage--;
                    mBreedRegistrationCardFragmentAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(BaseModel<List<IdentityRecognitionBean>> listBaseModel) {
                _uiObject.dismissLoading();
                List<IdentityRecognitionBean> newList = listBaseModel.getData();
                // Page 1 replaces the old results instead of appending to them, so a new search
                // never mixes with a previous one; an empty first page shows the no-data toast.
                if (curPage == 1) {
                    identityRecognitionBeanList.clear();
                    if (newList.size() == 0) {
                        ToastUtils.showCenter("暂无数据");
                    }
                }
                identityRecognitionBeanList.addAll(newList);
                // The adapter is created on the first success and bound to the same list instance,
                // so later pages only need notifyDataSetChanged after addAll.
                if (mBreedRegistrationCardFragmentAdapter == null) {
                    mBreedRegistrationCardFragmentAdapter = new BreedRegistrationCardFragmentAdapter(R.layout.item_identification_card_search2, identityRecognitionBeanList, IdentificationCardSearchActivity.this);
                    recyclerview.setAdapter(mBreedRegistrationCardFragmentAdapter);
                    mBreedRegistrationCardFragmentAdapter.setOnLoadMoreListener(IdentificationCardSearchActivity.this, recyclerview);
                } else {
                    mBreedRegistrationCardFragmentAdapter.notifyDataSetChanged();
                }
                // For example, 7 items mean no more pages, so loadMoreEnd is called. A full 10
                // calls loadMoreComplete and allows one more request; if that returns 0, loading
                // then ends.
                if (newList.size() < 10) {
                    mBreedRegistrationCardFragmentAdapter.loadMoreEnd();
                } else {
                    mBreedRegistrationCardFragmentAdapter.loadMoreComplete();
                }
            }
        });
    }


    //查找新生犬登记卡
    public void loadBuyRegistrationCardList() {
        _uiObject.showLoading();
        ApiWrapper.getBuyRegistrationCardList(this,
                curPage,
                10,
                keyWord).subscribe(new BaseSubscriber<List<BuyRegistrationCardBean>>() {
            @Override
            public void onFailure(Throwable error, int code, String msg, BaseModel<List<BuyRegistrationCardBean>> tBaseModel) {
                _uiObject.dismissLoading();
                ToastUtils.showCenter(msg);
                // Same rollback as the breed loader: the page goes back by one so the next
                // load-more retries the same page.
                if (curPage > 1) {
                    curPage--;
                    mBuyRegistrationCardFragmentAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(BaseModel<List<BuyRegistrationCardBean>> listBaseModel) {
                _uiObject.dismissLoading();
                List<BuyRegistrationCardBean> newList = listBaseModel.getData();
                if (curPage == 1) {
                    buyRegistrationCardList.clear();
                    if (newList.size() == 0) {
                        ToastUtils.showCenter("暂无数据");
                    }
                }
                buyRegistrationCardList.addAll(newList);
                // This adapter takes no activity reference, unlike the breed-card adapter, and
                // uses its own item layout.
                if (mBuyRegistrationCardFragmentAdapter == null) {
                    mBuyRegistrationCardFragmentAdapter = new BuyRegistrationCardFragmentAdapter(R.layout.item_identification_card_search, buyRegistrationCardList);
                    recyclerview.setAdapter(mBuyRegistrationCardFragmentAdapter);
                    mBuyRegistrationCardFragmentAdapter.setOnLoadMoreListener(IdentificationCardSearchActivity.this, recyclerview);
                } else {
                    mBuyRegistrationCardFragmentAdapter.notifyDataSetChanged();
                }
                if (newList.size() < 10) {
                    mBuyRegistrationCardFragmentAdapter.loadMoreEnd();
                } else {
                    mBuyRegistrationCardFragmentAdapter.loadMoreComplete();
                }
            }
        });
    }

    /**
     * 开始采集犬鼻纹
     *
     * @param bizId              业务 ID
     * @param birthCode          证书编码
     * @param birthCodeFallBack  证书编码为空时使用的编码
     * @param collectUsageOption 采集用途
     */
    public void startNoseCollect(final String bizId, final String birthCode, final String birthCodeFallBack, final int collectUsageOption) {
        if (!canCollectNose())
            return;

        DogNoseCheckinBean checkinBean = new DogNoseCheckinBean();
        checkinBean.setBizId(bizId);
        // The business type is always "20" and the club flag is always false for check-ins started
        // here.
        checkinBean.setBizType("20");
        checkinBean.setClubFlag(false);
        DeviceBean deviceBean = new DeviceBean();
        // Builds one descriptive string such as
        // "Android:<os>-manufacturer:<maker>-brand:<brand>-cpu:<cpu>" from DeviceInfoUtils values.
        deviceBean.setInformation("Android:" + DeviceInfoUtils.getOsVersion() + "-manufacturer:" + DeviceInfoUtils.getManufacturer() + "-brand:" + DeviceInfoUtils.getBrand() + "-cpu:" + DeviceInfoUtils.getCpu());
        deviceBean.setModel(DeviceInfoUtils.getModel());
        deviceBean.setNumber(DeviceInfoUtils.getDeviceNumber());
        deviceBean.setPlatform("Android");
        deviceBean.setVersion(DeviceInfoUtils.getAppVersion() + "");
        checkinBean.setDevice(deviceBean);

        // SearchNoseCheckinSubscriber gets this activity and the four arguments, so the later
        // report and certificate steps can reach them through its fields.
        ApiWrapper.getDogNoseCheckinUUID(mContext, checkinBean)
                .subscribe(new SearchNoseCheckinSubscriber(this, bizId, birthCode, birthCodeFallBack, collectUsageOption));
    }

    /**
     * 提交 checkin API 签到结果
     *
     * @param resultMsg          签到结果信息，成功则为空字符串
     * @param checkinStatus      签到结果，1:成功 2:重复 0:失败
     * @param bizId              业务 ID
     * @param uuid               采集回调返回的标识，失败时为签到返回的鼻纹 ID
     * @param noseFeatureId      签到接口返回的鼻纹 ID
     * @param birthCode          证书编码
     * @param birthCodeFallBack  证书编码为空时使用的编码
     * @param collectUsageOption 采集用途
     */
    final void reportNoseCheckinResult(final String resultMsg, final String checkinStatus, final String bizId, final String uuid, final String noseFeatureId, final String birthCode, final String birthCodeFallBack, final int collectUsageOption) {
        DogNoseBean dogNoseBean = new DogNoseBean();
        // The identifier is always appended after "@", so on success the reason field holds only
        // "@" plus the identifier, for example "@abc".
        dogNoseBean.setCheckinFailReason(resultMsg + "@" + uuid);
        dogNoseBean.setCheckinStatus(checkinStatus);
        dogNoseBean.setNoseId(noseFeatureId);
        ApiWrapper.getDogNoseSdkNotify(mContext, dogNoseBean).subscribe(new BaseSubscriber<DogNoseBean>() {
            @Override
            public void onFailure(Throwable error, int code, String msg, BaseModel<DogNoseBean> tBaseModel) {
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<DogNoseBean> dogNoseBeanBaseModel) {
                // 采集成功或重复时，申请血统证书
                if (TextUtils.equals("1", checkinStatus) || TextUtils.equals("2", checkinStatus)) {
                    applyPedigreeCertified(bizId, uuid, birthCode, birthCodeFallBack, collectUsageOption);
                }
            }
        });

    }

    /**
     * 申请血统证书
     *
     * @param bizId              业务 ID
     * @param uuid               鼻纹 ID
     * @param birthCode          证书编码
     * @param birthCodeFallBack  证书编码为空时使用的编码
     * @param collectUsageOption 采集用途，为 2 时显示证书集编
     */
    private void applyPedigreeCertified(final String bizId, final String uuid, final String birthCode, final String birthCodeFallBack, final int collectUsageOption) {
        _uiObject.showLoading();
        DogNoseBean dogNoseBean = new DogNoseBean();
        // The business ID is sent as the birth-certificate registration code, together with the
        // nose ID that came from collection.
        dogNoseBean.setBirthCerRegCode(bizId);
        dogNoseBean.setNoseId(uuid);
        ApiWrapper.applyPedigreeCertifiedAddDogNose(mContext, dogNoseBean)
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onFailure(Throwable error, int code, String msg, BaseModel<String> tBaseModel) {
                        _uiObject.dismissLoading();
                        ToastUtils.showCenter(msg);
                    }

                    @Override
                    public void onSuccess(BaseModel<String> stringBaseModel) {
                        _uiObject.dismissLoading();
                        ToastUtils.showCenter("鼻纹采集成功");

                        // Option 2 opens the certificate page. Option 1 and any other value end
                        // the flow after the success toast.
                        switch (collectUsageOption) {
                            case 1:
                                break;

                            case 2:
                                showAncestryCertificate(bizId, birthCode, birthCodeFallBack);
                                break;
                        }

                    }
                });
    }

    /**
     * 显示证书集编
     */
    private void showAncestryCertificate(String bizId, String birthCode, String birthCodeFallBack) {
        // A missing or "0" expiry-day count from the current user blocks the certificate page and
        // shows a renewal message instead.
        if (TextUtils.isEmpty(UserManager.getInstance().getUser().getExpireDays()) || TextUtils.equals(UserManager.getInstance().getUser().getExpireDays(), "0")) {
            ToastUtils.showCenter("当前会员为无效会员，请进行续费后再申请");
        } else {
            Intent intent = new Intent(mContext, WebViewForAncestryCertificateActivity.class);
            // When birthCode is empty, birthCodeFallBack is sent as the birthCode query value. The
            // URL is the mapped base address followed by the user token, then the birthCard,
            // birthCode, club and sell_coupon_switch parameters. That last one is "1" only when
            // the stored preference is true; it defaults to false.
            if (TextUtils.isEmpty(birthCode)) {
                intent.putExtra("url", (UrlMapper.getUrl("ANCESTRYRCERTIFICATA")) + UserManager.getInstance().getUser().getToken() + "&birthCard=" + bizId + "&birthCode=" + birthCodeFallBack + "&club=" + UserManager.getInstance().getUser().getClubType() + "&sell_coupon_switch=" + (PrefsUtils.getBoolean(mContext, "sell_coupon_switch", false) ? "1" : "0"));
            } else {
                intent.putExtra("url", (UrlMapper.getUrl("ANCESTRYRCERTIFICATA")) + UserManager.getInstance().getUser().getToken() + "&birthCard=" + bizId + "&birthCode=" + birthCode + "&club=" + UserManager.getInstance().getUser().getClubType() + "&sell_coupon_switch=" + (PrefsUtils.getBoolean(mContext, "sell_coupon_switch", false) ? "1" : "0"));
            }
            mContext.startActivity(intent);
        }
    }

}
