/*
 * Callbacks that the home pages implement; HomeAdapter casts each implementation to Fragment, so
 * implementers must also be Fragment subclasses.
 */
package com.brivono.android.ui.home.main;

import android.os.Bundle;

public interface HomeFragmentListener {

    void onFragmentTransition(int pressedId, int currentItem);

    void onActivityResumed(Bundle bundle);

    void onTabNotificationChanged(int notificationTabPosition);

    boolean onBackPressed();
}
