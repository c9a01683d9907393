// Stand-in for florent37 ViewAnimator 1.x (not served): the listener type the app implements.
package com.github.florent37.viewanimator;

public interface AnimationListener {
    interface Stop {
        void onStop();
    }
}
