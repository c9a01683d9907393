/*
 * Binds the single button of an InternetPackagesSimTypesListAdapter.ViewHolder to the view with id
 * sim_type_opt_title. Binding throws if that view is missing or is not a Button. unbind() nulls
 * the field, and a second unbind() throws.
 */
package com.brivono.android.ui.home.invite.internet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivono.android.R;

public class InternetPackagesSimTypesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InternetPackagesSimTypesListAdapter.ViewHolder target;

  @UiThread
  public InternetPackagesSimTypesListAdapter$ViewHolder_ViewBinding(InternetPackagesSimTypesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.simTypeBtn = Utils.findRequiredViewAsType(source, R.id.sim_type_opt_title, "field 'simTypeBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternetPackagesSimTypesListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simTypeBtn = null;
  }
}
