/*
 * Shows a popup with a province wheel and an organization wheel. Provinces load first, then the
 * organizations of the chosen province through ApiWrapper, filtered by the type passed to the
 * constructor. A show method stores the names to preselect; the first show loads provinces, and
 * later shows reuse them, scroll to the stored province and reload organizations. A province
 * scroll empties the organization wheel and requests the new list, and a request id makes sure
 * only the newest reply is applied. Confirm hands the items under both wheels to an
 * OrganizationSelectListener, or shows a toast and stays open when either one is missing.
 */
package com.za.app.cab.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.adapter.WheelTextAdapter;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.bean.HospitalOrganizationInfoModel;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalProvinceModel;
import com.app.cab.utils.ToastUtils;
import com.za.lib.view.wheel.view.OnWheelScrollListener;
import com.za.lib.view.wheel.view.WheelView;

import java.util.List;

public class OrganizationPickerDialog
        extends BasePopup
        implements View.OnClickListener {

    /**
     * Called only when both the province and the organization are non-null.
     */
    public interface OrganizationSelectListener {
        public void onOrganizationSelected(PersonalProvinceModel province, HospitalOrganizationInfoModel organization);
    }

    /**
     * Adapter showing each organization by name over the shared list. matchesText and getItemText
     * return false or null while the list is null or empty instead of indexing into it.
     */
    private class OrganizationListAdapter extends WheelTextAdapter {
        protected OrganizationListAdapter(Context context, List<HospitalOrganizationInfoModel> organizations, int currentItem, int maxsize, int minsize) {
            super(context, currentItem, maxsize, minsize);
            this.organizations = organizations;
        }

        @Override
        public boolean matchesText(int i, TextView textView) {
            if (organizations != null && organizations.size() > 0) {
                CharSequence text = textView.getText();
                return TextUtils.equals(organizations.get(i).getName(), text.toString());
            }

            return false;
        }

        @Override
        protected CharSequence getItemText(int i) {
            if (organizations != null && organizations.size() > 0) {
                return organizations.get(i).getName();
            }

            return null;
        }

        @Override
        public int getItemsCount() {
            return organizations.size();
        }

        protected List<HospitalOrganizationInfoModel> organizations;
    }

    /**
     * Same shape over provinces, shown by province name.
     */
    private class ProvinceListAdapter extends WheelTextAdapter {
        protected ProvinceListAdapter(Context context, List<PersonalProvinceModel> provinces, int currentItem, int maxsize, int minsize) {
            super(context, currentItem, maxsize, minsize);
            this.provinces = provinces;
        }

        @Override
        public boolean matchesText(int i, TextView textView) {
            if (provinces != null && provinces.size() > 0) {
                CharSequence text = textView.getText();
                return TextUtils.equals(provinces.get(i).getProvince(), text.toString());
            }

            return false;
        }

        @Override
        protected CharSequence getItemText(int i) {
            if (provinces != null && provinces.size() > 0) {
                return provinces.get(i).getProvince();
            }

            return null;
        }

        @Override
        public int getItemsCount() {
            return provinces.size();
        }

        protected List<PersonalProvinceModel> provinces;
    }

    public OrganizationPickerDialog(Context context, OrganizationSelectListener listener, String type) {
        super(context);

        // Stored before anything loads, because every organization request sends it.
        this.organizationType = type;

        this.setupContent(listener);

        this.bindViews();
        this.bindListeners();
        this.setupWheels();
    }

    /**
     * Looks the views up inside contentView, so setupContent must run first.
     */
    private void bindViews() {
        this.cancelButton = (Button) contentView.findViewById(2131296397);
        this.confirmButton = (Button) contentView.findViewById(2131296430);

        this.provinceWheel = (WheelView) contentView.findViewById(2131300055);
        this.organizationWheel = (WheelView) contentView.findViewById(2131300049);

    }

    private void bindListeners() {
        this.cancelButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
    }

    private void setupContent(OrganizationSelectListener listener) {
        this.listener = listener;
        this.contentView = View.inflate(this.context, 2131493484, null);
        this.setContentView(this.contentView);
    }

    /**
     * Both wheels show seven rows.
     */
    private void setupWheels() {
        this.provinceWheel.setVisibleItems(7);
        this.organizationWheel.setVisibleItems(7);
    }

    /**
     * Empties destination and copies newData into it, keeping the list object because the
     * organization adapter reads the same reference.
     */
    public void replaceItems(List destination, List newData, WheelView wheel) {
        if (destination != null) {
            destination.clear();
        }

        if (newData != null && newData.size() > 0) {
            destination.addAll(newData);
        }

        wheel.invalidateWheel(true);
    }

    /**
     * Empties the shared list in place and redraws, so the wheel shows zero items.
     */
    public void clearItems(List items, WheelView wheel) {
        if (items != null) {
            items.clear();
        }

        wheel.invalidateWheel(true);
    }

    /**
     * Requests the organizations of the named province, passing the empty-string argument as is.
     * Failures and empty results are ignored, which leaves the wheel unchanged (empty after a
     * province change or a later show, since those paths clear it first). Only the newest
     * request's result is applied.
     */
    private void loadOrganizations(String province) {
        // Each call takes a new id. Example: requests for provinces A and then B take ids 1 and 2;
        // if A's reply arrives second, 1 != 2 and it is dropped, so B's organizations stay on the
        // wheel.
        final int requestId = ++this.organizationRequestId;
        ApiWrapper.getOrganization(this.context, province, "", organizationType).subscribe(new BaseSubscriber<List<HospitalOrganizationInfoModel>>() {
            @Override
            public void onSuccess(BaseModel<List<HospitalOrganizationInfoModel>> response) {
                if (requestId != organizationRequestId) {
                    return;
                }
                List<HospitalOrganizationInfoModel> organizations = response.getData();
                if (organizations != null && organizations.size() > 0) {
                    onOrganizationsLoaded(organizations);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s, BaseModel<List<HospitalOrganizationInfoModel>> response) {

            }
        });
    }

    /**
     * The first reply becomes the adapter's backing list and later replies are copied into it. The
     * early return below attaches the scroll listener only on the first reply.
     */
    private void onOrganizationsLoaded(List<HospitalOrganizationInfoModel> organizations) {
        boolean firstLoad = this.organizationAdapter == null;
        if (this.organizationAdapter == null) {
            this.organizations = organizations;
            this.organizationAdapter = new OrganizationListAdapter(this.context, this.organizations, 0, 13, 12);
            this.organizationWheel.setViewAdapter(this.organizationAdapter);
        } else {
            this.replaceItems(this.organizations, organizations, this.organizationWheel);
        }

        // organizationIndex keeps its previous value when no name matches; only a province scroll
        // resets it to 0.
        this.findOrganizationIndex();
        this.scrollToItem(this.organizationWheel, this.organizationAdapter, this.organizationIndex);

        if (!firstLoad) {
            return;
        }
        this.organizationWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheelView) {
                organizationIndex = wheelView.getCurrentItem();
            }

            @Override
            public void onScrollingStarted(WheelView wheelView) {

            }
        });
    }

    /**
     * Sets organizationIndex to the first entry whose name equals selectedOrganization, and leaves
     * it unchanged with no name, no list or no match. Example: with organizations [P, Q] and
     * selectedOrganization Q, organizationIndex becomes 1.
     */
    private void findOrganizationIndex() {
        if (TextUtils.isEmpty(this.selectedOrganization) || this.organizations == null) {
            return;
        }

        for (int i = 0; i < this.organizations.size(); i++) {
            String name = this.organizations.get(i).getName();
            if (TextUtils.equals(name, this.selectedOrganization)) {
                this.organizationIndex = i;
                break;
            }
        }
    }

    /**
     * A failure or an empty list is ignored, and firstShow then stays true, so the next show
     * retries the initial load.
     */
    private void loadProvinces() {
        ApiWrapper.getProvinceAddress(this.context).subscribe(new BaseSubscriber<List<PersonalProvinceModel>>() {
            @Override
            public void onSuccess(BaseModel<List<PersonalProvinceModel>> response) {
                List<PersonalProvinceModel> provinces = response.getData();
                if (provinces != null && provinces.size() > 0) {
                    onProvincesLoaded(provinces);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s, BaseModel<List<PersonalProvinceModel>> response) {

            }
        });
    }

    private void findProvinceIndex() {
        if (TextUtils.isEmpty(this.selectedProvince) || this.provinces == null) {
            return;
        }

        for (int i = 0; i < this.provinces.size(); i++) {
            String name = this.provinces.get(i).getProvince();
            if (TextUtils.equals(name, this.selectedProvince)) {
                this.provinceIndex = i;
                break;
            }
        }
    }

    /**
     * Builds a new adapter on each load; only the first show applies the province preselection
     * here.
     */
    private void onProvincesLoaded(List<PersonalProvinceModel> provinces) {
        this.provinces = provinces;
        this.provinceAdapter = new ProvinceListAdapter(this.context, this.provinces, 0, 13, 12);
        this.provinceWheel.setViewAdapter(this.provinceAdapter);
        if (this.firstShow) {
            this.findProvinceIndex();
            this.scrollToItem(this.provinceWheel, this.provinceAdapter, this.provinceIndex);
            this.firstShow = false;
        }

        // Reads the position back from the wheel so provinceIndex matches what is shown. That
        // province's name, not its id, is what the organization request sends.
        this.provinceIndex = this.provinceWheel.getCurrentItem();
        this.loadOrganizations(this.provinces.get(this.provinceIndex).getProvince());

        this.provinceWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheelView) {
                int index = wheelView.getCurrentItem();
                // Emptying the organization wheel before the request means a failed or empty reply
                // leaves it empty rather than showing the previous province's organizations.
                if (provinceIndex != index) {
                    clearItems(organizations, organizationWheel);
                    loadOrganizations(provinces.get(index).getProvince());
                    selectedOrganization = "";
                    organizationIndex = 0;
                }

                provinceIndex = index;
            }

            @Override
            public void onScrollingStarted(WheelView wheelView) {

            }
        });
    }

    /**
     * On later shows, organizations are emptied before the new request, and the stored
     * organization name is looked up once the reply arrives.
     */
    public void showWithSelection(View parent, String province, String organization) {
        this.selectedProvince = province;
        this.selectedOrganization = organization;
        if (this.firstShow) {
            this.loadInitialData();
        } else {
            this.findProvinceIndex();
            this.scrollToItem(this.provinceWheel, this.provinceAdapter, this.provinceIndex);
            int index = this.provinceWheel.getCurrentItem();
            this.clearItems(this.organizations, this.organizationWheel);
            this.loadOrganizations(this.provinces.get(index).getProvince());
        }

        // The VdsAgent call mirrors the show to the instrumentation SDK.
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        VdsAgent.showAtLocation(this, parent, Gravity.BOTTOM, 0, 0);
    }

    private void loadInitialData() {
        this.loadProvinces();
    }

    /**
     * Sets the wheel position and the adapter's selected index together so the two stay equal.
     */
    public void scrollToItem(WheelView wheel, WheelTextAdapter adapter, int index) {
        wheel.setCurrentItem(index);
        adapter.setSelectedIndex(index);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case 2131296397:
                this.dismiss();
                break;
            case 2131296430:
                if (this.listener != null) {
                    PersonalProvinceModel province = null;
                    HospitalOrganizationInfoModel organization = null;

                    if (this.provinces != null && this.provinces.size() > 0) {
                        province = this.provinces.get(this.provinceWheel.getCurrentItem());
                    }

                    if (this.organizations != null && this.organizations.size() > 0) {
                        organization = this.organizations.get(this.organizationWheel.getCurrentItem());
                    }

                    // Both levels must be present. Otherwise a centered toast is shown and the
                    // method returns before dismiss, so the popup stays open; with no listener
                    // set, confirm simply dismisses.
                    if (province == null || organization == null) {
                        ToastUtils.showCenter("您选择的城市无合作机构");
                        return;
                    }
                    this.listener.onOrganizationSelected(province, organization);
                }
                this.dismiss();
                break;
        }
    }

    private OrganizationSelectListener listener;

    private View contentView;
    private Button cancelButton;
    private Button confirmButton;

    private WheelView provinceWheel;
    private WheelView organizationWheel;

    private ProvinceListAdapter provinceAdapter;
    private OrganizationListAdapter organizationAdapter;

    /**
     * Backing lists shared with the adapters; organizations is refilled in place after its first
     * load.
     */
    private List<PersonalProvinceModel> provinces;
    private List<HospitalOrganizationInfoModel> organizations;

    private int provinceIndex;
    private int organizationIndex;
    /**
     * Id of the newest organization request; replies carrying an older id are ignored.
     */
    private int organizationRequestId;

    /**
     * Stays true until provinces load with at least one entry, and selects between the
     * initial-load path and the reuse path in showWithSelection.
     */
    private boolean firstShow = true;

    private String selectedProvince;
    private String selectedOrganization;
    /**
     * Organization type passed on every organization request.
     */
    private String organizationType;


}
