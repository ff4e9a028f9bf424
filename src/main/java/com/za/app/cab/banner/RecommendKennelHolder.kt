/*
 * Renders one page of a paging banner as a grid of up to six kennel cards, built on the Holder
 * interface of the convenientbanner library. createView inflates the page, caches the views of six
 * slots in parallel fields, gives every image the same computed size and wires each card to report
 * its slot index to the listener. UpdateUI then copies item i of data.kennelBeanList into slot i,
 * shortening long manager and location texts, and hides slots 1 to 5 when the list is too short.
 * createView must run before UpdateUI, and setListener may be called at any time.
 */
package com.za.app.cab.banner

import android.content.Context
import android.text.TextUtils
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

class RecommendKennelHolder : Holder<RecommendKennelBean> {
    // The six card containers, one per slot 0 to 5. Each gets a click handler in createView, and
    // UpdateUI switches the visibility of slots 1 to 5 according to how many kennels the data
    // holds.
    private var itemLayout0: RelativeLayout? = null
    private var itemLayout1: RelativeLayout? = null
    private var itemLayout2: RelativeLayout? = null
    private var itemLayout3: RelativeLayout? = null
    private var itemLayout4: RelativeLayout? = null
    private var itemLayout5: RelativeLayout? = null

    // Image views for the six slots. createView gives all of them the same width and height so the
    // cards line up.
    private  var bannerImage0:ImageView? = null
    private  var bannerImage1:ImageView? = null
    private  var bannerImage2:ImageView? = null
    private  var bannerImage3:ImageView? = null
    private  var bannerImage4:ImageView? = null
    private  var bannerImage5:ImageView? = null

    // Name text for each slot, filled straight from kennelName without shortening.
    private var nameView0: TextView? = null
    private var nameView1: TextView? = null
    private var nameView2: TextView? = null
    private var nameView3: TextView? = null
    private var nameView4: TextView? = null
    private var nameView5: TextView? = null

    private var breedView0: TextView? = null
    private var breedView1: TextView? = null
    private var breedView2: TextView? = null
    private var breedView3: TextView? = null
    private var breedView4: TextView? = null
    private var breedView5: TextView? = null

    // Manager text per slot. UpdateUI shortens values longer than four characters.
    private var managerView0: TextView? = null
    private var managerView1: TextView? = null
    private var managerView2: TextView? = null
    private var managerView3: TextView? = null
    private var managerView4: TextView? = null
    private var managerView5: TextView? = null

    // Location text per slot, built from province and city and shortened when it runs past eight
    // characters.
    private var locationView0: TextView? = null
    private var locationView1: TextView? = null
    private var locationView2: TextView? = null
    private var locationView3: TextView? = null
    private var locationView4: TextView? = null
    private var locationView5: TextView? = null
    // Scratch value reused by every slot during UpdateUI. It is written before each read, so after
    // a call it only holds the text built for the last filled slot.
    private var location: String = ""

    // Card image size in pixels. It is set once per createView and used only there, to size the
    // six images.
    private var itemWidth = 0
    private var itemHeight = 0


    // Must run before UpdateUI, because UpdateUI dereferences the view fields with !! and would
    // throw while they are still null. Builds one page view holding all six slots and returns it
    // to the banner.
    override fun createView(context: Context): View {
        // two items per row, images keep a 155:80 aspect ratio
        itemWidth = (DisplayUtils.getDisplayWidth(context) - DisplayUtils.dipToPx(25f)) / 2
        // Integer math truncates. If the display is 1080 px wide and dipToPx(25f) gives 75,
        // itemWidth is (1080 - 75) / 2 = 502 and itemHeight is 502 * 80 / 155 = 259.
        itemHeight = (itemWidth*80)/155
        // Inflated with no parent, so the returned root is attached later by the banner. The slot
        // views are looked up from this root by their ids.
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_banner_recommend_kennel, null)
        itemLayout0= inflate.findViewById(R.id.layout_item_0)
        itemLayout1= inflate.findViewById(R.id.layout_item_1)
        itemLayout2= inflate.findViewById(R.id.layout_item_2)
        itemLayout3= inflate.findViewById(R.id.layout_item_3)
        itemLayout4= inflate.findViewById(R.id.layout_item_4)
        itemLayout5= inflate.findViewById(R.id.layout_item_5)
        bannerImage0 = inflate.findViewById(R.id.image_0)
        bannerImage1 = inflate.findViewById(R.id.image_1)
        bannerImage2 = inflate.findViewById(R.id.image_2)
        bannerImage3 = inflate.findViewById(R.id.image_3)
        bannerImage4 = inflate.findViewById(R.id.image_4)
        bannerImage5 = inflate.findViewById(R.id.image_5)
        nameView0 = inflate.findViewById(R.id.kennel_name_0)
        nameView1 = inflate.findViewById(R.id.kennel_name_1)
        nameView2 = inflate.findViewById(R.id.kennel_name_2)
        nameView3 = inflate.findViewById(R.id.kennel_name_3)
        nameView4 = inflate.findViewById(R.id.kennel_name_4)
        nameView5 = inflate.findViewById(R.id.kennel_name_5)
        breedView0 = inflate.findViewById(R.id.kennel_breed_0)
        breedView1 = inflate.findViewById(R.id.kennel_breed_1)
        breedView2 = inflate.findViewById(R.id.kennel_breed_2)
        breedView3 = inflate.findViewById(R.id.kennel_breed_3)
        breedView4 = inflate.findViewById(R.id.kennel_breed_4)
        breedView5 = inflate.findViewById(R.id.kennel_breed_5)
        managerView0 = inflate.findViewById(R.id.kennel_manager_0)
        managerView1 = inflate.findViewById(R.id.kennel_manager_1)
        managerView2 = inflate.findViewById(R.id.kennel_manager_2)
        managerView3 = inflate.findViewById(R.id.kennel_manager_3)
        managerView4 = inflate.findViewById(R.id.kennel_manager_4)
        managerView5 = inflate.findViewById(R.id.kennel_manager_5)
        locationView0 = inflate.findViewById(R.id.kennel_location_0)
        locationView1 = inflate.findViewById(R.id.kennel_location_1)
        locationView2 = inflate.findViewById(R.id.kennel_location_2)
        locationView3 = inflate.findViewById(R.id.kennel_location_3)
        locationView4 = inflate.findViewById(R.id.kennel_location_4)
        locationView5 = inflate.findViewById(R.id.kennel_location_5)
        // The params object is read from the first image and passed to all six, so the six images
        // share one instance. Changing it later through any of them changes all of them.
        val imageLayoutParams = bannerImage0!!.layoutParams
        imageLayoutParams.height = itemHeight
        imageLayoutParams.width = itemWidth
        bannerImage0!!.setLayoutParams(imageLayoutParams)
        bannerImage1!!.setLayoutParams(imageLayoutParams)
        bannerImage2!!.setLayoutParams(imageLayoutParams)
        bannerImage3!!.setLayoutParams(imageLayoutParams)
        bannerImage4!!.setLayoutParams(imageLayoutParams)
        bannerImage5!!.setLayoutParams(imageLayoutParams)
        // Each container reports its slot index, which equals the index of the kennel it shows,
        // since UpdateUI fills slot i from item i. The listener is read at click time, and while
        // it is null the click is dropped.
        itemLayout0!!.setOnClickListener {
            listener?.onItemClick(0)
        }
        itemLayout1!!.setOnClickListener {
            listener?.onItemClick(1)
        }
        itemLayout2!!.setOnClickListener {
            listener?.onItemClick(2)
        }
        itemLayout3!!.setOnClickListener {
            listener?.onItemClick(3)
        }
        itemLayout4!!.setOnClickListener {
            listener?.onItemClick(4)
        }
        itemLayout5!!.setOnClickListener {
            listener?.onItemClick(5)
        }
        return inflate
    }


    // Fills the slots from data.kennelBeanList in order, item i into slot i, and ignores any items
    // after the sixth. Each filled slot follows the same steps: name and breed as given, manager
    // and location shortened, then the image load.
    override fun UpdateUI(context: Context, position: Int, data: RecommendKennelBean) {
        // A null list counts as zero items, so no slot is filled and slots 1 to 5 are hidden.
        val total:Int = data.kennelBeanList?.size ?:0
        // Slot 0 has no else branch. With an empty list it is neither hidden nor cleared, and it
        // keeps whatever the layout or an earlier call put there.
        if (total >0) {
            nameView0!!.setText(data.kennelBeanList!![0].kennelName)
            breedView0!!.setText(data.kennelBeanList!![0].kennelBreed)
            // Values longer than four characters are cut to three plus "...". For example, the
            // five characters "ABCDE" become "ABC...", while a four-character value is shown
            // whole.
            if(!TextUtils.isEmpty(data.kennelBeanList!![0].kennelManager) && data.kennelBeanList!![0].kennelManager.length >4){
                managerView0!!.setText(data.kennelBeanList!![0].kennelManager.substring(0,3)+"...")
            }else{
                managerView0!!.setText(data.kennelBeanList!![0].kennelManager)
            }
            // When province and city are equal, only one is shown, so the same name is not printed
            // twice.
            if(data.kennelBeanList!![0].kennelProvince == data.kennelBeanList!![0].kennelCity ){
                location = data.kennelBeanList!![0].kennelProvince
            }else{
                // Province and city are joined with no separator, so "AB" and "CD" give "ABCD".
                location = data.kennelBeanList!![0].kennelProvince + data.kennelBeanList!![0].kennelCity
            }
            // Texts over eight characters are cut to the first seven plus "...". A nine-character
            // location therefore shows seven characters and the ellipsis.
            if(!TextUtils.isEmpty(location) && location.length >8){
                locationView0!!.setText(location.substring(0,7)+"...")
            }else{
                locationView0!!.setText(location)
            }
            // Starts loading the slot's bannerImg into its image view. The remaining arguments are
            // the same for every slot.
            ImageLoadUtils.load(bannerImage0,data.kennelBeanList!![0].bannerImg, ImageLoadOptions(context,6),true,false)
        }
        if (total >1) {
            // Set back to VISIBLE on every fill, because an earlier UpdateUI call with fewer items
            // may have hidden this slot.
            itemLayout1!!.visibility = View.VISIBLE
            nameView1!!.setText(data.kennelBeanList!![1].kennelName)
            breedView1!!.setText(data.kennelBeanList!![1].kennelBreed)
            if(!TextUtils.isEmpty(data.kennelBeanList!![1].kennelManager) && data.kennelBeanList!![1].kennelManager.length >4){
                managerView1!!.setText(data.kennelBeanList!![1].kennelManager.substring(0,3)+"...")
            }else{
                managerView1!!.setText(data.kennelBeanList!![1].kennelManager)
            }
            if(data.kennelBeanList!![1].kennelProvince == data.kennelBeanList!![1].kennelCity ){
                location = data.kennelBeanList!![1].kennelProvince
            }else{
                location = data.kennelBeanList!![1].kennelProvince + data.kennelBeanList!![1].kennelCity
            }
            if(!TextUtils.isEmpty(location) && location.length >8){
                locationView1!!.setText(location.substring(0,7)+"...")
            }else{
                locationView1!!.setText(location)
            }
            ImageLoadUtils.load(bannerImage1,data.kennelBeanList!![1].bannerImg, ImageLoadOptions(context,6),true,false)
        }else{
            // INVISIBLE rather than GONE keeps the slot's space in the layout.
            itemLayout1!!.visibility = View.INVISIBLE
        }
        // Slot 2 repeats slot 0's steps with index 2. Each block requires total to be greater than
        // its index, so the !![i] lookup stays within the list.
        if (total >2) {
            itemLayout2!!.visibility = View.VISIBLE
            nameView2!!.setText(data.kennelBeanList!![2].kennelName)
            breedView2!!.setText(data.kennelBeanList!![2].kennelBreed)
            if(!TextUtils.isEmpty(data.kennelBeanList!![2].kennelManager) && data.kennelBeanList!![2].kennelManager.length >4){
                managerView2!!.setText(data.kennelBeanList!![2].kennelManager.substring(0,3)+"...")
            }else{
                managerView2!!.setText(data.kennelBeanList!![2].kennelManager)
            }
            if(data.kennelBeanList!![2].kennelProvince == data.kennelBeanList!![2].kennelCity ){
                location = data.kennelBeanList!![2].kennelProvince
            }else{
                location = data.kennelBeanList!![2].kennelProvince + data.kennelBeanList!![2].kennelCity
            }
            if(!TextUtils.isEmpty(location) && location.length >8){
                locationView2!!.setText(location.substring(0,7)+"...")
            }else{
                locationView2!!.setText(location)
            }
            ImageLoadUtils.load(bannerImage2,data.kennelBeanList!![2].bannerImg, ImageLoadOptions(context,6),true,false)
        }else{
            itemLayout2!!.visibility = View.INVISIBLE
        }
        if (total >3) {
            itemLayout3!!.visibility = View.VISIBLE
            nameView3!!.setText(data.kennelBeanList!![3].kennelName)
            breedView3!!.setText(data.kennelBeanList!![3].kennelBreed)
            if(!TextUtils.isEmpty(data.kennelBeanList!![3].kennelManager) && data.kennelBeanList!![3].kennelManager.length >4){
                managerView3!!.setText(data.kennelBeanList!![3].kennelManager.substring(0,3)+"...")
            }else{
                managerView3!!.setText(data.kennelBeanList!![3].kennelManager)
            }
            if(data.kennelBeanList!![3].kennelProvince == data.kennelBeanList!![3].kennelCity ){
                location = data.kennelBeanList!![3].kennelProvince
            }else{
                location = data.kennelBeanList!![3].kennelProvince + data.kennelBeanList!![3].kennelCity
            }
            if(!TextUtils.isEmpty(location) && location.length >8){
                locationView3!!.setText(location.substring(0,7)+"...")
            }else{
                locationView3!!.setText(location)
            }
            ImageLoadUtils.load(bannerImage3,data.kennelBeanList!![3].bannerImg, ImageLoadOptions(context,6),true,false)
        }else{
            itemLayout3!!.visibility = View.INVISIBLE
        }
        if (total >4) {
            itemLayout4!!.visibility = View.VISIBLE
            nameView4!!.setText(data.kennelBeanList!![4].kennelName)
            breedView4!!.setText(data.kennelBeanList!![4].kennelBreed)
            if(!TextUtils.isEmpty(data.kennelBeanList!![4].kennelManager) && data.kennelBeanList!![4].kennelManager.length >4){
                managerView4!!.setText(data.kennelBeanList!![4].kennelManager.substring(0,3)+"...")
            }else{
                managerView4!!.setText(data.kennelBeanList!![4].kennelManager)
            }
            if(data.kennelBeanList!![4].kennelProvince == data.kennelBeanList!![4].kennelCity ){
                location = data.kennelBeanList!![4].kennelProvince
            }else{
                location = data.kennelBeanList!![4].kennelProvince + data.kennelBeanList!![4].kennelCity
            }
            if(!TextUtils.isEmpty(location) && location.length >8){
                locationView4!!.setText(location.substring(0,7)+"...")
            }else{
                locationView4!!.setText(location)
            }
            ImageLoadUtils.load(bannerImage4,data.kennelBeanList!![4].bannerImg, ImageLoadOptions(context,6),true,false)
        }else{
            itemLayout4!!.visibility = View.INVISIBLE
        }
        // Slot 5 is the last one, so a list with more than six items shows only its first six.
        if (total >5) {
            itemLayout5!!.visibility = View.VISIBLE
            nameView5!!.setText(data.kennelBeanList!![5].kennelName)
            breedView5!!.setText(data.kennelBeanList!![5].kennelBreed)
            if(!TextUtils.isEmpty(data.kennelBeanList!![5].kennelManager) && data.kennelBeanList!![5].kennelManager.length >4){
                managerView5!!.setText(data.kennelBeanList!![5].kennelManager.substring(0,3)+"...")
            }else{
                managerView5!!.setText(data.kennelBeanList!![5].kennelManager)
            }
            if(data.kennelBeanList!![5].kennelProvince == data.kennelBeanList!![5].kennelCity ){
                location = data.kennelBeanList!![5].kennelProvince
            }else{
                location = data.kennelBeanList!![5].kennelProvince + data.kennelBeanList!![5].kennelCity
            }
            if(!TextUtils.isEmpty(location) && location.length >8){
                locationView5!!.setText(location.substring(0,7)+"...")
            }else{
                locationView5!!.setText(location)
            }
            ImageLoadUtils.load(bannerImage5,data.kennelBeanList!![5].bannerImg, ImageLoadOptions(context,6),true,false)
        }else{
            itemLayout5!!.visibility = View.INVISIBLE
        }
    }


    // Null until setListener is called. Each click handler reads it with a safe call.
    private var listener: ItemClickListener<Int>? = null

    // Can be called before or after createView, because the click handlers look up the field only
    // when a click happens.
    fun setListener(listener: ItemClickListener<Int>) {
        this.listener = listener
    }
}
