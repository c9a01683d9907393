/*
 * Holds the OTP screen's state as LiveData that the screen observes, filled from coroutines with
 * postValue. sendVerificationToken posts RUNNING, asks OtpRepository for a code in viewModelScope
 * and maps the Result into status and verificationToken. The validationCoroutine and
 * userInfoCoroutine extensions fill validation and userInfo. The @JvmField members are exposed to
 * Java as plain fields.
 */
package app.login.otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.LoadingState
import app.network.Result
import app.otp.dto.VerificationResponse
import app.otp.dto.VerifyCodeDto
import app.otp.repository.OtpRepository
import app.splash.repository.ConfigRepository
import app.user.model.AppSettings
import app.user.repository.UserRepository
import kotlinx.coroutines.launch

class OtpViewModel(
    val verificationRepository: OtpRepository,
    val configRepository: ConfigRepository,
    val userInfoRepository: UserRepository,
) : ViewModel() {

    @JvmField var isValidated: Boolean = false
    val verificationToken: MutableLiveData<VerificationResponse> = MutableLiveData()
    @JvmField val validation: MutableLiveData<VerifyCodeDto> = MutableLiveData()
    @JvmField val status: MutableLiveData<LoadingState> = MutableLiveData()
    @JvmField var userInfo: MutableLiveData<AppSettings?> = MutableLiveData()


    fun sendVerificationToken(phoneNumber: String) {
        status.postValue(LoadingState.RUNNING)
        viewModelScope.launch {
            when (val tmpToken = verificationRepository.requestVerification(phoneNumber)) {
                is Result.Success -> {
                    status.postValue(LoadingState.SUCCESS)
                    verificationToken.postValue(tmpToken.value)
                }
                is Result.GenericError -> {
                    // postValue keeps only the latest pending value, so observers may get only the
                    // failure below and never this SUCCESS.
                    status.postValue(LoadingState.SUCCESS)
                    if (tmpToken.code != null) {
                        status.postValue(
                            LoadingState.companion.failed(
                                tmpToken.errorModel?.message,
                                tmpToken.code.toInt()
                            ))
                    } else {
                        // Without an HTTP code it is still a failure: the observer shows its message and ends loading.
                        status.postValue(LoadingState.companion.failed(tmpToken.errorModel?.message, 0))
                    }
                }
                is Result.Empty -> {
                    // Empty ends loading without posting a token, so verificationToken observers
                    // get nothing.
                    status.postValue(LoadingState.SUCCESS)
                }
            }
        }
    }
}
