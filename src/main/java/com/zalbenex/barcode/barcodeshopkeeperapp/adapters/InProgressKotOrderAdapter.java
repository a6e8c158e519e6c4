/*
 * Shows one card per kitchen order whose accepted count is above zero, with the order id, the KOT
 * number and up to two kitchen category names with their status labels. Category names come from
 * the KOT list held in the user session. Status codes "0", "90" and "100" become "Pending", "In
 * Progress" and "Completed". Tapping a card reads the labels back from the bound views, turns them
 * into codes again and opens the order product screen with those codes and the order's products as
 * extras.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.KotOrderProductActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatus.OrderInfo;

import java.io.Serializable;
import java.util.List;

public class InProgressKotOrderAdapter extends RecyclerView.Adapter<InProgressKotOrderAdapter.MyViewHolder> {
    Context context;

    UserSessions userSessions;
    List<OrderInfo> orderInfoList;
    /**
     * Adapter-wide scratch fields, not per row. Each bind overwrites the two names and each click
     * overwrites the two status codes, so their values belong to whichever row was bound or tapped
     * last.
     */
    String kotCategoryName=null,kotCategoryNameStatus=null,kotCategoryNameTwo=null,kotCategoryNameTwoStatus=null;
    public InProgressKotOrderAdapter(Context context, List<OrderInfo> orderInfoList, UserSessions userSessions) {
        this.context=context;
        this.orderInfoList=orderInfoList;
        this.userSessions=userSessions;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());
        View view=layoutInflater.inflate(R.layout.kot_order_status_adapter,parent,false);
        MyViewHolder myViewHolder=new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final OrderInfo orderInfo=orderInfoList.get(position);
        // Rows with no accepted items are still counted by getItemCount but are hidden with GONE,
        // so they take no space in the list.
        if(orderInfo.getAcceptedCount()>0) {
            holder.linearLayout.setVisibility(View.VISIBLE);

            holder.kotOrderId_Textview.setText("Order Id : "+orderInfo.getOrderId());
            holder.orderstatus_Textview.setText("KOT - "+orderInfo.getKotCount());

            // Resolved before the branch because both the single-category and the multi-category
            // cases show it as the first name.
            kotCategoryName=getKotCategoryName(orderInfo.getKotCategoryId());
            // With one category the second line is hidden and its texts are cleared. Clearing
            // matters because holders are recycled, and the click handler sends second-category
            // extras only when the second name is non-empty.
            if(orderInfo.getTotal()==1){
                holder.other_layout.setVisibility(View.GONE);
                holder.otherName_Textview.setText("");
                holder.otherStatus_Textview.setText("");
                holder.kotName_Textview.setText(kotCategoryName);
                if(orderInfo.getIngredientStatus().equalsIgnoreCase("90")){
                    holder.kotStatus_Textview.setText("In Progress");
                }else if(orderInfo.getIngredientStatus().equalsIgnoreCase("100")){
                    holder.kotStatus_Textview.setText("Completed");
                }
            }
            else if(orderInfo.getTotal()>1){
                // With more than one category, the first line shows this order's own category and
                // status. The second line shows the first other session category, as found by
                // getName.
                holder.other_layout.setVisibility(View.VISIBLE);
                holder.kotName_Textview.setText(kotCategoryName);
                kotCategoryNameTwo=getName(orderInfo.getKotCategoryId());
                holder.otherName_Textview.setText(kotCategoryNameTwo);
                if(orderInfo.getIngredientStatus().equalsIgnoreCase("0")){
                    holder.kotStatus_Textview.setText("Pending");
                }else if(orderInfo.getIngredientStatus().equalsIgnoreCase("90")){
                    holder.kotStatus_Textview.setText("In Progress");
                }else if(orderInfo.getIngredientStatus().equalsIgnoreCase("100")){
                    holder.kotStatus_Textview.setText("Completed");
                }
                // The second status is set by these checks in order, and each later match
                // overwrites an earlier one, so an accepted count above one always ends as "In
                // Progress". Example: pendingCount 1, acceptedCount 2, status "0": the pending
                // check is skipped because the first category's own status is "0", and the last
                // check sets "In Progress".
                if(orderInfo.getPendingCount()>1){
                    holder.otherStatus_Textview.setText("Pending");
                }
                if(orderInfo.getPendingCount()==1){
                    // A single pending, accepted or done item is shown on the second line only
                    // when the first category's own status is not that same code.
                    if(!orderInfo.getIngredientStatus().equalsIgnoreCase("0"))
                    holder.otherStatus_Textview.setText("Pending");
                }
                if(orderInfo.getAcceptedCount()==1){
                    if(!orderInfo.getIngredientStatus().equalsIgnoreCase("90"))
                    holder.otherStatus_Textview.setText("In Progress");
                }
                if(orderInfo.getDoneCount()==1){
                    if(!orderInfo.getIngredientStatus().equalsIgnoreCase("100"))
                    holder.otherStatus_Textview.setText("Completed");
                }
                if(orderInfo.getAcceptedCount()>1){
                    holder.otherStatus_Textview.setText("In Progress");
                }

            }
        }
        else{
            holder.linearLayout.setVisibility(View.GONE);
        }

        // Set on every bind, replacing the listener from this recycled holder's previous binding,
        // and captures this row's orderInfo.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, KotOrderProductActivity.class);
                // The product list is cast to Serializable so it fits putExtra. The cast throws at
                // run time if the list's class is not Serializable.
                intent.putExtra("AllProduct",(Serializable)orderInfo.getAllOrderProduct());
                intent.putExtra("orderId",orderInfo.getOrderId());
                intent.putExtra("kotNumber",orderInfo.getKotCount());
                intent.putExtra("ingredientStatus",orderInfo.getIngredientStatus());
                // Status codes are rebuilt from the displayed labels rather than from the model,
                // so the extras match what the card shows.
                if (!TextUtils.isEmpty(holder.kotName_Textview.getText().toString())) {
                    intent.putExtra("kotCategoryName",holder.kotName_Textview.getText().toString());
                    if(holder.kotStatus_Textview.getText().toString().equalsIgnoreCase("Pending")){
                        kotCategoryNameStatus="0";
                    }else if(holder.kotStatus_Textview.getText().toString().equalsIgnoreCase("In Progress")){
                        kotCategoryNameStatus="90";
                    }else if(holder.kotStatus_Textview.getText().toString().equalsIgnoreCase("Completed")){
                        kotCategoryNameStatus="100";

                    }
                    intent.putExtra("kotCategoryNameStatus",kotCategoryNameStatus);

                }
                // Second-category extras are sent only when the second name is non-empty, which
                // here means the multi-category branch bound the row and getName found a name.
                if (!TextUtils.isEmpty(holder.otherName_Textview.getText().toString())) {
                    intent.putExtra("kotCategoryNameTwo",holder.otherName_Textview.getText().toString());
                    if(holder.otherStatus_Textview.getText().toString().equalsIgnoreCase("Pending")){
                        kotCategoryNameTwoStatus="0";
                    }else if(holder.otherStatus_Textview.getText().toString().equalsIgnoreCase("In Progress")){
                        kotCategoryNameTwoStatus="90";
                    }else if(holder.otherStatus_Textview.getText().toString().equalsIgnoreCase("Completed")){
                        kotCategoryNameTwoStatus="100";

                    }
                    intent.putExtra("kotCategoryNameTwoStatus",kotCategoryNameTwoStatus);

                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        if (orderInfoList != null) {
            return orderInfoList.size();
        }
        return 0;
    }
    /**
     * Replaces the list reference and redraws every row; no item-level diff is computed.
     */
    public void setData(List<OrderInfo> orderInfoList) {
        this.orderInfoList=orderInfoList;
        this.notifyDataSetChanged();
    }
    /**
     * Searches the session KOT list in order, case-insensitively, and returns the first matching
     * category's name, or null when nothing matches. When the session holds no list, it shows a
     * long toast and returns null.
     */
    public String getKotCategoryName(String kotCategoryId){
        String kotCategoryName=null;
        if(userSessions.getKotId()!=null) {
            for (int j = 0; j < userSessions.getKotId().size(); j++) {
                if (userSessions.getKotId().get(j).getKotCategoryId().equalsIgnoreCase(kotCategoryId)) {
                    kotCategoryName = userSessions.getKotId().get(j).getKotCategoryName();
                    break;
                }
            }
        }
        else{
            Toast.makeText(context, "You have no KOT, Please contact with Examplesoft or login once again", Toast.LENGTH_LONG).show();
        }
        return kotCategoryName;
    }
    /**
     * Returns the name of the first session KOT entry whose id differs from the given one. For
     * example, entries A and B with id A give B's name. Returns null if every entry has that id or
     * the list is empty; a null session list shows the same toast as getKotCategoryName and
     * returns null.
     */
    public String getName(String kotCategoryId){
        String kotCategoryName=null;
        if(userSessions.getKotId()!=null) {
            for (int k = 0; k < userSessions.getKotId().size(); k++) {
                if (!userSessions.getKotId().get(k).getKotCategoryId().equalsIgnoreCase(kotCategoryId)) {
                    kotCategoryName = userSessions.getKotId().get(k).getKotCategoryName();
                    break;
                }
            }
        }
        else{
            Toast.makeText(context, "You have no KOT, Please contact with Examplesoft or login once again", Toast.LENGTH_LONG).show();
        }
        return kotCategoryName;
    }


    /**
     * Looks up the card's views once, so each bind only sets text, visibility and the click
     * listener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView kotOrderId_Textview,orderstatus_Textview,
                kotName_Textview,kotStatus_Textview,otherName_Textview,otherStatus_Textview,quantity_Textview;
        LinearLayout Kitchen_layout,other_layout,linearLayout;
        public MyViewHolder(View itemView) {
            super(itemView);
            linearLayout=(LinearLayout) itemView.findViewById(R.id.kotkitcheorderid_layout);
            kotOrderId_Textview=(TextView) itemView.findViewById(R.id.kotorderid);
            orderstatus_Textview=(TextView) itemView.findViewById(R.id.kotorderstatusid);
            kotName_Textview=(TextView) itemView.findViewById(R.id.kitchenname);
            kotStatus_Textview=(TextView) itemView.findViewById(R.id.kotorderstatus);
            otherName_Textview=(TextView) itemView.findViewById(R.id.othername);
            otherStatus_Textview=(TextView) itemView.findViewById(R.id.kototherstatus);
            Kitchen_layout=(LinearLayout) itemView.findViewById(R.id.kotkitchenkot_layout);
            other_layout=(LinearLayout) itemView.findViewById(R.id.kotother_layout);
        }
    }
}
