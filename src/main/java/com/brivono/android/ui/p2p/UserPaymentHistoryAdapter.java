/*
 * Shows payment-history messages in a RecyclerView. Each row uses a left or right layout chosen by
 * item type and side, and is filled by message kind: text, an image or video thumbnail, an action
 * with a button list, or a blurred invalid notice with a store button. Callers feed items through
 * addData with an AddStrategy. onBindViewHolder reads the item at the given position, formats its
 * timestamp as a Persian date and a 24-hour time, and calls computeImageSize, which writes shared
 * size fields that are read right after. Image taps go to the UserPaymentHistoryListener, and
 * video taps open VideoPlayerActivity with the video URL.
 */
package com.brivono.android.ui.p2p;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BlurMaskFilter;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivono.android.R;
import com.brivono.android.data.model.p2p.UserPaymentHistory;
import com.brivono.android.data.model.p2p.UserPaymentHistorySide;
import com.brivono.android.data.model.p2p.UserPaymentHistoryType;
import com.brivono.common.util.Utils;
import com.brivono.common.util.persianCalendar.PersianCalendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UserPaymentHistoryAdapter extends RecyclerView.Adapter<UserPaymentHistoryAdapter.ViewHolder> {
    /**
     * Backing list whose order is the display order; every adapter position indexes into it.
     */
    List<UserPaymentHistory> items;
    Context context;
    LayoutInflater inflater;
    UserPaymentHistoryListener listener;
    /**
     * Replaced on each bind of an action row that has actions, so it holds only the latest button
     * adapter.
     */
    private MessageButtonsListAdapter buttonsAdapter;
    /**
     * These four sizes are written by computeImageSize and read right after it in
     * onBindViewHolder; they are shared by all rows, so they describe only the most recent
     * computation.
     */
    private float maxImageHeight;
    private float maxImageWidth;
    private float imageWidth;
    private float imageHeight;
    /**
     * Screen size in pixels, set only in initScreenMetrics during construction.
     */
    private int screenHeight;
    private int screenWidth;
    /**
     * Opened with ACTION_VIEW by msgBtn on rows that fall into the invalid-message branch.
     */
    private final String storeUrl = "https://play.google.com/store/apps/details?id=com.brivono.android";


    /**
     * Constructor of the class
     */
    public UserPaymentHistoryAdapter(Context context, UserPaymentHistoryListener listener) {
        this.context = context;
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.listener = listener;

        // initScreenMetrics casts context to Activity, so a non-Activity context throws
        // ClassCastException here.
        initScreenMetrics();
    }

    private void initScreenMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;

    }

    /**
     * Selects how addData merges an incoming list into items.
     */
    public enum AddStrategy {
        ADD_ONLY_NOT_EXISTED_ITEMS_TO_BEGINING,
        ADD_ITEMS_AFTER_CLEAR,
        ADD_PAGINATIO,
        ADD_PAGINATION_ITEMS,
        ADD_ONLY_IF_LIST_IS_EMPTY
    }

    /**
     * A null or empty list changes nothing. ADD_ITEMS_AFTER_CLEAR, ADD_PAGINATION_ITEMS and
     * ADD_ONLY_IF_LIST_IS_EMPTY notify with notifyDataSetChanged.
     */
    public void addData(List<UserPaymentHistory> list, AddStrategy strategy) {
        if (list == null || list.size() == 0) return;

        switch (strategy) {
            // Reversing, then inserting each item at index 0, keeps the incoming order at the top:
            // [A,B,C] becomes [C,B,A], and inserting C, B, A in turn yields [A,B,C, old items...].
            // Items already present by equals are skipped.
            case ADD_ONLY_NOT_EXISTED_ITEMS_TO_BEGINING:
                // A copy of list is reversed, so the caller's list keeps its order.
                List<UserPaymentHistory> tmpList = new ArrayList<>(list);
                Collections.reverse(tmpList);
                for (UserPaymentHistory userPaymentHistory : tmpList) {
                    if (!items.contains(userPaymentHistory)) {
                        items.add(0, userPaymentHistory);
                        // One insertion notice per added item lets the RecyclerView animate each
                        // new row at the top.
                        notifyItemInserted(0);
                    }
                }
                break;
            case ADD_PAGINATION_ITEMS:
                // Appends after the existing rows, keeping the current order.
                items.addAll(list);
                notifyDataSetChanged();
                break;

            case ADD_ITEMS_AFTER_CLEAR:
                items.clear();
                items.addAll(list);
                notifyDataSetChanged();
                break;

            case ADD_ONLY_IF_LIST_IS_EMPTY:
                // When items already holds data, the incoming list is ignored entirely.
                if (items.size() == 0) {
                    items.addAll(list);
                    notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        UserPaymentHistory item = items.get(position);
        // A null type returns 3 before getSide is read; with a non-null type, a null side would
        // throw NullPointerException at equals.
        if (item.getType() == null)
            return 3;
        else if (item.getSide().equals(UserPaymentHistorySide.RECEIVED))
            return 2;
        else {
            return 1;
        }
    }

    @Override
    public UserPaymentHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView;
        // Types 3 and 2 both inflate the left layout; only type 1, a non-received side, uses the
        // right layout.
        if (viewType == 3)
            rootView = inflater.inflate(R.layout.item_user_payment_history_list_left, parent, false);
        else if (viewType == 2)
            rootView = inflater.inflate(R.layout.item_user_payment_history_list_left, parent, false);
        else {
            rootView = inflater.inflate(R.layout.item_user_payment_history_list_right, parent, false);
        }

        return new UserPaymentHistoryAdapter.ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final UserPaymentHistoryAdapter.ViewHolder holder, final int position) {
        final UserPaymentHistory item = items.get(position);
        // The pattern expects a timestamp with milliseconds and a numeric zone such as +0330; a
        // ParseException is swallowed, leaving date as the current time.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        Date date = new Date();
        try {
            date = df.parse(item.getDate());

        } catch (ParseException e) {

        }

        // These deprecated Date getters read the fields in the device's default time zone.
        int hour = date.getHours();
        int mins = date.getMinutes();
        int seconds = date.getSeconds();

        // The Persian date is built from the same instant, and " - " separates it from the time
        // text.
        PersianCalendar p = new PersianCalendar();
        p.setTimeInMillis(date.getTime());
        holder.date.setText(p.getSimplePersianDate() + " - ");


        // Locale.ENGLISH keeps ASCII digits whatever the device locale; 9:05 becomes "09:05".
        String hour_s = String.format(Locale.ENGLISH, "%02d", hour);
        String mins_s = String.format(Locale.ENGLISH, "%02d", mins);
        String seconds_s = String.format(Locale.ENGLISH, "%02d", seconds);
        holder.time.setText(hour_s + ":" + mins_s);

        // Every branch resets all holder views because rows are recycled; otherwise a reused row
        // could keep an earlier item's blur, buttons, warning or image.
        if (item.getType() != null && item.getType().equals(UserPaymentHistoryType.TEXT)) {

            holder.description.setText(item.getText());
            // Removes any blur mask left on the recycled view by the invalid-message branch.
            holder.description.getPaint().setMaskFilter(null);
            holder.warning.setText("");
            holder.warning.setVisibility(View.GONE);
            holder.msgBtn.setVisibility(View.GONE);
            holder.msgBtn.setOnClickListener(null);
            holder.image.setVisibility(View.GONE);
            holder.videoImagePlay.setVisibility(View.GONE);
            holder.recyclerViewButtons.setVisibility(View.GONE);
            holder.image.setImageBitmap(null);
        } else if (item.getType() != null && item.getType().equals(UserPaymentHistoryType.MEDIA) && item.getMedia() != null && item.getMedia().getType().equals("IMAGE")) {

            holder.description.setText(item.getText());
            holder.description.getPaint().setMaskFilter(null);
            holder.recyclerViewButtons.setVisibility(View.GONE);
            holder.warning.setText("");
            holder.warning.setVisibility(View.GONE);
            holder.msgBtn.setVisibility(View.GONE);
            holder.msgBtn.setOnClickListener(null);
            holder.image.setVisibility(View.VISIBLE);
            holder.videoImagePlay.setVisibility(View.GONE);
            if (!Utils.isNullOrEmpty(item.getMedia().getUrl())) {
                holder.image.setImageBitmap(null);
                // computeImageSize fills imageWidth and imageHeight, which then set the view's
                // layout size and Glide's decode override, so the bitmap matches the view.
                computeImageSize((int) item.getMedia().getThumbnailHeight(), (int) item.getMedia().getThumbnailWidth());
                RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(Math.round(imageWidth), Math.round(imageHeight));
                holder.image.setLayoutParams(imageLayoutParams);
                Glide.with(context)
                        .asBitmap()
                        .load(item.getMedia().getThumbnailUrl())
                        .apply(new RequestOptions().override(Math.round(imageWidth), Math.round(imageHeight)))
                        .into(holder.image);
                holder.image.setOnClickListener((v) -> {
                    // getAdapterPosition is read at click time, so the reported position stays
                    // correct after rows are inserted above this one.
                    listener.onListItemImageClicked(holder.getAdapterPosition(), item);
                });
            } else {
                holder.image.setImageBitmap(null);
            }
        } else if (item.getType() != null && item.getType().equals(UserPaymentHistoryType.MEDIA) && item.getMedia() != null && item.getMedia().getType().equals("VIDEO")) {

            holder.description.setText(item.getText());
            holder.description.getPaint().setMaskFilter(null);
            holder.recyclerViewButtons.setVisibility(View.GONE);
            holder.warning.setText("");
            holder.warning.setVisibility(View.GONE);
            holder.msgBtn.setVisibility(View.GONE);
            holder.msgBtn.setOnClickListener(null);
            holder.image.setVisibility(View.VISIBLE);
            holder.videoImagePlay.setVisibility(View.VISIBLE);
            if (!Utils.isNullOrEmpty(item.getMedia().getUrl())) {
                holder.image.setImageBitmap(null);
                computeImageSize((int) item.getMedia().getThumbnailHeight(), (int) item.getMedia().getThumbnailWidth());
                RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(Math.round(imageWidth), Math.round(imageHeight));
                holder.image.setLayoutParams(imageLayoutParams);
                Glide.with(context)
                        .asBitmap()
                        .load(item.getMedia().getThumbnailUrl())
                        .apply(new RequestOptions().override(Math.round(imageWidth), Math.round(imageHeight)))
                        .into(holder.image);
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, VideoPlayerActivity.class);
                        // VideoPlayerActivity reads this extra in onCreate as its data source.
                        i.putExtra("VIDEO_URL", item.getMedia().getUrl());
                        context.startActivity(i);
                    }
                });
            } else {
                holder.image.setImageBitmap(null);
            }
        } else if (item.getType() != null && item.getType().equals(UserPaymentHistoryType.ACTION)) {

            holder.description.setText(item.getText());
            holder.description.getPaint().setMaskFilter(null);
            holder.warning.setText("");
            holder.warning.setVisibility(View.GONE);
            holder.image.setVisibility(View.GONE);
            holder.videoImagePlay.setVisibility(View.GONE);
            holder.image.setImageBitmap(null);
            holder.msgBtn.setVisibility(View.GONE);
            if (item.getMedia() != null) {
                holder.image.setVisibility(View.VISIBLE);
                if (!Utils.isNullOrEmpty(item.getMedia().getUrl())) {
                    holder.image.setImageBitmap(null);
                    computeImageSize((int) item.getMedia().getThumbnailHeight(), (int) item.getMedia().getThumbnailWidth());
                    RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(Math.round(imageWidth), Math.round(imageHeight));
                    holder.image.setLayoutParams(imageLayoutParams);
                    Glide.with(context)
                            .asBitmap()
                            .load(item.getMedia().getThumbnailUrl())
                            .apply(new RequestOptions().override(Math.round(imageWidth), Math.round(imageHeight)))
                            .into(holder.image);
                    holder.image.setOnClickListener((v) -> {
                        listener.onListItemImageClicked(holder.getAdapterPosition(), item);
                    });
                } else {
                    holder.image.setImageBitmap(null);
                }
            }


            if (item.getActions() != null) {
                holder.recyclerViewButtons.setVisibility(View.VISIBLE);
                holder.recyclerViewButtons.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                // A new button adapter and layout manager are set on each bind, so the nested list
                // always shows this item's actions.
                buttonsAdapter = new MessageButtonsListAdapter(context, item.getActions());
                holder.recyclerViewButtons.setAdapter(buttonsAdapter);
            } else {
                holder.recyclerViewButtons.setVisibility(View.GONE);
            }

        } else {

            holder.description.setText(context.getString(R.string.invalid_payment_hisoty_message));
            // BlurMaskFilter is not drawn on hardware-accelerated layers, so the text view is
            // moved to a software layer before the blur is applied.
            holder.description.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            holder.recyclerViewButtons.setVisibility(View.GONE);
            // The blur radius scales with the font: a 42 px text size gives a 14 px radius.
            float radius = holder.description.getTextSize() / 3;
            BlurMaskFilter filter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);
            holder.description.getPaint().setMaskFilter(filter);

            holder.warning.setText(context.getString(R.string.invalid_payment_hisoty_message));
            holder.warning.setVisibility(View.VISIBLE);
            holder.msgBtn.setVisibility(View.VISIBLE);
            holder.msgBtn.setOnClickListener((v) -> {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
            });
            holder.image.setVisibility(View.GONE);
            holder.videoImagePlay.setVisibility(View.GONE);
            holder.image.setImageBitmap(null);


        }

    }

    /**
     * The maximum width is 70% of the screen, and the maximum height is 16/9 of that width.
     * Thumbnails up to 200 px wide keep their width, capped at the maximum; wider ones take the
     * maximum width. The height follows the aspect ratio, but if it exceeds the maximum, width and
     * height are clamped separately, which can change the ratio. For example, on a 1080 px screen
     * the maximum is 756 by 1344; a 400 wide, 2000 high thumbnail first gives 756 by 3780, then
     * becomes 400 by 1344. A zero width gives a NaN height, which Math.round turns into 0.
     */
    private void computeImageSize(int thumbnailHeight, int thumbnailWidth) {
        int combinedScreenWidthAndImageWidth = 70;
        // The integer multiply runs before the divide, so the result is truncated: 1080 gives 756.
        maxImageWidth = screenWidth * combinedScreenWidthAndImageWidth / 100;
        float width = thumbnailWidth;
        float height = thumbnailHeight;
        float maxAspectRatio = 16f / 9;
        maxImageHeight = maxImageWidth * maxAspectRatio;
        // use the smaller of maxImageWidth and the real image width if the image is at most 200 px wide
        imageWidth = (thumbnailWidth <= 200) ? Math.min(maxImageWidth, width) : maxImageWidth;
        imageHeight = imageWidth * height / width;
        if (imageHeight > maxImageHeight) {
            imageWidth = Math.min(maxImageWidth, width);
            imageHeight = Math.min(maxImageHeight, height);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public boolean hasItem() {
        // True when at least one row is loaded.
        return items.size() > 0;
    }

    /**
     * Caches the row's views; its fields are filled by the ViewBinding class in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.description)
        TextView description;


        @BindView(R.id.warning)
        TextView warning;

        @BindView(R.id.date)
        TextView date;

        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.container)
        View container;

        @BindView(R.id.msgBtn)
        Button msgBtn;

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.videoImagePlay)
        ImageView videoImagePlay;

        @BindView(R.id.recyclerView_buttons)
        RecyclerView recyclerViewButtons;

        public ViewHolder(View view) {
            super(view);
            // Must run before any bind uses the fields; a missing id throws here.
            ButterKnife.bind(this, view);
        }

    }
}
