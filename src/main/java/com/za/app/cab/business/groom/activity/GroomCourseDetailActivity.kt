/*
 * Shows one course's details. onCreate sets the title, wires the back button, then requests the
 * course using the "id" intent extra. On success the response's data object is written field by
 * field into the layout's views by fillInfo. On failure only a toast appears.
 */
package com.za.app.cab.business.groom.activity

import android.os.Bundle
import android.text.TextUtils

import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.groom.bean.GroomCourseApplyInfo
import com.za.app.cab.pojo.BaseModel
import com.app.cab.utils.ImageLoader.ImageLoadUtils
import com.app.cab.utils.ToastUtils
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.widget.listener.TitleBarActionListener

import kotlinx.android.synthetic.main.activity_groom_course_detail.*

/**
 * 课程详情
 */
class GroomCourseDetailActivity : SwipeBackActivity() {

    /**
     * 加载详情信息
     */
    private fun loadDetail() {
        _uiObject.showLoading()
        // The extra is passed as it is, so a missing extra hands null to the API call.
        val id = intent.getStringExtra("id")

        ApiWrapper.getGroomCourseDetail(mContext, id).subscribe(object : BaseSubscriber<GroomCourseApplyInfo>() {
            // A failure ends the request state and shows a message; the fields keep their
            // layout values.
            override fun onFailure(e: Throwable?, code: Int, message: String?, model: BaseModel<GroomCourseApplyInfo>?) {
                _uiObject.hideLoading()
                ToastUtils.showCenter(message)
            }

            override fun onSuccess(model: BaseModel<GroomCourseApplyInfo>?) {
                _uiObject.hideLoading()
                // Assumes a non-null model on success, and a null one throws here.
                fillInfo(model!!.data)
            }
        })
    }

    private fun initListener() {
        titleBar.action = object : TitleBarActionListener {

            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {

            }
        }
    }

    private fun initView() {
        titleBar.setCenterText("课程详情")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_groom_course_detail)
        initView()
        initListener()
        loadDetail()
    }

    private fun fillInfo(info: GroomCourseApplyInfo) {
        tvMemberCode.text = info.memberCode
        tvMemberType.text = info.memberCardType
        tvGroomerType.text = info.groomerType
        tvCourseName.text = info.courseName
        // Joins start date, end date and level. For example, start S, end E and level 2 give
        // "S至E.2级". A null value shows as the text "null" through the string templates.
        tvDate.text = "${info.startDate}至" + "${info.endDate}." + "${info.diplomaLevel}级" //课程日期

        // An empty or null avatar URL falls back to the bundled logo instead of starting an image
        // load.
        if (TextUtils.isEmpty(info.memberAtavar))
            ivTeacher.setImageResource(R.drawable.message_ic_logo)//老师头像
        else
            ImageLoadUtils.load(ivTeacher, info.memberAtavar)//老师头像
        tvTeacherName.text = info.teacherName   //老师名字
        tvTeacherSchool.text = info.schoolNameCn   //老师学校

        // The price is shown exactly as returned, prefixed with the yuan sign and not formatted.
        tvCoursePrice.text = "¥${info.price}"   //课程费用
        tvCourseNum.text = "课程编号：${info.code}"   //课程编号
        tvTime.text = "报名时间：${info.registrationTime}"   //报名时间

    }
}
