/*
 * Builds the header and menu area of an event detail screen: a poster with date, name and code,
 * six category tabs, and six menu labels, each with an indicator, above a fragment container.
 * bindHeaderData fills the header either from the current game in UserManager or from a bean
 * passed as a Parcelable. Taps on a category tab are reported to an OnMenuItemClickListener as an
 * index from 0 to 5. showFragment clears every menu pair, highlights one, and swaps a cached
 * fragment into R.id.fl_container, so the caller must find the views (done by the constructors)
 * before showing anything.
 */
package com.za.app.cab.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.za.app.cab.R;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.za.app.cab.activity.WebViewActivity;
import com.za.app.cab.business.dogtrainer.bean.TrainerListBean;
import com.za.app.cab.business.examiner.bean.ExaminerEventListModel;
import com.za.app.cab.business.game.bean.GameViewModel;
import com.za.app.cab.business.game.fragment.AsianCupFragment;
import com.za.app.cab.business.game.fragment.GameCostFragment;
import com.za.app.cab.business.game.fragment.GameHotelFragment;
import com.za.app.cab.business.game.fragment.GameIntroduceFragment;
import com.za.app.cab.business.game.fragment.GameJudgeIntroduceFragment;
import com.za.app.cab.business.game.fragment.GameLocationFragment;
import com.za.app.cab.business.game.fragment.GameStandardFragment;
import com.za.app.cab.business.groom.bean.GroomEventListModel;
import com.za.app.cab.business.groom.fragment.GroomAndTrainCostFragment;
import com.za.app.cab.business.groom.fragment.GroomAndTrainExaminerFragment;
import com.za.app.cab.business.groom.fragment.GroomAndTrainHotelFragment;
import com.za.app.cab.business.groom.fragment.GroomAndTrainIntroduceFragment;
import com.za.app.cab.business.groom.fragment.GroomAndTrainStandardFragment;
import com.za.app.cab.business.groom.fragment.GroomAndTrainVenueFragment;
import com.za.app.cab.business.train.bean.TrainEventListModel;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.session.UserManager;
import com.za.lib.common.listener.RefreshCallback;
import com.za.lib.common.listener.RefreshListener;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.BaseLinearLayout;

public class GameContentMenuView extends BaseLinearLayout implements RefreshListener, View.OnClickListener {

    /**
     * Fragments are placed by the id R.id.fl_container in showFragment, not through this
     * reference.
     */
    private FrameLayout contentContainer;

    /**
     * Taken from the hosting BaseActivity in findViews; each showFragment call opens one
     * transaction on it.
     */
    private FragmentManager fragmentManager;

    /**
     * The six category tabs gameTab, groomTab, examinerTab, trainTab, partnerTrainerTab and
     * trainerTab are reported by onClick as indices 0 to 5, in that order.
     */
    private RelativeLayout gameTab;
    private ImageView posterView;
    private TextView dateText, nameText, codeText;
    private RelativeLayout groomTab;
    private RelativeLayout examinerTab;
    private RelativeLayout trainTab;
    private RelativeLayout partnerTrainerTab;
    private RelativeLayout trainerTab;

    /**
     * These indicators and the menuXText labels below form six pairs; resetMenuState hides and
     * deselects all of them, and showFragment turns one pair back on.
     */
    private ImageView introIndicator;
    private ImageView costIndicator;
    private ImageView judgeIndicator;
    private ImageView locationIndicator;
    private ImageView hotelIndicator;
    private ImageView standardIndicator;

    private TextView menuOneText;
    private TextView menuTwoText;
    private TextView menuThreeText;
    private TextView menuFourText;
    private TextView menuFiveText;
    private TextView menuSixText;
    private LinearLayout introTab;

    /**
     * Each slot is created on its first showFragment call and then kept, so the type and model of
     * that first call decide the class and arguments used for every later call.
     */
    private BaseFragment introFragment;
    private BaseFragment costFragment;
    private BaseFragment judgeFragment;
    private BaseFragment locationFragment;
    private BaseFragment hotelFragment;
    private BaseFragment standardFragment;
    /**
     * Used only for index 1 when alternate is true, and held apart from costFragment so both can
     * exist at once.
     */
    private BaseFragment asianCupFragment;  // 亚杯赛内容特殊, 单独处理

    /**
     * Null until setOnItemClickListener is called; while it is null, onClick ignores every click.
     */
    private OnMenuItemClickListener itemClickListener;

    public GameContentMenuView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    /**
     * Inflates the layout into this view before findViews, which needs the inflated children, and
     * binds clicks last because bindClickListeners dereferences the found tabs; the attribute set
     * and style argument are not read.
     */
    private void initView(Context context, AttributeSet attributeSet, int i) {
        BaseLinearLayout.inflate(context, R.layout.layout_include_game_content_menu, this);
        findViews(context);
        bindClickListeners();
    }

    public void bindClickListeners() {


        gameTab.setOnClickListener(this);
        groomTab.setOnClickListener(this);
        examinerTab.setOnClickListener(this);
        trainTab.setOnClickListener(this);
        partnerTrainerTab.setOnClickListener(this);
        trainerTab.setOnClickListener(this);
        // introTab's id matches no case in onClick, so its clicks reach the default branch and
        // report no index.
        introTab.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Checked first, so clicks made before a listener is set do nothing instead of
        // dereferencing null.
        if (itemClickListener == null) {
            return;
        }
        // The reported index is the tab's position among the six categories; for example, a tap on
        // rl_examinet_top reports 2. Deciding what content to show for it is left to the listener.
        switch (v.getId()) {
            case R.id.rl_game_top:
                itemClickListener.onMenuSelected(0);
                break;

            case R.id.rl_groom_top:
                itemClickListener.onMenuSelected(1);
                break;

            case R.id.rl_examinet_top:
                itemClickListener.onMenuSelected(2);
                break;

            case R.id.rl_train_top:
                itemClickListener.onMenuSelected(3);
                break;

            case R.id.rl_partner_trainer_top:
                itemClickListener.onMenuSelected(4);
                break;

            case R.id.rl_trainer_top:
                itemClickListener.onMenuSelected(5);
                break;

            default:
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshCallback callback) {
        // Completes at once with 1, so a load-more request ends here without loading anything.
        callback.onComplete(1);
    }

    @Override
    public void onRefresh(boolean isPullDown, RefreshCallback callback) {
        // Refresh is likewise completed at once, with 2, whatever isPullDown is.
        callback.onComplete(2);
    }

    /**
     * Of the six labels, only the first, third and sixth have setters in this class.
     */
    public void setMenuOneText(CharSequence text) {
        menuOneText.setText(text);
    }

    public void setMenuSixText(CharSequence text) {
        menuSixText.setText(text);
    }


    public void setMenuThreeText(CharSequence threeText) {
        menuThreeText.setText(threeText);
    }

    public void setOnItemClickListener(OnMenuItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public GameContentMenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context, attributeSet, 0);
    }

    private void findViews(Context context) {
        introTab = findViewById(R.id.ll_top_intro);

        dateText = findViewById(R.id.tv_game_time);
        nameText = findViewById(R.id.tv_game_name);
        codeText = findViewById(R.id.tv_game_code);

        posterView = findViewById(R.id.iv_game_header);
        // The cast requires the view to be created with a BaseActivity as its context; any other
        // context throws ClassCastException here.
        fragmentManager = ((BaseActivity) context).getSupportFragmentManager();
        gameTab = findViewById(R.id.rl_game_top);
        groomTab = findViewById(R.id.rl_groom_top);
        examinerTab = findViewById(R.id.rl_examinet_top);
        trainTab = findViewById(R.id.rl_train_top);
        partnerTrainerTab = findViewById(R.id.rl_partner_trainer_top);
        trainerTab = findViewById(R.id.rl_trainer_top);

        contentContainer = findViewById(R.id.fl_container);

        introIndicator = findViewById(R.id.iv_game_top_intro);
        costIndicator = findViewById(R.id.iv_game_top_cost);
        judgeIndicator = findViewById(R.id.iv_game_top_judge);
        locationIndicator = findViewById(R.id.iv_game_top_location);
        hotelIndicator = findViewById(R.id.iv_game_top_hotel);
        standardIndicator = findViewById(R.id.iv_game_top_standard);

        // The labels follow the intro, cost, judge, location, hotel and standard ids, matching
        // showFragment indices 0 to 5.
        menuOneText = findViewById(R.id.tv_game_top_intro);
        menuTwoText = findViewById(R.id.tv_game_top_cost);
        menuThreeText = findViewById(R.id.tv_game_top_judge);
        menuFourText = findViewById(R.id.tv_game_top_location);
        menuFiveText = findViewById(R.id.tv_game_top_hotel);
        menuSixText = findViewById(R.id.tv_game_top_standard);
    }


    public GameContentMenuView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet, defStyleAttr);
    }

    /**
     * Takes the header values from a source chosen by type. The "game" case ignores model and
     * reads UserManager's current game, while the other cases cast model to their bean class, so a
     * Parcelable of the wrong class throws ClassCastException. An unknown type writes the header
     * with every value null.
     */
    public void bindHeaderData(String type, Parcelable model) {
        String start = null;
        String end = null;
        String name = null;
        String code = null;
        // This initial value reaches ImageLoadUtils only when the game has no images; every other
        // branch overwrites it, possibly with null.
        String showImage = "xx";
        switch (type) {
            case "game":
                GameViewModel mGameDetailModel = UserManager.getInstance().getCurrentGame();
                if (mGameDetailModel == null) {
                    return;
                }
                // Only the start value is checked for a dash. If it has one, both ends go through
                // CommonUtils.dateStringToMillis; if not, both are used as they are, so an end
                // value with a dash but a start value without one stays unconverted.
                if (mGameDetailModel.getStarting_data().contains("-")) {
                    start = CommonUtils.dateStringToMillis(mGameDetailModel.getStarting_data());
                    end = CommonUtils.dateStringToMillis(mGameDetailModel.getEnding_data());
                } else {
                    start = mGameDetailModel.getStarting_data();
                    end = mGameDetailModel.getEnding_data();
                }
                name = mGameDetailModel.getMain_game_name();
                code = mGameDetailModel.getShows_detail();
                // Only the first image's max URL is used.
                if (mGameDetailModel.getCkuImageList() != null && mGameDetailModel.getCkuImageList().size() > 0) {
                    showImage = mGameDetailModel.getCkuImageList().get(0).getImageMaxUrl();
                }
                break;

            case "groom":
                GroomEventListModel groomModel = (GroomEventListModel) model;
                // Unlike the other branches, a null groom model does not return early, so the
                // header below is still written with null values.
                if (groomModel != null) {
                    start = CommonUtils.dateStringToMillis(groomModel.getStartTime());
                    end = CommonUtils.dateStringToMillis(groomModel.getEndTime());
                    name = groomModel.getShowName();
                    code = groomModel.getShowCode();
                    showImage = groomModel.getShowPhoto();

                    // The code is hidden for this type and for the other non-game types, although
                    // setText still runs on it below.
                    codeText.setVisibility(View.INVISIBLE);
                }
                break;

            case "trainer":
                TrainerListBean trainerModel = (TrainerListBean) model;
                if (trainerModel == null) {
                    return;
                } else {
                    start = CommonUtils.dateStringToMillis(trainerModel.getStartTime());
                    end = CommonUtils.dateStringToMillis(trainerModel.getEndTime());
                    name = trainerModel.getShowName();
                    code = trainerModel.getShowCode();
                    showImage = trainerModel.getShowPhoto();

                    codeText.setVisibility(View.INVISIBLE);
                }
                break;

            case "examiner":
                ExaminerEventListModel examinerModel = (ExaminerEventListModel) model;
                if (examinerModel == null) {
                    return;
                } else {
                    start = CommonUtils.dateStringToMillis(examinerModel.getStartTime());
                    end = CommonUtils.dateStringToMillis(examinerModel.getEndTime());
                    name = examinerModel.getShowName();
                    code = examinerModel.getShowCode();
                    showImage = examinerModel.getShowPhoto();

                    codeText.setVisibility(View.INVISIBLE);
                }
                break;

            // train and partnerTrainer share one bean class and one branch.
            case "train":
            case "partnerTrainer":
                TrainEventListModel trainModel = (TrainEventListModel) model;
                if (trainModel == null) {
                    return;
                } else {
                    start = CommonUtils.dateStringToMillis(trainModel.getStartTime());
                    end = CommonUtils.dateStringToMillis(trainModel.getEndTime());
                    name = trainModel.getShowName();
                    code = trainModel.getShowCode();
                    showImage = trainModel.getShowPhoto();

                    codeText.setVisibility(View.INVISIBLE);
                }
                break;

            default:
                break;
        }
        // Both ends go through formatMonthDay and are joined by a dash; when the type is unknown,
        // both reach this line as null.
        dateText.setText(CommonUtils.formatMonthDay(start) + "-" + CommonUtils.formatMonthDay(end));
        nameText.setText(name);

        codeText.setText(code);
        ImageLoadUtils.load(posterView, showImage);
    }

    /**
     * Clears the selected state of every label and hides every indicator, so that showFragment can
     * switch at most one pair back on.
     */
    public void resetMenuState() {
        menuOneText.setSelected(false);
        menuTwoText.setSelected(false);
        menuThreeText.setSelected(false);
        menuFourText.setSelected(false);
        menuFiveText.setSelected(false);
        menuSixText.setSelected(false);

        introIndicator.setVisibility(View.INVISIBLE);
        costIndicator.setVisibility(View.INVISIBLE);
        judgeIndicator.setVisibility(View.INVISIBLE);
        locationIndicator.setVisibility(View.INVISIBLE);
        hotelIndicator.setVisibility(View.INVISIBLE);
        standardIndicator.setVisibility(View.INVISIBLE);
    }

    /**
     *
     * alternate 
     *  true  点击亚杯赛中的 赛事简介, 条款解释 , 亚杯赛专用
     *  false 普遍流程 进入对应界面
     */
    public void showFragment(int index, String type, Parcelable model,boolean alternate) {
        // Each call starts from a cleared menu; an index outside 0 to 5 leaves every pair off and
        // commits an empty transaction.
        resetMenuState();
        // One transaction per call; replace removes whatever fragment fl_container held, so only
        // the chosen content remains.
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        switch (index) {
            case 0:
                menuOneText.setSelected(true);
                introIndicator.setVisibility(View.VISIBLE);

                // Created once and then reused even if type or model differ: showFragment(0,
                // "groom", m, false) followed by showFragment(0, "game", m, false) still shows the
                // groom introduction.
                if (introFragment == null) {
                    if ("game".equals(type)) {
                        introFragment = GameIntroduceFragment.newInstance(type,model);
                    } else {
                        introFragment = GroomAndTrainIntroduceFragment.newInstance(type, model);
                    }
                }
                transaction.replace(R.id.fl_container, introFragment);
                break;
            case 1:
                menuTwoText.setSelected(true);
                costIndicator.setVisibility(View.VISIBLE);
                // With alternate, index 1 shows AsianCupFragment and leaves costFragment
                // untouched; without it, the cached cost fragment is shown.
                if(alternate){
                    //亚杯赛特殊处理
                    if(asianCupFragment == null){
                        asianCupFragment = AsianCupFragment.newInstance(type);
                    }
                    transaction.replace(R.id.fl_container,asianCupFragment);
                }else{
                    if (costFragment == null) {
                        if ("game".equals(type)) {
                            costFragment = GameCostFragment.newInstance(type);
                        } else {
                            costFragment = GroomAndTrainCostFragment.newInstance(type, model);
                        }
                    }
                    transaction.replace(R.id.fl_container, costFragment);
                }

                break;
            case 2:
                // With alternate, index 2 starts WebViewActivity with a fixed page in its "url"
                // extra, and behind it selects the first menu pair and shows the intro fragment.
                // If that fragment does not exist yet, it is created as GameIntroduceFragment
                // whatever the type.
                if(alternate){
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.putExtra("url", "http://kennel.example/judge.html");
                    getContext().startActivity(intent);

                    menuOneText.setSelected(true);
                    introIndicator.setVisibility(View.VISIBLE);
                    if (introFragment == null) {
                        introFragment = GameIntroduceFragment.newInstance(type,model);
                    }
                    transaction.replace(R.id.fl_container, introFragment);
                }else{
                    menuThreeText.setSelected(true);
                    judgeIndicator.setVisibility(View.VISIBLE);
                    if (judgeFragment == null) {
                        if ("game".equals(type)) {
                            judgeFragment = GameJudgeIntroduceFragment.newInstance(type, model);
                        } else {
                            judgeFragment = GroomAndTrainExaminerFragment.newInstance(type, model);
                        }
                    }
                    transaction.replace(R.id.fl_container, judgeFragment);
                }

                break;
            case 3:
                menuFourText.setSelected(true);
                locationIndicator.setVisibility(View.VISIBLE);

                if (locationFragment == null) {
                    if ("game".equals(type)) {
                        // The game variants of the location and hotel fragments take only type;
                        // the other variants also take model.
                        locationFragment = GameLocationFragment.newInstance(type);
                    } else {
                        locationFragment = GroomAndTrainVenueFragment.newInstance(type, model);
                    }
                }
                transaction.replace(R.id.fl_container, locationFragment);
                break;
            case 4:

                menuFiveText.setSelected(true);
                hotelIndicator.setVisibility(View.VISIBLE);

                if (hotelFragment == null) {
                    if ("game".equals(type)) {
                        hotelFragment = GameHotelFragment.newInstance(type);
                    } else {
                        hotelFragment = GroomAndTrainHotelFragment.newInstance(type, model);
                    }
                }
                transaction.replace(R.id.fl_container, hotelFragment);
                break;
            case 5:
                menuSixText.setSelected(true);
                standardIndicator.setVisibility(View.VISIBLE);

                if (standardFragment == null) {
                    if ("game".equals(type)) {
                        // Only the game standard fragment receives alternate, and the value from
                        // its first creation stays even if later calls pass the other value.
                        standardFragment = GameStandardFragment.newInstance(type, alternate);
                    } else {
                        standardFragment = GroomAndTrainStandardFragment.newInstance(type, model);
                    }
                }
                transaction.replace(R.id.fl_container, standardFragment);
                break;
            default:
                break;
        }
        // commit schedules the replace to run later on the main thread, so the container changes
        // after this method returns.
        transaction.commit();
    }

    /**
     * Receives the category index, from 0 to 5, that onClick derives from the tapped tab.
     */
    public interface OnMenuItemClickListener {
        void onMenuSelected(int index);
    }
}
