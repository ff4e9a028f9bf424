/*
 * Shows a paged list of dogs fetched for the "dogId" fragment argument, with pull-to-refresh and
 * load-more. Becoming visible, refreshing and load-more each set `page` first and then call
 * `loadDogs`. Each response is checked against the page it was sent for. The adapter holds
 * `dataList` by reference, so changes to that list show up after `notifyDataSetChanged`.
 * `setListeners` relies on `swipeRefreshLayout`, which `initViews` assigns.
 */
package com.za.app.cab.fragment.homepage

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.za.app.cab.R
import com.za.app.cab.adapter.homepage.HomePageCompatriotDogAdapter
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.fragment.BaseFragment
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.pojo.homepage.HomePageCompatriotDogModel
import com.app.cab.utils.ToastUtils

class HomePagePosterityDogList : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private var dogId: String? = null
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: HomePageCompatriotDogAdapter
    private val dataList = ArrayList<HomePageCompatriotDogModel>()
    private lateinit var headerView: View
    private lateinit var totalCountView: TextView
    private var page = 1

    override fun getLayoutId(): Int {
        return R.layout.layout_common_list_refresh
    }

    override fun setListeners() {
        super.setListeners()
        swipeRefreshLayout.setOnRefreshListener(this)
    }

    fun getPage(): Int {
        return page
    }


    override fun onRefresh() {
        // The swipe spinner is stopped at once; progress is shown by the activity's loading
        // indicator in `loadDogs` instead.
        swipeRefreshLayout.isRefreshing = false
        page = 1
        loadDogs()
    }

    override fun onLoadMoreRequested() {
        // The page is advanced before the request; `onFailure` steps it back if this load fails.
        page++
        loadDogs()
    }

    private fun loadDogs() {
        getBaseActivity()._uiObject.showLoading()
        // The argument is read again on every load; `!!` throws if the fragment has no arguments
        // bundle.
        dogId = arguments!!.getString("dogId")
        // Captures the page this request is for, so the callbacks can tell whether a later request
        // has replaced it.
        val requestPage = page

        // Asks for 10 items per page; the `< 10` check below depends on this size.
        ApiWrapper.getPosterityDogList(mContext, page, 10, dogId).subscribe(object : BaseSubscriber<List<HomePageCompatriotDogModel>>() {
            override fun onSuccess(model: BaseModel<List<HomePageCompatriotDogModel>>?) {
                getBaseActivity()._uiObject.dismissLoading()
                // Page 1 replaces the list and later pages append to it. A response for a page that
                // is no longer the current one is ignored.
                if (requestPage != getPage()) {
                    return
                }
                if (requestPage == 1) {
                    dataList.clear()
                }
                dataList.addAll(model!!.data)
                // The empty view only appears when the whole list is empty, not when a later page
                // comes back empty.
                if (dataList.size == 0) {
                    val emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_view, null)
                    adapter.setEmptyView(emptyView)
                } else {
                    // The header shows the server's total count, not the number of rows loaded.
                    totalCountView.text = "${model.total} 只"
                }

                adapter.notifyDataSetChanged()
                // A short page ends paging: with 10 items more can be loaded, while 7 items calls
                // `loadMoreEnd` and stops further requests.
                if (model.data.size < 10) {
                    adapter.loadMoreEnd()
                } else {
                    adapter.loadMoreComplete()
                }
            }

            override fun onFailure(error: Throwable?, code: Int, message: String?, model: BaseModel<List<HomePageCompatriotDogModel>>?) {
                getBaseActivity()._uiObject.dismissLoading()
                ToastUtils.showCenter(message)
                // Only a failed load-more for the current page is rolled back. If page 3 fails,
                // `page` returns to 2, so the next load-more asks for 3 again. A failed page 1
                // leaves the list as it was.
                if (requestPage == getPage() && requestPage > 1) {
                    page--
                    adapter.loadMoreFail()
                }
            }
        })
    }


    override fun initViews() {
        super.initViews()
        recyclerView = findView(R.id.recyclerView) as RecyclerView
        swipeRefreshLayout = findView(R.id.swipeRefreshLayout) as SwipeRefreshLayout
        headerView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.layout_posterity_list_header, null)
        totalCountView = headerView.findViewById(R.id.totalCountView)

        // The adapter shares `dataList`, so the callbacks update it in place instead of passing
        // new data.
        adapter = HomePageCompatriotDogAdapter(R.layout.item_compatriot_dog, dataList)
        adapter.setOnLoadMoreListener(this, recyclerView)
        adapter.addHeaderView(headerView)
        recyclerView.layoutManager = LinearLayoutManager(getBaseActivity())
        recyclerView.adapter = adapter
    }

    /**
     * Every time the fragment becomes visible, the list restarts from page 1.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            page = 1
            loadDogs()
        }
    }
}
