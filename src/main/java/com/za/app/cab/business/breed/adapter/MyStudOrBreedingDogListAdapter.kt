package com.za.app.cab.business.breed.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.za.app.cab.R
import com.za.app.cab.business.breed.bean.StudOrBreedingListBean

class MyStudOrBreedingDogListAdapter(layoutResId: Int, data: List<StudOrBreedingListBean>?) :
    BaseQuickAdapter<StudOrBreedingListBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: StudOrBreedingListBean?) {
         // A null birthdate is shown as an empty date after the label, because Kotlin string
         // concatenation would otherwise turn null into "null".
         helper?.setText(R.id.tv_age,"出生日期："+(item?.birthdate ?: ""))
        helper?.setText(R.id.tv_nameEn,item?.nameEn)
        helper?.setText(R.id.tv_nameCN,item?.callName)
        helper?.setText(R.id.tv_breedCN,item?.dogBreed)
        helper?.setText(R.id.tv_code,item?.pedigreeCertifiedCode)
        helper?.setText(R.id.tv_chip,item?.identificationFlag)
    }


}
