/*
 * Hosts the ownership-change screen: two fragments in a ViewPager, two tab labels, and an image
 * cursor that slides under the selected tab. Tab taps set the pager page, and the pager's
 * selection callback calls moveCursor, which records the cursor's position in currentPage. The
 * title bar's right button fetches member and kennel information and stores the member through
 * UserManager. It then shows a dialog if the member has no safe mobile number, and otherwise opens
 * DogOwnerChangeApplyActivity. onCreate runs initViews before the other init steps because each of
 * them uses the views it finds.
 */
package com.za.app.cab.business.breed.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.fragment.DogOwnerChangeApplyFragment;
import com.za.app.cab.business.breed.fragment.DogOwnerChangeHandleFragment;
import com.za.app.cab.listener.DialogActionListener;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.sys.MemberAndKennelInformation;
import com.za.app.cab.ui.dialog.ConfirmDialog;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.CommonUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 过户
 */

public class DogOwnerChangeActivity extends SwipeBackActivity implements View.OnClickListener{
    private TitleBar2ButtonsView titleBar;
    private TextView tabApply,tabHandle;
    private ImageView cursor;// 动画图片
    private ViewPager viewPager;

    /**
     * Index 0 is the apply fragment and index 1 the handle fragment, matching the page numbers
     * onClick passes to the pager.
     */
    private List<Fragment> fragments = new ArrayList<>();// Tab页面列表
    /**
     * Set once in initCursor. moveCursor also uses it twice in the distance between tab positions.
     */
    private int cursorOffset; // 动画图片偏移量
    /**
     * Only moveCursor writes this, so it names the page where the last animation left the cursor.
     */
    private int currentPage = 0;// 当前页卡编号
    private int cursorWidth;// 动画图片宽度
    /**
     * Held in a field rather than created inside initView, so that onActivityResult can reach its
     * adapter.
     */
    private DogOwnerChangeHandleFragment handleFragment=new DogOwnerChangeHandleFragment();


    private void initViews() {
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.title_bar);
        tabApply = (TextView) findViewById(R.id.tab_apply);
        tabHandle = (TextView) findViewById(R.id.tab_handle);
        cursor = (ImageView) findViewById(R.id.cursor);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

    }

    private void initCursor() {
        // The cursor width is the pixel width of the decoded tab-cursor drawable bitmap.
        cursorWidth = BitmapFactory.decodeResource(getResources(), R.drawable.dog_owner_change_tab_cursor).getWidth();
        // Left margin that centres the cursor under the first of two tabs. With T the pixel
        // tab width: screen 1080, T 300, cursor 60 gives ((1080 - 600) / 2 - 60) / 2 = 90.
        cursorOffset= (((UserManager.getInstance().getScreenWidth()-(int)getResources().getDimension(R.dimen.dog_match_tab_item_width)*2)/2)-cursorWidth)/2;
        // The cast requires the cursor's parent to be a LinearLayout. Only the left margin is set,
        // which places the cursor under the first tab.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) cursor.getLayoutParams();
        linearParams.setMargins(cursorOffset, 0, 0, 0);// 让其居中
        cursor.setLayoutParams(linearParams);
    }

    private void initListener() {
        tabApply.setOnClickListener(this);
        tabHandle.setOnClickListener(this);
        titleBar.setAction(new TitleBarActionListener(){
            @Override
            public void onLeftButtonClick() {
                DogOwnerChangeActivity.this.finish();
            }

            @Override
            public void onRightButtonClick() {
                // The loading indicator stays up until onFailure or onSuccess hides it.
                _uiObject.showLoading();
                ApiWrapper.getMemberKennelInformation(mContext).subscribe(new BaseSubscriber<MemberAndKennelInformation>() {
                    @Override
                    public void onFailure(Throwable e, int errCode, String errMsg, BaseModel<MemberAndKennelInformation> model) {
                        _uiObject.hideLoading();
                        ToastUtils.showCenter(errMsg);
                    }

                    @Override
                    public void onSuccess(BaseModel<MemberAndKennelInformation> memberAndKennelInformationBaseModel) {
                        _uiObject.hideLoading();
                        MemberAndKennelInformation memberAndKennelInformation = memberAndKennelInformationBaseModel.getData();
                        MemberAndKennelInformation.MemberBean member = memberAndKennelInformation.getMember();
                        // A response without a member only hides the loading indicator; nothing is
                        // saved or opened.
                        if (member !=null){
                            //保存数据
                            UserManager.getInstance().saveMember(member);
                            // A null or empty safe mobile number stops the flow at a notice
                            // dialog. Otherwise the apply screen is started from mContext.
                            if (TextUtils.isEmpty(member.getSafeMobile())){
                                ConfirmDialog confirmDialog=new ConfirmDialog(mContext);
                                confirmDialog.setCanceledOnTouchOutside(true);
                                if (!confirmDialog.isShowing()){
                                    confirmDialog.show();
                                    VdsAgent.showDialog(confirmDialog);
                                }
                                // The content and button text are set after show(), on the dialog
                                // already on screen. Both listener callbacks below are empty.
                                confirmDialog.setContent(
                                        "因用户安全手机号缺失，当前业务无法办理，请联系ACME®会员部进行处理。\n\n" +
                                                "客服电话:400-000-0000","");
                                confirmDialog.setButtonText("","我知道了");
                                confirmDialog.setListener(new DialogActionListener() {
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onConfirm() {

                                    }
                                });
                            }else {
                                //执行狗主申请过户的操作
                                Intent applyIntent=new Intent(mContext, DogOwnerChangeApplyActivity.class);
                                mContext.startActivity(applyIntent);
                            }
                        }

                    }
                });
            }
        });


        // Only onPageSelected is used. Swipes and tab taps both reach it, so the cursor follows
        // either one.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                moveCursor(i);
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void initView() {
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.icon_black_left));
        titleBar.setCenterText(getString(R.string.dog_owner_change));
        titleBar.showRightButton();
        titleBar.setRightText(getString(R.string.launch));
        titleBar.setRightTextColor(mContext.getResources().getColor(R.color.mall_text_color_24));
        titleBar.setRightTextBackground(R.drawable.dog_owner_change_right_bg);

        // The order of adding fixes the page indices: apply is 0, handle is 1.
        fragments.add(new DogOwnerChangeApplyFragment());
        fragments.add(handleFragment);
        // getItem returns the pre-built instances from the list instead of creating new fragments.
        FragmentPagerAdapter fragmentPagerAdapter=new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int arg0) {
                return fragments.get(arg0);
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 refreshes the handle fragment's list. getAdapter must return a
        // non-null adapter by then.
        if (requestCode ==1){
            handleFragment.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dog_owner_change_activity);
        initViews();
        initView();
        initListener();
        // initCursor runs last; it needs the cursor view from initViews and the screen width from
        // UserManager.
        initCursor();
    }
    private void moveCursor(int index) { // 该方法可以移动光标图片
        // One step between tab positions is twice the side margin plus the cursor width plus one
        // tab width. With the numbers in initCursor (margin 90, cursor 60, tab 300) that is 90*2 +
        // 60 + 300 = 540, half of a 1080 screen, so index 1 moves the cursor 540 px right.
        int offset = cursorOffset *2+ cursorWidth+(int)getResources().getDimension(R.dimen.dog_match_tab_item_width);
        // The animation starts where the last one ended. currentPage is updated before the
        // animation starts, so the next selection starts from the new page.
        Animation animation = new TranslateAnimation(currentPage * offset, index * offset, 0, 0);
        currentPage = index;
        // Fill-after keeps the drawn cursor at its end point while its layout position stays at
        // the start margin. That is why every animation is measured from the layout origin, using
        // currentPage * offset.
        animation.setFillAfter(true);
        animation.setDuration(300);
        cursor.startAnimation(animation);
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
        // Only the two tab ids are handled. The page change then reaches moveCursor through the
        // pager listener.
        int i1 = v.getId();
        if (i1 == R.id.tab_apply) {
            viewPager.setCurrentItem(0);

        } else if (i1 == R.id.tab_handle) {
            viewPager.setCurrentItem(1);

        }
    }




}
