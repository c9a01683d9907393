/*
 * Base for app screens. On creation it starts Crashlytics through Fabric and builds one spinner
 * progress dialog, which setLoadingIndicator shows and hides. It also wraps the base context with
 * Calligraphy so the configured default font applies. Messages appear as short toasts near the top
 * of the screen. When the activity is destroyed, or when it starts another activity, it asks the
 * subclass's presenter, if there is one, to cancel its services.
 */
package com.brivono.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.brivono.common.R;
import com.brivono.common.ui.widget.ErrorDialog;
import com.brivono.common.util.Utils;

import io.fabric.sdk.android.Fabric;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity implements IView {
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Crashlytics is built with its core explicitly enabled, and this runs on every creation
        // of any subclass.
        Fabric.with(this, new Crashlytics.Builder().core(new CrashlyticsCore.Builder().disabled(false).build()).build());

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        // Touching outside the dialog does not close it; only setLoadingIndicator(false) or
        // onPause dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The loading state is not restored on resume, so a caller must call
        // setLoadingIndicator(true) again after the activity comes back.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void showMessage(String message) {
        if (!Utils.isNullOrEmpty(message)) {
            Toast msg = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            // Placed 64 dp below the top edge, converted to pixels for the current screen density.
            msg.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.convertDpToPx(64));
            msg.show();
        }
    }

    @Override
    public void showMessage(@StringRes int message) {
        // Unlike the String overload, this one skips the toast once the activity is finishing.
        if (!isFinishing()) {
            String str = getString(message);
            if (!Utils.isNullOrEmpty(str)) {
                Toast msg = Toast.makeText(this, str, Toast.LENGTH_SHORT);
                msg.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.convertDpToPx(64));
                msg.show();
            }
        }
    }

    @Override
    public void setLoadingIndicator(boolean loading) {
        if (!isFinishing() && progressDialog != null) {
            // Both branches check isShowing, so repeated calls with the same value do nothing.
            if (loading && !progressDialog.isShowing()) {
                progressDialog.show();
            } else if (!loading && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void showErrorDialog(String title, String text, ErrorDialog.ErrorDialogCallBack callback) {
        if (!isFinishing()) {
            new ErrorDialog(this, title, text, callback).show();
        }
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @Override
    public void showLoginPage() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (getPresenter() != null) getPresenter().cancelServices();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);

        // Presenter work is cancelled as soon as another activity is launched from here, not only
        // when this one is destroyed.
        if (getPresenter() != null) getPresenter().cancelServices();
    }

    @Override
    public boolean isUp() {
        // The activity counts as usable until finish() has been called.
        return !isFinishing();
    }
}
