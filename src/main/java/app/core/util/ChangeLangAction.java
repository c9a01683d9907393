/*
 * Coroutine body that switches the app's language: it stores the chosen language, marks that one
 * was picked, clears WebView cookies, then recreates the activity. create copies the captured
 * activity, manager, language and context into a fresh instance bound to the given scope and
 * completion, and invoke runs that copy's invokeSuspend at once. The body has no suspension point,
 * so one call finishes it and returns Unit.
 */
package app.core.util;

import android.app.Activity;
import android.content.Context;

import app.core.locale.LanguageManager;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.brivono.core.extension.ExtensionsKt$changeLang$1", f = "Extensions.kt", l = {}, m = "invokeSuspend")
public final class ChangeLangAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Activity activity;
    public final Context context;
    public final String language;
    public final LanguageManager languageManager;
    public CoroutineScope scope;

    public ChangeLangAction(Activity activity, LanguageManager languageManager, String language, Context context, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.languageManager = languageManager;
        this.language = language;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        ChangeLangAction changeLangAction = new ChangeLangAction(this.activity, this.languageManager, this.language, this.context, completion);
        changeLangAction.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) changeLangAction;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ChangeLangAction) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception carried by a failed result before any setting changes.
        ResultKt.throwOnFailure(result);
        // The language is stored before recreate so the new setting is in place when the activity
        // is rebuilt.
        this.languageManager.setCurrentLanguage(this.language);
        this.languageManager.setLanguageSelected(true);
        AppUtilKt.clearWebViewCookie(this.context);
        // Last step: recreate rebuilds the activity, so everything earlier must already be saved.
        this.activity.recreate();
        return Unit.INSTANCE;
    }
}
