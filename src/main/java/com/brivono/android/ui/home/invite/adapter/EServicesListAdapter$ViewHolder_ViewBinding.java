package com.brivono.android.ui.home.invite.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivono.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EServicesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EServicesListAdapter.ViewHolder target;

  @UiThread
  public EServicesListAdapter$ViewHolder_ViewBinding(EServicesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.serviceTitle, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.serviceImage, "field 'image'", CircleImageView.class);
    target.serviceContainer = Utils.findRequiredView(source, R.id.serviceContainer, "field 'serviceContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EServicesListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.image = null;
    target.serviceContainer = null;
  }
}
