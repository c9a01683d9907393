/*
 * Bottom sheet that lets the user pick Persian or English. onViewCreated opens the app's private
 * preferences, keeps them in sharedPref and reads the saved code, with Persian when none is saved.
 * It then checks the matching radio button before it attaches the listener, so that first check
 * fires no change. Picking a language other than the saved one launches a ChangeLanguageJob, which
 * saves the code and restarts the app. View lookups go through a cache that onDestroyView and
 * configureSheet empty.
 */
package app.splash.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import app.core.locale.Language;
import app.core.locale.LanguageManager;
import app.core.util.AppUtilKt;
import app.ui.input.CellphoneBottomSheetFragment;

import com.brivono.android.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.GlobalScope;

import java.util.HashMap;

public final class LanguageBottomSheet extends CellphoneBottomSheetFragment {
    public static final int PREFS_MODE = Context.MODE_PRIVATE;
    /**
     * Assigned in onViewCreated and read by ChangeLanguageJob; null until then.
     */
    public SharedPreferences sharedPref;
    public HashMap<Integer, View> findViewCache;
    /**
     * Resolved through Koin on the first getValue, which happens inside ChangeLanguageJob and not
     * when the sheet is created.
     */
    public final Lazy<LanguageManager> sessionManager =
            AppUtilKt.lazy(new LanguageBottomSheetViewModelInit(this, null, null));

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy; clearing stops findCachedViewById
        // from returning them after the view is recreated.
        HashMap<Integer, View> cache = this.findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Returns the cached view for the id or falls back to findViewById on the current root and
     * caches that result; it returns null while no view exists. A stored null is looked up again
     * on the next call, because get returns null for it as well.
     */
    public View findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.bottom_sheet_language, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Activity activity = getActivity();
        SharedPreferences preferences;
        if (activity != null) {
            preferences = activity.getSharedPreferences("PhonePayNextGeneration", PREFS_MODE);
        } else {
            preferences = null;
        }
        // Throws when the sheet is not attached to an activity.
        Intrinsics.checkNotNull(preferences);
        sharedPref = preferences;
        // Read once per view creation; the listener compares taps against this value, not against
        // anything saved later.
        final String currentLanguage = preferences.getString("currentLanguage", Language.PERSIAN.getLanguageCode());
        if (Intrinsics.areEqual(currentLanguage, Language.PERSIAN.getLanguageCode())) {
            ((RadioGroup) findCachedViewById(R.id.lang_gr)).check(R.id.persian);
        } else {
            ((RadioGroup) findCachedViewById(R.id.lang_gr)).check(R.id.english);
        }
        ((RadioGroup) findCachedViewById(R.id.lang_gr))
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A tap on the saved language does nothing: with Persian saved, tapping Persian
                // returns early, while tapping English calls changeLang.
                if (checkedId == R.id.persian) {
                    if (Intrinsics.areEqual(currentLanguage, Language.PERSIAN.getLanguageCode())) {
                        return;
                    }
                    changeLang(Language.PERSIAN.getLanguageCode());
                } else if (checkedId == R.id.english) {
                    if (Intrinsics.areEqual(currentLanguage, Language.ENGLISH.getLanguageCode())) {
                        return;
                    }
                    changeLang(Language.ENGLISH.getLanguageCode());
                }
            }
        });
    }

    private void changeLang(String languageCode) {
        // GlobalScope is not tied to the sheet, so the save and restart still run if the sheet is
        // dismissed.
        AppUtilKt.launchCoroutine(GlobalScope.INSTANCE, new ChangeLanguageJob(this, languageCode, null));
    }

    @Override
    public void configureSheet() {
        // Empties the view cache the same way onDestroyView does.
        HashMap<Integer, View> cache = this.findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
