/*
 * Shows sim types as buttons and tracks selection on the InternetPackageSimType objects
 * themselves. A tap marks that item selected and clears all others, redraws, then reports the
 * choice to the listener. getData and clearStates work on these same shared objects, so selection
 * made here is visible to callers and can be reset by them.
 */
package com.brivono.android.ui.home.invite.internet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivono.android.R;
import com.brivono.android.data.model.internet.InternetPackageSimType;

import java.util.ArrayList;
import java.util.List;

public class InternetPackagesSimTypesListAdapter extends RecyclerView.Adapter<InternetPackagesSimTypesListAdapter.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private List<InternetPackageSimType> simTypes;
    private InternetPackageSimTypesListListener listener;

    public InternetPackagesSimTypesListAdapter(Context context, InternetPackageSimTypesListListener listener) {
        this.context = context;
        simTypes = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * A null or empty list is ignored, and the previously shown sim types stay.
     */
    public void addData(List<InternetPackageSimType> newSimTypes) {
        if (newSimTypes == null || newSimTypes.size() == 0)
            return;
        simTypes.clear();
        simTypes.addAll(newSimTypes);
        notifyDataSetChanged();
    }

    public List<InternetPackageSimType> getData() {
        return simTypes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_activity_internet_packages_sim_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final InternetPackageSimType simType = simTypes.get(position);
        holder.simTypeBtn.setText(simType.toString());
        // The selected state is set in both branches because holders are reused and may carry the
        // state of an earlier item.
        if (simType.isSelected()) {
            holder.simTypeBtn.setSelected(true);
        } else {
            holder.simTypeBtn.setSelected(false);
        }
        holder.simTypeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After this loop only the tapped item is selected.
                for (int i = 0; i < simTypes.size(); i++) {
                    if (i == position)
                        simTypes.get(position).setSelected(true);
                    else
                        simTypes.get(i).setSelected(false);
                }
                notifyDataSetChanged();
                // The listener runs after the selection update and redraw. The position passed is
                // the one captured at bind time.
                listener.InternetPackageSimTypesListItemClick(simType, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return simTypes == null ? 0 : simTypes.size();
    }

    public boolean isFilled() {
        return simTypes != null && simTypes.size() > 0;
    }

    /**
     * Clears every selection flag but does not notify, so the buttons keep their look until the
     * adapter is redrawn.
     */
    public void clearStates() {
        if (simTypes == null)
            return;
        for (int i = 0; i < simTypes.size(); i++) {
            simTypes.get(i).setSelected(false);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sim_type_opt_title)
        Button simTypeBtn;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
