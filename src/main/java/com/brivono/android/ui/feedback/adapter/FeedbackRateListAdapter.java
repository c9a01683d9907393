/*
 * Lists a fixed rating scale from 0 to 10. Tapping a number marks it and every lower number as
 * selected, redraws the list and reports the tap to the listener taken from the context. The
 * items' selected flags are the only state, and binding derives each circle's background and text
 * color from them.
 */
package com.brivono.android.ui.feedback.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivono.android.R;
import com.brivono.android.data.model.user.FeedbackRateItem;

import java.util.ArrayList;
import java.util.List;

public class FeedbackRateListAdapter extends RecyclerView.Adapter<FeedbackRateListAdapter.ViewHolder> {

    public FeedbackRateListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        // The context must implement FeedbackRateListListener or this cast throws.
        this.listener = (FeedbackRateListListener) context;

        // The inclusive bound gives eleven items, and each item's position equals its number.
        for (int i = 0; i <= 10; i++) {
            items.add(new FeedbackRateItem(i));
        }
    }

    private final Context context;
    private final LayoutInflater inflater;
    private FeedbackRateListListener listener;
    private List<FeedbackRateItem> items;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_feedback_rate, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final FeedbackRateItem item = items.get(position);

        holder.rateItemTextView.setText(items.get(position).getNumber() + "");

        holder.rateItemContainer.setOnClickListener(view -> {
            // Selects every item up to the tapped position: tapping 3 selects items 0 to 3 and
            // clears 4 to 10.
            for (int i = 0; i < items.size(); i++) {
                if (i > position) {
                    items.get(i).setSelected(false);
                } else {
                    items.get(i).setSelected(true);
                }
            }
            // Redraws all rows so that every circle picks up its new state.
            notifyDataSetChanged();

            // The listener receives the item and its position after the selection change has been
            // applied.
            if (listener != null) {
                listener.onFeedbackRateItemClick(item, position);
            }
        });

        // Selected items get the on circle with white text, and the others get the off circle with
        // color_21 text.
        holder.rateItemTextView.setBackgroundResource(
                item.isSelected() ? R.drawable.circle_feeedback_rate_on : R.drawable.circle_feeedback_rate_off
        );

        holder.rateItemTextView.setTextColor(
                item.isSelected() ? context.getResources().getColor(R.color.white) : context.getResources()
                                                                                            .getColor(R.color.color_21)
        );
    }

    @Override
    public int getItemCount() {

        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView (R.id.rateItemTextView) TextView rateItemTextView;
        @BindView (R.id.rateItemContainer) View rateItemContainer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
