/*
 * Gson-mapped user record with string timestamps, status and id, a PhoneParams, an AppSettings and
 * a list of wallet strings. It is the data part of UserInfoDto and the type UserRepository exposes
 * through getUserData and setUserData. Only settings has a getter. Equality, hashing and the
 * string form cover every field and delegate to the nested types' own implementations.
 */
package app.user.model;


import com.google.gson.annotations.SerializedName;


import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoData{

    @SerializedName("createdAt")
    private final String createdAt;

    @SerializedName("id")
    private final String id;

    @SerializedName("params")
    private final PhoneParams params;

    @SerializedName("settings")
    private final AppSettings settings;

    @SerializedName("status")
    private final String status;

    @SerializedName("updatedAt")
    private final String updatedAt;

    /**
     * The constructor stores the list it is given directly. Later changes to that list therefore
     * show through this object, its equality and its hash.
     */
    @SerializedName("wallets")
    private final List<String> wallets;

    /**
     * Every argument goes through Intrinsics.checkNotNullParameter with its own name before
     * assignment.
     */
    public UserInfoData(String createdAt, String id, PhoneParams params, AppSettings settings, String status, String updatedAt, List<String> wallets) {
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(wallets, "wallets");
        this.createdAt = createdAt;
        this.id = id;
        this.params = params;
        this.settings = settings;
        this.status = status;
        this.updatedAt = updatedAt;
        this.wallets = wallets;
    }

    /**
     * Returns the same AppSettings object. Calling setAppTheme on it changes this record's
     * equality and hash as well.
     */
    public AppSettings getSettings() {
        return settings;
    }

    /**
     * Equal only when all seven fields match under Intrinsics.areEqual; wallets compares as a List,
     * so order counts.

     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserInfoData)) return false;
        UserInfoData that = (UserInfoData) other;

        if (!Intrinsics.areEqual(createdAt, that.createdAt)) return false;
        if (!Intrinsics.areEqual(id, that.id)) return false;
        if (!Intrinsics.areEqual(params, that.params)) return false;
        if (!Intrinsics.areEqual(settings, that.settings)) return false;
        if (!Intrinsics.areEqual(status, that.status)) return false;
        if (!Intrinsics.areEqual(updatedAt, that.updatedAt)) return false;
        if (!Intrinsics.areEqual(wallets, that.wallets)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Seven-step chain where each step computes result = 31 * result + fieldHash, and a null
        // field adds 0. The nested hashes come from PhoneParams, AppSettings and List.
        int result = createdAt != null ? createdAt.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (params != null ? params.hashCode() : 0);
        result = 31 * result + (settings != null ? settings.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (updatedAt != null ? updatedAt.hashCode() : 0);
        result = 31 * result + (wallets != null ? wallets.hashCode() : 0);


        return result;
    }

    @Override
    public String toString() {
        // The printed prefix is Data, and nested values print through their own toString. For
        // example, params appears as Params(phone=...).
        return new StringBuilder("Data(createdAt=").append(createdAt).append(", id=").append(id).append(", params=").append(params)
                .append(", settings=").append(settings).append(", status=").append(status).append(", updatedAt=").append(updatedAt)
                .append(", wallets=").append(wallets).append(")").toString();
    }


}
