/*
 * Shows one cooperating school from a Serializable Intent extra, then loads its teachers and its
 * courses with two separate requests started together. Each request refills its own list and
 * adapter on success and only shows a toast on failure, so one list can fill while the other stays
 * empty. Both requests use the fixed arguments 20 and 1, and nothing requests more rows
 * afterwards.
 */
package com.za.app.cab.business.groom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.ToastUtils;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.groom.adapter.GroomRecommendCourseAdapter;
import com.za.app.cab.business.groom.adapter.GroomSchoolTeacherAdapter;
import com.za.app.cab.business.groom.bean.GroomCooperativeSchoolModel;
import com.za.app.cab.business.groom.bean.GroomCooperativeSchoolTeacherModel;
import com.za.app.cab.business.groom.bean.GroomExcellentCourseModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A cooperating school (the "GroomCooperativeSchoolModel" extra): its card, its teachers and its
 * courses; a course tap opens the offline (type "1") or open class detail.
 */
public class GroomSchoolDetailActivity extends SwipeBackActivity {
    /**
     * Shared with teacherAdapter and refilled in place by loadTeachers.
     */
    private final List<GroomCooperativeSchoolTeacherModel> teachers = new ArrayList<>();
    /**
     * Shared with courseAdapter; the click handler also indexes it by position.
     */
    private final List<GroomExcellentCourseModel> courses = new ArrayList<>();
    private GroomSchoolTeacherAdapter teacherAdapter;
    private GroomRecommendCourseAdapter courseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groom_school_detail);
        // There is no null check, so the activity must be started with this extra set, or the
        // first school getter below throws.
        GroomCooperativeSchoolModel school = (GroomCooperativeSchoolModel) getIntent().getSerializableExtra("GroomCooperativeSchoolModel");
        TitleBar2ButtonsView titleBar = findViewById(R.id.title_bar);
        titleBar.setCenterText("学校详情");
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        // The school card comes straight from the extra without a request, so it appears before
        // either list loads.
        ImageLoadUtils.load((ImageView) findViewById(R.id.iv_school_avatar), school.getAvatar());
        ((TextView) findViewById(R.id.tv_school_name)).setText(school.getSchoolNameCn());
        ((TextView) findViewById(R.id.tv_school_address)).setText(school.getAddress());
        ((TextView) findViewById(R.id.tv_school_phone)).setText(school.getTelephone());
        ((TextView) findViewById(R.id.tv_school_introduce)).setText(school.getIntroduce());

        RecyclerView teacherRecycler = findViewById(R.id.rv_school_teachers);
        // Teachers scroll horizontally; the courses below scroll vertically.
        teacherRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        teacherAdapter = new GroomSchoolTeacherAdapter(R.layout.item_groom_school_teacher, teachers);
        teacherRecycler.setAdapter(teacherAdapter);

        RecyclerView courseRecycler = findViewById(R.id.rv_school_courses);
        courseRecycler.setLayoutManager(new LinearLayoutManager(this));
        courseAdapter = new GroomRecommendCourseAdapter(R.layout.item_groom_recommend_course, courses);
        // Same routing as the course list: type "1" opens the offline detail and any other type
        // opens the open class detail, both keyed by the course id.
        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
            GroomExcellentCourseModel course = courses.get(position);
            Class<?> target = "1".equals(course.getType()) ? GroomOfflineClassDetailActivity.class : GroomOpenClassDetailActivity.class;
            startActivity(new Intent(this, target).putExtra("courseId", course.getId()));
        });
        courseRecycler.setAdapter(courseAdapter);

        // Both loads run at the same time without a loading dialog. Their completion order doesn't
        // matter, since each one touches only its own list and adapter.
        loadTeachers(school.getId());
        loadCourses(school.getId());
    }

    private void loadTeachers(String schoolId) {
        // The fixed arguments 20 and 1 follow the size-then-page order that the course list
        // activity uses with its own request.
        ApiWrapper.getGroomCooperativeSchoolTeacherList(this, 20, 1, schoolId)
                .subscribe(new BaseSubscriber<List<GroomCooperativeSchoolTeacherModel>>() {
                    @Override
                    public void onSuccess(BaseModel<List<GroomCooperativeSchoolTeacherModel>> model) {
                        // Cleared even when the data is null, so a null response empties the
                        // teacher row.
                        teachers.clear();
                        if (model.getData() != null) {
                            teachers.addAll(model.getData());
                        }
                        teacherAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg, BaseModel<List<GroomCooperativeSchoolTeacherModel>> model) {
                        // On failure the list keeps what it had, which on the first load is
                        // nothing.
                        ToastUtils.showCenter(msg);
                    }
                });
    }

    private void loadCourses(String schoolId) {
        ApiWrapper.getGroomCooperativeSchoolCourseList(this, 20, 1, schoolId)
                .subscribe(new BaseSubscriber<List<GroomExcellentCourseModel>>() {
                    @Override
                    public void onSuccess(BaseModel<List<GroomExcellentCourseModel>> model) {
                        // Clears and then fills the list in the same way as for the teachers.
                        courses.clear();
                        if (model.getData() != null) {
                            courses.addAll(model.getData());
                        }
                        courseAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg, BaseModel<List<GroomExcellentCourseModel>> model) {
                        ToastUtils.showCenter(msg);
                    }
                });
    }
}
