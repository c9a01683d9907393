package app.login.otp

import app.network.Result

suspend fun OtpViewModel.userInfoCoroutine() {

    val user = userInfoRepository.fetchUserInfo()

    when (user) {
        is Result.Success -> {
            userInfoRepository.setUserData(user.value.data)
            userInfo.postValue(user.value.data.appSettings)
        }
        else -> {
            // Any result other than success posts null, so observers still see the fetch finish.
            userInfo.postValue(null)
        }
    }
}
