package app.main;

import android.content.Context;

import app.core.locale.LanguageManager;
import app.core.util.AppUtilKt;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;

/**
 * Base activity that wraps its base context with the locale applied by {@link LanguageManager}.
 */
public class LocaleActivity extends AppCompatActivity {

    /**
     * attachBaseContext runs before onCreate, so the first use of this lazy, and so the manager
     * lookup, happens there.
     */
    public final Lazy localeManager = AppUtilKt.lazy(new LocaleLazyInitializer(this, null, null));

    @Override
    public void attachBaseContext(Context context) {
        // The locale must be applied to the context before it reaches the superclass, or the
        // activity's resources keep the system locale.
        LanguageManager languageManager = (LanguageManager) localeManager.getValue();
        super.attachBaseContext(languageManager.applyLocale(context));
    }
}
