/*
 * Finishes the login once AppSettings arrive: it navigates from the confirm-code screen to the
 * main activity with no arguments, finishes the hosting activity if there is one and shows a short
 * success toast. The AppSettings value itself is never read.
 */
package app.login.otp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.brivono.android.R;
import com.brivono.login.presentation.ConfirmOtpFragment;

import app.user.model.AppSettings;

public final class LoginSuccessObserver<T> implements Observer {
    public final ConfirmOtpFragment fragment;

    public LoginSuccessObserver(final ConfirmOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final AppSettings it = (AppSettings) o;
        final NavController navController = NavHostFragment.findNavController(this.fragment);
        final Bundle bundle = null;
        navController.navigate(R.id.action_ConfirmOtpFragment_to_MainActivity, bundle);
        final Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        // requireContext throws if the fragment has no context at this point, unlike the
        // null-checked getActivity call above.
        Toast.makeText(fragment.requireContext(), this.fragment.getString(R.string.login_with_successful), Toast.LENGTH_SHORT).show();
    }
}
