/*
 * Shows one carousel page holding up to four kennels from a RecommendKennelBean. createView
 * inflates the page once, stores every child view in lateinit fields, gives all four images the
 * same computed size and wires each slot's click to report its slot index 0 to 3. UpdateUI writes
 * into those fields, so it must run after createView; it fills slots in order from kennelBeanList
 * and hides the slots that have no entry. setClickListener may be called before or after
 * createView, because the click lambdas read clickListener only when a click happens.
 */
package com.za.app.cab.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bigkoo.convenientbanner.holder.Holder
import com.za.app.cab.R
import com.za.app.cab.business.professionalbreeder.bean.RecommendKennelBean
import com.za.app.cab.listener.ItemClickListener
import com.app.cab.utils.DisplayUtils
import com.app.cab.utils.ImageLoader.*

/**
 * Shows one banner page of up to four kennels taken from RecommendKennelBean.kennelBeanList.
 */
class KennelBannerHolder : Holder<RecommendKennelBean>{
    // Read inside each click lambda at click time, so a listener set after createView still gets
    // clicks; while it is null, clicks are ignored.
    private var clickListener: ItemClickListener<Int>? = null

    // Clickable containers, one per slot; UpdateUI switches the second to fourth between VISIBLE
    // and INVISIBLE, but never changes the first.
    private lateinit var firstItemLayout: RelativeLayout
    private lateinit var secondItemLayout: RelativeLayout
    private lateinit var thirdItemLayout: RelativeLayout
    private lateinit var fourthItemLayout: RelativeLayout

    private lateinit var firstBanner: ImageView
    private lateinit var secondBanner: ImageView
    private lateinit var thirdBanner: ImageView
    private lateinit var fourthBanner: ImageView

    private lateinit var firstName: TextView
    private lateinit var secondName: TextView
    private lateinit var thirdName: TextView
    private lateinit var fourthName: TextView

    private lateinit var firstBreed: TextView
    private lateinit var secondBreed: TextView
    private lateinit var thirdBreed: TextView
    private lateinit var fourthBreed: TextView

    private lateinit var firstManager: TextView
    private lateinit var secondManager: TextView
    private lateinit var thirdManager: TextView
    private lateinit var fourthManager: TextView

    private lateinit var firstProvince: TextView
    private lateinit var secondProvince: TextView
    private lateinit var thirdProvince: TextView
    private lateinit var fourthProvince: TextView

    // Image size in pixels, computed once in createView and shared by all four images.
    private var itemWidth: Int = 0
    private var itemHeight: Int = 0

    /**
     * 省市
     */
    private var locationText: String? = ""

    // Builds the page view and caches its children. Example: a 1080 px wide screen where
    // dipToPx(65.0f) gives 195 px makes itemWidth (1080 - 195) / 2 = 442.
    override fun createView(context: Context): View {
        // 两列布局，图片宽高比 155:80
        itemWidth = (DisplayUtils.getDisplayWidth(context) - DisplayUtils.dipToPx(65.0f))/2
        // Multiplying before dividing keeps integer precision: 442 * 80 / 155 = 228, while 442 *
        // (80 / 155) would give 0.
        itemHeight = itemWidth * 80/155
        // Inflated with a null parent, so the root's own layout_* attributes are not turned into
        // LayoutParams here.
        val view = LayoutInflater.from(context).inflate(R.layout.home_main_recommend_kennel_banner_item, null)
        firstItemLayout = view.findViewById(R.id.layout_banner_first_item)
        secondItemLayout = view.findViewById(R.id.layout_banner_second_item)
        thirdItemLayout = view.findViewById(R.id.layout_banner_third_item)
        fourthItemLayout = view.findViewById(R.id.layout_banner_fourth_item)

        firstBanner = view.findViewById(R.id.kennel_first_banner)
        secondBanner = view.findViewById(R.id.kennel_second_banner)
        thirdBanner = view.findViewById(R.id.kennel_third_banner)
        fourthBanner = view.findViewById(R.id.kennel_fourth_banner)

        // 名称
        firstName = view.findViewById(R.id.firstItem_name_tv)
        secondName = view.findViewById(R.id.secondItem_name_tv)
        thirdName = view.findViewById(R.id.thirdItem_name_tv)
        fourthName = view.findViewById(R.id.fourthItem_name_tv)

        // 种类
        firstBreed = view.findViewById(R.id.firstItem_kind_tv)
        secondBreed = view.findViewById(R.id.secondItem_kind_tv)
        thirdBreed = view.findViewById(R.id.thirdItem_kind_tv)
        fourthBreed = view.findViewById(R.id.fourthItem_kind_tv)

        // 负责人
        firstManager = view.findViewById(R.id.firstItem_responsible_person_tv)
        secondManager = view.findViewById(R.id.secondItem_responsible_person_tv)
        thirdManager = view.findViewById(R.id.thirdItem_responsible_person_tv)
        fourthManager = view.findViewById(R.id.fourthItem_responsible_person_tv)

        // 位置（省市）
        firstProvince = view.findViewById(R.id.firstItem_address_tv)
        secondProvince = view.findViewById(R.id.secondItem_address_tv)
        thirdProvince = view.findViewById(R.id.thirdItem_address_tv)
        fourthProvince = view.findViewById(R.id.fourthItem_address_tv)

        // 配置图片尺寸
        var baseLayoutParams = firstBanner.layoutParams
        baseLayoutParams.height = itemHeight
        baseLayoutParams.width = itemWidth

        firstBanner.layoutParams = baseLayoutParams
        secondBanner.layoutParams = baseLayoutParams
        thirdBanner.layoutParams = baseLayoutParams
        fourthBanner.layoutParams = baseLayoutParams

        // Each lambda passes a fixed slot index, which is the position inside this page's
        // kennelBeanList, not a position across all pages.
        firstItemLayout.setOnClickListener {
            clickListener?.onItemClick(0)
        }
        secondItemLayout.setOnClickListener {
            clickListener?.onItemClick(1)
        }
        thirdItemLayout.setOnClickListener {
            clickListener?.onItemClick(2)
        }
        fourthItemLayout.setOnClickListener {
            clickListener?.onItemClick(3)
        }
        return view
    }

    // Fills the cached views for one page; it depends on createView having already set every
    // lateinit field.
    override fun UpdateUI(context: Context, position: Int, data: RecommendKennelBean) {

        // A null list counts as zero entries; only the first four entries are ever read, and any
        // further entries are ignored.
        val kennelListSize: Int = if(null != data.kennelBeanList) data.kennelBeanList.size else 0

        if(kennelListSize > 0) {

            // firstItem
            // kennelName 犬舍名称
            firstName.text = data.kennelBeanList[0].kennelName
            // kennelBreed 犬舍经营品种
            firstBreed.text = data.kennelBeanList[0].kennelBreed

            // kennelManager 犬舍负责人
            data.kennelBeanList[0].kennelManager.let {
                // 截取前三个字
                if (it != null && it.isNotEmpty() && it.length > 4) {
                    // Only names longer than four characters are shortened, to their first three
                    // plus "...": "ABCDE" becomes "ABC...", while "ABCD" is shown whole; a null
                    // name goes to the else branch and sets null text.
                    var managerStr = it.substring(0, 3)
                    firstManager.text = "$managerStr..."
                } else {
                    firstManager.text = it
                }
            }

            // kennelProvince 犬舍所在省市
            locationText = if (data.kennelBeanList[0].kennelProvince == data.kennelBeanList[0].kennelCity) {
                data.kennelBeanList[0].kennelProvince
            } else {
                data.kennelBeanList[0].kennelProvince + data.kennelBeanList[0].kennelCity
            }
            // locationText is a single field shared by all slots, and each slot overwrites it
            // before reading it. Values longer than eight characters are cut to seven plus "...":
            // a 9-character value shows 7 characters and "...", while an 8-character value is
            // shown whole.
            locationText?.let {
                // 截取前七个字
                if (locationText!!.isNotEmpty() && locationText!!.length > 8) {
                    var locationStr = locationText?.substring(0, 7)
                    firstProvince.text = "$locationStr..."
                } else {
                    firstProvince.text = it
                }
            }

            // bannerImg banner图片
            ImageLoadUtils.load(firstBanner, data.kennelBeanList[0].bannerImg, ImageLoadOptions(context, 8))

        }

        // secondItem
        if(kennelListSize > 1) {
            // Set back to VISIBLE because an earlier bind with fewer kennels may have left this
            // slot INVISIBLE.
            secondItemLayout.visibility = View.VISIBLE
            // kennelName 犬舍名称
            secondName.text = data.kennelBeanList[1].kennelName
            // kennelBreed 犬舍经营品种
            secondBreed.text = (data.kennelBeanList[1].kennelBreed)

            // kennelManager 犬舍负责人
            data.kennelBeanList[1].kennelManager.let {
                // 截取前三个字
                if (it != null && it.isNotEmpty() && it.length > 4) {
                    var managerStr = it?.substring(0, 3)
                    secondManager.text = "$managerStr..."
                } else {
                    secondManager.text = it
                }
            }

            // kennelProvince 犬舍所在省市
            locationText = if (data.kennelBeanList[1].kennelProvince == data.kennelBeanList[1].kennelCity) {
                data.kennelBeanList[1].kennelProvince
            } else {
                data.kennelBeanList[1].kennelProvince + data.kennelBeanList[1].kennelCity
            }
            locationText?.let {
                // 截取前七个字
                if (locationText!!.isNotEmpty() && locationText!!.length > 8) {
                    var locationStr = locationText?.substring(0, 7)
                    secondProvince.text = "$locationStr..."
                } else {
                    secondProvince.text = it
                }
            }

            // bannerImg banner图片
            ImageLoadUtils.load(secondBanner, data.kennelBeanList[1].bannerImg, ImageLoadOptions(context, 8))
        } else { // 设置为INVISIBLE，保留占位尺寸
            // For example, a page with two kennels leaves slots three and four blank but still
            // sized, so the first two keep their places in the grid.
            secondItemLayout.visibility = View.INVISIBLE
        }



        // thirdItem
        if(kennelListSize > 2){
            // Restores visibility after an earlier bind that had fewer than three kennels.
            thirdItemLayout.visibility = View.VISIBLE
            // kennelName 犬舍名称
            thirdName.text = data.kennelBeanList[2].kennelName
            // kennelBreed 犬舍经营品种
            thirdBreed.text = data.kennelBeanList[2].kennelBreed

            // kennelManager 犬舍负责人
            data.kennelBeanList[2].kennelManager.let {
                // 截取前三个字
                if (it != null && it.isNotEmpty() && it.length > 4) {
                    var managerStr = it?.substring(0, 3)
                    thirdManager.text = "$managerStr..."
                } else {
                    thirdManager.text = it
                }
            }

            // kennelProvince 犬舍所在省市
            locationText = if (data.kennelBeanList[2].kennelProvince == data.kennelBeanList[2].kennelCity) {
                data.kennelBeanList[2].kennelProvince
            } else {
                data.kennelBeanList[2].kennelProvince + data.kennelBeanList[2].kennelCity
            }
            locationText?.let {
                // 截取前七个字
                if (locationText!!.isNotEmpty() && locationText!!.length > 8) {
                    var locationStr = locationText?.substring(0, 7)
                    thirdProvince.text = "$locationStr..."
                } else {
                    thirdProvince.text = it
                }
            }

            // bannerImg banner图片
            ImageLoadUtils.load(thirdBanner, data.kennelBeanList[2].bannerImg, ImageLoadOptions(context, 8))
        } else {
            // With two or fewer kennels, the third slot is hidden but keeps its space.
            thirdItemLayout.visibility = View.INVISIBLE
        }


        // The fourth slot is filled only when the list has at least four entries; this is the last
        // slot a page can show.
        if(kennelListSize > 3){
            fourthItemLayout.visibility = View.VISIBLE
            // kennelName 犬舍名称
            fourthName.text = data.kennelBeanList[3].kennelName
            // kennelBreed 犬舍经营品种
            fourthBreed.text = (data.kennelBeanList[3].kennelBreed)

            // kennelManager 犬舍负责人
            data.kennelBeanList[3].kennelManager.let {
                // 截取前三个字
                if (it != null && it.isNotEmpty() && it.length > 4) {
                    var managerStr = it?.substring(0, 3)
                    fourthManager.text = "$managerStr..."
                } else {
                    fourthManager.text = it
                }
            }

            // kennelProvince 犬舍所在省市
            locationText = if (data.kennelBeanList[3].kennelProvince == data.kennelBeanList[3].kennelCity) {
                data.kennelBeanList[3].kennelProvince
            } else {
                data.kennelBeanList[3].kennelProvince + data.kennelBeanList[3].kennelCity
            }
            locationText?.let {
                // 截取前七个字
                if (locationText!!.isNotEmpty() && locationText!!.length > 8) {
                    var locationStr = locationText?.substring(0, 7)
                    fourthProvince.text = "$locationStr..."
                } else {
                    fourthProvince.text = it
                }
            }

            // bannerImg banner图片
            ImageLoadUtils.load(fourthBanner, data.kennelBeanList[3].bannerImg, ImageLoadOptions(context, 8))
        } else {
            // Hidden, not removed, so the fourth slot's space stays in the layout.
            fourthItemLayout.visibility = View.INVISIBLE
        }
    }

    // Replaces any earlier listener; the click lambdas set up in createView will report to this
    // one from then on.
    fun setClickListener(listener: ItemClickListener<Int>) {
        this.clickListener = listener
    }
}
