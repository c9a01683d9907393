/*
 * Loads the app config for the splash screen and reports progress through resourceLiveData. It
 * sets RUNNING first, then SUCCESS once the config is saved and published to versionLiveData, or a
 * failed state carrying a message and code. GetConfigContinuation binds a SplashViewModel so a
 * launcher can run getConfig as a suspend lambda.
 */
package app.splash.presentation

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.network.LoadingState
import app.network.Result
import com.brivono.android.R
import com.brivono.main.App

suspend fun SplashViewModel.getConfig() {
    resourceLiveData.value = LoadingState.RUNNING
    when (val result = configRepository.fetchConfig()) {
        is Result.Success -> {
            configRepository.saveConfig(result.value)
            versionLiveData.value = result.value
            resourceLiveData.value = LoadingState.SUCCESS
        }

        is Result.GenericError -> {
            // A missing code becomes 0, the same code the Empty branch reports with the generic
            // error string.
            resourceLiveData.value = LoadingState.companion.failed(result.errorModel?.message, result.code ?: 0)
        }

        is Result.Empty -> {
            resourceLiveData.value = LoadingState.companion.failed(App.getInstance().getString(R.string.error_msg), 0)
        }

        else -> {}
    }
}

/** The coroutine body Java launches for [getConfig]; the completion is the launcher's. */
class GetConfigContinuation(private val viewModel: SplashViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getConfig()
}
