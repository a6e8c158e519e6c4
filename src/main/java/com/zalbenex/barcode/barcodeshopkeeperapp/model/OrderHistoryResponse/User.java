/*
 * Customer on an order, filled by Gson from JSON and made Parcelable so it can travel in an
 * Intent. The Parcel constructor and writeToParcel must handle the four strings in exactly the
 * same order.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.model.OrderHistoryResponse;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Parcelable, because the order screens read it back with getParcelableExtra.
 */
public class User implements Parcelable {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("address")
    @Expose
    private String address;

    /**
     * No-argument constructor, used when a User is built directly or by a deserializer, apart from
     * the Parcel path.
     */
    public User() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; reordering only one side
     * silently swaps values, for example name into userId. readString gives back the nulls that
     * writeString wrote.
     */
    protected User(Parcel in) {
        userId = in.readString();
        name = in.readString();
        mobile = in.readString();
        address = in.readString();
    }
    /**
     * Static CREATOR field that the Android Parcelable machinery looks up by name to rebuild User
     * objects and arrays.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }
        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order userId, name, mobile, address must stay in step with the Parcel constructor.
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(address);
    }

}
