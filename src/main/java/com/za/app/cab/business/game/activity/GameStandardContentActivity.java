/*
 * Shows one parcelable rule: the title bar uses ruleName, falling back to name when that is empty,
 * and the WebView renders ruleInfo as HTML, falling back to info.
 */
package com.za.app.cab.business.game.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.za.app.cab.R;
import com.za.app.cab.business.game.bean.GameStandardModel;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * One show rule (extra "gameStandard"): its name in the title bar and its HTML text below.
 */
public class GameStandardContentActivity extends SwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_standard_content);
        TitleBar2ButtonsView titleBar = findViewById(R.id.title_bar_standard);
        WebView webView = findViewById(R.id.wv_standard_content);
        titleBar.hideRightButton();
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });

        GameStandardModel standard = getIntent().getParcelableExtra("gameStandard");
        // Without the extra, the screen keeps an empty title and a blank WebView.
        if (standard == null) {
            return;
        }
        titleBar.setCenterText(TextUtils.isEmpty(standard.getRuleName()) ? standard.getName() : standard.getRuleName());
        String content = TextUtils.isEmpty(standard.getRuleInfo()) ? standard.getInfo() : standard.getRuleInfo();
        // Null content becomes an empty string, so the WebView always gets a string and shows a
        // blank page instead.
        webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "UTF-8", null);
    }
}
