/*
 * Lists the member's mailings in a RecyclerView, fetching them page by page through
 * ApiWrapper.getMailExpressList. onCreate binds each row's content, courier with waybill number,
 * and send time. It registers loadMails as the load-more callback and loads the first page. Each
 * reply is appended to the shared mails list that backs the adapter. page moves forward only after
 * a full page, and a short or missing page tells the adapter there is nothing more to load.
 */
package com.za.app.cab.activity.personal;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.cab.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalMyMailInfoModel;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的邮寄信息: the member's mailings (what was sent, courier, waybill number, date), page by page.
 */
public class PersonalMyMailInfoActivity extends SwipeBackActivity {

    /**
     * A reply with fewer rows than this is treated as the last page.
     */
    private static final int PAGE_SIZE = 10;

    private final List<PersonalMyMailInfoModel> mails = new ArrayList<>();
    private BaseQuickAdapter<PersonalMyMailInfoModel, BaseViewHolder> adapter;
    /**
     * Page number for the next request, starting at 1; it is advanced only after a full page
     * arrives.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_my_mail_info);

        TitleBar2ButtonsView titleBar = findViewById(R.id.titleBar);
        titleBar.setCenterText(getString(R.string.personal1_my_mail));
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });

        RecyclerView recyclerView = findViewById(R.id.rv_mail);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<PersonalMyMailInfoModel, BaseViewHolder>(R.layout.item_personal_my_mail_info, mails) {
            @Override
            protected void convert(BaseViewHolder helper, PersonalMyMailInfoModel item) {
                helper.setText(R.id.tv_mail_content, item.getContent());
                // The courier description and the waybill number share one line, separated by a
                // space.
                helper.setText(R.id.tv_mail_express, item.getExpressTypeDesc() + " " + item.getExpressNo());
                helper.setText(R.id.tv_mail_time, item.getSendTime());
            }
        };
        recyclerView.setAdapter(adapter);
        // Reaching the end of the list calls loadMails again with the current page value,
        // appending to the list rather than replacing it.
        adapter.setOnLoadMoreListener(() -> loadMails(), recyclerView);

        loadMails();
    }

    private void loadMails() {
        // The loading indicator is shown for load-more requests too, not only for the first page.
        _uiObject.showLoading();
        ApiWrapper.getMailExpressList(this, page, PAGE_SIZE).subscribe(new BaseSubscriber<List<PersonalMyMailInfoModel>>() {
            @Override
            public void onSuccess(BaseModel<List<PersonalMyMailInfoModel>> model) {
                _uiObject.hideLoading();
                List<PersonalMyMailInfoModel> data = model.getData();
                if (data != null) {
                    mails.addAll(data);
                }
                // The empty view is set only when nothing has been loaded at all, for example when
                // the first page comes back null or empty.
                if (mails.isEmpty()) {
                    TextView emptyView = new TextView(mContext);
                    emptyView.setText(R.string.personal1_no_mail);
                    emptyView.setGravity(Gravity.CENTER);
                    adapter.setEmptyView(emptyView);
                }
                adapter.notifyDataSetChanged();
                // With PAGE_SIZE 10, a reply of 10 rows moves page from 1 to 2 and allows another
                // load-more. A reply of 3 rows, or null, ends loading and leaves page unchanged.
                if (data == null || data.size() < PAGE_SIZE) {
                    adapter.loadMoreEnd();
                } else {
                    page++;
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<List<PersonalMyMailInfoModel>> model) {
                _uiObject.hideLoading();
                // page is not advanced on failure, so the next load-more asks for the same page
                // again.
                adapter.loadMoreComplete();
                ToastUtils.showCenter(msg);
            }
        });
    }
}
