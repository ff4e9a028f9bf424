/*
 * Shows a paged list of stud dogs that can be narrowed by breed, city, price range and extra
 * labels, each chosen from a drop-down panel above the list. The filter fields and pageIndex are
 * shared state. Every filter change resets to page 1 and calls loadStudDogs with all current
 * filters, while pull-down and load-more go through the RefreshListener callbacks. The breed, city
 * and label panels get their adapters only when their own requests succeed, and each pre-checks
 * the row that matches the value passed in the Intent. Because of this, initIntentData must run
 * before initView, and initView before initListener and the first load.
 */
package com.za.app.cab.business.professionalbreeder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.za.app.cab.R;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.professionalbreeder.adapter.HotCityAdapter;
import com.za.app.cab.business.professionalbreeder.adapter.HotDogAdapter;
import com.za.app.cab.business.professionalbreeder.adapter.HotStudDogListAdapter;
import com.za.app.cab.business.professionalbreeder.adapter.OtherLabelAdapter;
import com.za.app.cab.business.professionalbreeder.adapter.PriceAdapter;
import com.za.app.cab.business.professionalbreeder.bean.HotCityFilterBean;
import com.za.app.cab.business.professionalbreeder.bean.HotStudBean;
import com.za.app.cab.business.professionalbreeder.bean.HotStudDogBean;
import com.za.app.cab.business.professionalbreeder.bean.OtherLabelBean;
import com.za.app.cab.business.professionalbreeder.bean.PriceBean;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.ui.view.NoDataView;
import com.za.app.cab.ui.weight.drowdownmenu.DropDownMenu;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.common.listener.RefreshCallback;
import com.za.lib.common.listener.RefreshListener;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

public class MoreDogStudActivity extends SwipeBackActivity
        implements RefreshListener, View.OnClickListener {

    /**
     * Regular page size. onSuccess also uses it as a marker: only responses requested with 10 run
     * the empty-result check, while the unfiltered fallback list is requested with 20.
     */
    private int pageSize = 10;
    /**
     * One-based page number of the last requested page. reloadFirstPage and onRefresh reset it,
     * onLoadMore increments it, and a failed load-more decrements it.
     */
    private int pageIndex = 1;
    /**
     * Accumulated rows for every loaded page. It is created in initView, cleared when page 1
     * arrives, and is the list handed to studDogAdapter.
     */
    private List<HotStudDogBean> studDogs;
    private String dogCode;//狗种
    private String dogName;//狗名字

    private RecyclerView studDogRecyclerView;
    private RecyclerView breedRecyclerView;
    private RecyclerView cityRecyclerView;
    private RecyclerView labelRecyclerView;
    private TextView locationCityView;
    private XRefreshView2 refreshView;
    private DropDownMenu dropDownMenu;
    private TitleBar2ButtonsView titleBar;
    private TextView resetButton;
    private TextView confirmButton;
    private EditText minPriceInput;
    private EditText maxPriceInput;
    private HotStudDogListAdapter studDogAdapter;
    private HotDogAdapter breedAdapter;
    private HotCityAdapter cityAdapter;
    private OtherLabelAdapter labelAdapter;
    private PriceAdapter priceAdapter;
    /**
     * Price bounds are kept as digit strings. An empty string means no bound, for example the open
     * top of the "2万元以上" row.
     */
    private String minPrice;
    private String maxPrice;
    /**
     * Comma-joined label values built by the label panel's confirm button, or the single value
     * from the Intent.
     */
    private String specialLabel;
    /**
     * City filter. An empty string means any city, as set by the "不限" row or by initIntentData.
     */
    private String cityName;
    private TextView priceSearchButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493374);
        initIntentData();
        initView();
        initListener();
        // The first load uses only the Intent filters. The price bounds are still null here
        // because nothing has set them yet.
        loadStudDogs(pageIndex, pageSize, dogCode, minPrice, maxPrice, cityName, specialLabel);
        // The three panel requests run independently. Each builds its adapter on success, so
        // clicks that touch breedAdapter, cityAdapter or labelAdapter depend on those requests
        // having finished.
        loadHotBreeds();
        loadHotCities();
        loadOtherLabels();
    }

    private void initListener() {
        // Both price inputs accept only the digits 0 to 9, so a typed bound can never hold a sign,
        // a decimal point or a space.
        minPriceInput.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                char[] numberChars = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'};
                return numberChars;
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
            }
        });
        maxPriceInput.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                char[] numberChars = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'};
                return numberChars;
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
            }
        });
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // A preset price row sets both bounds at once and reloads page 1 straight away.
        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row 0 is the "不限" entry, built without bounds. Choosing it clears both bounds
                // and puts back the plain tab title.
                if (position == 0) {
                    dropDownMenu.setTabText("价格");
                    minPrice = "";
                    maxPrice = "";
                    reloadFirstPage();
                    ((TextView) dropDownMenu.tabMenuView.getChildAt(4)).setTextColor(getResources().getColor(2131099715));
                } else {
                    // Example: row 2 gives min "1000" and max "3000", while row 6 gives min
                    // "20000" and an empty max.
                    PriceBean entity = priceAdapter.getData().get(position);
                    minPrice = entity.getMinPrice();
                    maxPrice = entity.getMaxPrice();
                    reloadFirstPage();
                    ((TextView) dropDownMenu.tabMenuView.getChildAt(4)).setTextColor(getResources().getColor(2131099841));
                }

                // Only the first checked row is unchecked. This is enough because presets are
                // single-choice and the custom price button unchecks them all.
                List<PriceBean> data = priceAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isChecked()) {
                        data.get(i).setChecked(false);
                        priceAdapter.notifyItemChanged(i);
                        break;
                    }
                }
                data.get(position).setChecked(true);
                priceAdapter.notifyItemChanged(position);
                dropDownMenu.closeMenu();
            }
        });
        // The left title button closes the screen. The right one does nothing.
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        priceSearchButton.setOnClickListener(this);
    }

    private void initView() {
        dropDownMenu = findViewById(2131296690);
        titleBar = findViewById(2131298440);

        // The refresh view and its list are built in code rather than inflated, and are passed to
        // the drop-down menu as its content view.
        refreshView = new XRefreshView2(this);
        refreshView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The initial loading state is set before any data arrives.
        refreshView.finishLoading(1);

        studDogRecyclerView = new RecyclerView(this);
        refreshView.addView(studDogRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        studDogRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        studDogRecyclerView.setLayoutManager(manager);
        // Pull-down and load-more gestures on the refresh view call onRefresh and onLoadMore of
        // this activity.
        refreshView.setDataSupport(this);
        titleBar.setCenterText("全部种公");
        // The tab order must match the order of the panels added to views, because setDropDownMenu
        // pairs them by position.
        List<String> tabs = new ArrayList<>();
        tabs.add("犬种");
        tabs.add("城市");
        tabs.add("价格");
        tabs.add("筛选");

        List<View> views = new ArrayList<>();
        // The breed and city panels inflate the same layout, so the same ids locate the title and
        // the grid in both.
        View breedPanel = View.inflate(this, 2131493246, null);
        View cityPanel = View.inflate(this, 2131493246, null);
        View pricePanel = View.inflate(this, 2131493503, null);
        View labelPanel = View.inflate(this, 2131493533, null);

        TextView breedTitle = breedPanel.findViewById(R.id.title);
        breedRecyclerView = breedPanel.findViewById(2131297829);//犬种

        breedTitle.setText("热门犬种");
        breedTitle.setCompoundDrawablePadding((int) getResources().getDimension(2131165292));
        breedTitle.setCompoundDrawablesWithIntrinsicBounds(
                getResources().getDrawable(2131231725),
                null, null, null);
        GridLayoutManager breedLayoutManager = new GridLayoutManager(this, 3,
                RecyclerView.VERTICAL, false);
        breedRecyclerView.setLayoutManager(breedLayoutManager);
        TextView cityTitle = cityPanel.findViewById(R.id.title);
        cityRecyclerView = cityPanel.findViewById(2131297829);//城市
        locationCityView = cityPanel.findViewById(2131296574);
        locationCityView.setCompoundDrawablePadding((int) getResources().getDimension(2131165292));
        locationCityView.setVisibility(View.VISIBLE);
        // The located city row is clickable only when UserManager has a location. Otherwise it
        // shows "定位失败" with no listener, so the location case in onClick cannot fire.
        if (!TextUtils.isEmpty(UserManager.getInstance().getLocationCity())) {
            locationCityView.setText(UserManager.getInstance().getLocationCity());
            locationCityView.setOnClickListener(this);
        } else {
            locationCityView.setText("定位失败");
            locationCityView.setOnClickListener(null);
        }
        locationCityView.setCompoundDrawablesWithIntrinsicBounds(
                getResources().getDrawable(2131232496),
                null, null, null);
        cityTitle.setText("热门城市");
        cityTitle.setCompoundDrawablePadding((int) getResources().getDimension(2131165292));
        cityTitle.setCompoundDrawablesWithIntrinsicBounds(
                getResources().getDrawable(2131231723),
                null, null, null);
        GridLayoutManager cityLayoutManager = new GridLayoutManager(this, 3,
                RecyclerView.VERTICAL, false);
        cityRecyclerView.setLayoutManager(cityLayoutManager);

        RecyclerView recyclerView = pricePanel.findViewById(2131297829);
        minPriceInput = pricePanel.findViewById(2131296775);
        maxPriceInput = pricePanel.findViewById(2131296776);
        priceSearchButton = pricePanel.findViewById(2131297778);
        GridLayoutManager priceLayoutManager = new GridLayoutManager(this, 3,
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(priceLayoutManager);
        TextView priceTitle = pricePanel.findViewById(R.id.title);
        priceTitle.setText("价格区间 (元)");
        // Each preset carries its label and both bounds as strings. Only "不限" uses the
        // two-argument constructor, and it starts checked.
        List<PriceBean> priceBeans = new ArrayList<>();
        priceBeans.add(new PriceBean("不限", true));
        priceBeans.add(new PriceBean("1000元以下", "0", "1000", false));
        priceBeans.add(new PriceBean("1000-3000元", "1000", "3000", false));
        priceBeans.add(new PriceBean("3000-5000元", "3000", "5000", false));
        priceBeans.add(new PriceBean("5000-1万元", "5000", "10000", false));
        priceBeans.add(new PriceBean("1万-2万元", "10000", "20000", false));
        priceBeans.add(new PriceBean("2万元以上", "20000", "", false));
        priceAdapter = new PriceAdapter(2131493259, priceBeans);
        recyclerView.setAdapter(priceAdapter);

        labelRecyclerView = labelPanel.findViewById(2131297829);
        resetButton = labelPanel.findViewById(2131297842);
        confirmButton = labelPanel.findViewById(2131296331);
        GridLayoutManager labelLayoutManager = new GridLayoutManager(this, 3,
                RecyclerView.VERTICAL, false);
        labelRecyclerView.setLayoutManager(labelLayoutManager);

        // The panels are added in tab order: breed, city, price, then labels.
        views.add(breedPanel);
        views.add(cityPanel);
        views.add(pricePanel);
        views.add(labelPanel);

        dropDownMenu.setDropDownMenu(tabs, views, refreshView);
        // This must exist before any loadStudDogs response arrives, because onSuccess clears and
        // fills it.
        studDogs = new ArrayList<>();
    }

    /**
     * Request 100 is the breed picker opened by the last breed row, and request 200 is the city
     * list opened by the last city row. Only result code 1 changes a filter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == 1) {
                // dogName is used only as the tab label, while dogCode drives the query.
                dogName = data.getStringExtra("dogName");
                dogCode = data.getStringExtra("dogCode");
                reloadFirstPage();
                ((TextView) dropDownMenu.tabMenuView.getChildAt(0)).setTextColor(getResources().getColor(2131099841));
                dropDownMenu.setTabText(dogName);
                dropDownMenu.closeMenu();
            }
        } else if (requestCode == 200) {
            if (resultCode == 1) {
                ((TextView) dropDownMenu.tabMenuView.getChildAt(2)).setTextColor(getResources().getColor(2131099841));
                // The city list returns the chosen name under "typeName".
                cityName = data.getStringExtra("typeName");
                reloadFirstPage();
                dropDownMenu.setTabText(cityName);
                dropDownMenu.closeMenu();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drop-down panel, and only leaves the screen when no panel is
        // showing.
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Custom price search. One empty bound is allowed, so min "500" with an empty max
            // searches upward from 500. Only two empty fields are rejected.
            case 2131297778:
                minPrice = minPriceInput.getText().toString();
                maxPrice = maxPriceInput.getText().toString();
                if (TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice)) {
                    ToastUtils.showCenter("请输入价格");
                    return;
                }

                // Every preset row is unchecked because a typed range need not match any preset.
                List<PriceBean> prices = priceAdapter.getData();
                for (PriceBean entity : prices) {
                    entity.setChecked(false);
                }
                priceAdapter.notifyDataSetChanged();

                reloadFirstPage();
                dropDownMenu.closeMenu();

                break;
            // Reset only re-checks "不限" in the label grid. It neither changes specialLabel nor
            // reloads, so the new choice takes effect on confirm.
            case 2131297842:
                List<OtherLabelBean> data = labelAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    OtherLabelBean entity = data.get(i);
                    if (i == 0) {
                        entity.setChecked(true);
                    } else {
                        entity.setChecked(false);
                    }
                }
                labelAdapter.notifyDataSetChanged();
                break;
            // Joins the values of all checked labels with commas and drops the trailing comma.
            // Example: checked values "a" and "b" give "a,b," and then "a,b". With only "不限"
            // checked, its empty value gives ",", which becomes an empty filter.
            case 2131296331:
                pageIndex = 1;
                List<OtherLabelBean> labels = labelAdapter.getData();
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < labels.size(); i++) {
                    if (labels.get(i).isChecked()) {
                        stringBuffer.append(labels.get(i).getValue());
                        stringBuffer.append(",");
                    }
                }
                String s = stringBuffer.toString();
                // An empty buffer means no row is checked at all. The old specialLabel is kept and
                // no request is sent.
                if (s.length() > 0) {
                    specialLabel = s.substring(0, s.length() - 1);
                } else {
                    ToastUtils.showCenter("请选择筛选条件!");
                    return;
                }
                loadStudDogs(pageIndex, pageSize, dogCode, minPrice, maxPrice, cityName, specialLabel);
                dropDownMenu.closeMenu();
                break;
            // The located city is applied as the city filter. The city tab text is then set
            // directly on child 2.
            case 2131296574:
                //定位
                TextView textView = (TextView) dropDownMenu.tabMenuView.getChildAt(2);
                textView.setText(((TextView) view).getText());
                ((TextView) dropDownMenu.tabMenuView.getChildAt(2)).setTextColor(getResources().getColor(2131099841));
                cityName = ((TextView) view).getText().toString();
                reloadFirstPage();
                dropDownMenu.closeMenu();
                // Checks the hot-city row whose name equals the located city and unchecks the
                // rest. If no row matches, the last row, "更多城市>>", is checked instead.
                List<HotCityFilterBean> cities = cityAdapter.getData();
                boolean isContain = false;
                for (int i = 0; i < cities.size(); i++) {
                    if (cities.get(i).getCity().equals(cityName)) {
                        cities.get(i).setChecked(true);
                        isContain = true;
                    } else {
                        if (!isContain) {
                            isContain = false;
                        }
                        cities.get(i).setChecked(false);
                    }
                }
                if (!isContain) {
                    cities.get(cities.size() - 1).setChecked(true);
                }
                cityAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Single entry point for filter changes: it restarts at page 1 with every current filter.
     */
    private void reloadFirstPage() {
        pageIndex = 1;
        loadStudDogs(pageIndex, pageSize,
                dogCode, minPrice, maxPrice, cityName, specialLabel);
    }

    /**
     * Fetches hot city names, then wraps them with "不限" at the front and "更多城市>>" at the end
     * before building the grid.
     */
    private void loadHotCities() {
        ApiWrapper.getHotCity(this)
                .subscribe(new BaseSubscriber<ArrayList<String>>() {
                    @Override
                    public void onFailure(Throwable e, int errorCode, String desc, BaseModel<ArrayList<String>> baseModel) {
                        ToastUtils.showCenter(desc);
                    }

                    @Override
                    public void onSuccess(BaseModel<ArrayList<String>> baseModel) {
                        _uiObject.dismissLoading();
                        List<HotCityFilterBean> cityList = new ArrayList<>();
                        List<String> data = baseModel.getData();
                        // After these inserts, position 0 means any city and the last position
                        // opens the full list. The click handler relies on both positions.
                        data.add(0, "不限");
                        data.add("更多城市>>");
                        // With a city from the Intent, the row of the same name is checked and the
                        // city tab shows it. If the city is not among the hot cities, no row is
                        // checked.
                        if (!TextUtils.isEmpty(cityName)) {
                            for (int i = 0; i < data.size(); i++) {
                                HotCityFilterBean hotCityBean;
                                if (cityName.equals(data.get(i))) {
                                    hotCityBean = new HotCityFilterBean(data.get(i), true);
                                    ((TextView) dropDownMenu.tabMenuView.getChildAt(2)).setText(data.get(i));
                                    ((TextView) dropDownMenu.tabMenuView.getChildAt(2)).setTextColor(getResources().getColor(2131099841));
                                } else {
                                    hotCityBean = new HotCityFilterBean(data.get(i), false);
                                }
                                cityList.add(hotCityBean);
                            }
                        } else {
                            // Without a city, "不限" is the checked row.
                            cityList.add(new HotCityFilterBean(data.get(0), true));
                            for (int i = 1; i < data.size(); i++) {
                                HotCityFilterBean hotCityBean = new HotCityFilterBean(data.get(i), false);
                                cityList.add(hotCityBean);
                            }
                        }
                        cityAdapter = new HotCityAdapter(2131493259, cityList);
                        cityRecyclerView.setAdapter(cityAdapter);
                        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The last row launches the full city list, and its answer arrives
                                // in onActivityResult with request 200.
                                if (adapter.getData().size() - 1 == position) {
                                    //更多城市
                                    Intent intent = new Intent(MoreDogStudActivity.this, HotCityListActivity.class);
                                    startActivityForResult(intent, 200);
                                } else {
                                    if (position == 0) {
                                        dropDownMenu.setTabText("城市");
                                        cityName = "";
                                        reloadFirstPage();
                                        dropDownMenu.closeMenu();
                                        ((TextView) dropDownMenu.tabMenuView.getChildAt(2)).setTextColor(getResources().getColor(2131099715));
                                    } else {
                                        // The name is read from the string list the grid was built
                                        // from, so positions line up with the adapter rows.
                                        cityName = data.get(position);
                                        dropDownMenu.setTabText(cityName);
                                        reloadFirstPage();
                                        ((TextView) dropDownMenu.tabMenuView.getChildAt(2)).setTextColor(getResources().getColor(2131099841));
                                        dropDownMenu.closeMenu();
                                    }
                                }
                                // After any tap, including the "more" row, the previously checked
                                // row is unchecked and the tapped row becomes checked.
                                List<HotCityFilterBean> data = cityAdapter.getData();
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).isChecked()) {
                                        data.get(i).setChecked(false);
                                        cityAdapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                                data.get(position).setChecked(true);
                                cityAdapter.notifyItemChanged(position);
                            }
                        });
                    }
                });
    }

    /**
     * Fetches hot breeds, pre-checks the breed matching the Intent's dogCode, then adds "不限" first
     * and "更多犬种>>" last.
     */
    private void loadHotBreeds() {
        ApiWrapper.getHotStudList(this)
                .subscribe(new BaseSubscriber<ArrayList<HotStudBean>>() {
                    @Override
                    public void onFailure(Throwable e, int errorCode, String desc, BaseModel<ArrayList<HotStudBean>> baseModel) {
                        ToastUtils.showCenter(desc);
                    }

                    @Override
                    public void onSuccess(BaseModel<ArrayList<HotStudBean>> baseModel) {
                        List<HotStudBean> data = baseModel.getData();
                        if (!TextUtils.isEmpty(dogCode)) {
                            for (int i = 0; i < data.size(); i++) {
                                // Breeds are matched on the breed code, while the tab shows the
                                // Chinese name. The loop stops at the first match and runs before
                                // "不限" is inserted, so its indexes refer to the server list.
                                if (dogCode.equals(data.get(i).getDogBreed())) {
                                    data.get(i).setChecked(true);
                                    ((TextView) dropDownMenu.tabMenuView.getChildAt(0)).setText(data.get(i).getBreedCnName());
                                    ((TextView) dropDownMenu.tabMenuView.getChildAt(0)).setTextColor(getResources().getColor(2131099841));
                                    break;
                                }
                            }
                            // "不限" starts checked only when no dogCode was given.
                            data.add(0, new HotStudBean("不限", false));
                        } else {
                            data.add(0, new HotStudBean("不限", true));
                        }
                        data.add(new HotStudBean("更多犬种>>", false));
                        breedAdapter = new HotDogAdapter(2131493259, data);
                        breedRecyclerView.setAdapter(breedAdapter);
                        breedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The last row opens the full breed list, whose result arrives
                                // with request 100.
                                if (adapter.getData().size() - 1 == position) {
                                    //更多狗种
                                    Intent intent = new Intent(MoreDogStudActivity.this, AllStudDogActivity.class);
                                    startActivityForResult(intent, 100);
                                } else {
                                    if (position == 0) {
                                        dropDownMenu.setTabText("犬种");
                                        dogCode = "";
                                        reloadFirstPage();
                                        dropDownMenu.closeMenu();
                                        ((TextView) dropDownMenu.tabMenuView.getChildAt(0)).setTextColor(getResources().getColor(2131099715));
                                    } else {
                                        ((TextView) dropDownMenu.tabMenuView.getChildAt(0)).setTextColor(getResources().getColor(2131099841));
                                        // Positions index the same list the adapter was built
                                        // from, so row 0 is "不限" and the tapped breed supplies
                                        // both the tab text and dogCode.
                                        HotStudBean hotStudBean = data.get(position);
                                        dropDownMenu.setTabText(hotStudBean.getBreedCnName());
                                        dogCode = hotStudBean.getDogBreed();
                                        reloadFirstPage();
                                        dropDownMenu.closeMenu();
                                    }
                                }
                                List<HotStudBean> data = breedAdapter.getData();
                                for (int i = 0; i < data.size(); i++) {
                                    if (data.get(i).isChecked()) {
                                        data.get(i).setChecked(false);
                                        breedAdapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                                data.get(position).setChecked(true);
                                breedAdapter.notifyItemChanged(position);
                            }
                        });
                    }
                });
    }

    /**
     * Fetches the extra labels and prepends a "不限" row with an empty value. Choosing labels only
     * changes the checked states, and the confirm button applies them.
     */
    private void loadOtherLabels() {
        ApiWrapper.getOtherLabel(this)
                .subscribe(new BaseSubscriber<ArrayList<OtherLabelBean>>() {
                    @Override
                    public void onFailure(Throwable e, int errorCode, String desc, BaseModel<ArrayList<OtherLabelBean>> baseModel) {
                        ToastUtils.showCenter(desc);
                    }

                    @Override
                    public void onSuccess(BaseModel<ArrayList<OtherLabelBean>> baseModel) {
                        List<OtherLabelBean> data = baseModel.getData();
                        // The Intent value is compared whole against each label value, so a
                        // comma-joined value matches no row and only "不限" would stay unchecked.
                        if (!TextUtils.isEmpty(specialLabel)) {
                            for (int i = 0; i < data.size(); i++) {
                                OtherLabelBean entity = data.get(i);
                                if (specialLabel.equals(entity.getValue())) {
                                    entity.setChecked(true);
                                    ((TextView) dropDownMenu.tabMenuView.getChildAt(6)).setTextColor(getResources().getColor(2131099841));
                                    break;
                                }
                            }
                            data.add(0, new OtherLabelBean("不限", "", false));
                        } else {
                            ((TextView) dropDownMenu.tabMenuView.getChildAt(6)).setTextColor(getResources().getColor(2131099715));
                            data.add(0, new OtherLabelBean("不限", "", true));
                        }
                        labelAdapter = new OtherLabelAdapter(2131493259, data);
                        labelRecyclerView.setAdapter(labelAdapter);
                        labelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                List<OtherLabelBean> data = labelAdapter.getData();
                                OtherLabelBean otherLabelBean = data.get(position);
                                // Tapping an unchecked "不限" clears every other label. Tapping a
                                // checked "不限" keeps it checked. Tapping any other row unchecks
                                // "不限" and toggles that row.
                                if (position == 0 && !otherLabelBean.isChecked()) {
                                    for (int j = 1; j < data.size(); j++) {
                                        OtherLabelBean entity = data.get(j);
                                        entity.setChecked(false);
                                    }
                                    ((TextView) dropDownMenu.tabMenuView.getChildAt(6)).setTextColor(getResources().getColor(2131099715));
                                } else {
                                    ((TextView) dropDownMenu.tabMenuView.getChildAt(6)).setTextColor(getResources().getColor(2131099841));
                                }
                                if (position != 0) {
                                    data.get(0).setChecked(false);
                                }
                                if (position == 0 && otherLabelBean.isChecked()) {
                                    otherLabelBean.setChecked(true);
                                } else {
                                    otherLabelBean.setChecked(!otherLabelBean.isChecked());
                                }
                                labelAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
    }

    /**
     * Reads the breed code, city and label filter from the Intent extras "dogCode", "city" and
     * "special".
     */
    public void initIntentData() {
        Intent intent = getIntent();
        dogCode = intent.getStringExtra("dogCode");
        cityName = intent.getStringExtra("city");
        // A city equal to the "定位失败" placeholder is treated as no city filter, and the placeholder
        // is shown as a toast.
        if ("定位失败".equals(cityName)) {
            ToastUtils.showCenter("定位失败");
            cityName = "";
        }
        specialLabel = intent.getStringExtra("special");
    }

    /**
     * 按筛选条件分页加载种公列表
     *
     * @param dogCode 品种(可为空)
     */
    public void loadStudDogs(int pageIndex, int pageSize,
                             String dogCode, String minPrice, String maxPrice, String city, String special) {
        // The pageIndex and pageSize parameters shadow the fields. The callbacks see this
        // request's values, while MoreDogStudActivity.this.pageIndex reads the field as it is when
        // the response arrives.
        _uiObject.showLoading();
        ApiWrapper.getFilterList(MoreDogStudActivity.this, pageIndex, pageSize,
                dogCode, minPrice, maxPrice, city, special)
                .subscribe(new BaseSubscriber<List<HotStudDogBean>>() {
                    @Override
                    public void onFailure(Throwable e, int errorCode, String desc, BaseModel<List<HotStudDogBean>> baseModel) {
                        _uiObject.dismissLoading();
                        ToastUtils.showCenter(desc);
                        // A failed load-more rolls the field back only if no newer request has
                        // moved it. Example: page 3 fails while the field is still 3, so the field
                        // becomes 2 and the next load-more asks for page 3 again.
                        if (pageIndex > 1 && MoreDogStudActivity.this.pageIndex == pageIndex) {
                            MoreDogStudActivity.this.pageIndex--;
                            refreshView.finishLoading(0);
                        }
                    }

                    @Override
                    public void onSuccess(BaseModel<List<HotStudDogBean>> baseModel) {
                        _uiObject.dismissLoading();
                        // Page 1 replaces the list and later pages append to it.
                        if (pageIndex == 1) {
                            studDogs.clear();
                        }
                        studDogs.addAll(baseModel.getData());
                        // The list adapter is created once and then reused for every page.
                        if (studDogAdapter == null) {
                            studDogAdapter = new HotStudDogListAdapter(2131493260, studDogs);
                            studDogRecyclerView.setAdapter(studDogAdapter);
                        }
                        // Only regular requests check for an empty result, so the size-20 fallback
                        // request cannot trigger itself again.
                        if (pageSize == 10) {
                            // An empty first page adds a no-result view and a "更多种公信息" header
                            // once, guarded by the header count. It then requests page 1 again
                            // with no filters and size 20 to show other stud dogs. Any regular
                            // non-empty page removes these headers.
                            if (MoreDogStudActivity.this.pageIndex == 1 && baseModel.getData().size() == 0) {
                                if (studDogAdapter.getHeaderLayoutCount() == 0) {
                                    NoDataView noDataView = new NoDataView(MoreDogStudActivity.this);
                                    noDataView.setPadding(0, CommonUtils.dpToPx(mContext, 10), 0, CommonUtils.dpToPx(mContext, 10));
                                    noDataView.setDisplayImage(2131232614);
                                    noDataView.setTextContent("非常遗憾，暂时无符合条件的查询结果\n种公资源信息持续更新中，敬请期待");

                                    TextView textView = new TextView(mContext);
                                    textView.setTextColor(getResources().getColor(2131099715));
                                    textView.setPadding(CommonUtils.dpToPx(mContext, 10), 0, 0, 0);
                                    textView.setText("更多种公信息");
                                    textView.setCompoundDrawablesWithIntrinsicBounds(
                                            getResources().getDrawable(2131232578),
                                            null, null, null);
                                    textView.setCompoundDrawablePadding(CommonUtils.dpToPx(mContext, 4));
                                    studDogAdapter.addHeaderView(noDataView);
                                    studDogAdapter.addHeaderView(textView);
                                    studDogAdapter.notifyDataSetChanged();
                                }
                                loadStudDogs(MoreDogStudActivity.this.pageIndex, 20,
                                        "", "", "", "", "");
                            } else {
                                studDogAdapter.removeAllHeaderView();
                                studDogAdapter.removeAllFooterView();
                            }
                        }
                        // The same list object is set again and the item click listener is rebound
                        // on every successful page.
                        studDogAdapter.setNewData(studDogs);
                        studDogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(mContext, StudDogDetailsActivity.class);
                                // The detail screen receives the id of the dog at the tapped
                                // position in studDogs.
                                intent.putExtra("dogId", studDogs.get(position).getId());
                                mContext.startActivity(intent);
                            }
                        });
                        // Fewer rows than full pages means no more data. Example: size 10, field
                        // page 2, 17 rows gives 17 < 20, so finishLoading(1). With 20 rows it
                        // gives finishLoading(2).
                        if (studDogs.size() < pageSize * MoreDogStudActivity.this.pageIndex) {
                            refreshView.finishLoading(1);
                        } else {
                            refreshView.finishLoading(2);
                        }
                    }
                });
    }

    //下拉刷新-上拉加载
    @Override
    public void onRefresh(boolean isPullDown, final RefreshCallback callback) {
        // The direction flag and callback are not used. A refresh always reloads page 1 with the
        // current filters.
        pageIndex = 1;
        loadStudDogs(pageIndex, pageSize, dogCode, minPrice, maxPrice, cityName, specialLabel);
    }

    @Override
    public void onLoadMore(final RefreshCallback callback) {
        // The page number moves before the request. onFailure moves it back if that page fails.
        pageIndex++;
        // Headers mean the list is showing the unfiltered fallback, so further pages continue it
        // with no filters and size 20.
        if (studDogAdapter.getHeaderLayoutCount() > 0) {
            loadStudDogs(pageIndex, 20, "", "", "", "", "");
        } else {
            loadStudDogs(pageIndex, pageSize, dogCode, minPrice, maxPrice, cityName, specialLabel);
        }
    }
}
