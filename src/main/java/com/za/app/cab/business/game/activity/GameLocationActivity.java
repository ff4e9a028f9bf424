/*
 * Shows a bottom-anchored sheet that hands a place search to an installed map app. onCreate sizes
 * the window, then initView checks which of two map packages are installed and shows only the
 * matching buttons, initData reads the parcelable "location" extra, and initListener wires the
 * buttons, in that order. A map button builds a search URI from the location's address followed by
 * its name, starts that app and closes the sheet; the close button only closes it. Each exit path
 * in this class goes through the overridden finish, so the same exit animation plays every time.
 */
package com.za.app.cab.business.game.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.business.game.bean.GameBaiDuLocationModel;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;

public class GameLocationActivity extends SwipeBackActivity implements View.OnClickListener {

   
    /**
     * Place to search for; filled from the intent in initData after the buttons are set up, and
     * only read when a map button is clicked.
     */
    private GameBaiDuLocationModel location;
    private TextView baiduMapButton;
    private TextView aMapButton;
    private TextView closeButton;
    private View separatorView;

    private void openBaiduMap() {
        Intent intent = new Intent();
        intent.setData(Uri.parse(String.format("baidumap://map/place/search?query=%s", Uri.encode(location
                .getAddress() + location.getName()))));
        startActivity(intent);
        finish();
    }

    private void openAmap() {
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format("androidamap://poi/?keywords=%s", Uri.encode(location.getAddress() +
                location
                        .getName()))));
        startActivity(intent);
        finish();
    }

    /**
     * Plays the push-close/push-open transition pair after every finish, including those from the
     * map buttons and from the no-map branch of initView.
     */
    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(R.anim.activity_anim_push_close, R.anim
                .activity_anim_push_open);
    }

    private void initData() {
        location=getIntent().getParcelableExtra("location");
    }

    private void initListener() {
        baiduMapButton.setOnClickListener(this);
        aMapButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * Picks the layout from which of the two map packages is installed: exactly one shows its
     * button alone with the single-item background and hides the other button and the separator
     * line; both shows both buttons with the line; neither hides everything, shows a toast and
     * finishes.
     */
    private void initView() {
        baiduMapButton = (TextView) findViewById(R.id.bt_baidu_map);
        aMapButton = (TextView) findViewById(R.id.bt_gate_map);
        closeButton = (TextView) findViewById(R.id.tv_close);
        separatorView = findViewById(R.id.line);
        if (CommonUtils.isAppInstalled(this, "com.baidu.BaiduMap") && !CommonUtils.isAppInstalled
                (this, "com.autonavi.minimap")) {
            baiduMapButton.setVisibility(View.VISIBLE);
            // Each visibility change is also reported to VdsAgent so the instrumentation sees the
            // same state as the screen.
            VdsAgent.onSetViewVisibility(baiduMapButton, View.VISIBLE);
            baiduMapButton.setBackgroundResource(R.drawable.selector_dialog_bottom_item_one);
            aMapButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(aMapButton, View.GONE);
            separatorView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(separatorView, View.GONE);
        } else if (CommonUtils.isAppInstalled(this, "com.autonavi.minimap") && !CommonUtils
                .isAppInstalled(this, "com.baidu.BaiduMap")) {
            baiduMapButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(baiduMapButton, View.GONE);
            aMapButton.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(aMapButton, View.VISIBLE);
            aMapButton.setBackgroundResource(R.drawable.selector_dialog_bottom_item_one);
            separatorView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(separatorView, View.GONE);
        } else if (CommonUtils.isAppInstalled(this, "com.autonavi.minimap") &&
                CommonUtils.isAppInstalled(this,
                "com.baidu.BaiduMap")) {
            baiduMapButton.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(baiduMapButton, View.VISIBLE);
            aMapButton.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(aMapButton, View.VISIBLE);
            separatorView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(separatorView, View.VISIBLE);
        } else {
            baiduMapButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(baiduMapButton, View.GONE);
            aMapButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(aMapButton, View.GONE);
            separatorView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(separatorView, View.GONE);
            closeButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(closeButton, View.GONE);
            ToastUtils.showCenter("未发现可使用地图");
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_route_map);
        Window window = getWindow();
        // The cast binds before the multiply, so density plus 0.5 is truncated first and then
        // scaled by ten: density 2.75 gives 3.25, then 3, then 30 px of padding on every side.
        int padding = (int) (getResources().getDisplayMetrics().density + 0.5f) * 10;
        window.getDecorView().setPadding(padding, padding, padding, padding);
        // Stretches the window to full width, sizes it to its content and pins it to the bottom,
        // so the activity appears as a bottom sheet.
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.BOTTOM;
        window.setAttributes(p);
        // initView runs before initData, so the install check and its possible finish happen
        // before the location extra is read; initListener must come after initView because it
        // needs the buttons found there.
        initView();
        initData();
        initListener();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the instrumentation before dispatching on the view id; ids other
        // than the three buttons do nothing.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.bt_baidu_map:
                openBaiduMap();
                break;
            case R.id.bt_gate_map:
                openAmap();
                break;
            case R.id.tv_close:
                finish();
                break;
            default:
                break;
        }
    }

}
