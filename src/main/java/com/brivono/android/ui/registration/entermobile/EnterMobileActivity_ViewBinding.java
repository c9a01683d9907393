/*
 * Connects EnterMobileActivity to its layout. It finds the mobile number field and the
 * registration button and stores them in the activity. It forwards the field's afterTextChanged to
 * afterMobileInput and the back button's clicks to onBackClick. It keeps the text view, its
 * watcher and the back view so unbind can detach exactly those listeners and clear the activity
 * fields; unbind may run only once.
 */
package com.brivono.android.ui.registration.entermobile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivono.android.R;
import com.brivono.common.ui.widget.CompoundProgressButton;

public class EnterMobileActivity_ViewBinding implements Unbinder {
  private EnterMobileActivity target;

  /**
   * Kept so unbind can remove the watcher from the same view it was added to.
   */
  private View view2131296679;

  private TextWatcher view2131296679TextWatcher;

  private View view2131296324;

  @UiThread
  public EnterMobileActivity_ViewBinding(EnterMobileActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterMobileActivity_ViewBinding(final EnterMobileActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the layout lacks this view.
    view = Utils.findRequiredView(source, R.id.mobileNumberEditText, "field 'mobileNumberEditText' and method 'afterMobileInput'");
    target.mobileNumberEditText = Utils.castView(view, R.id.mobileNumberEditText, "field 'mobileNumberEditText'", EditText.class);
    view2131296679 = view;
    view2131296679TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterMobileInput(editable);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296679TextWatcher);
    target.registerNumberButton = Utils.findRequiredViewAsType(source, R.id.registerNumberButton, "field 'registerNumberButton'", CompoundProgressButton.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackClick'");
    view2131296324 = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before calling
    // onBackClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterMobileActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileNumberEditText = null;
    target.registerNumberButton = null;

    ((TextView) view2131296679).removeTextChangedListener(view2131296679TextWatcher);
    view2131296679TextWatcher = null;
    view2131296679 = null;

    view2131296324.setOnClickListener(null);
    view2131296324 = null;

  }
}
