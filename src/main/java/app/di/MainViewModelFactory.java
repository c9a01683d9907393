/*
 * Koin creation function for MainViewModel: given the resolving Scope, it looks up the device
 * info, user and config repositories and passes them to the constructor in that order.
 */
package app.di;

import app.splash.repository.ConfigRepository;
import app.main.MainViewModel;
import app.user.repository.UserRepository;
import app.device.repository.DeviceInfoRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class MainViewModelFactory extends Lambda<MainViewModel> implements Function2<Scope, DefinitionParameters, MainViewModel> {
   public static final MainViewModelFactory INSTANCE = new MainViewModelFactory();

   @Override
   public MainViewModel invoke(Scope scope, DefinitionParameters it) {
      Intrinsics.checkNotNullParameter(scope, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      // Each lookup uses no qualifier and no parameters, and the passed parameters are ignored; if
      // any repository has no definition in the scope, scope.get throws and no view model is
      // built.
      return new MainViewModel((DeviceInfoRepository)scope.get(Reflection.getOrCreateKotlinClass(DeviceInfoRepository.class), null, null), (UserRepository)scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (ConfigRepository)scope.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null));
   }

   public MainViewModelFactory() {
      super(2);
   }
}
