package app.user.model.request;

import app.shared.outline.support.Outlines;

import com.google.gson.annotations.SerializedName;

import j.p.c.h_2;

/**
 * Body for updateClientParams; it serializes as {"params":{"fcm":...}}.
 */
public final class ClientsRequestBody {

    @SerializedName("params")
    private final FcmParams params;

    public ClientsRequestBody(FcmParams params) {
        h_2.e(params, "params");
        this.params = params;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClientsRequestBody)) return false;

        if (!h_2.a(params, ((ClientsRequestBody) other).params)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null params, possible when built by Gson, hashes to 0.
        return params != null ? params.hashCode() : 0;
    }

    @Override
    public String toString() {
        return Outlines.newBuilder("ClientsRequestBody(params=").append(params).append(")").toString();
    }

}
