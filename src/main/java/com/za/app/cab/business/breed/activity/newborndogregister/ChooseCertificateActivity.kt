/*
 * Lists breeding certificates ten at a time from getNewBornDogRegister. When one is tapped, it
 * opens WebViewForNewBornActivity with a URL built from that certificate and the current user.
 * Pull-to-refresh and load-more arrive through the RefreshListener methods, which set page and
 * call loadCertificates. Each successful load adds its items to the shared certificates list,
 * creating the adapter on the first success and only notifying it afterwards. After each response
 * the refresh view is told, through finishLoading, how the load ended.
 */
package com.za.app.cab.business.breed.activity.newborndogregister

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.andview.refreshview.XRefreshView2
import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.breed.adapter.ChooseCertificateAdapter
import com.za.app.cab.business.breed.bean.IdentityRecognitionBean
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.session.UserManager
import com.za.app.cab.ui.view.NoDataView
import com.app.cab.utils.ItemDiver
import com.app.cab.utils.PrefsUtils
import com.app.cab.utils.ToastUtils
import com.app.cab.utils.UrlMapper
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.common.listener.RefreshCallback
import com.za.lib.common.listener.RefreshListener
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.TitleBar2ButtonsView

class ChooseCertificateActivity : SwipeBackActivity(), RefreshListener {
    /**
     * Created on the first successful load together with its click listener, so the listener is
     * attached only once.
     */
    var adapter: ChooseCertificateAdapter? = null

    /**
     * Holds all pages loaded so far. Item clicks index into it by position, and the end-of-data
     * check compares its size against page times pageSize.
     */
    val certificates: ArrayList<IdentityRecognitionBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.act_newborndogregister_choose_certificate)
        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setCenterText("选择配种证明")
        findViewById<TitleBar2ButtonsView>(R.id.titleBar).setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {

            }


        })

        // Passes this activity, which implements RefreshListener, to the refresh view.
        findViewById<XRefreshView2>(R.id.xrefresh).setDataSupport(this@ChooseCertificateActivity)

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(mContext)

        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(ItemDiver(mContext, R.drawable.item_decor_gray, false))

        loadCertificates()

    }

    /**
     * Page number of the current request, starting at 1; only this class can change it.
     */
    var page = 1
        private set
    private val pageSize = 10

    private fun loadCertificates() {
        _uiObject.showLoading()

        // The second argument is always 1 and the last is always empty; only page and pageSize
        // vary between calls.
        ApiWrapper.getNewBornDogRegister(mContext, 1, page, pageSize, "")
                .subscribe(object : BaseSubscriber<List<IdentityRecognitionBean>>() {
                    override fun onSuccess(baseModel: BaseModel<List<IdentityRecognitionBean>>?) {
                        _uiObject.hideLoading()
                        // Clearing only on page 1 makes a refresh replace the list, while later
                        // pages append to it.
                        if (page == 1) {
                            certificates.clear()
                        }
                        certificates.addAll(baseModel!!.data)


                        if (adapter == null) {
                            adapter = ChooseCertificateAdapter(R.layout.item_certificate, certificates)

                            findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
                            adapter?.setOnItemChildClickListener { adapter, view, position ->
                                val user = UserManager.getInstance().user
                                // 会员有效期为空或为 0 时不可申请
                                if (!TextUtils.isEmpty(user.expireDays) && !TextUtils.equals(user.expireDays, "0")) {
                                    val bean = certificates[position]
                                    val breedCertifiedCode = bean.breedCertifiedCode
                                    val dogBreedCode = bean.dogBreedCode


                                    val intent = Intent(mContext,
                                            WebViewForNewBornActivity::class.java)

                                    intent.putExtra("dogBreedCertifiedCode", breedCertifiedCode)
                                    // The URL is plain concatenation of the NEWBORN base, the
                                    // user's token and the certificate's fields.
                                    // sell_coupon_switch is 1 only when the stored preference is
                                    // true; a missing preference counts as false and gives 0.
                                    intent.putExtra("url", UrlMapper.getUrl("NEWBORN")
                                            + UserManager.getInstance().user.token + "&fmdogBreedCertifiedCode=" + breedCertifiedCode
                                            + "&dogBreed=" + dogBreedCode + "&dogBreedChineseName=" + bean.dogBreed + "&club=" + UserManager.getInstance().user.clubType + "&matingDate=" +
                                            bean.breedDate+"&sell_coupon_switch="+if (PrefsUtils.getBoolean(mContext, "sell_coupon_switch", false)) "1" else "0")
                                    startActivity(intent)
                                } else {
                                    ToastUtils.showCenter("当前会员为无效会员，请进行续费后再申请")
                                }
                            }
                        } else {
                            adapter?.notifyDataSetChanged()
                        }

                        // total is compared as a string, so only the exact text 0 installs the
                        // empty view.
                        if ("0" == baseModel.total) {
                            adapter?.setEmptyView(NoDataView(mContext))
                        }

                        // For example, on page 2, 17 items gives
                        // 17 < 20 and calls finishLoading(1), while 20 items calls finishLoading(2).
                        if (certificates.size < page * pageSize) {
                            findViewById<XRefreshView2>(R.id.xrefresh).finishLoading(1)
                        } else {

                            findViewById<XRefreshView2>(R.id.xrefresh).finishLoading(2)
                        }

                    }

                    // Items already loaded stay in the list, and finishLoading(0) is the value
                    // this class reports for any failed request.
                    override fun onFailure(throwable: Throwable?, i: Int, s: String?, cache: BaseModel<List<IdentityRecognitionBean>>?) {
                        _uiObject.hideLoading()
                        // Page 1 is never stepped below. A failed load of page 3 returns page to
                        // 2, so the next load-more asks for page 3 again.
                        if (page > 1) {
                            page = page - 1
                        }
                        findViewById<XRefreshView2>(R.id.xrefresh).finishLoading(0)
                        ToastUtils.showCenter(s)
                    }
                })
    }


    /**
     * The list is cleared only when the page 1 response succeeds, not here, so a failed refresh
     * keeps the earlier items.
     */
    override fun onRefresh(b: Boolean, refreshCallback: RefreshCallback?) {
        page = 1
        loadCertificates()
    }

    override fun onLoadMore(refreshCallback: RefreshCallback?) {
        // The page is advanced before loading. A failed load-more steps it back.
        page = page + 1
        loadCertificates()
    }
}
