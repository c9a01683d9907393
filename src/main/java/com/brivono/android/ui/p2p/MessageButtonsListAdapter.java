/*
 * Shows a list of Action items as buttons in a RecyclerView and decides per item what a tap does.
 * INTENT actions whose value contains "feedback" open FeedbackActivity with the value minus its
 * scheme prefix. URL actions with a value open it through CustomChromeTabUtil. Any other action
 * gets a button with no click handler. The list given to the constructor is kept by reference, so
 * addItem appends to the caller's list.
 */
package com.brivono.android.ui.p2p;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivono.android.R;
import com.brivono.android.data.model.p2p.Action;
import com.brivono.android.data.model.p2p.UserPaymentActionType;
import com.brivono.android.ui.feedback.FeedbackActivity;
import com.brivono.android.util.CustomChromeTabUtil;

import java.util.List;

public class MessageButtonsListAdapter extends RecyclerView.Adapter<MessageButtonsListAdapter.ViewHolder> {

  /**
   * May be null; getItemCount then reports zero and addItem only triggers a refresh.
   */
  private final List<Action> actions;

  private final LayoutInflater inflater;

  private final Context context;

  private String feedbackDetails;

  public MessageButtonsListAdapter(Context context, List<Action> comments) {
    this.context = context;
    this.actions = comments;
    this.inflater = LayoutInflater.from(context);
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemView = this.inflater.inflate(R.layout.item_user_payment_item_button, parent, false);
    return new ViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    final Action action = actions.get(position);
    holder.buttonAction.setText(action.getText());
    // Holders are recycled, so the listener from an earlier bind is cleared first; otherwise a
    // reused button for a plain action would still run the previous item's action.
    holder.buttonAction.setOnClickListener(null);

    if (action.getType() != null && action.getType().equals(UserPaymentActionType.INTENT)) {
      if (action.getValue() != null && action.getValue().contains("feedback")) {
        this.feedbackDetails = action.getValue().replace("phonepay://feedback/", "");
        // Captured in a final local so each listener keeps its own item's details; the field is
        // overwritten by every later bind.
        final String details = this.feedbackDetails;

        holder.buttonAction.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Intent intent = new Intent(context, FeedbackActivity.class);
            intent.putExtra("FEED_BACK_DETAILS", details);
            context.startActivity(intent);
          }
        });

      }
    } else if (action.getType() != null && action.getType().equals(UserPaymentActionType.URL) && action.getValue() != null) {

      holder.buttonAction.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Read again at tap time, so the value is checked on each click rather than only when
          // bound.
          if (action.getValue() != null) {
            CustomChromeTabUtil.startAnUrl(context, action.getValue());
          }
        }
      });
    }
  }


  /**
   * The whole list is redrawn rather than just the new range; additionalActions must be non-null
   * whenever the list exists.
   */
  public void addItem(List<Action> additionalActions) {
    if (actions != null) {
      actions.addAll(additionalActions);
    }
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return actions == null ? 0 : actions.size();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.msgBtnItemList) Button buttonAction;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
