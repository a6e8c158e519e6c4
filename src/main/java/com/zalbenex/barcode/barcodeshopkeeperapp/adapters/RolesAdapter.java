/*
 * Lists role records as rows that show the role name. A tapped row reports its role id, name and
 * position through RoleAdapterListener. The forward arrow is shown unless the record's shop id is
 * -1.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.AllRoles.Record;

import java.util.ArrayList;

public class RolesAdapter extends RecyclerView.Adapter<RolesAdapter.MyViewHolder> {
    Context mContex;
    /**
     * Supplied once in the constructor; a null list yields no rows.
     */
    ArrayList<Record> roles;
    RoleAdapterListener adapterListener;

    public RolesAdapter(ArrayList<Record> roles, RoleAdapterListener adapterListener) {
        this.roles = roles;
        this.adapterListener = adapterListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.role_item_adapter, parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        final Record role = roles.get(position);
        holder.roleView.setText(role.getRoleName());
        // The listener is set again on every bind so that it captures this row's record and
        // position, not the ones a recycled holder had before.
        holder.parentview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterListener.onRoleClick(role.getRoleId(), role.getRoleName(), position);
            }
        });

        // The shop id is a string that is parsed on each bind; text that is null or not numeric
        // throws NumberFormatException.
        if(Integer.parseInt(role.getShopId()) == -1) {
            holder.forwardArrow.setVisibility(View.GONE);
        }else {
            holder.forwardArrow.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        if(roles == null) return 0;
        return roles.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView roleView;
        ImageView forwardArrow;
        View parentview;
        public MyViewHolder(View itemView) {
            super(itemView);
            parentview = itemView;
            roleView = itemView.findViewById(R.id.roleView);
            forwardArrow = itemView.findViewById(R.id.forwardArrow);
        }

    }

    /**
     * Implemented by the screen that owns the list; pos is the adapter position at bind time.
     */
    public interface RoleAdapterListener{
        void onRoleClick(String roleId, String roleName, int pos);
    }
}
