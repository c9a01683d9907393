/*
 * Persists this app's per-user settings in the SharedPreferences inherited from LocalStorage:
 * flags, counters, the encrypted security PIN and its IV, a push-service id, and server objects
 * cached as JSON. Each value sits under its own string key, and save and load methods come in
 * pairs that share that key. Most accessors check preferences for null and fall back to false, 0
 * or null when it is absent. clear() wipes the base class data first and then removes most of the
 * keys declared here in one batched edit.
 */
package com.brivono.android.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.brivono.android.data.model.serviceinfo.ServiceInfoResponse;
import com.brivono.android.data.model.user.GetReferralResponse;
import com.brivono.common.data.local.LocalStorage;
import com.brivono.common.util.LogManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PhonePayLocalStorage extends LocalStorage {


    /**
     * Holds the JSON array of receipt ids that savePaymentReceiptIdsList writes and
     * loadPaymentReceiptIdsList parses back.
     */
    public static final String USER_PAYMENT_RECEIPT_IDS = "USER_PAYMENT_RECEIPT_IDS";
    private final String fingerPrintKey = "KEY_FINGER_PRINT";
    /**
     * Only clear() touches this key; no accessor in this class reads or writes it.
     */
    private final String userKey = "KEY_USER";
    public static final String PAY_ALERT_DIALOG_DISPLAY = "PAY_ALERT_DIALOG_DISPLAY";
    public static final String CHARGE_ALERT_DIALOG_DISPLAY = "CHARGE_ALERT_DIALOG_DISPLAY";
    public static final String ONE_SIGNAL_REGISTERD = "ONE_SIGNAL_REGISTERD";
    /**
     * The stored key string differs from the constant name, so renaming the string would orphan
     * ids already saved on devices.
     */
    public static final String ONE_SINGAL_ID = "ISO_";
    public static final String SECURITY_PIN = "SECURITY_PIN";
    public static final String SECURITY_PIN_NEEDED = "SECURITY_PIN_NEEDED";
    public static final String SECURITY_PIN_IV = "SECURITY_PIN_IV";
    public static final String TOOLTIP_EVER_SHOWED = "TOOLTIP_EVER_SHOWED";
    public static final String SHORTCUT_TUTORIAL_SEEN = "SHORTCUT_TUTORIAL_SEEN";
    public static final String CONTACT_PERMISSION_FIRST_TIME_REQUEST = "CONTACT_PERMISSION_FIRST_TIME_REQUEST";
    public static final String LAST_CONTACT_ID_UPLOADED_TO_SERVER = "LAST_CONTACT_ID_UPLOADED_TO_SERVER";
    public static final String REFERRAL = "REFERRAL";
    public static final String USER_PAYMENT_HISTORY_MSGS_COUNTS = "USER_PAYMENT_HISTORY_MSGS_COUNTS";
    /**
     * Short key strings like this one and "THF" are what is on disk; changing them loses existing
     * values.
     */
    public static final String APP_USAGE = "UAUC";
    public static final String TIME_SHOW_NEW_VERSION_DIALOG = "TIME_SHOW_NEW_VERSION_DIALOG";
    public static final String TRANSACTION_HAPPEND_FLAG = "THF";
    public static final String SERVICE_INFO = "SERVICE_INFO";
    public static final String LASt_CACHED_SERVICE_TAB_DATE = "LASt_CACHED_SERVICE_TAB_DATE";

    public PhonePayLocalStorage(Context context) {
        super(context);
    }

    @Override
    public void clear() {
        try {
            // The base data is cleared first; if super.clear() throws, the catch skips every
            // removal below, so the keys here stay in place.
            super.clear();
            // All removals go through one editor so they are applied together by the single
            // apply() call.
            SharedPreferences.Editor edit = preferences.edit();
            edit.remove(fingerPrintKey);
            edit.remove(userKey);
            edit.remove(PAY_ALERT_DIALOG_DISPLAY);
            edit.remove(CHARGE_ALERT_DIALOG_DISPLAY);
            edit.remove(ONE_SIGNAL_REGISTERD);
            edit.remove(SECURITY_PIN);
            edit.remove(SECURITY_PIN_IV);
            edit.remove(SECURITY_PIN_NEEDED);
            edit.remove(TOOLTIP_EVER_SHOWED);
            edit.remove(SHORTCUT_TUTORIAL_SEEN);
            edit.remove(CONTACT_PERMISSION_FIRST_TIME_REQUEST);
            edit.remove(LAST_CONTACT_ID_UPLOADED_TO_SERVER);
            edit.remove(USER_PAYMENT_HISTORY_MSGS_COUNTS);
            edit.remove(REFERRAL);
            edit.remove(ONE_SINGAL_ID);
            edit.remove(APP_USAGE);
            edit.remove(TIME_SHOW_NEW_VERSION_DIALOG);
            edit.remove(SERVICE_INFO);
            // apply() updates the in-memory values at once and writes to disk in the background,
            // so reads right after clear() already see the keys gone.
            edit.apply();
        } catch (Exception e) {
            LogManager.d(PhonePayLocalStorage.class.getSimpleName(), "Exception on Clearing Local Storage");
        }
    }

    public void savePaymentReceiptIdsList(List<String> receiptIdsList) {
        // commit() writes synchronously on the calling thread, unlike the apply() calls used by
        // most setters here.
        preferences.edit().putString(USER_PAYMENT_RECEIPT_IDS, toJson(receiptIdsList)).commit();
    }

    public List<String> loadPaymentReceiptIdsList() {
        String paymentReceiptIds = preferences.getString(USER_PAYMENT_RECEIPT_IDS, null);
        // The anonymous TypeToken subclass keeps the ArrayList<String> element type at runtime,
        // which Gson needs to build a list of strings from the JSON.
        Type listOfStringType = new TypeToken<ArrayList<String>>() {
        }.getType();
        List<String> receiptIds = gson.fromJson(paymentReceiptIds, listOfStringType);
        // With no saved key the string is null, Gson returns null for it, and the caller gets an
        // empty list instead, so this never returns null.
        return receiptIds == null ? new ArrayList<>() : receiptIds;
    }

    public void saveFingerPrintMode(boolean mode) {
        if (preferences != null) {
            preferences.edit().putBoolean(fingerPrintKey, mode).apply();
        }
    }

    public boolean isFingerPrintMode() {
        if (preferences != null)
            return preferences.getBoolean(fingerPrintKey, false);

        return false;
    }

    public void saveChargeAlertDialogDispley(boolean mode) {
        if (preferences != null) {
            preferences.edit().putBoolean(CHARGE_ALERT_DIALOG_DISPLAY, mode).apply();
        }
    }

    public boolean getChargeAlertDialogDispley() {
        if (preferences != null)
            return preferences.getBoolean(CHARGE_ALERT_DIALOG_DISPLAY, false);
        return false;
    }

    public void saveOneSignalRegistered(boolean mode) {
        if (preferences != null) {
            preferences.edit().putBoolean(ONE_SIGNAL_REGISTERD, mode).apply();
        }
    }

    public boolean isOneSignalRegistered() {
        if (preferences != null)
            return preferences.getBoolean(ONE_SIGNAL_REGISTERD, false);
        return false;
    }

    /**
     * Returns the stored string exactly as saved; it is read alongside the separately stored IV
     * from loadSecurityPinIV, and clear() removes both.
     */
    public String loadSecurityPin() {
        if (preferences != null) {
            return preferences.getString(SECURITY_PIN, null);
        }
        return null;
    }

    public void saveSecurityPin(String encryptedPin) {
        if (preferences != null) {
            preferences.edit().putString(SECURITY_PIN, encryptedPin).apply();
        }
    }
    public String loadSecurityPinIV() {
        if (preferences != null) {
            return preferences.getString(SECURITY_PIN_IV, null);
        }
        return null;
    }

    public void saveSecurityPinIV(String encryptedPin) {
        if (preferences != null) {
            preferences.edit().putString(SECURITY_PIN_IV, encryptedPin).apply();
        }
    }

    public void saveTooltipEverShowed(boolean b) {
        if (preferences != null) {
            preferences.edit().putBoolean(TOOLTIP_EVER_SHOWED, b).apply();
        }
    }

    public boolean isTooltipEverShowed() {
        if (preferences != null) {
            return preferences.getBoolean(TOOLTIP_EVER_SHOWED, false);
        }
        return false;
    }

    public void saveShortcutTutorialSeen(boolean b) {
        if (preferences != null) {
            preferences.edit().putBoolean(SHORTCUT_TUTORIAL_SEEN, b).apply();
        }
    }

    public boolean isShortcutTutorialEverSeen() {
        if (preferences != null) {
            return preferences.getBoolean(SHORTCUT_TUTORIAL_SEEN, false);
        }
        return false;
    }

    public void saveFirstTimeContactPermissionRequested(boolean contactPermissionHasBeenRequested) {
        if (preferences != null) {
            preferences.edit().putBoolean(CONTACT_PERMISSION_FIRST_TIME_REQUEST, contactPermissionHasBeenRequested).apply();
        }
    }

    /**
     * The default is true, so this reports true until false is saved, yet it returns false when
     * preferences is null.
     */
    public boolean isFirstTimeContactPermissionRequested() {
        if (preferences != null) {
            return preferences.getBoolean(CONTACT_PERMISSION_FIRST_TIME_REQUEST, true);
        }
        return false;
    }

    public void saveLastContactIdUploadedToServer(int lastContactId) {
        if (preferences != null) {
            preferences.edit().putInt(LAST_CONTACT_ID_UPLOADED_TO_SERVER, lastContactId).apply();
        }
    }

    /**
     * Returns 0 both when nothing has been saved yet and when preferences is null.
     */
    public int loadLastContactIdUploaded() {
        if (preferences != null) {
            return preferences.getInt(LAST_CONTACT_ID_UPLOADED_TO_SERVER, 0);
        }
        return 0;
    }

    public void saveReferral(GetReferralResponse getReferralResponse) {
        preferences.edit().putString(REFERRAL, toJson(getReferralResponse)).apply();
    }

    /**
     * Returns null when no referral JSON is stored; otherwise the inherited fromJson turns it back
     * into a GetReferralResponse.
     */
    public GetReferralResponse loadReferral() {
        if (preferences != null) {
            String json = preferences.getString(REFERRAL, null);
            if (json != null)
                return (GetReferralResponse) fromJson(json, GetReferralResponse.class);
            else
                return null;
        }
        return null;
    }

    public void saveUserPaymentHistoryMessagesCount(int lastContactId) {
        preferences.edit().putInt(USER_PAYMENT_HISTORY_MSGS_COUNTS, lastContactId).apply();
    }

    public int loadUserPaymentHistoryMessagesCount() {
        if (preferences != null) {
            return preferences.getInt(USER_PAYMENT_HISTORY_MSGS_COUNTS, 0);
        }
        return 0;
    }

    public String loadOneSignalId() {
        if (preferences != null) {
            return preferences.getString(ONE_SINGAL_ID, null);
        }
        return null;
    }

    public void saveOneSignalId(String userId) {
        preferences.edit().putString(ONE_SINGAL_ID, userId).apply();
    }

    /**
     * Reads then writes the count, so a missing key counts from 0: the first call stores 1, and a
     * stored 4 becomes 5, written synchronously by commit().
     */
    public void addToUserUsage() {
        int usage = loadUserAppUsage();
        preferences.edit().putInt(APP_USAGE, usage + 1).commit();
    }

    public int loadUserAppUsage() {
        if (preferences != null) {
            return preferences.getInt(APP_USAGE, 0);
        }
        return 0;
    }

    public void saveTimeShowNewVersionDialog(Long time) {
        if (preferences != null) {
            preferences.edit().putLong(TIME_SHOW_NEW_VERSION_DIALOG, time).commit();
        }
    }

    /**
     * Gives 0 when the key is absent but null when preferences is null, so a caller unboxing to
     * long must check for null first.
     */
    public Long loadTimeShowNewVersionDialog() {
        if (preferences != null) {
            return preferences.getLong(TIME_SHOW_NEW_VERSION_DIALOG, 0);
        }
        return null;
    }

    /**
     * Written with commit(), so the flag is on disk before this returns.
     */
    public void changeTransactionHappenFlag(boolean flag) {
        if (preferences != null) {
            preferences.edit().putBoolean(TRANSACTION_HAPPEND_FLAG, flag).commit();
        }
    }

    public boolean getTransactionHappenFlag() {
        if (preferences != null) {
            return preferences.getBoolean(TRANSACTION_HAPPEND_FLAG, false);
        }
        return false;
    }

    public void saveServiceInfo(ServiceInfoResponse serviceInfoResponse) {
        if (preferences != null) {
            preferences.edit().putString(SERVICE_INFO, toJson(serviceInfoResponse)).commit();
        }
    }

    /**
     * Returns null when no service info JSON is stored; otherwise the inherited fromJson rebuilds
     * a ServiceInfoResponse.
     */
    public ServiceInfoResponse loadServiceInfo() {
        if (preferences != null) {
            String json = preferences.getString(SERVICE_INFO, null);
            if (json != null)
                return (ServiceInfoResponse) fromJson(json, ServiceInfoResponse.class);
            else
                return null;
        }
        return null;
    }

    /**
     * The date comes back in whatever string form saveLastCachedServiceTabDate was given; nothing
     * here parses or checks it.
     */
    public String loadLastCachedServiceTabDate() {
        if (preferences != null) {
            String date = preferences.getString(LASt_CACHED_SERVICE_TAB_DATE, null);
            return date;
        }
        return null;
    }

    public void saveLastCachedServiceTabDate(String date) {
        preferences.edit().putString(LASt_CACHED_SERVICE_TAB_DATE, date).commit();
    }

}
