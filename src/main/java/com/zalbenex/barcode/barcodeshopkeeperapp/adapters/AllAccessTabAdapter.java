/*
 * Lists every entry of the shared static Roles.ACCESS_TABS with a checkbox showing its flag, where
 * 1 is checked and any other value is unchecked. Clicking a checkbox writes the flag straight back
 * into that shared list. When a bound row's URL matches Roles.HOME_PAGE_URL, the listener receives
 * its position so the host can set its spinner.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.Roles;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GetAccessTab.Record;

import java.util.ArrayList;

public class AllAccessTabAdapter extends RecyclerView.Adapter<AllAccessTabAdapter.MyViewHolder> {


    Context mContext;
    AllAccessTabListener mlistener;
    ArrayList<Record> onlyActiveTabs;


    public AllAccessTabAdapter(Context context, AllAccessTabListener mlistener) {
        this.mlistener = mlistener;
        this.mContext = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.all_access_tab_item,parent,false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AllAccessTabAdapter.MyViewHolder holder, final int position) {
        // Rows are read from the static list, which also sets the item count, so changes to
        // Roles.ACCESS_TABS show up on the next bind.
        final Record accessTabe = Roles.ACCESS_TABS.get(position);
        holder.tabNameView.setText(accessTabe.getAccessTabName());

        // Compared case-insensitively and checked during binding, so the listener is called again
        // each time that row is rebound, for example after scrolling.
        if (accessTabe.getUrl().equalsIgnoreCase(Roles.HOME_PAGE_URL)) {

            mlistener.setSpinnerValue(position);

        }

        if (accessTabe.getFlag() == 1)
            holder.checkBox.setChecked(true);
        else
            holder.checkBox.setChecked(false);
        // The click handler reads the checkbox after it has toggled and stores 1 or 0 to match.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.checkBox.isChecked()) {
                    accessTabe.setFlag(1);
                } else {
                    accessTabe.setFlag(0);
                }
                // Writes back at the position captured at bind time; the same object is already in
                // the list, so this stores the same reference.
                Roles.ACCESS_TABS.set(position, accessTabe);
            }
        });

    }

    @Override
    public int getItemCount() {
        return Roles.ACCESS_TABS.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tabNameView, overLayout;
        CheckBox checkBox;
        LinearLayout tabeNameLayout;
        View baseView;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.baseView = itemView;
            tabNameView = (TextView) itemView.findViewById(R.id.tabeNameView);
            tabeNameLayout = (LinearLayout) itemView.findViewById(R.id.tabeNameLayout);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkboxView);

        }

    }

    /**
     * Host callbacks; setSpinnerValue receives the position of the home-page tab.
     */
    public interface AllAccessTabListener {

        public void setSpinnerValue(int position);

        public void onClickTab(String tabName, int position);

    }
}
