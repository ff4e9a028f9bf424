/*
 * Builds a home screen as a two-column staggered RecyclerView whose single inflated header holds a
 * promo banner, a rotating notice line, a game-score carousel, three paged kennel carousels and
 * shortcut buttons that open web pages or React screens. The base fragment's hooks set it up in
 * order: initViews binds views and the layout manager, setListeners wires clicks, and initData
 * fires independent network requests. Each response fills only its own header section, so they may
 * arrive in any order. Pull-to-refresh calls refreshAll, which repeats the loads. Click handlers
 * read shared state (banner lists, the notice id, kennel page lists and current page indices) that
 * the loaders and page-change listeners keep up to date.
 */
package com.za.app.cab.fragment.homepage;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.andview.refreshview.XRefreshView2;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.za.app.cab.R;
import com.za.app.cab.activity.WebViewActivity;
import com.za.app.cab.analytics.AnalyticsHelper;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.banner.BannerViewHolder;
import com.za.app.cab.banner.GameScoreHolder;
import com.za.app.cab.banner.KennelBannerHolder;
import com.za.app.cab.banner.RecommendKennelHolder;
import com.za.app.cab.banner.RecommendKennelHolder2;
import com.za.app.cab.business.examiner.bean.DictTypesModel;
import com.za.app.cab.business.game.bean.GameScoreBean;
import com.za.app.cab.business.kennel.bean.HotKennelBean;
import com.za.app.cab.business.professionalbreeder.adapter.PupRecommedAdapter;
import com.za.app.cab.business.professionalbreeder.bean.BreederBannerBean;
import com.za.app.cab.business.professionalbreeder.bean.PupRecommendBean;
import com.za.app.cab.business.professionalbreeder.bean.RecommendKennelBean;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.homepage.NewNoticeModel;
import com.za.app.cab.ui.view.NoticeAdapter;
import com.za.app.cab.ui.view.RoundImageView;
import com.app.cab.utils.DisplayUtils;
import com.app.cab.utils.ImageLoader.ImageLoadOptions;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.Navigator;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.UrlMapper;
import com.za.app.cab.wxapi.WeiXinUtils;
import com.za.lib.common.listener.RefreshCallback;
import com.za.lib.common.listener.RefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the pull-to-refresh data source and as the item-click listener for the top promo
 * banner; the onClick switch also handles every header shortcut registered in setListeners.
 */
public class HomeProfessionalBreederFragment extends BaseFragment
        implements RefreshListener, OnItemClickListener {
    /**
     * Created once, on the first banner response (success or failure); it owns the header view and
     * the pup list.
     */
    private PupRecommedAdapter pupAdapter;

    /**
     * Reset to 1 by refreshAll and raised by onLoadMore; no request shown here reads it.
     */
    private int refreshPage = 1;
    private List<PupRecommendBean> pupRecommendList = new ArrayList<>();

    private ConvenientBanner breederBannerView;
    private List<BreederBannerBean> breederBanners;
    /**
     * Filled in step with breederBanners, so a banner position indexes the same entry in all three
     * lists.
     */
    private List<String> bannerTargetUrls = new ArrayList<>();
    private List<String> bannerImageUrls = new ArrayList<>();

    /**
     * Set by the notice switcher's selection listener and appended to the notice detail URL when
     * the notice text is tapped; it stays null until the first notice is shown.
     */
    private String selectedNoticeId;

    private List<GameScoreBean> gameScores;
    /**
     * Each page wraps one slice of the kennel list. The matching index below is kept current by
     * that banner's onPageSelected, so a tap inside a page can find its kennel.
     */
    private List<RecommendKennelBean> hotKennelPages = new ArrayList<>();
    private List<RecommendKennelBean> middleKennelPages = new ArrayList<>();
    private List<RecommendKennelBean> bottomKennelPages = new ArrayList<>();
    private int hotKennelPageIndex = 0;
    private int middleKennelPageIndex = 0;
    private int bottomKennelPageIndex = 0;
    private TextView infoLabel;
    private TextView dogInfoLabel;
    private TextView agencyLabel;
    private TextView kennelLabel;
    private ImageView agencyImage;
    private ImageView kennelImage;

    private ImageView infoImage;

    private ImageView dogInfoImage;

    private RecyclerView mainRecyclerView;
    private View headerView;
    private ConvenientBanner gameScoreBanner;
    private TextView gameScoreRuleText;
    private ConvenientBanner<RecommendKennelBean> hotKennelBanner;
    private ConvenientBanner<RecommendKennelBean> middleKennelBanner;
    private ConvenientBanner<RecommendKennelBean> bottomKennelBanner;
    private LinearLayout hotKennelListLayout;
    private LinearLayout middleKennelLayout;
    private LinearLayout bottomKennelLayout;
    private RecyclerView hotKennelRecyclerView;
    private RecyclerView bottomKennelRecyclerView;
    private RelativeLayout hotKennelLayout;
    private LinearLayout pupListLayout;
    private RelativeLayout kennelUnionLayout;
    private LinearLayout backgroundLayout;

    private ImageView goldenLeagueImage;

    private ImageView dogInfoImage1;

    private RelativeLayout goldenLeagueLayout;
    private RelativeLayout gameScoreRankingLayout;

    private XRefreshView2 refreshView;
    private RoundImageView userAvatarImage;
    private RelativeLayout messageCenterLayout;
    private TextView messageCountView;
    private RelativeLayout noticeLayout;
    private TextSwitcher noticeSwitcher;
    private NoticeAdapter noticeAdapter;
    private TextView noticeTextView;
    private TextView announcementText;
    private LinearLayout contentLayout;
    private LinearLayout gameScoreContainer;

    @Override
    public void onClick(View v) {
        // Some ids share a case because a label and its icon open the same page.
        switch (v.getId()) {
            case R.id.tv_group_query:
            case R.id.iv_group_query: {
                // Each web page is opened through WebViewActivity with a "mode" extra and a URL
                // looked up by key from UrlMapper.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("mode", 10);
                intent.putExtra("url", UrlMapper.getUrl("AGENCY_QUERY_URL"));
                startActivity(intent);
            }
            break;

            case R.id.tv_kennel_query:
            case R.id.iv_kennel_query: {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("mode", 10);
                intent.putExtra("url", UrlMapper.getUrl("KENNEL_QUERY_URL"));
                startActivity(intent);
            }
            break;

            case R.id.iv_dog_info_query:
                Intent intentKennel = new Intent(context, WebViewActivity.class);
                intentKennel.putExtra("mode", 10);
                intentKennel.putExtra("url", UrlMapper.getUrl("DOG_INFO_QUERY_URL"));
                startActivity(intentKennel);
                break;

            case R.id.rl_game_score_ranking:
                Intent gameScoreRule = new Intent(context, WebViewActivity.class);
                gameScoreRule.putExtra("mode", 2);
                gameScoreRule.putExtra("url", UrlMapper.getUrl("GAME_SCORE_RANKING"));
                startActivity(gameScoreRule);
                AnalyticsHelper.onEvent(getActivity(), "homepage_6");
                break;

            case R.id.card_pup_list:
                // 幼犬种公列表
                break;

            case R.id.hot_kennel_layout:
                // 热门犬舍
                Navigator.startReactActivity(getActivity(), "HotKennel");

                break;

            case R.id.kennel_union_layout:
                // 犬舍联盟
                Navigator.startReactActivity(getActivity(), "KennelUnion");

                break;

            case R.id.tv_message_center_text:
                // 公告
                Intent noticeDetailIntent = new Intent(context, WebViewActivity.class);
                noticeDetailIntent.putExtra("mode", 9);
                // selectedNoticeId comes from the notice switcher's listener; before any notice
                // has been selected it is null, and string concatenation then appends the text
                // "null".
                noticeDetailIntent.putExtra("url",
                        UrlMapper.getUrl("NOTICE_DETAIL_URL") + selectedNoticeId);
                startActivity(noticeDetailIntent);
                break;

            case R.id.notice_layout:
                // 公告列表
                Intent noticeListIntent = new Intent(context, WebViewActivity.class);
                noticeListIntent.putExtra("mode", 10);
                noticeListIntent.putExtra("url",
                        UrlMapper.getUrl("NOTICE_LIST_URL"));
                startActivity(noticeListIntent);

                break;

            // Views with no case of their own also land here, such as the info and dog-info
            // labels. When logged out they open the login screen with request code 16. When logged
            // in, nothing happens unless the id is one of the two checked below.
            default:
                // the remaining views require a logged-in user
                if (!UserManager.getInstance().isLogin()) {
                    Navigator.startReactActivityForResult(getActivity(), "Login", 16);
                    return;
                }

                if (v.getId() == R.id.ll_golden_league) {
                    // 金犬联盟
                    openGoldenLeagueUrl();
                } else if (v.getId() == R.id.message_center_layout) {
                    // 消息中心
                    Navigator.startReactActivity(getActivity(), "MessageCenter");
                }

                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stopping first makes each banner restart with the interval given here (3 s, 10 s and 4
        // s) even if it was already turning. The middle and bottom kennel banners are not
        // auto-turned.
        if (breederBannerView.isTurning()) {
            breederBannerView.stopTurning();
        }
        breederBannerView.startTurning(3000);

        if (gameScoreBanner.isTurning()) {
            gameScoreBanner.stopTurning();
        }
        gameScoreBanner.startTurning(10000);

        if (hotKennelBanner.isTurning()) {
            hotKennelBanner.stopTurning();
        }
        hotKennelBanner.startTurning(4000);
    }

    @Override
    public void onStop() {
        // Stops the three timers started in onStart so they do not keep running while the fragment
        // is not visible.
        super.onStop();
        breederBannerView.stopTurning();
        gameScoreBanner.stopTurning();
        hotKennelBanner.stopTurning();
    }

    private void initAdapter() {
        // The null guard matters because loadBanners calls this on every success and failure.
        // Without it each refresh would add another item decoration and re-attach the adapter.
        if (pupAdapter == null) {
            pupAdapter = new PupRecommedAdapter(R.layout.item_card_view, pupRecommendList);
            // The header built in initViews becomes the adapter's header row, which is why all
            // header sections scroll with the list.
            pupAdapter.addHeaderView(headerView);

            mainRecyclerView.addItemDecoration(createItemDecoration());
            mainRecyclerView.setAdapter(pupAdapter);
        }
    }

    /**
     * Offsets apply only to items of view type 0. A left-column card (span 0) gets 15dp outside
     * and 5dp inside, and a right-column card gets the mirror image. That makes 15dp at both
     * screen edges and 10dp between columns, with 10dp above each card.
     */
    private RecyclerView.ItemDecoration createItemDecoration() {
        final int spacingTop = DisplayUtils.dipToPx(10);
        final int spacingOuter = DisplayUtils.dipToPx(15);
        final int spacingInner = DisplayUtils.dipToPx(5);

        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildLayoutPosition(view);
                // The cast assumes the StaggeredGridLayoutManager installed in initViews.
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                if (pupAdapter.getItemViewType(position) == 0) {
                    if (layoutParams.getSpanIndex() == 0) {
                        outRect.top = spacingTop;
                        outRect.left = spacingOuter;
                        outRect.right = spacingInner;
                    } else {
                        outRect.top = spacingTop;
                        outRect.right = spacingOuter;
                        outRect.left = spacingInner;
                    }
                }
            }
        };
    }

    /**
     * Shows or hides the golden-league entry at once from the last cached flag, then asks the
     * server for the current switch.
     */
    private void updateGoldenLeagueVisibility() {
        goldenLeagueLayout.setVisibility(PrefsUtils.getBoolean(context,
                "golden_league_switch", false) ? View.VISIBLE : View.GONE);

        // On success the flag is true only when the returned label is exactly "1". On failure
        // false is stored, but the layout's visibility only changes on the next call.
        ApiWrapper
                .getDictTypes(context, "app_golden_league_switch", "golden_league")
                .subscribe(new BaseSubscriber<DictTypesModel>() {
                    @Override
                    public void onFailure(Throwable throwable, int code, String errorMsg, BaseModel<DictTypesModel> model) {
                        PrefsUtils.putBoolean(context, "golden_league_switch", false);
                    }

                    @Override
                    public void onSuccess(BaseModel<DictTypesModel> model) {
                        PrefsUtils.putBoolean(context, "golden_league_switch",
                                !TextUtils.isEmpty(model.getData().getLabel())
                                        && TextUtils.equals("1", model.getData().getLabel()));

                        // Re-reads the flag that was just stored, so the visibility matches the
                        // server answer.
                        goldenLeagueLayout.setVisibility(PrefsUtils.getBoolean(context,
                                "golden_league_switch",
                                false) ? View.VISIBLE : View.GONE
                        );

                        // Starts an endlessly repeating pulse. It runs even when the layout has
                        // just been hidden.
                        pulseView(goldenLeagueImage);
                    }
                });
    }

    /**
     * Called only from onClick after the login check, so getUser() is read for a logged-in user.
     * The user token goes straight after the base URL, then the club type.
     */
    private void openGoldenLeagueUrl() {
        Intent intent = new Intent(context, WebViewActivity.class);

        // Latitude and longitude are added only when both cached values are non-empty; if either
        // is empty, neither is sent.
        if (TextUtils.isEmpty(PrefsUtils.getString(context, "latitude", ""))
                || TextUtils.isEmpty(PrefsUtils.getString(context, "longitude", ""))) {
            intent.putExtra("url",
                    UrlMapper.getUrl("GOLDEN_LEAGUE_APP_H5_URL")
                            + UserManager.getInstance().getUser().getToken()
                            + "&club=" + UserManager.getInstance().getUser().getClubType());
        } else {
            intent.putExtra("url",
                    UrlMapper.getUrl("GOLDEN_LEAGUE_APP_H5_URL")
                            + UserManager.getInstance().getUser().getToken()
                            + "&club=" + UserManager.getInstance().getUser().getClubType()
                            + "&latitude=" + PrefsUtils.getString(context, "latitude", "")
                            + "&longitude=" + PrefsUtils.getString(context, "longitude", ""));
        }

        intent.putExtra("mode", 2);
        context.startActivity(intent);
    }

    /**
     * Picks colors for the refresh header, content area and header background from the user's club
     * type. A logged-out user or an empty club type gets the normal scheme. A logged-in user whose
     * club type matches none of the three strings keeps whatever colors were set before.
     */
    public void applyClubColors() {
        if (UserManager.getInstance().isLogin()) {
            if ("".equals(UserManager.getInstance().getUser().getClubType())) {
                refreshView.setHeaderBackgroundColor(getResources().getColor(R.color.color_club_normal));
                refreshView.setBackgroundColor(getResources().getColor(R.color.color_club_normal));
                contentLayout.setBackgroundColor(getResources().getColor(R.color.color_club_normal));
                backgroundLayout.setBackgroundResource(R.drawable.general_club_background);
            } else if ("ckudc".equals(UserManager.getInstance().getUser().getClubType())) {
                refreshView.setHeaderBackgroundColor(getResources().getColor(R.color.color_cab_club));
                refreshView.setBackgroundColor(getResources().getColor(R.color.color_cab_club));
                contentLayout.setBackgroundColor(getResources().getColor(R.color.color_cab_club));
                backgroundLayout.setBackgroundResource(R.drawable.bg_cab_club);
            } else if ("ckumc".equals(UserManager.getInstance().getUser().getClubType())) {
                refreshView.setHeaderBackgroundColor(getResources().getColor(R.color.color_kcc_club));
                refreshView.setBackgroundColor(getResources().getColor(R.color.color_kcc_club));
                contentLayout.setBackgroundColor(getResources().getColor(R.color.color_kcc_club));
                backgroundLayout.setBackgroundResource(R.drawable.bg_kcc_club);
            }
        } else {
            refreshView.setHeaderBackgroundColor(getResources().getColor(R.color.color_club_normal));
            refreshView.setBackgroundColor(getResources().getColor(R.color.color_club_normal));
            contentLayout.setBackgroundColor(getResources().getColor(R.color.color_club_normal));
            backgroundLayout.setBackgroundResource(R.drawable.general_club_background);
        }
    }

    /**
     * Runs on pull-to-refresh. Unlike initData it also refreshes the message count (which scrolls
     * the list back to the top) and does not re-check the golden-league switch.
     */
    public void refreshAll() {
        refreshPage = 1;

        refreshMessageCount();
        loadBanners();
        loadNotices();
        // false means no loading dialog; refresh completion is signalled by loadKennelList's
        // finishLoading call instead.
        loadKennelList(false);
        loadHotKennels();
        loadGameScores();
        loadRecommendKennels();
    }

    /**
     * Shows the activity's loading dialog, and both callbacks hide it. Both also call initAdapter,
     * so the header appears even when the banner request fails.
     */
    public void loadBanners() {
        getBaseActivity()._uiObject.showLoading();
        ApiWrapper
                .getBreederBannerData(context)
                .subscribe(new BaseSubscriber<List<BreederBannerBean>>() {
                    @Override
                    public void onSuccess(BaseModel<List<BreederBannerBean>> model) {
                        getBaseActivity()._uiObject.hideLoading();
                        initAdapter();

                        breederBanners = model.getData();
                        // With banners present the banner view replaces the default avatar image;
                        // with an empty list the avatar is shown instead.
                        if (breederBanners.size() > 0) {
                            breederBannerView.setVisibility(View.VISIBLE);
                            userAvatarImage.setVisibility(View.GONE);
                            // Both lists are cleared before refilling so a refresh does not leave
                            // entries from the previous response behind.
                            bannerImageUrls.clear();
                            bannerTargetUrls.clear();
                            for (int i = 0; i < breederBanners.size(); i++) {
                                bannerImageUrls.add(breederBanners.get(i).getImg());
                                bannerTargetUrls.add(breederBanners.get(i).getUrl());
                            }

                            breederBannerView.setPages(() -> new BannerViewHolder(true, 10), bannerImageUrls);
                        } else {
                            breederBannerView.setVisibility(View.GONE);
                            userAvatarImage.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, int code, String errorMsg, BaseModel<List<BreederBannerBean>> model) {
                        getBaseActivity()._uiObject.hideLoading();
                        ToastUtils.showCenter(errorMsg);
                        initAdapter();
                    }
                });
    }

    /**
     * Fills the bottom carousel. The three kennel requests differ only in the first argument and
     * page size (here "3" with up to 100 entries).
     */
    public void loadHotKennels() {
        ApiWrapper
                .selectKennelList(context, "3", 100, 1)
                .subscribe(new BaseSubscriber<List<HotKennelBean>>() {
                    @Override
                    public void onSuccess(BaseModel<List<HotKennelBean>> model) {
                        // An empty or null list hides the bottom section entirely.
                        if (model.getData() != null && model.getData().size() > 0) {
                            bottomKennelLayout.setVisibility(View.VISIBLE);
                            setupBottomKennelBanner(model.getData());
                        } else {
                            bottomKennelLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, int code, String errorMsg, BaseModel<List<HotKennelBean>> model) {
                        ToastUtils.showCenter(errorMsg);
                    }
                });
    }

    // 公告
    public void loadNotices() {
        ApiWrapper
                .getNoticeTitleList(context)
                .subscribe(new BaseSubscriber<List<NewNoticeModel>>() {
                    @Override
                    public void onSuccess(BaseModel<List<NewNoticeModel>> model) {
                        // Null or empty data leaves the switcher showing whatever it had before.
                        if (model.getData() != null && model.getData().size() > 0) {
                            showNoticeSwitcher(model.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, int code, String errorMsg, BaseModel<List<NewNoticeModel>> model) {
                        ToastUtils.showCenter(errorMsg);
                    }
                });
    }

    /**
     * Fills the top kennel carousel with up to 16 entries of type "1".
     */
    public void loadRecommendKennels() {
        ApiWrapper
                .selectKennelList(context, "1", 16, 1)
                .subscribe(new BaseSubscriber<List<HotKennelBean>>() {
                    @Override
                    public void onSuccess(BaseModel<List<HotKennelBean>> model) {
                        if (model.getData() != null && model.getData().size() > 0) {
                            hotKennelListLayout.setVisibility(View.VISIBLE);
                            setupHotKennelBanner(model.getData());
                        } else {
                            hotKennelListLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, int code, String errorMsg, BaseModel<List<HotKennelBean>> model) {
                        ToastUtils.showCenter(errorMsg);
                    }
                });
    }

    /**
     * Scrolls the list to the top, then updates the unread badge and the announcement line.
     */
    public void refreshMessageCount() {
        if (mainRecyclerView != null) {
            mainRecyclerView.scrollToPosition(0);
        }

        if (UserManager.getInstance().isLogin()) {
            // The badge is made visible, then hidden again when the count is 0. Counts from 1 to
            // 99 are shown as the number, and anything from 100 up shows "100+", so 150 displays
            // "100+".
            UserManager.getInstance().loadMessageCount(model -> {
                // The null checks on the view cover a callback that arrives before initViews or
                // after the view is gone.
                if (model != null && messageCountView != null) {
                    messageCountView.setVisibility(View.VISIBLE);
                    if (model.getMyMessageCount() == 0) {
                        messageCountView.setVisibility(View.GONE);
                    } else if (model.getMyMessageCount() < 100) {
                        messageCountView.setText(model.getMyMessageCount() + "");
                    } else {
                        messageCountView.setText("100+");
                    }
                }
            });

        } else if (messageCountView != null) {
            messageCountView.setVisibility(View.GONE);
        }

        if (announcementText != null) {
            // When enabled, the line displays AppConfig.baseUrl.
            if (AppConfig.announcementEnabled) {
                announcementText.setVisibility(View.VISIBLE);
                announcementText.setText(AppConfig.baseUrl);
            } else {
                announcementText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Requests the transparent status bar before the base class inflates the returned layout.
        setTransparentStatusBar(true);

        return R.layout.fragment_home_kcc_cab;
    }

    @Override
    public void initViews() {
        super.initViews();

        announcementText = findView(R.id.tv_announcement);

        refreshView = rootView.findViewById(R.id.pull_refresh_view);
        // Forces the refresh view to fill its LinearLayout parent in both directions.
        LinearLayout.LayoutParams lp0 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        refreshView.setLayoutParams(lp0);

        // Inflated with no parent because the adapter attaches it later as its header. Nearly
        // every section view is therefore found through headerView, not rootView.
        headerView = LayoutInflater.from(context).inflate(R.layout.home_header, null);
        noticeLayout = headerView.findViewById(R.id.notice_layout);
        noticeTextView = headerView.findViewById(R.id.tv_message_center_text);
        noticeSwitcher = headerView.findViewById(R.id.ts_global_notice_switcher);
        infoLabel = headerView.findViewById(R.id.tv_info_query);
        dogInfoLabel = headerView.findViewById(R.id.tv_dog_info_query);
        agencyLabel = headerView.findViewById(R.id.tv_group_query);
        kennelLabel = headerView.findViewById(R.id.tv_kennel_query);
        gameScoreRuleText = headerView.findViewById(R.id.tv_game_score_rule);
        agencyImage = headerView.findViewById(R.id.iv_group_query);
        kennelImage = headerView.findViewById(R.id.iv_kennel_query);
        dogInfoImage = headerView.findViewById(R.id.iv_dog_info_query);
        gameScoreContainer = headerView.findViewById(R.id.game_score_container);
        gameScoreBanner = headerView.findViewById(R.id.banner2);
        hotKennelListLayout = headerView.findViewById(R.id.hot_kennel_list_layout);
        hotKennelRecyclerView = headerView.findViewById(R.id.hot_kennel_recyclerview);
        middleKennelLayout = headerView.findViewById(R.id.middle_kennel_layout);
        hotKennelLayout = headerView.findViewById(R.id.hot_kennel_layout);
        pupListLayout = headerView.findViewById(R.id.card_pup_list);
        kennelUnionLayout = headerView.findViewById(R.id.kennel_union_layout);
        bottomKennelLayout = headerView.findViewById(R.id.bottom_kennel_layout);
        bottomKennelRecyclerView = headerView.findViewById(R.id.bottom_kennel_recyclerview);
        hotKennelBanner = headerView.findViewById(R.id.banner_hot_kennel);
        middleKennelBanner = headerView.findViewById(R.id.banner_middle_kennel);
        bottomKennelBanner = headerView.findViewById(R.id.banner_bottom_kennel);
        breederBannerView = headerView.findViewById(R.id.banner);
        userAvatarImage = headerView.findViewById(R.id.user_avatar_image);
        // Loads the default head image with option value 10; this view is shown in place of the
        // promo banner when there are no banners.
        ImageLoadUtils.load(userAvatarImage, R.drawable.icon_head_default,
                new ImageLoadOptions(context, 10));

        gameScoreRankingLayout = headerView.findViewById(R.id.rl_game_score_ranking);
        goldenLeagueLayout = headerView.findViewById(R.id.ll_golden_league);
        dogInfoImage1 = headerView.findViewById(R.id.dog_info_query_golden);
        goldenLeagueImage = headerView.findViewById(R.id.golden_league_golden);

        mainRecyclerView = rootView.findViewById(R.id.main_recyclerview);

        // These three views belong to the fragment layout, not the header, so they use findView.
        contentLayout= findView(R.id.content_layout);

        backgroundLayout = headerView.findViewById(R.id.background_layout);
        messageCountView = findView(R.id.tv_message_count);
        messageCenterLayout = findView(R.id.message_center_layout);

        // Two vertical columns. GAP_HANDLING_NONE stops the manager from moving items between
        // spans after layout, and removing the item animator avoids change animations when data
        // reloads.
        StaggeredGridLayoutManager newLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        newLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mainRecyclerView.setItemAnimator(null);
        mainRecyclerView.setLayoutManager(newLayoutManager);
        mainRecyclerView.setFocusable(false);

        refreshView.setAutoLoadMore(true);
        refreshView.setPullRefreshEnable(true);
        refreshView.setHeaderTextColor(getResources().getColor(R.color.color_white));

        // Must run last, because it needs refreshView, contentLayout and backgroundLayout to be
        // bound already.
        applyClubColors();
    }

    // 游戏积分
    public void loadGameScores() {
        ApiWrapper.getGameScoreTopList(context)
                .subscribe(new BaseSubscriber<List<GameScoreBean>>() {
                    @Override
                    public void onSuccess(BaseModel<List<GameScoreBean>> model) {
                        gameScores = model.getData();
                        // Null or empty data hides the whole game-score container.
                        if (gameScores != null && gameScores.size() > 0) {
                            gameScoreContainer.setVisibility(View.VISIBLE);
                            gameScoreBanner.setPages(GameScoreHolder::new, gameScores);
                        } else {
                            gameScoreContainer.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, int code, String errorMsg,
                                          BaseModel<List<GameScoreBean>> model) {
                        ToastUtils.showCenter(errorMsg);
                    }
                });
    }

    /**
     * Splits the list into pages of 4. When the count is not a multiple of 4, the first few
     * entries are appended again to fill the last page. Example: 10 kennels give pageNum 3,
     * entries 0 and 1 are appended to make 12, and the pages are 0–3, 4–7 and 8–11. This appends
     * to the caller's list itself.
     */
    private void setupHotKennelBanner(List<HotKennelBean> hotKennelData) {
        hotKennelPages.clear();
        // 总数据
        int totalSize = hotKennelData.size();
        int pageNum = totalSize % 4 == 0 ? totalSize / 4 : totalSize / 4 + 1;
        if (totalSize % 4 != 0) {
            // 末尾补充至4条数据
            for (int i = 0; i < 4 - totalSize % 4; i++) {
                hotKennelData.add(hotKennelData.get(i));
            }
        }

        for (int i = 0; i < pageNum; i++) {
            RecommendKennelBean recommendKennel = new RecommendKennelBean();
            // After padding the list size is pageNum × 4, so the last page also holds exactly 4
            // entries.
            if (i == pageNum - 1) {
                // subList returns views backed by hotKennelData, so the pages share storage with
                // that list.
                recommendKennel.setKennelBeanList(hotKennelData.subList(i * 4, hotKennelData.size()));
            } else {
                recommendKennel.setKennelBeanList(hotKennelData.subList(i * 4, (i + 1) * 4));
            }

            hotKennelPages.add(recommendKennel);
        }

        // An empty drawable array leaves this carousel without indicator dots.
        hotKennelBanner.setPageIndicator(new int[]{});
        hotKennelBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        KennelBannerHolder holder = new KennelBannerHolder();
        // The height fits two rows of cards. With the width less the 65dp inset at 800 px, 800 / 2
        // * 80 / 155 = 206 in integer math. The 88dp is then added, the result doubled, and 20dp
        // added.
        int height = DisplayUtils.getDisplayWidth(context) - DisplayUtils.dipToPx(65);
        height = height / 2 * 80 / 155 + DisplayUtils.dipToPx(88);
        height = height * 2 + DisplayUtils.dipToPx(20);
        hotKennelBanner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height));
        // The holder reports only the position within a page, so the current page comes from
        // hotKennelPageIndex. That index is updated by onPageSelected below.
        holder.setClickListener(position ->
                openKennelDetail(hotKennelPages.get(hotKennelPageIndex)
                        .getKennelBeanList().get(position).getKennelCode()));

        // The same holder instance is returned for every page.
        hotKennelBanner.setPages(() -> holder, hotKennelPages);
        hotKennelBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                hotKennelPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Fires the section requests independently, then re-checks the golden-league switch. Only
     * loadBanners shows the loading dialog.
     */
    @Override
    public void initData() {
        super.initData();

        loadBanners();
        loadGameScores();
        loadNotices();
        loadRecommendKennels();
        loadHotKennels();
        loadKennelList(false);

        updateGoldenLeagueVisibility();
    }

    /**
     * Relies on initViews having bound every view used here, so the base class must call it first.
     */
    @Override
    public void setListeners() {
        super.setListeners();

        // 头部模块
        infoLabel.setOnClickListener(this);
        dogInfoLabel.setOnClickListener(this);
        agencyLabel.setOnClickListener(this);
        kennelLabel.setOnClickListener(this);
        agencyImage.setOnClickListener(this);
        kennelImage.setOnClickListener(this);
        dogInfoImage.setOnClickListener(this);

        // Registers this fragment as the refresh view's data source, so pulls reach onRefresh and
        // onLoadMore.
        refreshView.setDataSupport(this);

        // Two drawables are given for the indicator dots; clicks on a banner page go to this
        // fragment's onItemClick.
        breederBannerView.setPageIndicator(new int[]{R.drawable.icon_feed_dot, R.drawable.icon_dark_dot});
        breederBannerView.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        breederBannerView.setOnItemClickListener(this);

        // 游戏积分
        gameScoreBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position indexes gameScores, the same list loadGameScores passed to setPages.
                if (gameScores != null && gameScores.size() > 0) {
                    GameScoreBean gameScore = gameScores.get(position);
                    if ("puppy".equals(gameScore.getScoreType())) {
                        gameScoreRuleText.setText("");

                    } else if ("young".equals(gameScore.getScoreType())) {
                        gameScoreRuleText.setText("");

                    } else if ("adult".equals(gameScore.getScoreType())) {
                        gameScoreRuleText.setText("");

                    } else if ("mainland".equals(gameScore.getScoreType())) {
                        gameScoreRuleText.setText("");

                    } else if ("".equals(gameScore.getScoreType())) {
                        gameScoreRuleText.setText("");

                    } else if ("".equals(gameScore.getScoreType())) {
                        gameScoreRuleText.setText("");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tapping any score page opens the same ranking page and logs the same event as the
        // ranking layout in onClick.
        gameScoreBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("mode", 2);
                intent.putExtra("url", UrlMapper.getUrl("GAME_SCORE_RANKING"));
                startActivity(intent);
                AnalyticsHelper.onEvent(getActivity(), "homepage_6");
            }
        });
        noticeLayout.setOnClickListener(this);
        noticeTextView.setOnClickListener(this);
        gameScoreRankingLayout.setOnClickListener(this);
        messageCenterLayout.setOnClickListener(this);
        pupListLayout.setOnClickListener(this);
        kennelUnionLayout.setOnClickListener(this);
        hotKennelLayout.setOnClickListener(this);
        goldenLeagueLayout.setOnClickListener(this);
    }

    /**
     * Same paging scheme as the top carousel, but with 6 entries per page. Example: 8 kennels give
     * pageNum 2; entries 0–3 are appended to reach 12, giving pages 0–5 and 6–11.
     */
    private void setupMiddleKennelBanner(List<HotKennelBean> data) {
        middleKennelPages.clear();
        // 总数据
        int totalSize = data.size();
        int pageNum = totalSize % 6 == 0 ? totalSize / 6 : totalSize / 6 + 1;
        if (totalSize % 6 != 0) {
            // 末尾补充至6条数据
            for (int i = 0; i < 6 - totalSize % 6; i++) {
                data.add(data.get(i));
            }
        }

        for (int i = 0; i < pageNum; i++) {
            RecommendKennelBean recommendKennel = new RecommendKennelBean();
            if (i == pageNum - 1) {
                recommendKennel.setKennelBeanList(data.subList(i * 6, data.size()));
            } else {
                recommendKennel.setKennelBeanList(data.subList(i * 6, (i + 1) * 6));
            }

            middleKennelPages.add(recommendKennel);
        }

        middleKennelBanner.setPageIndicator(new int[]{R.drawable.icon_kennel_dot_normal, R.drawable.icon_kennel_dot_selected});
        middleKennelBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        RecommendKennelHolder holder = new RecommendKennelHolder();
        // The height fits three rows. Example: with the width less the 25dp inset at 900 px, 900 /
        // 2 * 80 / 155 = 232; the 83dp is added, the result tripled, and 20dp added.
        int height = DisplayUtils.getDisplayWidth(context) - DisplayUtils.dipToPx(25);
        height = height / 2 * 80 / 155 + DisplayUtils.dipToPx(83);
        height = height * 3 + DisplayUtils.dipToPx(20);
        middleKennelBanner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // loadKennelList also sets this before calling here.
        middleKennelLayout.setVisibility(View.VISIBLE);
        // The tapped kennel is found from the page index that onPageSelected below keeps current
        // and the position the holder reports.
        holder.setListener(position -> openKennelDetail(middleKennelPages.get(middleKennelPageIndex).getKennelBeanList().get(position).getKennelCode()));

        middleKennelBanner.setPages(() -> holder, middleKennelPages);
        middleKennelBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                middleKennelPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Pages of 4 like the top carousel; only the holder, indicator dots and height formula differ.
     * Example: 6 kennels give pageNum 2, with entries 0 and 1 appended to make 8.
     */
    private void setupBottomKennelBanner(List<HotKennelBean> data) {
        bottomKennelPages.clear();
        // 总数据
        int totalSize = data.size();
        int pageNum = totalSize % 4 == 0 ? totalSize / 4 : totalSize / 4 + 1;
        if (totalSize % 4 != 0) {
            // 末尾补充至4条数据
            for (int i = 0; i < 4 - totalSize % 4; i++) {
                data.add(data.get(i));
            }
        }

        for (int i = 0; i < pageNum; i++) {
            RecommendKennelBean recommendKennel = new RecommendKennelBean();
            if (i == pageNum - 1) {
                recommendKennel.setKennelBeanList(data.subList(i * 4, data.size()));
            } else {
                recommendKennel.setKennelBeanList(data.subList(i * 4, (i + 1) * 4));
            }

            bottomKennelPages.add(recommendKennel);
        }

        bottomKennelBanner.setPageIndicator(new int[]{R.drawable.icon_kennel_dot_normal, R.drawable.icon_kennel_dot_selected});
        bottomKennelBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        RecommendKennelHolder2 holder = new RecommendKennelHolder2();
        int height = DisplayUtils.getDisplayWidth(context) - DisplayUtils.dipToPx(25);
        // Unlike the other two carousels the half-width is not scaled by 80/155. Example: a 900 px
        // width less inset gives 450, then 88dp is added, the result doubled, and 20dp added.
        height = height / 2 + DisplayUtils.dipToPx(88);
        height = height * 2 + DisplayUtils.dipToPx(20);
        bottomKennelBanner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height));
        holder.setListener(position -> openKennelDetail(bottomKennelPages
                .get(bottomKennelPageIndex).getKennelBeanList().get(position).getKennelCode()));

        bottomKennelBanner.setPages(() -> holder, bottomKennelPages);
        bottomKennelBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                bottomKennelPageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Only titles go to the switcher; ids are read back from noticeList when a notice is selected.
     */
    private void showNoticeSwitcher(List<NewNoticeModel> noticeList) {
        List<String> titleList = new ArrayList<>();
        for (NewNoticeModel model : noticeList) {
            titleList.add(model.getTitle());
        }

        // TextSwitcher, as a ViewSwitcher, holds at most two children, and setFactory creates
        // them. The check keeps repeat calls from adding more.
        if (noticeSwitcher.getChildCount() < 2) {
            noticeSwitcher.setFactory(() -> {
                TextView textView = new TextView(context);
                textView.setPadding(0, 20, 10, 20);
                textView.setLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                return textView;
            });
        }

        // The adapter is created once; later calls only swap in new titles. start() is called on
        // every path.
        if (noticeAdapter == null) {
            noticeAdapter = new NoticeAdapter(noticeSwitcher, titleList);
            // Records the id of the currently shown notice for the detail link in onClick.
            noticeAdapter.setOnSelectedListener(index ->
                    selectedNoticeId = noticeList.get(index).getId());
        } else {
            noticeAdapter.setData(titleList);
        }

        noticeAdapter.start();
    }

    /**
     * Passes the kennel code as a JSON argument string to the React "KennelDetail" screen with
     * request code -1.
     */
    private void openKennelDetail(String kennelCode) {
        JSONObject params = new JSONObject();
        params.put("kennelCode", kennelCode);
        Navigator.startReactActivityForResultWithArgs(getActivity(),
                "KennelDetail", -1, params.toJSONString());
    }

    private void pulseView(ImageView targetImageView) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Each axis scales 1 → 1.1 → 1 over 1.3 s and repeats forever, and both axes play
        // together.
        ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(targetImageView, "scaleX", 1f, 1.1f, 1f);
        ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(targetImageView, "scaleY", 1f, 1.1f, 1f);
        scaleAnimX.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimY.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet.play(scaleAnimX).with(scaleAnimY);
        animatorSet.setDuration(1300).start();
    }

    // 犬舍
    public void loadKennelList(final boolean showLoading) {
        if (showLoading) {
            getBaseActivity()._uiObject.showLoading();
        }
        ApiWrapper
                .selectKennelList(context, "2", 100, 1)
                .subscribe(new BaseSubscriber<List<HotKennelBean>>() {
                    @Override
                    public void onSuccess(BaseModel<List<HotKennelBean>> model) {
                        if (showLoading) {
                            getBaseActivity()._uiObject.hideLoading();
                        }
                        // Ends the pull-to-refresh state; refreshAll relies on this response to
                        // close the refresh header.
                        refreshView.finishLoading(1);

                        // Null or empty data leaves the middle section as it was.
                        if (model.getData() != null && model.getData().size() > 0) {
                            middleKennelLayout.setVisibility(View.VISIBLE);
                            setupMiddleKennelBanner(model.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, int code, String errorMsg, BaseModel<List<HotKennelBean>> model) {
                        if (showLoading) {
                            getBaseActivity()._uiObject.hideLoading();
                        }
                        ToastUtils.showCenter(errorMsg);
                    }
                });
    }

    @Override
    public void onRefresh(boolean b, RefreshCallback refreshCallback) {
        refreshAll();
    }

    @Override
    public void onLoadMore(RefreshCallback refreshCallback) {
        // Only advances the page counter; no request is made from here.
        refreshPage++;
    }

    @Override
    public void onItemClick(int position) {
        // position is valid for breederBanners and bannerTargetUrls because loadBanners builds
        // both from the same response. Type "1" launches a WeChat mini program with its program id
        // and URL; any other type opens the URL in WebViewActivity.
        if ("1".equals(breederBanners.get(position).getType())) {
            WeiXinUtils.launchMiniProgram(breederBanners.get(position).getProgramId(),
                    breederBanners.get(position).getUrl());
        } else {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", bannerTargetUrls.get(position));
            startActivity(intent);
        }
    }
}
