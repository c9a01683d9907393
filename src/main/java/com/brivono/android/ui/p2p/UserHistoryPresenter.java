/*
 * Drives a screen that shows one user's details and the payment history with that user, pushing
 * results to the view. init reads the launching Intent and fills the shared friendContact from one
 * of two sources. The first is a URI whose host is MESSAGING_HOST and whose path is the user id.
 * The second is an InviteContact stored under MY_FRIEND. loadUserInfo then refreshes that contact
 * from the server and always starts a clearing history fetch, whether the call succeeds or fails.
 * fetchUserPaymentHostory reads friendContact's user id, so friendContact must be set by init
 * first. It pages through history using lastMessageId as a cursor and reachedEnd as a stop flag.
 */
package com.brivono.android.ui.p2p;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.brivono.android.data.model.p2p.UserPaymentHistory;
import com.brivono.android.data.model.user.InviteContact;
import com.brivono.android.data.model.user.UserHistorySingleUserInfoResponse;
import com.brivono.android.data.remote.retrofit.GetUserHistorySingleUserInfoService;
import com.brivono.android.data.remote.retrofit.GetUserPaymentHistoryService;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.remote.ServiceCallback;
import com.brivono.common.util.StringHelper;

import java.util.List;

import javax.inject.Inject;

public class UserHistoryPresenter extends BasePresenter implements UserHistoryContract.Presenter {

    /**
     * Intent extra keys; only the presence of USER_HISTORY_FROM is checked, never its value.
     */
    public static String USER_HISTORY_FROM = "USER_HISTORY_FROM";
    public static final String MY_FRIEND = "MY_FRIEND";
    public static String USER_HISTORY_FROM_INVITE_TAB = "USER_HISTORY_FROM_INVITE_TAB";
    public static String USER_HISTORY_FROM_ONESIGNAL = "USER_HISTORY_FROM_ONESIGNAL";
    public static final String MESSAGING_HOST = "messageHistory";

    @Inject
    GetUserPaymentHistoryService paymentHistoryService;
    @Inject
    GetUserHistorySingleUserInfoService userInfoService;
    UserHistoryContract.View view;

    /**
     * Pagination cursor: the id of the last item of the most recent non-prepend page, sent only
     * with ADD_PAGINATION_ITEMS requests.
     */
    private String lastMessageId = "";
    /**
     * Set when any page comes back empty; nothing in this class clears it, so every later
     * pagination request returns at once.
     */
    private boolean reachedEnd;

    /**
     * The same object that loadUserInfo updates, so the account number and payment flag read later
     * reflect the server response.
     */
    private InviteContact friendContact;

    @Inject
    public UserHistoryPresenter(UserHistoryContract.View view) {
        this.view = view;
    }

    @Override
    public void cancelServices() {
        paymentHistoryService.cancel();
    }

    @Override
    public IView getView() {
        return view;
    }

    @Override
    public void init(Intent intent) {
        Bundle extras = intent.getExtras();
        Uri data = intent.getData();
        // for messaging purpose
        if (null != data) {
            if (data.getHost().equals(MESSAGING_HOST)) {
                String dataPathString = intent.getData().getPath();
                if (!StringHelper.isEmpty(dataPathString)) {
                    // Removes every slash, so a path of "/42" becomes the user id "42".
                    dataPathString = dataPathString.replace("/", "");
                    friendContact = new InviteContact();
                    friendContact.setUserId(dataPathString);
                    loadUserInfo(friendContact);
                }
            }
        } else if (null != extras && extras.containsKey(MY_FRIEND)) {
            friendContact = (InviteContact) intent.getExtras().get(MY_FRIEND);
            // Without USER_HISTORY_FROM the contact is stored but nothing is shown or fetched.
            // With it, the cached title, avatar and payment flag are shown at once, before the
            // server refresh replaces them.
            if (intent.getExtras().containsKey(USER_HISTORY_FROM)) {
                view.onUserInfoLoaded(friendContact.getTitle(), friendContact.getAvatarUrl(), friendContact.isAllowPayment());
                loadUserInfo(friendContact);
            }
        }

    }

    private void loadUserInfo(final InviteContact contact) {

        // The contact's user id goes as the last argument; the callback runs on this presenter's
        // behalf.
        userInfoService.call(null, null, null, new ServiceCallback(this) {
            @Override
            public void loadSuccess(Object data) {
                onSingleUserInfoLoaded((UserHistorySingleUserInfoResponse) data);
            }

            public void onSingleUserInfoLoaded(UserHistorySingleUserInfoResponse data) {

                super.loadSuccess(data);
                // Overwrites the contact's fields in place with the server values before the view
                // is told and before the history fetch, which then uses the same user id.
                contact.setTitle(data.getTitle());
                contact.setAvatarUrl(data.getAvatarUrl());
                contact.setId(data.getUserId());
                contact.setPhoneNumber(data.getPhoneNumber());
                contact.setAccountNumber(data.getAccountNumber());
                contact.setAllowPayment(data.isAllowPayment());
                view.onUserInfoLoaded(contact.getTitle(), contact.getAvatarUrl(), contact.isAllowPayment());
                fetchUserPaymentHostory(UserPaymentHistoryAdapter.AddStrategy.ADD_ITEMS_AFTER_CLEAR);
            }

            @Override
            public void errorHappened(ServiceError error) {
                // The error is shown only when onServiceError did not handle it, and history is
                // still fetched so the list can load without fresh user info.
                if (!UserHistoryPresenter.this.onServiceError(error))
                    view.showError(error.getMessage());
                fetchUserPaymentHostory(UserPaymentHistoryAdapter.AddStrategy.ADD_ITEMS_AFTER_CLEAR);
            }

        }, contact.getUserId());
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void fetchUserPaymentHostory(final UserPaymentHistoryAdapter.AddStrategy addStrategy) {
        // Pagination stops for good once an empty page has arrived; clearing and prepend requests
        // still go through.
        if (addStrategy.equals(UserPaymentHistoryAdapter.AddStrategy.ADD_PAGINATION_ITEMS) && reachedEnd) {
            return;
        }
        view.changeViewState(UserHistoryContract.UserHistoryState.LOADING);

        // Only pagination sends the stored cursor; every other strategy sends an empty id, so the
        // request does not depend on earlier pages.
        if (addStrategy.equals(UserPaymentHistoryAdapter.AddStrategy.ADD_PAGINATION_ITEMS)) {
            paymentHistoryService.addLastMessageIdToQuery(lastMessageId);
        } else {
            paymentHistoryService.addLastMessageIdToQuery("");
        }
        paymentHistoryService.call(null, null, null, new ServiceCallback(this) {
            @Override
            public void loadSuccess(Object data) {
                onHistoryLoaded((List<UserPaymentHistory>) data);
            }

            @Override
            public void localDataLoaded(Object data) {
                onLocalHistoryLoaded((List<UserPaymentHistory>) data);
            }

            public void onHistoryLoaded(List<UserPaymentHistory> data) {
                super.loadSuccess(data);
                // A non-empty page is passed on with the caller's strategy. For example, ids [90,
                // 85, 80] with ADD_PAGINATION_ITEMS set the cursor to "80". Prepended pages leave
                // the cursor alone so paging continues from the old tail. An empty page marks the
                // end.
                if (data.size() > 0) {
                    view.changeViewState(UserHistoryContract.UserHistoryState.FILLED);
                    view.onLoadData(data, addStrategy);
                    if (!addStrategy.equals(UserPaymentHistoryAdapter.AddStrategy.ADD_ONLY_NOT_EXISTED_ITEMS_TO_BEGINING))
                        lastMessageId = String.valueOf((data.get(data.size() - 1)).getId());
                } else {
                    view.changeViewState(UserHistoryContract.UserHistoryState.EMPTY);
                    reachedEnd = true;
                }
            }

            @Override
            public void errorHappened(ServiceError error) {
                if (!UserHistoryPresenter.this.onServiceError(error))
                    view.showMessage(error.getMessage());
                // FAILED is set after the message so the view ends in the failed state whatever
                // onServiceError did.
                view.changeViewState(UserHistoryContract.UserHistoryState.FAILED);
            }

            public void onLocalHistoryLoaded(List<UserPaymentHistory> data) {
                super.localDataLoaded(data);
                // Cached data is shown only if the list is still empty, so it cannot overwrite
                // items already loaded. An empty cache leaves the LOADING state as it is.
                if (data.size() > 0) {
                    view.changeViewState(UserHistoryContract.UserHistoryState.FILLED);
                    view.onLoadData(data, UserPaymentHistoryAdapter.AddStrategy.ADD_ONLY_IF_LIST_IS_EMPTY);
                }
            }
        }, friendContact.getUserId());
    }

    @Override
    public String getMyFriendAccountNumber() {
        // Before init sets a contact, these return an empty account number and no payment
        // permission instead of failing.
        return friendContact != null ? friendContact.getAccountNumber() : "";
    }

    @Override
    public boolean isPaymentAllowed() {
        return friendContact != null ? friendContact.isAllowPayment() : false;
    }


}
