/*
 * Loads transaction history through the UserEndPoint getTransactionList call and returns it as a
 * ListResponse of TransactionHistoryResponse. The TransactionHistoryRequest is never read; only
 * the headers and data maps are sent. Any query values must therefore already be in the data map
 * the caller supplies.
 */
package com.brivono.android.data.remote.retrofit;

import com.brivono.android.data.model.transactionhistory.TransactionHistoryRequest;
import com.brivono.android.data.model.transactionhistory.TransactionHistoryResponse;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;
import com.brivono.common.data.model.ListResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class TransactionHistoryService extends PhonepayProtectedService<TransactionHistoryRequest, ListResponse<TransactionHistoryResponse>> {

    private Retrofit retrofit;

    public TransactionHistoryService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<ListResponse<TransactionHistoryResponse>> getRetrofitCall(TransactionHistoryRequest request, Map<String, String> headers, Map<String, String> data, String... parameters) {
        UserEndPoint userEndPoint = retrofit.create(UserEndPoint.class);
        return userEndPoint.getTransactionList(headers,data);
    }
}
