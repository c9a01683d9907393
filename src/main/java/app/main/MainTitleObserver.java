package app.main;

import com.brivono.main.MainActivity;

import androidx.lifecycle.Observer;

import kotlin.reflect.KProperty;

public final class MainTitleObserver<T> implements Observer<String> {
    public final MainActivity activity;

    @Override
    public void onChanged(String str) {
        MainActivity mainActivity = this.activity;
        KProperty[] properties = MainActivity.properties;
        // Each emitted string, null included, goes unchanged to the activity's deep-link handling.
        mainActivity.handleDeepLink(str);
    }

    public MainTitleObserver(MainActivity activity) {
        this.activity = activity;
    }
}
