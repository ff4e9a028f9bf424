/*
 * Handles the answer to an organisation change for one row of the blood or DNA list. The two
 * package-private constructors take the activity, the list and the adapter straight from either
 * fragment. Both fragments must therefore expose dnaList and adapter to this package, and the
 * adapter must draw from that same list. On success, the row is edited in place and redrawn; on
 * failure, only the message is shown.
 */
package com.za.app.cab.business.breed.fragment;

import androidx.fragment.app.FragmentActivity;

import com.app.cab.utils.ToastUtils;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.adapter.DogBloodDnaListAdapter;
import com.za.app.cab.business.breed.bean.DogBloodDnaInfoModel;
import com.za.app.cab.business.breed.bean.HospitalOrganizationInfoModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.lib.ui.kit.BaseActivity;

import java.util.List;

/**
 * Answer to putDNAChangeOrganizationMsg from the blood or DNA list: on success the row at
 * position shows the chosen organization.
 */
class OrganizationChangeSubscriber extends BaseSubscriber<String> {

    private final FragmentActivity activity;
    private final List<DogBloodDnaInfoModel> dnaList;
    private final DogBloodDnaListAdapter adapter;
    private final int position;
    /**
     * The organisation chosen when the request was made; its id and name are copied onto the row
     * on success.
     */
    private final HospitalOrganizationInfoModel organization;

    OrganizationChangeSubscriber(DogBloodListFragment fragment, int position, HospitalOrganizationInfoModel organization) {
        this(fragment.getActivity(), fragment.dnaList, fragment.adapter, position, organization);
    }

    OrganizationChangeSubscriber(DogDnaListFragment fragment, int position, HospitalOrganizationInfoModel organization) {
        this(fragment.getActivity(), fragment.dnaList, fragment.adapter, position, organization);
    }

    /**
     * Shared by both public paths, so the success and failure handling stays identical for blood
     * and DNA lists.
     */
    private OrganizationChangeSubscriber(FragmentActivity activity, List<DogBloodDnaInfoModel> dnaList, DogBloodDnaListAdapter adapter,
                                         int position, HospitalOrganizationInfoModel organization) {
        this.activity = activity;
        this.dnaList = dnaList;
        this.adapter = adapter;
        this.position = position;
        this.organization = organization;
    }

    @Override
    public void onSuccess(BaseModel<String> model) {
        ((BaseActivity) activity)._uiObject.hideLoading();
        // position is the index captured when the change was requested. The row at that index in
        // dnaList is the one updated.
        DogBloodDnaInfoModel item = dnaList.get(position);
        item.setOrgId(organization.getId());
        item.setOrgName(organization.getName());
        // The adapter reads the same dnaList, so this redraw shows the new organisation name.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Throwable e, int code, String message, BaseModel<String> model) {
        ((BaseActivity) activity)._uiObject.hideLoading();
        // Nothing in the row changes on failure; the previous organisation stays displayed.
        ToastUtils.showCenter(message);
    }
}
