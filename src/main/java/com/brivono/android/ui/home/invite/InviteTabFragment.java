/*
 * Shows the invite tab's contact list and routes user actions and system results to the injected
 * InviteTabPresenter, which calls back through the InviteTabContract.View methods here. Contacts
 * reach the presenter by two paths. In the first, startDeviceContactsService registers a broadcast
 * receiver and starts ContactFetchService, and the receiver hands its result to the presenter
 * before an INIT sync. In the second, a contact picked from the phone picker is read from the
 * contacts provider and passed to inviteContact. The contactsSynced flag, set by any non-LOCAL
 * load, decides whether a tab switch starts device syncing and whether a notification change
 * triggers a resync.
 */
package com.brivono.android.ui.home.invite;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brivono.android.R;
import com.brivono.android.data.model.user.ContactResultModel;
import com.brivono.android.data.model.user.GetReferralResponse;
import com.brivono.android.data.model.user.InviteContact;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.service.contact.ContactFetchService;
import com.brivono.android.service.fabric.KpiHandler;
import com.brivono.android.ui.base.PhonepayFragment;
import com.brivono.android.ui.home.invite.adapter.NewContactsListAdapter;
import com.brivono.android.ui.home.invite.adapter.NewContactsListListener;
import com.brivono.android.ui.home.invite.referral.InviteMsgDialog;
import com.brivono.android.ui.home.main.HomeActivityListener;
import com.brivono.android.ui.home.main.HomeFragmentListener;
import com.brivono.android.ui.p2p.UserHistoryActivity;
import com.brivono.android.ui.p2p.UserHistoryPresenter;
import com.brivono.common.base.IPresenter;
import com.brivono.common.util.Utils;

import java.util.List;

import javax.inject.Inject;

public class InviteTabFragment extends PhonepayFragment implements InviteTabContract.View, NewContactsListListener
        , HomeFragmentListener {

    /**
     * Request code for the READ_CONTACTS prompt; onRequestPermissionsResult reacts only to this
     * code.
     */
    public static final int PERMISSION_REQUEST_READ_CONTACT = 200;

    @BindView(R.id.contactsRecyclerView)
    RecyclerView contactsRecyclerView;

    @BindView(R.id.noContactPermissionView)
    View noContactPermissionView;

    @BindView(R.id.contactsLoadingView)
    View inviteContactLoading;

    @BindView(R.id.contactsErrorView)
    View contactsErrorView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.searchBar)
    View searchBar;

    @BindView(R.id.contactsEmptyView)
    View contactsEmptyView;

    @BindView(R.id.contactsFilledLayout)
    View contactsFilledLayout;

    @BindView(R.id.addContactBtnImage)
    View addContactBtnImage;

    @BindView(R.id.addContactBtnLoading)
    View addContactBtnLoading;

    @OnClick(R.id.addContactBtnImage)
    public void onAddContactBtnClicked(){
        presenter.getReferralLink();
    }


    private NewContactsListAdapter contactsAdapter;
    /**
     * Becomes true once contacts load from any non-LOCAL sync; it stops onFragmentTransition from
     * starting device syncing again and is required before onTabNotificationChanged resyncs.
     */
    private boolean contactsSynced;
    /**
     * Tracks whether contactResultReceiver is registered, so onDestroyView unregisters it only
     * when it was registered.
     */
    private boolean receiverRegistered;

    private HomeActivityListener homeActivityListener;

    @OnClick(R.id.retryGettingContacts)
    public void onRetryGettingContactsClicked() {
        if(isUp()) {
            // Retry uses REFRESH, the same strategy as the swipe gesture.
            presenter.xStartSync(InviteTabContract.SyncContactStrategy.REFRESH);
        }
    }

    @OnClick(R.id.inviteContactView)
    public void onInviteContactClicked() {
        // Opens the phone picker with request code 100, which onActivityResult matches to read the
        // chosen name and number.
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 100);
    }

    @OnClick(R.id.getPermissionView)
    public void onGetPermissionViewClicked() {
        requestForContactPermission(); //permission alert for alert permission click
    }

    @Inject
    InviteTabPresenter presenter;

    @OnTextChanged(R.id.searchContactEdit) void searchOnContactList(CharSequence query) {
        // Filtering happens only after onCreateView has created the adapter; text changes before
        // then are dropped.
        if(contactsAdapter!= null) {
            contactsAdapter.getFilter().filter(query);
        }
    }

    public static InviteTabFragment newInstance() {
        return new InviteTabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_tab, container, false);
        ButterKnife.bind(this, view);

        contactsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        swipeRefreshLayout.setColorSchemeResources(R.color.phonepay_theme_color);
        swipeRefreshLayout.setOnRefreshListener(()-> presenter.xStartSync(InviteTabContract.SyncContactStrategy.REFRESH));

        contactsAdapter = new NewContactsListAdapter(getActivity(), this);
        contactsRecyclerView.setAdapter(contactsAdapter);

        // The presenter starts last, so the bound views and the adapter already exist if it calls
        // back into this view.
        presenter.start();

        return view;
    }

    @Override
    public void showRefreshLoading(boolean show) {
        if(swipeRefreshLayout != null) {
            // Posting runs setRefreshing through the layout's message queue on the UI thread; the
            // null check skips calls made before the views are bound.
            swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(show));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Unregistering only when flagged avoids the IllegalArgumentException that
        // unregisterReceiver throws for a receiver that is not registered.
        if (receiverRegistered) {
            getActivity().unregisterReceiver(contactResultReceiver);
            receiverRegistered = false;
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeActivityListener) {
            this.homeActivityListener = (HomeActivityListener) context;
        }
    }

    @Override
    public void injectDependencies() {
        // The AppModule gets the activity and the presenter module gets this fragment as its view;
        // build() throws if either one is left out.
        DaggerInviteTabComponent.builder()
                .appModule(new AppModule(getActivity()))
                .inviteTabPresenterModule(new InviteTabPresenterModule(this))
                .build().inject(this);
    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }

    //only for home tab fragment transition
    @Override
    public void onFragmentTransition(int previousPosition, int currentPosition) {
        // Only a move to position 2, and only before contacts have synced, starts device syncing;
        // later visits keep the list already loaded.
        if(currentPosition == 2){
            if(isUp()) {
                if(!contactsSynced){
                    presenter.xStartDeviceSyncing();
                } //only for first time contact fetch and upload to server
            }
        }
    }

    @Override
    public void onTabNotificationChanged(int tab) {
        // Notification changes resync only after a first sync has happened, so they never start
        // the initial load.
        if(contactsSynced) {
            presenter.xStartSync(InviteTabContract.SyncContactStrategy.NOTIFICATION_COUNT_CHANGED);
        }
    }

    //tells whether the contacts permission is granted, so a permission request alert can be shown
    @Override
    public boolean isContactPermissionGranted() {
        // granted starts as true, so no runtime check runs on SDK 21 and below. For example, SDK
        // 21 returns true, while SDK 23 asks ContextCompat. When isUp() is false the answer is
        // false.
        boolean granted = true;
        if(isUp()){
            if (Build.VERSION.SDK_INT > 21) {
                granted = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
            }
            return granted;
        }
        return false;
    }

    @Override
    public void requestForContactPermission() {
        if(isUp()){
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSION_REQUEST_READ_CONTACT);
        }
    }

    @Override
    public boolean contactsAdapterHasData() {
        // True only when the adapter exists and holds at least one contact; a null or empty list
        // counts as no data.
        return contactsAdapter != null && contactsAdapter.getData() != null && contactsAdapter.getData().size() > 0;
    }

    //call it when you need to change a view state.
    @Override
    public void onContactsStateChange(InviteTabContract.ContactsViewState state) {
        // FILLED always applies. The other states switch panels only while the adapter is empty,
        // so a failed or empty refresh keeps an already shown list on screen. Each branch leaves
        // exactly one panel visible, and the search bar shows only for FILLED.
        switch (state){
            case EMPTY:
                if(!contactsAdapterHasData()) {
                    searchBar.setVisibility(View.GONE);
                    noContactPermissionView.setVisibility(View.GONE);
                    inviteContactLoading.setVisibility(View.GONE);
                    contactsErrorView.setVisibility(View.GONE);
                    contactsEmptyView.setVisibility(View.VISIBLE);
                    contactsFilledLayout.setVisibility(View.GONE);
                }
                break;
            case FILLED:
                searchBar.setVisibility(View.VISIBLE);
                noContactPermissionView.setVisibility(View.GONE);
                inviteContactLoading.setVisibility(View.GONE);
                contactsErrorView.setVisibility(View.GONE);
                contactsEmptyView.setVisibility(View.GONE);
                contactsFilledLayout.setVisibility(View.VISIBLE);
                break;
            case LOADING:
                if(!contactsAdapterHasData()) {
                    searchBar.setVisibility(View.GONE);
                    noContactPermissionView.setVisibility(View.GONE);
                    inviteContactLoading.setVisibility(View.VISIBLE);
                    contactsErrorView.setVisibility(View.GONE);
                    contactsEmptyView.setVisibility(View.GONE);
                    contactsFilledLayout.setVisibility(View.GONE);
                }
                break;
            case ERROR:
                if(!contactsAdapterHasData()) {
                    searchBar.setVisibility(View.GONE);
                    noContactPermissionView.setVisibility(View.GONE);
                    inviteContactLoading.setVisibility(View.GONE);
                    contactsEmptyView.setVisibility(View.GONE);
                    contactsErrorView.setVisibility(View.VISIBLE);
                    contactsFilledLayout.setVisibility(View.GONE);
                }
                break;
            case NO_PERMISSION:
                if(!contactsAdapterHasData()) {
                    searchBar.setVisibility(View.GONE);
                    noContactPermissionView.setVisibility(View.VISIBLE);
                    inviteContactLoading.setVisibility(View.GONE);
                    contactsErrorView.setVisibility(View.GONE);
                    contactsEmptyView.setVisibility(View.GONE);
                    contactsFilledLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onLoadContacts(List<InviteContact> contacts, InviteTabContract.SyncContactStrategy payload) {
        // LOCAL loads do not count as a sync, so after only local data a later tab switch still
        // triggers device syncing.
        if(!payload.equals(InviteTabContract.SyncContactStrategy.LOCAL)){
            contactsSynced = true;
        }
        if(isUp()) {
            // New contacts are added to whatever the adapter already holds.
            contactsAdapter.addData(contacts);
        }
    }

    @Override
    public void onLoadContact(InviteContact contact, int position) {
        if(isUp()) {
            // The caller chooses the position; showInviteDialog passes 0 to put the new contact
            // first.
            contactsAdapter.addData(position, contact);
        }
    }

    private BroadcastReceiver contactResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The service reports its outcome as an enum name in BUNDLE_RESULT; valueOf throws if
            // the extra is missing or names no constant.
            ContactFetchService.ContactServiceResult serviceResult = ContactFetchService.ContactServiceResult.valueOf(intent.getStringExtra("BUNDLE_RESULT"));
            if (ContactFetchService.ContactServiceResult.SUCCESS.equals(serviceResult)) {
                ContactResultModel contactsResult = intent.getParcelableExtra("BUNDLE_CONTACTS");
                // A SUCCESS with no contacts parcel is shown as a load error and no sync is
                // started.
                if(contactsResult == null){
                    showMessage(R.string.contacts_loading_failed);
                    onContactsStateChange(InviteTabContract.ContactsViewState.ERROR);
                }else {
                    presenter.setContactsToUpload(contactsResult.getInviteContacts());
                    presenter.xStartSync(InviteTabContract.SyncContactStrategy.INIT);
                }
            } else {
                // Any non-SUCCESS result still runs an INIT sync, only without new device contacts
                // to upload.
                presenter.xStartSync(InviteTabContract.SyncContactStrategy.INIT);
            }
        }
    };

    @Override
    public void startDeviceContactsService() {
        // The receiver is registered before the service starts, so a result broadcast cannot
        // arrive before anything is listening; the flag lets onDestroyView undo the registration.
        final IntentFilter intentFilter = new IntentFilter("com.brivono.android.action.CONTACT_ACTION");
        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        getActivity().registerReceiver(contactResultReceiver, intentFilter);
        receiverRegistered = true;
        final Intent serviceIntent = new Intent(getActivity(), ContactFetchService.class);
        if(isUp()) {
            getActivity().startService(serviceIntent);
        }
    }

    @Override
    public List<InviteContact> getContactsAdapterData() {
        // Returns null before onCreateView has created the adapter.
        return contactsAdapter != null ? contactsAdapter.getData() : null;
    }

    @Override
    public void onContactListItemClick(InviteContact inviteContact, int position) {
        Intent intent = new Intent(getActivity(), UserHistoryActivity.class);
        intent.putExtra("MY_FRIEND", inviteContact);
        // Tags the history screen with the invite-tab origin along with the tapped contact.
        intent.putExtra(UserHistoryPresenter.USER_HISTORY_FROM, UserHistoryPresenter.USER_HISTORY_FROM_INVITE_TAB);
        startActivity(intent);
    }

    @Override
    public void onActivityResumed(Bundle args) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_READ_CONTACT: {
                // The first-time flag is cleared whether or not the user grants access.
                presenter.saveFirstTimeContactPermissionRequested(false); //reset first time check anyway
                // An empty grantResults, which Android delivers when the prompt is interrupted, is
                // handled as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    KpiHandler.sendEvent("Invite Tab Permission Click", "Permission Granted");
                    presenter.xStartDeviceSyncing();
                } else {
                    KpiHandler.sendEvent("Invite Tab Permission Click", "Permission Denied");
                    onContactsStateChange(InviteTabContract.ContactsViewState.NO_PERMISSION); //show no permission view
                }
                break;
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void showInviteDialog(String msg, String disc) {
        if(isUp()) {
            new InviteMsgDialog(getActivity(),msg,disc) {
                @Override
                public void onConfirm(InviteContact contact) {
                    // A confirmed contact is inserted at position 0, the top of the list.
                    onLoadContact(contact, 0);
                }
            }.show();

        }
    }

    @Override
    public void onLoadReferral(GetReferralResponse res) {
        if (res != null) {
            // Shares the message and link on separate lines through a messaging app; a null
            // response shares nothing.
            Utils.shareTextToMessagingApp(getActivity(), getResources().getString(R.string.share), res.getMessage() + "\n" + res.getLink());
        }
    }

    @Override
    public void changeReferralState(InviteTabContract.ReferralState state) {
            // LOADING swaps the button for a spinner at once. FILLED swaps back only after 800 ms
            // and checks isUp() again, since the fragment may be gone by then.
            final int waitingMillis = 800;
          switch (state){
              case LOADING: addContactBtnImage.setVisibility(View.GONE);
                            addContactBtnLoading.setVisibility(View.VISIBLE);
                            break;
              case FILLED: new Handler().postDelayed(()->{
                           if(isUp()) {
                            addContactBtnImage.setVisibility(View.VISIBLE);
                            addContactBtnLoading.setVisibility(View.GONE);
                               }
            }, waitingMillis);
          }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 100 from onInviteContactClicked are handled, and cancelled
        // picks are ignored.
        if (requestCode==100 && resultCode==Activity.RESULT_OK){
            Uri contactUri = data.getData();
            String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.Contacts.DISPLAY_NAME};
            Cursor phones = getActivity().getContentResolver().query(contactUri, projection, null, null, null);

            // Only the first row is read, and the cursor is closed afterwards whether or not a row
            // was found.
            if (phones != null && phones.moveToFirst()) {
                String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                String name = phones.getString(phones.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // The picked display name and phone number go to the presenter in that order.
                presenter.inviteContact(name,number);
            }
            if (phones != null) {
                phones.close();
            }

        }
    }
}
