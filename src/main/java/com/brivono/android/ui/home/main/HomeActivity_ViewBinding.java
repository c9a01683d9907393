/*
 * Binds the activity's bottomNav and viewPager fields to the views with ids bottom_navigation and
 * vpPager, and clears them again in unbind.
 */
package com.brivono.android.ui.home.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivono.android.R;
import com.brivono.common.ui.widget.CustomViewPager;
import com.brivono.common.ui.widget.bottomnavigation.BottomNavigation;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so both views must already be in the
    // content view that has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or of another type; the quoted text names the field in that
    // message.
    target.bottomNav = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNav'", BottomNavigation.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomNav = null;
    target.viewPager = null;
  }
}
