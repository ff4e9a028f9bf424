/*
 * Shows one stud dog's detail page, loaded from the server by the "dogId" intent extra, and lets
 * the user share it to WeChat, call the owner, call support, or open its pedigree record. onCreate
 * binds the views, sizes the image area and starts the details request, and only then wires the
 * listeners. The request's success callback fills every section and hides any whose data is empty.
 * It also stores the response in dogDetails and the first image URL in imageUrls, which the click
 * and share handlers read later. Sharing runs through showShareDialog and ShareImageTask, which
 * downloads and shrinks the first image in a background task and registers itself with UserManager
 * to receive the WeChat result.
 */
package com.za.app.cab.business.professionalbreeder.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.za.app.cab.R;
import com.za.app.cab.activity.ShowImageFromWebActivity;
import com.za.app.cab.activity.homepage.HomePageDogInfoActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.api.base.OKHttpFactory;
import com.za.app.cab.business.professionalbreeder.bean.DogDetailsBean;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.listener.OnDialogItemListener;
import com.za.app.cab.callback.ShareCallback;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.homepage.NewHomePageDogInfoModel;
import com.za.app.cab.pojo.sys.UserModel;
import com.za.app.cab.ui.dialog.ActionSheetDialog2;
import com.za.app.cab.ui.dialog.TwoButtonDialog2;
import com.za.app.cab.ui.weight.flowLayout.FlowLayout;
import com.za.app.cab.ui.weight.flowLayout.TagAdapter;
import com.za.app.cab.ui.weight.flowLayout.TagFlowLayout;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.UrlMapper;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.StringCheckUtils;
import com.za.app.cab.wxapi.WeiXinUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.BackgroundTask;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 名称：StudDogDetailsActivity<br>
 * 描述：种公狗主页详情页面<br>
 */
public class StudDogDetailsActivity extends SwipeBackActivity implements View.OnClickListener {
    private TextView serviceButton;
    private RelativeLayout imageContainer;
    private TextView cityText;
    private TextView priceText;
    private LinearLayout ownerLayout;
    private ImageView headerImage;
    private LinearLayout recommendLayout;
    private View titleInfoDivider;
    private View loginDivider;
    private View recommendDivider;
    private LinearLayout bisLayout;
    private LinearLayout worldLoginLayout;
    private LinearLayout titleInfoLayout;
    private LinearLayout callLayout;
    private TextView bisCountText;
    private TextView bisLabelText;
    private TextView bissCountText;
    private TextView bissLabelText;
    private TextView championRankText;
    private TitleBar2ButtonsView titleBar;
    private ImageView dogImage;
    private TextView nameText;
    private TextView breedText;
    private TextView nameEnText;
    private TagFlowLayout tagLayout;
    private TextView kennelText;
    private TextView ageText;
    private TextView newbornText;
    private TextView femaleCountText;
    private TextView maleCountText;
    private ImageView doorIcon;
    private TextView doorText;
    private TextView loginTypeText;
    private TextView worldLoginText;
    private TextView superLoginText;
    private TextView goldLoginText;
    private TextView silverLoginText;
    private TextView bronzeLoginText;
    private TextView commonLoginText;
    private TextView youthLoginText;
    private LinearLayout pedigreeLayout;
    private LinearLayout imageListLayout;
    private TextView recommendText;
    /**
     * Stays null until a response arrives with at least one image, and then holds only the first
     * image URL; the share button and the main image viewer do nothing while it is null.
     */
    private ArrayList<String> imageUrls;
    /**
     * Null until the details request succeeds; the call and pedigree handlers check for null
     * because listeners are attached while the request may still be running.
     */
    private DogDetailsBean dogDetails;
    private String pedigreeCode;
    /**
     * Read once from the launching intent and used both to load the details and as the value
     * appended to share links; a missing extra is passed on as null.
     */
    private String dogId;
    /**
     * Holds the most recently created share sheet, so ShareImageTask.onSuccess can dismiss it from
     * inside the inner class.
     */
    private ActionSheetDialog2 shareDialog;

    /**
     * Runs after loadDogDetails has started, so every handler set here can fire before the
     * response has filled dogDetails and imageUrls.
     */
    private void initListener() {
        serviceButton.setOnClickListener(this);
        dogImage.setOnClickListener(this);
        // The left title button closes the page; the right one builds a share title and link from
        // the loaded details and opens the share sheet.
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                // Checks for an installed WeChat first, because the share can only be completed by
                // WeChat.
                if (!WeiXinUtils.getInstance(mContext).getIwxapi().isWXAppInstalled()) {
                    ToastUtils.showCenter("请先安装微信应用");
                    return;
                }

                String title;
                String desc;
                // A non-null imageUrls is only ever set in the same success callback that assigned
                // dogDetails just before it, so dogDetails is loaded inside this block; with no
                // images the button does nothing.
                if (imageUrls != null && imageUrls.size() > 0) {
                    // The nickname is cut by script before it goes into the title: names that pass
                    // isEnglish keep at most 8 characters and other names at most 4, with "..."
                    // added only when cut. For example, an English nickname of 10 letters keeps
                    // its first 8 plus "...", and a 3-character Chinese nickname is kept whole.
                    if (TextUtils.isEmpty(dogDetails.getKennelName())) {
                        if (StringCheckUtils.isEnglish(dogDetails.getNickname())) {
                            if (dogDetails.getNickname().length() > 8) {
                                String name = dogDetails.getNickname().substring(0, 8);
                                title = "种公 \"" + name + "...\" -" + dogDetails.getDogBreed();
                                desc = "犬舍助手App-专业繁育者的实用工具";
                                // With no kennel name the link is a fixed page address with dogId
                                // appended as the query value, and the title has no kennel prefix.
                                showShareDialog(title, imageUrls.get(0), desc, "https://vip.breeder-app.example/dogBreed/DeTails/dogBreedDetails.html?dogBreedId=" + dogId);
                            } else {
                                title = "种公 \"" + dogDetails.getNickname() + "\" -" + dogDetails.getDogBreed();
                                desc = "犬舍助手App-专业繁育者的实用工具";
                                showShareDialog(title, imageUrls.get(0), desc, "https://vip.breeder-app.example/dogBreed/DeTails/dogBreedDetails.html?dogBreedId=" + dogId);
                            }
                        } else {
                            if (dogDetails.getNickname().length() > 4) {
                                String name = dogDetails.getNickname().substring(0, 4);
                                title = "种公 \"" + name + "...\" -" + dogDetails.getDogBreed();
                                desc = "犬舍助手App-专业繁育者的实用工具";
                                showShareDialog(title, imageUrls.get(0), desc, "https://vip.breeder-app.example/dogBreed/DeTails/dogBreedDetails.html?dogBreedId=" + dogId);
                            } else {
                                title = "种公 \"" + dogDetails.getNickname() + "\" -" + dogDetails.getDogBreed();
                                desc = "犬舍助手App-专业繁育者的实用工具";
                                showShareDialog(title, imageUrls.get(0), desc, "https://vip.breeder-app.example/dogBreed/DeTails/dogBreedDetails.html?dogBreedId=" + dogId);
                            }
                        }
                    } else {
                        // With a kennel name the title begins with the name in 【】 brackets, and
                        // the link is the "STUDDETAILSSHARE" entry from UrlMapper with dogId
                        // appended.
                        if (StringCheckUtils.isEnglish(dogDetails.getNickname())) {
                            if (dogDetails.getNickname().length() > 8) {
                                String name = dogDetails.getNickname().substring(0, 8);
                                if (TextUtils.isEmpty(dogDetails.getKennelName())) {
                                    title = "种公 \"" + name + "...\" -" + dogDetails.getDogBreed();
                                    desc = "犬舍助手App-专业繁育者的实用工具";
                                    showShareDialog(title, imageUrls.get(0), desc, UrlMapper.getUrl("STUDDETAILSSHARE") + dogId);
                                } else {
                                    title = "【" + dogDetails.getKennelName() + "】种公 \"" + name + "...\" -" + dogDetails.getDogBreed();
                                    desc = "犬舍助手App-专业繁育者的实用工具";
                                    showShareDialog(title, imageUrls.get(0), desc, UrlMapper.getUrl("STUDDETAILSSHARE") + dogId);
                                }
                            } else {
                                if (TextUtils.isEmpty(dogDetails.getKennelName())) {
                                    title = "种公 \"" + dogDetails.getNickname() + "\" -" + dogDetails.getDogBreed();
                                    desc = "犬舍助手App-专业繁育者的实用工具";
                                    showShareDialog(title, imageUrls.get(0), desc, UrlMapper.getUrl("STUDDETAILSSHARE") + dogId);
                                } else {
                                    title = "【" + dogDetails.getKennelName() + "】种公 \"" + dogDetails.getNickname() + "\" -" + dogDetails.getDogBreed();
                                    desc = "犬舍助手App-专业繁育者的实用工具";
                                    showShareDialog(title, imageUrls.get(0), desc, UrlMapper.getUrl("STUDDETAILSSHARE") + dogId);
                                }
                            }
                        } else {
                            if (dogDetails.getNickname().length() > 4) {
                                String name = dogDetails.getNickname().substring(0, 4);
                                if (TextUtils.isEmpty(dogDetails.getKennelName())) {
                                    title = "种公 \"" + name + "...\" -" + dogDetails.getDogBreed();
                                    desc = "犬舍助手App-专业繁育者的实用工具";
                                    showShareDialog(title, imageUrls.get(0), desc, UrlMapper.getUrl("STUDDETAILSSHARE") + dogId);
                                } else {
                                    title = "【" + dogDetails.getKennelName() + "】种公 \"" + name + "...\" -" + dogDetails.getDogBreed();
                                    desc = "犬舍助手App-专业繁育者的实用工具";
                                    showShareDialog(title, imageUrls.get(0), desc, UrlMapper.getUrl("STUDDETAILSSHARE") + dogId);
                                }
                            } else {
                                if (TextUtils.isEmpty(dogDetails.getKennelName())) {
                                    title = "种公 \"" + dogDetails.getNickname() + "\" -" + dogDetails.getDogBreed();
                                    desc = "犬舍助手App-专业繁育者的实用工具";
                                    showShareDialog(title, imageUrls.get(0), desc, UrlMapper.getUrl("STUDDETAILSSHARE") + dogId);
                                } else {
                                    title = "【" + dogDetails.getKennelName() + "】种公 \"" + dogDetails.getNickname() + "\" -" + dogDetails.getDogBreed();
                                    desc = "犬舍助手App-专业繁育者的实用工具";
                                    showShareDialog(title, imageUrls.get(0), desc, UrlMapper.getUrl("STUDDETAILSSHARE") + dogId);
                                }
                            }
                        }
                    }
                }
            }
        });
        pedigreeLayout.setOnClickListener(this);
        callLayout.setOnClickListener(this);
    }

    /**
     * Must run after bindViews, since it resizes imageContainer and configures titleBar through
     * the bound fields.
     */
    private void initView() {
        int screenWidth = CommonUtils.getScreenWidth(mContext);
        // Keeps the image area at a fixed width-to-height ratio with integer division: a
        // 1080-pixel-wide screen gives 1080 * 1418 / 1500 = 1020 pixels of height, after
        // truncating 1020.96.
        int imageHeight = CommonUtils.getScreenWidth(mContext) * 1418 / 1500;
        ViewGroup.LayoutParams params = imageContainer.getLayoutParams();
        params.width = screenWidth;
        params.height = imageHeight;
        imageContainer.setLayoutParams(params);
        titleBar.setCenterText("犬种信息详情");
        titleBar.setRightImageResource(R.mipmap.dog_bre_share_button);
    }

    /**
     * Routes clicks from the call row, the mating button, the main image and the pedigree row,
     * which are the views this activity registered itself on in initListener.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Dialing the owner needs a logged-in user with a non-empty VIP number; ACTION_DIAL
            // only opens the dialer with the number filled in and does not place the call.
            case R.id.ll_call_service:
                UserModel user = UserManager.getInstance().getUser();
                if (user != null && !TextUtils.isEmpty(user.getVipNum())) {
                    // Before the details have loaded, the click is ignored without any message.
                    if (dogDetails != null) {
                        intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dogDetails.getMobile()));
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showCenter("您还未登录或您不是CKU®会员，无法联系犬主");
                }
                break;
            // The mating button does not contact the owner; it opens the support-number dialog.
            case R.id.tv_mating:
                showCallDialog();
                break;
            // The viewer receives imageUrls, which holds only the first image, so swiping from the
            // top image shows just that one picture; the extra images below build their own full
            // list.
            case R.id.iv_dog_img:
                intent = new Intent();
                if (imageUrls != null && imageUrls.size() > 0) {
                    intent.putExtra("url", imageUrls.get(0));
                    intent.putStringArrayListExtra("urls", imageUrls);
                    intent.setClass(mContext, ShowImageFromWebActivity.class);
                    intent.putExtra("NoSave", true);
                    startActivity(intent);
                }
                break;
            // Opens the pedigree record by looking it up with the certified code from the loaded
            // details.
            case R.id.ll_pedigree:
                if (dogDetails != null) {
                    openDogInfo(dogDetails.getPedigreeCertifiedCode());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stud_dog_detail);
        // The id is read before anything else because loadDogDetails needs it.
        dogId = getIntent().getStringExtra("dogId");
        // bindViews must come right after setContentView, since initView, loadDogDetails and
        // initListener all read the bound fields.
        bindViews();
        initView();
        loadDogDetails(dogId);
        initListener();
    }

    /**
     * 加载犬只详情
     *
     * @param dogId
     */
    private void loadDogDetails(String dogId) {
        // The loading indicator is hidden in both the failure and success callbacks, so every
        // finished request clears it.
        _uiObject.showLoading();
        ApiWrapper.getDogInformationDetais(this, dogId).subscribe(new BaseSubscriber<DogDetailsBean>() {
            @Override
            public void onFailure(Throwable t, int errorType, String msg, BaseModel<DogDetailsBean> model) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<DogDetailsBean> model) {
                _uiObject.hideLoading();
                // Every later step in this callback reads from the stored details object, and the
                // click and share handlers use the same field.
                dogDetails = model.getData();
                pedigreeCode = dogDetails.getPedigreeCertifiedCode();

                cityText.setText(dogDetails.getCity());
                priceText.setText(CommonUtils.formatThousands(dogDetails.getPrice()));
                nameText.setText(dogDetails.getNickname());
                breedText.setText(dogDetails.getDogBreed());
                nameEnText.setText(dogDetails.getNameEn());

                List<String> labelList = dogDetails.getLabel();
                final LayoutInflater inflater = LayoutInflater.from(StudDogDetailsActivity.this);
                // Each label becomes a chip whose colour pair is chosen by exact text match:
                // body-trait labels, the world-champion label, the other champion-registration
                // levels, the top show titles, and the imported label each have their own style,
                // and anything else gets the red tag style.
                tagLayout.setAdapter(new TagAdapter<String>(labelList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        // Inflating with the flow layout as parent but attachToRoot false keeps
                        // the layout's parameters while leaving it to the adapter machinery to add
                        // the view.
                        TextView tv = (TextView) inflater.inflate(R.layout.layout_stud_dog_tag, tagLayout, false);
                        if ("骨量大".equals(s) || "毛量大".equals(s) || "花色对称".equals(s)) {
                            tv.setTextColor(mContext.getResources().getColor(R.color.commission_item_txt_color));
                            tv.setBackground(getResources().getDrawable(R.drawable.stud_dog_bgr));
                        } else if ("世界冠军登录".equals(s)) {
                            tv.setTextColor(getResources().getColor(R.color.world_champion_color));
                            tv.setBackground(getResources().getDrawable(R.drawable.shape_world_champion_login_label));
                        } else if ("中国冠军登录".equals(s) || "铜质冠军登录".equals(s) || "银质冠军登录".equals(s) || "金质冠军登录".equals(s) || "超级冠军登录".equals(s) || "普通冠军登录".equals(s) || "青年冠军登录".equals(s)) {
                            tv.setTextColor(getResources().getColor(R.color.indicator_color));
                            tv.setBackground(getResources().getDrawable(R.drawable.shape_ordinary_champion_login_label));
                        } else if ("全场总冠军".equals(s) || "单犬种冠军".equals(s) || "组别冠军".equals(s)) {
                            tv.setTextColor(getResources().getColor(R.color.eval_text_green));
                            tv.setBackground(getResources().getDrawable(R.drawable.shape_almighty_champion));
                        } else if ("国外引进".equals(s)) {
                            tv.setTextColor(getResources().getColor(R.color.service_color));
                            tv.setBackground(getResources().getDrawable(R.drawable.bg_blue_line_white_t10));
                        } else {
                            tv.setTextColor(getResources().getColor(R.color.level_text_color));
                            tv.setBackground(getResources().getDrawable(R.drawable.shape_tag_red));
                        }
                        tv.setText(s);
                        return tv;
                    }
                });

                // Without a kennel name, the owner row is replaced by a single green text view
                // that masks the member's name and shows an icon on its left.
                if (TextUtils.isEmpty(dogDetails.getKennelName())) {
                    ownerLayout.removeAllViews();
                    TextView tv_memberName = new TextView(mContext);
                    Drawable drawable;
                    drawable = getResources().getDrawable(R.mipmap.stud_dog_owner_icon);
                    tv_memberName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tv_memberName.setCompoundDrawablePadding(CommonUtils.dpToPx(mContext,5));
                    // Only names longer than one character get text: the first character plus "**"
                    // when gender is empty, or plus 先生 or 女士 for "male" or "female". For example,
                    // a three-character name with gender "female" shows its first character
                    // followed by 女士; any other gender value leaves the text empty.
                    if (dogDetails.getMemberName().length() > 1) {
                        if (TextUtils.isEmpty(dogDetails.getMemberGender())) {
                            tv_memberName.setText(dogDetails.getMemberName().substring(0, 1) + "**");
                        } else if ("male".equals(dogDetails.getMemberGender())) {
                            tv_memberName.setText(dogDetails.getMemberName().substring(0, 1) + "先生");
                        } else if ("female".equals(dogDetails.getMemberGender())) {
                            tv_memberName.setText(dogDetails.getMemberName().substring(0, 1) + "女士");
                        }
                    }
                    tv_memberName.setTextColor(getResources().getColor(R.color.business_green));
                    tv_memberName.setTextSize(11);
                    ownerLayout.addView(tv_memberName);
                } else {
                    // When a kennel name is present it goes into the kennel field and the owner
                    // row keeps its layout contents.
                    kennelText.setText(dogDetails.getKennelName());
                }
                ageText.setText(dogDetails.getAge());
                newbornText.setText(dogDetails.getDogNewbornCount());
                femaleCountText.setText(dogDetails.getFemaleDogCount());
                maleCountText.setText(dogDetails.getMaleDogCount());
                // Only the exact string "1" means home visits are offered; any other value,
                // including null, shows the not-available icon and text.
                if ("1".equals(dogDetails.getDoorToDoorFlag())) {
                    doorIcon.setImageDrawable(getResources().getDrawable(R.mipmap.stud_dog_door_icon));
                    doorText.setText("可上门");
                } else {
                    doorIcon.setImageDrawable(getResources().getDrawable(R.mipmap.stud_dog_no_door_icon));
                    doorText.setText("不可上门");
                }

                // Each status flag records whether its part of the title section has data, so the
                // section and its divider are hidden only when all four are empty.
                boolean loginStatus = false;
                if (TextUtils.isEmpty(dogDetails.getLoginType())) {
                    loginTypeText.setVisibility(View.GONE);
                } else {
                    loginStatus = true;
                    loginTypeText.setText(dogDetails.getLoginType());
                }

                boolean championStatus = false;
                // Rank text is the year, then an eight-character fixed phrase, then the rank, so
                // only the rank is coloured: a four-character year with rank "12" gives a span
                // from 12 to 14. Changing that phrase's length would shift the span.
                if (!TextUtils.isEmpty(dogDetails.getBestRank()) && !TextUtils.isEmpty(dogDetails.getBestYear())) {
                    championStatus = true;
                    String championRank = dogDetails.getBestYear() + "年冠军展积分排行" + dogDetails.getBestRank();
                    CommonUtils.setColorSpan(championRankText, championRank, getResources().getColor(R.color.world_champion_color),
                            8 + dogDetails.getBestYear().length(), 8 + dogDetails.getBestYear().length() + dogDetails.getBestRank().length());
                } else {
                    championRankText.setVisibility(View.GONE);
                }

                // The BIS and BISS blocks each hide their label and count together when empty, and
                // their shared row is hidden only when both are empty.
                boolean bsicountStatus = false;
                if (TextUtils.isEmpty(dogDetails.getBisCount())) {
                    bisLabelText.setVisibility(View.GONE);
                    bisCountText.setVisibility(View.GONE);
                } else {
                    bsicountStatus = true;
                    bisCountText.setVisibility(View.VISIBLE);
                    bisCountText.setText(dogDetails.getBisCount());
                }

                boolean bissCountStatus = false;
                if (TextUtils.isEmpty(dogDetails.getBissCount())) {
                    bissLabelText.setVisibility(View.GONE);
                    bissCountText.setVisibility(View.GONE);
                } else {
                    bissCountStatus = true;
                    bissCountText.setVisibility(View.VISIBLE);
                    bissCountText.setText(dogDetails.getBissCount());
                }

                if (!bsicountStatus && !bissCountStatus) {
                    bisLayout.setVisibility(View.GONE);
                } else {
                    bisLayout.setVisibility(View.VISIBLE);
                }

                if (!loginStatus && !championStatus && !bsicountStatus && !bissCountStatus) {
                    titleInfoLayout.setVisibility(View.GONE);
                    titleInfoDivider.setVisibility(View.GONE);
                } else {
                    titleInfoLayout.setVisibility(View.VISIBLE);
                    titleInfoDivider.setVisibility(View.VISIBLE);
                }

                // Each registration line is a six-character label, two spaces, the count and a
                // unit, so the count always starts at index 8. A count of "3" is coloured from 8
                // to 9, and all seven lines rely on their labels being exactly six characters.
                boolean worldLoginStatus = false;
                if (!TextUtils.isEmpty(dogDetails.getWorldLoginCount())) {
                    worldLoginStatus = true;
                    String loginWorldContent = "世界冠军登录  " + dogDetails.getWorldLoginCount() + "  只";
                    CommonUtils.setColorSpan(worldLoginText, loginWorldContent, getResources().getColor(R.color.world_champion_color),
                            8, 8 + dogDetails.getWorldLoginCount().length());
                } else {
                    worldLoginText.setVisibility(View.GONE);
                }

                boolean superLoginStatus = false;
                if (!TextUtils.isEmpty(dogDetails.getSuperLoginCount())) {
                    superLoginStatus = true;
                    String loginSuperContent = "超级冠军登录  " + dogDetails.getSuperLoginCount() + "  只";
                    CommonUtils.setColorSpan(superLoginText, loginSuperContent, getResources().getColor(R.color.world_champion_color),
                            8, 8 + dogDetails.getSuperLoginCount().length());
                } else {
                    superLoginText.setVisibility(View.GONE);
                }

                boolean goldLoginStatus = false;
                if (!TextUtils.isEmpty(dogDetails.getJinLoginCount())) {
                    goldLoginStatus = true;
                    String loginGoldContent = "金质冠军登录  " + dogDetails.getJinLoginCount() + "  只";
                    CommonUtils.setColorSpan(goldLoginText, loginGoldContent, getResources().getColor(R.color.world_champion_color),
                            8, 8 + dogDetails.getJinLoginCount().length());
                } else {
                    goldLoginText.setVisibility(View.GONE);
                }

                boolean silverLoginStatus = false;
                if (!TextUtils.isEmpty(dogDetails.getYinLoginCount())) {
                    silverLoginStatus = true;
                    String loginSilverContent = "银质冠军登录  " + dogDetails.getYinLoginCount() + "  只";
                    CommonUtils.setColorSpan(silverLoginText, loginSilverContent, getResources().getColor(R.color.world_champion_color),
                            8, 8 + dogDetails.getYinLoginCount().length());
                } else {
                    silverLoginText.setVisibility(View.GONE);
                }

                boolean bronzeLoginStatus = false;
                if (!TextUtils.isEmpty(dogDetails.getTongLoginCount())) {
                    bronzeLoginStatus = true;
                    String loginBronzeContent = "铜质冠军登录  " + dogDetails.getTongLoginCount() + "  只";
                    CommonUtils.setColorSpan(bronzeLoginText, loginBronzeContent, getResources().getColor(R.color.world_champion_color),
                            8, 8 + dogDetails.getTongLoginCount().length());
                } else {
                    bronzeLoginText.setVisibility(View.GONE);
                }

                boolean commonLoginStatus = false;
                if (!TextUtils.isEmpty(dogDetails.getComLoginCount())) {
                    commonLoginStatus = true;
                    String loginCommonContent = "普通冠军登录  " + dogDetails.getComLoginCount() + "  只";
                    CommonUtils.setColorSpan(commonLoginText, loginCommonContent, getResources().getColor(R.color.world_champion_color),
                            8, 8 + dogDetails.getComLoginCount().length());
                } else {
                    commonLoginText.setVisibility(View.GONE);
                }

                boolean youthLoginStatus = false;
                if (!TextUtils.isEmpty(dogDetails.getYoungLoginCount())) {
                    youthLoginStatus = true;
                    String loginYouthContent = "青年冠军登录  " + dogDetails.getYoungLoginCount() + "  只";
                    CommonUtils.setColorSpan(youthLoginText, loginYouthContent, getResources().getColor(R.color.world_champion_color),
                            8, 8 + dogDetails.getYoungLoginCount().length());
                } else {
                    youthLoginText.setVisibility(View.GONE);
                }

                // The whole registration block and its divider disappear only when none of the
                // seven counts is present.
                if (!worldLoginStatus && !superLoginStatus && !goldLoginStatus && !silverLoginStatus
                        && !bronzeLoginStatus && !commonLoginStatus && !youthLoginStatus) {
                    worldLoginLayout.setVisibility(View.GONE);
                    loginDivider.setVisibility(View.GONE);
                } else {
                    worldLoginLayout.setVisibility(View.VISIBLE);
                    loginDivider.setVisibility(View.VISIBLE);
                }

                // The first image fills the top image view and becomes the only entry in
                // imageUrls; an empty list leaves imageUrls null, which disables sharing and the
                // main image viewer.
                List<String> imgList = dogDetails.getImg();
                if (imgList.size() > 0) {
                    imageUrls = new ArrayList<>();
                    imageUrls.add(imgList.get(0));
                    ImageLoadUtils.load(dogImage, imgList.get(0));
                }
                // A full copy of the image list, including the first image, is the swipe list for
                // each extra image's viewer.
                final List<String> imageList = new ArrayList<>();
                for (int i = 0; i < imgList.size(); i++) {
                    imageList.add(imgList.get(i));
                }
                // Images from index 1 onward are stacked below, each with a 10 dp top margin and
                // full width.
                for (int i = 1; i < imgList.size(); i++) {
                    // Copies the loop index into a final local so each click listener opens its
                    // own image.
                    final int index = i;
                    ImageView image = new ImageView(StudDogDetailsActivity.this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, CommonUtils.dpToPx(
                            StudDogDetailsActivity.this, 10), 0, 0);
                    image.setLayoutParams(params);
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.putExtra("url", imgList.get(index));
                            intent.putStringArrayListExtra("urls", (ArrayList<String>) imageList);
                            intent.setClass(mContext, ShowImageFromWebActivity.class);
                            intent.putExtra("NoSave", true);
                            startActivity(intent);
                        }
                    });
                    ImageLoadUtils.load(image, imgList.get(i));
                    imageListLayout.addView(image);
                }

                // With no recommendation text, the text, its layout and its divider are all hidden
                // together so no empty section remains.
                if (TextUtils.isEmpty(dogDetails.getRecommendInfo())) {
                    recommendText.setVisibility(View.GONE);
                    recommendLayout.setVisibility(View.GONE);
                    recommendDivider.setVisibility(View.GONE);
                } else {
                    recommendText.setText(dogDetails.getRecommendInfo());
                }
            }
        });
    }

    /**
     * 打开狗只信息详情
     */
    private void openDogInfo(final String dogId) {
        ((BaseActivity) mContext)._uiObject.showLoading();
        // Looks up the record with the pedigree code and an empty second argument; on success it
        // opens the detail page with the id from the response, not the code that was passed in.
        ApiWrapper.getNewHomePageDogInfo(mContext, dogId, "").subscribe(new BaseSubscriber<NewHomePageDogInfoModel>() {
            @Override
            public void onFailure(Throwable t, int errorType, String msg, BaseModel<NewHomePageDogInfoModel> model) {
                ((BaseActivity) mContext)._uiObject.hideLoading();
                ToastUtils.showCenter(msg);
            }

            @Override
            public void onSuccess(BaseModel<NewHomePageDogInfoModel> model) {
                ((BaseActivity) mContext)._uiObject.hideLoading();
                // A response without data is shown as a "no such dog" message instead of opening
                // an empty page.
                if (model != null && model.getData() != null) {
                    Intent intent = new Intent(mContext, HomePageDogInfoActivity.class);
                    intent.putExtra("dogId", model.getData().getId());
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.showCenter("暂无此犬只信息");
                }
            }
        });
    }

    /**
     * Must run after setContentView; every field used by the rest of the activity is assigned
     * here, and any id missing from the layout leaves its field null.
     */
    private void bindViews() {
        serviceButton = findViewById(R.id.tv_mating);
        imageContainer = findViewById(R.id.rl_image);
        cityText = findViewById(2131299385);
        ownerLayout = findViewById(R.id.ll_owner);
        headerImage = findViewById(R.id.iv_head_img);
        recommendLayout = findViewById(R.id.ll_recommend);
        titleInfoDivider = findViewById(R.id.v_title_ino);
        loginDivider = findViewById(R.id.v_worldLogin);
        recommendDivider = findViewById(R.id.v_recommend);
        bisLayout = findViewById(R.id.ll_bis);
        worldLoginLayout = findViewById(R.id.ll_worldLogin_container);
        titleInfoLayout = findViewById(R.id.ll_title);
        callLayout = findViewById(R.id.ll_call_service);
        bisCountText = findViewById(R.id.tv_bis_count);
        bisLabelText = findViewById(R.id.tv_bis);
        bissCountText = findViewById(R.id.tv_bi_count);
        bissLabelText = findViewById(R.id.tv_bi);
        championRankText = findViewById(R.id.tv_champion_rank);
        titleBar = findViewById(R.id.tv_title_bar);
        dogImage = findViewById(R.id.iv_dog_img);
        priceText = findViewById(R.id.tv_price);
        nameText = findViewById(R.id.tv_name);
        breedText = findViewById(R.id.tv_breed);
        nameEnText = findViewById(R.id.tv_name_en);
        tagLayout = findViewById(R.id.tag_views);
        kennelText = findViewById(R.id.tv_kennel);
        ageText = findViewById(R.id.tv_age);
        newbornText = findViewById(R.id.tv_newborn_count);
        femaleCountText = findViewById(R.id.tv_female_stud_dog_count);
        maleCountText = findViewById(R.id.tv_male_stud_dog_count);
        doorIcon = findViewById(R.id.iv_door_icon);
        doorText = findViewById(R.id.tv_door);
        loginTypeText = findViewById(R.id.tv_loginType);
        worldLoginText = findViewById(R.id.tv_world_champion_login);
        superLoginText = findViewById(R.id.tv_super_champion_login);
        goldLoginText = findViewById(R.id.tv_gold_champion_login);
        silverLoginText = findViewById(R.id.tv_silver_champion_login);
        bronzeLoginText = findViewById(R.id.tv_bronze_champion_login);
        commonLoginText = findViewById(R.id.tv_champion_login);
        youthLoginText = findViewById(R.id.tv_youth_champion_login);
        pedigreeLayout = findViewById(R.id.ll_pedigree);
        imageListLayout = findViewById(R.id.ll_image_container);
        recommendText = findViewById(R.id.tv_recommend);
    }

    /**
     * Confirm opens the dialer with the support number; cancel does nothing beyond closing the
     * dialog.
     */
    private void showCallDialog() {
        TwoButtonDialog2 dialog2 = new TwoButtonDialog2(this, new TwoButtonDialog2.ConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                mContext.startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });
        // The message and button labels are set after present, on the dialog that is already
        // shown.
        dialog2.present();
        dialog2.setMessage("请拨打犬舍助手客服部400-000-0000咨询");
        dialog2.setButtonLabels("确定", "取消");
    }

    /**
     * 显示分享弹出框
     *
     * @param desc
     */
    private void showShareDialog(String title, final String imageUrl, final String desc, final String link) {
        // Each share creates a new sheet and replaces the field. onSuccess dismisses whichever sheet
        // is current.
        shareDialog = new ActionSheetDialog2(mContext);
        // Position 0 shares to a WeChat chat and position 1 to the timeline, each with a new task
        // that gets the image URL as its only parameter; any other position just hides the loading
        // indicator.
        shareDialog.setCallback(new OnDialogItemListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    ShareImageTask task = new ShareImageTask(title, desc, link, false);
                    _uiObject.executeTask(task, imageUrl);
                } else if (position == 1) {
                    ShareImageTask task = new ShareImageTask(title, desc, link, true);
                    _uiObject.executeTask(task, imageUrl);
                }
                // Runs right after the task is handed off, for every item position.
                _uiObject.hideLoading();
            }
        });
        shareDialog.show();
    }

    /**
     * Each share builds one task, which downloads and shrinks the image in compressBitmap, sends
     * the result in shareBitmap, and then, as the registered share callback, reports success or
     * failure.
     */
    private class ShareImageTask implements BackgroundTask<byte[]>, ShareCallback {
        private String title;
        private String description;
        private String link;
        /**
         * doShare is called with the negation of this flag, so false shares to a chat and true
         * shares to the timeline.
         */
        private boolean toTimeline;

        public ShareImageTask(String title, String desc, String link, boolean toTimeline) {
            this.title = title;
            this.description = desc;
            this.link = link;
            this.toTimeline = toTimeline;
        }

        @Override
        public byte[] compressBitmap(Object... params) throws Exception {
            // params[0] is the image URL passed to _uiObject.executeTask in showShareDialog.
            String url = (String) params[0];
            // The request uses OkHttp's blocking execute, so this method must run off the main
            // thread; the finally block closes the response on every return path, including the
            // null ones.
            Request request = new Request.Builder().get().url(url).build();
            Response response = OKHttpFactory.getInstance().getOkHttpClient().newCall(request).execute();
            try {
                InputStream inputStream = response.body().byteStream();
                //这里 试一下 将InputStream 转变byte

                ByteArrayOutputStream output = new ByteArrayOutputStream();
                // Copies the body into memory in 1 KB chunks until read returns -1, because
                // BitmapFactory needs the whole image as one byte array.
                byte[] buffer = new byte[1024];
                int n = 0;
                while (-1 != (n = inputStream.read(buffer))) {
                    output.write(buffer, 0, n);
                }
                output.close();
                inputStream.close();
                byte[] imgByte = output.toByteArray();

                /**************压缩图片begin *********************/
                Bitmap bitmap = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
                // Bytes that cannot be decoded as an image end the task with null and no
                // thumbnail.
                if (bitmap == null) {
                    return null;
                }
                // The image is scaled to 150 by 150 pixels without keeping its aspect ratio and
                // saved as JPEG at quality 80, so WeChat gets a small thumbnail.
                Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                thumb.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                byte[] imgByteout = baos.toByteArray();
                /**************压缩图片end *********************/

                return response.isSuccessful() ? imgByteout : null;
            } finally {
                response.close();
            }

        }

        @Override
        public void shareBitmap(byte[] data) {
            // Clears any earlier callback and registers this task, so the WeChat result reaches
            // this instance's onSuccess or onError.
            UserManager.getInstance().resetShareCallback();
            UserManager.getInstance().setShareCallback(this);
            //分享的代码
            WeiXinUtils.getInstance(mContext).doShare(title, description, data, link, !toTimeline);
        }

        @Override
        public void onSuccess(BaseResp resp) {
            ToastUtils.showCenter("分享成功");
            shareDialog.dismiss();
        }

        @Override
        public void onError(int code) {
            // A user cancel ends the share silently; every other error code shows a failure
            // message.
            if (code == BaseResp.ErrCode.ERR_USER_CANCEL) {
                return;
            }
            ToastUtils.showCenter("分享失败");
        }
    }
}
