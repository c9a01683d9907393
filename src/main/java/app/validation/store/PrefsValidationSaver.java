package app.validation.store;

import android.content.SharedPreferences;

import data.preferences.PreferenceProperty;
import app.otp.dto.VerifyCodeDto;

import com.google.gson.Gson;

import j.p.c.h_2;
import j.p.c.k_2;
import j.p.c.w;
import j.p.c.x;
import j.s.g_2;

import java.util.Objects;

public final class PrefsValidationSaver implements ValidationSaver{
    public final PreferenceProperty phoneNumber;
    public final PreferenceProperty authToken;
    public final PreferenceProperty hasLogin;
    public final PreferenceProperty refreshToken;
    public final PreferenceProperty validationResponse;
    /**
     * Defaults: empty strings for the text values, false for the login flag.
     */
    public PrefsValidationSaver(SharedPreferences sharedPreferences) {
        h_2.e(sharedPreferences, "sharedPreferences");
        phoneNumber = new PreferenceProperty(sharedPreferences, "phoneNumber", "");
        authToken = new PreferenceProperty(sharedPreferences, "authToken", "");
        // Stored under "isLogin", not the field name; changing the key drops values already saved.
        hasLogin = new PreferenceProperty(sharedPreferences, "isLogin", false);
        refreshToken = new PreferenceProperty(sharedPreferences, "refreshToken", "");
        validationResponse = new PreferenceProperty(sharedPreferences, "validationResponse", "");
    }

    @Override
    public void saveValidation(VerifyCodeDto validationResponse, String phone) {
        h_2.e(validationResponse, "validationResponse");
        h_2.e(phone, "phone");
        String json = new Gson().toJson(validationResponse);
        h_2.d(json, "Gson().toJson(validationResponse)");
        // Each setValue index must match the order of properties built in the static block.
        this.validationResponse.setValue(properties[4], json);
        String token = validationResponse.getData().getAuthToken();
        authToken.setValue(properties[1], token);
        String refresh = validationResponse.getData().getRefreshToken();
        refreshToken.setValue(properties[3], refresh);
        phoneNumber.setValue(properties[0], phone);
        // The login flag is written last; if reading the tokens fails, the JSON is already stored
        // but the flag stays unset.
        hasLogin.setValue(properties[2], true);
    }

    /**
     * Order is 0 phone, 1 auth token, 2 login flag, 3 refresh token, 4 validation response.
     */
    public static final g_2[] properties;

    static {
        k_2 phoneNumberProperty = new k_2(PrefsValidationSaver.class, "phoneNumber", "getPhoneNumber()Ljava/lang/String;", 0);
        x factory = w.a;
        Objects.requireNonNull(factory);
        k_2 authTokenProperty = new k_2(PrefsValidationSaver.class, "authToken", "getAuthToken()Ljava/lang/String;", 0);
        Objects.requireNonNull(factory);
        k_2 hasLoginProperty = new k_2(PrefsValidationSaver.class, "hasLogin", "getHasLogin()Z", 0);
        Objects.requireNonNull(factory);
        k_2 refreshTokenProperty = new k_2(PrefsValidationSaver.class, "refreshToken", "getRefreshToken()Ljava/lang/String;", 0);
        Objects.requireNonNull(factory);
        // Named validationResponseString here, unlike the field; it sits at index 4.
        k_2 validationResponseProperty = new k_2(PrefsValidationSaver.class, "validationResponseString", "getValidationResponseString()Ljava/lang/String;", 0);
        Objects.requireNonNull(factory);
        properties = new g_2[]{phoneNumberProperty, authTokenProperty, hasLoginProperty, refreshTokenProperty, validationResponseProperty};
    }
}
