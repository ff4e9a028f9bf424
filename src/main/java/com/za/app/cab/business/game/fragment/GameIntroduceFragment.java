/*
 * Shows the introduction page of the current show held by UserManager. Dates, location, entry
 * deadline, top dog, notes and director come straight from the stored GameViewModel. Organizer
 * units, show names with their undertaker, and the schedule image are fetched through ApiWrapper.
 * initViews binds the views and wires the schedule button and three linked notice texts. initData
 * then fills the local fields, hides the scroll view and starts loadIntroduceItems, whose result
 * reveals either the content or the no-data view. showLocation is written in initData before
 * loadIntroduceItems passes it to the request, so that order must hold.
 */
package com.za.app.cab.business.game.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.za.app.cab.R;
import com.za.app.cab.activity.WebViewActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.examiner.bean.DictTypesModel;
import com.za.app.cab.business.game.activity.GameContentActivity;
import com.za.app.cab.business.game.bean.GameIntroduceItemModel;
import com.za.app.cab.business.game.bean.GameViewModel;
import com.za.app.cab.business.game.bean.JudgeIntroduceDetailModel;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.view.NoDataView;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.ToastUtils;

import java.util.List;

public class GameIntroduceFragment extends BaseFragment {

    private NestedScrollView scrollView;

    private LinearLayout undertakerLayout;

    private LinearLayout contentLayout;

    private TextView undertakerText;

    private TextView extraText;

    private TextView scheduleButton;

    private TextView showNameText;

    private TextView timeText;

    private TextView locationText;

    private TextView topDogText;

    private TextView expiryTimeText;

    private TextView attentionLabel;

    private TextView attentionText;

    private TextView directorText;

    /**
     * Location of the current game. It is set in initData and passed to getGameIntroduceItemData,
     * and it stays null when no current game exists.
     */
    private String showLocation;

    private NoDataView noDataView;

    private LinearLayout hostLayout;

    private TextView hostText;

    private LinearLayout supportUnitLayout;

    private TextView supportUnitText;

    private LinearLayout internationalSupportLayout;

    private TextView internationalSupportText;

    private LinearLayout mediaLayout;

    private TextView mediaText;

    private LinearLayout directorLayout;

    private TextView protocolText1;

    private TextView protocolText2;

    private TextView protocolText3;

    public GameIntroduceFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Stores screenName under this class's simple name. data goes under "model" only when it is
     * non-null, so a null data leaves no "model" key in the bundle.
     */
    public static GameIntroduceFragment newInstance(String screenName, Parcelable data) {
        Bundle args = new Bundle();
        args.putString(GameIntroduceFragment.class.getSimpleName(), screenName);
        if (data != null)
            args.putParcelable("model", data);

        GameIntroduceFragment fragment = new GameIntroduceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 加载协办等单位信息。
     */
    private void loadDictTypes(){
        // Fetches the "show_organization" dictionary and matches each entry by value to one of
        // four sections. An empty label hides its section. Otherwise each fullwidth bar becomes a
        // line break, so "A｜B" shows as two lines.
        ApiWrapper.getDictTypesList(context, "show_organization").subscribe(new BaseSubscriber<List<DictTypesModel>>() {
            @Override
            public void onSuccess(BaseModel<List<DictTypesModel>> listBaseModel) {
                if (listBaseModel.getData() != null && listBaseModel.getData().size() > 0){
                    for (DictTypesModel model : listBaseModel.getData()){
                        if (TextUtils.equals("show_host", model.getValue())) {
                            hostLayout.setVisibility(!TextUtils.isEmpty(model.getLabel())? View.VISIBLE : View.GONE);
                            // The resource fallback is used only in the same step that hides
                            // hostLayout.
                            hostText.setText(!TextUtils.isEmpty(model.getLabel())? model.getLabel().replaceAll("｜", "\n"): getResources().getString(R.string.host));
                        }
                        if (TextUtils.equals("show_support_unit", model.getValue())) {
                            supportUnitLayout.setVisibility(!TextUtils.isEmpty(model.getLabel())? View.VISIBLE : View.GONE);
                            supportUnitText.setText(!TextUtils.isEmpty(model.getLabel())? model.getLabel().replaceAll("｜", "\n"): getResources().getString(R.string.support));
                        }
                        if (TextUtils.equals("show_International_support_unit", model.getValue())) {
                            internationalSupportLayout.setVisibility(!TextUtils.isEmpty(model.getLabel())? View.VISIBLE : View.GONE);
                            internationalSupportText.setText(!TextUtils.isEmpty(model.getLabel())? model.getLabel().replaceAll("｜", "\n"): getResources().getString(R.string.internationalSupport));
                        }
                        if (TextUtils.equals("show_cooperate_media", model.getValue())) {
                            mediaLayout.setVisibility(!TextUtils.isEmpty(model.getLabel())? View.VISIBLE : View.GONE);
                            // Unlike the other three sections, media falls back to empty text
                            // rather than a resource string.
                            mediaText.setText(!TextUtils.isEmpty(model.getLabel())? model.getLabel().replaceAll("｜", "\n"): "");
                        }
                    }
                }
            }

            // Failures are ignored, so every section keeps whatever visibility and text the layout
            // gave it.
            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<List<DictTypesModel>> model) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_introduce;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the schedule button is routed here; setupProtocolLinks registers this fragment as
        // its listener.
        if (v.getId() == R.id.scheduleBtn){
            openSchedule();
        }
    }

    @Override
    public void initData() {
        // Runs independently of the intro items request; either response may arrive first.
        loadDictTypes();

        noDataView.setTextContent(getResources().getString(R.string.str_noData));

        // If there is no current game, the direct fields keep their layout text and showLocation
        // stays null for the request below.
        GameViewModel mModel = UserManager.getInstance().getCurrentGame();
        if (mModel != null) {
            showLocation = mModel.getShow_location();
            // Joins the formatted start date and the end date's day of month with a dash.
            String mTime = CommonUtils.formatChineseDate(mModel.getStarting_data()) + "-" + CommonUtils.formatDayOfMonth(mModel.getEnding_data());
            locationText.setText(showLocation);
            timeText.setText(mTime);
            expiryTimeText.setText(CommonUtils.formatDateTimeChinese(mModel.getExpiry_time()));

            if (!TextUtils.isEmpty(mModel.getTop_dog())) {
                topDogText.setVisibility(View.VISIBLE);
                SpannableStringBuilder builder = new SpannableStringBuilder(getResources().getString(R.string.topDog) + mModel.getTop_dog() + getResources().getString(R.string.topDogDesc));
                ForegroundColorSpan blackSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_222));
                // Colours only the top dog name. It starts right after the label and is as long as
                // the name, so with a 4-character label and the name "Max" the span is [4,7), and
                // the label and trailing description keep their default colour.
                builder.setSpan(blackSpan, getResources().getString(R.string.topDog).length(), getResources().getString(R.string.topDog).length() + mModel.getTop_dog().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                topDogText.setText(builder);
            } else {
                topDogText.setVisibility(View.GONE);
            }
            // The label and its text are shown or hidden together, so the label never appears
            // without content.
            if (!TextUtils.isEmpty(mModel.getAttention())) {
                attentionText.setVisibility(View.VISIBLE);
                attentionLabel.setVisibility(View.VISIBLE);
                attentionText.setText(mModel.getAttention());
            } else {
                attentionText.setVisibility(View.GONE);
                attentionLabel.setVisibility(View.GONE);
            }

            // An empty director hides the whole row; the other branch relies on the layout already
            // showing it.
            if (!TextUtils.isEmpty(mModel.getDirector())) {
                directorText.setText(mModel.getDirector());
            } else {
                directorLayout.setVisibility(View.GONE);
            }
        }

        // Keeps the content hidden until loadIntroduceItems confirms there are items to show.
        if (scrollView.getVisibility() == View.VISIBLE) {
            scrollView.setVisibility(View.GONE);
        }

        // Must come after showLocation has been set above, because the request reads it.
        loadIntroduceItems();
    }

    private void openSchedule(){
        // Both callbacks hide this loading indicator again.
        getBaseActivity()._uiObject.showLoading();
        // Dereferences the current game directly, so a current game must exist when the button is
        // tapped.
        ApiWrapper.getCompetitionSchedule(getBaseActivity(), UserManager.getInstance().getCurrentGame().getId()).subscribe(new BaseSubscriber<JudgeIntroduceDetailModel>() {
            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<JudgeIntroduceDetailModel> model) {
                getBaseActivity()._uiObject.hideLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<JudgeIntroduceDetailModel> model) {
                getBaseActivity()._uiObject.hideLoading();
                // A missing body or an empty image address shows a notice instead of opening a
                // page.
                if (model.getData() == null || TextUtils.isEmpty(model.getData().getScheduleImage())) {
                    ToastUtils.showCenter("犬展时间安排表更新中，敬请期待");
                    return;
                }
                Intent intent = new Intent(getBaseActivity(), WebViewActivity.class);
                // The mode value is sent together with the image address to WebViewActivity.
                intent.putExtra("mode", 7);
                intent.putExtra("url", model.getData().getScheduleImage());
                startActivity(intent);
            }
        });
    }

    /**
     * 为时间安排按钮设置点击监听，并设置三段说明文字中可点击的链接。
     */
    private void setupProtocolLinks(){
        // The fragment itself handles the tap and dispatches on the view id in onClick.
        scheduleButton.setOnClickListener(this);
        String str1 = getResources().getString(R.string.protocolDesc1);
        String str2 = getResources().getString(R.string.protocolDesc2);
        String str3 = getResources().getString(R.string.protocolDesc3);
        SpannableString spannableString1 = new SpannableString(str1);
        SpannableString spannableString2 = new SpannableString(str2);
        SpannableString spannableString3 = new SpannableString(str3);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_2d8ef0));
        // Colours a six-character run ending six characters before the end. For a 40-character
        // string it covers [28,34). Strings shorter than 12 characters give a negative start and
        // make setSpan throw.
        spannableString1.setSpan(colorSpan, str1.length() - 12, str1.length() - 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Ten characters stopping before the final one; for a length of 30 it covers [19,29).
        spannableString2.setSpan(colorSpan, str2.length() - 11, str2.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Twelve characters stopping before the final one; for a length of 30 it covers [17,29).
        spannableString3.setSpan(colorSpan, str3.length() - 13, str3.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Each span opens WebViewActivity with its own fixed page address.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("url","https://www.dogshow.example/news/view/283.html"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding without calling super drops both the underline and the default link
                // colour, so the colour comes only from colorSpan.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("url","https://www.dogshow.example/news/view/290.html"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(new Intent(context, WebViewActivity.class)
                        .putExtra("url","https://www.dogshow.example/news/view/5114.html"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // Uses the same ranges as the colour spans, so the tappable area matches the coloured text
        // exactly.
        spannableString1.setSpan(clickableSpan1, str1.length() - 12, str1.length() - 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(clickableSpan2, str2.length() - 11, str2.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString3.setSpan(clickableSpan3, str3.length() - 13, str3.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not forward taps to its ClickableSpans, so
        // the links would do nothing.
        protocolText1.setMovementMethod(LinkMovementMethod.getInstance());
        protocolText1.setText(spannableString1);
        protocolText2.setMovementMethod(LinkMovementMethod.getInstance());
        protocolText2.setText(spannableString2);
        protocolText3.setMovementMethod(LinkMovementMethod.getInstance());
        protocolText3.setText(spannableString3);
    }

    @Override
    public void initViews() {
        scrollView = (NestedScrollView) rootView.findViewById(R.id.nested_scroll_view);
        expiryTimeText = (TextView) rootView.findViewById(R.id.expiryTimeText);
        topDogText = (TextView) rootView.findViewById(R.id.topDogText);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.contentLayout);
        timeText = (TextView) rootView.findViewById(R.id.timeText);
        locationText = (TextView) rootView.findViewById(R.id.locationText);
        hostLayout = (LinearLayout) rootView.findViewById(R.id.hostLayout);
        hostText = (TextView) rootView.findViewById(R.id.hostText);
        supportUnitLayout = (LinearLayout) rootView.findViewById(R.id.supportUnitLayout);
        supportUnitText = (TextView) rootView.findViewById(R.id.supportUnitText);
        internationalSupportLayout = (LinearLayout) rootView.findViewById(R.id.internationalSupportLayout);
        internationalSupportText = (TextView) rootView.findViewById(R.id.internationalSupportText);
        mediaLayout = (LinearLayout) rootView.findViewById(R.id.mediaLayout);
        mediaText = (TextView) rootView.findViewById(R.id.mediaText);
        directorLayout = (LinearLayout) rootView.findViewById(R.id.directorLayout);
        directorText = (TextView) rootView.findViewById(R.id.directorText);
        extraText = (TextView) rootView.findViewById(R.id.extraText);
        showNameText = (TextView) rootView.findViewById(R.id.showNameText);
        scheduleButton = (TextView) rootView.findViewById(R.id.scheduleBtn);
        attentionLabel = (TextView) rootView.findViewById(R.id.attentionLabel);
        attentionText = (TextView) rootView.findViewById(R.id.attentionText);
        // NoDataView is assigned without a cast, relying on findViewById's generic return.
        noDataView = rootView.findViewById(R.id.vs_noData);
        undertakerLayout = (LinearLayout) rootView.findViewById(R.id.undertakerLayout);
        undertakerText = (TextView) rootView.findViewById(R.id.undertakerText);
        protocolText1 = (TextView) rootView.findViewById(R.id.protocolText1);
        protocolText2 = (TextView) rootView.findViewById(R.id.protocolText2);
        protocolText3 = (TextView) rootView.findViewById(R.id.protocolText3);
        // Runs last because it uses scheduleButton and the three protocol views bound above.
        setupProtocolLinks();
    }

    /**
     * 加载当前赛事各组别
     */
    public void loadIntroduceItems() {
        // Each branch below hides this indicator again.
        getBaseActivity()._uiObject.showLoading();
        ApiWrapper.getGameIntroduceItemData(getActivity(), showLocation).subscribe(new BaseSubscriber<List<GameIntroduceItemModel>>() {
            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<List<GameIntroduceItemModel>> model) {
                getBaseActivity()._uiObject.hideLoading();
                ToastUtils.showCenter(msg);
                ((GameContentActivity)getBaseActivity()).setApplyClickable(false);
                // INVISIBLE keeps the content's space, unlike the GONE set in initData.
                scrollView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSuccess(BaseModel<List<GameIntroduceItemModel>> model) {
                // A null or empty list shows the no-data view and leaves the scroll view hidden.
                if (model != null && model.getData() != null && model.getData().size() > 0) {
                    showNames(model.getData());

                    if (scrollView.getVisibility() != View.VISIBLE)
                        scrollView.setVisibility(View.VISIBLE);

                    // The undertaker is read only from the first item; later items' undertakers
                    // are not shown.
                    if (model.getData().size() > 0 && !TextUtils.isEmpty(model.getData().get(0).getUndertaker())) {
                        undertakerLayout.setVisibility(View.VISIBLE);
                        String[] parts = model.getData().get(0).getUndertaker().split(",");

                        StringBuilder finalString = new StringBuilder();

                        // Puts each comma-separated part on its own line with no trailing break,
                        // so "A,B,C" becomes "A\nB\nC". split drops trailing empty parts, so
                        // "A,B," gives two lines.
                        for (int i = 0; i < parts.length; i++) {
                            if (i == parts.length - 1)
                                finalString.append(parts[i]);
                            else
                                finalString.append(parts[i]).append("\n");
                        }
                        undertakerText.setText(finalString.toString());
                    }
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                }
                // Runs after either branch, so the indicator clears whether or not items were
                // found.
                getBaseActivity()._uiObject.hideLoading();
            }
        });
    }

    /**
     * Wraps each show name in 《》 followed by a line break. Names "X" and "Y" give "《X》\n《Y》\n",
     * and the text after the last iteration holds every name. An empty list leaves the text
     * unchanged.
     */
    public void showNames(List<GameIntroduceItemModel> modelList) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < modelList.size(); i++) {
            builder.append("《" + modelList.get(i).getShow_name() + "》").append("\n");
            showNameText.setText(builder.toString());
        }
    }
}
