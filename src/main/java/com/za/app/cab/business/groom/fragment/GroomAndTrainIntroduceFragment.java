/*
 * Shows the introduction tab for an event. It reads the `Parcelable` model stored by `newInstance`
 * and copies the name, start and end times, address, fee and image from whichever of four event
 * classes it turns out to be. It then fills the views: the time range is shown as two month-day
 * dates, and the address row and the image are hidden when empty. The fee line is blank when no
 * fee is set.
 */
package com.za.app.cab.business.groom.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.za.app.cab.R;
import com.za.app.cab.business.dogtrainer.bean.TrainerListBean;
import com.za.app.cab.business.examiner.bean.ExaminerEventListModel;
import com.za.app.cab.business.groom.bean.GroomEventListModel;
import com.za.app.cab.business.train.bean.TrainEventListModel;
import com.za.app.cab.fragment.BaseFragment;

/**
 * First tab of the event hub: the event's name, time, place, fee and introduction picture, read
 * from whichever event model the hub was opened with.
 */
public class GroomAndTrainIntroduceFragment extends BaseFragment {
    /**
     * Used as the bundle key under which `newInstance` stores the type string.
     */
    private static final String TAG = GroomAndTrainIntroduceFragment.class.getSimpleName();

    /**
     * The fragment relies on being created here, because `initData` reads the "model" argument
     * without checking for it.
     */
    public static GroomAndTrainIntroduceFragment newInstance(String type, Parcelable model) {
        Bundle args = new Bundle();
        args.putString(TAG, type);
        args.putParcelable("model", model);
        GroomAndTrainIntroduceFragment fragment = new GroomAndTrainIntroduceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_groom_train_introduce;
    }

    @Override
    public void initData() {
        super.initData();
        // Each branch below reads the same set of fields from a different model class.
        Parcelable model = getArguments().getParcelable("model");
        // Every field starts as null, so a model of any other class leaves all the views empty,
        // and the address and image are hidden.
        String name = null, start = null, end = null, address = null, fee = null, image = null;
        if (model instanceof GroomEventListModel) {
            GroomEventListModel m = (GroomEventListModel) model;
            name = m.getShowName(); start = m.getStartTime(); end = m.getEndTime();
            address = m.getShowAddress(); fee = m.getFee(); image = m.getTopicImage();
        } else if (model instanceof TrainEventListModel) {
            TrainEventListModel m = (TrainEventListModel) model;
            name = m.getShowName(); start = m.getStartTime(); end = m.getEndTime();
            address = m.getShowAddress(); fee = m.getFee(); image = m.getTopicImage();
        } else if (model instanceof ExaminerEventListModel) {
            ExaminerEventListModel m = (ExaminerEventListModel) model;
            name = m.getShowName(); start = m.getStartTime(); end = m.getEndTime();
            address = m.getShowAddress(); fee = m.getFee(); image = m.getTopicImage();
        } else if (model instanceof TrainerListBean) {
            TrainerListBean m = (TrainerListBean) model;
            name = m.getShowName(); start = m.getStartTime(); end = m.getEndTime();
            fee = m.getFee(); image = m.getShowPhoto();
        }
        ((TextView) rootView.findViewById(R.id.tv_intro_name)).setText(name);
        ((TextView) rootView.findViewById(R.id.tv_intro_time)).setText(
                CommonUtils.formatMonthDay(CommonUtils.dateStringToMillis(start)) + "-"
                        + CommonUtils.formatMonthDay(CommonUtils.dateStringToMillis(end)));
        TextView addressView = rootView.findViewById(R.id.tv_intro_address);
        addressView.setText(address);
        // The address row is hidden when the address is null or empty.
        addressView.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
        TextView feeView = rootView.findViewById(R.id.tv_intro_fee);
        // A fee of "200" reads "报名费：200元". An empty fee blanks the text, but the view stays
        // visible.
        feeView.setText(TextUtils.isEmpty(fee) ? "" : "报名费：" + fee + "元");
        ImageView imageView = rootView.findViewById(R.id.iv_intro_image);
        // The image view is hidden when there is no URL; otherwise the image is loaded into it.
        if (TextUtils.isEmpty(image)) {
            imageView.setVisibility(View.GONE);
        } else {
            ImageLoadUtils.load(imageView, image);
        }
    }
}
