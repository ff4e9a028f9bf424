/*
 * Lets the user pick a new pet avatar and returns it as a Bitmap extra to the screen that started
 * this one. If the "avatar" extra yields a MypetModel, its current avatar is loaded into the view.
 * The camera button creates an ImageCropHelper whose callback shows and stores the image.
 * onActivityResult forwards every result to that helper. Confirm returns result 1 only after an
 * image has been picked.
 */
package com.za.app.cab.activity.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.za.app.cab.pojo.personal.MypetModel;
import com.za.app.cab.ui.view.ImageCropHelper;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.ToastUtils;
import com.app.cab.utils.JsonUtils;
import com.za.lib.SwipeBackLib.SwipeBackActivity;

/**
 * 宠物头像选择页面
 */
public class PersonalMyPetChangeAvatarActivity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * Recreated on each camera press; null before the first press, so earlier activity results are
     * ignored.
     */
    private ImageCropHelper avatarPicker;
    private MypetModel pet;
    private Bitmap avatarBitmap;

    private ImageView avatarView;
    private Button cancelButton;
    private Button cameraButton;
    private Button confirmButton;
    private Button closeButton;

    private void bindViews(){
        avatarView = (ImageView) findViewById(R.id.appbar_new_icon_imagview);
        cancelButton = (Button) findViewById(R.id.button_cancel);
        cameraButton = (Button) findViewById(R.id.button_camera);
        confirmButton = (Button) findViewById(R.id.button_confirm);
        closeButton = (Button) findViewById(R.id.button_close);
    }


    /**
     * Returns the launching intent itself with the bitmap added under "data", which the
     * add-information screen reads. Without a picked image it shows a toast and stays open.
     */
    private void saveAvatar(){
        if(avatarBitmap != null){
            setResult(1, getIntent().putExtra("data", avatarBitmap));
            super.finish();
        }else{
            ToastUtils.showCenter(getString(R.string.have_not_changed));
        }
    }

    private void pickAvatar() {
        avatarPicker = new ImageCropHelper(this, new ImageCropHelper.ImageResultCallback() {
            @Override
            public void onImageReady(Bitmap avatar) {
                avatarView.setImageBitmap(avatar);
                avatarBitmap = avatar;
            }
        });
        avatarPicker.showSelectDialog(0);
    }


    private void initListener() {
        cancelButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    private void initView() {
        // When pet is null, no image is loaded and the view keeps its layout image.
        String mypetJson = getIntent().getStringExtra("avatar");
        pet = JsonUtils.fromJson(mypetJson, MypetModel.class);
        if(pet != null){
            String avatarPath = pet.getAvatar();
            ImageLoadUtils.load(avatarView, avatarPath);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper gets every result and delivers the finished image through onImageReady.
        if (avatarPicker != null) {
            avatarPicker.onResult(requestCode, resultCode, data);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.button_confirm:
                saveAvatar();
                break;
            // Cancel and close both report RESULT_CANCELED, so the caller keeps its current
            // avatar.
            case R.id.button_cancel:
            case R.id.button_close:
                setResult(RESULT_CANCELED);
                PersonalMyPetChangeAvatarActivity.super.finish();
                break;
            case R.id.button_camera:
                pickAvatar();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_my_pet_change_avatar);

        bindViews();
        initListener();
        initView();
    }

    /**
     * 返回键监听，返回结果置为 0
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        setResult(RESULT_CANCELED);
        return super.onKeyDown(keyCode, event);
    }

}
