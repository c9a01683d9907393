/*
 * Maps each LoadingState the splash fragment observes onto its UI. LOADING turns the loading state
 * on. ERROR shows a long Snackbar on the root layout and turns loading off. SUCCESS and every
 * other status change nothing.
 */
package app.splash.presentation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.network.LoadingState;

import com.google.android.material.snackbar.Snackbar;
import com.brivono.android.R;
import com.brivono.splash.presentation.SplashFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SplashStateObserver<T> implements Observer<LoadingState> {

    public final SplashFragment fragment;

    @Override
    public final void onChanged(LoadingState loadingState) {
        switch (loadingState.status) {
            case LOADING:
                SplashFragment.setLoadingState(this.fragment, true);
                return;
            case SUCCESS:
            // Leaves the loading state as LOADING set it; this observer turns it off only on
            // ERROR.
            default:
                return;
            case ERROR:
                ConstraintLayout rootLayout = (ConstraintLayout) this.fragment.findCachedViewById(R.id.root_layout);
                String message = loadingState.message;
                // A null message falls back to the generic error string, so the Snackbar always
                // has text.
                if (message == null) {
                    message = this.fragment.getString(R.string.unkown_error);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.unkown_error)");
                }
                Snackbar.make(rootLayout, message, Snackbar.LENGTH_LONG).show();
                SplashFragment.setLoadingState(this.fragment, false);
                return;
        }
    }

    public SplashStateObserver(SplashFragment fragment) {
        this.fragment = fragment;
    }
}
