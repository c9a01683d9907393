/*
 * Connects the splash layout's three views to the activity's fields and sends clicks on the retry
 * label to onRetryClick. unbind() clears both.
 */
package com.brivono.android.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.brivono.android.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;
    private View retryView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // Views are looked up under the window's decor view, so the content view must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;
        // Each lookup throws when the id is missing or the view has the wrong type, and the quoted
        // text names the field in that error.
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        target.logoType = Utils.findRequiredViewAsType(source, R.id.logoType, "field 'logoType'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.retryTextView, "field 'retryTextView' and method 'onRetryClick'");
        target.retryTextView = Utils.castView(view, R.id.retryTextView, "field 'retryTextView'", TextView.class);
        this.retryView = view;
        // The debouncing listener suppresses rapid repeat clicks, in addition to onRetryClick
        // disabling the label.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRetryClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // Because target is cleared first, a second unbind throws IllegalStateException instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        else {
            this.target = null;
            target.animationView = null;
            target.logoType = null;
            target.retryTextView = null;
            this.retryView.setOnClickListener(null);
            this.retryView = null;
        }
    }
}
