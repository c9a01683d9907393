package app.webapp.client;

import android.webkit.WebView;

import androidx.activity.ComponentActivity;

import com.brivono.android.R;
import com.brivono.webapp.presentation.BaseWebAppFragment;

import j.k_2;
import j.p.c.i_2;

public final class BackNavigationAction extends i_2 implements j.p.b.a<k_2> {
	
	public final BaseWebAppFragment fragment;
	
	public BackNavigationAction(BaseWebAppFragment fragment) {
		super(0);
		this.fragment = fragment;
	}
	
	@Override
	public k_2 a() {
		if (((WebView) fragment.findViewCached(R.id.web_view_container)).canGoBack()) {
			((WebView) fragment.findViewCached(R.id.web_view_container)).goBack();
		} else {
			g.a.b callback = fragment.backPressCallback;
			if (callback != null) {
				callback.b();
			}
			fragment.backPressCallback = null;
			ComponentActivity it = fragment.S();
			if (it != null) {
				it.onBackPressed();
			}
		}
		return k_2.a;
	}
}
