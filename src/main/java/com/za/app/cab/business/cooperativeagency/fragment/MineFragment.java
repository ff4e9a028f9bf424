/*
 * Shows the signed-in agency's profile and routes taps on its menu rows. initViews binds the
 * views, setListeners registers this fragment as click listener on the five tappable ones, and
 * onViewClick switches on the tapped id; both later steps dereference fields set in initViews, so
 * it has to run first. Profile data is read once in initData from UserManager, so later changes to
 * the agency user are not shown until it runs again.
 */
package com.za.app.cab.business.cooperativeagency.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.business.cooperativeagency.activity.AgencyMyOrderActivity;
import com.za.app.cab.business.cooperativeagency.bean.AgencyUser;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.session.UserManager;
import com.app.cab.utils.Navigator;
import com.app.cab.utils.ToastUtils;

public class MineFragment extends BaseFragment {

    private RelativeLayout orderLayout, orgCostCenterLayout, pendingFeatureLayout, unopenedFeatureLayout;
    private TextView nameText, endDateText, contactNameText, contactTelText, addressText, typeText;
    private Button logoutButton;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agency_mine;
    }

    @Override
    public void onViewClick(View v, int id) {

        switch (id) {
            case R.id.logout:
                // Logout blanks the stored token when an agency user exists, rather than removing
                // the user, then opens the Login screen and finishes the hosting activity so back
                // navigation can't return here.
                if (UserManager.getInstance().getAgencyUser() != null) {
                    UserManager.getInstance().getAgencyUser().setToken("");
                }
                //跳转登录页面
                Navigator.startReactActivity(getActivity(), "Login");
                getActivity().finish();
                break;
            case R.id.rl_order:
                Intent intent = new Intent(activity,AgencyMyOrderActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.rl_org_costcenter:
                //跳转成本中心
                Navigator.startReactActivity(getActivity(), "OrgCostCenter");
                break;
            // Both rows share one notice saying the feature is not open yet.
            case R.id.rl_pending_feature:
            case R.id.rl_unopen_feature:
                ToastUtils.showCenter("该功能暂未开放！");
                break;
        }
    }

    @Override
    public void initData() {
        // Without an agency user every text view keeps its layout default.
        if (UserManager.getInstance().getAgencyUser() != null) {
            AgencyUser user = UserManager.getInstance().getAgencyUser();
            nameText.setText(user.getName());
            // Concatenating with an empty string turns the end date into text for setText.
            endDateText.setText(user.getEndDate() + "");
            contactNameText.setText(user.getContactName());
            contactTelText.setText(user.getContactTel());
            typeText.setText(user.getTypeLabel());
            // The address line is only filled when an address object is present.
            if (user.getAddress() != null) {
                addressText.setText(user.getAddress().getAddress());
            }
        }
    }

    @Override
    public void setListeners() {
        orderLayout.setOnClickListener(this);
        orgCostCenterLayout.setOnClickListener(this);
        pendingFeatureLayout.setOnClickListener(this);
        unopenedFeatureLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
    }

    @Override
    public void initViews() {

        orderLayout = (RelativeLayout) findView(R.id.rl_order);
        orgCostCenterLayout = (RelativeLayout) findView(R.id.rl_org_costcenter);
        pendingFeatureLayout = (RelativeLayout) findView(R.id.rl_pending_feature);
        unopenedFeatureLayout = (RelativeLayout) findView(R.id.rl_unopen_feature);
        nameText = (TextView) findView(R.id.tv_org_name);
        endDateText = (TextView) findView(R.id.tv_end_time);
        contactNameText = (TextView) findView(R.id.tv_contact_name);
        contactTelText = (TextView) findView(R.id.tv_contact_tel);
        addressText = (TextView) findView(R.id.tv_address);
        logoutButton = (Button) findView(R.id.logout);
        typeText = (TextView) findView(R.id.tv_org_type);
    }
}
