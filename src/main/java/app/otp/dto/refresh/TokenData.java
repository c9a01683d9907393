/*
 * Holds the four token fields found under data in a refresh reply; only the access and refresh
 * tokens have getters, so expireIn and type are read only by equals, hashCode and toString.
 */
package app.otp.dto.refresh;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TokenData {
    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("expireIn")
    private String expireIn;
    @SerializedName("refreshToken")
    private String refreshToken;
    @SerializedName("type")
    private String type;

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    /**
     * The text begins with "Data(" rather than the class name.
     */
    public String toString() {
        return "Data(accessToken=" + this.accessToken + ", expireIn=" + this.expireIn + ", refreshToken=" + this.refreshToken + ", type=" + this.type + ")";
    }

    /**
     * With only accessToken set, its hash h is multiplied by 31 three times, giving h * 29791;
     * type is added last without a multiplier.
     */
    public int hashCode() {
        int result = this.accessToken != null ? this.accessToken.hashCode() : 0;
        result = result * 31 + (this.expireIn != null ? this.expireIn.hashCode() : 0);
        result = result * 31 + (this.refreshToken != null ? this.refreshToken.hashCode() : 0);
        result = result * 31 + (this.type != null ? this.type.hashCode() : 0);
        return result;
    }

    /**
     * Equal only to another TokenData whose four fields all match; an AccessTokenDto holding the
     * same values is never equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TokenData) {
                TokenData that = (TokenData) other;
                if (Intrinsics.areEqual(this.accessToken, that.accessToken) && Intrinsics.areEqual(this.expireIn, that.expireIn) && Intrinsics.areEqual(this.refreshToken, that.refreshToken) && Intrinsics.areEqual(this.type, that.type)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
