/*
 * Turns phone-login calls into API requests: each method builds its request body and runs the call
 * inside safeApiCall, returning that Result to the caller. Requesting and checking a code go to
 * PhoneLoginApi, and token refresh goes to TokenApi.
 */
package app.login.datasource

import app.core.util.safeApiCall
import app.network.Result
import app.otp.dto.VerificationResponse
import app.otp.dto.VerifyCodeDto
import app.otp.dto.refresh.RefreshTokenDto
import data.remote.api.GetVerificationRequestBody
import data.remote.api.PhoneLoginApi
import data.remote.api.RefreshTokenRequestBody
import data.remote.api.TokenApi
import data.remote.api.VerifyOtpRequestBody

class OtpRemoteDataSourceImpl(
    private val api: PhoneLoginApi,
    private val refreshTokenApi: TokenApi,
) : OtpRemoteDataSource {

    override suspend fun getVerification(phoneNumber: String): Result<VerificationResponse> {
        val getVerificationRequestBody = GetVerificationRequestBody(phoneNumber)

        return safeApiCall { api.requestVerificationCode(getVerificationRequestBody) }
    }

    override suspend fun getValidation(phoneNumber: String, code: String): Result<VerifyCodeDto> {
        val verifyOtpRequestBody = VerifyOtpRequestBody(phoneNumber, code)
        return safeApiCall { api.verifyOtp(verifyOtpRequestBody) }
    }

    /**
     * Unlike the other calls, the caller builds the body here and it is passed through unchanged.
     */
    override suspend fun getRefreshToken(verifyOtpRequestBody: RefreshTokenRequestBody): Result<RefreshTokenDto> {
        return safeApiCall { refreshTokenApi.refreshToken(verifyOtpRequestBody) }
    }
}
