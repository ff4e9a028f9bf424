/*
 * Shows a paged list of compatriot dogs for the dog id passed in the fragment arguments, with a
 * header that shows the total count. initViews builds an adapter over dogList and attaches the
 * count header, while setUserVisibleHint, onRefresh and onLoadMoreRequested each set page and then
 * call loadData. loadData requests ten items per page and, on success, fills dogList in place and
 * tells the adapter how loading ended. The callbacks dereference adapter and countText, so
 * initViews must have run before a response arrives.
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

class HomePageCompatriotDogList : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private var recyclerView: RecyclerView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    private var headerView: View? = null
    private var countText: TextView? = null

    private var adapter: HomePageCompatriotDogAdapter? = null
    private var dogId: String? = null

    /**
     * The adapter receives this same list instance, so loadData edits it in place and then calls
     * notifyDataSetChanged.
     */
    private var dogList = ArrayList<HomePageCompatriotDogModel>()

    /**
     * One-based page number that callers set before calling loadData; it can be read from outside
     * but only changed inside this class.
     */
    var page = 1
        private set

    private fun loadData() {
        baseActivity._uiObject.showLoading()
        dogId = arguments!!.getString("dogId")
        ApiWrapper.getCompatriots(mContext, page, 10, dogId)
            .subscribe(object : BaseSubscriber<List<HomePageCompatriotDogModel>>() {
                override fun onFailure(
                        e: Throwable?,
                        errorCode: Int,
                        message: String?,
                        model: BaseModel<List<HomePageCompatriotDogModel>>?
                ) {
                    baseActivity._uiObject.hideLoading()
                    // A failed later page undoes the increment from onLoadMoreRequested, so the
                    // next load-more asks for the same page again: page 3 fails, page drops to 2,
                    // and the next request goes back to 3. A failed first page leaves the list as
                    // it was.
                    if (page > 1) {
                        page--
                        adapter!!.loadMoreFail()
                    }
                }

                override fun onSuccess(model: BaseModel<List<HomePageCompatriotDogModel>>?) {
                    baseActivity._uiObject.hideLoading()
                    // Page 1 replaces the list, while later pages append to it.
                    if (page == 1) {
                        dogList.clear()
                    }
                    dogList.addAll(model!!.data)

                    // The empty view is chosen from the combined list, and the header count comes
                    // from the response total rather than from dogList's size.
                    if (dogList.size == 0) {
                        val emptyView = LayoutInflater.from(mContext)
                            .inflate(R.layout.empty_compatriot_dog, null)
                        adapter!!.emptyView = emptyView
                    } else {
                        countText!!.text = model.total.toString() + " 只"
                    }

                    adapter!!.notifyDataSetChanged()
                    // A page shorter than the requested size means there is nothing more to load
                    if (model.data.size < 10) {
                        adapter!!.loadMoreEnd()
                    } else {
                        adapter!!.loadMoreComplete()
                    }
                }
            })
    }

    override fun initViews() {
        super.initViews()
        recyclerView = findView(R.id.recycler_view) as RecyclerView
        swipeRefreshLayout = findView(R.id.swipe_refresh) as SwipeRefreshLayout

        headerView = LayoutInflater.from(baseActivity).inflate(R.layout.compatriot_dog_header, null)
        countText = headerView!!.findViewById(R.id.count)

        adapter = HomePageCompatriotDogAdapter(R.layout.homepage_compatriot, dogList)
        // Binds load-more to this list so the adapter calls onLoadMoreRequested when scrolling
        // reaches the end.
        adapter!!.setOnLoadMoreListener(this, recyclerView)
        adapter!!.addHeaderView(headerView)
        recyclerView!!.layoutManager = LinearLayoutManager(baseActivity)
        recyclerView!!.adapter = adapter
    }

    override fun onLoadMoreRequested() {
        page++
        loadData()
    }

    override fun onRefresh() {
        // The swipe spinner is cleared at once because loadData shows its own loading indicator
        // instead.
        swipeRefreshLayout!!.isRefreshing = false
        page = 1
        loadData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Each time the fragment becomes visible, the list is requested again from page 1.
            page = 1
            loadData()
        }
    }

    override fun setListeners() {
        super.setListeners()
        swipeRefreshLayout!!.setOnRefreshListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_recycler_view_refresh
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
