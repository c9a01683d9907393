/*
 * Binds the invite tab's layout to an InviteTabFragment: the constructor looks up each view by id
 * in the given root view, stores it in the fragment's fields, and forwards clicks and search-box
 * edits to the fragment's handler methods. unbind reverses all of this by clearing the fragment
 * fields and detaching every listener it added. The binding can be unbound only once, and unbind
 * must come after the constructor has run.
 */
package com.brivono.android.ui.home.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivono.android.R;

public class InviteTabFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  private InviteTabFragment target;

  /**
   * Views that got a listener are kept here, apart from the fragment's fields, so that unbind can
   * detach the listeners from the same views.
   */
  private View addContactBtn;

  private View loadingRetryText;

  private View getPermissionView;

  private View inviteContactView;

  private View searchBox;

  /**
   * The same watcher instance is kept because removeTextChangedListener removes a listener only by
   * identity.
   */
  private TextWatcher searchBoxTextWatcher;

  @UiThread
  public InviteTabFragment_ViewBinding(final InviteTabFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source view; the quoted text names the
    // field or method in that error message.
    target.searchBar = Utils.findRequiredView(source, R.id.searchBar, "field 'searchBar'");
    target.noContactPermissionView = Utils.findRequiredView(source, R.id.noContactPermissionView, "field 'noContactPermissionView'");
    target.contactsRecyclerView = Utils.findRequiredViewAsType(source, R.id.contactsRecyclerView, "field 'contactsRecyclerView'", RecyclerView.class);
    target.inviteContactLoading = Utils.findRequiredView(source, R.id.contactsLoadingView, "field 'inviteContactLoading'");
    target.contactsEmptyView = Utils.findRequiredView(source, R.id.contactsEmptyView, "field 'contactsEmptyView'");
    target.contactsErrorView = Utils.findRequiredView(source, R.id.contactsErrorView, "field 'contactsErrorView'");
    target.contactsFilledLayout = Utils.findRequiredView(source, R.id.contactsFilledLayout, "field 'contactsFilledLayout'");
    target.addContactBtnLoading = Utils.findRequiredView(source, R.id.addContactBtnLoading, "field 'addContactBtnLoading'");
    target.addContactBtnImage = Utils.findRequiredView(source, R.id.addContactBtnImage, "field 'addContactBtnImage'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // DebouncingOnClickListener drops a click that arrives before the previous one is re-enabled,
    // so a quick double tap calls onAddContactBtnClicked once.
    view = Utils.findRequiredView(source, R.id.addContactBtn, "method 'onAddContactBtnClicked'");
    addContactBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddContactBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.loadingRetryText, "method 'onRetryGettingContactsClicked'");
    loadingRetryText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryGettingContactsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.getPermissionView, "method 'onGetPermissionViewClicked'");
    getPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetPermissionViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteContactView, "method 'onInviteContactClicked'");
    inviteContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInviteContactClicked();
      }
    });
    // The view with this id is cast to TextView, so it must be a TextView or a subclass, such as
    // EditText.
    view = Utils.findRequiredView(source, R.id.searchBox, "method 'searchOnContactList'");
    searchBox = view;
    searchBoxTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only onTextChanged forwards, passing the whole current text; the before and after
        // callbacks do nothing.
        target.searchOnContactList(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchBoxTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteTabFragment target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the views, so they can be garbage
    // collected once the layout is gone.
    target.searchBar = null;
    target.noContactPermissionView = null;
    target.contactsRecyclerView = null;
    target.inviteContactLoading = null;
    target.contactsEmptyView = null;
    target.contactsErrorView = null;
    target.contactsFilledLayout = null;
    target.addContactBtnLoading = null;
    target.addContactBtnImage = null;
    target.swipeRefreshLayout = null;

    addContactBtn.setOnClickListener(null);
    addContactBtn = null;
    loadingRetryText.setOnClickListener(null);
    loadingRetryText = null;
    getPermissionView.setOnClickListener(null);
    getPermissionView = null;
    inviteContactView.setOnClickListener(null);
    inviteContactView = null;
    ((TextView) searchBox).removeTextChangedListener(searchBoxTextWatcher);
    searchBoxTextWatcher = null;
    searchBox = null;
  }
}
