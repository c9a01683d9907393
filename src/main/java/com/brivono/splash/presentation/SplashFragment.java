/*
 * Splash fragment that loads start-up config through SplashViewModel and then routes the user
 * onward. onViewCreated attaches three observers to the view model's resource, version and
 * navigation LiveData, wires the retry button to fetchSplashData and starts a fetch.
 * fetchSplashData launches GetConfigContinuation in the view model's scope. The public static
 * helpers routeAfterSplash and setLoadingState take the fragment as an argument. Routing either
 * opens MainActivity carrying a checked deep link or navigates to the login OTP screen. Child
 * views are found through a per-id cache that is cleared in onDestroyView.
 */
package com.brivono.splash.presentation;

import androidx.lifecycle.ViewModelKt;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.core.util.AppUtilKt;
import app.splash.presentation.GetConfigContinuation;
import app.splash.presentation.SplashLoginObserver;
import app.splash.presentation.SplashStateObserver;
import app.splash.presentation.SplashVersionObserver;
import app.splash.presentation.SplashViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.brivono.android.R;
import com.brivono.main.MainActivity;


import java.util.HashMap;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SplashFragment extends Fragment {

    public static final int RETRY_ID = 0;

    /**
     * Reached only through getSplashViewModel; the lookup asks for the view model bound to this
     * fragment as its LifecycleOwner.
     */
    public final Lazy viewModelLazy = AppUtilKt.lazy(new SplashFragmentViewModelLookup(this, null, null));

    public HashMap viewCache;

    /**
     * Passing the layout id lets the base Fragment inflate fragment_splash, so no onCreateView
     * override is needed.
     */
    public SplashFragment() {
        super(R.layout.fragment_splash);
    }

    public static final void routeAfterSplash(SplashFragment splashFragment) {
        boolean configEnabled = splashFragment.getSplashViewModel().isConfigEnabled();
        String deepLink = null;
        if (configEnabled) {
            Activity activity = splashFragment.getActivity();
            if (activity != null) {
                Intent activityIntent = activity.getIntent();
                if (activityIntent != null) {
                    activityIntent.getDataString();
                }
            }
            Intent intent = new Intent(splashFragment.requireActivity(), MainActivity.class);
            Activity dataActivity = splashFragment.getActivity();
            Intent dataIntent;
            // Both candidate links are read before the intent is cleared below; clearing earlier
            // would leave both null.
            String dataString = (dataActivity == null || (dataIntent = dataActivity.getIntent()) == null) ? null : dataIntent.getDataString();
            Activity extraActivity = splashFragment.getActivity();
            Intent extraIntent;
            String stringExtra = (extraActivity == null || (extraIntent = extraActivity.getIntent()) == null) ? null : extraIntent.getStringExtra("deepLinks");
            // Clears the launch intent so the deep link is not handled twice.
            Activity extrasActivity = splashFragment.getActivity();
            Intent extrasIntent;
            // getActivity() is called again for each step, and a step is skipped when the activity or its
            // intent is null.
            if (!(extrasActivity == null || (extrasIntent = extrasActivity.getIntent()) == null)) {
                extrasIntent.replaceExtras(new Bundle());
            }
            Activity actionActivity = splashFragment.getActivity();
            Intent actionIntent;
            if (!(actionActivity == null || (actionIntent = actionActivity.getIntent()) == null)) {
                actionIntent.setAction("");
            }
            Activity uriActivity = splashFragment.getActivity();
            Intent uriIntent;
            if (!(uriActivity == null || (uriIntent = uriActivity.getIntent()) == null)) {
                uriIntent.setData(null);
            }
            Activity flagsActivity = splashFragment.getActivity();
            Intent flagsIntent;
            if (!(flagsActivity == null || (flagsIntent = flagsActivity.getIntent()) == null)) {
                // Extras, action, data and flags are all reset, so the two values captured above
                // are the only copies kept.
                flagsIntent.setFlags(0);
            }
            if (dataString != null && dataString.length() != 0 && StringsKt.startsWith(dataString, "exampleapp://", false)) {
                deepLink = dataString;
            } else if (stringExtra != null && stringExtra.length() != 0 && StringsKt.startsWith(stringExtra, "exampleapp://", false)) {
                deepLink = stringExtra;
            }
            // "notif" is always true, while "deepLinks" may be null.
            intent.putExtra("deepLinks", deepLink).putExtra("notif", true);
            // These flags go on the new intent and are separate from the host intent's flags,
            // which were zeroed above.
            intent.addFlags(335544320);
            splashFragment.startActivity(intent);
            Activity finishingActivity = splashFragment.getActivity();
            if (finishingActivity != null) {
                // Finishing after startActivity removes the splash host from the back stack.
                finishingActivity.finish();
            }
        } else if (!splashFragment.getSplashViewModel().isConfigEnabled()) {
            NavController navController = NavHostFragment.findNavController(splashFragment);
            Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
            navController.navigate(R.id.action_SplashFragment_to_LoginOtpFragment, null);
        }
    }

    /**
     * true hides retry, shows loading_layout and sets loading_text to in_loading. false shows
     * retry and hides loading_layout but leaves the text as it was. Every lookup must find its
     * view; without the fragment's view the not-null checks throw.
     */
    public static final void setLoadingState(SplashFragment splashFragment, boolean loading) {
        if (loading) {
            MaterialButton retry = (MaterialButton) splashFragment.findCachedViewById(R.id.retry);
            Intrinsics.checkNotNullExpressionValue(retry, "retry");
            retry.setVisibility(View.GONE);
            LinearLayout loadingLayout = (LinearLayout) splashFragment.findCachedViewById(R.id.loading_layout);
            Intrinsics.checkNotNullExpressionValue(loadingLayout, "loading_layout");
            loadingLayout.setVisibility(View.VISIBLE);
            MaterialTextView loadingText = (MaterialTextView) splashFragment.findCachedViewById(R.id.loading_text);
            Intrinsics.checkNotNullExpressionValue(loadingText, "loading_text");
            loadingText.setText(splashFragment.getString(R.string.in_loading));
            return;
        }
        MaterialButton retry = (MaterialButton) splashFragment.findCachedViewById(R.id.retry);
        Intrinsics.checkNotNullExpressionValue(retry, "retry");
        retry.setVisibility(View.VISIBLE);
        LinearLayout loadingLayout = (LinearLayout) splashFragment.findCachedViewById(R.id.loading_layout);
        Intrinsics.checkNotNullExpressionValue(loadingLayout, "loading_layout");
        loadingLayout.setVisibility(View.GONE);
    }

    public final SplashViewModel getSplashViewModel() {
        return (SplashViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onDestroyView() {
        // Clearing after super means a recreated view never gets views from the destroyed
        // hierarchy.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // All three observers use the view lifecycle owner, so LiveData drops them when the view
        // is destroyed and a recreated view registers fresh ones.
        getSplashViewModel().resourceLiveData.observe(getViewLifecycleOwner(), new SplashStateObserver(this));
        getSplashViewModel().versionLiveData.observe(getViewLifecycleOwner(), new SplashVersionObserver(this));
        getSplashViewModel().navigateLiveData.observe(getViewLifecycleOwner(), new SplashLoginObserver(this));
        ((MaterialButton) findCachedViewById(R.id.retry)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SplashFragment fragment = SplashFragment.this;
                int retryId = SplashFragment.RETRY_ID;
                // Each click starts another fetch; earlier ones are not cancelled here.
                fragment.fetchSplashData();
            }
        });
        // Runs on every onViewCreated, so a recreated view fetches again.
        fetchSplashData();
    }

    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        // A miss with no root view returns null uncached; otherwise the searched result, even
        // null, is stored under the id.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    public final void fetchSplashData() {
        SplashViewModel viewModel = getSplashViewModel();
        // The coroutine runs in the view model's viewModelScope, so its lifetime follows the view
        // model rather than the view.
        AppUtilKt.launchCoroutine(ViewModelKt.getViewModelScope(viewModel), new GetConfigContinuation(viewModel, null));
    }
}
