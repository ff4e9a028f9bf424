/*
 * Each string is bound to a tile. The "000000" marker shows the image_bg placeholder with the
 * delete button hidden, and any other string is loaded as a photo with delete visible. Deleting
 * edits the adapter's list in place and tells the hosting StudDogAddInformationActivity that one
 * more photo may be added.
 */
package com.za.app.cab.business.professionalbreeder.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.professionalbreeder.activity.StudDogAddInformationActivity;
import com.app.cab.utils.ImageLoader.ImageLoadOptions;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;

import java.util.List;

/**
 * The stud dog's photo grid: each string is a photo path or URL, except "000000", the add tile.
 * Deleting a photo frees one place in the form's photo count.
 */
public class UpdateImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UpdateImageAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, String path) {
        ImageView imageView = holder.getView(R.id.img);
        // path must not be null.
        if (path.equals("000000")) {
            ImageLoadUtils.load(imageView, R.mipmap.image_bg, new ImageLoadOptions(mContext, 4));
            holder.setVisible(R.id.delete, false);
        } else {
            holder.setVisible(R.id.delete, true);
            ImageLoadUtils.load(imageView, path, new ImageLoadOptions(mContext, 4));
        }
        holder.setOnClickListener(R.id.delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = getData();
                // getAdapterPosition is read at click time, so the row removed is the one on
                // screen now, not the position it was bound at.
                list.remove(holder.getAdapterPosition());
                // The marker is moved to the end. ["a","b","000000"] with "a" deleted becomes
                // ["b","000000"], and a full ["a","b","c"] with "b" deleted gains the marker as
                // ["a","c","000000"].
                if (list.contains("000000")) {
                    list.remove("000000");
                }
                list.add("000000");
                // mContext must be a StudDogAddInformationActivity; its remaining photo count goes
                // up by one for each deletion.
                StudDogAddInformationActivity activity = (StudDogAddInformationActivity) mContext;
                activity.setRemainingPhotoCount(activity.getRemainingPhotoCount() + 1);
                notifyDataSetChanged();
            }
        });
    }
}
