/*
 * On click, navigates from the confirm-code screen back to itself with a fresh argument bundle
 * that carries the fragment's phoneNumber under the key "phone", so the new destination starts
 * with the same number.
 */
package app.login.otp;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.brivono.android.R;
import com.brivono.login.presentation.ConfirmOtpFragment;

import kotlin.Pair;

public final class ConfirmOtpNavigationListener implements View.OnClickListener {
    public final ConfirmOtpFragment fragment;

    public ConfirmOtpNavigationListener(final ConfirmOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View it) {
        ConfirmOtpFragment fragment = this.fragment;
        final NavController navController = NavHostFragment.findNavController(fragment);
        // The "phone" key is the same one OtpNavigationObserver uses when it first opens this
        // screen.
        final Bundle args = BundleKt.bundleOf(new Pair<>("phone", fragment.phoneNumber));
        navController.navigate(R.id.action_ConfirmOtpFragment_to_ConfirmOtpFragment, args);
    }
}
