/*
 * Binds talent-recruitment items into rows. Each bind loads the avatar and sets the name, school
 * and location text. It then builds a fresh tag adapter over the item's level list, so the
 * TagFlowLayout inflates one styled tag view per level string. Each tag's label and background are
 * chosen by matching its exact text, and the text color is white in every case.
 */
package com.za.app.cab.business.groom.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.za.app.cab.R
import com.za.app.cab.business.groom.bean.TalentRecruitmentModel
import com.za.app.cab.ui.weight.flowLayout.FlowLayout
import com.za.app.cab.ui.weight.flowLayout.TagAdapter
import com.za.app.cab.ui.weight.flowLayout.TagFlowLayout
import com.app.cab.utils.ImageLoader.ImageLoadOptions
import com.app.cab.utils.ImageLoader.ImageLoadUtils

class GroomTalentRecruitmentAdapter constructor(
    layoutId: Int,
    data: List<TalentRecruitmentModel>
) : BaseQuickAdapter<TalentRecruitmentModel, BaseViewHolder>(layoutId, data) {

    override fun convert(helper: BaseViewHolder?, model: TalentRecruitmentModel?) {
        val avatarView = helper!!.getView<ImageView>(R.id.groom_rc_talent_recruitment_adapter_avatar)
        // An empty or null avatar falls back to the default image, and only a real URL goes
        // through the overload that takes two extra boolean flags.
        if (TextUtils.isEmpty(model!!.avatar)) {
            ImageLoadUtils.load(avatarView, R.mipmap.icon_groom_recommend_default, ImageLoadOptions(mContext))
        } else {
            ImageLoadUtils.load(avatarView, model.avatar, ImageLoadOptions(mContext), true, false)
        }
        helper.setText(R.id.groom_rc_talent_recruitment_adapter_title, model.name)
        helper.setText(R.id.groom_rc_talent_recruitment_adapter_name, model.schoolNameCn)
        // Province, city and area are joined with no separator, e.g. "A", "B" and "C" render as
        // "ABC".
        val city = "${model.province}${model.city}${model.area}"
        helper.setText(R.id.groom_rc_talent_recruitment_adapter_location, city)

        // A new TagAdapter is attached on every bind, so tags from a recycled row's previous item
        // are replaced rather than merged.
        var levelTagLayout: TagFlowLayout? = helper.getView(R.id.groom_rc_talent_recruitment_adapter_tag_f_layout)
        levelTagLayout!!.adapter = object : TagAdapter<String?>(model.level) {
            override fun getView(parent: FlowLayout?, position: Int, item: String?): View {
                // Inflated with levelTagLayout as parent only for layout params. attachToRoot is
                // false because the flow layout adds the returned view itself.
                return LayoutInflater.from(mContext)
                    .inflate(R.layout.item_include_talent_descovery_tag, levelTagLayout, false)
                    .apply {
                        // The inflated tag layout's root must be a TextView, or this cast throws a
                        // ClassCastException.
                        this as TextView
                        // These padding values are raw pixels, not dp, so the tag's padding looks
                        // different across screen densities.
                        setPadding(12, 6, 12, 6)
                        // Matching is exact and the first match wins. "master" and "MASTER" are
                        // both shown as the fixed label text with the master background. The one
                        // full title keeps its own text with the instructor background, and any
                        // other string keeps its text with the default background.
                        when {
                            "master" == item || "MASTER" == item || "教师级" == item -> {
                                text = ("教师级")
                                setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.color_ffffff
                                    )
                                )
                                background = (ContextCompat.getDrawable(
                                    mContext, R.mipmap.icon_talent_discovery_master
                                ))
                            }
                            "伴侣猫美容洗护师（教师级）" == item -> {
                                text = (item)
                                setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.color_ffffff
                                    )
                                )
                                background = (ContextCompat.getDrawable(
                                    mContext,R.mipmap.icon_talent_discovery_beautician_instructor
                                ))
                            }
                            else -> {
                                text = (item)
                                setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.color_ffffff
                                    )
                                )
                                background = (ContextCompat.getDrawable(
                                    mContext,
                                    R.mipmap.icon_talent_discovery_beautician
                                ))
                            }
                        }
                    }
            }
        }
    }
}
