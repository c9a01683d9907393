/*
 * Value type describing the state of a network operation: a Status, an optional message and an
 * HTTP-style status code. equals and hashCode compare all three fields, treating a null status or
 * message as equal only to null and hashing it as 0. States with equal fields are therefore
 * interchangeable, for example as map keys.
 */
package app.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable status holder. ERROR states come from companion.failed, while SUCCESS and RUNNING are
 * shared constants.
 */
public final class LoadingState {
    public static final LoadingState.Companion companion = new LoadingState.Companion((DefaultConstructorMarker) null);
    public static final LoadingState SUCCESS;
    public static final LoadingState RUNNING;
    public final LoadingState.Status status;
    /**
     * Null for the shared constants; a message is set only through the three-argument constructor,
     * for example by failed.
     */
    public final String message;
    public final int statusCode;

    // Default-argument form: the message is always null and bit 4 of the mask selects the default status code 200
    public LoadingState(LoadingState.Status status, String message, int statusCode, int mask) {
        int messageMask = mask & 2;
        int code = (mask & 4) != 0 ? 200 : statusCode;
        this.status = status;
        this.message = null;
        this.statusCode = code;
    }

    public LoadingState(LoadingState.Status status, String message, int statusCode) {
        this.status = status;
        this.message = message;
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "LoadingState(status=" + this.status + ", msg=" + this.message + ", statusCode=" + this.statusCode + ")";
    }

    @Override
    public int hashCode() {
        int result = 0;
        if(status != null){
            result = status.hashCode();
        }
        int hash = result * 31;
        String text;
        text = message;
        int messageHash = 0;
        if (text != null)
        {
            messageHash = text.hashCode();
        }

        // The hash is (statusHash*31 + messageHash)*31 + statusCode. For SUCCESS this works out to
        // statusHash*961 + 200, because its message is null.
        return (hash + messageHash) * 31 + this.statusCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LoadingState) {
                LoadingState otherState = (LoadingState)other;
                // Status is compared with equals, message null-safely and code by value. A failed
                // state never equals SUCCESS or RUNNING, because its status is ERROR.
                if (Intrinsics.areEqual(this.status, otherState.status) && Intrinsics.areEqual(this.message, otherState.message) && this.statusCode == otherState.statusCode) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    static {
        // Mask 6 has the 4 bit set, so the 0 passed in is replaced by 200. Both constants
        // therefore carry statusCode 200 and a null message.
        SUCCESS = new LoadingState(LoadingState.Status.SUCCESS, null, 0, 6);
        RUNNING = new LoadingState(LoadingState.Status.LOADING, null, 0, 6);
    }

    public enum Status {
        LOADING,
        SUCCESS,
        ERROR
    }

    public static final class Companion {

        /**
         * Builds an ERROR state that keeps the given message and code unchanged.
         */
        public final LoadingState failed(String message, int statusCode) {
            return new LoadingState(LoadingState.Status.ERROR, message, statusCode);
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
        }

    }
}
