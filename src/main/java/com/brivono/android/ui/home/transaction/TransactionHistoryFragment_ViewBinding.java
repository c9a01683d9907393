/*
 * Connects TransactionHistoryFragment's view fields and its credit click handler to views in an
 * inflated layout, and disconnects them again. The constructor looks up each id in the source view
 * and assigns it to the fragment. unbind clears the same fields and removes the click listener.
 * Binding and unbinding pair up once: a second unbind throws.
 */
package com.brivono.android.ui.home.transaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivono.android.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class TransactionHistoryFragment_ViewBinding implements Unbinder {
  private TransactionHistoryFragment target;

  /**
   * Kept apart from the target so that unbind can still remove the click listener after the
   * target's own field has been cleared.
   */
  private View increaseCreditLayoutView;

  @UiThread
  public TransactionHistoryFragment_ViewBinding(final TransactionHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, and its message includes the quoted field description.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ScrollingPagerIndicator.class);
    target.txtMyLoyaltyCards = Utils.findRequiredViewAsType(source, R.id.txtMyLoyaltyCards, "field 'txtMyLoyaltyCards'", TextView.class);
    target.transactionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.transactionsRecyclerView, "field 'transactionsRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.balanceTextView = Utils.findRequiredViewAsType(source, R.id.balanceTextView, "field 'balanceTextView'", TextView.class);
    // Looked up as a plain View because the field is typed View; the same view also receives the
    // click handler.
    view = Utils.findRequiredView(source, R.id.increaseCreditLayout, "field 'increaseCreditLayout' and method 'onIncreaseCreditClick'");
    target.increaseCreditLayout = view;
    increaseCreditLayoutView = view;
    // The debouncing listener ignores clicks that follow right after a handled one, so a quick
    // double tap opens the charge screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onIncreaseCreditClick();
      }
    });
    target.emptyMessageLayout = Utils.findRequiredViewAsType(source, R.id.empty_message_layout, "field 'emptyMessageLayout'", ScrollView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.emptyImage, "field 'emptyImage'", ImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.emptyTransactionsTextView = Utils.findRequiredViewAsType(source, R.id.empty_message_textview, "field 'emptyTransactionsTextView'", TextView.class);
    target.loyaltyCardsRecyclerView = Utils.findRequiredViewAsType(source, R.id.loyaltycardsTransactionRecyclerView, "field 'loyaltyCardsRecyclerView'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionHistoryFragment target = this.target;
    // The target is cleared right after this check, which makes a second unbind fail instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.txtMyLoyaltyCards = null;
    target.transactionsRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.balanceTextView = null;
    target.increaseCreditLayout = null;
    target.emptyMessageLayout = null;
    target.emptyImage = null;
    target.loadingView = null;
    target.emptyTransactionsTextView = null;
    target.loyaltyCardsRecyclerView = null;
    target.nestedScrollView = null;

    // Removing the listener stops the view from keeping a reference to the fragment through the
    // click handler.
    increaseCreditLayoutView.setOnClickListener(null);
    increaseCreditLayoutView = null;
  }
}
