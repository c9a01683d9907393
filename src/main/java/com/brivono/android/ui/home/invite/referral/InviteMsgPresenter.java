/*
 * Sends a one-contact invite request and turns the service's answer into calls on the dialog.
 * Loading is shown before the call and hidden on success and on error. A success reads only the
 * first response: already-member or already-invited is reported with a message and the dialog is
 * closed, and any other status marks the sent contact invited and hands it to onContactInvited. An
 * empty response list only hides loading and leaves the dialog open.
 */
package com.brivono.android.ui.home.invite.referral;

import com.brivono.android.R;
import com.brivono.android.data.model.user.InviteContact;
import com.brivono.android.data.model.user.InviteContactRequest;
import com.brivono.android.data.model.user.InviteContactResponse;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.InvitePeopleService;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.remote.ServiceCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InviteMsgPresenter extends BasePresenter implements InviteMsgContract.Presenter {

  @Inject
  InvitePeopleService invitePeopleService;

  @Inject
  PhonePayLocalStorage localStorage;

  InviteMsgContract.View view;

  @Inject
  public InviteMsgPresenter(InviteMsgContract.View view) {
    this.view = view;
  }

  /**
   * Cancels through the injected service; the field is set only after construction, so this must
   * not run before injection.
   */
  @Override
  public void cancelServices() {
    invitePeopleService.cancel();
  }

  @Override
  public IView getView() {
    return view;
  }

  @Override
  public void postInvite(final String inviteName,final String inviteNumber) {
    view.showLoading(true);
    // The same contact object placed in the request is later marked INVITED and passed to the
    // view, so it is final to be captured by the callback.
    final InviteContact inviteContact =new InviteContact();
    List<InviteContact> inviteContactList=new ArrayList<>();
    InviteContactRequest inviteContactRequest=new InviteContactRequest();
    inviteContact.setTitle(inviteName);
    inviteContact.setPhoneNumber(inviteNumber);
    inviteContactList.add(inviteContact);
    inviteContactRequest.setInvitedPhoneNumbers(inviteContactList);
    invitePeopleService.call(inviteContactRequest, new ServiceCallback(this) {
      @Override
      public void loadSuccess(Object data) {
        List<InviteContactResponse> responses = (List<InviteContactResponse>) data;
        view.showLoading(false);
        super.loadSuccess(data);
        if (responses.size() > 0) {
          InviteContactResponse contactResponse = responses.get(0);
          contactResponse.setName(inviteName);
          if(contactResponse.getStatus() == InviteContactResponse.InviteStatus.ALREADY_MEMBER){
            view.showMessage(R.string.invite_alreadey_member_error);
            view.dismissDialog();
          } else if(contactResponse.getStatus() == InviteContactResponse.InviteStatus.ALREADY_INVITED){
            view.showMessage(R.string.invite_already_invited_error);
            view.dismissDialog();
          } else {
            inviteContact.setState(InviteContact.Status.INVITED);
            view.onContactInvited(inviteContact);
          }
        }
      }

      @Override
      public void errorHappened(ServiceError serviceError) {
        // onServiceError gets the first chance at the error; only when it returns false is the raw
        // message shown, and loading is hidden in both cases.
        if (!InviteMsgPresenter.this.onServiceError(serviceError)) {
          view.showError(serviceError.getMessage());
        }
        view.showLoading(false);
      }
    });
  }
}
