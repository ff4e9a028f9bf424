/*
 * Shows each RandomDogNameBean row with two editable name fields, a coat-colour label, a gender
 * icon and a nose-print status, and reports name edits through the ItemClickListener. Before each
 * setText, convert removes the watcher stored in each EditText's tag, so refilling a recycled row
 * does not fire the previous row's watcher. It then adds a fresh NameTextWatcher and stores it in
 * the tag. The watcher sends a new bean instead of changing the bound item, and currentText is
 * shared by all rows.
 */
package com.za.app.cab.business.breed.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.za.app.cab.R
import com.za.app.cab.business.breed.bean.RandomDogNameBean
import com.za.app.cab.listener.ItemClickListener
import com.app.cab.utils.StringCheckUtils
import com.app.cab.utils.ToastUtils

class MultiDogAdapter(layResId: Int, data: List<RandomDogNameBean>?) :
    BaseQuickAdapter<RandomDogNameBean, BaseViewHolder>(layResId, data) {
    /**
     * Reassigned on every convert, so these fields only point at the most recently bound row's
     * views; each watcher keeps its own view reference instead.
     */
    private var dogNameEdit: EditText? = null
    private var callNameEdit: EditText? = null
    private var listener: ItemClickListener<RandomDogNameBean>? = null

    /**
     * Last text seen by any row's watcher, overwritten on every edit, and set even when no
     * listener is registered.
     */
    var currentText: String = ""

    public fun getListener(): ItemClickListener<RandomDogNameBean>? {
        return listener
    }

    public fun setListener(listener: ItemClickListener<RandomDogNameBean>?) {
        this.listener = listener
    }

    override fun convert(helper: BaseViewHolder?, item: RandomDogNameBean?) {
        dogNameEdit = helper?.getView(R.id.et_dog_name_item)
        // a recycled view still holds the watcher of its previous item in its tag
        if (dogNameEdit!!.getTag() != null && dogNameEdit!!.getTag() is TextWatcher) {
            dogNameEdit!!.removeTextChangedListener(dogNameEdit!!.getTag() as TextWatcher)
        }
        // Runs after the old watcher is removed and before the new one is added, so filling the
        // field is never reported as an edit.
        dogNameEdit!!.setText(item!!.dogName)
        if (!item.dogName.isNullOrEmpty()) {
            // Puts the cursor at the end, for example at index 3 for a three-letter name.
            item.dogName?.length?.let { dogNameEdit!!.setSelection(it) }
        }

        callNameEdit = helper?.getView(R.id.et_call_amen_item)
        if (callNameEdit!!.getTag() != null && callNameEdit!!.getTag() is TextWatcher) {
            callNameEdit!!.removeTextChangedListener(callNameEdit!!.getTag() as TextWatcher)
        }
        callNameEdit!!.setText(item.callName)
        if (!item.callName.isNullOrEmpty()) {
            item.callName?.length?.let { callNameEdit!!.setSelection(it) }
        }
        if (item.colorFlag.isNullOrEmpty()) {
            helper?.setText(R.id.tv_dog_color_item, "毛色")
        } else {
            helper?.setText(R.id.tv_dog_color_item, item.colorFlag)
        }
        // These taps go to the adapter's child-click callback, not to the ItemClickListener.
        helper?.addOnClickListener(R.id.ll_dog_color_item)

        // Only the exact string "0" selects the female icon; null or any other value shows the
        // male icon.
        if ("0" == item.dogGender) {
            helper?.setImageResource(R.id.img_sex_item, R.drawable.icon_female)
        } else {
            helper?.setImageResource(R.id.img_sex_item, R.drawable.icon_male)
        }

        helper?.addOnClickListener(R.id.ll_nose_id_item)

        val llNoseId = helper?.getView<LinearLayout>(R.id.ll_nose_id_item)

        // TextUtils.isEmpty treats both null and "" as not yet uploaded.
        if (TextUtils.isEmpty(item.noseId)) {
            helper?.setText(R.id.tv_nose_id_item, "鼻纹上传")
            helper?.setTextColor(
                R.id.tv_nose_id_item,
                mContext.getResources().getColor(R.color.color_ff2a39)
            )
            helper?.setGone(R.id.img_not_upload_item, true) // 未上传鼻纹

            llNoseId!!.setBackgroundResource(R.drawable.bg_ffe5e8_r4)
        } else {
            helper?.setText(R.id.tv_nose_id_item, "鼻纹已传")
            helper?.setTextColor(
                R.id.tv_nose_id_item,
                mContext.getResources().getColor(R.color.color_0ECDA7)
            )
            helper?.setVisible(R.id.img_not_upload_item, false) // 已经上传鼻纹
            llNoseId!!.setBackgroundResource(R.drawable.bg_d5f6ee_2r)
        }

        // Each watcher captures this holder, view and item, so it reports against the row it was
        // bound with.
        val dogNameWatcher = NameTextWatcher(helper, dogNameEdit!!, item)
        dogNameEdit!!.addTextChangedListener(dogNameWatcher)
        dogNameEdit!!.setTag(dogNameWatcher)
        val callNameWatcher = NameTextWatcher(helper, callNameEdit!!, item)
        callNameEdit!!.addTextChangedListener(callNameWatcher)
        callNameEdit!!.setTag(callNameWatcher)
    }

    inner class NameTextWatcher(
        private val holder: BaseViewHolder?,
        private val view: View,
        private var item: RandomDogNameBean
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // Stored before the listener check, so it updates even when nothing is notified.
            currentText = s.toString()
            if (getListener() == null) return
            val changed = RandomDogNameBean()
            // The view id decides which of the two names was edited; the other name is copied from
            // the bound item.
            when (view.getId()) {
                R.id.et_dog_name_item -> {
                    changed.dogName = currentText
                    changed.callName = item.callName
                    // Read at edit time, so it reflects the row's current position, which
                    // RecyclerView gives as -1 if the holder has no position.
                    changed.position = holder!!.adapterPosition
                    getListener()!!.onItemClick(changed)
                }

                R.id.et_call_amen_item -> {
                    val callName = currentText
                    // An empty call name is accepted, but non-empty text that fails isChinese only
                    // shows a toast and the listener is not told.
                    if (!TextUtils.isEmpty(callName) && !StringCheckUtils.isChinese(callName)) {
                        ToastUtils.showCenter("呼名只能输入中文")
                    } else {
                        // Comes from the bound item, which this watcher never updates itself.
                        changed.dogName = item.dogName
                        changed.callName = currentText
                        changed.position = holder!!.adapterPosition
                        getListener()!!.onItemClick(changed)
                    }
                }
                else -> {}
            }
        }
    }
}
