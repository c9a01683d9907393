package app.splash.presentation

import app.network.Result

suspend fun SplashViewModel.getUserInfo() {
    when (val result = userInfoRepository.fetchUserInfo()) {
        is Result.Success -> {
            userInfoRepository.setUserData(result.value.data)
        }

        else -> {}
    }

    // Navigation happens whether or not the user info fetch succeeded.
    navigateLiveData.value = true
}
