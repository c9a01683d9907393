/*
 * Background worker that reads the device contacts on request and reports the outcome as a
 * broadcast. Each intent, whatever it holds, runs fetchContacts on the IntentService worker
 * thread. That method checks the READ_CONTACTS permission, asks ContactUtil for the contacts and
 * calls sendResult with one of three outcomes. Receivers listen for CONTACT_ACTION and read the
 * result name and, on success only, the contacts from the extras.
 */
package com.brivono.android.service.contact;

import android.Manifest;
import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.Nullable;

import com.brivono.android.data.model.user.ContactResultModel;
import com.brivono.android.util.ContactUtil;

public class ContactFetchService extends IntentService {

  public static final String CONTACT_ACTION = "com.brivono.android.action.CONTACT_ACTION";
  public static final String BUNDLE_CONTACTS = "BUNDLE_CONTACTS";
  public static final String BUNDLE_RESULT = "BUNDLE_RESULT";


  /**
   * Sent as its name string via toString(), so receivers compare against values such as "SUCCESS"
   * or "PERMISSION".
   */
  public enum ContactServiceResult {
    SUCCESS, ERROR, PERMISSION
  }

  public ContactFetchService() {
    super(ContactFetchService.class.getSimpleName());
  }

  @Override protected void onHandleIntent(@Nullable Intent intent) {
    fetchContacts();
  }

  private void fetchContacts() {

    if (hasContactPermission()) {

      final ContactResultModel contactResultModel = ContactUtil.getContacts(ContactFetchService.this);

      // A null model from ContactUtil is reported as ERROR, and the broadcast then carries no
      // contacts extra.
      if (contactResultModel != null) {
        sendResult(ContactServiceResult.SUCCESS, contactResultModel);
      } else {
        sendResult(ContactServiceResult.ERROR, null);
      }
    } else {
      sendResult(ContactServiceResult.PERMISSION, null);
    }
  }

  private void sendResult(ContactServiceResult result, ContactResultModel contacts) {
    final Intent intent = new Intent();
    intent.setAction(CONTACT_ACTION);
    // setPackage limits delivery to receivers inside this app's own package.
    intent.setPackage(getPackageName());
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    intent.putExtra(BUNDLE_RESULT, result.toString());
    if (contacts != null) {
      intent.putExtra(BUNDLE_CONTACTS, contacts);
    }
    sendBroadcast(intent);
  }

  /**
   * Runtime permission checks exist only from API 23 (M); below that the install-time grant is
   * assumed, so on API 22 this returns true without checking.
   */
  private boolean hasContactPermission() {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
        || checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
  }

}
