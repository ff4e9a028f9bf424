/*
 * Shows the details of one puppy, identified by the "dogId" intent extra, by fetching them from
 * the server and binding them into a fixed layout. onCreate sizes the header picture area, starts
 * the request and then wires the click handlers. The request's success callback fills the text
 * fields, masks the parents' pedigree numbers, fills the parent label slots and the tag flow
 * layout, and adds one extra image view per picture after the first. The callback also stores the
 * first picture URL in imageUrls, which the banner click handler reads, so banner clicks do
 * nothing until a load has returned at least one image. The report button opens a confirm dialog
 * whose confirm action hands a phone number to the dialer.
 */
package com.za.app.cab.business.professionalbreeder.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.za.app.cab.R
import com.za.app.cab.activity.ShowImageFromWebActivity
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.professionalbreeder.bean.PupDogDetailsBean
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.ui.dialog.TwoButtonDialog2
import com.za.app.cab.ui.weight.flowLayout.FlowLayout
import com.za.app.cab.ui.weight.flowLayout.TagAdapter
import com.za.app.cab.ui.weight.flowLayout.TagFlowLayout
import com.app.cab.utils.CommonUtils
import com.app.cab.utils.ImageLoader.*
import com.app.cab.utils.ToastUtils
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.TitleBar2ButtonsView

class PupDogDetailsActivity : SwipeBackActivity(), View.OnClickListener {
    /**
     * Holds the data from the last successful response, assigned at the start of onSuccess and
     * read through the rest of that callback.
     */
    private var detailsBean: PupDogDetailsBean? = null
    /**
     * Holds only the first picture URL, so the banner viewer gets a one-element list; stays null
     * when the response has no pictures.
     */
    private var imageUrls: ArrayList<String>? = null
    // 幼犬ID
    private var dogId: String? = null
    private var birthCode: String? = null

    /**
     * Builds a two-button dialog; only the confirm button does anything, and cancel just closes
     * it.
     */
    private fun showServiceDialog() {
        // 电话咨询
        val dialog = TwoButtonDialog2(this, object : TwoButtonDialog2.ConfirmListener {
            override fun onCancel() {}

            override fun onConfirm() {
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // places the call and no call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567")) //跳转到拨号界面，同时传递电话号码
                mContext.startActivity(intent)
            }
        })
        // The message and button labels are applied to the dialog after present is called.
        dialog.present()
        dialog.setMessage("请拨打示例公司客服部400-123-4567咨询")
        dialog.setButtonLabels("确定", "取消")
    }

    /**
     * Runs after loadDetails has started the request, but the response arrives asynchronously, so
     * the handlers are in place before any data is bound.
     */
    private fun initListener() {
        findViewById<View>(R.id.tv_report).setOnClickListener(this)
        findViewById<View>(R.id.banner).setOnClickListener(this)
        findViewById<TitleBar2ButtonsView>(R.id.titleBar)
                .setAction(object : TitleBarActionListener {
                    override fun onLeftButtonClick() {
                        finish()
                    }

                    override fun onRightButtonClick() {}
                })
    }

    private fun initView() {
        val width = CommonUtils.getScreenWidth(mContext)
        // Keeps the header at a 1500:1418 width-to-height ratio using integer math, e.g. a 1080 px
        // wide screen gives 1080 * 1418 / 1500 = 1020 px.
        val height = CommonUtils.getScreenWidth(mContext) * 1418 / 1500
        val rl_topPicture: RelativeLayout = findViewById(R.id.rl_topPicture)
        val layoutParams = rl_topPicture.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        rl_topPicture.layoutParams = layoutParams
        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setCenterText("犬种信息详情")
    }

    /**
     * Dispatches the report button and the banner image; the title bar's back button is handled by
     * its own listener.
     */
    override fun onClick(v: View) {
        when ( v.id) {
            R.id.tv_report -> {
                showServiceDialog()
            }
            R.id.banner -> {
                val intent = Intent()
                // Ignores banner taps until a load has stored at least one picture URL.
                if (imageUrls != null && imageUrls!!.size > 0) {
                    intent.putExtra("url", imageUrls!![0])
                    intent.putStringArrayListExtra("urls", imageUrls)
                    intent.setClass(mContext, ShowImageFromWebActivity::class.java)
                    intent.putExtra("NoSave", true)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * setContentView must come before initView and initListener because both look up views in this
     * layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pup_dog_details)
        dogId = intent.getStringExtra("dogId")
        initView()
        loadDetails(dogId)
        initListener()
    }

    private fun loadDetails(dogId: String?) {
        // The loading indicator shown here is dismissed in both the failure and the success
        // callback.
        _uiObject.showLoading()
        ApiWrapper.getPupDogInformationDetais(this, dogId)
                .subscribe(object : BaseSubscriber<PupDogDetailsBean?>() {
                    override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<PupDogDetailsBean?>?) {
                        _uiObject.dismissLoading()
                        ToastUtils.showCenter(msg)
                    }

                    override fun onSuccess(baseModel: BaseModel<PupDogDetailsBean?>) {
                        _uiObject.dismissLoading()
                        // The data may be null, so the later ?. reads bind null text to the views
                        // instead of throwing.
                        detailsBean = baseModel.data
                        birthCode = detailsBean?.birthCode
                        findViewById<TextView>(R.id.tv_location).text = detailsBean?.city
                        findViewById<TextView>(R.id.tv_dog_breed).text = detailsBean?.dogBreed

                        // Only the exact male-gender string shows the male icon; any other value,
                        // including null, shows the female icon beside the breed.
                        if (detailsBean?.dogGender == "公") {
                            findViewById<TextView>(R.id.tv_dog_breed).setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.icon_male), null)
                        } else {
                            findViewById<TextView>(R.id.tv_dog_breed).setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.icon_famale), null)
                        }
                        findViewById<TextView>(R.id.tv_dog_category).text = detailsBean?.kennelName
                        findViewById<TextView>(R.id.dog_category).text = "毛色：" + detailsBean?.colorFlag
                        // When both numbers are longer than 10 characters, indices 6 to 9
                        // inclusive become four asterisks, e.g. "ABCDEF1234XYZ" becomes
                        // "ABCDEF****XYZ". Otherwise both numbers are shown unmasked.
                        if ((detailsBean?.fatherPedigreeCertified)!!.length > 10 && (detailsBean?.motherPedigreeCertified)!!.length > 10) {
                            findViewById<TextView>(R.id.certificate_card_male).text = detailsBean?.fatherPedigreeCertified?.replaceRange(6..9, "****")
                            findViewById<TextView>(R.id.certificate_card_female).text = detailsBean?.motherPedigreeCertified?.replaceRange(6..9, "****")

                        } else {
                            findViewById<TextView>(R.id.certificate_card_male).text = detailsBean?.fatherPedigreeCertified
                            findViewById<TextView>(R.id.certificate_card_female).text = detailsBean?.motherPedigreeCertified
                        }
                        // Fills one or two label slots, each with the label minus its last two
                        // characters, e.g. "Winner-A" shows as "Winner". Lists of any other size
                        // leave the slots unchanged.
                        if (detailsBean!!.fatherLabel.size == 1) { //父母标签
                            findViewById<TextView>(R.id.male_label1).text = detailsBean!!.fatherLabel[0].toString().substring(0, detailsBean!!.fatherLabel[0].length - 2)
                        } else if (detailsBean!!.fatherLabel.size == 2) {
                            findViewById<TextView>(R.id.male_label1).text = detailsBean!!.fatherLabel[0].toString().substring(0, detailsBean!!.fatherLabel[0].length - 2)
                            findViewById<TextView>(R.id.male_label2).text = detailsBean!!.fatherLabel[1].toString().substring(0, detailsBean!!.fatherLabel[1].length - 2)
                        }

                        // Uses the same rule for the mother's labels as for the father's above.
                        if (detailsBean!!.motherLabel.size == 1) {
                            findViewById<TextView>(R.id.female_label1).text = detailsBean!!.motherLabel[0].toString().substring(0, detailsBean!!.motherLabel[0].length - 2)
                        } else if (detailsBean!!.motherLabel.size == 2) {
                            findViewById<TextView>(R.id.female_label1).text = detailsBean!!.motherLabel[0].toString().substring(0, detailsBean!!.motherLabel[0].length - 2)
                            findViewById<TextView>(R.id.female_label2).text = detailsBean!!.motherLabel[1].toString().substring(0, detailsBean!!.motherLabel[1].length - 2)
                        }

                        // These labels are shown as tags, and each tag is a TextView styled with a
                        // gray text color and a rounded gray background.
                        var datas: List<String>? = null
                        datas = detailsBean?.label
                        //LayoutInflater是用来找layout文件夹下的xml布局文件，并且实例化！而findviewbyid()是找具体xml布局文件中的具体widget控件
                        val mInflater = LayoutInflater.from(mContext)
                        //3.标签栏绑定数据
                        val tagflowlayout: TagFlowLayout = findViewById(R.id.flowlayout)
                        tagflowlayout.setAdapter(object : TagAdapter<String>(datas) {

                            override fun getView(parent: FlowLayout, position: Int, s: String): View {

                                //注意：第二个参数是设置所要添加子控件的父控件,第3个参数要设置为false，否则tv布局的宽高无效即相当于wrap_content
                                val tv: TextView = mInflater.inflate(R.layout.item_tv_pupdog_activity, findViewById(R.id.flowlayout), false) as TextView
                                tv.setTextColor(mContext.resources.getColor(R.color.gray_6))

                                tv.setBackgroundResource(R.drawable.round_filled_gray3)

                                // 该布局只是一个textView,所以把tv强转
                                tv.text = s

                                return tv
                            }
                        })
                        findViewById<TextView>(R.id.dog_age).text = detailsBean!!.age
                        val imgUrls = detailsBean!!.img
                        // The first picture goes to the banner, and only that URL is kept for the
                        // banner click.
                        if (imgUrls.size > 0) {
                            imageUrls = ArrayList()
                            imageUrls!!.add(imgUrls[0])
                            // banner
                            ImageLoadUtils.load(findViewById(R.id.banner), imgUrls[0])
                        }
                        // Collects every picture URL, including the first, so the viewer opened
                        // from an extra image can page through all of them.
                        val url = ArrayList<String>()
                        for (i in imgUrls.indices) {
                            url.add(imgUrls[i])
                        }

                        // Starts at index 1 because the first picture is already shown in the
                        // banner; a response with zero or one picture adds no extra views.
                        for (i in 1 until imgUrls.size) {
                            val imageView = ImageView(mContext)
                            val layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT)
                            // Each extra image is full width with a 10 dp top gap from the view
                            // above it.
                            layoutParams.setMargins(0, CommonUtils.dpToPx(mContext, 10), 0, 0)
                            imageView.layoutParams = layoutParams
                            imageView.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    val intent = Intent()
                                    // The listener captures its own i, so each image opens the
                                    // viewer at its own URL within the full list.
                                    intent.putExtra("url", imgUrls[i])
                                    intent.putStringArrayListExtra("urls", url)
                                    intent.setClass(mContext, ShowImageFromWebActivity::class.java)
                                    intent.putExtra("NoSave", true)
                                    startActivity(intent)
                                }
                            })
                            ImageLoadUtils.load(imageView, imgUrls[i])
                            // The new images are appended after whatever ll_imageview already
                            // holds.
                            findViewById<LinearLayout>(R.id.ll_imageview).addView(imageView)
                        }
                        // An empty or null recommendation hides both the text and the divider
                        // view3; otherwise the text is shown.
                        if (TextUtils.isEmpty(detailsBean!!.recommendInfo)) {
                            findViewById<TextView>(R.id.recommend).visibility = View.GONE
                            findViewById<View>(R.id.view3).visibility = View.GONE
                        } else {
                            findViewById<TextView>(R.id.recommend).text = detailsBean!!.recommendInfo
                        }

                    }
                })
    }

}
