/*
 * Connects an adapter ViewHolder's image and container fields to views inside the inflated row,
 * and later clears them. The constructor looks both views up by id, and unbind nulls them so the
 * holder stops referencing the row.
 */
package com.brivono.android.ui.home.invite.internet.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivono.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EServiceGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EServiceGroupAdapter.ViewHolder target;

  @UiThread
  public EServiceGroupAdapter$ViewHolder_ViewBinding(EServiceGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at bind time if the row lacks either id, using the quoted field name in the error; the
    // image view must also be a CircleImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.serviceImage, "field 'image'", CircleImageView.class);
    target.serviceContainer = Utils.findRequiredView(source, R.id.serviceContainer, "field 'serviceContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EServiceGroupAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.serviceContainer = null;
  }
}
