/*
 * Shows a paged, pull-to-refresh list of dogs of the breed passed in the "dogBreed" extra, and
 * returns the one the user taps. onCreate adds a count header, reads the extra, registers this
 * activity as the refresh view's data source and loads page 1. loadDetails replaces beanList on
 * page 1 and appends to it on later pages, and the adapter wraps that same list. The page field
 * holds the last page requested and is rolled back when a later-page load fails. Tapping a row
 * finishes with result code 1000 and the dog's pedigree code, id and city as extras.
 */
package com.za.app.cab.business.professionalbreeder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView2;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.professionalbreeder.adapter.HybridzationCertifiedAdapter;
import com.za.app.cab.business.professionalbreeder.bean.HybridzationCertifiedBean;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.view.NoDataView;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.common.listener.RefreshListener;
import com.za.lib.common.listener.RefreshCallback;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

public class HybridzationCertifiedActivity extends SwipeBackActivity implements
    RefreshListener {

  private HybridzationCertifiedAdapter  adapter;
  private List<HybridzationCertifiedBean> beanList;
  /**
   * These three are copied from the tapped row and stay null until a row is tapped.
   */
  private String pedigreeCode;
  private String dogId;
  private String city;
  private TitleBar2ButtonsView titleBar;
  private TextView             countText;
  private NoDataView   noDataView;
  private ListView     listView;
  private String       dogBreed;
  private XRefreshView2 refreshView;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hybridzationcertified);
    bindViews();
    initView();
    initData();
    // initData must run before loadDetails, so that dogBreed and beanList already exist when the
    // first response arrives.
    initListener();
    loadDetails(page, pageSize, dogBreed);
  }

  private void initData() {
    Intent intent = getIntent();
    dogBreed = intent.getStringExtra("dogBreed");
    beanList = new ArrayList<>();
  }

  private void initListener() {

    // Pull-down and load-more gestures call back into onRefresh and onLoadMore below.
    refreshView.setDataSupport(this);

    titleBar.setCenterText("选择种公犬只");
    titleBar.setAction(new TitleBarActionListener() {
      @Override
      public void onLeftButtonClick() {
        finish();
      }

      @Override
      public void onRightButtonClick() {

      }
    });

    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the list has a header view, so item positions are shifted by one
        for (int i = 0; i < beanList.size(); i++) {
          HybridzationCertifiedBean certifiedBean = beanList.get(i);
          // Only the tapped bean is marked checked and its fields copied; a tap on the header at
          // position 0 matches no bean.
          if (i == position - 1) {
            dogId = certifiedBean.getId();
            pedigreeCode = certifiedBean.getPedigreeCertifiedCode();
            city = certifiedBean.getCity();
            certifiedBean.setChecked(true);
          } else {
            certifiedBean.setChecked(false);
          }
        }
        // A tap on the header, or on a row whose pedigree code is empty, ends here because
        // pedigreeCode has no value.
        if (TextUtils.isEmpty(pedigreeCode)) {
          ToastUtils.showCenter("请选择种公");
          return;
        }
        Intent intent = new Intent();
        intent.putExtra("pedigreeCertifiedCode", pedigreeCode);
        intent.putExtra("dogId", dogId);
        intent.putExtra("city", city);
        // The caller is expected to read the extras under these three keys along with result code
        // 1000.
        setResult(1000, intent);
        finish();
      }
    });
  }

  private void initView() {
    View headView = View.inflate(this, R.layout.item_public_dog_headview, null);
    countText = (TextView) headView.findViewById(R.id.tv_sum);
    // The header takes list position 0, which is why the click handler subtracts one.
    listView.addHeaderView(headView);
  }

  private void bindViews() {
    noDataView = (NoDataView) findViewById(R.id.no_data_view);
    listView = (ListView) findViewById(R.id.listview);
    titleBar = (TitleBar2ButtonsView) findViewById(R.id.title_bar_hybridization);
    refreshView = (XRefreshView2) findViewById(R.id.xrefreshview);
  }

  /**
   * The latest page requested; onRefresh and onLoadMore change it before calling loadDetails.
   */
  int page     = 1;
  int pageSize = 10;

  /**
   * The parameters hide the fields of the same name, so the callbacks reach the field through
   * HybridzationCertifiedActivity.this.page.
   */
  private void loadDetails(final int page, final int pageSize, String dogBreed) {
    _uiObject.showLoading();
    ApiWrapper.getHybridzationDetails(this, page, pageSize, dogBreed).subscribe(new BaseSubscriber<List<HybridzationCertifiedBean>>() {
      @Override
      public void onFailure(Throwable e1, int errorNo, String strMsg, BaseModel<List<HybridzationCertifiedBean>> listBaseModel) {
        _uiObject.dismissLoading();
        ToastUtils.showCenter(strMsg);
        // Rolls back only when the field still equals the failed page: if a load-more moving from
        // page 2 to 3 fails, page returns to 2, but if a refresh has since reset it to 1, it is
        // left alone.
        if (page > 1 && HybridzationCertifiedActivity.this.page == page) {
          HybridzationCertifiedActivity.this.page--;
        }
        refreshView.finishLoading(2);
      }

      @Override
      public void onSuccess(BaseModel<List<HybridzationCertifiedBean>> listBaseModel) {
        _uiObject.dismissLoading();
        String total = listBaseModel.getTotal();
        // total is compared as a string, so only an exact "0" shows the empty view.
        if ("0".equals(total)) {
          noDataView.setVisibility(View.VISIBLE);
          listView.setVisibility(View.GONE);
          noDataView.setTopText("有0只公犬符合发布条件，或所有公犬已经上架");
          noDataView.setTextViewVisible(View.VISIBLE);
        } else {
          noDataView.setVisibility(View.GONE);
          listView.setVisibility(View.VISIBLE);
          countText.setText("共" + total + "只公犬符合条件");
        }

        List<HybridzationCertifiedBean> listData = listBaseModel.getData();
        // Page 1 replaces the list, and later pages are appended to it.
        if (page == 1) {
          beanList.clear();
          beanList.addAll(listData);
        } else {
          beanList.addAll(listData);
        }

        // The adapter is created on the first success around beanList itself, so later loads only
        // need to notify it.
        if (adapter == null) {
          adapter = new HybridzationCertifiedAdapter(HybridzationCertifiedActivity.this, beanList);
          listView.setAdapter(adapter);
        } else {
          adapter.notifyDataSetChanged();
        }
        // For example, on page 2 with a page size of 10, holding 17 rows gives 17 < 20, so 1 is
        // passed; holding 20 rows passes 2, which is also what a failed load passes.
        if (beanList.size() < page * pageSize) {
          refreshView.finishLoading(1);
        } else {
          refreshView.finishLoading(2);
        }

      }
    });
  }

  @Override public void onRefresh(boolean isPullDown, RefreshCallback callback) {
    // Resetting to page 1 makes the response replace the list instead of being appended.
    page = 1;
    loadDetails(page, pageSize, dogBreed);
  }

  @Override public void onLoadMore(RefreshCallback callback) {
    // The page is raised before the request; onFailure lowers it again if the load fails.
    ++page;
    loadDetails(page, pageSize, dogBreed);
  }
}
