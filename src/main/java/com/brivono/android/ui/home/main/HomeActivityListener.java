/*
 * Exposes the current tab index and sets a numeric badge on a tab.
 */
package com.brivono.android.ui.home.main;

public interface HomeActivityListener {
    int getCurrentTab();
    void addNotificationToTabPosition(int tabPosition, int number);
}
