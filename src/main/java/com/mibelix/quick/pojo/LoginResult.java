/*
 * Holds a login response of uid, token and account_id. Gson fills it from JSON, and the Parcelable
 * members let Android pass it between components by writing and reading the three strings in a
 * fixed order.
 */
package com.mibelix.quick.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LoginResult implements Parcelable {
    /**
     * Gson reads this field from the JSON key slug; the other fields use their own names.
     */
    @SerializedName("slug")
    private String uid;
    private String token;
    private String account_id;

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.token);
        dest.writeString(this.account_id);
    }

    public void readFromParcel(Parcel source) {
        this.uid = source.readString();
        this.token = source.readString();
        this.account_id = source.readString();
    }

    public LoginResult() {
    }

    protected LoginResult(Parcel in) {
        this.uid = in.readString();
        this.token = in.readString();
        this.account_id = in.readString();
    }

    /**
     * Android rebuilds instances through this public static CREATOR.
     */
    public static final Parcelable.Creator<LoginResult> CREATOR = new Parcelable.Creator<LoginResult>() {
        @Override
        public LoginResult createFromParcel(Parcel source) {
            return new LoginResult(source);
        }

        @Override
        public LoginResult[] newArray(int size) {
            return new LoginResult[size];
        }
    };
}
