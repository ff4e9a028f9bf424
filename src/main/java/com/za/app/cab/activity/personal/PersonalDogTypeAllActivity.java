/*
 * Shows a searchable, letter-indexed list of dog breeds fetched from the server. initData requests
 * the full list, and fillPinyin gives each model a pinyin string and an upper-case sort letter.
 * The list is then sorted with the comparator that fillPinyin creates, copied into dogTypes and
 * shown through a new DogTypeAllAdapter. Touching a letter on the side bar scrolls to the first
 * row for that letter, and the search button replaces the rows with the server's matches. onCreate
 * must bind the views in findViews before initView, initListener and initData use them.
 */
package com.za.app.cab.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.adapter.personal.DogTypeAllAdapter;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.DogTypeModel;
import com.za.app.cab.ui.weight.SideBar;
import com.app.cab.utils.PinyinComparator;
import com.app.cab.utils.PinyinUtils;
import com.app.cab.utils.Singleton;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 犬种
 */
public class PersonalDogTypeAllActivity extends SwipeBackActivity implements View.OnClickListener {

    private TitleBar2ButtonsView titleBar;
    private EditText searchEdit;
    private Button searchButton;
    private RecyclerView recyclerView;
    private DogTypeAllAdapter adapter;
    private TextView letterHintView;
    private SideBar sideBar;
    private PinyinComparator pinyinComparator;
    /**
     * Backing list handed to every adapter built here; searches clear and refill this same list
     * rather than replacing it.
     */
    private List<DogTypeModel> dogTypes = new ArrayList<>();

    private void initData() {
        _uiObject.showLoading();
        // The search path sends its query as the third argument; here both optional arguments are
        // null.
        ApiWrapper.getDogType(this, null, null).subscribe(new BaseSubscriber<List<DogTypeModel>>() {
            @Override
            public void onFailure(Throwable throwable, int code, String msg, BaseModel<List<DogTypeModel>> baseModel) {
                _uiObject.dismissLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<List<DogTypeModel>> baseModel) {
                List<DogTypeModel> data = baseModel.getData();
                _uiObject.dismissLoading();
                // fillPinyin must run before the sort because it sets each model's pinyin and sort
                // letter and is also the only place pinyinComparator is assigned.
                fillPinyin(data);
                Collections.sort(data, pinyinComparator);
                //加载数据到适配器
                dogTypes.addAll(data);
                // A new adapter is built and set on every load rather than notifying the old one,
                // and it is stored in the field so the side bar listener can look up positions.
                adapter = new DogTypeAllAdapter(mContext, dogTypes);
                recyclerView.setAdapter(adapter);
            }
        });
    }

    private void initListener() {
        searchButton.setOnClickListener(this);
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onRightButtonClick() {

            }

            @Override
            public void onLeftButtonClick() {
                // Closing through the title bar sets no result, unlike the key path in onKeyDown,
                // which sets RESULT_CANCELED first.
                PersonalDogTypeAllActivity.super.finish();
            }
        });
    }

    private void initView() {
        titleBar.setLeftIcon(getResources().getDrawable(R.mipmap.back));
        titleBar.setCenterText(getString(R.string.title_choice_characters_2));
        titleBar.hideRightButton();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        sideBar.setTextView(letterHintView);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.LetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Until the first load succeeds there is no adapter, so letter touches are
                // ignored.
                if (adapter == null) {
                    return;
                }
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // A position of -1 means no row has that letter, so the list stays where it is.
                if (position != -1) {
                    recyclerView.scrollToPosition(position);
                }
            }
        });
    }

    /**
     * 搜索犬种
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.search_dog_type:
                // The query is trimmed, so input of only spaces counts as empty and sends no
                // request.
                final String search = searchEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    _uiObject.showLoading();
                    ApiWrapper.getDogType(this, null, search).subscribe(new BaseSubscriber<List<DogTypeModel>>() {
                        @Override
                        public void onFailure(Throwable throwable, int code, String msg, BaseModel<List<DogTypeModel>> baseModel) {
                            _uiObject.dismissLoading();
                            ToastUtils.showCenter(msg);
                        }

                        @Override
                        public void onSuccess(BaseModel<List<DogTypeModel>> baseModel) {
                            List<DogTypeModel> data = baseModel.getData();
                            _uiObject.dismissLoading();
                            // The old rows are dropped before the result is checked, so a
                            // non-empty result fully replaces them.
                            dogTypes.clear();
                            if (data.size() != 0) {
                                fillPinyin(data);
                                Collections.sort(data, pinyinComparator);
                                dogTypes.addAll(data);
                                adapter = new DogTypeAllAdapter(mContext, dogTypes);
                                recyclerView.setAdapter(adapter);
                            } else {
                                // With no matches the toast is shown and initData fetches the full
                                // list again, which refills the just-cleared dogTypes and rebuilds
                                // the adapter.
                                ToastUtils.showCenter("没有您要查询的犬种");
                                initData();
                            }
                        }
                    });
                } else {
                    ToastUtils.showCenter("请您输入要查询的犬种");
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_character_list);
        findViews();
        initView();
        initListener();
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Leaving by a key press reports no selection.
        setResult(RESULT_CANCELED);
        return super.onKeyDown(keyCode, event);
    }

    private void findViews() {
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.title_person_center);
        searchEdit = (EditText) findViewById(R.id.search_edit);
        searchButton = (Button) findViewById(R.id.search_dog_type);
        recyclerView = (RecyclerView) findViewById(R.id.member_recycler);
        letterHintView = (TextView) findViewById(R.id.letter_hint);
        sideBar = (SideBar) findViewById(R.id.side_bar);
    }

    /**
     * 把犬的名字转成拼音 用于排序
     */
    private void fillPinyin(List<DogTypeModel> dogTypeList) {
       Singleton.getInstance();
        // A new comparator is created on every call, replacing the one used by the previous load.
        pinyinComparator = new PinyinComparator();

        for (int i = 0; i < dogTypeList.size(); i++) {
            DogTypeModel dogTypeModel = dogTypeList.get(i);
            // The Chinese name is preferred; the English name is used only when the Chinese one is
            // null or empty.
            String pingyin = TextUtils.isEmpty(dogTypeModel.getDogChinaName()) ?
                    PinyinUtils.getPinyin(dogTypeModel.getDogEnglishName()) :
                    PinyinUtils.getPinyin(dogTypeModel.getDogChinaName());
            String firstLetter = pingyin.substring(0, 1).toUpperCase();
            dogTypeModel.setPinYin(pingyin);
            //正则表达式，判断首字母是否是英文字母
            if (firstLetter.matches("[A-Z]")) {
                dogTypeModel.setSortLetters(firstLetter);
            } else {
                dogTypeModel.setSortLetters("#");
            }
        }
    }

}
