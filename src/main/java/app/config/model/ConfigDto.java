/*
 * Top-level envelope that Gson reads from a config response, with the payload under the "data" key
 * as a ConfigResponse. equals, hashCode and toString all defer to that single object, so two
 * envelopes are equal exactly when their payloads are, and a null payload hashes to 0.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigDto {
    @SerializedName(value="data")
    private ConfigResponse data;

    public final ConfigResponse getData() {
        return this.data;
    }

    public boolean equals(Object object) {
        boolean equal = true;
        if (this != object) {
            if (object instanceof ConfigDto) {
                ConfigDto configDto = (ConfigDto) object;
                if (Intrinsics.areEqual(this.data, configDto.data)) {
                    return equal;
                }
            }
            equal = false;
        }
        return equal;
    }

    public int hashCode() {
        ConfigResponse configResponse = this.data;
        return configResponse != null ? configResponse.hashCode() : 0;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ConfigDto(data=");
        stringBuilder.append(this.data);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
