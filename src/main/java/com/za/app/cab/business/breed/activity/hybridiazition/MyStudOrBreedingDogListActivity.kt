/*
 * Lists the user's breedable stud or breeding-female dogs one page of ten at a time and returns
 * the tapped dog to the caller. The "key" extra, "1" for stud and anything else for female, picks
 * the title and count wording and is sent as the type filter, and the search box text is sent as
 * the name filter. Search clicks and pull-to-refresh reset pageIndex to 1, load-more increments
 * it, and loadDogs then either replaces or extends the shared list the adapter displays. Picking
 * an item sets result code 500 with the bean under "data" and finishes.
 */
package com.za.app.cab.business.breed.activity.hybridiazition

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.andview.refreshview.XRefreshView2
import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.breed.adapter.MyStudOrBreedingDogListAdapter
import com.za.app.cab.business.breed.bean.StudOrBreedingListBean
import com.za.app.cab.pojo.BaseModel
import com.app.cab.utils.ToastUtils
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.common.listener.RefreshCallback
import com.za.lib.common.listener.RefreshListener
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.TitleBar2ButtonsView

/**
 * 选择种公/种母犬只列表
 */
class MyStudOrBreedingDogListActivity : SwipeBackActivity(),
    View.OnClickListener, RefreshListener {

    private var searchKey: String? = null

    /**
     * One-based page number that loadDogs's callback reads. It is changed before each request and
     * rolled back when a later page fails.
     */
    private var pageIndex = 1

    private val pageSize = 10

    /**
     * 数据
     */
    var list: ArrayList<StudOrBreedingListBean>? = null
        private set

    /**
     * Created on the first successful load around the same list instance, so later loads only
     * mutate that list and call notifyDataSetChanged.
     */
    var adapter: MyStudOrBreedingDogListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_stud_or_breeding_dog_list)

        searchKey = intent?.getStringExtra("key")

        updateTitle(searchKey)

        initListener()

        // The list has to exist before the first load, because onSuccess dereferences it with !!.
        list = ArrayList()

        // First request for page 1, using whatever the search box holds at creation.
        loadDogs(searchKey, findViewById<EditText>(R.id.et_search).text.toString())
    }

    private fun updateTitle(key: String?) {
        if ("1" == key) {
            findViewById<TitleBar2ButtonsView>(R.id.titleBar).setCenterText("我的种公犬只")
        } else {
            findViewById<TitleBar2ButtonsView>(R.id.titleBar).setCenterText("我的种母犬只")
        }
    }

    private fun initListener() {
        // Registers this activity as the RefreshListener, so pull-down calls onRefresh and
        // load-more calls onLoadMore.
        findViewById<XRefreshView2>(R.id.xrefresh).setDataSupport(this)

        val layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager

        findViewById<TextView>(R.id.tv_search_female_info).setOnClickListener(this)

        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_search_female_info -> {
                // Resetting to page 1 makes the new search results replace the list instead of
                // being appended.
                pageIndex = 1
                loadDogs(searchKey, findViewById<EditText>(R.id.et_search).text.toString())
            }
        }
    }

    private fun loadDogs(type: String?, name: String) {
        _uiObject.showLoading()
        ApiWrapper.getBreedableDog(mContext, name, type, pageIndex, pageSize)
            .subscribe(object : BaseSubscriber<List<StudOrBreedingListBean>>() {
                override fun onSuccess(model: BaseModel<List<StudOrBreedingListBean>>) {
                    _uiObject.dismissLoading()
                    // The count text is only updated for loads with an empty name, so it keeps the
                    // unfiltered total while a name search is active.
                    if (TextUtils.isEmpty(name)) {
                        if ("1" == type) {
                            findViewById<TextView>(R.id.tv_dog_num).text =
                                "您名下符合繁殖要求的种公犬只 共${model.total}只"
                        } else {
                            findViewById<TextView>(R.id.tv_dog_num).text =
                                "您名下符合繁殖要求的种母犬只 共${model.total}只"
                        }
                    }

                    // Page 1 clears earlier results, and any later page appends to them.
                    if (pageIndex == 1) {
                        list?.clear()
                    }
                    list!!.addAll(model.data)
                    if (adapter == null) {
                        adapter = MyStudOrBreedingDogListAdapter(R.layout.list_item_my_stud_breeding_dog, list)
                        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
                    } else {
                        adapter!!.notifyDataSetChanged()
                    }

                    // Tapping a row returns the selected bean under "data" with result code 500,
                    // which the caller's result handling has to match.
                    adapter?.setOnItemClickListener { _, _, position ->
                        val data = list!![position]
                        val intent = Intent()
                        intent.putExtra("data", data)
                        setResult(500, intent)
                        finish()
                    }

                    // If fewer items have accumulated than pageIndex × pageSize, the last page is
                    // treated as reached and finishLoading(1) is passed, otherwise finishLoading(2). For example, 17 items
                    // on page 2 is less than 20, so the result is 1.
                    if (list?.size!! < pageIndex * pageSize) {
                        findViewById<XRefreshView2>(R.id.xrefresh).finishLoading(1)
                    } else {
                        findViewById<XRefreshView2>(R.id.xrefresh).finishLoading(2)
                    }
                }

                override fun onFailure(
                    e: Throwable?,
                    errCode: Int,
                    msg: String?,
                    cache: BaseModel<List<StudOrBreedingListBean>>?
                ) {
                    _uiObject.dismissLoading()
                    // A failed later page undoes onLoadMore's increment, for example from 3 back
                    // to 2, so the next load-more asks for page 3 again.
                    if (pageIndex > 1) {
                        pageIndex--
                        findViewById<XRefreshView2>(R.id.xrefresh).finishLoading(0)
                    }
                    ToastUtils.showCenter(msg)
                }
            })
    }

    override fun onRefresh(isPullDown: Boolean, callback: RefreshCallback?) {
        pageIndex = 1
        loadDogs(searchKey, findViewById<EditText>(R.id.et_search).text.toString())
    }

    override fun onLoadMore(callback: RefreshCallback?) {
        // Incremented before the request, for example from 2 to 3, so loadDogs fetches page 3 and
        // appends it.
        pageIndex++
        loadDogs(searchKey, findViewById<EditText>(R.id.et_search).text.toString())
    }
}
