package app.webapp.client;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Callback nhận [Location]; khi có tọa độ thì chuyển cho [WebSheetFragment.sendLocationToPage].
 */
public final class LocationSuccessListener2<TResult> implements OnSuccessListener<Location> {
    public final WebSheetFragment fragment;

    public LocationSuccessListener2(WebSheetFragment webSheetFragment) {
        this.fragment = webSheetFragment;
    }

    @Override
    public void onSuccess(Location location) {
        Location location2 = location;
        if (location2 != null) {
            fragment.sendLocationToPage(location2);
        }
    }
}
