/*
 * Stores a verification result in SharedPreferences through five PreferenceProperty wrappers, one
 * per value. saveValidation writes the whole response as Gson JSON, then the access and refresh
 * tokens from its data, then the phone, and last a login flag. Each write passes the matching
 * KProperty from the static properties array, so the array order must match the wrapper used at
 * each call.
 */
package app.validation.store;

import android.content.SharedPreferences;

import data.preferences.PreferenceProperty;
import app.otp.dto.VerifyCodeDto;

import com.google.gson.Gson;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PrefsValidationSaver implements ValidationSaver{
    public final PreferenceProperty phoneNumber;
    public final PreferenceProperty authToken;
    public final PreferenceProperty hasLogin;
    public final PreferenceProperty refreshToken;
    public final PreferenceProperty validationResponse;
    public PrefsValidationSaver(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        phoneNumber = new PreferenceProperty(sharedPreferences, "phoneNumber", "");
        authToken = new PreferenceProperty(sharedPreferences, "authToken", "");
        // This value is stored under the key isLogin, not hasLogin, and defaults to false. The
        // other four values default to an empty string.
        hasLogin = new PreferenceProperty(sharedPreferences, "isLogin", false);
        refreshToken = new PreferenceProperty(sharedPreferences, "refreshToken", "");
        validationResponse = new PreferenceProperty(sharedPreferences, "validationResponse", "");
    }

    @Override
    public void saveValidation(VerifyCodeDto validationResponse, String phone) {
        Intrinsics.checkNotNullParameter(validationResponse, "validationResponse");
        Intrinsics.checkNotNullParameter(phone, "phone");
        String json = new Gson().toJson(validationResponse);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(validationResponse)");
        // Each setValue receives the KProperty at its wrapper's index in properties. Passing the
        // wrong index would give the wrapper another property's reference.
        this.validationResponse.setValue(properties[4], json);
        String token = validationResponse.getData().getAccessToken();
        authToken.setValue(properties[1], token);
        String refresh = validationResponse.getData().getRefreshToken();
        refreshToken.setValue(properties[3], refresh);
        phoneNumber.setValue(properties[0], phone);
        // The login flag is written only after the JSON, both tokens and the phone have been
        // stored.
        hasLogin.setValue(properties[2], true);
    }

    public static final KProperty[] properties;

    static {
        KProperty phoneNumberProperty = Reflection.mutableProperty1(new MutablePropertyReference1Impl(PrefsValidationSaver.class, "phoneNumber", "getPhoneNumber()Ljava/lang/String;", 0));
        KProperty authTokenProperty = Reflection.mutableProperty1(new MutablePropertyReference1Impl(PrefsValidationSaver.class, "authToken", "getAuthToken()Ljava/lang/String;", 0));
        KProperty hasLoginProperty = Reflection.mutableProperty1(new MutablePropertyReference1Impl(PrefsValidationSaver.class, "hasLogin", "getHasLogin()Z", 0));
        KProperty refreshTokenProperty = Reflection.mutableProperty1(new MutablePropertyReference1Impl(PrefsValidationSaver.class, "refreshToken", "getRefreshToken()Ljava/lang/String;", 0));
        // This reference is named validationResponseString while the field is validationResponse.
        // The code here uses it only by its array position.
        KProperty validationResponseProperty = Reflection.mutableProperty1(new MutablePropertyReference1Impl(PrefsValidationSaver.class, "validationResponseString", "getValidationResponseString()Ljava/lang/String;", 0));
        // The index order is 0 phone number, 1 auth token, 2 login flag, 3 refresh token, 4
        // response, which matches the indices used in saveValidation.
        properties = new KProperty[]{phoneNumberProperty, authTokenProperty, hasLoginProperty, refreshTokenProperty, validationResponseProperty};
    }
}
