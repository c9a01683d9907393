/*
 * Base for screens built on a sliding activity. init starts Crashlytics, sets the subclass's
 * layout as content, hides the header and goes fullscreen, and attachBaseContext applies
 * Calligraphy fonts. It implements IView with plain toasts at the default position and checks
 * isFinishing before each toast or dialog. It cancels presenter services on destroy and exposes
 * isNight from a boolean resource.
 */
package com.brivono.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.klinker.android.sliding.SlidingActivity;
import com.brivono.common.R;
import com.brivono.common.ui.widget.ErrorDialog;
import com.brivono.common.util.Utils;

import io.fabric.sdk.android.Fabric;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseSlidingActivity extends SlidingActivity implements IView {

    private ProgressDialog progressDialog;

    @Override
    public void init(Bundle savedInstanceState) {
        Fabric.with(this, new Crashlytics.Builder().core(new CrashlyticsCore.Builder().disabled(false).build()).build());

        // getContentLayout must return a layout resource id, and it is read only here, during
        // init.
        setContent(getContentLayout());
        disableHeader();
        enableFullscreen();
    }

    public abstract int getContentLayout();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void showMessage(String message) {
        // Null or empty strings show nothing.
        if (!isFinishing() && !Utils.isNullOrEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(@StringRes int message) {
        if (!isFinishing()) {
            String str = getString(message);
            // Only null is filtered here, so an empty string resource still produces an empty
            // toast.
            if (str != null) Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setLoadingIndicator(boolean loading) {
        // Does nothing while progressDialog is null; both branches check isShowing, so repeated
        // calls are no-ops.
        if (!isFinishing() && progressDialog != null) {
            if (loading && !progressDialog.isShowing()) {
                progressDialog.show();
            } else if (!loading && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void showErrorDialog(String title, String text, ErrorDialog.ErrorDialogCallBack callback) {
        // A null title suppresses the dialog entirely, unlike in BaseActivity.
        if (!isFinishing() && title != null) {
            new ErrorDialog(this, title, text, callback).show();
        }
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (getPresenter() != null) getPresenter().cancelServices();
    }

    @Override
    public void showLoginPage() {

    }

    protected boolean isNight() {
        return getResources().getBoolean(R.bool.night_mode);
    }

    @Override
    public boolean isUp() {
        // The activity is up until finish() has been called.
        return !isFinishing();
    }
}
