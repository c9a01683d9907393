/*
 * Pairs the remove-password presenter and view. The view hands a pin to removePassword, and the
 * presenter reports back through onRemovePasswordResult with a success flag.
 */
package com.brivono.android.ui.password.remove;

import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

public interface RemovePasswordContract {
    interface Presenter extends IPresenter {
        void removePassword(String pin);
    }

    interface View extends IView {
        void onRemovePasswordResult(boolean isSuccess);
    }
}
