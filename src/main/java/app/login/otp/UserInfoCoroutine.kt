/*
 * Loads the user from UserRepository, saves its data back through setUserData and posts its
 * settings to userInfo. UserInfoCoroutine wraps that call as a suspend function type.
 */
package app.login.otp

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.network.Result

suspend fun OtpViewModel.userInfoCoroutine() {

    val user = userInfoRepository.fetchUserInfo()

    when (user) {
        is Result.Success -> {
            userInfoRepository.setUserData(user.value.data)
            userInfo.postValue(user.value.data.settings)
        }
        else -> {
            // Every non-success result posts null, so observers can't tell an error from an empty
            // result.
            userInfo.postValue(null)
        }
    }
}

/** The coroutine body Java launches for [userInfoCoroutine]; the completion is the launcher's. */
class UserInfoCoroutine(private val viewModel: OtpViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.userInfoCoroutine()
}
