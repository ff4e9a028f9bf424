/*
 * Handles the result of one picture upload started by UploadPicturesAction. On success it tags the
 * returned picture with its slot in the activity's photoPaths and adds it to the shared
 * uploadedPictures list. The callback whose addition makes that list as long as photoPaths
 * triggers the final submit, using the update endpoint when imageUrls is set.
 */
package com.za.app.cab.business.professionalbreeder.activity;

import com.za.app.cab.api.base.BaseSubscriber;
import com.za.app.cab.business.professionalbreeder.bean.PictureBean;
import com.za.app.cab.pojo.BaseModel;
import com.app.cab.utils.ToastUtils;

class PictureUploadSubscriber extends BaseSubscriber<PictureBean> {

       final UploadPicturesAction uploader;
        final int index;

        PictureUploadSubscriber(UploadPicturesAction uploader, int index) {
            this.uploader = uploader;
            this.index = index;
        }

        @Override
        public void onFailure(Throwable error, int statusCode, String msg, BaseModel<PictureBean> baseBean) {
            uploader.activity._uiObject.dismiss();
            // Status 408 shows a too-large-image message and every other failure asks for a
            // re-upload; nothing is added, so this attempt stays short of photoPaths in size and
            // does not reach submitInformation.
            if (statusCode == 408) {
                ToastUtils.showCenter("上传图片过大，请另外选择图片");
            } else {
                ToastUtils.showCenter("请重新上传手机拍照图片");
            }
        }

        @Override
        public void onSuccess(BaseModel<PictureBean> baseBean) {
            PictureBean data = baseBean.getData();
            // The index is the picture's slot in photoPaths, with 0 being the cover, so
            // submitInformation can sort pictures back into grid order even though uploads finish
            // in any order.
            data.setSort(index);
            uploader.activity.uploadedPictures.add(data);
            // Pictures already collected by submit in edit mode count toward this total too.
            if (uploader.activity.uploadedPictures.size() == uploader.activity.photoPaths.size()){
                if (uploader.activity.imageUrls != null){
                    uploader.activity.submitInformation(uploader.bean, true);
                } else {
                    uploader.activity.submitInformation(uploader.bean, false);
                }

            }
        }
    }
