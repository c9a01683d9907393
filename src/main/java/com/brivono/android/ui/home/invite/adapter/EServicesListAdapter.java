package com.brivono.android.ui.home.invite.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brivono.android.R;
import com.brivono.android.data.model.info.eservice.EService;
import com.brivono.android.ui.home.main.HomeActivity;
import com.brivono.common.util.StringHelper;
import com.brivono.common.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class EServicesListAdapter extends RecyclerView.Adapter<EServicesListAdapter.ViewHolder> implements Filterable {
    public static final int SERVICE_POSITION = 3;
    private final LayoutInflater inflater;
    private List<EService> services;
    private final Context context;
    private EServicesListListener listener;
    private List<EService> allServices;
    private Filter cachedFilter;
    private EService otherServicesItem;

    private final String moreServiceId = "-1";

    public EServicesListAdapter(Context context, EServicesListListener listener) {
        this.context = context;
        services = new ArrayList<>();
        allServices = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    public void addData(List<EService> list){
        services.clear();
        services.addAll(list);
        allServices = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View serviceTabView = inflater.inflate(R.layout.item_fragment_invite_tab_service_list, parent, false);
        return new ViewHolder(serviceTabView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final EService service = services.get(position);
        if (service.getTitle() != null)
            holder.title.setText(service.getTitle());

        RequestOptions placeholderOption = new RequestOptions()
                .placeholder(R.drawable.ic_empty_list)
                .error(R.drawable.ic_empty_list);

        if (service.getId().equals(moreServiceId))
            holder.image.setImageResource(R.drawable.ic_more_service);
        else if (!StringHelper.isEmpty(service.getImageUrl())) {
            Glide.with(context)
                    .load(service.getImageUrl())
                    .apply(placeholderOption)
                    .into(holder.image);
        }else
            holder.image.setImageResource(R.drawable.ic_avatar_online);

        holder.serviceContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (service.getId().equals(moreServiceId)){
                    ((HomeActivity)context).switchToAnotherPage(SERVICE_POSITION);
                }else
                    listener.onEServicesListItemClick(service, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return services == null ? 0 : services.size();
    }

    @Override
    public Filter getFilter() {
        if (cachedFilter == null){
            cachedFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    FilterResults results = new FilterResults();
                    String value = StringHelper.removeArabicCharacters(charSequence.toString().toLowerCase());
                    List<EService> filtered = new ArrayList<>();
                    if(!Utils.isNullOrEmpty(value))
                    {
                        for (EService service: allServices){
                            String name = StringHelper.removeArabicCharacters(service.getTitle().toLowerCase());

                            if (name.contains(value))
                                filtered.add(service);
                        }
                    }
                    else
                        filtered = new ArrayList<>(allServices);

                    results.values = filtered;
                    return results;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    services = (List<EService>) filterResults.values;

                    if (listener != null && services != null)
                        listener.onEServicesListGetsEmpty(services.size() == 0);

                    notifyDataSetChanged();
                }
            };
        }
        return cachedFilter;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.serviceTitle)
        TextView title;

        @BindView(R.id.serviceImage)
        CircleImageView image;

        @BindView(R.id.serviceContainer)
        View serviceContainer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public List<EService> getData(){
        return services;
    }

    public boolean isFilled() {
        return  services != null && services.size() > 0;
    }

    public void addOtherServicesItem(EService multiActionItem) {
        otherServicesItem = multiActionItem;
        services.add(getItemCount(), otherServicesItem);
        notifyDataSetChanged();
    }
}
