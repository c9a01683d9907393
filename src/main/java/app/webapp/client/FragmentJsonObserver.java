package app.webapp.client;

import app.upload.model.UploadImageResponse;
import app.webapp.JsBridge;

import com.google.gson.Gson;
import com.brivono.webapp.presentation.BaseWebAppFragment;

import j.p.c.h_2;

public final class FragmentJsonObserver<T> implements g.p.s {
	
	public final BaseWebAppFragment fragment;
	
	public FragmentJsonObserver(BaseWebAppFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void a(Object changed) {
		UploadImageResponse it = (UploadImageResponse) changed;
		JsBridge bridge = fragment.webAppBridge;
		if (bridge != null) {
			String data = new Gson().toJson(it.getData());
			h_2.d(data, "Gson().toJson(it.data)");
			String funcName = fragment.webAppBridge.uploadCallbackName;
			h_2.c(funcName);
			bridge.respondWithRaw(data, funcName);
		}
	}
}
