package com.brivono.android.data.remote.retrofit.endpoint;

import com.brivono.android.data.model.registration.RegisterDeviceRequest;
import com.brivono.android.data.model.registration.RegisterDeviceResponse;
import com.brivono.android.data.model.registration.RegisterPhoneNumberRequest;
import com.brivono.android.data.model.registration.RegisterPhoneNumberResponse;
import com.brivono.android.data.model.registration.RegisterTitleRequest;
import com.brivono.android.data.model.registration.RegisterTitleResponse;
import com.brivono.android.data.model.registration.RetryVerificationRequest;
import com.brivono.android.data.model.registration.RetryVerificationResponse;
import com.brivono.android.data.model.registration.VerifyPhoneNumberRequest;
import com.brivono.android.data.model.registration.VerifyPhoneNumberResponse;
import com.brivono.android.data.model.securitypin.ResetPasswordRequest;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LoginEndPoint {
    @POST("devices")
    Call<RegisterDeviceResponse> registerDevice(@Body RegisterDeviceRequest request);

    @POST("phone-numbers")
    Call<RegisterPhoneNumberResponse> registerPhoneNumber(@Body RegisterPhoneNumberRequest request);

    @POST("phone-numbers/{phoneNumberId}/verify")
    Call<VerifyPhoneNumberResponse> verifyPhoneNumber(@Path("phoneNumberId") String phoneNumberId, @Body VerifyPhoneNumberRequest request);

    @POST("phone-numbers/retry")
    Call<RetryVerificationResponse> retryVerificationCode(@Body RetryVerificationRequest request);

    @POST("users/me/title")
    Call<RegisterTitleResponse> registerTitle(@HeaderMap Map<String, String> headers, @Body RegisterTitleRequest request);

    @POST("users/me/password/reset-code")
    Call<Void> getResetPasswordCode(@HeaderMap Map<String, String> headers);

    @POST("users/me/password/reset")
    Call<Void> resetPassword(@Body ResetPasswordRequest request, @HeaderMap Map<String, String> headers);
}
