/*
 * Shows a paged, filterable list of dogs and opens PupDogAddInformationActivity with the tapped
 * dog passed as the "data" extra. onCreate builds the views, wires the listeners, then requests
 * the first page and the breed list. The list sits inside a refresh view that the DropDownMenu
 * hosts as its content, under a breed filter page and a sex filter page. The chosen filters live
 * in breedFilter and sexFilter, and any change to them reloads page 1. Pull-down also reloads page
 * 1, while load-more advances pageNumber before the request and steps it back if that page fails.
 */
package com.za.app.cab.business.professionalbreeder.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.andview.refreshview.XRefreshView2
import com.app.cab.utils.ItemDiver
import com.app.cab.utils.ToastUtils
import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.breed.adapter.ChooseApplyDogAdapter
import com.za.app.cab.business.breed.bean.ChooseApplyDogBean
import com.za.app.cab.business.professionalbreeder.adapter.HotDogAdapter
import com.za.app.cab.business.professionalbreeder.bean.HotStudBean
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.ui.weight.drowdownmenu.DropDownMenu
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.common.listener.RefreshCallback
import com.za.lib.common.listener.RefreshListener
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.TitleBar2ButtonsView

/**
 * Implementing RefreshListener lets refreshView call onRefresh and onLoadMore once initView has
 * passed this activity to setDataSupport.
 */
class ChoosePupDogActivity : SwipeBackActivity(), View.OnClickListener, RefreshListener {

    /**
     * Null until a breed is picked, and the first breed entry sets it to an empty string rather
     * than back to null; either value goes to the request unchanged.
     */
    private var breedFilter: String? = null
    /**
     * Null for the all tab, "1" after the male tab and "2" after the female tab.
     */
    private var sexFilter: String? = null
    /**
     * The adapter is built on this same list, so it is only ever cleared or appended to in place
     * and then notified; item clicks also index into it directly.
     */
    private var dogList = ArrayList<ChooseApplyDogBean>()
    private var mainRecyclerView: RecyclerView?=null
    private var breedRecyclerView:RecyclerView?=null
    private var chooseDogAdapter: ChooseApplyDogAdapter? = null
    private var hotDogAdapter: HotDogAdapter? = null
    /**
     * 1-based number of the last requested page, raised by onLoadMore before its request is sent.
     */
    private var pageNumber = 1
    private var pageSize = 10
    private var sortOrder = "DESC"
    /**
     * Assigned in initView, so initView has to run before any load touches it.
     */
    private lateinit var refreshView: XRefreshView2
    private var allTab: TextView? = null
    private var maleTab: TextView? = null
    private var femaleTab: TextView? = null

    override fun onClick(v: View) {
    }

    /**
     * Must run after initView, because the tab views are only looked up there and the safe calls
     * would otherwise attach nothing.
     */
    private fun initListener() {
        // Each sex tab handler sets the filter, highlights its own tab and clears the other two,
        // then restyles the tab-bar child at index 2, which these handlers treat as the sex title:
        // gray for all and orange for a chosen sex.
        allTab?.setOnClickListener {
            sexFilter = null
            allTab?.setBackgroundResource(R.drawable.choose_dog_confirm_bg)
            maleTab?.setBackgroundColor(mContext.resources.getColor(R.color.trans))
            femaleTab?.setBackgroundColor(mContext.resources.getColor(R.color.trans))
            val v = findViewById<DropDownMenu>(R.id.dropDownMenu).tabMenuView.getChildAt(2) as TextView
            v.setTextColor(resources.getColor(R.color.main_bg_gray))
            findViewById<DropDownMenu>(R.id.dropDownMenu).setTabText("性别")

            // The first page is requested before the menu closes; the request is asynchronous, so
            // the menu does not wait for it.
            reloadFirstPage()
            findViewById<DropDownMenu>(R.id.dropDownMenu).closeMenu()
        }
        maleTab?.setOnClickListener {
            sexFilter = "1"
            allTab?.setBackgroundColor(mContext.resources.getColor(R.color.trans))
            maleTab?.setBackgroundResource(R.drawable.choose_dog_confirm_bg)
            femaleTab?.setBackgroundColor(mContext.resources.getColor(R.color.trans))
            val v = findViewById<DropDownMenu>(R.id.dropDownMenu).tabMenuView.getChildAt(2) as TextView
            v.setTextColor(resources.getColor(R.color.main_bg_light_orange))
            findViewById<DropDownMenu>(R.id.dropDownMenu).setTabText("公")

            reloadFirstPage()
            findViewById<DropDownMenu>(R.id.dropDownMenu).closeMenu()
        }
        femaleTab?.setOnClickListener {
            sexFilter = "2"
            allTab?.setBackgroundColor(mContext.resources.getColor(R.color.trans))
            maleTab?.setBackgroundColor(mContext.resources.getColor(R.color.trans))
            femaleTab?.setBackgroundResource(R.drawable.choose_dog_confirm_bg)

            val v = findViewById<DropDownMenu>(R.id.dropDownMenu).tabMenuView.getChildAt(2) as TextView
            v.setTextColor(resources.getColor(R.color.main_bg_light_orange))
            findViewById<DropDownMenu>(R.id.dropDownMenu).setTabText("母")

            reloadFirstPage()
            findViewById<DropDownMenu>(R.id.dropDownMenu).closeMenu()
        }

        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            // The right title button has no action.
            override fun onRightButtonClick() {
            }

        })
    }

    /**
     * Builds the list in code rather than from the layout. refreshView wraps mainRecyclerView and
     * becomes the DropDownMenu's content view.
     */
    private fun initView() {
        mainRecyclerView = RecyclerView(this)
        refreshView = XRefreshView2(this)

        refreshView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Uses the same state code that onSuccess sets when the last page has been reached.
        refreshView.finishLoading(1)

        refreshView.addView(mainRecyclerView)
        val layoutManager = LinearLayoutManager(this)
        mainRecyclerView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mainRecyclerView?.layoutManager = layoutManager
        mainRecyclerView?.addItemDecoration(ItemDiver(mContext, R.drawable.line_divider, false))

        refreshView.setDataSupport(this)
        findViewById<TitleBar2ButtonsView>(R.id.titleBar).centerText = "选择犬只"
        // Header labels pair with filterList by index, so the breed page must stay first and the
        // sex page second.
        val header = ArrayList<String>()
        header.add("犬种")
        header.add("性别")

        val filterList = ArrayList<View>()
        val breedPage = View.inflate(this, R.layout.choose_pup_dog_filter_page_one, null)
        val sexPage = View.inflate(this, R.layout.choose_pup_dog_filter_page_two, null)
        val textTitle = breedPage.findViewById<TextView>(R.id.title)
        // This grid gets its adapter only once loadBreedList succeeds; until then the breed page
        // is empty.
        breedRecyclerView = breedPage.findViewById<RecyclerView>(R.id.breed_list_rv)
        textTitle.text = "我的犬种"
        textTitle.compoundDrawablePadding = resources.getDimension(R.dimen.dp_6).toInt()
        textTitle.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.choose_dog_filter_breed_drawabl),null,null,null)
        // Three columns laid out vertically, not reversed.
        breedRecyclerView?.layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        allTab = sexPage.findViewById<TextView>(R.id.all_sex_tab)
        maleTab = sexPage.findViewById<TextView>(R.id.male_tab)
        femaleTab = sexPage.findViewById<TextView>(R.id.female_tab)
        filterList.add(breedPage)
        filterList.add(sexPage)
        // The menu is found in the content view, so this relies on setContentView having run
        // first.
        findViewById<DropDownMenu>(R.id.dropDownMenu).setDropDownMenu(header, filterList, refreshView)
    }

    /**
     * Back first closes an open filter menu and only leaves the screen when no menu is showing.
     */
    override fun onBackPressed() {
        if (findViewById<DropDownMenu>(R.id.dropDownMenu).isShowing()){
            findViewById<DropDownMenu>(R.id.dropDownMenu).closeMenu()
        }else{
            super.onBackPressed()
        }

    }
    /**
     * The dog page and the breed list are requested in parallel, and their callbacks do not depend
     * on each other.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.choose_pup_dog_ac)
        initView()
        initListener()

        loadFilteredDogs(breedFilter, sexFilter, sortOrder, pageNumber, pageSize)
        loadBreedList()
    }

    /**
     * Resetting pageNumber makes onSuccess treat the reply as page 1, which clears dogList before
     * adding the new rows.
     */
    private fun reloadFirstPage() {
        pageNumber = 1
        loadFilteredDogs(breedFilter, sexFilter, sortOrder, pageNumber, pageSize)
    }

    /**
     * load breed list
     */
    private fun loadBreedList() {
        ApiWrapper.getPupDogBreedList(this).subscribe(object : BaseSubscriber<ArrayList<HotStudBean>>() {
            override fun onFailure(
                e: Throwable?,
                errorCode: Int,
                msg: String?,
                cache: BaseModel<ArrayList<HotStudBean>>?
            ) {
                ToastUtils.showCenter(msg)
            }

            override fun onSuccess(model: BaseModel<ArrayList<HotStudBean>>) {

                // A checked no-limit entry is inserted at index 0 of the returned list, so a click
                // at position 0 clears the breed filter and any other position reads its bean from
                // this same list.
                val hotStudList = model.data
                hotStudList.add(0, HotStudBean("不限", true))
                hotDogAdapter = HotDogAdapter(R.layout.item_choose_breed_list, hotStudList)
                breedRecyclerView?.adapter = hotDogAdapter
                hotDogAdapter?.setOnItemClickListener { _, _, position ->
                    if (position == 0) {
                        findViewById<DropDownMenu>(R.id.dropDownMenu).setTabText("犬种")
                        // Resets to an empty string, not null.
                        breedFilter = ""
                        reloadFirstPage()
                        findViewById<DropDownMenu>(R.id.dropDownMenu).closeMenu()
                        val v = findViewById<DropDownMenu>(R.id.dropDownMenu).tabMenuView.getChildAt(0) as TextView
                        v.setTextColor(resources.getColor(R.color.main_bg_gray))
                    } else {
                        val v = findViewById<DropDownMenu>(R.id.dropDownMenu).tabMenuView.getChildAt(0) as TextView
                        v.setTextColor(resources.getColor(R.color.main_bg_light_orange))
                        val hotStudBean = hotStudList[position]
                        findViewById<DropDownMenu>(R.id.dropDownMenu).setTabText(hotStudBean.breedCnName)
                        breedFilter = hotStudBean.dogBreed

                        reloadFirstPage()
                        findViewById<DropDownMenu>(R.id.dropDownMenu).closeMenu()
                    }

                    // Moves the single check mark. It unchecks the first checked item, then checks
                    // the tapped one. For example, with entry 0 checked, a tap on position 3
                    // unchecks 0 and checks 3. Tapping the entry that is already checked unchecks
                    // it and checks it again.
                    val breeds = hotDogAdapter?.data ?: throw NullPointerException()
                    for (i in 0 until breeds.size) {
                        if (breeds[i].isChecked) {
                            breeds[i].isChecked = false
                            hotDogAdapter?.notifyItemChanged(i)
                            break
                        }
                    }
                    breeds[position].isChecked = true
                    hotDogAdapter?.notifyItemChanged(position)
                }
            }
        })
    }

    /**
     * load filter list
     */
    fun loadFilteredDogs(loadBreed: String?, loadSex: String?, loadSort: String?, loadPage: Int, loadPageSize: Int) {
        _uiObject.showLoading()
        // The callbacks compare against the loadPage argument captured here, not the live
        // pageNumber, so they can tell which request is answering.
        ApiWrapper.getPupFilterList(this,loadBreed, loadSex, loadSort, loadPage, loadPageSize).subscribe(object : BaseSubscriber<List<ChooseApplyDogBean>>() {
            override fun onFailure(e: Throwable?, errorCode: Int, msg: String?, cache: BaseModel<List<ChooseApplyDogBean>>?) {
                _uiObject.dismissLoading()
                ToastUtils.showCenter(msg)
                ToastUtils.showCenter(e?.stackTrace.contentToString())
                // A failed later page is requested again on the next load more.
                if (loadPage > 1 && pageNumber == loadPage) {
                    // Example: onLoadMore raises pageNumber from 2 to 3 and page 3 fails, so
                    // pageNumber returns to 2 and the next load-more asks for 3 again. The
                    // rollback is skipped if a newer request has already changed pageNumber.
                    pageNumber = loadPage - 1
                }
                // 0: the load failed, so the same page can be asked for again
                refreshView.finishLoading(0)
            }

            override fun onSuccess(model: BaseModel<List<ChooseApplyDogBean>>) {
                _uiObject.dismissLoading()
                // Page 1 replaces the list, and every later page is appended to it.
                if (loadPage == 1) {
                    dogList.clear()
                }
                dogList.addAll(model.data)

                // The adapter and its header are created only on the first successful load. Later
                // loads just notify the adapter, so the header keeps the total from that first
                // reply.
                if (chooseDogAdapter == null) {
                    chooseDogAdapter = ChooseApplyDogAdapter(R.layout.item_choose_apply_dog, dogList)
                    val viewParent = View.inflate(mContext, R.layout.pup_list_header, null)

                    chooseDogAdapter?.addHeaderView(viewParent)
                    val tvTip = viewParent.findViewById<TextView>(R.id.register_card_num)
                    tvTip.text = "您有${model.total}份新生犬登记卡可发布"
                    mainRecyclerView?.adapter = chooseDogAdapter
                } else {
                    chooseDogAdapter?.notifyDataSetChanged()
                }

                // The click listener is reset on every success, and the click position indexes
                // dogList directly.
                chooseDogAdapter?.setOnItemClickListener { _, _, position ->
                    val intent = Intent(mContext, PupDogAddInformationActivity::class.java)
                    val itemDogBean = dogList[position]
                    intent.putExtra("data", itemDogBean)
                    mContext.startActivity(intent)
                }
                // Example: page 2 with size 10 expects 20 rows. With 17 rows, finishLoading(1)
                // marks the end. With 20 rows, finishLoading(2) allows another load-more.
                if (dogList.size < loadPage * loadPageSize){
                    refreshView.finishLoading(1)
                }else{
                    refreshView.finishLoading(2)
                }

            }
        })
    }

    /**
     * Pull-down and pull-up both reload page 1 with the current filters.
     */
    override fun onRefresh(pIsPullDown: Boolean, pCallback: RefreshCallback) {
        reloadFirstPage()
    }

    /**
     * The page is advanced before the request, and onFailure steps it back if this page fails.
     */
    override fun onLoadMore(pCallback: RefreshCallback) {
        pageNumber++
        loadFilteredDogs(breedFilter, sexFilter, sortOrder, pageNumber, pageSize)
    }
}
