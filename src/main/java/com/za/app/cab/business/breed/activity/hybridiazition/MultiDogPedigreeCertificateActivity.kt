/*
 * Collects a whole-litter pedigree certificate application for the mating record passed in as the
 * "info" extra, then either submits it or hands it to an agency-mode screen. Typing male and
 * female counts fetches random names that fill dogList and a fresh adapter; each row can then get
 * a hair color from a breed-specific list and a nose ID through nose collection. Birthday, region,
 * organization and an optional second breeder are checked through server calls that write into
 * shared fields. On apply, submitApplication checks those fields, turns dogList into a JSON array
 * and passes the bean to confirmHandleWay, whose dialog picks direct submission or agency mode.
 */
package com.za.app.cab.business.breed.activity.hybridiazition

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valberex.dognosesdk.listener.CollectActivityDelegate
import com.za.app.cab.R
import com.za.app.cab.activity.NoseCollectBaseActivity
import com.za.app.cab.analytics.AnalyticsHelper
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.PayOrderInformationActivity
import com.za.app.cab.business.breed.adapter.MultiDogAdapter
import com.za.app.cab.business.breed.bean.DogBreedBusinessModel
import com.za.app.cab.business.breed.bean.DogHairColorModel
import com.za.app.cab.business.breed.bean.HospitalOrganizationInfoModel
import com.za.app.cab.business.breed.bean.MultiDogAgencyModeBean
import com.za.app.cab.business.breed.bean.MultiDogBean
import com.za.app.cab.business.breed.bean.ProvinceListModel
import com.za.app.cab.business.breed.bean.RandomDogNameBean
import com.za.app.cab.business.cooperativeagency.bean.DogNoseCheckinBean
import com.za.app.cab.business.member.bean.SecondBreederBean
import com.za.app.cab.listener.DialogActionListener
import com.za.app.cab.listener.ItemClickListener
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.pojo.DogNoseBean
import com.za.app.cab.pojo.sys.DeviceBean
import com.za.app.cab.ui.dialog.DatePickerDialog
import com.za.app.cab.ui.dialog.HandleWayDialog
import com.za.app.cab.ui.dialog.MessageDialog
import com.za.app.cab.ui.dialog.SchoolPickerDialog
import com.app.cab.utils.DeviceInfoUtils
import com.app.cab.utils.PrefsUtils
import com.app.cab.utils.ToastUtils
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.TitleBar2ButtonsView
import kotlinx.android.synthetic.main.activity_breed_multi_dog_pedigree_certificate.*
import net.sf.json.JSONArray
import net.sf.json.JSONObject

/**
 * Screen for one mating record; every server call is asynchronous, and the callbacks write back
 * into the fields below, so what submitApplication sees depends on which responses have already
 * arrived.
 */
class MultiDogPedigreeCertificateActivity : NoseCollectBaseActivity(), View.OnClickListener {

    /**
     * Copied from the mating record in initData and sent with every birthday check.
     */
    private var breedCertifiedCode: String? = null
    /**
     * Read from the intent in initData and dereferenced with !! everywhere after, so the screen
     * needs an "info" extra of this type; without it the cast throws before any view is set up.
     */
    private var dogBreedModel: DogBreedBusinessModel? = null
    // 出生日期选择器
    private var birthDaySelector: DatePickerDialog? = null

    /**
     * Rows shown by the recycler; each random-name response replaces the whole content, and row
     * positions from the adapter, the color dialog and the nose callbacks all index into it.
     */
    val dogList = ArrayList<RandomDogNameBean>()
    /**
     * Rebuilt on every random-name response rather than reused.
     */
    var adapter: MultiDogAdapter? = null
    /**
     * Empty until loadHairColors succeeds; kept index-aligned with colorNames so a picked name can
     * be mapped back to its code.
     */
    var hairColorModels: List<DogHairColorModel> = ArrayList()
    /**
     * Refilled in place from hairColorModels each time the color dialog opens, so the dialog built
     * once with this list keeps using the same list object.
     */
    val colorNames = ArrayList<String>()

    //记录最近一次点击颜色的狗的位置
    var clickColorPosition: Int = 0
    /**
     * Created on the first color pick and reused afterwards.
     */
    private var colorDialog: SchoolPickerDialog? = null

    /**
     * Set only by a query from the select button, and cleared when that query fails or the
     * second-breeder switch is turned off; submitApplication requires it to match
     * queriedMemberCode.
     */
    private var secondBreederMemberCode: String? = null

    //查询到的会员号
    private var queriedMemberCode: String? = null

    /**
     * Raw picker text, year + month + day with their unit characters still attached, kept so the
     * picker can reopen on the last choice.
     */
    private var birthDay: String? = null

    /**
     * Holds the picked province name as shown in the list, not an id; null until a province is
     * picked, and loadOrganizations refuses to run while it is null.
     */
    private var provinceCode: String? = null

    /**
     * Name of the picked organization, cleared when the province changes.
     */
    private var organizationName: String? = null

    // 出生日期，格式 yyyy-MM-dd
    var dogBirthday: String? = null
    /**
     * Id of the picked organization, taken from the same list index as its name; cleared when the
     * province changes.
     */
    private var hospitalCode: String? = null

    /**
     * The layout must be set first because initData and initView touch synthetic views from it,
     * and listeners are bound last so no text watcher fires while the screen is being filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_breed_multi_dog_pedigree_certificate)
        initData()
        initView()
        bindListeners()
    }

    /**
     * Loads the mating record, selects DNA option 1 as the default and fills the header fields.
     */
    fun initData() {
        dogBreedModel = intent.getSerializableExtra("info") as DogBreedBusinessModel
        val malePedigreeCertified = dogBreedModel!!.malePedigreeCertified
        breedCertifiedCode = dogBreedModel!!.breedCertifiedCode
        // Starting with option 1 selected means dnaSaveWay is sent as "0" unless the user picks
        // option 2.
        iv_dna1.isSelected = true

        bindBreedInfo()
    }

    /**
     * Both apply switches start selected, so ecertFlag and cabPassportType default to "0" at
     * submit.
     */
    fun initView() {
        titleBar.setCenterText("血统证书(整窝办理)")
        iv_pedigree_certificate_apply.isSelected = true
        iv_passport_apply.isSelected = true
    }

    /**
     * Copies the mating code, date and both parents' certificate numbers and owners into the
     * header.
     */
    fun bindBreedInfo() {
        hybridization_card.text = dogBreedModel!!.breedCertifiedCode
        hybridization_date.text = dogBreedModel!!.breedDate

        tv_pedigree_certificate_male.text = dogBreedModel!!.malePedigreeCertified
        dog_owner_male.text = dogBreedModel!!.maleDogOwner
        tv_pedigree_certificate_fmale.text = dogBreedModel!!.femalePedigreeCertified
        dog_owner_fmale.text = dogBreedModel!!.femaleDogOwner
    }

    /**
     * Routes every clickable view through onClick and sets up the two count watchers.
     */
    private fun bindListeners() {
        tv_birth_day.setOnClickListener(this)
        tv_change_dogname.setOnClickListener(this)
        btn_apply.setOnClickListener(this)
        iv_pedigree_certificate_apply.setOnClickListener(this)
        iv_passport_apply.setOnClickListener(this)
        iv_second_breeder.setOnClickListener(this)
        tv_second_breeder_question.setOnClickListener(this)
        tv_select.setOnClickListener(this)
        iv_dna1.setOnClickListener(this)
        iv_dna2.setOnClickListener(this)
        ll_choose_address.setOnClickListener(this)
        rl_choose_organization.setOnClickListener(this)
        // Only the left button does anything; it closes the screen.
        titleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {
            }
        })
        // 犬只数变化时重新获取随机名字
        et_male_num.addTextChangedListener(object : TextWatcher {
            // Reads both count fields on every edit; an empty field counts as 0, so typing "3"
            // into the male field while the female field is empty requests ("3", "0"). The
            // response replaces the whole list, so names, colors and nose IDs already entered are
            // lost.
            override fun afterTextChanged(s: Editable?) {
                val maleNumsS = s.toString()
                val femaleNumsS = et_fmale_num.text.toString()
                val maleCount = if (maleNumsS.isEmpty()) 0 else Integer.parseInt(maleNumsS)
                val femaleCount = if (femaleNumsS.isEmpty()) 0 else Integer.parseInt(femaleNumsS)
                requestRandomNames(maleCount.toString(), femaleCount.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Same as the male watcher with the roles swapped, so an edit in either field always sends
        // both counts.
        et_fmale_num.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val femaleNumsS = s.toString()
                val maleNumsS = et_male_num.text.toString()
                val femaleCount = if (femaleNumsS.isEmpty()) 0 else Integer.parseInt(femaleNumsS)
                val maleCount = if (maleNumsS.isEmpty()) 0 else Integer.parseInt(maleNumsS)
                requestRandomNames(maleCount.toString(), femaleCount.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Dispatches on the clicked view id; ids not listed fall through without effect.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.iv_pedigree_certificate_apply -> iv_pedigree_certificate_apply.isSelected =
                !iv_pedigree_certificate_apply.isSelected

            R.id.iv_passport_apply -> iv_passport_apply.isSelected =
                !iv_passport_apply.isSelected

            R.id.iv_parents_comparison -> iv_parents_comparison.isSelected =
                !iv_parents_comparison.isSelected


            R.id.tv_birth_day -> {
                //  日期选择
                showBirthDatePicker()
            }

            // Turning the switch off clears the label, the stored member code and the input, so a
            // later submit cannot pick up a code from an earlier query.
            R.id.iv_second_breeder -> {
                iv_second_breeder.isSelected = !iv_second_breeder.isSelected
                if (iv_second_breeder.isSelected) rl_second_breeder.visibility = View.VISIBLE
                else {
                    rl_second_breeder.visibility = View.GONE
                    tv_second_breeder.text = ""
                    secondBreederMemberCode = ""
                    et_second_breeder.setText("")
                }

            }

            R.id.tv_second_breeder_question -> {
                //  弹窗讲解
                showSecondBreederHelp()
            }

            // A query from here stores the returned member code and name (isSubmitApply false)
            // without submitting.
            R.id.tv_select -> {
                //  校验第二繁殖人
                val memberCode = et_second_breeder.text.toString()
                if (TextUtils.isEmpty(memberCode)) ToastUtils.showCenter("请输入会员号")
                else checkSecondBreeder(memberCode, false)
            }
            // The two DNA options act as a radio pair; picking either one hides the
            // parents-comparison row.
            R.id.iv_dna1 -> {
                iv_dna1.isSelected = true
                iv_dna2.isSelected = false
                ll_parents_comparison.visibility = View.GONE
            }
            R.id.iv_dna2 -> {
                iv_dna1.isSelected = false
                iv_dna2.isSelected = true
                ll_parents_comparison.visibility = View.GONE
            }
            // Manual name refresh; unlike the watchers it refuses when both counts are empty and
            // fills only the empty one with "0".
            R.id.tv_change_dogname -> {
                //  犬只数校验
                val maleNumsS = et_male_num.text.toString()
                val femaleNumsS = et_fmale_num.text.toString()
                if (maleNumsS.isEmpty() && femaleNumsS.isEmpty()) ToastUtils.showCenter("请输入犬只数")
                else {
                    if (maleNumsS.isEmpty()) requestRandomNames("0", femaleNumsS)
                    else if (femaleNumsS.isEmpty()) requestRandomNames(maleNumsS, "0")
                    else requestRandomNames(maleNumsS, femaleNumsS)
                }
            }
            // With the second-breeder switch on and a code typed in, the code is queried again
            // first; that query's success sets queriedMemberCode and then calls submitApplication.
            // The return keeps submitApplication from also running here with a stale
            // queriedMemberCode. In every other case it runs at once and does its own checks.
            R.id.btn_apply -> {
                if (iv_second_breeder.isSelected) {
                    val s = et_second_breeder.text.toString()
                    if (!TextUtils.isEmpty(s)) {
                        checkSecondBreeder(et_second_breeder.text.toString(), true)
                        return
                    }
                }
                submitApplication()
            }
            R.id.ll_choose_address -> {
                loadProvinces()
            }
            R.id.rl_choose_organization -> {
                loadOrganizations()
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: names loaded,
     * birthday accepted, second breeder matched, then every row colored. Only after all of them
     * pass is the bean filled and the handling dialog shown.
     */
    private fun submitApplication() {
        val multiDogBean = MultiDogBean()
        // Fixed values: no coupons and no urgent handling.
        multiDogBean.useCouponNum = "0"
        multiDogBean.urgent = "0"


        // dogList stays empty until a random-name response arrives, so this also catches counts
        // typed while the name request is still running or has failed.
        if (dogList.size <= 0) {
            ToastUtils.showCenter("请输入犬只数")
            return
        }
        val birthDayS = tv_birth_day.text.toString()
        // The label only leaves its placeholder after the server accepts a date, so this check
        // also means dogBirthday is set.
        if ("请选择出生日期" == birthDayS) {
            ToastUtils.showCenter("请选择出生日期")
            return
        }

        multiDogBean.dogBirthday = dogBirthday
        multiDogBean.hospitalCode = hospitalCode
        multiDogBean.hospitalName = organizationName

        // Two queries must agree: the one from the select button stores secondBreederMemberCode,
        // the one started by apply stores queriedMemberCode. If the input was changed after the
        // first query, the codes differ and the submit is refused.
        if (iv_second_breeder.isSelected) {
            //  校验
            if (!TextUtils.isEmpty(secondBreederMemberCode)) {
                if (queriedMemberCode != secondBreederMemberCode) {
                    ToastUtils.showCenter("会员号和第二繁殖人不匹配，请重新查询会员信息")
                    return
                } else {
                    multiDogBean.secondBreeder = tv_second_breeder.text.toString()
                    multiDogBean.secondBreederMemberCode = secondBreederMemberCode
                }
            } else {
                ToastUtils.showCenter("请查询会员信息或者关闭第二繁殖人按钮")
                return
            }
        }

        // return@breaking leaves the run block, which ends the forEach at the first row without a
        // color; isEmpty carries that result out, and the partly filled array is dropped by the
        // return below.
        var isEmpty = false
        val dogBirthCertificateArrayBeans = JSONArray()
        run breaking@{
            dogList.forEach {
                val obj = JSONObject()
                // The gender code is remapped: row gender "0" is sent as "1", and any other value,
                // including null, as "2".
                if ("0" == it.dogGender) {
                    obj.put("dogGender", "1")
                } else {
                    obj.put("dogGender", "2")
                }
                obj.put("dogEnName", it.dogName)

                // The display name is what gets checked, but the code is what gets sent; the color
                // dialog always sets both together.
                if (TextUtils.isEmpty(it.colorFlag)) {
                    isEmpty = true
                    return@breaking
                }

                obj.put("colorFlag", it.colorFlagCode)

                // Nose id and call name are added only when present, so rows without them send no
                // such keys.
                if (!TextUtils.isEmpty(it.noseId)) {
                    obj.put("noseId", it.noseId)
                }
                if (!TextUtils.isEmpty(it.callName))
                    obj.put("callName", it.callName)
                dogBirthCertificateArrayBeans.add(obj)
            }
        }
        if (isEmpty) {
            ToastUtils.showCenter("毛色不能为空")
            return
        }
        // Selected switch means "0" here and for the passport type below, while the
        // parents-comparison flag uses the reverse, selected meaning "1".
        multiDogBean.ecertFlag = if (iv_pedigree_certificate_apply.isSelected) "0" else "1"

        multiDogBean.cabPassportType = if (iv_passport_apply.isSelected) "0" else "1"
        // The DNA choice: option 1 keeps a blood sample ("0"), option 2 sends "1".
        multiDogBean.dnaSaveWay = if (iv_dna1.isSelected) "0" else "1"
        multiDogBean.isDnaParentsCompare = if (iv_parents_comparison.isSelected) "1" else "0"
        multiDogBean.fmdogBreedCertifiedCode = dogBreedModel!!.breedCertifiedCode

        multiDogBean.dogBirthCertificateArray = dogBirthCertificateArrayBeans

        // The count comes from the input fields, not from dogList; for example "3" and "2" give 5,
        // and an empty field counts as 0.
        val maleCount = et_male_num.text.toString()
        val femaleCount = et_fmale_num.text.toString()
        confirmHandleWay(
            multiDogBean, dogBirthCertificateArrayBeans,
            (if (TextUtils.isEmpty(maleCount)) "0" else maleCount).toInt() +
                    (if (TextUtils.isEmpty(femaleCount)) "0" else femaleCount).toInt()
        )
    }

    /**
     * The dialog is built once; each pick goes to the server with the mating code, and only an
     * accepted date updates dogBirthday and the label.
     */
    private fun showBirthDatePicker() {
        if (null == birthDaySelector) {
            birthDaySelector = DatePickerDialog(
                mContext, "出生日期", object : DatePickerDialog.DateSelectListener {
                    override fun onDateSelected(year: String, month: String, day: String) {
                        // Stored before the server check, so a refused date still becomes the
                        // picker's next starting point.
                        birthDay = year + month + day

                        // Strips the unit characters and zero-pads month and day to match
                        // yyyy-MM-dd; for example "3月" and "12日" become "03" and "12".
                        var y = year.replace("年", "")
                        var m = month.replace("月", "")
                        var d = day.replace("日", "")
                        if (Integer.parseInt(m) < 10) {
                            m = "0$m"
                        }
                        if (Integer.parseInt(d) < 10) {
                            d = "0$d"
                        }

                        val pickedBirthday = "$y-$m-$d"

                        // Both callbacks hide the loading view, so it never stays up after a
                        // reply.
                        _uiObject.showLoading()
                        ApiWrapper.checkDogBirthday(
                            mContext,
                            breedCertifiedCode,
                            pickedBirthday
                        )
                            .subscribe(object : BaseSubscriber<String>() {
                                override fun onFailure(
                                    e: Throwable?,
                                    errorCode: Int,
                                    msg: String?,
                                    cache: BaseModel<String>?
                                ) {
                                    _uiObject.hideLoading()
                                    ToastUtils.showCenter(msg)
                                }

                                override fun onSuccess(t: BaseModel<String>?) {
                                    _uiObject.hideLoading()
                                    t!!.code
                                    // Code 0 means the server accepted the date; any other code
                                    // shows its message and keeps the earlier accepted date.
                                    if (t.code == 0) {
                                        dogBirthday = pickedBirthday
                                        tv_birth_day.text = pickedBirthday
                                    } else {
                                        ToastUtils.showCenter(t.message)
                                    }
                                }
                            })


                    }
                }
            )
        }

        // With no earlier pick the picker opens blank; otherwise birthDay is cut at the
        // R.string.year, month and day markers, and the +1 in each index keeps every marker at the
        // end of its piece.
        if (TextUtils.isEmpty(birthDay)) {
            birthDaySelector?.showWithSelection(tv_birth_day, "", "", "")
        } else {
            val year =
                birthDay?.substring(0, birthDay!!.indexOf(mContext.getString(R.string.year), 0, false) + 1)
            val month = birthDay?.substring(
                birthDay!!.indexOf(mContext.getString(R.string.year), 0, false) + 1,
                birthDay!!.indexOf(mContext.getString(R.string.month), 0, false) + 1
            )
            val day =
                birthDay?.substring(
                    birthDay!!.indexOf(mContext.getString(R.string.month), 0, false) + 1,
                    birthDay!!.indexOf(mContext.getString(R.string.day), 0, false) + 1
                )
            birthDaySelector?.showWithSelection(tv_birth_day, year, month, day)
        }
    }

    /**
     * 第二繁殖人帮助
     */
    private fun showSecondBreederHelp() {
        // The message and listener are set after show(); the listener does nothing on either
        // button.
        val dialog = MessageDialog(mContext, R.style.CMO_Dialog_FullScreen, "", R.string.got_it, false)
        dialog.show()
        dialog.setMessage("第二繁殖人添加说明")
        dialog.setListener(SecondBreederHelpListener())
    }

    /**
     * Both callbacks are empty, so the help dialog only informs and changes no state.
     */
    class SecondBreederHelpListener : DialogActionListener {
        override fun onConfirm() {
        }

        override fun onCancel() {
        }
    }

    /**
     * 随机生成犬只名字
     */
    private fun requestRandomNames(maleCount: String, femaleCount: String) {
        // No loading view is shown before this request, yet both callbacks hide it.
        ApiWrapper.randomName(
            mContext,
            maleCount,
            femaleCount
        )
            .subscribe(object : BaseSubscriber<List<RandomDogNameBean>>() {
                override fun onFailure(
                    e: Throwable?,
                    errorCode: Int,
                    msg: String?,
                    cache: BaseModel<List<RandomDogNameBean>>?
                ) {
                    _uiObject.hideLoading()
                    ToastUtils.showCenter(msg)
                }

                override fun onSuccess(t: BaseModel<List<RandomDogNameBean>>?) {
                    _uiObject.hideLoading()
                    // The adapter is nulled before the check, so every response builds a new
                    // adapter and layout manager and attaches the row listeners again.
                    dogList.clear()
                    adapter = null
                    dogList.addAll(t!!.data)
                    if (adapter == null) {
                        adapter = MultiDogAdapter(R.layout.item_multi_dog, dogList)
                        recyclerView.layoutManager = LinearLayoutManager(this@MultiDogPedigreeCertificateActivity)
                        recyclerView.adapter = adapter
                        // A tap on the color cell remembers the row for the color dialog; a tap on
                        // the nose cell starts collection only when that row has no nose ID yet
                        // and canCollectNose() allows it.
                        adapter!!.setOnItemChildClickListener { adapter, view, position ->
                            if (view!!.id == R.id.ll_dog_color_item) {
                                clickColorPosition = position
                                showHairColorDialog()
                            } else if (view.id == R.id.ll_nose_id_item) {
                                val randomDogNameBean = dogList[position]
                                if (TextUtils.isEmpty(randomDogNameBean.noseId) && canCollectNose()) {
                                    collectDogNose(position)
                                }
                            }
                        }
                        // Copies an edited name and call name back into the row at bean.position;
                        // the notify is posted so it runs after the current frame instead of while
                        // RecyclerView may be computing a layout.
                        adapter!!.setListener(object : ItemClickListener<RandomDogNameBean> {
                            override fun onItemClick(bean: RandomDogNameBean) {
                                dogList[bean.position].dogName = bean.dogName
                                dogList[bean.position].setCallName(bean.callName)
                                recyclerView.post {
                                    adapter!!.notifyItemChanged(bean.position)
                                }
                            }
                        })

                    } else {
                        adapter!!.notifyDataSetChanged()
                    }
                }
            })
    }


    /**
     * Loads colors on first use; a non-empty response calls this method again to open the dialog,
     * while an empty one shows nothing and the next tap requests again.
     */
    private fun showHairColorDialog() {
        if (hairColorModels.isEmpty()) {
            loadHairColors()
        } else {
            // Rebuilt from hairColorModels in the same order, so a name's index in colorNames is
            // also its model's index.
            colorNames.clear()
            hairColorModels.forEach {
                colorNames.add(it.dogColorMarkCn)
            }
            if (null == colorDialog) {
                colorDialog =
                    SchoolPickerDialog(mContext, object : SchoolPickerDialog.SchoolSelectListener {
                        override fun onSelected(text: String?) {
                            // Applies to the row recorded in clickColorPosition; the picked name
                            // is mapped back through its index to get the code sent at submit.
                            dogList[clickColorPosition].colorFlag = text
                            val index = colorNames.indexOf(text)
                            dogList[clickColorPosition].colorFlagCode = hairColorModels[index].dogColorMarkCode
                            adapter!!.notifyItemChanged(clickColorPosition)
                        }

                    }, colorNames)
            }

            colorDialog!!.setTitle("选择毛色")
            colorDialog!!.show(recyclerView, "")
        }
    }

    /**
     * Colors are requested for the mating record's breed.
     */
    private fun loadHairColors() {
        ApiWrapper.getDogBreedColor(mContext, dogBreedModel!!.dogBreed)
                .subscribe(object : BaseSubscriber<List<DogHairColorModel>>() {
                    override fun onFailure(
                        e: Throwable?,
                        errorCode: Int,
                        msg: String?,
                        cache: BaseModel<List<DogHairColorModel>>?
                    ) {
                        _uiObject.hideLoading()
                        ToastUtils.showCenter(msg)
                    }

                    override fun onSuccess(t: BaseModel<List<DogHairColorModel>>?) {
                        _uiObject.hideLoading()
                        hairColorModels = t!!.data
                        if (hairColorModels.isNotEmpty()) showHairColorDialog()
                    }

                })
    }


    /**
     * The list is fetched and a new picker is built on every tap.
     */
    private fun loadProvinces() {
        ApiWrapper.getProvinceList(mContext)
            .subscribe(object : BaseSubscriber<List<ProvinceListModel>>() {
                override fun onFailure(
                    e: Throwable?,
                    errorCode: Int,
                    msg: String?,
                    cache: BaseModel<List<ProvinceListModel>>?
                ) {
                    ToastUtils.showCenter(msg)
                }

                override fun onSuccess(t: BaseModel<List<ProvinceListModel>>?) {
                    // A null data list yields an empty picker.
                    val data = t?.data
                    val strings = ArrayList<String>()
                    data?.forEach {
                        strings.add(it.name)
                    }
                    val schoolPickerDialog = SchoolPickerDialog(mContext, object :
                        SchoolPickerDialog.SchoolSelectListener {
                        override fun onSelected(text: String?) {
                            tv_city_select?.text = text
                            // Picking a province drops the organization choice, since
                            // organizations are listed per province.
                            provinceCode = text
                            tv_organization?.text = ""
                            organizationName = null
                            hospitalCode = null
                        }
                    }, strings)
                    schoolPickerDialog.setTitle("地区")
                    schoolPickerDialog.show(tv_city_select, "")
                }

            })
    }

    /**
     * Organizations are requested for the picked province, the fixed "clubandcatRenZheng" value
     * and the record's breed.
     */
    private fun loadOrganizations() {


        if (provinceCode == null) {
            ToastUtils.showCenter("请先选择省份地区")
        } else {
            ApiWrapper.getOrganization(this, provinceCode!!, "clubandcatRenZheng", dogBreedModel!!.dogBreed)
                .subscribe(object : BaseSubscriber<List<HospitalOrganizationInfoModel>>() {
                    override fun onFailure(
                        e: Throwable?,
                        errorCode: Int,
                        msg: String?,
                        cache: BaseModel<List<HospitalOrganizationInfoModel>>?
                    ) {
                        ToastUtils.showCenter(msg)
                    }

                    override fun onSuccess(t: BaseModel<List<HospitalOrganizationInfoModel>>) {
                        val organizations =
                            t.data

                        val strings = ArrayList<String>()
                        // Names and ids are filled in the same order, so the index of the picked
                        // name gives its id.
                        var codes = ArrayList<String>()

                        if (organizations.isNotEmpty()) {
                            for (organizationModel in organizations) {
                                strings.add(organizationModel.name)
                                codes.add(organizationModel.id)
                            }

                            val schoolPickerDialog = SchoolPickerDialog(mContext, object :
                                SchoolPickerDialog.SchoolSelectListener {
                                override fun onSelected(text: String?) {
                                    tv_organization?.text = text
                                    organizationName = text
                                    var index = strings.indexOf(text)
                                    hospitalCode = codes[index]
                                }
                            }, strings)
                            schoolPickerDialog.setTitle("合作机构")
                            schoolPickerDialog.show(tv_organization, "")
                        } else {
                            // An empty list shows a toast instead of a picker, and the earlier
                            // organization choice is left unchanged.
                            ToastUtils.showCenter("您选择的城市无合作机构")
                        }
                    }

                })
        }
    }


    /**
     * 采集狗鼻子
     */
    private fun collectDogNose(position: Int) {
        AnalyticsHelper.onEvent(this, "Reproduce_nasalis1")
        val checkinBean = DogNoseCheckinBean()
        checkinBean.bizId = dogBreedModel!!.breedCertifiedCode  //业务编号
        checkinBean.bizType = "30" //业务类型
        checkinBean.isClubFlag = false

        val deviceBean = DeviceBean()
        // Device details are joined into one string as OS version, manufacturer, brand and CPU,
        // each with its own label.
        deviceBean.information =
                "Android:" + DeviceInfoUtils.getOsVersion() + "-manufacturer:" + DeviceInfoUtils.getManufacturer() + "-brand:" + DeviceInfoUtils.getBrand() + "-cpu:" + DeviceInfoUtils.getCpu()
        deviceBean.model = DeviceInfoUtils.getModel()
        deviceBean.number = DeviceInfoUtils.getDeviceNumber()
        deviceBean.platform = "Android"
        deviceBean.version = "" + DeviceInfoUtils.getAppVersion()

        checkinBean.device = deviceBean
        ApiWrapper.getDogNoseCheckinUUID(mContext, checkinBean).subscribe(object : BaseSubscriber<DogNoseBean>() {
            override fun onFailure(e: Throwable?, errorCode: Int, msg: String?, cache: BaseModel<DogNoseBean>?) {
                ToastUtils.showCenter(msg)
                PrefsUtils.putBoolean(mContext, "NoseCollectStart", false)
            }

            override fun onSuccess(t: BaseModel<DogNoseBean>?) {
                val dogNoseId = t!!.data.noseId
                startNoseCollect(object : CollectActivityDelegate.OnCollectResultListener {
                    override fun onCollectSuccess(uuid: String?) {
                        PrefsUtils.putBoolean(mContext, "NoseCollectStart", false)
                        // A null uuid means no report is sent and the row keeps no nose ID.
                        uuid?.let {
                            notifyNoseCheckin("", "1", uuid, dogNoseId, position)
                        }
                    }

                    override fun onCollectActive(isActive: Boolean) {
                        ToastUtils.showResString(R.string.dog_nose_collect_success)
                        PrefsUtils.putBoolean(mContext, "NoseCollectStart", false)
                    }

                    override fun onCollectRepeat(isActive: Boolean, uuid: String?) {
                        PrefsUtils.putBoolean(mContext, "NoseCollectStart", false)
                        uuid?.let {
                            notifyNoseCheckin("", "2", uuid, dogNoseId, position)
                        }
                    }

                    override fun onCollectFail(errorCode: Int, errorMsg: String?) {
                        ToastUtils.showResString(R.string.dog_nose_collect_fail)
                        PrefsUtils.putBoolean(mContext, "NoseCollectStart", false)
                        val message =
                                if (!TextUtils.isEmpty(errorMsg)) errorMsg!! else resources!!.getString(R.string.dog_nose_collect_fail)
                        // On failure the noseId is passed in the UUID slot, so the reported reason
                        // becomes "message@noseId".
                        notifyNoseCheckin(message, "0", dogNoseId, dogNoseId, position)
                    }

                }, dogNoseId)
            }

        })
    }

    /**
     * The reason field always joins errorMsg and UUID with "@", for example "@" followed by the
     * uuid on success. Only after the server confirms a status of "1" or "2" does the row at
     * position get the UUID as its nose ID; a failure report changes no row.
     */
    private fun notifyNoseCheckin(
            errorMsg: String,
            checkInfoStatus:
            String, UUID: String, NoseId: String, position: Int
    ) {
        //狗鼻子采集, 上传状态     0：失败、1：成功、2：已存在
        val dogNoseBean = DogNoseBean()
        dogNoseBean.checkinFailReason = "$errorMsg@$UUID"
        dogNoseBean.checkinStatus = checkInfoStatus
        dogNoseBean.noseId = NoseId

        ApiWrapper.getDogNoseSdkNotify(mContext, dogNoseBean).subscribe(object : BaseSubscriber<DogNoseBean>() {
            override fun onFailure(e: Throwable, errorCode: Int, msg: String, cache: BaseModel<DogNoseBean>) {
                ToastUtils.showCenter(msg)
            }

            override fun onSuccess(t: BaseModel<DogNoseBean>) {
                if (TextUtils.equals("1", checkInfoStatus) || TextUtils.equals("2", checkInfoStatus)) {
                    dogList[position].noseId = UUID
                    adapter!!.notifyDataSetChanged()
                }
            }
        })
    }


    /**
     * 校验第二繁殖人
     */
    private fun checkSecondBreeder(memberCode: String, isSubmitApply: Boolean) {
        // The member code is upper-cased before the query. With isSubmitApply true the result only
        // feeds the submit check; otherwise it fills the stored code and the name label.
        ApiWrapper.checkSecondBreeder(mContext, memberCode.toUpperCase())
            .subscribe(object : BaseSubscriber<SecondBreederBean>() {
                override fun onFailure(
                    e: Throwable,
                    errorCode: Int,
                    msg: String,
                    cache: BaseModel<SecondBreederBean>?
                ) {
                    // Any failure clears the stored code and label in either mode, so a submit
                    // after a failed query meets the "please query" check.
                    secondBreederMemberCode = ""
                    tv_second_breeder.text = ""
                    ToastUtils.showCenter(msg)
                }

                override fun onSuccess(t: BaseModel<SecondBreederBean>) {
                    if (isSubmitApply) {
                        queriedMemberCode = t.data.secondBreederMemberCode
                        submitApplication()
                    } else {
                        secondBreederMemberCode = t.data.secondBreederMemberCode
                        tv_second_breeder.text = t.data.secondBreeder
                    }
                }
            })
    }


    /**
     * The dialog reports 0 for direct submission and 1 for agency mode; any other value does
     * nothing.
     */
    private fun confirmHandleWay(
            multiDogBean: MultiDogBean,
            dogBirthCertificateArrayBeans: JSONArray,
            count: Int
        ) {

        val handleWayDialog = HandleWayDialog(mContext, R.style.CMO_Dialog_FullScreen)
        handleWayDialog.show()
        handleWayDialog.setItemClickListener(object : ItemClickListener<Int> {
            override fun onItemClick(t: Int?) {

                when (t) {

                    0 -> {
                        //  正常办理
                        multiDogBean.haddleWay = "0"
                        submitMultiDogInfo(multiDogBean, dogBirthCertificateArrayBeans, count)
                    }
                    1 -> {
                        //  代办办理
                        val multiDogAgencyBean = MultiDogAgencyModeBean()
                        multiDogAgencyBean.urgent = multiDogBean.urgent
                        multiDogAgencyBean.useCouponNum = multiDogBean.useCouponNum
                        multiDogAgencyBean.dogBirthday = multiDogBean.dogBirthday
                        multiDogAgencyBean.fmdogBreedCertifiedCode = multiDogBean.fmdogBreedCertifiedCode
                        multiDogAgencyBean.hospitalCode = multiDogBean.hospitalCode
                        multiDogAgencyBean.hospitalName = multiDogBean.hospitalName
                        multiDogAgencyBean.cabPassportType = multiDogBean.cabPassportType
                        multiDogAgencyBean.ecertFlag = multiDogBean.ecertFlag
                        multiDogAgencyBean.secondBreeder = multiDogBean.secondBreeder
                        multiDogAgencyBean.secondBreederMemberCode = multiDogBean.secondBreederMemberCode
                        multiDogAgencyBean.dnaSaveWay = multiDogBean.dnaSaveWay
                        multiDogAgencyBean.haddleWay = multiDogBean.haddleWay
                        multiDogAgencyBean.isDnaParentsCompare = multiDogBean.isDnaParentsCompare
                        openAgencyModeActivity(multiDogAgencyBean, dogBirthCertificateArrayBeans, count)
                    }
                }
            }
        })
    }

    /**
     * Passes the dog count, mating code, breed, the rows as a JSON string and the agency bean to
     * the agency-mode screen; this screen stays open.
     */
    private fun openAgencyModeActivity(
            multiDogAgencyBean: MultiDogAgencyModeBean,
            dogBirthCertificateArrayBeans: JSONArray,
            count: Int
        ) {
        multiDogAgencyBean.haddleWay = "1"
        val intent = Intent(this, MultiDogPedigreeCertificateAgencyModeActivity::class.java)
        intent.putExtra("num", count)
        intent.putExtra("fmdogBreedCertifiedCode", dogBreedModel!!.breedCertifiedCode)
        intent.putExtra("dogBreed", dogBreedModel!!.dogBreed)
        intent.putExtra("jsonArray", dogBirthCertificateArrayBeans.toString())
        intent.putExtra("multiDogAgencyBean", multiDogAgencyBean)
        mContext.startActivity(intent)
    }

    private fun submitMultiDogInfo(
            multiDogBean: MultiDogBean,
            dogBirthCertificateArrayBeans: JSONArray,
            count: Int
        ) {

        _uiObject.showLoading()
        ApiWrapper.submitMultiDogInfo(mContext, multiDogBean).subscribe(object : BaseSubscriber<String>() {
            override fun onFailure(e: Throwable, errorCode: Int, msg: String, cache: BaseModel<String>?) {
                _uiObject.hideLoading()
                // An empty message shows no toast, so a failure with no message passes silently.
                if (msg.isNotEmpty())
                    ToastUtils.showCenter(msg)
            }

            override fun onSuccess(t: BaseModel<String>) {
                _uiObject.hideLoading()
                // The returned data string is handed straight to the payment screen along with
                // true and the "hybridizationInformation" value.
                PayOrderInformationActivity.start(mContext, true, t.data, "hybridizationInformation")
            }

        })
    }

}
