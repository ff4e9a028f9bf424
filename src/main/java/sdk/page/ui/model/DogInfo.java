/*
 * Holds one recognized dog as three final fields and carries it between components as a
 * Parcelable, writing and reading the fields in the same order.
 */
package sdk.page.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A dog a recognition found: its code (nose id), its head image and whether it is the same nose.
 */
public class DogInfo implements Parcelable {

    public final String code;
    public final String headImg;
    public final boolean same;

    public DogInfo(String code, String headImg, boolean same) {
        this.code = code;
        this.headImg = headImg;
        this.same = same;
    }

    protected DogInfo(Parcel in) {
        code = in.readString();
        headImg = in.readString();
        // The flag travels as a single byte, 1 for true and 0 for false, so any nonzero byte reads
        // back as true. Reads must follow the write order code, headImg, same, or the fields
        // shift.
        same = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(headImg);
        dest.writeByte((byte) (same ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DogInfo> CREATOR = new Creator<DogInfo>() {
        @Override
        public DogInfo createFromParcel(Parcel in) {
            return new DogInfo(in);
        }

        @Override
        public DogInfo[] newArray(int size) {
            return new DogInfo[size];
        }
    };
}
