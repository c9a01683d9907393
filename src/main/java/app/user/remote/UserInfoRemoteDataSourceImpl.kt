/*
 * Forwards profile fetches and client-parameter updates to ProfileApi, wrapping each call in
 * safeCallResult so callers get a Result.
 */
package app.user.remote

import app.core.util.safeApiCall as safeCallResult
import app.network.Result
import app.user.model.UserInfoDto
import app.user.model.request.ClientsRequestBody
import data.remote.api.ProfileApi

class UserInfoRemoteDataSourceImpl(
    private val userInfoApi: ProfileApi,
) : UserRemoteSource {

    override suspend fun fetchUserInfo(): Result<UserInfoDto> =
        safeCallResult {
            userInfoApi.getUserProfile()
        }

    /**
     * The update's payload is typed only as Any, so callers get no typed response.
     */
    override suspend fun updateClientParams(params: ClientsRequestBody): Result<Any> =
        safeCallResult {
            userInfoApi.updateClientProfile(params)
        }

}
