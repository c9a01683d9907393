package app.user.model;

import app.shared.outline.support.Outlines;

import com.google.gson.annotations.SerializedName;

import j.p.c.h_2;

/**
 * Wraps the phone number under the JSON key "phone".
 */
public final class PhoneParams {

    @SerializedName("phone")
    private final String phone;

    public PhoneParams(String phone) {
        h_2.e(phone, "phone");
        this.phone = phone;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PhoneParams)) return false;

        if (!h_2.a(phone, ((PhoneParams) other).phone)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null phone, possible when Gson skips the constructor, hashes to 0.
        return phone != null ? phone.hashCode() : 0;
    }

    @Override
    public String toString() {
        return Outlines.appendAndBuild(Outlines.newBuilder("Params(phone="), phone, ")");
    }
}
