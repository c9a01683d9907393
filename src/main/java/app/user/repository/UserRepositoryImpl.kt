/*
 * Exposes the stored auth token, refresh token and phone number through the ResponseSource
 * getters, each backed by a PreferenceProperty over SharedPreferences. fetchResponse asks the OTP
 * source for new tokens and, on success, assigns both token properties.
 */
package app.user.repository

import android.content.SharedPreferences
import app.login.datasource.OtpRemoteDataSource
import app.network.Result
import app.otp.dto.refresh.RefreshTokenDto
import app.source.ResponseSource
import data.preferences.PreferenceProperty
import data.remote.api.RefreshTokenRequestBody

class UserRepositoryImpl(
    private val sharedPreferences: SharedPreferences,
    private val otpRemoteDataSource: OtpRemoteDataSource
) : ResponseSource {

    private var phone: String by  PreferenceProperty(sharedPreferences, "phoneNumber", "")
    private var authToken: String by  PreferenceProperty(sharedPreferences, "authToken", "")
    private var refreshToken: String by  PreferenceProperty(sharedPreferences, "refreshToken", "")

    override fun getIdentifier(): String = authToken
    override fun getLabel(): String = refreshToken
    override fun getSourceUrl(): String = phone
    override suspend fun fetchResponse(request: RefreshTokenRequestBody): Result<RefreshTokenDto> {
        val result = otpRemoteDataSource.getRefreshToken(request)
        // A failed refresh leaves both tokens as they were and is still returned to the caller.
        if (result is Result.Success) {
            authToken = result.value.data.accessToken
            refreshToken = result.value.data.refreshToken
        }
        return result
    }

}
