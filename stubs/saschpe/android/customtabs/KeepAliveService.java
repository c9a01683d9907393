// Stand-in for saschpe Android CustomTabs 2.x (not served): the service a Custom Tabs browser binds
// to keep the app's process alive (named by CustomTabsHelper.addKeepAliveExtra).
package saschpe.android.customtabs;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class KeepAliveService extends Service {
    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
