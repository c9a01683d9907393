/*
 * Asks for a phone number, highlights the matching service from a group, and on confirmation opens
 * InternetPackeagesActivity with the number and the chosen service. Typing feeds
 * EServiceGroupAdapter.updateOptionsByInput, and taps select through the adapter and report back
 * through onEServicesListItemClick. The presenter fills the field's suggestions through
 * onInitPhoneNumberPreferList. Subclasses decide what happens after closing through onDismissed,
 * which is told whether the dialog closed by the user's action or through the confirm path.
 */
package com.brivono.android.ui.home.invite.internet.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivono.android.R;
import com.brivono.android.data.model.info.eservice.EService;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.ui.base.PhonepayDialog;
import com.brivono.android.ui.home.invite.adapter.EServicesListListener;
import com.brivono.android.ui.home.invite.internet.InternetPackeagesActivity;
import com.brivono.android.ui.home.qrcode.QrCodeScannerFragment;
import com.brivono.common.ui.widget.CompoundProgressButton;
import com.brivono.common.util.KeyboardHelper;
import com.brivono.common.util.StringHelper;

import java.util.List;

import javax.inject.Inject;

public abstract class EServiceGroupDialog extends PhonepayDialog implements EServicesListListener, EServiceGroupContract.View {
    RecyclerView recyclerView;
    CompoundProgressButton confirmButton;
    ImageView closeButton;
    View contactPickButton;
    TextView errorText;
    AutoCompleteTextView phoneEditText;

    /**
     * Stays true for every close except a successful confirm, which sets it false just before
     * dismiss so that onDismissed can tell the two apart.
     */
    private boolean dismissedByUser = true;

    EServiceGroupAdapter adapter;
    private Activity activity;
    /**
     * Filled by the injector that injectDependencies runs; it must already be set when the
     * constructor calls start.
     */
    @Inject
    EServiceGroupPresenter presenter;


    /**
     * servicesGroup must be non-null because its group services fill the adapter; a null service
     * list leaves the adapter empty.
     */
    public EServiceGroupDialog(@NonNull final Activity context, final Fragment parent, EService servicesGroup) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_eservice_group);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        QrCodeScannerFragment scannerFragment = new QrCodeScannerFragment();

        activity = context;

        phoneEditText = findViewById(R.id.phoneEditText);
        confirmButton = findViewById(R.id.confirmButton);
        recyclerView = findViewById(R.id.recyclerView);
        closeButton = findViewById(R.id.closeBtn);
        contactPickButton = findViewById(R.id.contactPickBtn);
        errorText = findViewById(R.id.error_text);

        KeyboardHelper.setKeyboardFocus(phoneEditText);

        confirmButton.setText(context.getString(R.string.send));

        // Loads the stored phone number into the field's drop-down suggestions through
        // onInitPhoneNumberPreferList.
        presenter.start();

        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each edit hides the error, then re-filters the services using the formatted number;
            // confirm stays enabled only while formatting yields a non-empty value.
            @Override
            public void afterTextChanged(Editable s) {
                //We must clear eservices select items
                if (s.toString().equals("")) {
                    adapter.updateOptionsByInput(null);
                }

                errorText.setVisibility(View.GONE);
                String phone = StringHelper.formatPhoneNumber(s.toString());

                if (!StringHelper.isEmpty(phone)) {
                    confirmButton.setEnabled(true);
                    adapter.updateOptionsByInput(phone);
                } else {
                    confirmButton.setEnabled(false);
                }
            }
        });

        // The picker result and the permission answer go to the parent fragment, not to this
        // dialog.
        contactPickButton.setOnClickListener(v -> openContacts(context, parent));

        closeButton.setOnClickListener(v -> {
            dismissedByUser = true;
            dismiss();
        });

        // With no service selected, by typed digits or by a tap, confirm shows the error and the
        // dialog stays open.
        confirmButton.setOnButtonClickListener(v -> {
            String phone = StringHelper.formatPhoneNumber(phoneEditText.getText().toString());
            EService service = adapter.getCurrentEServiceSelected();
            if (service != null) {
                errorText.setVisibility(View.GONE);
                // Both extras use fixed key strings, so renaming a key changes what the started
                // activity receives; the number is passed in its formatted form.
                Intent intent = new Intent(getActivity(), InternetPackeagesActivity.class);
                intent.putExtra("INTERNET_PACKAGE_PHONE_NUMBER", phone);
                intent.putExtra("INTERNET_PACKAGE_ESERVICE_ITEM", service);
                getActivity().startActivity(intent);
                dismissedByUser = false;
                scannerFragment.initBarcode();
                dismiss();
            } else {
                errorText.setVisibility(View.VISIBLE);
            }
        });

        setOnCancelListener(iDialog ->
                KeyboardHelper.hideKeyboard(context)
        );

        // Lays the service icons out in a single horizontal row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new EServiceGroupAdapter(context, this);
        adapter.addData(servicesGroup.getGroupServices());
        recyclerView.setAdapter(adapter);

        // Starts disabled until the watcher sees a number that formats to a non-empty value.
        confirmButton.setEnabled(false);

        // Clears the adapter's display flags and selection on every dismissal, then reports how
        // the dialog was closed.
        setOnDismissListener(iDialog -> {
            if (adapter != null) {
                adapter.clearStates();
            }
            onDismissed(dismissedByUser);
        });
    }

    /**
     * Request code 300 for the picker and 400 for the permission are delivered to the parent
     * fragment's result callbacks, which must check the same numbers. Without permission this only
     * asks for it and opens no picker.
     */
    public void openContacts(@NonNull final Activity context, final Fragment parent) {
        if (hasContactPermission()) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            parent.startActivityForResult(intent, 300);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                parent.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 400);
            }
        }
    }


    /**
     * Below API level 23 permissions are granted at install time, so true is returned without a
     * check.
     */
    public boolean hasContactPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? activity.checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED : true;
    }

    /**
     * A tap has already selected a service, so any earlier missing-service error is hidden.
     */
    @Override
    public void onEServicesListItemClick(EService service, int position) {
        errorText.setVisibility(View.GONE);
    }

    @Override
    public void onEServicesListGetsEmpty(boolean disabled) {
    }

    /**
     * Setting the text runs the watcher, so the services are re-filtered, and the cursor then
     * moves to the end; nothing happens before the field has been found.
     */
    public void setPhone(String phone) {
        if (phoneEditText != null) {
            phoneEditText.setText(phone);
            phoneEditText.setSelection(phoneEditText.getText().length());
        }
    }

    public abstract void onDismissed(Boolean dismissedByUser);

    @Override

    public void onInitPhoneNumberPreferList(List<String> phoneList) {
        // A null or empty list keeps whatever suggestion adapter the field already had.
        if (phoneList != null && phoneList.size() > 0) {
            phoneEditText.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, phoneList));
        }
    }

    public void setLoading(boolean loading) {
        confirmButton.setLoading(loading);
    }

    /**
     * Wraps this dialog as the View in the presenter module, so the injected presenter holds a
     * reference back to this dialog.
     */
    @Override
    public void injectDependencies() {
        DaggerEServiceGroupComponent.builder()
                .appModule(new AppModule(getActivity()))
                .eServiceGroupPresenterModule(new EServiceGroupPresenterModule(this)).build().inject(this);
    }

    @Override
    public EServiceGroupPresenter getPresenter() {
        return presenter;
    }

    /**
     * Same effect as setLoading; this is the contract's entry point for the presenter.
     */
    @Override
    public void showLoading(boolean loading) {
        confirmButton.setLoading(loading);
    }
}
