/*
 * Gson-mapped value object holding a page's title, theme color and text color, each read from the
 * JSON key of the same name. It has no setters: Gson fills the private fields by reflection, and
 * any key missing from the JSON leaves its field null.
 */
package app.page;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PageColor {
    @SerializedName(
            value = "title"
    )
    private String title;
    @SerializedName(
            value = "themeColor"
    )
    private String themeColor;
    @SerializedName(
            value = "textColor"
    )
    private String textColor;

    public final String getTextColor() {
        return this.textColor;
    }

    public final String getThemeColor() {
        return this.themeColor;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PageColor) {
                PageColor otherColor = (PageColor) other;
                // Equality covers all three fields, with null equal only to null.
                if (Intrinsics.areEqual(this.title, otherColor.title) && Intrinsics.areEqual(this.themeColor, otherColor.themeColor) && Intrinsics.areEqual(this.textColor, otherColor.textColor)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int hash = this.title != null ? this.title.hashCode() : 0;
        int result = hash * 31 + (this.themeColor != null ? this.themeColor.hashCode() : 0);
        hash = result * 31;
        String text = this.textColor;
        // Uses the same 31-multiplier scheme as LoadingState: (titleHash*31 + themeHash)*31 +
        // textHash, with null fields counting as 0. An all-null PageColor therefore hashes to 0.
        result = hash + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PageColor(title=" + this.title + ", themeColor=" + this.themeColor + ", textColor=" + this.textColor + ")";
    }
}
