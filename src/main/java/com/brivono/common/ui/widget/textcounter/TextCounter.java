package com.brivono.common.ui.widget.textcounter;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.text.NumberFormat;

/**
 * Counts a TextView's number from one value to another, fps frames a second over duration ms.
 */
public class TextCounter {

    private TextView textView;
    private NumberFormat numberFormat = NumberFormat.getInstance();
    private long from;
    private long to;
    private long duration;
    private int fps;

    public static Builder newBuilder() {
        return new Builder();
    }

    public void start() {
        final int frames = Math.max(1, (int) (duration * fps / 1000));
        Handler handler = new Handler(Looper.getMainLooper());
        for (int i = 1; i <= frames; i++) {
            final long value = from + (to - from) * i / frames;
            handler.postDelayed(() -> textView.setText(numberFormat.format(value)), duration * i / frames);
        }
    }

    public static class Builder {
        private final TextCounter counter = new TextCounter();

        public Builder setTextView(TextView textView) {
            counter.textView = textView;
            return this;
        }

        /**
         * The kind of number counted; only whole numbers (type 5, long) are counted here.
         */
        public Builder setType(int type) {
            return this;
        }

        public Builder setNumberFormat(NumberFormat numberFormat) {
            counter.numberFormat = numberFormat;
            return this;
        }

        public Builder from(long from) {
            counter.from = from;
            return this;
        }

        public Builder to(long to) {
            counter.to = to;
            return this;
        }

        public Builder setDuration(long duration) {
            counter.duration = duration;
            return this;
        }

        public Builder setFPS(int fps) {
            counter.fps = fps;
            return this;
        }

        public TextCounter build() {
            return counter;
        }
    }
}
