/*
 * Holds one venue record (name, phone, address, coordinates, creation time, a show location and a
 * list of image records) and lets it be passed through an Android Parcel. Both classes follow the
 * same pattern. writeToParcel writes the fields in a fixed order, and the protected Parcel
 * constructor reads them back in that same order. CREATOR is the entry point Android uses to
 * rebuild instances. The outer record nests its images by writing them as a list, so the inner
 * class must stay Parcelable for the outer round trip to work.
 */
package com.za.app.cab.business.groom.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GroomAndTrainVenueModel implements Parcelable {

    private String venueName;
    /**
     * Longitude and latitude are kept as Strings and nothing here parses them, so any numeric
     * conversion, and its failure on malformed text, falls to the caller.
     */
    private String venueLongitude;
    private String createTime;
    private String showLocation;
    private String venuePhone;
    private String id;
    private String venueAddress;
    private String venueLatitude;
    /**
     * After a parcel round trip this is never null: the reading constructor always starts from a
     * new ArrayList, so a null list written out comes back empty.
     */
    private List<CkuImageBean> ckuImage;

    /**
     * Returns the stored list rather than a copy, so a caller that edits it changes this model.
     */
    public List<CkuImageBean> getCkuImage() {
        return ckuImage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getShowLocation() {
        return showLocation;
    }

    public String getVenueAddress() {
        return venueAddress;
    }

    public String getVenueLatitude() {
        return venueLatitude;
    }

    public String getVenueLongitude() {
        return venueLongitude;
    }

    public String getVenueName() {
        return venueName;
    }

    public String getVenuePhone() {
        return venuePhone;
    }

    public void setCkuImage(List<CkuImageBean> ckuImage) {
        this.ckuImage = ckuImage;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShowLocation(String showLocation) {
        this.showLocation = showLocation;
    }

    public void setVenueAddress(String venueAddress) {
        this.venueAddress = venueAddress;
    }

    public void setVenueLatitude(String venueLatitude) {
        this.venueLatitude = venueLatitude;
    }

    public void setVenueLongitude(String venueLongitude) {
        this.venueLongitude = venueLongitude;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public void setVenuePhone(String venuePhone) {
        this.venuePhone = venuePhone;
    }

    public GroomAndTrainVenueModel() {
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.venueName);
        dest.writeString(this.venueLongitude);
        dest.writeString(this.createTime);
        dest.writeString(this.showLocation);
        dest.writeString(this.venuePhone);
        dest.writeString(this.id);
        dest.writeString(this.venueAddress);
        dest.writeString(this.venueLatitude);
        // writeList stores the size and then each element together with its class name, which is
        // why the reader needs a class loader that can find CkuImageBean.
        dest.writeList(this.ckuImage);
    }

    protected GroomAndTrainVenueModel(Parcel in) {
        this.venueName = in.readString();
        this.venueLongitude = in.readString();
        this.createTime = in.readString();
        this.showLocation = in.readString();
        this.venuePhone = in.readString();
        this.id = in.readString();
        this.venueAddress = in.readString();
        this.venueLatitude = in.readString();
        // A fresh list is created before reading because readList only appends to an existing
        // list. It adds nothing when the stored size is zero or is the -1 written for a null list.
        this.ckuImage = new ArrayList<CkuImageBean>();
        in.readList(this.ckuImage, CkuImageBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild objects from a Parcel.
     * createFromParcel delegates to the protected constructor, and newArray allocates a typed
     * array of the requested size.
     */
    public static final Creator<GroomAndTrainVenueModel> CREATOR = new Creator<GroomAndTrainVenueModel>() {
        @Override
        public GroomAndTrainVenueModel createFromParcel(Parcel source) {
            return new GroomAndTrainVenueModel(source);
        }

        @Override
        public GroomAndTrainVenueModel[] newArray(int size) {
            return new GroomAndTrainVenueModel[size];
        }
    };


    /**
     * One image entry attached to the venue, holding the imageMaxUrl and imageMinUrl strings, an
     * int imageId and several String ids and display fields. All of them pass through unchanged.
     */
    public static class CkuImageBean implements Parcelable {

        private String handlerVenueId;
        /**
         * imageId is the only primitive field in this class. It is 0 when never set and is written
         * with writeInt, so its slot in the parcel differs in type from its neighbours.
         */
        private int imageId;
        private String imageMaxUrl;
        private String showLocationIsTop;
        private String matchHotelId;
        private String matchRefereeId;
        private String createTime;
        private String showLocation;
        private String imageMinUrl;
        private String dogClassId;
        private String matchVenueId;
        private String groomerVenueId;
        private String matchId;
        private String remarks;

        public String getCreateTime() {
            return createTime;
        }

        public String getDogClassId() {
            return dogClassId;
        }

        public String getGroomerVenueId() {
            return groomerVenueId;
        }

        public String getHandlerVenueId() {
            return handlerVenueId;
        }

        public int getImageId() {
            return imageId;
        }

        public String getImageMaxUrl() {
            return imageMaxUrl;
        }

        public String getImageMinUrl() {
            return imageMinUrl;
        }

        public String getMatchHotelId() {
            return matchHotelId;
        }

        public String getMatchId() {
            return matchId;
        }

        public String getMatchRefereeId() {
            return matchRefereeId;
        }

        public String getMatchVenueId() {
            return matchVenueId;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getShowLocation() {
            return showLocation;
        }

        public String getShowLocationIsTop() {
            return showLocationIsTop;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDogClassId(String dogClassId) {
            this.dogClassId = dogClassId;
        }

        public void setGroomerVenueId(String groomerVenueId) {
            this.groomerVenueId = groomerVenueId;
        }

        public void setHandlerVenueId(String handlerVenueId) {
            this.handlerVenueId = handlerVenueId;
        }

        public void setImageId(int imageId) {
            this.imageId = imageId;
        }

        public void setImageMaxUrl(String imageMaxUrl) {
            this.imageMaxUrl = imageMaxUrl;
        }

        public void setImageMinUrl(String imageMinUrl) {
            this.imageMinUrl = imageMinUrl;
        }

        public void setMatchHotelId(String matchHotelId) {
            this.matchHotelId = matchHotelId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public void setMatchRefereeId(String matchRefereeId) {
            this.matchRefereeId = matchRefereeId;
        }

        public void setMatchVenueId(String matchVenueId) {
            this.matchVenueId = matchVenueId;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setShowLocation(String showLocation) {
            this.showLocation = showLocation;
        }

        public void setShowLocationIsTop(String showLocationIsTop) {
            this.showLocationIsTop = showLocationIsTop;
        }

        public CkuImageBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.handlerVenueId);
            dest.writeInt(this.imageId);
            dest.writeString(this.imageMaxUrl);
            dest.writeString(this.showLocationIsTop);
            dest.writeString(this.matchHotelId);
            dest.writeString(this.matchRefereeId);
            dest.writeString(this.createTime);
            dest.writeString(this.showLocation);
            dest.writeString(this.imageMinUrl);
            dest.writeString(this.dogClassId);
            dest.writeString(this.matchVenueId);
            dest.writeString(this.groomerVenueId);
            dest.writeString(this.matchId);
            dest.writeString(this.remarks);
        }

        /**
         * Mirrors writeToParcel field by field. It is reached through CREATOR, including when the
         * outer readList rebuilds each image element.
         */
        protected CkuImageBean(Parcel in) {
            this.handlerVenueId = in.readString();
            this.imageId = in.readInt();
            this.imageMaxUrl = in.readString();
            this.showLocationIsTop = in.readString();
            this.matchHotelId = in.readString();
            this.matchRefereeId = in.readString();
            this.createTime = in.readString();
            this.showLocation = in.readString();
            this.imageMinUrl = in.readString();
            this.dogClassId = in.readString();
            this.matchVenueId = in.readString();
            this.groomerVenueId = in.readString();
            this.matchId = in.readString();
            this.remarks = in.readString();
        }

        /**
         * readList resolves this CREATOR through the class name written with each list element, so
         * the field must keep this exact name.
         */
        public static final Creator<CkuImageBean> CREATOR = new Creator<CkuImageBean>() {
            @Override
            public CkuImageBean createFromParcel(Parcel source) {
                return new CkuImageBean(source);
            }

            @Override
            public CkuImageBean[] newArray(int size) {
                return new CkuImageBean[size];
            }
        };
    }
}
