/*
 * Presents four clickable options, and each one opens the same filter list screen with a different
 * certificateType, from 1 to 4. The title bar's right button opens a web page of application
 * notes, and its left button closes the screen. onCreate binds the views first, then sets up the
 * title bar, then attaches the listeners, because each step uses the fields the previous one
 * filled.
 */
package com.za.app.cab.business.breed.activity.certificatemakeup;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.activity.WebViewActivity;
import com.app.cab.utils.UrlMapper;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

public class CertificateApplyTypeActivity extends SwipeBackActivity implements View.OnClickListener {
    private TitleBar2ButtonsView titleBar;
    private LinearLayout typeOneLayout;
    private LinearLayout typeTwoLayout;
    private LinearLayout typeThreeLayout;
    private LinearLayout typeFourLayout;

    /**
     * The layout IDs pair with types in onClick as follows: linear5 gives 1, layout3 gives 2,
     * linear6 gives 3 and layout4 gives 4.
     */
    private void bindViews() {
        titleBar = findViewById(R.id.title_bar);
        typeOneLayout = findViewById(R.id.linear5);
        typeTwoLayout = findViewById(R.id.layout3);
        typeThreeLayout = findViewById(R.id.linear6);
        typeFourLayout = findViewById(R.id.layout4);
    }

    private void initListener() {
        typeOneLayout.setOnClickListener(this);
        typeTwoLayout.setOnClickListener(this);
        typeThreeLayout.setOnClickListener(this);
        typeFourLayout.setOnClickListener(this);

        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                // Opens the shared WebViewActivity with the URL looked up under the key
                // CERTIFICATE_MAKEUP_URL, and with mode 2.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", UrlMapper.getUrl("CERTIFICATE_MAKEUP_URL"));
                intent.putExtra("mode", 2);
                mContext.startActivity(intent);
            }
        });
    }

    private void initView() {
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.rock_title_back_));
        titleBar.setCenterText(getString(R.string.certificate_reissue_receive));
        // The right button text is underlined HTML broken across two lines with a br tag.
        titleBar.setRightText(Html.fromHtml("<u>申请<br>须知</u>"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_apply_type);
        bindViews();

        initView();

        initListener();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The analytics agent is notified before the click is handled.
        VdsAgent.onClick(this, view);
        Intent intent;
        // Clicks from any view other than the four registered layouts fall through and do nothing.
        switch (view.getId()) {
            case R.id.linear5:
                intent = new Intent(mContext, CertificateCKUDogFilterListActivity.class);
                intent.putExtra("certificateType", 1);
                mContext.startActivity(intent);
                break;
            case R.id.layout3:
                intent = new Intent(mContext, CertificateCKUDogFilterListActivity.class);
                intent.putExtra("certificateType", 2);
                mContext.startActivity(intent);
                break;
            case R.id.linear6:
                intent = new Intent(mContext, CertificateCKUDogFilterListActivity.class);
                intent.putExtra("certificateType", 3);
                mContext.startActivity(intent);
                break;
            case R.id.layout4:
                intent = new Intent(mContext, CertificateCKUDogFilterListActivity.class);
                intent.putExtra("certificateType", 4);
                mContext.startActivity(intent);
                break;
        }
    }
}
