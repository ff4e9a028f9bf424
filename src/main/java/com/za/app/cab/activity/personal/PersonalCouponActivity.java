/*
 * Shows the user's coupons as a list loaded ten at a time. Two filters apply: one of three
 * usage-status tabs, and a row of coupon-type chips loaded from the server. A tab switch, a chip
 * tap, pull-to-refresh or load-more changes pageIndex, statusValue or filterValue and calls
 * loadCoupons, which ignores replies that no longer match the current state. Item buttons open
 * other screens depending on the coupon's business code and the member card level, or show a
 * usage-rule dialog. A server dictionary switch, cached in preferences, decides whether the
 * buy-coupon icon is shown.
 */
package com.za.app.cab.activity.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.activity.MainActivity;
import com.za.app.cab.adapter.TextFilterAdapter;
import com.za.app.cab.adapter.personal.PersonalCouponAdapter;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.activity.ancestrycertificate.ChooseApplyDogActivity;
import com.za.app.cab.business.breed.activity.newborndogregister.ChooseCertificateActivity;
import com.za.app.cab.business.coupon.BuyCouponActivity;
import com.za.app.cab.business.examiner.bean.DictTypesModel;
import com.za.app.cab.business.professionalbreeder.bean.OtherLabelBean;
import com.za.app.cab.listener.DialogActionListener;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalMyCouponBean;
import com.za.app.cab.pojo.sys.MemberCardType;
import com.za.app.cab.ui.dialog.MessageDialog;
import com.za.app.cab.ui.view.NoDataView;
import com.za.app.cab.ui.view.SubTitleBar2ButtonsView;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.ImageLoader.ImageLoadCallback;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as click, refresh and load-more listener for its own views and adapter.
 */
public class PersonalCouponActivity extends SwipeBackActivity
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private SubTitleBar2ButtonsView titleBar;
    private ImageView buyCouponIcon;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView couponList;
    private NoDataView emptyView;
    private TextView expiredTab, unusedTab, usedTab;/*unused、used and expired tab state text view */
    private ImageView expiredIndicator, unusedIndicator, usedIndicator;/*unused、used and expired tab indicator*/

    private RecyclerView filterList;
    private PersonalCouponAdapter couponAdapter;
    private TextFilterAdapter filterAdapter;

    /**
     * Backing list shared with couponAdapter. It is changed in place and the adapter notified, and
     * is never replaced.
     */
    private List<PersonalMyCouponBean> coupons = new ArrayList<>();
    /**
     * Filled once by loadCouponTypes and shared with filterAdapter. Chip clicks change the checked
     * flags in place.
     */
    private List<OtherLabelBean> filterLabels = new ArrayList<>();
    /**
     * Fixed order: index 0 holds value "0", index 1 holds "2" and index 2 holds "1". onClick reads
     * values by the same indexes it passes to selectTab, so the order must match the tabs.
     */
    private List<OtherLabelBean> statusLabels = new ArrayList<>();
    /**
     * 1-based page to request next. onLoadMoreRequested increments it, and a failed load-more
     * decrements it again.
     */
    private int pageIndex = 1;
    private String statusValue = "0";/*used status value*/
    /**
     * Starts as "show" so the first page can load before the type list arrives.
     */
    private String filterValue = "show";/*coupon type value*/
    private String rulePrefix;/*message format for a required member level*/
    /**
     * Compared with MemberCardType keys; an item passes when the required key is less than or
     * equal to this value.
     */
    private int cardType;/*member type*/
    /**
     * Created on first use and reused for every rule text.
     */
    private MessageDialog tipDialog = null;/*usage rule dialog*/

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_coupon);
        initView();
        initData();
        initListener();
        // Refreshes the cached sell switch that initView has already applied from preferences.
        checkSellSwitch();
    }

    /**
     * init view
     */
    private void initView() {
        titleBar = (SubTitleBar2ButtonsView) findViewById(R.id.title_bar);
        buyCouponIcon = (ImageView) findViewById(R.id.iv_buy_coupon);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.coupon_swipe_refresh_layout);
        couponList = (RecyclerView) findViewById(R.id.rv_recyclerview);
        emptyView = (NoDataView) findViewById(R.id.layout_12);
        unusedTab = (TextView) findViewById(R.id.tv_unused);
        usedTab = (TextView) findViewById(R.id.tv_used);
        expiredTab = (TextView) findViewById(R.id.tv_expired);
        usedIndicator = (ImageView) findViewById(R.id.selected_used);
        unusedIndicator = (ImageView) findViewById(R.id.selected_unused);
        expiredIndicator = (ImageView) findViewById(R.id.selected_expired);
        filterList = (RecyclerView) findViewById(R.id.rv_tab);
        // Uses the last cached switch value so the icon appears without waiting for
        // checkSellSwitch, which updates it later.
        buyCouponIcon.setVisibility(PrefsUtils.getBoolean(mContext,
                "sell_coupon_switch",
                false) ? View.VISIBLE : View.GONE);
        // After the bitmap loads, the icon's layout height is recomputed from it with
        // adjustHeight.
        ImageLoadUtils.load(buyCouponIcon, R.drawable.ic_buy_coupon, null, new ImageLoadCallback() {
            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                ViewGroup.LayoutParams params =
                        ImageLoadUtils.adjustHeight(bitmap, buyCouponIcon);
                buyCouponIcon.setLayoutParams(params);
            }

            @Override
            public void onLoadFailed() {

            }
        });

        emptyView.setDisplayImage(R.drawable.ic_no_data_coupon);
        emptyView.setTextContent("暂无优惠券！");
        emptyView.setTextContentColor(getResources().getColor(R.color.grey_844));
        titleBar.setCenterText("我的优惠券");
    }

    /**
     * init data
     */
    private void initData() {
        // The card level is read once here and used by the item button checks.
        cardType = UserManager.getInstance().getUser().getCardType();
        rulePrefix = getResources().getString(R.string.coupon_rule_prefix);
        filterAdapter = new TextFilterAdapter(R.layout.item_select_filter, filterLabels);
        // Type chips are laid out four per row.
        filterList.setLayoutManager(new GridLayoutManager(mContext, 4));
        filterList.setAdapter(filterAdapter);
        statusLabels.add(new OtherLabelBean("未使用", "0", false));
        statusLabels.add(new OtherLabelBean("已使用", "2", false));
        statusLabels.add(new OtherLabelBean("已过期", "1", false));

        couponAdapter = new PersonalCouponAdapter(R.layout.item_coupon, coupons);
        couponList.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more is attached to couponList and calls onLoadMoreRequested.
        couponAdapter.setOnLoadMoreListener(this, couponList);
        couponList.setAdapter(couponAdapter);

        // Both requests start together, so the first page is requested with filterValue "show".
        // loadCouponTypes reloads the list if it changes filterValue.
        loadCouponTypes();
        loadCoupons();
        // Highlights the first tab, matching the default statusValue "0".
        selectTab(0);
    }

    /**
     * set listener
     */
    private void initListener() {
        /*返回*/
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onRightButtonClick() {
            }

            @Override
            public void onLeftButtonClick() {
                PersonalCouponActivity.super.finish();
            }
        });

        /*SwipeRefreshLayout行为设置*/
        refreshLayout.setOnRefreshListener(this);

        /*buy coupon */
        buyCouponIcon.setOnClickListener(this);

        // The use button routes by the coupon's business code. dogBirthCertificate needs platinum
        // level, dogChipApply needs silver, and "show" opens MainActivity with type goGamePage;
        // other codes do nothing. When the level is too low, a toast formats rulePrefix with the
        // required level's value.
        couponAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_to_use) {
                if (TextUtils.equals("dogBirthCertificate", coupons.get(position).getBusiness())) {
                    if (MemberCardType.platinum.getKey() <= cardType) {
                        startActivity(new Intent(mContext, ChooseCertificateActivity.class));
                    } else {
                        ToastUtils.showCenter(String.format(rulePrefix,
                                MemberCardType.platinum.getValue()));
                    }
                } else if (TextUtils.equals("dogChipApply",
                        coupons.get(position).getBusiness())) {
                    if (MemberCardType.silver.getKey() <= cardType) {
                        startActivity(new Intent(mContext, ChooseApplyDogActivity.class));
                    } else {
                        ToastUtils.showCenter(String.format(rulePrefix,
                                MemberCardType.silver.getValue()));
                    }
                } else if (TextUtils.equals("show",
                        coupons.get(position).getBusiness())) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("type", "goGamePage");
                    startActivity(intent);
                }
            } else if (view.getId() == R.id.tv_use_rules) {
                // Rule dialogs exist only for the dogChipApply and dogBirthCertificate codes.
                if (TextUtils.equals("dogChipApply",
                        coupons.get(position).getBusiness())) {
                    showRuleDialog("血统证书抵扣券使用说明", R.string.dog_blood_certificate_rule);
                } else if (TextUtils.equals("dogBirthCertificate",
                        coupons.get(position).getBusiness())) {
                    showRuleDialog("新生犬登记卡抵扣券使用说明",
                            R.string.dog_birth_certificate_rule);
                }
            }
        });

        filterAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Single-select: unchecks every chip, checks the tapped one, then reloads from page 1
            // with its value.
            for (OtherLabelBean bean : filterLabels) {
                bean.setChecked(false);
            }
            filterLabels.get(position).setChecked(true);
            filterAdapter.notifyDataSetChanged();
            filterValue = filterLabels.get(position).getValue();
            pageIndex = 1;
            loadCoupons();
        });

        /*切换优惠券使用状态*/
        expiredTab.setOnClickListener(this);
        unusedTab.setOnClickListener(this);
        usedTab.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent;
        switch (v.getId()) {
            // Each tab highlights itself, takes its status from statusLabels by the same index and
            // reloads from page 1.
            case R.id.tv_expired:// 切换到已过期
                selectTab(2);
                statusValue = statusLabels.get(2).getValue();
                pageIndex = 1;
                loadCoupons();
                break;
            case R.id.tv_unused: // 切换到未使用
                selectTab(0);
                statusValue = statusLabels.get(0).getValue();
                pageIndex = 1;
                loadCoupons();
                break;
            case R.id.tv_used: // 切换到已使用
                selectTab(1);
                statusValue = statusLabels.get(1).getValue();
                pageIndex = 1;
                loadCoupons();
                break;
            case R.id.iv_buy_coupon:// 购买优惠券
                intent = new Intent(mContext, BuyCouponActivity.class);
                mContext.startActivity(intent);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before loading; if that page fails, loadCoupons steps back so the same page is
        // requested again next time.
        pageIndex++;
        loadCoupons();
    }

    @Override
    public void onRefresh() {
        // The pull spinner is hidden at once; loadCoupons shows its own loading indicator instead.
        refreshLayout.setRefreshing(false);
        pageIndex = 1;
        loadCoupons();
    }

    /**
     * select unused , used or expired tab
     */
    private void selectTab(int currentIndex) {
        // 0 selects the first tab, 1 the second and any other value the third. The selected tab
        // turns bold with a visible indicator, and the others turn normal with invisible
        // indicators.
        if (currentIndex == 0) {
            unusedTab.setTypeface(null, Typeface.BOLD);
            usedTab.setTypeface(null, Typeface.NORMAL);
            expiredTab.setTypeface(null, Typeface.NORMAL);
            unusedTab.invalidate();
            usedTab.invalidate();
            expiredTab.invalidate();
            unusedIndicator.setVisibility(View.VISIBLE);
            usedIndicator.setVisibility(View.INVISIBLE);
            expiredIndicator.setVisibility(View.INVISIBLE);
        } else if (currentIndex == 1) {
            unusedTab.setTypeface(null, Typeface.NORMAL);
            usedTab.setTypeface(null, Typeface.BOLD);
            expiredTab.setTypeface(null, Typeface.NORMAL);
            unusedTab.invalidate();
            usedTab.invalidate();
            expiredTab.invalidate();
            unusedIndicator.setVisibility(View.INVISIBLE);
            usedIndicator.setVisibility(View.VISIBLE);
            expiredIndicator.setVisibility(View.INVISIBLE);
        } else {
            unusedTab.setTypeface(null, Typeface.NORMAL);
            usedTab.setTypeface(null, Typeface.NORMAL);
            expiredTab.setTypeface(null, Typeface.BOLD);
            unusedTab.invalidate();
            usedTab.invalidate();
            expiredTab.invalidate();
            unusedIndicator.setVisibility(View.INVISIBLE);
            usedIndicator.setVisibility(View.INVISIBLE);
            expiredIndicator.setVisibility(View.VISIBLE);
        }
    }

    private void loadCouponTypes() {
        ApiWrapper.getCouponType(this)
                .subscribe(new BaseSubscriber<List<OtherLabelBean>>() {
                    @Override
                    public void onSuccess(
                            BaseModel<List<OtherLabelBean>> result) {
                        // A null or empty type list hides the chip row and leaves filterValue
                        // unchanged.
                        if (result.getData() != null
                                && result.getData().size() > 0) {
                            List<OtherLabelBean> list = result.getData();
                            int index = -1;
                            // Finds the current filterValue among the returned types.
                            for (int i = 0, j = list.size(); i < j; i++) {
                                if (TextUtils.equals(filterValue,
                                        list.get(i).getValue())) {
                                    index = i;
                                    break;
                                }
                            }
                            // Moves the match to the front so the checked first chip is the active
                            // one. Example: "show" at index 2 of [a,b,show] gives [show,a,b]; at
                            // index 0 nothing moves.
                            if (index != -1 && index != 0) {
                                list.add(0, list.remove(index));
                            }
                            // The first chip becomes the filter. Without a match this changes
                            // filterValue, so the list loaded with "show" is reloaded from page 1.
                            // With a match the value is unchanged and no reload happens.
                            list.get(0).setChecked(true);
                            filterValue = list.get(0).getValue();
                            if (index == -1) {
                                pageIndex = 1;
                                loadCoupons();
                            }
                            // Appended rather than replaced; this request is made only from
                            // initData.
                            filterLabels.addAll(list);
                            filterList.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(filterList, View.VISIBLE);
                            filterAdapter.notifyDataSetChanged();
                        } else {
                            filterList.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(filterList, View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int code,
                                          String msg,
                                          BaseModel<List<OtherLabelBean>> baseModel) {
                        // Failure only shows a toast; filterValue and the chip row stay as they
                        // were.
                        ToastUtils.showCenter(msg);
                    }
                });
    }

    /**
     * load coupon list
     */
    private void loadCoupons() {
        _uiObject.showLoading();
        // Values captured for this request, compared on reply to ignore replies that no longer
        // match. Example: page 1 of the first tab arriving after the user switched to the third
        // tab is ignored.
        final int requestPage = pageIndex;
        final String requestStatus = statusValue;
        final String requestFilter = filterValue;
        ApiWrapper.getPersonalCouponList(this,
                pageIndex, 10, statusValue,
                filterValue)
                .subscribe(new BaseSubscriber<List<PersonalMyCouponBean>>() {
                    @Override
                    public void onSuccess(
                            BaseModel<List<PersonalMyCouponBean>> result) {
                        _uiObject.dismissLoading();
                        // The loading indicator is dismissed before this check, so an ignored
                        // reply still hides it.
                        if (!isCurrentRequest(requestPage, requestStatus, requestFilter)) {
                            return;
                        }
                        // Because the reply matches the current state, page 1 replaces the list
                        // and later pages append to it.
                        if (pageIndex == 1 && coupons != null && coupons.size() > 0) {
                            coupons.clear();
                            couponAdapter.notifyDataSetChanged();
                        }
                        if (result.getData() != null && result.getData().size() > 0) {
                            coupons.addAll(result.getData());
                            couponAdapter.notifyDataSetChanged();
                        }

                        // An empty list swaps the refresh layout for the empty view; each
                        // visibility change is also reported to the analytics agent.
                        if (coupons.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(emptyView, View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(refreshLayout, View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(emptyView, View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(refreshLayout, View.VISIBLE);
                        }

                        // A null reply or fewer than 10 items (the page size) ends load-more.
                        // Exactly 10 allows one more request, which may return empty and end it
                        // then.
                        if (result.getData() == null || result.getData().size() < 10) {
                            couponAdapter.loadMoreEnd();
                        } else {
                            couponAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int code,
                                          String msg,
                                          BaseModel<List<PersonalMyCouponBean>> baseModel) {
                        _uiObject.dismissLoading();
                        ToastUtils.showCenter(msg);
                        // Only a load-more (page above 1) that still matches the current state is
                        // rolled back. A failed page 1 keeps the old list and pageIndex.
                        if (requestPage > 1
                                && isCurrentRequest(requestPage, requestStatus, requestFilter)) {
                            pageIndex--;
                            couponAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private boolean isCurrentRequest(int page, String status, String filter) {
        // True only when page, status and filter all still equal the live fields.
        return page == pageIndex && TextUtils.equals(status, statusValue)
                && TextUtils.equals(filter, filterValue);
    }

    private void checkSellSwitch() {
        // Asks for the "sell" entry of the coupon_switch dictionary; the label "1" turns the buy
        // icon on.
        ApiWrapper.getDictTypes(mContext, "coupon_switch", "sell")
                .subscribe(new BaseSubscriber<DictTypesModel>() {
                    @Override
                    public void onSuccess(
                            BaseModel<DictTypesModel> result) {
                        // Stores whether the label is exactly "1", then sets the icon's visibility
                        // from the stored value.
                        PrefsUtils.putBoolean(mContext, "sell_coupon_switch",
                                !TextUtils.isEmpty(
                                        result.getData().getLabel())
                                        && TextUtils.equals("1",
                                        result.getData().getLabel()));
                        buyCouponIcon.setVisibility(PrefsUtils.getBoolean(mContext,
                                "sell_coupon_switch",
                                false) ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Throwable e, int code,
                                          String msg,
                                          BaseModel<DictTypesModel> baseModel) {
                        // Failure stores false but leaves the icon as it is; the stored false is
                        // read by initView the next time the screen opens.
                        PrefsUtils.putBoolean(mContext, "sell_coupon_switch",
                                false);
                    }
                });
    }

    /**
     * show coupon usage rule dialog
     */
    private void showRuleDialog(String title, int content) {
        // The dialog is reused. It is shown when hidden, then title, message and styling are set
        // again on each call, because the content differs by coupon type.
        if (tipDialog == null) {
            tipDialog = new MessageDialog(mContext, R.style.dialog,
                    "知道了", content, true);
        }
        if (!tipDialog.isShowing()) {
            tipDialog.show();
            VdsAgent.showDialog(tipDialog);
        }
        tipDialog.setTitleText(title);
        tipDialog.setMessage(content);
        tipDialog.setTitleTextSize(18.0F);
        tipDialog.setTitleTypeface(null, Typeface.BOLD);
        tipDialog.setMessageTextSize(16.0F);
        tipDialog.setButtonBackground(mContext.getResources()
                .getDrawable(R.drawable.shape_dialog_button_green_bg));
        tipDialog.setMessageTypeface(null, Typeface.BOLD);
        // The confirm and cancel callbacks do nothing here.
        tipDialog.setListener(new DialogActionListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
    }
}
