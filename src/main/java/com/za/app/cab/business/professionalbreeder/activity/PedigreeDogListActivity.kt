/*
 * Shows the signed-in user's pedigree dogs in a paged, searchable list and lets the user start a
 * nose-print capture for a dog or open its electronic pedigree certificate. loadDogList fetches
 * one page for the current pageNum and keyword and fills the shared dogList. Pull-down refresh,
 * load-more and the search box only change pageNum or keyword before calling it again. A nose scan
 * takes four steps in order: a check-in request returns a noseId, the SDK capture runs,
 * notifySdkResult reports the outcome, and addDogNose binds the print to the dog. After a
 * successful bind the first page is reloaded.
 */
package com.za.app.cab.business.professionalbreeder.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.andview.refreshview.XRefreshView2
import com.valberex.dognosesdk.listener.CollectActivityDelegate
import com.app.cab.utils.DeviceInfoUtils
import com.app.cab.utils.PrefsUtils
import com.app.cab.utils.ToastUtils
import com.app.cab.utils.UrlMapper
import com.za.app.cab.R
import com.za.app.cab.activity.NoseCollectBaseActivity
import com.za.app.cab.activity.WebViewActivity
import com.za.app.cab.activity.homepage.HomePageDogInfoActivity
import com.za.app.cab.analytics.AnalyticsHelper
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.cooperativeagency.bean.DogNoseCheckinBean
import com.za.app.cab.business.professionalbreeder.adapter.PedigreeDogAdapter
import com.za.app.cab.business.professionalbreeder.bean.ThoroughDogInformationBean
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.pojo.DogNoseBean
import com.za.app.cab.pojo.homepage.NewHomePageDogInfoModel
import com.za.app.cab.pojo.sys.DeviceBean
import com.za.app.cab.session.UserManager
import com.za.app.cab.ui.view.NoDataView
import com.za.lib.common.listener.RefreshCallback
import com.za.lib.common.listener.RefreshListener
import com.za.lib.widget.listener.TitleBarActionListener
import com.za.lib.ui.kit.TitleBar2ButtonsView

class PedigreeDogListActivity : NoseCollectBaseActivity(), RefreshListener {

    /**
     * This same list instance is passed to the adapter when the adapter is created, so every load
     * changes it in place and then tells the adapter to redraw.
     */
    private val dogList = ArrayList<ThoroughDogInformationBean>()
    private var adapter: PedigreeDogAdapter? = null

    /**
     * This is the 1-based page the next load asks for. Refresh, search and a successful nose bind
     * reset it to 1. Load-more raises it, and a failed load-more lowers it again.
     */
    private var pageNum: Int = 1
    private val pageSize: Int = 10
    lateinit var chipNumberEdit: EditText
    lateinit var deleteIcon: ImageView
    lateinit var totalView: TextView
    lateinit var headerView: View

    /**
     * This starts as null and is sent as the search filter on every load. A search sets it to the
     * trimmed box text, and a pull-down refresh sets it back to an empty string.
     */
    private var keyword: String? = null

    /**
     * initView must run before loadDogList, because the lateinit header views are created there
     * and the first successful load puts headerView into the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pedigree_dog_list)
        initView()
        loadDogList()
    }

    /**
     * This needs a non-null adapter. It is called only from loadDogList's first successful load,
     * which is where the adapter is created, so the listeners are attached once.
     */
    private fun initListeners() {
        // Tapping a row looks the dog up by its pedigree certificate code and opens its home page.
        adapter!!.setOnItemClickListener { adapter, view, position ->
            if (dogList.size > 0) {
                val item = dogList[position]
                val pedigreeCertifiedCode = item.pedigreeCertifiedCode
                openHomePageDogInfo(pedigreeCertifiedCode)
            }
        }
        // Only two child views react here: the nose button and the electronic pedigree link.
        adapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.btnNoseOn) {
                var item: ThoroughDogInformationBean = dogList[position]
                // A scan is offered only when the dog has no nose code yet and canCollectNose()
                // allows it; otherwise the tap does nothing.
                if (TextUtils.isEmpty(item.noseCode)) {
                    if (canCollectNose()) {
                        // 开启扫描
                        val bean = DogNoseCheckinBean()
                        // The check-in names the dog by its list id, with business type "40" and
                        // the club flag off, and carries a description of this device.
                        bean.setBizId(item.id)
                        bean.setBizType("40")
                        bean.setClubFlag(false)
                        val device = DeviceBean()
                        device.setInformation("Android:" + DeviceInfoUtils.getOsVersion() + "-manufacturer:" + DeviceInfoUtils.getManufacturer() + "-brand:" + DeviceInfoUtils.getBrand() + "-cpu:" + DeviceInfoUtils.getCpu())
                        device.setModel(DeviceInfoUtils.getModel())
                        device.setNumber(DeviceInfoUtils.getDeviceNumber())
                        device.setPlatform("Android")
                        device.setVersion(DeviceInfoUtils.getSdkVersion().toString() + "")
                        bean.setDevice(device)
                        ApiWrapper.getDogNoseCheckinUUID(mContext, bean)
                            .subscribe(object : BaseSubscriber<DogNoseBean>() {
                                override fun onFailure(
                                    throwable: Throwable?,
                                    errorCode: Int,
                                    msg: String?,
                                    cache: BaseModel<DogNoseBean>?
                                ) {
                                    ToastUtils.showCenter(msg)
                                    PrefsUtils.putBoolean(mContext, "NoseCollectStart", false)
                                }

                                override fun onSuccess(baseModel: BaseModel<DogNoseBean>?) {
                                    // The server-issued noseId is captured by the listener below.
                                    // It is passed to the SDK and sent back in every result
                                    // notification.
                                    val noseId = baseModel!!.getData().noseId
                                    startNoseCollect(
                                        object : CollectActivityDelegate.OnCollectResultListener {
                                            // This only shows a message and clears the preference;
                                            // no result is sent to the server.
                                            override fun onCollectActive(active: Boolean) {
                                                ToastUtils.showResString(R.string.nose_collect_active)
                                                PrefsUtils.putBoolean(
                                                    mContext,
                                                    "NoseCollectStart",
                                                    false
                                                )
                                            }

                                            override fun onCollectFail(code: Int, msg: String?) {
                                                ToastUtils.showResString(R.string.dog_nose_collect_fail)
                                                PrefsUtils.putBoolean(
                                                    mContext,
                                                    "NoseCollectStart",
                                                    false
                                                )
                                                // An empty SDK message is replaced with the generic
                                                // failure text, so the failure report always carries
                                                // a reason.
                                                var msg = msg
                                                if (TextUtils.isEmpty(msg)) {
                                                    msg =
                                                        resources.getString(R.string.dog_nose_collect_fail)
                                                }
                                                // A failed capture is reported with status "0" and
                                                // the noseId as the print code. Since the status is
                                                // neither "1" nor "2", no bind follows.
                                                notifySdkResult(
                                                    msg,
                                                    checkinStatus = "0",
                                                    noseId,
                                                    noseId,
                                                    position
                                                )
                                            }

                                            override fun onCollectRepeat(
                                                repeated: Boolean,
                                                code: String?
                                            ) {
                                                // A repeated capture with a null code is dropped
                                                // after clearing the preference. Otherwise it is
                                                // reported with status "2", which leads to a bind.
                                                PrefsUtils.putBoolean(
                                                    mContext,
                                                    "NoseCollectStart",
                                                    false
                                                )
                                                if (code == null) {
                                                    return
                                                }
                                                notifySdkResult("", "2", code, noseId, position)
                                            }

                                            override fun onCollectSuccess(code: String?) {
                                                PrefsUtils.putBoolean(
                                                    mContext,
                                                    "NoseCollectStart",
                                                    false
                                                )
                                                if (code == null) {
                                                    return
                                                }
                                                // A successful capture is reported with status "1",
                                                // which leads notifySdkResult to bind the print to
                                                // the dog at this position.
                                                notifySdkResult("", "1", code, noseId, position)
                                            }
                                        },
                                        noseId
                                    )
                                }
                            })
                        // This event is logged for every scan attempt that reaches this point,
                        // whatever the check-in outcome.
                        AnalyticsHelper.onEvent(mContext, "personal_nasalis5")
                    }
                }
            } else if (view.id == R.id.txvElectronicBloodline) {
                // The certificate page gets mode 8 and a URL made of the configured base, the
                // dog's list id and the current user's token.
                intent = Intent(mContext, WebViewActivity::class.java)
                intent.putExtra("mode", 8)
                intent.putExtra(
                    "url",
                    UrlMapper.getUrl("ELECTRONIC_CERTIFICATE") + dogList[position].id + "&token=" + UserManager.getInstance().user.token
                )
                startActivity(intent)
            }
        }
    }

    /**
     * This sets up the title bar, the refresh view and the search header. It does not create the
     * adapter; the first successful load does that.
     */
    private fun initView() {
        val titleBar = findViewById<TitleBar2ButtonsView>(R.id.titleBar)
        titleBar.setCenterText("血统犬只")
        titleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {
            }
        })

        val xRefreshView = findViewById<XRefreshView2>(R.id.xrefreshView)
        // The activity acts as the refresh view's data source, so pull-down calls onRefresh and
        // scrolling to the end calls onLoadMore.
        xRefreshView.setDataSupport(this)
        val layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = layoutManager

        // The header is inflated with no parent. It is attached only when the first successful
        // load adds it to the adapter, which keeps it shown above the empty view too.
        headerView = View.inflate(mContext, R.layout.layout_pedigree_dog_header, null)
        chipNumberEdit = headerView.findViewById(R.id.et_chipNumber_name) as EditText
        deleteIcon = headerView.findViewById(R.id.iv_delete) as ImageView
        totalView = headerView.findViewById(R.id.tv_total) as TextView
        chipNumberEdit.setOnClickListener { v ->
            chipNumberEdit.requestFocus()
            chipNumberEdit.setCursorVisible(true);
        }
        // Clearing the box does not reset keyword or reload; the list keeps its last filter until
        // the next search or refresh.
        deleteIcon.setOnClickListener {
            chipNumberEdit.setText("")
        }
        chipNumberEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action is handled here; all other actions return
                // false and fall through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    var key = chipNumberEdit.text.toString()
                    // The emptiness check uses the untrimmed text, so input made only of spaces
                    // passes and searches with an empty keyword.
                    if (TextUtils.isEmpty(key)) {
                        ToastUtils.showCenter("请输入犬名、呼名或血统证书号查询");
                        return true;
                    } else {
                        chipNumberEdit.clearFocus()
                        chipNumberEdit.setCursorVisible(false)
                        pageNum = 1
                        // A search always restarts from page 1, so the success path clears the old
                        // results before adding the new ones.
                        keyword = chipNumberEdit.getText().toString().trim()
                        loadDogList()
                        return true
                    }
                }
                return false
            }
        })
    }


    /**
     * This loads one page for pageNum and keyword. On page 1 the list is replaced; on later pages
     * the results are appended. finishLoading then gets 0 for a failed load-more, or 1 or 2
     * depending on whether fewer rows than pageNum times 10 have arrived.
     */
    private fun loadDogList() {
        _uiObject.showLoading()
        ApiWrapper.getMyPetDog(mContext, pageNum, pageSize, "all", keyword)
            .subscribe(object : BaseSubscriber<List<ThoroughDogInformationBean>>() {
                override fun onFailure(
                    throwable: Throwable?,
                    code: Int,
                    msg: String?,
                    model: BaseModel<List<ThoroughDogInformationBean>>?
                ) {
                    _uiObject.hideLoading()
                    // A failed load-more undoes its page increment so the next try asks for the
                    // same page again. A failed first page leaves the list as it was.
                    if (pageNum > 1) {
                        pageNum--
                        val xRefreshView = findViewById<XRefreshView2>(R.id.xrefreshView)
                        xRefreshView.finishLoading(0)
                    }
                }

                override fun onSuccess(baseModel: BaseModel<List<ThoroughDogInformationBean>>?) {
                    _uiObject.hideLoading()
                    val data = baseModel?.data
                    // A missing or empty total is shown as 0.
                    if (TextUtils.isEmpty(baseModel?.total)) {
                        totalView.text = "血统犬只总计：" + "0"
                    } else {
                        totalView.text = "血统犬只总计：" + baseModel!!.total
                    }
                    // Only page 1 clears the list. For example, a refresh from page 3 drops the 30
                    // old rows before adding the new first page.
                    if (pageNum == 1) {
                        dogList.clear()
                    }
                    dogList.addAll(data!!)
                    // A null adapter means this is the first successful load, so the adapter is
                    // built over dogList, the header is added and the listeners are attached.
                    if (adapter == null) {
                        adapter = PedigreeDogAdapter(R.layout.item_pedigree_dog_list, dogList)
                        adapter!!.addHeaderView(headerView)
                        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
                        initListeners()
                    } else {
                        adapter!!.notifyDataSetChanged()
                    }
                    // With no rows, an empty placeholder is set and kept together with the search
                    // header.
                    if (dogList.size == 0) {
                        val noDataView = NoDataView(mContext)
                        adapter!!.setHeaderAndEmpty(true)
                        adapter!!.setEmptyView(noDataView)
                    }
                    // Example: page 3 holding 25 dogs gives 25 < 30, so finishLoading(1) is called. Holding 30
                    // calls finishLoading(2).
                    if (dogList.size < (pageNum * 10)) {
                        val xRefreshView = findViewById<XRefreshView2>(R.id.xrefreshView)
                        xRefreshView.finishLoading(1)
                    } else {
                        val xRefreshView = findViewById<XRefreshView2>(R.id.xrefreshView)
                        xRefreshView.finishLoading(2)
                    }

                }
            })
    }


    // 按血统证书号查询犬只信息并进入犬只主页
    private fun openHomePageDogInfo(code: String?) {
        // The list row's pedigree certificate code is sent as the lookup key; only the first
        // returned record is used.
        _uiObject.showLoading()
        ApiWrapper.getHomePageDogInfo(mContext, code)
            .subscribe(object : BaseSubscriber<List<NewHomePageDogInfoModel>>() {
                override fun onFailure(
                    throwable: Throwable,
                    code: Int,
                    msg: String,
                    model: BaseModel<List<NewHomePageDogInfoModel>>?
                ) {
                    _uiObject.hideLoading()
                    ToastUtils.showCenter(msg)
                }

                override fun onSuccess(baseModel: BaseModel<List<NewHomePageDogInfoModel>>?) {
                    _uiObject.hideLoading()
                    // The first record is stored in UserManager before the dog's home page opens
                    // with that record's id.
                    if (baseModel?.data != null && !baseModel.data.isEmpty() && baseModel.data[0] != null) {
                        UserManager.getInstance().currentHomePageDogInfo =
                            baseModel.data[0]
                        val dogInfoIntent = Intent(mContext, HomePageDogInfoActivity::class.java)
                        dogInfoIntent.putExtra("dogId", baseModel.data[0].id)
                        mContext.startActivity(dogInfoIntent)
                    } else {
                        ToastUtils.showCenter("暂无此犬只信息")
                    }
                }
            })
    }

    //鼻纹绑定
    private fun addDogNose(rtRootId: String?, code: String?) {
        // The dog's list id and the captured print code are sent together to bind them.
        val bean = DogNoseBean()
        bean.id = rtRootId
        bean.noseId = code

        ApiWrapper.addDogNose(mContext, bean)
            .subscribe(object : BaseSubscriber<String>() {
                override fun onFailure(
                    throwable: Throwable?,
                    errorCode: Int,
                    msg: String?,
                    model: BaseModel<String>?
                ) {
                    ToastUtils.showCenter(msg)
                }

                override fun onSuccess(baseModel: BaseModel<String>?) {
                    // After a successful bind the list starts again from page 1, so the dog's nose
                    // code comes from the server.
                    pageNum = 1
                    loadDogList()
                }
            })

    }

    /**
     * This reports the capture outcome to the server. The status is "0" for failure, "1" for
     * success and "2" for a repeated print. On success of the report, status 1 or 2 goes on to a
     * bind.
     */
    private fun notifySdkResult(
        code: String?,
        checkinStatus: String?,
        nosePrintingCode: String?,
        noseId: String?,
        position: Int
    ) {
        val bean = DogNoseBean()
        // The failure reason joins the message and the print code with "@". For example, a success
        // with print code "abc" sends "@abc", because the success and repeat paths pass an empty
        // message.
        bean.setCheckinFailReason(code.toString() + "@" + nosePrintingCode)
        bean.setCheckinStatus(checkinStatus)
        bean.noseId = noseId

        ApiWrapper.getDogNoseSdkNotify(mContext, bean)
            .subscribe(object : BaseSubscriber<DogNoseBean>() {
                override fun onFailure(
                    throwable: Throwable,
                    errorCode: Int,
                    msg: String,
                    cache: BaseModel<DogNoseBean>
                ) {
                    ToastUtils.showCenter(msg)
                }

                override fun onSuccess(baseModel: BaseModel<DogNoseBean>) {
                    if (TextUtils.equals("1", checkinStatus) || TextUtils.equals(
                            "2",
                            checkinStatus
                        )
                    ) {
                        // The position captured when the nose button was tapped is used again here
                        // to choose which dog gets the print.
                        addDogNose(dogList.get(position).id, nosePrintingCode)
                    }
                }
            })
    }

    /**
     * A refresh also clears the search box and the keyword, so the list goes back to all dogs from
     * page 1.
     */
    override fun onRefresh(isPullDown: Boolean, callback: RefreshCallback?) {
        pageNum = 1
        keyword = ""
        chipNumberEdit.setText("")
        loadDogList()
    }

    /**
     * The page number is raised before loading; if the load fails, the failure handler lowers it
     * again.
     */
    override fun onLoadMore(callback: RefreshCallback?) {
        pageNum++
        loadDogList()
    }
}
