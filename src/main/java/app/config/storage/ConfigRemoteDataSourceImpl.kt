/*
 * Fetches the app config from ConfigApi inside safeApiCall, so the outcome comes back to the
 * caller as a Result.
 */
package app.config.storage

import app.config.model.ConfigDto
import app.core.util.safeApiCall as safeCallResult
import app.network.Result
import data.remote.api.ConfigApi

class ConfigRemoteDataSourceImpl(
    private val api: ConfigApi
    ) : ConfigFetcher {
    override suspend fun fetchConfig(): Result<ConfigDto> =
        safeCallResult {
            api.getConfig()
        }
}
