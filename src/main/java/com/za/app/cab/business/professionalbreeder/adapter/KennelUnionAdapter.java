/*
 * Binds HotKennelBean records into rows that show a banner image, the kennel name and the manager
 * name. Rows can optionally be given a fixed width.
 */
package com.za.app.cab.business.professionalbreeder.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.kennel.bean.HotKennelBean;
import com.app.cab.utils.ImageLoader.*;

/**
 *   Describe: 犬舍列表
 */
public class KennelUnionAdapter extends BaseQuickAdapter<HotKennelBean, BaseViewHolder> {
    /**
     * Row width in pixels that is written into ll_all's layout params; a value of zero or less
     * leaves the width from the layout file.
     */
    private int itemWidth;

    /**
     * Only the width field of the params is replaced; height and the other fields stay as
     * inflated.
     */
    @Override
    protected void convert(BaseViewHolder helper, HotKennelBean item) {
        LinearLayout linearLayout=helper.getView(R.id.ll_all);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        if (itemWidth > 0) {
            layoutParams.width = itemWidth;
        }

        ImageView imageView = helper.getView(2131296962);
        ImageLoadUtils.load(imageView, item.getBannerImg(), new ImageLoadOptions(mContext, 8));
        helper.setText(2131298547,item.getKennelName());
        helper.setText(R.id.tv_manager,item.getKennelManager());
    }

    protected KennelUnionAdapter() {
        super(0);
    }
}
