// Stand-in for SlideUp-Android 2.x (com.mancj.slideup, not served): builds a SlideUp for a view.
package com.mancj.slideup;

import android.view.Gravity;
import android.view.View;

public class SlideUpBuilder {
    private final View view;
    private SlideUp.State startState = SlideUp.State.SHOWED;
    private int startGravity = Gravity.BOTTOM;

    public SlideUpBuilder(View view) {
        this.view = view;
    }

    public SlideUpBuilder withStartState(SlideUp.State startState) {
        this.startState = startState;
        return this;
    }

    public SlideUpBuilder withStartGravity(int gravity) {
        this.startGravity = gravity;
        return this;
    }

    public SlideUp build() {
        return new SlideUp(view, startState, startGravity);
    }
}
