/*
 * Decides what the splash screen does once config arrives. It compares the config's minimum
 * supported version with the installed version name and, when the app is older, shows a
 * non-cancellable update dialog whose button opens the update url. Otherwise it launches
 * SplashViewModelJob in the view model's scope when the config cache is valid, or routes on at
 * once through SplashFragment.routeAfterSplash.
 */
package app.splash.presentation;

import androidx.lifecycle.ViewModelKt;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.core.util.AppUtilKt;
import app.config.model.ConfigDto;
import app.config.model.Versioning;

import com.brivono.android.R;
import com.brivono.splash.presentation.SplashFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SplashVersionObserver<T> implements Observer<ConfigDto> {

    public final SplashFragment fragment;

    @Override
    public final void onChanged(ConfigDto configDto) {
        boolean isForceUpdate;
        SplashFragment fragment = this.fragment;
        String minimum = null;
        Versioning versioning = configDto.getData().getVersioning();
        // A missing versioning block or minimum name becomes 0.0.0, which turns into 0 and so
        // never exceeds the app's number.
        if (versioning == null || (minimum = versioning.getMinSupportVersionName()) == null) {
            minimum = "0.0.0";
        }
        // Both names must be digits and dots only; any other character makes Integer.parseInt
        // throw NumberFormatException, which nothing here catches.
        final String min = minimum;

        // versions are compared as numbers after removing the dots
        if (Integer.parseInt(StringsKt.replace(min, ".", "", false))
                > Integer.parseInt(StringsKt.replace(AppUtilKt.getAppVersionName(), ".", "", false))) {
            // For example, a minimum of 2.1.0 gives 210 and an app version of 2.0.5 gives 205; 210
            // > 205, so the update is forced.
            isForceUpdate = true;
        } else {
            isForceUpdate = false;
        }
        if (isForceUpdate) {
            String message;
            // Uses the default force-update text when the config gives none.
            if (versioning == null || (message = versioning.getForceUpdateMessage()) == null) {
                message = fragment.getString(R.string.force_update_message_defult);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.force_update_message_defult)");
            }
            String url = configDto.getData().getAppUpdateUrl();
            // A missing update url becomes an empty string for OpenUrlListener.
            if (url == null) {
                url = "";
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
            String updateText = fragment.getString(R.string.update_text);
            builder.setTitle(updateText);
            builder.setMessage(message);
            // This branch never calls routeAfterSplash, so the dialog can only be left through its
            // button.
            builder.setCancelable(false);
            String okBtnText = fragment.getString(R.string.update_text);
            builder.setPositiveButton(okBtnText, new OpenUrlListener(fragment, message, url));
            builder.create().show();
        } else if (fragment.getSplashViewModel().isConfigEnabled()) {
            SplashViewModel viewModel = fragment.getSplashViewModel();
            AppUtilKt.launchCoroutine(ViewModelKt.getViewModelScope(viewModel), new SplashViewModelJob(viewModel, null));
        } else {
            SplashFragment.routeAfterSplash(fragment);
        }
    }

    public SplashVersionObserver(SplashFragment fragment) {
        this.fragment = fragment;
    }
}
