/*
 * Gson-mapped response envelope that pairs a UserInfoData under data with a message string. It is
 * the result type of fetchUserInfo on both UserRemoteSource and UserRepository.
 */
package app.user.model;


import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class UserInfoDto {

    /**
     * No constructor sets these fields, so they stay null unless Gson fills them, and getData can
     * return null.
     */
    @SerializedName("data")
    private UserInfoData data;

    @SerializedName("message")
    private String message;

    public final UserInfoData getData() {
        return data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserInfoDto)) return false;
        UserInfoDto that = (UserInfoDto) other;

        if (!Intrinsics.areEqual(data, that.data)) return false;
        if (!Intrinsics.areEqual(message, that.message)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = data != null ? data.hashCode() : 0;
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("UserInfoDto(data=").append(data).append(", message=").append(message).append(")").toString();
    }
}
