/*
 * Shows the member's CKU game history for one month as a two-level list: game rows, each carrying
 * child rows for its entered dogs. A header above the list opens a month picker. initData reads
 * the VIP number, puts the current month in the header title, and requests history with no month.
 * Picking a month requests that month and rewrites the title. Each successful reply rebuilds
 * historyItems, creates a fresh adapter, and re-attaches the click handler, which opens the
 * join-and-result screen with "from" set to 1.
 */
package com.za.app.cab.fragment.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.activity.personal.PersonalCKUJoinAndResultActivity;
import com.za.app.cab.adapter.personal.PersonalCKUHistoryGameAdapter;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalCKUCurrentGameModel;
import com.za.app.cab.ui.dialog.MonthPickerDialog;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PersonalCKUHistoryGameFragment extends BaseFragment{
    private RecyclerView historyRecycler;
    private RecyclerViewHeader recyclerHeader;
    private RelativeLayout emptyLayout;
    private TextView  monthTitle;

    /**
     * Rebuilt from scratch by showHistory on each reply; game rows hold their dog rows in
     * children.
     */
    private List<PersonalCKUHistoryGameAdapter.HistoryItem> historyItems;
    private PersonalCKUHistoryGameAdapter historyAdapter;
    private String vipNum;
    private String monthLabel;
    private MonthPickerDialog monthPicker;

    /**
     * Builds the header label as year, 年, a two-digit month and 月 from the device calendar.
     * Calendar.MONTH is zero-based: index 8 becomes "09" with padding, and index 9 becomes "10"
     * without. The label is also kept in monthLabel.
     */
    private String formatCurrentMonth(){
        Calendar calendar = Calendar.getInstance();
        String time;
        String label;
        if (calendar.get(Calendar.MONTH) >= 9){
            time = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) +1);
        } else {
            time = calendar.get(Calendar.YEAR) + "-0" + (calendar.get(Calendar.MONTH) +1);
        }
        label = calendar.get(Calendar.YEAR) + "年";
        if (calendar.get(Calendar.MONTH) >= 9){
            label =  label + (calendar.get(Calendar.MONTH) +1) + "月";
        } else {
            label =  label + "0" + (calendar.get(Calendar.MONTH) +1) + "月";
        }
        monthLabel = label;

        return monthLabel;
    }

    /**
     * showHistory calls this after each new adapter is created, so the handler is attached to the
     * current historyAdapter.
     */
    private void setItemClickListener() {
        historyAdapter.setOnHistoryItemClickListener(new PersonalCKUHistoryGameAdapter.OnHistoryItemClickListener() {
            @Override
            public void onHistoryItemClick(View v, String ckuNum, String showNum) {
                Intent intent = new Intent(getActivity(), PersonalCKUJoinAndResultActivity.class);
                intent.putExtra("from", 1);
                intent.putExtra("ckuNum", ckuNum);
                intent.putExtra("showNum", showNum);
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // The fragment handles header taps itself in onClick.
        recyclerHeader.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.recycler_header){
            // The title is read as year text ending in 年, followed by month text ending in 月. year
            // keeps its 年 and month keeps its 月, so "Y年07月" splits into "Y年" and "07月", the forms
            // the picker callback later parses.
            String monthStr = monthTitle.getText().toString().trim();
            String year = monthStr.substring(0, monthStr.indexOf("年") + 1);
            String month = monthStr.substring(monthStr.indexOf("年") + 1, monthStr.indexOf("月") + 1);
            monthPicker.showWithSelection(v, year, month);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        historyRecycler = (RecyclerView) rootView.findViewById(R.id.rv_history);
        recyclerHeader = (RecyclerViewHeader) rootView.findViewById(R.id.recycler_header);
        monthTitle = (TextView) rootView.findViewById(R.id.tv_title);
        historyRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerHeader.attachTo(historyRecycler, true);
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.rl_empty_list);

        // The picker callback strips the 年 and 月 suffixes, so "Y年" and "07月" become "Y-07". It
        // then requests that month and sets the title from the raw picker strings right away,
        // before any reply arrives.
        monthPicker = new MonthPickerDialog(getActivity(), new MonthPickerDialog.OnMonthSelectedListener() {
            @Override
            public void onMonthSelected(String year, String month) {
                // yyyy-MM
                String yearMonth = year.substring(0, year.indexOf("年")) + "-" +
                        month.substring(0, month.indexOf("月"));
                requestHistory(vipNum, yearMonth );
                monthTitle.setText(year + month);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();

        historyItems = new ArrayList<>();
        if (UserManager.getInstance().getUser() != null){
            vipNum = UserManager.getInstance().getUser().getVipNum() + "";
        } else {
            vipNum = "";
        }
        // The title shows the device's current month until a reply's gradeMonth replaces it.
        monthTitle.setText(formatCurrentMonth());
        // A null month is sent for the first load, unlike the yyyy-MM value sent after a pick.
        requestHistory(vipNum, null);
    }

    private void showHistory(List<PersonalCKUCurrentGameModel> resultList){
        // Cleared on every reply, so after an empty reply the list holds nothing from the previous
        // month.
        historyItems.clear();
        if (resultList != null && resultList.size() > 0){
            emptyLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(emptyLayout, View.GONE);
            historyRecycler.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(historyRecycler, View.VISIBLE);
            // The title follows the first record's gradeMonth: "Y-07" becomes "Y年07月" by replacing
            // the dash with 年 and appending 月. An empty gradeMonth keeps the current title.
            String yearMonth = resultList.get(0).getGradeMonth();
            if (!TextUtils.isEmpty(yearMonth)){
                String s = yearMonth.replace("-", "年") + "月";
                monthTitle.setText(s);
            }

            for (int i = 0; i < resultList.size(); i++){
                // The time text joins the start date in Chinese form, a dash, and the end date's
                // day of month, using CommonUtils.
                String time = CommonUtils.formatChineseDate(resultList.get(i).getStarting_data()) + "-" +
                        CommonUtils.formatDayOfMonth(resultList.get(i).getEnding_data());

                // A game row has type 0 and carries the game name and time text, with a null
                // fourth argument. Dog rows have type 1 and carry the pedigree number, the payout
                // as text and the show number.
                PersonalCKUHistoryGameAdapter.HistoryItem item0 =
                        new PersonalCKUHistoryGameAdapter.HistoryItem(0,
                                resultList.get(i).getMain_game_name(), time, null);
                historyItems.add(item0);
                // The children list is created even when the dog list is null, so every game row
                // ends up with a non-null, possibly empty, children list.
                item0.children = new ArrayList<>();
                if (resultList.get(i).getDogModels() != null){
                    for (int j= 0; j < resultList.get(i).getDogModels().size(); j++){
                        item0.children.add(new PersonalCKUHistoryGameAdapter.HistoryItem(1,resultList.get(i).getDogModels().get(j).getPedigree_num(),
                                String.valueOf(resultList.get(i).getDogModels().get(j).getPayout()), resultList.get(i).getDogModels().get(j).getShow_num()
                                ));
                    }
                }

            }
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(emptyLayout, View.VISIBLE);
            historyRecycler.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(historyRecycler, View.GONE);
        }

        // The adapter is recreated after every successful reply, including an empty one, so the
        // recycler never keeps an earlier month's adapter.
        historyAdapter = new PersonalCKUHistoryGameAdapter(getBaseActivity(), historyItems);
        historyRecycler.setAdapter(historyAdapter);
        setItemClickListener();
    }

    private void requestHistory(String vipNum, String yearMonth){
        getBaseActivity()._uiObject.showLoading();
        // yearMonth is null for the first load, or in yyyy-MM form after a pick from the month
        // picker.
        ApiWrapper.getPersonalHistoryGame(getActivity(), vipNum, yearMonth)
                .subscribe(new BaseSubscriber<List<PersonalCKUCurrentGameModel>>() {
                    @Override
                    public void onFailure(Throwable ex, int errorCode, String errorMsg, BaseModel<List<PersonalCKUCurrentGameModel>> body) {
                        getBaseActivity()._uiObject.hideLoading();
                        ToastUtils.showCenter(errorMsg);
                    }
                    @Override
                    public void onSuccess(BaseModel<List<PersonalCKUCurrentGameModel>> body) {
                        getBaseActivity()._uiObject.hideLoading();
                        // A null data list still reaches showHistory, which then shows the empty
                        // layout.
                        showHistory(body.getData());
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_history_game;
    }
}
