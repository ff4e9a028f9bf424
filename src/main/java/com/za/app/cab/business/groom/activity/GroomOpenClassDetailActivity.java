/*
 * Fetches one open class by the Intent's course id and shows it in the layout the offline detail
 * uses. Open-class fields go into views named for offline data: the type name goes in the price
 * view and the diploma level in the time view. All fields come from one flat response object, so a
 * single null check guards the whole fill.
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
import com.za.app.cab.business.groom.bean.GroomOpenClassDetail;
import com.za.app.cab.pojo.BaseModel;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * Open (online) class ("courseId" extra): course, type, teacher, school and details.
 */
public class GroomOpenClassDetailActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the offline detail layout, so the view ids keep their offline names even where
        // the content differs.
        setContentView(R.layout.activity_groom_offline_class_detail);
        TitleBar2ButtonsView titleBar = findViewById(R.id.title_bar);
        titleBar.setCenterText("公开课");
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        // A missing extra passes null on to the request.
        loadDetail(getIntent().getStringExtra("courseId"));
    }

    private void loadDetail(String courseId) {
        _uiObject.showLoading();
        ApiWrapper.getGroomOpenClassCourseDetail(this, courseId).subscribe(new BaseSubscriber<GroomOpenClassDetail>() {
            @Override
            public void onSuccess(BaseModel<GroomOpenClassDetail> model) {
                _uiObject.dismissLoading();
                GroomOpenClassDetail detail = model.getData();
                if (detail == null) {
                    // Without data nothing is written, and the layout's defaults stay.
                    return;
                }
                ImageLoadUtils.load((ImageView) findViewById(R.id.iv_course_cover), detail.getCover());
                ((TextView) findViewById(R.id.tv_course_name)).setText(detail.getCourseName());
                ((TextView) findViewById(R.id.tv_course_price)).setText(detail.getTypeName());
                ((TextView) findViewById(R.id.tv_course_time)).setText(detail.getDiplomaLevel());
                ((TextView) findViewById(R.id.tv_course_school)).setText(detail.getSchoolNameCn());
                ((TextView) findViewById(R.id.tv_course_teacher)).setText("讲师：" + detail.getTeacherName());
                ((TextView) findViewById(R.id.tv_course_details)).setText(detail.getCourseDetails());
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<GroomOpenClassDetail> model) {
                _uiObject.dismissLoading();
                // Failure shows only a toast; this screen offers no retry.
                ToastUtils.showCenter(msg);
            }
        });
    }
}
