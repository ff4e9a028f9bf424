/*
 * Binds HotStudDogBean records into list rows through BaseQuickAdapter. The adapter calls convert
 * for each row it shows, passing a BaseViewHolder that may be reused from another item. convert
 * fills the price, breed, age, name and city texts and the cover image, then lays out up to four
 * label chips. Each chip's text colour and background come from labelLevel, which sorts a label
 * string into one of six levels. The chip's slot comes from the label's position in the list.
 * Because a reused holder keeps the texts, colours and visibility set for an earlier item, each
 * branch of the label loop sets the visibility of all four chips, not just its own.
 */
package com.za.app.cab.business.professionalbreeder.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.business.professionalbreeder.bean.HotStudDogBean;
import com.app.cab.utils.CommonUtils;
import com.app.cab.utils.ImageLoader.*;

import java.util.List;

/**
 * Keeps no state of its own; the item list and the context used for colours and image loading are
 * held by BaseQuickAdapter, and the row layout id is chosen by the caller.
 */
public class HotStudDogListAdapter extends BaseQuickAdapter<HotStudDogBean, BaseViewHolder> {


    /**
     * The layout must contain the ids convert looks up: tv_price, tv_variety, tv_age, tv_name,
     * tv_location, iv_content and tv_label1 to tv_label4. A null data list is replaced by an empty
     * list in BaseQuickAdapter.
     */
    public HotStudDogListAdapter(@LayoutRes int layoutResId, @Nullable List<HotStudDogBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs on each bind of a row. The holder may still show an earlier item, so every view this
     * method touches has to be set for both the shown and the hidden case; the label code below
     * resets the chips it hides as well as the ones it shows.
     */
    @Override
    protected void convert(BaseViewHolder helper, HotStudDogBean item) {
        // The price is grouped by CommonUtils.formatThousands and wrapped as ¥ plus the text plus
        // /次. For example, if formatThousands yields 1,200, the view reads ¥1,200/次.
        helper.setText(R.id.tv_price, "¥" + CommonUtils.formatThousands(item.getPrice()) + "/次");
        helper.setText(R.id.tv_variety,item.getDogBreed());
        helper.setText(R.id.tv_age,item.getAge());
        helper.setText(R.id.tv_name,item.getNameEn());
        helper.setText(R.id.tv_location,item.getCity());

        ImageView coverView = helper.getView(R.id.iv_content);
        // Loads the cover by its image id with ImageLoadOptions built from the adapter context
        // alone. The other image adapters in this package pass a second value to the options.
        ImageLoadUtils.load(coverView, item.getCoverImgId(), new ImageLoadOptions(mContext));

        // A non-empty list first gets its first label's text into tv_label1; the loop below sets
        // that text again along with its level's styling. getLabel() must return a list rather
        // than null, because size() is called on it directly.
        if (item.getLabel().size()>0){
            helper.setText(R.id.tv_label1,item.getLabel().get(0));

        }else {
            // With no labels all four chips are hidden, so a reused holder drops any chips from
            // its previous item; the loop below then runs zero times.
            helper.setVisible(R.id.tv_label1,false);
            helper.setVisible(R.id.tv_label2,false);
            helper.setVisible(R.id.tv_label3,false);
            helper.setVisible(R.id.tv_label4,false);
        }
        // Walks the labels in order. The pass at position i writes chip i+1, shows chips 1 to i+1
        // and hides the rest, so after the last pass the first min(n, 4) chips are visible.
        // Example with the labels 骨量大 and 世界冠军登录: pass 0 styles tv_label1 at level 1 and hides
        // chips 2 to 4; pass 1 styles tv_label2 at level 2 and shows chips 1 and 2, leaving two
        // chips with different looks. A label at position 4 or later matches no slot branch and
        // changes nothing.
        for (int i = 0; i<item.getLabel().size(); i++){
            // The level is looked up for each label separately, so the chips in one row can each
            // carry a different style.
            int level = labelLevel(item.getLabel().get(i));
            // Level 1 applies one raw colour id and one raw background drawable id to whichever
            // slot the label lands in. Levels 2 to 6 below repeat the same four-slot pattern, each
            // with its own pair of ids.
            if (level==1){
                // Slot 0 hides chips 2 to 4, which clears chips left visible by a holder that last
                // showed an item with more labels.
                if (i==0){
                    helper.setText(R.id.tv_label1,item.getLabel().get(0));
                    helper.setTextColor(R.id.tv_label1, mContext.getResources().getColor(2131099824));
                    helper.setBackgroundRes(R.id.tv_label1,2131231355);
                    helper.setVisible(R.id.tv_label1,true);
                    helper.setVisible(R.id.tv_label2,false);
                    helper.setVisible(R.id.tv_label3,false);
                    helper.setVisible(R.id.tv_label4,false);
                }else if (i==1){
                    helper.setText(R.id.tv_label2,item.getLabel().get(1));
                    helper.setTextColor(R.id.tv_label2, mContext.getResources().getColor(2131099824));
                    helper.setBackgroundRes(R.id.tv_label2,2131231355);
                    helper.setVisible(R.id.tv_label1,true);
                    helper.setVisible(R.id.tv_label2,true);
                    helper.setVisible(R.id.tv_label3,false);
                    helper.setVisible(R.id.tv_label4,false);
                }else if (i==2){
                    helper.setVisible(R.id.tv_label1,true);
                    helper.setVisible(R.id.tv_label2,true);
                    helper.setVisible(R.id.tv_label3,true);
                    helper.setVisible(R.id.tv_label4,false);
                    helper.setText(R.id.tv_label3,item.getLabel().get(2));
                    helper.setTextColor(R.id.tv_label3, mContext.getResources().getColor(2131099824));
                    helper.setBackgroundRes(R.id.tv_label3,2131231355);
                }else if (i==3){
                    helper.setVisible(R.id.tv_label1,true);
                    helper.setVisible(R.id.tv_label2,true);
                    helper.setVisible(R.id.tv_label3,true);
                    helper.setVisible(R.id.tv_label4,true);
                    helper.setText(R.id.tv_label4,item.getLabel().get(3));
                    helper.setTextColor(R.id.tv_label4, mContext.getResources().getColor(2131099824));
                    helper.setBackgroundRes(R.id.tv_label4,2131231355);
                }
            }else if (level==2){
                if (i==0){
                    helper.setVisible(R.id.tv_label1,true);
                    helper.setVisible(R.id.tv_label2,false);
                    helper.setVisible(R.id.tv_label3,false);
                    helper.setVisible(R.id.tv_label4,false);
                    helper.setText(R.id.tv_label1,item.getLabel().get(0));
                    helper.setTextColor(R.id.tv_label1, mContext.getResources().getColor(2131099673));
                    helper.setBackgroundRes(R.id.tv_label1,2131231350);
                }else if (i==1){
                    helper.setVisible(R.id.tv_label1,true);
                    helper.setVisible(R.id.tv_label2,true);
                    helper.setVisible(R.id.tv_label3,false);
                    helper.setVisible(R.id.tv_label4,false);
                    helper.setText(R.id.tv_label2,item.getLabel().get(1));
                    helper.setTextColor(R.id.tv_label2, mContext.getResources().getColor(2131099673));
                    helper.setBackgroundRes(R.id.tv_label2,2131231350);
                }else if (i==2){
                    helper.setVisible(R.id.tv_label1,true);
                    helper.setVisible(R.id.tv_label2,true);
                    helper.setVisible(R.id.tv_label3,true);
                    helper.setVisible(R.id.tv_label4,false);
                    helper.setText(R.id.tv_label3,item.getLabel().get(2));
                    helper.setTextColor(R.id.tv_label3, mContext.getResources().getColor(2131099673));
                    helper.setBackgroundRes(R.id.tv_label3,2131231350);
                }else if (i==3){
                    helper.setVisible(R.id.tv_label1,true);
                    helper.setVisible(R.id.tv_label2,true);
                    helper.setVisible(R.id.tv_label3,true);
                    helper.setVisible(R.id.tv_label4,true);
                    helper.setText(R.id.tv_label4,item.getLabel().get(3));
                    helper.setTextColor(R.id.tv_label4, mContext.getResources().getColor(2131099673));
                    helper.setBackgroundRes(R.id.tv_label4,2131231350);
                }
            }else if (level==3){
                if (i==0){
                    helper.setVisible(R.id.tv_label1,true);
                    helper.setVisible(R.id.tv_label2,false);
                    helper.setVisible(R.id.tv_label3,false);
                    helper.setVisible(R.id.tv_label4,false);
                    helper.setText(R.id.tv_label1,item.getLabel().get(0));
                    helper.setTextColor(R.id.tv_label1, mContext.getResources().getColor(2131100263));
                    helper.setBackgroundRes(R.id.tv_label1,2131231353);
                }else if (i==1){
                    helper.setVisible(R.id.tv_label1,true);
                    helper.setVisible(R.id.tv_label2,true);
                    helper.setVisible(R.id.tv_label3,false);
                    helper.setVisible(R.id.tv_label4,false);
                    helper.setText(R.id.tv_label2,item.getLabel().get(1));
                    helper.setTextColor(R.id.tv_label2, mContext.getResources().getColor(2131100263));
                    helper.setBackgroundRes(R.id.tv_label2,2131231353);
                }else if (i==2){
                    helper.setVisible(R.id.tv_label1,true);
                    helper.setVisible(R.id.tv_label2,true);
                    helper.setVisible(R.id.tv_label3,true);
                    helper.setVisible(R.id.tv_label4,false);
                    helper.setText(R.id.tv_label3,item.getLabel().get(2));
                    helper.setTextColor(R.id.tv_label3, mContext.getResources().getColor(2131100263));
                    helper.setBackgroundRes(R.id.tv_label3,2131231353);
                }else if (i==3){
                    helper.setVisible(R.id.tv_label1,true);
                    helper.setVisible(R.id.tv_label2,true);
                    helper.setVisible(R.id.tv_label3,true);
                    helper.setVisible(R.id.tv_label4,true);
                    helper.setText(R.id.tv_label4,item.getLabel().get(3));
                    helper.setTextColor(R.id.tv_label4, mContext.getResources().getColor(2131100263));
                    helper.setBackgroundRes(R.id.tv_label4,2131231353);
                }
            }else if (level==4){
                if (i==0){
                    helper.setVisible(R.id.tv_label1,true);
                    helper.setVisible(R.id.tv_label2,false);
                    helper.setVisible(R.id.tv_label3,false);
                    helper.setVisible(R.id.tv_label4,false);
                    helper.setText(R.id.tv_label1,item.getLabel().get(0));
                    helper.setTextColor(R.id.tv_label1, mContext.getResources().getColor(2131099857));
                    helper.setBackgroundRes(R.id.tv_label1,2131231354);
                }else if (i==1){
                    helper.setVisible(R.id.tv_label1,true);
                    helper.setVisible(R.id.tv_label2,true);
                    helper.setVisible(R.id.tv_label3,false);
                    helper.setVisible(R.id.tv_label4,false);
                    helper.setText(R.id.tv_label2,item.getLabel().get(1));
                    helper.setTextColor(R.id.tv_label2, mContext.getResources().getColor(2131099857));
                    helper.setBackgroundRes(R.id.tv_label2,2131231354);
                }else if (i==2){
                    helper.setVisible(R.id.tv_label1,true);
                    helper.setVisible(R.id.tv_label2,true);
                    helper.setVisible(R.id.tv_label3,true);
                    helper.setVisible(R.id.tv_label4,false);
                    helper.setText(R.id.tv_label3,item.getLabel().get(2));
                    helper.setTextColor(R.id.tv_label3, mContext.getResources().getColor(2131099857));
                    helper.setBackgroundRes(R.id.tv_label3,2131231354);
                }else if (i==3){
                    helper.setVisible(R.id.tv_label1,true);
                    helper.setVisible(R.id.tv_label2,true);
                    helper.setVisible(R.id.tv_label3,true);
                    helper.setVisible(R.id.tv_label4,true);
                    helper.setText(R.id.tv_label4,item.getLabel().get(3));
                    helper.setTextColor(R.id.tv_label4, mContext.getResources().getColor(2131099857));
                    helper.setBackgroundRes(R.id.tv_label4,2131231354);
                }
            }else if (level==5){
                if (i==0){
                    helper.setVisible(R.id.tv_label1,true);
                    helper.setVisible(R.id.tv_label2,false);
                    helper.setVisible(R.id.tv_label3,false);
                    helper.setVisible(R.id.tv_label4,false);
                    helper.setText(R.id.tv_label1,item.getLabel().get(0));
                    helper.setTextColor(R.id.tv_label1, mContext.getResources().getColor(2131099714));
                    helper.setBackgroundRes(R.id.tv_label1,2131231351);
                }else if (i==1){
                    helper.setVisible(R.id.tv_label1,true);
                    helper.setVisible(R.id.tv_label2,true);
                    helper.setVisible(R.id.tv_label3,false);
                    helper.setVisible(R.id.tv_label4,false);
                    helper.setText(R.id.tv_label2,item.getLabel().get(1));
                    helper.setTextColor(R.id.tv_label2, mContext.getResources().getColor(2131099714));
                    helper.setBackgroundRes(R.id.tv_label2,2131231351);
                }else if (i==2){
                    helper.setVisible(R.id.tv_label1,true);
                    helper.setVisible(R.id.tv_label2,true);
                    helper.setVisible(R.id.tv_label3,true);
                    helper.setVisible(R.id.tv_label4,false);
                    helper.setText(R.id.tv_label3,item.getLabel().get(2));
                    helper.setTextColor(R.id.tv_label3, mContext.getResources().getColor(2131099714));
                    helper.setBackgroundRes(R.id.tv_label3,2131231351);
                }else if (i==3){
                    helper.setVisible(R.id.tv_label1,true);
                    helper.setVisible(R.id.tv_label2,true);
                    helper.setVisible(R.id.tv_label3,true);
                    helper.setVisible(R.id.tv_label4,true);
                    helper.setText(R.id.tv_label4,item.getLabel().get(3));
                    helper.setTextColor(R.id.tv_label4, mContext.getResources().getColor(2131099714));
                    helper.setBackgroundRes(R.id.tv_label4,2131231351);
                }
            }else if (level==6){
                if (i==0){
                    helper.setVisible(R.id.tv_label1,true);
                    helper.setVisible(R.id.tv_label2,false);
                    helper.setVisible(R.id.tv_label3,false);
                    helper.setVisible(R.id.tv_label4,false);
                    helper.setText(R.id.tv_label1,item.getLabel().get(0));
                    helper.setTextColor(R.id.tv_label1, mContext.getResources().getColor(2131099691));
                    helper.setBackgroundRes(R.id.tv_label1,2131231352);
                }else if (i==1){
                    helper.setVisible(R.id.tv_label1,true);
                    helper.setVisible(R.id.tv_label2,true);
                    helper.setVisible(R.id.tv_label3,false);
                    helper.setVisible(R.id.tv_label4,false);
                    helper.setText(R.id.tv_label2,item.getLabel().get(1));
                    helper.setTextColor(R.id.tv_label2, mContext.getResources().getColor(2131099691));
                    helper.setBackgroundRes(R.id.tv_label2,2131231352);
                }else if (i==2){
                    helper.setVisible(R.id.tv_label1,true);
                    helper.setVisible(R.id.tv_label2,true);
                    helper.setVisible(R.id.tv_label3,true);
                    helper.setVisible(R.id.tv_label4,false);
                    helper.setText(R.id.tv_label3,item.getLabel().get(2));
                    helper.setTextColor(R.id.tv_label3, mContext.getResources().getColor(2131099691));
                    helper.setBackgroundRes(R.id.tv_label3,2131231352);
                }else if (i==3){
                    helper.setVisible(R.id.tv_label1,true);
                    helper.setVisible(R.id.tv_label2,true);
                    helper.setVisible(R.id.tv_label3,true);
                    helper.setVisible(R.id.tv_label4,true);
                    helper.setText(R.id.tv_label4,item.getLabel().get(3));
                    helper.setTextColor(R.id.tv_label4, mContext.getResources().getColor(2131099691));
                    helper.setBackgroundRes(R.id.tv_label4,2131231352);
                }
            }

        }

    }

    /**
     * Maps a label to a style level from 1 to 6 by exact equals matching, so a label with
     * different spacing or wording falls through to the default. For example, 组别冠军 gives 4, 国外引进
     * gives 6, and 毛量大 gives 1.
     */
    private int labelLevel(String label){
        int color;
        // Each comparison puts the constant on the left, so a null label skips every group without
        // throwing.
        if ("骨量大".equals(label)||"毛量大".equals(label)||"花色对称".equals(label)){
            color = 1;
        }else if ("世界冠军登录".equals(label)){
            color = 2;
        }else if ("中国冠军登录".equals(label)||"铜质冠军登录".equals(label)||"银质冠军登录".equals(label)
                ||"金质冠军登录".equals(label)||"超级冠军登录".equals(label)||"普通冠军登录".equals(label)
                ||"青年冠军登录".equals(label)){
            color = 3;
        }else if ("全场总冠军".equals(label)||"单犬种冠军".equals(label)||"组别冠军".equals(label)){
            color = 4;
        }else if ("国外引进".equals(label)){
            // 国外引进 is tested before the default branch; without this test it would get level 5.
            color = 6;
        }else {
            // Any label not matched above, null included, ends up at level 5.
            color = 5;
        }
        return color;
    }
}
