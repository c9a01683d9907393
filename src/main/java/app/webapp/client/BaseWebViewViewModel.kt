/*
 * A ViewModel for a web view screen. It reads stored app config, theme and user values
 * synchronously for the page, and runs token refresh and image upload in viewModelScope,
 * publishing their outcomes through LiveData. An upload first stores the page's callback string in
 * jsCallbackData and later sets uploadResult, so an observer can pair each result with its
 * callback. Token refresh reports only through loading.
 */
package app.webapp.client

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.model.AppItem
import app.config.model.BottomSheetConfig
import app.network.Result
import app.source.ResponseSource
import app.splash.repository.ConfigRepository
import app.upload.model.UploadImageResponse
import app.user.model.UserInfoData
import app.user.repository.UserRepository
import app.validation.ValidationApi
import data.remote.api.RefreshTokenRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

class BaseWebViewViewModel(
    private val usersRepository: ResponseSource,
    private val uploadImageRepository: ValidationApi,
    private val userInfoRepository: UserRepository,
    private val configRepository: ConfigRepository
) : ViewModel() {

    val jsCallbackData: MutableLiveData<String> = MutableLiveData()
    val uploadResult: MutableLiveData<UploadImageResponse> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Returns the first configured app whose id matches, or null when none matches or the apps
     * list itself is null.
     */
    fun findConfigOption(id: String): AppItem? {
        val returnItem = configRepository.localStore.apps?.find {
            it.id == id
        }
        return returnItem
    }

    fun getUserId(): String {
        return usersRepository.sourceUrl
    }

    fun getRefreshToken() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val refreshTokenResult = usersRepository.fetchResponse(
                    RefreshTokenRequestBody(
                        usersRepository.label
                    )
                )
                // Success posts true, and GenericError or Empty posts false; any other Result type
                // leaves loading unchanged.
                if (refreshTokenResult is Result.Success) {
                    withContext(Dispatchers.Main) {
                        loading.postValue(true)
                    }
                } else if (refreshTokenResult is Result.GenericError || refreshTokenResult is Result.Empty) {
                    withContext(Dispatchers.Main) {
                        loading.postValue(false)
                    }
                }
            }
        }
    }

    fun getUserToken(): String {
        return usersRepository.identifier
    }

    fun getUserInfo(): UserInfoData {
        return userInfoRepository.userData
    }

    fun getThemeConfig(): BottomSheetConfig {
        return configRepository.localStore.bottomSheet
    }

    fun getThemeColor(): String {
        val colorsConfigs = getThemeConfig().theme
        val theme = getUserInfo().settings.appTheme
        // Light is the default, and only the exact string "dark" selects the dark background, so
        // an unknown or differently cased setting falls back to light.
        var themeColor = colorsConfigs.light.backgroundColor
        if (theme == "dark") themeColor = colorsConfigs.dark.backgroundColor
        return themeColor
    }

    fun uploadImage(body: MultipartBody.Part, jsCallback: String) {
        // Uses setValue, so the caller must be on the main thread; the callback is in place before
        // the upload result arrives.
        this.jsCallbackData.value = jsCallback

        viewModelScope.launch {
            // No dispatcher switch is made, so this runs on viewModelScope's main dispatcher,
            // which the later setValue calls need.
            val uploadImageResult = uploadImageRepository.validate(body)
            // A failure publishes a response without data, so the page's callback gets null.
            if (uploadImageResult is Result.Success) {
                uploadResult.value = uploadImageResult.value
            } else if (uploadImageResult is Result.GenericError || uploadImageResult is Result.Empty) {
                uploadResult.value = UploadImageResponse()
            }
        }
    }


}
