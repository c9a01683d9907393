package app.webapp.client;

import app.webapp.JsBridge;

import com.brivono.webapp.presentation.BaseWebAppFragment;

import j.p.c.h_2;

public final class FragmentBooleanObserver<T> implements g.p.s {
	
	public final BaseWebAppFragment fragment;
	
	public FragmentBooleanObserver(BaseWebAppFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void a(Object changed) {
		Boolean data = (Boolean) changed;
		JsBridge bridge = fragment.webAppBridge;
		if (bridge != null) {
			String value = String.valueOf(data.booleanValue());
			String funcName = fragment.webAppBridge.booleanCallbackName;
			h_2.c(funcName);
			bridge.respondWithString(value, funcName);
		}
	}
}
