/*
 * Connects a loyalty card row's views to the fields of LoyaltyCardsListAdapter.ViewHolder: the
 * constructor looks each one up by id in the inflated row, and unbind clears them again. The
 * binding holds the holder until unbind, which can run only once.
 */
package com.brivono.android.ui.home.transaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivono.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LoyaltyCardsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LoyaltyCardsListAdapter.ViewHolder target;

  @UiThread
  public LoyaltyCardsListAdapter$ViewHolder_ViewBinding(LoyaltyCardsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the row with the requested type, and the quoted text
    // names the field in the error raised otherwise; detailClick is looked up as a plain View, so
    // any view type works there.
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.cardLayout, "field 'cardLayout'", ImageView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logoImageView, "field 'logoImageView'", CircleImageView.class);
    target.detailClick = Utils.findRequiredView(source, R.id.detailClick, "field 'detailClick'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyaltyCardsListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardLayout = null;
    target.totalTextView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.logoImageView = null;
    target.detailClick = null;
  }
}
