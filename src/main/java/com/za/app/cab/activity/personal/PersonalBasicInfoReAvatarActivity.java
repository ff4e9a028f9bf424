/*
 * Lets the user replace the avatar. The current avatar is loaded from the session user; choosing
 * opens ImageCropHelper's select dialog, and the bitmap it delivers is previewed and kept in
 * avatarBitmap. Saving compresses that bitmap to JPEG bytes and uploads it; the returned URL
 * replaces the session user's avatar, which is saved, and the screen finishes with result 1.
 * onActivityResult forwards picker results to the helper, which is why the helper is kept in a
 * field.
 */
package com.za.app.cab.activity.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.app.cab.utils.BitmapUtils;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.ToastUtils;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.pojo.sys.UserModel;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.ui.view.ImageCropHelper;
import com.za.lib.SwipeBackLib.SwipeBackActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 修改头像: pick a picture (album or camera), upload it as the member's avatar. The new avatar
 * URL is stored in the session user and result 1 is returned.
 */
public class PersonalBasicInfoReAvatarActivity extends SwipeBackActivity implements View.OnClickListener {

    private ImageView avatarView;
    private ImageCropHelper avatarPicker;
    /**
     * Null until the picker delivers a picture; saving is refused while it is null.
     */
    private Bitmap avatarBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_basic_info_avatar);

        TitleBar2ButtonsView titleBar = findViewById(R.id.titleBar);
        titleBar.setCenterText(getString(R.string.personal1_change_avatar));
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
        avatarView = findViewById(R.id.iv_avatar);
        Button chooseButton = findViewById(R.id.btn_choose);
        Button saveButton = findViewById(R.id.btn_save);
        chooseButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        String avatar = UserManager.getInstance().getUser().getAvatar();
        // A missing or empty avatar leaves whatever image the layout gives the view.
        if (avatar != null && !avatar.isEmpty()) {
            ImageLoadUtils.load(avatarView, avatar);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_choose:
                // Each click creates a new helper that replaces the old one, so only the latest
                // picker receives results in onActivityResult.
                avatarPicker = new ImageCropHelper(this, bitmap -> {
                    avatarBitmap = bitmap;
                    avatarView.setImageBitmap(bitmap);
                });
                avatarPicker.showSelectDialog(0);
                break;
            case R.id.btn_save:
                if (avatarBitmap == null) {
                    ToastUtils.showCenter(getString(R.string.personal1_choose_avatar_first));
                } else {
                    uploadAvatar();
                }
                break;
        }
    }

    private void uploadAvatar() {
        _uiObject.showLoading();
        // The body is typed image/jpeg to match the bytes that compressToJpegBytes produces.
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), BitmapUtils.compressToJpegBytes(avatarBitmap));
        ApiWrapper.getChangeAvatar(this, body).subscribe(new BaseSubscriber<String>() {
            @Override
            public void onSuccess(BaseModel<String> model) {
                _uiObject.hideLoading();
                UserModel user = UserManager.getInstance().getUser();
                // The server's data is taken as the new avatar URL and saved, so later reads of
                // UserManager's user see it.
                user.setAvatar(model.getData());
                UserManager.getInstance().saveUser(user);
                ToastUtils.showCenter(getString(R.string.modifystream_changesuccess));
                // Result 1 is set only on success; leaving without saving returns the default
                // canceled result.
                setResult(1);
                finish();
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, BaseModel<String> model) {
                _uiObject.hideLoading();
                ToastUtils.showCenter(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before any picker was created are ignored.
        if (avatarPicker != null) {
            avatarPicker.onResult(requestCode, resultCode, data);
        }
    }
}
