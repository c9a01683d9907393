/*
 * Callback for a tapped rating item and its position, from 0 to 10.
 */
package com.brivono.android.ui.feedback.adapter;

import com.brivono.android.data.model.user.FeedbackRateItem;

public interface FeedbackRateListListener {
    void onFeedbackRateItemClick(FeedbackRateItem item, int position);
}
