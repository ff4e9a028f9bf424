/*
 * Builds a home screen with five talent tabs, numbered 0 to 4, that share one scrolling list. A
 * header view holds a banner, hot courses, cooperative schools, an open-class carousel and the
 * selected tab's event list, and it sits above the excellent-course rows of a RecyclerView inside
 * a pull-to-refresh view. refreshData is the central loader and runs when the fragment becomes
 * visible, on pull-to-refresh and on an RxBus "TalentTrainingRefresh" string. Each load method
 * sends one ApiWrapper request, fills a list field in place, then shows or hides its section.
 * tabIndex and talentType choose which requests run and which responses are kept, so tab clicks
 * set both before reloading.
 */
package com.za.app.cab.fragment.homepage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.andview.refreshview.XRefreshView2;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.za.app.cab.R;
import com.za.app.cab.activity.WebViewActivity;
import com.za.app.cab.analytics.AnalyticsHelper;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.banner.BannerViewHolder;
import com.za.app.cab.banner.OpenClassHolder;
import com.za.app.cab.business.dogtrainer.activity.DogTrainerEventListActivity;
import com.za.app.cab.business.dogtrainer.adapter.TrainerListAdapter;
import com.za.app.cab.business.dogtrainer.bean.TrainerListBean;
import com.za.app.cab.business.examiner.activity.ExaminerEventListActivity;
import com.za.app.cab.business.examiner.adapter.ExaminerEventListAdapter;
import com.za.app.cab.business.examiner.bean.ExaminerEventListModel;
import com.za.app.cab.business.groom.activity.GroomAndTrainContentActivity;
import com.za.app.cab.business.groom.activity.GroomCooperativeSchoolActivity;
import com.za.app.cab.business.groom.activity.GroomCourseListActivity;
import com.za.app.cab.business.groom.activity.GroomEventListActivity;
import com.za.app.cab.business.groom.activity.GroomGetCertificationActivity;
import com.za.app.cab.business.groom.activity.GroomOfflineClassDetailActivity;
import com.za.app.cab.business.groom.activity.GroomOpenClassDetailActivity;
import com.za.app.cab.business.groom.activity.GroomSchoolDetailActivity;
import com.za.app.cab.business.groom.activity.TalentRecruitmentListActivity;
import com.za.app.cab.business.groom.activity.TrainerRecruitmentListActivity;
import com.za.app.cab.business.groom.adapter.ExcellentCourseAdapter;
import com.za.app.cab.business.groom.adapter.GroomEventListAdapter;
import com.za.app.cab.business.groom.adapter.GroomHotCourseAdapter;
import com.za.app.cab.business.groom.adapter.GroomRecommendCooperativeSchoolAdapter;
import com.za.app.cab.business.groom.bean.GroomCooperativeSchoolModel;
import com.za.app.cab.business.groom.bean.GroomEventListModel;
import com.za.app.cab.business.groom.bean.GroomExcellentCourseModel;
import com.za.app.cab.business.groom.bean.GroomHotCourseModel;
import com.za.app.cab.business.groom.bean.TalentBannerModel;
import com.za.app.cab.business.partnertrainer.activity.PartnerTrainerEventListActivity;
import com.za.app.cab.business.partnertrainer.activity.PartnerTrainerGetCertificationActivity;
import com.za.app.cab.business.partnertrainer.adapter.PartnerTrainerListAdapter;
import com.za.app.cab.business.train.activity.TrainEventListActivity;
import com.za.app.cab.business.train.activity.TrainGetCertificationActivity;
import com.za.app.cab.business.train.adapter.TrainEventListAdapter;
import com.za.app.cab.business.train.bean.TrainEventListModel;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.dialog.CertificationDialog;
import com.app.cab.utils.Navigator;
import com.app.cab.utils.RxBus;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.UrlMapper;
import com.za.lib.ui.kit.NestedListView;
import com.za.lib.common.listener.RefreshCallback;
import com.za.lib.common.listener.RefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the refresh view's data source and as the click listener for the tab and header
 * views in setListeners. onRefresh and onLoadMore drive course paging, and onClick routes the
 * clicks.
 */
public class HomeTalentTrainingFragment extends BaseFragment implements RefreshListener {
    private RecyclerView excellentCourseRecycler;
    private XRefreshView2 refreshView;
    private LinearLayout headerIconLayout, headerLayout, extraLayout;
    private RelativeLayout trainerInfoLayout;
    private View headerView;
    private TextView groomTab, examinerTab, trainTab, trainerTab, partnerTrainerTab;
    private FrameLayout groomTabLayout, examinerTabLayout, trainTabLayout, trainerTabLayout, partnerTrainerTabLayout;
    private ConvenientBanner talentBanner, openClassBanner;
    private TextView groomTabLabel, moreButton, recruitButton, certButton, hotCourseTitle, schoolMoreButton, schoolRefreshButton, listTitle, excellentCourseTitle;
    private RecyclerView hotCourseRecycler, schoolRecycler;
    private RelativeLayout schoolSection, openClassSection;
    private GroomRecommendCooperativeSchoolAdapter schoolAdapter;
    private NestedListView groomEventList, examinerEventList, trainEventList;
    private RecyclerView trainerList, partnerTrainerList;
    private TextView courseListLabel;
    private View divider1, divider2;

    private ExcellentCourseAdapter excellentCourseAdapter;
    private GroomHotCourseAdapter hotCourseAdapter;
    private GroomEventListAdapter groomEventAdapter;
    private ExaminerEventListAdapter examinerEventAdapter;
    private TrainEventListAdapter trainEventAdapter;
    private TrainerListAdapter trainerAdapter;
    private PartnerTrainerListAdapter partnerTrainerAdapter;

    private int tabIndex = 0; // 0 groom, 1 examiner, 2 train, 3 dog trainer, 4 partner trainer
    /**
     * Set together with tabIndex on each tab click: tab 0 uses "3", tab 1 "4", tab 2 "1", tab 3
     * "2" and tab 4 "5". It goes to the school request and the school adapter. For "4" and "5" the
     * school section is hidden and no school request is sent.
     */
    private String talentType = "3";
    /**
     * schoolPage and coursePage start at 1 and are reset to 1 on full reloads. schoolPage grows by
     * one per press of the school refresh button, and coursePage grows by one per load-more.
     * openClassPage is the carousel page last reported by onPageSelected, and it maps open-class
     * clicks into openClassGroups.
     */
    private int schoolPage = 1, coursePage = 1, openClassPage = 0;

    /**
     * These list objects are the ones handed to the adapters in initViews and
     * loadExcellentCourses. Loaders change them in place with clear and addAll and never assign a
     * new list.
     */
    private List<GroomExcellentCourseModel> excellentCourses = new ArrayList<>();
    private List<GroomHotCourseModel> hotCourses = new ArrayList<>();
    private List<GroomCooperativeSchoolModel> cooperativeSchools = new ArrayList<>();
    /**
     * Each inner list is one carousel page holding one or two open classes, built by pairing the
     * response in loadOpenClasses.
     */
    private List<List<GroomExcellentCourseModel>> openClassGroups = new ArrayList<>();
    private List<TalentBannerModel> talentBanners = new ArrayList<>();

    /**
     * Per-tab caches that outlive tab switches. reloadTabData shows a non-empty cache without a
     * request, and refreshData always refetches the current tab. Partner-trainer entries reuse
     * TrainEventListModel.
     */
    private List<GroomEventListModel> groomEvents = new ArrayList<>();
    private List<ExaminerEventListModel> examinerEvents = new ArrayList<>();
    private List<TrainEventListModel> trainEvents = new ArrayList<>();
    private List<TrainerListBean> trainers = new ArrayList<>();
    private List<TrainEventListModel> partnerTrainerEvents = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // Turns on the base fragment's lazy-load mode. No data request starts in initViews;
        // loading begins in onVisible.
        super.setLazyLoad(true);
        return R.layout.fragment_home_talent_training;
    }

    @Override
    public void initViews() {
        super.initViews();
        // This RecyclerView is the only scrolling list. The banner, school, hot-course and tab
        // sections are inside headerView, which becomes its header row.
        excellentCourseRecycler = (RecyclerView) findView(R.id.recycler_excellent_course);
        refreshView = (XRefreshView2) findView(R.id.refresh_view);
        refreshView.setHeaderBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
        refreshView.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
        refreshView.setHeaderTextColor(getResources().getColor(R.color.text_black));

        // Inflated with no parent, so it is attached nowhere here. loadExcellentCourses adds it to
        // excellentCourseRecycler through addHeaderView when the first course response succeeds,
        // and only then does it appear on screen.
        headerView = LayoutInflater.from(context).inflate(R.layout.header_talent_training, null);
        headerIconLayout = headerView.findViewById(R.id.header_icon_layout);
        extraLayout = headerView.findViewById(R.id.rl_linear_header_extra);
        // headerLayout, the tab labels and the tab containers use findView on the fragment layout
        // rather than headerView.findViewById, so they live outside the scrolling header.
        headerLayout = (LinearLayout) findView(R.id.ll_root_header);
        groomTab = (TextView) findView(R.id.tv_tab_groom);
        examinerTab = (TextView) findView(R.id.tv_tab_examiner);
        trainTab = (TextView) findView(R.id.tv_tab_train);
        trainerTab = (TextView) findView(R.id.tv_tab_trainer);
        partnerTrainerTab = (TextView) findView(R.id.tv_tab_partner_trainer);

        // 动态显示不同的模块，点击分别显示不同的列表
        groomTabLayout = (FrameLayout) findView(R.id.fl_groom_section);
        examinerTabLayout = (FrameLayout) findView(R.id.fl_examiner_section);
        trainTabLayout = (FrameLayout) findView(R.id.fl_train_section);
        trainerTabLayout = (FrameLayout) findView(R.id.fl_trainer_section);
        partnerTrainerTabLayout = (FrameLayout) findView(R.id.fl_partner_trainer_section);

        trainerInfoLayout = (RelativeLayout) findView(R.id.rl_trainer_info);
        talentBanner = headerView.findViewById(R.id.talent_banner);

        groomTabLabel = headerView.findViewById(R.id.tv_label_groom);
        moreButton = headerView.findViewById(R.id.tv_more);
        recruitButton = headerView.findViewById(R.id.tv_recruit);
        certButton = headerView.findViewById(R.id.tv_cert);
        hotCourseTitle = headerView.findViewById(R.id.tv_hot_course_title);
        hotCourseRecycler = headerView.findViewById(R.id.recycler_hot_course);
        schoolMoreButton = headerView.findViewById(R.id.tv_school_more);
        schoolSection = headerView.findViewById(R.id.rl_school_section);
        schoolRecycler = headerView.findViewById(R.id.recycler_cooperative_school);

        listTitle = headerView.findViewById(R.id.tv_list_title);
        divider1 = headerView.findViewById(R.id.view_divider_1);
        divider2 = headerView.findViewById(R.id.view_divider_2);
        groomEventList = headerView.findViewById(R.id.nl_groom_event_list);
        examinerEventList = headerView.findViewById(R.id.nl_examiner_event_list);
        trainEventList = headerView.findViewById(R.id.nl_train_event_list);
        trainerList = headerView.findViewById(R.id.rv_trainer_list);
        partnerTrainerList = headerView.findViewById(R.id.rv_partner_trainer_list);
        schoolRefreshButton = headerView.findViewById(R.id.tv_school_refresh);
        excellentCourseTitle = headerView.findViewById(R.id.tv_excellent_course_title);

        openClassBanner = headerView.findViewById(R.id.open_class_banner);
        openClassSection = headerView.findViewById(R.id.rl_open_class_section);
        courseListLabel = headerView.findViewById(R.id.tv_course_label);

        // Each indicator array lists the unselected drawable first and the selected one second.
        // The open-class carousel uses the dark pair.
        talentBanner.setPageIndicator(new int[]{R.drawable.indicator_non_select, R.drawable.indicator_select});
        talentBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        openClassBanner.setPageIndicator(new int[]{R.drawable.indicator_non_select_dark, R.drawable.indicator_select_dark});
        openClassBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // Must follow the lookups of headerLayout and headerIconLayout, because it sets both
        // backgrounds. Called earlier, it would dereference null fields.
        updateHeaderBackground();
        // 热门课程列表
        hotCourseAdapter = new GroomHotCourseAdapter(R.layout.item_groom_hot_course, hotCourses);
        // Hot courses and schools scroll sideways inside the vertical header.
        hotCourseRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        hotCourseRecycler.setAdapter(hotCourseAdapter);
        // 推荐合作学校
        schoolAdapter = new GroomRecommendCooperativeSchoolAdapter(R.layout.item_home_groom_cooperative_school, cooperativeSchools);
        schoolRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        schoolRecycler.setAdapter(schoolAdapter);

        // Groom events show in a NestedListView inside the header. The adapter receives the
        // groomEvents list that loadGroomEvents fills.
        groomEventAdapter = new GroomEventListAdapter(getActivity(), groomEvents);
        // The position indexes groomEvents. Login is checked before the item, and items whose
        // isNetFailed() is "1" are ignored without feedback. Only this list starts the content
        // screen with request code 100; the others pass 1.
        groomEventAdapter.setClickListener(position -> {
            // The item is read before the login check, so the position must be a valid index into
            // groomEvents even for a user who is not logged in.
            GroomEventListModel eventItem = groomEvents.get(position);
            if (UserManager.getInstance().isLogin()) {
                if (eventItem != null) {
                    if (!"1".equals(eventItem.isNetFailed())) {
                        if (eventItem.isCanRegister()) {
                            GroomAndTrainContentActivity.start(getActivity(), "groom", eventItem, 100);
                        } else {
                            ToastUtils.showCenter("此活动报名已结束，请报名其他活动。");
                        }
                    }
                }
            } else {
                Navigator.startReactActivity(getActivity(), "Login");
            }
        });
        groomEventList.setAdapter(groomEventAdapter);

        examinerEventAdapter = new ExaminerEventListAdapter(getActivity(), examinerEvents);
        // Unlike the groom list, there is no isCanRegister check here. Any non-null item whose
        // isNetFailed() is not "1" opens the content screen for a logged-in user.
        examinerEventAdapter.setOnRegisterClickListener(position -> {
            ExaminerEventListModel eventItem = examinerEvents.get(position);
            if (UserManager.getInstance().isLogin()) {
                if (eventItem != null && !"1".equals(eventItem.isNetFailed())) {
                    GroomAndTrainContentActivity.start(getActivity(), "examiner", eventItem, 1);
                }
            } else {
                Navigator.startReactActivity(getActivity(), "Login");
            }
        });
        examinerEventList.setAdapter(examinerEventAdapter);

        trainEventAdapter = new TrainEventListAdapter(getActivity(), trainEvents);
        // Same gate as the examiner list, but opens the content screen with the "train" key and a
        // TrainEventListModel item.
        trainEventAdapter.setOnRegisterClickListener(position -> {
            TrainEventListModel eventItem = trainEvents.get(position);
            if (UserManager.getInstance().isLogin()) {
                if (eventItem != null && !"1".equals(eventItem.isNetFailed())) {
                    GroomAndTrainContentActivity.start(getActivity(), "train", eventItem, 1);
                }
            } else {
                Navigator.startReactActivity(getActivity(), "Login");
            }
        });
        trainEventList.setAdapter(trainEventAdapter);

        // The trainer list is a vertical RecyclerView nested in the header. Clicks arrive through
        // item-child clicks rather than whole-item clicks.
        trainerAdapter = new TrainerListAdapter(R.layout.item_trainer, trainers);
        trainerList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        trainerList.setAdapter(trainerAdapter);
        // No null or isNetFailed check is made. A logged-in tap passes trainers.get(position)
        // straight to the content screen under the "trainer" key.
        trainerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(UserManager.getInstance().isLogin()) {
                GroomAndTrainContentActivity.start(getActivity(), "trainer", trainers.get(position), 1);
            } else {
                Navigator.startReactActivity(getActivity(), "Login");
            }
        });

        // Reuses the item_trainer row layout, but its rows come from partnerTrainerEvents, which
        // hold TrainEventListModel entries.
        partnerTrainerAdapter = new PartnerTrainerListAdapter(R.layout.item_trainer, partnerTrainerEvents);
        partnerTrainerList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        partnerTrainerList.setAdapter(partnerTrainerAdapter);
        // Same login gate as the trainer list; the "partnerTrainer" key selects the content
        // screen's mode.
        partnerTrainerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(UserManager.getInstance().isLogin()) {
                GroomAndTrainContentActivity.start(getActivity(), "partnerTrainer", partnerTrainerEvents.get(position), 1);
            } else {
                Navigator.startReactActivity(getActivity(), "Login");
            }
        });
    }

    /**
     * 根据用户俱乐部类型设置头部背景
     */
    public void updateHeaderBackground() {
        // A logged-out user gets the same grey colour and "cku" image as the "cku" club type. A
        // logged-in user whose club type matches none of the three strings keeps whatever
        // background was set before.
        if (UserManager.getInstance().isLogin()) {
            // getUser is called again for each comparison. The three branches differ only in
            // header colour and icon-layout image.
            if ("cku".equals(UserManager.getInstance().getUser().getClubType())) {
                headerLayout.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
                headerIconLayout.setBackgroundResource(R.mipmap.header_cku_bg);
            } else if ("ckudc".equals(UserManager.getInstance().getUser().getClubType())) {
                headerLayout.setBackgroundColor(getResources().getColor(R.color.color_18D9AF));
                headerIconLayout.setBackgroundResource(R.mipmap.header_cku_dc_bg);
            } else if ("ckumc".equals(UserManager.getInstance().getUser().getClubType())) {
                headerLayout.setBackgroundColor(getResources().getColor(R.color.color_FFB200));
                headerIconLayout.setBackgroundResource(R.mipmap.header_cku_mc_bg);
            }

        } else {
            headerLayout.setBackgroundColor(getResources().getColor(R.color.color_F7F7F7));
            headerIconLayout.setBackgroundResource(R.mipmap.header_cku_bg);
        }
    }

    /**
     * Reloads everything for the current tab. Banner, hot courses and page 1 of courses load on
     * every tab, schools load unless talentType is "4" or "5", and then the tab's own list is
     * fetched. Tab 0 also fetches open classes. For example, with tabIndex 2 it calls
     * loadTrainEvents but neither loadOpenClasses nor loadGroomEvents.
     */
    public void refreshData() {
        loadTalentBanners();
        // Reset before loadCooperativeSchools, which hides the school section while page 1 is
        // loading.
        schoolPage = 1;
        if (TextUtils.equals("4", talentType) || TextUtils.equals("5", talentType)) {
            // These talent types have no school section, so it is hidden and no school request is
            // sent.
            schoolSection.setVisibility(View.GONE);
            schoolRecycler.setVisibility(View.GONE);
            schoolRefreshButton.setVisibility(View.GONE);
        } else {
            loadCooperativeSchools();
        }
        // Page 1 makes the course success handler clear the list before adding, instead of
        // appending to earlier pages.
        coursePage = 1;
        loadExcellentCourses();
        loadHotCourses();
        // Case 4, the partner trainer tab, falls through to default. Any other value outside 0 to
        // 3 would also load partner-trainer events.
        switch (tabIndex) {
            case 0:
                loadOpenClasses();
                loadGroomEvents();
                break;
            case 1:
                loadExaminerEvents();
                break;
            case 2:
                loadTrainEvents();
                break;
            case 3:
                loadTrainers();
                break;
            default:
                loadPartnerTrainerEvents();
                break;
        }
    }

    public void loadTalentBanners() {
        // Final local captured by the anonymous subscriber. It is rebuilt from talentBanners on
        // each success.
        final List<String> urls = new ArrayList<>();
        ApiWrapper.getTalentBanner(context).subscribe(new BaseSubscriber<List<TalentBannerModel>>() {

            @Override
            public void onSuccess(BaseModel<List<TalentBannerModel>> response) {
                // The banner cache is replaced, not appended, and stays indexed the same as the
                // pages, so the banner click listener's position maps directly into it.
                talentBanners.clear();
                talentBanners.addAll(response.getData());
                if (talentBanners.size() > 0) {
                    talentBanner.setVisibility(View.VISIBLE);
                    urls.clear();
                    for (int i = 0; i < talentBanners.size(); i++) {
                        // Only each item's rotation picture URL reaches the banner pages. Routing
                        // data stays in talentBanners for the click handler.
                        urls.add(talentBanners.get(i).getRotationPicture());
                    }
                    // Each successful load sets a fresh holder creator and URL list, which
                    // replaces the previous pages.
                    talentBanner.setPages(new CBViewHolderCreator<BannerViewHolder>() {
                        @Override
                        public BannerViewHolder createHolder() {
                            return new BannerViewHolder(true, 10);
                        }
                    }, urls);
                } else {
                    // An empty response hides the banner; a later non-empty one shows it again.
                    talentBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String msg, BaseModel<List<TalentBannerModel>> response) {
                // Failure shows the server message and leaves the current banner and talentBanners
                // as they were.
                ToastUtils.showCenter(msg);
            }
        });
    }

    /**
     * Requests one page of three schools for talentType. A success replaces the shown schools
     * rather than appending, so each press of the refresh button swaps in the next page. An empty
     * page hides the whole section, including the refresh button.
     */
    private void loadCooperativeSchools() {
        // Only a first-page load hides the section during the request. Later pages keep the
        // current schools visible until the response arrives.
        if (schoolPage == 1) {
            schoolSection.setVisibility(View.GONE);
            schoolRecycler.setVisibility(View.GONE);
            schoolRefreshButton.setVisibility(View.GONE);
        }

        // Captures the talent type at request time. Say the user taps the train tab (type "1") and
        // then the groom tab (type "3") before the train response arrives: that response compares
        // "1" with "3" and is dropped, so stale schools never overwrite the current tab.
        final String requestType = talentType;
        ApiWrapper.getGroomCooperativeSchoolList(context, 3, schoolPage, talentType).subscribe(new BaseSubscriber<List<GroomCooperativeSchoolModel>>() {
            @Override
            public void onSuccess(BaseModel<List<GroomCooperativeSchoolModel>> response) {
                if (!TextUtils.equals(requestType, talentType)) {
                    return;
                }
                cooperativeSchools.clear();
                if (response.getData() != null && response.getData().size() > 0) {
                    cooperativeSchools.addAll(response.getData());
                    schoolSection.setVisibility(View.VISIBLE);
                    schoolRecycler.setVisibility(View.VISIBLE);
                    schoolRefreshButton.setVisibility(View.VISIBLE);

                    // The adapter gets the current talentType before redrawing, so rows render for
                    // the tab whose request just succeeded.
                    schoolAdapter.setTalentType(talentType);
                    schoolAdapter.notifyDataSetChanged();
                } else {
                    schoolSection.setVisibility(View.GONE);
                    schoolRecycler.setVisibility(View.GONE);
                    schoolRefreshButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String msg, BaseModel<List<GroomCooperativeSchoolModel>> response) {
                ToastUtils.showCenter(msg);
            }
        });
    }

    /**
     * Hot courses take no tab or type parameter, so each tab click reloads the same request.
     * Failure is silent and keeps the previous list and its visibility.
     */
    private void loadHotCourses() {
        ApiWrapper.getHotCourseList(context).subscribe(new BaseSubscriber<List<GroomHotCourseModel>>() {
            @Override
            public void onSuccess(BaseModel<List<GroomHotCourseModel>> response) {
                hotCourses.clear();
                hotCourses.addAll(response.getData());
                // The title and list are hidden or shown together, so an empty response leaves no
                // orphan title.
                if (hotCourses.size() == 0) {
                    hotCourseTitle.setVisibility(View.GONE);
                    hotCourseRecycler.setVisibility(View.GONE);
                } else {
                    hotCourseTitle.setVisibility(View.VISIBLE);
                    hotCourseRecycler.setVisibility(View.VISIBLE);
                    hotCourseAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String msg, BaseModel<List<GroomHotCourseModel>> response) {

            }
        });
    }

    /**
     * 加载精品课程列表
     */
    private void loadExcellentCourses() {
        // Fetches pages of 10. A full reload uses coursePage 1, which clears the list and sets the
        // label. Load-more uses a higher page, which appends. Results are kept only on tab 0, so
        // on other tabs the response is used only to finish the refresh view's loading state.
        ApiWrapper.getExcellentCourseList(context, 10, coursePage).subscribe(new BaseSubscriber<List<GroomExcellentCourseModel>>() {
            @Override
            public void onSuccess(BaseModel<List<GroomExcellentCourseModel>> response) {
                if (coursePage == 1) {
                    // The course label shows only for a non-empty first page on tab 0.
                    if (response.getData().size() == 0 || tabIndex != 0) {
                        courseListLabel.setVisibility(View.GONE);
                    } else {
                        courseListLabel.setVisibility(View.VISIBLE);
                    }

                    excellentCourses.clear();
                }

                if (tabIndex == 0) {
                    excellentCourses.addAll(response.getData());
                }

                // A page shorter than 10 reports state 1 to the refresh view, and a full page
                // reports state 2. For example, 7 items gives finishLoading(1) and 10 items gives
                // finishLoading(2). A failure also reports 2.
                if (response.getData() != null && response.getData().size() < 10) {
                    refreshView.finishLoading(1);
                } else {
                    refreshView.finishLoading(2);
                }


                // The adapter is created lazily on the first successful response, and the header
                // view is attached at the same moment. Until one course request succeeds, the
                // header sections are not on screen, although their loaders still fill them.
                if (excellentCourseAdapter == null) {
                    excellentCourseAdapter = new ExcellentCourseAdapter(R.layout.item_groom_excellent_course, excellentCourses);
                    excellentCourseAdapter.addHeaderView(headerView);
                    excellentCourseRecycler.setLayoutManager(new LinearLayoutManager(context));
                    excellentCourseRecycler.setAdapter(excellentCourseAdapter);
                    // The position indexes excellentCourses. A logged-in tap opens the offline
                    // class detail with the course id, and a logged-out tap opens the login
                    // screen.
                    excellentCourseAdapter.setOnItemClickListener((adapter1, view, position) -> {
                        if (UserManager.getInstance().isLogin()) {
                            Intent intent = new Intent(context, GroomOfflineClassDetailActivity.class);
                            intent.putExtra("courseId", excellentCourses.get(position).getId());
                            getActivity().startActivity(intent);
                        } else {
                            Navigator.startReactActivity(getActivity(), "Login");
                        }
                    });

                } else {
                    excellentCourseAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Throwable error, int code, String msg, BaseModel<List<GroomExcellentCourseModel>> response) {
                ToastUtils.showCenter(msg);
                // Rolls back a failed load-more so the next onLoadMore asks for the same page
                // again. For example, page 3 fails, coursePage drops back to 2, and the next
                // load-more requests page 3 again. A failed page 1 stays at 1.
                if (coursePage > 1) {
                    coursePage--;
                }
                refreshView.finishLoading(2);
            }
        });
    }

    private void loadExaminerEvents() {
        // One request with fixed arguments; the home tab never pages this list. The full list
        // opens from the more button.
        ApiWrapper.getExaminerApplyListData(20, 1, true, getActivity()).subscribe(new BaseSubscriber<List<ExaminerEventListModel>>() {
            @Override
            public void onSuccess(BaseModel<List<ExaminerEventListModel>> response) {
                // Drops the response if the user left the examiner tab while it was in flight, so
                // it cannot show over another tab's list.
                if (tabIndex != 1) {
                    return;
                }
                // The cache is cleared before the emptiness check, so an empty response also
                // empties it, and the next reloadTabData on this tab requests again. The shared
                // title and dividers are hidden together with the list.
                examinerEvents.clear();
                if (response.getData() != null && response.getData().size() > 0) {
                    examinerEvents.addAll(response.getData());
                    showExaminerEvents();
                } else {
                    examinerEventList.setVisibility(View.GONE);
                    listTitle.setVisibility(View.GONE);
                    divider1.setVisibility(View.GONE);
                    divider2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String msg, BaseModel<List<ExaminerEventListModel>> response) {
                ToastUtils.showCenter(msg);
            }
        });
    }

    private void loadGroomEvents() {
        // Same pattern as the examiner loader: one fixed request, results kept only while tabIndex
        // is 0, and the cache replaced on every success.
        ApiWrapper.getGroomListData(20, 1, null, true, getActivity()).subscribe(new BaseSubscriber<List<GroomEventListModel>>() {
            @Override
            public void onSuccess(BaseModel<List<GroomEventListModel>> response) {
                if (tabIndex != 0) {
                    return;
                }
                groomEvents.clear();
                if (response.getData() != null && response.getData().size() > 0) {
                    groomEvents.addAll(response.getData());
                    showGroomEvents();
                } else {
                    groomEventList.setVisibility(View.GONE);
                    listTitle.setVisibility(View.GONE);
                    divider1.setVisibility(View.GONE);
                    divider2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String msg, BaseModel<List<GroomEventListModel>> response) {
                ToastUtils.showCenter(msg);
            }
        });
    }

    private void loadTrainEvents() {
        // Results are kept only while tabIndex is 2. An empty response hides the train list
        // together with the shared title and dividers.
        ApiWrapper.getTrainApplyListData(20, 1, null, true, getActivity()).subscribe(new BaseSubscriber<List<TrainEventListModel>>() {
            @Override
            public void onSuccess(BaseModel<List<TrainEventListModel>> response) {
                if (tabIndex != 2) {
                    return;
                }
                trainEvents.clear();
                if (response.getData() != null && response.getData().size() > 0) {
                    trainEvents.addAll(response.getData());
                    showTrainEvents();
                } else {
                    trainEventList.setVisibility(View.GONE);
                    listTitle.setVisibility(View.GONE);
                    divider1.setVisibility(View.GONE);
                    divider2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String msg, BaseModel<List<TrainEventListModel>> response) {
                ToastUtils.showCenter(msg);
            }
        });
    }

    private void loadTrainers() {
        // Results are kept only while tabIndex is 3. They fill the trainers list that the nested
        // RecyclerView's adapter shows.
        ApiWrapper.getTrainerEventList(20, 1, true, getActivity()).subscribe(new BaseSubscriber<List<TrainerListBean>>() {
            @Override
            public void onSuccess(BaseModel<List<TrainerListBean>> response) {
                if (tabIndex != 3) {
                    return;
                }
                trainers.clear();
                if (response.getData() != null && response.getData().size() > 0) {
                    trainers.addAll(response.getData());
                    showTrainers();
                } else {
                    trainerList.setVisibility(View.GONE);
                    listTitle.setVisibility(View.GONE);
                    divider1.setVisibility(View.GONE);
                    divider2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String msg, BaseModel<List<TrainerListBean>> response) {
                ToastUtils.showCenter(msg);
            }
        });
    }

    private void loadPartnerTrainerEvents() {
        // Results are kept only while tabIndex is 4. They fill partnerTrainerEvents, shown through
        // the partner-trainer adapter.
        ApiWrapper.getPartnerTrainerApplyListData(20, 1, null, true, getActivity()).subscribe(new BaseSubscriber<List<TrainEventListModel>>() {
            @Override
            public void onSuccess(BaseModel<List<TrainEventListModel>> response) {
                if (tabIndex != 4) {
                    return;
                }
                partnerTrainerEvents.clear();
                if (response.getData() != null && response.getData().size() > 0) {
                    partnerTrainerEvents.addAll(response.getData());
                    showPartnerTrainerEvents();
                } else {
                    partnerTrainerList.setVisibility(View.GONE);
                    listTitle.setVisibility(View.GONE);
                    divider1.setVisibility(View.GONE);
                    divider2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String msg, BaseModel<List<TrainEventListModel>> response) {
                ToastUtils.showCenter(msg);
            }
        });
    }

    /**
     * 加载公开课列表，每页两条
     */
    private void loadOpenClasses() {
        // Requests open classes and splits them into carousel pages of two, as the method comment
        // says. Like the groom list, the response is dropped unless tab 0 is still selected.
        ApiWrapper.geOpenClassList(context, 1, 6).subscribe(new BaseSubscriber<List<GroomExcellentCourseModel>>() {
            @Override
            public void onSuccess(BaseModel<List<GroomExcellentCourseModel>> response) {
                if (tabIndex != 0) {
                    return;
                }
                // An empty response hides both the section and the carousel. A non-empty one
                // rebuilds openClassGroups from scratch.
                if (response.getData().size() > 0) {
                    openClassSection.setVisibility(View.VISIBLE);
                    openClassBanner.setVisibility(View.VISIBLE);

                    openClassGroups.clear();
                    // The page count is the ceiling of n/2. For example, 5 items give 3 pages and
                    // bHas2 false, grouped as [0,1], [2,3], [4]. 6 items give 3 full pages.
                    int size = (response.getData().size() % 2 == 0) ? (response.getData().size() / 2) : (response.getData().size() / 2 + 1);
                    boolean bHas2 = response.getData().size() % 2 == 0;

                    for (int i = 0; i < size; i++) {
                        List<GroomExcellentCourseModel> results = new ArrayList<>();
                        results.add(0, response.getData().get(2 * i));
                        // Only the last page can hold a single item, and only when the item count
                        // is odd. Every earlier page takes the items at 2i and 2i+1.
                        if (i == size - 1) {
                            if (bHas2) {
                                results.add(1, response.getData().get(2 * i + 1));
                            }
                        } else {
                            results.add(1, response.getData().get(2 * i + 1));
                        }
                        openClassGroups.add(results);
                    }
                    // One holder instance is created per successful load, and createHolder returns
                    // that same instance on each call.
                    OpenClassHolder openClassHolder = new OpenClassHolder(context);

                    openClassHolder.setOnCourseClickListener(position -> {
                        if (UserManager.getInstance().isLogin()) {
                            // The clicked item is found by page then slot:
                            // openClassGroups[openClassPage][position]. For example, page 1, slot
                            // 0 is response item 2. Login is required before the detail screen
                            // opens.
                            String id = openClassGroups.get(openClassPage).get(position).getId();
                            context.startActivity(new Intent(context, GroomOpenClassDetailActivity.class).putExtra("courseId", id));
                        } else {
                            Navigator.startReactActivity(getActivity(), "Login");
                        }
                    });

                    openClassBanner.setPages(new CBViewHolderCreator<OpenClassHolder>() {
                        @Override
                        public OpenClassHolder createHolder() {
                            return openClassHolder;
                        }
                    }, openClassGroups);
                    // Only onPageSelected matters here. It records the current page so the click
                    // handler above can resolve which group was tapped.
                    openClassBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            openClassPage = position;
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                } else {
                    openClassSection.setVisibility(View.GONE);
                    openClassBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String msg, BaseModel<List<GroomExcellentCourseModel>> response) {
                ToastUtils.showCenter(msg);
            }
        });
    }

    @Override
    public void setListeners() {
        super.setListeners();
        // Hooks the refresh view to onRefresh and onLoadMore.
        refreshView.setDataSupport(this);
        // All these views share onClick. tv_more and tv_cert are not matched there, so they reach
        // handleOtherClick through the default branch.
        groomTabLayout.setOnClickListener(this);
        examinerTabLayout.setOnClickListener(this);
        trainTabLayout.setOnClickListener(this);
        trainerTabLayout.setOnClickListener(this);
        partnerTrainerTabLayout.setOnClickListener(this);
        trainerInfoLayout.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        groomTabLabel.setOnClickListener(this);
        certButton.setOnClickListener(this);
        recruitButton.setOnClickListener(this);
        schoolMoreButton.setOnClickListener(this);
        schoolRefreshButton.setOnClickListener(this);
        excellentCourseTitle.setOnClickListener(this);
        // Routing depends on getCurriculumType: "1" opens the offline class detail and "2" opens
        // the open class detail, both behind login. Any other type with a non-empty href opens the
        // web view in mode 6 without a login check. Any other type with an empty href does
        // nothing.
        hotCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            if ("1".equals(hotCourses.get(position).getCurriculumType())) {
                if (UserManager.getInstance().isLogin()) {
                    Intent intent2 = new Intent(context, GroomOfflineClassDetailActivity.class);
                    intent2.putExtra("courseId", hotCourses.get(position).getCourseId());
                    context.startActivity(intent2);
                } else {
                    Navigator.startReactActivity(getActivity(), "Login");
                }
            } else if ("2".equals(hotCourses.get(position).getCurriculumType())) {
                if (UserManager.getInstance().isLogin()) {
                    Intent intent2 = new Intent(context, GroomOpenClassDetailActivity.class);
                    intent2.putExtra("courseId", hotCourses.get(position).getCourseId());
                    context.startActivity(intent2);
                } else {
                    Navigator.startReactActivity(getActivity(), "Login");
                }
            } else if (!TextUtils.isEmpty(hotCourses.get(position).getCurriculumHref())) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("mode", 6);
                intent.putExtra("url", hotCourses.get(position).getCurriculumHref());
                context.startActivity(intent);
            }
        });

        // School taps act only on tab 0. On other tabs the list still shows, but tapping a row
        // does nothing. The position is passed along with the school model.
        schoolAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (tabIndex == 0) {
                Intent intent = new Intent(context, GroomSchoolDetailActivity.class);
                intent.putExtra("GroomCooperativeSchoolModel", cooperativeSchools.get(position));
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });

        // Same routing as hot courses, keyed on getRotationType and getRotationHref. Types "1" and
        // "2" need login, and the web-view fallback does not.
        talentBanner.setOnItemClickListener(position -> {
            if ("1".equals(talentBanners.get(position).getRotationType())) {
                if (UserManager.getInstance().isLogin()) {
                    Intent intent2 = new Intent(context, GroomOfflineClassDetailActivity.class);
                    intent2.putExtra("courseId", talentBanners.get(position).getCourseId());
                    context.startActivity(intent2);
                } else {
                    Navigator.startReactActivity(getActivity(), "Login");
                }
            } else if ("2".equals(talentBanners.get(position).getRotationType())) {
                if (UserManager.getInstance().isLogin()) {
                    Intent intent2 = new Intent(context, GroomOpenClassDetailActivity.class);
                    intent2.putExtra("courseId", talentBanners.get(position).getCourseId());
                    context.startActivity(intent2);
                } else {
                    Navigator.startReactActivity(getActivity(), "Login");
                }
            } else if (!TextUtils.isEmpty(talentBanners.get(position).getRotationHref())) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("mode", 6);
                intent.putExtra("url", talentBanners.get(position).getRotationHref());
                context.startActivity(intent);
            }
        });

        // Listens for String events on the app's RxBus. Only the exact string
        // "TalentTrainingRefresh" triggers a full reload from course page 1, and any other string
        // is ignored.
        RxBus.getInstance().subscribe(String.class, o -> {
            if (TextUtils.equals(o, "TalentTrainingRefresh")) {
                coursePage = 1;
                refreshData();
            }
        });
    }

    /**
     * 显示当前标签的报名列表，无缓存数据时重新加载
     */
    private void reloadTabData() {
        // Hides the shared title, the dividers and all five tab lists first. The show or load step
        // below then reveals only the current tab's list, so nothing from the previous tab stays
        // visible.
        listTitle.setVisibility(View.GONE);
        divider1.setVisibility(View.GONE);
        divider2.setVisibility(View.GONE);

        groomEventList.setVisibility(View.GONE);
        examinerEventList.setVisibility(View.GONE);
        trainEventList.setVisibility(View.GONE);
        trainerList.setVisibility(View.GONE);
        partnerTrainerList.setVisibility(View.GONE);

        // A cached non-empty list shows immediately with no request. An empty cache triggers the
        // tab's loader, whose tabIndex check also guards this path. There is no default branch, so
        // an index outside 0 to 4 leaves everything hidden.
        switch (tabIndex) {
            case 0:
                if (groomEvents != null && groomEvents.size() > 0) {
                    // 直接显示
                    showGroomEvents();
                } else {
                    // 加载
                    loadGroomEvents();
                }
                break;
            case 1:
                if (examinerEvents != null && examinerEvents.size() > 0) {
                    // 直接显示
                    showExaminerEvents();
                } else {
                    // 加载
                    loadExaminerEvents();
                }
                break;
            case 2:
                if (trainEvents != null && trainEvents.size() > 0) {
                    // 直接显示
                    showTrainEvents();
                } else {
                    // 加载
                    loadTrainEvents();
                }
                break;
            case 3:
                if (trainers != null && trainers.size() > 0) {
                    // 直接显示
                    showTrainers();
                } else {
                    // 加载
                    loadTrainers();
                }
                break;
            case 4:
                if (partnerTrainerEvents != null && partnerTrainerEvents.size() > 0) {
                    // 直接显示
                    showPartnerTrainerEvents();
                } else {
                    // 加载
                    loadPartnerTrainerEvents();
                }
                break;
        }
    }

    /**
     * Each show method toggles only its own list plus the shared title and dividers, and never
     * hides other tabs' lists. Callers rely on reloadTabData having hidden those first. An empty
     * list hides the shared parts too.
     */
    private void showPartnerTrainerEvents() {
        if (partnerTrainerEvents != null && partnerTrainerEvents.size() > 0) {
            partnerTrainerList.setVisibility(View.VISIBLE);
            listTitle.setVisibility(View.VISIBLE);
            divider1.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);
            partnerTrainerAdapter.notifyDataSetChanged();
        } else {
            partnerTrainerList.setVisibility(View.GONE);
            listTitle.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
        }
    }

    /**
     * Same contract as the partner-trainer version, applied to the trainers list and its
     * RecyclerView adapter.
     */
    private void showTrainers() {
        if (trainers != null && trainers.size() > 0) {
            trainerList.setVisibility(View.VISIBLE);
            listTitle.setVisibility(View.VISIBLE);
            divider1.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);
            trainerAdapter.notifyDataSetChanged();
        } else {
            trainerList.setVisibility(View.GONE);
            listTitle.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
        }
    }

    /**
     * Same contract, applied to the train event list and its NestedListView adapter.
     */
    private void showTrainEvents() {
        if (trainEvents != null && trainEvents.size() > 0) {
            trainEventList.setVisibility(View.VISIBLE);
            listTitle.setVisibility(View.VISIBLE);
            divider1.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);
            trainEventAdapter.notifyDataSetChanged();
        } else {
            trainEventList.setVisibility(View.GONE);
            listTitle.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
        }
    }

    /**
     * Same contract, applied to the examiner event list.
     */
    private void showExaminerEvents() {
        if (examinerEvents != null && examinerEvents.size() > 0) {
            examinerEventList.setVisibility(View.VISIBLE);
            listTitle.setVisibility(View.VISIBLE);
            divider1.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);
            examinerEventAdapter.notifyDataSetChanged();
        } else {
            examinerEventList.setVisibility(View.GONE);
            listTitle.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
        }
    }

    /**
     * Same contract, applied to the groom event list.
     */
    private void showGroomEvents() {
        if (groomEvents != null && groomEvents.size() > 0) {
            groomEventList.setVisibility(View.VISIBLE);
            listTitle.setVisibility(View.VISIBLE);
            divider1.setVisibility(View.VISIBLE);
            divider2.setVisibility(View.VISIBLE);
            groomEventAdapter.notifyDataSetChanged();
        } else {
            groomEventList.setVisibility(View.GONE);
            listTitle.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the talent banner's auto-scroll while the fragment is stopped. The open-class
        // carousel's auto-scroll is never started here.
        talentBanner.stopTurning();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stopping first prevents a second start while the banner is already turning. Then
        // auto-scroll restarts every 3000 ms.
        if (talentBanner.isTurning()) {
            talentBanner.stopTurning();
        }
        talentBanner.startTurning(3000);
    }

    /**
     * Reached from onClick's default branch. Every click that arrives here passes through the
     * login gate first, and only tv_more and tv_cert do anything after it.
     */
    private void handleOtherClick(View view) {
        if (!UserManager.getInstance().isLogin()) {
            Navigator.startReactActivity(getActivity(), "Login");
            return;
        }

        switch (view.getId()) {
            // Opens the current tab's full event list. Tabs 0, 1 and 2 pass a "key" extra, and
            // tabs 3 and 4 pass none. Analytics events are logged only for tabs 0 and 2.
            case R.id.tv_more:  // 更多
                if (tabIndex == 0) {
                    Intent intent = new Intent(context, GroomEventListActivity.class);
                    intent.putExtra("key", "groom");
                    context.startActivity(intent);
                    AnalyticsHelper.onEvent(context, "Talent_beauty1");
                } else if (tabIndex == 1) {
                    Intent intent = new Intent(context, ExaminerEventListActivity.class);
                    intent.putExtra("key", "examiner");
                    context.startActivity(intent);
                } else if (tabIndex == 2) {
                    Intent intent = new Intent(context, TrainEventListActivity.class);
                    intent.putExtra("key", "train");
                    context.startActivity(intent);
                    AnalyticsHelper.onEvent(context, "Talent_handler1");
                } else if (tabIndex == 3) {
                    Intent intent = new Intent(context, DogTrainerEventListActivity.class);
                    context.startActivity(intent);
                } else if (tabIndex == 4) {
                    Intent intent = new Intent(context, PartnerTrainerEventListActivity.class);
                    context.startActivity(intent);
                }
                break;
            case R.id.tv_cert: // 认证
                // Tab 0 opens the certification dialog, tabs 2 and 4 open their certification
                // screens, and tabs 1 and 3 show only a toast. Only tabs 0 and 2 log analytics,
                // and tab 0 logs when the dialog is confirmed.
                if (tabIndex == 0) {
                    showCertificationDialog();
                } else if (tabIndex == 1) {
                    ToastUtils.showCenter("敬请期待");
                } else if (tabIndex == 2) {
                    Intent intent = new Intent(context, TrainGetCertificationActivity.class);
                    context.startActivity(intent);
                    AnalyticsHelper.onEvent(context, "Talent_handler2");
                } else if (tabIndex == 3) {
                    ToastUtils.showCenter("敬请期待");
                } else if (tabIndex == 4) {
                    Intent intent = new Intent(context, PartnerTrainerGetCertificationActivity.class);
                    context.startActivity(intent);
                }
                break;
        }
    }

    /**
     * Reloads everything each time the base fragment reports the page visible, so caches are
     * refreshed on every return to this tab.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        refreshData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_school_refresh:
                // Advances to the next school page. Since schoolPage is now above 1, the section
                // stays visible while the request runs.
                schoolPage++;
                loadCooperativeSchools();
                break;
            // The groom tab swaps the four header icons to the groom set and dims the other tab
            // labels to 0.4 alpha.
            case R.id.fl_groom_section:
                groomTabLabel.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.ic_groom_label), null, null);
                moreButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.groom_more), null, null);
                certButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.groom_cert), null, null);
                recruitButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.groom_recruit), null, null);

                groomTab.setAlpha(1);
                examinerTab.setAlpha(0.4f);
                trainTab.setAlpha(0.4f);
                trainerTab.setAlpha(0.4f);
                partnerTrainerTab.setAlpha(0.4f);

                // tabIndex and talentType must change before the loaders run, because their
                // callbacks compare against these fields to drop responses from other tabs.
                tabIndex = 0;
                talentType = "3";
                loadHotCourses();

                schoolPage = 1;
                loadCooperativeSchools();
                // Only the groom tab loads open classes and excellent courses. Page 1 replaces the
                // course list, and reloadTabData then shows or fetches groom events.
                loadOpenClasses();
                coursePage = 1;
                loadExcellentCourses();
                reloadTabData();
                break;
            case R.id.fl_examiner_section:
                groomTabLabel.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.ic_trainer_handler_label), null, null);
                moreButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.trainer_handler_more), null, null);
                certButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.trainer_handler_cert), null, null);
                recruitButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.trainer_handler_recruit), null, null);

                groomTab.setAlpha(0.4f);
                examinerTab.setAlpha(1);
                trainTab.setAlpha(0.4f);
                trainerTab.setAlpha(0.4f);
                partnerTrainerTab.setAlpha(0.4f);

                // Examiner tab state is index 1 and type "4".
                tabIndex = 1;
                talentType = "4";
                loadHotCourses();

                schoolPage = 1;
                // Type "4" has no school section, so the section is hidden here.
                if (TextUtils.equals("4", talentType) || TextUtils.equals("5", talentType)) {
                    schoolSection.setVisibility(View.GONE);
                    schoolRecycler.setVisibility(View.GONE);
                    schoolRefreshButton.setVisibility(View.GONE);
                } else {
                    loadCooperativeSchools();
                }
                openClassSection.setVisibility(View.GONE);
                openClassBanner.setVisibility(View.GONE);
                courseListLabel.setVisibility(View.GONE);

                // Other tabs show no course rows: the list is emptied and the adapter redrawn. The
                // null check covers an adapter that has not been created yet because no course
                // response has succeeded. No course request is sent here.
                if (excellentCourseAdapter != null) {
                    excellentCourses.clear();
                    excellentCourseAdapter.notifyDataSetChanged();
                }
                courseListLabel.setVisibility(View.GONE);
                reloadTabData();
                break;
            case R.id.fl_train_section:
                groomTabLabel.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.ic_talent_label), null, null);
                moreButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.talent_train_more), null, null);
                certButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.talent_train_cert), null, null);
                recruitButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.talent_train_recruit), null, null);

                groomTab.setAlpha(0.4f);
                examinerTab.setAlpha(0.4f);
                trainTab.setAlpha(1);
                trainerTab.setAlpha(0.4f);
                partnerTrainerTab.setAlpha(0.4f);

                // Train tab state is index 2 and type "1". Schools load for this type, but open
                // classes and courses stay hidden.
                tabIndex = 2;
                talentType = "1";

                loadHotCourses();

                schoolPage = 1;
                loadCooperativeSchools();
                openClassSection.setVisibility(View.GONE);
                openClassBanner.setVisibility(View.GONE);
                courseListLabel.setVisibility(View.GONE);

                if (excellentCourseAdapter != null) {
                    excellentCourses.clear();
                    excellentCourseAdapter.notifyDataSetChanged();
                }
                courseListLabel.setVisibility(View.GONE);
                reloadTabData();
                break;
            case R.id.fl_trainer_section:
                groomTabLabel.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.ic_expert_label), null, null);
                moreButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.expert_more), null, null);
                certButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.expert_cert), null, null);
                recruitButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.expert_recruit), null, null);

                groomTab.setAlpha(0.4f);
                examinerTab.setAlpha(0.4f);
                trainTab.setAlpha(0.4f);
                trainerTab.setAlpha(1f);
                partnerTrainerTab.setAlpha(0.4f);

                // Trainer tab state is index 3 and type "2". Schools load for this type, and the
                // open-class section and courses are hidden.
                tabIndex = 3;
                talentType = "2";

                loadHotCourses();

                schoolPage = 1;
                loadCooperativeSchools();
                openClassSection.setVisibility(View.GONE);
                openClassBanner.setVisibility(View.GONE);

                if (excellentCourseAdapter != null) {
                    excellentCourses.clear();
                    excellentCourseAdapter.notifyDataSetChanged();
                }
                courseListLabel.setVisibility(View.GONE);
                reloadTabData();
                break;
            case R.id.fl_partner_trainer_section:
                groomTabLabel.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.ic_expert_label), null, null);
                moreButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.expert_more), null, null);
                certButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.expert_cert), null, null);
                recruitButton.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.mipmap.expert_recruit), null, null);

                groomTab.setAlpha(0.4f);
                examinerTab.setAlpha(0.4f);
                trainTab.setAlpha(0.4f);
                trainerTab.setAlpha(0.4f);
                partnerTrainerTab.setAlpha(1f);

                // Partner trainer tab state is index 4 and type "5". The school section is hidden,
                // and courses are cleared the same way as on the other non-groom tabs.
                tabIndex = 4;
                talentType = "5";

                loadHotCourses();

                if (TextUtils.equals("4", talentType) || TextUtils.equals("5", talentType)) {
                    schoolSection.setVisibility(View.GONE);
                    schoolRecycler.setVisibility(View.GONE);
                    schoolRefreshButton.setVisibility(View.GONE);
                } else {
                    loadCooperativeSchools();
                }
                openClassSection.setVisibility(View.GONE);
                openClassBanner.setVisibility(View.GONE);

                if (excellentCourseAdapter != null) {
                    excellentCourses.clear();
                    excellentCourseAdapter.notifyDataSetChanged();
                }
                courseListLabel.setVisibility(View.GONE);
                reloadTabData();
                break;
            // Opens a web view in mode 9 on the URL that UrlMapper returns for this key. It needs
            // no login and does not depend on the tab.
            case R.id.rl_trainer_info:  // 网页
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", UrlMapper.getUrl("TRAINER_INFO_QUERY_URL"));
                intent.putExtra("mode", 9);
                startActivity(intent);
                break;
            case R.id.tv_recruit:   // 招聘
                // Tabs 0 and 2 open the talent recruitment list with type "2" and "1", tab 3 opens
                // the trainer recruitment list with type "3", and tabs 1 and 4 show only a toast.
                if (tabIndex == 0) {
                    Intent intent2 = new Intent(context, TalentRecruitmentListActivity.class);
                    intent2.putExtra("type", "2");
                    startActivity(intent2);
                } else if (tabIndex == 1) {
                    ToastUtils.showCenter("敬请期待");
                } else if (tabIndex == 2) {
                    Intent intent2 = new Intent(context, TalentRecruitmentListActivity.class);
                    intent2.putExtra("type", "1");
                    startActivity(intent2);
                } else if (tabIndex == 3) {
                    Intent intent2 = new Intent(context, TrainerRecruitmentListActivity.class);
                    intent2.putExtra("type", "3");
                    startActivity(intent2);
                } else if (tabIndex == 4) {
                    ToastUtils.showCenter("敬请期待");
                }
                break;
            // The full school list gets the current talentType, so it opens filtered the same way
            // as the header section.
            case R.id.tv_school_more:
                Intent intent1 = new Intent(context, GroomCooperativeSchoolActivity.class);
                intent1.putExtra("type", talentType);
                startActivity(intent1);
                break;
            case R.id.tv_label_groom:
                // The label opens the course list only on tab 0. Other tabs show a toast.
                if (tabIndex == 0) {
                    startActivity(new Intent(context, GroomCourseListActivity.class));
                } else {
                    ToastUtils.showCenter("敬请期待");
                }
                break;
            // The excellent-course title opens the course list on every tab.
            case R.id.tv_excellent_course_title:
                startActivity(new Intent(context, GroomCourseListActivity.class));
                break;
            default:
                handleOtherClick(v);
                break;
        }

    }

    /**
     * 显示认证对话框
     */
    private void showCertificationDialog() {
        // The dialog is shown before its listener is set. The position argument is not used, and
        // any confirm opens groom certification and logs the analytics event.
        CertificationDialog certificationDialog = new CertificationDialog(context);
        certificationDialog.show();
        certificationDialog.setOnConfirmListener(position -> {
            Intent intent = new Intent(context, GroomGetCertificationActivity.class);
            context.startActivity(intent);
            AnalyticsHelper.onEvent(context, "Talent_beauty2");
        });
    }

    /**
     * The pull flag and callback are not used. The refresh view is told that loading finished only
     * through finishLoading in loadExcellentCourses, which refreshData triggers.
     */
    @Override
    public void onRefresh(boolean b, RefreshCallback callback) {
        coursePage = 1;
        refreshData();
    }

    /**
     * Only excellent courses are paged. The page number goes up before the request, and
     * loadExcellentCourses rolls it back if the request fails.
     */
    @Override
    public void onLoadMore(RefreshCallback callback) {
        coursePage++;
        loadExcellentCourses();
    }
}
