/*
 * Success listener for a location task that hands a non-null location to the activity's
 * sendLocation. A null result, which a location task may yield when no fix is available, is
 * dropped.
 */
package app.webapp.client;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

import com.brivono.webapp.presentation.WebAppActivity;

public final class ActivityLocationListener<TResult> implements OnSuccessListener<Location> {
	
	public final WebAppActivity activity;
	
	public ActivityLocationListener(WebAppActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Location location) {
		if (location != null) {
			activity.sendLocation(location);
		}
	}
}
