/*
 * Shows a member's name, gender icon, state icon, avatar and a QR code built from the member code,
 * all taken from string extras of the intent. Everything happens once in onCreate, and nothing is
 * kept in fields.
 */
package com.za.app.cab.activity.personal

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.za.app.cab.R
import com.app.cab.utils.BitmapUtils
import com.app.cab.utils.ImageLoader.ImageLoadUtils
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.TitleBar2ButtonsView

class PersonalQRCodeActivity:SwipeBackActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_qr_code)
        var gender = intent.getStringExtra("gender")
        var memberCode = intent.getStringExtra("memberCode")
        var memberName = intent.getStringExtra("memberName")
        var avatar = intent.getStringExtra("avatar")
        var state = intent.getStringExtra("state")
        findViewById<TextView>(R.id.tv_member_name).text = memberName
        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setCenterText("二维码")
        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setAction(object :TitleBarActionListener{
            override fun onRightButtonClick() {
            }
            override fun onLeftButtonClick() {
                finish()
            }
        })

        // Only an exact match of this literal picks the male icon. Any other value, including a
        // missing extra, shows the female icon.
        if(gender=="公"){
            findViewById<TextView>(R.id.tv_member_name).setCompoundDrawablesWithIntrinsicBounds(null,null,resources.getDrawable(R.mipmap.personal_gendergender_male),null)
        }else{
            findViewById<TextView>(R.id.tv_member_name).setCompoundDrawablesWithIntrinsicBounds(null,null,resources.getDrawable(R.mipmap.personal_gendergender_female),null)
        }
        // States "2" and "1" each set their own image. Any other value leaves iv_state with
        // whatever image the layout gives it.
        if(state=="2"){
            findViewById<ImageView>(R.id.iv_state).setImageResource(R.mipmap.state_un)
        }else if(state=="1"){
            findViewById<ImageView>(R.id.iv_state).setImageResource(R.mipmap.nospeak)
        }
        ImageLoadUtils.load(findViewById<ImageView>(R.id.iv_member_icon), avatar)
        // QR content: 8 random digits, "CKU", the member code, then 6 random digits
        var bitmap = BitmapUtils.createQrCode(((Math.random() * 9 + 1) * 10000000).toInt().toString()+"CKU"+memberCode+((Math.random() * 9 + 1) * 100000).toInt(),480,480)
        findViewById<ImageView>(R.id.iv_QR_code).setImageBitmap(bitmap)
    }
}
