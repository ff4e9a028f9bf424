/*
 * Shows the fee rows for one event and lets the user call the contact numbers printed on the page.
 * newInstance puts an event type string and a Parcelable model into the arguments. onCreateView
 * reads them back into eventType and model, and initData then casts model to the class that
 * matches the type. It shows only the rows that fit the model's level and fee. The two phone icons
 * route to onClick, which splits the displayed number text with splitPhoneNumbers, offers the
 * results in a dialog, and hands the chosen one to callPhone, which asks for the call permission
 * before dialing.
 */
package com.za.app.cab.business.groom.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.za.app.cab.R;
import com.za.app.cab.business.dogtrainer.bean.TrainerListBean;
import com.za.app.cab.business.examiner.bean.ExaminerEventListModel;
import com.za.app.cab.business.groom.bean.GroomEventListModel;
import com.za.app.cab.business.train.bean.TrainEventListModel;
import com.za.app.cab.fragment.BaseFragment;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.CommonUtils;

import rx.functions.Action1;

/**
 * 洗护和幼保英讲师费用信息
 */
public class GroomAndTrainCostFragment extends BaseFragment {

    private static final String TAG = GroomAndTrainCostFragment.class.getSimpleName();
    /**
     * Read from the "model" argument. initData casts it without checking, so its class must match
     * eventType: GroomEventListModel for "groom", ExaminerEventListModel for "examiner",
     * TrainEventListModel for "train" and "partnerTrainer", and TrainerListBean for "trainer".
     */
    private Parcelable model;
    /**
     * Read from the argument stored under TAG. initData switches on it as a String, so a null
     * value throws NullPointerException there.
     */
    private String eventType;
    private RelativeLayout headerLayout;
    private LinearLayout footerLayout;

    private TextView levelLabel;
    private TextView phoneText;
    private ImageView phoneIcon;
    private ImageView groomIcon;
    private RelativeLayout groomLayout;
    private TextView secondPhoneText;
    private ImageView secondPhoneIcon;
    private TextView feeLabel;
    private TextView titleText;
    private NestedScrollView scrollView;
    /**
     * Which grade the cLevel row holds depends on the branch. In the groom branch it shows grade
     * A, and in the train and trainer branches it shows grade C. Every branch except examiner also
     * uses it as the fallback row.
     */
    private LinearLayout cLevelLayout;
    private TextView cLevelTitle;
    private TextView cLevelFeeText;
    private TextView cLevelExtraText;
    private LinearLayout bLevelLayout;
    private TextView bLevelTitle;
    private TextView bLevelFeeText;
    /**
     * The mirror of the cLevel row: in the groom branch it shows grade C, and in the train and
     * trainer branches it shows grade A.
     */
    private LinearLayout aLevelLayout;
    private TextView aLevelTitle;
    private TextView aLevelFeeText;
    private LinearLayout petLayout;
    private TextView petTitle;
    private TextView petFeeText;
    private LinearLayout professionalLayout;
    private TextView professionalTitle;
    private TextView professionalFeeText;
    private LinearLayout masterLayout;
    private TextView masterTitle;
    private TextView masterFeeText;
    /**
     * Set only in the examiner branch of initData. No other branch touches it.
     */
    private LinearLayout examinerLayout;
    private TextView examinerFeeText;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_groom_and_train_cost;
    }

    @Override
    public void initViews() {
        // initData writes to these views without null checks, so each lookup must find its id in
        // fragment_groom_and_train_cost, and these lookups must happen before initData runs.
        scrollView = rootView.findViewById(R.id.scroll_view);
        cLevelLayout = rootView.findViewById(R.id.level_c_layout);
        cLevelTitle = rootView.findViewById(R.id.level_c_title_text);
        cLevelFeeText = rootView.findViewById(R.id.level_c_fee_text);
        cLevelExtraText = rootView.findViewById(R.id.level_c_extra_text);

        bLevelLayout = rootView.findViewById(R.id.level_b_layout);
        bLevelTitle = rootView.findViewById(R.id.level_b_title_text);
        bLevelFeeText = rootView.findViewById(R.id.level_b_fee_text);

        aLevelLayout = rootView.findViewById(R.id.level_a_layout);
        aLevelTitle = rootView.findViewById(R.id.level_a_title_text);
        aLevelFeeText = rootView.findViewById(R.id.level_a_fee_text);

        petLayout = rootView.findViewById(R.id.level_pet_layout);
        petTitle = rootView.findViewById(R.id.level_pet_title_text);
        petFeeText = rootView.findViewById(R.id.level_pet_fee_text);

        professionalLayout = rootView.findViewById(R.id.level_professional_layout);
        professionalTitle = rootView.findViewById(R.id.level_professional_title_text);
        professionalFeeText = rootView.findViewById(R.id.level_professional_fee_text);

        masterLayout = rootView.findViewById(R.id.level_master_layout);
        masterTitle = rootView.findViewById(R.id.level_master_title_text);
        masterFeeText = rootView.findViewById(R.id.level_master_fee_text);

        examinerLayout = rootView.findViewById(R.id.level_examiner_layout);
        examinerFeeText = rootView.findViewById(R.id.level_examiner_fee_text);

        levelLabel = rootView.findViewById(R.id.level_label);
        headerLayout = rootView.findViewById(R.id.header_layout);
        footerLayout = rootView.findViewById(R.id.root_layout_items);
        phoneText =  rootView.findViewById(R.id.phone_text);
        phoneIcon = rootView.findViewById(R.id.call_phone);
        groomIcon = rootView.findViewById(R.id.call_phone_groom);
        groomLayout = rootView.findViewById(R.id.groom_layout);
        secondPhoneText = rootView.findViewById(R.id.phone_text_second);
        secondPhoneIcon = rootView.findViewById(R.id.call_phone_second);
        feeLabel = rootView.findViewById(R.id.fee_label);
        titleText = rootView.findViewById(R.id.title_text);


    }

    @Override
    public void initData() {
        // Turns the type string into a number for the second switch. Any string not listed gives
        // -1, which reaches the default branch and leaves every row as the layout defines it.
        int type;
        switch (eventType) {
            case "groom":
                type = 0;
                break;
            case "examiner":
                type = 1;
                break;
            case "train":
                type = 2;
                break;
            case "partnerTrainer":
                type = 3;
                break;
            case "trainer":
                type = 4;
                break;
            default:
                type = -1;
                break;
        }
        switch (type) {
            case 0:
                // Only the groom branch shows the groom phone block. It also relabels the second
                // phone line as the feedback number.
                levelLabel.setText(R.string.groom_level_label);
                phoneText.setText(R.string.groom_contact_phone);
                feeLabel.setText(R.string.groom_fee_label);
                groomIcon.setVisibility(View.VISIBLE);
                groomLayout.setVisibility(View.VISIBLE);
                secondPhoneText.setText(R.string.groom_feedback_phone);

                GroomEventListModel groomModel = (GroomEventListModel) model;
                String testLevel = groomModel.getTestLevel();
                String fee = groomModel.getFee();
                String showCategory = groomModel.getShowCategory();
                String showType = groomModel.getShowType();
                // Keeps only the part before the first dot, so "120.50" becomes "120" and "80"
                // stays "80". A null or empty fee is left as it is.
                if (!TextUtils.isEmpty(fee)) {
                    fee = fee.contains(".") ? fee.substring(0, fee.indexOf(".")) : fee;
                }
                // "MASTER" is removed before looking for "A", because "MASTER" itself contains an
                // A. For example, "MASTER" becomes "" and shows no A row, while "A,MASTER" becomes
                // "A," and does. The checks are substring matches, so one level string can turn on
                // several rows.
                if (testLevel.replace("MASTER", "").contains("A")) {
                    cLevelLayout.setVisibility(View.VISIBLE);
                    cLevelTitle.setText("A" + getString(R.string.groom_level_title));
                    cLevelFeeText.setText(fee);
                }
                if (testLevel.contains("B")) {
                    bLevelLayout.setVisibility(View.VISIBLE);
                    bLevelTitle.setText("B" + getString(R.string.groom_level_title));
                    bLevelFeeText.setText(fee);
                }
                if (testLevel.contains("C")) {
                    aLevelLayout.setVisibility(View.VISIBLE);
                    aLevelTitle.setText("C" + getString(R.string.groom_level_title));
                    aLevelFeeText.setText(fee);
                }
                // The pet and professional rows appear only when showCategory is "8" and the level
                // text holds the matching Chinese word.
                if (TextUtils.equals("8", showCategory) &&
                        testLevel.contains("宠物")) {
                    petLayout.setVisibility(View.VISIBLE);
                    petTitle.setText("宠物" + getString(R.string.groom_level_title));
                    petFeeText.setText(fee);
                }
                if (TextUtils.equals("8", showCategory) &&
                        testLevel.contains("专业")) {
                    professionalLayout.setVisibility(View.VISIBLE);
                    professionalTitle.setText("专业" + getString(R.string.groom_level_title));
                    professionalFeeText.setText(fee);
                }
                // The teacher row never shows the fee. It shows the negotiable text instead.
                if (testLevel.contains("MASTER") || testLevel.contains("教师")) {
                    masterLayout.setVisibility(View.VISIBLE);
                    masterTitle.setText("教师" + getString(R.string.groom_level_title));
                    masterFeeText.setText(getString(R.string.remain_negotiable_text));
                }
                // This is the fallback for levels with none of A, B, C, MASTER or 教师. The check
                // runs on the raw testLevel, but MASTER is also in the list, so removing MASTER
                // earlier changes nothing here.
                if (testLevel.contains("A") || testLevel.contains("B") || testLevel.contains("C")
                        || testLevel.contains("MASTER") || testLevel.contains("教师")) {
                    //不做处理
                } else {
                    cLevelLayout.setVisibility(View.VISIBLE);
                    // With showCategory "4", showType decides between the two fixed titles for
                    // exam and contest. The fee goes into the usual fee text.
                    if (TextUtils.equals("4", showCategory)
                            && TextUtils.equals("考试", showType)) {
                        cLevelTitle.setText("洗护师考试报名费：");
                        cLevelFeeText.setText(fee);
                    } else if (TextUtils.equals("4", showCategory)
                            && TextUtils.equals("比赛", showType)) {
                        cLevelTitle.setText("洗护师大赛报名费：");
                        cLevelFeeText.setText(fee);
                    } else if (TextUtils.equals("8", showCategory)) {
                        //没有 A、B、C 和教师等级时，宠物展示隐藏该组
                        cLevelLayout.setVisibility(View.GONE);
                    } else {
                        // Otherwise the fee is folded into the title instead of its own text. For
                        // example, testLevel "X" gives "X", a line break, the level label, the fee
                        // in blue, and the yuan label. An empty level shows "无" with no break.
                        cLevelExtraText.setVisibility(View.GONE);
                        cLevelFeeText.setVisibility(View.GONE);
                        String title = (!TextUtils.isEmpty(testLevel) ? testLevel + "<br>" : "无")
                                + getString(R.string.groom_level_title) +
                                "<font color=\"#2DCDED\">" + fee + "</font>"
                                + getString(R.string.yuan_text);
                        // Html.fromHtml is what turns the br tag into a line break and colors the
                        // fee span.
                        cLevelTitle.setText(Html.fromHtml(title));
                    }
                }

                break;
            case 1:
                levelLabel.setText(R.string.test_level_label);
                phoneText.setText(R.string.contact_phone);
                feeLabel.setText(R.string.level_fee_label);

                // The examiner branch shows one row and formats the fee through
                // CommonUtils.formatToInteger, not the dot truncation the other branches use.
                String examFee = ((ExaminerEventListModel) model).getFee();

                examinerLayout.setVisibility(View.VISIBLE);
                examinerFeeText.setText(CommonUtils.formatToInteger(examFee));
                break;
            case 2:
            // Train and partner-trainer events share TrainEventListModel and the same display
            // rules.
            case 3:
                levelLabel.setText(R.string.test_level_label);
                phoneText.setText(R.string.contact_phone);
                feeLabel.setText(R.string.level_fee_label);

                TrainEventListModel trainModel = (TrainEventListModel) model;
                String trainLevel = trainModel.getTestLevel();
                String trainCost = trainModel.getFee();
                if (!TextUtils.isEmpty(trainCost)) {
                    trainCost = trainCost.contains(".") ? trainCost.substring(0, trainCost.indexOf(".")) : trainCost;
                }

                // The level is split on commas and each item is matched exactly, so "A,B" turns on
                // both rows. An item that matches none, such as one with a space or an empty item
                // from "", writes a "无" title into the cLevel row. Unlike the groom branch, the
                // teacher row here shows the fee.
                String[] trainLevels = trainLevel.split(",");
                for (String level : trainLevels) {
                    if (level.equals("C")) {
                        cLevelLayout.setVisibility(View.VISIBLE);
                        cLevelTitle.setText("C" + getString(R.string.groom_level_title));
                        cLevelFeeText.setText(trainCost);
                    } else if (level.equals("B")) {
                        bLevelLayout.setVisibility(View.VISIBLE);
                        bLevelTitle.setText("B" + getString(R.string.groom_level_title));
                        bLevelFeeText.setText(trainCost);
                    } else if (level.equals("A")) {
                        aLevelLayout.setVisibility(View.VISIBLE);
                        aLevelTitle.setText("A" + getString(R.string.groom_level_title));
                        aLevelFeeText.setText(trainCost);
                    } else if (level.equals("MASTER") || level.equals("教师")) {
                        masterLayout.setVisibility(View.VISIBLE);
                        masterTitle.setText("教师" + getString(R.string.groom_level_title));
                        masterFeeText.setText(trainCost);
                    } else {
                        cLevelLayout.setVisibility(View.VISIBLE);
                        cLevelTitle.setText("无" + getString(R.string.groom_level_title));
                        cLevelFeeText.setText(trainCost);
                    }//end else
                }// end for


                break;
            case 4:
                levelLabel.setText(R.string.test_level_label);
                phoneText.setText(R.string.contact_phone);
                feeLabel.setText(R.string.level_fee_label);

                TrainerListBean trainerListBean = (TrainerListBean) model;
                String trainerLevel = trainerListBean.getTestLevel();
                String trainerFee = trainerListBean.getFee();
                // A null or empty fee becomes "", so the fee texts are cleared instead of being
                // handed null.
                if (!TextUtils.isEmpty(trainerFee)) {
                    trainerFee = trainerFee.contains(".") ? trainerFee.substring(0, trainerFee.indexOf(".")) : trainerFee;
                } else {
                    trainerFee = "";
                }

                // The whole level string is compared, not split, so a value like "A,B" matches no
                // grade and goes to the "无" fallback row.
                if (trainerLevel.equals("C")) {
                    cLevelLayout.setVisibility(View.VISIBLE);
                    cLevelTitle.setText("C" + getString(R.string.groom_level_title));
                    cLevelFeeText.setText(trainerFee);
                } else if (trainerLevel.equals("B")) {
                    bLevelLayout.setVisibility(View.VISIBLE);
                    bLevelTitle.setText("B" + getString(R.string.groom_level_title));
                    bLevelFeeText.setText(trainerFee);
                } else if (trainerLevel.equals("A")) {
                    aLevelLayout.setVisibility(View.VISIBLE);
                    aLevelTitle.setText("A" + getString(R.string.groom_level_title));
                    aLevelFeeText.setText(trainerFee);
                } else if (trainerLevel.equals("MASTER") || trainerLevel.equals("教师")) {
                    masterLayout.setVisibility(View.VISIBLE);
                    masterTitle.setText("教师" + getString(R.string.groom_level_title));
                    masterFeeText.setText(trainerFee);
                } else {
                    cLevelLayout.setVisibility(View.VISIBLE);
                    cLevelTitle.setText("无" + getString(R.string.groom_level_title));
                    cLevelFeeText.setText(trainerFee);
                }//end else

            // The trainer case has no break and falls into default, which only breaks.
            default:
                break;

        }//end switch
    }

    @Override
    public void setListeners() {
        // Both listeners point to this fragment's onClick. groomIcon is shown in the groom branch
        // but gets no listener here.
        phoneIcon.setOnClickListener(this);
        secondPhoneIcon.setOnClickListener(this);
    }

    /**
     * Both phone icons open a chooser built from the number text that initData put on screen. At
     * most two numbers come out of splitPhoneNumbers, so only items 0 and 1 are handled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_phone:
                // The number comes from the text initData set from string resources, trimmed
                // first. Empty text makes splitPhoneNumbers return null, and then no dialog opens.
                final String[] phoneNumbers1 = splitPhoneNumbers(phoneText.getText().toString().trim());
                if (phoneNumbers1 == null) {
                    return;
                }
                new AlertDialog.Builder(getActivity())
                        .setTitle("拨打电话")
                        .setItems(phoneNumbers1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dialog item positions match array indexes. A one-number array
                                // only ever offers position 0.
                                switch (which) {
                                    case 0:
                                        callPhone(phoneNumbers1[0]);
                                        break;
                                    case 1:
                                        callPhone(phoneNumbers1[1]);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }).show();
                break;
            case R.id.call_phone_second:
                // Same flow as the first icon, but reads the second phone line.
                final String[] phoneNumbers2 = splitPhoneNumbers(secondPhoneText.getText().toString().trim());
                if (phoneNumbers2 == null) {
                    return;
                }
                new AlertDialog.Builder(getActivity())
                        .setTitle("拨打电话")
                        .setItems(phoneNumbers2, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case 0:
                                        callPhone(phoneNumbers2[0]);
                                        break;
                                    case 1:
                                        callPhone(phoneNumbers2[1]);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }).show();
                break;
            default:
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() returns null if the fragment was not made through newInstance. These
        // fields are set before super.onCreateView is called.
        eventType = getArguments().getString(TAG);
        model = getArguments().getParcelable("model");
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * The type must be one of the strings initData switches on. The model must be the matching
     * class, as described there.
     */
    public static GroomAndTrainCostFragment newInstance(String type, Parcelable model) {
        Bundle args = new Bundle();
        // The type is stored under TAG, the class's simple name, and onCreateView reads it back
        // with the same key.
        args.putString(TAG, type);
        args.putParcelable("model", model);
        GroomAndTrainCostFragment fragment = new GroomAndTrainCostFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null for empty text and a one-item array when there is no slash. Otherwise it splits
     * at the last slash and prefixes the second part with "400-". For example, "12/34" gives
     * {"12", "400-34"}, and "1/2/3" gives {"1/2", "400-3"}.
     */
    private String[] splitPhoneNumbers(String phoneNumberString) {
        if (TextUtils.isEmpty(phoneNumberString)) {
            return null;
        }
        if (!phoneNumberString.contains("/")) {
            return new String[]{phoneNumberString};
        }
        String[] tnsArray = new String[2];
        int index = phoneNumberString.lastIndexOf("/");
        String tel = phoneNumberString.substring(0, index);
        String hotLine = "400-" + phoneNumberString.substring(index + 1, phoneNumberString.length());
        tnsArray[0] = tel;
        tnsArray[1] = hotLine;
        return tnsArray;

    }

    /**
     * Asks for CALL_PHONE through RxPermissions and dials directly with ACTION_CALL once it is
     * granted. A refusal shows a toast. A SecurityException from starting the call is caught and
     * only printed.
     */
    private void callPhone(final String phone) {
        new RxPermissions(getActivity()).request(Manifest.permission.CALL_PHONE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                getActivity().startActivity(intent);
                            } catch (SecurityException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.showCenter("拨号功能需要授权，请在设置-应用-示例应用中开启!");
                        }
                    }
                });
    }
}
