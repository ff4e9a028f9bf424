/*
 * Runs on the main thread after compression has filled the request bodies, and starts one upload
 * per local entry of the activity's photoPaths. Each upload reports to a PictureUploadSubscriber
 * carrying that entry's index. When every path is a remote URL, nothing is uploaded and the update
 * is submitted directly.
 */
package com.za.app.cab.business.professionalbreeder.activity;

import com.za.app.cab.api.base.ApiWrapper;
import com.za.app.cab.business.professionalbreeder.bean.UpdateStudDogInformationBean;

import okhttp3.RequestBody;

import rx.functions.Action1;

class UploadPicturesAction implements Action1<RequestBody[]> {

        final StudDogAddInformationActivity activity;

        final UpdateStudDogInformationBean bean;

        final RequestBody[] bodies;

        UploadPicturesAction(StudDogAddInformationActivity activity, UpdateStudDogInformationBean bean, RequestBody[] bodies) {
            this.activity = activity;
            this.bean = bean;
            this.bodies = bodies;
        }

        @Override
        public void call(RequestBody[] bodies) {
            activity._uiObject.dismiss();
            // Counts remote entries; the count reaches the list size only when every entry is
            // remote.
            int temp = 0;
            for (int i = 0; i < activity.photoPaths.size(); i++) {
                if (activity.photoPaths.get(i).startsWith("http")) {
                    temp++;
                    if (temp == activity.photoPaths.size()) {
                        activity.submitInformation(bean, true);
                        return;
                    }
                    continue;
                }
                activity._uiObject.show();
                // Only slot 0 with a pending new cover is sent as type 0; the reset makes later
                // calls send it as type 1.
                if (activity.coverUnchanged == 0 && i == 0) {
                    activity.coverUnchanged = 1;
                // this.bodies is the same array the compression step filled, indexed like
                // photoPaths.
                ApiWrapper.updateStudDogPicture(activity, this.bodies[i], 0, "studDogImg").subscribe(new PictureUploadSubscriber(this, i));
            } else {
                    ApiWrapper.updateStudDogPicture(activity, this.bodies[i], 1, "studDogImg").subscribe(new PictureUploadSubscriber(this, i));
                }
            }
        }
    }
