package com.brivono.android.ui.home.invite.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.brivono.android.data.database.AppDatabase;
import com.brivono.android.data.model.user.InviteContact;
import com.brivono.android.ui.base.PhonepayApp;
import com.brivono.common.util.StringHelper;
import com.brivono.common.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class NewContactsListAdapter extends RecyclerView.Adapter<NewContactsListAdapter.ViewHolder> implements Filterable {
    private final LayoutInflater inflater;
    private List<InviteContact> contacts;
    private final Context context;
    private NewContactsListListener listener;
    private List<InviteContact> allContacts;
    private Filter cachedFilter;
    private Typeface typeface;

    public NewContactsListAdapter(Context context, NewContactsListListener listener) {
        this.context = context;
        contacts = new ArrayList<>();
        allContacts = new ArrayList<>();
        inflater = (LayoutInflater) PhonepayApp.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listener = listener;

        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/iransans-light-farsinumbers.ttf");
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contactTabView = inflater.inflate(R.layout.item_fragment_invite_tab_contacts_list, parent, false);

        return new ViewHolder(contactTabView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        holder.name.setTypeface(typeface);
        holder.messageCount.setTypeface(typeface);

        final InviteContact contact = contacts.get(position);

        if (contact.getTitle() != null)
            holder.name.setText(contact.getTitle());
        else
            holder.name.setText(contact.getPhoneNumber().replace("+98","0"));


        RequestOptions placeholderOption = new RequestOptions()
                .placeholder(R.drawable.ic_base_avatar)
                .error(R.drawable.ic_base_avatar);

        if (!StringHelper.isEmpty(contact.getAvatarUrl())) {
            Glide.with(context)
                    .load(contact.getAvatarUrl())
                    .apply(placeholderOption)
                    .into(holder.image);
        }else {
            if (InviteContact.Status.EXIST.equals(contact.getState())) {
                holder.image.setImageResource(R.drawable.ic_base_avatar);
            }else
                holder.image.setImageResource(R.drawable.ic_avatar_offline);
        }


        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onContactListItemClick(contact, position);

                contact.setMessageCount(0);

                AppDatabase.getAppDatabase().contactsDao().update(contact);

                holder.messageCount.setVisibility(View.GONE);
                holder.messageCount.setText("0");
            }
        });

        if (position < contacts.size() - 1){
            holder.contactListDivider.setBackgroundColor(Color.parseColor("#f5f5f5"));
        }else
            holder.contactListDivider.setBackgroundColor(Color.parseColor("#ffffff"));


        if (contact.getMessageCount() > 0) {
            holder.messageCount.setVisibility(View.VISIBLE);
            holder.messageCount.setText("" + contact.getMessageCount());
        }else {
            holder.messageCount.setVisibility(View.GONE);
            holder.messageCount.setText("0");
        }
    }


    @Override
    public int getItemCount() {
        return contacts == null ? 0 : contacts.size();
    }

    @Override
    public Filter getFilter() {
        if (cachedFilter == null){
            cachedFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String value = charSequence.toString().toLowerCase();

                    FilterResults results = new FilterResults();
                    List<InviteContact> filtered = new ArrayList<>();
                    if(!Utils.isNullOrEmpty(value))
                    {
                        for (InviteContact contact: allContacts){
                            if (contact.getTitle() != null &&
                                    contact.getTitle().toLowerCase().contains(value))
                                filtered.add(contact);
                        }
                    }
                    else
                        // copy so the shown list never shares storage with the full list
                        filtered = new ArrayList<>(allContacts);

                    results.values = filtered;
                    return results;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    contacts = (List<InviteContact>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

        return cachedFilter;
    }

    public List<InviteContact> getData() {
        return contacts;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.localName)
        public TextView name;

        @BindView(R.id.messageCount)
        public TextView messageCount;

        @BindView(R.id.image)
        public CircleImageView image;

        @BindView(R.id.container)
        public View container;

        @BindView(R.id.contactListDivider)
        public View contactListDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public void addData(List<InviteContact> addedContacts) {
        if(contacts != null & allContacts != null){
            contacts.clear();
            contacts.addAll(addedContacts);
            allContacts.clear();
            allContacts = new ArrayList<>(contacts);
            notifyDataSetChanged();
        }
    }

    public void addData(int position, InviteContact addedContacts) {
        if(allContacts != null && contacts != null){
            contacts.add(position, addedContacts);
            allContacts.add(position, addedContacts);
            notifyDataSetChanged();
        }
    }
}
