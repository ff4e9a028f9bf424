/*
 * Fetches one offline course by the id from the Intent and fills the detail layout with it. The
 * response has three optional parts: course, training school and lecturer. Each part fills its own
 * views only when present, and missing parts leave those views at their layout defaults.
 */
package com.za.app.cab.business.groom.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.ToastUtils;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.groom.bean.GroomOfflineClassDetail;
import com.za.app.cab.pojo.BaseModel;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * Offline training course ("courseId" extra): course, price, training time, school and teacher.
 */
public class GroomOfflineClassDetailActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groom_offline_class_detail);
        TitleBar2ButtonsView titleBar = findViewById(R.id.title_bar);
        titleBar.setCenterText("课程详情");
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        // A missing extra passes null on to the request; nothing here checks it.
        loadDetail(getIntent().getStringExtra("courseId"));
    }

    private void loadDetail(String courseId) {
        _uiObject.showLoading();
        ApiWrapper.getOfflineClassDetail(this, courseId).subscribe(new BaseSubscriber<GroomOfflineClassDetail>() {
            @Override
            public void onSuccess(BaseModel<GroomOfflineClassDetail> model) {
                _uiObject.dismissLoading();
                // A success with no data leaves the screen as laid out.
                if (model.getData() != null) {
                    show(model.getData());
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<GroomOfflineClassDetail> model) {
                _uiObject.dismissLoading();
                // The server's message is shown, and the screen stays unfilled.
                ToastUtils.showCenter(msg);
            }
        });
    }

    private void show(GroomOfflineClassDetail detail) {
        GroomOfflineClassDetail.GroomerCourseBean course = detail.getGroomerCourse();
        if (course != null) {
            // Views are looked up when the data arrives rather than kept in fields, since each is
            // written only once.
            ImageLoadUtils.load((ImageView) findViewById(R.id.iv_course_cover), course.getCover());
            ((TextView) findViewById(R.id.tv_course_name)).setText(course.getCourseName());
            ((TextView) findViewById(R.id.tv_course_price)).setText("¥" + course.getPrice());
            ((TextView) findViewById(R.id.tv_course_time)).setText("培训时间：" + course.getTrainingTime());
            ((TextView) findViewById(R.id.tv_course_details)).setText(course.getCourseDetails());
        }
        // School and teacher are checked separately, so one missing part doesn't hide the others.
        if (detail.getTrainingInstitution() != null) {
            ((TextView) findViewById(R.id.tv_course_school)).setText(detail.getTrainingInstitution().getSchoolNameCn());
        }
        if (detail.getTeacherLecturer() != null) {
            ((TextView) findViewById(R.id.tv_course_teacher)).setText("讲师：" + detail.getTeacherLecturer().getTeacherName());
        }
    }
}
