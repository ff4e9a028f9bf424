/*
 * Carries one hotel's details as strings plus a list of nested image records, and moves between
 * Android components as a Parcelable. writeToParcel writes the nine strings and then the image
 * list. The Parcel constructor reads them back in that same order, with CkuImageBean.CREATOR
 * rebuilding each image. The nested CkuImageBean follows the same write-then-read pattern for its
 * own fields. Nothing is checked here: getters return whatever was set or read, including null.
 */
package com.za.app.cab.business.groom.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 酒店信息
 */

public class GroomAndTrainHotelModel  implements Parcelable {

    /**
     * Latitude and longitude are kept as strings; nothing here turns them into numbers.
     */
    private String hotelLatitude;
    private String hotelInfo;
    private String createTime;
    private String hotelLine;
    private String hotelPhone;
    private String hotelAddress;
    private String hotelLongitude;
    private String id;
    private String hotelName;
    /**
     * Nested image records; a null list stays null after a Parcel round trip, because
     * writeTypedList writes a negative count for null and createTypedArrayList returns null for
     * it.
     */
    private List<CkuImageBean> ckuImage;

    /**
     * Builds an empty hotel: every string and the image list stay null until the setters run.
     */
    public GroomAndTrainHotelModel() {
    }

    public String getHotelLatitude() {
        return hotelLatitude;
    }

    public void setHotelLatitude(String hotelLatitude) {
        this.hotelLatitude = hotelLatitude;
    }

    public String getHotelInfo() {
        return hotelInfo;
    }

    public void setHotelInfo(String hotelInfo) {
        this.hotelInfo = hotelInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHotelLine() {
        return hotelLine;
    }

    public void setHotelLine(String hotelLine) {
        this.hotelLine = hotelLine;
    }

    public String getHotelPhone() {
        return hotelPhone;
    }

    public void setHotelPhone(String hotelPhone) {
        this.hotelPhone = hotelPhone;
    }

    public String getHotelAddress() {
        return hotelAddress;
    }

    public void setHotelAddress(String hotelAddress) {
        this.hotelAddress = hotelAddress;
    }

    public String getHotelLongitude() {
        return hotelLongitude;
    }

    public void setHotelLongitude(String hotelLongitude) {
        this.hotelLongitude = hotelLongitude;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public List<CkuImageBean> getCkuImage() {
        // Returns the held list itself, so changes made through it change this model.
        return ckuImage;
    }

    public void setCkuImage(List<CkuImageBean> ckuImage) {
        // Stores the given list as it is, without copying.
        this.ckuImage = ckuImage;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the Parcel format: strings in field order, ending with hotelName,
        // then the typed image list. The Parcel constructor must read in this same sequence.
        dest.writeString(this.hotelLatitude);
        dest.writeString(this.hotelInfo);
        dest.writeString(this.createTime);
        dest.writeString(this.hotelLine);
        dest.writeString(this.hotelPhone);
        dest.writeString(this.hotelAddress);
        dest.writeString(this.hotelLongitude);
        dest.writeString(this.id);
        dest.writeString(this.hotelName);
        // writeTypedList writes the element count and then each CkuImageBean through its own
        // writeToParcel.
        dest.writeTypedList(this.ckuImage);
    }

    /**
     * Reads mirror writeToParcel field for field; reading one value out of place shifts every
     * later value into the wrong field.
     */
    protected GroomAndTrainHotelModel(Parcel in) {
        this.hotelLatitude = in.readString();
        this.hotelInfo = in.readString();
        this.createTime = in.readString();
        this.hotelLine = in.readString();
        this.hotelPhone = in.readString();
        this.hotelAddress = in.readString();
        this.hotelLongitude = in.readString();
        this.id = in.readString();
        this.hotelName = in.readString();
        // CkuImageBean.CREATOR rebuilds each element, and the count written by writeTypedList
        // decides how many are read.
        this.ckuImage = in.createTypedArrayList(CkuImageBean.CREATOR);
    }

    /**
     * Android uses createFromParcel to rebuild a hotel from a Parcel and newArray to size arrays
     * of hotels.
     */
    public static final Creator<GroomAndTrainHotelModel> CREATOR = new Creator<GroomAndTrainHotelModel>() {
        @Override
        public GroomAndTrainHotelModel createFromParcel(Parcel source) {
            return new GroomAndTrainHotelModel(source);
        }

        @Override
        public GroomAndTrainHotelModel[] newArray(int size) {
            return new GroomAndTrainHotelModel[size];
        }
    };

    /**
     * One image record attached to a hotel: a numeric image id, two URL strings and a set of
     * string ids and flags. It is Parcelable on its own so it can travel inside the hotel's
     * Parcel.
     */
    public static class CkuImageBean  implements Parcelable {

        private String handlerVenueId;
        /**
         * The only int field; it stays 0 when never set and goes through writeInt and readInt
         * rather than the string methods.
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

        public CkuImageBean() {
        }

        public String getHandlerVenueId() {
            return handlerVenueId;
        }

        public void setHandlerVenueId(String handlerVenueId) {
            this.handlerVenueId = handlerVenueId;
        }

        public int getImageId() {
            return imageId;
        }

        public void setImageId(int imageId) {
            this.imageId = imageId;
        }

        public String getImageMaxUrl() {
            return imageMaxUrl;
        }

        public void setImageMaxUrl(String imageMaxUrl) {
            this.imageMaxUrl = imageMaxUrl;
        }

        public String getShowLocationIsTop() {
            return showLocationIsTop;
        }

        public void setShowLocationIsTop(String showLocationIsTop) {
            this.showLocationIsTop = showLocationIsTop;
        }

        public String getMatchHotelId() {
            return matchHotelId;
        }

        public void setMatchHotelId(String matchHotelId) {
            this.matchHotelId = matchHotelId;
        }

        public String getMatchRefereeId() {
            return matchRefereeId;
        }

        public void setMatchRefereeId(String matchRefereeId) {
            this.matchRefereeId = matchRefereeId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getShowLocation() {
            return showLocation;
        }

        public void setShowLocation(String showLocation) {
            this.showLocation = showLocation;
        }

        public String getImageMinUrl() {
            return imageMinUrl;
        }

        public void setImageMinUrl(String imageMinUrl) {
            this.imageMinUrl = imageMinUrl;
        }

        public String getDogClassId() {
            return dogClassId;
        }

        public void setDogClassId(String dogClassId) {
            this.dogClassId = dogClassId;
        }

        public String getMatchVenueId() {
            return matchVenueId;
        }

        public void setMatchVenueId(String matchVenueId) {
            this.matchVenueId = matchVenueId;
        }

        public String getGroomerVenueId() {
            return groomerVenueId;
        }

        public void setGroomerVenueId(String groomerVenueId) {
            this.groomerVenueId = groomerVenueId;
        }

        public String getMatchId() {
            return matchId;
        }

        public void setMatchId(String matchId) {
            this.matchId = matchId;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fourteen values are written, thirteen strings and one int in the second slot; the
            // reading constructor relies on that slot holding the int.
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
         * Reads in the same sequence as writeToParcel; the readInt in second place must stay
         * paired with the writeInt there.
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
         * The hotel's Parcel constructor passes this to createTypedArrayList to rebuild each
         * image.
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
