/*
 * Shows a bottom popup with a year wheel and a month wheel for picking a year and month no later
 * than the current one. The constructor inflates the layout and binds the views. loadDate then
 * computes the year list and the current month, and setupWheels builds the adapters; each step
 * uses what the previous one set. The month adapter keeps the same list object as the months
 * field, so replaceItems refills that list in place and redraws the wheel when the chosen year
 * switches between the current year and a past one. Confirm reports the strings under both wheels
 * to the OnMonthSelectedListener.
 */
package com.za.app.cab.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.adapter.WheelTextAdapter;
import com.za.lib.view.wheel.view.OnWheelScrollListener;
import com.za.lib.view.wheel.view.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** 年月选择对话框 */
public class MonthPickerDialog extends BasePopup implements View.OnClickListener {

    private WheelView yearWheel;
    private WheelView monthWheel;
    private Button cancelButton;
    private Button confirmButton;

    private List<String> years; //年份
    private List<String> months; //月份
    private MonthAdapter monthAdapter;
    private YearAdapter yearAdapter;
    /**
     * The current year with the year suffix, compared against the year wheel's text to decide how
     * many months to offer.
     */
    private String currentYear; //当前年份
    private int currentMonth; //当前月份

    private OnMonthSelectedListener listener;
    private View contentView;

    /** 回调选择的年、月 */
    public interface OnMonthSelectedListener {
        void onMonthSelected(String year,String month);
    }

    public MonthPickerDialog(Context context, OnMonthSelectedListener listener) {
        super(context);
        setListener(listener);
        bindViews();
        bindListeners();
        //初始化日历相关数据
        loadDate();
        //设置滚动选择框
        setupWheels();
    }

    /**
     * 绑定事件 与点击 响应
     */
    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * 加载日历数据
     */
    private void loadDate() {
        //年
        String sy = new SimpleDateFormat("yyyy").format(Calendar.getInstance().getTime());
        // Years run oldest first from 1970 up to this year, so the current year is always the last
        // index.
        int currentYear = Integer.parseInt(sy);
        this.currentYear = currentYear + context.getString(R.string.text_year);
        //所有年份
        years = new ArrayList<String>();
        for(int year = 1970; year <= currentYear; year++) {
            years.add(year + context.getString(R.string.text_year));
        }
        //月
        String sm = new SimpleDateFormat("MM").format(Calendar.getInstance().getTime());
        // MM gives a zero-padded string such as 09, which parses to 9.
        currentMonth = Integer.parseInt(sm);
        months = buildMonths(currentMonth);
    }

    /**
     * 根据月份组装一个对应的列表
     * 比如 传入 9 ,则返回 01月 02月... 09月
     * @param monthNumber
     * @return
     */
    private List<String> buildMonths(int monthNumber) {
        List<String> months = new ArrayList<String>();
        for(int i = 1; i <= monthNumber; i++) {
            // Months below 10 get a leading zero, and the suffix is the fixed 月 rather than the
            // string resource used for years.
            months.add((i>=10? "":"0")+ i + "月");
        }
        return months;
    }

    /**
     * 设置滚动选择框
     * 选择当前年份时,月份只能是 1月到当月
     * 选择其他年份时,月份为 1月~12月
     */
    private void setupWheels() {
        yearWheel.setVisibleItems(7);
        // Starts at index 0, which is 1970; showWithSelection later moves both wheels to the
        // wanted entries.
        yearAdapter = new YearAdapter(context, years, 0,
                (int)context.getResources().getDimension(R.dimen.wheel_min_text_size),
                (int)context.getResources().getDimension(R.dimen.wheel_max_text_size));
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                //滚动完毕
                // 如果选择的是当前年份
                if(TextUtils.equals(yearAdapter.getItemText(yearWheel.getCurrentItem()), currentYear)) {
                    // For the current year the list shrinks to the months so far; for a past year
                    // it is refilled to 12 only when it does not already hold 12, which avoids a
                    // needless redraw.
                    replaceItems(months, buildMonths(currentMonth), monthWheel);
                } else {
                    // 不是当前年份
                    if(months.size() != 12) {
                        replaceItems(months, buildMonths(12), monthWheel);
                    }
                }
                // The month resets to the first entry, because the old index may lie past the end
                // of a shortened list.
                monthWheel.setCurrentItem(0);
                monthAdapter.setSelectedIndex(0);
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }
        });

        monthWheel.setVisibleItems(7);
        monthAdapter = new MonthAdapter(context, months, 0,
                (int)context.getResources().getDimension(R.dimen.wheel_min_text_size),
                (int)context.getResources().getDimension(R.dimen.wheel_max_text_size));
        monthWheel.setViewAdapter(monthAdapter);
    }

    /** 设置监听并加载布局 */
    private void setListener(OnMonthSelectedListener listener) {
        this.listener = listener;

        contentView = View.inflate(context, R.layout.popup_month_picker, null);
        setContentView(contentView);
    }

    /** 绑定视图控件 */
    private void bindViews() {
        cancelButton = (Button) contentView.findViewById(R.id.cancel_btn);
        confirmButton = (Button) contentView.findViewById(R.id.confirm_btn);

        yearWheel = (WheelView) contentView.findViewById(R.id.id_year);
        monthWheel = (WheelView) contentView.findViewById(R.id.id_month);
    }

    /**
     * @param list 要清空的列表
     * @param newList 添加的新列表
     * @param wheelView 被替换的 滚动选择适配器
     */
    public void replaceItems(List<String> list, List<String> newList, WheelView wheelView){
        // Clears and refills list itself rather than assigning a new one, since the adapter holds
        // this list object; a null or empty newList leaves it empty.
        if(list != null)
            list.clear();
        if(newList != null && newList.size() > 0)
            list.addAll(newList);
        wheelView.invalidateWheel(true);
    }

    public void showWithSelection(View parentView, String year, String month) {
        //默认选择最后一项(currentIndex)
        int yearIndex = years.size() - 1;
        int monthIndex = 0;
        if (!TextUtils.isEmpty(year)) yearIndex = years.indexOf(year);
        // The month list must match the chosen year before month is looked up in it: in month 5,
        // for example, 08月 exists only when a past year is chosen.
        replaceItems(months, buildMonths(yearIndex == years.size() - 1 ? currentMonth : 12), monthWheel);
        // A non-empty month must match the zero-padded form that buildMonths produces, such as
        // 03月.
        if (!TextUtils.isEmpty(month)) monthIndex = months.indexOf(month);

        yearAdapter.setSelectedIndex(yearIndex);
        yearWheel.setCurrentItem(yearIndex);
        monthAdapter.setSelectedIndex(monthIndex);
        monthWheel.setCurrentItem(monthIndex);

        showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        // Passes the same show call to VdsAgent for instrumentation.
        VdsAgent.showAtLocation(this, parentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 处理点击事件
     * @param v
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        switch (id) {
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.confirm_btn: //选择完毕确认, 执行回调
                if (listener != null) {
                    // Both strings come straight from the lists at the wheels' positions.
                    listener.onMonthSelected(years.get(yearWheel.getCurrentItem())
                            , months.get(monthWheel.getCurrentItem()));
                }
                dismiss();
                break;
        }
    }

    private class YearAdapter extends WheelTextAdapter {

        private List<String> items;

        /**
         * 构造方法
         *
         * @param context     上下文
         * @param selectIndex 选择条目
         * @param minSize     默认字体大小
         * @param maxSize     选择字体大小
         */
        protected YearAdapter(Context context, List<String> list, int selectIndex, int minSize, int maxSize) {
            super(context, selectIndex, maxSize, minSize);
            this.items = list;
        }


        @Override
        public boolean matchesText(int position, TextView textView) {
            // Compares against the years field, which is the same list object this adapter holds.
            String yearString = years.get(position);
            String viewString = textView.getText().toString();
            return TextUtils.equals(yearString, viewString);
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items.get(index);
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }
    }

    private class MonthAdapter extends WheelTextAdapter {

        private List<String> items;

        /**
         * 构造方法
         *
         * @param context     上下文
         * @param selectIndex 选择条目
         * @param minSize     默认字体大小
         * @param maxSize     选择字体大小
         */
        protected MonthAdapter(Context context, List<String> list, int selectIndex, int minSize, int maxSize) {
            // maxSize goes to the superclass ahead of minSize, as in YearAdapter.
            super(context, selectIndex, maxSize, minSize);
            this.items = list;
        }


        @Override
        public boolean matchesText(int position, TextView textView) {
            // Reads the months field, the list this adapter holds, so refills done through
            // replaceItems show up here too.
            String monthString = months.get(position);
            String viewString = textView.getText().toString();
            return TextUtils.equals(monthString, viewString);
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items.get(index);
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }
    }

}
