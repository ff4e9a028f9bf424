/*
 * Shows a paged list of training courses under a three-tab drop-down filter menu, and opens a
 * detail screen or the login screen when a course is tapped. initView builds the course adapter, a
 * RecyclerView created in code, and three filter panels. A click in a panel updates sortType,
 * courseType or courseLevel, resets page to 1 and reloads. loadCourseList asks for 10 items of the
 * current page and filters, and its callbacks ignore responses whose page or filters no longer
 * match current state. onLoadMoreRequested advances page, and a failed later page rolls it back.
 */
package com.za.app.cab.business.groom.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.groom.adapter.GroomCourseAdapter
import com.za.app.cab.business.groom.adapter.GroomCourseFilterAdapter
import com.za.app.cab.business.groom.bean.GroomExcellentCourseModel
import com.za.app.cab.business.professionalbreeder.bean.OtherLabelBean
import com.za.app.cab.session.UserManager
import com.za.app.cab.pojo.BaseModel
import com.app.cab.utils.Navigator
import com.app.cab.utils.ToastUtils
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.widget.listener.TitleBarActionListener

import kotlinx.android.synthetic.main.activity_groom_excellent_course_list.*
import kotlinx.android.synthetic.main.item_drop_down_menu.view.*

class GroomCourseListActivity : SwipeBackActivity(), BaseQuickAdapter.RequestLoadMoreListener {

    private lateinit var adapter: GroomCourseAdapter
    // courseList is passed to the adapter in initView and is only cleared or appended in place,
    // with the adapter notified afterwards.
    private var courseList: ArrayList<GroomExcellentCourseModel> = ArrayList()

    // Option lists for the three filter panels. All entries start unchecked, and the click
    // handlers keep at most one entry checked per list.
    private val sortList = ArrayList<OtherLabelBean>()
    private val courseTypeList = ArrayList<OtherLabelBean>()
    private val courseLevelList = ArrayList<OtherLabelBean>()

    // sortType starts at "0", the code of the first sort option. courseType and courseLevel start
    // empty, the same value the "全部" entries map to.
    private var sortType = "0"
    private var courseType = ""
    private var courseLevel = ""
    // 1-based page number. Any filter change resets it to 1, load-more raises it, and a failed
    // later page lowers it again.
    private var page = 1


    // The right title button opens the user's own course list when logged in, otherwise the login
    // screen through Navigator.
    private fun initListener() {
        titleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {
                if (UserManager.getInstance().isLogin) {
                    startActivity(Intent(this@GroomCourseListActivity, GroomMyCourseListActivity::class.java))
                } else
                    Navigator.startReactActivity(this@GroomCourseListActivity, "Login")
            }

        })
    }

    private fun initView() {
        titleBar.setCenterText("培训课程")
        titleBar.setRightText("我的课程")
        adapter = GroomCourseAdapter(R.layout.item_groom_excellent_course_list, courseList)
        adapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                // Type "1" items open the offline class detail only when flag is true, so a false
                // or null flag makes the tap do nothing. Any other type opens the open-class
                // detail. Both paths need a logged-in user.
                if (courseList[i].type == "1") {
                    //线下培训课
                    if (courseList[i].flag == true) {
                        if (UserManager.getInstance().isLogin) {
                            val intent = Intent(mContext, GroomOfflineClassDetailActivity::class.java)
                            intent.putExtra("courseId", courseList[i].id)
                            startActivity(intent)
                        } else {
                            Navigator.startReactActivity(this@GroomCourseListActivity, "Login")
                        }
                    }
                } else {
                    //公开课
                    if (UserManager.getInstance().isLogin) {
                        startActivity(Intent(mContext, GroomOpenClassDetailActivity::class.java).putExtra("courseId", courseList[i].id))
                    } else {
                        Navigator.startReactActivity(this@GroomCourseListActivity, "Login")
                    }
                }
            }
        }

        // The list view is built in code and handed to dropDownMenu as its content view at the end
        // of initView.
        val recyclerView = RecyclerView(this)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        recyclerView.layoutManager = layoutManager

        recyclerView.adapter = adapter
        // Registers this activity so onLoadMoreRequested runs when the list is scrolled to its
        // end.
        adapter.setOnLoadMoreListener(this, recyclerView)

        // Tab titles must stay in the same order as the popViews added below (sort, type, level).
        val headTitles = ArrayList<String>()
        headTitles.add("智能排序")
        headTitles.add("课程类型")
        headTitles.add("课程等级")
        val popViews = ArrayList<View>()

        val sortTitleView = View.inflate(this, R.layout.item_drop_down_menu, null)
        val courseTypeView = View.inflate(this, R.layout.item_drop_down_menu, null)
        val courseLevelView = View.inflate(this, R.layout.item_drop_down_menu, null)

        sortList.add(OtherLabelBean("智能排序", false))
        sortList.add(OtherLabelBean("最新发布", false))
        sortList.add(OtherLabelBean("最多参与", false))
        sortList.add(OtherLabelBean("价格从低到高", false))
        sortList.add(OtherLabelBean("价格从高到底", false))
        sortTitleView.filterRecycler.layoutManager = LinearLayoutManager(mContext)
        val sortFilterAdapter = GroomCourseFilterAdapter(R.layout.item_text, sortList)
        sortTitleView.filterRecycler.adapter = sortFilterAdapter
        sortFilterAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            // The three panels recolor tab children 0, 2 and 4 respectively. The odd child indexes
            // are not touched here.
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                (dropDownMenu.tabMenuView.getChildAt(0) as TextView).setTextColor(resources.getColor(R.color.color_333333))

                val bean = sortList[i]
                dropDownMenu.setTabText(bean.label)

                // Maps the clicked position to the sort code sent to the server, for example
                // position 3 sends "1" and position 1 sends "3". An out-of-range position falls
                // back to "0".
                sortType = when (i) {
                    0 -> "0"
                    1 -> "3"
                    2 -> "4"
                    3 -> "1"
                    4 -> "2"
                    else -> "0"
                }
                // Resetting page before loading makes the success handler replace the rows rather
                // than append. Together with the new filter values, it also makes any older
                // in-flight response stale.
                page = 1
                loadCourseList()

                dropDownMenu.closeMenu()

                // This loop's i shadows the clicked position only inside the loop. The assignment
                // after the loop uses the clicked position, so the old check is cleared before the
                // new one is set.
                for (i in 0 until sortList.size) {
                    if (sortList[i].isChecked) {
                        sortList[i].isChecked = false
                        sortFilterAdapter.notifyItemChanged(i)
                        break
                    }
                }
                sortList[i].isChecked = true
                sortFilterAdapter.notifyItemChanged(i)
            }

        }

        courseTypeList.add(OtherLabelBean("全部", false))
        courseTypeList.add(OtherLabelBean("线下培训课", false))
        courseTypeList.add(OtherLabelBean("线上公开课", false))
        courseTypeView.filterRecycler.layoutManager = LinearLayoutManager(mContext)
        val courseTypeFilterAdapter = GroomCourseFilterAdapter(R.layout.item_text, courseTypeList)
        courseTypeView.filterRecycler.adapter = courseTypeFilterAdapter
        courseTypeFilterAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                (dropDownMenu.tabMenuView.getChildAt(2) as TextView).setTextColor(resources.getColor(R.color.color_333333))

                val bean = courseTypeList[i]
                dropDownMenu.setTabText(bean.label)

                // The type code is chosen by comparing label text, so editing these labels changes
                // the mapping. "全部" and any unmatched label give "".
                if (bean.label == "线下培训课")
                    courseType = "1"
                else if (bean.label == "线上公开课")
                    courseType = "2"
                else
                    courseType = ""

                page = 1
                loadCourseList()

                dropDownMenu.closeMenu()

                for (i in 0 until courseTypeList.size) {
                    if (courseTypeList[i].isChecked) {
                        courseTypeList[i].isChecked = false
                        courseTypeFilterAdapter.notifyItemChanged(i)
                        break
                    }
                }
                courseTypeList[i].isChecked = true
                courseTypeFilterAdapter.notifyItemChanged(i)
            }

        }

        courseLevelList.add(OtherLabelBean("全部", false))
        courseLevelList.add(OtherLabelBean("教师级", false))
        courseLevelList.add(OtherLabelBean("A级", false))
        courseLevelList.add(OtherLabelBean("B级", false))
        courseLevelList.add(OtherLabelBean("C级", false))
        courseLevelView.filterRecycler.layoutManager = LinearLayoutManager(mContext)
        val courseLevelFilterAdapter = GroomCourseFilterAdapter(R.layout.item_text, courseLevelList)
        courseLevelView.filterRecycler.adapter = courseLevelFilterAdapter
        courseLevelFilterAdapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                (dropDownMenu.tabMenuView.getChildAt(4) as TextView).setTextColor(resources.getColor(R.color.color_333333))

                val bean = courseLevelList[i]
                dropDownMenu.setTabText(bean.label)

                courseLevel = bean.label
                // Labels map to level codes, for example "A级" to "A" and "教师级" to "MASTER".
                // Unmatched labels give "".
                courseLevel = when (bean.label) {
                    "全部" -> ""
                    "教师级" -> "MASTER"
                    "A级" -> "A"
                    "B级" -> "B"
                    "C级" -> "C"
                    else -> ""
                }

                page = 1
                loadCourseList()

                dropDownMenu.closeMenu()

                for (i in 0 until courseLevelList.size) {
                    if (courseLevelList[i].isChecked) {
                        courseLevelList[i].isChecked = false
                        courseLevelFilterAdapter.notifyItemChanged(i)
                        break
                    }
                }
                courseLevelList[i].isChecked = true
                courseLevelFilterAdapter.notifyItemChanged(i)

            }

        }


        // Panel order matches headTitles, so tab 0 opens the sort panel, and so on.
        popViews.add(sortTitleView)
        popViews.add(courseTypeView)
        popViews.add(courseLevelView)

        dropDownMenu.setDropDownMenu(headTitles, popViews, recyclerView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // titleBar and dropDownMenu come from this layout, so it must be set before initView and
        // initListener use them.
        setContentView(R.layout.activity_groom_excellent_course_list)

        initView()

        initListener()

        // Loads page 1 with the default filters.
        loadCourseList()
    }

    // page is raised before the request. If the request fails, the failure handler sets it back.
    override fun onLoadMoreRequested() {
        page++
        loadCourseList()
    }

    private fun loadCourseList() {
        _uiObject.showLoading()

        // Snapshot of the page and filters at send time, compared with live state when the
        // response arrives.
        val requestPage = page
        val requestFilter = listOf(sortType, courseType, courseLevel)
        ApiWrapper.getGroomCourseList(mContext, 10, page, sortType, courseType, courseLevel)
                .subscribe(object : BaseSubscriber<List<GroomExcellentCourseModel>>() {
                    override fun onFailure(e: Throwable, code: Int, msg: String, model: BaseModel<List<GroomExcellentCourseModel>>?) {
                        ToastUtils.showCenter(msg)
                        _uiObject.hideLoading()
                        // A stale failure is dropped after the toast and hiding the loader. For
                        // example, a user is on page 3 and changes a filter, so page becomes 1.
                        // The page-3 failure then has requestPage 3 > 1 and is ignored.
                        if (requestPage > page || requestFilter != listOf(sortType, courseType, courseLevel))
                            return
                        // A failed page 1 leaves page at 1. A failed page 3 sets page back to 2,
                        // so the next load-more request asks for page 3 again.
                        if (requestPage > 1) {
                            page = requestPage - 1
                            adapter.loadMoreFail()
                        }
                    }

                    override fun onSuccess(baseModel: BaseModel<List<GroomExcellentCourseModel>>) {
                        _uiObject.hideLoading()
                        // Same staleness check as the failure path, so an old page or an old
                        // filter never adds rows to the current list.
                        if (requestPage > page || requestFilter != listOf(sortType, courseType, courseLevel))
                            return
                        // Page 1 replaces the list, and later pages append to it.
                        if (requestPage == 1)
                            courseList.clear()
                        val data = baseModel.data
                        courseList.addAll(data)
                        // The empty view is set only when no rows exist after this load.
                        if (courseList.size == 0) {
                            val textView = TextView(mContext)
                            textView.text = "暂无数据"
                            textView.gravity = Gravity.CENTER
                            adapter.emptyView = textView
                        }
                        adapter.notifyDataSetChanged()
                        // Fewer than the 10 requested items ends load-more. A full page of 10
                        // allows another request; if that one returns nothing, its size 0 ends
                        // load-more then.
                        if (data.size < 10) {
                            adapter.loadMoreEnd()
                        } else
                            adapter.loadMoreComplete()
                    }

                })
    }
}
