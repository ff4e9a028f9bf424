/*
 * Shows up to four recommended kennels as cards on one banner page, as a ConvenientBanner holder
 * for a single RecommendKennelBean. createView inflates the page once, caches every card view in
 * the fields, makes each image a square sized to half the usable screen width, and wires each card
 * to report its slot index. UpdateUI then fills the cards from kennelBeanList in order and hides
 * the slots that have no entry. createView must run before UpdateUI, because the view fields stay
 * null until then and every access uses !!.
 */
package com.za.app.cab.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bigkoo.convenientbanner.holder.Holder
import com.za.app.cab.R
import com.za.app.cab.business.professionalbreeder.bean.RecommendKennelBean
import com.za.app.cab.listener.ItemClickListener
import com.app.cab.utils.DisplayUtils
import com.app.cab.utils.ImageLoader.*

class RecommendKennelHolder2 : Holder<RecommendKennelBean> {
    // Filled in by createView and used only there to size the four images.
    private var itemWidth: Int = 0
    private var itemHeight: Int = 0
    // The four card containers are the click targets; their slot index matches the list index used
    // in UpdateUI.
    private var firstItemLayout: RelativeLayout? = null
    private var secondItemLayout: RelativeLayout? = null
    private var thirdItemLayout: RelativeLayout? = null
    private var fourthItemLayout: RelativeLayout? = null

    private var firstItemImage: ImageView? = null
    private var secondItemImage: ImageView? = null
    private var thirdItemImage: ImageView? = null
    private var fourthItemImage: ImageView? = null

    private var firstItemName: TextView? = null
    private var secondItemName: TextView? = null
    private var thirdItemName: TextView? = null
    private var fourthItemName: TextView? = null

    private var firstItemBreed: TextView? = null
    private var secondItemBreed: TextView? = null
    private var thirdItemBreed: TextView? = null
    private var fourthItemBreed: TextView? = null

    private var firstItemManager: TextView? = null
    private var secondItemManager: TextView? = null
    private var thirdItemManager: TextView? = null
    private var fourthItemManager: TextView? = null

    private var firstItemLocation: TextView? = null
    private var secondItemLocation: TextView? = null
    private var thirdItemLocation: TextView? = null
    private var fourthItemLocation: TextView? = null

    // Scratch value reused by each slot in UpdateUI, so after a call it holds the last filled
    // card's location.
    private var location: String = ""
    // Stays null until setListener is called, and card clicks before that do nothing.
    private var listener: ItemClickListener<Int>? = null

    override fun createView(context: Context): View {
        // Subtracts a 25dp allowance from the screen width and halves it with integer division; on
        // a 1080px screen where dipToPx(25F) gives 75, this is (1080 - 75) / 2 = 502.
        itemWidth = (DisplayUtils.getDisplayWidth(context) - DisplayUtils.dipToPx(25F)) / 2
        // Height equals width, so every image is square.
        itemHeight = itemWidth
        // Inflated with a null parent, so layout_* attributes on the XML root are not applied
        // here.
        val view = LayoutInflater.from(context).inflate(R.layout.banner_item_layout2, null)
        firstItemLayout = view.findViewById(R.id.itemLayout1)
        secondItemLayout = view.findViewById(R.id.itemLayout2)
        thirdItemLayout = view.findViewById(R.id.itemLayout3)
        fourthItemLayout = view.findViewById(R.id.itemLayout4)

        firstItemImage = view.findViewById(R.id.image1)
        secondItemImage = view.findViewById(R.id.image2)
        thirdItemImage = view.findViewById(R.id.image3)
        fourthItemImage = view.findViewById(R.id.image4)

        firstItemName = view.findViewById(R.id.kennelName1)
        secondItemName = view.findViewById(R.id.kennelName2)
        thirdItemName = view.findViewById(R.id.kennelName3)
        fourthItemName = view.findViewById(R.id.kennelName4)

        firstItemBreed = view.findViewById(R.id.kennelBreed1)
        secondItemBreed = view.findViewById(R.id.kennelBreed2)
        thirdItemBreed = view.findViewById(R.id.kennelBreed3)
        fourthItemBreed = view.findViewById(R.id.kennelBreed4)

        firstItemManager = view.findViewById(R.id.manager1)
        secondItemManager = view.findViewById(R.id.manager2)
        thirdItemManager = view.findViewById(R.id.manager3)
        fourthItemManager = view.findViewById(R.id.manager4)

        firstItemLocation = view.findViewById(R.id.address1)
        secondItemLocation = view.findViewById(R.id.address2)
        thirdItemLocation = view.findViewById(R.id.address3)
        fourthItemLocation = view.findViewById(R.id.address4)

        // One LayoutParams object, taken from the first image, is assigned to all four images, so
        // they share that same instance and a later change to one affects all of them.
        val imageParams: ViewGroup.LayoutParams = firstItemImage!!.layoutParams
        imageParams.height = itemHeight
        imageParams.width = itemWidth

        firstItemImage!!.layoutParams = imageParams
        secondItemImage!!.layoutParams = imageParams
        thirdItemImage!!.layoutParams = imageParams
        fourthItemImage!!.layoutParams = imageParams

        // Each lambda reads listener at click time, so a listener set after createView still
        // receives the clicks.
        firstItemLayout!!.setOnClickListener {
            listener?.onItemClick(0)
        }
        secondItemLayout!!.setOnClickListener {
            listener?.onItemClick(1)
        }
        thirdItemLayout!!.setOnClickListener {
            listener?.onItemClick(2)
        }
        fourthItemLayout!!.setOnClickListener {
            listener?.onItemClick(3)
        }

        return view
    }

    override fun UpdateUI(context: Context, position: Int, data: RecommendKennelBean) {
        // A null list is treated the same as an empty one.
        var itemCount = if (data.kennelBeanList != null) data.kennelBeanList!!.size else 0

        // The first card has no else branch: with an empty list it is neither hidden nor cleared
        // and keeps whatever it showed before.
        if (itemCount > 0) {
            val kennelBean = data.kennelBeanList!![0]
            firstItemName!!.text = kennelBean.kennelName
            firstItemBreed!!.text = kennelBean.kennelBreed

            var manager = kennelBean.kennelManager
            // Names longer than four characters are cut to three plus an ellipsis, so "ABCDE"
            // becomes "ABC..."; a four-character name is shown in full.
            if (manager != null && manager.length > 4) {
                manager = manager.substring(0, 3)
                firstItemManager!!.text = manager + "..."
            } else {
                firstItemManager!!.text = manager
            }

            var province = kennelBean.kennelProvince
            // When province and city are equal the value is shown once; otherwise the two are
            // joined with no separator, so "AB" and "CD" give "ABCD".
            location = if (province == kennelBean.kennelCity) {
                kennelBean.kennelProvince
            } else {
                kennelBean.kennelProvince + kennelBean.kennelCity
            }

            // Locations longer than eight characters keep seven plus an ellipsis, so a
            // ten-character "ABCDEFGHIJ" shows "ABCDEFG..."; exactly eight characters are shown
            // whole.
            if (location != null && location.length > 8) {
                firstItemLocation!!.text = location.substring(0, 7) + "..."
            } else {
                firstItemLocation!!.text = location
            }

            // Loads the kennel's bannerImg into the card image, using the same options and flags
            // as every other slot.
            ImageLoadUtils.load(
                firstItemImage,
                kennelBean.bannerImg,
                ImageLoadOptions(context, 5),
                true,
                false
            )
        }

        // The slot is made visible again because an earlier UpdateUI call on this holder, with a
        // shorter list, may have hidden it.
        if (itemCount > 1) {
            secondItemLayout!!.visibility = View.VISIBLE
            val kennelBean = data.kennelBeanList!![1]
            secondItemName!!.text = kennelBean.kennelName
            secondItemBreed!!.text = kennelBean.kennelBreed

            var manager = kennelBean.kennelManager
            if (manager != null && manager.length > 4) {
                manager = manager.substring(0, 3)
                secondItemManager!!.text = manager + "..."
            } else {
                secondItemManager!!.text = manager
            }

            var province = kennelBean.kennelProvince
            location = if (province == kennelBean.kennelCity) {
                kennelBean.kennelProvince
            } else {
                kennelBean.kennelProvince + kennelBean.kennelCity
            }

            if (location != null && location.length > 8) {
                secondItemLocation!!.text = location.substring(0, 7) + "..."
            } else {
                secondItemLocation!!.text = location
            }

            ImageLoadUtils.load(
                secondItemImage,
                kennelBean.bannerImg,
                ImageLoadOptions(context, 5),
                true,
                false
            )
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space, so the cards that remain
            // stay in their grid positions.
            secondItemLayout!!.visibility = View.INVISIBLE
        }

        // The third card is filled by the same steps as the second, using list index 2, including
        // the truncation rules for the manager and the location.
        if (itemCount > 2) {
            thirdItemLayout!!.visibility = View.VISIBLE
            val kennelBean = data.kennelBeanList!![2]

            thirdItemName!!.text = kennelBean.kennelName
            thirdItemBreed!!.text = kennelBean.kennelBreed

            var manager = kennelBean.kennelManager
            if (manager != null && manager.length > 4) {
                manager = manager.substring(0, 3)
                thirdItemManager!!.text = manager + "..."
            } else {
                thirdItemManager!!.text = manager
            }

            var province = kennelBean.kennelProvince
            location = if (province == kennelBean.kennelCity) {
                kennelBean.kennelProvince
            } else {
                kennelBean.kennelProvince + kennelBean.kennelCity
            }

            if (location != null && location.length > 8) {
                thirdItemLocation!!.text = location.substring(0, 7) + "..."
            } else {
                thirdItemLocation!!.text = location
            }

            ImageLoadUtils.load(
                thirdItemImage,
                kennelBean.bannerImg,
                ImageLoadOptions(context, 5),
                true,
                false
            )

        } else {
            // With two or fewer entries the third card is hidden but keeps its space.
            thirdItemLayout!!.visibility = View.INVISIBLE
        }

        // The fourth card uses list index 3, and entries past index 3 are never shown.
        if (itemCount > 3) {
            fourthItemLayout!!.visibility = View.VISIBLE
            val kennelBean = data.kennelBeanList!![3]
            fourthItemName!!.text = kennelBean.kennelName
            fourthItemBreed!!.text = kennelBean.kennelBreed

            var manager = kennelBean.kennelManager
            if (manager != null && manager.length > 4) {
                manager = manager.substring(0, 3)
                fourthItemManager!!.text = manager + "..."
            } else {
                fourthItemManager!!.text = manager
            }

            var province = kennelBean.kennelProvince
            location = if (province == kennelBean.kennelCity) {
                kennelBean.kennelProvince
            } else {
                kennelBean.kennelProvince + kennelBean.kennelCity
            }

            if (location != null && location.length > 8) {
                fourthItemLocation!!.text = location.substring(0, 7) + "..."
            } else {
                fourthItemLocation!!.text = location
            }

            ImageLoadUtils.load(
                fourthItemImage,
                kennelBean.bannerImg,
                ImageLoadOptions(context, 5),
                true,
                false
            )

        } else {
            // With three or fewer entries the fourth card is hidden but keeps its space.
            fourthItemLayout!!.visibility = View.INVISIBLE
        }
    }

    // Can be called before or after createView, because the click lambdas look the listener up
    // only when a card is tapped.
    fun setListener(listener: ItemClickListener<Int>) {
        this.listener = listener
    }
}
