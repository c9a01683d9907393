/*
 * Gson-mapped holder for one string sent under the fcm key, nested inside ClientsRequestBody.
 */
package app.user.model.request;


import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class FcmParams{

    @SerializedName("fcm")
    private final String fcm;

    /**
     * Only null is rejected. The value is kept as given, so an empty string passes.
     */
    public FcmParams(String fcm) {
        Intrinsics.checkNotNullParameter(fcm, "fcm");
        this.fcm = fcm;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FcmParams)) return false;

        if (!Intrinsics.areEqual(fcm, ((FcmParams) other).fcm)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return fcm != null ? fcm.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("Params(fcm=").append(fcm).append(")").toString();
    }

}
