/*
 * Wraps a package listing from the server, made up of an account number, the package offers and
 * the SIM types listed with them. Gson reads it from JSON, and it is passed between components as
 * a Parcelable.
 */
package com.brivono.android.data.model.internet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InternetPackagesResponse implements Parcelable {

    @SerializedName("accountNumber")
    private String accountNumber;

    @SerializedName("packages")
    private List<InternetPackage> packages;

    @SerializedName("simTypes")
    private List<InternetPackageSimType> simTypes;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public List<InternetPackage> getPackages() {
        return packages;
    }

    public void setPackages(List<InternetPackage> packages) {
        this.packages = packages;
    }

    public List<InternetPackageSimType> getSimTypes() {
        return simTypes;
    }

    public void setSimTypes(List<InternetPackageSimType> simTypes) {
        this.simTypes = simTypes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is packages, then simTypes, then accountNumber, which differs from the
        // order the fields are declared in but must match the order the constructor reads them.
        // Each package goes through its own writeToParcel, while simTypes goes through writeList,
        // which writes each enum as a generic value rather than as an ordinal.
        dest.writeTypedList(this.packages);
        dest.writeList(this.simTypes);
        dest.writeString(this.accountNumber);
    }

    public InternetPackagesResponse() {
    }

    protected InternetPackagesResponse(Parcel in) {
        this.packages = in.createTypedArrayList(InternetPackage.CREATOR);
        // A new list is always created before reading, so simTypes is never null after
        // unparceling.
        this.simTypes = new ArrayList<InternetPackageSimType>();
        // The class loader of the enum lets the Parcel resolve the stored InternetPackageSimType
        // values.
        in.readList(this.simTypes, InternetPackageSimType.class.getClassLoader());
        this.accountNumber = in.readString();
    }

    public static final Parcelable.Creator<InternetPackagesResponse> CREATOR = new Parcelable.Creator<InternetPackagesResponse>() {
        @Override
        public InternetPackagesResponse createFromParcel(Parcel source) {
            return new InternetPackagesResponse(source);
        }

        @Override
        public InternetPackagesResponse[] newArray(int size) {
            return new InternetPackagesResponse[size];
        }
    };
}
