/*
 * Holds one person entry, with four text identifiers, a name, a selection flag and an int
 * visibility value, and lets Android pass it between components through a Parcel. writeToParcel
 * and the Parcel constructor must handle the same seven values in the same order. CREATOR connects
 * that constructor to the framework.
 */
package com.za.app.cab.business.game.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GameDogPersonModel implements Parcelable{
    private String id;
    private String user_name;
    private String id_num;
    private String mobile_phone;
    private String login_user_num;

    /**
     * Starts false. It is the only boolean here, so it is sent through the Parcel as a single
     * byte.
     */
    private boolean selected;
    /**
     * Starts at 0 on a new instance. No range is enforced, so any int round-trips unchanged.
     */
    private int visible;

    /**
     * Empty constructor for building an instance by hand; all strings start as null.
     */
    public GameDogPersonModel() {
    }

    public String getId() {
        return id;
    }

    public String getId_num() {
        return id_num;
    }

    public String getLogin_user_num() {
        return login_user_num;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getVisible() {
        return visible;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setId_num(String id_num) {
        this.id_num = id_num;
    }

    public void setLogin_user_num(String login_user_num) {
        this.login_user_num = login_user_num;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }


    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, id_num, login_user_num, mobile_phone, user_name) differs from the
        // field declaration order. The Parcel constructor must read in exactly this order, or
        // values land in the wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.id_num);
        dest.writeString(this.login_user_num);
        dest.writeString(this.mobile_phone);
        dest.writeString(this.user_name);
        // Parcel has no boolean write here, so true becomes byte 1 and false becomes byte 0. The
        // constructor turns any nonzero byte back into true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.visible);
    }

    /**
     * Reads values in the same sequence writeToParcel wrote them. Adding a field means adding it
     * at the same position in both methods.
     */
    protected GameDogPersonModel(Parcel in) {
        this.id = in.readString();
        this.id_num = in.readString();
        this.login_user_num = in.readString();
        this.mobile_phone = in.readString();
        this.user_name = in.readString();
        // Any nonzero byte is read as true, so 1 becomes true and 0 becomes false.
        this.selected = in.readByte() != 0;
        this.visible = in.readInt();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances and arrays after
     * unparcelling. Renaming it breaks unmarshalling.
     */
    public static final Creator<GameDogPersonModel> CREATOR = new Creator<GameDogPersonModel>() {
        @Override
        public GameDogPersonModel createFromParcel(Parcel source) {
            return new GameDogPersonModel(source);
        }

        @Override
        public GameDogPersonModel[] newArray(int size) {
            // Returns an array of nulls sized as requested; the framework fills it.
            return new GameDogPersonModel[size];
        }
    };
}
