/*
 * Carries one message string that Gson reads from the JSON key "bussinessMessage". Equality and
 * hashing are based on that value.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class Messaging {
    /**
     * Nothing in this class assigns this field, and there is no constructor or setter. It stays
     * null unless Gson fills it by reflection.
     */
    @SerializedName("bussinessMessage")
    private String message;

    public String toString() {
        return "Messaging(bussinessMessage=" + this.message + ")";
    }

    public int hashCode() {
        String message = this.message;
        return message != null ? message.hashCode() : 0;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Messaging) {
                Messaging that = (Messaging)other;
                if (Intrinsics.areEqual(this.message, that.message)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
