/*
 * Wraps the theme colors for the bottom sheet. Gson fills the field from the "theme" key, because
 * the class has no constructor or setter for it. Equality and hashing depend only on that one
 * field: a missing theme hashes to 0 and equals another missing theme.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetConfig {
    @SerializedName(value="theme")
    private ThemeColors theme;

    public final ThemeColors getTheme() {
        return this.theme;
    }

    public boolean equals(Object object) {
        boolean equal = true;
        if (this != object) {
            if (object instanceof BottomSheetConfig) {
                BottomSheetConfig bottomSheetConfig = (BottomSheetConfig) object;
                if (Intrinsics.areEqual(this.theme, bottomSheetConfig.theme)) {
                    return equal;
                }
            }
            equal = false;
        }
        return equal;
    }

    public int hashCode() {
        ThemeColors themeColors = this.theme;
        return themeColors != null ? themeColors.hashCode() : 0;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BottomSheet(theme=");
        stringBuilder.append(this.theme);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
