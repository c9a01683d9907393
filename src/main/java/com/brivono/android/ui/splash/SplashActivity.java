/*
 * Shows the splash screen. On create it rewrites the old preference keys once, then on the main
 * thread plays the animation at 300 ms, starts the presenter at 500 ms and fades in the logo at
 * 800 ms, and it also starts the remote settings service. The presenter then calls one of the open
 * methods, and each of them starts one screen and finishes this one. When the logo fade stops,
 * animationsDone becomes true, and the presenter reads it to decide whether to navigate at once or
 * wait.
 */
package com.brivono.android.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.gson.Gson;
import com.brivono.android.R;
import com.brivono.android.data.model.registration.RegisterDeviceResponse;
import com.brivono.android.data.model.registration.RegisterPhoneNumberResponse;
import com.brivono.android.data.model.registration.VerifyPhoneNumberResponse;
import com.brivono.android.data.model.user.GetUserStateResponse;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.service.firebase.remoteconfig.RemoteSettingsService;
import com.brivono.android.ui.base.PhonepayActivity;
import com.brivono.android.ui.home.main.HomeActivity;
import com.brivono.android.ui.intro.IntroActivity;
import com.brivono.android.ui.registration.entermobile.EnterMobileActivity;
import com.brivono.android.ui.registration.entername.EnterNameActivity;
import com.brivono.common.base.IPresenter;
import com.brivono.common.data.model.UserInfo;
import com.brivono.common.data.model.forceupdate.ForceUpdateResponse;
import com.brivono.common.ui.forceupdate.ForceUpdateActivity;
import com.brivono.common.util.StringHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.inject.Inject;

public class SplashActivity extends PhonepayActivity implements SplashContract.View {

    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.logoType)
    ImageView logoType;
    @Inject
    SplashPresenter presenter;
    @BindView(R.id.retryTextView)
    TextView retryTextView;
    /**
     * There is one handler per delayed step, each built in onCreate without a looper and so bound
     * to the main thread. The runnables are kept in fields so that onBackPressed and onDestroy can
     * cancel them.
     */
    Handler animationHandler;
    Handler logoHandler;
    Handler startHandler;
    Runnable logoRunnable;
    Runnable animationRunnable;
    Runnable startRunnable;
    /**
     * Only the logo fade's stop listener sets this, so it stays false if the activity closes
     * before the fade ends.
     */
    private boolean animationsDone;

    @Override
    public boolean isAnimationsDone() {
        return animationsDone;
    }

    @OnClick(R.id.retryTextView)
    void onRetryClick(){
        // Hiding and disabling the label first keeps a second tap from starting a parallel run.
        // The restarted start() also counts another app usage and sends the open event again.
        retryTextView.setEnabled(false);
        retryTextView.setVisibility(View.INVISIBLE);
        presenter.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws, so
        // this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//will hide the title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //enable full screen
        setContentView(com.brivono.android.R.layout.activity_splash);
        ButterKnife.bind(this);

        // This runs synchronously, before any posted step, so the presenter's first start() comes
        // after the legacy keys have been rewritten.
        migrateLegacyPreferences();

        animationHandler = new Handler();
        logoHandler = new Handler();
        startHandler = new Handler();

        animationRunnable = new Runnable() {
            @Override
            public void run() {
                playAnimation();
            }
        };
        logoRunnable = new Runnable() {
            @Override
            public void run() {
                showLogo();
            }
        };
        startRunnable = new Runnable() {
            @Override
            public void run() {
                presenter.start();
            }
        };
        // The presenter starts at 500 ms, before the 800 ms logo fade, so a fast response usually
        // finds animationsDone still false.
        animationHandler.postDelayed(animationRunnable, 300);
        logoHandler.postDelayed(logoRunnable, 800);
        startHandler.postDelayed(startRunnable, 500);

        //start remote setting service
        Intent intent = new Intent(this, RemoteSettingsService.class);
        startService(intent);
    }

    private void playAnimation() {
        animationView.playAnimation();
    }

    private void showLogo() {
        logoType.setVisibility(View.VISIBLE);
        ViewAnimator.animate(logoType)
                .fadeIn()
                .duration(300)
                .alpha(0, 1)
                .duration(400)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        animationsDone = true;
                    }
                })
                .start();
    }

    // Moves values stored by older app versions to the current preference keys
    private void migrateLegacyPreferences() {
        // The MIGRATION_V2_DONE key guards the body, so it runs only until that flag is stored,
        // and the flag goes out in the same apply() as the moved values.
        final SharedPreferences sharedPreferences = getSharedPreferences("PHONEPAY_PREF", Context.MODE_PRIVATE);
        if (!sharedPreferences.contains("MIGRATION_V2_DONE")) {
            UserInfo userInfo = new UserInfo();
            Gson gson = new Gson();
            // Every read below goes to sharedPreferences, not to the editor, so it sees the old
            // values, and no change is visible until apply().
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // An earlier device registration counts as having played the intro: REGISTER_DEVICE
            // present gives true, absent gives false.
            if (sharedPreferences.contains("REGISTER_DEVICE"))
                editor.putBoolean("KEY_PLAYED_INTRO", true);
            else
                editor.putBoolean("KEY_PLAYED_INTRO", false);
            if (sharedPreferences.contains("GET_BALANCE")) {
                String json = sharedPreferences.getString("GET_BALANCE", null);
                if (!StringHelper.isEmpty(json)) {
                    // Each legacy value is a stored JSON response, and only the needed field is
                    // copied. An empty or missing string leaves that new key unwritten.
                    GetUserStateResponse response = gson.fromJson(json, GetUserStateResponse.class);
                    editor.putInt("KEY_BALANCE", response.getBalance());
                }
            }
            if (sharedPreferences.contains("REGISTER_DEVICE")) {
                String json = sharedPreferences.getString("REGISTER_DEVICE", null);
                if (!StringHelper.isEmpty(json)) {
                    RegisterDeviceResponse response = gson.fromJson(json, RegisterDeviceResponse.class);
                    editor.putString("KEY_DEVICE_ID", response.getDeviceId());
                }
            }
            if (sharedPreferences.contains("VERIFY_PHONE_NUMBER")) {
                String json = sharedPreferences.getString("VERIFY_PHONE_NUMBER", null);
                if (!StringHelper.isEmpty(json)) {
                    VerifyPhoneNumberResponse response = gson.fromJson(json, VerifyPhoneNumberResponse.class);
                    editor.putString("KEY_REGISTRATION_STEP", response.getRegistrationStep());
                    if (response.getToken() != null) {
                        editor.putString("KEY_TOKEN", gson.toJson(response.getToken()));
                    }
                    // These fields and the phone number id read below all go into one UserInfo,
                    // which is written as JSON.
                    userInfo.setUserId(response.getUserId());
                    userInfo.setTitle(response.getTitle());
                    userInfo.setIdentifier(response.getIdentifier());
                    userInfo.setAvatarUrl(response.getAvatarUrl());
                    userInfo.setPasswordExist(response.getPasswordExist());
                    userInfo.setPhoneNumber(response.getPhoneNumber());

                }
            }
            if (sharedPreferences.contains("REMOTE_SETTINGS")) {
                String json = sharedPreferences.getString("REMOTE_SETTINGS", null);
                if (!StringHelper.isEmpty(json))
                    editor.putString("KEY_REMOTE_SETTINGS", json);
            }

            if (sharedPreferences.contains("REGISTER_PHONE_NUMBER")) {
                String json = sharedPreferences.getString("REGISTER_PHONE_NUMBER", null);
                if (!StringHelper.isEmpty(json)) {
                    userInfo.setPhoneNumberId(gson.fromJson(json, RegisterPhoneNumberResponse.class).getPhoneNumberId());
                }
            }
            // This is written even when no legacy key existed, in which case it is a freshly
            // constructed UserInfo with nothing set.
            editor.putString("KEY_USER_INFO", gson.toJson(userInfo));
            editor.remove("REGISTER_DEVICE");
            editor.remove("VERIFY_PHONE_NUMBER");
            editor.remove("GET_BALANCE");
            editor.remove("REMOTE_SETTINGS");
            editor.remove("MIGRATION_DONE");
            editor.putBoolean("MIGRATION_V2_DONE", true);
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background.
            editor.apply();
        }
    }

    /**
     * Each open method calls finish(), so pressing back on the next screen does not return to the
     * splash.
     */
    @Override
    public void openRegister() {
        startActivity(new Intent(this, EnterMobileActivity.class));
        finish();
    }

    @Override
    public void openForceUpdate(ForceUpdateResponse forceUpdateResponse) {
        Intent intent = new Intent(this, ForceUpdateActivity.class);
        intent.putExtra("EXTRA_CURRENT_VERSION", "2.14.0");
        intent.putExtra("ARG_FORCE_UPDATE_RESPONSE", forceUpdateResponse);
        intent.putExtra("ARG_APK_NAME", "Phonepay.apk");
        startActivity(intent);
        finish();
    }

    @Override
    public void openApp(String message, ForceUpdateResponse forceUpdateResponse, String appVersion) {
        // The presenter's error path calls this with empty strings and its own forceUpdateResponse
        // field.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("HTML_MESSAGE", message);
        intent.putExtra("FORCE_UPDATE_RESPONSE", forceUpdateResponse);
        intent.putExtra("APP_VERSION", appVersion);
        startActivity(intent);
        finish();
    }

    @Override
    public void openIntro() {
        startActivity(new Intent(this, IntroActivity.class));
        finish();
    }

    @Override
    public void openEnterTitle() {
        Intent intent = new Intent(this, EnterNameActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void injectDependencies() {
        // The activity itself becomes the view that SplashPresenterModule provides, so the
        // injected presenter holds a reference back to it.
        DaggerSplashComponent
                .builder()
                .appModule(new AppModule(this))
                .splashPresenterModule(new SplashPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onCheckServiceError() {
        // This undoes onRetryClick's hiding. The presenter calls it when the update check fails
        // and the stored registration step is neither IDENTIFIER nor COMPLETE.
        retryTextView.setEnabled(true);
        retryTextView.setVisibility(View.VISIBLE);
    }

    public Long getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-mm-dd hh:mm:ss");
        Calendar cal = Calendar.getInstance();
        // The result is the current time in epoch milliseconds.
        return cal.getTime().getTime();
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onBackPressed() {
        // Only the presenter start is cancelled here, so backing out before 500 ms keeps the
        // network checks and navigation from starting. The animation runnables are left for
        // onDestroy.
        if (startHandler != null && startRunnable != null) {
            startHandler.removeCallbacks(startRunnable);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // This drops the steps that have not yet run. Network responses already requested are not
        // touched here.
        animationHandler.removeCallbacks(animationRunnable);
        logoHandler.removeCallbacks(logoRunnable);
        startHandler.removeCallbacks(startRunnable);
        super.onDestroy();
    }
}
