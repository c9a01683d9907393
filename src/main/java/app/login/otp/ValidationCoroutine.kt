package app.login.otp

import app.network.LoadingState
import app.network.Result

suspend fun OtpViewModel.validationCoroutine(phoneNumber: String, code: String) {
    when (val tmpToken = verificationRepository.verifyCode(phoneNumber, code)) {
        is Result.Success -> {
            validation.postValue(tmpToken.value)
            status.postValue(LoadingState.SUCCESS)
        }
        is Result.GenericError -> {
            // SUCCESS is overwritten right away, and postValue may deliver only the last value.
            status.postValue(LoadingState.SUCCESS)
            if (tmpToken.code != null) {
                status.postValue(LoadingState.failed(tmpToken.errorModel?.message,
                    tmpToken.code.toInt()))
            } else {
                status.postValue(null)
            }
        }
        // An empty result counts as success, and validation stays unset.
        Result.Empty -> {
            status.postValue(LoadingState.SUCCESS)
        }
    }
}
