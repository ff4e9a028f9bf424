/*
 * Lets the user pick one video stored on the device and returns its path to the calling screen.
 * onCreate builds the views, creates a three-column grid adapter over the still-empty videoData,
 * then requests storage and camera permissions. If they are granted, a worker thread loads the
 * videos through MediaUtils and posts a message. The handler then shows either the grid or the
 * empty view on the main thread. Tapping an item's select icon makes it the single choice and
 * stores its path in currentVideo, which the confirm button sends back with RESULT_OK.
 */
package com.za.app.cab.media

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tbruyelle.rxpermissions.RxPermissions
import com.za.app.cab.R
import com.za.app.cab.media.adapter.LocalVideoAdapter
import com.za.app.cab.media.entity.impl.VideoMediaEntity
import com.za.app.cab.ui.view.NoDataView
import com.za.app.cab.ui.view.SubTitleBar2ButtonsView
import com.app.cab.utils.ToastUtils
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.BaseActivity
import java.lang.ref.WeakReference
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * 选择视频
 */
class VideoSelectActivity : BaseActivity(), View.OnClickListener {
    private lateinit var llTitleBar: SubTitleBar2ButtonsView
    private lateinit var rvContent: RecyclerView
    private lateinit var tvConfirm: TextView
    private lateinit var noDataView: NoDataView
    private lateinit var adapter: LocalVideoAdapter
    private var videoData: ArrayList<VideoMediaEntity> = arrayListOf()
    private var currentVideo: String? = null

    /**
     * Created while the activity is constructed on the main thread, so messages from the loader
     * thread are handled on the UI thread. It holds the activity only weakly, so a pending message
     * does not keep a finished activity alive.
     */
    private var handler: Handler = WithoutLeakHandler(this)

    companion object {
        // Used both as the loader's message code and as the request code when the settings screen
        // is opened.
        const val GET_LOCAL_VIDEOS = 100

        private class WithoutLeakHandler(mActivity: VideoSelectActivity) : Handler() {
            private val weakReference: WeakReference<VideoSelectActivity> = WeakReference(mActivity)
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    GET_LOCAL_VIDEOS -> {
                        // If the activity has already been collected, the message is dropped.
                        weakReference.get()?.let { activity ->
                            if (activity.videoData.isEmpty()) {
                                activity.rvContent.visibility = View.GONE
                                activity.noDataView.visibility = View.VISIBLE
                                activity.tvConfirm.visibility = View.GONE
                            } else {
                                activity.rvContent.visibility = View.VISIBLE
                                activity.noDataView.visibility = View.GONE
                                activity.tvConfirm.visibility = View.VISIBLE
                                // The adapter was built over the initial empty list, so after this
                                // call its items sit at the same positions as videoData, which the
                                // click handler indexes.
                                activity.adapter.addData(activity.videoData)
                                activity.rvContent.adapter = activity.adapter
                                activity.tvConfirm.text = "确认"
                            }
                        }
                    }
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selection_img)
        initView()
        initData()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any pending load message so it is not handled after the views are gone.
        handler.removeCallbacksAndMessages(null)
    }

    private fun getPermission() {
        RxPermissions(this).request(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ).subscribeOn(Schedulers.io())
            .subscribe(object : Action1<Boolean> {
                override fun call(b: Boolean?) {
                    // RxPermissions emits true only when all three requested permissions are
                    // granted.
                    if (b!!) {
                        searchForLocalVideos()
                    } else {
                        ToastUtils.showCenter("相机权限被拒绝，请在设置里面开启相应权限，若无相应权限部分功能将无法使用")
                        // Opens this app's system details page so the user can grant the
                        // permissions by hand.
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.fromParts("package", packageName, null)
                        startActivityForResult(intent, GET_LOCAL_VIDEOS)
                    }
                }

            })
    }

    private fun searchForLocalVideos() {
        val thread = Thread(object : Runnable {
            override fun run() {
                // Replaces the list reference on the worker thread. The handler reads it only
                // after the message arrives.
                videoData = MediaUtils.getLocalVideos(this@VideoSelectActivity)
                val message = Message()
                message.what = GET_LOCAL_VIDEOS
                handler?.sendMessage(message)
            }
        })
        thread.start()
    }

    private fun initData() {
        rvContent.layoutManager = GridLayoutManager(this, 3)
        // Built before the permission request so initListener can attach its click listener. It
        // starts over the empty list.
        adapter = LocalVideoAdapter(R.layout.item_near_by_recycle_view, videoData)
        llTitleBar.setCenterText("选择视频")
        getPermission()

    }

    private fun initListener() {
        llTitleBar.action = object : TitleBarActionListener {
            override fun onRightButtonClick() {

            }

            override fun onLeftButtonClick() {
                finish()
            }
        }

        tvConfirm.setOnClickListener(this)

        adapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                position: Int
            ) {

                // Only the select icon changes the selection, but any child click still refreshes
                // the grid.
                if (view!!.id == R.id.iv_select) {

                    var data = videoData[position]
                    // Keeps a single selection. Tapping an unselected item first clears every
                    // selected one, while tapping the selected item again leaves it selected. For
                    // example, with item 2 selected, tapping item 0 clears 2, selects 0 and sets
                    // currentVideo to item 0's path.
                    if (!data.getSelected()) {
                        for (entity in videoData) {
                            if (entity.getSelected()) {
                                entity.setSelected(false)
                            }
                        }
                    }
                    videoData[position].setSelected(true)

                    currentVideo = videoData[position].path
                }

                this@VideoSelectActivity.adapter.notifyDataSetChanged()
            }

        }


    }

    private fun initView() {
        llTitleBar = findViewById(R.id.v_title_bar)
        tvConfirm = findViewById(R.id.tv_confirm)
        rvContent = findViewById(R.id.rv_content)

        noDataView = findViewById(R.id.v_no_data)
        noDataView.setDisplayImage(R.mipmap.bg_recruit_for_empty)
        noDataView.setTextContent("暂无数据")
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.tv_confirm) {
            goBackSelectVideo()
        }
    }

    private fun goBackSelectVideo() {
        // Stays null until an item is picked. Both null and an empty path count as no choice.
        if (TextUtils.isEmpty(currentVideo)) {
            ToastUtils.showCenter("请选择上传的视频")
        } else {
            val intent = Intent()
            // The caller reads the chosen path under the "videoPath" key.
            intent.putExtra("videoPath", currentVideo)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }
}
