/*
 * Keeps one invite contact as a Room table row keyed by phone number, and also lets it move
 * between Android components as a Parcelable. Every field except isInviting is a column;
 * isInviting is @Ignore'd, so it lives only in memory and in the parcel. The nested Status enum is
 * both the contact's state and its Room type converter: the database stores each constant's
 * explicit value, while the parcel stores its ordinal. writeToParcel and the Parcel constructor
 * must handle the fields in the same order.
 */
package com.brivono.android.data.model.user;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverter;
import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

@Entity(tableName = "InviteContact")
public class InviteContact implements Parcelable {
    @PrimaryKey(autoGenerate = false)
    @NonNull
    private String phoneNumber;
    private String id;
    private String userId;
    private String title;
    private String avatarUrl;
    private int messageCount;
    /**
     * Room stores the state through Status.getStatusInt and reads it through Status.getStatus, so
     * a null state is saved as -1.
     */
    @TypeConverters(Status.class)
    private Status state;
    /**
     * Instances built with the no-arg constructor start as true; the Parcel constructor overwrites
     * it with the parcelled byte.
     */
    private boolean allowPayment = true;
    /**
     * This is not a column, so it reads false after loading from the database, yet it survives a
     * parcel round trip.
     */
    @Ignore
    private boolean isInviting;

    private String accountNumber;

    public InviteContact() {
    }

    public boolean isAllowPayment() {
        return allowPayment;
    }

    public void setAllowPayment(boolean allowPayment) {
        this.allowPayment = allowPayment;
    }

    /**
     * Both accessors synchronize on this instance, so a flag set on one thread is seen by another
     * thread that reads it through here.
     */
    public synchronized boolean isInviting() {
        return isInviting;
    }

    public synchronized void setInviting(boolean inviting) {
        isInviting = inviting;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Status getState() {
        return state;
    }

    public void setState(Status state) {
        this.state = state;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.avatarUrl);
        // The ordinal is written here, not Status.value, and -1 marks null; reordering the
        // constants would change what older parcels decode to.
        dest.writeInt(this.state == null ? -1 : this.state.ordinal());
        dest.writeString(this.userId);
        dest.writeInt(this.messageCount);
        dest.writeString(this.accountNumber);
        dest.writeByte(this.allowPayment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isInviting ? (byte) 1 : (byte) 0);
    }

    /**
     * Fields are read in exactly the order writeToParcel wrote them; adding or moving a field in
     * one method needs the same change in the other.
     */
    protected InviteContact(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.phoneNumber = in.readString();
        this.avatarUrl = in.readString();
        int tmpState = in.readInt();
        // The ordinal indexes Status.values(), so 2 becomes ALREADY_INVITED and -1 returns to
        // null.
        this.state = tmpState == -1 ? null : Status.values()[tmpState];
        this.userId = in.readString();
        this.messageCount = in.readInt();
        this.accountNumber = in.readString();
        // Any nonzero byte reads back as true, matching the 1 or 0 written above.
        this.allowPayment = in.readByte() != 0;
        this.isInviting = in.readByte() != 0;
    }

    public static final Parcelable.Creator<InviteContact> CREATOR = new Parcelable.Creator<InviteContact>() {
        @Override
        public InviteContact createFromParcel(Parcel source) {
            return new InviteContact(source);
        }

        @Override
        public InviteContact[] newArray(int size) {
            return new InviteContact[size];
        }
    };

    /**
     * The explicit values 0 to 3 now equal the ordinals, but the database depends only on the
     * values and the parcel only on the ordinals.
     */
    public enum Status {
        EXIST(0),
        INVITED(1),
        ALREADY_INVITED(2),
        LOCAL(3);

        private int value;

        Status(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        @TypeConverter
        public static Status getStatus(int status) {
            for ( Status type: Status.values() ) {
                if ( type.value == status ) {
                    return type;
                }
            }
            return null;
        }

        @TypeConverter
        public static int getStatusInt(Status status) {
            // Null maps to -1, which no constant uses, so getStatus turns it back into null.
            return status == null ? -1 : status.value;
        }
    }
}
