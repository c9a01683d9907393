/*
 * Runs the language switch chosen in LanguageBottomSheet as a coroutine body. create copies the
 * sheet and language code into a fresh instance bound to the launching scope, and invoke chains
 * create with invokeSuspend. invokeSuspend does all the work in one pass without suspending: it
 * saves the code under "currentLanguage", marks the language as chosen in the sheet's lazily
 * resolved LanguageManager, clears WebView cookies and restarts the app at SplashActivity. The
 * sheet's sharedPref must already be set by its onViewCreated, otherwise the body throws.
 */
package app.splash.presentation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import app.core.locale.LanguageManager;
import app.core.util.AppUtilKt;

import com.brivono.main.App;
import com.brivono.splash.presentation.SplashActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.brivono.splash.presentation.LanguageBottomSheet$changeLang$1", f = "LanguageBottomSheet.kt", l = {}, m = "invokeSuspend")
public final class ChangeLanguageJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Set only by create, to the scope the coroutine was launched in; the body never reads it.
    public CoroutineScope scope;
    public final LanguageBottomSheet owner;
    public final String languageCode;

    // Makes a fresh copy bound to the given scope and runs it at once, resuming it with Unit.
    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ChangeLanguageJob) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Arity 2 matches Function2; changeLang passes a null continuation for the template instance
    // that create later copies.
    public ChangeLanguageJob(LanguageBottomSheet owner, String languageCode, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.languageCode = languageCode;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        ChangeLanguageJob job = new ChangeLanguageJob(this.owner, this.languageCode, continuation);
        job.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, so nothing is written in that
        // case.
        ResultKt.throwOnFailure(obj);
        SharedPreferences sharedPreferences = this.owner.sharedPref;
        if (sharedPreferences != null) {
            // commit writes synchronously, so the new code is stored before the activity restart
            // below.
            sharedPreferences.edit().putString("currentLanguage", this.languageCode).commit();
            ((LanguageManager) this.owner.sessionManager.getValue()).setLanguageSelected(true);
            // Ensures the cookie sync singleton exists before every stored WebView cookie is
            // removed.
            CookieSyncManager.createInstance(this.owner.requireContext());
            CookieManager.getInstance().removeAllCookie();
            Intent mainIntent = new Intent(App.getInstance(), SplashActivity.class);
            // NEW_TASK together with CLEAR_TASK discards the current task, so the splash screen
            // starts as the only activity and the whole UI is rebuilt in the new language.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.owner.startActivity(mainIntent);
            return Unit.INSTANCE;
        }
        // Reached only while sharedPref is still null; this call always throws, so the throw after
        // it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("sharePref");
        throw null;
    }
}
