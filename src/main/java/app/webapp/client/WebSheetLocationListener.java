/*
 * Forwards a successful location lookup to the fragment's sendLocationToPage; a null location is
 * dropped, so the page gets no reply for that lookup.
 */
package app.webapp.client;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Callback nhận [Location]; khi có tọa độ thì chuyển cho [WebSheetFragment.sendLocationToPage].
 */
public final class WebSheetLocationListener<TResult> implements OnSuccessListener<Location> {
    public final WebSheetFragment fragment;

    public WebSheetLocationListener(WebSheetFragment webSheetFragment) {
        this.fragment = webSheetFragment;
    }

    @Override
    public void onSuccess(Location location) {
        if (location != null) {
            fragment.sendLocationToPage(location);
        }
    }
}
