/*
 * Shows one kennel's profile screen. onCreate inflates the layout, sets up the banner and two
 * horizontal dog lists, wires the click handlers, then reads the kennelCode extra and requests the
 * kennel detail through ApiWrapper. On success the returned KennelInfo is stored in kennelInfo,
 * and bindKennelInfo copies its fields into the views, showing or hiding the optional sections. On
 * failure the loader is dismissed and the message is shown as a toast. The dial handler reads
 * kennelInfo, which stays null until the request returns.
 */
package com.za.app.cab.business.kennel.activity

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.banner.BannerViewHolder
import com.za.app.cab.business.kennel.adapter.KennelDetailPupAdapter
import com.za.app.cab.business.kennel.bean.KennelDogBean
import com.za.app.cab.business.kennel.bean.KennelInfo
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.ui.weight.flowLayout.FlowLayout
import com.za.app.cab.ui.weight.flowLayout.TagAdapter
import com.app.cab.utils.ToastUtils
import com.za.lib.ui.kit.BaseActivity
import kotlinx.android.synthetic.main.activity_kennel_detail.*

class KennelDetailActivity : BaseActivity() {
    // Both adapters use the same adapter class and item layout; they differ only in the backing
    // list and the RecyclerView they feed.
    private var pupAdapter: KennelDetailPupAdapter? = null
    private var studAdapter: KennelDetailPupAdapter? = null
    // Null until loadKennelDetail succeeds. bindKennelInfo dereferences it with !! throughout, so
    // it must only run after this is assigned.
    private var kennelInfo: KennelInfo? = null
    private var banner: ConvenientBanner<String>? = null
    // These lists are passed to the adapters as references at creation, and nothing in this class
    // adds items to them.
    private var pups: ArrayList<KennelDogBean> = arrayListOf()
    private var studs: ArrayList<KennelDogBean> = arrayListOf()
    // Filled from the intent in initData before loadKennelDetail sends it in the request.
    private var kennelCode: String = ""

    private fun bindKennelInfo() {
        tvKennelName.text = kennelInfo!!.kennelNameCn
        tvKennelEnName.text = kennelInfo!!.kennelNameEn
        tvKennelOwner.text = "犬舍主理人：${kennelInfo!!.memberName}"
        // The days description is appended after the prefix, then the hours range only when both
        // times are non-empty. For example, opening 09:00 and closing 18:00 append "09:00-18:00",
        // while a missing closing time leaves out the range entirely.
        val sbTime = StringBuilder()
        sbTime.append("主营时间：")
        if (!TextUtils.isEmpty(kennelInfo!!.businessDaysDesc)) {
            sbTime.append(kennelInfo!!.businessDaysDesc)
        }
        if (!TextUtils.isEmpty(kennelInfo!!.openingTime)) {
            if (!TextUtils.isEmpty(kennelInfo!!.closingTime)) {
                sbTime.append(kennelInfo!!.openingTime)
                sbTime.append("-")
                sbTime.append(kennelInfo!!.closingTime)
            }
        }
        tvWorkTime.text = sbTime
        // The tag adapter is only set when breeds are present, so a null list leaves the
        // FlowLayout without an adapter.
        if (kennelInfo!!.mainDogBreeds != null) {
            tagsMainBreed.adapter = object : TagAdapter<String>(kennelInfo!!.mainDogBreeds) {
                override fun getView(parent: FlowLayout, position: Int, s: String): View {
                    // Inflating against the FlowLayout with attachToRoot false gives the view
                    // layout params, which the MarginLayoutParams cast below relies on.
                    val tv = LayoutInflater.from(mContext).inflate(R.layout.tag_tv, tagsMainBreed, false) as TextView
                    tv.setPadding(10, 6, 10, 6)
                    tv.text = s
                    tv.textSize = 13f
                    val lp = tv.layoutParams as ViewGroup.MarginLayoutParams
                    lp.setMargins(6, 10, 6, 10)
                    tv.layoutParams = lp
                    tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorNmlBlack))
                    tv.background = ContextCompat.getDrawable(mContext, R.drawable.shape_yellow_15dp_bg)
                    return tv
                }
            }
        }
        // Image URLs are copied into a plain string list for the banner. With a null or empty
        // image list, the banner is hidden and the default placeholder is shown instead.
        if (kennelInfo!!.images != null && kennelInfo!!.images.isNotEmpty()) {
            val list: ArrayList<String> = ArrayList()
            for (item in kennelInfo!!.images) {
                list.add(item.url)
            }
            showBannerImages(list)
        } else {
            banner!!.visibility = View.GONE
            llKennelImgDefault.visibility = View.VISIBLE
        }
        // Only "permanent" and "year" have badge images; any other value, including null, hides
        // the badge view.
        when (kennelInfo!!.kennelType) {
            "permanent" -> {
                ivKennelType.setImageResource(R.drawable.kennel_detail_type_permanent)
            }
            "year" -> {
                ivKennelType.setImageResource(R.drawable.kennel_detail_type_year)
            }
            else -> {
                ivKennelType.visibility = View.GONE
            }
        }
        // Each certification icon is visible only when its review state is exactly the string "1".
        if (kennelInfo!!.reviewState == "1") {
            ivCku.visibility = View.VISIBLE
        } else {
            ivCku.visibility = View.GONE
        }
        if (kennelInfo!!.fciReviewState == "1") {
            ivFci.visibility = View.VISIBLE
        } else {
            ivFci.visibility = View.GONE
        }
        // City, area and street are joined with no separator. When address is null, the text view
        // keeps its layout text.
        if (kennelInfo!!.address != null) {
            tvKennelAddress.text =
                    (kennelInfo!!.address!!.city + kennelInfo!!.address!!.area + kennelInfo!!.address!!.address)
        }
        if (TextUtils.isEmpty(kennelInfo!!.introduction)) {
            tvKennelIntroduceDesc.visibility = View.GONE
            tvKennelIntroduce.visibility = View.GONE
        } else {
            tvKennelIntroduceDesc.visibility = View.VISIBLE
            tvKennelIntroduce.visibility = View.VISIBLE
            tvKennelIntroduce.text = kennelInfo!!.introduction
        }
        // Levels "1" through "5" map to the star1 to star5 images; any other value hides the star
        // view.
        when (kennelInfo!!.kennelLevel) {
            "1" -> {
                ivKennelStar.setImageResource(R.drawable.star1)
            }
            "2" -> {
                ivKennelStar.setImageResource(R.drawable.star2)
            }
            "3" -> {
                ivKennelStar.setImageResource(R.drawable.star3)
            }
            "4" -> {
                ivKennelStar.setImageResource(R.drawable.star4)
            }
            "5" -> {
                ivKennelStar.setImageResource(R.drawable.star5)
            }
            else -> {
                ivKennelStar.visibility = View.GONE
            }
        }
    }

    private fun initPupRecycler() {
        pupAdapter = KennelDetailPupAdapter(R.layout.item_kennel_dog, pups)
        // HORIZONTAL with reverseLayout false scrolls the items left to right in a single row.
        recyclerPup.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        recyclerPup.adapter = pupAdapter
    }

    private fun initStudRecycler() {
        studAdapter = KennelDetailPupAdapter(R.layout.item_kennel_dog, studs)
        recyclerStud.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        recyclerStud.adapter = studAdapter
    }

    private fun initData() {
        // The code has to be read before loadKennelDetail runs, because the request uses the
        // field.
        kennelCode = intent.getStringExtra("kennelCode").toString()
        loadKennelDetail()
    }

    private fun initListener() {
        llBack.setOnClickListener {
            finish()
        }
        tvKennelMobile.setOnClickListener {
            // The null-aware call means a tap before the detail arrives shows the toast instead of
            // dialing.
            if (TextUtils.isEmpty(kennelInfo?.businessTelephone)) {
                ToastUtils.showCenter("联系电话暂无")
            } else {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${kennelInfo!!.businessTelephone}"))
                startActivity(intent)
            }
        }
    }

    private fun initView() {
        banner = findViewById(R.id.banner)
        initPupRecycler()
        initStudRecycler()
    }

    private fun loadKennelDetail() {
        // The loader is dismissed in both onFailure and onSuccess, so every completed request
        // closes it.
        _uiObject.showLoading()
        ApiWrapper.getKennelDetail(mContext, kennelCode).subscribe(object : BaseSubscriber<KennelInfo>() {
            override fun onFailure(e: Throwable?, code: Int, msg: String?, model: BaseModel<KennelInfo>?) {
                _uiObject.dismissLoading()
                ToastUtils.showCenter(msg)
            }

            override fun onSuccess(model: BaseModel<KennelInfo>?) {
                _uiObject.dismissLoading()
                // The result is stored in the field first because bindKennelInfo reads only
                // kennelInfo, not the response.
                kennelInfo = model!!.data
                bindKennelInfo()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kennel_detail)
        // initView must run before initData, since bindKennelInfo dereferences banner, which
        // initView assigns.
        initView()
        initListener()

        initData()
    }

    private fun showBannerImages(list: List<String>) {
        banner!!.visibility = View.VISIBLE
        llKennelImgDefault.visibility = View.GONE
        val localImages = intArrayOf(R.drawable.rounded_grey, R.drawable.rounded_blue)
        banner!!.setPageIndicator(localImages) //设置两个点图片作为翻页指示器
        banner!!.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL) //设置指示器位置
        // Pages come from the shared BannerHolderCreator, which builds one BannerViewHolder per
        // holder request over the URL list.
        banner!!.setPages(BannerHolderCreator.instance, list)
    }

    // Creates the view holders for the banner pages
    private class BannerHolderCreator : CBViewHolderCreator<BannerViewHolder> {
        /**
         * A single shared instance is enough because the creator holds no state.
         */
        companion object {
            val instance = BannerHolderCreator()
        }

        override fun createHolder(): BannerViewHolder {
            return BannerViewHolder()
        }
    }
}
