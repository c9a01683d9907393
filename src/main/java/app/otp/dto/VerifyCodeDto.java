/*
 * Gson target for the code-verification reply: the tokens under data, parsed into AccessTokenDto,
 * plus the server's message; OtpRepository.saveVerification passes it on to the validation saver.
 */
package app.otp.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyCodeDto {

    /**
     * Stays null if the reply has no data key, so callers of getData must expect null.
     */
    @SerializedName("data")
    private AccessTokenDto data;
    @SerializedName("message")
    private String message;


    public final AccessTokenDto getData() {
        return this.data;
    }


    public String toString() {
        return "VerifyCodeDto(data=" + this.data + ", message=" + this.message + ")";
    }

    /**
     * With data null and message "a", the result is 0 * 31 + 97 = 97.
     */
    public int hashCode() {
        int result = this.data != null ? this.data.hashCode() : 0;
        result = result * 31 + (this.message != null ? this.message.hashCode() : 0);
        return result;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VerifyCodeDto) {
                VerifyCodeDto that = (VerifyCodeDto) other;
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
