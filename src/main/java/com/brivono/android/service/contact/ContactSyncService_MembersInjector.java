/*
 * Fills the syncAdapter field of a ContactSyncService from a provider; DaggerContactSyncComponent
 * builds it over its DoubleCheck-wrapped adapter provider and calls injectMembers from inject.
 */
package com.brivono.android.service.contact;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactSyncService_MembersInjector implements MembersInjector<ContactSyncService> {
  private final Provider<ContactSyncAdapter> syncAdapterProvider;

  public ContactSyncService_MembersInjector(
      Provider<ContactSyncAdapter> syncAdapterProvider) {
    assert syncAdapterProvider != null;
    this.syncAdapterProvider = syncAdapterProvider;
  }

  public static MembersInjector<ContactSyncService> create(
      Provider<ContactSyncAdapter> syncAdapterProvider) {
    return new ContactSyncService_MembersInjector(syncAdapterProvider);
  }

  @Override
  public void injectMembers(ContactSyncService instance) {
    // A null instance is rejected up front with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.syncAdapter = syncAdapterProvider.get();
  }

  /**
   * Static form without the null check; a null instance fails on the field write instead.
   */
  public static void injectContactSyncAdapter(
      ContactSyncService instance, Provider<ContactSyncAdapter> syncAdapterProvider) {
    instance.syncAdapter = syncAdapterProvider.get();
  }
}
