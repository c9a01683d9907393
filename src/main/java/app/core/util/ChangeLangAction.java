package app.core.util;

import android.app.Activity;
import android.content.Context;

import app.core.locale.LanguageManager;

import e.a.y;

import j.k_2;
import j.n.d_2;
import j.p.b.p;

/**
 * Coroutine body that stores the new language and then rebuilds the activity so the change takes
 * effect.
 */
@j.n.j.a.e_2(c = "com.brivono.core.extension.ExtensionsKt$changeLang$1", f = "Extensions.kt", l = {}, m = "invokeSuspend")
public final class ChangeLangAction extends j.n.j.a.h_2 implements p<y, d_2<? super k_2>, Object> {
    public final Activity $activity;
    public final Context $context;
    public final String $language;
    public final LanguageManager $languageManager;
    public y p$;

    public ChangeLangAction(Activity activity, LanguageManager languageManager, String language, Context context, d_2 completion) {
        super(2, completion);
        this.$activity = activity;
        this.$languageManager = languageManager;
        this.$language = language;
        this.$context = context;
    }

    @Override
    public final d_2<k_2> a(Object obj, d_2<?> completion) {
        j.p.c.h_2.e(completion, "completion");
        ChangeLangAction changeLangAction = new ChangeLangAction(this.$activity, this.$languageManager, this.$language, this.$context, completion);
        changeLangAction.p$ = (y) obj;
        return (d_2<k_2>) (d_2) changeLangAction;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given scope and completion, then runs its body
        // straight away.
        return ((ChangeLangAction) (Object) a(obj, (d_2) obj2)).k(k_2.a);
    }

    @Override
    public final Object k(Object obj) {
        j.n.i.a suspended = j.n.i.a.COROUTINE_SUSPENDED;
        AppUtilKt.throwOnFailure(obj);
        // Order matters: the language and changed flag are stored before recreate(), so the
        // rebuilt activity reads the new values.
        this.$languageManager.setLanguage(this.$language);
        this.$languageManager.setLanguageChanged(true);
        AppUtilKt.clearWebViewCookie(this.$context);
        // recreate() destroys and rebuilds this activity, so nothing should touch the old
        // instance's views after this call.
        this.$activity.recreate();
        return k_2.a;
    }
}
