/*
 * Looks up the number text and the clickable container of one rating row and stores them in its
 * ViewHolder, then clears both on unbind.
 */
package com.brivono.android.ui.feedback.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivono.android.R;

public class FeedbackRateListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FeedbackRateListAdapter.ViewHolder target;

    @UiThread
    public FeedbackRateListAdapter$ViewHolder_ViewBinding(FeedbackRateListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if either id is missing from the row layout or if the text view has another type.
        target.rateItemTextView = Utils.findRequiredViewAsType(source, R.id.rateItemTextView, "field 'rateItemTextView'", TextView.class);
        target.rateItemContainer = Utils.findRequiredView(source, R.id.rateItemContainer, "field 'rateItemContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackRateListAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rateItemTextView = null;
        target.rateItemContainer = null;

        this.target = null;
    }
}
