package app.webapp.client;

import android.location.Location;

import com.brivono.webapp.presentation.WebAppActivity;

public final class ActivityLocationListener<TResult> implements d.e.a.b.l.f_2 {
	
	public final WebAppActivity activity;
	
	public ActivityLocationListener(WebAppActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void d(Object result) {
		Location location = (Location) result;
		if (location != null) {
			activity.sendLocation(location);
		}
	}
}
