/*
 * Lets the user edit a kennel's profile and save it to the server: Chinese, English and FCI names,
 * introduction, bank card, address and up to three shop photos. onCreate wires the click handlers
 * and fills the form from the KennelInfo passed in the intent. Its two review states decide which
 * name fields stay editable and which status labels show. Picked photos are saved to files and
 * queued in imageBeans. On save they are compressed off the main thread and uploaded one at a
 * time, each URL stored under its slot type; only after the last upload does submitKennelInfo
 * merge new and original images, validate and send the record.
 */
package com.za.app.cab.business.kennel.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.kennel.bean.KennelInfo
import com.za.app.cab.session.AppConfig
import com.za.app.cab.session.UserManager
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.pojo.personal.PersonalAreaModel
import com.za.app.cab.pojo.personal.PersonalCityModel
import com.za.app.cab.pojo.personal.PersonalProvinceModel
import com.za.app.cab.pojo.sys.User
import com.za.app.cab.ui.dialog.AddressPickerDialog
import com.za.app.cab.ui.view.ImageCropHelper
import com.app.cab.utils.BitmapUtils
import com.app.cab.utils.ImageLoader.ImageLoadOptions
import com.app.cab.utils.ImageLoader.ImageLoadUtils
import com.app.cab.utils.Navigator
import com.app.cab.utils.ToastUtils
import com.app.cab.utils.ValidateUtils
import com.za.app.cab.utils.compress.ImageCompressor
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.widget.listener.TitleBarActionListener

import java.io.File

import kotlinx.android.synthetic.main.activity_kennel_info_edit.*

import okhttp3.MediaType
import okhttp3.RequestBody

import rx.functions.Func1

/**
 * Hosts the edit form. The fields below carry state between the photo picker, the upload chain and
 * the final submit for the life of the activity.
 */
class KennelInfoEditActivity : SwipeBackActivity(), View.OnClickListener {

    /**
     * Position in the body list of the upload now in flight. It is reset to 0 before each upload
     * chain and advanced after each success.
     */
    var uploadIndex = 0
    /**
     * Compresses queued photos into upload payloads inside uploadImages. It is created in
     * onCreate, so a save relies on onCreate having run.
     */
    private var photoHelper: ImageCompressor? = null
    /**
     * Created on first use in showAddressPicker and then reused, so the dialog keeps its listener
     * across openings.
     */
    private var addressPicker: AddressPickerDialog? = null
    /**
     * Record read from the intent extra "kennelInfo". It supplies the initial form values and the
     * images to keep for slots that were not re-uploaded.
     */
    private var originalKennelInfo: KennelInfo? = null
    /**
     * Built fresh by each submitKennelInfo call from the form contents, then sent by
     * sendKennelInfo.
     */
    private var editingKennelInfo: KennelInfo? = null
    /**
     * Maps a slot type ("1", "2" or "3") to the URL the server returned for that slot's photo.
     * uploadImageAt fills it and submitKennelInfo reads it.
     */
    val uploadedUrls = HashMap<String, String>()
    /**
     * Photos picked in this session, in pick order, each tagged with its slot number as type. A
     * nonempty list makes save upload before submitting. Picking the same slot again appends
     * another entry; during upload the later URL then overwrites the earlier one in uploadedUrls.
     */
    val imageBeans = ArrayList<KennelInfo.ImageBean>()
    /**
     * Slot type of each compressed body, in the same order as the bodies being uploaded.
     */
    private val uploadTypes = ArrayList<String>()
    /**
     * Created once in pickImage. Its callback reads imageSlot when the image arrives, so the image
     * goes to the slot tapped most recently.
     */
    private var imagePicker: ImageCropHelper? = null
    /**
     * Most recently saved cropped photo file.
     */
    var imageFile: File? = null
    /**
     * Slot, from 1 to 3, that the next picked image goes to; only pickImage writes it.
     */
    var imageSlot: Int = 0
        private set
    /**
     * Address parts taken from the loaded record or from the address picker. They are copied into
     * the submitted address and used to preselect the picker.
     */
    private var province: String? = null
    private var city: String? = null
    private var area: String? = null
    /**
     * Load options for images already on the server. They are built in onCreate before initData
     * uses them.
     */
    private var imageOptions: ImageLoadOptions? = null


    /**
     * Order matters here: photoHelper and imageOptions must exist before initData loads images and
     * before any save.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kennel_info_edit)
        photoHelper = ImageCompressor(this)
        imageOptions = ImageLoadOptions(this, 4)
        initListener()
        initData()
    }

    /**
     * The three photo slots, the rename link, the address row and the save button all share
     * onClick. The title bar's left button closes the screen without saving.
     */
    private fun initListener() {

        iv_shop_image1.setOnClickListener(this)
        iv_shop_image2.setOnClickListener(this)
        iv_shop_image3.setOnClickListener(this)
        tv_kennel_name_change.setOnClickListener(this)
        ll_kennel_address.setOnClickListener(this)
        btn_save.setOnClickListener(this)
        titleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {
            }
        })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_kennel_name_change -> {//修改名称
                // Hands renaming over to a separate screen opened by name.
                Navigator.startReactActivity(this, "KennelNameChange")
            }
            R.id.iv_shop_image1 -> {
                // Each photo view picks into its own slot number, and that number becomes the
                // image type.
                pickImage(1)
            }
            R.id.iv_shop_image2 -> {
                pickImage(2)
            }
            R.id.iv_shop_image3 -> {
                pickImage(3)
            }
            R.id.btn_save -> {
                //保存
                if (imageBeans.size > 0) {
                    // Any newly picked photo routes save through the upload chain, which calls
                    // submitKennelInfo after the last upload succeeds.
                    uploadImages()
                } else {
                    submitKennelInfo()
                }
            }
            R.id.ll_kennel_address -> {
                showAddressPicker();
            }
        }
    }

    /**
     * Records the slot and opens the picker's source dialog. The picked image returns through
     * onActivityResult into the helper, which then calls onImageReady.
     */
    private fun pickImage(index: Int) {
        imageSlot = index
        if (null == imagePicker) {
            imagePicker = ImageCropHelper(this, object : ImageCropHelper.ImageResultCallback {
                override fun onImageReady(sourceImg: Bitmap) {
                    // The timestamp gives each pick its own file, so re-picking a slot does not
                    // overwrite an earlier file still queued in imageBeans.
                    val fileName = "temp_image" + System.currentTimeMillis() + ".jpg"
                    if (imageSlot == 1) {
                        imageFile = BitmapUtils.saveBitmapToFile(sourceImg, AppConfig.IMAGE_DIR, fileName)
                        imageBeans.add(KennelInfo.ImageBean("1", imageFile!!.absolutePath))
                        ImageLoadUtils.load(iv_shop_image1, imageFile, ImageLoadOptions(mContext, 4))
                        // Filling slot 1 reveals slot 2, and filling slot 2 reveals slot 3, so
                        // slots open in order.
                        ll_shop_image2.visibility = View.VISIBLE
                    } else if (imageSlot == 2) {
                        imageFile = BitmapUtils.saveBitmapToFile(sourceImg, AppConfig.IMAGE_DIR, fileName)
                        imageBeans.add(KennelInfo.ImageBean("2", imageFile!!.absolutePath))
                        ImageLoadUtils.load(iv_shop_image2, imageFile, ImageLoadOptions(mContext, 4))
                        ll_shop_image3.visibility = View.VISIBLE
                    } else if (imageSlot == 3) {
                        imageFile = BitmapUtils.saveBitmapToFile(sourceImg, AppConfig.IMAGE_DIR, fileName)
                        imageBeans.add(KennelInfo.ImageBean("3", imageFile!!.absolutePath))
                        ImageLoadUtils.load(iv_shop_image3, imageFile, ImageLoadOptions(mContext, 4))
                    }
                }
            })
        }
        // These settings are reapplied on every call because one helper instance serves all three
        // slots.
        imagePicker!!.setWithBackground(false);
        imagePicker!!.showSelectDialog(0);
    }

    /**
     * Fills the form from the intent's record and sets which fields are enabled from its review
     * states. It runs once, from onCreate.
     */
    private fun initData() {
        originalKennelInfo = intent.getSerializableExtra("kennelInfo") as KennelInfo
        titleBar.setCenterText("犬舍资料")
        // clubType is uppercased into both name hints and into the rejection heading further down.
        val clubType = UserManager.getInstance().user.clubType
        tv_kennel_name_cn_desc.text = String.format(resources.getString(R.string.create_kennel_tips_1, clubType.toUpperCase()))
        tv_kennel_name_en_desc.text = String.format(resources.getString(R.string.create_kennel_tips_2, clubType.toUpperCase()))
        // Empty names are left unset so the field keeps its layout hint. The cursor is moved to
        // the end of each filled name.
        originalKennelInfo?.let {
            if (!TextUtils.isEmpty(it.kennelNameCn)) {
                et_kennel_name_cn.setText(it.kennelNameCn)
                et_kennel_name_cn.setSelection(it.kennelNameCn.length)
            }
            if (!TextUtils.isEmpty(it.kennelNameEn)) {
                et_kennel_name_en.setText(it.kennelNameEn)
                et_kennel_name_en.setSelection(it.kennelNameEn.length)
            }
            if (!TextUtils.isEmpty(it.kennelFciName)) {
                et_kennel_name_fci.setText(it.kennelFciName)
                et_kennel_name_fci.setSelection(it.kennelFciName.length)
            }
            // The tips view acts as a placeholder: it shows only while the introduction is empty,
            // both here and in the watcher below.
            if (!TextUtils.isEmpty(it.introduction)) {
                et_kennel_introduce.setText(it.introduction)
                tv_kennel_introduce_tips.visibility = View.GONE
            } else {
                tv_kennel_introduce_tips.visibility = View.VISIBLE
            }
            et_kennel_introduce.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s!!.length > 0) {
                        tv_kennel_introduce_tips.visibility = View.GONE
                    } else {
                        tv_kennel_introduce_tips.visibility = View.VISIBLE
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
            // Server images fill slots in list order, index 0 to 2; entries past the third are
            // ignored. Loading image n also reveals slot n+1, matching the reveal order in
            // pickImage.
            it.images?.let {
                for (index in 0 until (it.size)) {
                    when (index) {
                        0 -> {
                            ll_shop_image2.visibility = View.VISIBLE
                            ImageLoadUtils.load(iv_shop_image1, it[index].url, imageOptions);
                        }
                        1 -> {
                            ll_shop_image3.visibility = View.VISIBLE
                            ImageLoadUtils.load(iv_shop_image2, it[index].url, imageOptions);
                        }
                        2 -> {
                            ImageLoadUtils.load(iv_shop_image3, it[index].url, imageOptions);
                        }
                    }
                }
            }

            //cn
            when (it.reviewState) {
                "1" -> {//通过
                    // reviewState governs the Chinese and English names together. Approved ("1")
                    // locks both fields and enables the grey-styled rename link, so changes go
                    // through that screen. States "0" and "2" keep the fields editable and disable
                    // the link.
                    et_kennel_name_cn.setEnabled(false)
                    et_kennel_name_en.setEnabled(false)
                    tv_kennel_name_change.setEnabled(true);
                    tv_kennel_name_change.setBackgroundResource(R.drawable.biankuang_hui)
                    tv_kennel_name_change.setTextColor(getResources().getColor(R.color.gray34));
                    // A status label shows only when its name is nonempty, and the same holds in
                    // every state branch below.
                    if (!TextUtils.isEmpty(it.getKennelNameCn())) {
                        tv_kennel_cn_state.visibility = View.VISIBLE
                        tv_kennel_cn_state.setText("通过")
                        tv_kennel_cn_state.setBackgroundResource(R.drawable.fillet_blue_solid)
                        tv_kennel_cn_state.setTextColor(getResources().getColor(R.color.color_1c779b));
                    }
                    if (!TextUtils.isEmpty(it.getKennelNameEn())) {
                        tv_kennel_en_state.visibility = View.VISIBLE
                        tv_kennel_en_state.setText("通过")
                        tv_kennel_en_state.setBackgroundResource(R.drawable.fillet_blue_solid)
                        tv_kennel_en_state.setTextColor(getResources().getColor(R.color.color_1c779b));
                    }
                }
                "0" -> {//待审
                    et_kennel_name_cn.setEnabled(true)
                    et_kennel_name_en.setEnabled(true)
                    tv_kennel_name_change.setEnabled(false);
                    if (!TextUtils.isEmpty(it.getKennelNameCn())) {
                        tv_kennel_cn_state.visibility = View.VISIBLE
                        tv_kennel_cn_state.setText("待审核")
                        tv_kennel_cn_state.setBackgroundResource(R.drawable.fillet_blue_solid)
                        tv_kennel_cn_state.setTextColor(getResources().getColor(R.color.color_1c779b));
                    }
                    if (!TextUtils.isEmpty(it.getKennelNameEn())) {
                        tv_kennel_en_state.visibility = View.VISIBLE
                        tv_kennel_en_state.setText("待审核")
                        tv_kennel_en_state.setBackgroundResource(R.drawable.fillet_blue_solid)
                        tv_kennel_en_state.setTextColor(getResources().getColor(R.color.color_1c779b));
                    }
                }
                "2" -> {
                    // A rejection also shows the club-prefixed reason heading and the review
                    // remarks, but only when remarks are present.
                    et_kennel_name_cn.setEnabled(true)
                    et_kennel_name_en.setEnabled(true)
                    tv_kennel_name_change.setEnabled(false);
                    if (!TextUtils.isEmpty(it.getKennelNameCn())) {
                        tv_kennel_cn_state.visibility = View.VISIBLE
                        tv_kennel_cn_state.setText("未通过")
                        tv_kennel_cn_state.setBackgroundResource(R.drawable.fillet_blue_solid)
                        tv_kennel_cn_state.setTextColor(getResources().getColor(R.color.color_1c779b));
                    }
                    if (!TextUtils.isEmpty(it.getKennelNameEn())) {
                        tv_kennel_en_state.visibility = View.VISIBLE
                        tv_kennel_en_state.setText("未通过")
                        tv_kennel_en_state.setBackgroundResource(R.drawable.fillet_blue_solid)
                        tv_kennel_en_state.setTextColor(getResources().getColor(R.color.color_1c779b));
                    }
                    if (!TextUtils.isEmpty(it.getReviewRemarks())) {
                        tv_kennel_review_fail_desc.visibility = View.VISIBLE
                        tv_kennel_review_fail_desc.setText(String.format("%s犬舍未通过原因：", clubType.toUpperCase()))
                        tv_kennel_review_fail_reason.visibility = View.VISIBLE
                        tv_kennel_review_fail_reason.setText(it.getReviewRemarks())
                    }

                }
                "3" -> {
                    // State "3" locks both names and the rename link and gives the status labels
                    // the red style.
                    et_kennel_name_cn.setEnabled(false);
                    et_kennel_name_en.setEnabled(false);
                    tv_kennel_name_change.setEnabled(false);
                    if (!TextUtils.isEmpty(it.getKennelNameCn())) {
                        tv_kennel_cn_state.visibility = View.VISIBLE
                        tv_kennel_cn_state.setText("已冻结")
                        tv_kennel_cn_state.setBackgroundResource(R.drawable.bian_kuang_hui3)
                        tv_kennel_cn_state.setTextColor(getResources().getColor(R.color.color_C70F0F));
                    }
                    if (!TextUtils.isEmpty(it.getKennelNameEn())) {
                        tv_kennel_en_state.visibility = View.VISIBLE
                        tv_kennel_en_state.setText("已冻结")
                        tv_kennel_en_state.setBackgroundResource(R.drawable.bian_kuang_hui3)
                        tv_kennel_en_state.setTextColor(getResources().getColor(R.color.color_C70F0F));
                    }
                }
                else -> {
                    // Any other state hides both labels and disables the link. The name fields
                    // keep whatever enabled state the layout gives them.
                    tv_kennel_cn_state.visibility = View.GONE
                    tv_kennel_en_state.visibility = View.GONE
                    tv_kennel_name_change.setEnabled(false);
                }
            }

            // The FCI name is editable only in states "0" and "2". Its label text is set
            // separately below, with state "4" getting the red style.
            if ("2" == it.fciReviewState || "0" == it.fciReviewState) {
                et_kennel_name_fci.setEnabled(true);
            } else {
                et_kennel_name_fci.setEnabled(false);
            }
            //fci
            when (it.fciReviewState) {
                "0" -> {
                    if (!TextUtils.isEmpty(it.kennelFciName)) {
                        tv_kennel_fci_state.visibility = View.VISIBLE
                        tv_kennel_fci_state.setText("未审核")
                        tv_kennel_fci_state.setBackgroundResource(R.drawable.fillet_blue_solid)
                        tv_kennel_fci_state.setTextColor(getResources().getColor(R.color.color_1c779b));
                    }
                }
                "1" -> {
                    if (!TextUtils.isEmpty(it.kennelFciName)) {
                        tv_kennel_fci_state.visibility = View.VISIBLE
                        tv_kennel_fci_state.setText("通过")
                        tv_kennel_fci_state.setBackgroundResource(R.drawable.fillet_blue_solid)
                        tv_kennel_fci_state.setTextColor(getResources().getColor(R.color.color_1c779b));
                    }
                }
                "2" -> {
                    if (!TextUtils.isEmpty(it.kennelFciName)) {
                        tv_kennel_fci_state.visibility = View.VISIBLE
                        tv_kennel_fci_state.setText("未通过")
                        tv_kennel_fci_state.setBackgroundResource(R.drawable.fillet_blue_solid)
                        tv_kennel_fci_state.setTextColor(getResources().getColor(R.color.color_1c779b));
                    }
                    if (!TextUtils.isEmpty(it.fciReviewRemark)) {
                        // Unlike the Chinese and English rejection, the FCI heading is shown as
                        // laid out, with no club prefix.
                        tv_kennel_fci_review_fail_desc.visibility = View.VISIBLE
                        tv_kennel_fci_review_fail_reason.visibility = View.VISIBLE
                        tv_kennel_fci_review_fail_reason.setText(it.fciReviewRemark);
                    }
                }
                "3" -> {
                    if (!TextUtils.isEmpty(it.kennelFciName)) {
                        tv_kennel_fci_state.visibility = View.VISIBLE
                        tv_kennel_fci_state.setText("审核中")
                        tv_kennel_fci_state.setBackgroundResource(R.drawable.fillet_blue_solid)
                        tv_kennel_fci_state.setTextColor(getResources().getColor(R.color.color_1c779b));
                    }
                }
                "4" -> {
                    if (!TextUtils.isEmpty(it.kennelFciName)) {
                        tv_kennel_fci_state.visibility = View.VISIBLE
                        tv_kennel_fci_state.setText("已冻结")
                        tv_kennel_fci_state.setBackgroundResource(R.drawable.bian_kuang_hui3)
                        tv_kennel_fci_state.setTextColor(getResources().getColor(R.color.color_C70F0F));
                    }
                }
                else -> {
                    tv_kennel_fci_state.visibility = View.GONE
                }
            }
            // A null address leaves province, city and area null, and submit then sends them as
            // null unless the picker sets them.
            et_bind_bank_card.setText(it.bankCard)
            it.address?.let {
                province = it.province
                city = it.city
                area = it.area
                tv_kennel_address.setText("${province} ${city} ${area}")
                et_address_street.setText(it.address)
            }


        }
    }

    /**
     * Validates the form, builds editingKennelInfo and sends it. It is called directly by save, or
     * by uploadImageAt after the last upload. A failed check shows a toast and returns before
     * anything is sent; imageBeans is kept, so the next save uploads the queued photos again.
     */
    private fun submitKennelInfo() {
        val cnName = et_kennel_name_cn.text.toString()
        val enName = et_kennel_name_en.text.toString()
        val fciName = et_kennel_name_fci.text.toString()
        val address = et_address_street.text.toString()
        val bankCard = et_bind_bank_card.text.toString()
        val intro = et_kennel_introduce.text.toString()

        // Chinese and English names are trimmed of every character up to space, so names of only
        // whitespace are rejected. The FCI name is checked without trimming.
        if (TextUtils.isEmpty(cnName.trim { it <= ' ' })) {
            ToastUtils.showCenter("中文名不能为空")
            return;
        }
        if (TextUtils.isEmpty(enName.trim { it <= ' ' })) {
            ToastUtils.showCenter("英文名不能为空")
            return;
        }
        if (TextUtils.isEmpty(fciName)) {
            ToastUtils.showCenter("FCI名不能为空")
            return;
        }

        // The emoji checks run only on a nonempty introduction and street address; empty values
        // pass.
        if (!TextUtils.isEmpty(intro) && ValidateUtils.containsIllegalChar(intro)) {
            ToastUtils.showCenter("犬舍介绍不能输入表情符号");
            return
        }
        if (!TextUtils.isEmpty(address) && ValidateUtils.containsIllegalChar(address)) {
            ToastUtils.showCenter("详细地址不能输入表情符号");
            return
        }
        // Every submit builds a new record instead of changing originalKennelInfo.
        editingKennelInfo = KennelInfo().apply {
            kennelNameCn = cnName
            kennelNameEn = enName
            kennelFciName = fciName
            this.bankCard = bankCard
            introduction = intro
            this.address = User.AddressBean().apply {
                province = this@KennelInfoEditActivity.province
                city = this@KennelInfoEditActivity.city
                area = this@KennelInfoEditActivity.area
                this.address = address
            }
        }
        // Merges images by slot: an uploaded URL wins, otherwise the original is reused. Example:
        // originals [A type "1", B, C] with only slot 2 re-uploaded give [A, new URL with type
        // "2", C].
        if (uploadedUrls.size > 0) {
            val images = originalKennelInfo!!.images
            editingKennelInfo!!.images = ArrayList<KennelInfo.ImageBean>().apply {
                for (index in 1..3) {
                    if (uploadedUrls[index.toString()] != null) {
                        // images after the first are sent with type "2"
                        if (index == 1) {
                            add(KennelInfo.ImageBean(index.toString(), uploadedUrls[index.toString()]))
                        } else {
                            add(KennelInfo.ImageBean("2", uploadedUrls[index.toString()]))
                        }
                    } else if (images != null && images.size > 0) {
                        //本次没有上传的图片，用原来的
                        if (index == 1) {
                            // For slot 1 the fallback is every original image of type "1". For
                            // slots 2 and 3 it is the original at list position 1 or 2, if the
                            // list is that long.
                            for (imageBean in images) {
                                if (imageBean.type == "1") {
                                    add(imageBean);
                                }
                            }
                        } else if (index == 2) {
                            if (images.size > 1) {
                                add(images.get(1));
                            }
                        } else if (index == 3) {
                            if (images.size > 2) {
                                add(images.get(2));
                            }
                        }
                    }
                }
            }
        } else {
            // With nothing uploaded, the original image list is sent as it stands, even if it is
            // null.
            editingKennelInfo!!.images = originalKennelInfo!!.images
        }
        sendKennelInfo();
    }

    /**
     * Opens the picker with the current province and city preselected. A selection updates the
     * address label and the fields that submit reads.
     */
    private fun showAddressPicker() {
        if (null == addressPicker) {
            addressPicker = AddressPickerDialog(mContext, object : AddressPickerDialog.AddressSelectListener {
                override fun onAddressSelected(provinceModel: PersonalProvinceModel, cityModel: PersonalCityModel, areaModel: PersonalAreaModel) {
                    tv_kennel_address.text = "${provinceModel.province} ${cityModel.city} ${areaModel.area}"
                    province = provinceModel.province
                    city = cityModel.city
                    area = areaModel.area
                }

            })
        }
        addressPicker!!.showWithSelection(ll_kennel_address, province, city)
    }

    /**
     * Forwards each activity result to the image helper. Until the first pick the helper is null
     * and results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        imagePicker?.handleResult(requestCode, resultCode, data, 1500, 1500)
    }

    /**
     * Compresses every queued photo on the io scheduler into request bodies. Then, on the main
     * thread, it resets uploadedUrls and uploadIndex and starts the sequential upload at index 0.
     * The loading indicator covers only compression, and the error toast covers failures from the
     * compression step.
     */
    private fun uploadImages() {
        _uiObject.showLoading()
        val bodys = ArrayList<RequestBody>()
        // Cleared before compression so its entries stay parallel to the new body list.
        uploadTypes.clear()
        rx.Observable.just(imageBeans)
                .observeOn(rx.schedulers.Schedulers.io())
                .map(object : Func1<ArrayList<*>, ArrayList<RequestBody>> {
                    override fun call(t: ArrayList<*>?): ArrayList<RequestBody> {
                        for (imageBean in imageBeans) {
                            val compress = photoHelper!!.compress(imageBean.url)
                            // A photo that fails to compress or to build a body is skipped
                            // together with its type, so bodies and uploadTypes stay the same
                            // length.
                            if (null != compress) {
                                try {
                                    // Each body gets a multipart content type with a boundary
                                    // built from the current time.
                                    val requestFile = RequestBody.create(
                                            MediaType.parse("multipart/form-data; boundary=----------" + System.currentTimeMillis()),
                                            compress)
                                    bodys.add(requestFile)
                                    uploadTypes.add(imageBean.type)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        return bodys;
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(object : rx.functions.Action1<ArrayList<RequestBody>> {
                    override fun call(t: ArrayList<RequestBody>?) {
                        _uiObject.hideLoading()
                        // Clearing here keeps URLs from an earlier save out of this one.
                        uploadedUrls.clear()
                        uploadIndex = 0
                        uploadImageAt(t!!, 0);
                    }
                }, object : rx.functions.Action1<Throwable> {
                    override fun call(t: Throwable?) {
                        _uiObject.hideLoading()
                        ToastUtils.showCenter("图片压缩失败2");
                    }

                })
    }

    /**
     * Uploads the body at index and, on success, calls itself for the next one, so uploads run
     * strictly one after another. submitKennelInfo runs only after the last upload. A failure
     * shows the server message and ends the chain without a submit.
     */
    private fun uploadImageAt(bodys: ArrayList<RequestBody>, index: Int) {
        ApiWrapper.uploadImage(this, bodys.get(index))
                .subscribe(object : BaseSubscriber<String>() {
                    override fun onFailure(e: Throwable, code: Int, msg: String, model: BaseModel<String>?) {
                        ToastUtils.showCenter(msg)
                    }

                    override fun onSuccess(model: BaseModel<String>) {
                        // The URL is keyed by the slot type recorded for the body at the same
                        // index, so skipped photos do not shift the types.
                        uploadedUrls.put(uploadTypes.get(index), model.data)
                        // uploadIndex equals index + 1 at this point, because each call starts
                        // only after the previous upload succeeded.
                        uploadIndex++
                        if (uploadIndex < bodys.size) {
                            uploadImageAt(bodys, uploadIndex)
                        } else {
                            submitKennelInfo()
                        }
                    }
                })
    }

    /**
     * Sends editingKennelInfo. Success shows a toast and closes the activity; failure keeps the
     * form open and shows the server message.
     */
    private fun sendKennelInfo() {
        _uiObject.showLoading()
        ApiWrapper.changKennelInfo(this, editingKennelInfo)
                .subscribe(object : BaseSubscriber<String>() {
                    override fun onFailure(e: Throwable, code: Int, msg: String, model: BaseModel<String>?) {
                        _uiObject.hideLoading()
                        ToastUtils.showCenter(msg)
                    }

                    override fun onSuccess(t: BaseModel<String>) {
                        _uiObject.hideLoading()
                        ToastUtils.showCenter("信息保存成功")
                        finish()
                    }
                })
    }
}
