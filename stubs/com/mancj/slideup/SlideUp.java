// Stand-in for SlideUp-Android 2.x (com.mancj.slideup, not served): shows and hides a view by
// sliding it in from / out to its start gravity's edge.
package com.mancj.slideup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SlideUp {
    public enum State { HIDDEN, SHOWED }

    private static final long DURATION = 300;
    private final View view;
    private final int gravity;
    private State state;

    SlideUp(View view, State startState, int gravity) {
        this.view = view;
        this.gravity = gravity;
        if (startState == State.HIDDEN) hideImmediately();
        else state = State.SHOWED;
    }

    /** How far the view moves to leave the screen: down for BOTTOM, up for TOP. */
    private float hiddenOffset() {
        return gravity == Gravity.TOP ? -view.getHeight() : view.getHeight();
    }

    public void show() {
        if (state == State.SHOWED) return;
        state = State.SHOWED;
        view.setVisibility(View.VISIBLE);
        // the height is known only once the view has been laid out
        view.post(() -> {
            view.setTranslationY(hiddenOffset());
            view.animate().translationY(0).setDuration(DURATION).start();
        });
    }

    public void hide() {
        if (state == State.HIDDEN) return;
        state = State.HIDDEN;
        view.animate().translationY(hiddenOffset()).setDuration(DURATION).withEndAction(() -> {
            if (state == State.HIDDEN) view.setVisibility(View.GONE);
        }).start();
    }

    public void hideImmediately() {
        state = State.HIDDEN;
        view.animate().cancel();
        view.setVisibility(View.GONE);
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
