/*
 * Shows the messages of one category. The type code and title arrive as intent extras, and the
 * title goes on the title bar. The list is fetched once in onCreate through
 * ApiWrapper.getMessageDetails. Fetched items are copied into the same messages list the adapter
 * was built on, so one notifyDataSetChanged redraws them. An empty result gets a centered
 * placeholder text, and a non-empty one scrolls to the last item.
 */
package com.za.app.cab.activity.personal

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.cab.utils.ToastUtils
import com.za.app.cab.R
import com.za.app.cab.adapter.personal.MessageDetailAdapter
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.pojo.personal.PersonalMessageModel
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.TitleBar2ButtonsView

class MessageDetailActivity : SwipeBackActivity() {
    
    /**
     * Created in initData before loadMessages runs; the success callback dereferences it with !!,
     * so initData has to run before any load.
     */
    var adapter: MessageDetailAdapter? = null
        private set
    /**
     * Backing list shared with the adapter; it is changed in place and never replaced, so the
     * adapter keeps seeing the current items.
     */
    private val messages = ArrayList<PersonalMessageModel>()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_detail)
        
        initListener()
        initData()
    }

    private fun initListener() {
        // 设置标题栏点击事件
        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }
            
            override fun onRightButtonClick() {
                // 不需要右侧按钮
            }
        })
    }

    private fun initData() {
        // Defaults to 0 when the caller passes no type, the same code MessageTypeListActivity
        // sends for its push row.
        val type = intent.getIntExtra("type", 0)
        val title = intent.getStringExtra("title")
        
        // 设置标题
        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setCenterText(title)
        
        // 初始化RecyclerView
        adapter = MessageDetailAdapter(R.layout.item_message_detail, messages)
        findViewById<RecyclerView>(R.id.rv_message).apply {
            layoutManager = LinearLayoutManager(mContext)
            // The this@ qualifier is needed because inside apply a bare adapter names the
            // RecyclerView's own property, so the assignment would not reach the activity's
            // adapter.
            adapter = this@MessageDetailActivity.adapter
        }
        
        // 加载数据
        loadMessages(type)
    }
    
    /**
     * 加载消息详情数据
     */
    private fun loadMessages(type: Int) {
        _uiObject.showLoading()
        
        ApiWrapper.getMessageDetails(this, type).subscribe(object:BaseSubscriber<List<PersonalMessageModel>>(){
            override fun onFailure(e: Throwable, code: Int, msg: String, model: BaseModel<List<PersonalMessageModel>>?) {
                ToastUtils.showCenter(msg)
                _uiObject.dismissLoading()
            }

            override fun onSuccess(baseModel: BaseModel<List<PersonalMessageModel>>) {
                _uiObject.dismissLoading()
                // Clear first so that a repeated load replaces the list instead of appending to
                // it.
                messages.clear()
                messages.addAll(baseModel.data as Collection<PersonalMessageModel>)

                if (messages.size == 0){
                    val emptyView = TextView(mContext)
                    emptyView.text = "暂无数据"
                    emptyView.gravity = Gravity.CENTER
                    adapter!!.setEmptyView(emptyView)
                }else{
                    // With three messages this scrolls to position 2, the last item in the order
                    // the server returned them.
                    findViewById<RecyclerView>(R.id.rv_message).scrollToPosition(messages.size - 1)
                }

                adapter!!.notifyDataSetChanged()
            }
        })
    }
}
