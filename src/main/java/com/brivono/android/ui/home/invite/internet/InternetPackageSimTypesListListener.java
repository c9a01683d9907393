/*
 * Callback the sim-type adapter fires with the tapped sim type and its position.
 */
package com.brivono.android.ui.home.invite.internet;

import com.brivono.android.data.model.internet.InternetPackageSimType;

public interface InternetPackageSimTypesListListener {
    void InternetPackageSimTypesListItemClick(InternetPackageSimType simType, int position);
}
