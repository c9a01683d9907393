/*
 * Adapts a no-argument function to OnBackPressedCallback, running it on each handled back press;
 * the enabled flag goes straight to the superclass.
 */
package app.webapp.client;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

public final class BackPressedCallback extends OnBackPressedCallback {

	public final Function0 callback;

	public BackPressedCallback(Function0 callback, boolean enabled) {
		super(enabled);
		this.callback = callback;
	}

	@Override public void handleOnBackPressed() {
		callback.invoke();
	}
}
