/*
 * Sends an upload response to the page: each change is serialized to JSON with Gson from its
 * getData(). The JSON goes through respondWithRaw to the function named by the view model's
 * jsCallbackData, and nothing is sent while the fragment has no bridge.
 */
package app.webapp.client;

import app.upload.model.UploadImageResponse;
import app.webapp.JsBridge;

import com.google.gson.Gson;
import com.brivono.webapp.presentation.BaseWebAppFragment;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;


public final class FragmentJsonObserver<T> implements Observer {
	
	public final BaseWebAppFragment fragment;
	
	public FragmentJsonObserver(BaseWebAppFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onChanged(Object changed) {
		UploadImageResponse it = (UploadImageResponse) changed;
		JsBridge bridge = fragment.webAppBridge;
		if (bridge != null) {
			String data = new Gson().toJson(it.getData());
			Intrinsics.checkNotNullExpressionValue(data, "Gson().toJson(it.data)");
			String funcName = fragment.getViewModel().getJsCallbackData().getValue();   // the picker's own callback
			// Throws if jsCallbackData holds no name when a response arrives, so it must be set
			// before the upload result is posted.
			Intrinsics.checkNotNull(funcName);
			bridge.respondWithRaw(data, funcName);
		}
	}
}
