/*
 * Shows the venue of an event that the fragment receives as a Parcelable argument, together with
 * the category string passed to newInstance. initData reads a venue id from the event model and,
 * if one is found, loadVenueData fetches the venue. showVenue then fills the name and address,
 * keeps the phone number, and builds the map location used by the call and location buttons. The
 * save button offers a bundled QR image; saving it asks for storage permission and writes the file
 * on a background thread. For groom event models, the more-info panel is shown whether the load
 * succeeds, fails or never starts. initData and setListeners use views bound in initViews, so they
 * must run after it.
 */
package com.za.app.cab.business.groom.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bartoszlipinski.recyclerviewheader.RecyclerViewHeader;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.dogtrainer.bean.TrainerListBean;
import com.za.app.cab.business.examiner.bean.ExaminerEventListModel;
import com.za.app.cab.business.game.activity.GameLocationActivity;
import com.za.app.cab.business.game.bean.GameBaiDuLocationModel;
import com.za.app.cab.business.groom.adapter.GroomAndTrainVenueAdapter;
import com.za.app.cab.business.groom.bean.GroomAndTrainVenueModel;
import com.za.app.cab.business.groom.bean.GroomEventListModel;
import com.za.app.cab.business.train.bean.TrainEventListModel;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.dialog.ActionSheetDialog;
import com.za.app.cab.ui.view.NoDataView;
import com.app.cab.utils.BitmapUtils;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.ToastUtils;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Fields stay null until the step that fills them, so click handlers check for null or empty
 * before using them.
 */
public class GroomAndTrainVenueFragment extends BaseFragment {
    private static final String TAG = GroomAndTrainVenueFragment.class.getSimpleName();
    private NoDataView noDataView;
    private RecyclerView recyclerView;
    private RecyclerViewHeader recyclerViewHeader;
    /**
     * The adapter holds this same list, so appending to it and calling notifyDataSetChanged is
     * what refreshes the rows.
     */
    private List<GroomAndTrainVenueModel.CkuImageBean> ckuImages;
    private GroomAndTrainVenueAdapter adapter;
    /**
     * Category string read from the arguments and sent as the source id with the venue request.
     */
    private String sourceId;

    private TextView venueNameView;
    private TextView venueAddressView;
    /**
     * Null until a successful load reaches showVenue; callVenue does nothing while it is null or
     * empty.
     */
    private String venuePhone;
    private ImageView callButton;
    private ImageView locationButton;
    /**
     * Null until setupLocation runs; onClick checks for null and for zero coordinates before
     * opening the map screen.
     */
    private GameBaiDuLocationModel venueLocation;
    /**
     * Null when newInstance was given no model; in that case no venue id is found and no request
     * is made.
     */
    private Parcelable eventModel;
    private LinearLayout moreInfoLayout;
    private TextView moreInfoText;
    private ImageView saveButton;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_groom_venue;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The category is stored under TAG, the simple class name, so the fragment must be created
        // through newInstance for getArguments() to be non-null here.
        sourceId = getArguments().getString(TAG);
        eventModel = getArguments().getParcelable("model");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Builds the argument bundle that onCreateView reads back: the category goes under TAG, and
     * the model goes under "model" only when it is non-null.
     */
    public static GroomAndTrainVenueFragment newInstance(@Category String category, Parcelable model) {
        Bundle args = new Bundle();
        args.putString(TAG, category);
        if (model != null) {
            args.putParcelable("model", model);
        }
        GroomAndTrainVenueFragment fragment = new GroomAndTrainVenueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        noDataView.setTextContent(getResources().getString(R.string.home_course_no_online_course));
        // The list starts empty and is handed to the adapter by reference, so later additions show
        // up without a new adapter.
        ckuImages = new ArrayList<>();
        adapter = new GroomAndTrainVenueAdapter(ckuImages);
        recyclerView.setAdapter(adapter);

        // Both views stay hidden until onSuccess receives data and makes them visible.
        recyclerViewHeader.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);

        // The venue id comes from whichever event model the fragment was opened with
        String venueId = null;
        // This check stands alone, outside the else-if chain below, so a later matching branch of
        // that chain would overwrite the id it sets.
        if (eventModel instanceof TrainEventListModel) {
            venueId = ((TrainEventListModel) eventModel).getVenueId();
        }
        if (eventModel instanceof ExaminerEventListModel) {
            venueId = ((ExaminerEventListModel) eventModel).getVenueId();
        } else if (eventModel instanceof GroomEventListModel) {
            venueId = ((GroomEventListModel) eventModel).getVenueId();
        } else if (eventModel instanceof TrainerListBean) {
            venueId = ((TrainerListBean) eventModel).getVenueId();
        }

        // A null or empty id means no request is made; only groom models then switch to the
        // more-info panel, and other model types leave the view as it is.
        if (!TextUtils.isEmpty(venueId)) {
            loadVenueData(venueId);
        } else if (eventModel instanceof GroomEventListModel) {
            noDataView.setVisibility(View.GONE);
            moreInfoLayout.setVisibility(View.VISIBLE);
            moreInfoText.setText("更多本场活动场地信息，请扫描下方二维码，关注 CKUGC® 官方微信公众号查看相关资讯。");
        }
    }


    @Override
    public void setListeners() {
        super.setListeners();
        // The fragment itself is the click listener, and onClick tells the buttons apart by view
        // id.
        callButton.setOnClickListener(this);
        locationButton.setOnClickListener(this);
        noDataView.setImageClickable(false);
        saveButton.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        noDataView = (NoDataView) rootView.findViewById(R.id.nodataView);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerViewHeader = (RecyclerViewHeader) rootView.findViewById(R.id.recyclerViewHeader);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewHeader.attachTo(recyclerView, true);
        venueNameView = (TextView) rootView.findViewById(R.id.venue_name);
        venueAddressView = (TextView) rootView.findViewById(R.id.venue_address);
        callButton = (ImageView) rootView.findViewById(R.id.call_venue);
        locationButton = (ImageView) rootView.findViewById(R.id.location_venue);
        moreInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_more_info);
        moreInfoText = (TextView) rootView.findViewById(R.id.tv_more_info_content);
        saveButton = (ImageView) rootView.findViewById(R.id.save_image);

        // Shows the same bundled QR drawable that saveImage later writes to storage.
        ImageLoadUtils.load(saveButton, R.drawable.ckugc_qrcode, null, false, false);
    }

    /**
     * Besides filling the two text views, this keeps the phone for the call button and rebuilds
     * venueLocation for the location button.
     */
    public void showVenue(GroomAndTrainVenueModel model) {
        String venueName = model.getVenueName();
        String venueAddress = model.getVenueAddress();
        venuePhone = model.getVenuePhone();

        venueNameView.setText(venueName);
        venueAddressView.setText(venueAddress);

        setupLocation(model);
    }

    /**
     * With CALL_PHONE granted, ACTION_CALL dials straight away instead of opening the dialer; a
     * denial shows a toast, and a SecurityException is only printed.
     */
    public void callVenue(final String phone) {
        if (!TextUtils.isEmpty(phone)) {
            final RxPermissions rxPermission = new RxPermissions(getActivity());
            rxPermission
                    .request(Manifest.permission.CALL_PHONE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            // RxPermissions emits true only when the permission is granted.
                            if (aBoolean) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                    getBaseActivity().startActivity(intent);
                                } catch (SecurityException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtils.showCenter("拨号功能需要授权，请在设置-应用-宠爱王国中开启!");
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.call_venue:
                callVenue(venuePhone);
                break;
            case R.id.location_venue:
                // A coordinate of exactly 0 counts as unset, since setupLocation skips setting a
                // coordinate whose string is empty.
                if (venueLocation != null
                        && venueLocation.getLongitude() != 0
                        && venueLocation.getLatitude() != 0) {
                    Intent locationIntent = new Intent(getBaseActivity(), GameLocationActivity.class);
                    locationIntent.putExtra("location", venueLocation);
                    getBaseActivity().startActivity(locationIntent);
                } else {
                    ToastUtils.showCenter("获取地理位置信息失败");
                }
                break;
            case R.id.save_image:
                showSaveOptions();
                break;
        }
    }

    /**
     * Asks for both storage permissions at once; the combined result is true only when both are
     * granted, and only then does saving start.
     */
    private void requestStoragePermission() {
        final RxPermissions rxPermission = new RxPermissions(getActivity());
        rxPermission
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            // saveImage starts its own thread, so the file write never runs on the
                            // thread that delivers this callback.
                            saveImage();
                        } else {
                            ToastUtils.showCenter("保存需要存储权限，请到设置-应用-宠爱王国中开启存储权限!");
                        }
                    }
                });
    }

    /**
     * Each call starts a new thread; the file is named from the current time in milliseconds
     * followed by ".jpg".
     */
    private void saveImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                Drawable resource = getResources().getDrawable(R.drawable.ckugc_qrcode);
                // The cast relies on the resource decoding to a BitmapDrawable, as a bitmap image
                // resource does.
                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                if (null != bitmap) {

                    File file = BitmapUtils.saveBitmapToFile(bitmap, AppConfig.IMAGE_SAVE_PATH, System.currentTimeMillis() + ".jpg");

                    // Let the media scanner pick up the saved image so it shows in the gallery
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

                    // Toasts have to be shown on the UI thread, so the success message is posted
                    // back to it.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showCenter("保存图片成功");
                        }
                    });
                }

            }
        }).start();
    }

    /**
     * Only the second sheet item leads to saving, through the storage permission request; the
     * first item's listener has an empty body.
     */
    private void showSaveOptions() {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getActivity());

        actionSheetDialog.builder();
        actionSheetDialog.setCancelable(true);
        actionSheetDialog.setCanceledOnTouchOutside(true);
        actionSheetDialog.addSheetItem("保存图片", ActionSheetDialog.SheetItemColor.Grey, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
            }
        });
        // Saving starts from this item's listener, so storage permission is asked for only after
        // the user picks it.
        actionSheetDialog.addSheetItem("保存图片到手机", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                requestStoragePermission();
            }
        });

        actionSheetDialog.show();
    }

    /**
     * Name and address are always copied, but each coordinate is parsed only when its string is
     * non-empty; for example "121.47" becomes 121.47, and a non-numeric string would make
     * Double.parseDouble throw NumberFormatException.
     */
    private void setupLocation(GroomAndTrainVenueModel model) {
        venueLocation = new GameBaiDuLocationModel();
        venueLocation.setTitle("场馆位置");
        venueLocation.setAddress(model.getVenueAddress());
        venueLocation.setName(model.getVenueName());
        if (!TextUtils.isEmpty(model.getVenueLongitude())) {
            venueLocation.setLongitude(Double.parseDouble(model.getVenueLongitude()));
        }
        if (!TextUtils.isEmpty(model.getVenueLatitude())) {
            venueLocation.setLatitude(Double.parseDouble(model.getVenueLatitude()));
        }
    }

    /**
     * The loading indicator shown here is hidden in both onFailure and onSuccess, so every path
     * that ends the request clears it.
     */
    public void loadVenueData(String venueId) {
        getBaseActivity()._uiObject.showLoading();
        ApiWrapper.getGroomVenueData(getBaseActivity(), venueId, sourceId)
                .subscribe(new BaseSubscriber<GroomAndTrainVenueModel>(){

                    @Override
                    public void onFailure(Throwable e, int code, String message, BaseModel<GroomAndTrainVenueModel> respModel) {
                        getBaseActivity()._uiObject.hideLoading();
                        ToastUtils.showCenter(message);
                        // The header is set to INVISIBLE rather than GONE, so it stops showing but
                        // keeps its space in the layout.
                        if (recyclerViewHeader.getVisibility() == View.VISIBLE) {
                            recyclerViewHeader.setVisibility(View.INVISIBLE);
                        }
                        // A failed load still switches groom models to the more-info panel, the
                        // same as initData does when there is no venue id.
                        if (eventModel instanceof GroomEventListModel) {
                            noDataView.setVisibility(View.GONE);
                            moreInfoLayout.setVisibility(View.VISIBLE);
                            moreInfoText.setText("更多本场活动场地信息，请扫描下方二维码，关注 CKUGC® 官方微信公众号查看相关资讯。");
                        }
                    }

                    @Override
                    public void onSuccess(BaseModel<GroomAndTrainVenueModel> response) {
                        // A response with null data shows the no-data view and leaves the header,
                        // list and text fields untouched.
                        if (response.getData() != null) {
                            noDataView.setVisibility(View.GONE);
                            if (recyclerViewHeader.getVisibility() != View.VISIBLE) {
                                recyclerViewHeader.setVisibility(View.VISIBLE);
                            }
                            if (recyclerView.getVisibility() != View.VISIBLE) {
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            showVenue(response.getData());

                            // A null image list is skipped, but notifyDataSetChanged still runs so
                            // the list redraws with what it holds.
                            if (response.getData().getCkuImage() != null) {
                                ckuImages.addAll(response.getData().getCkuImage());
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            noDataView.setVisibility(View.VISIBLE);
                        }
                        // Runs after the data check, so for groom models it hides the no-data view
                        // even if the null-data branch just showed it.
                        if (eventModel instanceof GroomEventListModel) {
                            noDataView.setVisibility(View.GONE);
                            moreInfoLayout.setVisibility(View.VISIBLE);
                            moreInfoText.setText("更多本场活动场地信息，请扫描下方二维码，关注 CKUGC® 官方微信公众号查看相关资讯。");
                        }
                        getBaseActivity()._uiObject.hideLoading();
                    }
                });
    }

    /**
     * The two allowed category values; with SOURCE retention, the annotation lets tools check
     * newInstance arguments and leaves nothing in the compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({Category.GROOM,
            Category.TRAIN})
    public @interface Category {
        String GROOM = "groom";
        String TRAIN = "train";
    }

}
