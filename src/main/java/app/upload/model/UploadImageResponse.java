package app.upload.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Upload response parsed by Gson from "data" and "message". Only data has a getter. Equality and
 * hashing treat either field as null-safe; with both fields null the hash is 0.
 */
public final class UploadImageResponse {
    @SerializedName("data")
    private UploadImageData data;
    @SerializedName("message")
    private String message;

    public final UploadImageData getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof UploadImageResponse) && Intrinsics.areEqual(this.data, ((UploadImageResponse) obj).data) && Intrinsics.areEqual(this.message, ((UploadImageResponse) obj).message);
        }
        return true;
    }

    @Override
    public int hashCode() {
        UploadImageData uploadImageData = this.data;
        // data's hash is weighted by 31 before message's hash is added, so swapping values between
        // fields changes the result.
        int hashCode = (uploadImageData != null ? uploadImageData.hashCode() : 0) * 31;
        String str = this.message;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("UploadImageResponse(data=");
        builder.append(this.data);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(")");
        return builder.toString();
    }
}
