/*
 * Runs the invite tab's logic between its view, a local contacts database, a contact sync service
 * and a referral service. start shows cached contacts read from the database on a background
 * thread. xStartDeviceSyncing asks the view to read device contacts. xStartSync then checks
 * permission and, for INIT, uploads the list stored by setContactsToUpload, so that setter must be
 * called first. Uploads send only numbers whose id is above the last id stored, and the server
 * reply, minus INVITED contacts, is pushed to the view. Success and error paths both end the
 * refresh spinner and set a final view state.
 */
package com.brivono.android.ui.home.invite;

import android.os.AsyncTask;

import com.brivono.android.R;
import com.brivono.android.data.database.AppDatabase;
import com.brivono.android.data.model.user.GetReferralResponse;
import com.brivono.android.data.model.user.InviteContact;
import com.brivono.android.data.model.user.InviteRequest;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.GetReferralService;
import com.brivono.android.data.remote.retrofit.SyncContactService;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.remote.ServiceCallback;
import com.brivono.common.util.StringHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class InviteTabPresenter extends BasePresenter implements  InviteTabContract.Presenter{




    /**
     * Static nested task, so it holds only the view, not the presenter. It reads every cached
     * contact off the main thread and delivers the list on the main thread in onPostExecute.
     */
    public static class LoadingContactsFromDbAsyncTask extends AsyncTask<Void, Void, List<InviteContact>> {

        InviteTabContract.View view;

        public LoadingContactsFromDbAsyncTask(InviteTabContract.View view) {
            this.view = view;

        }

        @Override
        protected List<InviteContact> doInBackground(Void... params) {

            List<InviteContact> contacts = AppDatabase.getAppDatabase().contactsDao().getAll();

            return contacts;
        }

        @Override
        protected void onPostExecute(List<InviteContact> contacts) {

            // A null or empty result changes nothing, so the view keeps whatever state it already
            // shows.
            if (contacts != null && contacts.size() > 0) {
                view.onLoadContacts(contacts, InviteTabContract.SyncContactStrategy.LOCAL);
                view.onContactsStateChange(InviteTabContract.ContactsViewState.FILLED);
            }

        }

    }

    InviteTabContract.View view;


    @Inject
    public InviteTabPresenter(InviteTabContract.View view) {
        this.view = view;
    }



    /**
     * getAndSet checks and sets in one atomic step, so only the first call to xStartDeviceSyncing
     * starts the device service. xStartSync resets it only when contact permission is missing.
     */
    private AtomicBoolean deviceSyncingFlag = new AtomicBoolean(false);
    private AtomicBoolean firstAlertShownFlag = new AtomicBoolean(false);
    private AtomicBoolean syncInProgressFlag = new AtomicBoolean(false);


    @Inject
    SyncContactService syncContactService;

    @Inject
    GetReferralService getReferralService;

    @Inject
    PhonePayLocalStorage localStorage;

    @Override
    public void start() {


        // Without contact permission, start shows nothing from the cache.
        if (view.isContactPermissionGranted()) {
            new LoadingContactsFromDbAsyncTask(view).execute();
        }

    }

    @Override
    public void cancelServices() {
        syncContactService.cancel();
        getReferralService.cancel();
    }

    @Override
    public IView getView() {
        return view;
    }

    @Override
    public void inviteContact(String name, String phoneNumber) {


        // An empty formatted result counts as an invalid number and shows a message instead of the
        // dialog.
        String formattedPhoneNumber = StringHelper.formatPhoneNumber(phoneNumber);
        if (!StringHelper.isEmpty(formattedPhoneNumber)) {
            view.showInviteDialog(name, formattedPhoneNumber);
        } else {
            view.showMessage(R.string.invalid_invite_phone);
        }

    }

    @Override
    public void getReferralLink() {
        // LOADING is set before the call, and both callbacks set FILLED, so the referral area
        // never stays in LOADING.
        view.changeReferralState(InviteTabContract.ReferralState.LOADING);
        getReferralService.call(null, new ServiceCallback<GetReferralResponse>(this) {
            @Override
            public void loadSuccess(GetReferralResponse getReferralResponse) {
                super.loadSuccess(getReferralResponse);

                view.changeReferralState(InviteTabContract.ReferralState.FILLED);
                view.onLoadReferral(getReferralResponse);

            }


            @Override
            public void errorHappened(ServiceError error) {
                // onServiceError returns true when it has already handled the error; only
                // otherwise is the raw message shown.
                if (!InviteTabPresenter.this.onServiceError(error)) {
                    view.showMessage(error.getMessage());
                }
                view.changeReferralState(InviteTabContract.ReferralState.FILLED);
            }
        });
    }

    @Override
    public boolean isPermisisionFirsAlertShowed() {
        return localStorage.isFirstTimeContactPermissionRequested();
    }

    @Override
    public void saveFirstTimeContactPermissionRequested(boolean value) {
         localStorage.saveFirstTimeContactPermissionRequested(value);
    }

    /**
     * Read only by the INIT branch of xStartSync, and uploadContacts iterates it directly, so
     * setContactsToUpload must run before xStartSync(INIT).
     */
    private List<InviteContact> contactsToUpload;

    @Override
    public void setContactsToUpload(ArrayList<InviteContact> value) {
        contactsToUpload = value;
    }

    private void uploadContacts(final List<InviteContact> contacts, final InviteTabContract.SyncContactStrategy strategy) {



        // Example: stored last id 5 and local ids 3, 6 and 9 send only the numbers of contacts 6
        // and 9. REFRESH and NOTIFICATION_COUNT_CHANGED pass an empty list, so their request
        // carries no numbers.
        int lastIdUploaded = localStorage.loadLastContactIdUploaded();
        List<String> numbersToUpload = InviteTabUtils.ignoreAlreadyUploaded(contacts, lastIdUploaded);
        InviteRequest inviteRequest = new InviteRequest();
        inviteRequest.setContacts(numbersToUpload);

        syncContactService.call(inviteRequest, new ServiceCallback<List<InviteContact>>(this) {
            @Override
            public void loadSuccess(List<InviteContact> mContacts) {
                super.loadSuccess(mContacts);
                // Sized to the reply; a null reply gives an empty list of capacity 0.
                List<InviteContact> filteredContact = new ArrayList<>(mContacts != null ? mContacts.size() : 0);
                if (mContacts != null && mContacts.size() > 0) {


                    for (InviteContact contact : mContacts) {
                        // Contacts already INVITED are hidden.
                        if (contact.getState() != InviteContact.Status.INVITED) {

                            filteredContact.add(contact);
                        }

                    }

                    // FILLED is set even if every returned contact was INVITED and the filtered
                    // list is empty.
                    view.onContactsStateChange(InviteTabContract.ContactsViewState.FILLED);
                    view.onLoadContacts(filteredContact, strategy);
                } else {
                    // A null or empty reply shows the EMPTY state.
                    view.onContactsStateChange(InviteTabContract.ContactsViewState.EMPTY);
                }

                // The stored id is the largest id in the local list passed in, not in the server
                // reply. An empty list keeps the stored id.
                if (contacts != null && !contacts.isEmpty()) {
                    int lastId = InviteTabUtils.findLastIdOfContacts(contacts);
                    localStorage.saveLastContactIdUploadedToServer(lastId);
                }

                // Runs on every success path, whether a spinner was shown or not.
                view.showRefreshLoading(false);
            }


            @Override
            public void storeDataDone() {
                super.storeDataDone();
            }

            @Override
            public void errorHappened(ServiceError error) {

                // The error state is set whether or not onServiceError handled the error, so the
                // view always leaves LOADING.
                if (!InviteTabPresenter.this.onServiceError(error)) {
                    view.showError(error.getMessage());
                }
                view.onContactsStateChange(InviteTabContract.ContactsViewState.ERROR);
                view.showRefreshLoading(false);
            }
        });
    }



    @Override
    public void xStartDeviceSyncing() {
        // Example: two calls before any reset; the first finds false, sets LOADING and starts the
        // service, and the second finds true and does nothing.
        if (!deviceSyncingFlag.getAndSet(true)) {

            view.onContactsStateChange(InviteTabContract.ContactsViewState.LOADING);

            view.startDeviceContactsService();
        }

    }



    @Override
    public void xStartSync(final InviteTabContract.SyncContactStrategy strategy) {

        // With no permission, the stored first-request flag picks the path: true requests
        // permission again, false shows NO_PERMISSION. Either way the device-sync guard is cleared
        // so that a later xStartDeviceSyncing can run.
        if (!view.isContactPermissionGranted()) {
            if  (isPermisisionFirsAlertShowed()) {
                view.requestForContactPermission();
            }else {
                view.onContactsStateChange(InviteTabContract.ContactsViewState.NO_PERMISSION);
            }
            deviceSyncingFlag.set(false);
            return;
        }

        switch (strategy) {

            case REFRESH:
                // Sends no new numbers; this only fetches the server's current list, and the
                // pull-to-refresh spinner is shown for it.
                uploadContacts(new ArrayList<InviteContact>(), strategy);
                view.showRefreshLoading(true);
                break;
            case INIT:
                // Only INIT shows the full LOADING state and uploads the stored device contacts.
                view.onContactsStateChange(InviteTabContract.ContactsViewState.LOADING);
                uploadContacts(contactsToUpload, strategy);
                break;
            case NOTIFICATION_COUNT_CHANGED:
                // Fetches again with no loading state or spinner. Any strategy not named in this
                // switch does nothing.
                uploadContacts(new ArrayList<InviteContact>(), strategy);
                break;
        }


    }
}
