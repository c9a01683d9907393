/*
 * Registers SharedPreferences with a Koin module. Invoking the singleton on a Module builds a bean
 * definition keyed by the SharedPreferences class, with PreferencesProvider as its creation
 * function, and declares it.
 */
package data.preferences.di;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class PreferencesModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
   public static final PreferencesModuleDefinition INSTANCE = new PreferencesModuleDefinition();

   @Override
   public Unit invoke(Module module) {
      Intrinsics.checkNotNullParameter(module, "module");
      PreferencesProvider provider = PreferencesProvider.INSTANCE;
      // The single kind makes Koin run PreferencesProvider once and hand the same
      // SharedPreferences to every later lookup.
      Kind kind = Kind.Single;
      BeanDefinition<SharedPreferences> definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SharedPreferences.class));
      definition.setDefinition(provider);
      definition.setKind(kind);
      module.declareDefinition(definition, new Options(false, false));
      return Unit.INSTANCE;
   }

   public PreferencesModuleDefinition() {
      // Arity 1 matches the single Module argument.
      super(1);
   }
}
