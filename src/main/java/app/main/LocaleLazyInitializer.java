/*
 * Serves as the lazy initializer behind LocaleActivity's locale manager. On first access, invoke
 * finds the Koin container through the component and returns the LanguageManager held in its root
 * scope.
 */
package app.main;

import android.content.ComponentCallbacks;

import app.core.locale.LanguageManager;
import app.core.util.AppUtilKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

/**
 * Lazily resolves the {@link LanguageManager} from the dependency container.
 */
public final class LocaleLazyInitializer extends Lambda<LanguageManager> implements Function0<LanguageManager> {
    public final ComponentCallbacks componentCallbacks;

    @Override
    public final LanguageManager invoke() {
        // Looks up the Kotlin class of LanguageManager with null for both qualifier and
        // parameters, so it returns the root scope's instance registered for that type.
        return AppUtilKt.getKoin(this.componentCallbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(LanguageManager.class), null, null);
    }

    public LocaleLazyInitializer(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }
}
