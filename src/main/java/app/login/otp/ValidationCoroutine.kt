/*
 * Checks the entered code through OtpRepository and maps the Result into validation and status the
 * same way sendVerificationToken does, except that a success posts the validation value before
 * SUCCESS. ValidationCoroutine captures the phone number and code so Java can launch the call.
 */
package app.login.otp

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.network.LoadingState
import app.network.Result

suspend fun OtpViewModel.validationCoroutine(phoneNumber: String, code: String) {
    when (val tmpToken = verificationRepository.verifyCode(phoneNumber, code)) {
        is Result.Success -> {
            validation.postValue(tmpToken.value)
            status.postValue(LoadingState.SUCCESS)
        }
        is Result.GenericError -> {
            // The SUCCESS here may be overwritten before delivery by the failure posted next.
            status.postValue(LoadingState.SUCCESS)
            if (tmpToken.code != null) {
                status.postValue(LoadingState.companion.failed(tmpToken.errorModel?.message,
                    tmpToken.code.toInt()))
            } else {
                // With no HTTP code, the failure carries 0.
                status.postValue(LoadingState.companion.failed(tmpToken.errorModel?.message, 0))
            }
        }
        is Result.Empty -> {
            status.postValue(LoadingState.SUCCESS)
        }
    }
}

/** The coroutine body Java launches for [validationCoroutine]; the completion is the launcher's. */
class ValidationCoroutine(
    private val viewModel: OtpViewModel,
    private val phoneNumber: String,
    private val code: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.validationCoroutine(phoneNumber, code)
}
