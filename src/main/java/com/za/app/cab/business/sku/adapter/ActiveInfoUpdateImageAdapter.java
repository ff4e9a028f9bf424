/*
 * Renders a list of image URL strings as grid cells, each with a delete button. A "000000" entry
 * shows a local background image in place of a URL and has no delete button. Deleting a photo
 * removes its entry, then drops the old placeholder and appends a new one. The list therefore ends
 * with exactly one placeholder after every delete. Item ids are positions, not content.
 */
package com.za.app.cab.business.sku.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.za.app.cab.R;
import com.app.cab.utils.ImageLoader.ImageLoadOptions;
import com.app.cab.utils.ImageLoader.ImageLoadUtils;

import java.util.List;

public class ActiveInfoUpdateImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ActiveInfoUpdateImageAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert( final BaseViewHolder holder, String imgUrl) {
        ImageView imageView = holder.getView(R.id.img);
        // "000000" marks the add-image placeholder item
        if (imgUrl.equals("000000")) {
            // Loads a bundled mipmap rather than a URL, so this cell needs no network. The hidden
            // delete button keeps the placeholder itself from being removed.
            ImageLoadUtils.load(imageView, R.mipmap.image_bg, new ImageLoadOptions(mContext, 4));
            holder.setVisible(R.id.delete, false);
        } else {
            holder.setVisible(R.id.delete, true);
            ImageLoadUtils.load(imageView, imgUrl, new ImageLoadOptions(mContext, 4));
        }
        // A new listener is set on every bind, replacing the one a recycled holder kept. The
        // position is read inside onClick because earlier deletions may have shifted it since
        // binding.
        holder.setOnClickListener(R.id.delete, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
            VdsAgent.onClick(this, v);
            int pos = holder.getAdapterPosition();
            List<String> list = getData();
            // remove(int) deletes by index, while the later remove(Object) deletes the first entry
            // equal to "000000". For example, deleting "a" from ["a","b","000000"] gives
            // ["b","000000"], then ["b"], then ["b","000000"].
            list.remove(pos);
            if (list.contains("000000")) {
                list.remove("000000");
            }
            list.add("000000");
            // A full refresh is used because the removal and the placeholder re-append change the
            // size and every later position.
            notifyDataSetChanged();
        }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids follow position, so after a delete each shifted cell takes the id its predecessor
        // had.
        return position;
    }
}
