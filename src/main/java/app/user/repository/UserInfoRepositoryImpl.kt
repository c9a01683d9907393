/*
 * Pairs the remote user source with SharedPreferences. A successful profile fetch stores its
 * settings language under currentLanguage, and the user record is kept as Gson JSON under
 * userInfo. getUserData, setUserData and the theme update all read or write that one JSON string.
 */
package app.user.repository

import android.content.SharedPreferences
import app.network.Result
import app.user.model.AppSettings
import app.user.model.PhoneParams
import app.user.model.UserInfoData
import app.user.model.UserInfoDto
import app.user.model.request.ClientsRequestBody
import app.user.remote.UserRemoteSource
import com.google.gson.Gson

class UserInfoRepositoryImpl(
    private val userInfoRemoteDataSource: UserRemoteSource,
    private val sharedPreferences: SharedPreferences
) : UserRepository {

    override suspend fun fetchUserInfo(): Result<UserInfoDto> {
        val result = userInfoRemoteDataSource.fetchUserInfo()
        // A failed fetch is returned unchanged and leaves the stored language as it was.
        if (result is Result.Success) {
            val lang = result.value.data.settings.language
            sharedPreferences.edit()
                .putString("currentLanguage", lang)
                .apply()
        }
        return result
    }

    override suspend fun updateClientParams(params: ClientsRequestBody): Result<Any> =
        userInfoRemoteDataSource.updateClientParams(params)

    /**
     * Changes only settings.appTheme inside the stored JSON. When nothing is stored, the empty
     * branch leaves preferences untouched.
     */
    override fun saveAuthToken(theme: String) {
        val authToken  = sharedPreferences.getString("userInfo", "")
        var userInfo = Gson().fromJson(authToken, UserInfoData::class.java)
            if (authToken.isNullOrEmpty()) {
        } else {
            userInfo.settings.appTheme = theme
            sharedPreferences.edit().putString("userInfo", Gson().toJson(userInfo)).apply()
        }
    }

    override fun getUserData(): UserInfoData {
        val userInfoString = sharedPreferences.getString("userInfo", "")
        if (userInfoString.isNullOrEmpty()) {
            // With no stored record, returns a placeholder made of empty strings and an empty list
            // instead of null.
            return UserInfoData("", "", PhoneParams(""), AppSettings("", ""), "", "", listOf())
        } else {
            val userInfo = Gson().fromJson(userInfoString, UserInfoData::class.java)
            return userInfo
        }
    }

    override fun setUserData(data: UserInfoData) {
        sharedPreferences.edit().putString("userInfo", Gson().toJson(data)).apply()
    }

}
