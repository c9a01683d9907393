/*
 * Koin creation function for SharedPreferences: it resolves the Application from the scope and
 * opens a named preferences file from it. A failed lookup is rethrown as
 * MissingAndroidContextException through sneakyThrow, so the Application must be registered in
 * Koin before SharedPreferences is first requested.
 */
package data.preferences.di;

import android.app.Application;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.error.MissingAndroidContextException;
import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PreferencesProvider extends Lambda<SharedPreferences> implements Function2<Scope, DefinitionParameters, SharedPreferences> {
   public static final PreferencesProvider INSTANCE = new PreferencesProvider();

   @Override
   public SharedPreferences invoke(Scope scope, DefinitionParameters it) {
      Intrinsics.checkNotNullParameter(scope, "$receiver");
      Intrinsics.checkNotNullParameter(it, "it");
      Application application;
      try {
         application = (Application)scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
      } catch (Exception e) {
         throw PreferencesProvider.<RuntimeException>sneakyThrow(new MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration."));
      }
      // Reads the module holder; the value is not used.
      Module module = PreferencesModule.module;
      // Mode 0 is Context.MODE_PRIVATE, which limits the file to this app.
      SharedPreferences preferences = application.getSharedPreferences("PhonePayNextGeneration", 0);
      Intrinsics.checkNotNullExpressionValue(preferences, "app.getSharedPreferences\u2026EY, Context.MODE_PRIVATE)");
      return preferences;
   }

   public PreferencesProvider() {
      super(2);
   }

   // Throws the exception without declaring it, as Kotlin code may.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Generic casts are erased, so the original exception escapes unchanged at runtime.
      throw (T) thrown;
   }
}
