/*
 * WebView client whose isPageLoaded reads the fragment's pageLoaded flag on each call, so it
 * follows the flag's current state; all other behaviour comes from BaseWebViewClient.
 */
package app.webapp.client;

import android.webkit.WebView;

import com.brivono.webapp.presentation.BaseWebAppFragment;

public final class CustomWebViewClient extends BaseWebViewClient {
	
	public final BaseWebAppFragment fragment;
	
	public CustomWebViewClient(BaseWebAppFragment fragment, WebView webView) {
		super(webView);
		this.fragment = fragment;
	}
	
	@Override
	public boolean isPageLoaded() {
		return fragment.pageLoaded;
	}
}
