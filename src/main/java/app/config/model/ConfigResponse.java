/*
 * Holds the full remote configuration that Gson fills from the "data" payload: URLs, the app list,
 * bottom sheet theme, contact, messaging, store entries and versioning. Contact, messaging and
 * stores have no getters, so outside code sees them only through Gson and toString.
 * SharedPrefsConfigStorage converts this object to JSON and back, so the @SerializedName keys also
 * define the stored format.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigResponse {
    @SerializedName(value="appUpdateUrl")
    private String appUpdateUrl;
    /**
     * AppItem has no no-argument constructor, so Gson creates each element without running
     * AppItem's constructor.
     */
    @SerializedName(value="apps")
    private List<AppItem> apps;
    @SerializedName(value="baseUrl")
    private String baseUrl;
    @SerializedName(value="bottomSheet")
    private BottomSheetConfig bottomSheet;
    @SerializedName(value="contact")
    private ContactInfo contact;
    @SerializedName(value="messaging")
    private Messaging messaging;
    /**
     * Typed as List<Object>, so Gson fills it with its generic maps, lists, strings, booleans and
     * doubles rather than a model type.
     */
    @SerializedName(value="stores")
    private List<Object> stores;
    @SerializedName(value="versioning")
    private Versioning versioning;
    @SerializedName(value="termsConditionUrl")
    private String termsConditionUrl;

    public final String getAppUpdateUrl() {
        return this.appUpdateUrl;
    }

    public final List<AppItem> getApps() {
        return this.apps;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public final BottomSheetConfig getBottomSheet() {
        return this.bottomSheet;
    }

    public final String getTermsConditionUrl() {
        return this.termsConditionUrl;
    }

    /**
     * Checks the fields in a fixed order, starting with termsConditionUrl, and stops at the first
     * mismatch. The two list fields compare element by element through List.equals, so apps must
     * match in order as well as content.
     */
    public boolean equals(Object object) {
        boolean equal = true;
        if (this != object) {
            if (object instanceof ConfigResponse) {
                ConfigResponse configResponse = (ConfigResponse) object;
                if (Intrinsics.areEqual(this.termsConditionUrl, configResponse.termsConditionUrl)) {
                    if (Intrinsics.areEqual(this.baseUrl, configResponse.baseUrl)) {
                        if (Intrinsics.areEqual(this.contact, configResponse.contact)) {
                            if (Intrinsics.areEqual(this.messaging, configResponse.messaging)) {
                                if (Intrinsics.areEqual(this.versioning, configResponse.versioning)) {
                                    if (Intrinsics.areEqual(this.apps, configResponse.apps)) {
                                        if (Intrinsics.areEqual(this.bottomSheet, configResponse.bottomSheet)) {
                                            if (Intrinsics.areEqual(this.stores, configResponse.stores)) {
                                                if (Intrinsics.areEqual(this.appUpdateUrl, configResponse.appUpdateUrl)) {
                                                    return equal;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            equal = false;
        }
        return equal;
    }

    public final Versioning getVersioning() {
        return this.versioning;
    }

    /**
     * Combines the nine fields in the same order as equals: each step multiplies by 31 and adds
     * the next field's hash, or 0 for null. For example, if every field is null the result is 0,
     * and if only appUpdateUrl is set the result is just its hash.
     */
    public int hashCode() {
        int hashCode;
        int appUpdateUrlHash = 0;
        String url = this.termsConditionUrl;
        if (url != null) {
            hashCode = url.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode *= 31;
        String baseUrl = this.baseUrl;
        if (baseUrl != null) {
            hashCode += baseUrl.hashCode();
        } else {
            hashCode += 0;
        }
        hashCode *= 31;
        ContactInfo contactInfo = this.contact;
        if (contactInfo != null) {
            hashCode += contactInfo.hashCode();
        } else {
            hashCode += 0;
        }
        hashCode *= 31;
        Messaging messaging = this.messaging;
        if (messaging != null) {
            hashCode += messaging.hashCode();
        } else {
            hashCode += 0;
        }
        hashCode *= 31;
        Versioning versioning = this.versioning;
        if (versioning != null) {
            hashCode += versioning.hashCode();
        } else {
            hashCode += 0;
        }
        hashCode *= 31;
        List list = this.apps;
        if (list != null) {
            hashCode += list.hashCode();
        } else {
            hashCode += 0;
        }
        hashCode *= 31;
        BottomSheetConfig bottomSheetConfig = this.bottomSheet;
        if (bottomSheetConfig != null) {
            hashCode += bottomSheetConfig.hashCode();
        } else {
            hashCode += 0;
        }
        hashCode *= 31;
        // Reuses the list local, which held apps, for stores.
        list = this.stores;
        if (list != null) {
            hashCode += list.hashCode();
        } else {
            hashCode += 0;
        }
        hashCode *= 31;
        // Reuses url, which held termsConditionUrl, for appUpdateUrl. Its hash is added after the
        // final multiply, so it enters unscaled.
        url = this.appUpdateUrl;
        if (url != null) {
            appUpdateUrlHash = url.hashCode();
        }
        return hashCode + appUpdateUrlHash;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ConfigResponse(termsConditionUrl=");
        stringBuilder.append(this.termsConditionUrl);
        stringBuilder.append(", baseUrl=");
        stringBuilder.append(this.baseUrl);
        stringBuilder.append(", contact=");
        stringBuilder.append(this.contact);
        stringBuilder.append(", messaging=");
        stringBuilder.append(this.messaging);
        stringBuilder.append(", versioning=");
        stringBuilder.append(this.versioning);
        stringBuilder.append(", apps=");
        stringBuilder.append(this.apps);
        stringBuilder.append(", bottomSheet=");
        stringBuilder.append(this.bottomSheet);
        stringBuilder.append(", stores=");
        stringBuilder.append(this.stores);
        stringBuilder.append(", appUpdateUrl=");
        stringBuilder.append(this.appUpdateUrl);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
