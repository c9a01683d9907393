/*
 * Pairs the dialog-side callbacks for loading state, closing and a successful invite with the
 * presenter's single action of posting an invite for one name and phone number.
 */
package com.brivono.android.ui.home.invite.referral;

import com.brivono.android.data.model.user.InviteContact;
import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

public interface InviteMsgContract {

  interface View extends IView {

    void dismissDialog();

    void showLoading(boolean showLoading);

    void onContactInvited(InviteContact inviteContact);
  }

  interface Presenter extends IPresenter {
    void postInvite(String inviteName,String inviteNumber);
  }
}
