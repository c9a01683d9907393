/*
 * Success listener for a location task that passes a non-null location to the fragment's
 * sendLocationToWeb. A null result, which a location task may yield when no fix is available, is
 * ignored.
 */
package app.webapp.client;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

import com.brivono.webapp.presentation.BaseWebAppFragment;

public final class LocationSuccessListener<TResult> implements OnSuccessListener<Location> {
	
	public final BaseWebAppFragment fragment;
	
	public LocationSuccessListener(BaseWebAppFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onSuccess(Location location) {
		if (location != null) {
			fragment.sendLocationToWeb(location);
		}
	}
}
