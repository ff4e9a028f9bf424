/*
 * Shows one schedule image for the show held in the session. onCreate reads the session's game
 * model and only when one exists sets up the title bar and requests the schedule by that game's
 * id. With no game, no request is made and the screen stays empty. The loading indicator shown
 * before the request is hidden in both the success and failure callbacks.
 */
package com.za.app.cab.business.game.activity

import android.os.Bundle
import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.game.bean.JudgeIntroduceDetailModel
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.session.SessionInfo
import com.app.cab.utils.ImageLoader.ImageLoadUtils
import com.app.cab.utils.ToastUtils
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.widget.listener.TitleBarActionListener
import kotlinx.android.synthetic.main.ac_competition_schedule.*

class CompetitionScheduleActivity : SwipeBackActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_competition_schedule)
        val gameViewModel = SessionInfo.global().gameViewModel
        if (gameViewModel != null) {
            initListener()
            loadSchedule(gameViewModel.id)
        }

    }

    private fun initListener() {
        titleBar.setCenterText("犬展时间安排表")
        titleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {}
        })

    }


    private fun loadSchedule(gameId: String) {
        _uiObject.showLoading()
        ApiWrapper.getCompetitionSchedule(this, gameId).subscribe(object : BaseSubscriber<JudgeIntroduceDetailModel>() {
            override fun onSuccess(baseModel: BaseModel<JudgeIntroduceDetailModel>) {
                _uiObject.hideLoading()
                // The response reuses JudgeIntroduceDetailModel, and only its scheduleImage field
                // is read here.
                ImageLoadUtils.load(iv_competition_schedule, baseModel.data.scheduleImage)
            }

            // On failure the message is shown as a centered toast and the image view is left as it
            // was.
            override fun onFailure(e: Throwable, code: Int, msg: String, cache: BaseModel<JudgeIntroduceDetailModel>?) {
                _uiObject.hideLoading()
                ToastUtils.showCenter(msg)
            }
        })
    }
}
