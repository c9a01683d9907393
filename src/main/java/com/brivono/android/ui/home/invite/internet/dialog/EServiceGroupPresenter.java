/*
 * Supplies the dialog with suggested phone numbers taken from the stored user profile, and cancels
 * the invite service when asked. The view arrives through the constructor, while storage and
 * service are injected as fields afterwards, so both are still null inside the constructor.
 */
package com.brivono.android.ui.home.invite.internet.dialog;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.InvitePeopleService;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EServiceGroupPresenter extends BasePresenter implements EServiceGroupContract.Presenter {
    EServiceGroupContract.View view;
    @Inject
    PhonePayLocalStorage localStorage;
    @Inject
    InvitePeopleService invitePeopleService;

    @Inject
    public EServiceGroupPresenter(EServiceGroupContract.View view) {
        this.view = view;
    }

    @Override
    public void cancelServices() {
        invitePeopleService.cancel();
    }

    @Override
    public IView getView() {
        return view;
    }

    @Override
    public void start() {
        loadPhoneNumbers();
    }


    private void loadPhoneNumbers() {
        List<String> phoneList = new ArrayList<>();
        // The list always holds exactly one entry: every "+98" in the stored number is replaced by
        // "0", so "+98123" becomes "0123".
        phoneList.add(localStorage.loadUserInfo().getPhoneNumber().replace("+98","0"));
        view.onInitPhoneNumberPreferList(phoneList);
    }
}
