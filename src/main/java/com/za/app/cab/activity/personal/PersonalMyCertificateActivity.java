/*
 * Shows four certificate tiles, each loaded from a bundled image, and reacts to taps on them.
 * Three tiles open WebViewActivity with mode 2 and a URL built from a UrlMapper key, the current
 * user's token and a club parameter; the fourth only shows a notice. onCreate calls initView first
 * because initData and initListener use the views it finds.
 */
package com.za.app.cab.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.activity.WebViewActivity;
import com.za.app.cab.session.UserManager;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.UrlMapper;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

/**
 * 功能:我的证书
 */
public class PersonalMyCertificateActivity extends SwipeBackActivity implements View.OnClickListener {

    private TitleBar2ButtonsView titleBar;
    private ImageView beauticianCertView;
    private ImageView appreciationCertView;
    private ImageView trainerCertView;
    private ImageView electronicCertView;

    private void initData() {

        // The title and the four tile images are set once when the screen is created; nothing here
        // depends on the user.
        titleBar.setCenterText("我的证书");
        /*
         *加载图标
         * 美容师证书
         */
        ImageLoadUtils.load(beauticianCertView, R.mipmap.beautician_certificate_bg, null, false, true);
        /*
         * 欣赏师证书
         * */
        ImageLoadUtils.load(appreciationCertView, R.mipmap.appreciation_certificate_bg, null, false, true);

        /*
         * 训导师证书
         * */
        ImageLoadUtils.load(trainerCertView, R.mipmap.trainer_certificate_bg, null, false, true);
        /*
         * 电子版证书
         * */
        ImageLoadUtils.load(electronicCertView, R.mipmap.certificate_electronic_bg, null, false, true);

    }

    private void initListener() {
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onRightButtonClick() {

            }

            @Override
            public void onLeftButtonClick() {
                // The title bar's back button just closes the screen; the right button's handler
                // does nothing.
                finish();
            }
        });

        // All four tiles share this activity as click handler, and onClick tells them apart by
        // view id.
        beauticianCertView.setOnClickListener(this);

        appreciationCertView.setOnClickListener(this);

        trainerCertView.setOnClickListener(this);

        electronicCertView.setOnClickListener(this);
    }

    private void initView() {
        titleBar = (TitleBar2ButtonsView) findViewById(R.id.title);
        beauticianCertView = (ImageView) findViewById(R.id.certificate_beautician_iv);
        appreciationCertView = (ImageView) findViewById(R.id.certificate_appreciation_iv);
        trainerCertView = (ImageView) findViewById(R.id.certificate_trainer_iv);
        electronicCertView = (ImageView) findViewById(R.id.certificate_electronic_iv);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.certificate_beautician_iv:
                Intent beauticianIntent = new Intent(mContext, WebViewActivity.class);
                // The token is appended directly after the mapped URL, so that URL must end where
                // the token value goes; for token T and club type C the tail is T&club=C.
                beauticianIntent.putExtra("url", UrlMapper.getUrl("BEAUTICIAN_CERTIFICATE_URL") +
                        UserManager.getInstance().getUser().getToken() + "&club=" + UserManager.getInstance().getUser().getClubType());
                // The same mode 2 is passed for all three web certificates.
                beauticianIntent.putExtra("mode", 2);
                startActivity(beauticianIntent);
                break;
            case R.id.certificate_appreciation_iv:
                Intent appreciationIntent = new Intent(mContext, WebViewActivity.class);
                // Same URL shape as the beautician case, with the appreciation key instead.
                appreciationIntent.putExtra("url", UrlMapper.getUrl("APPRECIATION_CERTIFICATE_URL") +
                        UserManager.getInstance().getUser().getToken() + "&club=" + UserManager.getInstance().getUser().getClubType());
                appreciationIntent.putExtra("mode", 2);
                startActivity(appreciationIntent);
                break;
            case R.id.certificate_trainer_iv:
                Intent trainerIntent = new Intent(mContext, WebViewActivity.class);
                // Same URL shape again, with the trainer key.
                trainerIntent.putExtra("url", UrlMapper.getUrl("TRAINER_CERTIFICATE_URL") +
                        UserManager.getInstance().getUser().getToken() + "&club=" + UserManager.getInstance().getUser().getClubType());
                trainerIntent.putExtra("mode", 2);
                startActivity(trainerIntent);
                break;
            case R.id.certificate_electronic_iv:
                // The electronic certificate tile opens nothing and only shows a notice.
                ToastUtils.showCenter("更多电子版证书查询即将开启");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_certificate);

        // Views are found before initData loads images into them and before initListener attaches
        // handlers.
        initView();
        initData();
        initListener();
    }
}
