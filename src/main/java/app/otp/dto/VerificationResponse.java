/*
 * Gson target for the reply to a verification request, keeping only the message text.
 */
package app.otp.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * data class to extract the response from server
 * it has the following keys: - message(status).
 *
 */
public final class VerificationResponse {
    /**
     * Gson reads the JSON key message into this field; the field name plays no part in parsing.
     */
    @SerializedName("message")
    private String status;

    public String toString() {
        return "VerificationResponse(status=" + this.status + ")";
    }

    /**
     * A null status hashes to 0, matching equals, which treats two nulls as equal.
     */
    public int hashCode() {
        return this.status != null ? this.status.hashCode() : 0;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof VerificationResponse) {
                VerificationResponse that = (VerificationResponse) other;
                if (Intrinsics.areEqual(this.status, that.status)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
