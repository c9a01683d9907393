/*
 * Image data parsed from JSON by Gson, with "id" mapped to imageId and "url" to url. Equality
 * compares both fields, a null url included. The hash is imageId times 31 plus the url's hash, or
 * 0 when url is null; for example, id 5 with a null url hashes to 155.
 */
package app.upload.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UploadImageData {
    @SerializedName("id")
    private int imageId;
    @SerializedName("url")
    private String url;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Intrinsics.areEqual treats two null urls as equal.
            return (obj instanceof UploadImageData) && this.imageId == ((UploadImageData) obj).imageId && Intrinsics.areEqual(this.url, ((UploadImageData) obj).url);
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.imageId * 31;
        String str = this.url;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Data(id=");
        builder.append(this.imageId);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(")");
        return builder.toString();
    }
}
