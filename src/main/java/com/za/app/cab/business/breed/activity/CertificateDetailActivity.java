/*
 * Shows the details of one overseas certificate-replacement application and lets the user move it
 * to another partner organization. onCreate reads the application id from the intent, binds the
 * views, sets up the title bar and requests the detail. The detail callback fills the text fields,
 * picks the status badge and decides whether the change-organization button is shown. Tapping that
 * button swaps the fixed organization label for a province picker and an organization picker. A
 * province must be picked before organizations can be listed, because that request is keyed by
 * province and breed. The picks are kept in fields and read by the title bar's right button, which
 * submits the change and closes the screen.
 */
package com.za.app.cab.business.breed.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.bean.CertificateReplaceListModel;
import com.za.app.cab.business.breed.bean.ChangeOrganizationBean;
import com.za.app.cab.business.breed.bean.HospitalOrganizationInfoModel;
import com.za.app.cab.business.breed.bean.ProvinceListModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.dialog.SchoolPickerDialog;
import com.app.cab.utils.ToastUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.widget.listener.TitleBarActionListener;
import com.za.lib.ui.kit.TitleBar2ButtonsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener; onClick dispatches on view id for the change button and the two
 * picker labels.
 */
public class CertificateDetailActivity extends SwipeBackActivity implements View.OnClickListener {

    private TitleBar2ButtonsView titleBar;
    private TextView createDateText, pedigreeCertifiedText, breedNameText, dogNameText,
            birthdayText, genderText, furColorText, associationText, applyChannelText,
            orgNameText, changeOrgButton, selectOrgText, provinceText, remarkText;
    private LinearLayout orgLayout;
    private RelativeLayout contentLayout;
    private View divider;
    private ImageView statusIcon;

    /**
     * certificateId comes from the launching intent. provinceName, orgName and orgId hold the
     * user's current picks and start as null, so saving does nothing until both a province and an
     * organization are picked.
     */
    private String certificateId, provinceName, orgName, orgId;
    /**
     * Set only when the detail load succeeds; the organization picker will not run while it is
     * null, because its request needs the dog's breed.
     */
    private CertificateReplaceListModel certificateDetail;
    /**
     * Parallel lists filled from the same organization response: the name at index i belongs to
     * the id at index i, and that is how a picked name is mapped back to its id.
     */
    private List<String> orgNames,orgIds;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate_detail);
        // The launcher must use this extra key; without it certificateId is null and is passed to
        // the detail request as it is.
        certificateId = getIntent().getStringExtra("dogpedigreecertifiedchange");
        // Views must be bound before initListener configures titleBar and before the detail
        // callback writes into them.
        initViews();
        initListener();
        loadDetail(certificateId);

    }

    private void initViews() {

        titleBar = (TitleBar2ButtonsView) findViewById(2131298440);
        createDateText = (TextView) findViewById(R.id.create_date);
        pedigreeCertifiedText = (TextView) findViewById(R.id.pedigreeCertified);
        breedNameText = (TextView) findViewById(R.id.breedName);
        dogNameText = (TextView) findViewById(2131299060);
        birthdayText = (TextView) findViewById(R.id.dogBirthday);
        genderText = (TextView) findViewById(2131299048);
        furColorText = (TextView) findViewById(R.id.furColor);
        associationText = (TextView) findViewById(R.id.association);
        applyChannelText = (TextView) findViewById(R.id.applyChannel);
        orgNameText = (TextView) findViewById(R.id.org_name);
        changeOrgButton = (TextView) findViewById(R.id.change_organization);
        selectOrgText = (TextView) findViewById(R.id.org_name_2);
        provinceText = (TextView) findViewById(R.id.org_name_1);
        orgLayout = (LinearLayout) findViewById(R.id.ll_province_org);
        contentLayout = (RelativeLayout) findViewById(R.id.content);
        divider = findViewById(R.id.divider);
        statusIcon = (ImageView) findViewById(R.id.iv_success);
        remarkText = (TextView) findViewById(R.id.remark);


        // The two picker labels get no listener here; onClick attaches one only when change mode
        // is entered.
        changeOrgButton.setOnClickListener(this);

    }

    private void initListener() {
        // The right button starts hidden; onClick gives it the save label when the user enters
        // change mode.
        titleBar.hideRightButton();
        titleBar.setCenterText("国外证书换发详情");
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                CertificateDetailActivity.this.finish();
            }

            @Override
            public void onRightButtonClick() {
                // Saves only when both a province and an organization are picked. Picking a new
                // province empties orgName, so an organization must be picked again before saving
                // works. Otherwise the tap is ignored without any message.
                if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(orgName)) {
                    // The request carries the application id and the organization's id and name;
                    // the province itself is not sent.
                    ChangeOrganizationBean bean = new ChangeOrganizationBean();
                    bean.setBusinessId(certificateId);
                    bean.setOrgId(orgId);
                    bean.setOrgName(orgName);
                    ApiWrapper.putChangeOrganizationMsg(mContext, bean).subscribe(new BaseSubscriber<String>() {
                        @Override
                        public void onFailure(Throwable t, int errorCode, String msg, BaseModel<String> data) {
                            // On failure the server message is shown, but the screen still clears
                            // the save label, returns RESULT_OK and closes, the same as on
                            // success.
                            ToastUtils.showCenter(msg);
                            titleBar.setRightText("");
                            setResult(RESULT_OK);
                            finish();

                        }

                        @Override
                        public void onSuccess(BaseModel<String> data) {
                            ToastUtils.showCenter("修改成功");
                            titleBar.setRightText("");
                            setResult(RESULT_OK);
                            finish();

                        }
                    });
                }
            }
        });
    }

    private void loadDetail(String id) {
        ApiWrapper.getDogCertificateDetail(this, id)
                .subscribe(new BaseSubscriber<CertificateReplaceListModel>() {
                    @Override
                    public void onFailure(Throwable t, int errorCode, String msg, BaseModel<CertificateReplaceListModel> data) {
                        ToastUtils.showCenter(msg);
                    }

                    @Override
                    public void onSuccess(BaseModel<CertificateReplaceListModel> data) {
                        // Every field below is read straight from this response model.
                        certificateDetail = data.getData();
                        createDateText.setText(certificateDetail.getCreateDate());
                        pedigreeCertifiedText.setText(certificateDetail.getOverseasPedigreeCertified());
                        breedNameText.setText(certificateDetail.getBreedCnName());
                        dogNameText.setText(certificateDetail.getDogName());
                        birthdayText.setText(certificateDetail.getDogBirthday());
                        genderText.setText(certificateDetail.getDogGender());
                        furColorText.setText(certificateDetail.getDogFurColor());
                        associationText.setText(certificateDetail.getAssociation());
                        // Apply channel code "0" means the application was handled through an
                        // organization. Only in that case is the organization name shown; any
                        // other value, including null, shows the self-handled text and a dash.
                        applyChannelText.setText(TextUtils.equals(certificateDetail.getApplyChannel(), "0") ? "机构办理" : " 自主办理");
                        orgNameText.setText( TextUtils.equals(certificateDetail.getApplyChannel(), "0") ? certificateDetail.getOrgName() : "——");

                        //状态切换
                        if ("已通过".equals(certificateDetail.getBusinessState())) {
                            statusIcon.setBackgroundResource(R.drawable.my_badge_icon_org_success);
                        } else if ("未通过".equals(certificateDetail.getBusinessState())) {
                            statusIcon.setBackgroundResource(R.drawable.my_badge_icon_org_nopass);
                            remarkText.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(remarkText, View.VISIBLE);
                            remarkText.setText(certificateDetail.getReviewRemarks());
                        } else if ("已撤销".equals(certificateDetail.getBusinessState())) {
                            statusIcon.setBackgroundResource(R.drawable.my_badge_icon_org_revoke);
                        } else if ("已注销".equals(certificateDetail.getBusinessState())) {
                            statusIcon.setBackgroundResource(R.drawable.my_badge_icon_org_pay);
                        } else if ("待打印".equals(certificateDetail.getBusinessState())) {
                            statusIcon.setBackgroundResource(R.drawable.ic_certificate_status_printing);
                        } else if ("已领取".equals(certificateDetail.getBusinessState())) {

                            statusIcon.setBackgroundResource(R.drawable.ic_certificate_status_fetched);
                        } else if ("已寄出".equals(certificateDetail.getBusinessState())) {

                            statusIcon.setBackgroundResource(R.drawable.ic_certificate_status_shipped);
                        } else if ("待邮寄".equals(certificateDetail.getBusinessState())) {

                            statusIcon.setBackgroundResource(R.drawable.ic_certificate_status_unshipped);
                        } else if ("已生成".equals(certificateDetail.getBusinessState())) {

                            statusIcon.setBackgroundResource(R.drawable.ic_certificate_status_generated);
                        } else if ("待支付".equals(certificateDetail.getBusinessState())) {

                            // This state's badge uses a raw resource id instead of an R constant.
                            statusIcon.setBackgroundResource(2131232539);
                        } else if ("待审核".equals(certificateDetail.getBusinessState())) {

                            statusIcon.setBackgroundResource(R.drawable.my_badge_icon_org_convert);
                        }

                        // The server flag alone decides whether the organization can be changed.
                        int visibility = certificateDetail.isChangeOrgFlag() ? View.VISIBLE : View.GONE;
                        changeOrgButton.setVisibility(visibility);
                        VdsAgent.onSetViewVisibility(changeOrgButton, visibility);

                    }
                });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before handling it, as every handler in these
        // screens does.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.change_organization:
                // Entering change mode shows the save label on the right and hides the fixed
                // organization text and this button. It then shows the province label and the
                // organization row, and only now attaches their click listeners.
                titleBar.setRightText("保存");
                titleBar.setRightTextColor(mContext.getResources().getColor(R.color.CKU_EA4E4E));
                orgNameText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(orgNameText, View.GONE);
                changeOrgButton.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(changeOrgButton, View.GONE);
                provinceText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(provinceText, View.VISIBLE);
                orgLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(orgLayout, View.VISIBLE);
                selectOrgText.setOnClickListener(this);
                provinceText.setOnClickListener(this);
                break;

            case R.id.org_name_1:
                // The province list is fetched again on every tap; a null list shows no dialog.
                ApiWrapper.getProvinceList(mContext).subscribe(new BaseSubscriber<List<ProvinceListModel>>() {
                    @Override
                    public void onFailure(Throwable t, int errorCode, String msg, BaseModel<List<ProvinceListModel>> data) {
                        ToastUtils.showCenter(msg);
                    }

                    @Override
                    public void onSuccess(BaseModel<List<ProvinceListModel>> data) {
                        List<ProvinceListModel> provinceList = null;
                        if (data != null) {
                            provinceList = data.getData();
                        }
                        List<String> provinceNames = new ArrayList<String>();
                        if (provinceList != null) {
                            for (int i = 0; i < provinceList.size(); i++) {
                                provinceNames.add(provinceList.get(i).getName());
                            }

                            SchoolPickerDialog dialog = new SchoolPickerDialog(CertificateDetailActivity.this.mContext, new SchoolPickerDialog.SchoolSelectListener() {
                                @Override
                                public void onSelected(String info) {
                                    // Changing the province resets the organization label to its
                                    // prompt and empties orgName, because the available
                                    // organizations depend on the province.
                                    provinceText.setText(info);
                                    provinceName = info;
                                    selectOrgText.setText("选择合作机构");
                                    orgName = "";
                                }
                            }, provinceNames);
                            dialog.setTitle("地区");
                            dialog.show(provinceText, "");

                        }


                    }


                });
                break;

            case R.id.org_name_2:
                // Needs a picked province and a loaded detail. The request uses the province name,
                // the fixed business type "clubchange" and the dog's breed.
                if (provinceName == null || certificateDetail == null) {
                    ToastUtils.showCenter("请先选择省份地区");

                } else {
                    ApiWrapper.getOrganization(mContext, provinceName, "clubchange", certificateDetail.getDogBreed()).subscribe(new BaseSubscriber<List<HospitalOrganizationInfoModel>>() {
                        @Override
                        public void onFailure(Throwable t, int errorCode, String msg, BaseModel<List<HospitalOrganizationInfoModel>> data) {
                            ToastUtils.showCenter(msg);
                        }

                        @Override
                        public void onSuccess(BaseModel<List<HospitalOrganizationInfoModel>> data) {
                            List<HospitalOrganizationInfoModel> organizations = null;
                            if (data != null) {
                                organizations = data.getData();
                            }
                            if (organizations != null && organizations.size() > 0) {
                                // Both lists are rebuilt on each response, so their indices always
                                // match the latest organizations.
                                orgNames = new ArrayList<String>();
                                orgIds = new ArrayList<String>();
                                for (int i = 0; i < organizations.size(); i++) {
                                    orgNames.add(organizations.get(i).getName());
                                    orgIds.add(organizations.get(i).getId());
                                }

                                SchoolPickerDialog dialog = new SchoolPickerDialog(CertificateDetailActivity.this.mContext, new SchoolPickerDialog.SchoolSelectListener() {
                                    @Override
                                    public void onSelected(String info) {
                                        selectOrgText.setText(info);
                                        orgName = info;
                                        if (orgNames != null) {
                                            // Maps the picked name back to its id by position. If
                                            // two organizations share a name, indexOf returns the
                                            // first match, so the first one's id is used.
                                            orgId = orgIds.get(orgNames.indexOf(info));

                                        }

                                    }
                                }, orgNames);
                                dialog.setTitle("合作机构");
                                dialog.show(selectOrgText, "");
                            } else {
                                // An empty or missing list means the chosen area has no partner
                                // organization.
                                ToastUtils.showCenter("您选择的城市无合作机构");
                            }
                        }
                    });
                }


                break;

        }

    }


}
