/*
 * Binds the video player screen's views and click handlers to a VideoPlayerActivity and releases
 * them again. The constructor looks up the surface, seek bar, time labels, play button and loading
 * view, and stores them in the activity's fields. It sends clicks on play, backward, forward and
 * close-fullscreen to the matching activity methods. It keeps the four clickable views so that
 * unbind() can detach their listeners. unbind() may run only once per binding.
 */
package com.brivono.android.ui.p2p;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivono.android.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {

  /**
   * Activity whose fields are filled in; cleared by unbind() so that a second unbind is detected.
   */
  private VideoPlayerActivity target;

  /**
   * Clickable views are kept only so unbind() can remove their listeners; the backward, forward
   * and close views have no field in the activity.
   */
  private View playView;

  private View backwardView;

  private View forwardView;

  private View closeFullscreenView;

  /**
   * Uses the window's decor view as the root for every lookup, so the activity's layout must
   * already be set when this runs.
   */
  @UiThread public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent or the view has another type; the quoted text
    // names the field in that error.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface, "field 'mSurfaceView'", SurfaceView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.currentTime, "field 'currentTime'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.totalTime, "field 'totalTime'", TextView.class);
    // The play view serves both as a field and as a click source, so it is found once and then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.play, "field 'playButton' and method 'onPlayClick'");
    target.playButton = Utils.castView(view, R.id.play, "field 'playButton'", ImageButton.class);
    playView = view;
    // Debouncing listener drops rapid repeated taps, so a quick double tap does not toggle
    // playback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick();
      }
    });
    target.show_loading = Utils.findRequiredView(source, R.id.show_loading, "field 'show_loading'");
    view = Utils.findRequiredView(source, R.id.backward, "method 'onBackWardClick'");
    backwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackWardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.forward, "method 'onForwardClick'");
    forwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForwardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close_fullscreen, "method 'onCloseClick'");
    closeFullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  /**
   * Clears every bound field and click listener; calling it a second time throws because target is
   * already null.
   */
  @Override
  @CallSuper public void unbind() {
    VideoPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSurfaceView = null;
    target.seekBar = null;
    target.currentTime = null;
    target.totalTime = null;
    target.playButton = null;
    target.show_loading = null;

    // Detaching listeners stops the views from keeping the activity reachable after unbinding.
    playView.setOnClickListener(null);
    playView = null;
    backwardView.setOnClickListener(null);
    backwardView = null;
    forwardView.setOnClickListener(null);
    forwardView = null;
    closeFullscreenView.setOnClickListener(null);
    closeFullscreenView = null;
  }
}
