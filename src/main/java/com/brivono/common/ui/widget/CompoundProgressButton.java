/*
 * A button that can swap its label for a progress spinner. The constructor inflates the widget
 * layout into this RelativeLayout and takes its label from the standard android:text attribute.
 * setLoading toggles between label and spinner, and taps reach the registered listener only while
 * not loading.
 */
package com.brivono.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.brivono.common.R;

public class CompoundProgressButton extends RelativeLayout {

    private Button button;
    private ProgressBar progressBar;
    private boolean loading = false;
    private OnButtonClickListener listener;
    /**
     * Label to restore when loading ends, kept apart because the button's own text is cleared
     * while loading.
     */
    private String text;

    public CompoundProgressButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.widget_compound_progress_button, this);

        // Reads only android:text from the XML attributes; index 0 refers to that single-entry
        // array.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{ android.R.attr.text});
        text = (String) a.getText(0);
        a.recycle();

        button = view.findViewById(R.id.button);
        button.setText(text);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps during loading are dropped, so an action cannot be started twice while one
                // is running.
                if (listener != null && !loading) {
                    listener.onButtonClick(view);
                }
            }
        });
        progressBar = view.findViewById(R.id.progress);
    }


    public CompoundProgressButton(Context context) {
        this(context, null, -1);
    }

    public CompoundProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (loading) {
            button.setText("");
            progressBar.setVisibility(View.VISIBLE);
        } else {
            button.setText(text);
            progressBar.setVisibility(View.GONE);
        }
    }

    public void setText(String text) {
        button.setText(text);
        this.text = text;
    }

    public void setTextSize(int size) {
        button.setTextSize(size);
    }

    /**
     * Returns what the button shows now, which is an empty string while loading.
     */
    public String getText() {
        return button.getText().toString();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Also enables or disables the inner button, since a parent's enabled state does not stop
        // its child from taking taps.
        super.setEnabled(enabled);
        button.setEnabled(enabled);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(View view);
    }
}
