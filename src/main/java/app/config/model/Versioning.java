/*
 * Holds update messages and version names that Gson reads from four JSON keys. Equality and
 * hashing cover all four fields. Only the forced-update message and the minimum supported version
 * name have getters. The other two fields appear only in toString, equals and hashCode.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class Versioning {
    @SerializedName("forceUpdateMessage")
    private String forceUpdateMessage;
    @SerializedName("latestVersionName")
    private String latestVersionName;
    @SerializedName("minSupportVersionName")
    private String minSupportVersionName;
    @SerializedName("optionalUpdateMessage")
    private String optionalUpdateMessage;

    public final String getForceUpdateMessage() {
        return this.forceUpdateMessage;
    }

    public final String getMinSupportVersionName() {
        return this.minSupportVersionName;
    }

    public String toString() {
        return "Versioning(forceUpdateMessage=" + this.forceUpdateMessage + ", latestVersionName=" + this.latestVersionName + ", minSupportVersionName=" + this.minSupportVersionName + ", optionalUpdateMessage=" + this.optionalUpdateMessage + ")";
    }

    public int hashCode() {
        // Each field is folded in with factor 31, and a null field counts as 0. An all-null
        // instance hashes to 0.
        return (((this.forceUpdateMessage != null ? this.forceUpdateMessage.hashCode() : 0) * 31 + (this.latestVersionName != null ? this.latestVersionName.hashCode() : 0)) * 31 + (this.minSupportVersionName != null ? this.minSupportVersionName.hashCode() : 0)) * 31 + (this.optionalUpdateMessage != null ? this.optionalUpdateMessage.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Versioning) {
                Versioning that = (Versioning)other;
                // Every field must match under a null-safe comparison. Two instances with all
                // fields null are equal.
                if (Intrinsics.areEqual(this.forceUpdateMessage, that.forceUpdateMessage) && Intrinsics.areEqual(this.latestVersionName, that.latestVersionName) && Intrinsics.areEqual(this.minSupportVersionName, that.minSupportVersionName) && Intrinsics.areEqual(this.optionalUpdateMessage, that.optionalUpdateMessage)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
