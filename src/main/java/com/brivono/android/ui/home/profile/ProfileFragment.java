/*
 * Renders the signed-in user's profile screen and turns each tap into a call on the injected
 * ProfilePresenter, which answers back through the ProfileContract.View methods implemented here.
 * Dagger injection supplies the presenter before onCreateView binds the ButterKnife views and
 * calls presenter.start(). Most view updates are skipped while isUp() is false. Flows that leave
 * the screen (PIN create, change, remove and forgot, fingerprint setup, phone edit, camera,
 * gallery and crop) are started with numeric request codes. onActivityResult and
 * onRequestPermissionsResult switch on those codes to persist results through the presenter and
 * refresh the views, while the name, id and feedback dialogs are held in fields so later presenter
 * callbacks can reach them.
 */
package com.brivono.android.ui.home.profile;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.iid.FirebaseInstanceId;
import com.onesignal.OneSignal;
import com.brivono.android.R;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.ui.base.PhonepayFragment;
import com.brivono.android.ui.home.main.HomeActivity;
import com.brivono.android.ui.home.main.HomeActivityListener;
import com.brivono.android.ui.home.main.HomeFragmentListener;
import com.brivono.android.ui.home.profile.editphone.EditPhoneActivity;
import com.brivono.android.ui.home.profile.feedback.FeedbackDialog;
import com.brivono.android.ui.home.profile.id.IdDialog;
import com.brivono.android.ui.home.profile.myqrcode.MyQrCodeDialog;
import com.brivono.android.ui.home.profile.title.TitleDialog;
import com.brivono.android.ui.intro.IntroActivity;
import com.brivono.android.ui.password.change.ChangePasswordActivity;
import com.brivono.android.ui.password.create.CreatePasswordActivity;
import com.brivono.android.ui.password.enter.EnterPasswordActivity;
import com.brivono.android.ui.password.forgot.ForgotPasswordActivity;
import com.brivono.android.ui.password.remove.RemovePasswordActivity;
import com.brivono.android.util.CustomChromeTabUtil;
import com.brivono.android.util.file.FileUtils;
import com.brivono.common.base.IPresenter;
import com.brivono.common.ui.camera2.Camera2Activity;
import com.brivono.common.ui.crop.CropImageActivity;
import com.brivono.common.ui.widget.ConfirmDialog;
import com.brivono.common.util.PermissionHelper;
import com.brivono.common.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import javax.inject.Inject;

public class ProfileFragment extends PhonepayFragment implements HomeFragmentListener,
    ProfileContract.View {

  /**
   * Set by injectDependencies and null until then; onFragmentTransition checks for null before
   * using it.
   */
  @Inject ProfilePresenter presenter;
  /**
   * Both URLs are opened in a custom Chrome tab, by openAboutUs and openPrivacyPolicy
   * respectively.
   */
  private final String aboutUsUrl = "https://app.example/aboutus";
  private final String privacyUrl = "https://app.example/privacy";
  @BindView(R.id.user_id_title) TextView userIdTitle;
  @BindView(R.id.createOrChangeSecurityPinTextView) TextView createOrChangeSecurityPinTextView;
  @BindView(R.id.removePasswordTitle) TextView removePasswordTitles;
  @BindView(R.id.forgetPasswordLayout) View forgetPasswordLayout;
  @BindView(R.id.versionTextView) TextView versionTextView;
  @BindView(R.id.userNameTextView) TextView userNameTextView;
  @BindView(R.id.userAvatarImageView) CircleImageView userAvatarImageView;
  @BindView(R.id.userIdTextView) TextView userIdTextView;
  @BindView(R.id.userPhoneTextView) TextView userPhoneTextView;
  @BindView(R.id.passwordTitle) TextView passwordTitle;
  @BindView(R.id.inviteLayout) View inviteLayout;
  @BindView(R.id.callCenterTextView) TextView callCenterTextView;
  @BindView(R.id.removeSecurityCodeLayout) View removeSecurityCodeLayout;
  @BindView(R.id.fingerPrintLayout) View fingerPrintLayout;
  @BindView(R.id.fingerPrintHintTextView) TextView fingerPrintHintTextView;
  @BindView(R.id.fingerprintSwitch) Switch fingerprintSwitch;
  /**
   * Host activity cast in onAttach and cleared in onDetach, so it is null whenever the fragment is
   * detached.
   */
  HomeActivityListener homeActivityListener;
  /**
   * Counts taps on the version label for the life of this fragment instance and is never reset, so
   * each copy action below fires at most once per instance.
   */
  private int tapCount;
  /**
   * Kept so the reloading and dismiss callbacks can reach the dialog later; each of these three
   * fields is null until its open method first runs, then points at the most recently created
   * dialog.
   */
  private TitleDialog titleDialog;
  private IdDialog idDialog;
  private FeedbackDialog feedbackDialog;

  public static ProfileFragment newInstance() {
    return new ProfileFragment();
  }

  /**
   * Every bound click lands here; apart from the QR code and version cases, each case only
   * forwards to a presenter method, which decides what to open and calls back into this view.
   */
  @OnClick({R.id.userAvatarImageView, R.id.editNameBtn, R.id.editUserIdLayout,
      R.id.editPhoneNumberLayout, R.id.logoutLayout, R.id.privacyPolicyLayout, R.id.aboutUsLayout,
      R.id.createSecurityCodeLayout, R.id.feedbackLayout, R.id.forgetPasswordLayout,
      R.id.removeSecurityCodeLayout, R.id.supportLayout, R.id.versionTextView, R.id.inviteLayout,
      R.id.myQrCodeLayout})
  public void clickHandler(View view) {
    switch (view.getId()) {
      case R.id.myQrCodeLayout:
        showMyQrCode();
        break;
      case R.id.supportLayout:
        presenter.supportClicked();
        break;
      case R.id.userAvatarImageView:
        presenter.avatarClicked();
        break;
      case R.id.editNameBtn:
        presenter.userNameClicked();
        break;
      case R.id.editUserIdLayout:
        presenter.userIdClicked();
        break;
      case R.id.editPhoneNumberLayout:
        presenter.userPhoneClicked();
        break;
      case R.id.logoutLayout:
        presenter.logoutClicked();
        break;
      case R.id.privacyPolicyLayout:
        presenter.privacyPolicyClicked();
        break;
      case R.id.aboutUsLayout:
        presenter.aboutUsClicked();
        break;
      case R.id.feedbackLayout:
        presenter.sendFeedbackClicked();
        break;
      case R.id.createSecurityCodeLayout:
        presenter.securityPinClicked();
        break;
      case R.id.forgetPasswordLayout:
        presenter.forgotSecurityPinClicked();
        break;
      case R.id.removeSecurityCodeLayout:
        presenter.removeSecurityPinClicked();
        break;
      case R.id.inviteLayout:
        presenter.inviteClicked();
        break;
      case R.id.versionTextView:
        // Hidden taps on the version copy the push ids to the clipboard
        if (tapCount == 30) {
          OneSignal.idsAvailable((userId, pushToken) -> {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(
                Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("id", userId));
          });
        }

        // Fires on the 21st tap, copying the Firebase instance token read synchronously at that
        // moment.
        if (tapCount == 20) {
          ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(
              Context.CLIPBOARD_SERVICE);
          clipboard.setPrimaryClip(ClipData.newPlainText("id", FirebaseInstanceId.getInstance().getToken()));
        }

        tapCount++;
        break;
      default:
        break;
    }
  }

  /**
   * A fresh dialog is built on each click and no reference to it is kept.
   */
  private void showMyQrCode() {
    MyQrCodeDialog myQrCodeDialog = new MyQrCodeDialog(getContext());
    myQrCodeDialog.show();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    // Inflated with attachToRoot false because the fragment framework adds the returned view to
    // the container itself.
    View view = inflater.inflate(R.layout.fragment_profile, container, false);
    ButterKnife.bind(this, view);

    // Runs after ButterKnife.bind so any view callbacks the presenter makes find the bound views;
    // presenter must already have been set by injectDependencies.
    presenter.start();

    return view;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Fails fast with a RuntimeException when the host does not implement HomeActivityListener,
    // instead of failing later on first use.
    if (!(context instanceof HomeActivityListener)) {
      throw new RuntimeException(
          context.toString() + " must implement HomeActivityListener");
    }
    this.homeActivityListener = (HomeActivityListener) context;
  }

  @Override public void onDetach() {
    super.onDetach();
    this.homeActivityListener = null;
  }

  @Override public void injectDependencies() {

    // Builds the component with this fragment as the view for ProfilePresenterModule and the
    // activity for AppModule, then injects the fields; getActivity() must be non-null when this
    // runs.
    DaggerProfileComponent.builder()
        .profilePresenterModule(new ProfilePresenterModule(this))
        .appModule(new AppModule(getActivity()))
        .build()
        .inject(this);
  }

  /**
   * Null or empty URLs load the default avatar drawable directly; otherwise the same drawable
   * serves as the placeholder while loading and as the error image if the load fails.
   */
  @Override public void updateAvatar(String avatarUrl) {
    if (isUp()) {
      RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ic_base_avatar)
          .error(R.drawable.ic_base_avatar);
      if (!Utils.isNullOrEmpty(avatarUrl)) {
        Glide.with(getActivity())
            .applyDefaultRequestOptions(requestOptions)
            .load(avatarUrl)
            .into(userAvatarImageView);
      } else {
        Glide.with(getActivity())
            .applyDefaultRequestOptions(requestOptions)
            .load(R.drawable.ic_base_avatar)
            .into(userAvatarImageView);
      }
    }
  }

  /**
   * A null title hides the name row, while an empty string still leaves it visible with no text.
   */
  @Override public void updateUserTitle(String title) {
    if (isUp()) {
      if (title != null) {
        userNameTextView.setText(title);
        userNameTextView.setVisibility(View.VISIBLE);
      } else {
        userNameTextView.setText("");
        userNameTextView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Without an id the caption switches to the create prompt and the value is cleared, so
   * openUserIdEdit then starts from an empty string.
   */
  @Override public void updateUserId(String id) {
    if (isUp()) {
      if (id != null) {
        userIdTitle.setText(getString(R.string.user_id_caption));
        userIdTextView.setVisibility(View.VISIBLE);
        userIdTextView.setText(id);
      } else {
        userIdTitle.setText(getString(R.string.user_id_create_caption));
        userIdTextView.setVisibility(View.GONE);
        userIdTextView.setText("");
      }
    }
  }

  /**
   * Every "+98" is replaced by "0", so "+98123456789" is shown as "0123456789"; a null phone
   * leaves the current text unchanged.
   */
  @Override public void updateUserPhone(String phone) {
    if (isUp()) {
      if (phone != null) {
        userPhoneTextView.setText(phone.replace("+98", "0"));
      }
    }
  }

  /**
   * A null version leaves the label unchanged; otherwise the value is formatted into the
   * R.string.version template.
   */
  @Override public void updateVersion(String version) {
    if (isUp()) {
      if (version != null) {
        versionTextView.setText(getString(R.string.version, version));
      }
    }
  }

  /**
   * Unlike updateAvatar, no placeholder or error options are applied to this load.
   */
  @Override public void removeAvatar() {
    if (isUp()) {
      Glide.with(getActivity())
          .load(R.drawable.ic_base_avatar)
          .into(userAvatarImageView);
    }
  }

  /**
   * Example: "+982112345678" becomes "02112345678" after the first replace and "021-12345678"
   * after the second; a null number hides the row.
   */
  @Override public void updateCallCenterView(String phoneNumber) {
    if (isUp()) {
      if (phoneNumber != null) {
        callCenterTextView.setVisibility(View.VISIBLE);
        callCenterTextView.setText(
            phoneNumber.replace("+98", "0").replace("021", "021-"));
      } else {
        callCenterTextView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * The edit caption and the remove and forgot rows appear together only when a PIN exists;
   * onActivityResult calls this after PIN create, change and remove so the rows follow the stored
   * state.
   */
  @Override public void updatePasswordExistTitle(boolean isExist) {

    if (isUp()) {
      if (isExist) {
        passwordTitle.setText(getString(R.string.security_code_edit_caption));
        removeSecurityCodeLayout.setVisibility(View.VISIBLE);
        forgetPasswordLayout.setVisibility(View.VISIBLE);
      } else {
        passwordTitle.setText(getString(R.string.security_code_add_caption));
        removeSecurityCodeLayout.setVisibility(View.GONE);
        forgetPasswordLayout.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Once initFingerPrint has attached its listener, a change in checked state made here also
   * reaches presenter.enableFingerPrint through that listener.
   */
  @Override public void updateFingerPrint(boolean isEnabled) {

    fingerprintSwitch.setChecked(isEnabled);
  }

  /**
   * Builds a cancelable dialog from R.layout.dialog_upload_avatar; each of its three buttons
   * forwards to a presenter method and then dismisses the dialog.
   */
  @Override public void openAvatarOptions() {
    MaterialDialog materialDialog =
        new MaterialDialog.Builder(getActivity()).customView(R.layout.dialog_upload_avatar, false)
            .cancelable(true)
            .build();
    materialDialog.getCustomView().setFitsSystemWindows(true);
    materialDialog.show();

    TextView cameraButton = (TextView) materialDialog.findViewById(R.id.choose_from_camera);
    TextView galleryButton = (TextView) materialDialog.findViewById(R.id.choose_from_gallery);
    TextView deleteButton = (TextView) materialDialog.findViewById(R.id.delete_last_photo);

    // The delete row's visibility is decided from presenter.userHasAvatar() every time the dialog
    // opens.
    if (presenter.userHasAvatar()) {
      deleteButton.setVisibility(View.GONE);
    } else {
      deleteButton.setVisibility(View.VISIBLE);
    }

    cameraButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        presenter.captureAvatarClicked();
        materialDialog.dismiss();
      }
    });

    galleryButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        presenter.pickAvatarFromGalleryClicked();
        materialDialog.dismiss();
      }
    });

    deleteButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        presenter.removeAvatarClicked();
        materialDialog.dismiss();
      }
    });
  }

  @Override public void openUserNameEdit() {
    // Seeds the dialog with the name currently shown; confirming forwards the text to
    // presenter.updateTitle, and the presenter reports back through reloadingUserTitleDialog or
    // dismissUserTitleDialog.
    titleDialog = new TitleDialog(getActivity(), userNameTextView.getText().toString()) {

      @Override public void onClose() {
        super.onClose();
      }

      @Override public void onConfirm(String title) {
        super.onConfirm(title);
        presenter.updateTitle(title);
      }
    };
    titleDialog.show();
  }

  @Override public void openUserIdEdit() {
    // Works like openUserNameEdit, seeded with the shown id and reporting to presenter.updateId.
    idDialog = new IdDialog(getActivity(), userIdTextView.getText().toString()) {

      @Override public void onClose() {
        super.onClose();
      }

      @Override public void onConfirm(String id) {
        super.onConfirm(id);
        presenter.updateId(id);
      }
    };
    idDialog.show();
  }

  @Override public void openUserPhoneEdit() {
    Intent intent = new Intent(getActivity(), EditPhoneActivity.class);
    // Request code 9; on RESULT_OK onActivityResult reads KEY_USER_NEW_NUMBER from the returned
    // intent.
    startActivityForResult(intent, 9);
  }

  @Override public void openPrivacyPolicy() {
    CustomChromeTabUtil.startAnUrl(getContext(),privacyUrl);
  }

  @Override public void openAboutUs() {
    CustomChromeTabUtil.startAnUrl(getContext(),aboutUsUrl);
  }

  @Override public void openLogoutConfirm() {

    // Only confirming calls presenter.logoutUser(); the close callback is empty, so cancelling
    // leaves the user signed in.
    ConfirmDialog confirmDialog =
        new ConfirmDialog(getActivity(), 0, R.string.question_logout_contet, R.string.button_confirm,
            R.string.button_cancel) {

          @Override public void onConfirm() {
            presenter.logoutUser();
          }

          @Override public void onClose() {

          }
        };

    confirmDialog.show();
  }

  @Override public void openGalleryToPickAvatar() {
    // On newer versions ask for storage permission before picking
    if (Build.VERSION.SDK_INT > 21) {
      // Without storage permission only the permission request is made here and the picker is not
      // opened; API levels 21 and below skip the check and open the picker directly.
      if (!hasStoragePermission()) {
        requestStoragePermission();
      } else {
        startGalleryPick();
      }
    } else {
      startGalleryPick();
    }
  }

  @Override public void openCameraAndCaptureAvatar() {
    // ** Check if camera permissions needed and capture **
    if (Build.VERSION.SDK_INT > 21) {
      // Capture needs both camera and storage permission; if either is missing, a camera
      // permission request is made instead of capturing.
      if (hasCameraPermission() && hasStoragePermission()) {
        startCameraCapture();
      } else {
        requestCameraPermission(3);
      }
    } else {
      startCameraCapture();
    }
  }

  @Override public void openFeedback() {
    // Confirmed text goes to presenter.sendFeedback; the dialog is later stopped or closed through
    // reloadingFeedbackDialog and dismissFeedbackDialog.
    feedbackDialog = new FeedbackDialog(getActivity()) {

      @Override public void onClose() {
        super.onClose();
      }

      @Override public void onConfirm(String feedback) {
        super.onConfirm(feedback);
        presenter.sendFeedback(feedback);
      }
    };
    feedbackDialog.show();
  }

  @Override public void startCreateSecurityPin() {
    Intent intent = new Intent(getActivity(), CreatePasswordActivity.class);
    // Request code 1; on RESULT_OK onActivityResult marks the PIN as existing.
    startActivityForResult(intent, 1);
  }

  @Override public void startCreatePasswordForFingerPrint() {
    Intent intent = new Intent(getActivity(), CreatePasswordActivity.class);
    // Request code 6 shares CreatePasswordActivity with code 1, but its result also turns
    // fingerprint on with the returned KEY_PIN, and any other result unchecks the switch.
    startActivityForResult(intent, 6);
  }

  @Override public void startEnterPasswordForFingerPrint() {
    Intent intent = new Intent(getActivity(), EnterPasswordActivity.class);
    // Request code 7; a confirmed PIN enables fingerprint, and any other result unchecks the
    // switch.
    startActivityForResult(intent, 7);
  }

  @Override public void startChangeSecurityPin() {
    Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
    // Request code 2; on success the returned KEY_PIN replaces the stored fingerprint PIN when
    // fingerprint is enabled.
    startActivityForResult(intent, 2);
  }

  @Override public void dialSupport(String number) {
    Uri call = Uri.parse("tel:" + number);
    // ACTION_DIAL only opens the dialer with the number filled in; the user still places the call,
    // so no call permission is requested.
    Intent surf = new Intent(Intent.ACTION_DIAL, call);
    startActivity(surf);
  }

  @Override public void openRemovePassword() {
    Intent intent = new Intent(getActivity(), RemovePasswordActivity.class);
    // Request code 8; success clears the PIN flag and, when enabled, the fingerprint as well.
    startActivityForResult(intent, 8);
  }

  /**
   * Casts the host to HomeActivity, so this works only when the host is that activity, not just
   * any HomeActivityListener.
   */
  @Override public void openInvitePage() {
    ((HomeActivity) getActivity()).switchToAnotherPage(HomeActivity.INVITE_POSITION);
  }

  @Override public void openForgotPassword() {
    Intent intent = new Intent(getActivity(), ForgotPasswordActivity.class);
    // Request code 10; a returned KEY_PIN is saved for fingerprint only when fingerprint is
    // already enabled.
    startActivityForResult(intent, 10);
  }

  private void startCameraCapture() {
    Intent intent = new Intent(getActivity(), Camera2Activity.class);
    // Request code 3; its RESULT_OK goes to cropCameraResult.
    startActivityForResult(intent, 3);
  }

  private void startGalleryPick() {
    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    // Request code 4; the picked image's intent goes to cropGalleryResult.
    startActivityForResult(intent, 4);
  }

  @Override public void logout() {
    // Finishes the current activity and starts IntroActivity with FLAG_ACTIVITY_NEW_TASK; nothing
    // happens when isUp() is false.
    if (isUp()) {
      getActivity().finish();
      Intent intent = new Intent(getActivity(), IntroActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    }
  }

  /**
   * Turns off the dialog's loading state; a null field means the dialog was never opened.
   */
  @Override public void reloadingFeedbackDialog() {
    if (isUp()) {
      if (feedbackDialog != null) {
        feedbackDialog.setLoading(false);
      }
    }
  }

  /**
   * Dismisses only a dialog that is still showing, so repeated or late calls do nothing.
   */
  @Override public void dismissFeedbackDialog() {
    if (isUp()) {
      if (feedbackDialog != null) {
        if (feedbackDialog.isShowing()) {
          feedbackDialog.dismiss();
        }
      }
    }
  }

  /**
   * Same pattern as reloadingFeedbackDialog, for the name dialog.
   */
  @Override public void reloadingUserTitleDialog() {
    if (isUp()) {
      if (titleDialog != null) {
        titleDialog.setLoading(false);
      }
    }
  }

  /**
   * Same pattern as dismissFeedbackDialog, for the name dialog.
   */
  @Override public void dismissUserTitleDialog() {
    if (isUp()) {
      if (titleDialog != null) {
        if (titleDialog.isShowing()) {
          titleDialog.dismiss();
        }
      }
    }
  }

  /**
   * Same pattern as reloadingFeedbackDialog, for the id dialog.
   */
  @Override public void reloadingUserIdDialog() {
    if (isUp()) {
      if (idDialog != null) {
        idDialog.setLoading(false);
      }
    }
  }

  /**
   * Same pattern as dismissFeedbackDialog, for the id dialog.
   */
  @Override public void dismissUserIdDialog() {
    if (isUp()) {
      if (idDialog != null) {
        if (idDialog.isShowing()) {
          idDialog.dismiss();
        }
      }
    }
  }

  @Override public void showFingerPrint(boolean isShow) {
    // GONE removes the row from layout entirely rather than leaving an empty gap.
    fingerPrintLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
  }

  @Override public void initFingerPrint() {

    // The switch is set before the listener is attached, so restoring the saved state does not
    // echo back into presenter.enableFingerPrint; later toggles do.
    updateFingerPrint(presenter.isFingerPrintEnabled());
    fingerprintSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.enableFingerPrint(isChecked);
      }
    });
  }

  @Override public void requestFingerPrintPermission() {
    PermissionHelper.requestFingerPrint(this);
  }

  /**
   * These request codes belong to permission requests and are separate from those in
   * onActivityResult. Only the first grant result is checked, and an empty array, which Android
   * returns when a request is interrupted, counts as denied.
   */
  @Override public void onRequestPermissionsResult(int requestCode,
      @NonNull String permissions[], @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    switch (requestCode) {

      case 1:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          startGalleryPick();
        }
        break;

      case 3:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          startCameraCapture();
        } else {
          showMessage(R.string.error_unable_capture_image_without_permission);
        }
        break;

      case 7:
        // Granting this one checks the switch and tells the presenter to enable fingerprint.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          updateFingerPrint(true);
          presenter.enableFingerPrint(true);
        }
        break;
      default:
        break;
    }
  }

  private boolean hasStoragePermission() {
    return ContextCompat.checkSelfPermission(getActivity(), READ_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED;
  }

  private boolean hasCameraPermission() {
    return ContextCompat.checkSelfPermission(getActivity(), CAMERA)
        == PackageManager.PERMISSION_GRANTED;
  }

  private void requestStoragePermission() {
    PermissionHelper.requestWriteStoragePermission(this);
  }

  private void requestCameraPermission(int requestCode) {
    PermissionHelper.requestAccessCamera(this);
  }

  /**
   * Prefers the Uri carried in data; otherwise builds a file Uri from the camera_image_path extra.
   * The cropped image comes back under request code 5.
   */
  private void cropGalleryResult(Intent data) {
    Intent cropIntent = new Intent(getActivity(), CropImageActivity.class);
    if (data != null && data.getData() != null) {
      cropIntent.setData(data.getData());
    } else {
      cropIntent.setData(Uri.fromFile(new File(data.getStringExtra("camera_image_path"))));
    }
    startActivityForResult(cropIntent, 5);
  }

  /**
   * Same steps as cropGalleryResult, used for request code 3 results.
   */
  private void cropCameraResult(Intent data) {
    Intent cropIntent = new Intent(getActivity(), CropImageActivity.class);
    if (data != null && data.getData() != null) {
      cropIntent.setData(data.getData());
    } else {
      cropIntent.setData(Uri.fromFile(new File(data.getStringExtra("camera_image_path"))));
    }
    startActivityForResult(cropIntent, 5);
  }

  /**
   * Reloads the user whenever the pager settles at SCROLL_STATE_IDLE, whatever the position, so
   * the profile refreshes each time a swipe ends.
   */
  @Override public void onFragmentTransition(int position, int scrollState) {
    if (isUp()) {
      if (scrollState == ViewPager.SCROLL_STATE_IDLE && presenter != null) {
        if (isUp()) {
          presenter.loadUser();
        }
      }
    }
  }

  @Override public void onActivityResumed(Bundle savedInstanceState) {

  }

  @Override public boolean onBackPressed() {
    return false;
  }

  @Override public void onTabNotificationChanged(int tabId) {

  }

  /**
   * Dispatches on the request codes used by the start methods above; each branch acts only on
   * RESULT_OK except 6 and 7, which also uncheck the fingerprint switch on any other result.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {

    switch (requestCode) {

      case 1:
        if (resultCode == RESULT_OK) {
          updatePasswordExistTitle(true);
          presenter.saveSecurityPinExist(true);
        }
        break;
      case 2:
        if (resultCode == RESULT_OK) {
          updatePasswordExistTitle(true);

          if (presenter.isFingerPrintEnabled()) {
            // The PIN is read from the KEY_PIN extra so the fingerprint entry matches the newly
            // changed PIN.
            String pin = data.getExtras().getString("KEY_PIN");
            presenter.saveFingerPrint(true, pin);
          }
        }
        break;
      case 3:
        if (resultCode == RESULT_OK) {
          cropCameraResult(data);
        }
        break;

      case 4:
        if (resultCode == RESULT_OK) {
          cropGalleryResult(data);
        }
        break;

      case 5:

        if (resultCode == RESULT_OK) {
          // FileUtils turns the cropped image's Uri into a File before it is handed to the
          // presenter for upload.
          presenter.uploadAvatar(FileUtils.getFile(getActivity(), data.getData()));
        }
        break;
      case 6:
        if (resultCode == RESULT_OK) {
          createOrChangeSecurityPinTextView.setText(getString(R.string.lbl_change_security_pin));

          // The PIN is stored with the fingerprint first; the switch, the PIN flag and the caption
          // are updated after.
          String pin = data.getExtras().getString("KEY_PIN");
          presenter.saveFingerPrint(true, pin);
          updateFingerPrint(true);
          presenter.saveSecurityPinExist(true);

          updatePasswordExistTitle(true);
        } else {
          updateFingerPrint(false);
        }
        break;
      case 7:
        if (resultCode == RESULT_OK) {
          String pin = data.getExtras().getString("KEY_PIN");
          presenter.saveFingerPrint(true, pin);
          updateFingerPrint(true);
        } else {
          updateFingerPrint(false);
        }
        break;

      case 8:
        if (resultCode == RESULT_OK) {
          presenter.saveSecurityPinExist(false);
          updatePasswordExistTitle(false);
          if (presenter.isFingerPrintEnabled()) {
            presenter.saveFingerPrint(false, null);
            updateFingerPrint(false);
          }
        }
        break;

      case 9:
        if (resultCode == RESULT_OK) {
          String newNumber = data.getExtras().getString("KEY_USER_NEW_NUMBER");
          // The number is saved through the presenter and shown at once, formatted by
          // updateUserPhone.
          presenter.saveUserPhone(newNumber);
          updateUserPhone(newNumber);
        }
        break;

      case 10:
        if (resultCode == RESULT_OK) {
          if (presenter.isFingerPrintEnabled()) {
            String pin = data.getExtras().getString("KEY_PIN");
            presenter.saveFingerPrint(true, pin);
            updateFingerPrint(true);
          }
        }
        break;
      default:
        break;
    }
  }

  @Override public IPresenter getPresenter() {
    return presenter;
  }
}
