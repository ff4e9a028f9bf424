/*
 * Shows the user's shopping cart from ApiWrapper in a RecyclerView and lets the user either settle
 * the selected items or, in edit mode, delete them. onCreate binds views, wires listeners and the
 * title bar, then initData installs the adapter and starts the first load; later reloads come from
 * pull-to-refresh or a successful delete. The selection lives in PersonalShopCartAdapter, while
 * this activity keeps editMode and totalAmount, and toggleEditMode resets both the selection and
 * the running total whenever the mode flips. Settling hands the comma-joined selected ids to
 * OrderInformationActivity and closes the cart.
 */
package com.za.app.cab.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView2;
import com.za.app.cab.R;
import com.za.app.cab.activity.MainActivity;
import com.za.app.cab.adapter.personal.PersonalShopCartAdapter;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.OrderInformationActivity;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalShopCartModel;
import com.za.app.cab.ui.dialog.ImageToast;
import com.za.app.cab.ui.dialog.TwoButtonDialog;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.common.listener.RefreshCallback;
import com.za.lib.common.listener.RefreshListener;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-购物车
 */
public class PersonalShopCartActivity extends BaseActivity implements RefreshListener, View.OnClickListener {

    // 编辑模式
    private boolean editMode;
    // 购物车数据列表
    private List<PersonalShopCartModel> shopCartList = new ArrayList<>();

    private PersonalShopCartAdapter adapter;

    /**
     * Running total of the selected items in hundredths, kept as an int so repeated float
     * additions in updateTotal don't drift; zeroed on every mode change.
     */
    private int totalAmount;
    /**
     * Comma-separated item ids taken from the launching intent; only the first id is compared on
     * back press.
     */
    private String shopId;
    /**
     * Only the value "fromPersonalView" changes behaviour, by tagging the order intent in
     * onSettleClick.
     */
    private String fromSource;

    // layout
    private TitleBar2ButtonsView titleBar;
    private XRefreshView2 refreshView;
    private RecyclerView recyclerView;
    private TextView totalPriceText;
    private TextView settleButton;
    private RelativeLayout normalLayout;
    private RelativeLayout editLayout;
    private TextView deleteButton;

    private void bindViews() {
        titleBar = findViewById(R.id.title_bar);
        refreshView = findViewById(R.id.refresh_view);
        recyclerView = findViewById(R.id.my_recycler_view);
        totalPriceText = findViewById(R.id.settle_price);
        settleButton = findViewById(R.id.settle_button);
        normalLayout = findViewById(R.id.rl_normal_bg);
        editLayout = findViewById(R.id.rl_edit_bg);
        deleteButton = findViewById(R.id.delete_button);
    }

    /**
     * Created on first use in showDeleteDialog and reused afterwards.
     */
    private TwoButtonDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_shop_car);

        Intent intent = getIntent();
        shopId = intent.getStringExtra("shopId");
        fromSource = intent.getStringExtra("fromPersonalView");

        // Views must be bound before initListener, initView and initData, since all three
        // dereference the view fields.
        bindViews();

        initListener();
        initView();
        initData();
    }

    private void initData() {
        refreshView.setDataSupport(this);
        adapter = new PersonalShopCartAdapter(mContext, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // The adapter must already exist here because the success callback of the load passes the
        // data to it.
        loadShopCartList(AppConfig.LOAD_TYPE_INIT);
    }

    private void initListener() {
        settleButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                // 购物车中没有该商品时回到主页
                if (!TextUtils.isEmpty(shopId)) {
                    // If the first id from shopId is absent from the current cart, or the cart is
                    // empty or null, back opens MainActivity and returns without finishing this
                    // activity; e.g. shopId "7,9" with cart ids 3 and 5 opens MainActivity, while
                    // a cart containing 7 just closes. With no shopId, or when the item is
                    // present, the activity finishes.
                    boolean isNeed = true;
                    String[] idArr = shopId.split(",");
                    if (shopCartList == null || shopCartList.size() == 0) {
                        isNeed = true;
                    } else {
                        for (PersonalShopCartModel shopCartBean : shopCartList) {
                            if (shopCartBean.getId().equals(idArr[0])) {
                                isNeed = false;
                                break;
                            }
                        }
                    }
                    if (isNeed) {
                        Intent intent = new Intent(PersonalShopCartActivity.this, MainActivity.class);
                        startActivity(intent);

                        return;
                    }
                }

                PersonalShopCartActivity.super.finish();
            }

            @Override
            public void onRightButtonClick() {
                toggleEditMode();
            }
        });
    }

    private void initView() {
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.nav_back_ffffff));

        titleBar.setCenterText(getString(R.string.shopping_cart));
        titleBar.showRightButton();
        titleBar.setRightText(getResources().getString(R.string.edit));
        titleBar.setRightTextColor(getResources().getColor(R.color.B7BEC7));
        titleBar.setRightTextBackground(R.drawable.et_guidebook_edit);
    }

    /**
     * 开启/关闭编辑模式
     */
    private void toggleEditMode()
    {
        if (editMode) {
            titleBar.setRightText(getResources().getString(R.string.edit));
            normalLayout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.GONE);
            totalPriceText.setText("");
        } else {
            titleBar.setRightText(getResources().getString(R.string.complete));
            normalLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.VISIBLE);
        }
        // Both directions zero the total and clear the adapter's selection, so a selection and its
        // sum made in one mode never carry into the other.
        totalAmount = 0;
        editMode = !editMode;

        adapter.clearSelection();
        adapter.notifyDataSetChanged();
    }

    private void onDeleteClick()
    {
        // Nothing happens when no item is selected; the dialog only opens for a non-empty
        // selection.
        if (adapter.getSelectedIds() != null && adapter.getSelectedIds().size() > 0)
        {
            showDeleteDialog();
        }
    }

    private void onSettleClick()
    {
        List<String> selectIdList = adapter.getSelectedIds();
        String idStr = "";
        // Joins the selected ids with commas, e.g. ids "12" and "15" give "12,15"; an empty
        // selection leaves an empty string, which the check below turns into a toast.
        for (int i=0;i<selectIdList.size();i++) {
            if (i != 0) {
                idStr += ",";
            }

            idStr += selectIdList.get(i);
        }

        if (TextUtils.isEmpty(idStr)) {
            ToastUtils.showCenter(getString(R.string.please_select_shop));
            return;
        }
        Intent intent = new Intent(this, OrderInformationActivity.class);
        intent.putExtra("shopCarId", idStr);
        intent.putExtra("isNeedAddress", adapter.isNeedAddress());
        if ("fromPersonalView".equals(fromSource)) {
            intent.putExtra("tag", "fromShopCar");
        }
        startActivity(intent);
        // The cart finishes after starting the order screen, so it is removed from the back stack.
        finish();
    }

    public boolean getEditMode() {
        return editMode;
    }

    /**
     * 删除弹窗
     */
    public void showDeleteDialog()
    {
        // The listener is built once, but onConfirm reads the adapter's selection at the moment of
        // confirming, so a reused dialog deletes the current selection, joined with commas as in
        // onSettleClick.
        if (confirmDialog == null) {
            confirmDialog = new TwoButtonDialog(mContext, R.style.PasswordInputDialog, new TwoButtonDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    List<String> selectIdList = adapter.getSelectedIds();
                    String idStr = "";
                    for (int i=0;i<selectIdList.size();i++) {
                        if (i != 0) {
                            idStr += ",";
                        }
                        idStr += selectIdList.get(i);
                    }

                    deleteShopCart(idStr);
                }

                @Override
                public void onCancel() {

                }
            });
        }

        confirmDialog.displayDialog();
        // Labels and title are reapplied after each displayDialog call.
        confirmDialog.setLabelsSwapped(getString(R.string.dialog_confirm), getString(R.string.dialog_cancel));
        confirmDialog.setTitleAndMessage(getString(R.string.cancel_select_shop),null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_button:
                onDeleteClick();
                break;
            case R.id.settle_button:
                onSettleClick();
                break;
        }
    }

    /**
     * Fetches the whole cart in one request with no page number; the loading overlay is hidden on
     * both success and failure.
     */
    private void loadShopCartList(final int type) {
        _uiObject.showLoading();

        ApiWrapper.getShopCartList(mContext).subscribe(new BaseSubscriber<List<PersonalShopCartModel>>() {
            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<List<PersonalShopCartModel>> errorModel) {
                ToastUtils.showCenter(msg);
                refreshView.finishLoading(1);

                _uiObject.hideLoading();
            }

            @Override
            public void onSuccess(BaseModel<List<PersonalShopCartModel>> responseModel) {
                _uiObject.hideLoading();

                // Replaces the cart list wholesale; the data may be null, which the size check
                // below and the back-button check allow for.
                shopCartList = responseModel.getData();
                adapter.setData(shopCartList,type);
                // A reload forces normal mode: editMode is set true so that toggleEditMode flips
                // it to false, zeroing the total and clearing the selection.
                if (type == AppConfig.LOAD_TYPE_RELOAD) {
                    editMode = true;
                    toggleEditMode();
                }

                // Passes 2 to finishLoading when ten or more items arrive and 1 otherwise,
                // including for null data and in onFailure.
                if (shopCartList != null && shopCartList.size() >= 10) {
                    refreshView.finishLoading(2);
                }else {
                    refreshView.finishLoading(1);
                }
            }
        });
    }

    /**
     * cartId is the comma-joined id string from the dialog; on success a toast is shown and the
     * list reloads, which also leaves edit mode.
     */
    private void deleteShopCart(String cartId) {
        _uiObject.showLoading();

        ApiWrapper.deleteShopCartData(mContext, cartId).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onFailure(Throwable e, int code, String errorMsg, BaseModel<String> errorModel) {

                _uiObject.hideLoading();
                ToastUtils.showCenter(errorMsg);
            }

            @Override
            public void onSuccess(BaseModel<String> responseModel) {

                _uiObject.hideLoading();
                final ImageToast toast = ImageToast.getInstance();
                toast.setMessage(getString(R.string.delete_success));
                toast.show();
                loadShopCartList(AppConfig.LOAD_TYPE_RELOAD);
            }
        });
    }

    public void updateTotal(float amount){
        // Each amount is scaled to hundredths and rounded before adding; e.g. 19.9 then 5.05 add
        // 1990 and 505, giving 2495, shown as 24.95 formatted to two decimals plus the price_cell
        // suffix. A negative amount lowers the total.
        totalAmount += Math.round(amount * 100);
        totalPriceText.setText(CommonUtils.formatToTwoDecimals(String.valueOf(totalAmount / 100f)) + getString(R.string.price_cell));
    }

    @Override
    public void onRefresh(boolean pullToRefresh, RefreshCallback callback) {
        // A pull refresh refetches the whole cart and, via LOAD_TYPE_RELOAD, drops out of edit
        // mode.
        loadShopCartList(AppConfig.LOAD_TYPE_RELOAD);
    }

    @Override
    public void onLoadMore(RefreshCallback callback) {

    }
}
