package com.brivono.android.ui.home.transaction;

import com.brivono.android.data.model.layoltycards.LoyaltyCardsResponse;
import com.brivono.android.data.model.transactionhistory.TransactionHistoryResponse;
import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ListResponse;

import java.util.List;

/**
 * Transactions and loyalty cards load independently, and each has its own failure callback on the
 * view.
 */
public interface TransactionHistoryContract {

    /**
     * Callbacks the presenter uses to update the transaction history screen.
     */
    interface View extends IView{

        /**
         * Shows loading of transactions
         */
        void showLoadingOfLoadingTransactions();

        /**
         * Hides error scrollView
         */
        void hideErrorScrollView();

        /**
         * Stop Refreshing
         */
        void stopRefreshLayout();

        /**
         * Shows that there are no transactions
         */
        void showNoTransactionError();

        /**
         * Shows connection error
         */
        void onConnectionError(final boolean isUnAuthorized);

        /**
         * Called when loading transactions failed
         */

        void onLoadingTransactionFailed(final boolean shouldRepeat);

        void onLoadingLoyaltyCardsFailed();

        /**
         * Checks if transaction are empty
         */
        boolean isListEmpty();

        /**
         * add transaction to the list
         *
         * @param transactionHistoryResponseList
         */
        void addTransaction(List<TransactionHistoryResponse> transactionHistoryResponseList);

        /**
         * Updates transaction
         *
         * @param transactionHistoryResponseList
         */
        void updateTransactions(List<TransactionHistoryResponse> transactionHistoryResponseList);

        void showLoyaltyCards();


        /**
         * Loyalty cards arrive wrapped in a ListResponse, while transactions arrive as plain
         * lists.
         */
        void addLoyaltyCards(ListResponse<LoyaltyCardsResponse> listResponse);
    }

    /**
     * Drives both loads: transactions with load-more and refresh flags, and loyalty cards in a
     * single call.
     */
    interface Presenter extends IPresenter {
        void clearStates();

        void getLoyaltyCardsList();

        boolean doesAnyPaymentHappened();

        /**
         * Loads transaction to show on the transaction history list view
         *
         * @param isFromLoadMore
         * @param isFromRefresh
         */
        void getTransactionList(final boolean isFromLoadMore, final boolean isFromRefresh);
    }
}
