package com.brivono.android.ui.home.invite;

import com.brivono.android.data.model.user.GetReferralResponse;
import com.brivono.android.data.model.user.InviteContact;
import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

import java.util.ArrayList;
import java.util.List;

public interface InviteTabContract {

    enum SyncContactStrategy{
        INIT, //first requests
        REFRESH, //gesture(swipe) or refresh button
        LOCAL, //sync locally
        NOTIFICATION_COUNT_CHANGED //notifications count was changed
    }

    enum ReferralState{
        LOADING,
        FILLED
    }

    enum ContactsViewState{
        NO_PERMISSION,
        LOADING,
        ERROR,
        EMPTY,
        FILLED
    }

    enum EServicesViewState{
        LOADING,
        ERROR,
        FILLED
    }

    interface View extends IView {

        /**
         * onContactsStateChange : invoked everywhere when view state must be changing
         * onLoadContacts : invoked after loading contacts to add new contacts to contacts list
         * onLoadContact : same as load contacts but it is for when only one contact must be add
         * showRefreshLoading : invoked for showing loading for pull to refresh action
         */

        void onContactsStateChange(ContactsViewState state);

        void onLoadContacts(List<InviteContact> contacts, SyncContactStrategy payload);

        void onLoadContact(InviteContact contact, int position);

        void showRefreshLoading(boolean show);

        void startDeviceContactsService();

        List<InviteContact> getContactsAdapterData();

        void requestForContactPermission();

        boolean contactsAdapterHasData();

        boolean isContactPermissionGranted();

        void showInviteDialog(String msg, String disc);

        void onLoadReferral(GetReferralResponse res);

        void changeReferralState(ReferralState state);
    }

    interface Presenter extends IPresenter {

        /**
         * xStartSync : check permission and sichronize contacts list
         * xStartDeviceSyncing : run contact fetch service
         * isPermisisionFirsAlertShowed : first time for this app when permission alert must be show to user
         * saveFirstTimeContactPermissionRequested : save first time state when permission requested
         * setContactsToUpload: save upload contact list
         */
        void xStartSync(SyncContactStrategy strategy);

        void xStartDeviceSyncing();

        boolean isPermisisionFirsAlertShowed();

        void saveFirstTimeContactPermissionRequested(boolean val);

        void setContactsToUpload(ArrayList<InviteContact> contacts);
        void inviteContact(String name, String discription);
        void getReferralLink();


    }

}
