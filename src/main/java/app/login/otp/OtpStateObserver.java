/*
 * Observes LoadingState updates for OtpFragment and maps each handled status to a single
 * updateLoadingState call, using a labelled block instead of a separate call in each case.
 */
package app.login.otp;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.brivono.android.R;
import com.brivono.login.presentation.OtpFragment;

import app.network.LoadingState;

public final class OtpStateObserver implements Observer {
    public final OtpFragment fragment;

    public OtpStateObserver(final OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final LoadingState it = (LoadingState) o;
        // ERROR shows its message and then ends loading like SUCCESS; LOADING starts it.
        notLoading: {
            switch (it.status) {
                default: {
                    // A status without its own case returns before either updateLoadingState call.
                    return;
                }
                case ERROR: {
                    final ConstraintLayout container_view = (ConstraintLayout) this.fragment.findCachedView(R.id.container_view);
                    String message;
                    if (it.message != null) {
                        message = it.message;
                    }
                    else {
                        message = this.fragment.getString(R.string.unkown_error);
                    }
                    // With no break, ERROR falls through into the SUCCESS case after the snackbar
                    // is shown.
                    Snackbar.make(container_view, message, Snackbar.LENGTH_LONG).show();
                }
                case SUCCESS: {
                    break notLoading;
                }
                case LOADING:
            }
            OtpFragment.updateLoadingState(fragment, true);
            return;
        }
        OtpFragment.updateLoadingState(fragment, false);
    }
}
