/*
 * Gson fills this holder with the token fields under the data key of a code-verification reply;
 * VerifyCodeDto holds it, and callers read only the access and refresh tokens.
 */
package app.otp.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * data class holding the tokens returned by the server
 *
 */
public final class AccessTokenDto {
    /**
     * Gson maps each JSON key named in SerializedName onto its field; a key absent from the JSON
     * leaves its field null.
     */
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


    public String toString() {
        return "Data(accessToken=" + this.accessToken + ", expireIn=" + this.expireIn + ", refreshToken=" + this.refreshToken + ", type=" + this.type + ")";
    }

    /**
     * Nulls count as 0 and each field folds in as result * 31 + hash, so with only type set to "a"
     * the result is 97.
     */
    public int hashCode() {
        int result = this.accessToken != null ? this.accessToken.hashCode() : 0;
        result = result * 31 + (this.expireIn != null ? this.expireIn.hashCode() : 0);
        result = result * 31 + (this.refreshToken != null ? this.refreshToken.hashCode() : 0);
        result = result * 31 + (this.type != null ? this.type.hashCode() : 0);
        return result;
    }

    /**
     * Equal when all four fields match, two nulls counting as a match.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AccessTokenDto) {
                AccessTokenDto that = (AccessTokenDto) other;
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
