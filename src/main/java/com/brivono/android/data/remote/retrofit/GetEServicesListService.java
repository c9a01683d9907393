/*
 * Fetches the e-services list from NewApiEndpoint and mirrors it into the app database, which
 * loadLocal later reads back. Both database steps run on AsyncTask worker threads and hand results
 * to the main thread in onPostExecute. Database access goes through the eServicesResponseDao of
 * AppDatabase.getAppDatabase.
 */
package com.brivono.android.data.remote.retrofit;

import android.os.AsyncTask;

import com.brivono.android.data.database.AppDatabase;
import com.brivono.android.data.model.info.eservice.EService;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.NewApiEndpoint;
import com.brivono.common.data.local.LocalStorage;
import com.brivono.common.data.remote.BaseService;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class GetEServicesListService extends PhonepayProtectedService<Void, List<EService>> {
    private Retrofit retrofit;

    public GetEServicesListService(Retrofit retrofit, LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<List<EService>> getRetrofitCall(Void requestBody,
                                                   Map<String, String> headers,
                                                   Map<String, String> extraUrlSegments,
                                                   String... customBaseUrls) {
        return retrofit.create(NewApiEndpoint.class).getEServicesList(headers);
    }

    @Override
    protected void storeLocal(List<EService> data) {
        // Base storing runs before the database insert; the insert is asynchronous, so storeLocal
        // returns before the rows are written.
        super.storeLocal(data);
        new AsyncTask<List<EService>, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(List<EService>... lists) {
                // lists[0] is the list passed to execute below.
                AppDatabase.getAppDatabase().eServicesResponseDao().insertAll(lists[0]);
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
        // LOADING is set on the calling thread before the task starts; the worker sets LOADED just
        // before running the query.
        dbFetchingState = BaseService.FetchingState.LOADING;
        new AsyncTask<Void, Void, List<EService>>() {
            @Override
            protected List<EService> doInBackground(Void... voids) {
                dbFetchingState = BaseService.FetchingState.LOADED;
                return AppDatabase.getAppDatabase().eServicesResponseDao().getAll();
            }

            @Override
            protected void onPostExecute(List<EService> eServiceResponses) {
                // Runs on the main thread, so the callback receives the rows there.
                deliverLocalData(eServiceResponses);
            }

            private void deliverLocalData(List<EService> eServiceResponses) {
                // A null callback means no listener is attached, and the loaded rows are dropped.
                if (getCallback() != null) {
                    getCallback().localDataLoaded(eServiceResponses);
                }
            }
        }.execute();
    }
}
