/*
 * Runs the event home tab. It shows a pull-to-refresh list of events under a header that holds an
 * image carousel, a single fallback image, a rotating score carousel and entry buttons. initData
 * first fills the list from cache, then refreshData sends three independent requests: banner
 * config, the first page of events and the score top list. Their callbacks write into shared
 * fields (gameList, recommendList, imageUrls, thumbUrl, originalUrl) and then notify the adapter
 * or reset carousel pages. Tapping an event or a carousel page needs a logged-in user, shows an
 * agreement dialog, then opens a web page built from the session and the chosen event.
 */
package com.za.app.cab.fragment.homepage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.andview.refreshview.XRefreshView2;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.za.app.cab.R;
import com.za.app.cab.activity.WebViewActivity;
import com.za.app.cab.analytics.AnalyticsHelper;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.banner.BannerViewHolder;
import com.za.app.cab.banner.ScoreBannerHolder;
import com.za.app.cab.business.examiner.bean.DictTypesModel;
import com.za.app.cab.business.game.adapter.GameListAdapter;
import com.za.app.cab.business.game.bean.GameScoreBean;
import com.za.app.cab.business.game.bean.GameViewModel;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.listener.ItemClickListener;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.ui.dialog.ParticipantAgreementDialog;
import com.za.app.cab.ui.view.GameViewListHeader;
import com.za.app.cab.ui.view.HomeListViewFooter;
import com.za.app.cab.ui.view.roundimageveiw.Round_RoundImageView;
import com.app.cab.utils.DisplayUtils;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.JsonUtils;
import com.app.cab.utils.Navigator;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.UrlMapper;
import com.za.lib.common.listener.RefreshCallback;
import com.za.lib.common.listener.RefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事主页：轮播、成绩榜与赛事列表
 */
public class HomeGameFragment extends BaseFragment implements RefreshListener, OnItemClickListener, ItemClickListener<Integer> {

    private ListView listView;
    private XRefreshView2 refreshView;
    private GameViewListHeader listHeader;
    /**
     * Backing list handed to GameListAdapter. It is only cleared and added to, never reassigned,
     * so the adapter sees every change after notifyDataSetChanged. It may hold one placeholder
     * item whose net-failed flag marks an empty ("2") or failed ("0") load instead of real events
     * ("1").
     */
    private List<GameViewModel> gameList = new ArrayList<>();
    /**
     * Banner events in server order, replaced on every non-empty banner update; carousel click
     * positions are used directly as indexes into it.
     */
    private List<GameViewModel> recommendList = new ArrayList<>();
    /**
     * Carousel page URLs: the first image of each banner event that has images, followed by
     * thumbUrl as the last page.
     */
    private List<String> imageUrls = new ArrayList<>();
    private static final Integer PAGE_SIZE = 6;
    /**
     * Page number of the last reply that reached handleGameViewResult with data. It stays 0 until
     * then, and onLoadMore uses that 0 to reload page 1 instead of appending.
     */
    private Integer pageIndex = 0;
    private ConvenientBanner imageBanner;
    private ConvenientBanner scoreBanner;
    private Round_RoundImageView bannerImage;
    private boolean hasLoaded;
    /**
     * Read in initData to prefill gameList, and also passed to the event list subscriber in
     * loadGameViewData.
     */
    private String gameViewCacheKey = "GameView";
    private String bannerCacheKey = "GameViewBanner";
    /**
     * thumbUrl and originalUrl are filled from the dictionary entries whose values are
     * banner_thumb_img and banner_original_img. thumbUrl is the fallback image and the last
     * carousel page; originalUrl is what either of those opens when tapped.
     */
    private String thumbUrl = "";
    private String originalUrl = "";
    private GameListAdapter gameAdapter;
    private ImageView championButton;
    private ImageView reviewButton;
    private RelativeLayout rankingEntry;
    HomeListViewFooter footer;
    TextView titleText;
    List<GameScoreBean> scoreList;
    private LinearLayout contentLayout;
    private LinearLayout clubBackgroundLayout;

    @Override
    public int getLayoutId() {
        super.setTransparentStatusBar(true);
        return R.layout.fragment_home;
    }

    @Override
    public void initViews() {
        super.initViews();
        int contentWidth = DisplayUtils.getDisplayWidth(context) - DisplayUtils.dipToPx(54);
        int width = contentWidth / 3;
        listView = findView(R.id.home_list_view);
        listView.setDivider(null);
        listHeader = new GameViewListHeader(context);
        titleText = listHeader.findViewById(R.id.game_review_title);
        contentLayout = findView(R.id.content_layout);
        clubBackgroundLayout = listHeader.findViewById(R.id.club_background);
        championButton = listHeader.findViewById(R.id.champion_entry);
        reviewButton = listHeader.findViewById(R.id.game_review_entry);
        rankingEntry = listHeader.findViewById(R.id.score_ranking);
        // The header is attached here, before initData calls setAdapter, so it sits above the
        // event rows.
        listView.addHeaderView(listHeader, null, true);

        footer = new HomeListViewFooter(context);
        footer.setFooterBackground(R.color.theme_footer_bg);
        footer.setFooterHeight(DisplayUtils.dipToPx(40));
        imageBanner = findView(R.id.home_banner);
        scoreBanner = findView(R.id.score_banner);
        refreshView = findView(R.id.home_refresh_view);
        refreshView.setHeaderTextColor(getResources().getColor(R.color.white));
        bannerImage = findView(R.id.banner_home);

        // Must run after refreshView, contentLayout and clubBackgroundLayout are looked up above,
        // since it recolors all three.
        updateClubTheme();
    }

    // 加载成绩信息
    public void loadScoreTopList() {
        // scoreList is replaced by whatever the server returns, but pages are only reset when it
        // is non-empty. An empty reply therefore keeps the old pages on screen, while
        // onPageSelected stops updating the title because scoreList is empty.
        ApiWrapper.getGameScoreTopList(context).subscribe(new BaseSubscriber<List<GameScoreBean>>() {
            @Override
            public void onSuccess(BaseModel<List<GameScoreBean>> model) {
                scoreList = model.getData();
                if (scoreList != null && scoreList.size() > 0) {
                    scoreBanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator<ScoreBannerHolder>() {
                        @Override
                        public ScoreBannerHolder createHolder() {
                            return new ScoreBannerHolder();
                        }
                    }, scoreList);
                }
            }

            @Override
            public void onFailure(Throwable e, int resultCode, String message, BaseModel<List<GameScoreBean>> model) {
                ToastUtils.showCenter(message);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        imageBanner.stopTurning();
        scoreBanner.stopTurning();
    }

    @Override
    public void onStop() {
        super.onStop();
        imageBanner.startTurning(3000L);
        if (scoreBanner.isTurning()) {
            scoreBanner.stopTurning();
        }
        scoreBanner.startTurning(10000L);
    }

    @Override
    public void initData() {
        super.initData();
        refreshView.setAutoLoadMore(true);  //设置自动加载更多
        refreshView.setDataSupport(this);

        // Cached events fill the list before any network reply, so rows show at once. The page-1
        // refresh below clears them as soon as it returns data.
        List<GameViewModel> gameListCache = (List<GameViewModel>) BaseSubscriber.loadCache(gameViewCacheKey, new TypeToken<List<GameViewModel>>() {
        }.getType());
        if (gameListCache != null && gameListCache.size() > 0) {
            gameList.addAll(gameListCache);
        }

        // The adapter keeps this same gameList instance, which is why every later handler edits
        // the list in place and then notifies.
        gameAdapter = new GameListAdapter(context, gameList);
        gameAdapter.setClickListener(this);
        listView.setAdapter(gameAdapter);

        refreshData();
    }

    /**
     * The three requests are not ordered against each other. Only the event list request reports
     * back to the refresh view, through finishLoading. Pull-to-refresh calls this method as well,
     * so page 1 is always reloaded with refresh set.
     */
    public void refreshData() {
        loadBannerData();  //轮播banner
        loadGameViewData(1, true);
        loadScoreTopList();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        championButton.setOnClickListener(view -> {
            Navigator.startReactActivity(getActivity(), "ChampionList");
        });
        reviewButton.setOnClickListener(view -> {
            Navigator.startReactActivity(getActivity(), "MatchReview");
            AnalyticsHelper.onEvent(context, " game_champion");
        });
        rankingEntry.setOnClickListener(view -> {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("mode", 2);
            intent.putExtra("url", UrlMapper.getUrl("GAME_SCORE_RANKING"));
            startActivity(intent);
            AnalyticsHelper.onEvent(context, "game_eventreview");
        });
        scoreBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float v, int i1) {
            }

            // The position indexes scoreList, which is the same instance given to setPages, so
            // pages and beans stay aligned. A score type that matches no branch leaves the
            // previous title in place.
            public void onPageSelected(int position) {
                if (scoreList != null && scoreList.size() > 0) {
                    GameScoreBean bean = scoreList.get(position);
                    if ("puppy".equals(bean.getScoreType())) {
                        titleText.setText("特幼犬组");
                    } else if ("young".equals(bean.getScoreType())) {
                        titleText.setText("幼小犬组");
                    } else if ("adult".equals(bean.getScoreType())) {
                        titleText.setText("成年犬组");
                    } else if ("mainland".equals(bean.getScoreType())) {
                        titleText.setText("本土繁殖");
                    } else if ("bbe".equals(bean.getScoreType())) {
                        titleText.setText("繁殖人组");
                    } else if ("ohc".equals(bean.getScoreType())) {
                        titleText.setText("犬主人组");
                    }
                }

            }

            public void onPageScrollStateChanged(int i) {

            }

        });
        scoreBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("mode", 2);
                intent.putExtra("url", UrlMapper.getUrl("GAME_SCORE_RANKING"));
                startActivity(intent);
                AnalyticsHelper.onEvent(context, "game_eventreview");
            }
        });
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens only when both dictionary URLs are known. The original image is wrapped in
                // inline HTML and passed as the url extra, with isLoadData set to true.
                if (!TextUtils.isEmpty(thumbUrl) && !TextUtils.isEmpty(originalUrl)) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", "<html><body style = 'padding:0;margin:0'><img src='" + originalUrl + "' width='100%'></body></html>");
                    intent.putExtra("isLoadData", true);
                    intent.putExtra("title", "犬展计划");
                    intent.putExtra("mode", 2);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Logged-out users and club type "cku" get the same colors and cku_bg drawable, while "ckudc"
     * and "ckumc" each get their own. A logged-in user with any other club type changes nothing,
     * so the current colors stay.
     */
    public void updateClubTheme() {
        if (UserManager.getInstance().isLogin()) {
            if ("cku".equals(UserManager.getInstance().getUser().getClubType())) {
                refreshView.setHeaderBackgroundColor(getResources().getColor(R.color.refresh_header_bg));
                refreshView.setBackgroundColor(getResources().getColor(R.color.refresh_header_bg));
                contentLayout.setBackgroundColor(getResources().getColor(R.color.refresh_header_bg));
                clubBackgroundLayout.setBackgroundResource(R.drawable.cku_bg);
            } else if ("ckudc".equals(UserManager.getInstance().getUser().getClubType())) {
                refreshView.setHeaderBackgroundColor(getResources().getColor(R.color.refresh_header_bg_dc));
                refreshView.setBackgroundColor(getResources().getColor(R.color.refresh_header_bg_dc));
                contentLayout.setBackgroundColor(getResources().getColor(R.color.refresh_header_bg_dc));
                clubBackgroundLayout.setBackgroundResource(R.drawable.dc_bg);
            } else if ("ckumc".equals(UserManager.getInstance().getUser().getClubType())) {
                refreshView.setHeaderBackgroundColor(getResources().getColor(R.color.refresh_header_bg_mc));
                refreshView.setBackgroundColor(getResources().getColor(R.color.refresh_header_bg_mc));
                contentLayout.setBackgroundColor(getResources().getColor(R.color.refresh_header_bg_mc));
                clubBackgroundLayout.setBackgroundResource(R.drawable.mc_bg);
            }
        } else {
            refreshView.setHeaderBackgroundColor(getResources().getColor(R.color.refresh_header_bg));
            refreshView.setBackgroundColor(getResources().getColor(R.color.refresh_header_bg));
            contentLayout.setBackgroundColor(getResources().getColor(R.color.refresh_header_bg));
            clubBackgroundLayout.setBackgroundResource(R.drawable.cku_bg);
        }
    }

    /**
     * Banner loading continues only from the success branch. thumbUrl and originalUrl must be set
     * before cached or live banners are drawn, because showBannerImages appends thumbUrl and
     * showBannerImage loads it. If this request fails, no banner request is made.
     */
    private void loadBannerData() { //加载轮播banner
        ApiWrapper.getDictTypesList(context, "game_banner_default_data").subscribe(new BaseSubscriber<List<DictTypesModel>>() {
            @Override
            public void onSuccess(BaseModel<List<DictTypesModel>> customModel) {

                List<DictTypesModel> list = customModel.getData();
                if (list != null && list.size() > 0) {
                    // Each matching entry overwrites the field, so the last match wins. If nothing
                    // matches, the values from an earlier load stay.
                    for (DictTypesModel entity : list) {
                        if (TextUtils.equals("banner_thumb_img", entity.getValue())) {
                            thumbUrl = entity.getLabel();
                        } else if (TextUtils.equals("banner_original_img", entity.getValue())) {
                            originalUrl = entity.getLabel();
                        }
                    }
                }

                // Cached banners are drawn first so the carousel has pages right away; the live
                // reply from loadGameViewBanner then replaces them.
                List<GameViewModel> baseBannerModel = (List<GameViewModel>) BaseSubscriber.loadCache(bannerCacheKey, new TypeToken<List<GameViewModel>>() {
                }.getType());
                if (baseBannerModel != null && baseBannerModel.size() > 0) {
                    updateBanner(baseBannerModel);
                }
                loadGameViewBanner();
            }

            @Override
            public void onFailure(Throwable e, int resultCode, String message, BaseModel<List<DictTypesModel>> model) {

            }
        });

    }

    private void loadGameViewBanner() {  //网络请求接口
        ApiWrapper.getGameViewBannerData(context).subscribe(new BaseSubscriber<List<GameViewModel>>(bannerCacheKey, new TypeToken<List<GameViewModel>>() {
        }.getType()) {
            @Override
            public void onSuccess(BaseModel<List<GameViewModel>> baseBannerModel) {
                updateBanner(baseBannerModel.getData());
            }

            @Override
            public void onFailure(Throwable e, int resultCode, String message, BaseModel<List<GameViewModel>> model) {
                // A failure that still carries a model is drawn as normal banner data. With no
                // model, the carousel is hidden and the single thumbUrl image is shown instead.
                ToastUtils.showCenter(message);
                if (model != null) {
                    updateBanner(model.getData());
                } else {
                    showBannerImage(false);
                }
            }
        });
    }

    private void loadGameViewData(Integer pageIndex, boolean refresh) {
        // The pageIndex parameter shadows the field; the field is only updated inside
        // handleGameViewResult once data arrives.
        ApiWrapper.getGameViewData(context, pageIndex, PAGE_SIZE).subscribe(new BaseSubscriber<List<GameViewModel>>(gameViewCacheKey, new TypeToken<List<GameViewModel>>() {
        }.getType()) {
            @Override
            public void onSuccess(BaseModel<List<GameViewModel>> gameListDto) {
                // Total arrives as a string and is compared with "0". In that case the list is
                // replaced by one "no data" placeholder and pageIndex is left unchanged, so a
                // later load-more asks for page 1 again.
                if ("0".equals(gameListDto.getTotal())) {
                    GameViewModel game = new GameViewModel();
                    game.setNetFailed("2");//设置为无数据状态
                    gameList.clear();
                    gameList.add(game);  //更新空数据的adapter
                    gameAdapter.notifyDataSetChanged();
                    refreshView.finishLoading(1);
                } else {
                    handleGameViewResult(gameListDto, refresh, pageIndex);    //处理数据
                    hasLoaded = true;
                }
            }

            @Override
            public void onFailure(Throwable e, int resultCode, String message, BaseModel<List<GameViewModel>> model) {
                // finishLoading(2) is called first. A model that arrives with the failure is then
                // still handed on as a normal result, which can call finishLoading again. With no
                // model, the failure placeholder is shown only when the list is empty, so existing
                // rows stay visible.
                hasLoaded = true;
                refreshView.finishLoading(2);
                ToastUtils.showCenter(message);
                if (model != null) {
                    handleGameViewResult(model, refresh, pageIndex);
                } else if (gameList.size() == 0) {
                    showLoadFailure();
                }
            }
        });
    }

    /**
     * Replaces whatever the list held with one placeholder flagged "0". onItemClick ignores that
     * item because it only opens items flagged "1".
     */
    private void showLoadFailure() {
        GameViewModel game = new GameViewModel();
        game.setNetFailed("0");//设置加载为失败状态
        gameList.clear();
        gameList.add(game);
        gameAdapter.notifyDataSetChanged();
    }

    /**
     * A refresh clears the list before appending; a load-more only appends. Every incoming item is
     * flagged "1". Completion is judged by comparing the server total with the list size. Example
     * with total "14" and pages of 6: after page 1 the size is 6, so finishLoading(2); after page
     * 2 it is 12, so finishLoading(2); page 3 adds 2, making 14, so finishLoading(1).
     */
    private void handleGameViewResult(BaseModel<List<GameViewModel>> gameListDto, boolean refresh, Integer pageIndex) {
        if (gameListDto != null && gameListDto.getData() != null) {
            if (refresh && gameList != null) {
                gameList.clear();
            }
            int total = 0;
            for (int i = 0; i < gameListDto.getData().size(); i++) {
                gameListDto.getData().get(i).setNetFailed("1");//设置加载为成功状态
                gameList.add(gameListDto.getData().get(i));
            }
            // An empty total leaves total at 0, so any non-empty list takes finishLoading(2). A
            // non-numeric total makes Integer.parseInt throw NumberFormatException.
            if (!TextUtils.isEmpty(gameListDto.getTotal())) {
                total = Integer.parseInt(gameListDto.getTotal());
            }
            if (total == gameList.size()) {
                refreshView.finishLoading(1);
            } else {
                refreshView.finishLoading(2);
            }
            gameAdapter.notifyDataSetChanged();
            // This is the only place the field advances, so a reply with no data leaves the page
            // number where it was.
            this.pageIndex = pageIndex;
        } else
            refreshView.finishLoading(1);
    }

    /**
     * thumbUrl is appended after the loop, so it is always the last page. Example: 3 events, of
     * which only 2 have images, give imageUrls of size 3, and index 2 is thumbUrl. Events without
     * images add no page.
     */
    private void showBannerImages(List<GameViewModel> data) {
        if (gameList != null) {
            bannerImage.setVisibility(View.GONE);
            imageBanner.setVisibility(View.VISIBLE);

            if (data != null && data.size() > 0) {
                if (imageUrls != null) {
                    imageUrls.clear();
                }
                for (int i = 0; i < data.size(); i++) {
                    List<GameViewModel.CkuImageListBean> imageListBeans = data.get(i).getCkuImageList();
                    if (imageListBeans != null && imageListBeans.size() > 0) {
                        String url = imageListBeans.get(0).getImageMaxUrl();
                        imageUrls.add(url);
                    }
                }
                imageUrls.add(thumbUrl);
            }

            imageBanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createHolder() {
                    return new BannerViewHolder(true, 10);
                }
            }, imageUrls);
            imageBanner.setPageIndicator(new int[]{R.drawable.oval_ffffff, R.drawable.oval_80ffffff});
            imageBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            imageBanner.setOnItemClickListener(this);
        }
    }

    /**
     * An empty or null list switches to the single fallback image. Otherwise recommendList is
     * refilled before the pages are built, so click positions match the latest data.
     */
    private void updateBanner(List<GameViewModel> baseBannerModel) {
        if (baseBannerModel == null || baseBannerModel.size() < 1) {
            showBannerImage(false);
        } else {
            if (recommendList != null) {
                recommendList.clear();
            }
            recommendList.addAll(baseBannerModel);
            showBannerImages(baseBannerModel);
        }
    }

    /**
     * Nothing opens until the dialog fires its callback. The callback stores false under the
     * user's phone number as the preference key, then builds the web URL from the session's token,
     * club type, phone and vip number, plus the event serialized as JSON in the extra parameter.
     */
    private void openGameDog(GameViewModel viewModel) {
        ParticipantAgreementDialog dialog = new ParticipantAgreementDialog(context);
        dialog.showDialog();
        dialog.setCallback(value -> {
            PrefsUtils.putBoolean(getActivity(), UserManager.getInstance().getUser().getPhone(), false);
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", UrlMapper.getUrl("GAME_DOG_URL") + "?token=" + UserManager.getInstance().getUser().getToken() + "&" + "club=" + UserManager.getInstance().getUser().getClubType() + "&" + "phone=" + UserManager.getInstance().getUser().getPhone() + "&" + "idNum=" + UserManager.getInstance().getUser().getVipNum() + "&" + "extra=" + JsonUtils.toJson(viewModel));
            intent.putExtra("mode", 9);
            startActivity(intent);
        });
    }

    /**
     * Only the false argument does anything: it hides the carousel and loads thumbUrl into the
     * fallback image. Passing true leaves the views unchanged.
     */
    private void showBannerImage(boolean isloadCache) {
        if (!isloadCache) {
            imageBanner.setVisibility(View.GONE);
            bannerImage.setVisibility(View.VISIBLE);
            ImageLoadUtils.load(bannerImage, thumbUrl, null, false, true);
        }
    }

    @Override
    public void onItemClick(Integer position) {
        if (gameList.size() == 0)
            return;
        if (UserManager.getInstance().isLogin()) {
            if (gameList != null) {
                GameViewModel viewModel = gameList.get(position.intValue());
                if (viewModel != null) {
                    if ("1".equals(viewModel.isNetFailed())) {
                        UserManager.getInstance().setCurrentGame(viewModel);
                        PrefsUtils.getBoolean(getActivity(), UserManager.getInstance().getUser().getPhone(), true);
                        openGameDog(viewModel);
                    }
                }
            }
        } else {
            Navigator.startReactActivity(getActivity(), "Login");
        }
    }

    @Override
    public void onItemClick(int position) {  //banner轮播点击事件
        if (recommendList != null) {
            if (!TextUtils.isEmpty(thumbUrl) && !TextUtils.isEmpty(originalUrl) && position == imageUrls.size() - 1) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", "<html><body style = 'padding:0;margin:0'><img src='" + originalUrl + "' width='100%'></body></html>");
                intent.putExtra("isLoadData", true);
                intent.putExtra("title", "犬展计划");
                intent.putExtra("mode", 2);
                startActivity(intent);
            } else {
                if (!TextUtils.isEmpty(thumbUrl) && position == imageUrls.size() - 1)
                    return;
                if (UserManager.getInstance().isLogin()) {
                    GameViewModel viewModel = recommendList.get(position);
                    if (viewModel != null) {
                        UserManager.getInstance().setCurrentGame(viewModel);
                        PrefsUtils.getBoolean(getActivity(), UserManager.getInstance().getUser().getPhone(), true);
                        openGameDog(viewModel);
                    }
                } else {
                    Navigator.startReactActivity(getActivity(), "Login");
                }
            }
        }
    }

    @Override
    public void onRefresh(boolean isPullDown, RefreshCallback refreshCallback) {
        refreshData();
    }

    @Override
    public void onLoadMore(RefreshCallback refreshCallback) {
        if (pageIndex == 0)
            loadGameViewData(pageIndex + 1, true);
        else
            loadGameViewData(pageIndex + 1, false);
    }
}
