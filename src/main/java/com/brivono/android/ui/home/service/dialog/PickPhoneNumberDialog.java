/*
 * Shows a dialog where the user types or picks a phone number and hands a confirmed, formatted
 * number to the caller through PhoneNumberDialogCallBack. The constructor inflates the layout,
 * wires the widgets and starts the presenter, which fills the field's autocomplete suggestions
 * through onInitPhoneNumberPreferList. The confirm button is enabled only while the text formats
 * to a non-empty number. The contact button either launches the contact picker through the given
 * fragment or asks that fragment for permission. A subclass learns through onDismissed whether
 * confirmation closed the dialog.
 */
package com.brivono.android.ui.home.service.dialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivono.android.R;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.ui.base.PhonepayDialog;
import com.brivono.common.ui.widget.CompoundProgressButton;
import com.brivono.common.util.KeyboardHelper;
import com.brivono.common.util.StringHelper;

import java.util.List;

import javax.inject.Inject;

public abstract class PickPhoneNumberDialog extends PhonepayDialog implements PickPhoneNumberContract.View {

    private Context context;
    /**
     * Stays true for every way of closing except confirm, so onDismissed receives false only after
     * a confirmed number.
     */
    private boolean cancelledByUser = true;
    @Inject
    PickPhoneNumberPresenter presenter;

    AutoCompleteTextView phoneEditText;
    ImageView closeButton;
    CompoundProgressButton confirmButton;
    View contactPickButton;
    TextView errorText;
    private PhoneNumberDialogCallBack callBack;

    public PickPhoneNumberDialog(@NonNull Context context, final Fragment fragment, PhoneNumberDialogCallBack callBack) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pick_phone_number);
        // A colour of 0 is fully transparent, leaving only the layout's own drawn background
        // visible; the window then spans the full width and wraps its height.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        phoneEditText = findViewById(R.id.phoneEditText);
        confirmButton = findViewById(R.id.confirmButton);
        closeButton = findViewById(R.id.closeBtn);
        contactPickButton = findViewById(R.id.contactPickBtn);
        errorText = findViewById(R.id.error_text);
        this.callBack = callBack;
        KeyboardHelper.setKeyboardFocus(phoneEditText);
        confirmButton.setText(context.getString(R.string.send));
        // The presenter must already be injected here. start loads the stored number and sets the
        // suggestion adapter before any listener below is attached.
        presenter.start();

        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field hides a previous error, and enabling depends only on whether
                // formatPhoneNumber yields non-empty text.
                if (s.toString().equals("")) {
                    errorText.setVisibility(View.GONE);
                }
                if (!StringHelper.isEmpty(StringHelper.formatPhoneNumber(s.toString()))) {
                    confirmButton.setEnabled(true);
                } else {
                    confirmButton.setEnabled(false);
                }
            }
        });

        contactPickButton.setOnClickListener(v -> openContacts(fragment));

        closeButton.setOnClickListener(v -> {
            cancelledByUser = true;
            callBack.onCancelClick();
            dismiss();
        });

        confirmButton.setOnButtonClickListener(v -> {
            String phoneNumber = StringHelper.formatPhoneNumber(phoneEditText.getText().toString());
            errorText.setVisibility(View.GONE);
            callBack.onConfirmClick(phoneNumber);
            // Must be set before dismiss, since the dismiss listener reads it to decide what
            // onDismissed receives.
            cancelledByUser = false;
            dismiss();
        });

        // A back press or an outside touch cancels through here, which hides the keyboard, and
        // cancelledByUser keeps its true value.
        setOnCancelListener(dialog -> KeyboardHelper.hideKeyboard(context));
        // The watcher fires only on changes, so the button starts disabled for the empty field.
        confirmButton.setEnabled(false);

        setOnDismissListener(dialog -> onDismissed(cancelledByUser));
    }

    /**
     * With permission, the picker is started from the fragment so that the fragment's
     * onActivityResult gets request code 300. Without it, the fragment is asked for contacts
     * permission with code 400, and nothing here reopens the picker after a grant.
     */
    public void openContacts(Fragment fragment) {
        if (hasContactPermission()) {
            Intent pickContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            pickContactIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            fragment.startActivityForResult(pickContactIntent, 300);
        } else {
            // Below M hasContactPermission already returns true, so this branch only runs on M and
            // later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fragment.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 400);
            }
        }
    }

    public boolean hasContactPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        } else return true;
    }

    /**
     * Called from the dismiss listener with true unless confirm closed the dialog.
     */
    public abstract void onDismissed(Boolean cancelledByUser);

    @Override
    public void onInitPhoneNumberPreferList(List<String> phoneNumbers) {
        // A null or empty list leaves any current adapter as it is.
        if (phoneNumbers != null && phoneNumbers.size() > 0) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, phoneNumbers);
            phoneEditText.setAdapter(adapter);
        }
    }

    public void setLoading(boolean isLoading) {
        confirmButton.setLoading(isLoading);
    }

    @Override
    public void injectDependencies() {
        // Builds a fresh component on each call, with this dialog bound as the view the presenter
        // receives.
        DaggerPickPhoneNumberComponent.builder()
                .appModule(new AppModule(getActivity()))
                .pickPhoneNumberPresenterModule(new PickPhoneNumberPresenterModule(this))
                .build().inject(this);
    }

    @Override
    public PickPhoneNumberPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showLoading(boolean show) {
        confirmButton.setLoading(show);
    }

    public void setPhone(String phone) {
        if (phoneEditText != null) {
            phoneEditText.setText(phone);
            // Places the cursor after the inserted text, and when the field is null the whole call
            // does nothing.
            phoneEditText.setSelection(phoneEditText.getText().length());
        }
    }

    public interface PhoneNumberDialogCallBack {
        void onConfirmClick(String phoneNumber);

        void onCancelClick();
    }
}
