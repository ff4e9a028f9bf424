/*
 * Shows one welfare item handed over in the launching intent: onCreate reads the serialized
 * PersonalWelfareBean from the "welfareItem" extra, binds the views, wires the back button and
 * then fills every text field from it. The gift type picks the card background, with "1" and "2"
 * mapped to their own drawables and any other value, including null, to a third. Nothing is loaded
 * from the network.
 */
package com.za.app.cab.activity.personal;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.pojo.personal.PersonalWelfareBean;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

public class PersonalWelfareDetailActivity extends BaseActivity {

    PersonalWelfareBean welfare;
    private List<PersonalWelfareBean> welfareList = new ArrayList<>();

    private TitleBar2ButtonsView titleBar;
    private TextView giftNameText;
    private TextView validDateText;
    private LinearLayout backgroundLayout;
    private TextView sourceText;
    private TextView freeText;
    private TextView effectiveDateText;
    private TextView explainsText;
    private TextView usageFlowText;
    private TextView usageRuleText;

    private void bindViews() {
        titleBar = findViewById(R.id.welfare_title_bar);
        giftNameText = findViewById(R.id.gift_name_text);
        validDateText = findViewById(R.id.valid_date_text);
        backgroundLayout = findViewById(R.id.background_bg_layout);
        sourceText = findViewById(R.id.source_text);
        freeText = findViewById(R.id.free_text);
        effectiveDateText = findViewById(R.id.effective_date_text);
        explainsText = findViewById(R.id.explains_text);
        usageFlowText = findViewById(R.id.usage_flow_text);
        usageRuleText = findViewById(R.id.usage_rule_text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_welfare_detail);

        // The extra is cast without checks and dereferenced in fillData, so the caller has to
        // supply it.
        welfare = (PersonalWelfareBean)getIntent().getSerializableExtra("welfareItem");

        // fillData writes to the bound views, so bindViews must come first.
        bindViews();
        initListener();
        fillData();
    }

    private void fillData() {
        titleBar.setCenterText("我的福利");
        giftNameText.setText(welfare.getGiftName());
        validDateText.setText("到期时间：" + welfare.getValidDate());
        sourceText.setText(welfare.getSource());
        freeText.setText("免费");
        // Renders the validity period as the effective date, then 至, then the same expiry date
        // shown above.
        effectiveDateText.setText(welfare.getEffectiveDate() + "至" + welfare.getValidDate());
        explainsText.setText(welfare.getExplains());
        usageFlowText.setText(welfare.getUsageFlow());
        usageRuleText.setText(welfare.getUsageRule());

        // Calling equals on the literal keeps a null gift type from throwing, so it falls through
        // to the default background.
        if ("1".equals(welfare.getGiftType())) {
            backgroundLayout.setBackgroundResource(R.drawable.wd_bj_fl);
        }else if ("2".equals(welfare.getGiftType())) {
            backgroundLayout.setBackgroundResource(R.drawable.wd_bj_cp);
        }else {
            backgroundLayout.setBackgroundResource(R.drawable.wd_bj_lb);
        }
    }

    private void initListener() {
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                PersonalWelfareDetailActivity.this.finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }
}
