/*
 * Shows the hotels linked to an event passed in as a Parcelable, and lets the user save a bundled
 * QR-code image to the device. newInstance stores the event in the arguments and onCreateView
 * reads it back. initViews finds the views and wires the QR tap. initData then takes the hotel id
 * from whichever event type was passed and asks ApiWrapper for the hotel list. The list in
 * hotelList is shared with the adapter, so results are appended to it and the adapter is only
 * notified. Saving goes from the action sheet to a storage-permission request, then to a worker
 * thread that writes the file and asks the media scanner to index it.
 */
package com.za.app.cab.business.groom.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.dogtrainer.bean.TrainerListBean;
import com.za.app.cab.business.examiner.bean.ExaminerEventListModel;
import com.za.app.cab.business.groom.adapter.GroomAndTrainHotelAdapter;
import com.za.app.cab.business.groom.bean.GroomAndTrainHotelModel;
import com.za.app.cab.business.groom.bean.GroomEventListModel;
import com.za.app.cab.business.train.bean.TrainEventListModel;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.fragment.BaseFragment;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.ui.dialog.ActionSheetDialog;
import com.app.cab.utils.BitmapUtils;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.ToastUtils;
import com.za.lib.ui.kit.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class GroomAndTrainHotelFragment extends BaseFragment {

    private static final String TAG = GroomAndTrainHotelFragment.class.getSimpleName();
    private RecyclerView recyclerView;
    /**
     * The same list instance is handed to the adapter in initData, so loadHotelData fills it in
     * place and only calls notifyDataSetChanged instead of building a new adapter.
     */
    private List<GroomAndTrainHotelModel> hotelList;
    private GroomAndTrainHotelAdapter adapter;
    /**
     * Holds one of four event types; initData uses instanceof checks on it to decide which getter
     * supplies the hotel id.
     */
    private Parcelable eventModel;
    private LinearLayout hintLayout;
    private TextView hintText;
    private ImageView qrCodeView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getArguments().getString(TAG);
        // This is null when newInstance got a null model, because the key is then never written;
        // initData then returns before creating any adapter.
        eventModel = getArguments().getParcelable("model");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 新建fragment
     */
    public static GroomAndTrainHotelFragment newInstance(String type, Parcelable model) {
        Bundle args = new Bundle();
        // The type is stored under the class's simple name. The model is stored under "model",
        // which onCreateView reads back.
        args.putString(TAG, type);
        if (model != null)
            args.putParcelable("model", model);
        GroomAndTrainHotelFragment fragment = new GroomAndTrainHotelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        // Without an event there is no hotel id to query, so the list stays without an adapter.
        if (eventModel == null)
            return;
        // For example, a GroomEventListModel yields its hotel id and also shows the QR hint, while
        // a TrainerListBean yields only the id; any other type leaves hotelId null.
        String hotelId = null;
        if (eventModel instanceof TrainEventListModel) {
            hotelId = ((TrainEventListModel) eventModel).getHotelId();
        }
        if (eventModel instanceof ExaminerEventListModel) {
            hotelId = ((ExaminerEventListModel) eventModel).getHotelId();
        } else if (eventModel instanceof GroomEventListModel) {
            hotelId = ((GroomEventListModel) eventModel).getHotelId();

            // The hint and QR prompt appear only for groom events. initViews must run before this
            // method because these views are looked up there.
            hintLayout.setVisibility(View.VISIBLE);
            hintText.setText("更多本场活动酒店信息，请扫描下方二维码，关注 EXAMPLE® 官方微信公众号查看相关资讯。");
        } else if (eventModel instanceof TrainerListBean) {
            hotelId = ((TrainerListBean) eventModel).getHotelId();
        }

        // The adapter is created even when no id was found, so the RecyclerView always shows an
        // empty list rather than having no adapter.
        hotelList = new ArrayList<>();
        adapter = new GroomAndTrainHotelAdapter(getActivity(), hotelList);
        recyclerView.setAdapter(adapter);

        // A null or empty id skips the network call, leaving the empty list on screen.
        if (!TextUtils.isEmpty(hotelId)) {
            loadHotelData(hotelId);
        }
    }

    @Override
    public void initViews() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        hintLayout = rootView.findViewById(R.id.hintLayout);
        hintText = rootView.findViewById(R.id.hintText);

        // 显示二维码图片
        qrCodeView = rootView.findViewById(R.id.qrCodeView);
        // Shows the same drawable resource that saveImage later decodes, so the saved file matches
        // what the user tapped.
        ImageLoadUtils.load(qrCodeView, R.drawable.img_body_temperate, null, false, false);
        qrCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSaveDialog();
            }
        });
    }

    public void loadHotelData(String hotelId) {
        ((BaseActivity) getActivity())._uiObject.showLoading();
        ApiWrapper.getGroomOrTrainHotelData(getBaseActivity(), hotelId).subscribe(new BaseSubscriber<List<GroomAndTrainHotelModel>>() {

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, BaseModel<List<GroomAndTrainHotelModel>> t) {
                getBaseActivity()._uiObject.dismissLoading();
                ToastUtils.showCenter(errorMessage);
            }

            @Override
            public void onSuccess(BaseModel<List<GroomAndTrainHotelModel>> t) {
                // A null payload leaves the list unchanged but still dismisses loading; non-null
                // results are appended after any rows already present.
                if (t.getData() != null) {
                    hotelList.addAll(t.getData());
                    adapter.notifyDataSetChanged();
                }
                getBaseActivity()._uiObject.dismissLoading();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_groom_train_hotellist_activity;
    }

    /**
     * 保存图片
     */
    private void saveImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 二维码图片
                Bitmap image = ((BitmapDrawable) getResources().getDrawable(R.drawable.img_body_temperate)).getBitmap();
                if (null != image) {
                    // The file name is the current time in milliseconds plus ".jpg", so repeated
                    // saves create separate files instead of overwriting one.
                    File imagePath = BitmapUtils.saveBitmapToFile(image, AppConfig.IMAGE_SAVE_PATH,
                            System.currentTimeMillis() + ".jpg");
                    // 最后通知图库更新
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imagePath)));
                    // run executes on the worker thread, so the success toast is posted back to
                    // the UI thread.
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
     * 保存的dialog
     */
    private void showSaveDialog() {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getActivity());
        actionSheetDialog.builder();
        actionSheetDialog.setCancelable(true);
        actionSheetDialog.setCanceledOnTouchOutside(true);
        actionSheetDialog.addSheetItem("保存图片", ActionSheetDialog.SheetItemColor.Grey, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {

            }
        });
        // Only this blue item leads on to the permission check and the save.
        actionSheetDialog.addSheetItem("保存图片到手机", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                checkPermissionAndSave();
            }
        });
        actionSheetDialog.show();
    }


    /**
     * 检查权限并保存
     */
    private void checkPermissionAndSave() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // Both storage permissions are requested together; the single Boolean emitted is true only
        // when every requested permission is granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            saveImage();
                        } else {
                            ToastUtils.showCenter("保存需要存储权限，请到设置-应用-示例应用中开启存储权限!");
                        }
                    }
                });
    }
}
