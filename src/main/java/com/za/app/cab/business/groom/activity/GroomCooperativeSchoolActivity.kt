/*
 * Shows a paged list of cooperative schools whose kind comes from the "type" intent extra.
 * onCreate builds the adapter over the shared models list and then loads page 1. The adapter's
 * load-more callback bumps page and calls loadData again, and the success handler clears models
 * only on page 1 before appending. A failed later page rolls page back, so the next load-more asks
 * for the same page again. Item taps open a detail screen only for type "3".
 */
package com.za.app.cab.business.groom.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.groom.adapter.GroomCooperativeSchoolAdapter
import com.za.app.cab.business.groom.bean.GroomCooperativeSchoolModel
import com.za.app.cab.pojo.BaseModel
import com.app.cab.utils.ToastUtils
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.widget.listener.TitleBarActionListener

import kotlinx.android.synthetic.main.activity_groom_cooperative_school.*

class GroomCooperativeSchoolActivity : SwipeBackActivity(),
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {

    // Stays "" until loadData reads the extra, and onItemClick compares against it.
    private var listType = ""
    var adapter: GroomCooperativeSchoolAdapter? = null
        private set
    // This list is handed to the adapter by reference, so changes here appear after
    // notifyDataSetChanged. onItemClick indexes into it by position.
    val models = ArrayList<GroomCooperativeSchoolModel>()
    var page = 1
        private set

    private fun initListener() {
        titleBar.action = object : TitleBarActionListener {

            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_groom_cooperative_school)
        initView()
        initListener()
        loadData()
    }

    private fun initView() {
        titleBar.setCenterText("合作学校")
        adapter = GroomCooperativeSchoolAdapter(R.layout.item_groom_cooperative_school, models).apply {
            setOnLoadMoreListener(this@GroomCooperativeSchoolActivity, recyclerView)
            setOnItemClickListener(this@GroomCooperativeSchoolActivity)
        }
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = adapter
    }

    private fun loadData() {
        _uiObject.showLoading()
        // The extra is re-read on every page load. A missing extra becomes the string "null"
        // through toString, which matches no type check below.
        listType = intent.getStringExtra("type").toString()
        // Type "3" requests 10 rows per page, and every other type requests 20.
        val pageSize = if (listType == "3") 10 else 20
        ApiWrapper.getGroomCooperativeSchoolList(mContext, pageSize, page, listType).subscribe(object : BaseSubscriber<List<GroomCooperativeSchoolModel>>() {
            override fun onFailure(e: Throwable, code: Int, msg: String, model: BaseModel<List<GroomCooperativeSchoolModel>>?) {
                ToastUtils.showCenter(msg)
                _uiObject.hideLoading()
                // A page 1 failure leaves page at 1. For later pages, the increment from
                // onLoadMoreRequested is undone so a retry requests the failed page again.
                if (page > 1) {
                    page--
                    adapter?.loadMoreFail()
                }
            }

            override fun onSuccess(model: BaseModel<List<GroomCooperativeSchoolModel>>) {
                _uiObject.hideLoading()
                if (page == 1) {
                    models.clear()
                }
                models.addAll(model.data)
                if (models.size == 0) {
                    val noData = TextView(mContext)
                    noData.text = "暂无数据"
                    noData.gravity = Gravity.CENTER
                    adapter!!.setEmptyView(noData)
                }
                adapter!!.notifyDataSetChanged()
                // The end is judged against 10 whatever pageSize was. A 20-row type that returns
                // 15 rows keeps load-more open, so the following page decides.
                if (model.data.size < 10) {
                    adapter!!.loadMoreEnd()
                } else {
                    adapter!!.loadMoreComplete()
                }
            }
        })
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (listType == "3") {
            startActivity(Intent(this, GroomSchoolDetailActivity::class.java).apply {
                // Passes the tapped model and its index. The model must be Serializable or
                // Parcelable for this putExtra overload to accept it.
                putExtra("GroomCooperativeSchoolModel", models[position])
                putExtra("position", position)
            })
        }
    }

    // page is incremented before the request starts, and onFailure rolls it back if the load
    // fails.
    override fun onLoadMoreRequested() {
        page++
        loadData()
    }
}
