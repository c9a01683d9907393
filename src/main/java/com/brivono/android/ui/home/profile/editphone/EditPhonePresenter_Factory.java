/*
 * Builds a new EditPhonePresenter on each get(). The view from the view provider is the
 * constructor argument, and the members injector then fills the presenter's injected fields before
 * it is returned.
 */
package com.brivono.android.ui.home.profile.editphone;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditPhonePresenter_Factory implements Factory<EditPhonePresenter> {
  private final MembersInjector<EditPhonePresenter> membersInjector;

  private final Provider<EditPhoneContract.View> viewProvider;

  public EditPhonePresenter_Factory(
      MembersInjector<EditPhonePresenter> membersInjector,
      Provider<EditPhoneContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public EditPhonePresenter get() {
    // Construction has to come before field injection because the injector needs an existing
    // instance. The same object is returned after its fields are set.
    return MembersInjectors.injectMembers(
        membersInjector, new EditPhonePresenter(viewProvider.get()));
  }

  public static Factory<EditPhonePresenter> create(
      MembersInjector<EditPhonePresenter> membersInjector,
      Provider<EditPhoneContract.View> viewProvider) {
    return new EditPhonePresenter_Factory(membersInjector, viewProvider);
  }
}
