package sdk.page.ui.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.valberex.dognosesdk.activity.DistinguishActivity;

/**
 * "Album": picks a nose photo from the gallery instead of the camera; the screen recognizes it in
 * onActivityResult.
 */
public class AlbumClickListener implements View.OnClickListener {

    public static final int REQUEST_PICK_IMAGE = 2;

    private final DistinguishActivity activity;

    public AlbumClickListener(DistinguishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }
}
