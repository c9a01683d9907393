/*
 * Retrofit interface for phone login by one-time code: a POST to the endpoint asks for a code for
 * a phone number, and a PUT to the same path verifies the phone and code.
 */
package data.remote.api;

import app.otp.dto.VerificationResponse;
import app.otp.dto.VerifyCodeDto;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface PhoneLoginApi {
    @POST("/v1.0/accounts/login/methods/phone-otp")
    Object requestVerificationCode(@Body GetVerificationRequestBody phone, Continuation<? super VerificationResponse> continuation);

    @PUT("/v1.0/accounts/login/methods/phone-otp")
    Object verifyOtp(@Body VerifyOtpRequestBody body, Continuation<? super VerifyCodeDto> continuation);
}
