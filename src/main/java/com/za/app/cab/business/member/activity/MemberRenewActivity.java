/*
 * Runs the membership and kennel renewal screen: it fetches a renewal quote for the current
 * renewFlag, lets the user change it with two checkboxes, and submits an order that leads to the
 * payment screen. onCreate reads memberInfo and source from the launching intent, binds views,
 * registers listeners and makes the first load. Each successful load stores renewInfo.
 * applyRenewType then derives renewMode and section visibility from the renew type code, and
 * bindRenewInfo fills the views, reading that mode. Toggling either checkbox rewrites the shared
 * renewFlag and reloads. submitRenew sends the stored quote with the typed kennel names and
 * contact fields, and on success opens MemberRenewPayActivity.
 */
package com.za.app.cab.business.member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.za.app.cab.R;
import com.za.app.cab.activity.WebViewActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.member.bean.MemberRenewInfoBean;
import com.za.app.cab.business.member.bean.MemberRenewParams;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.sys.MemberAndKennelInformation;
import com.app.cab.utils.ToastUtils;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.List;

/**
 * <p>会员续费页面<p>
 */
public class MemberRenewActivity extends BaseActivity implements View.OnClickListener{

    /**
     * View references are looked up once in bindViews. They stay null until onCreate has set the
     * layout and called it, and every other method assumes that has happened.
     */
    private TitleBar2ButtonsView titleBar;
    private TextView memberCodeView;
    private TextView memberNameView;
    private TextView memberPaymentItemsView;
    private TextView memberItemPriceView;
    private TextView memberEndDateView;
    private LinearLayout renewOptionsLayout;
    private CheckBox kennelRenewCheckBox;
    private CheckBox agreeCheckBox;
    private EditText kennelNameInput;
    private EditText kennelNameEnInput;
    private TextView submitButton;
    private TextView noticeLinkView;
    private TextView memberPreferentialInfoView;
    private RelativeLayout kennelInfoLayout;
    private TextView kennelNameView;
    private TextView kennelPaymentItemsView;
    private TextView kennelItemPriceView;
    private TextView kennelEndTimeView;
    private TextView kennelPreferentialInfoView;
    private RelativeLayout kennelInputLayout;
    private TextView memberTitleView;
    private TextView kennelTitleView;
    private TextView memberSubtitleView;
    private TextView kennelSubtitleView;
    private CheckBox memberRenewCheckBox;
    private TextView totalPriceView;
    private RelativeLayout renewNoticeLayout;
    private TextView agreementTextView;
    private LinearLayout kennelRenewLayout;
    private LinearLayout kennelNameLayout;
    private LinearLayout kennelPaymentLayout;
    private LinearLayout kennelItemPriceLayout;
    private LinearLayout kennelEndTimeLayout;
    private LinearLayout kennelOptionLayout;
    private LinearLayout memberPaymentLayout;
    private LinearLayout memberItemPriceLayout;
    private LinearLayout memberEndDateLayout;

    //续费模式，由续费类型决定：0、1、2、21
    private int renewMode = 0;
    /**
     * Null until the first successful load. Each reload replaces it, and a failed reload clears it.
     */
    private MemberRenewInfoBean renewInfo;
    /**
     * Member profile passed in as the serializable "memberInfo" extra. submitRenew copies its
     * phone, postcode, name and address fields into the order and forwards the profile to the
     * payment screen.
     */
    private MemberAndKennelInformation.MemberBean memberInfo;
    /**
     * Flag sent with each renew info request. It is "1" at start and whenever either checkbox is
     * checked, and "0" or "2" when one is cleared. Both checkboxes write this one field, so the
     * latest toggle decides the next request.
     */
    private String renewFlag = "1";
    /**
     * Value of the "from" extra. When it equals "member", clearing the member checkbox sends "0"
     * instead of "2". It is passed on unchanged to the payment screen.
     */
    private String source;

    /**
     * Must run after setContentView, because each lookup searches the inflated
     * activity_member_renew layout. The kennel_item3 to kennel_item6 and member_item1 to
     * member_item3 ids are the row containers that bindRenewInfo shows or hides.
     */
    private void bindViews() {
        titleBar = findViewById(R.id.title_bar);
        memberCodeView = findViewById(R.id.member_code);
        memberNameView = findViewById(R.id.member_name);
        memberPaymentItemsView = findViewById(R.id.member_payment_items);
        memberItemPriceView = findViewById(R.id.member_item_price);
        memberEndDateView = findViewById(R.id.member_end_date);
        renewOptionsLayout = findViewById(R.id.renew_option);
        kennelRenewCheckBox = findViewById(R.id.cb_kennel_renew);
        agreeCheckBox = findViewById(R.id.cb_agree);
        kennelNameInput = findViewById(R.id.et_kennel_name);
        kennelNameEnInput = findViewById(R.id.et_kennel_name_en);
        noticeLinkView = findViewById(R.id.tv_notice_link);
        memberPreferentialInfoView = findViewById(R.id.member_preferential_info);
        kennelInfoLayout = findViewById(R.id.layout_kennel_info);
        kennelNameView = findViewById(R.id.kennel_name);
        kennelPaymentItemsView = findViewById(R.id.kennel_payment_items);
        kennelItemPriceView = findViewById(R.id.kennel_item_price);
        kennelEndTimeView = findViewById(R.id.kennel_end_time);
        kennelPreferentialInfoView = findViewById(R.id.kennel_preferential_info);
        kennelInputLayout = findViewById(R.id.layout_kennel_input);
        memberTitleView = findViewById(R.id.member_title);
        kennelTitleView = findViewById(R.id.kennel_title);
        memberSubtitleView = findViewById(R.id.member_subtitle);
        kennelSubtitleView = findViewById(R.id.kennel_subtitle);
        memberRenewCheckBox = findViewById(R.id.cb_member_renew);
        agreementTextView = findViewById(R.id.tv_agreement);
        totalPriceView = findViewById(R.id.total_price);
        submitButton = findViewById(R.id.btn_submit);
        renewNoticeLayout = findViewById(R.id.layout_renew_notice);
        kennelRenewLayout = findViewById(R.id.kennel_renew_layout);
        kennelNameLayout = findViewById(R.id.kennel_item3);
        kennelPaymentLayout = findViewById(R.id.kennel_item4);
        kennelItemPriceLayout = findViewById(R.id.kennel_item5);
        kennelEndTimeLayout = findViewById(R.id.kennel_item6);
        kennelOptionLayout = findViewById(R.id.kennel_option);
        memberPaymentLayout = findViewById(R.id.member_item1);
        memberItemPriceLayout = findViewById(R.id.member_item2);
        memberEndDateLayout = findViewById(R.id.member_item3);
    }

    /**
     * Requests the renewal quote for the current renewFlag and shows a loading indicator until
     * either callback hides it. It is called on create, after each checkbox toggle, and from
     * submitRenew when no quote is held.
     */
    private void loadRenewInfo() {
        _uiObject.showLoading();
        ApiWrapper.getMemberRenewInfo(this, renewFlag).subscribe(new BaseSubscriber<MemberRenewInfoBean>() {
            @Override
            public void onFailure(Throwable t, int errorType, String message,
                                  BaseModel<MemberRenewInfoBean> bm) {
                // A failed load shows the message and clears renewInfo, so data that no longer
                // matches the checkboxes is not submitted.
                _uiObject.hideLoading();
                renewInfo = null;
                ToastUtils.showCenter(message);
            }

            @Override
            public void onSuccess(BaseModel<MemberRenewInfoBean> bm) {
                _uiObject.hideLoading();
                // This stored bean is the one submitRenew later sends, so the order carries
                // whatever the latest successful load returned.
                renewInfo = bm.getData();
                // applyRenewType runs first because it sets renewMode, which bindRenewInfo reads
                // when deciding whether to show the kennel renew row.
                applyRenewType(renewInfo.getRenewType());
                bindRenewInfo(renewInfo);
            }
        });
    }

    /**
     * Builds the renewal order from the stored quote and submits it. On success, the returned data
     * becomes the shopCartId for the payment screen.
     */
    private void submitRenew() {

        // With no quote held, either before the first load finishes or after a failed one, a tap
        // only starts a new load. The user has to tap submit again once that load succeeds.
        if (renewInfo == null) {
            loadRenewInfo();
            return;
        }
        MemberRenewParams memberRenewParams = new MemberRenewParams();
        // The kennel names below are written onto the kennel object reached through this renewal,
        // so they go out with the request.
        memberRenewParams.setRenewal(renewInfo);
        // Kennel names and the agreement check are applied only in renewMode 0 and 1, the modes in
        // which applyRenewType shows the kennel input fields.
        if (renewMode == 0||renewMode == 1) {
            if (memberRenewParams.getRenewal() != null) {
                String kennelName = kennelNameInput.getText().toString();
                String kennelNameEn = kennelNameEnInput.getText().toString();
                // If the quote carried no kennel, a new KennelBean holding just the typed names is
                // attached. Otherwise the existing kennel keeps its other fields and only its two
                // names are overwritten.
                if (memberRenewParams.getRenewal().getKennel() == null) {
                    MemberRenewInfoBean.KennelBean kennelBean = new MemberRenewInfoBean.KennelBean();

                    kennelBean.setName(kennelName);
                    kennelBean.setNameEn(kennelNameEn);
                    memberRenewParams.getRenewal().setKennel(kennelBean);
                } else {
                    memberRenewParams.getRenewal().getKennel().setName(kennelName);
                    memberRenewParams.getRenewal().getKennel().setNameEn(kennelNameEn);
                }
                if (renewMode == 2 && (memberRenewCheckBox.isChecked() && !agreeCheckBox.isChecked())) {
                    ToastUtils.showCenter("请阅读《会员注册须知》");
                    return;
                }
                // In mode 1 the agreement box matters only when the kennel renew box is checked.
                // Ticking kennel renewal without agreeing stops the submit with a prompt to read
                // the notice.
                if (renewMode == 1 && (kennelRenewCheckBox.isChecked() && !agreeCheckBox.isChecked())) {
                    ToastUtils.showCenter("请阅读《会员注册须知》");
                    return;
                }
                // In mode 0 the agreement box must be checked whatever the state of the other
                // boxes.
                if ((renewMode == 21 ||renewMode == 0) &&  !agreeCheckBox.isChecked()) {
                    ToastUtils.showCenter("请阅读《会员注册须知》");
                    return;
                }
            }
        }
        // Contact and delivery fields come from the member profile passed in the intent, not from
        // the quote, so they reflect what the launching screen supplied.
        memberRenewParams.setDel(memberInfo.getSafeMobile());
        memberRenewParams.setPostcode(memberInfo.getPostcode());
        memberRenewParams.setReceiver(memberInfo.getName());
        memberRenewParams.setReceiverAddress(memberInfo.getAddress());
        memberRenewParams.setReceiverProvince(memberInfo.getProvince());
        memberRenewParams.setReceiverCity(memberInfo.getCity());
        _uiObject.showLoading();
        ApiWrapper.submitMemberRenewInfo(this, memberRenewParams).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable t, int errorType, String message,
                                  BaseModel<String> bm) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(message);
            }

            @Override
            public void onSuccess(BaseModel<String> bm) {
                _uiObject.hideLoading();
                // The price passed on is the quote's total, turned into a string by concatenation.
                // This activity is not finished, so returning from payment lands here again.
                Intent intent = new Intent(MemberRenewActivity.this, MemberRenewPayActivity.class);
                intent.putExtra("shopCartId", bm.getData());
                intent.putExtra("totalPrice", renewInfo.getTotalPrice() + "");
                intent.putExtra("memberInfo", memberInfo);
                intent.putExtra("from", source);
                startActivity(intent);
            }
        });
    }

    /**
     * Wires up clicks, the title bar and both checkboxes. Registering the checkbox listeners does
     * not fire them, so no load starts here.
     */
    private void initListener() {
        submitButton.setOnClickListener(this);
        noticeLinkView.setOnClickListener(this);
        titleBar.setCenterText("会员续费");
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                MemberRenewActivity.this.finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // When checked, the kennel checkbox sets renewFlag to "1" and shows the renew notice row;
        // when unchecked, it sets "0" and hides the row. Either way the quote is reloaded, so
        // prices and renew type match the new choice.
        kennelRenewCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    MemberRenewActivity.this.renewFlag = "1";
                    renewNoticeLayout.setVisibility(View.VISIBLE);
                } else {
                    MemberRenewActivity.this.renewFlag = "0";
                    renewNoticeLayout.setVisibility(View.GONE);
                }
                loadRenewInfo();
            }
        });
        // Checking the member checkbox sets "1". Clearing it sets "0" when the screen was opened
        // with source "member", and "2" otherwise. This listener leaves the notice row alone.
        memberRenewCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    renewFlag = "1";
                } else {
                    if ("member".equals(source)) {
                        renewFlag = "0";
                    } else {
                        renewFlag = "2";
                    }
                }
                loadRenewInfo();
            }
        });
    }

    /**
     * Builds the agreement sentence with its trailing 《会员注册须知》 title coloured and clickable. The
     * spans start at offset 23 because the sentence has 23 characters before the opening title
     * mark, and they run to the end. Changing the text means recounting that offset.
     */
    private void initView() {
        String text = "我要会员与犬舍同时续费，免费升级为繁育专业会员《会员注册须知》";
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 23, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Tapping the title opens the same notice page, in WebViewActivity with mode 2, as the
        // separate notice link in onClick. Overriding updateDrawState without calling super
        // removes the underline and also skips the default link colour, so the ForegroundColorSpan
        // colour stays in effect.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(MemberRenewActivity.this, WebViewActivity.class);
                intent.putExtra("url", AppConfig.MEMBER_NOTICE_URL);
                intent.putExtra("mode", 2);
                startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//设置没有下划线
            }
        }, 23, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //会籍协议
        agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // The LinkMovementMethod set just above routes taps to the ClickableSpan. Without it the
        // title would be coloured but would not respond to taps.
        agreementTextView.setText(ss);
    }

    /**
     * Handles the two views registered in initListener: the notice link and the submit button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_notice_link:
                Intent intent = new Intent(MemberRenewActivity.this, WebViewActivity.class);
                intent.putExtra("url", AppConfig.MEMBER_NOTICE_URL);
                intent.putExtra("mode", 2);
                startActivity(intent);
                break;
            case R.id.btn_submit:
                submitRenew();
                break;
        }
    }

    /**
     * Order matters here. The layout must be set before bindViews, and views and listeners must
     * exist before loadRenewInfo, whose callbacks write to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_renew);
        Intent intent = getIntent();
        memberInfo = (MemberAndKennelInformation.MemberBean) intent.getSerializableExtra("memberInfo");
        source = intent.getStringExtra("from");
        bindViews();
        initListener();
        initView();
        loadRenewInfo();
    }

    /**
     * Maps the renew type code to renewMode and section visibility using only its last five
     * characters. For example, a code ending in "99931" gives mode 1, with the kennel inputs and
     * renew options shown. Codes shorter than five characters become "0", which matches no case,
     * as does any unlisted suffix. Both leave renewMode and visibility as an earlier load set
     * them.
     */
    private void applyRenewType(String renewType) {
        String renewTypeStr = "0";
        if (renewType.length() >= 5) {
            renewTypeStr = renewType.substring(renewType.length() - 5, renewType.length());
        }
        switch (renewTypeStr) {
            case "99911":
            case "99912": {
                kennelInfoLayout.setVisibility(View.GONE);
                kennelInputLayout.setVisibility(View.VISIBLE);
                renewOptionsLayout.setVisibility(View.GONE);
                renewMode = 0;
                break;
            }
            // Modes 2 and 21 show the server's kennel details in place of the inputs. Neither
            // group touches renewOptionsLayout, and mode 21 also hides the kennel renew row.
            case "99921":
            case "99922":
            case "99923":
            case "99924": {
                kennelInfoLayout.setVisibility(View.VISIBLE);
                kennelInputLayout.setVisibility(View.GONE);
                renewMode = 2;
                break;
            }
            case "99925":
            case "99926":
            case "99901": {
                kennelInfoLayout.setVisibility(View.VISIBLE);
                kennelInputLayout.setVisibility(View.GONE);
                kennelRenewLayout.setVisibility(View.GONE);
                renewMode = 21;
                break;
            }
            case "99931":
            case "99932": {
                kennelInfoLayout.setVisibility(View.GONE);
                kennelInputLayout.setVisibility(View.VISIBLE);
                renewOptionsLayout.setVisibility(View.VISIBLE);
                renewMode = 1;
                break;
            }
        }

    }

    /**
     * Fills the member and kennel sections from the quote. Rows whose value is empty or zero are
     * hidden, so only populated fields appear, and the total price is set in every case. If member
     * is null, the member views keep what an earlier load put there.
     */
    private void bindRenewInfo(MemberRenewInfoBean renewInfo) {
        MemberRenewInfoBean.MemberBean memberBean = renewInfo.getMember();
        MemberRenewInfoBean.KennelBean kennelBean = renewInfo.getKennel();
        if (memberBean != null) {
            memberCodeView.setText(memberBean.getMemberCode());
            memberNameView.setText(memberBean.getName());

            List<MemberRenewInfoBean.MemberBean.PaymentItemsBean> paymentItems =
                    memberBean.getPaymentItems();
            // Item names are joined with a comma after each one, then the last character is cut
            // off. For example, "A" and "B" give "A,B," and then "A,B". The size check keeps the
            // cut from running on an empty string.
            if (paymentItems.size() > 0) {
                memberPaymentLayout.setVisibility(View.VISIBLE);
                String paymentItemsText = "";
                for (int i = 0; i < paymentItems.size(); i++) {
                    paymentItemsText += paymentItems.get(i).getName();
                    paymentItemsText += ",";
                }
                memberPaymentItemsView.setText(paymentItemsText.substring(0, paymentItemsText.length() - 1));
            } else {
                memberPaymentLayout.setVisibility(View.GONE);
            }
            // A zero item total hides the price row instead of showing ¥0.
            if (memberBean.getItemTotalPrice() == 0) {
                memberItemPriceLayout.setVisibility(View.GONE);
            } else {
                memberItemPriceLayout.setVisibility(View.VISIBLE);
                memberItemPriceView.setText("¥" + memberBean.getItemTotalPrice());
            }
            if (TextUtils.isEmpty(memberBean.getMemberEndDate())) {
                memberEndDateLayout.setVisibility(View.GONE);
            } else {
                memberEndDateLayout.setVisibility(View.VISIBLE);
                memberEndDateView.setText(memberBean.getMemberEndDate());
            }
            // The same renew preferential text is shown under both the member and kennel sections,
            // rendered as HTML with its links made tappable.
            if (TextUtils.isEmpty(renewInfo.getRenewPreferentialInfo())) {
                memberPreferentialInfoView.setText("");
                memberPreferentialInfoView.setVisibility(View.GONE);
            } else {
                memberPreferentialInfoView.setVisibility(View.VISIBLE);
                memberPreferentialInfoView.setText(Html.fromHtml(renewInfo.getRenewPreferentialInfo()));
                memberPreferentialInfoView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        if (kennelBean != null) {
            // The kennel renew choice is offered unless the kennel type is "permanent" or
            // renewMode is 21. applyRenewType has already set renewMode for this load.
            if (!"permanent".equals(kennelBean.getType())&&renewMode != 21) {
                kennelRenewLayout.setVisibility(View.VISIBLE);
            } else {
                kennelRenewLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(kennelBean.getName())) {
                kennelNameView.setText(kennelBean.getName());
                kennelNameLayout.setVisibility(View.VISIBLE);
            } else {
                kennelNameLayout.setVisibility(View.GONE);
            }
            // The inputs are prefilled with the server's kennel names, so submitRenew sends those
            // names back unchanged unless the user edits them.
            kennelNameInput.setText(kennelBean.getName());
            kennelNameEnInput.setText(kennelBean.getNameEn());
            List<MemberRenewInfoBean.KennelBean.PaymentItemsBean> paymentItems =
                    kennelBean.getPaymentItems();


            if (paymentItems.size() > 0) {
                kennelPaymentLayout.setVisibility(View.VISIBLE);
                String paymentItemsText = "";
                for (int i = 0; i < paymentItems.size(); i++) {
                    paymentItemsText += paymentItems.get(i).getName();
                    paymentItemsText += ",";
                }
                kennelPaymentItemsView.setText(paymentItemsText.substring(0, paymentItemsText.length() - 1));

            } else {
                kennelPaymentLayout.setVisibility(View.GONE);
            }
            if (kennelBean.getItemTotalPrice() == 0) {
                kennelItemPriceLayout.setVisibility(View.GONE);
            } else {
                kennelItemPriceLayout.setVisibility(View.VISIBLE);
                kennelItemPriceView.setText("¥" + kennelBean.getItemTotalPrice());
            }

            if (TextUtils.isEmpty(kennelBean.getEndTime())) {
                kennelEndTimeLayout.setVisibility(View.GONE);
            } else {
                kennelEndTimeLayout.setVisibility(View.VISIBLE);
                kennelEndTimeView.setText(kennelBean.getEndTime());
            }
            if (TextUtils.isEmpty(renewInfo.getRenewPreferentialInfo())) {
                kennelPreferentialInfoView.setText("");
                kennelPreferentialInfoView.setVisibility(View.GONE);
            } else {
                kennelPreferentialInfoView.setVisibility(View.VISIBLE);
                kennelPreferentialInfoView.setText(Html.fromHtml(renewInfo.getRenewPreferentialInfo()));
                kennelPreferentialInfoView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            // When the quote has no kennel, the kennel detail rows and preferential text are
            // hidden. The kennel renew row and the name inputs keep their earlier state.
            kennelNameLayout.setVisibility(View.GONE);
            kennelPaymentLayout.setVisibility(View.GONE);
            kennelItemPriceLayout.setVisibility(View.GONE);
            kennelEndTimeLayout.setVisibility(View.GONE);
            kennelPreferentialInfoView.setText("");
            kennelPreferentialInfoView.setVisibility(View.GONE);
        }
        // The total is shown whether or not member or kennel data came back, and submitRenew
        // forwards this same total to the payment screen.
        totalPriceView.setText("¥" + renewInfo.getTotalPrice());
    }


}
