/*
 * Fetches user info and stores its data only on success, then sets navigateLiveData to true in
 * every case, so a failed fetch still lets the splash screen move on. SplashViewModelJob binds a
 * view model to run it.
 */
package app.splash.presentation

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.network.Result

suspend fun SplashViewModel.getUserInfo() {
    when (val result = userInfoRepository.fetchUserInfo()) {
        is Result.Success -> {
            userInfoRepository.setUserData(result.value.data)
        }

        else -> {}
    }

    navigateLiveData.value = true
}

/** The job SplashVersionObserver launches for a logged-in user: [getUserInfo], then navigation. */
class SplashViewModelJob(private val viewModel: SplashViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getUserInfo()
}
