package com.za.app.cab.activity.React;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valberex.dognosesdk.listener.CollectActivityDelegate;
import com.valberex.dognosesdk.listener.Collector;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.za.app.cab.R;
import com.za.app.cab.activity.WebViewActivity;
import com.za.app.cab.activity.personal.PersonalScanCodeActivity;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.breed.bean.HospitalOrganizationInfoModel;
import com.za.app.cab.business.cooperativeagency.activity.AgencyMainActivity;
import com.za.app.cab.business.cooperativeagency.bean.DogNoseCheckinBean;
import com.za.app.cab.business.cooperativeagency.bean.NoseCollectConfigBean;
import com.za.app.cab.business.export.activity.NativeModuleVideoUploadActivity;
import com.za.app.cab.business.groom.activity.GroomRenewActivity;
import com.za.app.cab.business.groom.bean.GroomRenewModel;
import com.za.app.cab.business.member.activity.MemberRegisterPayActivity;
import com.za.app.cab.business.member.bean.MemberSynchronousResponse;
import com.za.app.cab.business.professionalbreeder.activity.AllStudDogActivity;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.listener.DialogActionListener;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.BaseRequestBean;
import com.za.app.cab.pojo.DogNoseBean;
import com.za.app.cab.pojo.personal.PersonalAreaModel;
import com.za.app.cab.pojo.personal.PersonalCityModel;
import com.za.app.cab.pojo.personal.PersonalProvinceModel;
import com.za.app.cab.pojo.sys.DeviceBean;
import com.za.app.cab.pojo.sys.LabelBean;
import com.za.app.cab.pojo.sys.MemberAndKennelInformation;
import com.za.app.cab.pojo.sys.UserModel;
import com.za.app.cab.ui.dialog.ConfirmDialog;
import com.za.app.cab.ui.dialog.AddressPickerDialog;
import com.za.app.cab.ui.dialog.SchoolPickerDialog;
import com.app.cab.utils.PrefsUtils;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.CollectSessionUtils;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.JsonUtils;
import com.app.cab.utils.DeviceInfoUtils;
import com.za.lib.ui.kit.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataTransferModule extends ReactContextBaseJavaModule {

    /**
     * Routes activity results for the four request codes below into mPromise; it is registered
     * with the React context at the end of both constructors.
     */
    private final ActivityEventListener mActivityEventListener;
    /**
     * Loading dialog handed in by the creator; cancelLoadDialog closes it once and nulls this
     * field, so later calls find nothing to close.
     */
    private LoadingDialog _dialog = null;
    /**
     * Anchor view for the picker dialogs; it is set only by the three-argument constructor, so it
     * stays null when the two-argument one is used.
     */
    private ReactRootView mReactRootView;
    /**
     * Request codes passed to startActivityForResult; onActivityResult compares requestCode
     * against them to pick which extras to copy, so the four values must stay distinct.
     */
    private final int SELECT_DOG_BREED = 100;
    private final int VIDEO_UPLOAD = 101;
    private final int MEMBER_UPDATE = 102;
    private final int SCAN_CODE = 103;

    ReactApplicationContext mContext;
    /**
     * Pending JS promise shared by every promise-based method and callback; many completion paths
     * set it back to null after settling, and the result listener ignores results while it is
     * null.
     */
    private Promise mPromise;


    /**
     * Builds the result listener before registering it. Every branch requires mPromise to be
     * non-null: RESULT_CANCELED rejects with "300", a result with an Intent resolves with that
     * request code's extras, and a non-cancelled result without an Intent rejects with "203".
     * Other request codes are ignored.
     */
    public DataTransferModule(ReactApplicationContext reactContext, LoadingDialog dialog) {

        super(reactContext);

        this.mActivityEventListener = new BaseActivityEventListener() {

            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                // Example: requestCode 100 with RESULT_OK and extras dogCode and dogName resolves
                // {dogCode, dogName}; the promise is cleared after all three outcomes, so a second
                // result for the same code does nothing.
                if (mPromise != null && requestCode == SELECT_DOG_BREED) {//选择犬只 弹出栏返回
                    if (resultCode == Activity.RESULT_CANCELED) {
                        mPromise.reject("300", "cancelled");
                    } else if (data != null) {
                        WritableMap temp = Arguments.createMap();
                        temp.putString("dogCode", data.getStringExtra("dogCode"));
                        temp.putString("dogName", data.getStringExtra("dogName"));
                        mPromise.resolve(temp);
                    } else {
                        mPromise.reject("203", "失败，请稍候再试");
                    }
                    mPromise = null;
                }else if(mPromise != null && requestCode == VIDEO_UPLOAD){
                    if (resultCode == Activity.RESULT_CANCELED) {
                        mPromise.reject("300", "cancelled");
                    } else if (data != null) {
                        WritableMap temp = Arguments.createMap();
                        temp.putString("vodUrl", data.getStringExtra("vodUrl"));
                        mPromise.resolve(temp);
                    } else {
                        mPromise.reject("203", "失败，请稍候再试");
                    }
                    mPromise = null;
                }else if(mPromise != null && requestCode == MEMBER_UPDATE){
                    if (resultCode == Activity.RESULT_CANCELED) {
                        mPromise.reject("300", "cancelled");
                    } else if (data != null) {
                        WritableMap temp = Arguments.createMap();
                        temp.putString("member", data.getStringExtra("member"));
                        mPromise.resolve(temp);
                    } else {
                        mPromise.reject("203", "失败，请稍候再试");
                    }
                    mPromise = null;
                }else if(mPromise != null && requestCode == SCAN_CODE){
                    if (resultCode == Activity.RESULT_CANCELED) {
                        mPromise.reject("300", "cancelled");
                    } else if (data != null) {
                        WritableMap temp = Arguments.createMap();
                        temp.putString("scan_code", data.getStringExtra("scan_code"));
                        mPromise.resolve(temp);
                    } else {
                        mPromise.reject("203", "失败，请稍候再试");
                    }
                    mPromise = null;
                }
            }
        };
        this._dialog = dialog;
        this.mContext = reactContext;
        // Registration comes last, once the listener and fields are in place.
        reactContext.addActivityEventListener(mActivityEventListener);
    }

    /**
     * Same as the other constructor, plus the root view the picker dialogs anchor to; the listener
     * body is identical.
     */
    public DataTransferModule(ReactApplicationContext reactContext, LoadingDialog dialog, ReactRootView reactRootView) {
        super(reactContext);

        this.mActivityEventListener = new BaseActivityEventListener() {

            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                if (mPromise != null && requestCode == SELECT_DOG_BREED) {//选择犬只 弹出栏返回
                    if (resultCode == Activity.RESULT_CANCELED) {
                        mPromise.reject("300", "cancelled");
                    } else if (data != null) {
                        WritableMap temp = Arguments.createMap();
                        temp.putString("dogCode", data.getStringExtra("dogCode"));
                        temp.putString("dogName", data.getStringExtra("dogName"));
                        mPromise.resolve(temp);
                    } else {
                        mPromise.reject("203", "失败，请稍候再试");
                    }
                    mPromise = null;
                }else if(mPromise != null && requestCode == VIDEO_UPLOAD){
                    if (resultCode == Activity.RESULT_CANCELED) {
                        mPromise.reject("300", "cancelled");
                    } else if (data != null) {
                        WritableMap temp = Arguments.createMap();
                        temp.putString("vodUrl", data.getStringExtra("vodUrl"));
                        mPromise.resolve(temp);
                    } else {
                        mPromise.reject("203", "失败，请稍候再试");
                    }
                    mPromise = null;
                }else if(mPromise != null && requestCode == MEMBER_UPDATE){
                    if (resultCode == Activity.RESULT_CANCELED) {
                        mPromise.reject("300", "cancelled");
                    } else if (data != null) {
                        WritableMap temp = Arguments.createMap();
                        temp.putString("member", data.getStringExtra("member"));
                        mPromise.resolve(temp);
                    } else {
                        mPromise.reject("203", "失败，请稍候再试");
                    }
                    mPromise = null;
                }else if(mPromise != null && requestCode == SCAN_CODE){
                    if (resultCode == Activity.RESULT_CANCELED) {
                        mPromise.reject("300", "cancelled");
                    } else if (data != null) {
                        WritableMap temp = Arguments.createMap();
                        temp.putString("scan_code", data.getStringExtra("scan_code"));
                        mPromise.resolve(temp);
                    } else {
                        mPromise.reject("203", "失败，请稍候再试");
                    }
                    mPromise = null;
                }
            }
        };
        this._dialog = dialog;
        this.mReactRootView = reactRootView;
        this.mContext = reactContext;
        reactContext.addActivityEventListener(mActivityEventListener);
    }


    /**
     * JavaScript looks the module up by this name in NativeModules, so changing it breaks the JS
     * callers.
     */
    @Override
    public String getName() {
        return "DataTransferModule";
    }

    /**
     * Shows a two-button confirm dialog and resolves {listenerInfo: "onConfirm"} or {listenerInfo:
     * "onCancel"} depending on which callback the dialog fires.
     */
    @ReactMethod
    public void showPromptDialog(ReadableMap params, Promise promise) {
        this.mPromise = promise;
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            // Without a foreground activity there is nothing to host the dialog, so the call fails
            // fast with E_ACTIVITY_DOES_NOT_EXIST.
            mPromise.reject("E_ACTIVITY_DOES_NOT_EXIST", "Activity doesn't exist");
            return;
        }
        try {
            // The cast requires params to be a ReadableNativeMap; another implementation, or a
            // non-string value under one of these keys, throws into the catch and rejects with
            // START_ACTIVITY_ERROR.
            ReadableNativeMap readableNativeMap = (ReadableNativeMap) params;
            HashMap<String, Object> hashMap = readableNativeMap.toHashMap();
            // Missing or empty strings become "", except the confirm label, which falls back to a
            // fixed default text.
            String titleStr = !TextUtils.isEmpty((String) hashMap.get("titleStr")) ? ((String) hashMap.get("titleStr")) : "";
            String contentStr = !TextUtils.isEmpty((String) hashMap.get("contentStr")) ? ((String) hashMap.get("contentStr")) : "";
            String cancelStr = !TextUtils.isEmpty((String) hashMap.get("cancelStr")) ? ((String) hashMap.get("cancelStr")) : "";
            String confirmStr = !TextUtils.isEmpty((String) hashMap.get("confirmStr")) ? ((String) hashMap.get("confirmStr")) : "确定";
            ConfirmDialog confirmDialog = new ConfirmDialog(currentActivity);
            // show() runs before setContent and setButtonText, so the texts are applied to a
            // dialog that is already visible; VdsAgent.showDialog is told about the same dialog.
            confirmDialog.show();VdsAgent.showDialog(confirmDialog);
            confirmDialog.setContent(titleStr, contentStr);
            confirmDialog.setButtonText(cancelStr, confirmStr);
            confirmDialog.setListener(new DialogActionListener(){

                @Override
                public void onConfirm() {
                    WritableMap temp = Arguments.createMap();
                    temp.putString("listenerInfo", "onConfirm");
                    mPromise.resolve(temp);
                }

                @Override
                public void onCancel() {
                    WritableMap temp = Arguments.createMap();
                    temp.putString("listenerInfo", "onCancel");
                    mPromise.resolve(temp);
                }
            });

        } catch (Exception e) {
            mPromise.reject("START_ACTIVITY_ERROR", "START_ACTIVITY_ERROR");
            mPromise = null;
        }
    }

    /**
     * Opens AllStudDogActivity for a result; the promise is settled later by the listener under
     * SELECT_DOG_BREED, not in this method.
     */
    @ReactMethod
    public void selectDogBreed(ReadableMap dataModule, Promise promise) {
        this.mPromise = promise;
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            mPromise.reject("E_ACTIVITY_DOES_NOT_EXIST", "Activity doesn't exist");
            return;
        }
        try {
            Intent intent = new Intent(currentActivity, AllStudDogActivity.class);
            currentActivity.startActivityForResult(intent, SELECT_DOG_BREED);
        } catch (Exception e) {
            mPromise.reject("START_ACTIVITY_ERROR", "START_ACTIVITY_ERROR");
            mPromise = null;
        }
    }

    /**
     * Fetches the province list, shows the names in a single-column picker and resolves
     * {hospitalProvince: chosen name, hospitalName: ""}.
     */
    @ReactMethod
    public void getProvinceAddress(ReadableMap params, Promise promise) {
        this.mPromise = promise;
        try {
            ApiWrapper.getProvinceAddress(mContext)
                    .subscribe(new BaseSubscriber<List<PersonalProvinceModel>>() {
                        @Override
                        public void onFailure(Throwable e, int errorCode, String message, BaseModel<List<PersonalProvinceModel>> model) {
                            // On API failure only a toast appears; the promise is neither resolved
                            // nor rejected.
                            ToastUtils.showCenter(message);
                        }

                        @Override
                        public void onSuccess(BaseModel<List<PersonalProvinceModel>> model) {
                            List<PersonalProvinceModel> provinceList = model.getData();
                            List<String> provinceNames = new ArrayList<>();
                            // A null or empty province list shows no picker and leaves the promise
                            // pending.
                            if (provinceList != null && provinceList.size() > 0) {
                                for (int i = 0; i < provinceList.size(); i++) {
                                    provinceNames.add(provinceList.get(i).getProvince());
                                }
                                SchoolPickerDialog pickerDialog = new SchoolPickerDialog(mContext, new SchoolPickerDialog.SchoolSelectListener() {
                                    @Override
                                    public void onSelected(String schoolName) {
                                        WritableMap temp = Arguments.createMap();
                                        temp.putString("hospitalProvince", schoolName);
                                        temp.putString("hospitalName", "");
                                        mPromise.resolve(temp);
                                    }
                                }, provinceNames);
                                pickerDialog.setTitle("地区");
                                // Anchored to mReactRootView, which only the three-argument
                                // constructor sets.
                                pickerDialog.show(mReactRootView, "");
                            }
                        }
                    });
        } catch (Exception e) {
            mPromise.reject("START_ACTIVITY_ERROR", "START_ACTIVITY_ERROR");
            mPromise = null;
        }
    }

    /**
     * Looks up partner organizations for params.hospitalProvince and params.dogBreed, shows their
     * names in a picker and resolves {hospitalName, hospitalCode} for the picked row.
     */
    @ReactMethod
    public void getOrganization(ReadableMap params, Promise promise) {
        this.mPromise = promise;
        try {
            ReadableNativeMap readableNativeMap = (ReadableNativeMap) params;
            HashMap<String, Object> hashMap = readableNativeMap.toHashMap();
            String hospitalProvince = (String) hashMap.get("hospitalProvince");
            // The city filter is sent as an empty string on every call.
            String hospitalCity = "";
            String dogBreed = (String) hashMap.get("dogBreed");
            ApiWrapper.getOrganization(mContext, hospitalProvince, hospitalCity, dogBreed)
                    .subscribe(new BaseSubscriber<List<HospitalOrganizationInfoModel>>() {
                        @Override
                        public void onFailure(Throwable e, int errorCode, String message, BaseModel<List<HospitalOrganizationInfoModel>> model) {
                            ToastUtils.showCenter(message);
                        }

                        @Override
                        public void onSuccess(BaseModel<List<HospitalOrganizationInfoModel>> model) {
                            // A null response model is treated like an empty list, which falls
                            // through to the toast below.
                            List<HospitalOrganizationInfoModel> hospitalList = model != null ? model.getData() : null;
                            if (hospitalList != null && hospitalList.size() > 0) {
                                List<String> hospitalNameList = new ArrayList<>();
                                List<String> hospitalCodeList = new ArrayList<>();
                                // Both lists are filled in the same order, so an index into the
                                // name list addresses the matching id in the code list.
                                for (int i = 0; i < hospitalList.size(); i++) {
                                    hospitalNameList.add(hospitalList.get(i).getName());
                                    hospitalCodeList.add(hospitalList.get(i).getId());
                                }
                                SchoolPickerDialog pickerDialog = new SchoolPickerDialog(mContext, new SchoolPickerDialog.SchoolSelectListener() {
                                    @Override
                                    public void onSelected(String schoolName) {
                                        WritableMap temp = Arguments.createMap();
                                        temp.putString("hospitalName", schoolName);
                                        if (hospitalNameList != null) {
                                            // The code is recovered by position: with names [A, B]
                                            // and ids [7, 9], picking B gives indexOf 1 and
                                            // hospitalCode 9. With duplicate names, indexOf
                                            // returns the first match, so the first id is
                                            // returned.
                                            int position = hospitalNameList.indexOf(schoolName);
                                            String id = hospitalCodeList.get(position);
                                            temp.putString("hospitalCode", id);
                                        }
                                        mPromise.resolve(temp);
                                    }
                                }, hospitalNameList);
                                pickerDialog.setTitle("合作机构");
                                pickerDialog.show(mReactRootView, "");
                            } else {
                                // No organizations: a toast is shown and the promise stays
                                // pending.
                                ToastUtils.showCenter("您选择的城市无合作机构");
                            }
                        }
                    });
        } catch (Exception e) {
            mPromise.reject("START_ACTIVITY_ERROR", "START_ACTIVITY_ERROR");
            mPromise = null;
        }
    }

    /**
     * Passes params.businessCode to NativeModuleVideoUploadActivity and waits for its VIDEO_UPLOAD
     * result, which the listener turns into {vodUrl}.
     */
    @ReactMethod
    public void videoUpload(ReadableMap params, Promise promise){
        this.mPromise = promise;
        // params is read before the try, so a failed cast here throws out of the method instead of
        // rejecting the promise.
        ReadableNativeMap readableNativeMap = (ReadableNativeMap) params;
        HashMap<String, Object> hashMap = readableNativeMap.toHashMap();
        String businessCode = (String)hashMap.get("businessCode");
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            mPromise.reject("E_ACTIVITY_DOES_NOT_EXIST", "Activity doesn't exist");
            return;
        }
        try {
            Intent intent = new Intent(currentActivity, NativeModuleVideoUploadActivity.class);
            intent.putExtra("businessCode", businessCode);
            currentActivity.startActivityForResult(intent, VIDEO_UPLOAD);
        } catch (Exception e) {
            mPromise.reject("START_ACTIVITY_ERROR", "START_ACTIVITY_ERROR");
            mPromise = null;
        }
    }

    /**
     * Shows the three-level address picker and resolves {province, city, area} from the chosen
     * models' names.
     */
    @ReactMethod
    public void getProvinceCityArea(ReadableMap params, Promise promise) {
        this.mPromise = promise;
        try {
            // params must be a ReadableNativeMap, or the cast throws and the promise is rejected.
            ReadableNativeMap readableNativeMap = (ReadableNativeMap) params;
            readableNativeMap.toHashMap();
            AddressPickerDialog addressPickerDialog = new AddressPickerDialog(mContext, new AddressPickerDialog.AddressSelectListener() {
                @Override
                public void onAddressSelected(PersonalProvinceModel provinceModel, PersonalCityModel cityModel, PersonalAreaModel areaModel) {
                    WritableMap temp = Arguments.createMap();
                    temp.putString("province", provinceModel.getProvince());
                    temp.putString("city", cityModel.getCity());
                    temp.putString("area", areaModel.getArea());
                    mPromise.resolve(temp);
                }
            });
            // Empty strings are passed as the initial selection, and the dialog is anchored to
            // mReactRootView.
            addressPickerDialog.showWithSelection(mReactRootView, "", "");

        } catch (Exception e) {
            mPromise.reject("START_ACTIVITY_ERROR", "START_ACTIVITY_ERROR");
            mPromise = null;
        }
    }

    /**
     * Expects params.title and params.list, where list is a JSON string of LabelBean items. The
     * picker shows the labels and resolves {label, value} for the chosen one.
     */
    @ReactMethod
    public void singlePickerView(ReadableMap params, Promise promise) {
        this.mPromise = promise;
        try {
            ReadableNativeMap readableNativeMap = (ReadableNativeMap) params;
            HashMap<String, Object> hashMap = readableNativeMap.toHashMap();
            String title = (String) hashMap.get("title");
            String labelList = (String) hashMap.get("list");
            // The anonymous TypeToken subclass keeps the generic List<LabelBean> type available at
            // runtime, so the parser can build LabelBean items.
            Type type = new TypeToken<List<LabelBean>>() {
            }.getType();
            List<LabelBean> list = JsonUtils.fromJson(labelList, type);
            List<String> labels = new ArrayList<>();
            List<String> values = new ArrayList<>();
            // Labels and values are appended in step, so the same index addresses a label and its
            // value.
            for (LabelBean labelBean : list) {
                labels.add(labelBean.getLabel());
                values.add(labelBean.getValue());
            }
            SchoolPickerDialog pickerDialog = new SchoolPickerDialog(mContext, new SchoolPickerDialog.SchoolSelectListener() {
                @Override
                public void onSelected(String s) {
                    WritableMap temp = Arguments.createMap();
                    temp.putString("label", s);
                    if (labels != null) {
                        // Example: labels [A, B] and values [1, 2]; choosing B gives position 1
                        // and value "2". Duplicate labels resolve to the first one's value.
                        int position = labels.indexOf(s);
                        String value = values.get(position);
                        temp.putString("value", value);
                    }
                    mPromise.resolve(temp);
                }
            }, labels);
            pickerDialog.setTitle(title);
            pickerDialog.show(mReactRootView, "");
        } catch (Exception e) {
            mPromise.reject("START_ACTIVITY_ERROR", "START_ACTIVITY_ERROR");
            mPromise = null;
        }
    }

    /**
     * Opens PersonalScanCodeActivity for SCAN_CODE; the listener resolves {scan_code} from the
     * returned extra.
     */
    @ReactMethod
    public void scanCode(ReadableMap dataModule, Promise promise) {
        this.mPromise = promise;
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            mPromise.reject("E_ACTIVITY_DOES_NOT_EXIST", "Activity doesn't exist");
            return;
        }
        try {
            Intent intent = new Intent(currentActivity, PersonalScanCodeActivity.class);
            currentActivity.startActivityForResult(intent, SCAN_CODE);
        } catch (Exception e) {
            mPromise.reject("START_ACTIVITY_ERROR", "START_ACTIVITY_ERROR");
            mPromise = null;
        }
    }

    /**
     * Logs the current user out if one is logged in. It takes no promise or callback, so failures
     * are only printed and JS is not told.
     */
    @ReactMethod
    public void removeUser() {
        try {
            if (UserManager.getInstance().isLogin()) {
                UserManager.getInstance().logout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses mUserInfo as JSON with fastjson and copies its token field onto the stored user.
     */
    @ReactMethod
    public void SynchronizeToken(String mUserInfo) {
        try {
            JSONObject jsonObject = JSON.parseObject(mUserInfo);
            // An empty UserModel is saved first when none exists, so getUser() below has an object
            // to set the token on.
            if (UserManager.getInstance().getUser() == null) {
                UserManager.getInstance().saveUser(new UserModel());
            }
            // A missing token key makes get return null, and toString then throws; this is caught
            // and only printed.
            UserManager.getInstance().getUser().setToken(jsonObject.get("token").toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the startup payload for JS from the RN object serialized into the current activity's
     * intent under "rn", then calls successBack once with the map.
     */
    @ReactMethod
    public void dataToJS(Callback successBack) {
        try {
            // No current activity or no "rn" extra throws here; the catch only prints, so
            // successBack is not invoked.
            RN rn = (RN) getCurrentActivity().getIntent().getSerializableExtra("rn");
            // Token priority: a logged-in personal user wins. Otherwise an organization login
            // supplies the token and sets appType to "Organization". Otherwise the token is empty
            // and appType keeps the value the RN object carried.
            if (UserManager.getInstance().isLogin()) {
                rn.setToken(UserManager.getInstance().getUser().getToken());
            }else if(UserManager.getInstance().isOrganizationLoggedIn()){
                rn.setToken(UserManager.getInstance().getAgencyUser().getToken());
                rn.setAppType("Organization");
            }else {
                rn.setToken("");
            }
            // The trailing slash is removed from the base URL. The code-push key is the primary
            // one only when the active base URL equals the primary base URL, and the secondary one
            // otherwise.
            rn.setBaseUrl(CommonUtils.removeTrailingSlash(AppConfig.baseUrl));
            rn.setCodePushKey(TextUtils.equals(AppConfig.primaryBaseUrl, AppConfig.baseUrl)
                    ? AppConfig.primaryCodePushKey : AppConfig.secondaryCodePushKey);
            // The map keys are the names the JS side reads; component name, club and args come
            // from the RN object unchanged.
            WritableMap event = Arguments.createMap();
            event.putString("componentName", rn.getComponentName());
            event.putString("token", rn.getToken());
            event.putString("baseUrl", rn.getBaseUrl());
            event.putString("club", rn.getClub());
            event.putString("appType", rn.getAppType());
            event.putString("args", rn.getArgs());
            event.putString("codePushKey", rn.getCodePushKey());
            successBack.invoke(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the activity whose fully qualified class name JS passes, with from and mToken as the
     * "from" and "params" extras.
     */
    @ReactMethod
    public void startActivityFromJS(String mClasspath, String mToken, String from, String mIsCloseRN) {
        try {
            Activity currentActivity = getCurrentActivity();
            // Without a current activity the call does nothing and raises no error.
            if (currentActivity != null) {
                Class toActivity = Class.forName(mClasspath);
                Intent intent = new Intent(currentActivity, toActivity);
                intent.putExtra("from", from);
                intent.putExtra("params", mToken);
                currentActivity.startActivity(intent);
                // Only the exact string "CloseRN" finishes the React Native host after the new
                // activity starts.
                if ("CloseRN".equals(mIsCloseRN)) {
                    currentActivity.finish();
                }
            }
        } catch (Exception e) {
            // An unknown class name or a failed start is rethrown to JS as
            // JSApplicationIllegalArgumentException carrying the cause's message.
            throw new JSApplicationIllegalArgumentException("不能打开Activity : " + e.getMessage());
        }
    }

    /**
     * Finishes the current activity and uses mClasspath to choose what it leaves behind.
     */
    @ReactMethod
    public void closeActivityFromJS(String mToken, String mClasspath) {
        try {
            Activity currentActivity = getCurrentActivity();
            if (currentActivity != null) {
                Intent intent = new Intent();
                intent.putExtra("params", mToken);
                // "Login" sets result code 16 without data and saves mToken as login info.
                // "OrganizationLogin" saves organization login info and starts AgencyMainActivity.
                // Any other value sets result code 1 with mToken in the "params" extra.
                if ("Login".equals(mClasspath)) {
                    currentActivity.setResult(16);
                    UserManager.getInstance().saveLoginInfo(mToken);
                } else if ("OrganizationLogin".equals(mClasspath)) {
                    UserManager.getInstance().saveOrganizationLoginInfo(mToken);
                    intent.setClass(currentActivity, AgencyMainActivity.class);
                    currentActivity.startActivity(intent);
                } else {
                    currentActivity.setResult(1, intent);
                }
                // finish runs after each branch, once its result or follow-up activity is set up.
                currentActivity.finish();
            }

        } catch (Exception e) {
            throw new JSApplicationIllegalArgumentException("不能打开Activity : " + e.getMessage());
        }
    }

    /**
     * Chains two API calls: create the groomer renewal order, then fetch member and kennel
     * information, and open GroomRenewActivity with both.
     */
    @ReactMethod
    public void pushGroomerRenewal(ReadableMap params, Promise promise) {
        this.mPromise = promise;
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            mPromise.reject("E_ACTIVITY_DOES_NOT_EXIST", "Activity doesn't exist");
            return;
        }
        try {
            BaseRequestBean baseRequestBean = new BaseRequestBean();
            // getUser() must return a user; without one this throws and the catch rejects with
            // START_ACTIVITY_ERROR.
            baseRequestBean.setToken(UserManager.getInstance().getUser().getToken());
            ApiWrapper.getGroomRenew(mContext, baseRequestBean)
                    .subscribe(new BaseSubscriber<GroomRenewModel>() {
                        @Override
                        public void onFailure(Throwable e, int errorCode, String message, BaseModel<GroomRenewModel> model) {
                            // A failure of the first call only shows a toast; the promise stays
                            // pending.
                            ToastUtils.showCenter(message);
                        }

                        @Override
                        public void onSuccess(BaseModel<GroomRenewModel> model) {
                            ApiWrapper.getMemberKennelInformation(mContext)
                                    .subscribe(new BaseSubscriber<MemberAndKennelInformation>() {
                                        @Override
                                        public void onSuccess(BaseModel<MemberAndKennelInformation> model1) {
                                            // With no member in the response, no screen opens and
                                            // the promise stays pending.
                                            MemberAndKennelInformation.MemberBean memberBean = model1.getData().getMember();
                                            if (memberBean != null) {
                                                ToastUtils.showCenter("提交订单成功");
                                                Intent intent = new Intent(mContext, GroomRenewActivity.class);
                                                intent.putExtra("memberCode", memberBean.getMemberCode());
                                                intent.putExtra("memberName", memberBean.getName());
                                                intent.putExtra("groomerEndDate", memberBean.getGroomerEndDate());
                                                // memberApplyType is set for groomerType "formal" or
                                                // "reserve"; any other type leaves that extra out.
                                                if (TextUtils.equals(memberBean.getGroomerType(), "formal")) {
                                                    intent.putExtra("memberApplyType", "sys_member@GF");
                                                } else if (TextUtils.equals(memberBean.getGroomerType(), "reserve")) {
                                                    intent.putExtra("memberApplyType", "sys_member@GR");
                                                }
                                                // model is the outer order response captured from
                                                // the enclosing onSuccess, not model1.
                                                intent.putExtra("shopCarId", model.getData().getId());
                                                intent.putExtra("giveExplain", model.getData().getGiveExplain());
                                                // Uses the activity captured when the JS call
                                                // started, not a fresh getCurrentActivity().
                                                currentActivity.startActivity(intent);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Throwable e, int errorCode, String message, BaseModel<MemberAndKennelInformation> model) {
                                            ToastUtils.showCenter(message);
                                            // Only this second-stage failure rejects the promise;
                                            // the null check avoids touching a promise that has
                                            // already been cleared.
                                            if (mPromise != null) {
                                                mPromise.reject("203", "失败，请稍候再试");
                                                mPromise = null;
                                            }

                                        }
                                    });
                        }
                    });
        } catch (Exception e) {
            mPromise.reject("START_ACTIVITY_ERROR", "START_ACTIVITY_ERROR");
            mPromise = null;
        }
    }

    /**
     * Closes the loading dialog passed to the constructor on the first call; the field is then
     * nulled, so repeated calls do nothing.
     */
    @ReactMethod
    public void cancelLoadDialog() {
        try {
            if(_dialog != null) {
                _dialog.close();
                _dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches member renewal data, then opens MemberRegisterPayActivity for MEMBER_UPDATE with
     * from="memberRenewal" and the response data; the listener later resolves {member} from that
     * screen's result.
     */
    @ReactMethod
    public void pushMemberRenewal(ReadableMap params, Promise promise){
        this.mPromise = promise;
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            mPromise.reject("E_ACTIVITY_DOES_NOT_EXIST", "Activity doesn't exist");
            return;
        }
        try {
            ApiWrapper.memberRenewal(mContext)
                    .subscribe(new BaseSubscriber<MemberSynchronousResponse>() {
                        @Override
                        public void onSuccess(BaseModel<MemberSynchronousResponse> response) {

                            Intent intent = new Intent(mContext, MemberRegisterPayActivity.class);
                            intent.putExtra("from", "memberRenewal");
                            intent.putExtra("memberSynchronousResponse", response.getData());
                            currentActivity.startActivityForResult(intent,MEMBER_UPDATE);
                        }

                        @Override
                        public void onFailure(Throwable e, int errorCode, String message, BaseModel<MemberSynchronousResponse> model) {
                            // An API failure shows a toast and leaves the promise pending.
                            ToastUtils.showCenter(message);
                        }
                    });
        } catch (Exception e) {
            mPromise.reject("START_ACTIVITY_ERROR", "START_ACTIVITY_ERROR");
            mPromise = null;
        }
    }

    /**
     * Opens WebViewActivity in mode 2 with params.url when it is non-empty; an empty or missing
     * url does nothing.
     */
    @ReactMethod
    public void goPageWebView(ReadableMap params, Promise promise) {
        this.mPromise = promise;
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            mPromise.reject("E_ACTIVITY_DOES_NOT_EXIST", "Activity doesn't exist");
            return;
        }

        try {
            ReadableNativeMap readableNativeMap = (ReadableNativeMap) params;
            HashMap<String, Object> hashMap = readableNativeMap.toHashMap();
            String url = !TextUtils.isEmpty((String) hashMap.get("url")) ? ((String) hashMap.get("url")) : "";
            if (!TextUtils.isEmpty(url)){
                Intent intent = new Intent(currentActivity, WebViewActivity.class);
                intent.putExtra("mode", 2);
                intent.putExtra("url", url);
                currentActivity.startActivity(intent);
            }
        } catch (Exception e) {
            // The promise is settled here only when building or starting the intent throws.
            mPromise.reject("START_ACTIVITY_ERROR", "START_ACTIVITY_ERROR");
            mPromise = null;
        }
    }

    // 犬鼻采集通用方法
    @ReactMethod
    public void collectNose(ReadableMap params, Promise promise) {
        // Reads the nose-collect config and starts a plain collection with the resulting flags.
        this.mPromise = promise;
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            mPromise.reject("E_ACTIVITY_DOES_NOT_EXIST", "Activity doesn't exist");
            return;
        }
        try {
            ApiWrapper.getNoseCollectConfig(mContext).subscribe(new BaseSubscriber<NoseCollectConfigBean>() {
                @Override
                public void onFailure(Throwable e, int errorCode, String message, BaseModel<NoseCollectConfigBean> model) {
                    // If the config request fails, collection still starts with both checks turned
                    // on.
                    noseCollect(currentActivity, true, true);
                }

                @Override
                public void onSuccess(BaseModel<NoseCollectConfigBean> model) {
                    // Each flag maps "0" to true and "1" to false, and any other value, including
                    // null, to true. So repeated="1" with liveness="0" starts with repeat
                    // detection off and liveness detection on.
                    Boolean repeatDetection = "0".equals(model.getData().getDogNoseRepeatedDetection()) ? true : "1".equals(model.getData().getDogNoseRepeatedDetection()) ? false : true;
                    Boolean livenessDetection = "0".equals(model.getData().getDogNoseLivenessDetection()) ? true : "1".equals(model.getData().getDogNoseLivenessDetection()) ? false : true;
                    noseCollect(currentActivity, repeatDetection, livenessDetection);
                }
            });
        } catch (Exception e) {
            mPromise.reject("START_ACTIVITY_ERROR", "START_ACTIVITY_ERROR");
            mPromise = null;
        }
    }

    @ReactMethod
    public void addNoseId(ReadableMap params, Promise promise) {
        // Registers a check-in for bizId and bizType and, through the subscriber chain, starts a
        // collection tied to a server-issued nose id.
        this.mPromise = promise;
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            mPromise.reject("E_ACTIVITY_DOES_NOT_EXIST", "Activity doesn't exist");
            return;
        }
        try {
            ReadableNativeMap readableNativeMap = (ReadableNativeMap) params;
            HashMap<String, Object> hashMap = readableNativeMap.toHashMap();
            String bizId = !TextUtils.isEmpty((String) hashMap.get("bizId")) ? ((String) hashMap.get("bizId")) : "";
            String bizType = !TextUtils.isEmpty((String) hashMap.get("bizType")) ? ((String) hashMap.get("bizType")) : "";
            // When the guard refuses, the method returns without settling the promise.
            if (isCheckNoseCollectStart()){
                addNoseInfo(currentActivity,bizId,bizType);
            }
        } catch (Exception e) {
            mPromise.reject("START_ACTIVITY_ERROR", "START_ACTIVITY_ERROR");
            mPromise = null;
        }
    }

    @ReactMethod
    public void callPhone(ReadableMap params, Promise promise) {
        // Opens the dialer with the number already filled in but does not place the call;
        // ACTION_DIAL needs no call permission.
        this.mPromise = promise;
        Activity currentActivity = getCurrentActivity();
        if (currentActivity == null) {
            mPromise.reject("E_ACTIVITY_DOES_NOT_EXIST", "Activity doesn't exist");
            return;
        }
        try {
            ReadableNativeMap readableNativeMap = (ReadableNativeMap) params;
            HashMap<String, Object> hashMap = readableNativeMap.toHashMap();
            // A missing or empty phone falls back to a fixed number.
            String phone = !TextUtils.isEmpty((String) hashMap.get("phone")) ? ((String) hashMap.get("phone")) : "4000000000";
            currentActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } catch (Exception e) {
            mPromise.reject("START_ACTIVITY_ERROR", "START_ACTIVITY_ERROR");
            mPromise = null;
        }
    }

    /**
     * Runs a Collector session under a fresh UUID and settles mPromise straight from the SDK
     * callbacks.
     */
    private void noseCollect(Activity currentActivity, boolean repeatVal, boolean livenessVal) {
        String uuid = CollectSessionUtils.generateUuid();
        Collector.with(currentActivity).setOnCollectResultDelegate(new CollectActivityDelegate.OnCollectResultListener() {
            @Override
            public void onCollectActive(boolean status) {
                // This callback only shows a toast; the promise waits for success, repeat or
                // failure.
                ToastUtils.showResString(R.string.collect_active);
            }

            //采集成功
            public void onCollectSuccess(String noseId) {
                WritableMap temp = Arguments.createMap();
                temp.putString("dogNoseId",noseId);
                // Success resolves with the new nose id and clears the promise.
                mPromise.resolve(temp);
                mPromise = null;
            }

            // 采集重复
            public void onCollectRepeat(boolean isUpload, String originId) {
                WritableMap temp = Arguments.createMap();
                // A repeat resolves with originId, the id of the existing record, not a new one.
                temp.putString("dogNoseId",originId);
                mPromise.resolve(temp);
                mPromise = null;
            }

            @Override
            public void onCollectFail(int errorCode, String errorMsg) {
                ToastUtils.showResString(R.string.collect_failed);
                // Failure shows a toast, then rejects with "203" and clears the promise.
                mPromise.reject("203", "失败，请稍候再试");
                mPromise = null;
            }
        }).isDebug(false).start(uuid, repeatVal, livenessVal);
    }

    /**
     * Builds a check-in request for the business id and type, attaching device details and the
     * platform "Android".
     */
    private void addNoseInfo(Activity currentActivity, String bizId, String bizType) {
        DogNoseCheckinBean dogNoseIdBean = new DogNoseCheckinBean();
        dogNoseIdBean.setBizId(bizId);
        dogNoseIdBean.setBizType(bizType);
        // Club flag is sent as false on these requests.
        dogNoseIdBean.setClubFlag(false);
        DeviceBean device = new DeviceBean();
        // The information string joins OS version, manufacturer, brand and CPU with fixed labels
        // and hyphen separators.
        device.setInformation("Android:" + DeviceInfoUtils.getOsVersion() + "-manufacturer:" + DeviceInfoUtils.getManufacturer()
                + "-brand:" + DeviceInfoUtils.getBrand() + "-cpu:" + DeviceInfoUtils.getCpu());
        device.setModel(DeviceInfoUtils.getModel());
        device.setNumber(DeviceInfoUtils.getDeviceNumber());
        device.setPlatform("Android");
        // Concatenating "" turns the app version into a String.
        device.setVersion(DeviceInfoUtils.getAppVersion()+"");
        dogNoseIdBean.setDevice(device);

        ApiWrapper.getDogNoseCheckinUUID(mContext, dogNoseIdBean).subscribe(new NoseCheckinSubscriber(this, currentActivity));
    }

    final void noseCollect(Activity currentActivity, boolean repeatVal, boolean livenessVal, String noseId) {
        Collector.with(currentActivity).setOnCollectResultDelegate(new CollectActivityDelegate.OnCollectResultListener() {
            @Override
            public void onCollectActive(boolean status) {
                ToastUtils.showResString(R.string.collect_active);
                PrefsUtils.putBoolean(mContext,"NoseCollectStart",false);
            }

            //采集成功
            public void onCollectSuccess(String originId) {
                PrefsUtils.putBoolean(mContext,"NoseCollectStart",false);
                // Status "1" marks success, with the SDK's originId as the matched record.
                getDogNoseSdkNotify("", "1", originId, noseId);
            }

            // 采集重复
            public void onCollectRepeat(boolean isUpload, String originId) {
                // Status "2" marks a repeat; it also resolves successfully after the server
                // notify.
                getDogNoseSdkNotify("", "2", originId, noseId);
                PrefsUtils.putBoolean(mContext,"NoseCollectStart",false);
            }

            @Override
            public void onCollectFail(int errorCode, String errorMsg) {
                ToastUtils.showResString(R.string.collect_failed);
                PrefsUtils.putBoolean(mContext,"NoseCollectStart",false);
                // On failure originId is filled with noseId, and an empty SDK message is replaced
                // with a default text.
                getDogNoseSdkNotify(TextUtils.isEmpty(errorMsg) ? "鼻纹采集失败" : errorMsg, "0", noseId, noseId);
            }
        }).isDebug(false).start(noseId, repeatVal, livenessVal);
    }

    /**
     * Sends the collection outcome to the server; the promise is settled only after the server
     * answers.
     */
    private void getDogNoseSdkNotify(String checkinFailReason, String checkinStatus, String originId, String noseId) {
        DogNoseBean dogNoseBean = new DogNoseBean();
        // Reason and origin id are joined with "@", so a success with origin X is sent as "@X",
        // and a failure with message M for nose N is sent as "M@N".
        dogNoseBean.setCheckinFailReason(checkinFailReason + "@" + originId);
        dogNoseBean.setCheckinStatus(checkinStatus);
        dogNoseBean.setNoseId(noseId);
        ApiWrapper.getDogNoseSdkNotify(mContext, dogNoseBean).subscribe(new BaseSubscriber<DogNoseBean>() {
            @Override
            public void onFailure(Throwable e, int errorCode, String message, BaseModel<DogNoseBean> model) {
                // A server failure only shows a toast and leaves the promise pending.
                ToastUtils.showCenter(message);
            }

            @Override
            public void onSuccess(BaseModel<DogNoseBean> model) {
                // On server success, statuses "1" and "2" resolve {dogNoseId: originId}, and any
                // other status rejects with "203".
                if (TextUtils.equals("1", checkinStatus) || TextUtils.equals("2", checkinStatus)) {
                    WritableMap temp = Arguments.createMap();
                    temp.putString("dogNoseId",originId);
                    mPromise.resolve(temp);
                    mPromise = null;
                }else {
                    mPromise.reject("203", "失败，请稍候再试");
                    mPromise = null;
                }
            }
        });
    }

    // Blocks a second collection start within 2 seconds while one is in progress
    protected boolean isCheckNoseCollectStart(){

        // abs also treats a stored time that lies in the future as close. Example: flag set, last
        // start 10,000 ms, now 11,500: the gap of 1,500 is under 2,000, so the start is refused.
        // At 12,000 it is allowed and the time is stamped again, so a flag left set stops blocking
        // after two seconds.
        long lastStart = PrefsUtils.getLong(mContext, "NoseCollectStartTime",0L);
        boolean started = PrefsUtils.getBoolean(mContext, "NoseCollectStart", false);
        long now = System.currentTimeMillis();
        if (started && (Math.abs(now - lastStart) < 2000)){
            return false;
        }else {
            PrefsUtils.putLong(mContext,"NoseCollectStartTime",System.currentTimeMillis());
            PrefsUtils.putBoolean(mContext,"NoseCollectStart",true);
            return true;
        }
    }
}
