/*
 * Click listener that reloads the fragment's WebView through reloadWebView, whichever view was
 * clicked.
 */
package app.webapp.client;

import android.view.View;

import com.brivono.webapp.presentation.BaseWebAppFragment;

public final class ErrorRetryListener implements View.OnClickListener {
	public final BaseWebAppFragment fragment;
	
	public ErrorRetryListener(BaseWebAppFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view) {
		fragment.reloadWebView();
	}
}
