/*
 * Lists the user's trainer-event applications, ten per page, with load-more. Unlike the event
 * list, onCreate only wires the views, and each onResume reloads from page 1. Pages fill the
 * shared dataList, which the adapter displays: page 1 replaces it, later pages append, and a
 * failed later page moves pageIndex back. Tapping btnWork in a row opens TrainMatchActivity with
 * that row's item and showType.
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
import com.za.app.cab.business.dogtrainer.adapter.MyTrainerListAdapter
import com.za.app.cab.business.dogtrainer.bean.MyTrainerBean
import com.za.app.cab.business.train.activity.TrainMatchActivity
import com.za.app.cab.pojo.BaseModel
import com.app.cab.utils.ToastUtils
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.BaseActivity
import kotlinx.android.synthetic.main.activity_my_dogtrainer_apply_list.*

class MyDogTrainerApplyListActivity : BaseActivity(), BaseQuickAdapter.RequestLoadMoreListener {
    private val dataList = ArrayList<MyTrainerBean>()
    private var adapter: MyTrainerListAdapter? = null
    // One-based page number. onResume sets it to 1 and load-more increments it.
    private var pageIndex: Int = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_dogtrainer_apply_list)
        initView()
        initListener()
    }

    private fun loadApplyList() {
        _uiObject.showLoading()
        ApiWrapper.getMyTrainerEventList(10, pageIndex, this).subscribe(object : BaseSubscriber<List<MyTrainerBean>>() {
            override fun onSuccess(baseModel: BaseModel<List<MyTrainerBean>>) {
                _uiObject.hideLoading()
                // A reload from onResume clears the old rows here, so returning to the screen does
                // not duplicate them.
                if (pageIndex == 1) {
                    dataList.clear()
                }
                dataList.addAll(baseModel.data)
                if (dataList.size == 0) {
                    val view = TextView(mContext)
                    view.text = "暂无数据"
                    view.gravity = Gravity.CENTER
                    adapter!!.setEmptyView(view)
                }
                adapter!!.notifyDataSetChanged()
                // Fewer than 10 rows marks the last page. For example, 3 rows ends load-more,
                // while 10 rows allows another request.
                if (baseModel.data.size < 10) {
                    adapter!!.loadMoreEnd()
                } else {
                    adapter!!.loadMoreComplete()
                }
            }

            override fun onFailure(e: Throwable, i: Int, msg: String, model: BaseModel<List<MyTrainerBean>>?) {
                _uiObject.hideLoading()
                ToastUtils.showCenter(msg)
                // A failed page 1 leaves pageIndex at 1. A failed later page steps back so the
                // next load-more retries it.
                if (pageIndex > 1) {
                    pageIndex--
                    adapter!!.loadMoreFail()
                }
            }
        })
    }

    private fun initListener() {
        // Relies on the adapter built in initView, so onCreate calls initView before this.
        adapter!!.setOnLoadMoreListener(this, rvTrainer)
        titleBar.setCenterText("我的报名")

        titleBar.setAction(object : TitleBarActionListener {
            // No right-side text is set, and the right action does nothing.
            override fun onRightButtonClick() {
            }

            override fun onLeftButtonClick() {
                finish()
            }
        })
        adapter!!.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // btnWork is the only child view this listener acts on. Clicks on other child
                // views are ignored.
                when (view.id) {
                    R.id.btnWork -> {
                        // 进入训狗匹配界面
                        intent = Intent(this@MyDogTrainerApplyListActivity, TrainMatchActivity::class.java)
                        // The assignment above sets the Activity's own intent property, not a
                        // local variable, so getIntent later returns this navigation intent.
                        intent!!.putExtra("showType", dataList[position].showType)
                        // Passing the bean as an extra requires MyTrainerBean to be Serializable
                        // or Parcelable.
                        intent!!.putExtra("model", dataList[position])
                        // Request code 101. When TrainMatchActivity closes, onResume reloads the
                        // list from page 1.
                        startActivityForResult(intent, 101)
                    }
                }

            }

        }

    }

    private fun initView() {
        adapter = MyTrainerListAdapter(R.layout.item_my_trainer, dataList)
        rvTrainer.layoutManager = LinearLayoutManager(this)
        rvTrainer.adapter = adapter
    }

    // Moves to the next page before the request; the failure handler moves it back.
    override fun onLoadMoreRequested() {
        pageIndex++
        loadApplyList()
    }

    /**
     * The first request happens here rather than in onCreate, because onResume always follows it.
     * It also reloads from page 1 whenever the screen returns to the foreground,
     * including after TrainMatchActivity.
     */
    override fun onResume() {
        super.onResume()
        // Resetting to 1 makes onSuccess clear and rebuild the list instead of appending to it.
        pageIndex = 1
        loadApplyList()
    }
}
