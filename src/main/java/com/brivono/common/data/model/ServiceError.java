/*
 * Error payload carrying a numeric code and a message, mapped to the JSON keys "code" and
 * "message".
 */
package com.brivono.common.data.model;

import com.google.gson.annotations.SerializedName;

public class ServiceError {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    /**
     * With this constructor, code stays 0 and message stays null until set.
     */
    public ServiceError() {
    }

    public ServiceError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
