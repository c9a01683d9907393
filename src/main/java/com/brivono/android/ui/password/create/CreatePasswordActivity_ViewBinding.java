/*
 * Binds CreatePasswordActivity's register button and title view and wires the back button to
 * onBackClicked; the one-argument constructor uses the window's decor view as the lookup root.
 * unbind reverses this once, clearing the fields and the click listener; a second call throws
 * because the target is already null. The pin line is not handled here, since the activity builds
 * it itself.
 */
package com.brivono.android.ui.password.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivono.android.R;
import com.brivono.common.ui.widget.CompoundProgressButton;

public class CreatePasswordActivity_ViewBinding implements Unbinder {
    private CreatePasswordActivity target;

    private View backButtonView;

    @UiThread
    public CreatePasswordActivity_ViewBinding(CreatePasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreatePasswordActivity_ViewBinding(final CreatePasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has the wrong type, so
        // layout mismatches surface at bind time instead of later.
        target.registerPasswordButton = Utils.findRequiredViewAsType(source, R.id.registerPasswordButton, "field 'registerPasswordButton'", CompoundProgressButton.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackClicked'");
        backButtonView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap
        // changes the step once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreatePasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call fail at the check above.
        this.target = null;

        target.registerPasswordButton = null;
        target.titleTextView = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
