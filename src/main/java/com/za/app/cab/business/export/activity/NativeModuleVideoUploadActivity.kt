/*
 * Lets the user record a video with the camera or pick one from the gallery, checks it, compresses
 * it and uploads it to Alibaba Cloud OSS, returning the stored object name to the caller. Control
 * runs from onClick through recordVideo or pickVideo to onActivityResult, which gates the file by
 * duration (and, in most branches, the mp4 extension) before compressAndUpload. Compression
 * callbacks then request an upload token, fetchUploadDir requests the bucket, dir and endpoint,
 * and uploadToOss puts the file on a worker thread. The shared fields videoPath, destPath,
 * uploadInfo and vodUrl carry state between these asynchronous steps. Every failure path toasts
 * and calls finish, which also deletes the compressed temp file.
 */
package com.za.app.cab.business.export.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.FileProvider

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.tbruyelle.rxpermissions.RxPermissions
import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.cooperativeagency.bean.SecurityInfoBean
import com.za.app.cab.session.AppConfig
import com.za.app.cab.pojo.BaseModel
import com.app.cab.utils.StatusBarHelper
import com.app.cab.utils.ToastUtils
import com.app.cab.utils.CollectSessionUtils
import com.app.cab.utils.UriUtils
import com.app.cab.utils.OssClientFactory
import com.za.app.cab.utils.videocompress.VideoCompressor
import com.za.app.cab.utils.videocompress.VideoCompressor.CompressListener
import com.za.lib.SwipeBackLib.SwipeBackActivity

import java.io.File
import java.util.Timer
import java.util.TimerTask

class NativeModuleVideoUploadActivity : SwipeBackActivity(), View.OnClickListener {
    /**
     * Source video path: the fixed camera output for request 10, or the MediaStore DATA column for
     * request 11; set to "" when the duration is rejected.
     */
    var videoPath: String? = null
    /**
     * Compression output; onFinish replaces it with videoPath, and this is the file actually
     * uploaded.
     */
    var destPath: String? = null
    /**
     * Token data from getUploadToken; fetchUploadDir skips the upload while it is null, and
     * uploadToOss dereferences it.
     */
    var uploadInfo: SecurityInfoBean? = null
    /**
     * Stays empty until the OSS put succeeds; the timeout task uses that emptiness to decide
     * whether to cancel.
     */
    var vodUrl: String = ""
    /**
     * Read through a string template in onCreate, so a missing extra becomes the text "null"
     * rather than null.
     */
    var businessCode= ""

    private fun initListener() {
        findViewById<TextView>(R.id.tv_record_video).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_select_video).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
    }

    /**
     * The close animation is applied after super.finish. The temp file is removed only when
     * compression produced a separate file.
     */
    override fun finish() {
        super.finish()
        _uiObject.dismissLoading()
        if (!TextUtils.isEmpty(destPath) && destPath != videoPath) {
            val file = File(destPath!!)
            if (file.exists()) {
                file.delete()
            }
        }
        overridePendingTransition(R.anim.lwl_anim_activity_slide_close_in, R.anim.lwl_anim_activity_slide_close_out)
    }

    /**
     * Request 10 is the camera and request 11 the picker. The try/finally releases the retriever
     * on every path, including the early returns.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val retriever = MediaMetadataRetriever()
        try {
        if (requestCode == 10 && resultCode == RESULT_OK) {
            try {
                if (null != data) {
                    videoPath = AppConfig.VIDEO_DIR + "video.mp4"
                    if (File(videoPath).exists()) {
                        retriever.setDataSource(videoPath)
                        // Here a missing or non-numeric duration throws, and the catch below
                        // toasts the message and closes the screen.
                        val videoLength = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toInt()
                        if (!durationAccepted(videoLength)) {
                            return
                        }
                        // The extension is checked only after the duration, so a short non-mp4
                        // file gets the duration toast.
                        if (videoPath != null && !videoPath!!.endsWith("mp4")) {
                            ToastUtils.showCenter("文件格式有误，请选择mp4格式文件！")
                            return
                        }
                        if (videoPath == null || TextUtils.isEmpty(videoPath)) {
                            return
                        }
                        compressAndUpload()
                    }
                } else {
                    // With no result intent, the file at the fixed output path is checked for
                    // existence and duration before it is compressed.
                    videoPath = AppConfig.VIDEO_DIR + "video.mp4"
                    if (!File(videoPath).exists()) {
                        return
                    }
                    retriever.setDataSource(videoPath)
                    val videoLength = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
                    if (!durationAccepted(videoLength)) {
                        return
                    }
                    if (videoPath == null || TextUtils.isEmpty(videoPath)) {
                        return
                    }
                    compressAndUpload()
                }
            } catch (e: Exception) {
                ToastUtils.showCenter(e.message)
                finish()
            }
        } else if (requestCode == 11 && null != data) {
            val uri = data.data!!
            // A path can only be read through the DATA column, so URIs from outside MediaStore are
            // refused.
            if (UriUtils.isNonMediaStoreUri(uri)) {
                ToastUtils.showCenter("请使用默认视频上传")
                return
            }
            val filePath = arrayOf(MediaColumns.DATA)
            val c = contentResolver.query(uri, filePath, null, null, null)
            c!!.use {
                val columnIndex = c.getColumnIndex(filePath[0])
                // If the cursor is empty or lacks the column, videoPath becomes null and the check
                // below skips everything silently.
                videoPath = if (c.moveToFirst() && columnIndex >= 0) c.getString(columnIndex) else null
            }
            if (videoPath != null && File(videoPath).exists()) {
                retriever.setDataSource(videoPath)
                // A missing or unparsable duration becomes 0, so durationAccepted rejects it as
                // too short.
                val videoLength = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
                if (!durationAccepted(videoLength)) {
                    return
                }
                if (videoPath != null && !videoPath!!.endsWith("mp4")) {
                    ToastUtils.showCenter("文件格式有误，请选择mp4格式文件！")
                    return
                }
                if (videoPath == null || TextUtils.isEmpty(videoPath)) {
                    return
                }
                compressAndUpload()
            }
        }
        } finally {
            retriever.release()
        }
    }

    // Accepted durations are 10000 to 15999 ms. 16000 ms is already rejected, matching the 15 s
    // limit passed to the camera. A rejected video is toasted and forgotten.
    private fun durationAccepted(videoLength: Int): Boolean {
        if (videoLength < 10000) {
            ToastUtils.showCenter("视频时长不低于10秒,请重新上传")
            videoPath = ""
            return false
        }
        if (videoLength >= 16000) {
            ToastUtils.showCenter("视频时长不能超过15秒,请重新上传")
            videoPath = ""
            return false
        }
        return true
    }

    override fun onClick(view: View?) {
        // Both buttons ask for the same three permissions, and the emitted boolean is true only if
        // all of them are granted.
        when (view!!.id) {
            R.id.tv_cancel -> finish()
            R.id.tv_record_video -> RxPermissions(this).request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { b ->
                        if (b!!) {
                            recordVideo()
                        } else {
                            ToastUtils.showCenter("上传功能需要相机权限，请到设置-应用-示例应用中开启相机权限!")
                        }
                    }
            R.id.tv_select_video -> RxPermissions(this).request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { b ->
                        if (b!!) {
                            pickVideo()
                        } else {
                            ToastUtils.showCenter("上传功能需要相机权限，请到设置-应用-示例应用中开启相机权限!")
                        }
                    }

        }
    }

    /**
     * A transparent background plus a full-width window anchored at the bottom makes the layout
     * appear as a bottom sheet over the previous screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarHelper.setup(this)
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        businessCode = "${intent.getStringExtra("businessCode")}"
        setContentView(R.layout.lwl_video_upload_dialog)
        val dm = windowManager.defaultDisplay
        val lp = window.attributes
        lp.width = dm.width
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp
        initListener()
        findViewById<LinearLayout>(R.id.ll_video_upload_view).visibility = View.VISIBLE
    }

    /**
     * Bound to the looper of the thread that builds the activity, so the timer thread can post
     * message 2 and have the toast and finish run there. Any other message only dismisses loading.
     */
    val uiHandler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                2 -> {
                    ToastUtils.showCenter("视频上传超时，请重新上传")
                    finish()
                }
                else -> _uiObject.dismissLoading()
            }
        }
    }

    private fun recordVideo() {
        val file = File(AppConfig.VIDEO_DIR + "/video.mp4")
        val fileUri: Uri = if (Build.VERSION.SDK_INT >= 24) {
            FileProvider.getUriForFile(mContext, "com.za.app.cab.fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15)
        startActivityForResult(intent, 10)
    }

    /**
     * 压缩视频
     */
    private fun compressAndUpload() {
        // Hides the chooser so that only the loading indicator stays visible during compression
        // and upload.
        findViewById<LinearLayout>(R.id.ll_video_upload_view).visibility = View.GONE
        // After onFinish sets destPath to videoPath, finish() leaves the source video alone,
        // because finish() only removes a destPath that differs from videoPath.
        destPath = AppConfig.VIDEO_DIR + "dest_video.mp4"
        _uiObject.showLoading()
        // onSuccess uploads the compressed destPath. onFinish points destPath at the source video
        // and uploads that instead.
        VideoCompressor.compress(videoPath, destPath, object : CompressListener {
            override fun onStart() {
                _uiObject.showLoading()
                _uiObject.setLoadingText("压缩中...")
            }

            override fun onSuccess() {
                _uiObject.setLoadingText("上传中...")
                ApiWrapper.getUploadToken(mContext,businessCode)
                        .subscribe(object : BaseSubscriber<SecurityInfoBean>() {
                    override fun onFailure(throwable: Throwable, i: Int, s: String, baseModel: BaseModel<SecurityInfoBean>?) {
                        ToastUtils.showCenter("视频上传失败！")
                        finish()
                    }

                    override fun onSuccess(baseModel: BaseModel<SecurityInfoBean>) {
                        uploadInfo = baseModel.data
                        fetchUploadDir()
                    }
                })
            }

            override fun onProgress(percent: Float) {
                // The percent is truncated, so 42.7 shows as "42%".
                _uiObject.setLoadingText("压缩中..." + percent.toInt() + "%")
            }

            override fun onFinish() {
                // 直接上传原视频
                destPath = videoPath
                _uiObject.setLoadingText("上传中...")
                ApiWrapper.getUploadToken(mContext,businessCode)
                        .subscribe(object : BaseSubscriber<SecurityInfoBean>() {
                            override fun onFailure(throwable: Throwable, i: Int, s: String, baseModel: BaseModel<SecurityInfoBean>?) {
                                ToastUtils.showCenter("视频上传失败！")
                                finish()
                            }

                            override fun onSuccess(baseModel: BaseModel<SecurityInfoBean>) {
                                uploadInfo = baseModel.data
                                fetchUploadDir()
                            }
                        })
            }
        })
    }

    /**
     * Before KitKat a generic GET_CONTENT is used; later versions pick from the external video
     * MediaStore. Both results return under request 11.
     */
    private fun pickVideo() {
        val intent: Intent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent(Intent.ACTION_GET_CONTENT)
        } else {
            Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        }
        intent.type = "video/*"
        startActivityForResult(intent, 11)
    }

    /**
     * Second API step: its response supplies bucketName, dir and endpoint. The token saved in
     * uploadInfo supplies the credentials. uploadToOss blocks until the put ends, so it is started
     * on a new thread rather than on the callback's thread.
     */
    private fun fetchUploadDir() {
        ApiWrapper.getUploadDir(mContext,businessCode)
                .subscribe(object : BaseSubscriber<SecurityInfoBean>() {
                    override fun onFailure(throwable: Throwable, i: Int, s: String,  baseModel: BaseModel<SecurityInfoBean>?) {
                        ToastUtils.showCenter("视频上传失败！")
                        finish()
                    }

                    override fun onSuccess(baseModel: BaseModel<SecurityInfoBean>) {
                        if (uploadInfo == null) {
                            return
                        }
                        Thread(Runnable {
                            this@NativeModuleVideoUploadActivity.uploadToOss(
                                    destPath,
                                    baseModel.data.bucketName,
                                    baseModel.data.dir,
                                    baseModel.data.endpoint)
                        }).start()
                    }
                })
    }

    /**
     * Runs on the worker thread. The object key is dir/name.mp4, for example "abc/123.mp4" for dir
     * "abc" and name "123". The endpoint from the dir response is written into uploadInfo before
     * the client is created from it.
     */
    fun uploadToOss(destPath: String?,bucketName: String,dir: String,endpoint: String) {
        uploadInfo!!.setEndpoint(endpoint)
        val name = CollectSessionUtils.generateFileName()
        val put = PutObjectRequest(
                bucketName,
                "$dir/$name.mp4",
                destPath)
        val task: OSSAsyncTask<*> = OssClientFactory.getInstance().createClient(mContext, uploadInfo)
                .asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                        vodUrl = "$name.mp4"
                        // Reuses the launching intent as the result, carrying only the object name
                        // (name.mp4), not the dir, under result code 1.
                        intent.putExtra("vodUrl",vodUrl)
                        setResult(1, intent)
                        finish()
                    }

                    override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
                        ToastUtils.showCenter("视频上传失败!!")
                        clientException?.printStackTrace()
                        finish()
                    }
                })
        // 20秒内未上传完成则取消上传
        val timer = Timer()
        // If vodUrl is still empty after 20000 ms, the put is cancelled and message 2 makes
        // uiHandler toast a timeout and finish.
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (TextUtils.isEmpty(vodUrl)) {
                    task.cancel()
                    uiHandler.sendEmptyMessage(2)
                }
            }
        }, 20000)
        // Blocks this worker thread until the put completes or is cancelled. Cancelling the timer
        // afterwards stops a late timeout after an earlier finish.
        task.waitUntilFinished()
        timer.cancel()
    }

    companion object

}
