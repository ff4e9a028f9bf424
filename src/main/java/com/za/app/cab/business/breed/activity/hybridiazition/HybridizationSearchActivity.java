/*
 * Searches breeding records by the number typed into the edit field and shows them in a paged list
 * whose rows lead to three follow-up screens. Pressing the keyboard's search action resets page to
 * 1 and calls loadData. The adapter's load-more callback raises page and calls loadData again, so
 * page is the shared state that decides whether a response replaces or extends mDatas. The adapter
 * is built only on the first successful response, so load-more and the row buttons exist only
 * after one search has succeeded.
 */
package com.za.app.cab.business.breed.activity.hybridiazition;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.activity.newborndogregister.WebViewForNewBornActivity;
import com.za.app.cab.business.breed.adapter.MaleDogBreedBusinessListsAdapter;
import com.za.app.cab.business.breed.bean.DogBreedBusinessModel;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.ItemDiver;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.UrlMapper;
import com.app.cab.utils.DateUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HybridizationSearchActivity extends SwipeBackActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    private ImageView back, clear;
    private EditText mEdit;
    private List<DogBreedBusinessModel> mDatas = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private MaleDogBreedBusinessListsAdapter mAdapter;
    /**
     * Filter passed to the list request and to the adapter; onCreate replaces this default with
     * the "key" intent extra, which is null when the caller sends none.
     */
    private String key = "male";
    /**
     * One-based page number for the list request; each request asks for 10 items.
     */
    private int page = 1;
    private TextView fullCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hybridization_search);
        key = getIntent().getStringExtra("key");
        bindViews();
        setListeners();
    }

    private void bindViews() {
        back = findViewById(R.id.back);
        mEdit = findViewById(R.id.searchEditText);
        clear = findViewById(R.id.clear);
        fullCancel = findViewById(R.id.text_full_cancel);
        mRecyclerView = findViewById(R.id.mRecyclerView);
    }

    private void setListeners() {
        back.setOnClickListener(this);
        clear.setOnClickListener(this);
        fullCancel.setOnClickListener(this);
        mEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {

                // Only the search action is consumed; returning false for any other action lets
                // the field handle it normally.
                switch (id) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // A blank or whitespace-only number shows a toast and sends no request,
                        // while still consuming the action.
                        if (TextUtils.isEmpty(mEdit.getText().toString().trim())) {
                            ToastUtils.showCenter("配种编号不能为空");
                            return true;
                        }
                        // A new search restarts at the first page so the success handler clears
                        // the previous results.
                        page = 1;
                        loadData();
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Page is raised before the request so loadData asks for the next slice; onFailure lowers
        // it again if the request fails.
        page++;
        loadData();
    }

    public void loadData() {
        _uiObject.showLoading();
        // The search text is sent untrimmed, even though the emptiness check trimmed it.
        ApiWrapper.getDogBreedBusinessList(mContext, key, null, page, 10, mEdit.getText().toString()).subscribe(new BaseSubscriber<List<DogBreedBusinessModel>>() {
            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<List<DogBreedBusinessModel>> obj) {
                _uiObject.hideLoading();
                // Only load-more requests reach page 2 or above, and those need an existing
                // adapter, so a failed first-page search leaves the list and adapter untouched.
                if (page > 1) {
                    page--;
                    mAdapter.loadMoreFail();
                }
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<List<DogBreedBusinessModel>> obj) {
                _uiObject.hideLoading();
                List<DogBreedBusinessModel> beans = obj.getData();
                // Page 1 replaces the list and later pages append, e.g. 10 results on page 1 then
                // 4 on page 2 give 14 rows.
                if (page == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(beans);
                // The adapter, layout manager, divider and row listeners are set up once, since
                // adding the decoration again would stack another divider; later responses only
                // refresh the adapter over the shared mDatas list.
                if (mAdapter == null) {
                    mAdapter = new MaleDogBreedBusinessListsAdapter(R.layout.item_maledog_message, mDatas);
                    mAdapter.setDogOwnerGender(key);
                    mAdapter.setOnLoadMoreListener(HybridizationSearchActivity.this);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(HybridizationSearchActivity.this));
                    mRecyclerView.addItemDecoration(new ItemDiver(mContext, R.drawable.item_popup_green_line, false));
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                            if (view.getId() == R.id.tv_edit) {
                                // position indexes mDatas directly, the same list the adapter
                                // displays.
                                DogBreedBusinessModel bean = mDatas.get(position);
                                // The verify screen gets the row's fields, its editability and the
                                // current key; it is started through a cast that requires mContext
                                // to be a BaseActivity, with request code 200.
                                Intent i = new Intent(mContext, HybridizationInformationVerify.class);
                                i.putExtra("createDate", bean.getCreateDate());
                                i.putExtra("id", bean.getId());
                                i.putExtra("breedData", bean.getBreedDate());
                                i.putExtra("sperm", bean.getSemenCode());
                                i.putExtra("hybridizationId", bean.getBreedCertifiedCode());
                                i.putExtra("FemalePedigreeCertified", mDatas.get(position).getFemalePedigreeCertified());
                                i.putExtra("MalePedigreeCertified", mDatas.get(position).getMalePedigreeCertified());
                                i.putExtra("reviewState", mDatas.get(position).getReviewState());
                                i.putExtra("IsHaveDogBirthCertificate", mDatas.get(position).getIsHaveDogBirthCertificate());
                                i.putExtra("remarks", mDatas.get(position).getReviewRemarks());
                                i.putExtra("urgent", mDatas.get(position).getUrgent());
                                i.putExtra("dogOwnerGender", key);
                                i.putExtra("isCanEdit",bean.isCanEdit());
                                ((BaseActivity) mContext).startActivityForResult(i, 200);
                            } else if (view.getId() == R.id.tv_apply_for_birth) {
                                // An empty expiry-days value or the value "0" blocks the newborn
                                // application with a toast before any screen opens.
                                if (TextUtils.isEmpty(UserManager.getInstance().getUser().getExpireDays()) || TextUtils.equals(UserManager.getInstance().getUser().getExpireDays(), "0")) {
                                    ToastUtils.showCenter("当前会员为无效会员，请进行续费后再申请");
                                    return;
                                }
                                DogBreedBusinessModel bean = mDatas.get(position);
                                Intent intent = new Intent(mContext, WebViewForNewBornActivity.class);
                                intent.putExtra("dogBreedCertifiedCode", bean.getBreedCertifiedCode());
                                // The URL is the mapped NEWBORN base followed directly by the user
                                // token, then the row's breeding code, breed, breed name, club
                                // type and breeding date. sell_coupon_switch is "1" only when the
                                // stored preference is true, and "0" when it is false or unset.
                                intent.putExtra("url", UrlMapper.getUrl("NEWBORN") + UserManager.getInstance().getUser().getToken() + "&"
                                        + "fmdogBreedCertifiedCode=" + bean.getBreedCertifiedCode()
                                        + "&dogBreed=" + bean.getDogBreed()
                                        + "&dogBreedChineseName=" + bean.getDogBreedName()
                                        + "&club=" + UserManager.getInstance().getUser().getClubType()
                                        + "&matingDate=" + bean.getBreedDate()
                                        + "&sell_coupon_switch=" + (PrefsUtils.getBoolean(mContext, "sell_coupon_switch", false) == true ? "1" : "0"));
                                startActivity(intent);
                            } else if (view.getId() == R.id.tv_apply_for_ped) {
                                DogBreedBusinessModel model = mDatas.get(position);
                                // The pedigree request is allowed only while the breeding date
                                // plus 14 months has not passed: a litter bred 13 months ago
                                // passes, and one bred 15 months ago gets the toast. The breeding
                                // date must be in yyyy-MM-dd form for addMonths to read it.
                                if (!DateUtils.isDateNotPast("yyyy-MM-dd", DateUtils.addMonths(model.getBreedDate(), "yyyy-MM-dd", 14))) {
                                    ToastUtils.showCenter("该业务仅限一周岁内幼犬办理");
                                    return;
                                }
                                Intent intent = new Intent(mContext, MultiDogPedigreeCertificateActivity.class);
                                intent.putExtra("info", model);
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    mAdapter.notifyDataSetChanged();
                }

                // Fewer than 10 items means the server has nothing more, so load-more ends.
                // Exactly 10 keeps load-more open for another request, even if that next page
                // turns out empty.
                if (beans.size() < 10) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.clear:
                mEdit.setText("");
                break;
            // Both the cancel text and the back icon close the screen.
            case R.id.text_full_cancel:
            case R.id.back:
                finish();
                break;
        }
    }

}
