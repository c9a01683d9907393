/*
 * Callbacks the package adapter uses to report an empty filtered list and item taps.
 */
package com.brivono.android.ui.home.invite.internet;

import com.brivono.android.data.model.internet.InternetPackage;

public interface InternetPackageListListener {
    void onListGetsEmpty(boolean isEmpty);
    void InternetPackageListItemClick(InternetPackage pkg, int position);
}
