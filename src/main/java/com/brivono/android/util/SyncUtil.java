package com.brivono.android.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

/**
 * Static helper methods for setting up the sync adapter's account and requesting syncs.
 */
public class SyncUtil {
    public static final String CONTENT_AUTHORITY = "com.brivono.android.service.contact.sync";

    /**
     * addAccountExplicitly returns false when the account already exists. The refresh and the flag
     * write happen only if the account was just added or PREF_SETUP_COMPLETE is still false.
     * Otherwise the call does nothing.
     */
    public static void createSyncAccount(Context context) {
        Boolean hasAccount = false;
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean newAccount =
                sharedPrefs.getBoolean("PREF_SETUP_COMPLETE", false);

        Account account = getAccount("PhonePay");
        AccountManager accountManager =
                (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);

        if (accountManager.addAccountExplicitly(account, null, null)) {
            hasAccount = true;
            ContentResolver.setIsSyncable(account, CONTENT_AUTHORITY, 1);
            ContentResolver.setSyncAutomatically(account, CONTENT_AUTHORITY, true);
            // The period is in seconds, so 3600 means one sync per hour.
            ContentResolver.addPeriodicSync(
                    account,
                    CONTENT_AUTHORITY,
                    new Bundle(),
                    3600);

        }

        if (hasAccount || !newAccount) {
            triggerRefresh();
            // commit() writes synchronously on the calling thread.
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putBoolean("PREF_SETUP_COMPLETE", true).commit();

        }
    }

    /**
     * Helper method to trigger an immediate sync ("refresh").
     * <p>
     * Note that SYNC_EXTRAS_MANUAL will cause an immediate sync, without any optimization to
     * preserve battery life.
     */
    public static void triggerRefresh() {
        Bundle b = new Bundle();
        // Disable sync backoff and ignore sync preferences. In other words...perform sync NOW!
        b.putBoolean(
                ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        b.putBoolean(
                ContentResolver.SYNC_EXTRAS_MANUAL, true);
        // Targets the same account that createSyncAccount adds, because both build it with
        // getAccount("PhonePay").
        ContentResolver.requestSync(
                getAccount("PhonePay"),      // Sync account
                CONTENT_AUTHORITY,  // Content authority
                b);
    }

    /**
     * The account type is always "PhonePay", and only the name comes from the argument.
     */
    public static android.accounts.Account getAccount(String accountName) {
        return new android.accounts.Account(
                "PhonePay", accountName);
    }
}
