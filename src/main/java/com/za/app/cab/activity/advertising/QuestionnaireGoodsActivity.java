/*
 * Lists questionnaire goods fetched from the server, lets the user tick and untick them, and turns
 * the ticked ones into an order that is paid on NewPayInformationActivity. onCreate wires up the
 * title bar, the list adapter and the submit button, then calls loadGoods, which flattens every
 * brand group's items into the shared goods list behind the adapter. Each item's number doubles as
 * its selection: greater than zero means ticked, and both the checkbox and submit read it. submit
 * sends the ticked ids and numbers; on success it hands the returned order code and price to the
 * pay screen and closes this one.
 */
package com.za.app.cab.activity.advertising;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.app.cab.utils.ToastUtils;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.NewPayInformationActivity;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.advertising.QuestionnaireGoodsBean;
import com.za.app.cab.pojo.advertising.QuestionnaireGoodsBean.RelBean.EarnestListItemVosBean;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of the questionnaire activity (opened from the H5 page's joinActivity once logged
 * in): lists the brands' goods, the user ticks the ones wanted and submits them; the order that
 * comes back is paid on the pay page, which after payment opens the mini-program.
 */
public class QuestionnaireGoodsActivity extends BaseActivity {
    private ImageView headImage;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps working on the same list object.
     */
    private final List<EarnestListItemVosBean> goods = new ArrayList<>();
    private BaseQuickAdapter<EarnestListItemVosBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire_goods);
        TitleBar2ButtonsView titleBar = (TitleBar2ButtonsView) findViewById(R.id.questionnaire_title_bar);
        titleBar.setCenterText(getString(R.string.questionnaire_goods_title));
        titleBar.showLeftButton();
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        headImage = (ImageView) findViewById(R.id.questionnaire_head_image);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.questionnaire_goods_list);
        adapter = new BaseQuickAdapter<EarnestListItemVosBean, BaseViewHolder>(R.layout.item_questionnaire_goods, goods) {
            @Override
            protected void convert(BaseViewHolder helper, EarnestListItemVosBean item) {
                // The checkbox is not bound to its own state but mirrors the item's number, so the
                // rebind after a click shows whatever onItemClick stored.
                helper.setText(R.id.tv_goods_brand, item.getBrand())
                        .setText(R.id.tv_goods_product, item.getProduct())
                        .setText(R.id.tv_goods_specifications, item.getSpecifications())
                        .setText(R.id.tv_goods_price, "¥" + item.getPrePrice());
                ((CheckBox) helper.getView(R.id.cb_goods)).setChecked(item.getNumber() > 0);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EarnestListItemVosBean item = goods.get(position);
                // Toggles between 0 and 1, so a newly ticked item always submits number 1; a
                // number above 1 from the server also counts as ticked and is cleared by the first
                // tap.
                item.setNumber(item.getNumber() > 0 ? 0 : 1);
                adapter.notifyItemChanged(position);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.questionnaire_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        loadGoods();
    }

    private void loadGoods() {
        _uiObject.showLoading();
        ApiWrapper.getQuestionnaireGoods(mContext).subscribe(new BaseSubscriber<QuestionnaireGoodsBean>() {
            @Override
            public void onSuccess(BaseModel<QuestionnaireGoodsBean> model) {
                _uiObject.dismissLoading();
                QuestionnaireGoodsBean bean = model.getData();
                // Cleared before the null checks, so a response without data empties the list
                // instead of keeping the previous goods.
                goods.clear();
                if (bean != null) {
                    Glide.with(mContext).load(bean.getImg()).into(headImage);
                    if (bean.getRel() != null) {
                        // Every group's items go into one flat list in server order; groups whose
                        // item list is null are skipped.
                        for (QuestionnaireGoodsBean.RelBean rel : bean.getRel()) {
                            if (rel.getEarnestListItemVos() != null) {
                                goods.addAll(rel.getEarnestListItemVos());
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e, int code, String message, BaseModel<QuestionnaireGoodsBean> cacheResult) {
                _uiObject.dismissLoading();
                ToastUtils.showCenter(message);
            }
        });
    }

    private void submit() {
        // Builds the request as a JSON array of {id, number} objects, one per ticked item; with
        // goods A (number 1) and B (number 0), only A's id with number 1 is sent.
        JSONArray array = new JSONArray();
        for (EarnestListItemVosBean item : goods) {
            if (item.getNumber() > 0) {
                JSONObject object = new JSONObject();
                object.put("id", item.getId());
                object.put("number", item.getNumber());
                array.add(object);
            }
        }
        // Nothing ticked, including an empty list, stops here with a toast and sends no request.
        if (array.isEmpty()) {
            ToastUtils.showCenter(getString(R.string.questionnaire_goods_none));
            return;
        }
        _uiObject.showLoading();
        ApiWrapper.submitQuestionnaireGoods(mContext, array).subscribe(new BaseSubscriber<EarnestListItemVosBean>() {
            @Override
            public void onSuccess(BaseModel<EarnestListItemVosBean> model) {
                _uiObject.dismissLoading();
                // The returned order code fills both orderId and showOrderId, and the type is
                // passed as "QuestionnaireGoods"; this screen then finishes, so going back from
                // the pay page does not return to this list.
                Intent intent = new Intent(mContext, NewPayInformationActivity.class);
                intent.putExtra("orderId", model.getData().getOrderCode());
                intent.putExtra("showOrderId", model.getData().getOrderCode());
                intent.putExtra("price", model.getData().getPrePrice());
                intent.putExtra("type", "QuestionnaireGoods");
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(Throwable e, int code, String message, BaseModel<EarnestListItemVosBean> cacheResult) {
                _uiObject.dismissLoading();
                ToastUtils.showCenter(message);
            }
        });
    }
}
