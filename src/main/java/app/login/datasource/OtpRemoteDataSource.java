package app.login.datasource;

import app.network.Result;
import data.remote.api.RefreshTokenRequestBody;
import app.otp.dto.VerificationResponse;
import app.otp.dto.VerifyCodeDto;
import app.otp.dto.refresh.RefreshTokenDto;

import kotlin.coroutines.Continuation;

/**
 * Remote calls in Kotlin continuation-passing form. Each method returns either the Result or the
 * coroutine suspension marker, and the Result also reaches cont.
 */
public interface OtpRemoteDataSource {

    /**
     * used for requesting verification
     */
    Object getVerification(String phoneNumber, Continuation<? super Result<VerificationResponse>> cont);

    /**
     * used for verifying the code
     */
    Object getValidation(String phoneNumber, String code,
                         Continuation<? super Result<VerifyCodeDto>> cont);

    /**
     * Used for getting the new refresh token
     */
    Object getRefreshToken(RefreshTokenRequestBody refreshTokenRequestBody, Continuation<? super Result<RefreshTokenDto>> cont);
}
