/*
 * Home page for breeding business: it shows the user's name, avatar and club-coloured header, a
 * searchable dog lookup, a banner carousel and a grid of business entries. Views are bound in
 * initViews and must exist before setListeners wires them all to this fragment's onClick. Clicks
 * on the grid pass down a chain: onClick handles the fixed header actions, handleItemClick
 * requires a login, then handleMemberAction, handleCardAction and handleBusinessClick each test
 * one membership tier (platinum, gold, silver) and hand unmatched ids to the next. Tier checks
 * compare the logged-in user's card type against MemberCardType keys and show a formatted tip from
 * vipTipFormat when the user is below the tier.
 */
package com.za.app.cab.fragment.homepage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.za.app.cab.R;
import com.za.app.cab.activity.MainActivity;
import com.za.app.cab.activity.WebViewActivity;
import com.za.app.cab.activity.homepage.HomePageDogInfoActivity;
import com.za.app.cab.analytics.AnalyticsHelper;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.banner.BannerViewHolder2;
import com.za.app.cab.business.breed.activity.CertificateReplaceListActivity;
import com.za.app.cab.business.breed.activity.DogBloodDnaListActivity;
import com.za.app.cab.business.breed.activity.DogOwnerChangeActivity;
import com.za.app.cab.business.breed.activity.KennelChangeApplyActivity;
import com.za.app.cab.business.breed.activity.ancestrycertificate.AncestryrCertificateListActivity;
import com.za.app.cab.business.breed.activity.certificatemakeup.CertificateMakeupListActivity;
import com.za.app.cab.business.breed.activity.hybridiazition.HybridizationAndBirthActivity;
import com.za.app.cab.business.breed.activity.newborndogregister.IdentificationCardManageActivity;
import com.za.app.cab.business.champion.activity.ChampionLoginListActivity;
import com.za.app.cab.business.coupon.BuyCouponActivity;
import com.za.app.cab.business.passportdecals.activity.PassportDecalsApplyListActivity;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.listener.DialogActionListener;
import com.za.app.cab.listener.ItemClickListener;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.homepage.NewHomePageDogInfoModel;
import com.za.app.cab.pojo.sys.MemberCardType;
import com.za.app.cab.pojo.sys.UserNewModel;
import com.za.app.cab.ui.dialog.ChoiceImageDialog;
import com.za.app.cab.ui.dialog.ClubSwitchDialog;
import com.za.app.cab.ui.dialog.CountdownDialog;
import com.za.app.cab.ui.view.RoundImageView;
import com.za.app.cab.session.UserManager;
import com.app.cab.utils.ImageLoader.ImageLoadOptions;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.Navigator;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.UrlMapper;
import com.za.lib.ui.kit.BaseActivity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every entry view; ids not matched anywhere in the dispatch chain
 * do nothing.
 */
public class HomeBreedBusinessFragment extends BaseFragment {
    private TextView nameView;
    private ImageView avatarView;
    private AutoCompleteTextView searchInput;
    private TextView searchButton;
    private TextView userInfoButton;
    private TextView hybridizationView;
    private TextView ancestryView;
    private TextView identityCardView;
    private TextView spermDeclareView;
    private TextView spermReportView;
    private TextView spermChangeView;
    private TextView reserveSpermView;
    private TextView spermBreedProveView;
    private TextView certificateMakeupView;
    private TextView dogOwnerChangeView;
    private TextView unavailableView;
    private TextView certificateReplaceView;
    private TextView exportCertificateView;
    private TextView goldCertificateView;
    private TextView championView;
    private TextView passportDecalsView;
    private TextView dnaView;
    private ConvenientBanner banner;
    private RoundImageView logoImage;
    private LinearLayout topLayout;
    private LinearLayout bottomLayout;
    /**
     * Shared Intent reused by most navigation branches; each branch overwrites it just before
     * starting an activity, so it carries no state between clicks.
     */
    Intent intent;
    private RelativeLayout introLayout;
    /**
     * Drawable ids fed to the banner; rebuilt from empty on each initBanner call so the pages
     * match the current coupon switch.
     */
    private List<Integer> bannerImageIds = new ArrayList<>();
    private ChoiceImageDialog memberUpgradeDialog;
    /**
     * Latest profile fetched by loadUserInfo; showVipDialog reads it, so it is only meaningful
     * after a successful fetch.
     */
    private UserNewModel userInfo;
    private TextView breedingLinkView;
    private TextView kennelNameView;
    private TextView kennelChangeView;
    /**
     * Tip format for under-tier users, loaded in onResume; the handle methods format it with the
     * required tier's value, so they rely on onResume having run first.
     */
    String vipTipFormat;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_breed_business;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void setListeners() {
        // Must run after initViews, since every view referenced here is assigned there and would
        // still be null otherwise.
        super.setListeners();
        introLayout.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        userInfoButton.setOnClickListener(this);
        nameView.setOnClickListener(this);
        hybridizationView.setOnClickListener(this);
        identityCardView.setOnClickListener(this);
        ancestryView.setOnClickListener(this);
        certificateMakeupView.setOnClickListener(this);
        certificateMakeupView.setOnClickListener(this);
        dogOwnerChangeView.setOnClickListener(this);
        unavailableView.setOnClickListener(this);
        certificateReplaceView.setOnClickListener(this);
        exportCertificateView.setOnClickListener(this);
        goldCertificateView.setOnClickListener(this);
        championView.setOnClickListener(this);
        passportDecalsView.setOnClickListener(this);
        dnaView.setOnClickListener(this);
        spermDeclareView.setOnClickListener(this);
        spermReportView.setOnClickListener(this);
        spermChangeView.setOnClickListener(this);
        reserveSpermView.setOnClickListener(this);
        spermBreedProveView.setOnClickListener(this);

        kennelNameView.setOnClickListener(this);
        kennelChangeView.setOnClickListener(this);

        breedingLinkView.setOnClickListener(this);

    }

    @Override
    public void initViews() {
        super.initViews();
        nameView = findView(R.id.tv_name);
        avatarView = findView(R.id.img_head_icon);
        searchInput = findView(R.id.auto_complete_search_key);
        searchButton = findView(R.id.search_button);
        userInfoButton = findView(R.id.tv_user_center);
        // The single suggestion offered for the search box; with threshold 0 below, it can appear
        // before the user has typed anything.
        String[] data = {"CKU-"};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity, R.layout.list_spinner_item,
                data);
        searchInput.setAdapter(arrayAdapter);
        // A threshold of 0 lets the drop-down show without a minimum number of typed characters.
        searchInput.setThreshold(0);
        hybridizationView = findView(R.id.tv_hybridization);
        ancestryView = findView(R.id.tv_ancestry_certificate);
        identityCardView = findView(R.id.tv_pet_card);
        certificateMakeupView = findView(R.id.tv_certificate_makeup);
        dogOwnerChangeView = findView(R.id.tv_dog_owner_change);
        unavailableView = findView(R.id.tv_kennel);
        certificateReplaceView = findView(R.id.tv_certificate_replace);
        exportCertificateView = findView(R.id.tv_export_certificate);
        goldCertificateView = findView(R.id.tv_gold_certificate);
        championView = findView(R.id.tv_champion_registration);
        passportDecalsView = findView(R.id.tv_passport_decals);
        dnaView = findView(R.id.tv_dog_blood);
        spermDeclareView = findView(R.id.tv_sperm_declare);
        spermReportView = findView(R.id.tv_sperm_report);
        spermChangeView = findView(R.id.tv_sperm_change);
        reserveSpermView = findView(R.id.tv_reserve_sperm);
        spermBreedProveView = findView(R.id.tv_sperm_breed_prove);
        breedingLinkView = findView(R.id.tv_car_business_breeding_link);
        kennelNameView = findView(R.id.tv_kennel_name_register);
        kennelChangeView = findView(R.id.tv_kennel_change);
        introLayout = findView(R.id.rl_breed_business_intro);
        topLayout = findView(R.id.ll_top_layout);
        bottomLayout = findView(R.id.ll_middle_layout);
        banner = findView(R.id.banner);
        logoImage = findView(R.id.riv_index_report);
        // The logo is loaded here with options built from the activity and 10, but initBanner,
        // called a few lines later, sets it to GONE.
        ImageLoadUtils.load(logoImage, R.drawable.ic_car_image1, new ImageLoadOptions(activity, 10));
        // Applies the club colours on first layout; onResume calls it again so a club change made
        // elsewhere shows when the page returns.
        refreshClubTheme();
        initBanner();
    }

    public void refreshClubTheme() {
        // Logged-out users and the "cku" club share the red header and default background; a
        // logged-in user whose club type matches none of the three strings keeps whatever
        // background is already set.
        if(UserManager.getInstance().isLogin()) {
            // initData here only calls the base implementation, since this class adds nothing to
            // it.
            initData();
            String clubType = UserManager.getInstance().getUser().getClubType();
            if("cku".equals(clubType)) {
                topLayout.setBackgroundColor(getResources().getColor(R.color.color_red));
                bottomLayout.setBackgroundResource(R.drawable.ic_car_center_bg);
            } else if("ckudc".equals(clubType)) {
                topLayout.setBackgroundColor(getResources().getColor(R.color.color_blue));
                bottomLayout.setBackgroundResource(R.drawable.ic_car_center_bg_blue);
            } else if("ckumc".equals(clubType)) {
                topLayout.setBackgroundColor(getResources().getColor(R.color.color_green));
                bottomLayout.setBackgroundResource(R.drawable.ic_car_center_bg_green);
            }
        } else {
            topLayout.setBackgroundColor(getResources().getColor(R.color.color_red));
            bottomLayout.setBackgroundResource(R.drawable.ic_car_center_bg);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume so the tier tip is ready before any click reaches the handle
        // methods.
        vipTipFormat = getResources().getString(R.string.vip_tip);
        if(UserManager.getInstance().isLogin()) {
            // Falls back to the phone number when the profile name is empty, so the header never
            // shows a blank name for a logged-in user.
            if(TextUtils.isEmpty(UserManager.getInstance().getUser().getName())) {
                nameView.setText(UserManager.getInstance().getUser().getPhone());
            } else {
                nameView.setText(UserManager.getInstance().getUser().getName());
            }
            if(TextUtils.isEmpty(UserManager.getInstance().getUser().getAvatar())) {
                avatarView.setImageResource(R.drawable.ic_default_user);
            } else {
                ImageLoadUtils.load(avatarView, UserManager.getInstance().getUser().getAvatar());
            }
        } else {
            // Logged-out label reads "Login/Register" and doubles as the tap target handled under
            // tv_name in onClick.
            nameView.setText("登录/注册");
            avatarView.setImageResource(R.drawable.ic_default_user);
        }
        // Re-run after the header text so the colours follow any change to login state or club
        // type since the last resume.
        refreshClubTheme();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stops any running turn first and then starts again at 3000 ms, so the carousel always
        // restarts with that interval when the fragment becomes visible.
        if(banner.isTurning()) {
            banner.stopTurning();
        }
        banner.startTurning(3000);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart so the carousel does not keep turning while the fragment is hidden.
        banner.stopTurning();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_breed_business_intro:
                Navigator.startReactActivity(getActivity(), "BreedBusinessIntro");
                break;
            case R.id.search_button:
                // Empty input shows a prompt asking for a pedigree certificate or chip number and
                // returns before the loading indicator is shown, so no hide call is needed on this
                // path.
                if(TextUtils.isEmpty(searchInput.getText())) {
                    ToastUtils.showCenter("请输入血统证书号或者芯片号");
                    return;
                }
                ((BaseActivity) activity)._uiObject.showLoading();
                // The entered text is trimmed before being sent; the result is a list of matches
                // from which only the first is used.
                ApiWrapper.getHomePageDogInfo(activity, searchInput.getText().toString().trim()).subscribe(new BaseSubscriber<List<NewHomePageDogInfoModel>>() {

                    @Override
                    public void onFailure(Throwable t, int errorCode, String msg, BaseModel<List<NewHomePageDogInfoModel>> result) {
                        ((BaseActivity) activity)._uiObject.hideLoading();
                        ToastUtils.showCenter(msg);
                    }

                    @Override
                    public void onSuccess(BaseModel<List<NewHomePageDogInfoModel>> result) {
                        ((BaseActivity) activity)._uiObject.hideLoading();
                        // A null result, null data, an empty list or a null first item all count
                        // as "no such dog" and show a toast instead of navigating.
                        if (result == null || result.getData() == null || result.getData().size() <= 0
                                || result.getData().get(0) == null) {
                            ToastUtils.showCenter("暂无此犬只信息");
                            return;
                        }
                        // Stores the first match in UserManager and also passes its id as "dogId",
                        // so the detail screen can read either source.
                        UserManager.getInstance().setCurrentHomePageDogInfo(result.getData().get(0));
                        // A local Intent shadows the shared field here, leaving the field
                        // untouched by the asynchronous callback.
                        Intent intent = new Intent(activity, HomePageDogInfoActivity.class);
                        intent.putExtra("dogId", result.getData().get(0).getId());
                        activity.startActivity(intent);
                    }
                });
                break;
            case R.id.tv_car_business_breeding_link:
                if(UserManager.getInstance().isLogin()) {
                    intent = new Intent(activity, WebViewActivity.class);
                    // The query carries the club type plus the stored province and city, each
                    // URL-encoded with the platform default charset so non-ASCII place names
                    // survive in the query string.
                    intent.putExtra("url", UrlMapper.getUrl("STARKENNEL_HOMEPAGE_URL_NEW") + "?club=" + UserManager.getInstance().getUser().getClubType()
                            + "&locationProvince=" + URLEncoder.encode(UserManager.getInstance().getLocationProvince()) + "&locationCity=" + URLEncoder.encode(UserManager.getInstance().getLocationCity()));
                    // Mode 4 is passed through to WebViewActivity unchanged; its meaning lives in
                    // that activity.
                    intent.putExtra("mode", 4);
                    activity.startActivity(intent);
                    // The analytics event is logged only when the page is actually opened, not
                    // when the user is sent to login.
                    AnalyticsHelper.onEvent(getActivity(), "Reproduce_16");
                } else {
                    // Logged-out users go to the login screen without a request code, unlike the
                    // user-center entry below, which asks for result code 16.
                    Navigator.startReactActivity(getActivity(), "Login");
                }
                break;
            case R.id.tv_user_center:
                if (!UserManager.getInstance().isLogin()) {
                    // Request code 16 lets the host activity recognise that this login came from
                    // the header.
                    Navigator.startReactActivityForResult(getActivity(), "Login", 16);
                } else {
                    // For logged-in users the profile is refetched with the loading indicator, and
                    // a successful fetch then opens the club switch dialog.
                    loadUserInfo(true);
                }
                break;
            case R.id.tv_name:
                // A logged-in tap on the name does nothing; only the logged-out "Login/Register"
                // label reacts.
                if(!UserManager.getInstance().isLogin()) {
                    Navigator.startReactActivityForResult(getActivity(), "Login", 16);
                }
                break;
            default:
                // All grid entries not handled above go through the login gate and the tier chain.
                handleItemClick(view.getId());
                break;
        }
    }

    // 处理item点击事件
    private void handleItemClick(int id) {
        // 先判断是否登录
        if(!UserManager.getInstance().isLogin()) {
            // Logged-out taps open login with no request code, so no result returns to this
            // fragment.
            Navigator.startReactActivity(getActivity(), "Login");
        } else {
            // Card type is read fresh from the stored user on each click, so a tier upgrade saved
            // by loadUserInfo applies immediately.
            int cardType = UserManager.getInstance().getUser().getCardType();
            handleMemberAction(id, cardType);
        }
    }

    // 根据会员等级处理事件
    private void handleMemberAction(int id, int cardType) {
        // Platinum-tier entries; a card type with key at least platinum's passes, lower ones get
        // the tip naming platinum.
        switch (id) {
            case R.id.tv_pet_card:
                if(MemberCardType.platinum.getKey() <= cardType) {
                    intent = new Intent(activity, IdentificationCardManageActivity.class);
                    activity.startActivity(intent);
                } else {
                    ToastUtils.showCenter(String.format(vipTipFormat, MemberCardType.platinum.getValue()));
                }
                // Logged whether or not the user passed the tier check, unlike export certificate
                // below, which logs only on success.
                AnalyticsHelper.onEvent(getActivity(), "Reproduce_02");
                break;
            case R.id.tv_export_certificate:
                if(MemberCardType.platinum.getKey() <= cardType) {
                    Navigator.startReactActivity(getActivity(), "ExportCertificate");
                    AnalyticsHelper.onEvent(getActivity(), "Reproduce_08");
                } else {
                    ToastUtils.showCenter(String.format(vipTipFormat, MemberCardType.platinum.getValue()));
                }
                break;
            case R.id.tv_kennel_name_register:
                if(MemberCardType.platinum.getKey() <= cardType) {
                    Navigator.startReactActivity(getActivity(), "KennelNameChange");
                } else {
                    ToastUtils.showCenter(String.format(vipTipFormat, MemberCardType.platinum.getValue()));
                }
                AnalyticsHelper.onEvent(getActivity(), "Reproduce_17");
                break;
            default:
                // Ids that are not platinum entries go on to the gold-tier checks.
                handleCardAction(id, cardType);
                break;
        }
    }

    // 根据会员名片处理事件
    private void handleCardAction(int id, int cardType) {
        // Gold-tier entries; each uses key less than or equal to card type, except kennel change,
        // which needs an exact match.
        switch (id) {
            case R.id.tv_hybridization:
                if(MemberCardType.gold.getKey() <= cardType) {
                    intent = new Intent(activity, HybridizationAndBirthActivity.class);
                    // For these two entries the event is logged only when the user passes the tier
                    // check.
                    AnalyticsHelper.onEvent(getActivity(), "Reproduce_01");
                    activity.startActivity(intent);
                } else {
                    ToastUtils.showCenter(String.format(vipTipFormat, MemberCardType.gold.getValue()));
                }
                break;
            case R.id.tv_certificate_replace:
                if(MemberCardType.gold.getKey() <= cardType) {
                    intent = new Intent(activity, CertificateReplaceListActivity.class);
                    AnalyticsHelper.onEvent(getActivity(), "Reproduce_07");
                    activity.startActivity(intent);
                } else {
                    ToastUtils.showCenter(String.format(vipTipFormat, MemberCardType.gold.getValue()));
                }
                break;
            case R.id.tv_kennel_change:
                // Kennel change splits three ways: exactly gold opens the check-then-apply flow,
                // any higher key shows a toast saying the user already has a kennel, and a lower
                // key offers the upgrade dialog instead of the tier tip.
                if(MemberCardType.gold.getKey() == cardType) {
                    openKennelChange();
                } else if(MemberCardType.gold.getKey() < cardType){
                    ToastUtils.showCenter("您已有犬舍，不支持此项业务办理");
                } else {
                    showMemberUpgradeDialog();
                }
                break;
            case R.id.tv_sperm_declare:
                if(MemberCardType.gold.getKey() <= cardType) {
                    Navigator.startReactActivity(getActivity(), "SpermDeclare");
                } else {
                    ToastUtils.showCenter(String.format(vipTipFormat, MemberCardType.gold.getValue()));
                }
                // The sperm entries log their event on every click, including blocked ones.
                AnalyticsHelper.onEvent(getActivity(), "Reproduce_11");
                break;
            case R.id.tv_sperm_report:
                if(MemberCardType.gold.getKey() <= cardType) {
                    Navigator.startReactActivity(getActivity(), "SpermReport");
                } else {
                    ToastUtils.showCenter(String.format(vipTipFormat, MemberCardType.gold.getValue()));
                }
                AnalyticsHelper.onEvent(getActivity(), "Reproduce_12");
                break;
            case R.id.tv_sperm_breed_prove:
                if(MemberCardType.gold.getKey() <= cardType) {
                    Navigator.startReactActivity(getActivity(), "SpermBreedProve");
                } else {
                    ToastUtils.showCenter(String.format(vipTipFormat, MemberCardType.gold.getValue()));
                }
                AnalyticsHelper.onEvent(getActivity(), "Reproduce_15");
                break;
            case R.id.tv_sperm_change:
                if(MemberCardType.gold.getKey() <= cardType) {
                    Navigator.startReactActivity(getActivity(), "SpermChange");
                } else {
                    ToastUtils.showCenter(String.format(vipTipFormat, MemberCardType.gold.getValue()));
                }
                AnalyticsHelper.onEvent(getActivity(), "Reproduce_13");
                break;
            case R.id.tv_reserve_sperm:
                if(MemberCardType.gold.getKey() <= cardType) {
                    Navigator.startReactActivity(getActivity(), "ReserveSperm");
                } else {
                    ToastUtils.showCenter(String.format(vipTipFormat, MemberCardType.gold.getValue()));
                }
                AnalyticsHelper.onEvent(getActivity(), "Reproduce_14");
                break;
            default:
                // Remaining ids go on to the silver-tier and untiered entries.
                handleBusinessClick(id, cardType);
                break;
        }
    }

    // 根据业务点击事件处理
    private void handleBusinessClick(int id, int cardType) {
        switch (id) {
            case R.id.tv_ancestry_certificate:
                // The notice flag is keyed by the user's phone number with a default of true, so
                // each account sees the notice once on this device.
                if(PrefsUtils.getBoolean(getActivity(), "ancestry_certificate_dialog_tips" + UserManager.getInstance().getUser().getPhone(), true)) {
                    showAncestryTipDialog(cardType);
                } else {
                    openAncestryCertificate(cardType);
                }
                break;
            case R.id.tv_dog_blood:
                // Silver-tier entries pass when the card type is at least silver's key.
                if(MemberCardType.silver.getKey() <= cardType) {
                    intent = new Intent(activity, DogBloodDnaListActivity.class);
                    activity.startActivity(intent);
                } else {
                    ToastUtils.showCenter(String.format(vipTipFormat, MemberCardType.silver.getValue()));
                }
                break;
            case R.id.tv_gold_certificate:
                if(MemberCardType.silver.getKey() <= cardType) {
                    Navigator.startReactActivity(getActivity(), "GoldCertificate");
                } else {
                    ToastUtils.showCenter(String.format(vipTipFormat, MemberCardType.silver.getValue()));
                }
                break;
            case R.id.tv_passport_decals:
                if(MemberCardType.silver.getKey() <= cardType) {
                    intent = new Intent(activity, PassportDecalsApplyListActivity.class);
                    activity.startActivity(intent);
                } else {
                    ToastUtils.showCenter(String.format(vipTipFormat, MemberCardType.silver.getValue()));
                }
                AnalyticsHelper.onEvent(getActivity(), "Reproduce_10");
                break;
            case R.id.tv_certificate_makeup:
                if(MemberCardType.silver.getKey() <= cardType) {
                    intent = new Intent(activity, CertificateMakeupListActivity.class);
                    activity.startActivity(intent);
                } else {
                    ToastUtils.showCenter(String.format(vipTipFormat, MemberCardType.silver.getValue()));
                }
                AnalyticsHelper.onEvent(getActivity(), "Reproduce_04");
                break;
            case R.id.tv_champion_registration:
                // Champion registration has no tier check; any logged-in user can open it.
                intent = new Intent(activity, ChampionLoginListActivity.class);
                activity.startActivity(intent);
                AnalyticsHelper.onEvent(getActivity(), "Reproduce_09");
                break;
            case R.id.tv_dog_owner_change:
                if(MemberCardType.silver.getKey() <= cardType) {
                    intent = new Intent(activity, DogOwnerChangeActivity.class);
                    activity.startActivity(intent);
                } else {
                    ToastUtils.showCenter(String.format(vipTipFormat, MemberCardType.silver.getValue()));
                }
                AnalyticsHelper.onEvent(getActivity(), "Reproduce_05");
                break;
            case R.id.tv_kennel:
                // This entry is not available online; it only shows a toast with a contact number.
                ToastUtils.showCenter("该业务暂未开放线上办理，如有需求请致电4000000000");
                break;
        }
    }

    // 打开血统证书页面
    private void openAncestryCertificate(int cardType) {
        // Holds the silver-tier check for the pedigree certificate entry so both the direct path
        // and the notice dialog share it; the event is logged whether or not the user passes.
        if(MemberCardType.silver.getKey() <= cardType) {
            intent = new Intent(activity, AncestryrCertificateListActivity.class);
            activity.startActivity(intent);
        } else {
            ToastUtils.showCenter(String.format(vipTipFormat, MemberCardType.silver.getValue()));
        }
        AnalyticsHelper.onEvent(getActivity(), "Reproduce_03");
    }

    // 打开犬舍变更页面
    private void openKennelChange() {
        // Only a successful server check opens the application screen; a failure shows the server
        // message and stays on this page.
        ApiWrapper.getOwnerChangeCheck(activity).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onSuccess(BaseModel<String> result) {
                Intent intent = new Intent(activity, KennelChangeApplyActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void onFailure(Throwable t, int errorCode, String msg, BaseModel<String> result) {
                ToastUtils.showCenter(msg);
            }
        });
    }

    // 显示血统证书提示弹窗信息
    private void showAncestryTipDialog(final int cardType) {
        // Notice that a "third owner" registration was added, with the same rights and application
        // steps as "second owner".
        CountdownDialog countdownDialog = new CountdownDialog(activity, "温馨提示", "为了与国际接轨，即日起新增\"第三犬主人\"业务，相关权益及申请方式与\"第二犬主人\"相同，有需要的会员可申请登记。");
        countdownDialog.showDialog();
        countdownDialog.setButtonListener(new DialogActionListener() {
            @Override
            public void onConfirm() {
                // Confirm and cancel both clear the per-phone flag and continue, so dismissing the
                // notice either way stops it showing again and still opens the certificate page.
                PrefsUtils.putBoolean(getActivity(), "ancestry_certificate_dialog_tips" + UserManager.getInstance().getUser().getPhone(), false);
                openAncestryCertificate(cardType);
            }

            @Override
            public void onCancel() {
                PrefsUtils.putBoolean(getActivity(), "ancestry_certificate_dialog_tips" + UserManager.getInstance().getUser().getPhone(), false);
                openAncestryCertificate(cardType);
            }
        });
    }

    private void initBanner() {
        // Read once when the banner is built; the captured value decides both which pages exist
        // and what a tap on position 0 does until the banner is rebuilt.
        final boolean sellCouponSwitch = PrefsUtils.getBoolean(activity, "sell_coupon_switch", false);
        // Hides the logo so the banner takes its place.
        logoImage.setVisibility(View.GONE);
        bannerImageIds.clear();
        // The two drawables are handed to the library as its page indicator images.
        banner.setPageIndicator(new int[]{R.drawable.ic_home_page_banner3, R.drawable.ic_home_page_banner4});
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // With the switch on, pages are [coupon, main], so position 0 opens coupon
                // purchase (or login) and position 1 opens the intro; with it off there is only
                // [main] and position 0 opens the intro.
                if(position == 0 && sellCouponSwitch) {
                    if(UserManager.getInstance().isLogin()) {
                        HomeBreedBusinessFragment.this.intent = new Intent(activity, BuyCouponActivity.class);
                        activity.startActivity(HomeBreedBusinessFragment.this.intent);
                    } else {
                        Navigator.startReactActivity(getActivity(), "Login");
                    }
                } else {
                    Navigator.startReactActivity(getActivity(), "BreedBusinessIntro");
                }
            }
        });
        // The coupon page is added first so it lines up with the position 0 check in the click
        // listener.
        if(sellCouponSwitch) {
            bannerImageIds.add(R.drawable.ic_index_banner_buy_coupon);
        }
        bannerImageIds.add(R.drawable.ic_index_banner);
        banner.setPages(new CBViewHolderCreator<BannerViewHolder2>() {
            @Override
            public BannerViewHolder2 createHolder() {
                // Every page uses a BannerViewHolder2 built with true and 10.
                return new BannerViewHolder2(true, 10);
            }
        }, bannerImageIds);
    }

    private void showMemberUpgradeDialog() {
        // The dialog is created lazily on first use and reused afterwards.
        if(memberUpgradeDialog == null) {
            memberUpgradeDialog = new ChoiceImageDialog(activity);
        }
        memberUpgradeDialog.show();
        // The listener is set again on every show, replacing the previous one rather than adding
        // to it.
        memberUpgradeDialog.setListener(new DialogActionListener() {
            @Override
            public void onConfirm() {
                // Request code 15 lets the host activity recognise the result of the upgrade flow.
                Navigator.startReactActivityForResult(getActivity(), "MemberUpgrade", 15);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Fetches the profile and saves it through UserManager; when showLoading is true it also
     * drives the loading indicator and, on success, opens the club switch dialog.
     */
    private void loadUserInfo(final boolean showLoading) {
        if(showLoading) {
            getBaseActivity()._uiObject.showLoading();
        }
        ApiWrapper.getUserInfoList(activity).subscribe(new BaseSubscriber<UserNewModel>() {
            @Override
            public void onSuccess(BaseModel<UserNewModel> result) {
                // The field must be set before showVipDialog runs, because the dialog is built
                // from it.
                HomeBreedBusinessFragment.this.userInfo = result.getData();
                UserManager.getInstance().saveUser(HomeBreedBusinessFragment.this.userInfo);
                // The dialog is shown only on the loading path, so a silent refresh just updates
                // the saved user.
                if(showLoading) {
                    getBaseActivity()._uiObject.hideLoading();
                    // 显示会员卡类弹窗
                    showVipDialog();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorCode, String msg, BaseModel<UserNewModel> result) {
                // The server message is shown on every failure; the indicator is hidden only if
                // this call showed it.
                ToastUtils.showCenter(msg);
                if(showLoading) {
                    getBaseActivity()._uiObject.hideLoading();
                }
            }
        });
    }

    private void showVipDialog() {
        // Built from the profile just fetched by loadUserInfo, using the CarBusinessCardDialog
        // style.
        ClubSwitchDialog clubSwitchDialog = new ClubSwitchDialog(activity, R.style.CarBusinessCardDialog, this.userInfo);
        clubSwitchDialog.show();
        // Any choice in the dialog makes the host refresh all its fragments; this cast requires
        // the host activity to be MainActivity.
        clubSwitchDialog.setListener(new ItemClickListener<String>() {
            @Override
            public void onItemClick(String value) {
                ((MainActivity) activity).refreshAllFragments();
            }
        });
    }
}
