/*
 * Body of the locale Koin module. It registers LanguageManager as a Factory definition backed by
 * LanguageManagerFactory, so every lookup gets a fresh instance. Because each instance reads the
 * same SharedPreferences, the chosen language is shared through preferences rather than through
 * one object.
 */
package app.locale.di;

import app.core.locale.LanguageManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;
import org.koin.core.definition.Options;

public final class LocaleModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final LocaleModuleDefinition INSTANCE = new LocaleModuleDefinition();

    public LocaleModuleDefinition() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        LanguageManagerFactory languageManagerFactory = LanguageManagerFactory.INSTANCE;
        Kind factoryKind = Kind.Factory;
        // The definition is keyed only by the LanguageManager class, with both leading arguments
        // null.
        BeanDefinition languageManagerDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LanguageManager.class));
        languageManagerDefinition.setDefinition(languageManagerFactory);
        languageManagerDefinition.setKind(factoryKind);
        module.declareDefinition(languageManagerDefinition, new Options(false, false));
        return Unit.INSTANCE;
    }
}
