/*
 * Binds littermate and offspring dogs to rows, passes each text field through text() and loads a
 * picture into the row's image.
 */
package com.za.app.cab.adapter.homepage;

import android.text.TextUtils;
import android.widget.ImageView;

import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.pojo.homepage.HomePageCompatriotDogModel;

import java.util.List;

/**
 * Rows of the dog profile's littermate and offspring lists: picture, English name, certificate
 * number, gender with birth date, and DNA.
 */
public class HomePageCompatriotDogAdapter extends BaseQuickAdapter<HomePageCompatriotDogModel, BaseViewHolder> {

    public HomePageCompatriotDogAdapter(int layoutResId, List<HomePageCompatriotDogModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageCompatriotDogModel item) {
        // Each line puts its own label prefix before the value; gender and birth date share one
        // line, two spaces apart.
        helper.setText(R.id.tv_dog_name, text(item.getNameEn()))
                .setText(R.id.tv_dog_pedigree, "证书编号：" + text(item.getPedigreeCertifiedCode()))
                .setText(R.id.tv_dog_gender_birth, text(item.getGender()) + "  " + text(item.getBirthdate()))
                .setText(R.id.tv_dog_dna, "DNA：" + text(item.getDna()));
        // When picture is null or empty, the stud dog cover image is loaded instead.
        String picture = TextUtils.isEmpty(item.getPicture()) ? item.getStudDogCoverImg() : item.getPicture();
        ImageLoadUtils.load((ImageView) helper.getView(R.id.iv_dog_picture), picture);
    }

    /**
     * Maps null to an empty string so the joined lines never show the word null.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }
}
