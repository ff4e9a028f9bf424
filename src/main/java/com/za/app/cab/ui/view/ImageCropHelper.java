/*
 * Lets a user pick a picture from the gallery or the camera, sends it through a crop screen and
 * hands the final bitmap to an ImageResultCallback. showSelectDialog must run first, because it
 * sets the crop output URI; it then shows an action sheet whose items request runtime permissions
 * and launch the gallery or camera for a result. The host activity has to forward onActivityResult
 * to onResult or handleResult, which route by request code. Picked or captured images go to
 * startCrop, and the crop result is decoded and compressed in handleCropResult. withBackground
 * switches launches to request codes 20 and 21, which crop to 1500 by 1500 instead of the caller's
 * size.
 */
package com.za.app.cab.ui.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.kevin.crop.UCrop;
import com.za.app.cab.R;
import com.za.app.cab.business.professionalbreeder.activity.UCropActivity1;
import com.za.app.cab.session.AppConfig;
import com.za.app.cab.ui.dialog.ActionSheetDialog;
import com.app.cab.utils.BitmapUtils;
import com.app.cab.utils.FilePathUtils;
import com.app.cab.utils.NetworkUtils;
import com.app.cab.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import rx.functions.Action1;

/**
 * 图片选择 - 拍照&相册&裁剪处理
 */
public class ImageCropHelper {


    /**
     * Size limit passed to BitmapUtils.compressToSize before a bitmap reaches the callback; 5 *
     * 1024 gives 5120.
     */
    private float maxSizeKb = 5 * 1024;
    /**
     * When true, the gallery and camera are launched with request codes 20 and 21 instead of the
     * FLAG_ constants, and the FLAG_RESULT branch composes the image onto a background instead of
     * compressing it.
     */
    private boolean withBackground = false;
    private Activity activity;
    private ImageResultCallback callback;
    /**
     * Destination for every crop; it is assigned in showSelectDialog, so startCrop relies on that
     * method having run.
     */
    private Uri cropOutputUri;

    /**
     * Receives the final bitmap; when opening or reading a stream throws, the exception is only
     * printed and this is not called.
     */
    public static interface ImageResultCallback {
        void onImageReady(Bitmap bitmap);
    }

    /**
     * The activity is used to launch intents and to resolve URIs and resources; nothing is
     * launched until showSelectDialog is called.
     */
    public ImageCropHelper(Activity activity, ImageResultCallback callback) {
        this.activity = activity;
        this.callback = callback;

    }

    /**
     * 显示选择方式（拍照或相册）
     *
     * @param from 0-不限制，1-相册，2-拍照
     */
    public void showSelectDialog(int from) {
        // Both URIs are rebuilt on every call, and the crop output is a fixed file name in
        // AppConfig.PHOTO_DIR, so each crop overwrites the previous one.
        photoUri = Uri.fromFile(photoFile);
        cropOutputUri = Uri.fromFile(new File(AppConfig.PHOTO_DIR, "SampleCropImage.jpeg"));

        final ActionSheetDialog dialog = new ActionSheetDialog(activity);
        dialog.builder();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);


        // The cancel item is added first, and its listener does nothing.
        dialog.addSheetItem(activity.getString(R.string.cancel), ActionSheetDialog.SheetItemColor.Grey, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {

            }
        });

        // A from value of 0 or 1 adds the album item, and 0 or 2 adds the camera item; any other
        // value leaves only the cancel item.
        if (from == 0 || from == 1) {
            dialog.addSheetItem(activity.getString(R.string.photo_album), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    openGallery();
                }
            });
        }

        if (from == 0 || from == 2) {
            dialog.addSheetItem(activity.getString(R.string.take_photo), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    openCamera();
                }
            });
        }

        dialog.show();
    }

    /**
     * Reads the cropped file that the result intent points to, decodes it, compresses it to
     * maxSizeKb and delivers it. A null intent or a missing output URI does nothing, and an
     * IOException is printed with the callback skipped.
     */
    private void handleCropResult(Intent result) {
        if (result != null) {
            final Uri resultUri = UCrop.getOutput(result);
            if (resultUri != null) {
                // The try-with-resources block closes the stream whether decoding and delivery
                // finish or throw.
                try (InputStream in = activity.getContentResolver().openInputStream(resultUri)) {
                    originalBitmap = BitmapFactory.decodeStream(in);
                    Bitmap compressedBitmap = BitmapUtils.compressToSize(originalBitmap, maxSizeKb);
                    callback.onImageReady(compressedBitmap);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void openCamera() {

        // Asks for camera and storage permissions together; the single Boolean is true only if all
        // of them were granted, and only then is the camera started.
        new com.tbruyelle.rxpermissions.RxPermissions(activity).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                            // cameraFile is set only here, when storage is available, and
                            // handleResult later rebuilds the URI from it. Without storage, the
                            // intent carries no output extra.
                            if (NetworkUtils.isSdCardAvailable()) {
                                cameraFile = new File(AppConfig.PHOTO_DIR, AppConfig.CAMERA_PHOTO_NAME);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Uri photoUri = FileProvider.getUriForFile(activity,
                                            "com.za.app.cab.fileprovider", cameraFile);
                                    intent.putExtra("output", photoUri);

                                } else {
                                    intent.putExtra("output", Uri.fromFile(cameraFile));

                                }
                            }
                            // The request code decides how handleResult treats the photo: 21 crops
                            // to 1500 by 1500, while FLAG_CAMERA crops to the caller's width and
                            // height.
                            if(withBackground){
                                activity.startActivityForResult(intent, 21);
                            }else{
                                activity.startActivityForResult(intent, FLAG_CAMERA);

                            }
                        } else {
                            ToastUtils.showCenter("拍照功能需要相机权限，请在设置-应用-示例应用中开启!");
                        }
                    }
                });

    }

    private void openGallery() {

        // The picker needs only storage permissions; if they are denied, a centered toast is shown
        // instead.
        new com.tbruyelle.rxpermissions.RxPermissions(activity).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            Intent intent = new Intent();
                            intent.setType("image/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            if(withBackground){
                                activity.startActivityForResult(
                                        Intent.createChooser(intent, activity.getString(R.string.selecte_photo)), 20);

                            }else{
                                activity.startActivityForResult(
                                        Intent.createChooser(intent, activity.getString(R.string.selecte_photo)), FLAG_CHOOSE_PHONE);

                            }
                        } else {
                            ToastUtils.showCenter("照片需要存储权限，请在设置-应用-示例应用中开启!");
                        }
                    }
                });

    }

    /**
     * Target file of the camera capture; it stays null until openCamera has run with storage
     * available.
     */
    private File cameraFile;
    private Bitmap originalBitmap;
    /**
     * Computed once when the class is loaded, so every instance in the process shares this name.
     */
    public static final String photoFileName = System.currentTimeMillis() + ".jpg";//照片名
    private File photoFile = new File(AppConfig.PHOTO_DIR, photoFileName);//照片路径
    private Uri photoUri = null;
    /**
     * Request codes matched in handleResult; the codes 20 and 21 used in background mode are
     * written as literals instead.
     */
    private static final int FLAG_CHOOSE_PHONE = 0;
    private static final int FLAG_CAMERA = 1;
    private static final int FLAG_RESULT = 2;
    /**
     * Request code that handleResult treats as the crop screen's result.
     */
    private static final int CROP_IMAGE = 69;

    /**
     * 该方法要在 onActivityResult 调用
     */
    public void onResult(int requestCode, int resultCode, Intent data) {
        // Uses a default crop of 250 by 250, giving a square image at most 250 pixels per side.
        handleResult(requestCode, resultCode, data, 250, 250);
    }

    /**
     * 该方法要在 onActivityResult 调用
     */
    public void handleResult(int requestCode, int resultCode, Intent data, int width, int height) {
        // -1 is Activity.RESULT_OK; a cancelled capture falls through and nothing is done.
        if (requestCode == 21) {// 拍照（背景模式）
            if (resultCode == -1) {
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(activity,
                            "com.za.app.cab.fileprovider", cameraFile);
                } else {
                    uri = Uri.fromFile(cameraFile);
                }
                if(uri!=null){
                    startCrop(uri,1500,1500);
                }else{
                    Toast toast = Toast.makeText(activity, "拍照失败", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }

        }else if(requestCode == 20){// 相册（背景模式）
            if (resultCode == -1) {
                Uri uri;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    uri = data.getData();
                }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    File file = new File(FilePathUtils.getPathFromUri(activity, data.getData()));
                    uri = FileProvider.getUriForFile(activity,
                            "com.za.app.cab.fileprovider", file);
                } else {
                    uri = Uri.parse("file:///" + FilePathUtils.getPathFromUri(activity, data.getData()));
                }
                if(uri!=null){
                    startCrop(uri,1500,1500);
                }else{
                    Toast toast = Toast.makeText(activity, "选择图片失败", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }

            }
            // 96：裁剪出错
            if (resultCode == 96) {
                showCropError(data);
            }
        }else if (requestCode == CROP_IMAGE) {
            if (resultCode == 96) {
                showCropError(data);
            } else {
                handleCropResult(data);
            }
        } else if (requestCode == FLAG_CHOOSE_PHONE) {// 处理相册
            if (data != null) {
                Uri uri;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    uri = data.getData();
                }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    File file = new File(FilePathUtils.getPathFromUri(activity, data.getData()));
                    uri = FileProvider.getUriForFile(activity,
                            "com.za.app.cab.fileprovider", file);
                } else {
                    uri = Uri.parse("file:///" + FilePathUtils.getPathFromUri(activity, data.getData()));
                }
                if(uri!=null) {
                    startCrop(uri,width,height);
                }else {
                    Toast toast = Toast.makeText(activity, "选择图片失败", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }

            }
        } else if (requestCode == FLAG_CAMERA) {// 处理拍照
            if (resultCode == -1) {
                // Checked again because cameraFile is only assigned when storage was available at
                // launch; otherwise a camera permission toast is shown.
                if (NetworkUtils.isSdCardAvailable()) {
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(activity,
                                "com.za.app.cab.fileprovider", cameraFile);
                    } else {
                        uri = Uri.fromFile(cameraFile);
                    }
                    if(uri!=null){
                        startCrop(uri,width,height);
                    }else{
                        Toast toast = Toast.makeText(activity, "选择图片失败", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                } else {
                    ToastUtils.showCenter(activity.getString(R.string.no_camera_permission));
                }
            }
        } else if (requestCode == FLAG_RESULT) {// 处理照片
            // Decodes photoFile rather than the intent's data. With withBackground, the image is
            // centered on the background resource, and the original is used when
            // composeWithBackground returns null; otherwise the image is compressed. Any exception
            // is printed and no bitmap is delivered.
            if (data != null) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(activity,
                                "com.za.app.cab.fileprovider", photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }

                    originalBitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(photoUri));
                    Bitmap bitmap = originalBitmap;
                    if(withBackground){
                        bitmap =  composeWithBackground(bitmap);
                        if(bitmap ==  null){
                            bitmap = originalBitmap;
                        }
                    }else{
                        Bitmap compressedBitmap = BitmapUtils.compressToSize(originalBitmap, maxSizeKb);
                        bitmap = compressedBitmap;

                    }
                    callback.onImageReady(bitmap);

                } catch (Exception e) {
                   e.printStackTrace();
                }
            }
        }
    }

    /**
     * Draws the background resource at its own size and centers the bitmap on it with integer
     * division. For example, a 1600 by 1600 background and a 1000 by 800 image put the image at
     * 300, 400. When the image is at least 1500 wide and 1418 tall, nothing is drawn and null is
     * returned.
     */
    private Bitmap composeWithBackground(Bitmap bitmap) {
        Bitmap backgroundImage = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_background_round);
        System.out.println("背景图的宽"+backgroundImage.getWidth());
        System.out.println("背景图的高"+backgroundImage.getHeight());
        Bitmap combinedBitmap = null;
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        if(bitmapHeight < 1418 || bitmapWidth < 1500){
            combinedBitmap = Bitmap.createBitmap(backgroundImage.getWidth(), backgroundImage.getHeight(), backgroundImage.getConfig());
            Canvas canvas = new Canvas(combinedBitmap);
            canvas.drawBitmap(backgroundImage, new Matrix(), null);
            canvas.drawBitmap(bitmap, backgroundImage.getWidth()/2 - bitmap.getWidth()/2, backgroundImage.getHeight()/2 - bitmap.getHeight()/2,null);
        }
        return combinedBitmap;
    }
    /**
     * Must be set before a dialog item is tapped, because the request code is chosen when the
     * gallery or camera is launched.
     */
    public void setWithBackground(boolean withBackground){
        this.withBackground = withBackground;
    }
    /**
     * Crops from uri into cropOutputUri, locked to the width:height ratio and capped at that size,
     * with the crop screen shown by UCropActivity1.
     */
    private void startCrop(@NonNull Uri uri,int width,int height) {
        UCrop uCrop = UCrop.of(uri, cropOutputUri);
        uCrop = setCropSize(uCrop,width,height);
        uCrop = setOutputOptions(uCrop);
        uCrop.withTargetActivity(UCropActivity1.class);
        uCrop.start(activity);
    }

    /**
     * For example, 250 and 250 give a 1:1 ratio and a result no larger than 250 by 250 pixels.
     */
    private UCrop setCropSize(@NonNull UCrop uCrop,int width,int height){
        uCrop.withAspectRatio((float) width, (float) height);
        uCrop.withMaxResultSize(width, height);
        return uCrop;
    }

    private UCrop setOutputOptions(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // The crop is saved at the highest JPEG quality, and shrinking is left to compressToSize
        // afterwards.
        options.setCompressionQuality(100);
        uCrop.withOptions(options);
        return uCrop;
    }

    /**
     * Shows the crop error's message when the result carries one, otherwise a generic toast; every
     * Toast.makeText toast in this class is also passed to VdsAgent.showToast after show.
     */
    private void showCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast toast = Toast.makeText(activity, cropError.getMessage(),Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);

        } else {
            Toast toast = Toast.makeText(activity, "发生异常",Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);

        }
    }

}
