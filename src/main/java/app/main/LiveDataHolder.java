/*
 * Static holder for a shared deep-link LiveData that any component can post to or observe.
 */
package app.main;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataHolder {
    public static final LiveDataHolder EMPTY = null;
    public static MutableLiveData<String> deepLink = new MutableLiveData<>();
}
