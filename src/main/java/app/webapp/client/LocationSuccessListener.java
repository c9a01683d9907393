package app.webapp.client;

import android.location.Location;

import com.brivono.webapp.presentation.BaseWebAppFragment;

public final class LocationSuccessListener<TResult> implements d.e.a.b.l.f_2 {
	
	public final BaseWebAppFragment fragment;
	
	public LocationSuccessListener(BaseWebAppFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void d(Object result) {
		Location location = (Location) result;
		if (location != null) {
			fragment.sendLocationToWeb(location);
		}
	}
}
