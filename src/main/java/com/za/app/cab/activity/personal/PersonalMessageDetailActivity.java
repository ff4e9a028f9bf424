/*
 * Shows one message at a time from a list passed in the launching intent and lets the user step
 * through it. initData reads the JSON list from the "modelList" extra and the start index from
 * "position" (default 0), and showMessage displays the entry at position. The title bar's next and
 * previous buttons move position and keep each button disabled at its end of the list. Showing an
 * unread message calls markRead, which reports it to the server and sets the local copy's isread
 * to 1 once the server accepts it.
 */
package com.za.app.cab.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalMessageModel;
import com.app.cab.utils.JsonUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarMessageListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @package: com.za.app.cab.activity.personal
 *
 * 消息详情
 */
public class PersonalMessageDetailActivity extends SwipeBackActivity implements View.OnClickListener {

    private TitleBar2ButtonsView titleBar;
    private TextView titleView;
    private TextView createTimeView;
    private TextView contentView;
    /**
     * Index into messages; showMessage ignores values outside 0 to size minus 1.
     */
    private int position;   // 被点击的消息的位置
    private List<PersonalMessageModel> messages = new ArrayList<>();

    private void findViews() {
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.title);
        titleView = (TextView) findViewById(R.id.tx_title);
        createTimeView = (TextView) findViewById(R.id.tx_create_time);
        contentView = (TextView) findViewById(R.id.tx_content);
    }

    private void showMessage() {
        // An out-of-range position leaves whatever content was already on screen.
        if (null == messages || messages.size() <= position || position < 0) {
            return;
        }
        PersonalMessageModel message = messages.get(position);
        titleView.setText(message.getTitle());
        createTimeView.setText(message.getCreateTime());
        contentView.setText(message.getContent());

        // Only messages with isread 0 are reported; the local flag changes only after the server
        // replies, so stepping back to the message before then sends another request.
        if (messages.get(position).getIsread() == 0) {
            markRead(position);
        }
    }

    private void initData() {

        // 获取当前点击消息的位置
        position = getIntent().getIntExtra("position", 0);

        String messageListJson = getIntent().getStringExtra("modelList");
        Type type = new TypeToken<List<PersonalMessageModel>>() { } .getType();
        List<PersonalMessageModel> modelList = JsonUtils.fromJson(messageListJson, type);

        // messages starts empty, so after this it holds exactly the passed list in the passed
        // order.
        messages.addAll(modelList);
        showMessage();

        // 如果是首条消息，禁用导航键向前切换的按钮
        if (position == 0) {
            titleBar.setBtnHeaderRight2Enable(false);
        }

        // 如果是最后一条消息，禁用导航键向后切换的按钮
        if (position == messages.size() - 1) {
            // With a single message both navigation buttons end up disabled.
            titleBar.setBtnHeaderRightEnable(false);
        }
    }

    private void initListener() {
        titleBar.setAction(new TitleBarMessageListener() {

            @Override
            public void onRightButtonClick() {
                // Next button: position moves forward only below the last index; with 3 messages,
                // position 1 becomes 2, next is disabled and previous is enabled.
                if (position < messages.size() - 1) {
                    position ++;
                    showMessage();
                }

                if (position == messages.size() - 1) {
                    titleBar.setBtnHeaderRightEnable(false);
                }

                if (position > 0) {
                    titleBar.setBtnHeaderRight2Enable(true);
                }
            }

            @Override
            public void onLeftButtonClick() {
                PersonalMessageDetailActivity.super.finish();
            }

            @Override
            public void onRightButton2Click() {
                // Previous button mirrors the next button: position only decreases above 0,
                // reaching 0 disables previous, and leaving the last entry re-enables next.
                if (position > 0) {
                    position--;
                    showMessage();
                }

                if (position == 0) {
                    titleBar.setBtnHeaderRight2Enable(false);
                }

                if (position < messages.size() - 1) {
                    titleBar.setBtnHeaderRightEnable(true);
                }
            }
        });
    }

    private void initView() {
        titleBar.setLeftIcon(getResources().getDrawable(R.mipmap.back));
        titleBar.setRightImage(getResources().getDrawable(R.mipmap.next));
        titleBar.setRightImage2(getResources().getDrawable(R.mipmap.previous));
    }


    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);

        // findViews must run first, since initListener, initView and initData all use titleBar.
        findViews();
        initListener();
        initView();
        initData();
    }

    /**
     * 设置消息阅读状态
     *
     * @param index 当前阅读的消息位置
     */
    private void markRead(final int index) {
        ApiWrapper.getMsgIsRead(this, messages.get(index).getId())
                .subscribe(new BaseSubscriber<String>() {
                    @Override
                    public void onSuccess(BaseModel<String> baseModel) {
                        // Updates the entry in memory so later visits skip the request; a failure
                        // leaves it unread and shows nothing.
                        messages.get(index).setIsread(1);
                    }

                    @Override
                    public void onFailure(Throwable throwable, int code, String msg, BaseModel<String> baseModel) {
                    }
                });
    }
}
