/*
 * Shows each feedback pair as a row with the negative choice on the left and the positive choice
 * on the right, and the click handlers keep at most one side of a pair selected. The selection is
 * stored on the pair items themselves. Click handlers flip those model flags and restyle the row
 * at once through setFeedbackItemView, and getSelectedItems later reads the same flags to collect
 * the chosen ids. addData replaces the whole list.
 */
package com.brivono.android.ui.feedback.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivono.android.R;
import com.brivono.android.data.model.user.FeedbackPair;
import com.brivono.android.data.model.user.FeedbackPairItem;

import java.util.ArrayList;
import java.util.List;

public class FeedbackPairsListAdapter extends RecyclerView.Adapter<FeedbackPairsListAdapter.ViewHolder> {

    /**
     * The context must implement FeedbackPairsListListener, otherwise this cast throws
     * ClassCastException at construction.
     */
    public FeedbackPairsListAdapter(Context context) {
        this.context = context;
        pairs = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.listener = (FeedbackPairsListListener) context;
    }

    private final Context context;
    private final LayoutInflater inflater;
    private FeedbackPairsListListener listener;
    private List<FeedbackPair> pairs;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_feedback_pair, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final FeedbackPair pair = pairs.get(position);

        holder.leftPairItemTextView.setText(pair.getNegative().getQuestion());
        holder.rightPairItemTextView.setText(pair.getPositive().getQuestion());

        // Positive wins when both flags are set, which matches the priority in getSelectedItems;
        // with neither flag set the row is neutral.
        if (pair.getPositive().isSelected()) {
            setFeedbackItemView(holder, FeedbackPairViewType.POSITIVE);
        } else if (pair.getNegative().isSelected()) {
            setFeedbackItemView(holder, FeedbackPairViewType.NEGATIVE);
        } else {
            setFeedbackItemView(holder, FeedbackPairViewType.NEUTRAL);
        }

        // The listeners are replaced on every bind, so a recycled holder acts on the pair now
        // bound to it. A left click clears the positive choice and toggles the negative one: a
        // selected negative becomes neutral, while a neutral or positive row becomes negative.
        holder.leftPairItem.setOnClickListener(view -> {
            pair.getPositive().setSelected(false);
            if (pair.getNegative().isSelected()) {
                pair.getNegative().setSelected(false);
                setFeedbackItemView(holder, FeedbackPairViewType.NEUTRAL);
            } else {
                pair.getNegative().setSelected(true);
                setFeedbackItemView(holder, FeedbackPairViewType.NEGATIVE);
            }
        });

        // Mirror of the left handler: it clears the negative choice and toggles the positive one.
        holder.rightPairItem.setOnClickListener(view -> {
            pair.getNegative().setSelected(false);

            if (pair.getPositive().isSelected()) {
                pair.getPositive().setSelected(false);
                setFeedbackItemView(holder, FeedbackPairViewType.NEUTRAL);
            } else {
                pair.getPositive().setSelected(true);
                setFeedbackItemView(holder, FeedbackPairViewType.POSITIVE);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when pairs is null, although the constructor already sets it to an empty list.
        return pairs == null ? 0 : pairs.size();
    }

    /**
     * Clears and refills the same list instance, then redraws every row; a null argument makes
     * addAll throw after the list has already been emptied.
     */
    public void addData(List<FeedbackPair> data) {
        pairs.clear();
        pairs.addAll(data);

        notifyDataSetChanged();
    }

    /**
     * Collects one id per pair that has a selection, in list order, taking the positive id if both
     * flags are set. For example, pairs marked positive, none and negative yield two ids: the
     * first pair's positive id, then the third pair's negative id.
     */
    public int[] getSelectedItems() {
        List<FeedbackPairItem> selectedItems = new ArrayList<>();
        for (FeedbackPair pair : pairs) {
            if (pair.getPositive().isSelected()) {
                selectedItems.add(pair.getPositive());
            } else if (pair.getNegative().isSelected()) {
                selectedItems.add(pair.getNegative());
            }
        }

        int[] ids = new int[selectedItems.size()];
        for (int i = 0; i < selectedItems.size(); i++) {
            ids[i] = selectedItems.get(i).getId();
        }

        return ids;
    }

    /**
     * Maps a state to checkbox ticks, backgrounds and text colors for both sides: NEGATIVE gives
     * the left side the red drawable, POSITIVE gives the right side the green one, and NEUTRAL
     * leaves both white.
     */
    public void setFeedbackItemView(ViewHolder holder, FeedbackPairViewType type) {
        int leftPairItemBgRes;
        int rightPairItemBgRes;

        int leftPairItemTextColorRes;
        int rightPairItemTextColorRes;

        boolean leftCheckBoxRes;
        boolean rightCheckBoxRes;

        switch (type) {
        case NEUTRAL:
            leftCheckBoxRes = false;
            rightCheckBoxRes = false;
            leftPairItemBgRes = R.drawable.round_feedback_item_left_white;
            rightPairItemBgRes = R.drawable.round_feedback_item_right_white;
            // These text color locals hold resolved color values, not resource ids, because
            // setTextColor takes a color.
            leftPairItemTextColorRes = context.getResources().getColor(R.color.color_21);
            rightPairItemTextColorRes = context.getResources().getColor(R.color.color_21);
            break;
        case NEGATIVE:
            leftCheckBoxRes = true;
            rightCheckBoxRes = false;
            leftPairItemBgRes = R.drawable.round_feedback_item_left_red;
            rightPairItemBgRes = R.drawable.round_feedback_item_right_white;
            leftPairItemTextColorRes = context.getResources().getColor(R.color.white);
            rightPairItemTextColorRes = context.getResources().getColor(R.color.color_21);
            break;
        case POSITIVE:
            leftCheckBoxRes = false;
            rightCheckBoxRes = true;
            leftPairItemBgRes = R.drawable.round_feedback_item_left_white;
            rightPairItemBgRes = R.drawable.round_feedback_item_right_green;
            leftPairItemTextColorRes = context.getResources().getColor(R.color.color_21);
            rightPairItemTextColorRes = context.getResources().getColor(R.color.white);
            break;
        // A null type throws at the switch, and none of the three enum values reaches this default
        // branch.
        default:
            leftCheckBoxRes = false;
            rightCheckBoxRes = false;
            leftPairItemBgRes = R.drawable.round_feedback_item_left_white;
            rightPairItemBgRes = R.drawable.round_feedback_item_left_white;
            leftPairItemTextColorRes = context.getResources().getColor(R.color.color_21);
            rightPairItemTextColorRes = context.getResources().getColor(R.color.color_21);
            break;
        }

        holder.leftPairItemCheckbox.setChecked(leftCheckBoxRes);
        holder.rightPairItemCheckbox.setChecked(rightCheckBoxRes);

        holder.leftPairItem.setBackgroundResource(leftPairItemBgRes);
        holder.rightPairItem.setBackgroundResource(rightPairItemBgRes);

        holder.leftPairItemTextView.setTextColor(leftPairItemTextColorRes);
        holder.rightPairItemTextView.setTextColor(rightPairItemTextColorRes);
    }

    /**
     * The row views are filled by ButterKnife.bind through the matching binding class in this
     * package.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView (R.id.leftPairItem) View leftPairItem;
        @BindView (R.id.leftPairItemTextView) TextView leftPairItemTextView;
        @BindView (R.id.leftPairItemCheckbox) CheckBox leftPairItemCheckbox;

        @BindView (R.id.rightPairItem) View rightPairItem;
        @BindView (R.id.rightPairItemTextView) TextView rightPairItemTextView;
        @BindView (R.id.rightPairItemCheckbox) CheckBox rightPairItemCheckbox;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Visual state of a pair row, as passed to setFeedbackItemView.
     */
    public enum FeedbackPairViewType {
        POSITIVE,
        NEGATIVE,
        NEUTRAL
    }
}
