/*
 * Fetches config from the remote source and keeps local state in ConfigStorage. A successful fetch
 * also writes the config's base URL into shared preferences under base_url, through a delegated
 * property. This class stores the fetched config itself only when a caller passes it to
 * saveConfig. The remaining methods delegate to the local store.
 */
package app.splash.repository

import android.content.SharedPreferences
import app.config.model.ConfigDto
import app.config.model.ConfigResponse
import app.config.storage.ConfigFetcher
import app.config.storage.ConfigStorage
import app.network.Result
import data.preferences.PreferenceProperty

class ConfigRepositoryImpl(
    configRemoteDataSource: ConfigFetcher,
    configLocalDataSource: ConfigStorage,
    sharedPreferences: SharedPreferences
) : ConfigRepository {
    private val remoteDataSource = configRemoteDataSource
    private val localDataSource = configLocalDataSource
    /**
     * The same default is written when a fetched config has no base URL, so only a non-null string
     * is ever stored.
     */
    private val baseUrlPreference = PreferenceProperty(sharedPreferences, "base_url", "https://api.service.example")
    private var baseUrl: String by baseUrlPreference

    override suspend fun fetchConfig(): Result<ConfigDto> {
        val result = remoteDataSource.fetchConfig()
        if (result is Result.Success) {
            // Persist the base URL from the fetched config, falling back to the default
            baseUrl = result.value.data.baseUrl ?: "https://api.service.example"
        }
        return result
    }

    override fun setLoading(loading: Boolean) {
        localDataSource.setRequireTutorial(loading)
    }

    override fun getLocalStore(): ConfigResponse = localDataSource.getConfig()

    override fun saveConfig(configResponse: ConfigDto) {
        localDataSource.setConfig(configResponse.data)
    }

    override fun isCacheValid(): Boolean {
        return localDataSource.hasLogin()
    }
}
