/*
 * Stores the config as a JSON string in SharedPreferences, with the login and tutorial flags as
 * booleans. Each value goes through a PreferenceProperty that has a key and a default. setConfig
 * serializes with Gson and getConfig parses the stored string back, so the stored format follows
 * ConfigResponse's serialized names.
 */
package app.config.storage;

import android.content.SharedPreferences;

import app.config.model.ConfigResponse;
import data.preferences.PreferenceProperty;

import com.google.gson.Gson;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class SharedPrefsConfigStorage implements ConfigStorage {
    // Property references handed to the preference delegates
    public static final KProperty[] properties = new KProperty[]{new MutablePropertyReference1Impl(SharedPrefsConfigStorage.class, "config", "getConfig()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(SharedPrefsConfigStorage.class, "hasLogin", "getHasLogin()Z", 0), new MutablePropertyReference1Impl(SharedPrefsConfigStorage.class, "requireTutorial", "getRequireTutorial()Z", 0)};
    public final PreferenceProperty configProperty;
    public final PreferenceProperty hasLoginProperty;
    public final SharedPreferences sharedPreferences;
    public final PreferenceProperty requireTutorialProperty;

    public void setRequireTutorial(boolean z) {
        // properties[2] is the requireTutorial reference. The indexes must stay aligned with the
        // array order: config, hasLogin, requireTutorial.
        this.requireTutorialProperty.setValue(properties[2], z);
    }

    public SharedPrefsConfigStorage(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        this.configProperty = new PreferenceProperty(this.sharedPreferences, "config", "");
        // When the keys are unset, isLogin defaults to false and requireTutorial to true.
        this.hasLoginProperty = new PreferenceProperty(this.sharedPreferences, "isLogin", Boolean.FALSE);
        this.requireTutorialProperty = new PreferenceProperty(this.sharedPreferences, "requireTutorial", Boolean.TRUE);
    }

    public ConfigResponse getConfig() {
        // Creates a new Gson on each call and parses whatever string is currently stored, so every
        // call returns a fresh ConfigResponse instance.
        return new Gson().fromJson((String) this.configProperty.getValue(properties[0]), ConfigResponse.class);
    }

    public boolean hasLogin() {
        return ((Boolean) this.hasLoginProperty.getValue(properties[1])).booleanValue();
    }

    public void setConfig(ConfigResponse configResponse) {
        // Overwrites the whole stored string with the full serialized object; no fields are merged
        // with the previous value.
        String toJson = new Gson().toJson(configResponse);
        this.configProperty.setValue(properties[0], toJson);
    }
}
