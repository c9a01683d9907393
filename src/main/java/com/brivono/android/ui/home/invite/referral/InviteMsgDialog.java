/*
 * Shows a dialog where the user confirms a prefilled invite message for one named contact, posts
 * the invite through the presenter, and on success shares the message through the system chooser
 * before passing the contact to the subclass. injectDependencies gives the presenter a module
 * wrapping this dialog, so the two hold each other: the send click calls postInvite, and the
 * presenter calls back into showLoading, dismissDialog or onContactInvited. Only the name and
 * number are posted; the edited message is read again once the invite succeeds.
 */
package com.brivono.android.ui.home.invite.referral;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivono.android.R;
import com.brivono.android.data.model.user.InviteContact;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.ui.base.PhonepayDialog;
import com.brivono.common.ui.widget.CompoundProgressButton;
import com.brivono.common.util.KeyboardHelper;
import com.brivono.common.util.ValidationHelper;

import javax.inject.Inject;

abstract public class InviteMsgDialog extends PhonepayDialog implements InviteMsgContract.View  {

  /**
   * Null until injectDependencies runs; the send click dereferences it, so injection must happen
   * before the user can press send.
   */
  @Inject
  InviteMsgPresenter presenter;

  EditText messageEditText;

  CompoundProgressButton sendButton;

  TextView nameView;

  private Context context;

  public InviteMsgDialog(@NonNull final Context context,final String inviteName,final String inviteNumber) {
    super(context);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_invite_msg);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    View view = View.inflate(getContext(), R.layout.dialog_invite_msg, null);
    ButterKnife.bind(this, view);
    this.context = context;
    messageEditText = (EditText) findViewById(R.id.editText);
    sendButton = (CompoundProgressButton) findViewById(R.id.confirmButton);
    nameView = (TextView) findViewById(R.id.name);
    nameView.setText(inviteName);
    // The message starts as the invite string resource, and the selection puts the cursor after
    // its last character so typing appends.
    String inviteText = context.getString(R.string.invite_send_text_msg);
    messageEditText.setText(inviteText);
    messageEditText.setSelection(inviteText.length());
    KeyboardHelper.setKeyboardFocus(messageEditText);
    sendButton.setText(context.getString(R.string.send));
    sendButton.setEnabled(true);
    sendButton.setOnButtonClickListener(new CompoundProgressButton.OnButtonClickListener() {
      @Override
      public void onButtonClick(android.view.View view) {
        String inviteText = messageEditText.getText().toString().trim();
        // Only the trimmed text is validated, and the invite is posted only when it passes; an
        // invalid message leaves the dialog as it is, with no feedback from this handler.
        if (ValidationHelper.isValid(inviteText, ValidationHelper.ValueType.FEEDBACK)) {
          presenter.postInvite(inviteName,inviteNumber);
        }
      }
    });

    messageEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
      @Override
      public void afterTextChanged(Editable s) {
        // Counts untrimmed characters, so a message of only spaces still enables the button; the
        // click handler's trimmed validation then decides whether anything is sent.
        sendButton.setEnabled(s.length() > 0);
      }
    });

    setOnCancelListener(new OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        KeyboardHelper.hideKeyboard(context);
      }
    });
  }

  public void setLoading(boolean loading){
    sendButton.setLoading(loading);
  }

  /**
   * Starts a plain-text ACTION_SEND wrapped in a chooser titled with the share string, using the
   * context given to the constructor.
   */
  public  void shareTextToMessagingApp(String inviteText) {
    Intent smsIntent = new Intent(Intent.ACTION_SEND);
    smsIntent.setType("text/plain");
    smsIntent.putExtra(Intent.EXTRA_TEXT, inviteText );
    context.startActivity(Intent.createChooser(smsIntent, context.getResources().getString(R.string.share)));
  }

  @Override
  public void injectDependencies() {
    // Passing this dialog into the presenter module makes it the view handed to the presenter's
    // constructor.
    DaggerInviteMsgComponent.builder()
            .appModule(new AppModule(getActivity()))
            .inviteMsgPresenterModule(new InviteMsgPresenterModule(this))
            .build().inject(this);
  }

  /**
   * Called from onContactInvited after the share chooser has been started and before the dialog is
   * dismissed.
   */
  public  abstract void onConfirm(InviteContact inviteContact);


  @Override
  public InviteMsgPresenter getPresenter() {
    return presenter;
  }

  @Override
  public void onContactInvited(InviteContact inviteContact) {
    // The text was validated before posting; if it no longer passes, nothing further happens: no
    // share, no onConfirm, and the dialog stays open.
    String inviteText = messageEditText.getText().toString().trim();
    if(ValidationHelper.isValid(inviteText, ValidationHelper.ValueType.FEEDBACK)) {
      shareTextToMessagingApp(inviteText);
      onConfirm(inviteContact);
      dismissDialog();
    }
  }

  @Override
  public void dismissDialog() {
    KeyboardHelper.hideKeyboard(context);
    dismiss();
  }

  @Override
  public void showLoading(boolean showLoading) {
    sendButton.setLoading(showLoading);
  }
}
