/*
 * Holds one loyalty card's display data, parsed by Gson from the JSON keys in the @SerializedName
 * annotations, and lets the object travel between Android components as a Parcelable. Gson fills
 * the fields through the no-argument constructor. The Parcel path runs through writeToParcel on
 * the sending side and, via CREATOR, the protected Parcel constructor on the receiving side. Both
 * Parcel methods share one fixed field order, so a new field must go at the same position in each.
 */
package com.brivono.android.data.model.layoltycards;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.brivono.common.data.model.Response;

import java.util.List;

public class LoyaltyCardsResponse extends Response implements Parcelable {

    @SerializedName("backgroundUrl")
    private String backgroundUrl;

    @SerializedName("badgeImageUrl")
    private String badgeImageUrl;

    @SerializedName("description")
    private String description;

    @SerializedName("id")
    private String id;

    @SerializedName("label")
    private String label;

    @SerializedName("overlayColor")
    private String overlayColor;

    @SerializedName("title")
    private String title;

    @SerializedName("merchantsListTitle")
    private String merchantsListTitle;

    /**
     * Nested merchant entries; each element is itself Parcelable, and the Parcel constructor
     * rebuilds the list through TargetMerchantsList.CREATOR.
     */
    @SerializedName("targetMerchantsList")
    private List<TargetMerchantsList> targetMerchantsList;

    public List<TargetMerchantsList> getTargetMerchantsList() {
        return targetMerchantsList;
    }

    public void setTargetMerchantsList(
            List<TargetMerchantsList> targetMerchantsList) {
        this.targetMerchantsList = targetMerchantsList;
    }

    public String getMerchantsListTitle() {
        return merchantsListTitle;
    }

    public void setMerchantsListTitle(String merchantsListTitle) {
        this.merchantsListTitle = merchantsListTitle;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getBadgeImageUrl() {
        return badgeImageUrl;
    }

    public void setBadgeImageUrl(String badgeImageUrl) {
        this.badgeImageUrl = badgeImageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getOverlayColor() {
        return overlayColor;
    }

    public void setOverlayColor(String overlayColor) {
        this.overlayColor = overlayColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public LoyaltyCardsResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the seven card strings, then the merchants list title, then the typed list; a
        // Parcel carries no field names, so reading depends only on this sequence.
        dest.writeString(this.backgroundUrl);
        dest.writeString(this.badgeImageUrl);
        dest.writeString(this.description);
        dest.writeString(this.id);
        dest.writeString(this.label);
        dest.writeString(this.overlayColor);
        dest.writeString(this.title);
        dest.writeString(merchantsListTitle);
        // writeTypedList writes the element count followed by each element's own writeToParcel
        // output, and records a null list as a marker that createTypedArrayList turns back into
        // null.
        dest.writeTypedList(targetMerchantsList);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; swapping two readString calls
     * would put, for example, the title into label without any error.
     */
    protected LoyaltyCardsResponse(Parcel in) {
        this.backgroundUrl = in.readString();
        this.badgeImageUrl = in.readString();
        this.description = in.readString();
        this.id = in.readString();
        this.label = in.readString();
        this.overlayColor = in.readString();
        this.title = in.readString();
        merchantsListTitle = in.readString();
        targetMerchantsList = in.createTypedArrayList(TargetMerchantsList.CREATOR);
    }

    /**
     * The framework calls this to rebuild instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Parcelable.Creator<LoyaltyCardsResponse> CREATOR = new Parcelable.Creator<LoyaltyCardsResponse>() {
        @Override
        public LoyaltyCardsResponse createFromParcel(Parcel source) {
            return new LoyaltyCardsResponse(source);
        }

        @Override
        public LoyaltyCardsResponse[] newArray(int size) {
            return new LoyaltyCardsResponse[size];
        }
    };
}
