/*
 * Callback through which the adapter reports an image tap, with its current position and item.
 */
package com.brivono.android.ui.p2p;

import com.brivono.android.data.model.p2p.UserPaymentHistory;

public interface UserPaymentHistoryListener {
    public void onListItemImageClicked(int pos, UserPaymentHistory item);
}
