/*
 * Shows a paged list of talent records that can be filtered by city and by qualification level
 * through a two-tab drop-down menu. onCreate builds the views, wires the title bar, then requests
 * the first page and the hot-city list. The fields selectedCity, workLevel and pageIndex are
 * shared state that loadTalentList reads on every request. Each filter change resets pageIndex to
 * 1 and reloads, while load-more increments it. A city comes either from the hot-city grid or,
 * through startActivityForResult, from HotCityListActivity, whose answer arrives in
 * onActivityResult.
 */
package com.za.app.cab.business.groom.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.app.cab.utils.CommonUtils
import com.app.cab.utils.ToastUtils
import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.groom.adapter.GroomCourseFilterAdapter
import com.za.app.cab.business.groom.adapter.GroomTalentRecruitmentAdapter
import com.za.app.cab.business.groom.bean.TalentRecruitmentModel
import com.za.app.cab.business.professionalbreeder.activity.HotCityListActivity
import com.za.app.cab.business.professionalbreeder.adapter.HotCityAdapter
import com.za.app.cab.business.professionalbreeder.bean.HotCityFilterBean
import com.za.app.cab.business.professionalbreeder.bean.OtherLabelBean
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.ui.dialog.TwoButtonDialog2
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.widget.listener.TitleBarActionListener
import kotlinx.android.synthetic.main.activity_talent_show.*

class TalentRecruitmentListActivity :  SwipeBackActivity(),View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    // Created in initView; loadTalentList and its callbacks dereference it with !!, so initView
    // must run before any load, as onCreate ensures.
    private var talentAdapter: GroomTalentRecruitmentAdapter?=null
    // Stays null until the hot-city request succeeds, because it is built from that response.
    private var hotCityAdapter: HotCityAdapter?=null
    // Grid inside the city popup; its adapter is attached later, in loadHotCities.
    private var cityRecycler: RecyclerView? =null
    //列表数据
    private val talentList = ArrayList<TalentRecruitmentModel>()
    // Options of the level popup; at most one item has isChecked set, and that item is the
    // highlighted choice.
    private val levelLabels = ArrayList<OtherLabelBean>()
    // Null or empty means no city filter; the value is passed unchanged to the list request.
    private var selectedCity:String? = null
    // Matched in onActivityResult to recognise the answer from HotCityListActivity.
    private val cityRequestCode = 1001
    // Level code sent with the request; an empty string means no level filter.
    private var workLevel = ""
    // 1-based page number; resetting it to 1 makes onSuccess replace the list instead of appending
    // to it.
    private var pageIndex = 1


    // The left title button closes the screen; the right button does nothing.
    private fun initListener() {
        titleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {

            }

        })
    }

    private fun initView() {
        titleBar.setCenterText("人才展示")
        // The adapter shares talentList, so the list is changed in place and then followed by
        // notifyDataSetChanged.
        talentAdapter = GroomTalentRecruitmentAdapter(R.layout.item_talent_recruitment,talentList)
        //条目子view点击
        talentAdapter!!.onItemChildClickListener = object :BaseQuickAdapter.OnItemChildClickListener{
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                when(view.id){
                    R.id.tv_phone ->{
                        // A null or blank number shows a toast instead of opening the call dialog.
                        if(TextUtils.isEmpty(talentList[position].getMobile())){
                            ToastUtils.showCenter("暂无联系方式")
                        } else {
                            val phone = talentList[position].getMobile()!!
                            showCallDialog(phone)
                        }
                    }
                }
            }

        }

        // The list is built in code and handed to dropDownMenu as its content view, so it does not
        // come from the layout.
        val recyclerView = RecyclerView(this)
        // Registers this activity, so onLoadMoreRequested fires when the list scrolls near its
        // end.
        talentAdapter!!.setOnLoadMoreListener(this,recyclerView)
        val layoutmanager =  LinearLayoutManager(this)
        recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        recyclerView.layoutManager = layoutmanager
        recyclerView.adapter = talentAdapter

        //选项名称
        val headers = ArrayList<String>()
        // The order of headers must match the order of popupViews: city first, level second.
        headers.add("选择城市")
        headers.add("资格等级")
        val popupViews = ArrayList<View>()
        val cityView = View.inflate(this, R.layout.filter_tab_type, null)
        val levelView = View.inflate(this, R.layout.filter_type, null)

        val titleView = cityView.findViewById<TextView>(R.id.title)
        cityRecycler = cityView.findViewById(R.id.filterRecycler)
        val removeCityTv = cityView.findViewById<TextView>(R.id.tv_city_remove)
        removeCityTv?.compoundDrawablePadding = resources.getDimension(R.dimen.margin_5).toInt()
        removeCityTv?.visibility = View.GONE
        removeCityTv?.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.mipmap.ic_arrow_up_brown), null, null, null)
        titleView.text = "热门城市"
        titleView.compoundDrawablePadding = resources.getDimension(R.dimen.margin_5).toInt()
        titleView.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.mipmap.ic_map), null, null, null)
        // Hot cities are laid out in a three-column vertical grid.
        val cityLayoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        cityRecycler?.layoutManager = cityLayoutManager

        // Both options start unchecked; the first click checks one.
        levelLabels.add(OtherLabelBean("全部",false))
        levelLabels.add(OtherLabelBean("教师级",false))
        val levelRecycler = levelView.findViewById<RecyclerView>(R.id.filterRecycler)
        levelRecycler.layoutManager = LinearLayoutManager(mContext)
        val levelAdapter = GroomCourseFilterAdapter(R.layout.item_filter_type_main, levelLabels)
        val targetRecycler = levelView.findViewById<RecyclerView>(R.id.filterRecycler)
        targetRecycler.adapter = levelAdapter
        // On a click the handler recolours the tab, sets the tab text, maps the label to a code,
        // resets to page 1, reloads, closes the menu and then moves the check mark.
        levelAdapter.setOnItemClickListener { adapter, view, position ->
            val tabView = dropDownMenu.tabMenuView.getChildAt(2)
            (tabView as TextView).setTextColor(resources.getColor(R.color.app_main_color))
            val item = levelLabels[position]

            dropDownMenu.setTabText(item.label)
            var levelName = ""
            // Labels map to request codes, e.g. "教师级" gives "MASTER", while "全部" or any unlisted
            // label gives "", which clears the level filter.
            levelName = when(item.label){
                "教师级"->{
                    "MASTER"
                }
                "C级"->{
                    "C"
                }
                "B级"->{
                    "B"
                }
                "A级"->{
                    "A"

                }
                else->{
                    ""
                }
            }
            workLevel = levelName
            pageIndex = 1
            loadTalentList()
            dropDownMenu.closeMenu()
            val itemCount = levelLabels.size
            // Only the first checked item is cleared and the loop then stops; this works because
            // this loop together with the assignment below keeps at most one item checked.
            for (i in 0 until itemCount) {
                if (!levelLabels[i].isChecked)
                    continue
                levelLabels[i].isChecked = false
                levelAdapter.notifyItemChanged(i)
                break
            }
            levelLabels[position].isChecked = true
            levelAdapter.notifyItemChanged(position)
        }

        popupViews.add(cityView)
        popupViews.add(levelView)
        // dropDownMenu pairs each header with the popup at the same index and hosts recyclerView
        // as the page content.
        dropDownMenu.setDropDownMenu(headers, popupViews, recyclerView)

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result for cityRequestCode with resultCode 1 is used; the city name is read from
        // the "typeName" extra.
        if (requestCode == cityRequestCode && resultCode == 1){
            val cityTv = dropDownMenu.tabMenuView.getChildAt(0)
            (cityTv as TextView).setTextColor(resources.getColor(R.color.app_main_color))
            selectedCity = data?.getStringExtra("typeName")
            // Filter changed, so the list restarts from page 1.
            pageIndex = 1
            loadTalentList()
            dropDownMenu.setTabText(selectedCity)
            dropDownMenu.closeMenu()
        }
    }

    override fun onClick(v: View?) {
          when(v!!.id){

          }
    }

    // initView runs before the loads because their callbacks use talentAdapter, cityRecycler and
    // dropDownMenu.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_talent_show)
        initView()
        initListener()
        loadTalentList()
        loadHotCities()
    }

    override fun onLoadMoreRequested() { //加载更多
        // Incremented before the request; if the request fails, onFailure decrements it again so a
        // retry asks for the same page.
        pageIndex++
        loadTalentList()
    }
    //获取人才列表
    private fun loadTalentList(){
        // The loading indicator is shown for every request, load-more included, and both callbacks
        // dismiss it.
        _uiObject.showLoading()
        // The "type" extra of the launching intent is passed through as cenType.
        val cenType = intent.getStringExtra("type")
        // Page size 10 here is the same number onSuccess compares against to detect the last page.
        ApiWrapper.getTalentRecruitmentList(mContext,10,pageIndex,selectedCity,workLevel,cenType).subscribe(object :BaseSubscriber<List<TalentRecruitmentModel>>(){
            override fun onFailure(e: Throwable, code: Int, msg: String, cache: BaseModel<List<TalentRecruitmentModel>>?) {
                ToastUtils.showCenter(msg)
                _uiObject.dismissLoading()
                // A failure on page 1 leaves the index unchanged; a failure on a later page rolls
                // it back and marks load-more as failed.
                if (pageIndex > 1) {
                    pageIndex--
                    talentAdapter!!.loadMoreFail()
                }
            }

            override fun onSuccess(baseModel: BaseModel<List<TalentRecruitmentModel>>) {
                _uiObject.dismissLoading()
                // Page 1 replaces the current rows; any later page appends to them.
                if (pageIndex == 1) {
                    talentList.clear()
                }
                talentList.addAll(baseModel.data)
                // The empty view is set up only when there are no rows at all after this page is
                // applied.
                if (talentList.size == 0) {
                    talentAdapter!!.setHeaderAndEmpty(true)
                    val emptyView = TextView(mContext)
                    emptyView.text = "暂无数据"
                    emptyView.gravity = Gravity.CENTER
                    talentAdapter!!.emptyView = emptyView
                }
                talentAdapter!!.notifyDataSetChanged()
                // A short page ends paging: for example 7 rows gives loadMoreEnd, while 10 rows
                // gives loadMoreComplete, and if the next page then returns 0 rows paging ends.
                if (baseModel.data.size < 10) {
                    talentAdapter!!.loadMoreEnd()
                } else {
                    talentAdapter!!.loadMoreComplete()
                }
            }
        })
    }

    //获取热门城市数据
    private fun loadHotCities(){
        ApiWrapper.getHotCity(this).subscribe(object :BaseSubscriber<ArrayList<String>>(){
            override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<ArrayList<String>>?) {
                ToastUtils.showCenter(msg)
            }

            override fun onSuccess(baseModel: BaseModel<ArrayList<String>>) {
                val cityList = ArrayList<HotCityFilterBean>()
                val labels = baseModel.data
                // With, say, 4 server cities the list becomes 6 items: index 0 is the no-filter
                // option and the last index, 5, opens the full city list.
                labels.add(0,"不限")  //添加 选项
                labels.add("更多城市>>")
                // When no city is set, the no-filter item is checked; otherwise the item equal to
                // selectedCity is checked and the city tab shows it in the highlight colour.
                if (TextUtils.isEmpty(selectedCity)){
                    cityList.add(HotCityFilterBean(labels[0],true))
                    for (i in 1 until labels.size) {
                        cityList.add(HotCityFilterBean(labels[i],false))
                    }
                }else{
                    for (i in labels.indices) {
                        if (selectedCity == labels[i]){
                            cityList.add(HotCityFilterBean(labels[i],true))
                            val cityTv = dropDownMenu.tabMenuView.getChildAt(0)
                            (cityTv as TextView).text = labels[i]
                            val cityTv2 = dropDownMenu.tabMenuView.getChildAt(0)
                            (cityTv2 as TextView).setTextColor(resources.getColor(R.color.app_main_color))
                        }else{
                            cityList.add(HotCityFilterBean(labels[i],false))
                        }
                    }
                }

                hotCityAdapter = HotCityAdapter(R.layout.item_hot_city,cityList)
                cityRecycler?.adapter = hotCityAdapter
                // The last position opens HotCityListActivity, position 0 clears the city filter,
                // and any other position selects that city.
                hotCityAdapter?.setOnItemClickListener { adapter, view, position ->
                    if (adapter.data.size - 1 == position){
                        //点击跳转到更多城市
                        val intent = Intent(mContext, HotCityListActivity::class.java)
                        startActivityForResult(intent,cityRequestCode)
                    } else if (position == 0) {
                        dropDownMenu.setTabText("城市")
                        // An empty string clears the city filter for the next request.
                        selectedCity = ""
                        pageIndex = 1
                        loadTalentList()
                        dropDownMenu.closeMenu()
                        val cityTv = dropDownMenu.tabMenuView.getChildAt(0)
                        (cityTv as TextView).setTextColor(resources.getColor(R.color.textColor333))
                    } else {
                        // labels and cityList share the same order, so the clicked position
                        // indexes the matching city name.
                        selectedCity = labels[position]
                        dropDownMenu.setTabText(selectedCity)
                        pageIndex =1
                        loadTalentList()
                        val cityTv1 = dropDownMenu.tabMenuView.getChildAt(0)
                        (cityTv1 as TextView).setTextColor(resources.getColor(R.color.app_main_color))
                        dropDownMenu.closeMenu()
                    }

                    // After every branch, the single check mark moves to the clicked item, in the
                    // same way as in the level popup.
                    val itemCount = hotCityAdapter?.data?.size?: throw NullPointerException()
                    for (i in 0 until itemCount) {
                        if (!hotCityAdapter!!.data[i].isChecked)
                            continue
                        hotCityAdapter!!.data[i].isChecked = false
                        hotCityAdapter?.notifyItemChanged(i)
                        break
                    }
                    hotCityAdapter?.data!![position].isChecked = true
                    hotCityAdapter?.notifyItemChanged(position)
                }
            }

        })

    }
    //拨打电话
    private fun showCallDialog(phone: String?) {
        // Confirm dials the number shown in the dialog; cancel only lets the dialog close.
        val dialog = TwoButtonDialog2(this, object :TwoButtonDialog2.ConfirmListener{
            override fun onConfirm() {
                CommonUtils.dialPhone(this@TalentRecruitmentListActivity, phone)
            }

            override fun onCancel() {

            }

        })
        dialog.present()
        // The dialog message is the raw phone number.
        dialog.setMessage(phone)
        dialog.setButtonLabels("确定","取消")
    }
}
