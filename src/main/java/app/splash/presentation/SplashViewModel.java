/*
 * Holds the splash screen's two repositories and three LiveData streams: loading state, a
 * navigation flag and the fetched config. The only logic is isConfigEnabled, which passes the
 * config repository's cache check through.
 */
package app.splash.presentation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.LoadingState;
import app.config.model.ConfigDto;
import app.splash.repository.ConfigRepository;
import app.user.repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class SplashViewModel extends ViewModel {
    public final ConfigRepository configRepository;
    public final UserRepository userInfoRepository;
    public final MutableLiveData<LoadingState> resourceLiveData;
    public MutableLiveData<Boolean> navigateLiveData;
    public final MutableLiveData<ConfigDto> versionLiveData;

    /**
     * Throws at construction if either repository is null.
     */
    public SplashViewModel(ConfigRepository configRepository, UserRepository userInfoRepository) {
        Intrinsics.checkNotNullParameter(configRepository, "configRepository");
        Intrinsics.checkNotNullParameter(userInfoRepository, "userInfoRepository");
        this.configRepository = configRepository;
        this.userInfoRepository = userInfoRepository;
        resourceLiveData = new MutableLiveData<>();
        navigateLiveData = new MutableLiveData<>();
        versionLiveData = new MutableLiveData<>();
    }

    /**
     * When this is true, SplashVersionObserver launches SplashViewModelJob instead of routing on
     * directly.
     */
    public final boolean isConfigEnabled() {
        return configRepository.isCacheValid();
    }
}
