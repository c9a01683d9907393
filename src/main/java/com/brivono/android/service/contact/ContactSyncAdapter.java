/*
 * Sync adapter that, when the system runs a sync, reads the device contacts through ContactUtil
 * and only logs the outcome: the invite-contact count, ERROR, or PERMISSION. The account, extras,
 * authority, provider client and SyncResult are not used, so nothing is written back and no sync
 * error is reported to the framework.
 */
package com.brivono.android.service.contact;

import android.Manifest;
import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.brivono.android.data.model.user.ContactResultModel;
import com.brivono.android.util.ContactUtil;

import java.util.ArrayList;

public class ContactSyncAdapter extends AbstractThreadedSyncAdapter {

  private static final String TAG = ContactSyncAdapter.class.getSimpleName();

  public ContactSyncAdapter(Context appContext, boolean autoInitialize) {
    super(appContext, autoInitialize);
  }

  @Override public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient contentProviderClient,
      SyncResult syncResult) {
    Log.d(TAG, "onPerformSync: ");
    if (hasContactPermission()) {
      final ContactResultModel contactResultModel = ContactUtil.getContacts(getContext());
      // A null model and a null invite list both end in the ERROR log line.
      final ArrayList contacts = contactResultModel != null ? contactResultModel.getInviteContacts() : null;
      if (contacts != null) {
        Log.d(TAG, "onPerformSync: " + contacts.size());
      } else {
        Log.d(TAG, "onPerformSync: ERROR");
      }
    } else {
      Log.d(TAG, "onPerformSync: PERMISSION");
    }

  }

  /**
   * Same check as in ContactFetchService: below API 23 the permission is taken as granted, so no
   * runtime check is made there.
   */
  private boolean hasContactPermission() {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
        || getContext().checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
  }
}
