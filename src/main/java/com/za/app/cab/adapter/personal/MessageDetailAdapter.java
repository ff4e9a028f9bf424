/*
 * Binds each message of one type to a row of three texts.
 */
package com.za.app.cab.adapter.personal;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.pojo.personal.PersonalMessageModel;

import java.util.List;

/**
 * Messages of one type: title, time and content.
 */
public class MessageDetailAdapter extends BaseQuickAdapter<PersonalMessageModel, BaseViewHolder> {

    public MessageDetailAdapter(@LayoutRes int layoutResId, List<PersonalMessageModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalMessageModel item) {
        // Title, creation time and content are set as the model returns them, with no formatting
        // here.
        helper.setText(R.id.tv_message_title, item.getTitle());
        helper.setText(R.id.tv_message_time, item.getCreateTime());
        helper.setText(R.id.tv_message_content, item.getContent());
    }
}
