/*
 * Lists, page by page, previously entered show dogs, and returns the chosen dog's pedigree code to
 * the caller. pageNumber and dogList are shared between the refresh callbacks and loadHistory.
 * onRefresh resets to page 1 and onLoadMore advances the page, then loadHistory fetches that page
 * and clears dogList first only on page 1. The adapter is created once over dogList itself, so
 * later pages only need notifyDataSetChanged. Tapping a row finishes the activity with result code
 * 200 and the code under the "cku" extra.
 */
package com.za.app.cab.business.game.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.game.adapter.GameDogChoiceAdapter
import com.za.app.cab.business.game.bean.GameChoiceDogBean
import com.za.app.cab.pojo.BaseModel
import com.app.cab.utils.ItemDiver
import com.app.cab.utils.ToastUtils
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.common.listener.RefreshCallback
import com.za.lib.common.listener.RefreshListener
import com.za.lib.widget.listener.TitleBarActionListener
import kotlinx.android.synthetic.main.ac_game_dog_choice_history.*

class GameDogChoiceHistoryActivity : SwipeBackActivity(), RefreshListener {

    // Fixed page size, also used to judge whether another page may exist.
    private val pageSize = 10
    // 1-based page index, advanced before a load-more request.
    private var pageNumber = 1
    private val dogList = ArrayList<GameChoiceDogBean>()
    private var adapter: GameDogChoiceAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_game_dog_choice_history)
        xrefresh.setDataSupport(this)
        titleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {}
        })

        titleBar.setCenterText("常用参展犬")
        val linearLayoutManager = LinearLayoutManager(mContext)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.addItemDecoration(ItemDiver(mContext, R.drawable.bg_divider, false))

        loadHistory()
    }

    override fun onRefresh(isPullDown: Boolean, refreshCallback: RefreshCallback?) {
        pageNumber = 1
        loadHistory()
    }

    override fun onLoadMore(refreshCallback: RefreshCallback?) {
        pageNumber++
        loadHistory()
    }


    private fun loadHistory() {
        _uiObject.showLoading()
        ApiWrapper.getHistoryGameDog(mContext, pageNumber, pageSize).subscribe(object : BaseSubscriber<List<GameChoiceDogBean>>() {
            override fun onSuccess(baseModel: BaseModel<List<GameChoiceDogBean>>?) {
                _uiObject.hideLoading()

                if (pageNumber == 1) {
                    dogList.clear()
                }

                // Appends the fetched page; on page 1 the list was just cleared, so a refresh
                // replaces the old rows.
                dogList.addAll(baseModel!!.data)

                if (adapter == null) {
                    adapter = GameDogChoiceAdapter(R.layout.game_dog_choice_item, dogList)
                    recyclerView.adapter = adapter
                } else {
                    adapter?.notifyDataSetChanged()
                }

                // Reassigned after every successful load; position indexes dogList, which the
                // adapter displays directly.
                adapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                    val intent = Intent()
                    val choiceDogBean = dogList[position];
                    intent.putExtra("cku", choiceDogBean.pedigreeCertifiedCode)
                    setResult(200, intent)
                    finish()
                }


                // 1: no more pages, 2: more pages may follow
                if (dogList.size < pageNumber * pageSize) {
                    // Example: page 2 returning 7 dogs gives 17 < 20, so no further page is
                    // offered.
                    xrefresh.finishLoading(1)
                } else {
                    xrefresh.finishLoading(2)
                }
            }

            override fun onFailure(e: Throwable?, code: Int, msg: String?, cache: BaseModel<List<GameChoiceDogBean>>?) {
                _uiObject.hideLoading()
                // Undoes onLoadMore's increment so pageNumber again names the last page that
                // loaded; page 1 is never lowered.
                if (pageNumber > 1) {
                    pageNumber--
                }
                // 0: the load failed, so the same page can be asked for again
                xrefresh.finishLoading(0)
                ToastUtils.showCenter(msg)
            }
        })
    }

}
