package com.gauravk.bubblenavigation.listener;

import android.view.View;

/** Stand-in for the bubble navigation library's listener (not served here). */
public interface BubbleNavigationChangeListener {
    void onNavigationChanged(View view, int position);
}
