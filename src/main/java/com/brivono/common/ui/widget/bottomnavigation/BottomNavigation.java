package com.brivono.common.ui.widget.bottomnavigation;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivono.common.ui.widget.bottomnavigation.notification.AHNotification;
import com.brivono.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: a row of icons (with titles unless hidden) and badges. Selecting a tab, by a
 * tap or setCurrentItem, asks the listener first and then redraws the bar.
 */
public class BottomNavigation extends LinearLayout {

    public enum TitleState {SHOW_WHEN_ACTIVE, ALWAYS_SHOW, ALWAYS_HIDE}

    public interface OnTabSelectedListener {
        /**
         * Returns whether the selection is accepted.
         */
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<BottomNavItem> items = new ArrayList<>();
    private final SparseArray<AHNotification> notifications = new SparseArray<>();
    private int currentItem;
    private int accentColor = 0xFF000000;
    private int inactiveColor = 0xFF747474;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private OnTabSelectedListener listener;

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItem(BottomNavItem item) {
        items.add(item);
        render();
    }

    public BottomNavItem getItem(int position) {
        return items.get(position);
    }

    public void setAccentColor(int color) {
        accentColor = color;
        render();
    }

    public void setInactiveColor(int color) {
        inactiveColor = color;
        render();
    }

    public void setDefaultBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        render();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int position) {
        if (listener == null || listener.onTabSelected(position, position == currentItem)) currentItem = position;
        render();
    }

    public void setNotification(AHNotification notification, int position) {
        notifications.put(position, notification);
        render();
    }

    public void setNotification(String text, int position) {
        setNotification(new AHNotification.Builder().setText(text).build(), position);
    }

    private void render() {
        removeAllViews();
        Context context = getContext();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            boolean active = i == currentItem;
            int color = active ? accentColor : inactiveColor;
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> setCurrentItem(position));

            FrameLayout iconFrame = new FrameLayout(context);
            ImageView icon = new ImageView(context);
            icon.setImageResource(items.get(i).getDrawableRes());
            icon.setColorFilter(color);
            iconFrame.addView(icon, new FrameLayout.LayoutParams(Utils.convertDpToPx(28), Utils.convertDpToPx(28), Gravity.CENTER));
            AHNotification notification = notifications.get(i);
            if (notification != null && !notification.getText().isEmpty()) {
                TextView badge = new TextView(context);
                badge.setText(notification.getText());
                badge.setTextColor(notification.getTextColor());
                badge.setTextSize(10);
                badge.setGravity(Gravity.CENTER);
                GradientDrawable background = new GradientDrawable();
                background.setShape(GradientDrawable.OVAL);
                background.setColor(notification.getBackgroundColor());
                badge.setBackground(background);
                iconFrame.addView(badge, new FrameLayout.LayoutParams(Utils.convertDpToPx(16), Utils.convertDpToPx(16), Gravity.TOP | Gravity.END));
            }
            tab.addView(iconFrame, new LayoutParams(Utils.convertDpToPx(40), Utils.convertDpToPx(32)));

            if (titleState == TitleState.ALWAYS_SHOW || (titleState == TitleState.SHOW_WHEN_ACTIVE && active)) {
                TextView title = new TextView(context);
                title.setText(items.get(i).getTitleRes());
                title.setTextColor(color);
                title.setTextSize(12);
                tab.addView(title);
            }
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }
}
