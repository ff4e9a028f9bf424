/*
 * Shows a paged list of trainer events, ten per request, with load-more at the bottom and a button
 * that opens the user's own applications. onCreate must build the adapter in initView before
 * initListener attaches load-more to it; only then does it fetch page 1. The shared dataList backs
 * the adapter: page 1 replaces its contents and later pages append to it. onLoadMoreRequested
 * advances pageIndex, and a failed later page moves it back so the same page is asked for again.
 * Tapping a child view of a row opens GroomAndTrainContentActivity with that row's item.
 */
package com.za.app.cab.business.dogtrainer.activity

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
import com.za.app.cab.business.dogtrainer.adapter.TrainerListAdapter
import com.za.app.cab.business.dogtrainer.bean.TrainerListBean
import com.za.app.cab.business.groom.activity.GroomAndTrainContentActivity
import com.za.app.cab.pojo.BaseModel
import com.app.cab.utils.ToastUtils
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.BaseActivity
import kotlinx.android.synthetic.main.activity_dog_trainer_list.*

class DogTrainerEventListActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.OnItemChildClickListener {
    // The adapter is built on this same list, so it is changed in place and then announced with
    // notifyDataSetChanged rather than handed over again.
    private val dataList = ArrayList<TrainerListBean>()
    private var adapter: TrainerListAdapter? = null
    // One-based page number sent with each request. Only load-more changes it, and a failed
    // load-more undoes the change.
    private var pageIndex: Int = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dog_trainer_list)
        initView()
        initListener()
        loadEvents()
    }

    private fun loadEvents() {
        _uiObject.showLoading()
        ApiWrapper.getTrainerEventList(10, pageIndex, false, this).subscribe(object : BaseSubscriber<List<TrainerListBean>>() {
            override fun onSuccess(baseModel: BaseModel<List<TrainerListBean>>) {
                _uiObject.hideLoading()
                // Page 1 replaces the list; later pages append to it.
                if (pageIndex == 1) {
                    dataList.clear()
                }
                dataList.addAll(baseModel.data)
                // The placeholder is set only when the whole list is empty, not when a later page
                // returns nothing.
                if (dataList.size == 0) {
                    val view = TextView(mContext)
                    view.text = "暂无数据"
                    view.gravity = Gravity.CENTER
                    adapter!!.setEmptyView(view)
                }
                adapter!!.notifyDataSetChanged()
                // A page shorter than the page size of 10 is taken as the last one. For example, 7
                // rows ends load-more, while exactly 10 rows leaves it open, so the next request
                // may come back empty.
                if (baseModel.data.size < 10) {
                    adapter!!.loadMoreEnd()
                } else {
                    adapter!!.loadMoreComplete()
                }
            }

            override fun onFailure(e: Throwable, i: Int, msg: String, model: BaseModel<List<TrainerListBean>>?) {
                _uiObject.hideLoading()
                ToastUtils.showCenter(msg)
                // After a failed load-more, the page number goes back so the next scroll retries
                // the same page. A failed page 1 only shows the toast.
                if (pageIndex > 1) {
                    pageIndex--
                    adapter!!.loadMoreFail()
                }
            }
        })
    }

    private fun initListener() {
        // Needs the adapter created in initView, which is why onCreate calls initView first.
        adapter!!.setOnLoadMoreListener(this, rvTrainer)
        titleBar.setCenterText("训犬活动报名")
        titleBar.setRightText("我的报名")
        titleBar.setAction(object : TitleBarActionListener {
            override fun onRightButtonClick() {
                val intent = Intent(this@DogTrainerEventListActivity, MyDogTrainerApplyListActivity::class.java)
                startActivity(intent)
            }

            override fun onLeftButtonClick() {
                finish()
            }
        })

    }

    private fun initView() {
        adapter = TrainerListAdapter(R.layout.item_trainer, dataList)
        rvTrainer.layoutManager = LinearLayoutManager(this)
        rvTrainer.adapter = adapter
        adapter!!.onItemChildClickListener = this


    }

    // Advances the page before fetching, so loadEvents requests the next page.
    override fun onLoadMoreRequested() {
        pageIndex++
        loadEvents()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The position indexes dataList directly, because the adapter shows that same list.
        GroomAndTrainContentActivity.start(this, "trainer", dataList[position], 1)
    }
}
