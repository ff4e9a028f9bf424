/*
 * Shows the user's dogs, fetched page by page with the "sold" filter, in a list whose backing
 * dogList is shared with the adapter. Refresh resets pageNum to 1 and load-more increments it;
 * loadDogList clears the list only on page 1, so later pages are appended. In the activity's
 * select mode, taps toggle items, capped at ten by selectedCount; otherwise a tap opens an adapter
 * action chosen from the dog's state. The server total decides between the empty view and the
 * list.
 */
package com.za.app.cab.business.professionalbreeder.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.andview.refreshview.XRefreshView2;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.professionalbreeder.activity.PersonalMyPetActivity;
import com.za.app.cab.business.professionalbreeder.adapter.StudDogListAdapter3;
import com.za.app.cab.business.professionalbreeder.bean.ThoroughDogInformationBean;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.view.NoDataView;
import com.app.cab.utils.ToastUtils;
import com.za.lib.common.listener.RefreshCallback;
import com.za.lib.common.listener.RefreshListener;
import com.za.lib.ui.kit.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人宠物-已售犬只列表
 */
public class NoThoroughDogInformationFragment extends BaseFragment implements RefreshListener {

    private ListView listView;
    private XRefreshView2 refreshView;
    public StudDogListAdapter3 adapter;
    /**
     * This is the same instance the adapter reads, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    public List<ThoroughDogInformationBean> dogList;
    /**
     * A 1-based page index: a page-1 response replaces the list, and any other page appends.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The total arrives as text from the server; null, empty or "0" all count as no data.
     */
    private String total;
    /**
     * Counts checked items alongside each bean's own flag and is reset to 0 on every page-1 load.
     */
    public int selectedCount;
    private NoDataView emptyView;

    @Override
    public void initViews() {
        super.initViews();
        dogList = new ArrayList<>();
        emptyView = (NoDataView) rootView.findViewById(R.id.view_empty);
        listView = (ListView) rootView.findViewById(R.id.list_view);
        refreshView = (XRefreshView2) rootView.findViewById(R.id.refresh_view);
        adapter = new StudDogListAdapter3(getActivity(), dogList);
        listView.setAdapter(adapter);
        refreshView.setDataSupport(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (((PersonalMyPetActivity) getActivity()).isSelectMode) {
                    // 多选模式下最多选中十只
                    if (selectedCount <= 10 && !dogList.get(position).isChecked()) {
                        selectedCount++;
                    } else {
                        selectedCount--;
                    }
                    if (selectedCount > 10) {
                        selectedCount = 10;
                        ToastUtils.showCenter("最多选择十只");
                        return;
                    }
                    dogList.get(position).setChecked(!dogList.get(position).isChecked());
                    adapter.notifyDataSetChanged();
                } else {
                    // Passes action code "0" for the matching state, "2" when the dog has no stud
                    // dog id, and "1" when it has one.
                    if ("已发布".equals(dogList.get(position).getStudDogState()))
                        adapter.showDogActions("种公下架", "0", dogList.get(position));
                    else if (TextUtils.isEmpty(dogList.get(position).getStudDogId()))
                        adapter.showDogActions("种公上架", "2", dogList.get(position));
                    else adapter.showDogActions("种公上架", "1", dogList.get(position));
                }
            }
        });
        loadDogList();
    }

    /**
     * Returns true when it showed the empty view, which also reports the total to the activity;
     * callers stop processing on true.
     */
    public boolean updateEmptyView() {
        if (TextUtils.isEmpty(total) || "0".equals(total)) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            refreshView.setVisibility(View.GONE);
            emptyView.setDisplayImage(R.mipmap.ic_empty_professional_personal_pets_no_have_fill);
            emptyView.setTextContent("为方便您办理犬只业务\n您名下的犬只已出售\n但尚未办理犬主变更\n可标记为\"已售\"，进入此清单");
            emptyView.setImageClickable(true);
            ((PersonalMyPetActivity) getActivity()).updateTotal(total);
            return true;
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * Shows a loading indicator, requests page pageNum of pageSize items with the "sold" filter,
     * and handles the result in the subscriber below.
     */
    private void loadDogList() {
        ((BaseActivity) getActivity())._uiObject.showLoading();
        ApiWrapper.getMyPetDog(getActivity(),
                pageNum,
                pageSize,
                "sold",
                "").subscribe(new BaseSubscriber<List<ThoroughDogInformationBean>>() {
            @Override
            public void onSuccess(BaseModel<List<ThoroughDogInformationBean>> t) {
                ((BaseActivity) getActivity())._uiObject.dismissLoading();
                total = t.getTotal();
                // An empty total ends processing here, before the page-1 clear and the append.
                if (updateEmptyView()) return;
                if (pageNum == 1) {
                    selectedCount = 0;
                    dogList.clear();
                }
                dogList.addAll(t.getData());
                ((PersonalMyPetActivity) getActivity()).updateTotal(total);
                adapter.notifyDataSetChanged();
                // Passes 1 when the list holds fewer items than pageNum full pages, else 2. With
                // pageSize 10 on page 2, 17 items gives 17 < 20 and so 1, while exactly 20 items
                // gives 2.
                if (dogList.size() < (pageSize * pageNum))
                    refreshView.finishLoading(1);
                else refreshView.finishLoading(2);
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<List<ThoroughDogInformationBean>> t) {
                ((BaseActivity) getActivity())._uiObject.dismissLoading();
                // Replaces the list with a retry view; tapping it restarts from page 1.
                emptyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                refreshView.setVisibility(View.GONE);
                emptyView.setImageClickable(true);
                emptyView.setDisplayImage(R.mipmap.ic_empty_professional_test_no_net);
                emptyView.setTextContent("网络不给力,点击屏幕刷新");
                emptyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageNum = 1;
                        loadDogList();
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.no_thorough_dog_information_fragment;
    }

    @Override
    public void onRefresh(boolean isPullDown, RefreshCallback callback) {
        // Goes back to page 1 so the next response replaces dogList instead of appending to it.
        pageNum = 1;
        loadDogList();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshCallback callback) {
        // Incremented before loading so the response is appended.
        pageNum++;
        loadDogList();
    }

    /**
     * Stored as a string so updateEmptyView's empty and "0" checks apply; 0 becomes "0" and shows
     * the empty view on the next call.
     */
    public void setTotal(int total) {
        this.total = String.valueOf(total);
    }

    public String getTotal() {
        return total;
    }
}
