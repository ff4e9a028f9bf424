/*
 * Shows a dog's record, fetched by an id passed in the intent, and lets the user submit a DNA
 * retention request, then hands off to PayOrderInformationActivity for payment. The user picks one
 * of two retention ways. The second way also offers self-check or agency handling, and agency
 * handling needs a province and then a partner organization from a server list. Several pickers
 * share state: province, hospitalCode and the two parallel organization lists. Changing the
 * province resets them, and saveDnaInfo reads hospitalCode. onCreate wires the listeners before
 * loading, and the loaded record supplies the dogBreed and pedigreeCode that later requests rely
 * on.
 */
package com.za.app.cab.business.breed.activity.hybridiazition

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.PayOrderInformationActivity
import com.za.app.cab.business.breed.bean.DogBloodDna
import com.za.app.cab.business.breed.bean.DogBloodDnaInfo
import com.za.app.cab.business.breed.bean.HospitalOrganizationInfoModel
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.pojo.personal.PersonalAreaModel
import com.za.app.cab.pojo.personal.PersonalCityModel
import com.za.app.cab.pojo.personal.PersonalProvinceModel
import com.za.app.cab.ui.dialog.AddressPickerDialog
import com.za.app.cab.ui.dialog.SchoolPickerDialog
import com.app.cab.utils.ToastUtils
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.TitleBar2ButtonsView
import kotlinx.android.synthetic.main.activity_blood_specimen_collection.*

class BloodSpecimenCollectionActivity : SwipeBackActivity(), View.OnClickListener {
    // Province name chosen in the address picker; it stays null until a choice is made, which
    // blocks the organization picker, and it filters the organization query.
    var province: String? = null
    // Id of the picked organization, or null; a province change clears it, and tv_next refuses
    // agency handling while it is empty.
    var hospitalCode: String? = null
    // Decides how bindDnaInfoViews presets the choices; 1 preselects the second way with
    // self-check.
    private var selectionType = 0
    // Parallel to organizationNames: the same index always refers to the same organization,
    // because both lists are filled and cleared together.
    var organizationIds: ArrayList<String>? = ArrayList()
    var organizationNames: ArrayList<String>? = ArrayList()
    // Filled from the loaded record and sent as a filter in the organization query; it is empty
    // until loadDnaInfo succeeds.
    private var dogBreed: String? = ""
    private var pedigreeCode: String = ""
    // Read from the intent and used after saving to choose how the payment screen is opened.
    var fromType: String? = ""

    // The left title button closes the screen; every clickable row reports to onClick, which
    // switches on the view id.
    private fun initListener() {
        llTitleBar2.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {}
        })

        rl_dna1.setOnClickListener(this)
        rl_dna2.setOnClickListener(this)
        ll_choose_address.setOnClickListener(this)
        ll_choose_organization.setOnClickListener(this)
        tv_next.setOnClickListener(this)
        ll_dna_self.setOnClickListener(this)
        ll_dna_agency.setOnClickListener(this)
    }

    /**
     * 加载合作机构列表，isNeedCallback 为 true 时加载完成后弹出选择框
     */
    private fun loadOrganizations(isNeedCallback: Boolean) {
        ApiWrapper.getOrganization(this, province, "", dogBreed)
                .subscribe(object : BaseSubscriber<List<HospitalOrganizationInfoModel>>() {
                    override fun onFailure(e1: Throwable?, i1: Int, s: String?, baseModel: BaseModel<List<HospitalOrganizationInfoModel>>?) {
                        ToastUtils.showCenter(s)
                    }

                    override fun onSuccess(baseModel: BaseModel<List<HospitalOrganizationInfoModel>>) {
                        val list = baseModel.data
                        // Clearing before refilling keeps repeated loads from duplicating entries;
                        // an empty response leaves both lists empty, so the next tap on the
                        // organization row queries again.
                        organizationNames!!.clear()
                        organizationIds!!.clear()
                        if (list.isNotEmpty()) {
                            val size = list.size
                            for (i in 0 until size) {
                                organizationNames?.add(list[i].name)
                                organizationIds?.add(list[i].id)
                            }

                            // Only showOrganizationPicker passes true; it gets called back only
                            // with filled lists, so it opens the picker instead of loading again.
                            if (isNeedCallback) {
                                showOrganizationPicker()
                            }
                        } else {
                            ToastUtils.showCenter("您选择的城市无合作机构")
                        }
                    }
                })
    }

    // Loads lazily: the first tap, made with a province set and empty lists, fetches
    // organizations, and the fetch then reopens this method to show them.
    private fun showOrganizationPicker() {
        if (this.province != null) {
            if (organizationNames!!.isEmpty() || organizationIds!!.size <= 0) {
                loadOrganizations(true)
            } else {
                val picker = SchoolPickerDialog(mContext, object : SchoolPickerDialog.SchoolSelectListener {
                    override fun onSelected(school: String) {
                        tv_organization?.text = school
                        onOrganizationPicked(school)
                        // The picked name is mapped back to its id by position; if two
                        // organizations share a name, indexOf returns the first, so that one's id
                        // is used.
                        val index = organizationNames!!.indexOf(school)
                        hospitalCode = organizationIds?.get(index)
                    }
                }, organizationNames)
                picker.setTitle("合作机构")
                picker.show(tv_organization, "")
            }
        } else {
            ToastUtils.showCenter("请先选择省份地区")
        }
    }


    // Empty hook, called with each picked organization name.
    fun onOrganizationPicked(name: String?) {}

    private fun showAddressPicker() {
        val addressPicker = AddressPickerDialog(mContext, object : AddressPickerDialog.AddressSelectListener {
            override fun onAddressSelected(province: PersonalProvinceModel, city: PersonalCityModel, area: PersonalAreaModel) {
                // Only the province is used; city and area are ignored.
                tv_address.text = province.province.toString()
                // Picking a different province invalidates the organization list and choice;
                // picking the same one again keeps them.
                if (province.province != this@BloodSpecimenCollectionActivity.province) {
                    this@BloodSpecimenCollectionActivity.province = province.province
                    hospitalCode = null
                    organizationNames!!.clear()
                    organizationIds!!.clear()
                    tv_organization?.text = ""
                }
            }
        }, true, true)
        addressPicker.showWithSelection(ll_choose_address, province, "")
    }

    private fun loadDnaInfo() {
        llTitleBar2.setCenterText("DNA留存申请")
        // Id of the dog record to fetch.
        val id = intent.getStringExtra("id")
        selectionType = intent.getIntExtra("type", 0)
        selectionType = 1
        fromType = intent.getStringExtra("fromType")


        _uiObject.showLoading()
        ApiWrapper.getDogBloodDnaInfo(mContext, id)
                .subscribe(object : BaseSubscriber<DogBloodDnaInfo>() {
                    override fun onFailure(e1: Throwable?, i1: Int, s: String?, dogBloodDnaInfoBaseModel: BaseModel<DogBloodDnaInfo>?) {
                        _uiObject.hideLoading()
                        ToastUtils.showCenter(s)
                    }

                    override fun onSuccess(dogBloodDnaInfoBaseModel: BaseModel<DogBloodDnaInfo>?) {
                        _uiObject.hideLoading()
                        // The data goes to bindDnaInfoViews, which also sets dogBreed and
                        // pedigreeCode for the later requests.
                        val dnaInfo = dogBloodDnaInfoBaseModel!!.data
                        bindDnaInfoViews(dnaInfo)
                    }

                })
    }

    /**
     * 保存留存信息
     */
    private fun saveDnaInfo() {
        _uiObject.showLoading()
        // Values follow the selected image views: first way gives save way "0" and channel "0";
        // second way with self-check gives "1" and "1" with an empty hospital code; second way
        // with agency gives "1" and "0" with the picked hospitalCode.
        val dna = DogBloodDna()
        dna.hospitalCode = hospitalCode
        dna.pedigreeCertifiedCode = pedigreeCode
        if (iv_dna1.isSelected) {
            dna.dnaSaveWay = "0"//DNA血样留存
            dna.applyChannel = "0"
        }
        if (iv_dna2.isSelected) {
            dna.dnaSaveWay = "1"
            if (iv_dna_self.isSelected) {//自检
                dna.applyChannel = "1"
                dna.hospitalCode = ""
            } else {//机构办理
                dna.applyChannel = "0"
            }
        }

        ApiWrapper.saveDogBloodDnaInfo(mContext, dna)
                .subscribe(object : BaseSubscriber<String>() {
                    override fun onFailure(e1: Throwable?, i1: Int, s: String?, baseModel: BaseModel<String>?) {
                        _uiObject.hideLoading()
                        ToastUtils.showCenter(s)
                    }

                    override fun onSuccess(baseModel: BaseModel<String>?) {
                        _uiObject.hideLoading()
                        // For this fromType the payment screen is opened with request code 200, so
                        // onActivityResult can forward its outcome; otherwise the helper opens it
                        // without a result. An address is requested only when dnaSaveWay is "1",
                        // and the returned data is passed on as shopCarId.
                        if (TextUtils.equals("hybridizationInformationBlood", fromType)) {
                            val intent = Intent(mContext, PayOrderInformationActivity::class.java)
                            intent.putExtra("isNeedAddress", TextUtils.equals(dna.dnaSaveWay, "1"))
                            intent.putExtra("shopCarId", baseModel!!.data)
                            intent.putExtra("type", fromType)
                            startActivityForResult(intent, 200)
                        } else {
                            PayOrderInformationActivity.start(mContext, TextUtils.equals(dna.dnaSaveWay, "1"), baseModel!!.data, fromType)
                        }
                    }
                })

    }

    // Starts by marking the first way and no handling choice, then the branch below overrides
    // these.
    private fun bindDnaInfoViews(dnaInfo: DogBloodDnaInfo) {
        iv_dna1.isSelected = true
        iv_dna_self.isSelected = false
        iv_dna_agency.isSelected = false


        dogBreed = dnaInfo.dogBreed
        pedigreeCode = dnaInfo.pedigreeCertifiedCode;
        tv_dog_name.text = dnaInfo.nameEn
        tv_pedigree_certificate_num.text = dnaInfo.pedigreeCertifiedCode
        tv_dog_nickname.text = dnaInfo.nickname
        tv_breed.text = dnaInfo.dogBreedCnName
        tv_dog_color.text = dnaInfo.getColorFlagName()
        // Gender "1" maps to the first label and every other value to the second.
        tv_dog_gender.text = if (dnaInfo.gender == "1") "公" else "母"
        tv_birthday.text = dnaInfo.birthdate
        tv_breeder.text = dnaInfo.breeder
        tv_dog_owner.text = dnaInfo.dogOwner

        // A disabled rl_dna1 no longer fires its click listener, so the user stays on the second
        // way with self-check; the other branch selects agency and shows the province and
        // organization rows.
        if (selectionType == 1) {
            rl_dna1.isEnabled = false
            iv_dna1.isSelected = false
            iv_dna2.isSelected = true
            iv_dna_self.isSelected = true
        } else {
            iv_dna_self.isSelected = false
            iv_dna_agency.isSelected = true
            ll_choose_address.visibility = View.VISIBLE
            ll_choose_organization.visibility = View.VISIBLE
            v_choose_address_line.visibility = View.VISIBLE
        }

    }

    // Forwards the payment screen's outcome to this screen's caller: 500 becomes 502 and 501
    // becomes 503, and both close this screen. Other codes leave it open.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200 && resultCode == 500) {
            setResult(502)
            finish()
        } else if (requestCode == 200 && resultCode == 501) {
            setResult(503)
            finish()
        }
    }

    // The current choice is kept only in the isSelected flags of the image views, which tv_next
    // and saveDnaInfo read back.
    override fun onClick(v: View?) {

        when (v!!.id) {
            // The first way always uses agency handling, so the province and organization rows are
            // shown.
            R.id.rl_dna1 -> {
                iv_dna1.isSelected = true
                iv_dna2.isSelected = false
                iv_dna_self.isSelected = false
                iv_dna_agency.isSelected = true
                ll_choose_address.visibility = View.VISIBLE
                ll_choose_organization.visibility = View.VISIBLE
                v_choose_address_line.visibility = View.VISIBLE
            }
            // The second way defaults to self-check, which needs no organization, so those rows
            // are hidden.
            R.id.rl_dna2 -> {
                iv_dna1.isSelected = false
                iv_dna2.isSelected = true
                iv_dna_self.isSelected = true
                iv_dna_agency.isSelected = false
                ll_choose_address.visibility = View.GONE
                ll_choose_organization.visibility = View.GONE
                v_choose_address_line.visibility = View.GONE
            }
            R.id.ll_choose_address -> showAddressPicker()
            R.id.ll_choose_organization -> showOrganizationPicker()
            R.id.ll_dna_self -> {
                // Self-check is refused while the first way is selected.
                if (!iv_dna1.isSelected) {
                    iv_dna_self.isSelected = true
                    iv_dna_agency.isSelected = false
                    ll_choose_address.visibility = View.GONE
                    ll_choose_organization.visibility = View.GONE
                    v_choose_address_line.visibility = View.GONE
                } else {
                    ToastUtils.showCenter("DNA血样留存不可选择自检")
                }
            }
            R.id.ll_dna_agency -> {
                iv_dna_self.isSelected = false
                iv_dna_agency.isSelected = true
                ll_choose_address.visibility = View.VISIBLE
                ll_choose_organization.visibility = View.VISIBLE
                v_choose_address_line.visibility = View.VISIBLE
            }
            R.id.tv_next -> {
                // Trace: with the first way selected, the first clause alone lets it pass, and
                // since rl_dna1 also selects agency, the check below needs an organization. With
                // the second way and self-check, it saves with no organization.
                if (!iv_dna2.isSelected || iv_dna_self.isSelected || iv_dna_agency.isSelected) {//选择自检或者机构办理
                    if (iv_dna_agency.isSelected && TextUtils.isEmpty(hospitalCode)) {//机构办理 未选择机构
                        ToastUtils.showCenter("请选择合作机构")
                        return
                    }
                    saveDnaInfo()
                } else {
                    ToastUtils.showCenter("请选择DNA办理方式")
                }

            }
        }
    }


    // setContentView must come before initListener, because the synthetic view references need the
    // inflated layout; the record is loaded last.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blood_specimen_collection)
        initListener()
        loadDnaInfo()
    }


}
