/*
 * Gson target for the token-refresh reply returned through OtpRemoteDataSource.getRefreshToken,
 * with new tokens under data and a message.
 */
package app.otp.dto.refresh;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshTokenDto {

    /**
     * Null whenever the reply lacks a data key; getData returns it unchanged.
     */
    @SerializedName("data")
    private TokenData data;
    @SerializedName("message")
    private String message;

    public final TokenData getData() {
        return this.data;
    }

    public String toString() {
        return "RefreshTokenDto(data=" + this.data + ", message=" + this.message + ")";
    }

    /**
     * Folds data then message as result * 31 + hash with null as 0, so data alone with hash h
     * gives h * 31.
     */
    public int hashCode() {
        int result = this.data != null ? this.data.hashCode() : 0;
        result = result * 31 + (this.message != null ? this.message.hashCode() : 0);
        return result;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RefreshTokenDto) {
                RefreshTokenDto that = (RefreshTokenDto) other;
                if (Intrinsics.areEqual(this.data, that.data) && Intrinsics.areEqual(this.message, that.message)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
