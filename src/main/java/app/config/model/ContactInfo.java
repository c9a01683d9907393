package app.config.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Has no constructor or getters. The fields are reached only through equals, hashCode and
 * toString.
 */
public final class ContactInfo {
    @SerializedName(value="address")
    private String address;
    @SerializedName(value="supportNumber")
    private String supportNumber;

    public boolean equals(Object object) {
        boolean z = true;
        if (this != object) {
            if (object instanceof ContactInfo) {
                ContactInfo contactInfo = (ContactInfo) object;
                if (Intrinsics.areEqual(this.address, contactInfo.address)) {
                    if (Intrinsics.areEqual(this.supportNumber, contactInfo.supportNumber)) {
                        return z;
                    }
                }
            }
            z = false;
        }
        return z;
    }

    /**
     * hash = 31 * hash(address) + hash(supportNumber), with null as 0. For example, address "a"
     * alone gives 97 * 31 = 3007.
     */
    public int hashCode() {
        int i3 = 0;
        String str = this.address;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.supportNumber;
        if (str2 != null) {
            i3 = str2.hashCode();
        }
        return hashCode + i3;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Contact(address=");
        stringBuilder.append(this.address);
        stringBuilder.append(", supportNumber=");
        stringBuilder.append(this.supportNumber);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
