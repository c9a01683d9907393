/*
 * Decides where the splash leads. start() counts the app usage, then either registers the device
 * with OneSignal or goes straight to the force-update check. Every registration path ends in
 * callForceUpdate, and forceUpdateStarted lets only the first path that finishes make that call.
 * The response, or on error the stored registration step, picks the next screen, and navigation
 * waits until view.isAnimationsDone() is true.
 */
package com.brivono.android.ui.splash;

import android.content.Context;
import android.os.Handler;

import com.onesignal.OneSignal;
import com.brivono.android.data.model.registration.RegisterDeviceRequest;
import com.brivono.android.data.model.registration.RegisterDeviceResponse;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.ForceUpdateService;
import com.brivono.android.data.remote.retrofit.RegisterDeviceService;
import com.brivono.android.service.fabric.KpiHandler;
import com.brivono.android.util.DeviceInfo;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.model.forceupdate.ForceUpdateResponse;
import com.brivono.common.data.remote.ServiceCallback;
import com.brivono.common.util.Utils;

import javax.inject.Inject;

public class SplashPresenter extends BasePresenter implements SplashContract.Presenter {
    SplashContract.View view;
    @Inject
    Context context;
    @Inject
    RegisterDeviceService registerDeviceService;
    @Inject
    ForceUpdateService forceUpdateService;
    @Inject
    PhonePayLocalStorage localStorage;
    @Inject
    DeviceInfo deviceInfo;
    /**
     * The player-id callback sets this, and registerDevice's 500 ms check reads it once.
     */
    boolean deviceRegistered;
    boolean forceUpdateStarted;
    ForceUpdateResponse forceUpdateResponse;

    @Inject
    public SplashPresenter(SplashContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        trackAppUsage();
        KpiHandler.sendEvent("Open Splash", "2.14.0");
        // Registration runs when the stored flag is false or no player id was saved.
        if (!localStorage.isOneSignalRegistered() || localStorage.loadOneSignalId() == null) {
            registerDevice();
        } else {
            callForceUpdate();
        }
    }

    private void trackAppUsage() {
        if (localStorage != null) {
            int usage = localStorage.loadUserAppUsage();
            // The bounds are inclusive: 3 reports "less than 5", 12 reports "less than 20" and 150
            // reports "more than 100". The counter goes up after reporting, so this open shows in
            // the next run's bucket.
            if (usage <= 5) {
                KpiHandler.sendEvent("App Usage", "less than 5");
            } else if (usage <= 20) {
                KpiHandler.sendEvent("App Usage", "less than 20");
            } else if (usage <= 50) {
                KpiHandler.sendEvent("App Usage", "less than 50");
            } else if (usage <= 100) {
                KpiHandler.sendEvent("App Usage", "less than 100");
            }else {
                KpiHandler.sendEvent("App Usage", "more than 100");
            }

            localStorage.addToUserUsage();
        }
    }

    @Override
    public void cancelServices() {
        forceUpdateService.cancel();
        registerDeviceService.cancel();
    }

    @Override
    public IView getView() {
        return view;
    }

    @Override
    public void callForceUpdate() {
        forceUpdateService.call(null, null, null, new ServiceCallback<ForceUpdateResponse>(this) {
            @Override
            public void loadSuccess(final ForceUpdateResponse response) {
                // If the logo fade has not ended, the response waits a fixed 1600 ms and the flag
                // is not checked again; a splash closed meanwhile opens nothing.
                if (view.isAnimationsDone())
                    handlerForceUpdateResponse(response);
                else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (view.isUp())
                                handlerForceUpdateResponse(response);
                        }
                    }, 1600);
                }
            }

            @Override
            public void errorHappened(ServiceError error) {
                // The message is shown only when onServiceError returns false.
                if (!onServiceError(error))
                    view.showError(error.getMessage());
                // A user whose stored step is IDENTIFIER or COMPLETE still reaches the home
                // screen; anyone else gets the retry label. The final else belongs to the outer
                // if.
                if ("IDENTIFIER".equals(localStorage.loadRegistrationStep()) || "COMPLETE".equals(localStorage.loadRegistrationStep()))
                    if (view.isAnimationsDone())
                        view.openApp("", forceUpdateResponse, "");
                    else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (view.isUp())
                                    view.openApp("", forceUpdateResponse, "");
                            }
                        }, 1600);
                    }

                else
                    view.onCheckServiceError();
            }
        }, "PHONEPAY", "Android", "2.14.0");
    }

    public void handlerForceUpdateResponse(ForceUpdateResponse response) {
        // Checks run in order: a mandatory update, then an unplayed intro, then an empty access
        // token, then a step of TITLE. For example, with the intro played, a token present and the
        // step COMPLETE, a response with isMustUpdate false opens the app.
        boolean shouldPlayIntro = localStorage.loadIntroPlayed();
        if(response.isMustUpdate())
            view.openForceUpdate(response);
        else if(!shouldPlayIntro)
            view.openIntro();
        else if (Utils.isNullOrEmpty(localStorage.loadToken().getAccessToken()))
            view.openRegister();
        else if("TITLE".equals(localStorage.loadRegistrationStep()))
            view.openEnterTitle();
        else
            view.openApp(response.getHtmlMessage(), response, response.getAppVersion());
    }

    @Override
    public void registerDevice() {

        // This callback may arrive after the 500 ms fallback below has already sent its own
        // registration, so both registrations can run.
        OneSignal.idsAvailable((playerId,registrationId) -> {
            localStorage.saveOneSignalId(playerId);
            deviceRegistered = true;
            registerDeviceWithPlayerId(playerId);
        });

        // With no stored device id, the player-id callback gets 500 ms before a registration
        // without a player id is sent. With an id, the update check starts at once, and the
        // callback still registers the device.
        if (localStorage.loadDeviceId() == null)
            new Handler().postDelayed(() -> {
                if (!deviceRegistered)
                retryRegisterDevice();
            },500);
        else {
            forceUpdateStarted = true;
            callForceUpdate();
        }

    }

    private void registerDeviceWithPlayerId(String playerId) {
        RegisterDeviceRequest request = deviceInfo.getRegisterDevice();
        request.setOneSignalPlayerId(playerId);
        registerDeviceService.setLocalStorage(localStorage);
        registerDeviceService.call(request, new ServiceCallback<RegisterDeviceResponse>(this) {
            @Override
            public void loadSuccess(RegisterDeviceResponse response) {
                handleRegisterResponse(response);
            }

            public void handleRegisterResponse(RegisterDeviceResponse response) {
                // The next start() skips registration once this flag is set and a player id is
                // saved.
                localStorage.saveOneSignalRegistered(true);
                if (!forceUpdateStarted) {
                    forceUpdateStarted = true;
                    callForceUpdate();
                }
            }

            @Override
            public void errorHappened(ServiceError error) {

                // A failed registration still moves on to the update check, so the splash does not
                // stall on it.
                if (!forceUpdateStarted) {
                    forceUpdateStarted = true;
                    callForceUpdate();
                }
            }
        });
    }

    /**
     * Sends the same request without a player id. It does not mark registration done, so the next
     * start() registers again.
     */
    private void retryRegisterDevice() {
        RegisterDeviceRequest request = deviceInfo.getRegisterDevice();
        registerDeviceService.setLocalStorage(localStorage);
        registerDeviceService.call(request, new ServiceCallback<RegisterDeviceResponse>(this) {
            @Override
            public void loadSuccess(RegisterDeviceResponse response) {
                handleRegisterResponse(response);
            }

            public void handleRegisterResponse(RegisterDeviceResponse response) {

                if (!forceUpdateStarted) {
                    forceUpdateStarted = true;
                    callForceUpdate();
                }
            }

            @Override
            public void errorHappened(ServiceError error) {
                if (!forceUpdateStarted) {
                    forceUpdateStarted = true;
                    callForceUpdate();
                }
            }
        });
    }
}
