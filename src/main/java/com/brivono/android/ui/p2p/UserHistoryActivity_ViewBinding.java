/*
 * Connects the activity's annotated fields and click handlers to views in its layout, and undoes
 * this on unbind. Each lookup throws if the id is missing or of the wrong type, so the layout must
 * contain every id listed. Clicks reach onLayoutFullScreenClick, onCloseFullScreenClick,
 * onBackClicked and onRetryClick through DebouncingOnClickListener. The four clicked views are
 * kept in fields so unbind can remove their listeners.
 */
package com.brivono.android.ui.p2p;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivono.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserHistoryActivity_ViewBinding implements Unbinder {
  private UserHistoryActivity target;

  private View fullScreenImageView;

  private View closeFullscreenView;

  private View backView;

  private View retryView;

  @UiThread
  public UserHistoryActivity_ViewBinding(UserHistoryActivity target) {
    // Searches the window's decor view, so it must run after setContentView has attached the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHistoryActivity_ViewBinding(final UserHistoryActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id: found once, cast into the activity's field where there
    // is one, stored for unbind and given a listener.
    View view;
    target.historyView = Utils.findRequiredView(source, R.id.historyView, "field 'historyView'");
    target.failedView = Utils.findRequiredView(source, R.id.failedView, "field 'failedView'");
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarImageView'", CircleImageView.class);
    target.submitBtn = Utils.findRequiredView(source, R.id.submit, "field 'submitBtn'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.empty_message_textview, "field 'emptyMessage'", TextView.class);
    // The description string is what the exception message names if the view is missing.
    view = Utils.findRequiredView(source, R.id.fullScreenImage, "field 'fullScreenImage' and method 'onLayoutFullScreenClick'");
    target.fullScreenImage = Utils.castView(view, R.id.fullScreenImage, "field 'fullScreenImage'", ImageView.class);
    fullScreenImageView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its reset, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutFullScreenClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close_fullscreen, "field 'imageCloseFullscreen' and method 'onCloseFullScreenClick'");
    target.imageCloseFullscreen = Utils.castView(view, R.id.image_close_fullscreen, "field 'imageCloseFullscreen'", ImageView.class);
    closeFullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseFullScreenClick();
      }
    });
    target.layoutFullScreenImage = Utils.findRequiredView(source, R.id.layout_fullscreen_image, "field 'layoutFullScreenImage'");
    // back and retry have no field on the activity, only a click method, so they are looked up but
    // not cast.
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.retry, "method 'onRetryClick'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserHistoryActivity target = this.target;
    // target is cleared before the fields, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyView = null;
    target.failedView = null;
    target.loadingView = null;
    target.emptyView = null;
    target.titleTextView = null;
    target.avatarImageView = null;
    target.submitBtn = null;
    target.recyclerView = null;
    target.emptyMessage = null;
    target.fullScreenImage = null;
    target.imageCloseFullscreen = null;
    target.layoutFullScreenImage = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // refers to the activity.
    fullScreenImageView.setOnClickListener(null);
    fullScreenImageView = null;
    closeFullscreenView.setOnClickListener(null);
    closeFullscreenView = null;
    backView.setOnClickListener(null);
    backView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
