/*
 * Registers the user as an examiner for one event in two network steps. onCreate fills the event
 * text from intent extras and starts loadGroups, whose reply refills the groups list behind the
 * adapter. A row tap leaves exactly one group checked, and submit posts that group's value with
 * the showCode and level kept from the intent. Both requests show the loading UI and dismiss it on
 * success and on failure, and a failure only toasts the server message.
 */
package com.za.app.cab.business.examiner.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cab.utils.ToastUtils;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.examiner.adapter.ExamineExamFirstAdapter;
import com.za.app.cab.business.examiner.bean.DictTypesModel;
import com.za.app.cab.business.examiner.bean.ExaminerPostApplyInfoModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Examiner registration for one event: shows the event, lets the user pick one group from the
 * event's dictionary ("dictType" extra) and posts the application; success returns RESULT_OK.
 */
public class ExaminerExamFirstActivity extends SwipeBackActivity {
    /**
     * The adapter is built on this same list; loadGroups and the click listener change it in place
     * and then notify, so the list object is never replaced.
     */
    private final List<DictTypesModel> groups = new ArrayList<>();
    private ExamineExamFirstAdapter adapter;
    /**
     * Read once from the intent in onCreate and sent unchanged with the application; it stays null
     * if the extra is absent, and so does level.
     */
    private String showCode;
    private String level;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examiner_exam_first);
        showCode = getIntent().getStringExtra("showCode");
        level = getIntent().getStringExtra("level");
        TitleBar2ButtonsView titleBar = findViewById(R.id.title_bar);
        titleBar.setCenterText("审查员报名");
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        ((TextView) findViewById(R.id.tv_exam_show_type)).setText(getIntent().getStringExtra("showType"));
        ((TextView) findViewById(R.id.tv_exam_show_time)).setText(getIntent().getStringExtra("showTime"));
        ((TextView) findViewById(R.id.tv_exam_show_address)).setText(getIntent().getStringExtra("showAddress"));
        ((TextView) findViewById(R.id.tv_exam_money)).setText("报名费：" + getIntent().getStringExtra("money") + "元");

        RecyclerView recyclerView = findViewById(R.id.rv_exam_groups);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExamineExamFirstAdapter(R.layout.item_examine_exam_first, groups);
        // Single choice: every row is rewritten so only the tapped position stays checked. For
        // example, tapping row 2 of 4 unchecks rows 0, 1 and 3, and the whole list then redraws.
        adapter.setOnItemClickListener((a, view, position) -> {
            for (int i = 0; i < groups.size(); i++) {
                groups.get(i).setChecked(i == position);
            }
            adapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_exam_submit).setOnClickListener(v -> submit());
        // Until this reply arrives the list is empty, so submit stops with the "choose a group"
        // toast.
        loadGroups(getIntent().getStringExtra("dictType"));
    }

    private void loadGroups(String dictType) {
        _uiObject.showLoading();
        ApiWrapper.getDictTypesList(this, dictType).subscribe(new BaseSubscriber<List<DictTypesModel>>() {
            @Override
            public void onSuccess(BaseModel<List<DictTypesModel>> model) {
                _uiObject.dismissLoading();
                // Cleared before the null check, so a reply with no data leaves an empty list
                // rather than the earlier groups.
                groups.clear();
                if (model.getData() != null) {
                    groups.addAll(model.getData());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<List<DictTypesModel>> model) {
                _uiObject.dismissLoading();
                ToastUtils.showCenter(msg);
            }
        });
    }

    private void submit() {
        String group = null;
        // There is no break, so if several items were checked the last one would win; the click
        // listener keeps it to one.
        for (DictTypesModel item : groups) {
            if (item.isChecked()) {
                group = item.getValue();
            }
        }
        // Covers both cases: no group checked, and a checked group whose value is empty or null.
        if (TextUtils.isEmpty(group)) {
            ToastUtils.showCenter("请选择报名组别");
            return;
        }
        ExaminerPostApplyInfoModel info = new ExaminerPostApplyInfoModel();
        info.setShowCode(showCode);
        info.setShowGroup(group);
        info.setShowLevel(level);
        _uiObject.showLoading();
        ApiWrapper.postExaminerApplyInfo(this, info).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                _uiObject.dismissLoading();
                ToastUtils.showCenter("报名成功");
                // The result is set before finish so the caller sees success; the title bar's left
                // button and back finish without RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<String> model) {
                _uiObject.dismissLoading();
                ToastUtils.showCenter(msg);
            }
        });
    }
}
