/*
 * Fragment that shows the personal-center page. On each resume it reads the session user from
 * UserManager and fills the member card (name, avatar, card-type icon, club badge and background,
 * member number, expiry), or shows a login prompt when nobody is logged in. Every click goes to
 * onViewClick: handleSecondaryClick first serves the few views that work without login, and any
 * other click made while logged out opens the React "Login" screen instead. Kennel info and
 * identity switching call the API behind a loading indicator first. The view fields are filled in
 * initViews, so refreshLoginState and setListeners rely on it having run first.
 */
package com.za.app.cab.fragment.homepage;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.za.app.cab.R;
import com.za.app.cab.activity.MainActivity;
import com.za.app.cab.activity.WebViewActivity;
import com.za.app.cab.activity.personal.PersonalAccountBindActivity;
import com.za.app.cab.activity.personal.PersonalCKUGameActivity;
import com.za.app.cab.activity.personal.PersonalCouponActivity;
import com.za.app.cab.activity.personal.PersonalMyCertificateActivity;
import com.za.app.cab.activity.personal.PersonalMyMailInfoActivity;
import com.za.app.cab.activity.personal.PersonalMyOrderActivity;
import com.za.app.cab.activity.personal.PersonalMySingleClubInfoActivity;
import com.za.app.cab.activity.personal.PersonalSettingActivity;
import com.za.app.cab.activity.personal.PersonalShopCartActivity;
import com.za.app.cab.activity.personal.PersonalSweepQRCodeActivity;
import com.za.app.cab.analytics.AnalyticsHelper;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.kennel.activity.KennelInfoEditActivity;
import com.za.app.cab.business.kennel.bean.KennelInfo;
import com.za.app.cab.business.member.activity.MemberCenterActivity;
import com.za.app.cab.business.professionalbreeder.activity.PedigreeDogListActivity;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.listener.DialogActionListener;
import com.za.app.cab.listener.ItemClickListener;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.sys.MemberCardType;
import com.za.app.cab.pojo.sys.UserLoginType;
import com.za.app.cab.pojo.sys.UserModel;
import com.za.app.cab.pojo.sys.UserNewModel;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.ui.dialog.ClubSwitchDialog;
import com.za.app.cab.ui.dialog.ConfirmDialog;
import com.za.app.cab.ui.dialog.TwoButtonDialog;
import com.app.cab.utils.ImageLoader.ImageLoadCallback;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.Navigator;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.UrlMapper;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.CircleImageView;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 个人中心界面
 */
public class HomePersonalCenterFragment extends BaseFragment {

    /**
     * Club name upper-cased with a ® suffix; it shows "CKU®" when the user's club type is empty.
     */
    private TextView clubBadgeText;
    /**
     * Set to a fixed label only when the club type is non-empty; otherwise it keeps its layout
     * text.
     */
    private TextView dogShowLabel;
    private CircleImageView avatarImage;
    private TextView nameText;
    private TextView vipNumText;
    private TextView expireText;
    private TextView loginPromptText;
    private RelativeLayout cardBackgroundLayout;
    //会员卡样式布局
    private RelativeLayout memberCardLayout;
    /**
     * The left and right scan and setting icons come in pairs that trigger the same action in
     * onViewClick.
     */
    private ImageView scanQrIconLeft;
    private ImageView settingIconLeft;
    private ImageView scanQrIconRight;
    private ImageView settingIconRight;
    private TextView nameTitleText;
    private ImageView cardTypeIcon;
    private RecyclerView dogRecyclerView;
    private LinearLayout costCenterLayout;
    private LinearLayout memberCenterLayout;
    private RelativeLayout vipEntryLayout;
    private RelativeLayout certificateLayout;
    private RelativeLayout cardTransferLayout;
    private RelativeLayout shoppingCartLayout;
    /**
     * Its scroll position decides whether titleBarLayout is visible; see setListeners.
     */
    private ScrollView scrollView;
    /**
     * Title bar shown only once the page has scrolled past the bar's own measured height.
     */
    private RelativeLayout titleBarLayout;

    private RelativeLayout changeInfoLayout;
    private RelativeLayout singleClubInfoLayout;
    private RelativeLayout orderLayout;
    private RelativeLayout mailLayout;
    private RelativeLayout couponLayout;
    private RelativeLayout kennelInfoLayout;
    private RelativeLayout pedigreeLayout;
    private RelativeLayout accountBindLayout;
    private RelativeLayout createIdentityLayout;
    private RelativeLayout switchIdentityLayout;
    private TextView clubTitleText;
    private RelativeLayout customerServiceLayout;
    /**
     * Identity list from getUserInfoList, assigned in switchIdentity and handed to
     * ClubSwitchDialog; it stays null until the user first switches identity.
     */
    private UserNewModel currentUserInfo;
    /**
     * Snapshot of the session user, taken in refreshLoginState only while logged in.
     * handleVipEntry and the shopping-cart click read it after the login gate in onViewClick.
     */
    private UserModel currentUser;
    private ImageView shortcutIconA;
    private ImageView shortcutIconB;
    private ImageView goldenLeagueIcon;

    /**
     * Explains the camera use in a confirm dialog before asking the system. The scanner opens only
     * if the user agrees and the runtime CAMERA permission is granted.
     */
    private void showCameraPermissionDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.show();
        VdsAgent.showDialog(dialog);
        // Title and text are set after show(), on a dialog that is already visible.
        dialog.setContent("权限申请", "此功能需要您授权相机相关权限，在示例乐园APP中使用扫码功能，我们需要您授权您的相机功能，请同意");
        dialog.setButtonText("拒绝", "同意");
        dialog.setListener(new DialogActionListener() {
            @Override
            public void onConfirm() {
                try {
                    // RxPermissions emits true only when every requested permission is granted;
                    // here that is just CAMERA.
                    RxPermissions rxPermissions = new RxPermissions(activity);
                    rxPermissions.request(new String[]{Manifest.permission.CAMERA})
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(new rx.functions.Action1<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    if (granted) {
                                        Intent intent = new Intent(activity, PersonalSweepQRCodeActivity.class);
                                        ((BaseActivity) activity).startActivityForResult(intent, 1028);
                                    } else {

                                        // On denial only a toast is shown, pointing the user to
                                        // the system settings; no retry is attempted.
                                        ToastUtils.showCenter("拍照功能需要相机权限，请在设置-应用-示例乐园中开启权限相机权限!");
                                    }
                                }
                            });
                } catch (Exception e) {
                    // Any exception from building RxPermissions or subscribing is printed, and the
                    // confirm action then does nothing more.
                    e.printStackTrace();
                }

            }

            // Refusing closes the dialog without requesting the permission.
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 显示切换会员身份的Dialog
     */
    private void showClubSwitchDialog() {
        // Built from currentUserInfo, so it must only be shown after switchIdentity has loaded
        // that list.
        final ClubSwitchDialog clubSwitchDialog = new ClubSwitchDialog(activity, R.style.ClubSwitchDialogStyle, currentUserInfo);
        clubSwitchDialog.show();
        VdsAgent.showDialog(clubSwitchDialog);
        clubSwitchDialog.setListener(new ItemClickListener<String>() {
            @Override
            public void onItemClick(String clubName) {
                // The picked club name is not used: the title is re-read from UserManager, and
                // then every fragment is refreshed.
                updateClubTitle();
                // This cast requires the host to be MainActivity; any other host would throw
                // ClassCastException here.
                MainActivity activity = (MainActivity) HomePersonalCenterFragment.this.activity;
                activity.refreshAllFragments();
            }
        });
    }

    /**
     * Builds the web URL as the mapped base URL, then the token, then "&club=" plus the club type.
     * Latitude and longitude from prefs are appended only when both are non-empty; for example,
     * latitude "30.1" with longitude "" takes the else branch and sends no coordinates.
     */
    private void openGoldenLeagueWeb() {
        Intent intent = new Intent(activity, WebViewActivity.class);
        if (!TextUtils.isEmpty(PrefsUtils.getString(activity, "latitude", ""))
                && !TextUtils.isEmpty(PrefsUtils.getString(activity, "longitude", ""))) {
            intent.putExtra("url", UrlMapper.getUrl("GOLDEN_LEAGUE_APP_H5_URL") + UserManager.getInstance()
                    .getUser().getToken() + "&club=" + UserManager.getInstance().getUser().getClubType() + "&latitude=" + PrefsUtils.getString(activity, "latitude", "") +
                    "&longitude=" + PrefsUtils.getString(activity, "longitude", ""));
        } else {
            intent.putExtra("url", UrlMapper.getUrl("GOLDEN_LEAGUE_APP_H5_URL") + UserManager.getInstance().getUser()
                    .getToken() + "&club=" + UserManager.getInstance().getUser().getClubType());
        }

        // Display mode 2 is passed to WebViewActivity, as in the card-transfer click.
        intent.putExtra("mode", 2);
        activity.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //账号绑定页返回后重新登录
        if (requestCode == 102 && resultCode == 103) {
            UserManager.getInstance().logout();
            Navigator.startReactActivity(getActivity(), "Login");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume picks up login, profile or club changes made in other screens
        // once the user comes back.
        refreshLoginState();
    }

    /**
     * A user with a member number opens the game page. A CKU-login user without one gets a toast.
     * Any other logged-in user without one is offered the bind dialog, and a logged-out user gets
     * nothing here.
     */
    private void handleVipEntry() {
        if (!TextUtils.isEmpty(currentUser.getVipNum())) {
            Intent intent = new Intent(activity, PersonalCKUGameActivity.class);
            activity.startActivity(intent);
        } else if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUser().getUserLoginType() == UserLoginType.cku && TextUtils.isEmpty(currentUser.getVipNum())) {
            ToastUtils.showCenter("您还不是CKU®会员，请登录官网进行会员申请操作");
        } else if (UserManager.getInstance().isLogin() && TextUtils.isEmpty(currentUser.getVipNum())) {
            showBindMemberDialog();
        }
    }

    private void openKennelInfo() {
        //请求犬舍详情接口
        getBaseActivity()._uiObject.showLoading();
        ApiWrapper.getKennelInfo(activity).subscribe(new BaseSubscriber<KennelInfo>() {

            @Override
            public void onFailure(Throwable t, int errCode, String errMsg, BaseModel<KennelInfo> bean) {
                getBaseActivity()._uiObject.hideLoading();
                // errMsg is shown as the server or subscriber supplied it.
                ToastUtils.showCenter(errMsg);
            }

            @Override
            public void onSuccess(BaseModel<KennelInfo> bean) {
                getBaseActivity()._uiObject.hideLoading();
                // When the response has no data, loading just stops and no screen opens.
                if (bean.getData() != null) {
                    KennelInfo kennelInfo = bean.getData();
                    if (kennelInfo != null) {
                        Intent kennelInfoIntent = new Intent(activity, KennelInfoEditActivity.class);
                        // KennelInfo travels as an intent extra, so it must be a type that
                        // Intent.putExtra accepts (Serializable or Parcelable).
                        kennelInfoIntent.putExtra("kennelInfo", kennelInfo);
                        activity.startActivity(kennelInfoIntent);
                    }
                }
            }
        });
    }

    /**
     * 切换会员身份
     */
    private void switchIdentity() {
        //获取会员身份列表后弹窗切换
        getBaseActivity()._uiObject.showLoading();
        ApiWrapper.getUserInfoList(activity).subscribe(new BaseSubscriber<UserNewModel>() {

            @Override
            public void onFailure(Throwable t, int errCode, String errMsg, BaseModel<UserNewModel> bean) {
                getBaseActivity()._uiObject.hideLoading();
                ToastUtils.showCenter(errMsg);
            }

            @Override
            public void onSuccess(BaseModel<UserNewModel> bean) {
                getBaseActivity()._uiObject.hideLoading();
                // Assigned before showClubSwitchDialog, which passes this list to the dialog; the
                // same data is also saved as the session user.
                currentUserInfo = bean.getData();
                UserManager.getInstance().saveUser(currentUserInfo);
                // The title updates right away from the newly saved user, before any club is
                // picked.
                updateClubTitle();

                showClubSwitchDialog();
            }
        });
    }

    /**
     * The title comes from the session user, not currentUser. Member type 10 is ordinary; every
     * other value, including unknown ones, shows as professional breeder. An empty club type shows
     * as CKU, matching the card badge.
     */
    private void updateClubTitle() {
        //根据会员类型显示俱乐部会员标题，10为普通会员
        int memberType = UserManager.getInstance().getUser().getMemberType();
        String clubType = UserManager.getInstance().getUser().getClubType();
        // Example: clubType "" becomes "cku", so with memberType 10 the title is "CKU®普通会员";
        // clubType "csv" with memberType 3 gives "CSV®专繁会员".
        if (TextUtils.isEmpty(clubType)) {
            clubType = "cku";
        }
        if (10 == memberType) {
            clubTitleText.setText(clubType.toUpperCase() + "®普通会员");
        }else {
            clubTitleText.setText(clubType.toUpperCase() + "®专繁会员");
        }
    }

    /**
     * 显示绑定会员Dialog
     */
    private void showBindMemberDialog() {

        // Confirming opens the React Login screen through the activity with request code 16,
        // letting the user log in with a CKU account.
        TwoButtonDialog dialog = new TwoButtonDialog(getActivity(), R.style.customDialog, new TwoButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                Navigator.startReactActivityForResult(getActivity(), "Login", 16);
            }

            @Override
            public void onCancel() {

            }
        });
        // Labels and title are set after the dialog is displayed; the message part is null.
        dialog.displayDialog();
        dialog.setLabelsSwapped("绑定会员", "取消");
        dialog.setTitleAndMessage("当前不是CKU®账户登录", null);
    }


    /**
     * Created on first use and then reused; content, buttons and listener are set again on every
     * show.
     */
    private ConfirmDialog customerServiceDialog;

    private void showCustomerServiceDialog() {
        if (customerServiceDialog == null)
            customerServiceDialog = new ConfirmDialog(getActivity());
        customerServiceDialog.show();
        VdsAgent.showDialog(customerServiceDialog);
        customerServiceDialog.setContent("请拨打示例乐园客服部400-123-4567咨询", "");
        customerServiceDialog.setButtonText("取消", "确定");
        customerServiceDialog.setListener(new DialogActionListener() {
            @Override
            public void onConfirm() {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so no call-phone permission is needed.
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
                activity.startActivity(phoneIntent);
            }

            @Override
            public void onCancel() {

            }
        });
    }


    //for refresh at sometime:to make sure of user correct user info in real time.
    public void refreshLoginState() {
        //根据登录状态选择主要布局是会员卡还是“登录”图标状态以及不同会员身份的状态布局
        if (UserManager.getInstance().isLogin()) {
            // Session user cached here for the click handlers that read currentUser.
            currentUser = UserManager.getInstance().getUser();
            memberCardLayout.setVisibility(View.VISIBLE);
            loginPromptText.setVisibility(View.GONE);
            // With no name, the phone number fills both the card name and the title.
            if (TextUtils.isEmpty(currentUser.getName())) {
                nameText.setText(currentUser.getPhone());
                nameTitleText.setText(currentUser.getPhone());
            } else {
                nameText.setText(currentUser.getName());
                nameTitleText.setText(currentUser.getName());
            }
            if (!TextUtils.isEmpty(currentUser.getAvatar())) {
                // The avatar loads asynchronously; on failure the image view keeps whatever it
                // showed before.
                ImageLoadUtils.preload(activity, currentUser.getAvatar(), new ImageLoadCallback() {
                    @Override
                    public void onLoadSuccess(Bitmap bitmap) {
                        avatarImage.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadFailed() {
                    }
                });
            } else {
                avatarImage.setImageResource(R.drawable.default_avatar);
            }

            // A card type that matches none of the five MemberCardType keys leaves the previous
            // icon in place.
            int cardType = currentUser.getCardType();
            if (MemberCardType.ordinary.getKey() == cardType) {
                cardTypeIcon.setImageResource(R.drawable.ic_cardtype_oridinary);
            } else if (MemberCardType.silver.getKey() == cardType) {
                cardTypeIcon.setImageResource(R.drawable.ic_cardtpye_silver);
            } else if (MemberCardType.gold.getKey() == cardType) {
                cardTypeIcon.setImageResource(R.drawable.ic_cardtype_gold);
            } else if (MemberCardType.platinum.getKey() == cardType) {
                cardTypeIcon.setImageResource(R.drawable.ic_cardtype_platinum);
            } else if (MemberCardType.violetgold.getKey() == cardType) {
                cardTypeIcon.setImageResource(R.drawable.ic_cardtype_violetgold);
            }
            //会员卡背景统一样式设置，根据俱乐部设置不同背景图，转会记录板块根据俱乐部显示
            if (TextUtils.isEmpty(currentUser.getClubType())) {
                clubBadgeText.setText("CKU®");
            } else {
                clubBadgeText.setText(currentUser.getClubType().toUpperCase() + "®");
                dogShowLabel.setText("我的犬展");
                if ("cku".equals(currentUser.getClubType())) {
                    cardBackgroundLayout.setBackgroundResource(R.drawable.ic_member_background_cku);
                    // Only the "cku" club shows the card-transfer entry; the other listed clubs
                    // hide it.
                    cardTransferLayout.setVisibility(View.VISIBLE);
                } else if ("caac".equals(currentUser.getClubType())) {
                    cardBackgroundLayout.setBackgroundResource(R.drawable.ic_member_default);
                    cardTransferLayout.setVisibility(View.GONE);
                } else if ("csv".equals(currentUser.getClubType())) {
                    cardBackgroundLayout.setBackgroundResource(R.drawable.ic_member_default);
                    cardTransferLayout.setVisibility(View.GONE);
                } else if ("ckudc".equals(currentUser.getClubType())) {
                    cardBackgroundLayout.setBackgroundResource(R.drawable.ic_member_background_golden);
                    cardTransferLayout.setVisibility(View.GONE);
                } else if ("ckumc".equals(currentUser.getClubType())) {
                    cardBackgroundLayout.setBackgroundResource(R.drawable.ic_member_background_villet);
                    cardTransferLayout.setVisibility(View.GONE);
                }
            }
            vipNumText.setText("会员号 " + UserManager.getInstance().getUser().getVipNum());
            try {
                // Days are shown only for a non-empty value that is not ≤ 0. "15" gives the days
                // text; "0", "-3", "" or null give the expired text. A non-numeric value such as
                // "abc" throws in parseInt, and the catch shows it as days.
                if (!TextUtils.isEmpty(currentUser.getExpireDays()) &&
                        !(!TextUtils.isEmpty(currentUser.getExpireDays()) && Integer.parseInt(currentUser.getExpireDays()) <= 0)) {
                    expireText.setText("距离会员到期还有" + currentUser.getExpireDays() + "天");
                } else {
                    expireText.setText("会员已过期");
                }
            } catch (NumberFormatException e) {
                expireText.setText("距离会员到期还有" + currentUser.getExpireDays() + "天");
            }
            //普通会员卡不显示到期时间
            expireText.setVisibility(UserManager.getInstance().getUser().getCardType() == MemberCardType.ordinary.getKey() ? View.GONE :
                    View.VISIBLE);

            // Reads the session user again, not currentUser.
            updateClubTitle();

        } else {
            // Logged out: the member card is hidden, the login prompt shown, and the title,
            // background and transfer entry reset. The card-type icon and dog-show label are left
            // as they were.
            memberCardLayout.setVisibility(View.GONE);
            loginPromptText.setVisibility(View.VISIBLE);
            nameTitleText.setText("我的");
            clubTitleText.setText("");
            vipNumText.setText("");
            avatarImage.setImageResource(R.drawable.default_avatar);
            cardBackgroundLayout.setBackgroundResource(R.drawable.ic_member_default);
            expireText.setVisibility(View.GONE);
            cardTransferLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();

        // Every listed view uses this fragment as its click listener; the clicks are then handled
        // by onViewClick through the view id.
        avatarImage.setOnClickListener(this);
        scanQrIconLeft.setOnClickListener(this);
        settingIconLeft.setOnClickListener(this);
        scanQrIconRight.setOnClickListener(this);
        settingIconRight.setOnClickListener(this);
        loginPromptText.setOnClickListener(this);
        nameText.setOnClickListener(this);
        costCenterLayout.setOnClickListener(this);
        memberCenterLayout.setOnClickListener(this);
        vipEntryLayout.setOnClickListener(this);
        certificateLayout.setOnClickListener(this);
        cardTransferLayout.setOnClickListener(this);
        shoppingCartLayout.setOnClickListener(this);

        changeInfoLayout.setOnClickListener(this);
        singleClubInfoLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        mailLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        kennelInfoLayout.setOnClickListener(this);
        pedigreeLayout.setOnClickListener(this);
        accountBindLayout.setOnClickListener(this);
        createIdentityLayout.setOnClickListener(this);
        switchIdentityLayout.setOnClickListener(this);
        customerServiceLayout.setOnClickListener(this);
        expireText.setOnClickListener(this);
        goldenLeagueIcon.setOnClickListener(this);
        // View.setOnScrollChangeListener exists only from API 23; below that the title bar keeps
        // its layout visibility.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Example: with a 120-pixel title bar, scrollY 121 shows it and scrollY 120
                    // hides it as INVISIBLE, which keeps its space.
                    if (scrollY > titleBarLayout.getMeasuredHeight()) {
                        titleBarLayout.setVisibility(View.VISIBLE);
                    } else {
                        titleBarLayout.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }

    }

    @Override
    public int getLayoutId() {
        // Besides giving the layout id, this makes the status bar transparent as a side effect.
        super.setTransparentStatusBar(true);
        return R.layout.home_fragment_personalcenter;
    }

    @Override
    public void initViews() {
        super.initViews();
        clubBadgeText = (TextView) findView(R.id.tv_club_badge);
        dogShowLabel = (TextView) findView(R.id.tv_dog_show_label);
        avatarImage = (CircleImageView) findView(R.id.iv_avatar_image);
        nameText = (TextView) findView(R.id.tv_name_text);
        vipNumText = (TextView) findView(R.id.tv_vip);
        expireText = (TextView) findView(R.id.tv_expire);
        loginPromptText = (TextView) findView(R.id.tv_login_prompt);
        cardBackgroundLayout = (RelativeLayout) findView(R.id.cl_card_background);
        memberCardLayout = (RelativeLayout) findView(R.id.rl_member_card);
        scanQrIconLeft = (ImageView) findView(R.id.iv_qr_scan_left);
        settingIconLeft = (ImageView) findView(R.id.iv_setting_left);
        scanQrIconRight = (ImageView) findView(R.id.iv_qr_scan_right);
        settingIconRight = (ImageView) findView(R.id.iv_setting_right);
        nameTitleText = (TextView) findView(R.id.tv_name_title);
        cardTypeIcon = (ImageView) findView(R.id.iv_card_type);
        dogRecyclerView = (RecyclerView) findView(R.id.rv_panel_dogs);
        costCenterLayout = (LinearLayout) findView(R.id.ll_cost_center);
        memberCenterLayout = (LinearLayout) findView(R.id.ll_member_center);
        vipEntryLayout = (RelativeLayout) findView(R.id.rl_vip_entry);
        certificateLayout = (RelativeLayout) findView(R.id.rl_certificate);
        cardTransferLayout = (RelativeLayout) findView(R.id.rl_card_transfer);
        shoppingCartLayout = (RelativeLayout) findView(R.id.rl_shopping_cart);
        scrollView = (ScrollView) findView(R.id.scrollView);
        titleBarLayout = (RelativeLayout) findView(R.id.rl_title);
        changeInfoLayout = (RelativeLayout) findView(R.id.rl_change_info);
        singleClubInfoLayout = (RelativeLayout) findView(R.id.rl_single_club_info);
        orderLayout = (RelativeLayout) findView(R.id.rl_my_order);
        mailLayout = (RelativeLayout) findView(R.id.rl_my_mail);
        couponLayout = (RelativeLayout) findView(R.id.rl_my_coupon);
        kennelInfoLayout = (RelativeLayout) findView(R.id.rl_my_kennel_info);
        pedigreeLayout = (RelativeLayout) findView(R.id.rl_my_pedigree);
        accountBindLayout = (RelativeLayout) findView(R.id.rl_account_bind);
        createIdentityLayout = (RelativeLayout) findView(R.id.rl_create_identity);
        switchIdentityLayout = (RelativeLayout) findView(R.id.rl_switch_identity);
        clubTitleText = (TextView) findView(R.id.tv_club_title);
        customerServiceLayout = (RelativeLayout) findView(R.id.rl_customer_service);
        shortcutIconA = (ImageView) findView(R.id.iv_shortcut_icon_a);
        shortcutIconB = (ImageView) findView(R.id.iv_shortcut_icon_b);
        goldenLeagueIcon = (ImageView) findView(R.id.iv_golden_league_icon);
        // Visibility comes from the "golden_league_switch" pref, read once here with hidden as
        // default; it is not checked again on resume.
        goldenLeagueIcon.setVisibility(PrefsUtils.getBoolean(activity, "golden_league_switch", false) ?
                View.VISIBLE : View.GONE);
    }


    @Override
    public void onViewClick(View view, int id) {
        super.onViewClick(view, id);

        // handleSecondaryClick returns false for the ids it has already served, so those skip the
        // gate and then match no case below. Any other id while logged out opens Login with code
        // 16 and stops here.
        if (handleSecondaryClick(view.getId()) && !UserManager.getInstance().isLogin()) {
            Navigator.startReactActivityForResult(getActivity(), "Login", 16);
            return;
        }

        switch (view.getId()) {
            case R.id.ll_cost_center:
                //跳转费用中心
                Navigator.startReactActivity(getActivity(), "CostCenter");
                AnalyticsHelper.onEvent(getActivity(), "personal_costcenter");
                break;

            case R.id.ll_member_center:
            case R.id.tv_expire:
                //跳转会员中心界面
                Intent intent = new Intent(activity, MemberCenterActivity.class);
                activity.startActivity(intent);
                AnalyticsHelper.onEvent(getActivity(), "personal_membercenter");
                break;

            case R.id.iv_qr_scan_right:
            case R.id.iv_qr_scan_left:
                showCameraPermissionDialog();

                break;

            case R.id.rl_card_transfer:
                Intent cardTransferIntent = new Intent(activity, WebViewActivity.class);
                // Same URL scheme as openGoldenLeagueWeb: mapped base URL, then the token, then
                // "&club=" with the club type, without coordinates.
                cardTransferIntent.putExtra("url", UrlMapper.getUrl("APPRECIATION_RECORD_CARD_TRANSFER_URL") +
                        UserManager.getInstance()
                                .getUser().getToken() + "&club=" + UserManager.getInstance().getUser().getClubType());
                cardTransferIntent.putExtra("mode", 2);
                activity.startActivity(cardTransferIntent);
                break;

            case R.id.rl_shopping_cart:
                AnalyticsHelper.onEvent(getActivity(), "personal_shoppingcart");
                // A member number opens the cart. A "cku" club without one gets a toast, and any
                // other club without one gets no response.
                if (!TextUtils.isEmpty(currentUser.getVipNum())) {
                    //对已绑定会员号的，进行跳转购物车页面
                    Intent shoppingCartIntent = new Intent(getActivity(), PersonalShopCartActivity.class);
                    shoppingCartIntent.putExtra("fromPersonalView", "fromPersonalView");
                    getActivity().startActivity(shoppingCartIntent);
                } else if (UserManager.getInstance().isLogin() && "cku".equals(UserManager.getInstance().getUser().getClubType()) && TextUtils
                        .isEmpty(currentUser.getVipNum())) {
                    ToastUtils.showCenter("您还不是CKU®会员，请登录官网进行会员申请操作");
                }

                break;

            case R.id.rl_change_info:
            case R.id.tv_name_text:
            case R.id.iv_avatar_image:
                //跳转更改资料界面
                Navigator.startReactActivityForResult(getActivity(), "ChangeInfo", 16);
                AnalyticsHelper.onEvent(getActivity(), "personal_membershipinforma");
                break;

            case R.id.rl_single_club_info:
                Intent singleClubInfoIntent = new Intent(activity, PersonalMySingleClubInfoActivity.class);
                activity.startActivity(singleClubInfoIntent);
                break;

            case R.id.rl_my_order:
                Intent orderIntent = new Intent(activity, PersonalMyOrderActivity.class);
                activity.startActivity(orderIntent);
                AnalyticsHelper.onEvent(getActivity(), "personal_myorder");
                break;

            case R.id.rl_my_mail:
                Intent mailIntent = new Intent(activity, PersonalMyMailInfoActivity.class);
                activity.startActivity(mailIntent);
                break;

            case R.id.rl_my_coupon:
                Intent couponIntent = new Intent(activity, PersonalCouponActivity.class);
                startActivity(couponIntent);
                break;

            case R.id.rl_my_kennel_info:
                AnalyticsHelper.onEvent(activity, "personal_kennelinformation");
                // Member type 10 (ordinary) gets an upgrade toast; every other type loads kennel
                // info from the API first.
                if (10 == UserManager.getInstance().getUser().getMemberType()) {
                    ToastUtils.showCenter("升级成繁育专业会员，认证犬舍");
                } else {
                    openKennelInfo();
                }

                break;

            case R.id.rl_my_pedigree:
                Intent pedigreeIntent = new Intent(activity, PedigreeDogListActivity.class);
                activity.startActivity(pedigreeIntent);
                AnalyticsHelper.onEvent(getActivity(), "personal_bloodlinedog");
                break;

            case R.id.rl_vip_entry:
                handleVipEntry();
                break;

            case R.id.rl_certificate:
                Intent certifyIntent = new Intent(activity, PersonalMyCertificateActivity.class);
                activity.startActivity(certifyIntent);
                break;

            case R.id.rl_switch_identity:
                AnalyticsHelper.onEvent(activity, "personal_switchidentity ");
                switchIdentity();
                break;

            case R.id.rl_create_identity:
                Navigator.startReactActivity(getActivity(), "ClubType");
                AnalyticsHelper.onEvent(activity, "personal_createidentity ");
                break;

            case R.id.rl_account_bind:
                // Started from the fragment itself, so the result arrives in this fragment's
                // onActivityResult as request 102.
                startActivityForResult(new Intent(activity, PersonalAccountBindActivity.class),
                        102);
                AnalyticsHelper.onEvent(activity, "personal_binding ");
                break;

            case R.id.iv_golden_league_icon:
                openGoldenLeagueWeb();
                break;
        }
    }

    /**
     * 处理无需登录即可响应的点击，返回true表示未处理
     */
    private boolean handleSecondaryClick(int viewId) {
        // Returns false when the click was handled here without needing login, and true when
        // onViewClick still has to gate it on login and dispatch it.
        switch (viewId) {
            case R.id.rl_customer_service:
                showCustomerServiceDialog();
                AnalyticsHelper.onEvent(getActivity(), "personal_customerservice ");
                return false;
            case R.id.tv_login_prompt:
                //跳转登录
                Navigator.startReactActivityForResult(getActivity(), "Login", 16);
                return false;
            case R.id.iv_setting_left:
            case R.id.iv_setting_right:
                Intent settingIntent = new Intent(activity, PersonalSettingActivity.class);
                // Started through the activity, so request code 12 returns to the activity and not
                // to this fragment.
                getActivity().startActivityForResult(settingIntent,
                        12);
                return false;
            default:
                return true;
        }
    }
}
