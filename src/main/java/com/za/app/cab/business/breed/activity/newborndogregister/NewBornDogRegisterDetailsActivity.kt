/*
 * Shows one newborn-dog registration card application, loaded by the record id in the intent. The
 * owner can edit the card's English name and coat color when the server allows it. onCreate wires
 * the click handlers and then requests the details; the success callback fills the views, stores
 * dogBreed and colorFlag, and for three of the business states lets updateConfirmButton decide
 * whether the confirm button appears. The confirm button works in two steps: the first press
 * unlocks the name field and shows the color and rename buttons, and the second press copies the
 * id, colorFlag and typed name into birthPaperEditor and submits them. A successful edit or
 * electronic-card application returns result code 1000 and closes the screen.
 */
package com.za.app.cab.business.breed.activity.newborndogregister

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.NumberKeyListener
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.cab.utils.ToastUtils
import com.app.cab.utils.UrlMapper
import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.breed.bean.BirthPaperEditorBean
import com.za.app.cab.business.breed.bean.DogHairColorModel
import com.za.app.cab.business.breed.bean.NewBornDogRegisterBean
import com.za.app.cab.business.breed.bean.RandomDogNameModel
import com.za.app.cab.listener.DialogActionListener
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.session.UserManager
import com.za.app.cab.ui.dialog.ConfirmDialog2
import com.za.app.cab.ui.dialog.SchoolPickerDialog
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.TitleBar2ButtonsView

/**
 * 新生犬登记卡申办详情.
 */
class NewBornDogRegisterDetailsActivity : SwipeBackActivity() {

    /**
     * Breed value from the details response, passed to the coat color request; it is null until
     * the details have loaded.
     */
    private var dogBreed: String? = null
    /**
     * Filled in the same loop as hairColorCodes, so index i of the names matches index i of the
     * codes; the picker returns a name, and its position here locates the code.
     */
    private var hairColorNames: ArrayList<String>? = null
    private var hairColorCodes: ArrayList<String>? = null
    /**
     * Created once after the first successful color load and reused on later clicks.
     */
    private var hairDialog: SchoolPickerDialog? = null
    /**
     * Set true as soon as a color list arrives, which stops any further color requests for the
     * life of the screen.
     */
    private var hairLoaded = false
    /**
     * Starts with the server's current value, so an unchanged color is submitted as it was loaded;
     * it is replaced only when a picked name is found in hairColorNames.
     */
    private var colorFlag: String? = null// 毛色代码，提交修改时使用

    /**
     * A single request body whose id, colorFlag and dogEnName are overwritten just before each
     * submit.
     */
    private var birthPaperEditor: BirthPaperEditorBean = BirthPaperEditorBean()
    private var clipboardManager: ClipboardManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newborndog_details)
        clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Read once and passed to updateConfirmButton, where only the exact text "1" hides the
        // confirm button.
        val isAll = intent.getStringExtra("isAll").toString()
        val titleBar = findViewById<TitleBar2ButtonsView>(R.id.titleBar)
        titleBar.setCenterText("新生犬登记卡申办详情")

        // The name stays read-only until the confirm button is pressed while it still shows its
        // first, edit label.
        findViewById<EditText>(R.id.tv_dog_eng).isEnabled = false

        val inputFilter = EnglishNameKeyListener()
        findViewById<EditText>(R.id.tv_dog_eng).filters = arrayOf<InputFilter>(inputFilter)

        titleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {}
        })

        // 复制检测码
        findViewById<TextView>(R.id.tv_snCode_copy).setOnClickListener {
            //获取TextView的text值
            val textIntro = findViewById<TextView>(R.id.tv_snCode).text
            // The copied text is trimmed of surrounding whitespace before it goes to the
            // clipboard.
            copyToClipboard(textIntro.trim().toString())
        }
        // 确认修改
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // The button's own text holds the mode: the edit label means the first press, and any
            // other text, such as the confirm label set below, means submit. For example, one
            // press shows the color and rename buttons and changes the label; a second press sends
            // the request.
            if (findViewById<TextView>(R.id.tv_confirm).text == "修改") {
                findViewById<TextView>(R.id.tv_choose_hair).visibility = View.VISIBLE// 显示毛色选择
                findViewById<TextView>(R.id.tv_change_name).visibility = View.VISIBLE// 显示更名按钮
                findViewById<TextView>(R.id.tv_confirm).text = "确认修改"
                findViewById<EditText>(R.id.tv_dog_eng).isEnabled = true
            } else {
                // colorFlag is either the value from the details response or the code of the last
                // color picked.
                birthPaperEditor.id = getRecordId()
                birthPaperEditor.colorFlag = colorFlag
                birthPaperEditor.dogEnName =
                    findViewById<EditText>(R.id.tv_dog_eng).text.toString()
                requestBirthPaperChange()
            }

        }

        // 更名
        findViewById<TextView>(R.id.tv_change_name).setOnClickListener {
            // The gender view holds the text set by the details callback, so a rename before the
            // details arrive falls into the else branch. Male sends the arguments (1, 0) and any
            // other text sends (0, 1); only the first returned name is used, and an empty list
            // leaves the field unchanged.
            if (findViewById<TextView>(R.id.tv_dog_gender).text == "公") {
                //公
                ApiWrapper.getRandomDogName(mContext, 1, 0)
                    .subscribe(object : BaseSubscriber<List<RandomDogNameModel>>() {
                        override fun onSuccess(model: BaseModel<List<RandomDogNameModel>>?) {
                            val list = model?.data
                            if (list!!.size > 0) {
                                findViewById<EditText>(R.id.tv_dog_eng).setText(list[0]?.dogName) // 获取后台数据
                            }
                        }

                        override fun onFailure(
                            e: Throwable?,
                            errorCode: Int,
                            msg: String?,
                            model: BaseModel<List<RandomDogNameModel>>?
                        ) {
                            ToastUtils.showCenter(msg)
                        }
                    })
            } else {
                ApiWrapper.getRandomDogName(mContext, 0, 1)
                    .subscribe(object : BaseSubscriber<List<RandomDogNameModel>>() {
                        override fun onSuccess(model: BaseModel<List<RandomDogNameModel>>?) {
                            val list = model?.data
                            if (list!!.size > 0) {
                                findViewById<EditText>(R.id.tv_dog_eng).setText(list[0]?.dogName) // 获取后台数据
                            }
                        }

                        override fun onFailure(
                            e: Throwable?,
                            errorCode: Int,
                            msg: String?,
                            model: BaseModel<List<RandomDogNameModel>>?
                        ) {
                            ToastUtils.showCenter(msg)
                        }
                    })
            }
        }
        // 选择毛色
        findViewById<TextView>(R.id.tv_choose_hair).setOnClickListener { loadHairColors(dogBreed) }

        // The loading indicator is hidden in both the success and the failure callbacks.
        _uiObject.showLoading()
        ApiWrapper.getNewBornDogRegisterDetails(mContext, getRecordId())
            .subscribe(object : BaseSubscriber<NewBornDogRegisterBean>() {
                override fun onSuccess(model: BaseModel<NewBornDogRegisterBean>?) {
                    _uiObject.hideLoading()
                    // These two values are kept for the color picker and the submit; the other
                    // fields only go to views.
                    dogBreed = model?.data?.dogBreed
                    colorFlag = model?.data?.colorFlag
                    findViewById<TextView>(R.id.tv_breeder).text =
                        model?.data?.breeder // 申办人（犬主）
                    findViewById<TextView>(R.id.tv_register_card).text =
                        model?.data?.birthCerRegCode// 登记卡编码
                    findViewById<TextView>(R.id.tv_chip_num).text =
                        model?.data?.identificationFlag// 芯片编号
                    findViewById<EditText>(R.id.tv_dog_eng).setText(model?.data?.dogEnName)// 犬英文名
                    findViewById<TextView>(R.id.tv_pedigree_certified).text =
                        model?.data?.pedigreeCertifiedCode// 血统证编码
                    findViewById<TextView>(R.id.tv_dog_breed).text =
                        model?.data?.breedCnName// 犬种
                    findViewById<TextView>(R.id.tv_dog_birth).text =
                        model?.data?.dogBirthday// 出生日期
                    findViewById<TextView>(R.id.tv_dog_hair).text =
                        model?.data?.dogColorMarkCn// 犬毛色
                    findViewById<TextView>(R.id.tv_date).text = model?.data?.createDate

                    // The code row and its divider are shown only when snCode is non-empty, and
                    // the copy button is made visible only in that case.
                    if (TextUtils.isEmpty(model?.data?.snCode)) {// 检测码
                        findViewById<View>(R.id.divide_snCode).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.ll_snCode).visibility = View.GONE
                    } else {
                        findViewById<View>(R.id.divide_snCode).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_snCode).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_snCode).text = model?.data?.snCode
                        findViewById<TextView>(R.id.tv_snCode_copy).visibility = View.VISIBLE
                    }
                    // The status reads as on only when a code exists and isVerifySnCode equals
                    // "1"; a missing code always reads as off.
                    if (!TextUtils.isEmpty(model?.data?.snCode) &&
                        "1" == model?.data?.isVerifySnCode) {// 检测码校验状态
                        findViewById<TextView>(R.id.tv_snCode_state).text = "已开启"
                    } else {
                        findViewById<TextView>(R.id.tv_snCode_state).text = "已关闭"
                    }
                    // ecertFlag "1" selects the electronic type and shows tv_card_paper, which
                    // opens the application dialog; any other value hides it.
                    if ("1" == model?.data?.ecertFlag) {// 卡类型
                        findViewById<TextView>(R.id.tv_card_type).text = "电子版"
                        findViewById<TextView>(R.id.tv_card_paper).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.tv_card_type).text = "纸质版"
                        findViewById<TextView>(R.id.tv_card_paper).visibility = View.GONE
                    }
                    // Values other than "1" or "2" leave the gender view with its layout text, and
                    // that text in turn steers the rename branch.
                    if ("1" == model?.data?.dogGender)// 犬性别
                        findViewById<TextView>(R.id.tv_dog_gender).text = "公"
                    else if ("2" == model?.data?.dogGender) {
                        findViewById<TextView>(R.id.tv_dog_gender).text = "母"
                    }
                    // The listener is attached only after a successful load. The record id is
                    // appended directly to the mapped base URL, with no separator added, and the
                    // user's token follows as the token1 parameter.
                    findViewById<LinearLayout>(R.id.ll_lookover_details).setOnClickListener {// 浏览详情
                        var intent = Intent(mContext, WebViewForNewBornActivity::class.java)
                        var url = UrlMapper.getUrl("ELECTRONIC_CERTIFICATE")
                        var recordId = getRecordId()
                        intent.putExtra(
                            "url", url + recordId + "&token1=" + UserManager.getInstance().user.getToken()
                        )
                        intent.putExtra("mode", "needTitle")
                        startActivity(intent)
                    }
                    // businessState picks the stamp image. Only the not-passed, awaiting-payment
                    // and awaiting-review branches call updateConfirmButton, so in the other
                    // states the confirm button keeps its layout visibility.
                    if ("已注销" == model?.data?.businessState) {
                        findViewById<ImageView>(R.id.iv_state).setBackgroundResource(R.drawable.pic_cancellation)
                    } else if ("未通过" == model?.data?.businessState) {// 未通过
                        findViewById<ImageView>(R.id.iv_state).setBackgroundResource(R.drawable.pic_no_pass)
                        // Both blocks look up the same optional view and apply its visibility and
                        // review remark only when it exists in the layout.
                        if (findViewById<TextView>(R.id.no_pass_reason) != null) {
                            findViewById<TextView>(R.id.no_pass_reason).visibility = View.VISIBLE
                        }
                        if (findViewById<TextView>(R.id.no_pass_reason) != null) {
                            findViewById<TextView>(R.id.no_pass_reason).text =
                                model?.data?.reviewRemarks// 未通过原因
                        }
                        updateConfirmButton(model?.data!!.isCanEdit, isAll)
                    } else if ("已通过" == model?.data?.businessState) {// 已通过
                        findViewById<ImageView>(R.id.iv_state).setBackgroundResource(R.drawable.pic_pass)
                    } else if ("待打印" == model?.data?.businessState) {// 待打印
                        findViewById<ImageView>(R.id.iv_state).setBackgroundResource(R.drawable.pic_printe)
                    } else if ("已寄出" == model?.data?.businessState) {// 已寄出
                        findViewById<ImageView>(R.id.iv_state).setBackgroundResource(R.drawable.pic_sent)
                    } else if ("待邮寄" == model?.data?.businessState) {// 待邮寄
                        // In the awaiting-mailing state, electronic cards get the complete stamp
                        // and paper cards get the mail stamp.
                        if ("1" == model?.data?.ecertFlag) {
                            findViewById<ImageView>(R.id.iv_state).setBackgroundResource(R.drawable.pic_complete)
                        } else {
                            findViewById<ImageView>(R.id.iv_state).setBackgroundResource(R.drawable.pic_mail)
                        }
                    } else if ("待支付" == model?.data?.businessState) {// 待支付
                        findViewById<ImageView>(R.id.iv_state).setBackgroundResource(R.drawable.pic_pay)
                        updateConfirmButton(model?.data!!.isCanEdit, isAll)
                    } else if ("待审核" == model?.data?.businessState) {// 待审核
                        findViewById<ImageView>(R.id.iv_state).setBackgroundResource(R.drawable.pic_examine)
                        updateConfirmButton(model?.data!!.isCanEdit, isAll)
                    }
                }

                override fun onFailure(
                    e: Throwable?,
                    errorCode: Int,
                    msg: String?,
                    model: BaseModel<NewBornDogRegisterBean>?
                ) {
                    _uiObject.hideLoading()
                    ToastUtils.showCenter(msg)
                }
            })
        // This listener is registered outside the callback, but the view is visible only when the
        // loaded card is electronic.
        findViewById<TextView>(R.id.tv_card_paper).setOnClickListener { showEcertApplyDialog() }
    }


    /**
     * Read fresh from the intent on each call; a missing extra becomes the text "null" through
     * toString.
     */
    private fun getRecordId(): String = intent.getStringExtra("id").toString()

    /**
     * Sends birthPaperEditor as filled by the confirm handler. On success it shows a toast,
     * returns result code 1000 and closes; on failure it only shows the server message, and the
     * screen stays in edit mode.
     */
    private fun requestBirthPaperChange() {
        ApiWrapper.getBirthPaperChange(mContext, birthPaperEditor)
            .subscribe(object : BaseSubscriber<String>() {
                override fun onSuccess(model: BaseModel<String>) {
                    ToastUtils.showCenter("修改成功")
                    setResult(1000)
                    finish()
                }

                override fun onFailure(
                    e: Throwable?,
                    errorCode: Int,
                    msg: String?,
                    model: BaseModel<String>?
                ) {
                    ToastUtils.showCenter(msg)
                }
            })
    }

    /**
     * The dialog is shown first and its texts are set afterwards. Confirm sends the record id to
     * the chip e-certificate request and, on success, closes with result 1000 and no toast; cancel
     * does nothing.
     */
    private fun showEcertApplyDialog() {
        ConfirmDialog2(mContext).apply {
            show()
            setTexts("提示说明", getString(R.string.birth_electronics_dialog))
            setConfirmText("确认申请")

            setCallback(object : DialogActionListener {
                override fun onConfirm() {
                    ApiWrapper.getNewBornDogChipEcertFlag(mContext, getRecordId())
                        .subscribe(object : BaseSubscriber<String>() {
                            override fun onSuccess(model: BaseModel<String>?) {
                                setResult(1000)
                                finish()
                            }

                            override fun onFailure(
                                e: Throwable?,
                                errorCode: Int,
                                msg: String?,
                                model: BaseModel<String>?
                            ) {
                                ToastUtils.showCenter(msg)
                            }
                        })
                }

                override fun onCancel() {

                }
            })
        }
    }

    /**
     * 复制Text的内容到粘贴板
     *
     * @param text TextView组件的text值
     */
    private fun copyToClipboard(text: String?) {
        // 创建一个新的文本clip对象
        val clip = ClipData.newPlainText("label", text)
        // When the clipboard service is null, nothing is copied and no toast appears; otherwise
        // the success toast is shown before the clip is set.
        clipboardManager?.apply {
            //把clip对象放在剪切板中
            ToastUtils.showCenter("复制成功")
            setPrimaryClip(clip)

        }
    }

    /**
     * 该输入框只允许输入英文字母和空格.
     */
    class EnglishNameKeyListener : NumberKeyListener() {
        /**
         * Accepts the 52 ASCII letters plus a space; digits, punctuation and non-Latin characters
         * are dropped by the filter.
         */
        override fun getAcceptedChars(): CharArray =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz ".toCharArray()

        /**
         * Reports plain text input, so the soft keyboard is not limited to digits.
         */
        override fun getInputType(): Int = InputType.TYPE_CLASS_TEXT
    }

    /**
     * The first call requests the list and shows the picker from its success callback, and later
     * calls skip the request and reach the show at the end. When the request completes after this
     * method returns, hairDialog is still null at that check, so the picker appears once.
     */
    private fun loadHairColors(breedCnName: String?) {
        if (!hairLoaded) { // 只加载一次，反复使用
            ApiWrapper.getDogHairColor(this, breedCnName)
                .subscribe(object : BaseSubscriber<List<DogHairColorModel>>() {
                    override fun onSuccess(model: BaseModel<List<DogHairColorModel>>) {
                        val list: List<DogHairColorModel> = model.data
                        // The flag is set before the lists and dialog are built, so a later click
                        // relies on hairDialog having been created here.
                        hairLoaded = true
                        hairColorNames = ArrayList()
                        hairColorCodes = ArrayList()
                        // Both lists grow together, one entry each per response item, which keeps
                        // their indices aligned.
                        for (i in list.indices) {
                            hairColorNames?.add(list[i].dogColorMarkCn)
                            hairColorCodes?.add(list[i].dogColorMarkCode)
                        }
                        hairDialog = SchoolPickerDialog(
                            mContext,
                            object : SchoolPickerDialog.SchoolSelectListener {
                                // The picked name is written to the view at once, while colorFlag
                                // changes only when the name is found. For example, picking the
                                // third name sets colorFlag to the third code.
                                override fun onSelected(school: String) {
                                    findViewById<TextView>(R.id.tv_dog_hair).text = school
                                    // 用户选择后，取到毛色名称对应的代码，保存起来，等待提交
                                    val i = hairColorNames!!.indexOf(school)

                                    if (i != -1) {
                                        colorFlag = hairColorCodes?.get(i)
                                    }
                                }
                            },
                            hairColorNames
                        )

                        // The picker is anchored to the color view and opens with that view's
                        // current text as the preselected value.
                        hairDialog!!.setTitle("毛色")// 自定义标题
                        // 显示选择框
                        hairDialog!!.show(
                            findViewById<TextView>(R.id.tv_dog_hair),
                            findViewById<TextView>(R.id.tv_dog_hair).text.toString()
                        )
                    }

                    override fun onFailure(
                        e: Throwable?,
                        errorCode: Int,
                        msg: String?,
                        model: BaseModel<List<DogHairColorModel>>?
                    ) {
                        ToastUtils.showCenter(msg)
                    }
                })
        }

        // Reached on every call. It opens the already built picker on later clicks, with the
        // current color text preselected.
        if (hairDialog != null) {
            hairDialog!!.show(
                findViewById<View>(R.id.tv_dog_hair),
                findViewById<TextView>(R.id.tv_dog_hair).text.toString()
            )
        }
    }

    // 根据是否可修改及 isAll 控制修改按钮的显示
    private fun updateConfirmButton(isCanEdit: Boolean, isAll: String?) {
        // isAll "1" hides the button even when editing is allowed, and when editing is not allowed
        // the button is always hidden. For example, isCanEdit true with isAll "0" shows it.
        if (isCanEdit) {
            if ("1" == isAll) {
                findViewById<TextView>(R.id.tv_confirm).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_confirm).visibility = View.VISIBLE
            }
        } else {
            findViewById<TextView>(R.id.tv_confirm).visibility = View.GONE
        }
    }
}
