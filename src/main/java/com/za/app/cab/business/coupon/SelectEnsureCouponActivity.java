/*
 * Shows a paged list of deduction coupons for the form named by the "formCouponType" extra, lets
 * the user pick one and set how many to use, and sends the pick back to the caller as JSON.
 * onCreate binds views, reads the intent extras and builds the adapter, and then loadCoupons
 * fetches page pageNum. Each successful page goes through handleCouponList, which pre-checks the
 * coupon matching the caller's optimalCoupon, appends the page and switches the screen between
 * list mode and empty mode. Item clicks go to updateCouponUse, which edits the checked flag and
 * use count in the shared coupons list. The buy button's tag decides in onClick whether it opens
 * the buy prompt, returns the selection or closes the screen.
 */
package com.za.app.cab.business.coupon;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.za.app.cab.R;
import com.za.app.cab.adapter.SelectEnsureCouponAdapter;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.listener.DialogActionListener;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.coupon.SelectEnsureCouponBean;
import com.za.app.cab.ui.dialog.ConfirmDialog;
import com.za.app.cab.ui.dialog.MessageDialog;
import com.za.app.cab.ui.view.NoDataView;
import com.za.app.cab.ui.view.SubTitleBar2ButtonsView;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.DebouncedClickListener;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.JsonUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the adapter's load-more listener and as the click listener for the buy, help and close
 * views.
 */
public class SelectEnsureCouponActivity extends SwipeBackActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    private SubTitleBar2ButtonsView titleBar;
    private RelativeLayout bottomBar;
    private LinearLayout helpLayout;
    private ImageView closeButton;
    private TextView buyButton;
    private LinearLayout sellLayout;
    private TextView tipTextView;
    private RecyclerView recyclerView;
    private NoDataView noDataView;
    private SelectEnsureCouponAdapter adapter;

    /**
     * The same list object is passed to the adapter in initData and is only mutated after that
     * (clear, addAll, field edits), with each change followed by notifyDataSetChanged.
     */
    private List<SelectEnsureCouponBean> coupons;

    private String formCouponType; //从哪个页面跳转过来

    private String birthCode;
    private String dnaSaveWay;
    private String ecertFlag;
    private String isDnaParentsCompare;
    private String memberCode;
    private String newMember;

    /**
     * Parsed from the "optimalCouponsJson" extra; on every loaded page, coupons with the same
     * groupId start checked with this coupon's use count.
     */
    private SelectEnsureCouponBean optimalCoupon;  //默认的优惠券

    /**
     * Upper limit on the use count in updateCouponUse: a plus tap is refused when the proposed
     * count would exceed this.
     */
    private int userCouponNum;  //用户待办件可用的优惠券数量
    /**
     * 1-based page index. It is raised before each load-more request and lowered again when a
     * later page fails, so a retry asks for the same page.
     */
    private int pageNum = 1;

    /**
     * Both dialogs are created on first use and reused after that.
     */
    private ConfirmDialog tipDialog = null;
    private MessageDialog couponDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_ensure_coupon);

        // Order matters: initData uses views that initView looks up, and initListener uses the
        // adapter that initData creates.
        initView();
        initData();
        initListener();
    }

    private void initData() {

        formCouponType = getIntent().getStringExtra("formCouponType");

        // Falls back to 1 whenever CommonUtils.isDigitsOnly rejects the extra; for example, "3"
        // gives a limit of 3.
        userCouponNum = CommonUtils.isDigitsOnly(getIntent().getStringExtra("userCouponNum")) ? Integer.parseInt(getIntent().getStringExtra("userCouponNum")) : 1;
        // returnSelectedCoupon writes its result under this same key, so the caller can send the
        // previous selection in and read the new one back.
        optimalCoupon = JsonUtils.fromJson(getIntent().getStringExtra("optimalCouponsJson"), SelectEnsureCouponBean.class);

        birthCode = getIntent().getStringExtra("birthCode");
        dnaSaveWay = getIntent().getStringExtra("dnaSaveWay");
        ecertFlag = getIntent().getStringExtra("ecertFlag");
        isDnaParentsCompare = getIntent().getStringExtra("isDnaParentsCompare");
        memberCode = getIntent().getStringExtra("memberCode");
        newMember = getIntent().getStringExtra("newMember");

        coupons = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectEnsureCouponAdapter(R.layout.item_select_ensure_coupon, coupons);
        // Paging callbacks come back to onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        View headerView = getLayoutInflater().inflate(R.layout.item_select_coupon_header_layout, null);
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);

        titleBar.setCenterText("选择优惠券");
        // The first request uses pageNum 1, so handleCouponList begins by clearing the list.
        loadCoupons();
    }

    private void initListener() {
        // Buy and help go through DebouncedClickListener with an interval argument of 1000, while
        // close gets this activity directly; all three end up in onClick.
        buyButton.setOnClickListener(new DebouncedClickListener(this, 1000));

        helpLayout.setOnClickListener(new DebouncedClickListener(this, 1000));
        closeButton.setOnClickListener(this);

        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onRightButtonClick() {
            }

            @Override
            public void onLeftButtonClick() {
                finish();
            }
        });


        // The current use count is read first. Minus and plus pass it minus or plus one as a
        // proposed value, selecting the card always proposes 1, and updateCouponUse decides
        // whether to accept the value.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {

            int couponUseNum = coupons.get(position).getUseNum();

            if (view.getId() == R.id.couponLayout) { // 选中某个优惠券
                updateCouponUse(adapter, view, position, 1);
            } else if (view.getId() == R.id.subTextView) {
                couponUseNum -= 1;
                updateCouponUse(adapter, view, position, couponUseNum);
            } else if (view.getId() == R.id.addTextView) {
                couponUseNum += 1;
                updateCouponUse(adapter, view, position, couponUseNum);
            } else if (view.getId() == R.id.seeRuleTextView) {
                // The rule dialog is chosen by the coupon's target; any other target shows
                // nothing.
                if (TextUtils.equals("dogChipApply", coupons.get(position).getTarget())) {
                    showCouponDialog("血统证书抵扣券使用说明", R.raw.blood_coupon_rule);
                } else if (TextUtils.equals("dogBirthCertificate", coupons.get(position).getTarget())) {
                    showCouponDialog("新生犬登记卡抵扣券使用说明", R.raw.registration_card_coupon_rule);
                }
            }

        });

    }

    private void initView() {
        titleBar = findViewById(R.id.titleBar);
        bottomBar = findViewById(R.id.bottomBar);
        helpLayout = (LinearLayout) findViewById(R.id.helpLayout);
        closeButton = (ImageView) findViewById(R.id.closeButton);
        buyButton = (TextView) findViewById(R.id.buyButton);
        sellLayout = (LinearLayout) findViewById(R.id.sellLayout);
        tipTextView = (TextView) findViewById(R.id.tipTextView);
        recyclerView = findViewById(R.id.recyclerView);
        noDataView = (NoDataView) findViewById(R.id.noDataView);
        noDataView.setDisplayImage(R.drawable.null_graph);
        noDataView.setTextContent("您当前没有可使用的优惠券！");
    }

    /**
     * Help, and buy while tagged "buyCoupon", both show the same purchase prompt with a note that
     * depends on the form type. Close only hides the bottom bar. Buy tagged "goBackSelectCoupon"
     * returns the selection, and any other tag, including no tag yet, finishes the screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.helpLayout) {
            if (TextUtils.equals(formCouponType, "registrationCard")) {
                showTipDialog("*新生犬登记卡优惠券最高可省300元");
            } else if (TextUtils.equals(formCouponType, "studbook")) {
                showTipDialog("*血统证书优惠券最高可省800元");
            }
        } else if (id == R.id.closeButton) {
            bottomBar.setVisibility(View.GONE);
        } else if (id == R.id.buyButton) {
            // Tags are set only as String values in this class, so the CharSequence cast matches
            // them.
            if (TextUtils.equals("buyCoupon", (CharSequence) v.getTag())) {
                if (TextUtils.equals(formCouponType, "registrationCard")) {
                    showTipDialog("*新生犬登记卡优惠券最高可省300元");
                } else if (TextUtils.equals(formCouponType, "studbook")) {
                    showTipDialog("*血统证书优惠券最高可省800元");
                }
            } else if (TextUtils.equals("goBackSelectCoupon", (CharSequence) v.getTag())) {
                returnSelectedCoupon();
            } else {
                finish();
            }
        }
    }

    /**
     * 回传优惠券
     */
    private void returnSelectedCoupon() {

        // Starts from an empty bean, so a result is still sent when nothing is checked. If several
        // coupons are checked, the last one in list order is returned.
        SelectEnsureCouponBean bean = new SelectEnsureCouponBean();

        for (SelectEnsureCouponBean coupon : coupons) {
            if (coupon.isChecked()) {
                bean = coupon;
            }
        }

        Intent intent = new Intent();
        String couponJson = JsonUtils.toJson(bean);
        intent.putExtra("optimalCouponsJson", couponJson);
        // Result code 103 marks the intent as carrying the selection under "optimalCouponsJson".
        setResult(103, intent);
        finish();
    }


    /**
     * 加载优惠券
     */
    private void loadCoupons() {

        // onLoadMoreRequested also calls this, so later pages go through the same branch. The
        // "hybridizationAndBirth" branch sends no request.
        if (TextUtils.equals(formCouponType, "hybridizationAndBirth")) {
            loadHybridizationCoupons();
        } else if (TextUtils.equals(formCouponType, "registrationCard")) { // 登记卡抵扣券
            loadBirthCertificateCoupons();
        } else if (TextUtils.equals(formCouponType, "studbook")) { //血统证书优惠券
            loadNewChipCoupons(birthCode, dnaSaveWay, ecertFlag, isDnaParentsCompare, memberCode, newMember);

        } else { //其他来源：不加载列表，只显示购买入口
            recyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            buyButton.setVisibility(View.VISIBLE);
            buyButton.setText("立即购买");
            buyButton.setTag("buyCoupon");
        }
    }

    /***
     * 请求血统证书抵扣券
     */
    private void loadNewChipCoupons(String birthCode, String dnaSaveWay, String ecertFlag, String isDnaParentsCompare, String memberCode, String newMember) {
        // The page size of 30 must match the size check in handleCouponList, which decides whether
        // more pages exist. The club type comes from the current user session.
        _uiObject.showLoading();
        ApiWrapper.getDogNewChipCouponList(this, pageNum, 30, birthCode, UserManager.getInstance().getUser().getClubType(), dnaSaveWay, ecertFlag, isDnaParentsCompare, memberCode, newMember).subscribe(new BaseSubscriber<List<SelectEnsureCouponBean>>() {
            @Override
            public void onSuccess(BaseModel<List<SelectEnsureCouponBean>> model) {
                _uiObject.hideLoading();

                handleCouponList(model);
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg, BaseModel<List<SelectEnsureCouponBean>> baseModel) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(errorMsg);

                // When the first page fails, the empty state shows with a purchase entry. When a
                // later page fails, pageNum goes back and the adapter is told so the same page can
                // be retried.
                if (pageNum == 1) {
                    recyclerView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);

                    buyButton.setVisibility(View.VISIBLE);
                    // Here the buy button is always shown after a first-page failure, and only the
                    // sell layout depends on the "sell_coupon_switch" preference, which defaults
                    // to false.
                    sellLayout.setVisibility(PrefsUtils.getBoolean(mContext, "sell_coupon_switch", false) ? View.VISIBLE : View.GONE);

                    tipTextView.setText("预购血统证书抵扣券，最高省800元");
                    buyButton.setText("立即购买");
                    buyButton.setTag("buyCoupon");
                } else {
                    pageNum -= 1;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    // 繁育/生育证入口暂不加载优惠券
    private void loadHybridizationCoupons() {
    }

    /**
     * 请求犬登记卡抵扣券
     */
    private void loadBirthCertificateCoupons() {
        _uiObject.showLoading();
        ApiWrapper.getDogBirthCertificateCouponList(this, pageNum, 30).subscribe(new BaseSubscriber<List<SelectEnsureCouponBean>>() {
            @Override
            public void onSuccess(BaseModel<List<SelectEnsureCouponBean>> model) {
                _uiObject.hideLoading();
                handleCouponList(model);
            }

            @Override
            public void onFailure(Throwable e, int code, String errorMsg, BaseModel<List<SelectEnsureCouponBean>> baseModel) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(errorMsg);

                if (pageNum == 1) {
                    recyclerView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);

                    // Unlike the studbook path, the buy button is shown here only when the
                    // "sell_coupon_switch" preference is true.
                    buyButton.setVisibility(PrefsUtils.getBoolean(mContext, "sell_coupon_switch", false) ? View.VISIBLE : View.GONE);
                    sellLayout.setVisibility(PrefsUtils.getBoolean(mContext, "sell_coupon_switch", false) ? View.VISIBLE : View.GONE);

                    tipTextView.setText("预购登记卡抵扣券，最高省300元");
                    buyButton.setText("立即购买");
                    buyButton.setTag("buyCoupon");
                } else {
                    pageNum -= 1;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 处理优惠券数据
     */
    private void handleCouponList(BaseModel<List<SelectEnsureCouponBean>> model) {
        // Clearing on page 1 keeps a reload from duplicating entries.
        if (pageNum == 1) {
            coupons.clear();
            adapter.notifyDataSetChanged();
        }

        if (model.getData() != null) {
            List<SelectEnsureCouponBean> couponList = model.getData();

            for (SelectEnsureCouponBean couponBean : couponList) {
                // Example: optimalCoupon has groupId "g1" and useNum 2; each loaded coupon with
                // groupId "g1" becomes checked with useNum 2, and the others are left unchanged.
                if (optimalCoupon != null && TextUtils.equals(couponBean.getGroupId(), optimalCoupon.getGroupId())) {
                    couponBean.setChecked(true);
                    couponBean.setUseNum(optimalCoupon.getUseNum());
                }
            }

            coupons.addAll(couponList);

            adapter.notifyDataSetChanged();
            // Example: a full page of 30 calls loadMoreComplete, so scrolling requests page
            // pageNum+1; a page of 12 calls loadMoreEnd, and paging stops.
            if (couponList.size() < 30) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }

        // Checks the whole accumulated list, not just this page, so an empty later page leaves
        // list mode in place.
        if (coupons.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);

            // In empty mode, the bottom bar and buy button appear only when the
            // "sell_coupon_switch" preference is true, and the tip text depends on the form type.
            bottomBar.setVisibility(PrefsUtils.getBoolean(mContext, "sell_coupon_switch", false) ? View.VISIBLE : View.GONE);
            buyButton.setVisibility(PrefsUtils.getBoolean(mContext, "sell_coupon_switch", false) ? View.VISIBLE : View.GONE);

            if (TextUtils.equals(formCouponType, "registrationCard")) {
                sellLayout.setVisibility(PrefsUtils.getBoolean(mContext, "sell_coupon_switch", false) ? View.VISIBLE : View.GONE);
                tipTextView.setText("预购登记卡抵扣券，最高省300元");
            } else if (TextUtils.equals(formCouponType, "studbook")) {
                sellLayout.setVisibility(PrefsUtils.getBoolean(mContext, "sell_coupon_switch", false) ? View.VISIBLE : View.GONE);
                tipTextView.setText("预购血统证书抵扣券，最高省800元");
            }

            buyButton.setText("立即购买");
            buyButton.setTag("buyCoupon");
        } else {
            // List mode always shows the buy button as the confirm action tagged for returning the
            // selection; the bottom bar still depends on the preference.
            recyclerView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);

            buyButton.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(PrefsUtils.getBoolean(mContext, "sell_coupon_switch", false) ? View.VISIBLE : View.GONE);
            buyButton.setText("确认");
            buyButton.setTag("goBackSelectCoupon");
        }
    }

    /**
     * 更新优惠券的使用数量
     */
    private void updateCouponUse(BaseQuickAdapter adapter, View view, int position, int couponUseNum) {
        // Returning here skips notifyDataSetChanged, so taps on such coupons change nothing on
        // screen.
        if (!TextUtils.equals("0", coupons.get(position).getState())) { // 仅状态为0的优惠券可操作
            return;
        }

        // Tapping an unchecked card clears the checked flag and count on every coupon, then checks
        // this one with the proposed count (1 from the listener). Tapping a checked card unchecks
        // it and sets its count to 0. Either way, this path leaves the tapped coupon as the only
        // checked one.
        if (view.getId() == R.id.couponLayout) {

            if (!coupons.get(position).isChecked()) {
                for (SelectEnsureCouponBean bean : coupons) {  // 点击的当前选中 其他选中取消
                    if (!coupons.get(position).isChecked()) {
                        bean.setChecked(false);
                        bean.setUseNum(0);
                    } else {
                        if (!bean.isChecked()) {
                            bean.setChecked(false);
                            bean.setUseNum(0);
                        }
                    }
                }
            }
            coupons.get(position).setChecked(!coupons.get(position).isChecked());
            coupons.get(position).setUseNum(!coupons.get(position).isChecked() ? 0 : couponUseNum);
        } else if (view.getId() == R.id.subTextView) {
            // Minus only acts on a checked coupon. Example: useNum 2 proposes 1, which is stored;
            // useNum 1 proposes 0, so the coupon is unchecked with count 0.
            if (coupons.get(position).isChecked()) {
                if (couponUseNum > 0) {  //最小为1张
                    coupons.get(position).setUseNum(couponUseNum);
                } else {
                    coupons.get(position).setChecked(false);
                    coupons.get(position).setUseNum(0);
                }
            }
        } else if (view.getId() == R.id.addTextView) {
            if (coupons.get(position).isChecked()) { //不能超过最大张数
                // Example: couponNum 2, userCouponNum 3 and useNum 2 propose 3, which is over
                // couponNum, so a toast shows and the count stays 2. With couponNum 5, useNum 3
                // proposes 4, and 3 - 4 < 0, so it is refused as well.
                if (couponUseNum > coupons.get(position).getCouponNum() || userCouponNum - couponUseNum < 0) {
                    ToastUtils.showCenter("使用优惠券数量已达最大值");
                } else {
                    coupons.get(position).setUseNum(couponUseNum);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreRequested() {
        pageNum += 1;
        loadCoupons();
    }

    /**
     * 显示弹窗
     */
    public void showTipDialog(String tip) {
        // The dialog is shown before its content is set, and the content, styling and listener are
        // reapplied on every call because one instance is reused. Confirm opens BuyCouponActivity
        // without finishing this screen; cancel does nothing.
        if (tipDialog == null) {
            tipDialog = new ConfirmDialog(this);
        }

        if (!tipDialog.isShowing()) {
            tipDialog.show();
        }

        tipDialog.setContent("跳转提示","前往购券，将中断当前业务办理流程，购买后可重新开始办理。", tip);
        tipDialog.setMessageGravity(Gravity.LEFT);
        tipDialog.setTipGravity(Gravity.LEFT);
        tipDialog.setTitleTypeface(null, Typeface.BOLD);
        tipDialog.setButtonText("取消", "确认");
        tipDialog.setListener(new DialogActionListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // 跳转到购券页面
                Intent intent = new Intent(mContext, BuyCouponActivity.class);
                startActivity(intent);
            }
        });
    }


    // 抵扣券使用说明弹窗
    private void showCouponDialog(String title, int resouce) {
        // The first call's raw resource goes to the constructor, and setMessage sets it again on
        // every call, so a reused dialog shows the rule for the current target. Both listener
        // callbacks are empty, so the dialog only informs.
        if (couponDialog == null) {
            couponDialog = new MessageDialog(mContext, R.style.common_dialog, "知道了", resouce, true);
        }
        if (!couponDialog.isShowing()) {
            couponDialog.show();
        }
        couponDialog.setTitleText(title);
        couponDialog.setMessage(resouce);
        couponDialog.setTitleTextSize(18f);
        couponDialog.setTitleTypeface(null, Typeface.BOLD);
        couponDialog.setMessageTextSize(16f);
        couponDialog.setDialogBackground(mContext.getResources().getDrawable(R.drawable.corners5_coupon_white_bg));
        couponDialog.setMessageTypeface(null, Typeface.BOLD);
        couponDialog.setListener(new DialogActionListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });

    }
}
