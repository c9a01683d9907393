/*
 * Looks up the left and right container, text and checkbox views of one feedback pair row and
 * stores them in its ViewHolder, then clears all six on unbind.
 */
package com.brivono.android.ui.feedback.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivono.android.R;

public class FeedbackPairsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FeedbackPairsListAdapter.ViewHolder target;

    @UiThread
    public FeedbackPairsListAdapter$ViewHolder_ViewBinding(FeedbackPairsListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row layout or the view has the wrong
        // type, and the quoted field name appears in that error.
        target.leftPairItem = Utils.findRequiredView(source, R.id.leftPairItem, "field 'leftPairItem'");
        target.leftPairItemTextView = Utils.findRequiredViewAsType(source, R.id.leftPairItemTextView, "field 'leftPairItemTextView'", TextView.class);
        target.leftPairItemCheckbox = Utils.findRequiredViewAsType(source, R.id.leftPairItemCheckbox, "field 'leftPairItemCheckbox'", CheckBox.class);
        target.rightPairItem = Utils.findRequiredView(source, R.id.rightPairItem, "field 'rightPairItem'");
        target.rightPairItemTextView = Utils.findRequiredViewAsType(source, R.id.rightPairItemTextView, "field 'rightPairItemTextView'", TextView.class);
        target.rightPairItemCheckbox = Utils.findRequiredViewAsType(source, R.id.rightPairItemCheckbox, "field 'rightPairItemCheckbox'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackPairsListAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one clears the target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All six fields are nulled so the holder no longer points at the row's views.
        target.leftPairItem = null;
        target.leftPairItemTextView = null;
        target.leftPairItemCheckbox = null;
        target.rightPairItem = null;
        target.rightPairItemTextView = null;
        target.rightPairItemCheckbox = null;

        this.target = null;
    }
}
