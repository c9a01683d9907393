/*
 * Holds the support address and number parsed by Gson. The class offers no constructor arguments
 * or setters, so values arrive only through Gson's reflective field writes, and they are read back
 * only through equals, hashCode and toString.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ContactInfo {
    @SerializedName(value="address")
    private String address;
    @SerializedName(value="supportNumber")
    private String supportNumber;

    public boolean equals(Object object) {
        boolean equal = true;
        if (this != object) {
            if (object instanceof ContactInfo) {
                ContactInfo contactInfo = (ContactInfo) object;
                if (Intrinsics.areEqual(this.address, contactInfo.address)) {
                    if (Intrinsics.areEqual(this.supportNumber, contactInfo.supportNumber)) {
                        return equal;
                    }
                }
            }
            equal = false;
        }
        return equal;
    }

    public int hashCode() {
        int supportNumberHash = 0;
        String address = this.address;
        // The address hash (0 if null) times 31, plus the supportNumber hash. For example, address
        // "a" with no number gives 97*31 = 3007.
        int hashCode = (address != null ? address.hashCode() : 0) * 31;
        String supportNumber = this.supportNumber;
        if (supportNumber != null) {
            supportNumberHash = supportNumber.hashCode();
        }
        return hashCode + supportNumberHash;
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
