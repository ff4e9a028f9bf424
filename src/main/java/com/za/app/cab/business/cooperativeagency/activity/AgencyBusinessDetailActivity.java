/*
 * Shows the details of one cooperative-agency business item, opened either from an order (mode 0)
 * or from the shopping cart (mode 1), with the item passed as JSON in the "data" extra. initData
 * parses that JSON into orderItem or cartModel and copies its businessTable and businessIds.
 * fillOrderInfo then fills the order header, and businessTable picks one of four loaders. Each
 * loader first fetches member and kennel information, which sets the shared member field, and
 * usually chains a detail request keyed by businessIds. The results are appended as text rows to
 * linesContainer, and showMemberInfo then shows or hides the applicant block.
 */
package com.za.app.cab.business.cooperativeagency.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.adapter.personal.PersonalBusinessMultiDogDetailAdapter;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.activity.BirthPaperItemDetailActivity;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalBusinessDetailModel;
import com.za.app.cab.pojo.personal.PersonalBusinessOrder;
import com.za.app.cab.pojo.personal.PersonalShopCartModel;
import com.za.app.cab.pojo.sys.MemberAndKennelInformation;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.JsonUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Screen state lives in fields: the parsed source model, the routing key businessTable and the
 * fetched member. The asynchronous callbacks read these fields after initData has set them.
 */
public class AgencyBusinessDetailActivity extends SwipeBackActivity implements View.OnClickListener {
    /**
     * Read in initData from the "mode" extra, defaulting to 0. fillOrderInfo and onClick switch on
     * it to choose between orderItem and cartModel; any other value leaves both models unset.
     */
    private int mode;//0是从订单进入的，1是从购物车进入的
    private TitleBar2ButtonsView titleBar;
    /**
     * Routing key taken from the parsed model; it decides which loader runs, which formatter is
     * used and whether the birth-certificate button and the applicant block stay visible.
     */
    private String businessTable;
    /**
     * Identifier sent unchanged to every detail endpoint, and also passed as the certificate code
     * when the birth-certificate button is tapped.
     */
    private String businessIds;
    private TextView orderCodeText;
    private TextView addTimeText;
    private TextView paymentStateText;
    private RelativeLayout memberInfoLayout;
    private TextView nameText;
    private TextView addressText;
    private TextView mobileText;
    private TextView chargingItemText;
    private LinearLayout linesContainer;
    private TextView birthPaperButton;
    private TextView priceText;
    private TextView totalPriceText;
    private RelativeLayout chipInfoLayout;
    private View chipDivider;
    /**
     * totalUseCountText receives the same formatted total as totalPriceText, but only the
     * multi-dog chip view makes it visible.
     */
    private TextView totalUseCountText, totalCountText;
    private LinearLayout chipListLayout;
    private RecyclerView recyclerView;
    private PersonalBusinessOrder.ItemsBean orderItem;//从订单信息界面传过来的
    /**
     * Filled inside each loader's member-information step, before any detail callback runs, so
     * showMemberInfo can read it; it stays null until then or if that request fails.
     */
    private MemberAndKennelInformation.MemberBean member;
    /**
     * Created on the first list-shaped chip response; later responses only call
     * notifyDataSetChanged on the existing adapter.
     */
    private PersonalBusinessMultiDogDetailAdapter multiDogAdapter;
    private View birthCertDivider;
    private PersonalShopCartModel cartModel;//从购物车传过来的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_business_detail);
        // bindViews has to run first because the three calls after it all use the looked-up views;
        // initData comes last because it starts the network loads.
        bindViews();
        initListener();
        initView();
        initData();
    }

    private void initListener() {
        birthPaperButton.setOnClickListener(this);
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                // Only the left title button is handled; the right one is hidden in initView and
                // its handler is empty.
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }

    private void initView() {
        titleBar.setCenterText(getResources().getString(R.string.personal_breed_business_cooperative_agency_order));
        titleBar.hideRightButton();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before the normal handling.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_business_birth_certificate://出生证明
                Intent intent = new Intent(mContext, BirthPaperItemDetailActivity.class);
                // An empty birthday is sent on purpose, so the target screen gets only the
                // certificate code to work with.
                intent.putExtra("Birthday", "");
                switch (mode) {
                    case 0:
                        // The button stays visible only when businessTable is
                        // dog_birth_certificate, so in both modes the businessIds value sent here
                        // is the breed certificate code.
                        intent.putExtra("BreedCertifiedCode", orderItem.getBusinessIds());
                        break;
                    case 1:
                        intent.putExtra("BreedCertifiedCode", cartModel.getBusinessIds());
                        break;
                }
                startActivity(intent);
                break;
        }
    }

    private void initData() {
        // The mode must be set before the JSON is parsed, because it chooses the target class: an
        // order item for 0, a cart model for 1.
        mode = getIntent().getIntExtra("mode", 0);//从哪个界面跳转过来的
        String data = getIntent().getStringExtra("data");
        // With empty data no model is parsed, so businessTable stays null and only the final
        // loadMemberInfo branch can run.
        if (!TextUtils.isEmpty(data)) {
            switch (mode) {
                case 0:
                    orderItem = JsonUtils.fromJson(data, PersonalBusinessOrder.ItemsBean.class);
                    businessIds = orderItem.getBusinessIds();
                    businessTable = orderItem.getBusinessTable();
                    break;
                case 1:
                    cartModel = JsonUtils.fromJson(data, PersonalShopCartModel.class);
                    businessIds = cartModel.getBusinessIds();
                    businessTable = cartModel.getBusinessTable();
                    break;
            }
        }
        //非出生证业务 隐藏出生证明按钮和中间的分割线
        if (!"dog_birth_certificate".equals(businessTable)) {
            birthPaperButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(birthPaperButton, View.GONE);
            birthCertDivider.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(birthCertDivider, View.GONE);
        }
        // This needs orderItem or cartModel to match the current mode, so it must run after the
        // parsing above.
        fillOrderInfo();
        // Every loader hides this indicator in both onSuccess and onFailure, so exactly one load
        // is started below.
        _uiObject.showLoading();
        //出生证明 新犬出生登记证明 变更犬只主人 变更血统证明 重新出具血统证明 冠军证书 鉴定证书
        if ("dog_birth_certificate".equals(businessTable) ||
                "dog_newborn".equals(businessTable) ||
                "dog_owner_change".equals(businessTable) ||
                "dog_pedigree_certified_change".equals(businessTable) ||
                "dog_pedigree_certified_redo".equals(businessTable) ||
                "show_champion_login".equals(businessTable) ||
                "dog_appraisal".equals(businessTable)
        ) {
            // This list matches the branches in loadBirthDetail one for one, so the detail request
            // there always finds a matching endpoint.
            loadBirthDetail();
        } else if ("dog_chip".equals(businessTable)) {
            //植入芯片 业务信息--多条不定义
            loadDogChipDetail();
        } else if ("handler_register".equals(businessTable) ||
                "groomer_register".equals(businessTable) ||
                "kennel".equals(businessTable) ||
                "kennel_rename".equals(businessTable)) {
            //特殊接口 内容定制
            loadRegisterDetail();
        } else {
            //个人会员点其它业务
            loadMemberInfo();
        }
    }

    private void bindViews() {
        titleBar = findViewById(R.id.titlebar);
        orderCodeText = findViewById(R.id.tv_business_order_no);
        addTimeText = findViewById(R.id.tv_business_order_time);
        paymentStateText = findViewById(R.id.tv_business_pay_status);
        memberInfoLayout = findViewById(R.id.rl_member_info);
        nameText = findViewById(R.id.tv_business_applicant_name);
        addressText = findViewById(R.id.tv_business_applicant_address);
        mobileText = findViewById(R.id.tv_business_applicant_mobile);
        chargingItemText = findViewById(R.id.tv_business_name);
        linesContainer = findViewById(R.id.ll_business_info_lines);
        birthPaperButton = findViewById(R.id.tv_business_birth_certificate);
        birthCertDivider = findViewById(R.id.view_divider_birth);
        priceText = findViewById(R.id.tv_business_price);
        totalPriceText = findViewById(R.id.tv_business_total_price);
        totalUseCountText = findViewById(R.id.tv_total_use_count);
        totalCountText = findViewById(R.id.tv_total_count);
        chipInfoLayout = findViewById(R.id.rl_chip_info);
        chipDivider = findViewById(R.id.view_divider_chip);
        chipListLayout = findViewById(R.id.ll_chip_info);
        recyclerView = findViewById(R.id.rcv_view_multi_dog);
    }

    /**
     * 出生证明业务
     * 新犬出生登记证明
     * 变更犬只主人
     * 变更血统证明
     * 重新出具血统证明
     * 冠军证书
     * 鉴定证书
     */
    private void loadBirthDetail() {
        // The member request runs first, and flatMap starts the detail request only when it
        // succeeds. If either request fails, the error reaches the single onFailure below.
        ApiWrapper.getMemberKennelInformation(this).flatMap(new Func1<BaseModel<MemberAndKennelInformation>, Observable<BaseModel<PersonalBusinessDetailModel>>>() {
            @Override
            public Observable<BaseModel<PersonalBusinessDetailModel>> call(BaseModel<MemberAndKennelInformation> memberAndKennelInformationBaseModel) {
                member = memberAndKennelInformationBaseModel.getData().getMember();
                if ("dog_birth_certificate".equals(businessTable)) {
                    return ApiWrapper.getDetailDogNewBornByBreedCertifiedCode(mContext, businessIds);
                } else if ("dog_newborn".equals(businessTable)) {
                    return ApiWrapper.getDetailDogNewBorn(mContext, businessIds);
                } else if ("dog_owner_change".equals(businessTable)) {
                    return ApiWrapper.getDetailDogOwnerChange(mContext, businessIds);
                } else if ("dog_pedigree_certified_change".equals(businessTable)) {
                    return ApiWrapper.getDetailDogPedigreeCertifiedChange(mContext, businessIds);
                } else if ("dog_pedigree_certified_redo".equals(businessTable)) {
                    return ApiWrapper.getDetailDogPedigreeCertifiedReDo(mContext, businessIds);
                } else if ("show_champion_login".equals(businessTable)) {
                    //冠军证书
                    return ApiWrapper.getDetailChampionLogin(mContext, businessIds);
                } else if ("dog_appraisal".equals(businessTable)) {
                    return ApiWrapper.getDogAuthenticateDetail(mContext, businessIds);
                }
                // Reached only for a table not in the list; initData never routes such a table
                // here.
                return null;
            }
        }).subscribe(new BaseSubscriber<PersonalBusinessDetailModel>() {
            @Override
            public void onFailure(Throwable t, int state, String errorMsg, BaseModel<PersonalBusinessDetailModel> responseBody) {
                ToastUtils.showCenter(errorMsg);
                _uiObject.hideLoading();
            }

            @Override
            public void onSuccess(BaseModel<PersonalBusinessDetailModel> res) {
                // The detail fields are shown in key order up to the first empty one; see
                // collectDetailLines.
                if (res.getData() != null) {
                    addLines(collectDetailLines(res.getData()));
                }
                // This is called after the detail rows are added, and member was already set by
                // the flatMap step.
                showMemberInfo();
                _uiObject.hideLoading();
            }
        });
    }

    private void loadRegisterDetail() {
        // Same two-step chain as loadBirthDetail, but the four register and kennel tables use
        // endpoints whose fields need their own labels.
        ApiWrapper.getMemberKennelInformation(this).flatMap(new Func1<BaseModel<MemberAndKennelInformation>, Observable<BaseModel<PersonalBusinessDetailModel>>>() {
            @Override
            public Observable<BaseModel<PersonalBusinessDetailModel>> call(BaseModel<MemberAndKennelInformation> memberAndKennelInformationBaseModel) {
                member = memberAndKennelInformationBaseModel.getData().getMember();
                if ("handler_register".equals(businessTable)) {//驯导员报名参赛
                    return ApiWrapper.getDetailHandlerRegister(mContext, businessIds);
                } else if ("groomer_register".equals(businessTable)) {//美容师报名参赛
                    return ApiWrapper.getDetailGroomerRegister(mContext, businessIds);
                } else if ("kennel".equals(businessTable)) {//犬舍犬只登记
                    return ApiWrapper.getDetailKennel(mContext, businessIds);
                } else if ("kennel_rename".equals(businessTable)) {//犬舍犬只改名
                    return ApiWrapper.getDetailKennelReName(mContext, businessIds);
                }
                return null;
            }
        }).subscribe(new BaseSubscriber<PersonalBusinessDetailModel>() {
            @Override
            public void onFailure(Throwable t, int state, String errorMsg, BaseModel<PersonalBusinessDetailModel> responseBody) {
                ToastUtils.showCenter(errorMsg);
                _uiObject.hideLoading();
            }

            @Override
            public void onSuccess(BaseModel<PersonalBusinessDetailModel> res) {
                // A null payload adds no rows but still falls through to showMemberInfo and hides
                // the loading indicator.
                if (res.getData() == null) {
                } else if ("handler_register".equals(businessTable)) {
                    //驯导师报名参赛
                    appendChampionInfo(res.getData());

                } else if ("groomer_register".equals(businessTable)) {
                    //美容师报名参赛
                    appendCompetitionInfo(res.getData());
                } else if ("kennel".equals(businessTable)) {
                    //犬舍犬只登记
                    appendDogInfo(res.getData());
                } else if ("kennel_rename".equals(businessTable)) {
                    //犬舍犬只改名
                    appendDogRenameInfo(res.getData());
                }
                showMemberInfo();
                _uiObject.hideLoading();
            }
        });
    }

    /**
     * 个人会员的其它业务
     */
    private void loadMemberInfo() {
        // Other businesses have no detail endpoint, so only the member request is made and its
        // data becomes the detail rows.
        ApiWrapper.getMemberKennelInformation(this).subscribe(new BaseSubscriber<MemberAndKennelInformation>() {
            @Override
            public void onFailure(Throwable t, int state, String errorMsg, BaseModel<MemberAndKennelInformation> responseBody) {
                ToastUtils.showCenter(errorMsg);
                _uiObject.hideLoading();
            }

            @Override
            public void onSuccess(BaseModel<MemberAndKennelInformation> res) {
                member = res.getData().getMember();
                // For example, with any non-empty table this adds the rows "姓名：" plus the name and
                // "会员号：" plus the member code. These tables are not in showMemberInfo's list, so
                // the applicant block is hidden and these rows take its place.
                if (!TextUtils.isEmpty(businessTable)) {
                    String[] personalMemberLabels = {"姓名：", "会员号："};
                    addLine(personalMemberLabels[0] + member.getName());
                    addLine(personalMemberLabels[1] + member.getMemberCode());
                }
                showMemberInfo();
                _uiObject.hideLoading();
            }
        });
    }

    /**
     * 植入芯片业务信息--多条不定义
     */
    private void loadDogChipDetail() {
        // The response type is Object because the chip endpoint can return either a list of dogs
        // or a single record; onSuccess tells the two apart.
        ApiWrapper.getMemberKennelInformation(this).flatMap(new Func1<BaseModel<MemberAndKennelInformation>, Observable<BaseModel<Object>>>() {

            @Override
            public Observable<BaseModel<Object>> call(BaseModel<MemberAndKennelInformation> memberAndKennelInformationBaseModel) {
                member = memberAndKennelInformationBaseModel.getData().getMember();
                if ("dog_chip".equals(businessTable)) {
                    return ApiWrapper.getDetailNewDogsChip(mContext, businessIds);
                }
                return null;
            }
        }).subscribe(new BaseSubscriber<Object>() {
            @Override
            public void onFailure(Throwable t, int state, String errorMsg, BaseModel<Object> responseBody) {
                ToastUtils.showCenter(errorMsg);
                _uiObject.hideLoading();
            }

            @Override
            public void onSuccess(BaseModel<Object> res) {
                // The loading indicator is hidden before parsing, unlike the other loaders where
                // it is hidden last.
                _uiObject.hideLoading();
                if (res.getData() != null && res.getData() instanceof ArrayList) {
                    // The list is re-serialized to JSON and parsed again with fastjson so that
                    // each element becomes a typed detail model.
                    List<PersonalBusinessDetailModel> temp = JSON.parseArray(JSON.toJSONString(res.getData()), PersonalBusinessDetailModel.class);
                    if (multiDogAdapter == null) {
                        multiDogAdapter = new PersonalBusinessMultiDogDetailAdapter(R.layout.item_personal_business_multi_dog_detail, temp);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        recyclerView.setAdapter(multiDogAdapter);
                    } else {
                        multiDogAdapter.notifyDataSetChanged();
                    }
                    // The first dog supplies the shared summary rows from key2, key3, key5 and
                    // key6; the recycler shows every dog.
                    PersonalBusinessDetailModel model = temp.get(0);
                    addLine(model.getKey2());
                    addLine(model.getKey3());
                    addLine(model.getKey5());
                    addLine(model.getKey6());
                    // In list mode the total, the count and the chip list are shown, and the
                    // single-chip block and its divider are hidden; the else branch does the
                    // reverse.
                    totalUseCountText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(totalUseCountText, View.VISIBLE);
                    totalCountText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(totalCountText, View.VISIBLE);
                    chipListLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(chipListLayout, View.VISIBLE);
                    chipInfoLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(chipInfoLayout, View.GONE);
                    chipDivider.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(chipDivider, View.GONE);
                } else {
                    // A non-list payload is treated as one record and shown through the generic
                    // key-order rows.
                    PersonalBusinessDetailModel model = JSON.parseObject(JSON.toJSONString(res.getData()), PersonalBusinessDetailModel.class);
                    if (model != null) {
                        addLines(collectDetailLines(model));
                    }
                    totalUseCountText.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(totalUseCountText, View.GONE);
                    totalCountText.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(totalCountText, View.GONE);
                    chipListLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(chipListLayout, View.GONE);
                    chipInfoLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(chipInfoLayout, View.VISIBLE);
                    chipDivider.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(chipDivider, View.VISIBLE);
                }
                // This runs for both shapes; dog_chip is in showMemberInfo's list, so the
                // applicant block is filled.
                showMemberInfo();
            }
        });
    }

    private void fillOrderInfo() {
        switch (mode) {
            case 0:
                orderCodeText.setText(getString(R.string.personal_business_order_code, orderItem.getOrderCode()));
                paymentStateText.setText(orderItem.getPaymentState());
                // A payment state that contains the "need to pay" string is shown in red with the
                // order's add time; any other state is grey and shows the payment time.
                if (orderItem.getPaymentState().contains(mContext.getString(R.string.personal_order_status_need_to_pay))) {
                    paymentStateText.setTextColor(getResources().getColor(R.color.red));
                    addTimeText.setText(getString(R.string.personal_business_order_time, orderItem.getAddTime()));
                } else {
                    paymentStateText.setTextColor(getResources().getColor(R.color.grey));
                    addTimeText.setText(getString(R.string.personal_business_order_payment_time, orderItem.getPaymentTime()));
                }
                chargingItemText.setText(orderItem.getChargingItemName());
                // The unit price is formatted to two decimals and combined with the quantity
                // through the resource format string.
                priceText.setText(getString(R.string.personal_business_price_per_num, CommonUtils.formatToTwoDecimals(orderItem.getPrice()), orderItem.getNum()));
                // The total is set only when present. totalUseCountText repeats it and is made visible
                // only for the multi-dog chip view.
                if (!TextUtils.isEmpty(orderItem.getTotalPrice())) {
                    totalPriceText.setText(CommonUtils.formatToTwoDecimals(orderItem.getTotalPrice()) + mContext.getString(R.string.personal_detail_price_unit));
                    totalUseCountText.setText(CommonUtils.formatToTwoDecimals(orderItem.getTotalPrice()) + mContext.getString(R.string.personal_detail_price_unit));
                }
                break;
            case 1:
                // A cart entry has neither an order code nor a payment state here, so both views
                // are hidden and the add time is shown instead.
                orderCodeText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(orderCodeText, View.GONE);
                paymentStateText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(paymentStateText, View.GONE);
                addTimeText.setText(getString(R.string.personal_business_order_time, cartModel.getAddTime()));
                chargingItemText.setText(cartModel.getChargingItemName());
                priceText.setText(getString(R.string.personal_business_price_per_num, CommonUtils.formatToTwoDecimals(cartModel.getPrice()), cartModel.getNum()));
                // Unlike mode 0, the cart total is written without an emptiness check.
                totalPriceText.setText(CommonUtils.formatToTwoDecimals(cartModel.getTotalPrice()) + mContext.getString(R.string.personal_detail_price_unit));
                totalUseCountText.setText(CommonUtils.formatToTwoDecimals(cartModel.getTotalPrice()) + mContext.getString(R.string.personal_detail_price_unit));
                break;
        }
    }

    private void showMemberInfo() {
        // This is a substring test on one comma-joined string, so it matches when businessTable
        // appears anywhere in it, for example dog_chip. Listed tables keep the applicant block;
        // all others hide it.
        if ("dog_appraisal,dog_chip,dog_birth_certificate,dog_newborn,dog_owner_change,dog_pedigree_certified_change,dog_pedigree_certified_export,dog_pedigree_certified_redo,show_champion_login,handler_qualification_certificate,groomer_qualification_certificate".contains(businessTable)) {
            // If the member request failed, member is still null and the block keeps its layout
            // defaults.
            if (member != null) {
                nameText.setText(getString(R.string.personal_applicant_name, member.getName()));
                mobileText.setText(getString(R.string.personal_applicant_mobile, member.getMobile()));
                // The address is the province, city and street joined with no separator.
                addressText.setText(getString(R.string.personal_applicant_address, member.getProvince() + member.getCity() + member.getStreet()));
            }
        } else {
            memberInfoLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(memberInfoLayout, View.GONE);
        }
    }

    private void appendCompetitionInfo(PersonalBusinessDetailModel model) {
        // key7 selects the layout. "match" or "exam" gives five rows, with a key1 of "none" shown
        // as "无". "cathedra" gives only name, member number and training institution. Any other
        // value adds nothing.
        if (model.getKey7().equals("match") || model.getKey7().equals("exam")) {
            String[] competitionLabels = {"级别：", "犬展活动犬种：", "姓名：", "会员号：", "培训机构："};
            if (model.getKey1().equals("none")) {
                addLine(competitionLabels[0] + "无");
            } else {
                addLine(competitionLabels[0] + model.getKey1());
            }
            addLine(competitionLabels[1] + model.getKey2());
            addLine(competitionLabels[2] + model.getKey3());
            addLine(competitionLabels[3] + model.getKey4());
            addLine(competitionLabels[4] + model.getKey6());
        } else if (model.getKey7().equals("cathedra")) {
            String[] competitionLabels = {"姓名：", "会员号：", "培训机构："};
            addLine(competitionLabels[0] + model.getKey3());
            addLine(competitionLabels[1] + model.getKey4());
            addLine(competitionLabels[2] + model.getKey6());
        }
    }

    private void appendChampionInfo(PersonalBusinessDetailModel model) {
        // key9 "0" or "5" selects layouts by the level in key1: A, B or C. "1" or "6" always uses
        // the five-row layout. Other values add no rows.
        if (model.getKey9().equals("0") || model.getKey9().equals("5")) {
            // Levels A and B share their labels but map the keys differently. A puts key4 in the
            // any-breed row and key2 and key3 in the table and ground review rows; B uses key2,
            // key3 and key4 in that order.
            if (model.getKey1().equals("A")) {
                String[] championLabels = {"级别：", "任意犬种：", "桌面审查犬:", "地面审查犬:", "姓名：", "会员号：", "培训机构："};
                if (model.getKey1().equals("none")) {
                    addLine(championLabels[0] + "无");
                } else {
                    addLine(championLabels[0] + model.getKey1());
                }
                addLine(championLabels[1] + model.getKey4());
                addLine(championLabels[2] + model.getKey2());
                addLine(championLabels[3] + model.getKey3());
                addLine(championLabels[4] + model.getKey5());
                addLine(championLabels[5] + model.getKey6());
                addLine(championLabels[6] + model.getKey8());
            } else if (model.getKey1().equals("B")) {
                String[] championLabels = {"级别：", "任意犬种：", "桌面审查犬:", "地面审查犬:", "姓名：", "会员号：", "培训机构："};
                if (model.getKey1().equals("none")) {
                    addLine(championLabels[0] + "无");
                } else {
                    addLine(championLabels[0] + model.getKey1());
                }
                addLine(championLabels[1] + model.getKey2());
                addLine(championLabels[2] + model.getKey3());
                addLine(championLabels[3] + model.getKey4());
                addLine(championLabels[4] + model.getKey5());
                addLine(championLabels[5] + model.getKey6());
                addLine(championLabels[6] + model.getKey8());
            } else if (model.getKey1().equals("C")) {
                String[] championLabels = {"级别：", "比赛犬种：", "姓名：", "会员号：", "培训机构："};
                if (model.getKey1().equals("none")) {
                    addLine(championLabels[0] + "无");
                } else {
                    addLine(championLabels[0] + model.getKey1());
                }
                addLine(championLabels[1] + model.getKey4());
                addLine(championLabels[2] + model.getKey5());
                addLine(championLabels[3] + model.getKey6());
                addLine(championLabels[4] + model.getKey8());
            }
        } else if (model.getKey9().equals("1") || model.getKey9().equals("6")) {
            String[] championLabels = {"级别：", "比赛犬种：", "姓名：", "会员号：", "培训机构："};
            addLine(championLabels[0] + model.getKey1());
            addLine(championLabels[1] + model.getKey4());
            addLine(championLabels[2] + model.getKey5());
            addLine(championLabels[3] + model.getKey6());
            addLine(championLabels[4] + model.getKey8());
        }
    }

    private void appendDogInfo(PersonalBusinessDetailModel model) {
        // The keys do not follow label order: the English name comes from key5, and the FCI and
        // spare names come from key3 and key4.
        String[] dogInfoLabels = {"犬舍编号：", "犬舍中文名：", "犬舍英文名：", "FCI国际犬舍名：", "备用犬舍名："};
        addLine(dogInfoLabels[0] + model.getKey1());
        addLine(dogInfoLabels[1] + model.getKey2());
        addLine(dogInfoLabels[2] + model.getKey5());
        addLine(dogInfoLabels[3] + model.getKey3());
        addLine(dogInfoLabels[4] + model.getKey4());
    }

    private void appendDogRenameInfo(PersonalBusinessDetailModel model) {
        // Original and new names come in pairs: Chinese from key2 and key3, English from key5 and
        // key6; the FCI and spare names follow from key7 and key8.
        String[] dogInfoLabels = {"犬舍编号：", "原中文名：", "新犬舍名：", "原英文名：", "新英文名：", "FCI国际犬舍名：", "备用犬舍名："};
        addLine(dogInfoLabels[0] + model.getKey1());
        addLine(dogInfoLabels[1] + model.getKey2());
        addLine(dogInfoLabels[2] + model.getKey3());
        addLine(dogInfoLabels[3] + model.getKey5());
        addLine(dogInfoLabels[4] + model.getKey6());
        addLine(dogInfoLabels[5] + model.getKey7());
        addLine(dogInfoLabels[6] + model.getKey8());
    }

    /**
     * The fields key1 to key10 are collected in order and collection stops at the first empty one.
     * For example, key1 "a", key2 "b", key3 "" and key4 "d" give ["a", "b"]; key4 is never read.
     */
    private List<String> collectDetailLines(PersonalBusinessDetailModel model) {
        List<String> temp = new ArrayList<>();
        if (!TextUtils.isEmpty(model.getKey1())) {
            temp.add(model.getKey1());
            if (!TextUtils.isEmpty(model.getKey2())) {
                temp.add(model.getKey2());
                if (!TextUtils.isEmpty(model.getKey3())) {
                    temp.add(model.getKey3());
                    if (!TextUtils.isEmpty(model.getKey4())) {
                        temp.add(model.getKey4());
                        if (!TextUtils.isEmpty(model.getKey5())) {
                            temp.add(model.getKey5());
                            if (!TextUtils.isEmpty(model.getKey6())) {
                                temp.add(model.getKey6());
                                if (!TextUtils.isEmpty(model.getKey7())) {
                                    temp.add(model.getKey7());
                                    if (!TextUtils.isEmpty(model.getKey8())) {
                                        temp.add(model.getKey8());
                                        if (!TextUtils.isEmpty(model.getKey9())) {
                                            temp.add(model.getKey9());
                                            if (!TextUtils.isEmpty(model.getKey10())) {
                                                temp.add(model.getKey10());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return temp;
    }

    /**
     * Rows are added in list order up to the first empty entry and nothing after it. Lists from
     * collectDetailLines hold no empty entries, so every entry is added.
     */
    private void addLines(List<String> contents) {
        for (int i = 0; i < contents.size(); i++) {
            if (!TextUtils.isEmpty(contents.get(i))) {
                addLine(contents.get(i));
            } else {
                break;
            }
        }
    }

    private void addLine(String content) {
        // Any content that contains the text "null" anywhere is dropped. For example, "会员号：null",
        // built from a missing field in the append methods, is never shown, and neither is a real
        // value that happens to contain "null".
        if (content != null && !content.contains("null")) {
            TextView textView = new TextView(mContext);
            textView.setTextColor(getResources().getColor(R.color.text_color_333333));
            // The text size comes from the personal_text_size dimension, passed through spToPx
            // before setTextSize; every row shares this size and the 333333 color.
            textView.setTextSize(CommonUtils.spToPx(mContext, (float) getResources().getDimensionPixelOffset(R.dimen.personal_text_size)));
            textView.setText(content);
            linesContainer.addView(textView);
        }
    }
}
