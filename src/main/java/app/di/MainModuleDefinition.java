/*
 * Registers MainViewModel with a Koin module. Invoking the singleton on a Module builds a
 * factory-kind bean definition whose creation function is MainViewModelFactory, declares it, and
 * then passes it to AppUtilKt.setIsViewModel.
 */
package app.di;

import app.main.MainViewModel;
import app.core.util.AppUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class MainModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
   public static final MainModuleDefinition INSTANCE = new MainModuleDefinition();

   @Override
   public Unit invoke(Module module) {
      Intrinsics.checkNotNullParameter(module, "module");
      MainViewModelFactory factory = MainViewModelFactory.INSTANCE;
      // The factory kind makes Koin call MainViewModelFactory on every lookup, so each request
      // gets a new MainViewModel.
      Kind kind = Kind.Factory;
      BeanDefinition<MainViewModel> definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MainViewModel.class));
      definition.setDefinition(factory);
      definition.setKind(kind);
      module.declareDefinition(definition, new Options(false, false));
      AppUtilKt.setIsViewModel(definition);
      return Unit.INSTANCE;
   }

   public MainModuleDefinition() {
      // Arity 1 matches the single Module argument of Function1.
      super(1);
   }
}
