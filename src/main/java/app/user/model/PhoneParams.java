/*
 * Gson-mapped wrapper around one phone string, stored under the phone key, with value equality on
 * that string.
 */
package app.user.model;


import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class PhoneParams {

    @SerializedName("phone")
    private final String phone;

    public PhoneParams(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.phone = phone;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PhoneParams)) return false;

        if (!Intrinsics.areEqual(phone, ((PhoneParams) other).phone)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null value can only come from Gson filling the field without the constructor, and it
        // hashes to 0.
        return phone != null ? phone.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints as Params(...), the same prefix FcmParams uses.
        return new StringBuilder("Params(phone=").append(phone).append(")").toString();
    }
}
