/*
 * Shows internet packages in a RecyclerView, filtered by the selected sim type and by duration or
 * bundle filters. Callers load the full list with addData, set the sim type and filter flags, then
 * call filter(), which rebuilds the visible list, tells the listener whether it is empty, and
 * redraws. onBindViewHolder renders one filtered package: price digits, capacity text sized by
 * buildCapacitySpan, bundle icons, and unit styling. Taps on an item are reported to the listener
 * with the package and its position.
 */
package com.brivono.android.ui.home.invite.internet;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivono.android.R;
import com.brivono.android.data.model.internet.InternetPackage;
import com.brivono.android.data.model.internet.InternetPackageSimType;
import com.brivono.android.data.model.internet.InternetUnit;
import com.brivono.common.util.StringHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InternetPackageListAdapter extends RecyclerView.Adapter<InternetPackageListAdapter.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * The full list from the last addData; filter() always reads from here.
     */
    private List<InternetPackage> packages;
    /**
     * The list actually displayed; every position and count refers to this list, not to packages.
     */
    private List<InternetPackage> filteredPackages;
    /**
     * Active filter types. Adding one type twice stores it twice, and remove() drops only one
     * occurrence.
     */
    private List<FilterType> filters;
    private InternetPackageListListener listener;
    private InternetPackageSimType simType;

    public InternetPackageListAdapter(Context context, InternetPackageListListener listener) {
        this.context = context;
        filteredPackages = new ArrayList<>();
        packages = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        filters = new ArrayList<>();
    }

    public void setSimType(InternetPackageSimType simType) {
        this.simType = simType;
    }

    /**
     * Only records the flag; the visible list does not change until filter() runs.
     */
    public void setFilter(FilterType type, boolean state) {
        if (state)
            filters.add(type);
        else
            filters.remove(type);
    }

    /**
     * With no active filters the result is always empty, so the listener is told the list is
     * empty.
     */
    public void filter() {
        filteredPackages.clear();
        if (filters.size() > 0) {
            for (InternetPackage pkg : packages) {
                // Only packages of the current sim type are considered. When any filter is active,
                // setSimType must have been called first, because equals is invoked on simType.
                if (simType.equals(pkg.getSimType())) {
                    boolean hasADay = false;
                    for (FilterType f : filters) {
                        // Once ALL has added the package, the remaining filters for that package
                        // are skipped.
                        if (hasADay)
                            break;
                        switch (f) {
                            case ALL:
                                hasADay = true;
                                if (!filteredPackages.contains(pkg))
                                    filteredPackages.add(pkg);
                                break;
                            // The 30 in <= 30 overlaps with DAYS_30. For example, a 30-day package
                            // with both filters on is matched twice, and the contains() check adds
                            // it only once.
                            case DAYS_LESS_30:
                                if (pkg.getTotalDays() <= 30 && !filteredPackages.contains(pkg))
                                    filteredPackages.add(pkg);
                                break;
                            case DAYS_30:
                                if (pkg.getTotalDays() == 30 && !filteredPackages.contains(pkg))
                                    filteredPackages.add(pkg);
                                break;
                            case DAYS_MORE_30:
                                if (pkg.getTotalDays() > 30 && !filteredPackages.contains(pkg))
                                    filteredPackages.add(pkg);
                                break;
                            // A package counts as a combination if it has any of gift, SMS or
                            // voice.
                            case COMBINATION:
                                if ((pkg.isHasGift() || pkg.isHasSms() || pkg.isHasVoice()) && !filteredPackages.contains(pkg))
                                    filteredPackages.add(pkg);
                                break;
                        }
                    }
                }
            }
        }
        if (filteredPackages.size() == 0)
            listener.onListGetsEmpty(true);
        else
            listener.onListGetsEmpty(false);
        notifyDataSetChanged();
    }

    /**
     * Replaces the data and empties the visible list, but notifies nothing; filter() must follow
     * to show and report the new packages.
     */
    public void addData(List<InternetPackage> newPackages) {
        filteredPackages.clear();
        packages.clear();
        packages.addAll(newPackages);
    }

    /**
     * Returns the adapter's own filtered list, so changes made by the caller alter what is
     * displayed.
     */
    public List<InternetPackage> getData() {
        return filteredPackages;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_activity_internet_packages, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position indexes the filtered list, matching getItemCount().
        final InternetPackage pkg = filteredPackages.get(position);
        holder.title.setText(pkg.getTitle());
        holder.description.setText(pkg.getDescription());
        holder.price.setText(StringHelper.toPersianDigits(pkg.getAmount()));
        holder.capacityuUnit.setText(pkg.getDayInternetUnit().toString());

        SpannableString capacitySpan = buildCapacitySpan(pkg.getDayInternetAmount(), pkg.getNightInternetAmount());
        holder.capacitySpan.setText(capacitySpan);

        holder.call.setVisibility(pkg.isHasVoice() ? View.VISIBLE : View.GONE);
        // The plus between the call and SMS icons shows only when both are present. The next plus
        // joins the gift to whichever of SMS or voice is shown.
        holder.callPlus.setVisibility(pkg.isHasSms() && pkg.isHasVoice() ? View.VISIBLE : View.GONE);
        holder.sms.setVisibility(pkg.isHasSms() ? View.VISIBLE : View.GONE);
        holder.smsPlus.setVisibility(pkg.isHasGift() && (pkg.isHasSms() || pkg.isHasVoice()) ? View.VISIBLE : View.GONE);
        holder.gift.setVisibility(pkg.isHasGift() ? View.VISIBLE : View.GONE);

        // Unlimited packages show an icon in place of the numeric capacity and its unit.
        if (pkg.getDayInternetUnit().equals(InternetUnit.UNLIMITED)) {
            holder.capacityuUnit.setVisibility(View.GONE);
            holder.unlimitedIconNew.setVisibility(View.VISIBLE);
            holder.capacitySpan.setVisibility(View.GONE);
        } else {
            holder.capacityuUnit.setVisibility(View.VISIBLE);
            holder.unlimitedIconNew.setVisibility(View.GONE);
            holder.capacitySpan.setVisibility(View.VISIBLE);
        }

        // GB amounts get the bold font and the theme color; every other unit gets the normal font
        // and a plain color. Each branch loads a fresh Typeface from assets.
        if (pkg.getDayInternetUnit().equals(InternetUnit.GB)) {
            holder.capacityuUnit.setTypeface(loadBoldFont());
            holder.capacitySpan.setTypeface(loadBoldFont());
            holder.capacityuUnit.setTextColor(context.getResources().getColor(R.color.phonepay_theme_color));
        } else {
            holder.capacityuUnit.setTypeface(loadNormalFont());
            holder.capacitySpan.setTypeface(loadNormalFont());
            holder.capacityuUnit.setTextColor(context.getResources().getColor(R.color.color_21));
        }

        // The night icon is hidden when the night amount is empty or the literal "0".
        if (StringHelper.isEmpty(pkg.getNightInternetAmount()) || pkg.getNightInternetAmount().equals("0"))
            holder.night.setVisibility(View.GONE);
        else
            holder.night.setVisibility(View.VISIBLE);
        // The lambda captures the position given to this bind call and passes it with the package.
        holder.internetPackageMainContainer.setOnClickListener(view -> listener.InternetPackageListItemClick(pkg, position));

        holder.previousChoice.setVisibility(pkg.isPrevious() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return filteredPackages == null ? 0 : filteredPackages.size();
    }

    public boolean isFilled() {
        return filteredPackages != null && filteredPackages.size() > 0;
    }

    public enum FilterType {
        ALL, DAYS_LESS_30, DAYS_30, DAYS_MORE_30, COMBINATION
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.internetPackageMainContainer)
        View internetPackageMainContainer;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.capacity_unit)
        TextView capacityuUnit;
        @BindView(R.id.call)
        ImageView call;
        @BindView(R.id.call_plus)
        TextView callPlus;
        @BindView(R.id.sms)
        ImageView sms;
        @BindView(R.id.sms_plus)
        TextView smsPlus;
        @BindView(R.id.gift)
        ImageView gift;
        @BindView(R.id.night)
        ImageView night;
        @BindView(R.id.capacitySpan)
        TextView capacitySpan;
        @BindView(R.id.unlimited_icon_new)
        View unlimitedIconNew;
        @BindView(R.id.previousChoice)
        View previousChoice;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds the capacity text and sizes each part by its digit count. For example, day "10" and
     * night "5" give "10 + 5", with the day at 1.2x over 0..2 and the night at 1.0x over 5..6. Day
     * "500" with night "0" gives just "500" at 1.6x.
     */
    private SpannableString buildCapacitySpan(String day, String night) {
        if (day == null || day.equals(""))
            day = "0";

        if (night == null || night.equals(""))
            night = "0";

        float dayRelativeSize, nightRelativeSize;

        // Without a night amount, or with a single digit, the day amount is shown enlarged
        if (night.equals("0") || (day.length() == 1))
            dayRelativeSize = 1.6f;
        else
            dayRelativeSize =
                    day.length() == 2 ? 1.2f :
                            (day.length() == 3 ? 1.0f :
                                    (day.length() == 4 ? 0.9f : 1.0f));

        // Longer night amounts shrink (1 digit at 1.0 down to 4 digits at 0.6); five or more
        // digits fall back to 1.0.
        nightRelativeSize =
                night.length() == 1 ? 1.0f :
                        (night.length() == 2 ? 0.8f :
                                (night.length() == 3 ? 0.7f :
                                        (night.length() == 4 ? 0.6f : 1.0f)));

        SpannableString span;
        // A "0" night amount, including an empty one defaulted above, leaves out the " + night"
        // part entirely.
        if (!night.equals("0"))
            span = new SpannableString(day + " + " + night);
        else
            span = new SpannableString(day);

        span.setSpan(new RelativeSizeSpan(dayRelativeSize), 0, day.length(), 0);
        if (!night.equals("0")) {
            span.setSpan(new RelativeSizeSpan(1.0f), day.length() + 2, day.length() + 2, 0);
            // The night text starts after the day text plus the three characters of " + ".
            span.setSpan(new RelativeSizeSpan(nightRelativeSize), day.length() + 3, day.length() + 3 + night.length(), 0);
        }

        return span;
    }

    /**
     * Creates a new Typeface from the application's assets on every call; nothing is cached.
     */
    public Typeface loadBoldFont() {
        return Typeface.createFromAsset(
            context.getApplicationContext().getAssets(),
            String.format(Locale.US, "fonts/%s", "IRANSansFaNum_Bold.ttf"));
    }

    public Typeface loadNormalFont() {
        return Typeface.createFromAsset(
            context.getApplicationContext().getAssets(),
            String.format(Locale.US, "fonts/%s", "iransans-farsinumbers.ttf"));
    }

}
