/*
 * Binds each view field of an InternetPackageListAdapter.ViewHolder to the view with the matching
 * id in an inflated item layout, and nulls those fields on unbind. The constructor expects the UI
 * thread. Each lookup passes a field description that appears in the error thrown when a required
 * view is missing.
 */
package com.brivono.android.ui.home.invite.internet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivono.android.R;

public class InternetPackageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind(); a null value marks the bindings as already cleared.
   */
  private InternetPackageListAdapter.ViewHolder target;

  @UiThread
  public InternetPackageListAdapter$ViewHolder_ViewBinding(InternetPackageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if source has no view with this id, so a layout missing the id fails
    // at bind time, not later at use.
    target.internetPackageMainContainer = Utils.findRequiredView(source, R.id.internetPackageMainContainer, "field 'internetPackageMainContainer'");
    // The typed lookup also casts, and throws if the found view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.capacityuUnit = Utils.findRequiredViewAsType(source, R.id.capacity_unit, "field 'capacityuUnit'", TextView.class);
    // call, sms, gift and night are looked up as ImageView; callPlus and smsPlus are TextView, so
    // the layout must use those widget types.
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", ImageView.class);
    target.callPlus = Utils.findRequiredViewAsType(source, R.id.call_plus, "field 'callPlus'", TextView.class);
    target.sms = Utils.findRequiredViewAsType(source, R.id.sms, "field 'sms'", ImageView.class);
    target.smsPlus = Utils.findRequiredViewAsType(source, R.id.sms_plus, "field 'smsPlus'", TextView.class);
    target.gift = Utils.findRequiredViewAsType(source, R.id.gift, "field 'gift'", ImageView.class);
    target.night = Utils.findRequiredViewAsType(source, R.id.night, "field 'night'", ImageView.class);
    target.capacitySpan = Utils.findRequiredViewAsType(source, R.id.capacitySpan, "field 'capacitySpan'", TextView.class);
    target.unlimitedIconNew = Utils.findRequiredView(source, R.id.unlimited_icon_new, "field 'unlimitedIconNew'");
    target.previousChoice = Utils.findRequiredView(source, R.id.previousChoice, "field 'previousChoice'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InternetPackageListAdapter.ViewHolder target = this.target;
    // A second unbind() throws instead of passing silently; the reference is cleared before the
    // fields so that holds on repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views, so the holder no longer
    // keeps the item layout reachable.
    target.internetPackageMainContainer = null;
    target.title = null;
    target.description = null;
    target.price = null;
    target.capacityuUnit = null;
    target.call = null;
    target.callPlus = null;
    target.sms = null;
    target.smsPlus = null;
    target.gift = null;
    target.night = null;
    target.capacitySpan = null;
    target.unlimitedIconNew = null;
    target.previousChoice = null;
  }
}
