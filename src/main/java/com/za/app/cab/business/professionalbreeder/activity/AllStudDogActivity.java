/*
 * Lets the user pick a stud dog breed from an alphabetically indexed list, with a grid of hot
 * breeds as a header row. initView wires the adapters, a sticky section-title decoration and the
 * side IndexBar; initData then fetches hot breeds and the breed list together, and each successful
 * load or keyword search rebuilds studList and indexItems and pushes them to the adapter, IndexBar
 * and decoration. Tapping a hot breed returns its name and code through setResult and closes the
 * screen. The from extra decides whether the agency or regular endpoint is used for both the first
 * load and searches.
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
import com.za.app.cab.business.professionalbreeder.adapter.CommonAdapter;
import com.za.app.cab.business.professionalbreeder.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.za.app.cab.business.professionalbreeder.adapter.StudDogListAdapter;
import com.za.app.cab.business.professionalbreeder.bean.HotStudBean;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

/**
 * 选择种犬
 */
public class AllStudDogActivity extends SwipeBackActivity implements View.OnClickListener {

    private EditText searchEdit;
    private ImageView clearButton;
    private TitleBar2ButtonsView titleBar;
    private Button searchButton;
    private RecyclerView recyclerView;
    private IndexBar indexBar;
    private TextView overlayText;

    private LinearLayoutManager layoutManager;

    private StudDogListAdapter studAdapter;

    private HeaderRecyclerAndFooterWrapperAdapter wrapperAdapter;

    private List<BaseIndexPinyinBean> indexItems;   //索引数据
    /**
     * Holds a single HotStudGroup; its first entry is the header row's data and the first entry of
     * indexItems, so the hot section heads the index.
     */
    private List<HotStudGroup> headerItems;


    /**
     * Replaced with a new list on each successful response before its size is checked.
     */
    private List<HotStudBean> studList;

    private SuspensionDecoration suspensionDecoration;

    private String from;  //标识是否从代理商选择犬

    /**
     * Set only when from is "AgencySelect" and then passed to every agency request, including
     * keyword searches.
     */
    private String memberCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_stud_dog);

        // The order matters: initView uses the views found by bindViews, and initData needs the
        // adapters, IndexBar and decoration built in initView.
        bindViews();

        initView();

        initListener();

        initData();
    }

    private void bindViews() {

        clearButton = (ImageView) findViewById(R.id.iv_search_stud_dog);
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.title_stud_dog_list);
        searchEdit = (EditText) findViewById(R.id.edit_kw_stud_list);
        searchButton = (Button) findViewById(R.id.btn_search_stud_list);
        recyclerView = (RecyclerView) findViewById(R.id.rv_all_stud_dog);

        overlayText = (TextView) findViewById(R.id.overlay_stud_index_tv);
        indexBar = (IndexBar) findViewById(R.id.index_bar_stud);
    }

    private void initView() {

        searchEdit.setHint("搜索");
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        indexItems = new ArrayList<>();

        headerItems = new ArrayList<>();
        // The group starts with an empty breed list; initData fills it once the hot-breed response
        // arrives.
        ArrayList<HotStudBean> list = new ArrayList<>();
        headerItems.add(new HotStudGroup(list, "热门犬种", "热"));
        // Adding the header group first puts the "热" entry at the head of the index before any
        // breed data arrives.
        indexItems.addAll(headerItems);

        studAdapter = new StudDogListAdapter(this, R.layout.item_stud_dog_list, studList);
        wrapperAdapter = new HeaderRecyclerAndFooterWrapperAdapter(studAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int position, int viewType, Object o) {
                // Only the hot-breed header layout is bound here; the layout id passed to
                // setHeaderView below is the viewType it arrives with.
                if (viewType == R.layout.layout_hot_stud_header) {

                    HotStudGroup studGroup = (HotStudGroup) o;

                    List<String> breedNames = new ArrayList<>();
                    final List<String> dogCodes = new ArrayList<>();

                    // breedNames and dogCodes are filled in step, so index i in one matches index
                    // i in the other.
                    for (int i = 0; i < studGroup.getHotBreeds().size(); i++) {
                        breedNames.add(studGroup.getHotBreeds().get(i).getBreedCnName());
                        dogCodes.add(studGroup.getHotBreeds().get(i).getDogBreed());
                    }

                    RecyclerView studDogList = (RecyclerView) holder.getView(R.id.recyclerview_hot_stud);

                    studDogList.setAdapter(new CommonAdapter<String>(AllStudDogActivity.this.mContext, R.layout.item_stud_des, breedNames) {
                        @Override
                        public void convert(ViewHolder holder, final String name) {
                            holder.setText(R.id.bt_item_stud_des, name);
                            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The launching Intent is reused as the result, carrying
                                    // dogName and dogCode back with result code 1.
                                    Intent intent = getIntent();
                                    intent.putExtra("dogName", name);
                                    // indexOf finds the first matching name, so if two hot breeds
                                    // share a name the first one's code is returned.
                                    int selPos = breedNames.indexOf(name);
                                    intent.putExtra("dogCode", dogCodes.get(selPos));
                                    setResult(1, intent);
                                    finish();
                                }
                            });
                        }
                    });
                    // Hot breeds show in a grid three columns wide.
                    studDogList.setLayoutManager(new GridLayoutManager(AllStudDogActivity.this.mContext, 3));
                }

            }
        };

        wrapperAdapter.setHeaderView(1, R.layout.layout_hot_stud_header, headerItems.get(0));

        recyclerView.setAdapter(wrapperAdapter);

        suspensionDecoration = new SuspensionDecoration(this, indexItems);
        // 35dp is converted to pixels and truncated by the cast; at a density of 3.0 the title bar
        // is 105px tall.
        suspensionDecoration.setmTitleHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics()));
        // Opaque ARGB colour for the sticky title background.
        suspensionDecoration.setColorTitleBg(0xFFefefef);
        // 16sp is scaled by density and the user's font scale; at a scaled density of 3.0 this is
        // 48px.
        suspensionDecoration.setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        suspensionDecoration.setColorTitleFont(mContext.getResources().getColor(android.R.color.black));
        // The header count given to the decoration excludes the header groups already listed in
        // indexItems; with one header view and one group this is 1 - 1 = 0, so the hot header is
        // treated as an indexed entry.
        suspensionDecoration.setHeaderViewCount(wrapperAdapter.getHeaderViewCount() - headerItems.size());

        recyclerView.addItemDecoration(suspensionDecoration);  //添加悬浮索引装饰类

        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, RecyclerView.VERTICAL));

        // The IndexBar gets the same header count as the decoration, shows the pressed letter in
        // overlayText and uses layoutManager to move the list.
        indexBar.setmPressedShowTextView(overlayText).setNeedRealIndex(true).setmLayoutManager(layoutManager).setHeaderViewCount(wrapperAdapter.getHeaderViewCount() - headerItems.size());


    }

    private void initListener() {

        clearButton.setOnClickListener(this);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field has text, so clearing it through
                // the icon also hides the icon.
                if (!TextUtils.isEmpty(s.toString())) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }
        });
        searchButton.setOnClickListener(this);

        // Only the left back button is used; it closes the screen without setting a result.
        titleBar.hideRightButton();

        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.back));
        titleBar.setCenterText("选择种犬");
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

    private void initData() {

        rx.Observable<BaseModel<List<HotStudBean>>> studRequest = null;

        from = getIntent().getStringExtra("from");

        // "AgencySelect" switches to the agency endpoint scoped to memberCode; an empty keyword
        // asks for the full list in both cases.
        if (from != null && from.equals("AgencySelect")) {
            memberCode = getIntent().getStringExtra("memberCode");
            studRequest = ApiWrapper.getAgencyStudList(this, "", memberCode);
        } else {
            studRequest = ApiWrapper.getStudList(AllStudDogActivity.this, "");
        }

        // Both callbacks below hide this loading indicator.
        _uiObject.showLoading();

        rx.Observable<BaseModel<ArrayList<HotStudBean>>> hotRequest = ApiWrapper.getHotStudList(this);
        // zip waits for both responses and pairs them once: the hot breeds go into the header
        // group as a side effect and only the breed list continues to the subscriber. An error
        // from either request ends the zipped stream with that error.
        rx.Observable.zip(hotRequest, studRequest, new Func2<BaseModel<ArrayList<HotStudBean>>, BaseModel<List<HotStudBean>>, BaseModel<List<HotStudBean>>>() {
            @Override
            public BaseModel<List<HotStudBean>> call(BaseModel<ArrayList<HotStudBean>> arrayListBaseModel, BaseModel<List<HotStudBean>> listBaseModel) {

                headerItems.get(0).setHotBreeds(arrayListBaseModel.getData());
                return listBaseModel;
            }
        }).subscribe(new BaseSubscriber<List<HotStudBean>>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String msg, BaseModel<List<HotStudBean>> baseModel) {

                _uiObject.hideLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<List<HotStudBean>> baseModel) {

                _uiObject.hideLoading();
                studList = new ArrayList<>();
                List<HotStudBean> domainList = baseModel.getData();
                // getData() must be non-null. An empty result leaves the current list and index
                // untouched and shows a toast. The hot-breed header is refreshed either way.
                wrapperAdapter.notifyDataSetChanged();
                if (domainList.size() > 0) {
                    studList.addAll(domainList);

                    // Sorting happens before setData so the adapter rows and the index entries
                    // built below follow the same order.
                    indexBar.getDataHelper().sortSourceDatas(studList);

                    studAdapter.setData(studList);
                    wrapperAdapter.notifyDataSetChanged();

                    indexItems.clear();
                    headerItems.clear();

                    // headerItems is rebuilt with a fresh group whose breed list is empty; it
                    // serves as the "热" entry at the top of the rebuilt index.
                    ArrayList<HotStudBean> list = new ArrayList<>();
                    headerItems.add(new HotStudGroup(list, "热门犬种", "热"));
                    indexItems.addAll(headerItems);
                    // The index is the header group followed by the sorted breeds, then handed to
                    // both the IndexBar and the decoration so letters and sticky titles match the
                    // list.
                    indexItems.addAll(studList);

                    indexBar.setmSourceDatas(indexItems).invalidate();
                    suspensionDecoration.setmDatas(indexItems);
                } else {
                    ToastUtils.showCenter("没有您要查询的犬种");
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_stud_dog:
                searchEdit.setText("");
                break;
            case R.id.btn_search_stud_list:
                String keyword = searchEdit.getText().toString();
                // An empty keyword is ignored; no request is sent.
                if (TextUtils.isEmpty(keyword)) {
                    return;
                }
                // Searches use the same endpoint choice as initData.
                if (from != null && from.equals("AgencySelect")) {
                    searchAgencyStud(keyword);
                } else {
                    searchStud(keyword);
                }

                break;
        }
    }

    /**
     * Runs a keyword search on the agency endpoint and, on a non-empty result, rebuilds the list
     * and index exactly as initData does; the hot-breed header group is not refetched.
     */
    private void searchAgencyStud(String keyword) {
        _uiObject.showLoading();

        rx.Observable<BaseModel<List<HotStudBean>>> studRequest = ApiWrapper.getAgencyStudList(this, keyword, memberCode);
        studRequest.subscribe(new BaseSubscriber<List<HotStudBean>>() {

            @Override
            public void onFailure(Throwable e, int errorCode, String msg, BaseModel<List<HotStudBean>> baseModel) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<List<HotStudBean>> domainBaseModel) {

                _uiObject.hideLoading();
                studList = new ArrayList<>();
                List<HotStudBean> domainList = domainBaseModel.getData();
                // An empty result leaves the adapter and index showing the previous data, although
                // studList is already an empty list, and shows a toast.
                if (domainList.size() > 0) {
                    studList.addAll(domainList);

                    indexBar.getDataHelper().sortSourceDatas(studList);

                    studAdapter.setData(studList);
                    wrapperAdapter.notifyDataSetChanged();

                    indexItems.clear();
                    headerItems.clear();

                    ArrayList<HotStudBean> list = new ArrayList<>();
                    headerItems.add(new HotStudGroup(list, "热门犬种", "热"));
                    indexItems.addAll(headerItems);
                    indexItems.addAll(studList);

                    indexBar.setmSourceDatas(indexItems).invalidate();
                    suspensionDecoration.setmDatas(indexItems);
                } else {
                    ToastUtils.showCenter("没有您要查询的犬种");
                }
            }
        });

    }

    /**
     * Same flow as searchAgencyStud but against the regular breed endpoint without memberCode.
     */
    private void searchStud(String keyword) {
        _uiObject.showLoading();

        rx.Observable<BaseModel<List<HotStudBean>>> studRequest = ApiWrapper.getStudList(AllStudDogActivity.this, keyword);
        studRequest.subscribe(new BaseSubscriber<List<HotStudBean>>() {

            @Override
            public void onFailure(Throwable e, int errorCode, String msg, BaseModel<List<HotStudBean>> baseModel) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<List<HotStudBean>> domainBaseModel) {

                _uiObject.hideLoading();
                studList = new ArrayList<>();
                List<HotStudBean> domainList = domainBaseModel.getData();
                if (domainList.size() > 0) {
                    studList.addAll(domainList);

                    indexBar.getDataHelper().sortSourceDatas(studList);

                    studAdapter.setData(studList);
                    wrapperAdapter.notifyDataSetChanged();

                    indexItems.clear();
                    headerItems.clear();

                    ArrayList<HotStudBean> list = new ArrayList<>();
                    headerItems.add(new HotStudGroup(list, "热门犬种", "热"));
                    indexItems.addAll(headerItems);
                    indexItems.addAll(studList);

                    indexBar.setmSourceDatas(indexItems).invalidate();
                    suspensionDecoration.setmDatas(indexItems);
                } else {
                    ToastUtils.showCenter("没有您要查询的犬种");
                }

            }
        });
    }
}
