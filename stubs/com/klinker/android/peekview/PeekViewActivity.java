// Stand-in for klinker's PeekView 1.2.x (not served): the base activity that sliding-activity 1.4.4's
// SlidingActivity extends. The project never shows a peek view, so it is the support AppCompatActivity.
package com.klinker.android.peekview;

import android.support.v7.app.AppCompatActivity;

public class PeekViewActivity extends AppCompatActivity {
}
