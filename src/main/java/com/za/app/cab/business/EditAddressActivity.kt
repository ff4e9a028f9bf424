/*
 * Screen for editing a delivery address. onCreate loads the layout, fills the fields with fixed
 * text and then wires the click handlers, and a single onClick routes taps by view id. The first
 * tap on the address row creates the picker dialog, and later taps reuse it. Its callback writes
 * the chosen province, city and area to the address TextView and to the three fields, and the next
 * open passes those fields back to the dialog. Save only shows a toast.
 */
package com.za.app.cab.business

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.za.app.cab.R
import com.za.app.cab.pojo.personal.PersonalAreaModel
import com.za.app.cab.pojo.personal.PersonalCityModel
import com.za.app.cab.pojo.personal.PersonalProvinceModel
import com.za.app.cab.ui.dialog.AddressPickerDialog
import com.app.cab.utils.ToastUtils
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.BaseActivity
import com.za.lib.ui.kit.TitleBar2ButtonsView

class EditAddressActivity : BaseActivity() , View.OnClickListener{
    /**
     * Stays null until the first showAddressPicker call, then lasts as long as the activity, so
     * the listener is attached only once.
     */
    private var addressDialog: AddressPickerDialog? = null
    /**
     * All three stay null until the dialog reports a choice, and only the callback below sets
     * them.
     */
    private var province:String? =null  //省份
    private var city:String? = null   //城市
    private var area:String? = null    //地区

    private fun showAddressPicker() {
        if (addressDialog == null) {
            addressDialog = AddressPickerDialog(mContext, object : AddressPickerDialog.AddressSelectListener {
                override fun onAddressSelected(province: PersonalProvinceModel, city: PersonalCityModel, area: PersonalAreaModel) {
                    val tvAddress = findViewById<TextView>(R.id.tv_address)
                    // For example, a province A, city B and area C are shown as "A B C", joined
                    // with single spaces.
                    tvAddress.text = province.province + " " + city.city + " " + area.area
                    this@EditAddressActivity.province = province.province
                    this@EditAddressActivity.city = city.city
                    this@EditAddressActivity.area = area.area
                }
            })
        }
        // Passes the last chosen province and city, or nulls before any choice, together with the
        // address row view.
        addressDialog!!.showWithSelection(findViewById<LinearLayout>(R.id.ll_choose_address),province,city)
    }

    private fun initData(){
        // These values are fixed text set in code, not loaded from any data source.
        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setCenterText("编辑收货地址")
        findViewById<EditText>(R.id.tv_contact).setText("犬舍")
        findViewById<EditText>(R.id.tv_mobile).setText("122222")
        findViewById<TextView>(R.id.tv_address).setText("暂无可用")
    }

    private fun initListener() {
        findViewById<Button>(R.id.btn_save).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_choose_address).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_default_address).setOnClickListener(this)

        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {

            }
        })
    }

    override fun onClick(v: View?) {
        // The !! throws if the view is null, and ids not listed here are ignored.
        when(v!!.id){
            R.id.ll_choose_address ->showAddressPicker()
            R.id.btn_save->ToastUtils.showCenter("保存地址")
            // Flips the icon's selected state, which this class does not read anywhere else.
            R.id.iv_default_address->findViewById<ImageView>(R.id.iv_default_address).isSelected = !findViewById<ImageView>(R.id.iv_default_address).isSelected
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cab_activity_add_address)
        // Must run after setContentView, because both methods look up views in that layout.
        initData()
        initListener()
    }
}
