package com.za.app.cab.business.groom;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.za.app.cab.R;
import com.za.app.cab.StartHost;
import com.za.app.cab.TestBackend;
import com.za.app.cab.pojo.sys.UserModel;
import com.za.app.cab.session.UserManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;


/**
 * What the talent-training tests share: the backend stand-in serving src/test/resources/talent/NAME
 * and a logged-in member.
 */
final class TalentBackend {

    private TalentBackend() {
    }

    static StartHost start(String name) throws Exception {
        StartHost host = new StartHost(new File("src/test/resources/talent/" + name));
        host.consentGiven();
        UserModel user = new UserModel();
        user.setToken("token-1");
        user.setClubType("cku");
        user.setPhone("13800000000");
        user.setVipNum("M-001");
        user.setExpireDays("100");
        user.setLoginTime(System.currentTimeMillis());
        UserManager.getInstance().saveUser(user);
        return host;
    }

    static void stop(StartHost host) {
        host.stop();
        UserManager.getInstance().logout();
    }

    /**
     * Picks a photo for form as a user does: taps the photo view, chooses the album, picks a
     * picture (written into folder) and confirms the crop screen the form opens.
     */
    static void pickPhoto(StartHost host, Activity form, int photoViewId, File folder) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        form.findViewById(photoViewId).performClick();
        if (!host.clickDialogText("从相册选择")) {
            throw new AssertionError("no album choice");
        }
        File picture = new File(folder, "photo.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(413, 626, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TestBackend.answerAlbumAndCrop(form, picture);
    }

    /** Picks the school named name in the school picker popup that is showing. */
    static void pickSchool(StartHost host, String name) {
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        if (findText(picker, name) == null) {
            throw new AssertionError("the picker has no " + name);
        }
        host.clickText(picker, name);
        picker.findViewById(R.id.tv_picker_confirm).performClick();
    }

    /** Taps the list row (the item view of a RecyclerView) that shows text; false when there is none. */
    static boolean clickRow(StartHost host, View root, String text) {
        View view = findText(root, text);
        while (view != null && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            return false;
        }
        view.performClick();
        host.idle();
        return true;
    }

    /** The shown view under root whose text is text, or null. */
    static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
