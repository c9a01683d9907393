/*
 * Sends the splash fragment on to its next screen each time the observed Boolean is emitted; the
 * value, whether true, false or null, is never read.
 */
package app.splash.presentation;

import androidx.lifecycle.Observer;

import com.brivono.splash.presentation.SplashFragment;

public final class SplashLoginObserver<T> implements Observer<Boolean> {

    public final SplashFragment fragment;

    @Override
    public final void onChanged(Boolean status) {
        SplashFragment this_ = this.fragment;
        SplashFragment.routeAfterSplash(this_);
    }

    public SplashLoginObserver(SplashFragment fragment) {
        this.fragment = fragment;
    }
}
