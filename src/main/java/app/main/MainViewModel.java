/*
 * ViewModel that keeps the device, user and config repositories passed to its constructor, plus a
 * LiveData for AppSettings. getConfig asks the config repository for its local store and returns
 * only the bottom sheet section of that config.
 */
package app.main;

import app.config.model.BottomSheetConfig;
import app.splash.repository.ConfigRepository;
import app.device.repository.DeviceInfoRepository;
import app.user.model.AppSettings;
import app.user.repository.UserRepository;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class MainViewModel extends ViewModel {

    public final ConfigRepository configRepository;
    public final DeviceInfoRepository deviceInfoRepository;
    /**
     * Mutable and publicly reachable, so any holder of the ViewModel can post AppSettings to it or
     * observe it.
     */
    public MutableLiveData<AppSettings> configState = new MutableLiveData<>();
    public final UserRepository userInfoRepository;

    public final BottomSheetConfig getConfig() {
        return configRepository.getLocalStore().getBottomSheet();
    }

    public MainViewModel(DeviceInfoRepository deviceInfoRepository, UserRepository userInfoRepository, ConfigRepository configRepository) {
        super();
        this.deviceInfoRepository = deviceInfoRepository;
        this.userInfoRepository = userInfoRepository;
        this.configRepository = configRepository;
    }
}
