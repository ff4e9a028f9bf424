/*
 * Shows a bottom popup with year, month and day wheels whose lists are capped at today's date. The
 * constructor's order matters: setListener inflates the layout that bindViews searches, and
 * setupWheels fills selectedYear, selectedMonth, selectedDay, maxMonth and maxDay from today
 * before setupContent builds the lists and adapters from them. maxMonth and maxDay are shared
 * state that findYearIndex, findMonthIndex, setDate and computeMaxDays overwrite as side effects.
 * The scroll listeners call those methods for that effect, then rebuild the month and day lists in
 * place. Confirm reports the three strings under the wheels' current items to the
 * DateSelectListener.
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** 日期选择对话框 */
public class DatePickerDialog extends BasePopup implements View.OnClickListener {

    private TextView titleView;
    private Button cancelButton;
    private Button confirmButton;

    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;

    /**
     * The adapters keep these same list objects, so the lists are refilled with clear and add
     * rather than replaced.
     */
    private List<String> years = new ArrayList<String>();
    private List<String> months = new ArrayList<String>();
    private List<String> days = new ArrayList<>();

    private String selectedYear;
    private String selectedMonth;
    private String selectedDay;

    private WheelAdapter yearAdapter;
    private WheelAdapter monthAdapter;
    private WheelAdapter dayAdapter;

    private DateSelectListener listener;
    private View contentView;

    /**
     * Number of months and days the month and day wheels currently offer; the current year and
     * month cap them at today.
     */
    private int maxMonth;
    private int maxDay;

    /** 回调选择的年、月、日 */
    public interface DateSelectListener {
        void onDateSelected(String year, String month, String day);
    }

    /**
     * @param context
     * @param title   对话框标题
     * @param listener
     */
    public DatePickerDialog(Context context, String title, DateSelectListener listener) {
        super(context);
        setListener(listener);
        bindViews();
        bindListeners();
        setupWheels();
        setupContent(title);
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        titleView = (TextView) contentView.findViewById(R.id.title);

        cancelButton = (Button) contentView.findViewById(R.id.cancel_btn);
        confirmButton = (Button) contentView.findViewById(R.id.confirm_btn);

        yearWheel = (WheelView) contentView.findViewById(R.id.id_year);
        monthWheel = (WheelView) contentView.findViewById(R.id.id_month);
        dayWheel = (WheelView) contentView.findViewById(R.id.id_date);
    }

    private void setupWheels() {
        int year = currentYear();
        int month = currentMonth();
        int day = currentDay();
        setDate(year, month, day);
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    //加载该年以前的年份
    public void loadYears() {
        int currentYear = currentYear();
        // Years run newest first down to 1971, since the loop stops before 1970; in 2024 that
        // gives 54 entries, with 2024 at index 0.
        for (int i = currentYear; i > 1970; i--)
            years.add(i + context.getString(R.string.text_year));
    }

    /** 对选择器设置默认值 */
    private void setupContent(String title) {
        titleView.setText(title);

        loadYears();
        yearWheel.setVisibleItems(7);
        // findYearIndex gives the start index, 0 for the current year, and also resets maxMonth,
        // which loadMonths below reads.
        yearAdapter = new WheelAdapter(context, years, findYearIndex(selectedYear),
                context.getResources().getDimensionPixelSize(R.dimen.wheel_index_min_text_size),
                context.getResources().getDimensionPixelSize(R.dimen.wheel_max_text_size));
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                selectedYear = (String) yearAdapter.getItemText(yearWheel.getCurrentItem());
                // 更新该年份可选的最大月份
                findYearIndex(selectedYear);
                loadMonths(maxMonth);
                monthWheel.invalidateWheel(true);
                // The month goes back to the first entry, because the old index may not exist in
                // the shorter list for the current year.
                monthWheel.setCurrentItem(0);
                monthAdapter.setSelectedIndex(0);
                selectedMonth = months.get(0);
                reloadDays();
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }
        });
        loadMonths(maxMonth);
        monthWheel.setVisibleItems(7);
        monthAdapter = new WheelAdapter(context, months, findMonthIndex(selectedMonth),
                context.getResources().getDimensionPixelSize(R.dimen.wheel_index_min_text_size),
                context.getResources().getDimensionPixelSize(R.dimen.wheel_max_text_size));
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                selectedMonth = (String) monthAdapter.getItemText(monthWheel.getCurrentItem());
                reloadDays();
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }
        });
        // maxDay comes from setDate through computeMaxDays with today's year and month, so it
        // equals today's date and maxDay - 1 selects today: on the 15th, days holds 1 to 15 and
        // index 14 is picked.
        loadDays(maxDay);
        dayWheel.setVisibleItems(7);
        dayAdapter = new WheelAdapter(context, days, maxDay - 1,
                context.getResources().getDimensionPixelSize(R.dimen.wheel_index_min_text_size),
                context.getResources().getDimensionPixelSize(R.dimen.wheel_max_text_size));
        dayWheel.setViewAdapter(dayAdapter);
        dayWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                selectedDay = (String) dayAdapter.getItemText(dayWheel.getCurrentItem());
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }
        });
    }

    /** Refills the days of selectedYear and selectedMonth, after either wheel changed. */
    private void reloadDays() {
        // 更新该月份可选的最大天数
        findMonthIndex(selectedMonth);
        // findMonthIndex just above has set maxDay through computeMaxDays for the selected year
        // and month; the day list is rebuilt to that length and reset to day 1.
        loadDays(maxDay);
        dayWheel.invalidateWheel(true);
        dayWheel.setCurrentItem(0);
        dayAdapter.setSelectedIndex(0);
    }

    public void loadMonths(int size) {
        months.clear();
        for (int i = 1; i <= size; i++) {
            months.add(i + context.getString(R.string.text_month));
        }
    }

    /** 根据年份返回其在年份数组中的索引, 同时更新可选的最大月份 */
    public int findYearIndex(String year) {
        // Strips the year suffix and parses the number, so year must have the form that loadYears
        // and setDate produce.
        int mYear = Integer.parseInt(year.replace(context.getString(R.string.text_year), ""));
        if (mYear != currentYear()) {
            maxMonth = 12;
        } else
            maxMonth = currentMonth();
        int i = 0;
        // Walks the same newest-first range that loadYears builds, so the number of steps is the
        // index: 2020 in 2024 gives 4. An unmatched year returns the full count of years.
        for (int j = currentYear(); j > 1970; j--) {
            if (j == mYear) {
                return i;
            }
            i++;
        }
        return i; //未找到默认
    }

    public void showWithSelection(View view, String year, String month, String day) {
        // Defaults to the remembered selections; any non-empty argument overrides them and must
        // match a list entry exactly, suffix included.
        int yearIndex = years.indexOf(selectedYear);
        int monthIndex = months.indexOf(selectedMonth);
        int dayIndex = days.indexOf(selectedDay);
        if (!TextUtils.isEmpty(year)) yearIndex = years.indexOf(year);
        if (!TextUtils.isEmpty(month)) monthIndex = months.indexOf(month);
        if (!TextUtils.isEmpty(day)) dayIndex = days.indexOf(day);
        yearAdapter.setSelectedIndex(yearIndex);
        yearWheel.setCurrentItem(yearIndex);
        monthAdapter.setSelectedIndex(monthIndex);
        monthWheel.setCurrentItem(monthIndex);
        dayAdapter.setSelectedIndex(dayIndex); //第一次显示默认为系统时间
        dayWheel.setCurrentItem(dayIndex);

        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Passes the same show call to VdsAgent for instrumentation.
        VdsAgent.showAtLocation(this, view, Gravity.BOTTOM, 0, 0);
    }

    public int currentMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to get 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public void loadDays(int days_sum) {
        days.clear();
        for (int i = 1; i <= days_sum; i++) {
            days.add(i + context.getString(R.string.text_day));
        }
    }

    public int currentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /** 设置默认日期 */
    public void setDate(int year, int month, int date) {
        selectedYear = year + context.getString(R.string.text_year);
        selectedMonth = month + context.getString(R.string.text_month);
        selectedDay = date + context.getString(R.string.text_day);

        if (year == currentYear()) { //是否为当前年份
            maxMonth = currentMonth();
        } else {
            maxMonth = 12;
        }
        computeMaxDays(year, month);
    }

    public int findMonthIndex(String month) {
        int mMonth = Integer.parseInt(month.replace(context.getString(R.string.text_month), ""));
        // Reads selectedYear, so it must already hold the year this month belongs to.
        computeMaxDays(Integer.parseInt(selectedYear.replace(context.getString(R.string.text_year), ""))
                , mMonth);
        int i = 0;
        // j counts from 1 while i trails by one, so month m maps to index m - 1; a month at or
        // past maxMonth returns maxMonth - 1, which for m equal to maxMonth is still m - 1.
        for (int j = 1; j < maxMonth; j++) {
            if (mMonth == j) {
                return i;
            }
            i++;
        }
        return i;
    }

    public void computeMaxDays(int year, int month) {
        boolean isLeafYear = false;
        // Gregorian leap rule: 2024 and 2000 are leap years, 1900 is not.
        if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            isLeafYear = true;
        }
        for (int i = 1; i <= 12; i++) {
            // A month outside 1 to 12 matches no case and leaves maxDay as it was.
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    maxDay = 31;
                    break;
                case 2:
                    if (isLeafYear)
                        maxDay = 29;
                    else
                        maxDay = 28;
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    maxDay = 30;
                    break;
            }
        }
        // For the current month the list stops at today: on the 10th, only days 1 to 10 are
        // offered.
        if (year == currentYear() && month == currentMonth())
            maxDay = currentDay();
    }

    public int currentDay() {
        Calendar ca = Calendar.getInstance();
        return ca.get(Calendar.DATE);
    }

    private class WheelAdapter extends WheelTextAdapter {

        private List<String> items;

        /**
         * 构造方法
         *
         * @param context         上下文
         * @param selectIndex     选择条目
         * @param minSize         默认字体大小
         * @param maxSize         选择字体大小
         */
        protected WheelAdapter(Context context, List<String> list,
                               int selectIndex, int minSize, int maxSize) {
            // maxSize is handed to the superclass ahead of minSize.
            super(context, selectIndex, maxSize, minSize);
            this.items = list;
        }


        @Override
        public boolean matchesText(int position, TextView textView) {
            // True when the view shows exactly the item at position.
            String dateString = items.get(position);
            String viewString = textView.getText().toString();
            return TextUtils.equals(dateString, viewString);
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

    /**
     * 处理点击事件
     *
     * @param v
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        switch (id) {
            case R.id.cancel_btn: //取消
                dismiss();
                break;
            case R.id.confirm_btn: //确认
                if (listener != null) {
                    // Reads the wheels' current positions rather than the selected fields.
                    listener.onDateSelected(
                            years.get(yearWheel.getCurrentItem())
                            , months.get(monthWheel.getCurrentItem())
                            , days.get(dayWheel.getCurrentItem()));
                }
                dismiss();
                break;
        }
    }

    /** 设置监听并加载布局 */
    private void setListener(DateSelectListener listener) {
        this.listener = listener;
        // Inflated here because bindViews, called next in the constructor, looks up its views in
        // contentView.
        contentView = View.inflate(context, R.layout.popup_datepicker, null);
        setContentView(contentView);
    }
}
