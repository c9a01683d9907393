/*
 * Value type pairing a display name with a phone number, with Gson names for JSON. Only the
 * constructor sets the two fields, and they are compared, hashed and printed together. Nulls are
 * allowed: two nulls count as equal, and null counts as 0 in the hash.
 */
package app.main;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserContact {
    @SerializedName(value="displayName")
    private String displayName;
    @SerializedName(value="phoneNumber")
    private String phoneNumber;

    public UserContact(String displayName, String phoneNumber) {
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
    }

    public boolean equals(Object object) {
        boolean equal = true;
        if (this != object) {
            if (object instanceof UserContact) {
                UserContact userContact = (UserContact) object;
                if (Intrinsics.areEqual(this.displayName, userContact.displayName)) {
                    if (Intrinsics.areEqual(this.phoneNumber, userContact.phoneNumber)) {
                        return equal;
                    }
                }
            }
            equal = false;
        }
        return equal;
    }

    /**
     * displayName hash times 31 plus phoneNumber hash. For example, name "a" and number "1" give
     * 97*31 + 49 = 3056.
     */
    public int hashCode() {
        int hashCode;
        int phoneNumberHash = 0;
        String displayName = this.displayName;
        if (displayName != null) {
            hashCode = displayName.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode *= 31;
        String phoneNumber = this.phoneNumber;
        if (phoneNumber != null) {
            phoneNumberHash = phoneNumber.hashCode();
        }
        return hashCode + phoneNumberHash;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("UserContact(displayName=");
        stringBuilder.append(this.displayName);
        stringBuilder.append(", phoneNumber=");
        stringBuilder.append(this.phoneNumber);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
