/*
 * Binds the profile screen's views from an inflated layout into fields of a ProfileFragment and
 * routes clicks from fifteen views to its single clickHandler method. The constructor looks up
 * every view by id, assigns the ones the fragment keeps as fields, and attaches a debouncing click
 * listener to each clickable one. Clickable views are also kept in private fields of this binder,
 * so that unbind can later detach their listeners. unbind must run once, after construction, to
 * drop every reference the fragment and the listeners hold on the view hierarchy.
 */
package com.brivono.android.ui.home.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivono.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind clears it and uses a null value to
   * detect a second call.
   */
  private ProfileFragment target;

  /**
   * Each private View field below holds one clickable view purely so unbind can remove its
   * listener; some of these views have no field on the fragment at all.
   */
  private View userAvatarView;

  private View versionView;

  private View removeSecurityCodeView;

  private View forgetPasswordView;

  private View inviteView;

  private View editNameView;

  private View editUserIdView;

  private View editPhoneNumberView;

  private View myQrCodeView;

  private View privacyPolicyView;

  private View supportView;

  private View aboutUsView;

  private View logoutView;

  private View createSecurityCodeView;

  private View feedbackView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message when the id is absent, so the
    // text only affects error reporting.
    view = Utils.findRequiredView(source, R.id.userAvatarImageView, "field 'userAvatarImageView' and method 'clickHandler'");
    // castView checks that the found view is a CircleImageView and fails with a descriptive
    // exception otherwise.
    target.userAvatarImageView = Utils.castView(view, R.id.userAvatarImageView, "field 'userAvatarImageView'", CircleImageView.class);
    userAvatarView = view;
    // The debouncing listener drops rapid repeat clicks; every clickable view here forwards to the
    // same clickHandler, so the fragment must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHandler(v);
      }
    });
    // Display-only views need no listener, so lookup and cast happen in one call and no binder
    // field is kept.
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.userNameTextView, "field 'userNameTextView'", TextView.class);
    target.userIdTextView = Utils.findRequiredViewAsType(source, R.id.userIdTextView, "field 'userIdTextView'", TextView.class);
    target.userPhoneTextView = Utils.findRequiredViewAsType(source, R.id.userPhoneTextView, "field 'userPhoneTextView'", TextView.class);
    target.createOrChangeSecurityPinTextView = Utils.findRequiredViewAsType(source, R.id.createOrChangeSecurityPinTextView, "field 'createOrChangeSecurityPinTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.versionTextView, "field 'versionTextView' and method 'clickHandler'");
    target.versionTextView = Utils.castView(view, R.id.versionTextView, "field 'versionTextView'", TextView.class);
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHandler(v);
      }
    });
    // Kept as a plain View with no cast, so any view type may carry this id in the layout.
    target.fingerPrintLayout = Utils.findRequiredView(source, R.id.fingerPrintLayout, "field 'fingerPrintLayout'");
    target.fingerPrintHintTextView = Utils.findRequiredViewAsType(source, R.id.fingerPrintHintTextView, "field 'fingerPrintHintTextView'", TextView.class);
    target.fingerprintSwitch = Utils.findRequiredViewAsType(source, R.id.fingerprintSwitch, "field 'fingerprintSwitch'", Switch.class);
    target.passwordTitle = Utils.findRequiredViewAsType(source, R.id.passwordTitle, "field 'passwordTitle'", TextView.class);
    // The fragment field name and the layout id differ by one letter; each must be changed on its
    // own side.
    target.removePasswordTitles = Utils.findRequiredViewAsType(source, R.id.removePasswordTitle, "field 'removePasswordTitles'", TextView.class);
    view = Utils.findRequiredView(source, R.id.removeSecurityCodeLayout, "field 'removeSecurityCodeLayout' and method 'clickHandler'");
    // Layout containers are stored as plain View, both on the fragment and in the binder for
    // listener cleanup.
    target.removeSecurityCodeLayout = view;
    removeSecurityCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHandler(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPasswordLayout, "field 'forgetPasswordLayout' and method 'clickHandler'");
    target.forgetPasswordLayout = view;
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHandler(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteLayout, "field 'inviteLayout' and method 'clickHandler'");
    target.inviteLayout = view;
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHandler(v);
      }
    });
    target.callCenterTextView = Utils.findRequiredViewAsType(source, R.id.callCenterTextView, "field 'callCenterTextView'", TextView.class);
    target.userIdTitle = Utils.findRequiredViewAsType(source, R.id.user_id_title, "field 'userIdTitle'", TextView.class);
    // From here on the views are click-only: the fragment gets no field, and the binder's private
    // field is the only reference kept for cleanup.
    view = Utils.findRequiredView(source, R.id.editNameBtn, "method 'clickHandler'");
    editNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHandler(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.editUserIdLayout, "method 'clickHandler'");
    editUserIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHandler(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.editPhoneNumberLayout, "method 'clickHandler'");
    editPhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHandler(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myQrCodeLayout, "method 'clickHandler'");
    myQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHandler(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicyLayout, "method 'clickHandler'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHandler(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.supportLayout, "method 'clickHandler'");
    supportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHandler(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUsLayout, "method 'clickHandler'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHandler(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutLayout, "method 'clickHandler'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHandler(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.createSecurityCodeLayout, "method 'clickHandler'");
    createSecurityCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHandler(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackLayout, "method 'clickHandler'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHandler(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the already-cleared check holds even if a later
    // step throws.
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be collected while the fragment
    // itself lives on.
    target.userAvatarImageView = null;
    target.userNameTextView = null;
    target.userIdTextView = null;
    target.userPhoneTextView = null;
    target.createOrChangeSecurityPinTextView = null;
    target.versionTextView = null;
    target.fingerPrintLayout = null;
    target.fingerPrintHintTextView = null;
    target.fingerprintSwitch = null;
    target.passwordTitle = null;
    target.removePasswordTitles = null;
    target.removeSecurityCodeLayout = null;
    target.forgetPasswordLayout = null;
    target.inviteLayout = null;
    target.callCenterTextView = null;
    target.userIdTitle = null;

    // Each anonymous listener captures the fragment, so removing it breaks the view-to-fragment
    // link; every binder field set in the constructor is non-null here, since failed lookups would
    // have thrown there.
    userAvatarView.setOnClickListener(null);
    userAvatarView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    removeSecurityCodeView.setOnClickListener(null);
    removeSecurityCodeView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    editNameView.setOnClickListener(null);
    editNameView = null;
    editUserIdView.setOnClickListener(null);
    editUserIdView = null;
    editPhoneNumberView.setOnClickListener(null);
    editPhoneNumberView = null;
    myQrCodeView.setOnClickListener(null);
    myQrCodeView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    supportView.setOnClickListener(null);
    supportView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    createSecurityCodeView.setOnClickListener(null);
    createSecurityCodeView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
