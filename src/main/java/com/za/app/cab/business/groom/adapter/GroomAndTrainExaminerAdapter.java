/*
 * Binds one examiner per row into a fixed layout: the photo is loaded from the referee picture,
 * and the name, title and citizenship are set as text. The name line joins the Chinese and English
 * names.
 */
package com.za.app.cab.business.groom.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.groom.bean.GroomExaminerModel;

import java.util.List;

/**
 * Examiners of an event: photo, Chinese and English name, title and citizenship.
 */
public class GroomAndTrainExaminerAdapter extends BaseQuickAdapter<GroomExaminerModel, BaseViewHolder> {
    private final String eventType;

    public GroomAndTrainExaminerAdapter(List<GroomExaminerModel> data, String eventType) {
        // The row layout is fixed here rather than passed in by the caller.
        super(R.layout.item_groom_train_examiner, data);
        this.eventType = eventType;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroomExaminerModel item) {
        ImageView photo = helper.getView(R.id.iv_examiner_photo);
        ImageLoadUtils.load(photo, item.getRefereePicture());
        // The English name is appended after a space only when it is non-empty. For example, "A"
        // with "B" gives "A B", while "A" with an empty English name gives just "A".
        helper.setText(R.id.tv_examiner_name, item.getRefereeNameCn()
                + (TextUtils.isEmpty(item.getRefereeNameEn()) ? "" : " " + item.getRefereeNameEn()));
        helper.setText(R.id.tv_examiner_title, item.getRefereeTitle());
        helper.setText(R.id.tv_examiner_citizenship, item.getRefereeCitizenship());
    }
}
