package com.za.app.cab.business.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * 参展须知. Opened with "pageNum" 1 it is only read. Opened for a new member's entry (request 99
 * from the show page) it ends with an agree button that goes on to the dog choice; when the entry
 * is completed there (result 100) this page reports 99 and closes.
 */
public class GameJoinAttentionActivity extends SwipeBackActivity {

    private static final int REQUEST_DOG_CHOICE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_join_attention);
        TitleBar2ButtonsView titleBar = findViewById(R.id.title_bar_attention);
        titleBar.hideRightButton();
        titleBar.setCenterText(getString(R.string.shows_join_attention_title));
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });

        TextView agreeButton = findViewById(R.id.tv_attention_agree);
        if (getIntent().getIntExtra("pageNum", 0) == 1) {
            agreeButton.setVisibility(View.GONE);
        } else {
            agreeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(GameJoinAttentionActivity.this, GameDogChoiceActivity.class), REQUEST_DOG_CHOICE);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DOG_CHOICE && resultCode == 100) {
            setResult(99);
            finish();
        }
    }
}
