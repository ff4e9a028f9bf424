package com.za.app.cab.business.breed.activity.newborndogregister;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.activity.NoseCollectBaseActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.activity.ancestrycertificate.WebViewForAncestryCertificateActivity;
import com.za.app.cab.business.breed.fragment.BreedRegistrationCardFragment;
import com.za.app.cab.business.breed.fragment.BuyRegistrationCardFragment;
import com.za.app.cab.business.cooperativeagency.bean.DogNoseCheckinBean;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.DogNoseBean;
import com.za.app.cab.pojo.sys.DeviceBean;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.UrlMapper;
import com.app.cab.utils.DeviceInfoUtils;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

public class IdentificationCardManageActivity extends NoseCollectBaseActivity implements View.OnClickListener {

    private RelativeLayout rlSelect;
    private LinearLayout bt1, bt2;
    private ViewPager viewPager;
    private TitleBar2ButtonsView titleBar;
    private List<Fragment> fragments = new ArrayList<>();
    //游标
    private ImageView cursor;
    /**
     * Index of the page the cursor currently sits under; moveCursor animates from it and then
     * updates it.
     */
    private int currentPage = 0;
    /**
     * Width in pixels of the cursor drawable, read in initCursor.
     */
    private int cursorWidth;
    /**
     * Left margin that centres the cursor under the first tab; twice this value is part of each
     * tab step in moveCursor.
     */
    private int offset;
    private BuyRegistrationCardFragment buyRegistrationCardFragment;
    private BreedRegistrationCardFragment breedRegistrationCardFragment = new BreedRegistrationCardFragment();
    /**
     * Search mode sent to IdentificationCardSearchActivity; the default matches page 0, so it is
     * correct before any page change.
     */
    private String key = "breedRegistrationCardFragment";

    private void bindViews() {
        rlSelect = findViewById(R.id.rl_select);
        bt1 = findViewById(R.id.bt1);
        bt2 = findViewById(R.id.bt2);
        cursor = findViewById(R.id.cursor);
        titleBar = findViewById(R.id.title_bar);
        viewPager = findViewById(R.id.viewpager);
    }

    /**
     * 初始化游标（滑动页面）
     */
    private void initCursor() {
        // The drawable is decoded only to read its pixel width.
        cursorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.title_rectangle_bg).getWidth();
        int screenWidth = UserManager.getInstance().getScreenWidth();
        int dimension = (int) getResources().getDimension(R.dimen.span40);
        // Each tab gets half of the screen minus two span40 margins, and the cursor is centred in
        // it. For example, a 1080-pixel screen, 40-pixel span40 and 100-pixel cursor give ((1080 -
        // 80) / 2 - 100) / 2 = 200.
        offset = ((screenWidth - dimension * 2) / 2 - cursorWidth) / 2;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cursor.getLayoutParams();
        params.setMargins(offset, 0, 0, 0);
        cursor.setLayoutParams(params);
    }

    /**
     * 初始化视图
     */
    private void initView() {
        titleBar.setCenterText("新生犬登记卡");
        titleBar.setRightImageResource(R.drawable.dinghuoshenqing_icon_shaixuan);
        // Page 0 holds the breed fragment and page 1 the buy fragment, each with its own "key"
        // argument; the pager adapter serves these instances from the fragments list by position.
        Bundle femaleArgs = new Bundle();
        femaleArgs.putString("key", "母");
        breedRegistrationCardFragment.setArguments(femaleArgs);
        fragments.add(breedRegistrationCardFragment);
        buyRegistrationCardFragment = new BuyRegistrationCardFragment();
        Bundle maleArgs = new Bundle();
        maleArgs.putString("key", "公");
        buyRegistrationCardFragment.setArguments(maleArgs);
        fragments.add(buyRegistrationCardFragment);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // With only two pages, a limit of 2 keeps both fragments loaded, so switching tabs does
        // not rebuild either list.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * 设置监听（绑定监听）
     */
    private void setListeners() {
        rlSelect.setOnClickListener(this);
        bt1.setOnClickListener(this);
        bt2.setOnClickListener(this);
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                Intent intent = new Intent(IdentificationCardManageActivity.this, IdentificationCardSearchActivity.class);
                intent.putExtra("key", key);
                startActivity(intent);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Key follows the selected page, so the search button searches the list in view.
                moveCursor(i);
                if (i == 0) {
                    key = "breedRegistrationCardFragment";
                } else {
                    key = "buyRegistrationCardFragment";
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // bt2 selects page 0 and bt1 page 1; a page change fires onPageSelected, which moves the
        // cursor and updates key.
        if (id == R.id.bt2) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.bt1) {
            viewPager.setCurrentItem(1);
        } else if (id == R.id.rl_select) {
            startActivity(new Intent(mContext, ChooseCertificateActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identification_card);
        bindViews();
        initView();
        setListeners();
        // initCursor runs last in onCreate but before the user can select a page, so moveCursor
        // sees measured values.
        initCursor();
    }

    /**
     * 游标移动效果
     */
    private void moveCursor(int position) {
        // One tab step is a tab's width plus the span40 gap. With the numbers from initCursor, 2 *
        // 200 + 100 + 40 = 540 pixels, so moving from page 0 to 1 animates the cursor from 0 to
        // 540.
        int tabStep = offset * 2 + cursorWidth + (int) getResources().getDimension(R.dimen.span40);
        TranslateAnimation animation = new TranslateAnimation(currentPage * tabStep, position * tabStep, 0, 0);
        currentPage = position;
        // Fill-after keeps the cursor at its end position. The layout margin is never changed, so
        // each animation starts from currentPage times the step rather than from the view's
        // laid-out spot.
        animation.setFillAfter(true);
        animation.setDuration(300);
        cursor.startAnimation(animation);
    }


    public void startNoseCollect(String bizId, String birthCardCode, String birthCode, int type) {
        // Returns without any request when canCollectNose refuses.
        if (!canCollectNose()) {
            return;
        }

        // The check-in request names the business by bizId with business type "20" and the club
        // flag off, and carries this device's description and app version.
        DogNoseCheckinBean dogNoseCheckinBean = new DogNoseCheckinBean();
        dogNoseCheckinBean.setBizId(bizId);
        dogNoseCheckinBean.setBizType("20");
        dogNoseCheckinBean.setClubFlag(false);
        DeviceBean deviceBean = new DeviceBean();
        deviceBean.setInformation("Android:" + DeviceInfoUtils.getOsVersion() + "-manufacturer:" + DeviceInfoUtils.getManufacturer() + "-brand:" + DeviceInfoUtils.getBrand() + "-cpu:" + DeviceInfoUtils.getCpu());
        deviceBean.setModel(DeviceInfoUtils.getModel());
        deviceBean.setNumber(DeviceInfoUtils.getDeviceNumber());
        deviceBean.setPlatform("Android");
        deviceBean.setVersion("" + DeviceInfoUtils.getAppVersion());
        dogNoseCheckinBean.setDevice(deviceBean);

        // This method returns before the check-in reply arrives, so the subscriber carries bizId,
        // both codes and type through the later asynchronous steps.
        ApiWrapper.getDogNoseCheckinUUID(mContext, dogNoseCheckinBean).subscribe(
                new NoseCheckinSubscriber(this, bizId, birthCardCode, birthCode, type));
    }


    final void reportNoseResult(String message, final String status, final String bizId, final String noseId, String dogNoseId, final String birthCardCode, final String birthCode, final int type) {
        DogNoseBean dogNoseBean = new DogNoseBean();
        // The fail reason joins message and noseId with "@", so a report with an empty message and
        // result "abc" sends "@abc".
        dogNoseBean.setCheckinFailReason(message + "@" + noseId);
        dogNoseBean.setCheckinStatus(status);
        dogNoseBean.setNoseId(dogNoseId);
        ApiWrapper.getDogNoseSdkNotify(mContext, dogNoseBean).subscribe(new BaseSubscriber<DogNoseBean>() {
            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<DogNoseBean> obj) {
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<DogNoseBean> obj) {
                if (TextUtils.equals("1", status) || TextUtils.equals("2", status)) {
                    applyPedigreeCertificate(bizId, noseId, birthCardCode, birthCode, type);
                }
            }
        });
    }

    /**
     * noseId is the noseId passed along from the collection result. Type 1 stops after the toast,
     * type 2 also opens the ancestry certificate, and any other type does nothing more.
     */
    private void applyPedigreeCertificate(final String bizId, final String noseId, final String birthCardCode, final String birthCode, final int type) {
        _uiObject.showLoading();
        DogNoseBean dogNoseBean = new DogNoseBean();
        // bizId fills setBirthCerRegCode, and the collection result's noseId goes alongside it.
        dogNoseBean.setBirthCerRegCode(bizId);
        dogNoseBean.setNoseId(noseId);
        ApiWrapper.applyPedigreeCertifiedAddDogNose(mContext, dogNoseBean).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<String> obj) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<String> obj) {
                _uiObject.hideLoading();
                ToastUtils.showCenter("鼻纹采集成功");
                switch (type) {
                    case 1:
                        break;
                    case 2:
                        openAncestryCertificate(bizId, birthCardCode, birthCode);
                        break;
                }
            }
        });
    }


    /**
     * 打开谱系证
     */
    private void openAncestryCertificate(String bizId, String birthCardCode, String birthCode) {
        // An empty or "0" expiry-days value stops here with a toast, as in the newborn
        // application.
        if (TextUtils.isEmpty(UserManager.getInstance().getUser().getExpireDays()) || TextUtils.equals(UserManager.getInstance().getUser().getExpireDays(), "0")) {
            ToastUtils.showCenter("当前会员为无效会员，请进行续费后再申请");
            return;
        }
        Intent intent = new Intent(mContext, WebViewForAncestryCertificateActivity.class);
        // The birthCode parameter uses birthCode when birthCardCode is empty and birthCardCode
        // otherwise. The rest of the URL is the mapped base, the token, bizId as birthCard, the
        // club type and sell_coupon_switch as "1" or "0".
        if (TextUtils.isEmpty(birthCardCode)) {
            intent.putExtra("url", UrlMapper.getUrl("ANCESTRYRCERTIFICATA") + UserManager.getInstance().getUser().getToken()
                    + "&"
                    + "birthCard=" + bizId
                    + "&birthCode=" + birthCode
                    + "&club=" + UserManager.getInstance().getUser().getClubType()
                    + "&sell_coupon_switch=" + (PrefsUtils.getBoolean(mContext, "sell_coupon_switch", false) == true ? "1" : "0"));
        } else {
            intent.putExtra("url", UrlMapper.getUrl("ANCESTRYRCERTIFICATA") + UserManager.getInstance().getUser().getToken()
                    + "&"
                    + "birthCard=" + bizId
                    + "&birthCode=" + birthCardCode
                    + "&club=" + UserManager.getInstance().getUser().getClubType()
                    + "&sell_coupon_switch=" + (PrefsUtils.getBoolean(mContext, "sell_coupon_switch", false) == true ? "1" : "0"));
        }
        mContext.startActivity(intent);
    }
}
