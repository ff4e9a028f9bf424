/*
 * Shows the result of a recognition from the intent extras and turns the found dogs into a list of
 * Dog codes. Because finish is overridden, every way of closing the screen reports to
 * DistinguishManager's current listener, and the reported flag limits that to one call.
 */
package com.valberex.dognosesdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valberex.dognosesdk.bean.Dog;
import com.valberex.dognosesdk.listener.DistinguishActivityDelegate;
import com.valberex.dognosesdk.listener.DistinguishManager;
import com.za.app.cab.R;

import java.util.ArrayList;
import java.util.List;

import sdk.page.ui.model.DogInfo;

/**
 * The recognition result: matched or not, and for a search the dogs found. "完成" (or back) hands
 * the result to the app's listener: the dogs when it matched, otherwise a failure.
 */
public class DistinguishSuccessActivity extends Activity {

    private boolean isMatch;
    private final List<Dog> dogs = new ArrayList<Dog>();
    private boolean reported;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distinguish_success);
        // Missing extras read as no match and not a search.
        isMatch = getIntent().getBooleanExtra("isMatch", false);
        boolean isSearch = getIntent().getBooleanExtra("isSearch", false);
        ArrayList<DogInfo> folders = getIntent().getParcelableArrayListExtra("folders");
        DogInfo dog = getIntent().getParcelableExtra("dog");
        // A "folders" list takes precedence; the single "dog" is used only when no list was
        // passed, and with neither extra the list stays empty.
        if (folders != null) {
            for (DogInfo info : folders) {
                dogs.add(new Dog(info.code));
            }
        } else if (dog != null) {
            dogs.add(new Dog(dog.code));
        }

        TextView resultText = findViewById(R.id.tv_distinguish_result);
        TextView detailText = findViewById(R.id.tv_distinguish_detail);
        resultText.setText(isMatch ? "识别成功" : "识别失败");
        if (isSearch) {
            // Each code is followed by a newline, so dogs "A" and "B" show as "A\nB\n" under the
            // heading.
            StringBuilder codes = new StringBuilder();
            for (Dog found : dogs) {
                codes.append(found.getCode()).append('\n');
            }
            detailText.setText(isMatch ? "找到的犬只：\n" + codes : "未找到匹配的犬只");
        } else {
            detailText.setText(isMatch ? "鼻纹比对一致" : "鼻纹比对不一致");
        }
        findViewById(R.id.btn_distinguish_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        // The done button and the default back handling both reach finish, so reporting here
        // covers both; the report is sent before the screen actually finishes.
        report();
        super.finish();
    }

    private void report() {
        // finish can be called more than once; only the first call reports.
        if (reported) {
            return;
        }
        reported = true;
        // With a null listener nothing is reported, but the flag stays set.
        DistinguishActivityDelegate.OnDistinguishResultListener listener = DistinguishManager.getCurrentListener();
        if (listener == null) {
            return;
        }
        // A match reports the dogs even when the list is empty.
        if (isMatch) {
            listener.onDistinguishSuccess(dogs);
        } else {
            listener.onDistinguishFail();
        }
    }
}
