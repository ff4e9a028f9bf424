/*
 * Lets the user pick a stud and a dam, check that each dog's blood-sample DNA is on file, choose a
 * mating date and submit the application for an order id. The stud comes from a dog-list screen;
 * the dam comes from that list or from a server search on the typed text. Either source goes
 * through checkDogBloodDna. If the check passes, that side's details are shown and its confirmed
 * flag is set. If it fails, a dialog leads to blood-sample collection. The results of the list and
 * collection screens come back through onActivityResult under the same request code for each side.
 * The confirmed flags and the two pedigree codes gate both date picking and submission.
 */
package com.za.app.cab.business.breed.activity.hybridiazition

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ToggleButton

import com.za.app.cab.R
import com.za.app.cab.activity.WebViewActivity
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.breed.bean.DogBloodDna
import com.za.app.cab.business.breed.bean.HybridzationApplyBean
import com.za.app.cab.business.breed.bean.StudOrBreedingListBean
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.pojo.SingleStringModel
import com.za.app.cab.session.SessionInfo
import com.za.app.cab.ui.dialog.DatePickerDialog
import com.za.app.cab.ui.dialog.MessageDialog
import com.app.cab.utils.ToastUtils
import com.app.cab.utils.UrlMapper
import com.za.app.cab.listener.DialogActionListener
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.widget.listener.TitleBarActionListener
import kotlinx.android.synthetic.main.activity_hybridization_information.*

/**
 * 杂交配种信息
 */
class HybridizationInformationActivity : SwipeBackActivity(), View.OnClickListener {

    // Created on first use and then reused, so its date listener keeps working against this
    // activity's current fields.
    private var dateDialog: DatePickerDialog? = null
    // Raw year, month and day strings from the picker joined together, suffixes included. It is
    // set before the server verifies the date and is used only to preselect the picker when it is
    // opened again.
    private var selectedDate: String? = null
    // Sent as "1" when the urgent toggle is checked and "0" otherwise.
    private var urgent: Int = 0
    // Dog beans for each side. resetFemaleSection and resetMaleSection set them to null, and they
    // are replaced whenever a new dog arrives from the list, the search or a result.
    private var femaleDog: StudOrBreedingListBean? = null
    private var maleDog: StudOrBreedingListBean? = null
    // A side's pedigree code is filled only after its DNA check passes. An empty value means that
    // side is not chosen, which blocks the date picker and submitApplication.
    private var femalePedigreeCertified: String? = null
    private var malePedigreeCertified: String? = null
    // Owner names copied from the beans when the check passes, and passed on to the order screen.
    private var maleDogOwner: String? = null
    private var femaleDogOwner: String? = null
    // True only after a passing DNA check or a result code of 501. Every new check clears it
    // first.
    private var maleConfirmed: Boolean = false
    private var femaleConfirmed: Boolean = false
    // Sent as the "type" extra to the order screen.
    private val type: String = "hybridizationInformation"
    // Id from the most recent successful DNA check. startBloodSpecimenCollection reads it, so it
    // must be set before the locus dialog is confirmed.
    private var dogId: String = ""

    // The views are wired before bindListeners replaces the title bar action, because both rely on
    // the inflated layout.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hybridization_information)
        initViews()
        bindListeners()
    }

    fun initViews() {
        titleBar.setCenterText("添加配种信息")
        val linkMsg = "<u>申请<br>须知</u>"
        // The right title text is underlined HTML with a line break, so it reads as a link that
        // opens the rules page.
        titleBar.setRightText(Html.fromHtml(linkMsg))
        tv_search_female_info.setOnClickListener(this)
        choose_date.setOnClickListener(this)
        tv_certificate_type_female.setOnClickListener(this)
        tv_certificate_type.setOnClickListener(this)
        tb_urgent.setOnClickListener(this)
        tv_confirm.setOnClickListener(this)

        // Gives the search box a single fixed autocomplete suggestion as a prefix for typing a
        // certificate number.
        val adapter =ArrayAdapter<String>(this, R.layout.item_search_text, arrayOf<String>("CKU-"))

        et_search.setAdapter(adapter)
    }

    private fun bindListeners() {
        tv_certificate_type.setOnClickListener(this)
        // Right button opens the rules page in the web view with mode 2. Left button only closes
        // the screen.
        titleBar.setAction(object : TitleBarActionListener {
            override fun onRightButtonClick() {
                val intent = Intent(mContext, WebViewActivity::class.java)
                intent.putExtra("url", UrlMapper.getUrl("MATING_RULES_URL"))
                intent.putExtra("mode", 2)
                mContext.startActivity(intent)
            }

            override fun onLeftButtonClick() {
                finish()
            }
        })
    }

    // The date goes to the server together with both pedigree codes. choose_date shows it only if
    // the server accepts it.
    private fun showDatePicker() {
        if (null == dateDialog) {
            dateDialog = DatePickerDialog(mContext, getString(R.string.choose_date), object : DatePickerDialog.DateSelectListener {
                override fun onDateSelected(yearStr: String, monthStr: String, dayStr: String) {
                    //此处只是在页面展示,还不是最终配种日期
                    selectedDate = yearStr + monthStr + dayStr

                    // Each part has its suffix character removed so it can be parsed as a number.
                    // A part that still holds other characters would make toInt throw.
                    var year = yearStr.replace("年", "")
                    var month = monthStr.replace("月", "")
                    var day = dayStr.replace("日", "")

                    // Single digits get a leading zero: month "3" becomes "03" and day "12" stays
                    // "12", so mateTime has the form year-MM-dd.
                    month = if (month.toInt() < 10) "0" + month else month
                    day = if (day.toInt() < 10) "0" + day else day

                    val mateTime = year + "-" + month + "-" + day

                    // On failure the server message is shown and choose_date keeps its previous
                    // text, while selectedDate already holds the rejected pick.
                    _uiObject.showLoading()
                    ApiWrapper.checkVerify(mContext, malePedigreeCertified, femalePedigreeCertified, mateTime, "").subscribe(object : BaseSubscriber<SingleStringModel>() {
                        override fun onFailure(throwable: Throwable?, i: Int, s: String?, baseModel: BaseModel<SingleStringModel>?) {
                            _uiObject.hideLoading()
                            ToastUtils.showCenter(s)
                        }

                        override fun onSuccess(model: BaseModel<SingleStringModel>?) {
                            _uiObject.hideLoading()
                            choose_date.setText(mateTime)
                        }
                    })
                }
            })
        }

        //date picker
        if (TextUtils.isEmpty(selectedDate)) {
            // With no earlier pick, the picker opens with no preselection.
            dateDialog?.showWithSelection(choose_date, "", "", "")
        } else {
            // Each index is one past the first position of its marker resource string. A missing
            // marker gives indexOf -1, and the sum is 0.
            val indexYear = selectedDate?.indexOf(mContext.getString(R.string.year))?.plus(1) ?: 0
            val indexMonth = selectedDate?.indexOf(mContext.getString(R.string.month))?.plus(1) ?: 0
            val indexDay = selectedDate?.indexOf(mContext.getString(R.string.day))?.plus(1) ?: 0

            // The substrings split selectedDate right after each marker. For example, with the
            // year marker at index 4, indexYear is 5 and the year part covers characters 0 through
            // 4, marker included.
            val selectedYear = selectedDate?.substring(0, indexYear)
            val selectedMonth = selectedDate?.substring(indexYear, indexMonth)
            val selectedDay = selectedDate?.substring(indexMonth, indexDay)

            dateDialog?.showWithSelection(choose_date, selectedYear, selectedMonth, selectedDay)
        }
    }

    /**
     * 检查狗是否验过血样DNA
     * @param type 公 或 母
     */
    private fun checkDogBloodDna(type: String, id: String?, isId: Boolean) {
        //重新检查前,清除对应一方的确认状态
        if ("公" == type) {
            // Clearing the side's flag first means submitApplication cannot go ahead while this
            // check is running or after it fails.
            maleConfirmed = false
        } else {
            femaleConfirmed = false
        }
        _uiObject.showLoading()
        // The id is either a pedigree code or, when that is empty, the dog's identification value.
        // Callers pick which one.
        ApiWrapper.chekckDogBloodDna(mContext, id).subscribe(object : BaseSubscriber<DogBloodDna>() {
            override fun onFailure(throwable: Throwable?, i: Int, s: String?, dogBloodDnaBaseModel: BaseModel<DogBloodDna>?) {
                _uiObject.hideLoading()
                ToastUtils.showCenter(s)
            }

            override fun onSuccess(dogBloodDnaBaseModel: BaseModel<DogBloodDna>?) {
                _uiObject.hideLoading()
                // Kept so that a later blood-collection screen is opened for this same dog.
                dogId = id!!
                //是否血样和dna一致
                val isDogDloodDna = dogBloodDnaBaseModel!!.data.isDogDloodDna
                // When the DNA is on file, the side's rows are shown and filled from its bean.
                // Otherwise handleDogResult opens the locus dialog, passing the server's ownership
                // flag.
                if (isDogDloodDna) {
                    // The first branch matches whenever type is "公", even if maleDog is null, so
                    // the female branch runs only for other type values with a non-null femaleDog.
                    when {
                        "公" == type -> if (null != maleDog) {
                            maleConfirmed = true
                            ll_male_content1.visibility = View.VISIBLE
                            ll_male_content2.visibility = View.VISIBLE
                            ll_male_content3.visibility = View.VISIBLE
                            ll_male_content4.visibility = View.VISIBLE
                            ll_male_content5.visibility = View.VISIBLE
                            view1_male.visibility = View.VISIBLE
                            view2_male.visibility = View.VISIBLE
                            view3_male.visibility = View.VISIBLE
                            view4_male.visibility = View.VISIBLE
                            view5_male.visibility = View.VISIBLE

                            maleDogOwner = maleDog?.dogOwner
                            tv_en_dog_male.text = maleDog?.nameEn
                            tv_dog_breed_male.text = maleDog?.dogBreed
                            tv_dog_hair_male.text = maleDog?.colorFlag
                            tv_time_male.text = maleDog?.birthdate
                            tv_certificate_card_male.text = maleDog?.pedigreeCertifiedCode
                            tv_chip_card_male.text = maleDog?.identificationFlag
                            malePedigreeCertified = maleDog!!.pedigreeCertifiedCode
                            // Changing a dog puts choose_date back to its placeholder, so a date
                            // checked against the previous pair cannot be submitted.
                            choose_date.setText("选择日期")
                        }
                        null != femaleDog -> {
                            //母方是否验过Dna
                            femaleConfirmed = true

                            ll_female_content1.visibility = View.VISIBLE
                            ll_female_content2.visibility = View.VISIBLE
                            ll_female_content3.visibility = View.VISIBLE
                            ll_female_content4.visibility = View.VISIBLE
                            ll_female_content5.visibility = View.VISIBLE
                            view1_female.visibility = View.VISIBLE
                            view2_female.visibility = View.VISIBLE
                            view3_female.visibility = View.VISIBLE
                            view4_female.visibility = View.VISIBLE
                            view5_female.visibility = View.VISIBLE

                            femaleDogOwner = femaleDog?.dogOwner
                            tv_en_dog_female.text = femaleDog?.nameEn
                            tv_dog_breed_female.text = femaleDog?.dogBreed
                            tv_dog_hair_female.text = femaleDog?.colorFlag
                            tv_time_female.text = femaleDog?.birthdate
                            tv_certificate_card_female.text = femaleDog?.pedigreeCertifiedCode
                            tv_chip_card_female.text = femaleDog?.identificationFlag
                            femalePedigreeCertified = femaleDog!!.pedigreeCertifiedCode
                            // Callers pass true only from the search flow, so the search text
                            // stays visible there and is cleared when the dam came from the list
                            // or a recheck.
                            if (false == isId) {
                                val etSearch = findViewById<AutoCompleteTextView>(R.id.et_search)
                                etSearch.setText("")
                            }

                            choose_date.setText("选择日期")
                        }
                    }
                } else {
                    //需要验血
                    handleDogResult(id, type, dogBloodDnaBaseModel.data.isMine)
                }
            }
        })
    }

    private fun handleDogResult(id: String, type: String, isMine: Boolean) {
        // The stud always opens the dialog with showButton true. The dam passes showButton true only when the
        // server reports the dog as the user's own.
        if ("公" == type) {
            showLocusDialog(true, id, type)
        } else {
            if (isMine) {//我的狗
                showLocusDialog(true, id, type)
            } else {
                showLocusDialog(false, id, type)
            }
        }
    }

    // The dialog gets the dog id and whether to show its action button. Confirming opens blood
    // collection for the side. Cancelling clears that side entirely, so the user must pick the dog
    // again.
    private fun showLocusDialog(showButton: Boolean, id: String, type: String) {
        val dialog = MessageDialog(mContext, R.style.messageDialog,
                "位点分析", R.string.upload_telegony_certificate_str, id, showButton)
        dialog.show()
        dialog.setListener(object : DialogActionListener {
            override fun onConfirm() {
                this@HybridizationInformationActivity.startBloodSpecimenCollection(type)
            }

            override fun onCancel() {
                if ("公" == type) {
                    resetMaleSection()
                } else {
                    resetFemaleSection()
                }
            }
        })
    }

    // It uses the same request codes as the list pickers, 200 for the stud and 300 for the dam, so
    // one set of result-code branches in onActivityResult handles both screens.
    private fun startBloodSpecimenCollection(type: String) {
        val intent = Intent(mContext, BloodSpecimenCollectionActivity::class.java)
        intent.putExtra("type", 1)
        intent.putExtra("id", dogId)
        intent.putExtra("fromType", "hybridizationInformationBlood")
        if ("公" == type) {
            startActivityForResult(intent, 200)
        } else {
            startActivityForResult(intent, 300)
        }
    }

    // Clears the dam's bean, flags, owner, pedigree code and shown details, and hides its rows.
    // This puts the side back to "not chosen" for the date and submit checks.
    private fun resetFemaleSection() {
        femaleConfirmed = false
        femaleDog = null
        femalePedigreeCertified = ""
        ll_female_content1.visibility = View.GONE
        ll_female_content2.visibility = View.GONE
        ll_female_content3.visibility = View.GONE
        ll_female_content4.visibility = View.GONE
        ll_female_content5.visibility = View.GONE
        view1_female.visibility = View.GONE
        view2_female.visibility = View.GONE
        view3_female.visibility = View.GONE
        view4_female.visibility = View.GONE
        view5_female.visibility = View.GONE
        femaleDogOwner = ""
        tv_en_dog_female.text = ""
        tv_dog_breed_female.text = ""
        tv_dog_hair_female.text = ""
        tv_time_female.text = ""
        tv_certificate_card_female.text = ""
        tv_chip_card_female.text = ""
        femalePedigreeCertified = ""
    }

    // Mirror of resetFemaleSection for the stud side.
    private fun resetMaleSection() {
        maleConfirmed = false
        maleDog = null
        malePedigreeCertified = ""
        ll_male_content1.visibility = View.GONE
        ll_male_content2.visibility = View.GONE
        ll_male_content3.visibility = View.GONE
        ll_male_content4.visibility = View.GONE
        ll_male_content5.visibility = View.GONE
        view1_male.visibility = View.GONE
        view2_male.visibility = View.GONE
        view3_male.visibility = View.GONE
        view4_male.visibility = View.GONE
        view5_male.visibility = View.GONE
        maleDogOwner = ""
        tv_en_dog_male.text = ""
        tv_dog_breed_male.text = ""
        tv_dog_hair_male.text = ""
        tv_time_male.text = ""
        tv_certificate_card_male.text = ""
        tv_chip_card_male.text = ""
        malePedigreeCertified = ""
    }

    // Request 200 is the stud side and 300 is the dam side; they use the same result-code
    // branches. Request 600 returns from the order screen.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200) {
            // A dog was returned in the "data" extra. The side is cleared first, so stale details
            // never mix with the new dog before its check finishes.
            if (resultCode == 500) {
                resetMaleSection()
                maleDog = data!!.getParcelableExtra<StudOrBreedingListBean>("data")
                // With no pedigree code, the identification value is used as the lookup id.
                if (TextUtils.isEmpty(maleDog!!.getPedigreeCertifiedCode())) {
                    checkDogBloodDna("公", maleDog!!.identificationFlag, false)
                } else {
                    checkDogBloodDna("公", maleDog!!.getPedigreeCertifiedCode(), false)
                }
            } else if (resultCode == 501) {
                // Marks the side confirmed without another server check. Its details and pedigree
                // code stay as they were.
                maleConfirmed = true
            } else if (resultCode == 502) {
                // Rechecks only when the current dog has a pedigree code. Otherwise nothing
                // changes.
                if ((null != maleDog) && !TextUtils.isEmpty(maleDog!!.getPedigreeCertifiedCode())) {
                    checkDogBloodDna("公", maleDog!!.getPedigreeCertifiedCode(), false)
                }
            } else if (resultCode == 503) {
                // Clears the side, just like cancelling the locus dialog.
                resetMaleSection()
            }
        } else if (requestCode == 300) {
            if (resultCode == 500) {
                resetFemaleSection()
                femaleDog = data!!.getParcelableExtra<StudOrBreedingListBean>("data")
                if (TextUtils.isEmpty(femaleDog!!.getPedigreeCertifiedCode())) {
                    checkDogBloodDna("母", femaleDog!!.identificationFlag, false)
                } else {
                    checkDogBloodDna("母", femaleDog!!.getPedigreeCertifiedCode(), false)
                }
            } else if (resultCode == 501) {
                femaleConfirmed = true
            } else if (resultCode == 502) {
                if ((null != femaleDog) && !TextUtils.isEmpty(femaleDog!!.getPedigreeCertifiedCode())) {
                    checkDogBloodDna("母", femaleDog!!.getPedigreeCertifiedCode(), false)
                }
            } else if (resultCode == 503) {
                resetFemaleSection()
            }
        } else if (requestCode == 600) {
            // Only result 20 resets the date to its placeholder, so the next submission needs a
            // fresh date.
            if (resultCode == 20) {
                choose_date.setText("选择日期")
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Both pedigree codes must be present, because the date check sends both to the
            // server.
            R.id.choose_date ->
                if (TextUtils.isEmpty(malePedigreeCertified) ||
                        TextUtils.isEmpty(femalePedigreeCertified)) {
                    ToastUtils.showCenter("请先选择种公和种母信息")
                } else {
                    //选择配种日期
                    showDatePicker()
                }
            // Opens the dog list with key "1" for the stud side. The pick comes back under request
            // 200.
            R.id.tv_certificate_type -> {
                val intent = Intent(mContext, MyStudOrBreedingDogListActivity::class.java)
                intent.putExtra("key", "1")
                startActivityForResult(intent, 200)
            }

            R.id.tv_search_female_info -> {
                _uiObject.showLoading()
                // The trimmed search text is sent as it is; empty text is not blocked here.
                val tempStr = et_search.text
                ApiWrapper.getMotherDog(mContext, tempStr.trim().toString()).subscribe(object : BaseSubscriber<StudOrBreedingListBean>() {
                    override fun onFailure(throwable: Throwable?, i: Int, s: String?, studOrBreedingListBeanBaseModel: BaseModel<StudOrBreedingListBean>?) {
                        _uiObject.hideLoading()
                        ToastUtils.showCenter(s)
                    }

                    override fun onSuccess(listBeanBaseModel: BaseModel<StudOrBreedingListBean>?) {
                        _uiObject.hideLoading()
                        // The previous dam is cleared before the found one is stored, so a failed
                        // DNA check leaves no old dam details on screen.
                        resetFemaleSection()
                        femaleDog = listBeanBaseModel?.data
                        if (TextUtils.isEmpty(femaleDog!!.pedigreeCertifiedCode)) {
                            checkDogBloodDna("母", femaleDog!!.identificationFlag, true)
                        } else {
                            checkDogBloodDna("母", femaleDog!!.pedigreeCertifiedCode, true)
                        }
                    }

                })
            }

            // Same list screen with key "2" for the dam side, answered under request 300.
            R.id.tv_certificate_type_female -> {
                val intent = Intent(mContext, MyStudOrBreedingDogListActivity::class.java)
                intent.putExtra("key", "2")
                startActivityForResult(intent, 300)
            }

            R.id.tb_urgent -> {
                val toggleButton = findViewById<ToggleButton>(R.id.tb_urgent)
                // The flag is read from the toggle's state after the click has already flipped it.
                urgent = if (toggleButton.isChecked) 1 else 0
            }

            R.id.tv_confirm -> submitApplication()
        }
    }

    // Checks run in order: both dogs chosen, stud confirmed, dam confirmed, then date chosen. An
    // unconfirmed side starts a recheck and returns, so the user has to tap again once it passes.
    private fun submitApplication() {
        if (TextUtils.isEmpty(malePedigreeCertified) || TextUtils.isEmpty(femalePedigreeCertified)) {
            ToastUtils.showCenter("请选择种公或者种母")
            return
        }

        // When both sides are unconfirmed, only the stud is rechecked on this tap and the dam on
        // the next.
        if (!maleConfirmed) {
            checkDogBloodDna("公", malePedigreeCertified, false)
            return
        }
        if (!femaleConfirmed) {
            checkDogBloodDna("母", femalePedigreeCertified, false)
            return
        }
        // Both empty text and the placeholder literal count as no date.
        val tempDate = choose_date.text.toString()
        if (TextUtils.isEmpty(tempDate.trim()) || TextUtils.equals("选择日期", tempDate.trim())) {
            ToastUtils.showCenter("请您先选择配种时间")
            return
        }

        // The token comes from the current session. The date is the verified text shown in
        // choose_date, not selectedDate.
        val bean = HybridzationApplyBean()
        bean.setToken(SessionInfo.global().userModel.getToken())
        bean.setBreedDate(choose_date.text.toString().trim())//配种日期
        bean.setMalePedigreeCertified(malePedigreeCertified)//种公证书号
        bean.setFemalePedigreeCertified(femalePedigreeCertified)//种母证书号
        bean.setUrgent(urgent.toString())//是否加急：0未加急 1加急

        _uiObject.showLoading()
        // Loading is hidden on both paths. On failure the server message is shown and no screen
        // opens.
        ApiWrapper.getOrderId(mContext, bean).subscribe(object : BaseSubscriber<SingleStringModel>() {
            override fun onFailure(throwable: Throwable?, i: Int, s: String?, singleStringModelBaseModel: BaseModel<SingleStringModel>?) {
                _uiObject.hideLoading()
                ToastUtils.showCenter(s)
            }

            override fun onSuccess(singleStringModelBaseModel: BaseModel<SingleStringModel>?) {
                _uiObject.hideLoading()
                val intent = Intent(mContext, OrderInformationActivity::class.java)
                val orderId = singleStringModelBaseModel?.data?.getString()
                intent.putExtra("orderId", orderId)
                intent.putExtra("maleDogOwner", maleDogOwner)
                intent.putExtra("femaleDogOwner", femaleDogOwner)
                // The breed name is taken from the stud's displayed breed text.
                intent.putExtra("dogBreedName", tv_dog_breed_male.text)
                intent.putExtra("malePedigreeCertified", malePedigreeCertified)
                intent.putExtra("femalePedigreeCertified", femalePedigreeCertified)
                intent.putExtra("type", type)

                // Request 600 lets onActivityResult reset the date when the order screen returns
                // result 20.
                startActivityForResult(intent, 600)
            }
        })
    }

}
