/*
 * Loads the sub-shows of the current main show and forwards the checked entries with their age
 * groups to GamePersonInfoActivity. onCreate finds the views and sets up the title and button.
 * initData then reads the intent flags, works out the group type and requests the list; the first
 * successful response builds the adapter over the returned model, which submit later reads. submit
 * builds three comma-separated lists in step and starts the next screen with request 101. When age
 * group 21 is among the checked entries, a confirmation dialog is shown first. A result of 101
 * from the next screen is passed up and closes this one.
 */
package com.za.app.cab.business.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.game.adapter.GameSubAdapter;
import com.za.app.cab.business.game.bean.GameChooseSubModel;
import com.za.app.cab.business.game.bean.GameViewModel;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.dialog.TwoButtonDialog2;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.List;

public class GameChooseSubActivity extends SwipeBackActivity {

    private RecyclerView recyclerView;
    private TextView submitButton;
    private GameChooseSubModel subModel;
    private GameSubAdapter adapter;

    /**
     * Both are read from the intent; they decide the group type sent to the server and are handed
     * to the adapter.
     */
    private boolean champion;
    private boolean workGroup;
    private String mainShowId;
    private String pedigreeCode ;
    /**
     * Passed on unchanged to the next screen, together with pedigreeCode.
     */
    private String identificationFlag;

    /**
     * Holds "1" for champion, "2" for work group and "1,2" for both; it stays null when neither
     * flag is set.
     */
    String groupType;
    /**
     * Reset to "0" at each submit and set to "21" when any checked entry has that age-group code,
     * which routes the submit through the confirmation dialog.
     */
    private String selectedAgeCode = "0";

    private TitleBar2ButtonsView titleBar;

    private void initViews() {
        titleBar = findViewById(R.id.title_bar_with_tip);
        recyclerView = findViewById(R.id.rv_choose_sub);
        submitButton = findViewById(R.id.tv_choose_sub_next);
    }

    TwoButtonDialog2 reportDialog;
    /**
     * submit builds this intent before showReportDialog runs, so the dialog's confirm button
     * launches the intent for the current selection.
     */
    Intent resultIntent;

    /**
     * 自定义的新的犬主人组报名弹窗
     */
    private void showReportDialog() {
        // Confirming starts the next screen with request 101, the same code used when no dialog is
        // needed; cancel does nothing here.
        reportDialog = new TwoButtonDialog2(this, new TwoButtonDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                GameChooseSubActivity.this.startActivityForResult(resultIntent, 101);
            }

            @Override
            public void onCancel() {
            }
        });
        // The labels, title and message are set after present, on the dialog that is already
        // showing.
        reportDialog.present();
        reportDialog.setButtonLabels("确认报名", "关闭返回");
        reportDialog.showTitle("犬主人组报名提示");
        reportDialog.setMessage("该组要求上场牵犬人为新犬主人（与繁殖人不能为同一人），请确认是否报名该组别。");
    }

    /**
     * 提交
     */
    private void submit() {
        // Reset so that a 21 found by an earlier submit does not carry over.
        selectedAgeCode = "0";
        if (subModel == null) {
            ToastUtils.showCenter("请您先选择子犬展");
            return;
        }
        List<GameChooseSubModel.AgeGroupArrayBean> ageGroupArray = subModel.getAgeGroupArray();
        StringBuilder sb = new StringBuilder();
        StringBuilder codes = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        // The three builders grow in step. For checked entries with ids 5 and 7 and age codes 2
        // and 21, sb becomes "5=2,7=21," and ids becomes "5,7,", while codes collects their child
        // show codes; each ends with a trailing comma.
        for (int i = 0; i < ageGroupArray.size(); i++) {
            if (ageGroupArray.get(i).isChecked()) {
                // One checked entry without an age-group code stops the whole submit with a toast.
                if (TextUtils.isEmpty(ageGroupArray.get(i).getAgeGroupCode())) {
                    ToastUtils.showCenter("您有犬展未选择参展组别");
                    return;
                } else {
                    if ("21".equals(ageGroupArray.get(i).getAgeGroupCode())) {
                        selectedAgeCode = "21";
                    }
                    sb.append(ageGroupArray.get(i).getChildShowId());
                    sb.append("=");
                    sb.append(ageGroupArray.get(i).getAgeGroupCode());
                    codes.append(ageGroupArray.get(i).getChildShowCode());
                    ids.append(ageGroupArray.get(i).getChildShowId());
                    codes.append(",");
                    sb.append(",");
                    ids.append(",");
                }
            }
        }

        // Empty builders mean no entry was checked.
        if (TextUtils.isEmpty(sb.toString()) || TextUtils.isEmpty(codes.toString())) {
            ToastUtils.showCenter("请您先选择子犬展");
            return;
        } else {
            resultIntent = new Intent(this, GamePersonInfoActivity.class);
            // Each substring drops the trailing comma, so "5=2,7=21," becomes "5=2,7=21". Note
            // that the showNum extra carries the child show codes and the showCodes extra carries
            // the child show ids.
            resultIntent.putExtra("ageGroup", sb.toString().substring(0, sb.toString().length() - 1));
            resultIntent.putExtra("showNum", codes.toString().substring(0, codes.toString().length() - 1));
            resultIntent.putExtra("showCodes", ids.toString().substring(0, ids.toString().length() - 1));
            resultIntent.putExtra("mainShowId", mainShowId);
            resultIntent.putExtra("pedigreeCertifiedCode", pedigreeCode);
            resultIntent.putExtra("identificationFlag", identificationFlag);
            System.out.println(sb.toString().substring(0, sb.toString().length() - 1));
            System.out.println(codes.toString().substring(0, codes.toString().length() - 1));
            if (selectedAgeCode.equals("21")) {
                showReportDialog();
            } else {
                startActivityForResult(resultIntent, 101);
            }
            return;
        }
    }

    private void initData() {
        Intent intent = getIntent();
        champion = intent.getBooleanExtra("champion", false);
        workGroup = intent.getBooleanExtra("workGroup", false);
        pedigreeCode = intent.getStringExtra("pedigreeCertifiedCode");
        identificationFlag = intent.getStringExtra("identificationFlag");

        // mainShowId comes from the session's current game, not from the intent.
        mainShowId = UserManager.getInstance().getCurrentGame().getId();
        // The three checks run in order, so when both flags are true the last one overwrites the
        // value with "1,2".
        if (champion) {
            groupType = "1";
        }
        if (workGroup) {
            groupType = "2";
        }
        if (champion && workGroup) {
            groupType = "1,2";
        }
        _uiObject.showLoading();

        // groupType may still be null here when neither flag was set.
        ApiWrapper.getSubGameList(this, mainShowId, pedigreeCode,groupType).subscribe(new BaseSubscriber<GameChooseSubModel>() {
            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<GameChooseSubModel> model) {
                ToastUtils.showCenter(msg);
                _uiObject.hideLoading();
            }

            @Override
            public void onSuccess(BaseModel<GameChooseSubModel> data) {
                _uiObject.hideLoading();
                // Only a response that arrives before an adapter exists stores subModel and builds
                // the adapter; if an adapter already exists, the response only refreshes it and
                // subModel stays as it was.
                if (adapter == null) {
                    subModel = data.getData();
                    adapter = new GameSubAdapter(GameChooseSubActivity.this, subModel, champion, workGroup);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(GameChooseSubActivity.this));
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initListener() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        titleBar.hideRightButton();
        GameViewModel gameModel = UserManager.getInstance().getCurrentGame();
        // Falls back to a placeholder title when there is no current game.
        String name = gameModel != null ? gameModel.getMain_game_name() : "犬展主名称";
        titleBar.setCenterText(name);
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                GameChooseSubActivity.this.finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 101 from the request-101 launch is handled: it passes 101 on to this
        // screen's caller and closes this screen.
        if (requestCode == 101 && resultCode == 101) {
            setResult(101);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_game_choose_sub);
        // The views must be found before initListener and initData use them.
        initViews();
        initListener();
        initData();
    }
}
