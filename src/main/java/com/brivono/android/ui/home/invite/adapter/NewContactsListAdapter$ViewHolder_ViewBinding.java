package com.brivono.android.ui.home.invite.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivono.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewContactsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewContactsListAdapter.ViewHolder target;

  @UiThread
  public NewContactsListAdapter$ViewHolder_ViewBinding(NewContactsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.messageCount = Utils.findRequiredViewAsType(source, R.id.messageCount, "field 'messageCount'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.localName, "field 'name'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.contactListDivider = Utils.findRequiredView(source, R.id.contactListDivider, "field 'contactListDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewContactsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageCount = null;
    target.name = null;
    target.image = null;
    target.container = null;
    target.contactListDivider = null;
  }
}
