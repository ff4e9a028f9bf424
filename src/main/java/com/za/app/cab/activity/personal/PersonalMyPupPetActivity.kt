/*
 * Shows the user's puppies as a paged list with pull-to-refresh and load-more. Each successful
 * response either replaces the shared list (page 1) or appends to it (later pages), and the one
 * adapter built on that list redraws. Adding a puppy goes through a confirmation dialog or the
 * empty-state image. Both paths then fetch the member record and open the add screen only for a
 * paid "professional" member. Tapping an item hands that item to the adapter's changePupState with
 * a label and a target state, chosen from the item's current state.
 */
package com.za.app.cab.activity.personal

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.za.app.cab.R
import com.za.app.cab.api.base.ApiWrapper
import com.za.app.cab.api.base.BaseSubscriber
import com.za.app.cab.business.professionalbreeder.activity.ChoosePupDogActivity
import com.za.app.cab.business.professionalbreeder.adapter.PersonalMyPupAdapter
import com.za.app.cab.business.professionalbreeder.bean.PupListBean
import com.za.app.cab.pojo.BaseModel
import com.za.app.cab.pojo.sys.MemberAndKennelInformation
import com.za.app.cab.ui.dialog.ConfirmDialog4
import com.za.app.cab.ui.view.NoDataView
import com.app.cab.utils.ItemDiver
import com.app.cab.utils.ToastUtils
import com.za.lib.SwipeBackLib.SwipeBackActivity
import com.za.lib.common.listener.RefreshCallback
import com.za.lib.common.listener.RefreshListener
import com.za.lib.widget.listener.TitleBarActionListener
import kotlinx.android.synthetic.main.activity_personal_my_pup_pet.*

/**
 * 个人中心-我的幼犬
 */

class PersonalMyPupPetActivity : SwipeBackActivity(), RefreshListener {

    // One-based page number. onRefresh resets it to 1, onLoadMore increments it, and a failed
    // later page decrements it again so the next load-more asks for the same page.
    private var pageIndex = 1

    private var pageSize = 10

    private var adapter : PersonalMyPupAdapter?= null
    // The adapter is built on this same list instance, so later changes to it only need
    // notifyDataSetChanged rather than a new adapter.
    private var pupList : MutableList<PupListBean> = mutableListOf()

    private fun initView() {
        titleBar.setCenterText("我的幼犬")
        titleBar.setRightText("添加犬只")
        titleBar.setRightTextSize(14)
        titleBar.setAction(object : TitleBarActionListener {
            override fun onLeftButtonClick() {
                finish()
            }

            override fun onRightButtonClick() {
                // The member lookup starts only when the dialog is confirmed; cancelling does
                // nothing.
                val dialog = ConfirmDialog4(mContext, object : ConfirmDialog4.ConfirmCallback {
                    override fun onConfirm() {
                        //获取会员信息
                        _uiObject.showLoading()
                        ApiWrapper.getMemberKennelInformation(mContext)
                                .subscribe(object : BaseSubscriber<MemberAndKennelInformation>() {
                                    override fun onFailure(error: Throwable?, code: Int, s: String?, model: BaseModel<MemberAndKennelInformation>?) {
                                        _uiObject.hideLoading()
                                        ToastUtils.showCenter(s)
                                    }

                                    override fun onSuccess(it: BaseModel<MemberAndKennelInformation>?) {
                                        _uiObject.hideLoading()
                                        val member = it?.data?.member
                                        if (member != null) {
                                            // A paymentState of "1" blocks adding regardless of
                                            // member type. A null member, or a type other than
                                            // "professional" or "basic", gives no feedback.
                                            if ("1" == member.paymentState) {
                                                ToastUtils.showCenter("当前会员无效，请续费")
                                            } else {
                                                if ("professional" == member.memberType) {
                                                    startActivity(Intent(mContext, ChoosePupDogActivity::class.java))
                                                    //跳转至新增幼犬界面
                                                } else if ("basic" == member.memberType) {
                                                    ToastUtils.showCenter("只有专业会员才能添加幼犬")
                                                }
                                            }
                                        }
                                    }
                                })
                    }

                    override fun onCancel() {
                    }
                })
                dialog.show()
                dialog.setTitleAndContent("图片版权提示",
                        "请确保您上传图片与犬只信息对应。如发现图片与犬只信息不符，示例平台将根据实际情况终止该犬只的展示或关闭您的犬只发布权限。")
                dialog.setButtonTexts("同意", "不同意")
            }
        })
        // Registers this activity as the RefreshListener, so pull and load-more gestures reach
        // onRefresh and onLoadMore.
        xrefreshView.setDataSupport(this)
        mContext.run {
            // Inside run, this is mContext, so the layout manager and divider are built from it.
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.addItemDecoration(ItemDiver(this, R.drawable.list_line, false))
        }
    }

    private fun loadPupList(){
        _uiObject.showLoading()
        ApiWrapper.getPupList(mContext, pageIndex, pageSize)
                .subscribe(object : BaseSubscriber<List<PupListBean>>(){
                    override fun onFailure(error: Throwable?, code: Int, msg: String?, cache: BaseModel<List<PupListBean>>?) {
                        _uiObject.hideLoading()
                        // Only later pages roll back the counter and end the load-more. A failed
                        // first page shows just the toast, and any items from an earlier success
                        // stay on screen.
                        if (pageIndex > 1) {
                            pageIndex--
                            xrefreshView.finishLoading(0)
                        }
                        ToastUtils.showCenter(msg)
                    }

                    override fun onSuccess(it: BaseModel<List<PupListBean>>) {
                        _uiObject.hideLoading()
                        // The list is cleared only when a page-1 response succeeds, so a refresh
                        // that fails leaves the old items in place.
                        if (pageIndex == 1) {
                            pupList.clear()
                        }
                        pupList.addAll(it.data)
                        // The adapter is created on the first successful load; after that the
                        // shared list is already updated and only needs a redraw.
                        if(adapter == null){
                            adapter = PersonalMyPupAdapter(R.layout.item_personal_my_pup, pupList)
                            recyclerView.adapter = adapter
                        }else {
                            adapter!!.notifyDataSetChanged()
                        }
                        // The empty view is attached only when the list has no items after this
                        // response.
                        if (pupList.size == 0){
                            val emptyView = NoDataView(mContext)
                            emptyView.imageView.setImageResource(R.mipmap.img_add_dog)
                            emptyView.imageView.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View?) {
                                    // Runs the same membership check as the title button, but
                                    // without showing a loading view first.
                                    ApiWrapper.getMemberKennelInformation(mContext)
                                            .subscribe(object : BaseSubscriber<MemberAndKennelInformation>() {
                                                override fun onFailure(error: Throwable?, code: Int, s: String?, model: BaseModel<MemberAndKennelInformation>?) {
                                                    _uiObject.hideLoading()
                                                    ToastUtils.showCenter(s)
                                                }

                                                override fun onSuccess(it: BaseModel<MemberAndKennelInformation>?) {
                                                    _uiObject.hideLoading()
                                                    val member = it?.data?.member
                                                    if (member != null) {
                                                        if ("1" == member.paymentState) {
                                                            ToastUtils.showCenter("当前会员无效，请续费")
                                                        } else {
                                                            if ("professional" == member.memberType) {
                                                                startActivity(Intent(mContext, ChoosePupDogActivity::class.java))
                                                                //跳转至新增幼犬界面
                                                            } else if ("basic" == member.memberType) {
                                                                ToastUtils.showCenter("只有专业会员才能添加幼犬")
                                                            }
                                                        }
                                                    }
                                                }
                                            })
                                }
                            })
                            emptyView.contentTextView.text = "您没有发布您的幼犬\n点击上方添加按钮，进行添加"
                            adapter?.emptyView = emptyView
                        }
                        // This listener is set again after every successful load, replacing the
                        // previous one. It reads pupList by position, so it follows the list's
                        // current contents.
                        adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                                // An item in state "已发布" is passed with "0" and the other label;
                                // every other state is passed with "1".
                                if ("已发布" == pupList[position].state){
                                    (adapter as PersonalMyPupAdapter).changePupState("幼犬下架", "0", pupList[position])
                                }else {
                                    (adapter as PersonalMyPupAdapter).changePupState("幼犬上架", "1", pupList[position])
                                }
                            }
                        })
                        // The call depends on whether the list holds fewer items than the pages
                        // loaded could hold. On page 2, 17 items gives 17 < 20 and calls
                        // finishLoading(1), while 20 items calls finishLoading(2).
                        if (pupList.size < pageIndex * pageSize){
                            xrefreshView.finishLoading(1)
                        }else {
                            xrefreshView.finishLoading(2)
                        }
                    }
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_my_pup_pet)
        initView()
        loadPupList()
    }

    override fun onRefresh(isLoadMore: Boolean, callback: RefreshCallback?) {
        // Resets paging before the request; the old items stay until the page-1 response arrives.
        pageIndex = 1
        loadPupList()
    }

    override fun onLoadMore(callback: RefreshCallback?) {
        // Advances the page before requesting it; if that request fails, the failure handler steps
        // the page back.
        pageIndex++
        loadPupList()
    }

}
