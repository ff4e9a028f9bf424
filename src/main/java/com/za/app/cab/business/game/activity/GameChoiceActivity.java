/*
 * Lets the user tick shows from a list of check boxes, saves the selection to preferences and
 * opens the dog-choice screen. A click on the submit area writes the ticked codes, tags and count
 * under the keys choice, show and num. openDogChoice then checks that at least one code was
 * collected and starts GameDogChoiceActivity with request 100. When that screen answers 101, this
 * one returns 100 and closes; the left title button and any key press return 101 instead.
 */
package com.za.app.cab.business.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.za.app.cab.R;
import com.za.app.cab.ui.weight.FirstLineAlignedCheckBox;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.List;

public class GameChoiceActivity extends SwipeBackActivity implements View.OnClickListener {


    private TitleBar2ButtonsView titleBar;
    private LinearLayout contentLayout;
    private RelativeLayout submitLayout;
    /**
     * Each box carries its display tag under R.id.cb_game_show and its code under
     * R.id.cb_game_code, and the three getters below read these tags; a null list makes each
     * getter return an empty string.
     */
    private List<FirstLineAlignedCheckBox> checkBoxes;
    /**
     * Replaced on every call to getCheckedTags or getCheckedCodes, so it only holds the text built
     * by the most recent of those calls.
     */
    private StringBuilder sb;
    /**
     * Sent to GameDogChoiceActivity as the isShowSystem extra.
     */
    private boolean showSystem;

    /**
     * Joins the trimmed tags of ticked boxes with commas: each piece is prefixed with a comma and
     * substring(1) drops the first one, so tags a and b give ",a,b" and then "a,b". Boxes with an
     * empty tag are skipped, and when nothing is collected the result is null, not "".
     */
    private String getCheckedTags() {
        if (checkBoxes == null) return "";
        sb = new StringBuilder();
        for (FirstLineAlignedCheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked()) {
                String tag = (String) checkBox.getTag(R.id.cb_game_show);
                if (!TextUtils.isEmpty(tag)) {
                    sb.append("," + tag.trim());
                }
            }
        }
        return sb.length() > 0 ? sb.toString().substring(1) : null;
    }

    /**
     * Counts the ticked boxes and returns the number as text, for example "3"; unlike the other
     * getters it gives "0" rather than null when none are ticked.
     */
    private String getCheckedCount() {
        List<FirstLineAlignedCheckBox> checkBoxes = this.checkBoxes;
        if (checkBoxes == null) return "";
        int count = 0;
        for (FirstLineAlignedCheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked()) {
                count++;
            }
        }
        return String.valueOf(count);
    }

    /**
     * 返回此菜单下选中项的编码
     * 可能是多个
     */
    private String getCheckedCodes() {
        // Uses the same comma joining as getCheckedTags but reads the code tag; it returns null
        // when no ticked box has a code.
        if (checkBoxes == null) return "";
        sb = new StringBuilder();
        for (FirstLineAlignedCheckBox checkBox : checkBoxes) {
            if (checkBox.isChecked()) {
                String tag = (String) checkBox.getTag(R.id.cb_game_code);
                if (!TextUtils.isEmpty(tag)) {
                    sb.append("," + tag.trim());
                }
            }
        }
        return sb.length() > 0 ? sb.toString().substring(1) : null;
    }

    private void initListener() {
        submitLayout.setOnClickListener(this);
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                // Uses the same result code as onKeyDown, which differs from the 100 sent after a
                // completed choice.
                setResult(101);
                finish();
            }

            @Override
            public void onRightButtonClick() {
                // Opens the notice screen with pageNum 1 and does not wait for a result.
                Intent intent = new Intent(GameChoiceActivity.this, GameJoinAttentionActivity.class);
                intent.putExtra("pageNum", 1);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        titleBar = findViewById(R.id.title_bar_game);
        titleBar.setLeftIcon(getResources().getDrawable(R.drawable.ic_left));
        titleBar.setCenterText(getResources().getString(R.string.game_input_dog_title));
        titleBar.setRightText(Html.fromHtml("<u>参展<br>须知</u>"));
        contentLayout = findViewById(R.id.gv_summary);
        submitLayout = findViewById(R.id.rl_content_send_apply);
    }


    /**
     * 打开犬展选择-进入小选择
     */
    private void openDogChoice() {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing list and a selection
        // without codes both stop here with a toast.
        if (TextUtils.isEmpty(getCheckedCodes())) {
            ToastUtils.showCenter("请选择犬展");
            return;
        }
        Intent intent = new Intent(GameChoiceActivity.this, GameDogChoiceActivity.class);
        intent.putExtra("isShowSystem", showSystem);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dog-choice screen closes this one only when request 100 comes back with result 101;
        // this screen then passes 100 up to its own caller. Any other result leaves it open.
        if (requestCode == 100 && resultCode == 101) {
            setResult(100);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_game_choice);
        initView();
        initListener();
    }

    @Override
    public void onClick(View v) {
        // Preferences are written before openDogChoice validates the selection, so even a rejected
        // click overwrites the stored choice, show and num values.
        PrefsUtils.putString(this, "choice", getCheckedCodes());
        PrefsUtils.putString(this, "show", getCheckedTags());
        PrefsUtils.putString(this, "num", getCheckedCount());
        openDogChoice();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, not only back, sets result 101 before the default handling runs.
        setResult(101);
        return super.onKeyDown(keyCode, event);
    }
}
