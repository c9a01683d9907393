/*
 * Fetches one user's payment history from UserEndPoint, optionally paged, and stores it in the app
 * database tagged with that user's id; loadLocal reads it back. The user id is captured when
 * getRetrofitCall runs, so storeLocal and loadLocal act on the id from the most recent remote
 * call. Database work runs on AsyncTask worker threads, and results are delivered on the main
 * thread.
 */
package com.brivono.android.data.remote.retrofit;

import android.os.AsyncTask;

import com.brivono.android.data.database.AppDatabase;
import com.brivono.android.data.model.p2p.UserPaymentHistory;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;
import com.brivono.common.data.remote.BaseService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class GetUserPaymentHistoryService extends PhonepayProtectedService<Void, List<UserPaymentHistory>> {

    private Retrofit retrofit;

    /**
     * Set only in getRetrofitCall, from customBaseUrls[0]; it stays null until a remote call has
     * been built.
     */
    private String userId;

    /**
     * Paging parameters, null until addLastMessageIdToQuery is called; once set, every later call
     * reuses them until they are replaced.
     */
    private Map<String, String> queryParams;

    public GetUserPaymentHistoryService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<List<UserPaymentHistory>> getRetrofitCall(Void requestBody,
                                                             Map<String, String> headers,
                                                             Map<String, String> extraUrlSegments,
                                                             String... customBaseUrls) {
        userId = customBaseUrls[0];
        return retrofit.create(UserEndPoint.class).getUserPaymentHistory(headers, customBaseUrls[0], queryParams);
    }

    public void addLastMessageIdToQuery(String lastMessageId) {
        // A fresh map replaces any earlier one; for lastMessageId "m42" the request carries
        // pageSize=20 and lastMessageId=m42.
        queryParams = new HashMap<>(2);
        queryParams.put("pageSize", "20");
        queryParams.put("lastMessageId", lastMessageId);
    }

    @Override
    protected void storeLocal(List<UserPaymentHistory> data) {
        super.storeLocal(data);
        // Each row is stamped with the current userId so loadLocal can filter on it; this changes
        // the list that was passed in.
        for (UserPaymentHistory userPaymentHistory : data) {
            userPaymentHistory.setUserId(userId);
        }

        new AsyncTask<List<UserPaymentHistory>, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(List<UserPaymentHistory>... lists) {
                dbStoringState = BaseService.FetchingState.LOADED;
                AppDatabase.getAppDatabase().userPaymentHistoryDao().insertAll(lists[0]);
                return true;
            }

            @Override
            protected void onPostExecute(Boolean data) {
                onSaved(data);
            }

            private void onSaved(Boolean data) {

            }
        }.execute(data);
    }

    @Override
    public void loadLocal() {
        super.loadLocal();
        // The local read starts only from IDLE, so calls made while the state is LOADING or LOADED
        // do nothing here.
        if (dbFetchingState.equals(BaseService.FetchingState.IDLE)) {
            dbFetchingState = BaseService.FetchingState.LOADING;
            new AsyncTask<Void, Void, List<UserPaymentHistory>>() {
                @Override
                protected List<UserPaymentHistory> doInBackground(Void... voids) {
                    dbFetchingState = BaseService.FetchingState.LOADED;
                    return AppDatabase.getAppDatabase().userPaymentHistoryDao().getAll(userId);
                }

                @Override
                protected void onPostExecute(List<UserPaymentHistory> userPaymentHistories) {
                    deliverLocalData(userPaymentHistories);
                }

                private void deliverLocalData(List<UserPaymentHistory> userPaymentHistories) {
                    // Without a callback, the loaded rows are dropped.
                    if (getCallback() != null) {
                        getCallback().localDataLoaded(userPaymentHistories);
                    }
                }
            }.execute();
        }
    }
}
