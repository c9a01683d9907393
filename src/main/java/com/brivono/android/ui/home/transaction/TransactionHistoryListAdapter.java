/*
 * Backs the transaction list: each row shows the time, the Persian date, the amount, the
 * description and a direction icon for one TransactionHistoryResponse. The list given to the
 * constructor is kept and added to in place by addItem, after which every row is redrawn. Tapping
 * a row whose item allows detail opens ReceiptActivity with a receipt model built from the item
 * and the stored user info.
 */
package com.brivono.android.ui.home.transaction;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivono.android.R;
import com.brivono.android.data.model.transactionhistory.TransactionHistoryResponse;
import com.brivono.android.data.model.transactionhistory.TransactionType;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.receipt.ReceiptActivity;
import com.brivono.android.ui.receipt.ReceiptModel;
import com.brivono.common.util.StringHelper;
import com.brivono.common.util.persianCalendar.PersianCalendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Class TransactionHistoryListAdapter
 * This class provides adapter for recycler view to show transaction history to the user <br>
 */

public class TransactionHistoryListAdapter extends RecyclerView.Adapter<TransactionHistoryListAdapter.ViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Used only when a row is tapped, to load the user info that goes into the receipt.
     */
    PhonePayLocalStorage localStorage;
    /**
     * May be null, in which case getItemCount reports zero; the addItem methods need it to be
     * non-null.
     */
    private List<TransactionHistoryResponse> items;
    private SimpleDateFormat dateFormat;


    /**
     * Constructor for TransactionHistoryListAdapter.<br>
     * This constructor receive a list of object to be displayed on recycler view as an item and a context<br>
     *
     * @param context    valid {@link Context} in which this recycler view is used.
     * @param items      a {@link List} of {@link TransactionHistoryResponse} each element
     * @param localStorage storage used to load the user info for receipts
     */
    public TransactionHistoryListAdapter(Context context, List<TransactionHistoryResponse> items, PhonePayLocalStorage localStorage) {
        this.context = context;
        // The reference is stored, not copied, so adding items here also changes the caller's
        // list.
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.localStorage = localStorage;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_transactions_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        TransactionHistoryResponse item = items.get(position);

        // The pattern expects a timestamp with milliseconds and a numeric zone offset such as
        // "+0330"; the formatter is created again on every bind.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

        // If parsing fails, the row shows the current time and date, because date keeps the value
        // from new Date().
        Date date = new Date();
        try {
            date = dateFormat.parse(item.getTransactionDate());
        } catch (ParseException ex) {
        }

        // These Date getters use the device's default time zone, so the row shows local time
        // rather than the offset written in the string.
        int hour = date.getHours();
        int minute = date.getMinutes();
        int second = date.getSeconds();

        // The fields are not zero-padded: 9 hours, 5 minutes and 3 seconds display as "9:5:3".
        holder.paymentTime.setText(String.format("%d:%d:%d", hour, minute, second));
        PersianCalendar calendar = new PersianCalendar();
        // The same instant is converted to the Persian calendar for the short date.
        calendar.setTimeInMillis(date.getTime());

        // The amount is converted to Persian digits and followed by the Persian word for toman.
        String amount = StringHelper.toPersianDigits(item.getAmount()) + " تومان ";

        holder.cost.setText(amount);
        holder.eventDate.setText(calendar.getPersianShortDate());
        holder.paymentType.setText(item.getDescription());

        // Only WITHDRAWAL gets the outgoing icon; any other type, null included, gets the incoming
        // one.
        if (TransactionType.WITHDRAWAL.equals(item.getTransactionType())) {
            holder.transactionImage.setImageResource(R.drawable.ic_transaction_de);
        } else {
            holder.transactionImage.setImageResource(R.drawable.ic_transaction_in);
        }

        // The lambda captures the item bound at this position, so each row's click refers to its
        // own transaction.
        holder.itemView.setOnClickListener(view -> {
            if (item.isShowDetail()) {
                Intent details = new Intent(context, ReceiptActivity.class);
                details.putExtra("RECEIPT_TYPE", "RECEIPT_TYPE_HISTORY");
                details.putExtra("RECEIPT_MODEL", ReceiptModel.createFromTransactionResponse(item, localStorage.loadUserInfo()));
                // NEW_TASK with CLEAR_TASK starts the receipt in a new task and clears that task's
                // existing activities. NEW_TASK also lets a non-activity context start it.
                details.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(details);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    // region Item interactions

    public void addItem(TransactionHistoryResponse model) {
        // notifyDataSetChanged redraws all rows rather than reporting the inserted range.
        items.add(model);
        notifyDataSetChanged();
    }

    public void addItem(List<TransactionHistoryResponse> transactionHistoryResponses){
        // The fragment calls this only when the adapter already has items, so the list is non-null
        // at that point.
        items.addAll(transactionHistoryResponses);
        notifyDataSetChanged();
    }

    public void clearItem() {
    }

    // endregion

    @Override
    public int getItemViewType(int position) {
        // With the position used as the view type, each position gets its own type, so
        // RecyclerView reuses a holder only for the same position.
        return position;
    }

    /**
     * Class ViewHolder
     * This class holds views, an instance of this class, is as an item for {@link RecyclerView}
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.payment_cost)
        TextView cost;

        @BindView(R.id.payment_date)
        TextView eventDate;

        @BindView(R.id.payment_type)
        TextView paymentType;

        @BindView(R.id.payment_time)
        TextView paymentTime;

        @BindView(R.id.driver_image)
        ImageView transactionImage;

        public ViewHolder(View root) {
            super(root);
            // Fills the five annotated fields from the inflated item_transactions_list row.
            ButterKnife.bind(this, root);
        }
    }

}
