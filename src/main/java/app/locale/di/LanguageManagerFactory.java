/*
 * Koin definition function that builds a new LanguageManager on each invocation, using the
 * SharedPreferences resolved from the scope; it ignores the definition parameters. The 2 passed to
 * the Lambda base is the function's arity.
 */
package app.locale.di;

import android.content.SharedPreferences;

import app.core.locale.LanguageManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LanguageManagerFactory extends Lambda<LanguageManager> implements Function2<Scope, DefinitionParameters, LanguageManager> {
    public static final LanguageManagerFactory INSTANCE = new LanguageManagerFactory();

    public LanguageManagerFactory() {
        super(2);
    }

    @Override
    public LanguageManager invoke(Scope scope, DefinitionParameters parameters) {
        return new LanguageManager((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }
}
