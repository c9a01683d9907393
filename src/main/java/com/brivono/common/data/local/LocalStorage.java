/*
 * Persists the app's session data and settings in one private SharedPreferences file, pairing each
 * save method with a load method on a fixed key. Ints, strings and booleans are stored directly,
 * while model objects go through toJson on save and fromJson on load, both using one shared Gson
 * instance. Each load returns a fallback when its key is absent: -1 for the int values, null for
 * strings, a fresh or preset object for models, and a fixed default for each flag. clear() drops
 * every key except the device id, so that value outlives a clear.
 */
package com.brivono.common.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.brivono.common.R;
import com.brivono.common.data.model.RemoteSettings;
import com.brivono.common.data.model.TextBankAccount;
import com.brivono.common.data.model.Token;
import com.brivono.common.data.model.UserInfo;
import com.brivono.common.data.model.UserInfoRegister;

/**
 * Local application storage, based on {@link SharedPreferences}
 */
public class LocalStorage {

    /**
     * Name of the preferences file; every LocalStorage in the process opens the same file, so all
     * instances see the same stored values.
     */
    public static final String NAME = "PHONEPAY_PREF";
    public static final String KEY_BALANCE = "KEY_BALANCE";
    public static final String KEY_DEVICE_ID = "KEY_DEVICE_ID";
    public static final String KEY_REGISTRATION_STEP = "KEY_REGISTRATION_STEP";
    public static final String KEY_TOKEN = "KEY_TOKEN";
    public static final String KEY_USER_INFO = "KEY_USER_INFO";
    public static final String KEY_USER_INFO_REGISTER = "KEY_USER_INFO_REGISTER";
    public static final String KEY_REMOTE_SETTINGS = "KEY_REMOTE_SETTINGS";
    public static final String KEY_TEXT_BANK_ACCOUNT = "KEY_TEXT_BANK_ACCOUNT";
    public static final String KEY_EXPIRE_IN_SECONDS = "KEY_EXPIRE_IN_SECONDS";
    public static final String KEY_PREFFERED_PAYMENT_METHOD_SET = "KEY_PREFFERED_PAYMENT_METHOD_SET";
    public static final String KEY_IS_QRCODE_PREFFERED_PAYMENT_METHOD = "KEY_IS_QRCODE_PREFFERED_PAYMENT_METHOD";
    public static final String KEY_APP_VERSION = "KEY_APP_VERSION";
    public static final String KEY_PLAYED_INTRO = "KEY_PLAYED_INTRO";

    protected Context context;
    protected SharedPreferences preferences;
    /**
     * Single Gson shared by toJson and fromJson; it maps model fields by name, or by their
     * SerializedName keys where those are given.
     */
    protected Gson gson = new Gson();

    public LocalStorage(Context context) {
        this.context = context;
        // MODE_PRIVATE makes the file private to the app, so other apps cannot read or change
        // these values.
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void clear() {
        // All removals go through one editor and take effect together in the single apply() below;
        // apply updates memory at once and writes to disk in the background.
        SharedPreferences.Editor editor = preferences.edit();

        // KEY_DEVICE_ID is the only key constant not removed here, so the saved device id is still
        // returned by loadDeviceId() after clear().
        editor.remove(KEY_BALANCE);
        editor.remove(KEY_REGISTRATION_STEP);
        editor.remove(KEY_TOKEN);
        editor.remove(KEY_USER_INFO);
        editor.remove(KEY_USER_INFO_REGISTER);
        editor.remove(KEY_REMOTE_SETTINGS);
        editor.remove(KEY_TEXT_BANK_ACCOUNT);
        editor.remove(KEY_EXPIRE_IN_SECONDS);
        editor.remove(KEY_PREFFERED_PAYMENT_METHOD_SET);
        editor.remove(KEY_IS_QRCODE_PREFFERED_PAYMENT_METHOD);
        editor.remove(KEY_APP_VERSION);
        editor.remove(KEY_PLAYED_INTRO);
        editor.apply();
    }

    public void saveBalance(int balance) {
        // commit() writes to disk synchronously on the calling thread, and its boolean result is
        // not checked; the other commit-based savers below behave the same way.
        preferences.edit().putInt(KEY_BALANCE, balance).commit();
    }

    public int loadBalance() {
        // The default of -1 tells callers that no balance has been saved, for example after
        // clear().
        return preferences.getInt(KEY_BALANCE, -1);
    }

    public void saveDeviceId(String deviceId) {
        preferences.edit().putString(KEY_DEVICE_ID, deviceId).commit();
    }

    public String loadDeviceId() {
        return preferences.getString(KEY_DEVICE_ID, null);
    }

    public void saveRegistrationStep(String fragmentClassName) {
        // Stores the given fragment class name as plain text; loadRegistrationStep returns it
        // unchanged, or null if none was saved.
        preferences.edit().putString(KEY_REGISTRATION_STEP, fragmentClassName).commit();
    }

    public String loadRegistrationStep() {
        return preferences.getString(KEY_REGISTRATION_STEP, null);
    }

    public void saveToken(Token token) {
        preferences.edit().putString(KEY_TOKEN, toJson(token)).commit();
    }

    public Token loadToken() {
        String json = preferences.getString(KEY_TOKEN, null);
        // With no stored JSON the result is a new Token whose two fields are null, never null
        // itself; malformed JSON makes Gson throw, and nothing here catches it.
        return json == null ? new Token() : (Token) fromJson(json, Token.class);
    }

    public void saveUserInfo(UserInfo userInfo) {
        preferences.edit().putString(KEY_USER_INFO, toJson(userInfo)).commit();
    }

    public UserInfo loadUserInfo() {
        String json = preferences.getString(KEY_USER_INFO, null);
        // Same pattern as loadToken: when nothing is stored, an empty UserInfo is returned, with
        // null strings and passwordExist false.
        return json == null ? new UserInfo() : (UserInfo) fromJson(json, UserInfo.class);
    }

    public void saveUserInfoRegister(UserInfoRegister userInfo) {
        preferences.edit().putString(KEY_USER_INFO_REGISTER, toJson(userInfo)).commit();
    }

    public UserInfoRegister loadUserInfoRegister() {
        String json = preferences.getString(KEY_USER_INFO_REGISTER, null);
        // Falls back to an empty UserInfoRegister with every field null when no registration data
        // is saved.
        return json == null ? new UserInfoRegister() : (UserInfoRegister) fromJson(json, UserInfoRegister.class);
    }


    public void saveRemoteSettings(RemoteSettings remoteSettings) {
        // Passing null deletes the key through apply(), so the next loadRemoteSettings returns its
        // built-in defaults instead of parsed JSON.
        if (remoteSettings == null) preferences.edit().remove(KEY_REMOTE_SETTINGS).apply();
        else preferences.edit().putString(KEY_REMOTE_SETTINGS, toJson(remoteSettings)).commit();
    }

    public RemoteSettings loadRemoteSettings() {
        String json = preferences.getString(KEY_REMOTE_SETTINGS, null);
        // The fallback is rebuilt on each call from a fixed number string and two string
        // resources, and it is never written back to storage.
        return json == null ? new RemoteSettings(
                "+980000000000",
                context.getResources().getString(R.string.bank_account_redemption_description),
                context.getResources().getString(R.string.merchant_success_signup_message))
                : (RemoteSettings) fromJson(json, RemoteSettings.class);
    }

    public void saveTextBankAccount(TextBankAccount textBankAccount) {
        // Null removes the key, after which loadTextBankAccount returns its "-" placeholder.
        if (textBankAccount == null) preferences.edit().remove(KEY_TEXT_BANK_ACCOUNT).apply();
        else preferences.edit().putString(KEY_TEXT_BANK_ACCOUNT, toJson(textBankAccount)).commit();
    }

    public TextBankAccount loadTextBankAccount() {
        String json = preferences.getString(KEY_TEXT_BANK_ACCOUNT, null);
        return json == null ? new TextBankAccount("-")
                : (TextBankAccount) fromJson(json, TextBankAccount.class);
    }

    public void saveVerificationExpiration(int expirationInSeconds) {
        preferences.edit().putInt(KEY_EXPIRE_IN_SECONDS, expirationInSeconds).commit();
    }

    public int loadVerificationExpiration() {
        // -1 marks an expiration that was never saved or was cleared.
        return preferences.getInt(KEY_EXPIRE_IN_SECONDS, -1);
    }

    public void saveIntroPlayed(boolean played) {
        preferences.edit().putBoolean(KEY_PLAYED_INTRO, played).commit();
    }

    public boolean loadIntroPlayed() {
        // False until saveIntroPlayed(true) is called, and again after clear().
        return preferences.getBoolean(KEY_PLAYED_INTRO, false);
    }

    public void saveAppVersion(String appVersion) {
        preferences.edit().putString(KEY_APP_VERSION, appVersion).commit();
    }

    public String loadAppVersion() {
        return preferences.getString(KEY_APP_VERSION, null);
    }

    public void saveQrCodePreferedPaymentMethod(boolean isUsingQrCodePreferredPaymentMethod) {
        preferences.edit().putBoolean(KEY_IS_QRCODE_PREFFERED_PAYMENT_METHOD, isUsingQrCodePreferredPaymentMethod).commit();
    }

    public boolean loadIsQrCodePreferedPaymentMethod() {
        // Defaults to true, so QR code counts as the preferred method until
        // saveQrCodePreferedPaymentMethod(false) stores otherwise.
        return preferences.getBoolean(KEY_IS_QRCODE_PREFFERED_PAYMENT_METHOD, true);
    }

    public void saveIsPreferredPaymentMethodSet(boolean isPreferredPaymentMethodSet) {
        preferences.edit().putBoolean(KEY_PREFFERED_PAYMENT_METHOD_SET, isPreferredPaymentMethodSet).commit();
    }

    public boolean loadIsPreferredPaymentMethodSet() {
        // Defaults to false, so no preferred method counts as chosen until one is saved.
        return preferences.getBoolean(KEY_PREFFERED_PAYMENT_METHOD_SET, false);
    }

    protected String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Takes a raw Class and returns Object, so each load method casts the result to the type it
     * asked for.
     */
    protected Object fromJson(String json, Class type) {
        return gson.fromJson(json, type);
    }

}
