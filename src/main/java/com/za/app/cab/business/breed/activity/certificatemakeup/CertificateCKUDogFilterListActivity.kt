/*
 * Shows a paged list of the user's CKU dogs, filterable by breed, birth year and gender, and lets
 * the user pick one. onCreate builds the option lists and fires the first page request. Each
 * picker dialog writes its choice into a filter field and calls reload. loadDogs sends the filters
 * plus the intent's certificate type, and drops responses whose filters no longer match the
 * fields. Pull-to-refresh and load-more share the page counter with reload, and a failed page
 * rolls that counter back.
 */
package com.za.app.cab.business.breed.activity.certificatemakeup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.cab.utils.ToastUtils
import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.breed.adapter.PersonalCKUDogListAdapter
import com.za.app.cab.business.breed.bean.CertificateCKUDogBean
import com.za.app.cab.business.professionalbreeder.bean.HotStudBean
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.ui.dialog.SchoolPickerDialog
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.common.listener.RefreshCallback
import com.za.lib.common.listener.RefreshListener
import com.za.lib.widget.listener.TitleBarActionListener
import kotlinx.android.synthetic.main.activity_personal_cku_dog_list.*
import java.util.Calendar

/**
 * 名下CKU犬只列表，可按犬种、出生日期、性别筛选
 */
class CertificateCKUDogFilterListActivity : SwipeBackActivity(), RefreshListener {

    /**
     * Created on the first successful load together with its header; later loads only notify it.
     */
    private var adapter: PersonalCKUDogListAdapter? = null
    private var pedigreeCode:String? = null
    /**
     * Backing list handed to the adapter; page 1 clears it and later pages append.
     */
    private var dogs: ArrayList<CertificateCKUDogBean> = ArrayList()
    /**
     * Count text view inside the adapter header, kept so later loads can update the total.
     */
    private var countView: TextView? = null
    /**
     * One-based page of the most recent request; onLoadMore raises it and a failure past page 1
     * lowers it again.
     */
    private var page: Int = 1
    private var pageSize: Int = 10
    private var keyword: String? = null
    /*搜索条件，犬种*/
    private var breed: String? = null
    //出生日期
    private var birthday: String? = null
    //性别
    private var gender: String? = null

    /**
     * Birth-year options, filled by loadYears with the all entry first.
     */
    private val years = java.util.ArrayList<String>()
    /**
     * Breed display names, index-aligned with breedCodes; null until loadBreeds succeeds.
     */
    private var breedNames: java.util.ArrayList<String>? = null
    private var breedCodes: java.util.ArrayList<String>? = null
    private val genderOptions = java.util.ArrayList<String>()


    /**
     * Wires the three filter rows and the title bar. Every filter choice resets paging through
     * reload.
     */
    private fun initListener() {
        ll_dog_breed.setOnClickListener {

            // The dialog gets the breedNames list itself, and the list is reordered just below,
            // after construction.
            val dialog = SchoolPickerDialog(mContext, object : SchoolPickerDialog.SchoolSelectListener {
                override fun onSelected(school: String) {
                    if (school == "全部") {
                        tv_dog_breed.setText("犬种")
                        breed = ""
                    } else {
                        // Example: breedNames is [all, A, B] and B is chosen, so index is 2 and
                        // breedCodes[1] is B's code.
                        val index = breedNames!!.indexOf(school)
                        tv_dog_breed.setText(school)
                        // 名称列表首位是"全部"，代码列表没有
                        breed = breedCodes!!.get(index - 1)

                    }
                    reload()
                }
            }, breedNames)
            // Removing any existing all entry before inserting it keeps exactly one, at position
            // 0, however often the row is clicked.
            if (breedNames!!.contains("全部")) {
                breedNames!!.remove("全部")
            }
            breedNames!!.add(0, "全部")

            dialog.setTitle("犬种")
            // A label still showing the placeholder means no breed filter, so the all option is
            // preselected.
            dialog.show(ll_dog_breed, if (tv_dog_breed.text == "犬种") {
                "全部"
            } else {
                tv_dog_breed.text.toString()
            })
        }

        ll_dog_birthday.setOnClickListener {
            val dialog = SchoolPickerDialog(mContext, object : SchoolPickerDialog.SchoolSelectListener {
                override fun onSelected(school: String) {
                    if (school == "全部") {
                        tv_dog_birthday.setText("出生日期")
                        birthday = ""
                    } else {
                        tv_dog_birthday.setText(school)
                        birthday = school
                    }
                    reload()
                }
            }, years)
            // loadYears already put the all entry at the front, so this only keeps it single and
            // first.
            if (years.contains("全部")) {
                years.remove("全部")
            }
            years.add(0, "全部")
            dialog.setTitle("出生日期")
            // Passes the raw birthday value as the preselection, whereas the breed and gender rows
            // convert their state to a label first.
            dialog.show(ll_dog_birthday, birthday)
        }

        ll_dog_gender.setOnClickListener {
            val dialog = SchoolPickerDialog(mContext, object : SchoolPickerDialog.SchoolSelectListener {
                // The two gender labels are sent to the server as "1" and "2"; all clears the
                // filter to an empty string.
                override fun onSelected(school: String) {
                    if (school == "全部") {
                        tv_dog_gender.setText("性别")
                        gender = ""
                    } else if (school == "公") {
                        tv_dog_gender.setText(school)
                        gender = "1"
                    } else if (school == "母") {
                        tv_dog_gender.setText(school)
                        gender = "2"
                    }
                    reload()
                }
            }, this.genderOptions)
            dialog.setTitle("性别")
            // Converts the stored code back to its label so the dialog opens on the current
            // choice.
            dialog.show(ll_dog_gender, if (gender == "1") {
                "公"
            } else if (gender == "2") {
                "母"
            } else {
                "全部"
            })
        }


        titleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {

            }
        })



    }




    /**
     * Sets up a vertical list and registers this activity as the refresh view's data source, which
     * routes pulls to onRefresh and onLoadMore.
     */
    private fun initView() {
        val lm = LinearLayoutManager(this)
        recyclerView?.setLayoutParams(ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT))
        recyclerView?.layoutManager = lm
        xrefreshView!!.setDataSupport(this)
        titleBar.setCenterText("我的CKU®犬只")
    }

    /**
     * initView must run before loadDogs, because the load callbacks use the refresh view. The
     * breed row is disabled until loadBreeds has filled the name and code lists its click handler
     * dereferences.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_cku_dog_list)
        initView()
        ll_dog_breed.isEnabled = false
        initListener()
        loadDogs(keyword, pedigreeCode, pageSize, page, breed, gender, birthday)
        loadBreeds()
        loadGenderOptions()
        loadYears()
    }


    /**
     * Defaults to 0 when the extra is absent. The value is sent to the server and decides the
     * count wording and what an item click does.
     */
    private fun readCertificateType(): Int {
        return intent.getIntExtra("certificateType", 0)
    }

    /**
     * Builds the current year and the 19 before it, newest first: for current year Y the list is
     * all, Y, Y-1, … Y-19.
     */
    private fun loadYears() {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        for (i in 0..19) {
            var date = (currentYear - i).toString()
            years.add(date)
        }
        years.add(0, "全部")
    }


    private fun loadGenderOptions() {
        this.genderOptions.add("全部")
        this.genderOptions.add("公")
        this.genderOptions.add("母")
    }


    /**
     * Any filter change restarts at page 1, so onSuccess clears the list instead of appending.
     */
    private fun reload() {
        this.page = 1
        loadDogs(keyword, pedigreeCode, pageSize, page, breed, gender, birthday)
    }


    /**
     * Fills the name and code lists in parallel so that equal indexes describe the same breed. On
     * failure only a toast appears and the breed row stays disabled.
     */
    private fun loadBreeds() {
        ApiWrapper.getDogBreedList(this).subscribe(object : BaseSubscriber<ArrayList<HotStudBean>>() {
            override fun onFailure(throwable: Throwable?, exceptionCode: Int, message: String?, baseModel: BaseModel<ArrayList<HotStudBean>>?) {
                ToastUtils.showCenter(message)
            }

            override fun onSuccess(baseModel: BaseModel<ArrayList<HotStudBean>>) {
                breedNames = ArrayList()
                breedCodes = ArrayList()
                baseModel.data.forEach {
                    breedNames!!.add(it.breedCnName)
                    breedCodes!!.add(it.dogBreed)
                }
                if (breedNames != null && breedCodes != null) {
                    ll_dog_breed.isEnabled = true
                }
            }
        })
    }

    /**
     * Filters are passed as parameters, so the callbacks compare the request's values with the
     * current fields. Inside the callbacks, unqualified page and breed mean the request's values.
     */
    fun loadDogs(
            keyword: String?,
            pedigreeCode:String?,
            rows: Int,
            page: Int,
            breed: String?,
            gender: String?,
            birthday: String?) {
        _uiObject.showLoading()
        ApiWrapper.getCKUDogFilter(this, keyword, pedigreeCode, rows, page, breed, gender, birthday,readCertificateType().toString()).subscribe(object : BaseSubscriber<List<CertificateCKUDogBean>>() {
            override fun onFailure(e: Throwable?, exceptionCode: Int, message: String?, baseModel: BaseModel<List<CertificateCKUDogBean>>?) {
                _uiObject.hideLoading()
                // Rolls back only if this request is still the latest page. Example: a failed
                // page-3 load sets page to 2, so the next load-more asks for 3 again.
                if (page > 1 && page == this@CertificateCKUDogFilterListActivity.page) {
                    this@CertificateCKUDogFilterListActivity.page = page - 1
                    xrefreshView!!.finishLoading(0)
                }
                ToastUtils.showCenter(message)
            }

            override fun onSuccess(baseModel: BaseModel<List<CertificateCKUDogBean>>) {
                _uiObject.hideLoading()
                // A response for filters the user has since changed is dropped. Null and empty
                // differ here, so choosing all after the initial null-filter request discards that
                // request's result.
                if (breed != this@CertificateCKUDogFilterListActivity.breed
                        || gender != this@CertificateCKUDogFilterListActivity.gender
                        || birthday != this@CertificateCKUDogFilterListActivity.birthday) {
                    return
                }
                if (page == 1) {
                    dogs?.clear()
                }
                dogs?.addAll(baseModel.data)
                if (adapter == null) {
                    adapter = PersonalCKUDogListAdapter(R.layout.layout_item_personal_cku_dog, dogs)
                    val header = android.view.View.inflate(mContext, R.layout.item_empty_personal_cku_dog, null)
                    adapter?.addHeaderView(header)
                    countView = header.findViewById(R.id.tv_dogs_count)
                    val descView = header.findViewById<TextView>(R.id.tv_desc)
                    // Certificate type 4 uses its own wording for the server's total; other types
                    // report the matching count.
                    if (readCertificateType() == 4) {
                        countView!!.text = "您名下可申请纸质版证书犬只 ${baseModel.total}只"
                    } else {
                        countView!!.text = "您名下共有${baseModel.total}只犬 符合条件"
                    }
                    descView.setVisibility(View.GONE)
                    recyclerView?.adapter = adapter
                } else {
                    if (readCertificateType() == 4) {
                        countView!!.text = "您名下可申请纸质版证书犬只 ${baseModel.total}只"
                    } else {
                        countView!!.text = "您名下共有${baseModel.total}只犬 符合条件"
                    }

                    adapter?.notifyDataSetChanged()
                }
                // Re-registered on every success. Type 0 returns the chosen certificate code to
                // the caller with result code 200 and closes; other types open the change screen
                // with the code, type and call name.
                adapter?.setOnItemClickListener { adapter, view, position ->
                    if (readCertificateType() == 0) {
                        val intent = Intent(mContext, CertificateChangeActivity::class.java)
                        val c = dogs.get(position)
                        intent.putExtra("cku",c.pedigreeCertifiedCode)
                        this@CertificateCKUDogFilterListActivity.setResult(200,intent)
                        finish()
                    } else {
                        val cku: String? = dogs.get(position).pedigreeCertifiedCode
                        val callName: String? = dogs.get(position).callName
                        val intent1 = Intent(mContext, CertificateChangeActivity::class.java)
                        intent1.putExtra("pedigreeCertifiedCode", cku)
                        intent1.putExtra("certificateType", readCertificateType())
                        intent1.putExtra("callName", callName)
                        startActivity(intent1)
                    }
                }
                // Example: 10 rows on page 2 with 17 dogs loaded gives 17 < 20, so there are no
                // more pages; exactly 20 keeps load-more enabled.
                if (dogs.size < rows * page) {
                    //当这一页的条目没有达到pageSize,说明不需要再加载更多了
                    xrefreshView!!.finishLoading(1)
                } else {
                    //重置LoadingMore的状态
                    xrefreshView!!.finishLoading(2)
                }
            }
        })
    }

    /**
     * Same as reload; the pull direction and callback are not used.
     */
    override fun onRefresh(isPullDown: Boolean, callback: RefreshCallback) {
        page = 1
        loadDogs(keyword, pedigreeCode, pageSize, page, breed, gender, birthday)
    }

    /**
     * Increments before loading, so loadDogs requests the next page; onFailure undoes the
     * increment.
     */
    override fun onLoadMore(callback: RefreshCallback) {
        page++
        loadDogs(keyword, pedigreeCode, pageSize, page, breed, gender, birthday)
    }

}
