/*
 * Shows a dog's show results filtered by year and by show type. Three banner pages each carry a
 * type. `position` is the index of the current page and is kept up to date by the prev/next
 * buttons and the banner's page listener. The year is read back from `yearView`'s text, which the
 * year picker changes. `loadResults` reads both pieces of state on every call and replaces
 * `resultList` with the response.
 */
package com.za.app.cab.fragment.homepage

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.za.app.cab.R
import com.za.app.cab.adapter.homepage.HomePageRaceResultsAdapter
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.banner.RaceResultBannerHolder
import com.za.app.cab.fragment.BaseFragment
import com.za.app.cab.listener.ItemClickListener
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.pojo.homepage.RaceResultBannerModel
import com.za.app.cab.pojo.homepage.RaceResultsModel
import com.za.app.cab.ui.dialog.SchoolPickerDialog
import com.app.cab.utils.ToastUtils
import java.util.Calendar

class HomePageRaceResultsList : BaseFragment() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var prevButton: ImageView
    private lateinit var nextButton: ImageView
    private lateinit var yearView: TextView
    private var yearPicker: SchoolPickerDialog? = null
    private lateinit var banner: ConvenientBanner<RaceResultBannerModel>
    private var dogId: String? = null
    private lateinit var adapter: HomePageRaceResultsAdapter
    /**
     * Index into `bannerList` (0 to 2); it selects the type sent with each request.
     */
    private var position = 0

    private val resultList = ArrayList<RaceResultsModel>()

    /**
     * A single holder serves every banner page, so the one click listener set on it covers all
     * pages.
     */
    private val pageNotifier: RaceResultBannerHolder = RaceResultBannerHolder()
    private val bannerList = ArrayList<RaceResultBannerModel>()
    private val yearList = ArrayList<String>()
    /**
     * Worked out once when the fragment is created.
     */
    private val currentYear = Calendar.getInstance().get(Calendar.YEAR)

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_page_race_results_list
    }


    override fun initViews() {
        super.initViews()
        recyclerView = findView(R.id.recyclerView) as RecyclerView
        banner = findView(R.id.banner) as ConvenientBanner<RaceResultBannerModel>
        prevButton = findView(R.id.prevButton) as ImageView
        nextButton = findView(R.id.nextButton) as ImageView
        yearView = findView(R.id.yearView) as TextView
        yearView.text = currentYear.toString()
        yearList.clear()
        // `until currentYear + 1` makes the range inclusive, so the list runs from 2006 up to and
        // including the current year.
        for (i in 2006 until currentYear + 1) {
            yearList.add(i.toString())
        }
        bannerList.clear()
        // The third argument is the type sent to the API. List order fixes the mapping: position 0
        // sends "2", 1 sends "1" and 2 sends "3".
        bannerList.add(RaceResultBannerModel(currentYear.toString(), "CKU®全犬种\n犬展成绩", "2"))
        bannerList.add(RaceResultBannerModel(currentYear.toString(), "CKU®单独展\n犬展成绩", "1"))
        bannerList.add(RaceResultBannerModel(currentYear.toString(), "CKU®犬主人组\n犬展成绩", "3"))

        banner.setPageIndicator(intArrayOf(R.drawable.shape_blue_point, R.drawable.shape_yellow_point))
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)

        // every page shares the same holder instance
        banner.setPages(object : CBViewHolderCreator<RaceResultBannerHolder> {
            override fun createHolder(): RaceResultBannerHolder {
                return getPageNotifier()
            }
        }, bannerList)
        // Swiping is turned off, so the page only changes through the prev/next buttons.
        banner.setManualPageable(false)
        banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Also fires when `showBannerPage` moves the banner, which keeps `position` in step
            // with the visible page.
            override fun onPageSelected(position: Int) {
                this@HomePageRaceResultsList.position = position
            }
        })

        // The clicked value is ignored; a tap on any banner page opens the year picker.
        pageNotifier.setOnItemClickListener(object : ItemClickListener<Int> {
            override fun onItemClick(value: Int) {
                showYearPicker()
            }
        })

        adapter = HomePageRaceResultsAdapter(R.layout.item_home_page_race_results, resultList)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // `!!` throws if the click arrives with a null view.
        when (v!!.id) {
            R.id.prevButton -> {
                // `position` is clamped at 0. Pressing prev on the first page still reloads the
                // same type.
                if (position > 0) {
                    position--
                }
                // `position` is updated before both the request and the banner move, so the
                // request and the visible page use the same index.
                loadResults()
                showBannerPage(position)
            }
            R.id.nextButton -> {
                // Clamped at the last index of `bannerList`.
                if (position < bannerList.size - 1) {
                    position++
                }
                loadResults()
                showBannerPage(position)
            }

            R.id.yearView -> {
                showYearPicker()
            }
        }
    }


    /**
     * A new dialog is built on each call. It opens with the year currently shown in `yearView`.
     */
    fun showYearPicker() {
        yearPicker = null
        yearPicker = SchoolPickerDialog(mContext, object : SchoolPickerDialog.SchoolSelectListener {
            override fun onSelected(year: String) {
                yearView.text = year
                // The chosen year goes into `yearView` first, because `loadResults` reads the year
                // from there.
                loadResults()
            }
        }, yearList)
        yearPicker!!.setTitle("请选择")
        yearPicker!!.show(yearView, yearView.text.toString())
    }

    fun getPageNotifier(): RaceResultBannerHolder {
        return pageNotifier
    }

    /**
     * The results for the current year and type are reloaded each time the fragment becomes
     * visible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            loadResults()
        }
    }

    private fun loadResults() {
        getBaseActivity()._uiObject.showLoading()

        // `!!` throws if the fragment has no arguments bundle.
        dogId = arguments!!.getString("dogId")

        ApiWrapper.getRaceResultsList(
            mContext,
            yearView.text.toString(),
            dogId,
            bannerList[position].type
        ).subscribe(object : BaseSubscriber<List<RaceResultsModel>>() {
            override fun onSuccess(model: BaseModel<List<RaceResultsModel>>?) {
                getBaseActivity()._uiObject.dismissLoading()
                // Each response replaces the whole list; these results are not paged.
                resultList.clear()
                resultList.addAll(model!!.data)
                if (resultList.size == 0) {
                    ToastUtils.showCenter("未查询到数据")
                }
                adapter.notifyDataSetChanged()
            }

            // On failure the previous results stay on screen.
            override fun onFailure(error: Throwable?, code: Int, message: String?, model: BaseModel<List<RaceResultsModel>>?) {
                getBaseActivity()._uiObject.dismissLoading()
                ToastUtils.showCenter(message)
            }
        })
    }


    /**
     * Depends on the views assigned in `initViews`.
     */
    override fun setListeners() {
        super.setListeners()
        prevButton.setOnClickListener(this)
        nextButton.setOnClickListener(this)
        yearView.setOnClickListener(this)
    }

    private fun showBannerPage(i: Int) {
        banner.setcurrentitem(i)
    }
}
