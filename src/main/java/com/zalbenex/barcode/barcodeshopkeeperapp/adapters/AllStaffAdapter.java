/*
 * Shows the staff held in the static CreateStaffLogin.staffArrayList rather than a list of its
 * own, so whoever fills or changes that list must also notify this adapter. Each row shows name,
 * mobile, role name and an active flag, with a white or light brown background by that flag.
 * Tapping a row either warns that the profile cannot be edited, when the staff's role equals the
 * role id given at construction, or reports the row position to the listener.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.CreateStaffLogin;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.StaffListPkg.Staff;

public class AllStaffAdapter extends RecyclerView.Adapter<AllStaffAdapter.MyViewHolder> {

    Context mContext;
    /**
     * Role id compared with each tapped staff's role; an equal role blocks editing.
     */
    int staffRoleId;
    fragmentListListener listListener;

    /**
     * Receives the position of a tapped staff row whose role differs from staffRoleId.
     */
    public interface fragmentListListener {
        void onEmpClick(int pos);
    }

    public AllStaffAdapter(Context mContext, fragmentListListener listListener, int staffRoleId) {
        this.mContext = mContext;
        this.listListener = listListener;
        this.staffRoleId = staffRoleId;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nameView, mobileView, designationView, isActiveView;
        LinearLayout layoutView;
        CardView cardView;

        public MyViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.empName);
            mobileView = view.findViewById(R.id.empMobile);
            layoutView = view.findViewById(R.id.empLayout);
            designationView = itemView.findViewById(R.id.designationView);
            isActiveView = itemView.findViewById(R.id.isActiveView);
            cardView = (CardView) view.findViewById(R.id.staffcardview);
        }
    }


    @Override
    public AllStaffAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.emp_card_data, viewGroup, false);
        AllStaffAdapter.MyViewHolder itemHolder = new AllStaffAdapter.MyViewHolder(view);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AllStaffAdapter.MyViewHolder myViewHolder, final int i) {
        final Staff staff = CreateStaffLogin.staffArrayList.get(i);
        // Only "Y", in any letter case, counts as active; every other value shows inactive with
        // the light brown background.
        if (staff.getActive().equalsIgnoreCase("Y")){
            myViewHolder.layoutView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            myViewHolder.isActiveView.setText("Active");
        }else {
            myViewHolder.layoutView.setBackgroundColor(mContext.getResources().getColor(R.color.lightbrown));
            myViewHolder.isActiveView.setText("inactive");
        }
        // A null role name clears the designation text.
        if (staff.getRole_name() != null) {
            myViewHolder.designationView.setText(staff.getRole_name());
        } else {
            myViewHolder.designationView.setText("");
        }
        myViewHolder.mobileView.setText(staff.getMobile());
        myViewHolder.nameView.setText(staff.getName());
        myViewHolder.layoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is the position captured when the row was bound, so the listener gets that
                // index into the static list as it stood at bind time.
                if (staff.getRole() == staffRoleId){
                    Toast.makeText(mContext,"You don`t have permission to edit this profile.",Toast.LENGTH_LONG).show();
                }else {
                    listListener.onEmpClick(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null static list means no rows.
        if (CreateStaffLogin.staffArrayList == null) {
            return 0;
        }
        return CreateStaffLogin.staffArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the staff id's hash, so two staff ids with the same hash get the same item id.
        return CreateStaffLogin.staffArrayList.get(position).getStafId().hashCode();
    }
}
