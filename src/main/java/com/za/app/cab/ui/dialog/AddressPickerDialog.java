/*
 * Shows a popup with up to three cascading wheels for province, city and area, fills them from
 * ApiWrapper requests, and hands the confirmed items to an AddressSelectListener. A show method
 * stores the names to preselect. The first show loads provinces; each load step then looks up the
 * stored name, scrolls its wheel there and requests the next level for the item under the wheel.
 * Scroll listeners keep the remembered indexes in step and reload the lower levels when a higher
 * level changes. A hidden city or area wheel skips its request, and confirm reads whatever lists
 * are loaded at that moment.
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
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.personal.PersonalAreaModel;
import com.za.app.cab.pojo.personal.PersonalCityModel;
import com.za.app.cab.pojo.personal.PersonalProvinceModel;
import com.za.lib.view.wheel.view.OnWheelScrollListener;
import com.za.lib.view.wheel.view.WheelView;

import java.util.List;

public class AddressPickerDialog
        extends com.za.app.cab.ui.dialog.BasePopup
        implements View.OnClickListener {

    /**
     * Receives the items under the three wheels on confirm; a level is null when its list is null
     * or empty.
     */
    public interface AddressSelectListener {
        public void onAddressSelected(PersonalProvinceModel province, PersonalCityModel city, PersonalAreaModel area);
    }

    /**
     * Wheel adapter showing each city by name. It keeps the same list reference as the dialog,
     * which is why later loads edit that list in place rather than swapping it.
     */
    private class AddressCityAdapter extends WheelTextAdapter {
        protected AddressCityAdapter(Context context, List<PersonalCityModel> cities, int currentItem, int maxsize, int minsize) {
            super(context, currentItem, maxsize, minsize);
            this.cities = cities;
        }

        @Override
        public boolean matchesText(int i, TextView textView) {
            CharSequence text = textView.getText();
            return TextUtils.equals(this.cities.get(i).getCity(), text.toString());
        }

        @Override
        protected CharSequence getItemText(int i) {
            return this.cities.get(i).getCity();
        }

        @Override
        public int getItemsCount() {
            return this.cities.size();
        }

        protected List<PersonalCityModel> cities;
    }

    /**
     * Same as the city adapter, over the shared areas list and shown by area name.
     */
    private class AddressAreaAdapter extends WheelTextAdapter {
        protected AddressAreaAdapter(Context context, List<PersonalAreaModel> areas, int currentItem, int maxsize, int minsize) {
            super(context, currentItem, maxsize, minsize);
            this.areas = areas;
        }

        @Override
        public boolean matchesText(int i, TextView textView) {
            CharSequence text = textView.getText();
            return TextUtils.equals(this.areas.get(i).getArea(), text.toString());
        }

        @Override
        protected CharSequence getItemText(int i) {
            return this.areas.get(i).getArea();
        }

        @Override
        public int getItemsCount() {
            return this.areas.size();
        }

        protected List<PersonalAreaModel> areas;
    }

    /**
     * Province adapter shown by province name; onProvincesLoaded builds a new one on each load
     * instead of refilling the list in place.
     */
    private class AddressProvinceAdapter extends WheelTextAdapter {
        protected AddressProvinceAdapter(Context context, List<PersonalProvinceModel> provinces, int currentItem, int maxsize, int minsize) {
            super(context, currentItem, maxsize, minsize);
            this.provinces = provinces;
        }

        @Override
        public boolean matchesText(int i, TextView textView) {
            CharSequence text = textView.getText();
            return TextUtils.equals(this.provinces.get(i).getProvince(), text.toString());
        }

        @Override
        protected CharSequence getItemText(int i) {
            return this.provinces.get(i).getProvince();
        }

        @Override
        public int getItemsCount() {
            return this.provinces.size();
        }

        protected List<PersonalProvinceModel> provinces;
    }

    /**
     * Sets the wheel position and the adapter's selected index together so the two stay equal.
     * Callers pass an index found by name, or 0 after a reset.
     */
    public void scrollToItem(WheelView wheel, WheelTextAdapter adapter, int index) {
        wheel.setCurrentItem(index);
        adapter.setSelectedIndex(index);
    }

    /**
     * Looks the views up inside contentView, so setupContent must have inflated it first.
     */
    private void bindViews() {
        this.cancelButton = (Button) contentView.findViewById(2131296397);
        this.confirmButton = (Button) contentView.findViewById(2131296430);

        this.provinceWheel = (WheelView) contentView.findViewById(2131300055);
        this.cityWheel = (WheelView) contentView.findViewById(2131300051);
        this.areaWheel = (WheelView) contentView.findViewById(2131300050);

    }

    private void bindListeners() {
        this.cancelButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
    }

    /**
     * Stores the listener and inflates the layout; bindViews depends on the contentView set here.
     */
    private void setupContent(AddressSelectListener listener) {
        this.listener = listener;

        this.contentView = View.inflate(this.context, 2131493485, null);
        this.setContentView(this.contentView);
    }

    /**
     * Each wheel shows seven rows. A hidden wheel takes no space, and loadCities and loadAreas
     * skip their requests when the matching flag is set.
     */
    private void setupWheels() {
        this.provinceWheel.setVisibleItems(7);
        this.cityWheel.setVisibleItems(7);
        this.areaWheel.setVisibleItems(7);

        if (this.hideCity) {
            this.cityWheel.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.cityWheel, View.GONE);
        }

        if (this.hideArea) {
            this.areaWheel.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.areaWheel, View.GONE);
        }
    }

    /**
     * Empties destination and copies newData into it, then redraws the wheel. The list object
     * itself is kept because the adapter reads the same reference. A null or empty newData leaves
     * the list empty.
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
     * Empties the shared list in place, so the adapter sees zero items, then redraws the wheel.
     */
    public void clearItems(List items, WheelView wheel) {
        if (items != null) {
            items.clear();
        }

        wheel.invalidateWheel(true);
    }

    /**
     * A failure is ignored and leaves the area wheel showing whatever it held before.
     */
    private void loadAreas(String cityId) {
        if (!this.hideArea) {
            ApiWrapper.getAreaAddress(this.context, cityId).subscribe(new BaseSubscriber<List<PersonalAreaModel>>() {
                @Override
                public void onSuccess(BaseModel<List<PersonalAreaModel>> response) {
                    onAreasLoaded(response.getData());
                }

                @Override
                public void onFailure(Throwable throwable, int i, String s, BaseModel<List<PersonalAreaModel>> response) {

                }
            });
        }
    }

    /**
     * On the first reply, the list becomes the adapter's backing list; later replies are copied
     * into that same list. The scroll listener is attached only on the first reply, so repeated
     * loads do not stack listeners.
     */
    private void onAreasLoaded(List<PersonalAreaModel> areas) {
        boolean firstLoad = this.areaAdapter == null;
        if (this.areaAdapter == null) {
            this.areas = areas;
            this.areaAdapter = new AddressAreaAdapter(this.context, this.areas, 0, 13, 12);
            this.areaWheel.setViewAdapter(this.areaAdapter);
        } else {
            this.replaceItems(this.areas, areas, this.areaWheel);
        }

        // areaIndex keeps its previous value when selectedArea matches no entry, so the wheel
        // stays at the old position in that case.
        this.findAreaIndex();
        this.scrollToItem(this.areaWheel, this.areaAdapter, this.areaIndex);

        if (firstLoad) {
            this.areaWheel.addScrollingListener(new OnWheelScrollListener() {
                @Override
                public void onScrollingFinished(WheelView wheelView) {
                    areaIndex = wheelView.getCurrentItem();
                }

                @Override
                public void onScrollingStarted(WheelView wheelView) {

                }
            });
        }
    }

    /**
     * Sets areaIndex to the first entry whose name equals selectedArea. With no name, no list or
     * no match, areaIndex is left unchanged. Example: with areas [X, Y, Z] and selectedArea Y,
     * areaIndex becomes 1.
     */
    private void findAreaIndex() {
        if (TextUtils.isEmpty(this.selectedArea) || this.areas == null) {
            return;
        }

        for (int i = 0; i < this.areas.size(); i++) {
            String name = this.areas.get(i).getArea();
            if (TextUtils.equals(name, this.selectedArea)) {
                this.areaIndex = i;
                break;
            }
        }
    }

    /**
     * Skipped when the city wheel is hidden. A failure clears the city and area wheels. Only the
     * newest request's result is applied.
     */
    private void loadCities(String provinceId) {
        if (!this.hideCity) {
            // Each call takes a new id, and the callbacks compare it with the latest id. Example:
            // requests for provinces A and then B take ids 1 and 2; if A's reply arrives last, 1
            // != 2 and that reply is dropped.
            final int requestId = ++this.cityRequestId;
            ApiWrapper.getCityAddress(this.context, provinceId).subscribe(new BaseSubscriber<List<PersonalCityModel>>() {
                @Override
                public void onSuccess(BaseModel<List<PersonalCityModel>> response) {
                    if (requestId != cityRequestId) {
                        return;
                    }
                    onCitiesLoaded(response.getData());
                }

                @Override
                public void onFailure(Throwable throwable, int i, String s, BaseModel<List<PersonalCityModel>> response) {
                    if (requestId != cityRequestId) {
                        return;
                    }
                    clearItems(AddressPickerDialog.this.cities, cityWheel);
                    clearItems(AddressPickerDialog.this.areas, areaWheel);
                }
            });
        }
    }

    /**
     * Same lookup as findAreaIndex, over cities and selectedCity, setting cityIndex.
     */
    private void findCityIndex() {
        if (TextUtils.isEmpty(this.selectedCity) || this.cities == null) {
            return;
        }

        for (int i = 0; i < this.cities.size(); i++) {
            String name = this.cities.get(i).getCity();
            if (TextUtils.equals(name, this.selectedCity)) {
                this.cityIndex = i;
                break;
            }
        }
    }

    /**
     * After the list is placed, the city index is found by name, kept within the new list, and
     * then used to pick the city whose areas are requested.
     */
    private void onCitiesLoaded(List<PersonalCityModel> cities) {
        boolean firstLoad = this.cityAdapter == null;
        if (this.cityAdapter == null) {
            this.cities = cities;
            this.cityAdapter = new AddressCityAdapter(this.context, this.cities, 0, 13, 12);
            this.cityWheel.setViewAdapter(this.cityAdapter);
        } else {
            this.replaceItems(this.cities, cities, this.cityWheel);
        }

        this.findCityIndex();
        // Example: if cityIndex is 5 from an earlier province and the new list holds 3 cities, the
        // index falls back to 0 before the scroll and before get(cityIndex) below.
        if (this.cities != null && this.cityIndex >= this.cities.size()) {
            this.cityIndex = 0;
        }
        this.scrollToItem(this.cityWheel, this.cityAdapter, this.cityIndex);

        // No cities means there is no city id to request areas with, so old areas are emptied and
        // the area selection is reset.
        if (this.cities == null || this.cities.size() == 0) {
            if (this.areas != null && this.areas.size() != 0) {
                this.clearItems(this.areas, this.areaWheel);
            }

            this.selectedArea = "";
            this.areaIndex = 0;
        } else {
            // The area preselection stays in selectedArea here, so onAreasLoaded can still find it
            // once the reply arrives.
            this.loadAreas(this.cities.get(this.cityIndex).getCityId());
        }

        if (firstLoad) {
            // Attached once. Scrolling to a different city requests that city's areas and drops
            // the area preselection, so the new areas open at index 0.
            this.cityWheel.addScrollingListener(new OnWheelScrollListener() {
                @Override
                public void onScrollingFinished(WheelView wheelView) {
                    int index = wheelView.getCurrentItem();
                    if (cityIndex != index) {
                        loadAreas(AddressPickerDialog.this.cities.get(index).getCityId());
                        selectedArea = "";
                        areaIndex = 0;
                    }

                    cityIndex = index;
                }

                @Override
                public void onScrollingStarted(WheelView wheelView) {

                }
            });
        }
    }

    /**
     * A failure is ignored. firstShow then stays true, so the next show takes the initial-load
     * path again.
     */
    private void loadProvinces() {
        ApiWrapper.getProvinceAddress(this.context).subscribe(new BaseSubscriber<List<PersonalProvinceModel>>() {
            @Override
            public void onSuccess(BaseModel<List<PersonalProvinceModel>> response) {
                onProvincesLoaded(response.getData());
            }

            @Override
            public void onFailure(Throwable throwable, int i, String s, BaseModel<List<PersonalProvinceModel>> response) {

            }
        });
    }

    /**
     * Same lookup as findAreaIndex, over provinces and selectedProvince, setting provinceIndex.
     */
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
     * Only the first show applies the preselection here; later shows scroll in the show methods
     * instead.
     */
    private void onProvincesLoaded(List<PersonalProvinceModel> provinces) {
        this.provinces = provinces;
        this.provinceAdapter = new AddressProvinceAdapter(this.context, this.provinces, 0, 13, 12);
        this.provinceWheel.setViewAdapter(this.provinceAdapter);
        if (this.firstShow) {
            this.findProvinceIndex();
            this.scrollToItem(this.provinceWheel, this.provinceAdapter, this.provinceIndex);
            this.firstShow = false;
        }

        // Reads the position back from the wheel, so provinceIndex matches what is shown whether
        // or not a preselection was applied. That item's id then drives the city request.
        this.provinceIndex = this.provinceWheel.getCurrentItem();
        this.loadCities(this.provinces.get(this.provinceIndex).getProvinceId());

        this.provinceWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheelView) {
                // The old areas likewise stay until the city reply arrives, because onCitiesLoaded
                // is what requests or clears them.
                int index = wheelView.getCurrentItem();
                // A province change resets the remembered selection and index of both lower
                // levels. The old cities stay on the wheel until the new response replaces them
                // or a failed request clears them.
                if (provinceIndex != index) {
                    loadCities(AddressPickerDialog.this.provinces.get(index).getProvinceId());
                    selectedCity = "";
                    cityIndex = 0;
                    selectedArea = "";
                    areaIndex = 0;
                }

                provinceIndex = index;
            }

            @Override
            public void onScrollingStarted(WheelView wheelView) {

            }
        });
    }

    /**
     * Only provinces are fetched here; cities and areas follow from onProvincesLoaded.
     */
    private void loadInitialData() {
        this.loadProvinces();
    }

    /**
     * Leaves selectedArea untouched, so an area name from an earlier showWithAreaSelection stays
     * in effect. On later shows the provinces are already loaded, so only the province scroll and
     * a fresh city request run.
     */
    public void showWithSelection(View parent, String province, String city) {
        this.selectedProvince = province;
        this.selectedCity = city;
        if (this.firstShow) {
            this.loadInitialData();
        } else {
            this.findProvinceIndex();
            this.scrollToItem(this.provinceWheel, this.provinceAdapter, this.provinceIndex);
            this.loadCities(this.provinces.get(this.provinceWheel.getCurrentItem()).getProvinceId());
        }

        // Anchors the popup at the bottom of parent's window; the VdsAgent call reports the same
        // show to the instrumentation SDK.
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        VdsAgent.showAtLocation(this, parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same flow as showWithSelection, but it also stores an area name, which onAreasLoaded later
     * looks up.
     */
    public void showWithAreaSelection(View parent, String province, String city, String area) {
        this.selectedProvince = province;
        this.selectedCity = city;
        this.selectedArea = area;
        if (this.firstShow) {
            this.loadInitialData();
        } else {
            this.findProvinceIndex();
            this.scrollToItem(this.provinceWheel, this.provinceAdapter, this.provinceIndex);
            this.loadCities(this.provinces.get(this.provinceWheel.getCurrentItem()).getProvinceId());
        }

        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        VdsAgent.showAtLocation(this, parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The cancel id only dismisses. The confirm id reads each list at its wheel's current item
        // rather than at the remembered indexes, and it dismisses even when no listener is set.
        switch (v.getId()) {
            case 2131296397:
                this.dismiss();
                break;
            case 2131296430:
                if (this.listener != null) {
                    PersonalProvinceModel province = null;
                    PersonalCityModel city = null;
                    PersonalAreaModel area = null;

                    if (this.provinces != null && this.provinces.size() > 0) {
                        province = this.provinces.get(this.provinceWheel.getCurrentItem());
                    }

                    if (this.cities != null && this.cities.size() > 0) {
                        city = this.cities.get(this.cityWheel.getCurrentItem());
                    }

                    if (this.areas != null && this.areas.size() > 0) {
                        area = this.areas.get(this.areaWheel.getCurrentItem());
                    }

                    this.listener.onAddressSelected(province, city, area);
                }
                this.dismiss();
                break;
        }
    }

    /**
     * Every constructor follows the same order: flags first, because setupWheels reads them, then
     * content, view lookup, listeners and wheel setup.
     */
    public AddressPickerDialog(Context context, AddressSelectListener listener) {
        super(context);

        this.setupContent(listener);

        this.bindViews();
        this.bindListeners();
        this.setupWheels();
    }

    /**
     * With this constructor the city wheel always stays visible; only the area wheel can be
     * hidden.
     */
    public AddressPickerDialog(Context context, AddressSelectListener listener, boolean hideArea) {
        super(context);

        this.hideArea = hideArea;

        this.setupContent(listener);

        this.bindViews();
        this.bindListeners();
        this.setupWheels();
    }

    public AddressPickerDialog(Context context, AddressSelectListener listener, boolean hideCity, boolean hideArea) {
        super(context);

        this.hideCity = hideCity;
        this.hideArea = hideArea;

        this.setupContent(listener);

        this.bindViews();
        this.bindListeners();
        this.setupWheels();
    }

    private AddressSelectListener listener;

    private View contentView;
    private Button cancelButton;
    private Button confirmButton;

    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView areaWheel;

    private AddressProvinceAdapter provinceAdapter;
    private AddressCityAdapter cityAdapter;
    private AddressAreaAdapter areaAdapter;

    /**
     * Backing lists shared with the adapters; cities and areas are refilled in place after their
     * first load.
     */
    private List<PersonalProvinceModel> provinces;
    private List<PersonalCityModel> cities;
    private List<PersonalAreaModel> areas;

    /**
     * Indexes taken from the last finished scroll or the last name lookup for each level.
     */
    private int provinceIndex;
    private int cityIndex;
    /**
     * Id of the newest city request; replies carrying an older id are ignored.
     */
    private int cityRequestId;
    private int areaIndex;

    /**
     * Stays true until provinces load successfully, and selects between the initial-load path and
     * the reuse path in the show methods.
     */
    private boolean firstShow = true;

    /**
     * Names to preselect; each is emptied when a higher level is scrolled to a different item.
     */
    private String selectedProvince;
    private String selectedCity;
    private String selectedArea;

    /**
     * Set only by the constructors before setupWheels runs; they hide the wheels and stop their
     * requests.
     */
    private boolean hideCity;
    private boolean hideArea;
}
