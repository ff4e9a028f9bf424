/*
 * Lets the user pick a city from an alphabetised, letter-indexed list that has a hot-city grid as
 * its list header, and returns the pick to the caller. onCreate binds the views, builds the
 * adapters and decorations, wires search and the title bar, then initData fetches the hot cities
 * and the full city list together. A successful load, or a later search through loadCityList,
 * sorts the names, hands them to the adapter and rebuilds suspensionList, which both the index bar
 * and the sticky-title decoration read. That list starts with the single hot-city entry, followed
 * by the sorted cities.
 */
package com.za.app.cab.business.professionalbreeder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.professionalbreeder.DividerItemDecoration;
import com.za.app.cab.business.professionalbreeder.ViewHolder;
import com.za.app.cab.business.professionalbreeder.adapter.CityListAdapter;
import com.za.app.cab.business.professionalbreeder.adapter.CommonAdapter;
import com.za.app.cab.business.professionalbreeder.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.za.app.cab.business.professionalbreeder.bean.CityListBean;
import com.za.app.cab.business.professionalbreeder.bean.HotCityBean;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

public class HotCityListActivity extends SwipeBackActivity implements View.OnClickListener {

  private TitleBar2ButtonsView titleBar;
  private ImageView          clearButton;
  private EditText           searchEdit;
  private Button             searchButton;
  private TextView           titleText;
  private RecyclerView       recyclerView;
  private TextView           overlayView;
  /**
   * Replaced by a new list on each successful load, and null until the first one succeeds, which
   * is the value the adapter is built with in initView.
   */
  private List<CityListBean> cityList;
  private IndexBar        indexBar;
  private CityListAdapter cityListAdapter;
  private HeaderRecyclerAndFooterWrapperAdapter wrapperAdapter;
  /**
   * Source for the index bar and the sticky titles: the hot-city entry first, then the sorted
   * cities, so its positions line up with the wrapper adapter's rows.
   */
  private List<BaseIndexPinyinBean>                             suspensionList;
  /**
   * Holds one HotCityBean, set up in initView and again after each successful load.
   */
  private List<HotCityBean>                     hotCityList;
  private SuspensionDecoration                  suspensionDecoration;
  private LinearLayoutManager                   layoutManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hot_city_list);

    // The order matters: initView needs the bound views, and initData uses the adapters, lists and
    // index bar that initView creates, so it must run last.
    bindViews();  //绑定view
    initView();
    initListener();
    initData();
  }

  private void initData() {
    // Zips the hot-city request with an unfiltered city-list request (empty name) so both results
    // arrive in one callback; the combiner writes the hot cities into the header bean and passes
    // only the full list on to the subscriber.
    rx.Observable.zip(ApiWrapper.getHotCity(this), ApiWrapper.getCityList(this, ""), new Func2<BaseModel<ArrayList<String>>, BaseModel<List<String>>, BaseModel<List<String>>>() {

      @Override
      public BaseModel<List<String>> call(BaseModel<ArrayList<String>> hotCity, BaseModel<List<String>> allCity) {
        // Relies on initView having already put a bean at index 0 of hotCityList.
        hotCityList.get(0).setCityList(hotCity.getData());
        return allCity;
      }
    }).subscribe(new BaseSubscriber<List<String>>() {
      @Override
      public void onFailure(Throwable e1, int errorNo, String strMsg, BaseModel<List<String>> cityList) {
        _uiObject.dismissLoading();
        ToastUtils.showCenter(strMsg);
      }

      @Override
      public void onSuccess(BaseModel<List<String>> cityModel) {
        _uiObject.dismissLoading();
        cityList = new ArrayList<CityListBean>();
        List<String> data = cityModel.getData();
        // An empty result leaves the shown list, the index bar and the titles as they were and
        // only shows a toast.
        if (data.size() > 0) {
          for (int i = 0; i < data.size(); i++) {
            CityListBean cityListBean = new CityListBean();
            cityListBean.setCity(data.get(i));
            cityList.add(cityListBean);
          }
          // Sorting runs before setData and before the cities are copied into suspensionList, so
          // adapter rows, index letters and sticky titles all share one order.
          indexBar.getDataHelper().sortSourceDatas(cityList);
          cityListAdapter.setData(cityList);
          wrapperAdapter.notifyDataSetChanged();
          suspensionList.clear();
          // hotCityList is rebuilt so it again holds a single entry, which goes ahead of the
          // cities in suspensionList.
          hotCityList.clear();
          ArrayList<String> hotCity = new ArrayList<>();
          hotCityList.add(new HotCityBean(hotCity, "热门城市", "热"));
          suspensionList.addAll(hotCityList);
          suspensionList.addAll(cityList);

          // The index bar gets the combined list and is redrawn so its letters match the new data.
          indexBar.setmSourceDatas(suspensionList);
          indexBar.invalidate();

          // The decoration is given the same list so that each sticky title belongs to the row
          // below it.
          suspensionDecoration.setmDatas(suspensionList);
        } else {
          ToastUtils.showCenter("没有您要查询的城市");
        }
      }
    });

    titleBar.setCenterText(getResources().getString(R.string.on_all));
  }

  private void initListener() {
    searchEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // The clear button is shown only while the box has text; after the clear button empties
        // the box, this hides it again.
        if (TextUtils.isEmpty(s.toString())) {
          clearButton.setVisibility(View.GONE);
        } else {
          clearButton.setVisibility(View.VISIBLE);
        }
      }
    });

    clearButton.setOnClickListener(this);
    searchButton.setOnClickListener(this);

    titleBar.hideRightButton();
    titleBar.setLeftIcon(getResources().getDrawable(R.drawable.ic_back));
    titleBar.setCenterText(getString(R.string.on_all));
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
    // This layout manager is also handed to the index bar, so that touching a letter can scroll
    // this list.
    layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);

    suspensionList = new ArrayList<>();
    hotCityList = new ArrayList<>();
    ArrayList<String> hotCity = new ArrayList<>();
    hotCityList.add(new HotCityBean(hotCity, "热门城市", "热"));
    suspensionList.addAll(hotCityList);

    // cityList is still null at this point; rows only arrive later through setData once a load
    // succeeds.
    cityListAdapter = new CityListAdapter(this, R.layout.item_city, cityList);
    // The wrapper puts header rows ahead of cityListAdapter's rows; only a header bound with the
    // item_empty_view layout is filled with the hot-city grid.
    wrapperAdapter = new HeaderRecyclerAndFooterWrapperAdapter(cityListAdapter) {
      @Override
      protected void onBindHeaderHolder(ViewHolder holder, int position, int viewType, Object data) {
        if (viewType == R.layout.item_empty_view) {
          HotCityBean hotCityBean = (HotCityBean) data;

          RecyclerView recyclerview = (RecyclerView) holder.getView(R.id.recyclerview);
          // Shows the names held in the header bean, which the zip combiner in initData fills.
          CommonAdapter<String> cityBeanCommonAdapter = new CommonAdapter<String>(HotCityListActivity.this.mContext, R.layout.item_layout_hot_city, hotCityBean.getCityList()) {
            @Override
            public void convert(ViewHolder holder, String cityName) {
              holder.setText(R.id.tv_city_name, cityName);
              // 跳转回去，展示
              holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Stores the pick under "locationCity", then sends it back under "typeName" with
                  // result code 1; because the launching intent from getIntent() is reused, its
                  // incoming extras go back with it.
                  PrefsUtils.putString(context, "locationCity", cityName);
                  Intent intent = getIntent();
                  intent.putExtra("typeName", cityName);
                  setResult(1, intent);
                  finish();
                }
              });
            }
          };

          recyclerview.setAdapter(cityBeanCommonAdapter);
          // The hot cities are laid out as a grid of three columns.
          recyclerview.setLayoutManager(new GridLayoutManager(HotCityListActivity.this.mContext, 3));
        }
      }
    };
    // Header slot 1 is bound to the same bean object that the zip combiner later fills with hot
    // cities.
    wrapperAdapter.setHeaderView(1, R.layout.item_empty_view, hotCityList.get(0));
    recyclerView.setAdapter(wrapperAdapter);

    // The title height of 35dp and font size of 16sp are converted to pixels using this screen's
    // display metrics.
    suspensionDecoration = new SuspensionDecoration(this, suspensionList)
        .setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()))
        .setColorTitleBg(0xffefefef)
        .setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()))
        .setColorTitleFont(mContext.getResources().getColor(android.R.color.black))
        .setHeaderViewCount(wrapperAdapter.getHeaderCount() - hotCityList.size());

    recyclerView.addItemDecoration(suspensionDecoration);
    recyclerView.addItemDecoration(new DividerItemDecoration(mContext, RecyclerView.VERTICAL));

    // Uses the same header offset as the decoration, so that a tapped letter lands on the row that
    // carries that letter's title.
    indexBar
        .setmPressedShowTextView(overlayView)
        .setNeedRealIndex(true)
        .setmLayoutManager(layoutManager)
        .setHeaderViewCount(wrapperAdapter.getHeaderCount() - hotCityList.size());

  }

  @Override
  public void onBackPressed() {

    super.onBackPressed();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.clear_button:
        searchEdit.setText("");
        break;
      case R.id.search_button:
        // A blank box does nothing; a non-empty query replaces the shown cities with the server's
        // matches.
        String s = searchEdit.getText().toString();
        if (!TextUtils.isEmpty(s)) {
          loadCityList(s);
        }
        break;
    }
  }

  /**
   * Same success handling as initData, but the list is filtered by cName and the hot-city grid is
   * not fetched again.
   */
  private void loadCityList(String cName) {
    _uiObject.showLoading();
    ApiWrapper.getCityList(this, cName).subscribe(new BaseSubscriber<List<String>>() {
      @Override
      public void onFailure(Throwable e1, int errorNo, String strMsg, BaseModel<List<String>> cityList) {
        _uiObject.dismissLoading();
        ToastUtils.showCenter(strMsg);
      }

      @Override
      public void onSuccess(BaseModel<List<String>> cityModel) {
        _uiObject.dismissLoading();
        // Each search builds a new list object, which is then handed to the adapter through
        // setData.
        cityList = new ArrayList<CityListBean>();
        List<String> data = cityModel.getData();
        // When nothing matches, the previous results stay on screen.
        if (data.size() > 0) {
          for (int i = 0; i < data.size(); i++) {
            CityListBean cityListBean = new CityListBean();
            cityListBean.setCity(data.get(i));
            cityList.add(cityListBean);
          }
          indexBar.getDataHelper().sortSourceDatas(cityList);
          cityListAdapter.setData(cityList);
          wrapperAdapter.notifyDataSetChanged();
          suspensionList.clear();
          hotCityList.clear();
          ArrayList<String> hotCity = new ArrayList<>();
          hotCityList.add(new HotCityBean(hotCity, "热门城市", "热"));
          suspensionList.addAll(hotCityList);
          suspensionList.addAll(cityList);

          indexBar.setmSourceDatas(suspensionList);
          indexBar.invalidate();

          suspensionDecoration.setmDatas(suspensionList);
        } else {
          ToastUtils.showCenter("没有您要查询的城市");
        }
      }
    });
  }

  /**
   * Must run before initView and initListener, since both use these fields.
   */
  private void bindViews() {
    clearButton = (ImageView) findViewById(R.id.clear_button);
    titleText = (TextView) findViewById(R.id.title_text);
    titleBar = (TitleBar2ButtonsView) findViewById(R.id.title_bar);
    searchEdit = (EditText) findViewById(R.id.search_edit);
    searchButton = (Button) findViewById(R.id.search_button);
    recyclerView = (RecyclerView) findViewById(R.id.City_list);
    overlayView = (TextView) findViewById(R.id.tvSideBarHint);
    indexBar = (IndexBar) findViewById(R.id.indexBar);
  }
}
