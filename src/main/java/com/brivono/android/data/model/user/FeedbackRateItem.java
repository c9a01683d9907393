package com.brivono.android.data.model.user;

/**
 * One score (0 to 10) of the feedback rate bar.
 */
public class FeedbackRateItem {

    private int number;

    private boolean selected;

    public FeedbackRateItem(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
