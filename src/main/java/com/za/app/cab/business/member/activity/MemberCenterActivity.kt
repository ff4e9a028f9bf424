/*
 * Builds the member center screen from the stored user: the membership card (with a second groomer
 * card when one applies), tiered rights lists and a row of business-status tiles. onCreate wires
 * click and scroll listeners, then starts two requests. The user-info request saves the user, then
 * calls initData and refreshBusinessList. initData feeds setupCardLayout, buildRightsLists and
 * initView in that order. Pager swipes, renew and upgrade clicks either rebuild views through
 * initData or open other screens. Screens started for result with MEMBER_RENEW reload user info on
 * return, so the UI is redrawn from fresh data.
 */
package com.za.app.cab.business.member.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.app.cab.utils.DisplayUtils
import com.app.cab.utils.Navigator
import com.app.cab.utils.ToastUtils
import com.za.app.cab.R
import com.za.app.cab.analytics.AnalyticsHelper
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.groom.activity.GroomRenewActivity
import com.za.app.cab.business.groom.bean.GroomRenewModel
import com.za.app.cab.business.member.adapter.MemberCardAdapter
import com.za.app.cab.business.member.adapter.MyMemberRightsAdapter
import com.za.app.cab.business.member.bean.MemberCardBean
import com.za.app.cab.business.member.bean.MemberSynchronousResponse
import com.za.app.cab.business.professionalbreeder.adapter.BusinessAdapter
import com.za.app.cab.business.professionalbreeder.bean.ItemBusinessBean
import com.za.app.cab.session.UserManager
import com.za.app.cab.listener.DialogActionListener
import com.za.app.cab.listener.OnConfirmListener
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.pojo.BaseRequestBean
import com.za.app.cab.pojo.sys.MemberAndKennelInformation
import com.za.app.cab.pojo.sys.MemberCardType
import com.za.app.cab.pojo.sys.UserNewModel
import com.za.app.cab.ui.dialog.CommonDialog
import com.za.app.cab.ui.dialog.ConfirmDialog
import com.za.lib.ui.kit.BaseActivity
import java.util.Locale

/**
 * Handles its own clicks through onClick; initListener registers this activity on the renew, back,
 * upgrade and notice views.
 */
class MemberCenterActivity : BaseActivity(), View.OnClickListener {

    /**
     * The breed, game and training adapters are created once, on the first initView pass that
     * shows their section, and reused on later refreshes.
     */
    private var breedAdapter: MyMemberRightsAdapter? = null
    private var gameAdapter: MyMemberRightsAdapter? = null
    private var trainingAdapter: MyMemberRightsAdapter? = null
    /**
     * Recreated on every refreshBusinessList call rather than reused.
     */
    private var businessAdapter: BusinessAdapter? = null
    /**
     * Both dialogs are built lazily on first use and reused afterwards.
     */
    private var messageDialog: CommonDialog? = null
    private var confirmDialog: ConfirmDialog? = null
    /**
     * True while the pager shows the groomer card at index 1; onClick reads it to choose between
     * groomer renewal and member renewal.
     */
    private var groomerPage = false

    private var memberCardAdapter: MemberCardAdapter? = null
    /**
     * These three lists are cleared and refilled in place by buildRightsLists, then shown by
     * initView.
     */
    private val breedList: MutableList<ItemBusinessBean> = mutableListOf()
    private val gameList: MutableList<ItemBusinessBean> = mutableListOf()
    private val trainingList: MutableList<ItemBusinessBean> = mutableListOf()
    /**
     * Index 0 holds the membership card added in initData; index 1, if present, holds the groomer
     * card appended in setupCardLayout.
     */
    private val memberCardList: MutableList<MemberCardBean> = mutableListOf()
    /**
     * The single request code for every screen started for result here; onActivityResult reloads
     * user info when it comes back.
     */
    private val MEMBER_RENEW = 102

    //切换俱乐部对应的标识
    private fun getClubIconRes(): Int {
        // Any clubType other than the two specific ones, including an unknown value, falls back to
        // the cku icon.
        val user = UserManager.getInstance().getUser()
        return when (user.clubType) {
            "cku" -> R.drawable.ic_club_cku
            "ckudc" -> R.drawable.ic_club_ckudc
            "ckumc" -> R.drawable.ic_club_ckumc
            else -> R.drawable.ic_club_cku
        }
    }

    /**
     * Shows a loading indicator, fetches the user, saves it in UserManager, and only then rebuilds
     * the screen, so every later read of getUser sees the fresh model.
     */
    private fun loadUserInfo() {
        _uiObject.showLoading()
        // On failure the indicator is hidden and the server message is toasted; the previous UI is
        // left as it was.
        ApiWrapper.getUserInfoList(mContext).subscribe(object : BaseSubscriber<UserNewModel>() {
            override fun onFailure(
                e: Throwable,
                code: Int,
                msg: String,
                model: BaseModel<UserNewModel>?
            ) {
                _uiObject.hideLoading()
                ToastUtils.showCenter(msg)
            }

            override fun onSuccess(baseModel: BaseModel<UserNewModel>) {
                _uiObject.hideLoading()
                val userModel = baseModel.data
                // Must be saved before initData and refreshBusinessList, because both read the
                // user back from UserManager rather than taking it as a parameter.
                UserManager.getInstance().saveUser(userModel)
                initData()
                refreshBusinessList()
            }
        })
    }

    /**
     * Chooses the card image, title, renew visibility and card entry from user.cardType. It then
     * hands over to setupCardLayout, buildRightsLists and initView. It is also called again when
     * the pager returns to page 0, which resets the rights section after showGroomerRights changed
     * it.
     */
    private fun initData() {
        val user = UserManager.getInstance().getUser()
        // Member number label, for example "会员号 " followed by vipNum.
        findViewById<TextView>(R.id.tv_member_card_no).text = "会员号 " + user.vipNum
        // An empty end date leaves the label blank instead of showing only the expiry suffix.
        if (TextUtils.isEmpty(user.memberEndDate)) {
            findViewById<TextView>(R.id.tv_end_date).text = ""
        } else {
            findViewById<TextView>(R.id.tv_end_date).text = "${user.memberEndDate}到期"
        }
        // A paymentState of "2" selects the renew wording; any other value, including null,
        // selects the open wording.
        if ("2" == user.paymentState) {
            findViewById<TextView>(R.id.tv_renew).text = "立即续费"
        } else {
            findViewById<TextView>(R.id.tv_renew).text = "立即开通"
        }
        // Cleared before the branch below adds exactly one membership card, so repeated initData
        // calls do not stack cards.
        memberCardList.clear()
        // Upper-cases clubType and adds a registered mark, for example "ckudc" becomes "CKUDC®";
        // used in card titles.
        val clubName = "${user.clubType.uppercase(Locale.getDefault())}®"
        // Only five card keys are handled; any other cardType skips card setup and
        // setupCardLayout, but buildRightsLists and initView still run below.
        if (MemberCardType.ordinary.key == user.cardType) {
            // The ordinary tier hides the renew button, unlike every other tier.
            findViewById<TextView>(R.id.tv_renew).visibility = View.GONE
            findViewById<TextView>(R.id.tv_member_card_tips).visibility = View.GONE
            findViewById<TextView>(R.id.tv_rights_title).text = "普通卡会员权益"
            findViewById<ImageView>(R.id.iv_member_card).setImageResource(R.drawable.ic_member_common)
            //切换俱乐部对应的标识
            findViewById<ImageView>(R.id.iv_member_icon)
                .setImageResource(getClubIconRes())
            findViewById<TextView>(R.id.tv_member_card_type).text = clubName + "爱宠会员"
            memberCardList.add(
                MemberCardBean(
                    R.drawable.ic_member_common,
                    getClubIconRes(),
                    clubName + "爱宠会员",
                    true
                )
            )
            // Each tier calls setupCardLayout after adding its card, because that method may clear
            // the list or append the groomer card to it.
            setupCardLayout()
        } else if (MemberCardType.silver.key == user.cardType) {
            findViewById<TextView>(R.id.tv_renew).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_member_card_tips).visibility = View.GONE
            findViewById<TextView>(R.id.tv_rights_title).text = "银卡会员权益"
            findViewById<ImageView>(R.id.iv_member_card).setImageResource(R.drawable.ic_member_silver)
            //切换俱乐部对应的标识
            findViewById<ImageView>(R.id.iv_member_icon)
                .setImageResource(getClubIconRes())
            findViewById<TextView>(R.id.tv_member_card_type).text = clubName + "爱宠会员"
            memberCardList.add(
                MemberCardBean(
                    R.drawable.ic_member_silver,
                    getClubIconRes(),
                    clubName + "爱宠会员",
                    true
                )
            )
            setupCardLayout()
        } else if (MemberCardType.gold.key == user.cardType) {
            findViewById<TextView>(R.id.tv_renew).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_member_card_tips).visibility = View.GONE
            findViewById<TextView>(R.id.tv_rights_title).text = "金卡会员权益"
            findViewById<ImageView>(R.id.iv_member_card).setImageResource(R.drawable.ic_member_gold)
            //切换俱乐部对应的标识
            findViewById<ImageView>(R.id.iv_member_icon)
                .setImageResource(getClubIconRes())
            findViewById<TextView>(R.id.tv_member_card_type).text = clubName + "爱宠会员"
            memberCardList.add(
                MemberCardBean(
                    R.drawable.ic_member_gold,
                    getClubIconRes(),
                    clubName + "爱宠会员",
                    true
                )
            )
            setupCardLayout()
        } else if (MemberCardType.platinum.key == user.cardType) {
            findViewById<TextView>(R.id.tv_renew).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_member_card_tips).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_member_card_tips).text = Html.fromHtml("<u>申领须知</u>")
            findViewById<TextView>(R.id.tv_rights_title).text = "铂金卡员权益"
            findViewById<ImageView>(R.id.iv_member_card).setImageResource(R.drawable.ic_member_platinum)
            //切换俱乐部对应的标识
            findViewById<ImageView>(R.id.iv_member_icon)
                .setImageResource(getClubIconRes())
            findViewById<TextView>(R.id.tv_member_card_type).text = clubName + "繁育专业会员"
            // For ckumc the upgrade button is hidden and false is passed as the last
            // MemberCardBean argument; other clubs show the button and pass true.
            if (user.clubType == "ckumc") {
                findViewById<ImageView>(R.id.iv_member_update).visibility = View.GONE
                memberCardList.add(
                    MemberCardBean(
                        R.drawable.ic_member_platinum,
                        getClubIconRes(),
                        clubName + "繁育专业会员",
                        false
                    )
                )
            } else {
                //默认显示申领按钮
                findViewById<ImageView>(R.id.iv_member_update).visibility = View.VISIBLE
                memberCardList.add(
                    MemberCardBean(
                        R.drawable.ic_member_platinum,
                        getClubIconRes(),
                        clubName + "繁育专业会员",
                        true
                    )
                )
            }
            setupCardLayout()
        } else if (MemberCardType.violetgold.key == user.cardType) {
            findViewById<TextView>(R.id.tv_renew).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_member_card_tips).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_member_card_tips).text = Html.fromHtml("<u>申领须知</u>")
            findViewById<TextView>(R.id.tv_rights_title).text = "紫金卡会员权益"
            findViewById<ImageView>(R.id.iv_member_card).setImageResource(R.drawable.ic_member_violetgold)
            //切换俱乐部对应的标识
            findViewById<ImageView>(R.id.iv_member_icon)
                .setImageResource(getClubIconRes())
            findViewById<TextView>(R.id.tv_member_card_type).text = clubName + "繁育专业会员"
            findViewById<ImageView>(R.id.iv_member_update).visibility = View.GONE
            memberCardList.add(
                MemberCardBean(
                    R.drawable.ic_member_violetgold,
                    getClubIconRes(),
                    clubName + "繁育专业会员",
                    false
                )
            )
            setupCardLayout()
        }
        // Rights lists are built from the numeric card type; initView must run after this so the
        // adapters see the refilled lists.
        buildRightsLists(user.cardType, user.clubType)
        initView()
    }

    /**
     * Must run after setContentView, since every view here is looked up by id.
     */
    private fun initListener() {
        findViewById<TextView>(R.id.tv_renew).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_back1).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_member_update).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_member_card_tips).setOnClickListener(this)
        // The scroll callback on View needs API 23, so on older devices the title bar keeps its
        // layout visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Shows the compact title bar once the scroll passes its measured height, for example
            // a 150px bar appears at scrollY 151 and hides again at 150.
            findViewById<NestedScrollView>(R.id.scrollView).setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (scrollY > findViewById<RelativeLayout>(R.id.rl_title_view).measuredHeight) {
                    findViewById<RelativeLayout>(R.id.rl_title_view).visibility = View.VISIBLE
                } else {
                    findViewById<RelativeLayout>(R.id.rl_title_view).visibility = View.INVISIBLE
                }
            })
        }
    }

    /**
     * Binds the three rights lists to their RecyclerViews. Nested scrolling is turned off so the
     * lists scroll with the outer NestedScrollView. Sections with empty lists are hidden.
     */
    private fun initView() {
        // The first call creates the adapter and layout manager; later calls only swap data into
        // the existing adapter.
        if (breedAdapter == null) {
            breedAdapter = MyMemberRightsAdapter(R.layout.item_my_member_rights, breedList)
            findViewById<RecyclerView>(R.id.recyclerBreed).layoutManager = LinearLayoutManager(mContext)
            findViewById<RecyclerView>(R.id.recyclerBreed).adapter = breedAdapter
            findViewById<RecyclerView>(R.id.recyclerBreed).isNestedScrollingEnabled = false
        } else {
            // replaceData puts breedList back after showGroomerRights loaded groomer rights into
            // this same adapter.
            breedAdapter?.replaceData(breedList)
        }
        // The breed section and its title are always made visible here, which undoes the hiding
        // done by showGroomerRights.
        findViewById<RecyclerView>(R.id.recyclerBreed).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_breed).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_breed).text = "繁育权益"
        // gameList always gets three entries from buildRightsLists when this runs after it, so
        // this branch only hides the section if the list is empty.
        if (gameList.size > 0) {
            findViewById<RecyclerView>(R.id.recyclerGame).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_rights_game).visibility = View.VISIBLE
            if (gameAdapter == null) {
                gameAdapter = MyMemberRightsAdapter(R.layout.item_my_member_rights, gameList)
                findViewById<RecyclerView>(R.id.recyclerGame).layoutManager =
                    LinearLayoutManager(mContext)
                findViewById<RecyclerView>(R.id.recyclerGame).adapter = gameAdapter
                findViewById<RecyclerView>(R.id.recyclerGame).isNestedScrollingEnabled = false
            } else {
                // The adapter was built on gameList, which buildRightsLists refills in place, so a
                // data-changed notice is used to redraw it.
                gameAdapter?.notifyDataSetChanged()
            }
        } else {
            findViewById<RecyclerView>(R.id.recyclerGame).visibility = View.GONE
            findViewById<TextView>(R.id.tv_rights_game).visibility = View.GONE
        }
        // trainingList is filled only for the cku club, so other clubs hide the training section
        // here.
        if (trainingList.size > 0) {
            findViewById<RecyclerView>(R.id.recyclerTraining).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_training_desc).visibility = View.VISIBLE
            if (trainingAdapter == null) {
                trainingAdapter = MyMemberRightsAdapter(R.layout.item_my_member_rights, trainingList)
                findViewById<RecyclerView>(R.id.recyclerTraining).layoutManager =
                    LinearLayoutManager(mContext)
                findViewById<RecyclerView>(R.id.recyclerTraining).adapter = trainingAdapter
                findViewById<RecyclerView>(R.id.recyclerTraining).isNestedScrollingEnabled = false
            } else {
                trainingAdapter?.notifyDataSetChanged()
            }
        } else {
            findViewById<RecyclerView>(R.id.recyclerTraining).visibility = View.GONE
            findViewById<TextView>(R.id.tv_training_desc).visibility = View.GONE
        }
    }

    //刷新业务数据
    private fun refreshBusinessList() {
        // Builds the horizontal tile row. Members get icons and values reflecting status flags,
        // plus a count of achieved items; non-members get five plain tiles. The adapter is
        // recreated each time with the current member flag.
        val userModel = UserManager.getInstance().getUser()
        val businessList = mutableListOf<ItemBusinessBean>()
        // Labels for the five cku tiles; titleList holds the first three, used for other clubs.
        val nameList = mutableListOf("犬舍", "犬展活动", "积分榜", "美容师", "牵犬师")
        val titleList = mutableListOf("犬舍", "犬展活动", "积分榜")
        // The flags below come from description strings: one counts as achieved when it is
        // non-empty and does not contain the character "未"; only the kennel flag uses kennelCode
        // instead.
        if (UserManager.getInstance().isMember()) {
            val isKennel = !TextUtils.isEmpty(userModel.kennelCode)
            val isRegisterDog = !TextUtils.isEmpty(userModel.dogRaceFlagDesc)
                    && "未" !in userModel.dogRaceFlagDesc
            val isScore = !TextUtils.isEmpty(userModel.dogRankingFlagDesc)
                    && "未" !in userModel.dogRankingFlagDesc
            val isGroomer = !TextUtils.isEmpty(userModel.groomerCertificateLevelDesc)
                    && "未" !in userModel.groomerCertificateLevelDesc
            val isHandle = !TextUtils.isEmpty(userModel.handlerCertificateLevelDesc)
                    && "未" !in userModel.handlerCertificateLevelDesc
            //权益图标
            if ("cku" == userModel.clubType) {
                val kennel = if (isKennel) R.drawable.ic_business_kennel1 else R.drawable.ic_business_kennel
                val registerDog =
                    if (isRegisterDog) R.drawable.ic_business_dog1 else R.drawable.ic_business_dog
                val score = if (isScore) R.drawable.ic_business_score1 else R.drawable.ic_business_score
                val groomer =
                    if (isGroomer) R.drawable.ic_business_groomer1 else R.drawable.ic_business_groomer
                val handler =
                    if (isHandle) R.drawable.ic_business_handler1 else R.drawable.ic_business_handler
                val iconList = mutableListOf(kennel, registerDog, score, groomer, handler)
                val valueList =
                    mutableListOf(
                        userModel.kennelLevelDesc,
                        userModel.dogRaceFlagDesc,
                        userModel.dogRankingFlagDesc,
                        userModel.groomerCertificateLevelDesc,
                        userModel.handlerCertificateLevelDesc,
                    )
                val isList =
                    mutableListOf(isKennel, isRegisterDog, isScore, isGroomer, isHandle)
                // Counts true flags and writes the running total to the count label, so with three
                // true flags the label ends as "3项".
                var num = 0
                for (i in 0 until 5) {
                    if (isList[i] == true) {
                        num++
                        findViewById<TextView>(R.id.tv_business_num).text = "$num" + "项"
                    }
                }
                // The three lists share index order, so tile i pairs nameList[i] with iconList[i]
                // and valueList[i].
                for (i in 0 until 5) {
                    businessList.add(ItemBusinessBean(nameList[i], iconList[i], valueList[i]))
                }
            } else {
                val kennel = if (isKennel) R.drawable.ic_business_kennel1 else R.drawable.ic_business_kennel
                val registerDog =
                    if (isRegisterDog) R.drawable.ic_business_dog1 else R.drawable.ic_business_dog
                val score = if (isScore) R.drawable.ic_business_score1 else R.drawable.ic_business_score
                val iconList = mutableListOf(kennel, registerDog, score)
                val valueList =
                    mutableListOf(
                        userModel.kennelLevelDesc,
                        userModel.dogRaceFlagDesc,
                        userModel.dogRankingFlagDesc
                    )
                val isList =
                    mutableListOf(isKennel, isRegisterDog, isScore)
                var num = 0
                for (i in 0 until 3) {
                    if (isList[i] == true) {
                        num++
                        findViewById<TextView>(R.id.tv_business_num).text = "$num" + "项"
                    }
                }
                for (i in 0 until 3) {
                    // Non-cku clubs get three tiles, with the same name, icon and value order as
                    // the cku lists.
                    businessList.add(ItemBusinessBean(titleList[i], iconList[i], valueList[i]))
                }
            }
        } else {
            // Non-members see an empty count and five tiles built without a value argument, using
            // only the plain icons.
            findViewById<TextView>(R.id.tv_business_num).text = ""
            val iconList = mutableListOf(
                R.drawable.ic_business_kennel,
                R.drawable.ic_business_dog,
                R.drawable.ic_business_score,
                R.drawable.ic_business_groomer,
                R.drawable.ic_business_handler
            )
            for (i in 0 until 5) {
                businessList.add(ItemBusinessBean(nameList[i], iconList[i]))
            }
        }

        // Ten dp of margin on each side is subtracted from the screen width before splitting it.
        val margin = DisplayUtils.dipToPx(10f)
        // Always divides by five, for example (1080 − 2 × 30) / 5 = 204px on a 1080px screen at 3x
        // density, even when only three tiles are shown.
        val itemWidth: Int = (DisplayUtils.getDisplayWidth(mContext) - margin * 2) / 5

        val linearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.businessRecyclerView).layoutManager = linearLayoutManager

        // The member flag is passed to the adapter along with the computed tile width.
        businessAdapter = BusinessAdapter(R.layout.item_business, businessList, itemWidth, UserManager.getInstance().isMember())

        findViewById<RecyclerView>(R.id.businessRecyclerView).adapter = businessAdapter
    }

    //处理会员卡与美容师卡
    private fun setupCardLayout() {
        // Decides between a single card frame and a swipeable pager. ckudc and ckumc users, and
        // users with no groomerType, get the single frame and an emptied card list. Others get the
        // groomer card appended and the pager set up. Listeners are attached only when the pager
        // adapter is first created.
        val userModel = UserManager.getInstance().getUser()
        // CKUDC/CKUMC 只展示会员卡
        if (userModel.clubType == "ckudc" || userModel.clubType == "ckumc") {
            // Returns before any pager setup, so for these clubs the pager adapter and its
            // listeners are never created.
            memberCardList.clear()
            findViewById<RelativeLayout>(R.id.rl_member_and_groomer_card).visibility = View.GONE
            findViewById<FrameLayout>(R.id.fl_member_card).visibility = View.VISIBLE
            return
        }
        if (TextUtils.isEmpty(userModel.groomerType)) {
            memberCardList.clear()
            findViewById<RelativeLayout>(R.id.rl_member_and_groomer_card).visibility = View.GONE
            findViewById<FrameLayout>(R.id.fl_member_card).visibility = View.VISIBLE
            return
        }
        // Only "reserve" and "formal" add a groomer card; any other non-empty value leaves the
        // pager with the single membership card.
        if (userModel.groomerType == "reserve") {
            memberCardList.add(
                MemberCardBean(
                    R.drawable.groomer_reserved,
                    R.drawable.ic_club_ckugc,
                    "CKUGC®美容师预备会员",
                    false
                )
            )
        } else if (userModel.groomerType == "formal") {
            memberCardList.add(
                MemberCardBean(
                    R.drawable.groomer_formal,
                    R.drawable.ic_club_ckugc,
                    "CKUGC®美容师会员",
                    false
                )
            )
        }
        // The pager layout replaces the single card frame.
        findViewById<RelativeLayout>(R.id.rl_member_and_groomer_card).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.fl_member_card).visibility = View.GONE
        // 15dp between pages and two offscreen pages keep both cards built while swiping.
        findViewById<ViewPager>(R.id.viewpager).pageMargin = DisplayUtils.dipToPx(15f)
        findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = 2
        // The adapter and its listeners are attached once; later initData calls refill
        // memberCardList without creating them again.
        if (memberCardAdapter == null) {
            memberCardAdapter = MemberCardAdapter(this, memberCardList)
            findViewById<ViewPager>(R.id.viewpager).adapter = memberCardAdapter
            findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Page 1 is the groomer card because it is always appended after the membership
                // card at index 0.
                override fun onPageSelected(position: Int) {
                    // Switches the shared end-date label to the groomer expiry, and the rights
                    // section to groomer rights.
                    if (position == 1) {
                        setGroomerPage(true)
                        val userModel = UserManager.getInstance().getUser()
                        if (TextUtils.isEmpty(userModel.groomerEndDate)) {
                            findViewById<TextView>(R.id.tv_end_date).text = ""
                        } else {
                            findViewById<TextView>(R.id.tv_end_date).text =
                                "${userModel.groomerEndDate}到期"
                        }
                        showGroomerRights()
                    } else {
                        // Clears the groomer flag and shows the member expiry, then initData
                        // rebuilds the card list, rights lists and views for the membership card.
                        setGroomerPage(false)
                        val userModel = UserManager.getInstance().getUser()
                        if (TextUtils.isEmpty(userModel.memberEndDate)) {
                            findViewById<TextView>(R.id.tv_end_date).text = ""
                        } else {
                            findViewById<TextView>(R.id.tv_end_date).text =
                                "${userModel.memberEndDate}到期"
                        }
                        initData()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            // Only a tap on the membership card at index 0 starts the upgrade flow; taps on the
            // groomer card are ignored.
            memberCardAdapter?.setOnItemClickListener {
                if (it == 0) {
                    AnalyticsHelper.onEvent(this, "personal_promotion1")
                    //跳转升级页面
                    val user = UserManager.getInstance().getUser()
                    if (user.cardType == MemberCardType.violetgold.key) {
                        showMessageDialog("已经是最高等级暂不支持升级")
                    } else {
                        // Started with MEMBER_RENEW, so returning from the upgrade screen triggers
                        // a user reload in onActivityResult.
                        Navigator.startReactActivityForResult(
                            this@MemberCenterActivity,
                            "MemberUpgrade",
                            getRequestCode()
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows groomer rights in place of membership rights. The renew button is made visible with
     * renew wording, the game and training sections are hidden, and the breed list is reused for
     * groomer entries. initData reverses this when the pager returns to page 0.
     */
    private fun showGroomerRights() {
        findViewById<TextView>(R.id.tv_renew).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_renew).text = "立即续费"
        findViewById<TextView>(R.id.tv_breed).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recyclerGame).visibility = View.GONE
        findViewById<TextView>(R.id.tv_rights_game).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recyclerTraining).visibility = View.GONE
        findViewById<TextView>(R.id.tv_training_desc).visibility = View.GONE
        val userModel = UserManager.getInstance().getUser()

        // Reserve groomers get a no-rights title and a hidden list; formal groomers get three
        // fixed entries; any other type leaves the list area unchanged.
        if (userModel.groomerType == "reserve") {
            findViewById<TextView>(R.id.tv_rights_title).text = "暂无权益"
            findViewById<RecyclerView>(R.id.recyclerBreed).visibility = View.GONE
        } else if (userModel.groomerType == "formal") {
            findViewById<RecyclerView>(R.id.recyclerBreed).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_rights_title).text = "美容师会员权益"

            val groomerList: MutableList<ItemBusinessBean> = ArrayList()
            groomerList.clear()
            groomerList.add(
                ItemBusinessBean(
                    "活动优惠",
                    R.drawable.ic_active_groom,
                    "享受美容相关活动优惠"
                )
            )
            groomerList.add(ItemBusinessBean("美容师培训",
                R.drawable.ic_train_groom,
                "可以报名参加免费/付费培训课程，享受会员优惠"))
            groomerList.add(ItemBusinessBean("人才库查询",
                R.drawable.ic_pets_groom,
                "可在人才库查询资格认证信息"))
            // Relies on initView having created breedAdapter, which happens in initData before the
            // pager can be swiped.
            breedAdapter!!.replaceData(groomerList)
        }
    }

    /**
     * The result is stored by MemberInfoSubscriber and updates no views; renewGroomer later reads
     * the saved member.
     */
    private fun loadMemberKennelInfo() {
        ApiWrapper.getMemberKennelInformation(mContext).subscribe(MemberInfoSubscriber())
    }

    /**
     * Requests renewal data, then opens the payment screen with it for result so that user info is
     * reloaded when payment returns.
     */
    private fun renewMember() {
        _uiObject.showLoading()
        ApiWrapper.memberRenewal(mContext)
            .subscribe(object :
                BaseSubscriber<MemberSynchronousResponse?>() {
                override fun onFailure(
                    e: Throwable?,
                    code: Int,
                    s: String?,
                    baseModel: BaseModel<MemberSynchronousResponse?>?
                ) {
                    _uiObject.hideLoading()
                    ToastUtils.showCenter(s)
                }

                override fun onSuccess(memberSynchronousResponseBaseModel: BaseModel<MemberSynchronousResponse?>?) {
                    _uiObject.hideLoading()
                    // The "from" extra tags this launch as a renewal, and the server response data
                    // is passed as an extra.
                    val intent = Intent(mContext, MemberRegisterPayActivity::class.java)
                    intent.putExtra("from", "memberRenewal")
                    intent.putExtra(
                        "memberSynchronousResponse",
                        memberSynchronousResponseBaseModel!!.data
                    )
                    startActivityForResult(intent, getRequestCode())
                }
            })
    }

    /**
     * Reuses one ConfirmDialog; it is shown first, then its content, button text and listener are
     * set.
     */
    private fun showRenewNoticeDialog() {
        if (confirmDialog == null) {
            confirmDialog = ConfirmDialog(mContext)
        }
        confirmDialog?.show()
        // Fixed notice text; the empty second argument and empty first button label are passed as
        // given.
        confirmDialog?.setContent("犬舍注册或升级犬舍并缴费后，铂金犬舍证书与紫金永久犬舍铜牌按会员中心登记的联系地址以到付快递方式寄出。", "")
        confirmDialog?.setButtonText("", "确定")
        val listener = object : DialogActionListener {
            override fun onCancel() {

            }

            override fun onConfirm() {

            }
        }
        confirmDialog?.setListener(listener)
    }

    /**
     * Declared as a nested class, not inner, so it holds no reference to the activity and does not
     * touch the UI.
     */
    class MemberInfoSubscriber : BaseSubscriber<MemberAndKennelInformation>() {
        override fun onSuccess(baseModel: BaseModel<MemberAndKennelInformation>) {
            val memberAndKennelInformation = baseModel.data
            val member = memberAndKennelInformation.member
            UserManager.getInstance().saveMember(member)
            val kennelModel = memberAndKennelInformation.kennel
            // The kennel is stored only when the response includes one; otherwise the stored
            // kennel is left as it was.
            if (kennelModel != null) {
                UserManager.getInstance().updateKennel(kennelModel)
            }
        }

        /**
         * Failures are ignored; nothing is saved and no message is shown.
         */
        override fun onFailure(
            e: Throwable?,
            code: Int,
            msg: String?,
            model: BaseModel<MemberAndKennelInformation>?
        ) {
        }
    }

    /**
     * Shared by the upgrade, renewal and pager-click launches so onActivityResult can recognize
     * all of them with one code.
     */
    fun getRequestCode(): Int {
        return MEMBER_RENEW
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads for any result code, including a cancel, whenever the request code matches.
        if (MEMBER_RENEW == requestCode) {
            loadUserInfo()
        }
    }

    override fun onClick(v: View?) {
        // Assumes the view is non-null; every registered view is handled except that unknown ids
        // fall through with no action.
        when (v!!.id) {
            R.id.iv_back -> finish()
            R.id.iv_back1 -> finish()
            R.id.iv_member_update -> {
                AnalyticsHelper.onEvent(this, "personal_promotion1")
                //跳转升级页面
                val user = UserManager.getInstance().getUser()
                if (user.cardType == MemberCardType.violetgold.key) {
                    showMessageDialog("已经是最高等级暂不支持升级")
                } else {
                    // Same upgrade path as the pager click, refusing the violetgold tier with a
                    // message dialog.
                    Navigator.startReactActivityForResult(this, "MemberUpgrade", getRequestCode())
                }
            }
            R.id.tv_member_card_tips -> {
                //申领须知
                showRenewNoticeDialog()
            }
            R.id.tv_renew -> {
                // The flag set by the pager decides which renewal runs; it is false until the user
                // swipes to the groomer card.
                if (groomerPage) {
                    //续费美容师
                    val baseRequestBean = BaseRequestBean()
                    val userModel = UserManager.getInstance().getUser()
                    // The groomer renewal request carries only the user's token.
                    baseRequestBean.token = userModel.token
                    renewGroomer(baseRequestBean)
                } else {
                    renewMember()
                    AnalyticsHelper.onEvent(this, "personal_renewal1")
                }
            }
        }
    }

    /**
     * Sets up listeners, then starts both network loads; the screen content is drawn when
     * loadUserInfo succeeds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_center)
        initListener()
        // Runs alongside loadUserInfo; neither waits for the other.
        loadMemberKennelInfo()
        loadUserInfo()
    }

    /**
     * Reuses one CommonDialog, replacing its title and no-op confirm listener on each call.
     */
    private fun showMessageDialog(message: String) {
        if (messageDialog == null) {
            messageDialog = CommonDialog(mContext)
        }
        messageDialog?.show()
        messageDialog?.setTitleText(message)
        messageDialog?.setListener(object : OnConfirmListener {
            override fun onConfirm() {
            }
        })
    }

    /**
     * Called only from the pager callback.
     */
    fun setGroomerPage(groomerPage: Boolean) {
        this.groomerPage = groomerPage
    }

    /**
     * Requests a groomer renewal cart, then opens GroomRenewActivity with the member details and
     * the cart id. That screen is started without a result code, so returning from it does not
     * reload user info.
     */
    private fun renewGroomer(baseRequestBean: BaseRequestBean) {
        _uiObject.showLoading()
        ApiWrapper.getGroomRenew(this, baseRequestBean)
            .subscribe(object : BaseSubscriber<GroomRenewModel>() {
                override fun onFailure(
                    throwable: Throwable?,
                    i: Int,
                    s: String?,
                    baseModel: BaseModel<GroomRenewModel>?
                ) {
                    _uiObject.hideLoading()
                    ToastUtils.showCenter(s)
                }

                override fun onSuccess(baseModel: BaseModel<GroomRenewModel>) {
                    _uiObject.hideLoading()
                    // Reads the member saved by MemberInfoSubscriber, not the user model used
                    // elsewhere on this screen.
                    val memberBean = UserManager.getInstance().getMember()
                    ToastUtils.showCenter(getResources().getString(R.string.ProcessingCarRenewal))
                    val bean = baseModel.data
                    val intent = Intent(mContext, GroomRenewActivity::class.java)
                    intent.putExtra("memberCode", memberBean.memberCode)
                    intent.putExtra("memberName", memberBean.name)
                    intent.putExtra("groomerEndDate", memberBean.groomerEndDate)
                    // The apply type extra is set only for "formal" and "reserve"; other groomer
                    // types leave it out.
                    if (memberBean.groomerType == "formal") {
                        intent.putExtra("memberApplyType", "sys_member@GF")
                    } else if (memberBean.groomerType == "reserve") {
                        intent.putExtra("memberApplyType", "sys_member@GR")
                    }
                    intent.putExtra("shopCarId", bean.id)
                    intent.putExtra("giveExplain", bean.giveExplain)
                    startActivity(intent)
                }
            })
    }

    /**
     * 添加权益
     */
    private fun buildRightsLists(cardType: Int, clubType: String) {
        // Refills the three rights lists for a card type and club. The breed list always gets 16
        // entries and the game list 3; the training list gets 2 only for the cku club. Each entry
        // shows a highlighted icon when cardType reaches that entry's threshold key, otherwise a
        // gray icon.
        breedList.clear()
        gameList.clear()
        trainingList.clear()

        // Same club label as in initData, for example "CKU®", substituted into the format strings
        // for kennel register, certificate swap and kennel name and owner changes.
        val clubName = "${clubType.uppercase(Locale.getDefault())}®"
        // 1. 犬舍登记
        val iconKennelRegister =
            if (cardType >= MemberCardType.platinum.key) R.drawable.ic_register_rights1 else R.drawable.kennel_register_gray
        // Formats the kennel register text with the club label, so for example it is filled with
        // "CKUMC®" for ckumc users.
        val valueKennelRegister =
            String.format(
                resources.getString(R.string.kennel_register_rights),
                clubName
            )
        breedList.add(ItemBusinessBean("犬舍登记", iconKennelRegister, valueKennelRegister))

        // 2. 配种证明申请
        val iconPedigree =
            if (cardType >= MemberCardType.gold.key) R.drawable.ic_pedigree_rights1 else R.drawable.ic_pedigree_rights
        val valuePedigree =
            resources.getString(R.string.rights_pedigree_desc)
        breedList.add(ItemBusinessBean("配种证明申请", iconPedigree, valuePedigree))

        // 3. 新生犬登记卡申请
        val iconNewDogCard =
            if (cardType >= MemberCardType.platinum.key) R.drawable.ic_new_dog_rights1 else R.drawable.new_dog_register_gray
        val valueNewDogCard =
            resources.getString(R.string.rights_dog_puppy_desc)
        breedList.add(
            ItemBusinessBean(
                "新生犬登记卡申请",
                iconNewDogCard,
                valueNewDogCard
            )
        )

        // 4. 血统证书申请
        val iconPedigreeRegister =
            if (cardType >= MemberCardType.silver.key) R.drawable.ic_pedigree_register_rights1 else R.drawable.registered_pedigree_gray
        val valuePedigreeRegister =
            resources.getString(R.string.rights_pedigree_registration_desc)
        breedList.add(
            ItemBusinessBean(
                "血统证书申请",
                iconPedigreeRegister,
                valuePedigreeRegister
            )
        )

        // 5. 出生纸持有人登记
        val iconCertRegister =
            if (cardType >= MemberCardType.ordinary.key) R.drawable.ic_birth_paper_rights1 else R.drawable.ic_birth_paper_rights1
        val valueCertRegister =
            resources.getString(R.string.rights_birth_paper)
        breedList.add(
            ItemBusinessBean(
                "出生纸持有人登记", iconCertRegister,
                valueCertRegister
            )
        )

        // 6. 国外证书换发
        val iconCertSwap =
            if (cardType >= MemberCardType.gold.key) R.drawable.ic_cert_swap_rights1 else R.drawable.cert_swap_gray
        val txtCertSwap =
            R.string.certificate_recertification_rights
        val valueCertSwap =
            String.format(resources.getString(txtCertSwap), clubName)
        breedList.add(
            ItemBusinessBean(
                "国外证书换发",
                iconCertSwap,
                valueCertSwap
            )
        )

        // 7. 申请出口证书
        val iconExportCert =
            if (cardType >= MemberCardType.platinum.key) R.drawable.ic_export_rights1 else R.drawable.export_cert_gray
        val valueExportCert =
            resources.getString(R.string.rights_export_cert_desc)
        breedList.add(
            ItemBusinessBean(
                "申请出口证书", iconExportCert,
                valueExportCert
            )
        )

        // 8. 犬主变更
        val iconOwnerChange =
            if (cardType >= MemberCardType.silver.key) R.drawable.ic_owner_rights1 else R.drawable.dog_owner_gray
        val valueOwnerChange =
            resources.getString(R.string.rights_owner_change_desc)
        breedList.add(
            ItemBusinessBean(
                "犬主变更", iconOwnerChange,
                valueOwnerChange
            )
        )

        // 9. 犬只鉴定
        val iconIdentification =
            if (cardType >= MemberCardType.silver.key) R.drawable.ic_identification_rights1 else R.drawable.identification_gray
        val valueIdentification =
            resources.getString(R.string.rights_identification_desc)
        breedList.add(
            ItemBusinessBean(
                "犬只鉴定", iconIdentification,
                valueIdentification
            )
        )

        // 10. 种犬精子申请/报备
        val iconSemen =
            if (cardType >= MemberCardType.gold.key) R.drawable.ic_apply_rights1 else R.drawable.apply__gray
        val valueSemen =
            resources.getString(R.string.rights_semen_desc)
        breedList.add(
            ItemBusinessBean(
                "种犬精子申请/报备", iconSemen,
                valueSemen
            )
        )

        // 11. 精子所有人变更
        val iconSemenOwner =
            if (cardType >= MemberCardType.gold.key) R.drawable.ic_semen_owner_rights1 else R.drawable.semen_owner_gray
        val valueSemenOwner =
            resources.getString(R.string.rights_semen_change_desc)
        breedList.add(
            ItemBusinessBean(
                "精子所有人变更",
                iconSemenOwner,
                valueSemenOwner
            )
        )

        // 12. DNA管理
        val iconDna = if (cardType >= MemberCardType.silver.key)
            R.drawable.ic_dna_rights1 else R.drawable.dna_gray
        val valueDna = resources.getString(R.string.rights_dna_desc)
        breedList.add(ItemBusinessBean("DNA管理", iconDna, valueDna))

        // 13. FCI国际认证犬舍
        val iconFci =
            if (cardType >= MemberCardType.platinum.key) R.drawable.ic_fci_rights1 else R.drawable.fci_gray
        val valueFci =
            resources.getString(R.string.rights_fic_desc)
        breedList.add(
            ItemBusinessBean(
                "FCI国际认证犬舍",
                iconFci,
                valueFci
            )
        )

        // 14. 犬舍名称变更
        val iconNameChange =
            if (cardType >= MemberCardType.platinum.key)
                R.drawable.ic_name_rights1 else R.drawable.dog_name_gray
        val typeNameChange = String.format(
            resources.getString(R.string.kennel_change_rights),
            clubName
        )
        breedList.add(ItemBusinessBean("犬舍名称变更", iconNameChange, typeNameChange))

        // 15. 犬舍所有人变更
        val iconKennelOwner =
            if (cardType == MemberCardType.gold.key)
                R.drawable.ic_kennel_owner_rights1 else R.drawable.dog_owner_gray1
        val typeKennelOwner = String.format(
            resources.getString(R.string.kennel_owner_change_rights),
            clubName
        )
        breedList.add(ItemBusinessBean("犬舍所有人变更", iconKennelOwner, typeKennelOwner))

        // 16. 犬舍铜牌
        val iconCareCard =
            if (cardType == MemberCardType.violetgold.key)
                R.drawable.ic_kennel_medal_rights1 else R.drawable.kennel_card_gray
        val valueCareCard =
            resources.getString(R.string.rights_kennel_medal_desc)
        breedList.add(ItemBusinessBean("犬舍铜牌", iconCareCard, valueCareCard))

        // 17. 犬展/活动报名
        val iconEvent =
            if (cardType >= MemberCardType.silver.key) R.drawable.ic_dog_show_rights1 else R.drawable.dog_show_gray
        val valueEvent =
            resources.getString(R.string.rights_open_register)
        // The game section always has these three entries, so initView shows it whenever this
        // method has run.
        gameList.add(ItemBusinessBean("犬展/活动报名", iconEvent, valueEvent))

        // 18. 中国冠军登录
        val iconChampion =
            if (cardType >= MemberCardType.silver.key) R.drawable.ic_dog_register_rights1 else R.drawable.dog_register_gray
        val valueChampion =
            resources.getString(R.string.rights_champion_desc)
        gameList.add(ItemBusinessBean("中国冠军登录", iconChampion, valueChampion))

        // 19. 世界冠军登录
        val iconWorldChampion =
            if (cardType >= MemberCardType.platinum.key) R.drawable.ic_world_champion_rights1 else R.drawable.dog_opera_gray
        val valueWorldChampion =
            resources.getString(R.string.rights_world_champion_desc)
        gameList.add(ItemBusinessBean("世界冠军登录", iconWorldChampion, valueWorldChampion))

        // 20. 宠物美容师认证
        if ("cku" == clubType) {
            // Only the cku club gets the groomer and handler certification rights; for other clubs
            // trainingList stays empty and initView hides the section.
            val iconGroomerCert =
                if (cardType >= MemberCardType.silver.key) R.drawable.ic_beauty_rights1 else R.drawable.beauty_gray
            val valueGroomerCert =
                resources.getString(R.string.rights_beauty_desc)
            trainingList.add(ItemBusinessBean("宠物美容师认证", iconGroomerCert, valueGroomerCert))

            // 21. 牵犬师认证，只有CKU才有
            val iconHandlerCert =
                if (cardType >= MemberCardType.silver.key) R.drawable.ic_hand_rights1 else R.drawable.hand_gray
            val txtHandlerCert =
                R.string.rights_handler_desc
            val valueHandlerCert =
                String.format(
                    resources.getString(txtHandlerCert, clubName)
                )
            trainingList.add(ItemBusinessBean("牵犬师认证", iconHandlerCert, valueHandlerCert))
        }
    }
}
