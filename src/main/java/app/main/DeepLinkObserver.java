package app.main;

import com.brivono.main.MainActivity;

import androidx.lifecycle.Observer;

public final class DeepLinkObserver<T> implements Observer<String> {
    public final MainActivity activity;

    @Override
    public void onChanged(String link) {
        // Each emitted string, null included, goes unchanged to the activity's deep-link handling.
        this.activity.handleDeepLink(link);
    }

    public DeepLinkObserver(MainActivity activity) {
        this.activity = activity;
    }
}
