/*
 * Supplies the dialog with its phone-number suggestions. start builds a one-item list from the
 * stored user's phone number and pushes it to the view, and cancelServices cancels the invite
 * service.
 */
package com.brivono.android.ui.home.service.dialog;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.InvitePeopleService;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PickPhoneNumberPresenter extends BasePresenter implements PickPhoneNumberContract.Presenter {

    @Inject
    InvitePeopleService invitePeopleService;
    @Inject
    PhonePayLocalStorage localStorage;

    PickPhoneNumberContract.View view;

    @Inject
    public PickPhoneNumberPresenter(PickPhoneNumberContract.View view) {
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
        List<String> phoneNumbers = new ArrayList<>();
        // Every +98 is replaced by 0, so a stored +98123 becomes 0123; the user info and its phone
        // number must both be non-null.
        phoneNumbers.add(localStorage.loadUserInfo().getPhoneNumber().replace("+98","0"));
        view.onInitPhoneNumberPreferList(phoneNumbers);

    }
}
