/*
 * Confirms a stud dog submission by naming the dog from the "dogName" extra. It offers two ways
 * out: open the detail page for the "dogId" extra, or just close.
 */
package com.za.app.cab.business.professionalbreeder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

/**
 * Shown after a stud dog is published or edited: names the dog and opens its detail page.
 */
public class SuccessSubmitActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_submit);
        // Final so the detail button's listener can pass this same id on to
        // StudDogDetailsActivity.
        final String dogId = getIntent().getStringExtra("dogId");
        String dogName = getIntent().getStringExtra("dogName");
        TitleBar2ButtonsView titleBar = (TitleBar2ButtonsView) findViewById(R.id.title_bar);
        titleBar.setCenterText(getString(R.string.breeder_submit_success));
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            // No right-button action; only the left title button closes the screen.
            @Override
            public void onRightButtonClick() {
            }
        });
        ((TextView) findViewById(R.id.tv_dog_name)).setText(getString(R.string.breeder_submit_success_dog, dogName));
        findViewById(R.id.tv_show_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SuccessSubmitActivity.this, StudDogDetailsActivity.class);
                intent.putExtra("dogId", dogId);
                startActivity(intent);
                // Finishing after starting the detail page means going back from the details skips
                // this confirmation.
                finish();
            }
        });
        findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
