/*
 * Carries order pricing details between Android components by implementing Parcelable.
 * writeToParcel flattens the five Strings, the list of OtherBean extras and the coupon flag. The
 * protected constructor, reached through CREATOR, reads them back in the same order. Both sides
 * must stay in lock step: adding, removing or reordering a field on one side only would shift
 * every later read.
 */
package com.za.app.cab.business.breed.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OrderInformationHybridizationBean implements Parcelable {

    /**
     * This is the static factory the Parcelable framework uses to rebuild instances from a Parcel.
     * newArray only allocates an empty array of the given size.
     */
    public static final Creator<OrderInformationHybridizationBean> CREATOR = new Creator<OrderInformationHybridizationBean>() {
        @Override
        public OrderInformationHybridizationBean createFromParcel(Parcel in) {
            return new OrderInformationHybridizationBean(in);
        }

        @Override
        public OrderInformationHybridizationBean[] newArray(int size) {
            return new OrderInformationHybridizationBean[size];
        }
    };
    private String orderCode;
    private String totalPrice;
    private String productName;
    private String productNum;
    private String productPrice;
    private List<OtherBean> other;
    private boolean isCoupon;

    public OrderInformationHybridizationBean() {
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public List<OtherBean> getOther() {
        return other;
    }

    public void setOther(List<OtherBean> other) {
        this.other = other;
    }

    public boolean isCoupon() {
        return isCoupon;
    }

    public void setCoupon(boolean coupon) {
        isCoupon = coupon;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderCode);
        dest.writeString(totalPrice);
        dest.writeString(productName);
        dest.writeString(productNum);
        dest.writeString(productPrice);
        // writeList stores each OtherBean through its Serializable form, which is why the nested
        // class implements that interface.
        dest.writeList(other);
        // The flag travels as one byte: true becomes 1 and false becomes 0. The constructor maps
        // any non-zero byte back to true.
        dest.writeByte((byte) (isCoupon ? 1 : 0));
    }

    protected OrderInformationHybridizationBean(Parcel in) {
        orderCode = in.readString();
        totalPrice = in.readString();
        productName = in.readString();
        productNum = in.readString();
        productPrice = in.readString();
        // A fresh list is assigned before readList fills it in place, so after unparcelling this
        // field is never null. A bean built with the no-argument constructor, by contrast, has it
        // null until setOther is called.
        other = new ArrayList<OtherBean>();
        in.readList(other, OtherBean.class.getClassLoader());
        isCoupon = in.readByte() != 0;
    }

    /**
     * One extra line of the order, with price, name and info kept as text. It is Serializable so
     * it can travel inside the parent's parcelled list.
     */
    public static class OtherBean implements java.io.Serializable {

        private String price;
        private String name;
        private String info;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

    }
}
