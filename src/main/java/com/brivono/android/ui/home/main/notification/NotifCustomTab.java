/*
 * Activity that reads a URL from the launching intent, passes it to
 * CustomChromeTabUtil.startAnUrl, and then finishes, so its own layout is only shown briefly.
 */
package com.brivono.android.ui.home.main.notification;

import android.os.Bundle;

import com.brivono.android.R;
import com.brivono.android.ui.base.PhonepayActivity;
import com.brivono.android.util.CustomChromeTabUtil;
import com.brivono.common.base.IPresenter;
import com.brivono.common.util.StringHelper;

public class NotifCustomTab extends PhonepayActivity {

    /**
     * Intent extra key that callers must use to pass the URL string.
     */
    public static String EXTRA_URL = "EXTRA_URL";

    @Override
    public void injectDependencies() {

    }

    @Override
    public IPresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notif_custom_tab);
        String url = getIntent().getExtras().getString(EXTRA_URL);
        // A null or empty URL just closes the activity without opening anything.
        if (StringHelper.isEmpty(url)) {
            finish();
        } else {
            CustomChromeTabUtil.startAnUrl(this, url);
            finish();
        }
    }

}
