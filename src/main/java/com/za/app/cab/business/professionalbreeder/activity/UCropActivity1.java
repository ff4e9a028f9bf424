/*
 * Crops the picture named by the input Uri once, when the screen is created, and keeps the result
 * in cropped until the user confirms. onCreate decodes the stream and hands the bitmap to crop,
 * which cuts a centred region of the requested aspect ratio and shrinks it to the maximum size.
 * saveAndReturn then compresses cropped into the output Uri. Every outcome ends the activity
 * through setResult: RESULT_OK with the output Uri, or UCrop.RESULT_ERROR carrying the Throwable
 * through returnError.
 */
package com.za.app.cab.business.professionalbreeder.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.kevin.crop.UCrop;
import com.za.app.cab.R;
import com.za.lib.ui.kit.BaseActivity;
import com.za.lib.ui.kit.TitleBar2ButtonsView;
import com.za.lib.widget.listener.TitleBarActionListener;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen ImageCropHelper opens through UCrop: shows the picture cut to the asked aspect
 * ratio from its centre; confirming writes it, at most the asked size, to the output Uri.
 */
public class UCropActivity1 extends BaseActivity {

    /**
     * Set only in onCreate and read by saveAndReturn; it stays null when decoding or cropping
     * produced no bitmap.
     */
    private Bitmap cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ucrop1);
        TitleBar2ButtonsView titleBar = (TitleBar2ButtonsView) findViewById(R.id.title_bar);
        titleBar.setCenterText(getString(R.string.breeder_crop_title));
        titleBar.setRightText(getString(R.string.breeder_crop_confirm));
        titleBar.setAction(new TitleBarActionListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {
                saveAndReturn();
            }
        });
        // This view and the title bar's right button both confirm through saveAndReturn.
        findViewById(R.id.tv_crop_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndReturn();
            }
        });
        Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        // Any failure opening or decoding the stream ends the screen with an error result before
        // the image view is filled.
        try (InputStream in = getContentResolver().openInputStream(input)) {
            cropped = crop(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            returnError(e);
            return;
        }
        // BitmapFactory.decodeStream returns null for data it cannot decode, and crop passes that
        // null through, so this is the not-an-image case.
        if (cropped == null) {
            returnError(new IllegalArgumentException("not an image: " + input));
            return;
        }
        ((ImageView) findViewById(R.id.iv_crop)).setImageBitmap(cropped);
    }

    private Bitmap crop(Bitmap source) {
        if (source == null) {
            return null;
        }
        // Missing extras default to 0, and a zero or negative ratio on either axis keeps the whole
        // picture.
        float ratioX = getIntent().getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = getIntent().getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        int width = source.getWidth();
        int height = source.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            // Compares the two aspect ratios without dividing: if the picture is wider than asked,
            // the width is cut, otherwise the height. For a 4000x3000 picture and ratio 1:1,
            // 4000*1 > 3000*1, so width becomes 3000 and height stays 3000.
            if (width * ratioY > height * ratioX) {
                width = Math.round(height * ratioX / ratioY);
            } else {
                height = Math.round(width * ratioY / ratioX);
            }
        }
        // Centres the region: in that example the left edge is (4000-3000)/2 = 500 and the top is
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        int maxX = getIntent().getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = getIntent().getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        // Scales down only, keeping proportions; a missing or non-positive limit on either axis
        // skips scaling. With limits 1000x1000, the 3000x3000 crop gets scale 1/3 and becomes
        // 1000x1000, and Math.max(1, ...) keeps each side at least one pixel.
        if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
            float scale = Math.min((float) maxX / width, (float) maxY / height);
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        }
        return bitmap;
    }

    private void saveAndReturn() {
        // Nothing is written when onCreate could not produce a bitmap.
        if (cropped == null) {
            return;
        }
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        String formatName = getIntent().getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
        // Without a format name the image is written as JPEG; otherwise the name must match a
        // Bitmap.CompressFormat constant.
        Bitmap.CompressFormat format = formatName == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(formatName);
        // Quality defaults to 90 when the caller set none.
        int quality = getIntent().getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
        // The stream is closed before the result is set; a failure to open or write reports the
        // exception instead of RESULT_OK.
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            cropped.compress(format, quality, out);
        } catch (Exception e) {
            returnError(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }

    /**
     * Both the decode failure and the save failure end here, so the caller receives the Throwable
     * under UCrop.EXTRA_ERROR.
     */
    private void returnError(Throwable error) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }
}
