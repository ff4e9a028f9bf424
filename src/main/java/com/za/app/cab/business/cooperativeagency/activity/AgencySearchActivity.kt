/*
 * Lists cooperative agencies from a paged server query, filtered by the name typed in etAgency and
 * by three picker-driven filters (agency type, area, club type), and lets the user dial an
 * agency's phone. Each search or filter change resets pageNum to 1 and calls fetchAgencyList,
 * while the adapter's load-more callback advances pageNum. fetchAgencyList remembers which page it
 * asked for, so a response for a page that is no longer current is dropped. listData is shared
 * with the adapter and is cleared only when a page-1 response arrives. The area picker takes its
 * options from areaNames, which loadProvinceList fills with a leading "全国" entry that means no
 * area filter.
 */
package com.za.app.cab.business.cooperativeagency.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.app.cab.utils.ToastUtils
import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.breed.bean.ProvinceListModel
import com.za.app.cab.business.cooperativeagency.adapter.AgencySearchAdapter
import com.za.app.cab.business.cooperativeagency.bean.AgencySearchBean
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.ui.dialog.SchoolPickerDialog
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.BaseActivity
import kotlinx.android.synthetic.main.activity_agency_search.*

class AgencySearchActivity : BaseActivity(), View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    // Filter values sent to getOrgList; each is null until its picker sets it, and becomes "" when
    // the picker's all option is chosen.
    private var agencyType: String? = null
    private var areaCode: String? = null
    private var clubType: String? = null
    // 1-based index of the most recent page request; the fetch callbacks compare it with their
    // captured page to discard stale responses.
    private var pageNum = 1
    private var mAdapter: AgencySearchAdapter? = null
    // The adapter is built on this same instance, so the list is changed in place and followed by
    // notifyDataSetChanged rather than replaced.
    private var listData = ArrayList<AgencySearchBean>()
    // Options for the area picker; empty until loadProvinceList succeeds.
    val areaNames = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agency_search)
        initView()
        initListener()
        // Both requests run in parallel; the first agency page goes out with all three filters
        // still null.
        fetchAgencyList()
        loadProvinceList()
    }

    private fun initView() {
        mAdapter = AgencySearchAdapter(R.layout.adapter_search_agency, listData)
        rvAgency.layoutManager = LinearLayoutManager(this)
        rvAgency.adapter = mAdapter
        // Registers this activity for load-more, so reaching the end of the list calls
        // onLoadMoreRequested.
        mAdapter!!.setOnLoadMoreListener(this, rvAgency)
    }

    private fun initListener() {
        titleBar.setCenterText("合作机构")
        llAgency.setOnClickListener(this)
        llArea.setOnClickListener(this)
        llClub.setOnClickListener(this)
        ivDelete.setOnClickListener(this)
        tvSearch.setOnClickListener(this)

        titleBar.setAction(object : TitleBarActionListener {
            override fun onRightButtonClick() {

            }

            override fun onLeftButtonClick() {
                finish()
            }
        })

        mAdapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
                when (view!!.id) {
                    R.id.btnPhone -> {
                        // The position indexes listData directly, which lines up because the
                        // adapter holds this same list.
                        val agency = listData.get(position)
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed.
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${agency.tel}"))
                        startActivity(intent)
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ivDelete -> {
                etAgency.setText("")
            }
            R.id.llAgency -> {
                showAgencyPicker()
            }
            R.id.llArea -> {
                showAreaPicker()
            }
            R.id.llClub -> {
                showClubPicker()
            }
            R.id.tvSearch -> {
                // Only the search button requires a name; the filter pickers fetch even when the
                // name is empty.
                if (TextUtils.isEmpty(etAgency.text.toString())) {
                    ToastUtils.showCenter("请输入合作机构名称")
                } else {
                    pageNum = 1
                    fetchAgencyList()
                }
            }
        }
    }

    override fun onLoadMoreRequested() {
        // Incremented before the fetch; if that request fails while still current, onFailure rolls
        // it back so the next load-more retries the same page.
        pageNum += 1
        fetchAgencyList()
    }

    private fun showAgencyPicker() {
        val options = arrayListOf("全部", "地方合作机构", "国际纯种犬认证服务中心", "合作医院",
                "鉴定门店", "单犬种合作机构")
        val dialog = SchoolPickerDialog(mContext, object : SchoolPickerDialog.SchoolSelectListener {
            override fun onSelected(str: String?) {
                tvAgency?.text = str
                tvAgency?.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                // Maps the shown label to the server value; a label not listed here leaves
                // agencyType unchanged.
                when (str) {
                    "合作医院" -> {
                        agencyType = "hospital"
                    }
                    "地方合作机构" -> {
                        agencyType = "club"
                    }
                    "单犬种合作机构" -> {
                        agencyType = "singleTypeClub"
                    }
                    "国际纯种犬认证服务中心" -> {
                        agencyType = "catRenZheng"
                    }
                    "鉴定门店" -> {
                        agencyType = "chongjihemendian"
                    }
                    "全部" -> {
                        agencyType = ""
                    }
                }
                pageNum = 1
                fetchAgencyList()
            }
        }, options)
        dialog.setTitle("选择机构")
        dialog.show(tvAgency, tvAgency.text.toString())
    }

    private fun showAreaPicker() {
        // Before the province names arrive, a tap only retries loadProvinceList and shows no
        // dialog, so the user must tap again after it succeeds.
        if (areaNames.size > 0) {
            val dialog = SchoolPickerDialog(mContext, object : SchoolPickerDialog.SchoolSelectListener {
                override fun onSelected(str: String?) {
                    tvArea?.text = str
                    tvArea?.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                    // "全国" sends an empty area code; any other choice sends the displayed province
                    // name itself as areaCode.
                    areaCode = if ("全国" == str) {
                        ""
                    } else {
                        str
                    }
                    pageNum = 1
                    fetchAgencyList()
                }
            }, areaNames)
            dialog.setTitle("地区")
            dialog.show(tvArea, tvArea.text.toString())
        } else {
            loadProvinceList()
        }
    }

    private fun showClubPicker() {
        val options = arrayListOf("全部", "CKU", "CKUMC")
        val dialog = SchoolPickerDialog(mContext, object : SchoolPickerDialog.SchoolSelectListener {
            override fun onSelected(str: String?) {
                tvClub?.setText(str)
                tvClub?.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                // The all option maps to "", and the other two options map to "1" and "2" in list
                // order.
                when (str) {
                    "CKU" -> {
                        clubType = "1"
                    }
                    "CKUMC" -> {
                        clubType = "2"
                    }
                    "全部" -> {
                        clubType = ""
                    }
                }
                pageNum = 1
                fetchAgencyList()
            }
        }, options)
        dialog.setTitle("选择机构")
        dialog.show(tvClub, tvClub.text.toString())
    }

    private fun loadProvinceList() {
        ApiWrapper.getOpenProvinceList(mContext).subscribe(object : BaseSubscriber<List<ProvinceListModel>>() {
            override fun onFailure(throwable: Throwable?, i: Int, s: String?, baseModel: BaseModel<List<ProvinceListModel>>?) {
                ToastUtils.showCenter(s)
            }

            override fun onSuccess(baseModel: BaseModel<List<ProvinceListModel>>?) {
                // If data is null, the list still ends up holding just "全国".
                val list = baseModel?.data

                // Clearing first means each successful response rebuilds the names from scratch
                // instead of appending duplicates.
                areaNames.clear()
                list?.forEach {
                    areaNames.add(it.value)
                }
                // Inserted after the loop, at index 0, so the no-filter entry always comes first.
                areaNames.add(0, "全国")
            }
        })
    }

    // The page size is fixed at 5, and the same number is used below to detect the last page.
    private fun fetchAgencyList() {
        _uiObject.showLoading()
        // Captured so the callbacks can tell whether pageNum changed meanwhile. For example, the
        // user scrolls to page 2 and then picks a filter, which resets pageNum to 1; page 2's
        // response carries requestPage 2, which no longer equals 1, so it is ignored.
        val requestPage = pageNum
        ApiWrapper.getOrgList(mContext, pageNum, 5, etAgency.text.toString(), agencyType, areaCode, clubType).subscribe(object : BaseSubscriber<List<AgencySearchBean>>() {
            override fun onFailure(e: Throwable, i: Int, msg: String, baseModel: BaseModel<List<AgencySearchBean>>?) {
                ToastUtils.showCenter(msg)
                _uiObject.hideLoading()
                // Only a failure of the current load-more request rolls the page back; a page-1
                // failure just hides loading and leaves the list as it was.
                if (requestPage > 1 && requestPage == pageNum) {
                    pageNum -= 1
                    mAdapter!!.loadMoreFail()
                }
            }

            override fun onSuccess(baseModel: BaseModel<List<AgencySearchBean>>) {
                _uiObject.hideLoading()
                // Loading is hidden before this early return, so a dropped response doesn't leave
                // the spinner showing.
                if (requestPage != pageNum) {
                    return
                }
                // Page 1 replaces the list, and later pages append to it.
                if (pageNum == 1) {
                    listData.clear()
                }
                val list = baseModel.data
                listData.addAll(list)
                // The empty view is installed only when the whole list, not just this page, is
                // empty.
                if (listData.size == 0) {
                    val view = TextView(mContext)
                    view.text = "暂无数据"
                    view.gravity = Gravity.CENTER
                    mAdapter!!.emptyView = view
                }
                mAdapter!!.notifyDataSetChanged()

                // A short page ends paging. For example, 3 items call loadMoreEnd, while exactly 5
                // call loadMoreComplete, so a total that is a multiple of 5 takes one more request
                // returning 0 items before paging ends.
                if (list.size < 5) {
                    mAdapter!!.loadMoreEnd()
                } else {
                    mAdapter!!.loadMoreComplete()
                }
            }
        })
    }
}
