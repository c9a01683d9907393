/*
 * ButterKnife binding for the package activity. The constructor finds the eight annotated view
 * fields under the given root view. It also attaches listeners that send the five filter
 * checkboxes to onDaysFilterCheckedChange, and the retry and back buttons to their click methods.
 * It keeps its own reference to each of those seven listener views so that unbind can detach every
 * listener and null both its references and the activity's view fields. A lookup fails when an id
 * is missing from the layout, and the description string names the field or method in that error.
 */
package com.brivono.android.ui.home.invite.internet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivono.android.R;

@SuppressWarnings("UnusedParameters")
public class InternetPackeagesActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already released.
   */
  private InternetPackeagesActivity target;

  private View allFilterCheckbox;
  private View days30FilterCheckbox;
  private View lessThan30DaysFilterCheckbox;
  private View moreThan30DaysFilterCheckbox;
  private View combinationalFilterCheckbox;
  private View retryButton;
  private View backButton;

  @UiThread
  public InternetPackeagesActivity_ViewBinding(InternetPackeagesActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternetPackeagesActivity_ViewBinding(final InternetPackeagesActivity target, View source) {
    this.target = target;

    target.packagesRecyclerView = Utils.findRequiredViewAsType(source, R.id.packagesRecycler, "field 'packagesRecyclerView'", RecyclerView.class);
    target.simTypesRecyclerView = Utils.findRequiredViewAsType(source, R.id.simTypesRecyclerView, "field 'simTypesRecyclerView'", RecyclerView.class);
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.filledLayout = Utils.findRequiredView(source, R.id.filledLayout, "field 'filledLayout'");
    target.retryView = Utils.findRequiredView(source, R.id.retryView, "field 'retryView'");
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    // Reused holder for each listener view before it is stored in its own field.
    View view;
    // Casting to CompoundButton means a view with this id of another type would throw a
    // ClassCastException here.
    allFilterCheckbox = view = Utils.findRequiredView(source, R.id.checkbox_filters_all, "method 'onDaysFilterCheckedChange'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDaysFilterCheckedChange(p0, p1);
      }
    });
    days30FilterCheckbox = view = Utils.findRequiredView(source, R.id.checkbox_filters_30_days, "method 'onDaysFilterCheckedChange'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDaysFilterCheckedChange(p0, p1);
      }
    });
    lessThan30DaysFilterCheckbox = view = Utils.findRequiredView(source, R.id.checkbox_filters_less_30_days, "method 'onDaysFilterCheckedChange'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDaysFilterCheckedChange(p0, p1);
      }
    });
    moreThan30DaysFilterCheckbox = view = Utils.findRequiredView(source, R.id.checkbox_filters_more_30_days, "method 'onDaysFilterCheckedChange'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDaysFilterCheckedChange(p0, p1);
      }
    });
    combinationalFilterCheckbox = view = Utils.findRequiredView(source, R.id.checkbox_filters_combinational, "method 'onDaysFilterCheckedChange'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDaysFilterCheckedChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.retry, "method 'onRetryClick'");
    retryButton = view;
    // ButterKnife's debouncing listener ignores a click that follows another before the main
    // thread runs its next posted task, so a quick double tap calls onRetryClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackButtonClicked'");
    backButton = view;
    // The back button gets the same debouncing, so a fast double tap triggers a single
    // onBackButtonClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is read and cleared first, so a second call to unbind hits the already-cleared check
    // and throws IllegalStateException.
    InternetPackeagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer holds views after unbinding.
    target.packagesRecyclerView = null;
    target.simTypesRecyclerView = null;
    target.avatarImageView = null;
    target.titleTextView = null;
    target.filledLayout = null;
    target.retryView = null;
    target.loadingView = null;
    target.emptyView = null;

    ((CompoundButton) allFilterCheckbox).setOnCheckedChangeListener(null);
    // Each checkbox listener is removed before the reference is dropped, because only this field
    // still points to that view.
    allFilterCheckbox = null;
    ((CompoundButton) days30FilterCheckbox).setOnCheckedChangeListener(null);
    days30FilterCheckbox = null;
    ((CompoundButton) lessThan30DaysFilterCheckbox).setOnCheckedChangeListener(null);
    lessThan30DaysFilterCheckbox = null;
    ((CompoundButton) moreThan30DaysFilterCheckbox).setOnCheckedChangeListener(null);
    moreThan30DaysFilterCheckbox = null;
    ((CompoundButton) combinationalFilterCheckbox).setOnCheckedChangeListener(null);
    combinationalFilterCheckbox = null;
    // Removing the click listeners drops the views' references to the anonymous listeners, which
    // hold the activity.
    retryButton.setOnClickListener(null);
    retryButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
