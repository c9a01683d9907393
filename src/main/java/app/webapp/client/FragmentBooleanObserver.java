/*
 * Forwards each boolean LiveData change to the fragment's webAppBridge as the text "true" or
 * "false". The text goes to the function named by the bridge's refreshCallback, and nothing is
 * sent while the fragment has no bridge.
 */
package app.webapp.client;

import app.webapp.JsBridge;

import com.brivono.webapp.presentation.BaseWebAppFragment;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;


public final class FragmentBooleanObserver<T> implements Observer {
	
	public final BaseWebAppFragment fragment;
	
	public FragmentBooleanObserver(BaseWebAppFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onChanged(Object changed) {
		Boolean data = (Boolean) changed;
		JsBridge bridge = fragment.webAppBridge;
		if (bridge != null) {
			String value = String.valueOf(data.booleanValue());
			String funcName = fragment.webAppBridge.refreshCallback;
			// checkNotNull throws if refreshCallback is null, so the name must be set before the
			// observed value changes.
			Intrinsics.checkNotNull(funcName);
			bridge.respondWithString(value, funcName);
		}
	}
}
