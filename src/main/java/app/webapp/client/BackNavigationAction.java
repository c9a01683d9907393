/*
 * Back-press action for a web fragment: it steps back in the WebView's history while there is any.
 * Otherwise it removes and clears the fragment's back callback, then forwards the press to the
 * host activity.
 */
package app.webapp.client;

import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.brivono.android.R;
import com.brivono.webapp.presentation.BaseWebAppFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackNavigationAction extends Lambda<Unit> implements Function0<Unit> {
	
	public final BaseWebAppFragment fragment;
	
	public BackNavigationAction(BaseWebAppFragment fragment) {
		super(0);
		this.fragment = fragment;
	}
	
	@Override
	public Unit invoke() {
		if (((WebView) fragment.findViewCached(R.id.web_view_container)).canGoBack()) {
			((WebView) fragment.findViewCached(R.id.web_view_container)).goBack();
		} else {
			// The callback must be removed before onBackPressed; left registered, the activity
			// would route this same press straight back here.
			OnBackPressedCallback callback = fragment.backPressCallback;
			if (callback != null) {
				callback.remove();
			}
			fragment.backPressCallback = null;
			ComponentActivity it = fragment.getActivity();
			if (it != null) {
				it.onBackPressed();
			}
		}
		return Unit.INSTANCE;
	}
}
