/*
 * Sends contacts to the UserEndPoint syncContact call and, on storeLocal, replaces the invite
 * contacts in the app database with the returned list. The database work runs in an AsyncTask
 * background thread, and storeDataDone is called on the callback once it finishes. The parent
 * storeLocal runs first, before the task starts.
 */
package com.brivono.android.data.remote.retrofit;

import android.os.AsyncTask;

import com.brivono.android.data.database.AppDatabase;
import com.brivono.android.data.model.user.InviteContact;
import com.brivono.android.data.model.user.InviteRequest;
import com.brivono.android.data.remote.PhonepayProtectedService;
import com.brivono.android.data.remote.retrofit.endpoint.UserEndPoint;
import com.brivono.common.data.local.LocalStorage;
import com.brivono.common.util.StringHelper;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public class SyncContactService extends PhonepayProtectedService<InviteRequest, List<InviteContact>>{

    private Retrofit retrofit;

    public SyncContactService(Retrofit retrofit,LocalStorage localStorage) {
        this.retrofit = retrofit;
        setLocalStorage(localStorage);
    }

    @Override
    protected Call<List<InviteContact>> getRetrofitCall(InviteRequest request, Map<String, String> headers, Map<String, String> data, String... parameters) {
        UserEndPoint endPoint = retrofit.create(UserEndPoint.class);
        return endPoint.syncContact(headers,request);
    }

    @Override
    protected void storeLocal(final List<InviteContact> contacts) {
        super.storeLocal(contacts);
        // The task reads the captured final contacts list, not the lists argument passed to
        // execute.
        new AsyncTask<List<InviteContact> ,Object ,Object >(){

            @Override
            protected Boolean doInBackground(List<InviteContact>... lists) {

                // A null or empty result leaves the stored contacts untouched, yet the task still
                // returns true and notifies the callback.
                if(contacts!=null && contacts.size()>0) {
                    for (InviteContact inviteContact : contacts) {
                        if (StringHelper.isEmpty(inviteContact.getPhoneNumber())) {
                            // Empty phone numbers are replaced with "." before insertion, so no
                            // contact is stored with an empty number.
                            inviteContact.setPhoneNumber(".");
                        }
                    }
                    // Deleting all rows first makes the table hold only the latest server list.
                    AppDatabase.getAppDatabase().contactsDao().deleteAllInviteContacts();
                    AppDatabase.getAppDatabase().contactsDao().insertAll(contacts);
                }

                return true;
            }

            @Override
            protected void onPostExecute(Object result) {
                notifyDone((Boolean) result);
            }

            protected void notifyDone(Boolean result) {
                // notifyDone ignores its result value and calls storeDataDone whenever a callback
                // is set.
                if(getCallback()!=null)
                    getCallback().storeDataDone();
            }

        }.execute(contacts);
    }
}
