/*
 * Retrofit interface offering the same refresh-token POST in two forms: a suspending call for
 * coroutines, and a Call that the caller executes or enqueues itself.
 */
package data.remote.api;

import app.otp.dto.refresh.RefreshTokenDto;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TokenApi {
    @POST("/v1.0/accounts/login/methods/refresh-token")
    Object refreshToken(@Body RefreshTokenRequestBody refreshToken, Continuation<? super RefreshTokenDto> continuation);

    @POST("/v1.0/accounts/login/methods/refresh-token")
    Call<RefreshTokenDto> refreshTokenCall(@Body RefreshTokenRequestBody refreshToken);
}
