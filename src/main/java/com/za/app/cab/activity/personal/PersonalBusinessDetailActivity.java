/*
 * Shows the detail of one order line or shopping-cart entry that arrives as JSON in the intent,
 * and picks how to fetch and show it from the business table name that entry carries. onCreate
 * binds the views first. initData then decodes the entry according to the mode extra, fills the
 * header fields, shows a loading indicator and starts one of four request chains. Each chain first
 * fetches member and kennel information and stores the member in a shared field; all but the
 * fallback chain then request a table-specific detail by the business ids. Results become
 * TextViews appended to contentLayout, and on success showMemberInfo decides whether the member
 * block stays visible.
 */
package com.za.app.cab.activity.personal;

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
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.JsonUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 订单商品的详情，对应的接口基本一致
 */

public class PersonalBusinessDetailActivity extends SwipeBackActivity implements View.OnClickListener {
    /**
     * View references assigned once by bindViews; every other method assumes they are set, so
     * bindViews has to run before anything else in onCreate.
     */
    private TitleBar2ButtonsView titleBar;
    private TextView orderCodeView;
    private TextView timeView;
    private TextView paymentStateView;
    private RelativeLayout memberInfoLayout;
    private TextView memberNameView;
    private TextView memberMobileView;
    private TextView memberAddressView;
    private TextView itemNameView;
    private LinearLayout contentLayout;
    private TextView birthPaperButton;
    private View birthPaperDivider;
    private TextView priceView;
    private TextView totalPriceView;
    private TextView totalAmountView;
    private TextView summaryView;
    private RelativeLayout singleDogLayout;
    private View singleDogDivider;
    private LinearLayout multiDogLayout;
    private RecyclerView recyclerView;

    private int mode; //模式 0是订单 1是购物车

    private String businessIds; //商品关联id
    private String businessTable; //取表名·dog_pedigree_certified_redo（根据表名，做不同的展示，和调取不同的接口信息）

    /**
     * initData decodes only the object that matches mode, so the other one stays null.
     * fillOrderInfo and onClick branch on mode to read the right one, and an intent with empty
     * data leaves both null.
     */
    private PersonalBusinessOrder.ItemsBean orderItem;
    private PersonalShopCartModel shopCartModel;
    /**
     * Written in the first step of each request chain, before the detail request or success
     * callback runs, and read by showMemberInfo; it stays null until that first response arrives.
     */
    private MemberAndKennelInformation.MemberBean member; //会员信息

    /**
     * Created on the first chip response that carries a list; later list responses reuse the same
     * instance instead of building a new one.
     */
    private PersonalBusinessMultiDogDetailAdapter multiDogAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_personal_business_detail);
        // Order matters: the listener, title and data steps all touch fields that bindViews
        // assigns.
        bindViews();
        initListener();
        initView();
        initData();
    }

    private void initData() {
        // A mode other than 0 or 1 decodes nothing, which leaves businessIds and businessTable
        // null and sends control to loadMemberInfo further down.
        this.mode = this.getIntent().getIntExtra("mode", 0);
        String dataJson = this.getIntent().getStringExtra("data");

        // With empty data neither model is decoded, so businessTable stays null; the equals checks
        // below put the constant first, so a null table compares false instead of throwing.
        if (!TextUtils.isEmpty(dataJson)) {
            if (mode == 0) {
                orderItem = JsonUtils.fromJson(dataJson, PersonalBusinessOrder.ItemsBean.class);
                businessIds = orderItem.getBusinessIds();
                businessTable = orderItem.getBusinessTable();
            } else if (mode == 1) {
                shopCartModel = JsonUtils.fromJson(dataJson, PersonalShopCartModel.class);
                businessIds = shopCartModel.getBusinessIds();
                businessTable = shopCartModel.getBusinessTable();
            }
        }

        //没有出生纸按钮
        if (!"dog_birth_certificate".equals(businessTable)) {
            birthPaperButton.setVisibility(View.GONE);
            birthPaperDivider.setVisibility(View.GONE);
        }

        // The header comes from the intent model alone and does not wait for any network response.
        fillOrderInfo();

        // Shown here and hidden by whichever callback ends the chosen request chain, on success or
        // on failure.
        _uiObject.showLoading();
        // Routing by table name: seven dog tables share loadDogDetail, dog_chip has its own path
        // because its result can be a list, four register and kennel tables use
        // loadRegisterDetail, and any other value, null included, only fetches the member.
        if ("dog_birth_certificate".equals(businessTable) ||
                "dog_newborn".equals(businessTable) ||
                "dog_owner_change".equals(businessTable) ||
                "dog_pedigree_certified_change".equals(businessTable) ||
                "dog_pedigree_certified_redo".equals(businessTable) ||
                "show_champion_login".equals(businessTable) ||
                "dog_appraisal".equals(businessTable)) {
            loadDogDetail();
        } else if ("dog_chip".equals(businessTable)) {
            loadDogChipDetail();
        } else if ("handler_register".equals(businessTable) ||
                "groomer_register".equals(businessTable) ||
                "kennel".equals(businessTable) ||
                "kennel_rename".equals(businessTable)) {
            loadRegisterDetail();
        } else {
            loadMemberInfo();
        }


    }

    private void initListener() {
        birthPaperButton.setOnClickListener(this);

        // The left button closes the screen; the right button has no action.
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
    }

    private void initView() {
        titleBar.setCenterText(getResources().getString(R.string.tab_business_detail));
        titleBar.refresh();
    }

    @Override
    public void onClick(View v) {
        // Both modes pass the current entry's businessIds as the certificate code, and the
        // birthday extra is always sent as an empty string.
        if (v.getId() == R.id.tv_birth_paper_button) {
            //打开出生纸详情界面
            Intent intent = new Intent(mContext, BirthPaperItemDetailActivity.class);
            intent.putExtra("Birthday", "");

            // If mode is neither 0 nor 1, the code extra is not set at all before the activity
            // starts.
            if (mode == 0) {
                intent.putExtra("BreedCertifiedCode", orderItem.getBusinessIds());
            } else if (mode == 1) {
                intent.putExtra("BreedCertifiedCode", shopCartModel.getBusinessIds());
            }

            startActivity(intent);
        }
    }

    private void bindViews() {
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.ttb_app_business_detail);

        orderCodeView = (TextView) findViewById(R.id.tv_order_code);
        timeView = (TextView) findViewById(R.id.tv_time);
        paymentStateView = (TextView) findViewById(R.id.tv_payment_state);

        memberInfoLayout = (RelativeLayout) findViewById(R.id.rl_member_info);
        memberNameView = (TextView) findViewById(R.id.tv_member_name);
        memberAddressView = (TextView) findViewById(R.id.tv_address);
        memberMobileView = (TextView) findViewById(R.id.tv_member_mobile);

        itemNameView = (TextView) findViewById(R.id.tv_item_name);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        birthPaperButton = (TextView) findViewById(R.id.tv_birth_paper_button);
        birthPaperDivider = (View) findViewById(R.id.v_line_birth_paper);

        priceView = (TextView) findViewById(R.id.tv_dog_price);
        totalPriceView = (TextView) findViewById(R.id.tv_total_money);

        totalAmountView = (TextView) findViewById(R.id.tv_total_amount_money);
        summaryView = (TextView) findViewById(R.id.tv_summary);

        singleDogLayout = (RelativeLayout) findViewById(R.id.ll_single_dog_detail);
        singleDogDivider = (View) findViewById(R.id.v_single_dog);

        multiDogLayout = (LinearLayout) findViewById(R.id.ll_multi_dog_detail);

        recyclerView = (RecyclerView) findViewById(R.id.rv_order_detail);
    }

    /**
     * Chains two requests. flatMap waits for the member and kennel information, stores the member,
     * then picks the detail endpoint from businessTable and passes businessIds to it. The
     * subscriber sees only the detail response; its data becomes text lines through
     * buildDetailLines and addLines, and then the member block is filled.
     */
    private void loadDogDetail() {
        //先取会员和犬舍信息
        ApiWrapper.getMemberKennelInformation(this)
                .flatMap(new Func1<BaseModel<MemberAndKennelInformation>, Observable<BaseModel<PersonalBusinessDetailModel>>>() {
                    @Override
                    public Observable<BaseModel<PersonalBusinessDetailModel>> call(BaseModel<MemberAndKennelInformation> memberAndKennelInformationModel) {
                        // Stored before the detail request so that showMemberInfo in onSuccess can
                        // read it.
                        member = memberAndKennelInformationModel.getData().getMember();

                        if ("dog_birth_certificate".equals(businessTable)) {
                            //出生纸
                            return ApiWrapper.getDetailDogNewBornByBreedCertifiedCode(mContext, businessIds);
                        } else if ("dog_newborn".equals(businessTable)) {
                            //新生犬
                            return ApiWrapper.getDetailDogNewBorn(mContext, businessIds);
                        } else if ("dog_owner_change".equals(businessTable)) {
                            //变更主人
                            return ApiWrapper.getDetailDogOwnerChange(mContext, businessIds);
                        } else if ("dog_pedigree_certified_change".equals(businessTable)) {
                            //变更谱系证
                            return ApiWrapper.getDetailDogPedigreeCertifiedChange(mContext, businessIds);
                        } else if ("dog_pedigree_certified_redo".equals(businessTable)) {
                            //补发谱系证
                            return ApiWrapper.getDetailDogPedigreeCertifiedReDo(mContext, businessIds);
                        } else if ("show_champion_login".equals(businessTable)) {
                            //冠军登陆证
                            return ApiWrapper.getDetailChampionLogin(mContext, businessIds);
                        } else if ("dog_appraisal".equals(businessTable)) {
                            //鉴定申请
                            return ApiWrapper.getDogAuthenticateDetail(mContext, businessIds);
                        }
                        return null;
                    }
                }).subscribe(new BaseSubscriber<PersonalBusinessDetailModel>() {
            @Override
            public void onFailure(Throwable e, int errCode, String msg, BaseModel<PersonalBusinessDetailModel> model) {
                // msg comes from the subscriber's error handling; the loading indicator is hidden
                // so the screen does not stay blocked after a failed request.
                ToastUtils.showCenter(msg);
                _uiObject.hideLoading();
            }

            @Override
            public void onSuccess(BaseModel<PersonalBusinessDetailModel> model) {
                // A null payload adds no lines but still goes on to fill the member block.
                if (model.getData() != null) {
                    // Only the leading run of non-empty keys reaches the screen, because
                    // buildDetailLines stops at the first empty key.
                    addLines(buildDetailLines(model.getData()));
                }

                showMemberInfo();

                _uiObject.hideLoading();
            }
        });
    }

    /**
     * Same two-step chain as loadDogDetail, but the success side formats each table with its own
     * labelled renderer instead of the generic key list.
     */
    private void loadRegisterDetail() {
        //注册 需要先取会员和犬舍信息
        ApiWrapper.getMemberKennelInformation(this)
                .flatMap(new Func1<BaseModel<MemberAndKennelInformation>, Observable<BaseModel<PersonalBusinessDetailModel>>>() {
                    @Override
                    public Observable<BaseModel<PersonalBusinessDetailModel>> call(BaseModel<MemberAndKennelInformation> memberAndKennelInformationModel) {
                        member = memberAndKennelInformationModel.getData().getMember();

                        if ("handler_register".equals(businessTable)) {
                            return ApiWrapper.getDetailHandlerRegister(mContext, businessIds);
                        } else if ("groomer_register".equals(businessTable)) {
                            return ApiWrapper.getDetailGroomerRegister(mContext, businessIds);
                        } else if ("kennel".equals(businessTable)) {
                            return ApiWrapper.getDetailKennel(mContext, businessIds);
                        } else if ("kennel_rename".equals(businessTable)) {
                            return ApiWrapper.getDetailKennelReName(mContext, businessIds);
                        }

                        return null;
                    }
                }).subscribe(new BaseSubscriber<PersonalBusinessDetailModel>() {
            @Override
            public void onFailure(Throwable e, int errCode, String msg, BaseModel<PersonalBusinessDetailModel> model) {
                ToastUtils.showCenter(msg);
                _uiObject.hideLoading();
            }

            @Override
            public void onSuccess(BaseModel<PersonalBusinessDetailModel> result) {
                // The table is checked again here because the choice made in flatMap is not
                // carried along with the response.
                if ("handler_register".equals(businessTable)) {
                    //驯导员注册
                    showHandlerDetail(result.getData());
                } else if ("groomer_register".equals(businessTable)) {
                    //美容师注册
                    showGroomerDetail(result.getData());
                } else if ("kennel".equals(businessTable)) {
                    //犬舍注册
                    showKennelDetail(result.getData());
                } else if ("kennel_rename".equals(businessTable)) {
                    //犬舍改名
                    showKennelRenameDetail(result.getData());
                }

                // None of these four table names appears in showMemberInfo's list, so this call
                // hides the member layout even though the member was fetched.
                showMemberInfo();

                _uiObject.hideLoading();
            }
        });
    }

    /**
     * Fallback for tables without a detail endpoint: a single request for member information,
     * whose name and member code become the only content lines when a table name exists.
     */
    private void loadMemberInfo() {
        //去服务器取最新的
        ApiWrapper.getMemberKennelInformation(this)
                .subscribe(new BaseSubscriber<MemberAndKennelInformation>() {
                    @Override
                    public void onFailure(Throwable e, int errCode, String msg, BaseModel<MemberAndKennelInformation> model) {
                        ToastUtils.showCenter(msg);
                        _uiObject.hideLoading();
                    }

                    @Override
                    public void onSuccess(BaseModel<MemberAndKennelInformation> model) {
                        member = model.getData().getMember();

                        // A null or empty table adds no lines here.
                        if (!TextUtils.isEmpty(businessTable)) {
                            String[] labels = {"\u59d3\u540d\uff1a", "\u4f1a\u5458\u53f7\uff1a"};
                            addLine(labels[0] + member.getName());
                            addLine(labels[1] + member.getMemberCode());
                        }

                        showMemberInfo();
                        _uiObject.hideLoading();
                    }
                });
    }

    /**
     * Chip detail is fetched as an untyped payload because the server may return one record or a
     * list; onSuccess checks the runtime type to choose between the single-dog and multi-dog
     * layouts.
     */
    private void loadDogChipDetail() {
        //先取会员和犬舍信息
        ApiWrapper.getMemberKennelInformation(this)
                .flatMap(new Func1<BaseModel<MemberAndKennelInformation>, Observable<BaseModel<Object>>>() {
                    @Override
                    public Observable<BaseModel<Object>> call(BaseModel<MemberAndKennelInformation> memberAndKennelInformationModel) {
                        member = memberAndKennelInformationModel.getData().getMember();

                        // Always true on this path, since initData calls this method only for
                        // dog_chip.
                        if ("dog_chip".equals(businessTable)) {
                            return ApiWrapper.getDetailNewDogsChip(mContext, businessIds);
                        }

                        return null;
                    }
                }).subscribe(new BaseSubscriber<Object>() {
            @Override
            public void onFailure(Throwable e, int errCode, String msg, BaseModel<Object> model) {
                ToastUtils.showCenter(msg);
                _uiObject.hideLoading();
            }

            @Override
            public void onSuccess(BaseModel<Object> model) {
                // Hidden before any parsing, so the indicator is already gone if the conversion
                // below throws.
                _uiObject.hideLoading();

                //显示芯片,有可能是多只
                if (model.getData() != null && model.getData() instanceof ArrayList) {
                    // Serialising the generic data back to JSON and parsing it as a typed array
                    // turns loosely typed entries into PersonalBusinessDetailModel objects.
                    List<PersonalBusinessDetailModel> models = JSON.parseArray(JSON.toJSONString((List)model.getData()), PersonalBusinessDetailModel.class);

                    if (multiDogAdapter == null) {
                        multiDogAdapter = new PersonalBusinessMultiDogDetailAdapter(R.layout.personal_item_item_personal_business_detail, models);
                        // The layout manager is attached only once, together with the new adapter.
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        recyclerView.setAdapter(multiDogAdapter);
                    } else {
                        multiDogAdapter.notifyDataSetChanged();
                    }

                    // An empty list adds no summary lines. Otherwise Key2, Key3, Key5 and Key6 of
                    // the first record head them.
                    if (!models.isEmpty()) {
                        // The other records appear only through the RecyclerView, not as summary
                        // lines.
                        PersonalBusinessDetailModel dogChipModel = models.get(0);

                        addLine(dogChipModel.getKey2());
                        addLine(dogChipModel.getKey3());
                        addLine(dogChipModel.getKey5());
                        addLine(dogChipModel.getKey6());
                    }

                    //显示合计布局
                    totalAmountView.setVisibility(View.VISIBLE);
                    summaryView.setVisibility(View.VISIBLE);
                    multiDogLayout.setVisibility(View.VISIBLE);
                    // Multi-dog mode swaps the single price row for the list and the total; the
                    // else branch sets the opposite visibility on the same five views.
                    singleDogLayout.setVisibility(View.GONE);
                    singleDogDivider.setVisibility(View.GONE);
                } else {
                    // A payload that is not an ArrayList is converted as one record and listed
                    // with the generic key rules.
                    PersonalBusinessDetailModel dogChipModel = JSON.parseObject(JSON.toJSONString(model.getData()), PersonalBusinessDetailModel.class);

                    addLines(buildDetailLines(dogChipModel));

                    totalAmountView.setVisibility(View.GONE);
                    summaryView.setVisibility(View.GONE);
                    multiDogLayout.setVisibility(View.GONE);
                    singleDogLayout.setVisibility(View.VISIBLE);
                    singleDogDivider.setVisibility(View.VISIBLE);
                }

                showMemberInfo();
            }
        });
    }

    /**
     * Fills the header from whichever model mode selected. Orders show the order code, the payment
     * state and a time that depends on that state. Cart entries hide the code and state and always
     * show the add time. Both modes format prices to two decimals and append the money_icon
     * string.
     */
    private void fillOrderInfo() {
        if (mode == 0) {
            orderCodeView.setText(getString(R.string.order_number, orderItem.getOrderCode()));
            paymentStateView.setText(orderItem.getPaymentState());

            // Substring test against the localized wait-for-payment text. A match sets the
            // c_ef4053 colour and shows the add time; any other state uses c_4abb5c and shows the
            // payment time.
            if (orderItem.getPaymentState().contains(mContext.getString(R.string.wait_for_payment))) {
                paymentStateView.setTextColor(getResources().getColor(R.color.c_ef4053));
                timeView.setText(getString(R.string.add_time, orderItem.getAddTime()));
            } else {
                paymentStateView.setTextColor(getResources().getColor(R.color.c_4abb5c));
                timeView.setText(getString(R.string.payment_time, orderItem.getPaymentTime()));
            }

            itemNameView.setText(orderItem.getChargingItemName());
            priceView.setText(getString(R.string.money_count, CommonUtils.formatToTwoDecimals(orderItem.getPrice()), orderItem.getNum()));

            // For orders, the two total views keep their layout text when no total is given; cart
            // entries set them without checking.
            if (!TextUtils.isEmpty(orderItem.getTotalPrice())) {
                totalPriceView.setText(CommonUtils.formatToTwoDecimals(orderItem.getTotalPrice()) + mContext.getString(R.string.money_icon));
                totalAmountView.setText(CommonUtils.formatToTwoDecimals(orderItem.getTotalPrice()) + mContext.getString(R.string.money_icon));
            }
        } else if (mode == 1) {
            orderCodeView.setVisibility(View.GONE);
            paymentStateView.setVisibility(View.GONE);

            timeView.setText(getString(R.string.add_time, shopCartModel.getAddTime()));
            itemNameView.setText(shopCartModel.getChargingItemName());
            priceView.setText(getString(R.string.money_count, CommonUtils.formatToTwoDecimals(shopCartModel.getPrice()), shopCartModel.getNum()));
            totalPriceView.setText(CommonUtils.formatToTwoDecimals(shopCartModel.getTotalPrice()) + mContext.getString(R.string.money_icon));
            totalAmountView.setText(CommonUtils.formatToTwoDecimals(shopCartModel.getTotalPrice()) + mContext.getString(R.string.money_icon));
        }
    }

    /**
     * contains does a substring test on the comma-joined list, not a whole-name match. dog_chip
     * matches, kennel_rename does not, and an empty string matches because every string contains
     * the empty string. When the table matches but member is still null, the layout stays visible
     * with its layout text.
     */
    private void showMemberInfo() {
        //显示会员信息
        if (businessTable != null && "dog_appraisal,dog_chip,dog_birth_certificate,dog_newborn,dog_owner_change,dog_pedigree_certified_change,dog_pedigree_certified_export,dog_pedigree_certified_redo,show_champion_login,handler_qualification_certificate,groomer_qualification_certificate"
                .contains(businessTable)) {
            if (member != null) {
                memberNameView.setText(getString(R.string.member_name, member.getName()));
                memberMobileView.setText(getString(R.string.member_mobile, member.getMobile()));
                memberAddressView.setText(getString(R.string.member_address, member.getProvince() + member.getCity() + member.getStreet()));
            }
        } else {
            memberInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Key7 selects the layout. match and exam show a level row plus four more labelled fields,
     * cathedra shows only three, and any other value adds nothing. Key5 is not shown in any
     * branch.
     */
    private void showGroomerDetail(PersonalBusinessDetailModel result) {
        if (TextUtils.equals(result.getKey7(), "match") || TextUtils.equals(result.getKey7(), "exam")) {
            String[] labels = {"\u7ea7\u522b\uff1a", "\u6bd4\u8d5b\u72ac\u79cd\uff1a", "\u59d3\u540d\uff1a",
                    "\u4f1a\u5458\u53f7\uff1a", "\u57f9\u8bad\u673a\u6784\uff1a"};

            // The value none is replaced by a fixed placeholder instead of being shown as it is.
            if (TextUtils.equals(result.getKey1(), "none")) {
                addLine(labels[0] + "\u65e0");
            } else {
                addLine(labels[0] + result.getKey1());
            }
            addLine(labels[1] + result.getKey2());
            addLine(labels[2] + result.getKey3());
            addLine(labels[3] + result.getKey4());
            addLine(labels[4] + result.getKey6());
        } else if (TextUtils.equals(result.getKey7(), "cathedra")) {
            String[] labels = {"\u59d3\u540d\uff1a", "\u4f1a\u5458\u53f7\uff1a", "\u57f9\u8bad\u673a\u6784\uff1a"};

            addLine(labels[0] + result.getKey3());
            addLine(labels[1] + result.getKey4());
            addLine(labels[2] + result.getKey6());
        }
    }

    /**
     * Key9 picks the group, 0 or 5 versus 1 or 6, and within the first group Key1 picks level A, B
     * or C; any other combination adds no lines. Levels A and B use the same labels but place keys
     * differently: A puts Key4 in the second row and Key2, Key3 after it, while B puts Key2, Key3,
     * Key4 in order.
     */
    private void showHandlerDetail(PersonalBusinessDetailModel result) {
        if (TextUtils.equals(result.getKey9(), "0") || TextUtils.equals(result.getKey9(), "5")) {
            if (TextUtils.equals(result.getKey1(), "A")) {
                String[] labels = {"\u7ea7\u522b\uff1a", "\u4efb\u610f\u72ac\u79cd\uff1a", "\u684c\u9762\u5ba1\u67e5\u72ac:",
                        "\u5730\u9762\u5ba1\u67e5\u72ac:", "\u59d3\u540d\uff1a", "\u4f1a\u5458\u53f7\uff1a",
                        "\u57f9\u8bad\u673a\u6784\uff1a"};

                if (TextUtils.equals(result.getKey1(), "none")) {
                    addLine(labels[0] + "\u65e0");
                } else {
                    addLine(labels[0] + result.getKey1());
                }

                addLine(labels[1] + result.getKey4());
                addLine(labels[2] + result.getKey2());
                addLine(labels[3] + result.getKey3());
                addLine(labels[4] + result.getKey5());
                addLine(labels[5] + result.getKey6());
                addLine(labels[6] + result.getKey8());
            } else if (TextUtils.equals(result.getKey1(), "B")) {
                String[] labels = {"\u7ea7\u522b\uff1a", "\u4efb\u610f\u72ac\u79cd\uff1a", "\u684c\u9762\u5ba1\u67e5\u72ac:",
                        "\u5730\u9762\u5ba1\u67e5\u72ac:", "\u59d3\u540d\uff1a", "\u4f1a\u5458\u53f7\uff1a",
                        "\u57f9\u8bad\u673a\u6784\uff1a"};

                if (TextUtils.equals(result.getKey1(), "none")) {
                    addLine(labels[0] + "\u65e0");
                } else {
                    addLine(labels[0] + result.getKey1());
                }

                addLine(labels[1] + result.getKey2());
                addLine(labels[2] + result.getKey3());
                addLine(labels[3] + result.getKey4());
                addLine(labels[4] + result.getKey5());
                addLine(labels[5] + result.getKey6());
                addLine(labels[6] + result.getKey8());
            } else if (TextUtils.equals(result.getKey1(), "C")) {
                String[] labels = {"\u7ea7\u522b\uff1a", "\u6bd4\u8d5b\u72ac\u79cd\uff1a", "\u59d3\u540d\uff1a",
                        "\u4f1a\u5458\u53f7\uff1a", "\u57f9\u8bad\u673a\u6784\uff1a"};

                if (TextUtils.equals(result.getKey1(), "none")) {
                    addLine(labels[0] + "\u65e0");
                } else {
                    addLine(labels[0] + result.getKey1());
                }

                addLine(labels[1] + result.getKey4());
                addLine(labels[2] + result.getKey5());
                addLine(labels[3] + result.getKey6());
                addLine(labels[4] + result.getKey8());
            }
        } else if (TextUtils.equals(result.getKey9(), "1") || TextUtils.equals(result.getKey9(), "6")) {
            String[] labels = {"\u7ea7\u522b\uff1a", "\u6bd4\u8d5b\u72ac\u79cd\uff1a", "\u59d3\u540d\uff1a",
                    "\u4f1a\u5458\u53f7\uff1a", "\u57f9\u8bad\u673a\u6784\uff1a"};

            // This group shows Key1 directly, without the none placeholder used in the first
            // group.
            addLine(labels[0] + result.getKey1());
            addLine(labels[1] + result.getKey4());
            addLine(labels[2] + result.getKey5());
            addLine(labels[3] + result.getKey6());
            addLine(labels[4] + result.getKey8());
        }
    }

    /**
     * Rows are not in key order: Key5 fills the third row, and Key3 and Key4 follow it.
     */
    private void showKennelDetail(PersonalBusinessDetailModel result) {
        String[] labels = {"\u72ac\u820d\u7f16\u53f7\uff1a", "\u72ac\u820d\u4e2d\u6587\u540d\uff1a",
                "\u72ac\u820d\u82f1\u6587\u540d\uff1a", "FCI\u56fd\u9645\u72ac\u820d\u540d\uff1a",
                "\u5907\u7528\u72ac\u820d\u540d\uff1a"};

        addLine(labels[0] + result.getKey1());
        addLine(labels[1] + result.getKey2());
        addLine(labels[2] + result.getKey5());
        addLine(labels[3] + result.getKey3());
        addLine(labels[4] + result.getKey4());
    }

    /**
     * Seven rows drawn from Key1 to Key8 with Key4 skipped; Key5 and Key6 come right after Key3.
     */
    private void showKennelRenameDetail(PersonalBusinessDetailModel result) {
        String[] labels = {"\u72ac\u820d\u7f16\u53f7\uff1a", "\u539f\u4e2d\u6587\u540d\uff1a",
                "\u65b0\u72ac\u820d\u540d\uff1a", "\u539f\u82f1\u6587\u540d\uff1a", "\u65b0\u82f1\u6587\u540d\uff1a",
                "FCI\u56fd\u9645\u72ac\u820d\u540d\uff1a", "\u5907\u7528\u72ac\u820d\u540d\uff1a"};

        addLine(labels[0] + result.getKey1());
        addLine(labels[1] + result.getKey2());
        addLine(labels[2] + result.getKey3());
        addLine(labels[3] + result.getKey5());
        addLine(labels[4] + result.getKey6());
        addLine(labels[5] + result.getKey7());
        addLine(labels[6] + result.getKey8());
    }

    /**
     * 业务详情key
     *
     * @return List<String>
     */
    private List<String> buildDetailLines(PersonalBusinessDetailModel result) {
        // Collects Key1 to Key10 in order and stops at the first empty one, so only a leading run
        // of filled keys is kept. Example: Key1 a, Key2 b, Key3 empty, Key4 d gives [a, b], and d
        // is dropped.
        List<String> lines = new ArrayList<>();

        if (!TextUtils.isEmpty(result.getKey1())) {
            lines.add(result.getKey1());
        } else {
            return lines;
        }

        if (!TextUtils.isEmpty(result.getKey2())) {
            lines.add(result.getKey2());
        } else {
            return lines;
        }

        if (!TextUtils.isEmpty(result.getKey3())) {
            lines.add(result.getKey3());
        } else {
            return lines;
        }

        if (!TextUtils.isEmpty(result.getKey4())) {
            lines.add(result.getKey4());
        } else {
            return lines;
        }

        if (!TextUtils.isEmpty(result.getKey5())) {
            lines.add(result.getKey5());
        } else {
            return lines;
        }

        if (!TextUtils.isEmpty(result.getKey6())) {
            lines.add(result.getKey6());
        } else {
            return lines;
        }

        if (!TextUtils.isEmpty(result.getKey7())) {
            lines.add(result.getKey7());
        } else {
            return lines;
        }

        if (!TextUtils.isEmpty(result.getKey8())) {
            lines.add(result.getKey8());
        } else {
            return lines;
        }

        if (!TextUtils.isEmpty(result.getKey9())) {
            lines.add(result.getKey9());
        } else {
            return lines;
        }

        if (!TextUtils.isEmpty(result.getKey10())) {
            lines.add(result.getKey10());
        } else {
            return lines;
        }

        // Reached only when all ten keys are filled.
        return lines;
    }

    /**
     * Appends the entries in order and stops at the first empty one. Lists from buildDetailLines
     * hold no empty entries, so each of their entries reaches addLine.
     */
    private void addLines(List<String> labels) {
        //显示详情
        for (int i = 0; i < labels.size(); i++) {
            if (!TextUtils.isEmpty(labels.get(i))) {
                addLine(labels.get(i));
            } else {
                break;
            }
        }
    }

    /**
     * A null label is skipped. Any text containing "null" is skipped entirely, which hides lines
     * built by concatenating a label with a missing value. Example: labels[0] + null becomes
     * "...null" and is not shown. A real value that contains "null" is hidden the same way.
     */
    private void addLine(String label) {
        if (label != null && !label.contains("null")) {
            TextView labelView = new TextView(mContext);

            labelView.setTextColor(getResources().getColor(R.color.c_2d3038));
            // The text size is computed from the font_dog_info_key dimension through
            // CommonUtils.spToPx before it is applied.
            labelView.setTextSize(CommonUtils.spToPx(mContext, (float) getResources().getDimensionPixelOffset(R.dimen.font_dog_info_key)));
            labelView.setText(label);
            // Views are appended in call order and nothing in this class removes them, so the
            // order of addLine calls is the order shown on screen.
            contentLayout.addView(labelView);
        }
    }
}
