/*
 * Observes NavController updates for MainActivity. When one arrives, it attaches the activity's
 * destination listener to the controller currently held in the activity's navControllerLiveData.
 * It ignores the controller passed to onChanged and reads the LiveData value instead, and it does
 * nothing while either the LiveData or its value is null.
 */
package app.main;

import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;

import com.brivono.main.MainActivity;

import androidx.lifecycle.Observer;

public final class NavControllerObserver<T> implements Observer<NavController> {
    public final MainActivity activity;

    @Override
    public void onChanged(NavController navController) {
        MainActivity mainActivity = this.activity;
        LiveData<NavController> liveData = mainActivity.navControllerLiveData;
        if (liveData != null) {
            NavController currentController = liveData.getValue();
            if (currentController != null) {
                NavController.OnDestinationChangedListener listener = mainActivity.destinationChangedListener;
                // The listener is told the current destination as it is registered
                currentController.addOnDestinationChangedListener(listener);
            }
        }
    }

    public NavControllerObserver(MainActivity activity) {
        this.activity = activity;
    }
}
