/*
 * Binds FeedbackActivity's annotated views and click handlers from a root view, and undoes that in
 * unbind(). The constructor looks up each required view by id and assigns it straight to the
 * activity's fields. It then attaches debouncing click listeners that call close() and
 * onRetryClick(); unbind() nulls those fields and detaches the listeners.
 */
package com.brivono.android.ui.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.brivono.android.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View closeView;

  private View retryView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message, so a layout change fails at bind time rather than with a later null.
    target.rateList = Utils.findRequiredViewAsType(source, R.id.rateList, "field 'rateList'", RecyclerView.class);
    target.titleQuestion = Utils.findRequiredViewAsType(source, R.id.titleQuestion, "field 'titleQuestion'", TextView.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", LinearLayout.class);
    target.failedContainer = Utils.findRequiredViewAsType(source, R.id.failedContainer, "field 'failedContainer'", LinearLayout.class);
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loadingContainer, "field 'loadingContainer'", LinearLayout.class);
    target.submittedContainer = Utils.findRequiredViewAsType(source, R.id.submittedContainer, "field 'submittedContainer'", LinearLayout.class);
    target.succsussLottieView = Utils.findRequiredViewAsType(source, R.id.succsussLottieView, "field 'succsussLottieView'", LottieAnimationView.class);
    target.headerLoge = Utils.findRequiredView(source, R.id.headerLoge, "field 'headerLoge'");
    target.layoutActivityFeedback = Utils.findRequiredView(source, R.id.layout_activity_feedback, "field 'layoutActivityFeedback'");
    view = Utils.findRequiredView(source, R.id.activity_feedback_close, "method 'close'");
    closeView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a quick double tap calls close()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.retry, "method 'onRetryClick'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClick();
      }
    });
  }

  /**
   * A second unbind() throws because target is nulled first. The listener views are kept in
   * closeView and retryView so their listeners can be removed here.
   */
  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rateList = null;
    target.titleQuestion = null;
    target.mainContainer = null;
    target.failedContainer = null;
    target.loadingContainer = null;
    target.submittedContainer = null;
    target.succsussLottieView = null;
    target.headerLoge = null;
    target.layoutActivityFeedback = null;

    closeView.setOnClickListener(null);
    closeView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
