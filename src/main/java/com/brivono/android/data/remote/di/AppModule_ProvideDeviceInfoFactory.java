/*
 * Adapts AppModule.provideDeviceInfo to a Factory. Each get call reads the Context provider and
 * returns the new DeviceInfo the module builds from it.
 */
package com.brivono.android.data.remote.di;

import android.content.Context;

import com.brivono.android.util.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDeviceInfoFactory implements Factory<DeviceInfo> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDeviceInfoFactory(
      AppModule module, Provider<Context> contextProvider) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfo get() {
    // Because provideDeviceInfo is unscoped and nothing is kept here, every call yields a distinct
    // DeviceInfo. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDeviceInfo(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceInfo> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideDeviceInfoFactory(module, contextProvider);
  }
}
