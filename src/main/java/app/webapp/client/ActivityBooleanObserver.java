package app.webapp.client;

import app.webapp.JsBridge;

import com.brivono.webapp.presentation.WebAppActivity;

import j.p.c.h_2;

public final class ActivityBooleanObserver<T> implements g.p.s {
	
	public final WebAppActivity activity;
	
	public ActivityBooleanObserver(WebAppActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a(Object changed) {
		Boolean data = (Boolean) changed;
		JsBridge bridge = activity.jsBridge;
		if (bridge != null) {
			String value = String.valueOf(data.booleanValue());
			String funcName = activity.jsBridge.booleanCallbackName;
			h_2.c(funcName);
			bridge.respondWithString(value, funcName);
		}
	}
}
