/*
 * Displays loyalty cards in a RecyclerView, one inflated item_card_transaction_list row per card.
 * onBindViewHolder loads the background and badge images with Glide, falls back to plain color
 * resources when a URL is empty, fills the three text fields and sets a tap handler that opens
 * TargetLoyaltyCardsActivity with the card. The list passed to the constructor is held directly,
 * not copied, so the addItem methods and the caller share and change the same list.
 */
package com.brivono.android.ui.home.transaction;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.brivono.android.R;
import com.brivono.android.data.model.layoltycards.LoyaltyCardsResponse;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.home.transaction.loyaltycards.TargetLoyaltyCardsActivity;
import com.brivono.common.util.StringHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LoyaltyCardsListAdapter extends RecyclerView.Adapter<LoyaltyCardsListAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private List<LoyaltyCardsResponse> cards;
    private final Context context;
    PhonePayLocalStorage localStorage;
    /**
     * Key under which the tapped card is put into the Intent.
     */
    private String loyaltyCardsExtraKey = "LOYALTY_CARDS_RESPONSE";

    /**
     * ctx serves inflation, Glide requests and startActivity; starting an activity from a
     * non-activity context without a new-task flag fails, so an activity context is expected.
     */
    public LoyaltyCardsListAdapter(Context ctx, List<LoyaltyCardsResponse> transactionHistoryResponseList, PhonePayLocalStorage localStorage) {
        context = ctx;
        cards = transactionHistoryResponseList;
        inflater = LayoutInflater.from(ctx);
        this.localStorage = localStorage;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_card_transaction_list, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final LoyaltyCardsResponse card = cards.get(position);

        // White placeholder and error drawables cover the time before loading and a failed load;
        // the transforms crop to fill the view and round the corners with a radius of 14 pixels.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(new ColorDrawable(ContextCompat.getColor(context, R.color.white)))
                .transforms(new CenterCrop(), new RoundedCorners(14))
                .error(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));

        // An empty URL skips Glide and shows the border_color resource, so a card with no
        // background still replaces any image left over from a recycled row.
        if (!StringHelper.isEmpty(card.getBackgroundUrl())) {
            Glide.with(context)
                    .load(card.getBackgroundUrl())
                    .apply(requestOptions)
                    .into(holder.cardLayout);
        } else {
            holder.cardLayout.setImageResource(R.color.border_color);
        }
        // The badge request sets the options through setDefaultRequestOptions on the request
        // manager from Glide.with(context) rather than apply, giving the circular logo the same
        // placeholder, crop and rounding.
        if (!StringHelper.isEmpty(card.getBadgeImageUrl())) {
            Glide.with(context)
                    .setDefaultRequestOptions(requestOptions)
                    .load(card.getBadgeImageUrl())
                    .into(holder.logoImageView);
        } else {
            holder.logoImageView.setImageResource(R.color.white);
        }
        holder.descriptionTextView.setText(card.getDescription());
        holder.titleTextView.setText(card.getTitle());
        holder.totalTextView.setText(card.getLabel());

        // The listener captures the final card for this position; putExtra accepts it only because
        // LoyaltyCardsResponse is Parcelable or Serializable.
        holder.detailClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (card != null) {
                    Intent intent = new Intent(context, TargetLoyaltyCardsActivity.class);
                    intent.putExtra(loyaltyCardsExtraKey, card);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows: cards == null gives 0, while a three-card list gives 3.
        int size = 0;

        size = cards == null ? 0 : cards.size();

        return size;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Both addItem overloads refresh every row with notifyDataSetChanged rather than an insertion
     * notice, and need a non-null, modifiable list.
     */
    public void addItem(LoyaltyCardsResponse data) {
        cards.add(data);
        notifyDataSetChanged();
    }

    public void addItem(List<LoyaltyCardsResponse> data) {
        cards.addAll(data);
        notifyDataSetChanged();
    }


    public void clearItem() {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.cardLayout)
        ImageView cardLayout;

        @BindView(R.id.totalTextView)
        TextView totalTextView;

        @BindView(R.id.titleTextView)
        TextView titleTextView;

        @BindView(R.id.descriptionTextView)
        TextView descriptionTextView;


        @BindView(R.id.logoImageView)
        CircleImageView logoImageView;


        @BindView(R.id.detailClick)
        View detailClick;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
