/*
 * Gson-mapped request body that nests FcmParams under the params key. It is passed to
 * updateClientParams on UserRemoteSource and UserRepository, and its equality and hash delegate to
 * FcmParams.
 */
package app.user.model.request;


import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class ClientsRequestBody {

    @SerializedName("params")
    private final FcmParams params;

    public ClientsRequestBody(FcmParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClientsRequestBody)) return false;

        if (!Intrinsics.areEqual(params, ((ClientsRequestBody) other).params)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return params != null ? params.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The string form nests the params' own text, giving for example
        // ClientsRequestBody(params=Params(fcm=...)).
        return new StringBuilder("ClientsRequestBody(params=").append(params).append(")").toString();
    }

}
