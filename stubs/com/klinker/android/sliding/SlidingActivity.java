// Stand-in for klinker's sliding-activity: the only served build (1.4.4) declares onNewIntent final, which
// PayActivity overrides. Called members only: the content fills the window; header and fullscreen are no-ops.
package com.klinker.android.sliding;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class SlidingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    public abstract void init(Bundle savedInstanceState);

    public void setContent(int layoutResId) {
        setContentView(layoutResId);
    }

    public void disableHeader() {
    }

    public void enableFullscreen() {
    }
}
