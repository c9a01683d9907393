/*
 * Loads the user's transaction history a page at a time from a remote service, keeps each page
 * received in the local database, and falls back to that stored copy when a request fails and the
 * screen has nothing to show. It also loads loyalty cards and passes them to the view. The remote
 * services and local storage are set on fields only after the constructor has run, so they are
 * unusable from inside the constructor. Four fields are shared by the request callbacks and decide
 * whether a new request may start: the in-flight flag, the end-of-list flag, the last page
 * received and the loyalty-cards-shown flag.
 */
package com.brivono.android.ui.home.transaction;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.brivono.android.data.database.AppDatabase;
import com.brivono.android.data.model.layoltycards.LoyaltyCardsResponse;
import com.brivono.android.data.model.transactionhistory.TransactionHistoryResponse;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.LoyaltyCardsService;
import com.brivono.android.data.remote.retrofit.TransactionHistoryService;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ListResponse;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.remote.ServiceCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TransactionHistoryPresenter extends BasePresenter implements TransactionHistoryContract.Presenter {


    /**
     * Set by the members injector after construction, like the other two injected fields below.
     */
    @Inject
    TransactionHistoryService transactionHistoryService;
    @Inject
    LoyaltyCardsService loyaltyCardsService;

    @Inject
    PhonePayLocalStorage localStorage;


    /**
     * Set just before a transaction request starts and cleared in both its success and error
     * callbacks, so a second call made while one is running does nothing.
     */
    private boolean loadingTransactions;
    /**
     * Becomes true when a page comes back empty; after that only a refresh that is not a load-more
     * call can fetch again.
     */
    private boolean allTransactionsLoaded;
    private boolean loyaltyCardsShown = false;
    TransactionHistoryContract.View view;
    /**
     * Holds only the latest page received, because each success replaces it; its last element
     * supplies the cursor for the next page.
     */
    private ListResponse<TransactionHistoryResponse> transactions;


    @Inject
    public TransactionHistoryPresenter(TransactionHistoryContract.View view) {
        this.view = view;
    }


    @Override
    public void clearStates() {
        // loyaltyCardsShown is left as it is, so a later transaction success can still redisplay
        // the cards.
        loadingTransactions = false;
        allTransactionsLoaded = false;
        transactions = null;
    }

    @Override
    public void start() {

    }


    @Override
    public void cancelServices() {
        transactionHistoryService.cancel();
        loyaltyCardsService.cancel();
    }

    private ListResponse<LoyaltyCardsResponse> loyaltyCards;

    /**
     * Example: a first load (false, false) with no page yet goes ahead, but the same call after a
     * page has arrived returns at once; (true, false) clears the end flag and restarts from the
     * first page; (false, true) fetches the page after the current cursor.
     */
    @Override
    public void getTransactionList(boolean refresh, boolean loadMore) {
        if (loadingTransactions)
            return;
        if (refresh && !loadMore)
            allTransactionsLoaded = false;
        if (allTransactionsLoaded)
            return;
        if (!loadMore && !refresh && transactions != null)
            return;
        loadingTransactions = true;
        // A plain load or a load-more shows the view's loading state; a pull-to-refresh skips it
        // because the refresh layout is already showing progress.
        if (!refresh) {
            view.showLoadingOfLoadingTransactions();
            view.onLoadingLoyaltyCardsFailed();
        } else {
            if(!loadMore) {
                // An empty list makes the cursor below blank, so the server returns the first page
                // again.
                transactions = new ListResponse<>();
            }
        }
        Map<String, String> map = new HashMap<>(2);
        map.put("pageSize", "20");
        // Example: if the last page held 20 items and its final transactionId was 57, the request
        // asks for the 20 entries after "57"; with no page yet the cursor is "".
        int size = transactions == null ? 0 : transactions.size();
        map.put("lastTransactionId", size > 0 ? String.valueOf(transactions.get(size - 1).getTransactionId()) : "");
        Log.d("", "getTransactionList: " + new Gson().toJson(map));
        transactionHistoryService.call(null, null, map, new ServiceCallback<ListResponse<TransactionHistoryResponse>>(this) {
            @Override
            public void loadSuccess(ListResponse<TransactionHistoryResponse> transactionHistoryResponseListResponse) {
                onTransactionsLoaded(transactionHistoryResponseListResponse);
            }

            public void onTransactionsLoaded(ListResponse<TransactionHistoryResponse> transactionHistoryResponseListResponse) {
                view.stopRefreshLayout();
                loadingTransactions = false;
                // An empty page marks the end of the history.
                allTransactionsLoaded = transactionHistoryResponseListResponse.size() == 0;
                transactions = transactionHistoryResponseListResponse;
                view.stopRefreshLayout();
                // Each page is saved so loadAllTransactions has something to show offline.
                storeTransactions(transactionHistoryResponseListResponse);
                if (loyaltyCardsShown) {
                    view.showLoyaltyCards();
                }
                // A fresh refresh replaces the view's list; every other load appends the page to
                // it.
                if (refresh && !loadMore) {
                    view.updateTransactions(transactionHistoryResponseListResponse);
                } else {
                    view.addTransaction(transactionHistoryResponseListResponse);
                }
                // Clears the flag read by doesAnyPaymentHappened, so that method returns false
                // until something sets the flag again.
                localStorage.changeTransactionHappenFlag(false);
            }

            @Override
            public void errorHappened(ServiceError serviceError) {
                Log.d(TransactionHistoryPresenter.class.getSimpleName(), "errorHappened: ");
                loadingTransactions = false;
                // The base presenter gets the error first; the raw message is shown only when it
                // reports that it did not handle it.
                if (!TransactionHistoryPresenter.this.onServiceError(serviceError)) {
                    view.showError(serviceError.getMessage());
                }
                // With nothing on screen, the stored transactions are loaded instead; otherwise
                // the existing list stays visible.
                if(view.isListEmpty()) {
                    view.onConnectionError(refresh);
                    loadAllTransactions();
                } else {
                    view.hideErrorScrollView();
                }
                view.onLoadingTransactionFailed(refresh);
                view.stopRefreshLayout();
            }
        });
    }

    @Override
    public void getLoyaltyCardsList() {
        loyaltyCardsService.call(null, null, null, new ServiceCallback<ListResponse<LoyaltyCardsResponse>>(this) {
            @Override
            public void loadSuccess(ListResponse<LoyaltyCardsResponse> transactionHistoryResponseListResponse) {
                onLoyaltyCardsLoaded(transactionHistoryResponseListResponse);
            }

            @Override
            public void errorHappened(ServiceError serviceError) {
                Log.d(TransactionHistoryPresenter.class.getSimpleName(), "errorHappened: ");
                if (!TransactionHistoryPresenter.this.onServiceError(serviceError)) {
                    view.showError(serviceError.getMessage());
                }
                view.onLoadingLoyaltyCardsFailed();
                loyaltyCardsShown = false;
            }
        });
    }

    /**
     * An empty result counts as a failure but is still handed to the view, so an earlier card list
     * is replaced by an empty one.
     */
    public void onLoyaltyCardsLoaded(ListResponse<LoyaltyCardsResponse> item) {
        if (item.isEmpty()) {
            view.onLoadingLoyaltyCardsFailed();
            loyaltyCardsShown = false;
        } else {
            loyaltyCardsShown = true;
        }
        view.stopRefreshLayout();
        loyaltyCards = item;
        view.addLoyaltyCards(loyaltyCards);
        localStorage.changeTransactionHappenFlag(false);
    }

    @Override
    public boolean doesAnyPaymentHappened() {
        return localStorage.getTransactionHappenFlag();
    }

    @Override
    public IView getView() {
        return view;
    }

    public long getBalance() {
        return localStorage.loadBalance();
    }

    /**
     * Reads every stored transaction on a background thread and applies it on the main thread; a
     * null or empty result leaves the view unchanged.
     */
    public void loadAllTransactions() {
        AsyncTask<Void, Void, List<TransactionHistoryResponse>> task = new AsyncTask<Void, Void, List<TransactionHistoryResponse>>() {
            protected List<TransactionHistoryResponse> doInBackground(Void... params) {
                return AppDatabase.getAppDatabase().transactionsDao().getAll();
            }
            protected void onPostExecute(List<TransactionHistoryResponse> list) {
                if(list != null && list.size() > 0) {
                    view.updateTransactions(list);
                }
            }
        };
        task.execute();
    }

    /**
     * Writes the list on a background thread; the caller does not wait for the write and gets no
     * result from it.
     */
    public void storeTransactions(List<TransactionHistoryResponse> list) {
        AsyncTask<List<TransactionHistoryResponse>, Void, Boolean> task = new AsyncTask<List<TransactionHistoryResponse>, Void, Boolean>() {
            protected Boolean doInBackground(List<TransactionHistoryResponse>... lists) {
                AppDatabase.getAppDatabase().transactionsDao().insertAll(lists[0]);
                return true;
            }
            protected void onPostExecute(Boolean status) {

            }
        };
        // The list travels as the single varargs element, read back as lists[0].
        task.execute(list);
    }

}
