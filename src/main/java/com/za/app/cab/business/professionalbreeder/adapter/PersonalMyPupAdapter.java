/*
 * Binds each PupListBean to a row. changePupState changes one pup's listing state on the server
 * after the user confirms a ConfirmDialog4. On success the bean's state text is rewritten locally
 * and the list is redrawn, so the row shows the change without reloading. On failure the row stays
 * as it was and the server's message is shown.
 */
package com.za.app.cab.business.professionalbreeder.adapter;

import android.widget.ImageView;

import com.app.cab.utils.ImageLoader.ImageLoadUtils;
import com.app.cab.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.za.app.cab.R;
import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.professionalbreeder.bean.PupListBean;
import com.za.app.cab.business.professionalbreeder.bean.PutawayAndSoldOutBean;
import com.za.app.cab.pojo.BaseModel;
import com.za.app.cab.session.UserManager;
import com.za.app.cab.ui.dialog.ConfirmDialog4;

import java.util.List;

/**
 * Rows of the member's own pups (PersonalMyPupPetActivity): cover, breed, gender, age, city and
 * the listing state; a row is put up or taken down after a confirmation.
 */
public class PersonalMyPupAdapter extends BaseQuickAdapter<PupListBean, BaseViewHolder> {

    public PersonalMyPupAdapter(int layoutResId, List<PupListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PupListBean item) {
        // Gender "1" shows the first label; any other value, null included, shows the second.
        helper.setText(R.id.tv_variety, item.getDogBreed())
                .setText(R.id.tv_gender, "1".equals(item.getGender()) ? "公" : "母")
                .setText(R.id.tv_age, item.getAge())
                .setText(R.id.tv_location, item.getCity())
                .setText(R.id.tv_state, item.getState());
        ImageLoadUtils.load((ImageView) helper.getView(R.id.iv_content), item.getCoverImgId());
    }

    /**
     * Asks under title, then sends state ("1" puts the pup up, "0" takes it down) for the pup and
     * shows the new state in its row.
     */
    public void changePupState(final String title, final String state, final PupListBean pup) {
        ConfirmDialog4 dialog = new ConfirmDialog4(mContext, new ConfirmDialog4.ConfirmCallback() {
            @Override
            public void onConfirm() {
                // The request carries the pup's id, the requested state and the current user's
                // token, so UserManager must hold a user when the dialog is confirmed.
                ApiWrapper.putawayAndSoldOutPupDog(mContext, new PutawayAndSoldOutBean(pup.getId(), state, UserManager.getInstance().getUser().getToken()))
                        .subscribe(new BaseSubscriber<String>() {
                            @Override
                            public void onFailure(Throwable t, int errorCode, String errorMessage, BaseModel<String> baseModel) {
                                ToastUtils.showCenter(errorMessage);
                            }

                            @Override
                            public void onSuccess(BaseModel<String> baseModel) {
                                ToastUtils.showCenter(title + "成功");
                                // The new text comes from the requested state, not from the server
                                // reply: "1" gives "已发布" and any other value "已下架".
                                pup.setState("1".equals(state) ? "已发布" : "已下架");
                                // Redraws every row, since only the bean is known here, not its
                                // position.
                                notifyDataSetChanged();
                            }
                        });
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
        dialog.setTitleAndContent(title, "");
    }
}
