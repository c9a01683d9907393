/*
 * Models one e-service entry that is read from JSON by Gson, stored as a Room row in the EService
 * table, and passed between Android components as a Parcelable. Room keeps the id, image URL,
 * title and the three enum fields, converting each enum through the static converters declared on
 * its own enum type. groupServices, tags and display are ignored by Room, so they exist only in
 * memory, in JSON and, except for display, in the parcel. A group entry can hold child services in
 * groupServices, and those children are parceled recursively through the same methods.
 */
package com.brivono.android.data.model.info.eservice;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

@Entity(tableName = "EService")
public class EService implements Parcelable {

    /**
     * The server supplies the primary key rather than Room generating it, so it must be set before
     * insert and can never be null.
     */
    @SerializedName("id")
    @PrimaryKey(autoGenerate = false)
    @NonNull
    private String id;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("serviceType")
    @TypeConverters(EServiceType.class)
    private EServiceType serviceType;

    @SerializedName("status")
    @TypeConverters(EServiceStatus.class)
    private EServiceStatus status;

    @SerializedName("groupServices")
    @Ignore
    private List<EService> groupServices;

    @SerializedName("tags")
    @Ignore
    private List<String> tags;

    @SerializedName("groupType")
    @TypeConverters(EServiceGroupType.class)
    private EServiceGroupType groupType;

    /**
     * This flag is for the UI only: Room does not store it and writeToParcel does not write it, so
     * it is false again after unparceling.
     */
    @Ignore
    private boolean display;

    public boolean isDisplayOn() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public EServiceType getEServiceType() {
        return serviceType;
    }

    public void setEServiceType(EServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public EServiceStatus getStatus() {
        return status;
    }

    public void setStatus(EServiceStatus status) {
        this.status = status;
    }

    public List<EService> getGroupServices() {
        return groupServices;
    }

    public void setGroupServices(List<EService> groupServices) {
        this.groupServices = groupServices;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        // Gson writes every non-transient field, so the JSON includes groupServices, tags and
        // display along with the stored columns.
        return new Gson().toJson(this);
    }

    /**
     * Equality covers only id, imageUrl, title, serviceType and status, so groupServices, tags,
     * groupType and display never affect it. imageUrl and title also count as equal when both
     * sides are null.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EService)) {
            return false;
        }
        EService eService = (EService) o;
        return id.equals(eService.getId()) &&
                (imageUrl == null ? eService.getImageUrl() == null : imageUrl.equals(eService.getImageUrl())) &&
                (title == null ? eService.getTitle() == null : title.equals(eService.getTitle())) &&
                serviceType != null &&
                serviceType.equals(eService.getEServiceType()) &&
                status != null &&
                status.equals(eService.getStatus());
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal instances get equal hash
        // codes.
        return Arrays.hashCode(new Object[]{id, imageUrl, title, serviceType, status});
    }

    public EServiceGroupType getGroupType() {
        return groupType;
    }

    public void setGroupType(EServiceGroupType groupType) {
        this.groupType = groupType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in a fixed order that the Parcel constructor reads back exactly,
        // so any added or reordered field has to change in both places together.
        dest.writeString(this.id);
        dest.writeString(this.imageUrl);
        // Enums are written as their ordinal, with -1 for null, and not as the value the Room
        // converters use. For example, SHOP is written as 2 and UNKNOWN as ordinal 3, not as its
        // Room value -1.
        dest.writeInt(this.serviceType == null ? -1 : this.serviceType.ordinal());
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeString(this.title);
        dest.writeInt(this.groupType != null ? groupType.ordinal() : -1);
        // Each child is written through its own writeToParcel, so nested groups are written
        // recursively.
        dest.writeTypedList(this.groupServices);
        dest.writeStringList(this.tags);
    }

    public EService() {
    }

    protected EService(Parcel in) {
        this.id = in.readString();
        this.imageUrl = in.readString();
        int tmpServiceType = in.readInt();
        // The written ordinal is used as an index into values(), so reordering the enum constants
        // would map parceled numbers to different constants.
        this.serviceType = tmpServiceType == -1 ? null : EServiceType.values()[tmpServiceType];
        int tmpStatus = in.readInt();
        this.status = tmpStatus == -1 ? null : EServiceStatus.values()[tmpStatus];
        this.title = in.readString();
        int tmpGroupType = in.readInt();
        this.groupType = tmpGroupType != -1 ? EServiceGroupType.values()[tmpGroupType] : null;
        // Rebuilds the children with this class's own CREATOR, which mirrors the recursive write.
        this.groupServices = in.createTypedArrayList(EService.CREATOR);
        this.tags = in.createStringArrayList();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<EService> CREATOR = new Creator<EService>() {
        @Override
        public EService createFromParcel(Parcel source) {
            return new EService(source);
        }

        @Override
        public EService[] newArray(int size) {
            return new EService[size];
        }
    };
}
