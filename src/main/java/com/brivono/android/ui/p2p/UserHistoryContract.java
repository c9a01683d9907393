package com.brivono.android.ui.p2p;

import android.content.Intent;

import com.brivono.android.data.model.p2p.UserPaymentHistory;
import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

import java.util.List;

/**
 * This interface must be mediator between UI and business logic of UI
 * Mediator pattern
 */
public interface UserHistoryContract {

    /**
     * Declares all mediator methods implemented by the view
     */
    interface View extends IView {

        void onUserInfoLoaded(String title, String avatarUrl, boolean isAllowPayment);

        void changeViewState(UserHistoryState state);

        /**
         * The strategy tells the adapter how to merge this list with the items it already shows.
         */
        void onLoadData(List<UserPaymentHistory> userPaymentHistories, UserPaymentHistoryAdapter.AddStrategy addStrategy);

    }

    interface Presenter extends IPresenter {

        void init(Intent intent);

        /**
         * ADD_PAGINATION_ITEMS continues after the last loaded item; any other strategy requests
         * from the first page again.
         */
        void fetchUserPaymentHostory(UserPaymentHistoryAdapter.AddStrategy addStrategy);

        String getMyFriendAccountNumber();

        boolean isPaymentAllowed();
    }

    /**
     * The presenter sets LOADING before each history request and then moves on to FILLED, EMPTY or
     * FAILED from the result.
     */
    enum UserHistoryState {
        LOADING,
        EMPTY,
        FILLED,
        FAILED
    }
}
