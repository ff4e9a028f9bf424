/*
 * Collects four dog photos and one short video for an appraisal request, uploads each, and submits
 * their server ids and video object name together with the bean passed in by the previous screen.
 * Each photo is picked and cropped, saved to a file, compressed and posted, and its returned id is
 * stored under its slot number in imageIds. A video is recorded or picked, checked for length and
 * extension, compressed, and put to object storage through a three-step chain: upload token,
 * upload directory, then a blocking put on a worker thread. That worker thread reports back
 * through the handler, which hides loading and removes the temporary compressed file. Submission
 * is allowed only once all four slots hold ids and videoUrl is non-empty.
 */
package com.za.app.cab.business.cooperativeagency.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.View

import androidx.core.content.FileProvider

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.cooperativeagency.bean.AppraisalUploadImageBean
import com.za.app.cab.business.cooperativeagency.bean.SecurityInfoBean
import com.za.app.cab.business.cooperativeagency.bean.VideoAppraisalBean
import com.za.app.cab.business.cooperativeagency.bean.VideoAppraisalResponBean
import com.za.app.cab.business.kennel.bean.KennelInfo
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.session.AppConfig
import com.za.app.cab.ui.dialog.ActionSheetDialog
import com.za.app.cab.ui.view.ImageCropHelper
import com.app.cab.utils.BitmapUtils
import com.app.cab.utils.CollectSessionUtils
import com.app.cab.utils.OssClientFactory
import com.app.cab.utils.ToastUtils
import com.app.cab.utils.ImageLoader.ImageLoadOptions
import com.app.cab.utils.ImageLoader.ImageLoadUtils
import com.za.app.cab.utils.compress.ImageCompressor
import com.za.app.cab.utils.videocompress.VideoCompressor
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.widget.listener.TitleBarActionListener

import com.tbruyelle.rxpermissions.RxPermissions

import kotlinx.android.synthetic.main.activity_video_appraisal_apply_second.*

import java.io.File

import okhttp3.MediaType
import okhttp3.RequestBody

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers

class VideoAppraisalApplySecondActivity : SwipeBackActivity(), View.OnClickListener {

    /**
     * Comes from the launching intent in initData; submitAppraisal fills its image and video lists
     * and sends it.
     */
    private var appraisalBean: VideoAppraisalBean? = null
    /**
     * Created on the first pickImage call and reused afterwards; onActivityResult forwards every
     * result to it once it exists.
     */
    private var imageCropHelper: ImageCropHelper? = null
    /**
     * Created in onCreate, before any click can reach uploadImage, which dereferences it with !!.
     */
    private var imageCompressor: ImageCompressor? = null
    /**
     * The file the latest cropped bitmap was saved to; it is overwritten by each pick, whatever
     * the slot.
     */
    var imageFile: File? = null
    /**
     * Credentials from the upload-token call; uploadVideoToOss builds the storage client from it
     * after overwriting its endpoint.
     */
    var securityInfo: SecurityInfoBean? = null
    /**
     * Slot (1 front, 2 left, 3 right, 4 back) of the photo being picked; the crop callback reads
     * it when the image is ready.
     */
    var imageType = 0
        private set
    /**
     * Local path of the chosen source video; set to "" when the clip is too long, which stops the
     * upload.
     */
    var videoPath: String? = null
        private set
    /**
     * File actually uploaded: the compressed copy, or the source itself when compression ends
     * through onFinish.
     */
    var compressedPath: String? = null
    /**
     * Maps slot number ("1" to "4") to server image id. Re-uploading a slot replaces its entry, so
     * size reaches 4 only when every slot has been filled at least once.
     */
    val imageIds = HashMap<String, String>()
    /**
     * Object name of the uploaded video (for example "abc.mp4"), without the directory; empty
     * until an upload succeeds.
     */
    var videoUrl: String = ""

    /**
     * Creates the compressor first, then wires the listeners, then reads the intent extra and sets
     * the title texts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_appraisal_apply_second)
        imageCompressor = ImageCompressor(this)
        initListener()
        initData()
    }

    private fun initData() {
        llTitleBar2.setCenterText("视频鉴定管理")
        llTitleBar2.setRightText("鉴定须知")
        // The extra must be present: the non-null cast throws if it is missing, and
        // submitAppraisal relies on the bean with !!.
        appraisalBean = intent.getSerializableExtra("videoAppraisalBean") as VideoAppraisalBean
    }

    /**
     * The title bar's right button opens the appraisal notice screen; all six views share this
     * activity's onClick.
     */
    private fun initListener() {
        llTitleBar2.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {
                startActivity(Intent(mContext, AppraisalShouldKnow::class.java))
            }
        })
        iv_front.setOnClickListener(this)
        iv_left.setOnClickListener(this)
        iv_right.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        iv_video_add.setOnClickListener(this)
        tv_next.setOnClickListener(this)
    }

    /**
     * Second step of the video upload: asks for the storage bucket, directory and endpoint, then
     * starts the put on a new thread so the blocking waitUntilFinished in uploadVideoToOss stays
     * off the main thread.
     */
    private fun requestUploadDir() {
        ApiWrapper.getUploadDir(mContext, "partnerAppraisal")
            .subscribe(object : BaseSubscriber<SecurityInfoBean>() {
                override fun onFailure(
                    e: Throwable,
                    errorCode: Int,
                    msg: String,
                    cache: BaseModel<SecurityInfoBean>?
                ) {
                    // Message 3 goes to the handler's failure branch, which hides loading and
                    // removes the temporary file.
                    handler.sendEmptyMessage(3)
                    ToastUtils.showCenter("视频上传失败！")
                }

                override fun onSuccess(b: BaseModel<SecurityInfoBean>) {
                    // securityInfo was set by the token step just before this call; if it is null,
                    // no upload thread starts.
                    if (securityInfo != null) {
                        Thread(Runnable {
                            uploadVideoToOss(
                                compressedPath,
                                b.data.bucketName,
                                b.data.dir,
                                b.data.endpoint
                            )
                        }).start()
                    }
                }
            })
    }

    /**
     * Bound to the looper of the thread constructing the activity, so messages sent from the
     * upload thread are handled there. what == 2 means the upload succeeded; every other code (3
     * is used) takes the failure path.
     */
    val handler: Handler = @SuppressLint("HandlerLeak") object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                2 -> {
                    // The thumbnail is built from the source video, not the compressed copy, so it
                    // is available even after that copy has been deleted below.
                    if (!TextUtils.isEmpty(videoPath)) {
                        val thumbnail = ThumbnailUtils.createVideoThumbnail(
                            videoPath.toString(),
                            MediaStore.Video.Thumbnails.MINI_KIND
                        )
                        iv_video_add.setImageBitmap(thumbnail)
                    }
                    _uiObject.hideLoading()
                    // Deletes the file compressedPath names, unless it is the chosen source video,
                    // in both the success and failure branches.
                    if (!TextUtils.isEmpty(compressedPath) && compressedPath != videoPath) {
                        val file = File(compressedPath)
                        if (file.exists())
                            file.delete()
                    }

                }
                else -> {
                    _uiObject.hideLoading()
                    if (!TextUtils.isEmpty(compressedPath) && compressedPath != videoPath) {
                        val file = File(compressedPath)
                        if (file.exists())
                            file.delete()
                    }
                }
            }
        }
    }

    /**
     * Entry point of the video upload chain. Compression writes to one fixed file, so each run
     * overwrites the previous copy. Both completion callbacks fetch a token and continue into
     * requestUploadDir; failures at the token step send message 3.
     */
    private fun compressAndUploadVideo() {
        compressedPath = AppConfig.VIDEO_DIR + "dest_video.mp4"
        _uiObject.showLoading()
        VideoCompressor.compress(
            videoPath,
            compressedPath,
            object : VideoCompressor.CompressListener {
                // Loading may already be visible from the call above; the text is changed to the
                // compression label.
                override fun onStart() {

                    _uiObject.showLoading()
                    _uiObject.setLoadingText("压缩中...")
                }

                override fun onSuccess() {
                    _uiObject.setLoadingText("上传中...")
                    // First network step: the token response becomes securityInfo, which the
                    // directory step checks and the storage client later uses.
                    ApiWrapper.getUploadToken(mContext, "partnerAppraisal")
                        .subscribe(object : BaseSubscriber<SecurityInfoBean>() {
                            override fun onFailure(
                                e: Throwable,
                                i: Int,
                                msg: String,
                                model: BaseModel<SecurityInfoBean>?
                            ) {
                                handler.sendEmptyMessage(3)
                                ToastUtils.showCenter("视频上传失败！")
                            }

                            override fun onSuccess(baseModel: BaseModel<SecurityInfoBean>) {
                                securityInfo = baseModel.data
                                requestUploadDir()
                            }
                        })
                }

                override fun onFinish() {
                    // When compression reports finish instead of success, the original file is
                    // uploaded. compressedPath then points at the source video, which the handler
                    // leaves in place after the upload.
                    compressedPath = videoPath
                    _uiObject.setLoadingText("上传中...")
                    ApiWrapper.getUploadToken(mContext, "partnerAppraisal")
                        .subscribe(object : BaseSubscriber<SecurityInfoBean>() {
                            override fun onFailure(
                                e: Throwable,
                                i: Int,
                                msg: String,
                                model: BaseModel<SecurityInfoBean>?
                            ) {
                                handler.sendEmptyMessage(3)
                                ToastUtils.showCenter("视频上传失败！")
                            }

                            override fun onSuccess(baseModel: BaseModel<SecurityInfoBean>) {
                                securityInfo = baseModel.data
                                requestUploadDir()
                            }
                        })
                }

                // The percentage is truncated to an integer, so 42.7 is shown as 42%.
                override fun onProgress(percent: Float) {
                    _uiObject.setLoadingText("压缩中..." + percent.toInt() + "%")
                }

            })
    }

    /**
     * Asks the camera app to record into a fixed file under VIDEO_DIR; the result comes back to
     * onActivityResult with request code 10.
     */
    private fun recordVideo() {
        val out = File(AppConfig.VIDEO_DIR + "/video.mp4")
        val outputUri: Uri
        outputUri = if (Build.VERSION.SDK_INT >= 24) {
            FileProvider.getUriForFile(mContext, "com.za.app.cab.fileprovider", out)
        } else {
            Uri.fromFile(out)
        }
        val openCameraIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // Quality 1 asks for high quality, and the duration limit is in seconds, so recording
        // stops at 30 s, matching the 31000 ms check in onActivityResult.
        openCameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        openCameraIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30)
        startActivityForResult(openCameraIntent, 10)
    }

    /**
     * Opens a video chooser; the result returns to onActivityResult with request code 11, where
     * the path is read from the media store.
     */
    private fun pickVideo() {
        val intent: Intent
        if (Build.VERSION.SDK_INT < 19) {
            intent = Intent(Intent.ACTION_GET_CONTENT)
        } else {
            intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        }
        intent.type = "video/*";
        startActivityForResult(intent, 11);
    }

    /**
     * Offers recording or picking from the gallery. Each option first requests its permissions;
     * RxPermissions emits a single true only if every listed permission is granted.
     */
    private fun showVideoSourceDialog() {
        val dialog = ActionSheetDialog(this)
        dialog.builder()
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.addSheetItem(
            "录制",
            ActionSheetDialog.SheetItemColor.Blue,
            object : ActionSheetDialog.OnSheetItemClickListener {

                override fun onClick(which: Int) {
                    // Recording also needs RECORD_AUDIO, which the gallery option does not
                    // request.
                    RxPermissions(this@VideoAppraisalApplySecondActivity)
                        .request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO
                        )
                        .subscribeOn(Schedulers.io())
                        .subscribe(object : Action1<Boolean> {
                            override fun call(b: Boolean?) {
                                if (b!!) {
                                    recordVideo()
                                } else {
                                    ToastUtils.showCenter("相机权限被拒绝，请在设置里面开启相应权限，若无相应权限部分功能将无法使用")
                                    // On denial the app's system settings page opens; its request
                                    // code 100 reaches the final else branch of onActivityResult,
                                    // which only releases the retriever.
                                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    intent.data = Uri.fromParts(
                                        "package",
                                        packageName,
                                        null
                                    )
                                    startActivityForResult(intent, 100)
                                }
                            }
                        })
                }
            })
        dialog.addSheetItem(
            "相册",
            ActionSheetDialog.SheetItemColor.Blue,
            object : ActionSheetDialog.OnSheetItemClickListener {
                override fun onClick(which: Int) {
                    RxPermissions(this@VideoAppraisalApplySecondActivity)
                        .request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                        )
                        .subscribeOn(Schedulers.io())
                        .subscribe(object : Action1<Boolean> {
                            override fun call(b: Boolean?) {
                                if (b!!) {
                                    pickVideo()
                                } else {
                                    ToastUtils.showCenter("相机权限被拒绝，请在设置里面开启相应权限，若无相应权限部分功能将无法使用")
                                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    intent.data = Uri.fromParts(
                                        "package",
                                        packageName,
                                        null
                                    )
                                    startActivityForResult(intent, 100)
                                }
                            }
                        })
                }
            })
        dialog.show()
    }


    /**
     * Builds the request lists from the collected uploads and sends the bean; the caller has
     * already checked four image ids and a non-empty videoUrl.
     */
    private fun submitAppraisal() {
        _uiObject.showLoading()
        val imgBeanList = ArrayList<VideoAppraisalBean.ImgIdsBean>()
        imgBeanList.clear()
        // HashMap order is not defined, so each entry's slot number is sent as the sort value
        // rather than relying on list order.
        for ((key, value) in imageIds) {
            val bean = VideoAppraisalBean.ImgIdsBean()
            bean.setImgId(value)
            bean.setSort(key)
            imgBeanList.add(bean)
        }
        val videoBeanList = ArrayList<VideoAppraisalBean.VideoBean>()
        videoBeanList.clear()
        // Only one video is sent, tagged with the same upload type name used for the token and
        // directory requests.
        videoBeanList.add(VideoAppraisalBean.VideoBean("partnerAppraisal", videoUrl))
        appraisalBean!!.imgIds = imgBeanList
        appraisalBean!!.vods = videoBeanList
        ApiWrapper.submitVideoAppraisalInfo(this, appraisalBean)
            .subscribe(object : BaseSubscriber<VideoAppraisalResponBean>() {
                override fun onFailure(
                    e: Throwable,
                    errorCode: Int,
                    msg: String,
                    model: BaseModel<VideoAppraisalResponBean>?
                ) {
                    _uiObject.hideLoading()
                    ToastUtils.showCenter(msg)
                }

                override fun onSuccess(baseModel: BaseModel<VideoAppraisalResponBean>) {
                    _uiObject.hideLoading()
                    openConfirmActivity(baseModel.data)
                }
            })
    }

    /**
     * tv_next validates before submitting: fewer than four image ids, for example three after
     * re-uploading the front photo twice, shows the photo prompt; an empty videoUrl shows the
     * video prompt.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_next -> {
                if (imageIds.size < 4) {
                    ToastUtils.showCenter("请上传犬只照片")
                } else if (TextUtils.isEmpty(videoUrl)) {
                    ToastUtils.showCenter("请上传视频")
                } else {
                    submitAppraisal()
                }

            }
            // Each photo view passes its slot number, which becomes the key in imageIds and the
            // view updated after upload.
            R.id.iv_front -> pickImage(1)
            R.id.iv_left -> pickImage(2)
            R.id.iv_right -> pickImage(3)
            R.id.iv_back -> pickImage(4)
            R.id.iv_video_add -> showVideoSourceDialog()
        }
    }

    /**
     * Handles camera (10) and gallery (11) video results, then passes every result to the crop
     * helper, which handles the photo picks. A return after a format error also skips that
     * hand-off.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Created for every result and released on each branch, in finally or in the last else, so
        // no path leaves it open.
        val metadataRetriever = MediaMetadataRetriever()
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            try {
                // With no result intent the fixed recording path is used directly, with no
                // existence, length or format check.
                if (data == null) {
                    videoPath = AppConfig.VIDEO_DIR + "video.mp4"
                    if (!TextUtils.isEmpty(videoPath))
                        compressAndUploadVideo()
                } else {
                    videoPath = AppConfig.VIDEO_DIR + "video.mp4"
                    if (File(videoPath).exists()) {
                        metadataRetriever.setDataSource(videoPath)
                        val duration =
                            metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        val durationMs = Integer.parseInt(duration)
                        // Limit is 31000 ms exclusive: a 30500 ms clip passes, a 31000 ms clip is
                        // rejected and videoPath is cleared so no upload starts.
                        if (durationMs >= 31 * 1000) {
                            ToastUtils.showCenter("请选择30s以内视频")
                            videoPath = ""
                        }
                        if (videoPath?.endsWith("mp4") == false) {
                            ToastUtils.showCenter("文件格式有误，请选择mp4格式文件！")
                            return
                        }
                        if (!TextUtils.isEmpty(videoPath))
                            compressAndUploadVideo()
                    }
                }
            } catch (e: Exception) {
                ToastUtils.showCenter(e.message)
            } finally {
                metadataRetriever.release()
            }
        } else if (requestCode == 11 && data != null) {
            try {
            // Resolves the picked URI to a file path through the media store DATA column; a null
            // URI or cursor throws and is reported by the catch below.
            val selectedVideo = data.data!!
            val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = contentResolver.query(selectedVideo, filePathColumn, null, null, null)!!
            cursor.moveToFirst()
            val columnIndex = cursor.getColumnIndex(filePathColumn[0])
            videoPath = cursor.getString(columnIndex)
            cursor.close()

            // A path that does not exist on disk is ignored silently, with no toast and no upload.
            if (File(videoPath).exists()) {
                metadataRetriever.setDataSource(videoPath)
                val duration =
                    metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                val durationMs = Integer.parseInt(duration)
                // The extension check ignores case, so "clip.MP4" passes and "clip.mov" stops with
                // a format toast.
                if (videoPath?.endsWith("mp4", true) == false) {
                    ToastUtils.showCenter("文件格式有误，请选择mp4格式文件！")
                    return
                }
                if (durationMs >= 31 * 1000) {
                    ToastUtils.showCenter("请选择30s以内视频")
                    videoPath = ""
                }
                if (!TextUtils.isEmpty(videoPath))
                    compressAndUploadVideo()
            }
            } catch (e: Exception) {
                ToastUtils.showCenter(e.message)
            } finally {
                metadataRetriever.release()
            }
        } else {
            metadataRetriever.release()
        }
        // Called for every request code; the helper decides which results belong to it. The two
        // 1500 values are passed as given.
        if (imageCropHelper != null) {
            imageCropHelper!!.handleResult(requestCode, resultCode, data, 1500, 1500)
        }
    }


    /**
     * Passes the submission response to the confirmation screen as an extra; this screen stays
     * open.
     */
    private fun openConfirmActivity(bean: VideoAppraisalResponBean) {
        val intent = Intent(this, VideoAppraisalConfirmActivity::class.java)
        intent.putExtra("videoAppraisalResponBean", bean)
        startActivity(intent)
    }

    /**
     * Records the slot in the field, then opens the crop helper's source dialog. The helper keeps
     * the callback from its first creation, and that callback reads the field rather than this
     * parameter, so later taps still route to the slot just tapped.
     */
    private fun pickImage(imageType: Int) {
        this.imageType = imageType
        val callback = object : ImageCropHelper.ImageResultCallback {
            override fun onImageReady(bitmap: Bitmap?) {
                // The timestamp keeps each saved crop under a new name, so a second pick does not
                // overwrite the first file.
                val fileName = "temp_image" + System.currentTimeMillis() + ".jpg"
                // Each slot saves the bitmap and uploads it under its own type string; a value
                // outside 1 to 4 does nothing.
                when (this@VideoAppraisalApplySecondActivity.imageType) {
                    1 -> {
                        this@VideoAppraisalApplySecondActivity.imageFile = BitmapUtils.saveBitmapToFile(
                            bitmap, AppConfig.IMAGE_DIR, fileName
                        )
                        uploadImage(KennelInfo.ImageBean("1",
                            this@VideoAppraisalApplySecondActivity.imageFile!!.absolutePath))
                    }
                    2 -> {
                        this@VideoAppraisalApplySecondActivity.imageFile = BitmapUtils.saveBitmapToFile(
                            bitmap, AppConfig.IMAGE_DIR, fileName
                        )
                        uploadImage(KennelInfo.ImageBean("2",
                            this@VideoAppraisalApplySecondActivity.imageFile!!.absolutePath))
                    }
                    3 -> {
                        this@VideoAppraisalApplySecondActivity.imageFile = BitmapUtils.saveBitmapToFile(
                            bitmap, AppConfig.IMAGE_DIR, fileName
                        )
                        uploadImage(KennelInfo.ImageBean("3",
                            this@VideoAppraisalApplySecondActivity.imageFile!!.absolutePath))
                    }
                    4 -> {
                        this@VideoAppraisalApplySecondActivity.imageFile = BitmapUtils.saveBitmapToFile(
                            bitmap, AppConfig.IMAGE_DIR, fileName
                        )
                        uploadImage(KennelInfo.ImageBean("4",
                            this@VideoAppraisalApplySecondActivity.imageFile!!.absolutePath))
                    }
                }
            }

        }
        if (imageCropHelper == null) //初始化
            imageCropHelper = ImageCropHelper(this, callback)
        imageCropHelper!!.setWithBackground(false) //设置是否带背景
        imageCropHelper!!.showSelectDialog(0)
    }

    /**
     * Compresses and builds the body on an io thread, then uploads from the main thread. Success
     * stores the returned id under the slot and shows the local image in that slot's view; any
     * failure hides loading and shows a toast.
     */
    private fun uploadImage(bean: KennelInfo.ImageBean) {
        _uiObject.showLoading()
        Observable.just(bean)
            .observeOn(Schedulers.io())
            .map(object : Func1<KennelInfo.ImageBean, RequestBody?> {
                override fun call(item: KennelInfo.ImageBean?): RequestBody? {
                    var body: RequestBody? = null
                    // Uses the outer bean, which is the same object as item. If no body could be
                    // built, the error handler runs instead of the upload call.
                    val compressedFile = imageCompressor!!.compressToFile(bean.url)

                    if (compressedFile != null) {
                        try {
                            // The body's content type carries a timestamp boundary string; the
                            // compressed file is the body.
                            body = RequestBody.create(MediaType.parse("multipart/form-data; boundary=----------" + System.currentTimeMillis()), compressedFile)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    return body ?: throw IllegalStateException("image body unavailable")

                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Action1<RequestBody?> {
                // Runs on the main thread after observeOn; body is non-null here because a missing
                // body was thrown as an error.
                override fun call(body: RequestBody?) {
                    ApiWrapper.uploadVideoAppraiseImage(this@VideoAppraisalApplySecondActivity, body)
                        .subscribe(object : BaseSubscriber<AppraisalUploadImageBean>() {
                            override fun onFailure(
                                e: Throwable,
                                errorCode: Int,
                                msg: String,
                                model: BaseModel<AppraisalUploadImageBean>?
                            ) {
                                _uiObject.hideLoading()
                                ToastUtils.showCenter(msg)
                            }

                            override fun onSuccess(baseModel: BaseModel<AppraisalUploadImageBean>) {
                                _uiObject.hideLoading()
                                // Storing the id is what lets the next button pass its four-image
                                // check.
                                imageIds.put(bean.type, baseModel.data.id)
                                when (bean.type) {
                                    "1" -> ImageLoadUtils.load(iv_front, bean.url, ImageLoadOptions(mContext, 4))
                                    "2" -> ImageLoadUtils.load(iv_left, bean.url, ImageLoadOptions(mContext, 4))
                                    "3" -> ImageLoadUtils.load(iv_right, bean.url, ImageLoadOptions(mContext, 4))
                                    "4" -> ImageLoadUtils.load(iv_back, bean.url, ImageLoadOptions(mContext, 4))
                                }
                            }
                        })
                }
            }, object : Action1<Throwable> {
                // Reached when compression or body creation throws; the image upload call is never
                // made.
                override fun call(throwable: Throwable?) {
                    _uiObject.hideLoading()
                    ToastUtils.showCenter(toastImageErrorText)
                }
            })
    }

    /**
     * Runs on the worker thread from requestUploadDir and blocks it until the put completes. The
     * object key is dir/name.mp4, for example "d/abc.mp4", while videoUrl keeps only "abc.mp4".
     * Both outcomes report to the handler with a message.
     */
    fun uploadVideoToOss(filePath: String?, bucketName: String, dir: String, endpoint: String) {
        // The endpoint from the directory response replaces the one from the token response before
        // the client is built from securityInfo.
        securityInfo!!.endpoint = endpoint
        val objectName = CollectSessionUtils.generateFileName()
        val request = PutObjectRequest(bucketName, dir + "/" + objectName + ".mp4", filePath)
        OssClientFactory.getInstance().createClient(mContext, securityInfo)
            .asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                    // Assigned on the callback thread, before the success message is queued. The
                    // next button only proceeds once this is non-empty.
                    videoUrl = objectName + ".mp4"
                    handler.sendEmptyMessage(2)
                }

                override fun onFailure(
                    request: PutObjectRequest,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    handler.sendEmptyMessage(3)
                    ToastUtils.showCenter("视频上传失败!!")
                    clientException?.printStackTrace()
                }
            }).waitUntilFinished()
    }
}

/**
 * File-private text shown when an image cannot be compressed or turned into a request body.
 */
private const val toastImageErrorText: String = "图片压缩失败2"
