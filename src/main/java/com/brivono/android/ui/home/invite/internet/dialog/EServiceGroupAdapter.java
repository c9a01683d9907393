/*
 * Shows a horizontal list of service icons and tracks which single service is chosen, either from
 * digits typed into a phone field or from a tap. Each EService carries its own display flag, which
 * onBindViewHolder turns into full or faded opacity. selectedPosition points at the chosen entry,
 * and getCurrentEServiceSelected returns it. A filtered flag set by a tap stops typed text from
 * overriding that choice until the text is cleared through a null input.
 */
package com.brivono.android.ui.home.invite.internet.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivono.android.R;
import com.brivono.android.data.model.info.eservice.EService;
import com.brivono.android.ui.home.invite.adapter.EServicesListListener;
import com.brivono.common.util.StringHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EServiceGroupAdapter extends RecyclerView.Adapter<EServiceGroupAdapter.ViewHolder> {
    private final Context context;
    private final LayoutInflater layoutInflater;
    private List<EService> services;
    /**
     * -1 means nothing is selected; any other value indexes services.
     */
    private int selectedPosition = -1;
    /**
     * True after a tap; while true, non-null text input is ignored.
     */
    private boolean filtered;
    private EServicesListListener listener;

    public EServiceGroupAdapter(Context context, EServicesListListener listener) {
        this.context = context;
        services = new ArrayList<>();
        layoutInflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Null leaves the current list untouched; a non-null list replaces it, and an empty one
     * empties it.
     */
    public void addData(List<EService> data) {
        if (data != null) {
            services.clear();
            services.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Null resets every display flag and the selection and re-enables text matching. Otherwise,
     * unless a tap has already chosen, the text's digits are normalized, the characters at indexes
     * 3 to 5 are taken, and each service whose tags contain them is switched on. If several match,
     * the last match becomes selectedPosition; with no match it stays -1.
     */
    public void updateOptionsByInput(String text) {
        if (text == null && services != null) {
            for (int i = 0; i < services.size(); i++) {
                services.get(i).setDisplay(false);
                selectedPosition = -1;
            }
            filtered = false;
            notifyDataSetChanged();
        } else {
            if (!filtered) {
                // Convert Persian and Arabic-Indic digits to ASCII digits
                for (int i = 0; i < 10; i++) {
                    // Each pass maps both characters numbered base plus i to the ASCII digit i;
                    // with i = 5, characters 1781 and 1637 both become "5".
                    text = text.replace(((char) (1776 + i)) + "", i + "");
                    text = text.replace(((char) (1632 + i)) + "", i + "");
                }
                // Needs at least six characters, since String.substring throws otherwise; for
                // example "0123456789" yields "345", the characters at indexes 3, 4 and 5.
                text = text.substring(3, 6);
                selectedPosition = -1;
                for (int i = 0; i < services.size(); i++) {
                    EService service = services.get(i);
                    if (service.getTags().contains(text)) {
                        service.setDisplay(true);
                        selectedPosition = i;
                    } else {
                        service.setDisplay(false);
                    }
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Switches on only the tapped entry and records it, then sets filtered so that later typing
     * cannot replace this choice.
     */
    public void updateOptionOnByPosition(int position) {
        for (int i = 0; i < services.size(); i++) {
            if (i == position) {
                services.get(position).setDisplay(true);
                selectedPosition = position;
            } else {
                services.get(i).setDisplay(false);
            }
        }
        filtered = true;
        notifyDataSetChanged();
    }

    public EService getCurrentEServiceSelected() {
        if (selectedPosition >= 0) {
            return services.get(selectedPosition);
        }
        return null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final View view = layoutInflater.inflate(R.layout.item_eservice_group_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // Glide shows ic_empty_list while loading and when loading fails; a service with no image
        // URL gets the avatar drawable instead.
        EService service = services.get(i);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_empty_list)
                .error(R.drawable.ic_empty_list);
        if (!StringHelper.isEmpty(service.getImageUrl())) {
            Glide.with(context).load(service.getImageUrl()).apply(requestOptions).into(holder.image);
        } else {
            holder.image.setImageResource(R.drawable.ic_avatar_online);
        }

        // The listener captures the bound position i, so a tap selects whatever sits at that
        // index; the adapter updates itself before telling the listener.
        holder.serviceContainer.setOnClickListener(v -> {
            updateOptionOnByPosition(i);
            listener.onEServicesListItemClick(service, i);
        });

        // Entries whose display flag is off are drawn at 40 percent opacity, so after filtering
        // every non-match looks faded and the chosen one is drawn at full opacity.
        if (!service.isDisplayOn()) {
            holder.image.setAlpha(0.4f);
        } else {
            holder.image.setAlpha(1.0f);
        }
    }

    @Override
    public int getItemCount() {
        return services == null ? 0 : services.size();
    }

    public List<EService> getData() {
        return services;
    }

    public boolean isFilled() {
        return services != null && services.size() > 0;
    }

    /**
     * Resets flags and selection without calling notifyDataSetChanged, so visible rows keep their
     * old opacity until they are bound again.
     */
    public void clearStates() {
        if (services != null) {
            for (int i = 0; i < services.size(); i++) {
                services.get(i).setDisplay(false);
                selectedPosition = -1;
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.serviceImage)
        CircleImageView image;
        @BindView(R.id.serviceContainer)
        View serviceContainer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
