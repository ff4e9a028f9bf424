/*
 * Shows a judge's profile for one show: the avatar, name, citizenship, title and an HTML
 * introduction. onCreate reads the "referee" and "mainShowId" extras and sets up the title bar.
 * loadDetail then requests the profile and hands the response data to showDetail. When the picture
 * URL is empty or fails to load, the avatar falls back to a circular placeholder. The introduction
 * is rendered in a WebView with a style block prepended.
 */
package com.za.app.cab.business.game.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebSettings
import com.bumptech.glide.Glide
import com.growingio.android.sdk.autoburry.VdsAgent
import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.game.bean.JudgeIntroduceDetailModel
import com.za.app.cab.pojo.BaseModel
import com.app.cab.utils.ImageLoader.ImageLoadCallback
import com.app.cab.utils.ImageLoader.ImageLoadUtils
import com.app.cab.utils.ToastUtils
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.widget.listener.TitleBarActionListener
import kotlinx.android.synthetic.main.ac_game_judge_introduce_detail.*

class GameJudgeIntroduceDetailActivity : SwipeBackActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_game_judge_introduce_detail)
        // getStringExtra yields null for a missing extra, and both values go on as nullable to the
        // request.
        val referee = intent!!.getStringExtra("referee")
        val mainShowId = intent!!.getStringExtra("mainShowId")
        initListener()
        loadDetail(referee, mainShowId)

    }

    private fun initListener() {
        titleBar.setCenterText("裁判介绍")
        titleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {}
        })

    }

    private fun showDetail(judgeIntroduceDetailModel: JudgeIntroduceDetailModel?) {
        // The model is asserted non-null, so a response without data throws here.
        if (TextUtils.isEmpty(judgeIntroduceDetailModel!!.judgePicture)) {
            iv_avatar.setImageResource(R.mipmap.placeholder_circle)
        } else {
            ImageLoadUtils.load(iv_avatar, judgeIntroduceDetailModel.judgePicture, null, object : ImageLoadCallback {
                override fun onLoadSuccess(bitmap: Bitmap?) {

                }

                override fun onLoadFailed() {
                    // View changes are posted with runOnUiThread so they run on the main thread;
                    // clearing the view first drops the failed request before the placeholder
                    // loads.
                    runOnUiThread {
                        Glide.clear(iv_avatar)
                        ImageLoadUtils.load(iv_avatar, R.mipmap.placeholder_circle)
                    }
                }
            }, true)
        }
        tv_judge_name.text = judgeIntroduceDetailModel.judgeName
        tv_country.text = judgeIntroduceDetailModel.citizenship
        tv_examiner.text = judgeIntroduceDetailModel.judgeTitle
        // The single-column layout fits content to the view width, and textZoom 100 keeps text at
        // its unscaled size.
        wv_content.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        wv_content.getSettings().textZoom = 100
        // The prepended style limits images to 90% of the page width with proportional height, so
        // wide pictures in the introduction fit the view.
        val content = "<style>\n" +
                "  \n" +
                "img{\n" +
                " max-width:90%;\n" +
                " height:auto;\n" +
                "}\n" +
                "  \n" +
                "</style>"+judgeIntroduceDetailModel.introduce
        // A null base URL with text/html and UTF-8 renders the string itself instead of fetching a
        // page.
        wv_content.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        // GrowingIO tracking of the loaded page content
        VdsAgent.loadDataWithBaseURL(wv_content, null, content, "text/html", "UTF-8", null)

    }

    private fun loadDetail(referee: String?, mainShowId: String?) {
        _uiObject.showLoading()
        ApiWrapper.getGameJudgeIntroduceDetail(this, referee, mainShowId)
                .subscribe(object : BaseSubscriber<JudgeIntroduceDetailModel>() {
                    override fun onFailure(e: Throwable, code: Int, msg: String, cache: BaseModel<JudgeIntroduceDetailModel>?) {
                        _uiObject.hideLoading()
                        ToastUtils.showCenter(msg)
                    }

                    override fun onSuccess(baseModel: BaseModel<JudgeIntroduceDetailModel>) {
                        _uiObject.hideLoading()
                        showDetail(baseModel.data)
                    }

                })

    }
}
