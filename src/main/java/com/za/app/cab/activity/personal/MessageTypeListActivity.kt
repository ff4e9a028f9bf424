/*
 * Runs the message centre: one row per message category with its latest content, date and unread
 * badge, a banner leading to the system notification settings, and navigation to
 * MessageDetailActivity for a tapped row. Counts are fetched through ApiWrapper.getMsgCount on
 * every onResume, so coming back from a detail screen or from settings refreshes the badges and
 * the banner check. The title bar's right button calls updateAllIsRead and, on success, hides all
 * five badges locally without refetching. Server type codes 0 to 4 map to fixed rows, and the type
 * fields below send the same codes as the detail screen's type extra.
 */
package com.za.app.cab.activity.personal

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat

import com.app.cab.utils.CommonUtils
import com.app.cab.utils.ToastUtils
import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.pojo.personal.PersonalMessageTypeModel
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.TitleBar2ButtonsView

/**
 * 消息中心页面
 */
class MessageTypeListActivity : SwipeBackActivity(), View.OnClickListener {

    /**
     * Views and listeners are set up once here; the data load is left to onResume, which also runs
     * right after creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_type_list)
        initView()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onCreate refetches the counts every time the screen returns
        // to the foreground, including after a detail screen closes.
        loadMessageCount()
        // The banner is only ever hidden here and never shown again, so it keeps the layout's
        // visibility until notifications are found enabled or the user closes it.
        if (isNotificationEnabled(this)) {
            findViewById<RelativeLayout>(R.id.rl_open_notice).visibility = View.GONE
        } 
    }

    private fun loadMessageCount() {
        // Both the failure and the success callback dismiss this indicator.
        _uiObject.showLoading()
        ApiWrapper.getMsgCount(this).subscribe(object : BaseSubscriber<List<PersonalMessageTypeModel>>() {
            override fun onFailure(e: Throwable, code: Int, msg: String, model: BaseModel<List<PersonalMessageTypeModel>>?) {
                ToastUtils.showCenter(msg)
                _uiObject.dismissLoading()
            }

            override fun onSuccess(baseModel: BaseModel<List<PersonalMessageTypeModel>>) {
                val list: List<PersonalMessageTypeModel> =
                    baseModel.data as List<PersonalMessageTypeModel>
                // Rows are filled before dismissLoading, so the indicator stays up until every
                // model in the list has been applied.
                renderMessageTypes(list)
                _uiObject.dismissLoading()
            }
        })
    }

    private fun initView() {
        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setCenterText("消息中心")
        // The right title-bar text is the trigger for markAllAsRead through onRightButtonClick in
        // initListener.
        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setRightTextColor(R.color.Create_Color)
        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setRightText("全部已读")
    }



    private fun initListener() {
        // All seven clickable views share this activity's onClick, which tells them apart by view
        // id.
        findViewById<ImageView>(R.id.iv_cancle).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_open_notice).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_push_message).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_subscribe_message).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_business_message).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_member_message).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_email_message).setOnClickListener(this)

        // 标题栏★事件
        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }
            
            override fun onRightButtonClick() {
                // There is no confirmation step; one tap sends the mark-all-read request straight
                // away.
                markAllAsRead()
            }
        })
    }

    /**
     * Type codes put in the detail screen's type extra; they match the codes renderMessageTypes
     * switches on, so business 1 feeds tv_message_count3, member 2 feeds count4, email 3 feeds
     * count5 and subscribe 4 feeds count2.
     */
    private val  businessType : Int = 1
    private val  memberType : Int = 2
    private val  emailType : Int = 3
    private val  subscribeType : Int = 4
    /**
     * Push messages use code 0, which is also the value MessageDetailActivity falls back to when
     * no type extra is present.
     */
    private var pushType : Int = 0
    private var typeCount : Int = 0


    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        when (v!!.id) {
            // Closing the banner hides it for this activity instance only; onResume never shows it
            // again, and a new instance starts from whatever visibility the layout defines.
            R.id.iv_cancle -> {
                findViewById<RelativeLayout>(R.id.rl_open_notice).visibility = View.GONE
            }
            R.id.rl_open_notice -> {
                openNotificationSettings()
            }
            // Each row opens the same detail activity and differs only in the type code and the
            // text shown in its title bar.
            R.id.rl_push_message -> {
                val intent = Intent(this, MessageDetailActivity::class.java)
                intent.putExtra("type", pushType)
                intent.putExtra("title", "宠爱推送")
                startActivity(intent)
            }
            R.id.rl_subscribe_message -> {
                val intent = Intent(this, MessageDetailActivity::class.java)
                intent.putExtra("type", subscribeType)
                intent.putExtra("title", "我的订阅")
                startActivity(intent)
            }
            R.id.rl_business_message -> {
                val intent = Intent(this, MessageDetailActivity::class.java)
                intent.putExtra("type", businessType)
                intent.putExtra("title", "业务办理信息")
                startActivity(intent)
            }
            R.id.rl_member_message -> {
                val intent = Intent(this, MessageDetailActivity::class.java)
                intent.putExtra("type", memberType)
                intent.putExtra("title", "会员通知")
                startActivity(intent)
            }
            R.id.rl_email_message -> {
                val intent = Intent(this, MessageDetailActivity::class.java)
                intent.putExtra("type", emailType)
                intent.putExtra("title", "邮寄信息")
                startActivity(intent)
            }
        }
    }
    
    /**
     * 打开通知设置页面
     */
    private fun openNotificationSettings() {
        // Chooses the settings screen by API level: 26 and up passes the package through the
        // platform extra, 21 to 25 pass the app_package and app_uid extras, and exactly 19 opens
        // the app's details page through a package URI.
        val intent = Intent()
        val sdkInt = Build.VERSION.SDK_INT
        
        when {
            sdkInt >= Build.VERSION_CODES.O -> { // 适配android 8
                intent.action = android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, packageName)
            }
            sdkInt >= Build.VERSION_CODES.LOLLIPOP -> { // 21-25
                intent.action = android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
            }
            sdkInt == Build.VERSION_CODES.KITKAT -> { // 4.4
                intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                // For a package named a.b this builds the URI package:a.b, the form the app
                // details screen takes.
                intent.data = Uri.parse("package:$packageName")
            }
        }
        startActivity(intent)
    }
    
    /**
     * 标记所有消息为已读
     */
    private fun markAllAsRead() {

        // No loading indicator is shown for this request, and a failure only shows the server
        // message as a toast.
        ApiWrapper.updateAllIsRead(this).subscribe(object :BaseSubscriber<String>(){
            override fun onFailure(e: Throwable, code: Int, msg: String, model: BaseModel<String>?) {
                ToastUtils.showCenter(msg)
            }
            override fun onSuccess(baseModel: BaseModel<String>) {

                // Only the badges are hidden; titles and dates stay, and the counts come back from
                // the server on the next onResume.
                findViewById<TextView>(R.id.tv_message_count1).visibility = View.GONE
                findViewById<TextView>(R.id.tv_message_count2).visibility = View.GONE
                findViewById<TextView>(R.id.tv_message_count3).visibility = View.GONE
                findViewById<TextView>(R.id.tv_message_count4).visibility = View.GONE
                findViewById<TextView>(R.id.tv_message_count5).visibility = View.GONE
            }
        })
    }
    
    // 检查通知是否开启
    private fun isNotificationEnabled(context : Context): Boolean {
        // Any exception is treated as notifications being disabled, which leaves the banner in
        // place rather than hiding it.
        return try {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            false
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderMessageTypes(list: List<PersonalMessageTypeModel>) {
        // Each model updates the row for its own type; models with any other type code fall
        // through the when untouched, and rows with no model in the list keep whatever they showed
        // before.
        for (model in list) {
            // typeCount is reset for each model, so after the loop it holds only the last model's
            // count.
            typeCount = 0
            typeCount += model.getTypeCount()
            when (model.getType()) {
                // Type 0 is the push row; its badge is made visible first and hidden again below
                // when the count is zero or less, so one pass settles its visibility.
                0 -> {
                    findViewById<TextView>(R.id.tv_message_count1).visibility = View.VISIBLE
                    // An empty or null content clears the title and date, so text from an earlier
                    // load does not stay on the row.
                    if (TextUtils.isEmpty(model.getContent())) {
                        findViewById<TextView>(R.id.tv_title1).setText("")
                        findViewById<TextView>(R.id.tv_message_date1).setText("")
                    } else {
                        findViewById<TextView>(R.id.tv_title1).setText(model.getContent())
                        // The createTime string is turned into milliseconds and then formatted by
                        // CommonUtils.formatDateIso for display.
                        findViewById<TextView>(R.id.tv_message_date1).setText(CommonUtils.formatDateIso(CommonUtils.dateStringToMillis(model.getCreateTime())))
                    }
                    if (model.getTypeCount() > 0) {
                        // Counts of 100 or more show an ellipsis: 99 shows 99, 100 and 250 both
                        // show three dots, and 0 hides the badge.
                        if (model.getTypeCount() >= 100) {
                            findViewById<TextView>(R.id.tv_message_count1).setText("...")
                        } else {
                            findViewById<TextView>(R.id.tv_message_count1).setText(model.getTypeCount().toString())
                        }
                    } else {
                        findViewById<TextView>(R.id.tv_message_count1).visibility = View.GONE
                    }
                }
                // Type 1 is the business row, drawn in the views numbered 3, with the same
                // clearing and badge rules as type 0.
                1 -> {
                    findViewById<TextView>(R.id.tv_message_count3).visibility = View.VISIBLE
                    if (TextUtils.isEmpty(model.getContent())) {
                        findViewById<TextView>(R.id.tv_title3).setText("")
                        findViewById<TextView>(R.id.tv_message_date3).setText("")
                    } else {
                        findViewById<TextView>(R.id.tv_title3).setText(model.getContent())
                        findViewById<TextView>(R.id.tv_message_date3).setText(CommonUtils.formatDateIso(CommonUtils.dateStringToMillis(model.getCreateTime())))
                    }
                    if (model.getTypeCount() > 0) {
                        if (model.getTypeCount() >= 100) {
                            findViewById<TextView>(R.id.tv_message_count3).setText("...")
                        } else {
                            findViewById<TextView>(R.id.tv_message_count3).setText(model.getTypeCount().toString())
                        }
                    } else {
                        findViewById<TextView>(R.id.tv_message_count3).visibility = View.GONE
                    }
                }
                // Type 2, member notices, goes to the views numbered 4 under the same rules.
                2 -> {
                    findViewById<TextView>(R.id.tv_message_count4).visibility = View.VISIBLE
                    if (TextUtils.isEmpty(model.getContent())) {
                        findViewById<TextView>(R.id.tv_title4).setText("")
                        findViewById<TextView>(R.id.tv_message_date4).setText("")
                    } else {
                        findViewById<TextView>(R.id.tv_title4).setText(model.getContent())
                        findViewById<TextView>(R.id.tv_message_date4).setText(CommonUtils.formatDateIso(CommonUtils.dateStringToMillis(model.getCreateTime())))
                    }
                    if (model.getTypeCount() > 0) {
                        if (model.getTypeCount() >= 100) {
                            findViewById<TextView>(R.id.tv_message_count4).setText("...")
                        } else {
                            findViewById<TextView>(R.id.tv_message_count4).setText(model.getTypeCount().toString())
                        }
                    } else {
                        findViewById<TextView>(R.id.tv_message_count4).visibility = View.GONE
                    }
                }
                // Type 3, mail notices, goes to the views numbered 5.
                3 -> {
                    findViewById<TextView>(R.id.tv_message_count5).visibility = View.VISIBLE
                    if (TextUtils.isEmpty(model.getContent())) {
                        findViewById<TextView>(R.id.tv_title5).setText("")
                        findViewById<TextView>(R.id.tv_message_date5).setText("")
                    } else {
                        findViewById<TextView>(R.id.tv_title5).setText(model.getContent())
                        findViewById<TextView>(R.id.tv_message_date5).setText(CommonUtils.formatDateIso(CommonUtils.dateStringToMillis(model.getCreateTime())))
                    }
                    if (model.getTypeCount() > 0) {
                        if (model.getTypeCount() >= 100) {
                            findViewById<TextView>(R.id.tv_message_count5).setText("...")
                        } else {
                            findViewById<TextView>(R.id.tv_message_count5).setText(model.getTypeCount().toString())
                        }
                    } else {
                        findViewById<TextView>(R.id.tv_message_count5).visibility = View.GONE
                    }
                }
                // Type 4, subscriptions, goes to the views numbered 2, so view numbers do not
                // follow the codes in order: codes 0 to 4 land in views 1, 3, 4, 5 and 2.
                4 -> {
                    findViewById<TextView>(R.id.tv_message_count2).visibility = View.VISIBLE
                    if (TextUtils.isEmpty(model.getContent())) {
                        findViewById<TextView>(R.id.tv_title2).setText("")
                        findViewById<TextView>(R.id.tv_message_date2).setText("")
                    } else {
                        findViewById<TextView>(R.id.tv_title2).setText(model.getContent())
                        findViewById<TextView>(R.id.tv_message_date2).setText(CommonUtils.formatDateIso(CommonUtils.dateStringToMillis(model.getCreateTime())))
                    }
                    if (model.getTypeCount() > 0) {
                        if (model.getTypeCount() >= 100) {
                            findViewById<TextView>(R.id.tv_message_count2).setText("...")
                        } else {
                            findViewById<TextView>(R.id.tv_message_count2).setText(model.getTypeCount().toString())
                        }
                    } else {
                        // A zero or negative count hides the subscription badge that was made
                        // visible at the top of this branch.
                        findViewById<TextView>(R.id.tv_message_count2).visibility = View.GONE
                    }
                }
            }
        }
    }
}
