/*
 * Gson-mapped settings value holding a theme and a language. The theme can be changed through its
 * setter, while the language is fixed at construction. Equality, hash and string form all cover
 * both fields.
 */
package app.user.model;


import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class AppSettings{

    @SerializedName("appTheme")
    private String appTheme;

    @SerializedName("language")
    private final String language;

    public AppSettings(String appTheme, String language) {
        // Nulls throw here. Gson can still fill the fields without running this constructor, which
        // is why equals and hashCode also handle null.
        Intrinsics.checkNotNullParameter(appTheme, "appTheme");
        Intrinsics.checkNotNullParameter(language, "language");
        this.appTheme = appTheme;
        this.language = language;
    }

    /**
     * @return The appTheme
     */
    public String getAppTheme() {
        return appTheme;
    }

    public void setAppTheme(String appTheme) {
       // The setter applies the same non-null rule to later writes.
       Intrinsics.checkNotNullParameter(appTheme, "<set-?>");
        this.appTheme = appTheme;
    }

    /**
     * @return The language
     */
    public String getLanguage() {
        return language;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppSettings)) return false;
        AppSettings that = (AppSettings) other;

        if (!Intrinsics.areEqual(appTheme, that.appTheme)) return false;
        if (!Intrinsics.areEqual(language, that.language)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination where a null field adds 0. For example, both fields
        // null gives 0.
        int result = appTheme != null ? appTheme.hashCode() : 0;
        result = 31 * result + (language != null ? language.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The printed prefix is Settings, not the class name.
        return new StringBuilder("Settings(appTheme=").append(appTheme).append(", language=").append(language).append(")").toString();
    }



}
