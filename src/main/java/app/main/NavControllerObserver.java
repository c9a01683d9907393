package app.main;

import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;

import com.brivono.main.MainActivity;

import g.p.s;

public final class NavControllerObserver<T> implements s<NavController> {
    public final MainActivity activity;

    @Override
    public void a(NavController navController) {
        // The controller passed in is ignored, and the live data's current value is used instead.
        MainActivity mainActivity = this.activity;
        LiveData<NavController> liveData = mainActivity.navControllerLiveData;
        // A missing live data or an empty value ends the call, and no listener is registered.
        if (liveData != null) {
            NavController currentController = liveData.d();
            if (currentController != null) {
                NavController.b listener = mainActivity.destinationChangedListener;
                // Report the current destination to the listener before registering it
                if (!currentController.h.isEmpty()) {
                    g.t.e_2 lastEntry = currentController.h.peekLast();
                    listener.a(currentController, lastEntry.e, lastEntry.f);
                }
                currentController.l.add(listener);
            }
        }
    }

    public NavControllerObserver(MainActivity activity) {
        this.activity = activity;
    }
}
