/*
 * Keeps the chosen app language in SharedPreferences under the key "currentLanguage" and turns it
 * into a Locale for a Context. Reads go either straight through preferences or through a
 * PreferenceProperty on the same key, and both fall back to the Persian code; writes go through
 * both paths. Callers of applyLocale must use the reconfigured Context it returns.
 */
package app.core.locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import data.preferences.PreferenceProperty;

import java.util.Locale;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class LanguageManager {
    public final SharedPreferences preferences;
    public final String defaultLanguage;

    public final PreferenceProperty<String> currentLanguageStore;
    public final PreferenceProperty<Boolean> languageSelectedStore;

    public final String getCurrentLanguage() {
        String string = this.preferences.getString("currentLanguage", this.defaultLanguage);
        // getString can still return null if null was stored, which is why there is a second
        // fallback to the default code.
        return string != null ? string : this.defaultLanguage;
    }

    public final void setCurrentLanguage(String languageCode) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("currentLanguage", languageCode);
        editor.apply();
        // Writes the same key a second time, this time through the property store, after the
        // editor's asynchronous apply.
        this.currentLanguageStore.setValue(properties[0], languageCode);
    }

    public final void setLanguageSelected(boolean languageSet) {
        this.languageSelectedStore.setValue(properties[1], languageSet);
    }

    public final Context applyLocale(Context context) {
        String currentLanguage = (String) this.currentLanguageStore.getValue(properties[0]);
        // Splits at the first hyphen only: "fa-ir" gives language "fa" and country "ir", and a
        // code with no hyphen gives a language-only Locale.
        String[] parts = currentLanguage.split("-", 2);
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        // This changes the process-wide default Locale, not just the locale of this context.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources != null ? resources.getConfiguration() : null);
        config.setLocale(locale);
        Context configurationContext = context.createConfigurationContext(config);
        return configurationContext;
    }

    public LanguageManager(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
        this.defaultLanguage = Language.PERSIAN.getLanguageCode();
        this.currentLanguageStore = new PreferenceProperty<String>(sharedPreferences, "currentLanguage", this.defaultLanguage);
        this.languageSelectedStore = new PreferenceProperty<Boolean>(sharedPreferences, "isLanguageSelected", false);
    }

    /**
     * Property references passed as the property argument to the stores: index 0 is used for the
     * current language and index 1 for the selection flag.
     */
    public static final KProperty[] properties;

    static {
        KProperty[] propertyArray = new KProperty[]{new MutablePropertyReference1Impl(LanguageManager.class, "currentLanguage", "getCurrentLanguage()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(LanguageManager.class, "isLanguageSelected", "isLanguageSelected()Z", 0)};
        properties = propertyArray;
    }
}
