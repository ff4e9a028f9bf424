/*
 * Binds each GameChoiceDogBean row to the caller-supplied item layout, which must contain every
 * view id looked up here. Pedigree code, image, name, breed, colour, owner and age go straight
 * into views, and the gender text also chooses an icon drawn to its right.
 */
package com.za.app.cab.business.game.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.za.app.cab.R
import com.za.app.cab.business.game.bean.GameChoiceDogBean
import com.app.cab.utils.ImageLoader.ImageLoadUtils

class GameDogChoiceAdapter(layResId: Int, data: List<GameChoiceDogBean>) :
        BaseQuickAdapter<GameChoiceDogBean, BaseViewHolder>(layResId, data) {
    /**
     * Both parameters are nullable, so every access uses safe calls, and a null helper skips all
     * binding.
     */
    override fun convert(helper: BaseViewHolder?, item: GameChoiceDogBean?) {
        helper?.setText(R.id.tv_pedigree_number, item?.pedigreeCertifiedCode)

        ImageLoadUtils.load(helper?.getView<ImageView>(R.id.img), item?.img)

        helper?.setText(R.id.tv_dog_name, item?.nameEn)
        helper?.setText(R.id.tv_dog_kind, item?.dogBreed)
        helper?.setText(R.id.tv_dog_coloe, item?.colorFlag)
        helper?.setText(R.id.tv_master, item?.dogOwner)
        helper?.setText(R.id.tv_age, item?.age)

        val tvGender = helper?.getView<TextView>(R.id.tv_gender)
        tvGender?.text = item?.gender
        // Only an exact "公" shows the male icon. Any other gender text, or a null item, takes the
        // else branch and gets the female icon.
        if (item?.gender == "公") {
            tvGender?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.match_ic_male), null)
        } else {
            tvGender?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.match_ic_female), null)

        }
    }

}
