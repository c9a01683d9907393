/*
 * Forwards each boolean LiveData change to the activity's JavaScript bridge as the text "true" or
 * "false". The text goes to the function named by the bridge's refreshCallback, and nothing is
 * sent while the activity has no bridge.
 */
package app.webapp.client;

import app.webapp.JsBridge;

import com.brivono.webapp.presentation.WebAppActivity;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;


public final class ActivityBooleanObserver<T> implements Observer {
	
	public final WebAppActivity activity;
	
	public ActivityBooleanObserver(WebAppActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onChanged(Object changed) {
		Boolean data = (Boolean) changed;
		JsBridge bridge = activity.jsBridge;
		if (bridge != null) {
			String value = String.valueOf(data.booleanValue());
			String funcName = activity.jsBridge.refreshCallback;
			// checkNotNull throws if refreshCallback is still null when a change arrives, so the
			// name must be set before the observed value changes.
			Intrinsics.checkNotNull(funcName);
			bridge.respondWithString(value, funcName);
		}
	}
}
