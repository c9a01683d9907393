/*
 * Sends analytics events to Crashlytics Answers. Callers pass one of the event-name constants to
 * sendEvent, optionally with one of the label constants; sendEvent logs a CustomEvent and stores
 * the label under the single attribute key ACTION. submitSuccussPaymentType maps a payment fetch
 * type to its label and sends it through the same path. Every send is gated on the IS_ENABLE
 * constant.
 */
package com.brivono.android.service.fabric;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.brivono.android.data.model.info.destination.PaymentFetchType;

public class KpiHandler {
  /**
   * Master switch checked by both sendEvent overloads. As a compile-time true constant it lets
   * every call log, unless this value is changed to false.
   */
  public static final boolean IS_ENABLE = true;
  /**
   * Event names, used as the name of the CustomEvent. Changing one of these strings changes the
   * name that later events are logged under.
   */
  public static final String EVENT_INVITE_TAB_PERMISSION_CLICK = "Invite Tab Permission Click";
  public static final String EVENT_INVITE_TAB_PERMISSION_VIEW = "Invite Tab Permission View";
  public static final String EVENT_PAY = "Pay Status";
  public static final String EVENT_START = "Start Process";
  public static final String EVENT_SUCCESS_PAY = "Successful PaymentResponse";
  public static final String EVENT_FLASH = "Torch On";
  public static final String EVENT_INFO = "Driver Info Displayed";
  public static final String EVENT_TIME_TO_SCAN = "Time to Scan";
  public static final String EVENT_INVITE_SOMEONE = "Invite Someone";
  public static final String EVENT_AUTH = "PaymentResponse Auth Type";
  public static final String EVENT_CAMERA_PERMISSION_GRANT = "Camera Permission Grant";
  public static final String EVENT_CAMERA_PERMISSION_DENIED = "Camera Permission Denied";
  public static final String EVENT_CHARGE = "Charge";
  public static final String EVENT_CHARGE_UI = "Charge UI";
  /**
   * The CATEGORY_ constants are sent as the ACTION attribute value, not as event names. These five
   * are duration ranges, from under 10 seconds to over 5 minutes.
   */
  public static final String CATEGORY_DURATION_10S = "Less than 10s";
  public static final String CATEGORY_DURATION_30S = "Less than 30s";
  public static final String CATEGORY_DURATION_60S = "Less than 60s";
  public static final String CATEGORY_DURATION_5M = "Less than 5m";
  public static final String CATEGORY_DURATION_5MM = "More than 5m";
  public static final String CATEGORY_WITH_FINGER = "with TouchId";
  public static final String CATEGORY_WITH_PASS = "with Password";
  public static final String CATEGORY_NO_PASS = "No Password";
  /**
   * Labels chosen by submitSuccussPaymentType for the qrcode and merchant payment types.
   */
  public static final String CATEGORY_QR = "QR Code";
  public static final String CATEGORY_CODE = "Merchant Code";
  public static final String CATEGORY_PLUS_MINUS = "Plus Minus";
  /**
   * Ordinal labels that separate the first, second and later occurrences of an action.
   */
  public static final String CATEGORY_FIRST_ALLOWED = "First Time";
  public static final String CATEGORY_SECOND_ALLOWED = "Second Time";
  public static final String CATEGORY_OTHER_ALLOWED = "Other Times";
  public static final String CATEGORY_RECEIPT = "Show Receipt";
  public static final String CATEGORY_NO_PERMISSION_VIEW = "No Permission View Seen";
  public static final String CATEGORY_PERMISSION_DENIED = "Permission Denied";
  public static final String CATEGORY_PERMISSION_GRANTED = "Permission Granted";
  public static final String CATEGORY_GRANT_PERMISSION = "Permission Btn Clicked";
  /**
   * Payment outcome labels: one success value and four failure reasons.
   */
  public static final String CATEGORY_SUCCESS = "Pay Succeeded";
  public static final String CATEGORY_FAIL_INVALID = "Pay Failed: Invalid";
  public static final String CATEGORY_FAIL_INTERNAL = "Pay Failed: Internal";
  public static final String CATEGORY_FAIL_SERVER = "Pay Failed: Server";
  public static final String CATEGORY_FAIL_INSUFFICIENT = "Pay Failed: Insufficient";
  public static final String CATEGORY_HOME = "From Home";
  public static final String CATEGORY_HISTORY = "From History";
  public static final String CATEGORY_NEW_PAY = "New Pay";
  public static final String CATEGORY_EDIT_MODE = "Edit Mode";
  /**
   * Event names placed among the labels. Unlike the CATEGORY_ constants, these go in sendEvent's
   * first argument.
   */
  public static final String EVENT_DIRECT_PAYMENT = "Direct Payment";
  public static final String CATEGORY_DIRECT_PAYMENT_CLOSE = "close dialog";
  public static final String CATEGORY_DIRECT_PAYMENT_CONFIRM = "confirm";
  public static final String EVENT_DIRECT_PAYMENT_COMEBACK = "Direct Payment Comeback";
  public static final String EVENT_DIRECT_PAYMENT_TIME_TO_IPG = "Direct Payment Time";
  /**
   * Time-of-day labels split at 5pm.
   */
  public static final String CATEGORY_AFTER_5 = "After 5pm";
  public static final String CATEGORY_BEFORE_5 = "Before 5pm";
  public static final String CATEGORY_DIRECT_PAYMENT_COMEBACK_INVALID = "invalid comeback";
  public static final String CATEGORY_DIRECT_PAYMENT_COMEBACK_VALID = "valid comeback";
  public static final String CATEGORY_DIRECT_PAYMENT_TIME_TO_IPG_5S = "Less than 5s";
  public static final String CATEGORY_DIRECT_PAYMENT_TIME_TO_IPG_15S = "Less than 15s";
  public static final String CATEGORY_DIRECT_PAYMENT_TIME_TO_IPG_MORE_THAN_15S = "More than 15s";
  public static final String EVENT_USER_OPENS_COUNT = "App Usage";
  public static final String EVENT_ESERVICE_ITEMS_CLICKED = "E-Service Click";
  /**
   * Open-count labels, declared out of numeric order. As ranges they run less than 5, 20, 50 and
   * 100, then more than 100.
   */
  public static final String CATEGORY_OPEN_COUNT_100 = "less than 100";
  public static final String CATEGORY_OPEN_COUNT_20 = "less than 20";
  public static final String CATEGORY_OPEN_COUNT_5 = "less than 5";
  public static final String CATEGORY_OPEN_COUNT_50 = "less than 50";
  public static final String CATEGORY_OPEN_COUNT_MORE = "more than 100";
  /**
   * Screen-open event names.
   */
  public static final String EVENT_OPEN_SPLASH = "Open Splash";
  public static final String EVENT_OPEN_VERIFY_MOBILE = "Open Verify Mobile";
  public static final String EVENT_OPEN_ENTER_NAME = "Open Enter Name";
  public static final String EVENT_OPEN_INVITE = "Open Invite";
  public static final String EVENT_OPEN_HOME = "Open Home";
  public static final String EVENT_OPEN_ENTER_MOBILE = "Open Enter Mobile";
  public static final String EVENT_CANCEL_FEEDBACK = "Feedback Canceled";

  /**
   * Sends EVENT_INFO labelled CATEGORY_QR for qrcode and CATEGORY_CODE for merchant. Any other
   * type, or null, sends nothing. Calling equals on the constant rather than on type keeps a null
   * argument from throwing.
   */
  public static void submitSuccussPaymentType(PaymentFetchType type) {
    if (PaymentFetchType.qrcode.equals(type)) {
      sendEvent(EVENT_INFO, CATEGORY_QR);
    } else if (PaymentFetchType.merchant.equals(type)) {
      sendEvent(EVENT_INFO, CATEGORY_CODE);
    }
  }

  /**
   * Builds a CustomEvent named eventItem, attaches objValue under the fixed key ACTION and logs it
   * through the Answers singleton. putCustomAttribute returns the same event, which is what allows
   * the chained call.
   */
  public static void sendEvent(String eventItem, String objValue) {
    if (KpiHandler.IS_ENABLE)
      Answers.getInstance().logCustom(
          new CustomEvent(eventItem).putCustomAttribute("ACTION", objValue));
  }

  /**
   * Same as the two-argument overload, but logs the event with no attributes.
   */
  public static void sendEvent(String eventItem) {
    if (KpiHandler.IS_ENABLE)
      Answers.getInstance().logCustom(new CustomEvent(eventItem));
  }
}
