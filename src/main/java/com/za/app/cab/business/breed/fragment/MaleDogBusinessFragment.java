/*
 * Lists mating records for one owner side, chosen once from the "key" argument, 10 per request
 * with load-more. The adapter shares dataList, so a child click's position indexes straight into
 * it. Three row buttons lead to three different screens. Editing opens the verify screen through
 * the activity with request code 200. Birth registration opens a web page whose URL is assembled
 * from the record and the logged-in user. Pedigree application opens the multi-dog screen, gated
 * by a date check.
 */
package com.za.app.cab.business.breed.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.activity.hybridiazition.HybridizationInformationVerify;
import com.za.app.cab.business.breed.activity.hybridiazition.MultiDogPedigreeCertificateActivity;
import com.za.app.cab.business.breed.activity.newborndogregister.WebViewForNewBornActivity;
import com.za.app.cab.business.breed.adapter.MaleDogBreedBusinessListsAdapter;
import com.za.app.cab.business.breed.bean.DogBreedBusinessModel;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.session.UserManager;
import com.app.cab.utils.DateUtils;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.UrlMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the mating and birth screen: the mating records of the member's dams (argument key
 * "母") or studs ("公"), 10 per page, with the row buttons the search screen offers too.
 */
public class MaleDogBusinessFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Public, as is loadData. Setting page to 1 and calling loadData reloads from the start,
     * because page 1 clears the list.
     */
    public int page = 1;
    private final List<DogBreedBusinessModel> dataList = new ArrayList<>();
    private MaleDogBreedBusinessListsAdapter adapter;
    /**
     * Either "female" or "male". The same value goes to the adapter, the list request and the edit
     * screen.
     */
    private String dogOwnerGender;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_breed_list;
    }

    @Override
    public void initViews() {
        // Only the exact value 母 gives "female"; any other value, including a missing key, gives
        // "male".
        dogOwnerGender = "母".equals(getArguments().getString("key")) ? "female" : "male";
        RecyclerView recyclerView = findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MaleDogBreedBusinessListsAdapter(R.layout.item_maledog_message, dataList);
        adapter.setDogOwnerGender(dogOwnerGender);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadData();
    }

    public MaleDogBreedBusinessListsAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        loadData();
    }

    public void loadData() {
        getBaseActivity()._uiObject.showLoading();
        // The owner gender, page and page size of 10 are the only values passed; the two nulls
        // leave the other filters unset.
        ApiWrapper.getDogBreedBusinessList(activity, dogOwnerGender, null, page, 10, null).subscribe(new BaseSubscriber<List<DogBreedBusinessModel>>() {
            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<List<DogBreedBusinessModel>> model) {
                getBaseActivity()._uiObject.hideLoading();
                ToastUtils.showCenter(msg);
                // A failed first page keeps the current rows. A failed later page steps page back
                // so the next load-more retries it.
                if (page > 1) {
                    page--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(BaseModel<List<DogBreedBusinessModel>> model) {
                getBaseActivity()._uiObject.hideLoading();
                if (page == 1) {
                    dataList.clear();
                }
                dataList.addAll(model.getData());
                adapter.notifyDataSetChanged();
                // Fewer than 10 rows ends load-more; exactly 10 leaves it on.
                if (model.getData().size() < 10) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // dataList is the adapter's own list, so position points at the tapped row.
        DogBreedBusinessModel bean = dataList.get(position);
        if (view.getId() == R.id.tv_edit) {
            Intent i = new Intent(activity, HybridizationInformationVerify.class);
            i.putExtra("createDate", bean.getCreateDate());
            i.putExtra("id", bean.getId());
            i.putExtra("breedData", bean.getBreedDate());
            i.putExtra("sperm", bean.getSemenCode());
            i.putExtra("hybridizationId", bean.getBreedCertifiedCode());
            i.putExtra("FemalePedigreeCertified", bean.getFemalePedigreeCertified());
            i.putExtra("MalePedigreeCertified", bean.getMalePedigreeCertified());
            i.putExtra("reviewState", bean.getReviewState());
            i.putExtra("IsHaveDogBirthCertificate", bean.getIsHaveDogBirthCertificate());
            i.putExtra("remarks", bean.getReviewRemarks());
            i.putExtra("urgent", bean.getUrgent());
            i.putExtra("dogOwnerGender", dogOwnerGender);
            i.putExtra("isCanEdit", bean.isCanEdit());
            // Started from the activity, so the result with request code 200 goes to the activity,
            // not to this fragment.
            activity.startActivityForResult(i, 200);
        } else if (view.getId() == R.id.tv_apply_for_birth) {
            // Blocks members whose expireDays is null, empty or exactly "0". Any other text, such
            // as "30", passes.
            if (TextUtils.isEmpty(UserManager.getInstance().getUser().getExpireDays()) || TextUtils.equals(UserManager.getInstance().getUser().getExpireDays(), "0")) {
                ToastUtils.showCenter("当前会员为无效会员，请进行续费后再申请");
                return;
            }
            Intent intent = new Intent(activity, WebViewForNewBornActivity.class);
            intent.putExtra("dogBreedCertifiedCode", bean.getBreedCertifiedCode());
            // The token is appended directly after the NEWBORN base URL, followed by &-joined
            // parameters. sell_coupon_switch is sent as 1 or 0 from the stored preference, and is
            // 0 when the preference was never saved.
            intent.putExtra("url", UrlMapper.getUrl("NEWBORN") + UserManager.getInstance().getUser().getToken() + "&"
                    + "fmdogBreedCertifiedCode=" + bean.getBreedCertifiedCode()
                    + "&dogBreed=" + bean.getDogBreed()
                    + "&dogBreedChineseName=" + bean.getDogBreedName()
                    + "&club=" + UserManager.getInstance().getUser().getClubType()
                    + "&matingDate=" + bean.getBreedDate()
                    + "&sell_coupon_switch=" + (PrefsUtils.getBoolean(activity, "sell_coupon_switch", false) ? "1" : "0"));
            startActivity(intent);
        } else if (view.getId() == R.id.tv_apply_for_ped) {
            // The limit is counted from the mating date, not from a birth date. The mating date
            // plus 14 months is passed to DateUtils.isDateNotPast, and a failing result refuses
            // the request.
            if (!DateUtils.isDateNotPast("yyyy-MM-dd", DateUtils.addMonths(bean.getBreedDate(), "yyyy-MM-dd", 14))) {
                ToastUtils.showCenter("该业务仅限一周岁内幼犬办理");
                return;
            }
            Intent intent = new Intent(activity, MultiDogPedigreeCertificateActivity.class);
            // The whole record is passed as the "info" extra, so DogBreedBusinessModel has to be
            // Serializable or Parcelable for this putExtra call to compile.
            intent.putExtra("info", bean);
            startActivity(intent);
        }
    }
}
