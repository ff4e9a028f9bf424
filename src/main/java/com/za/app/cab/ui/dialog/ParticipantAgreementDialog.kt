/*
 * Shows a participation agreement in a dialog whose agree button stays disabled until the text has
 * been scrolled to the very bottom. initView sets the layout, then wires listeners and fills the
 * views, so both helpers rely on the layout being in place. initViews sizes the window, loads the
 * text and greys out the agree button. The scroll listener later enables it with an orange
 * background, and tapping it reports a fixed Int to the listener from setCallback before
 * dismissing. The close icon dismisses without calling the listener.
 */
package com.za.app.cab.ui.dialog

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.za.app.cab.R
import com.za.app.cab.session.SessionInfo
import com.za.app.cab.listener.ItemClickListener

// 赛事报名参与说明弹窗
class ParticipantAgreementDialog @JvmOverloads constructor(context: Context, theme: Int = 0) :
    BaseDialog(context, theme) {

    /**
     * Null until setCallback is called; the agree click uses a safe call, so without a listener it
     * only dismisses.
     */
    private var callback: ItemClickListener<Int>? = null

    /**
     * Set as the text of tv_dialog_bottom_hint in initViews; its length inside the scroll view
     * decides how far the user must scroll before agreeing.
     */
    private val agreementText = "一、参展人员应自觉遵守当地相关治安管理条例，并持有国家要求的相关防疫免疫证明文件、车辆消毒证明等并接受管理人员查验。\n" +
            "二、犬主人和牵犬指导手（下文统称：参展人员）必须是示例犬友协会有效会员；未报名参展的犬只及非会员的犬只严禁进入犬展活动区域。单场犬展活动举办前6个月，犬主人和牵犬指导手未参与我方不认可标准的其他犬类活动，经确认核实后可报名参与KDX®犬展活动。\n" +
            "三、参展人员报名参加KDX®全犬种冠军展，已经了解并自愿遵守一切相关规则和规定，无条件接受裁判员的评审结果，并服从现场工作人员的管理，不得在犬展中有不文明举止。一经发现，视情节严重予以禁止参加犬展活动3-12个月或冻结处理。对于审查结果的无理及恶意质疑不予受理，如出现对审查员言行举止或技术性问题、犬展举办流程等方面的异议时，可活动后通过正规渠道和流程进行申诉。犬展现场已经审查完毕的犬只，犬主及牵犬师不能以任何形式因审查结果找到审查员进行讨论。可在整体活动结束后，向现场犬展及国际部工作人员申请，得到审查员同意后进行相关咨询（咨询范围包括但不限于今后的繁殖饲养方面等）。犬展活动未结束前，如会员出现不听劝阻、私自与审查员交涉的情况，将予以禁止参与犬展活动3-12个月处理，情节严重者将以无限期冻结处理。禁止在任何情况下，会员在没有实际证据的情况下，对犬展执裁审查员或犬展活动的举办等进行恶意投诉和肆意批判，一经发现，视情节严重予以禁止参加犬展活动3-12个月或冻结处理。\n" +
            "四、牵犬人员及犬主人、犬只繁殖人同意并配合犬展承办方示例犬业集团对获奖犬只进行深层次的商业开发（包括但不限于使用犬只及其照片，图形和视听资料等），若因商业开发而产生收益，犬展承办方示例犬业集团将与以上人员就利益分配另行签署协议。未经组委会书面许可，参展者禁止在犬展活动区域内和犬展活动区域四周散发各类宣传品。\n" +
            "五、参展人上场请穿着正装，不应穿着休闲和运动类服装，并正确佩戴所牵引犬只参展号牌。场内牵引中不得用食物或声音等方式吸引、干扰其他正在场内的犬只。\n" +
            "六、参展人须遵守禁烟规定、维护犬展活动区域内外及宾馆环境卫生、非犬只犬展活动牵引人员禁止进入活动区域内备赛。参展人员入住酒店期间注意保护酒店卫生环境，如出现酒店因为卫生原因投诉情况，查实后未来将不再提供该会员指定酒店预订服务，视情节严重者将永久停权。如有违反并口头警告无效者，自犬展活动当日起禁止报名三个月。犬展活动场内禁止吸烟，请会员朋友自觉遵守举办场馆及场地的相关禁烟管理条例，违者罚款并按照相应管理规定进行3-12个月或冻结处罚。\n" +
            "七、为了共同营造一个良好的犬展环境及更早的融入世界犬展的现场秩序,参展人员应看护好自己的犬只，避免出现攻击人或攻击其它参展犬的行为。如所携带参展犬在参加本次活动的过程中出现伤人、伤犬等意外事故发生，或在住宿地点、参展地点、犬展活动区域途中等发生的所有安全问题本人愿意承担全部责任。如在犬展内美容桌、主席台大小便会严重影响活动现场的秩序，严重影响从业素质。请会员朋友自觉遵守，违者罚款500元，多次劝告不听者视情节严重予以禁止参加犬展活动3-12个月或冻结处理。\n" +
            "八、禁止犬展活动场内出现任何形式的谩骂、推搡、斗殴等行为，违者视情节严重将分别予以警告、冻结相应处罚。如果发生恐吓、阻止其他会员报名参加KDX®犬展活动等恶劣情况，经查实即开除该会员资格。 如果发生参展会员在活动现场，通过约架(包括带有黑社会性质群体斗殴、围攻)、骂架、等方式处理纠纷的情况，或因个人原因及纠纷在犬展活动现场导致活动秩序受损的情况，经查实视情节严重将分别予以警告、禁止参加犬展活动、冻结相应处罚。\n" +
            "九、禁止参展犬只包含：\n" +
            "1.\t人为改变毛色毛质的犬只\n" +
            "2.\t为了美容和繁殖能力进行手术的犬只\n" +
            "自2025年1月1日起，属于FCI犬种标准、没有提及过剪耳/断尾的犬种中已经剪耳/断尾的犬只，将不再被允许参加任何使用FCI犬种标准的结构犬展。相关犬种的名单详见https://www.kennel.example/inform/view/6019.html\n" +
            "3.\t有攻击人或攻击其它犬只现象的犬只 \n" +
            "4.\t因患病不能参展的犬只 \n" +
            "5.\t残疾犬和畸形犬只\n" +
            "6.\t单睾、隐睾和睾丸萎缩的公犬 \n" +
            "7.\t没有列入犬展秩序册的犬只\n" +
            "8.\t其它组委会认为不具备参展资格的犬只\n" +
            "十、参展人员带犬上场前配合工作人员主动核对犬只芯片，如上场前发生犬只芯片不匹配的问题、犬只芯片丢失未补植的情况，则该犬只将不被予以上场、相关费用不予退还。犬展现场发现犬只芯片与实际报名犬只不符、且牵引犬只上场的行为，将取消此犬只成绩，并给予该犬只犬主冻结处理。发现其他恶劣作假行为，如：芯片作假、犬只身份作假等，经查实视情节严重予以禁止参加犬展、冻结处罚。\n" +
            "\n" +
            "以上相关规则最终解释权归示例犬业集团所有，感谢会员朋友的支持与理解。\n" +
            "由于本人违反以上声明的内容而引发的一切后果将由本人承担。\n" +
            "参展者确认遵守以上协议内容，并同意以上条款。\n" +
            "点击”我同意”表示已知悉并同意执行此项协议。\n" +
            "特此声明！"

    /**
     * Left empty; all view setup happens in initView instead.
     */
    override fun onBindView(view: View?) {}

    override fun initView() {
        setContentView(R.layout.dialog_participant_agreement)

        initListeners()
        initViews()
    }

    init {
        // A BitmapDrawable with no bitmap draws nothing, so the window's default background is
        // replaced and only the layout's own shapes show.
        window!!.setBackgroundDrawable(BitmapDrawable())
    }

    private fun initListeners() {
        // 关闭
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        // Runs on every scroll change and compares the current offset with the maximum reachable
        // offset.
        findViewById<NestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (v != null) {
                // The maximum offset is the child height minus the viewport height. For example,
                // 3000 px of content in an 800 px viewport enables the button at scrollY 2200.
                // Only exact equality triggers it, and nothing disables the button again
                // afterwards.
                if (scrollY == (v as NestedScrollView).getChildAt(0).measuredHeight - v.measuredHeight) {
                    findViewById<TextView>(R.id.tv_agree).isEnabled = true
                    findViewById<TextView>(R.id.tv_agree).background = ContextCompat.getDrawable(context, R.drawable.rectangle_shape_orange_5)
                }
            }
        }

        findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            // view id reported to the listener
            callback?.onItemClick(2131298667)
            // The listener is called first, so it runs while the dialog is still showing.
            dismiss()
        }
    }

    private fun initViews() {
        val screenWidth = SessionInfo.global().getScreenWidth()
        val dialogWindow = window
        val lp = dialogWindow!!.attributes
        // Width is 80% of the screen, so a 1080 px screen gives 864 px. The height keeps whatever
        // the layout sets.
        lp.width = (screenWidth * 0.8f).toInt()
        dialogWindow.attributes = lp

        findViewById<TextView>(R.id.tv_dialog_bottom_hint).text = agreementText

        // The button starts disabled with a grey shape, so the agree click cannot fire until the
        // scroll listener re-enables it.
        findViewById<TextView>(R.id.tv_agree).isEnabled = false
        findViewById<TextView>(R.id.tv_agree).background = ContextCompat.getDrawable(context, R.drawable.rectangle_shape_gray1_5)

        // Only touches outside the window are blocked from closing it, leaving the close icon and
        // agree button as the ways out.
        setCanceledOnTouchOutside(false)
    }

    fun showDialog() {
        show()
    }

    /**
     * 设置回调
     * @param callBackListener
     */
    fun setCallback(callBackListener: ItemClickListener<Int>) {
        // Replaces any earlier listener, because only one is held.
        this.callback = callBackListener
    }
}
