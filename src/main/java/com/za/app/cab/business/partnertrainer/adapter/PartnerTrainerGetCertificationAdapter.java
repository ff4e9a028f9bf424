/*
 * Fills each row of a certification list with one model's level, breed, school and code, then
 * picks the status text, colors and claim-button state from the payment state string. State "1"
 * counts down a claim window that ends 61 days after the grade time, using the server's current
 * time when it is present. State "2" shows a claim already made, and state "3" shows either a
 * failed or absent result or a passing grade that cannot be claimed. Rows are recycled, so the
 * exam button's original text colors are kept in its own tag and restored when a row becomes
 * claimable again.
 */
package com.za.app.cab.business.partnertrainer.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.train.bean.TrainGetCertificationModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PartnerTrainerGetCertificationAdapter extends BaseQuickAdapter<TrainGetCertificationModel, BaseViewHolder> {

    public PartnerTrainerGetCertificationAdapter(int layoutResId, @Nullable List<TrainGetCertificationModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainGetCertificationModel certificationModel) {
        TextView examBtn = helper.getView(R.id.exam_btn);
        if (examBtn.getTag(R.id.exam_btn) == null) {
            examBtn.setTag(R.id.exam_btn, examBtn.getTextColors());
        }
        helper.setText(R.id.grade_level_tv, certificationModel.getShowLevel());
        helper.setText(R.id.dog_breed_tv, certificationModel.getAnyBreed());
        helper.setText(R.id.coach_school_tv, certificationModel.getSchoolNameCn());
        helper.setText(R.id.exam_code_tv, certificationModel.getShowCode());
        // In this library's holder, setGone with true makes the view visible and with false sets
        // it to GONE.
        if ("1".equals(certificationModel.getPaymentState())) {
            helper.setTextColor(R.id.get_status_tv, mContext.getResources().getColor(R.color.color1d));
            helper.setText(R.id.get_status_tv, "已通过");
            helper.setGone(R.id.no_get_reason_tv, false);
            helper.setGone(R.id.go_exam_btn, true);
            helper.setGone(R.id.exam_btn, true);
            helper.setText(R.id.exam_btn, "立刻申领");
            helper.setEnabled(R.id.exam_btn, true);
            examBtn.setTextColor((ColorStateList) examBtn.getTag(R.id.exam_btn));
            // The grade time is parsed to the minute, while the server time below carries seconds,
            // so the two parsers differ.
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date curDate;
                // The server time is preferred over the device clock when it is non-empty. A
                // missing holder, an empty grade time or a parse error ends in the catch, and then
                // no remaining time is written for this row.
                if (!TextUtils.isEmpty(certificationModel.getRestHandlerShow().getCurrentTime())) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    curDate = simpleDateFormat.parse(certificationModel.getRestHandlerShow().getCurrentTime());
                } else {
                    curDate = new Date();
                }
                Date expireDate = s.parse(certificationModel.getGradeTime());
                // The remaining seconds are the time until the grade time plus 61 days. For
                // example, a grade time exactly two days before the current time gives -172800 +
                // 5270400 = 5097600 seconds, which is 59 days.
                long diff = (expireDate.getTime() - curDate.getTime()) / 1000 + 61 * 24 * 60 * 60;
                if (diff > 0) {     // 签发时间+61天>当前时间
                    // The seconds split into days, hours and minutes, and leftover seconds are
                    // dropped. For example, 90061 seconds gives day 1, hour 25 - 24 = 1 and min
                    // 1501 - 1440 - 60 = 1, shown as "1天1小时1分".
                    long day = diff / (24 * 60 * 60);
                    long hour = (diff / (60 * 60) - day * 24);
                    long min = (diff / 60 - day * 24 * 60 - hour * 60);
                    String residueTime = day + "天" + hour + "小时" + min + "分";
                    helper.setText(R.id.residue_time_tv, residueTime);
                } else {
                    // The window has passed, so the button is disabled and grayed, the status
                    // reads expired, and the countdown shows zeros.
                    helper.setEnabled(R.id.exam_btn, false);
                    helper.setTextColor(R.id.exam_btn, mContext.getResources().getColor(R.color.color18));
                    helper.setText(R.id.get_status_tv, "已过期");
                    helper.setTextColor(R.id.get_status_tv, mContext.getResources().getColor(R.color.colorbd));
                    String residueTime = "0天0小时0分";
                    helper.setText(R.id.residue_time_tv, residueTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("2".equals(certificationModel.getPaymentState())) {  // 已申领
            helper.setTextColor(R.id.get_status_tv, mContext.getResources().getColor(R.color.color1d));
            helper.setTextColor(R.id.exam_btn, mContext.getResources().getColor(R.color.color18));
            helper.setText(R.id.get_status_tv, "已通过");
            helper.setText(R.id.exam_btn, "已申领");
            helper.setEnabled(R.id.exam_btn, false);
            helper.setGone(R.id.go_exam_btn, false);
            helper.setGone(R.id.exam_btn, true);
        } else if ("3".equals(certificationModel.getPaymentState())) {
            // Failed and absent results both get the red status color, hide the claim button and
            // show the reason text.
            if ("未通过".equals(certificationModel.getGrade()) || "缺考".equals(certificationModel.getGrade())) {
                helper.setTextColor(R.id.get_status_tv, mContext.getResources().getColor(R.color.colorAccent));
                if ("未通过".equals(certificationModel.getGrade())) {
                    helper.setText(R.id.get_status_tv, "未通过");
                } else {
                    helper.setText(R.id.get_status_tv, "缺考");
                }
                helper.setGone(R.id.exam_btn, false);
                helper.setGone(R.id.no_get_reason_tv, true);
            } else {
                helper.setEnabled(R.id.exam_btn, false);
                helper.setTextColor(R.id.exam_btn, mContext.getResources().getColor(R.color.color18));
                helper.setText(R.id.exam_btn, "不可申领");
                String grade = certificationModel.getGrade();
                if ("特别优秀奖".equals(grade)) {
                    grade = "特别优秀";
                } else if (grade.length() > 4) {
                    grade = "已通过";
                }
                helper.setText(R.id.get_status_tv, grade);
                helper.setTextColor(R.id.get_status_tv, mContext.getResources().getColor(R.color.color1d));
                helper.setGone(R.id.exam_btn, true);
            }
        }
        // Taps on exam_btn are routed to the adapter's child-click listener for every row,
        // whatever the state branch set.
        helper.addOnClickListener(R.id.exam_btn);
    }
}
