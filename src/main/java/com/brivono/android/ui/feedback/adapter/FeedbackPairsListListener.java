/*
 * Callback for a clicked feedback pair together with its list position.
 */
package com.brivono.android.ui.feedback.adapter;

import com.brivono.android.data.model.user.FeedbackPair;

public interface FeedbackPairsListListener {
    void onFeedbackPairsItemClick(FeedbackPair item, int position);
}
