/*
 * Binds a list of KOT orders to rows showing the KOT count, the order id, a category name looked
 * up in the session's KOT list, and a status label translated from the order's ingredient status
 * code. When an order's total is above one, a second category line appears. It is named by the
 * first session entry with a different id and labelled from the pending, accepted, done and
 * complete-now counts. Tapping a row reads the shown names and labels back, turns the labels into
 * status codes again and starts KotOrderProductActivity with them. setData swaps the list and
 * redraws every row.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.KotOrderProductActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatus.OrderInfo;

import java.io.Serializable;
import java.util.List;

public class AllKotOrderAdapter extends RecyclerView.Adapter<AllKotOrderAdapter.MyViewHolder> {
    Context context;
    List<OrderInfo> orderInfoList;
    UserSessions userSessions;
    /**
     * These four fields are shared by every row, not kept per holder; each bind or click
     * overwrites them, so they only hold the most recently computed names and status codes.
     */
    String kotCategoryName = null;
    String kotCategoryNameStatus = null;
    String kotCategoryNameTwo = null;
    String kotCategoryNameTwoStatus = null;

    public AllKotOrderAdapter(Context context, List<OrderInfo> orderInfoList, UserSessions userSessions) {
        this.context = context;
        this.orderInfoList = orderInfoList;
        this.userSessions = userSessions;
    }


    @NonNull
    @Override
    public AllKotOrderAdapter.MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kot_order_status_adapter, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        final OrderInfo orderInfo = orderInfoList.get(position);
        holder.orderstatus_Textview.setText("KOT - : " + orderInfo.getKotCount());
        holder.kotOrderId_Textview.setText("order Id : " + orderInfo.getOrderId());

        // Looked up again on every bind; an id with no matching session entry gives null, and
        // setText(null) leaves the name view empty, which later suppresses the first category's
        // extras on click.
        kotCategoryName = getKotCategoryName(orderInfo.getKotCategoryId());

        // A total of exactly one shows only the first category; a total above one also shows the
        // second. For a total of zero or less neither branch runs, so a recycled holder keeps the
        // texts and visibility from the row it showed before.
        if (orderInfo.getTotal() == 1) {

            holder.other_layout.setVisibility(View.GONE);
            // The second name is cleared because the click handler sends the second category's
            // extras only when this view is non-empty.
            holder.otherName_Textview.setText("");
            // The primary label maps the ingredient status code directly: 0 Pending, 90 In
            // Progress, 100 Completed, 110 Done; any other code leaves whatever label the holder
            // already had.
            holder.kotName_Textview.setText(kotCategoryName);
            //for updated Status
            if (orderInfo.getIngredientStatus().equalsIgnoreCase("0")) {
                holder.kotStatus_Textview.setText("Pending");
            } else if (orderInfo.getIngredientStatus().equalsIgnoreCase("90")) {
                holder.kotStatus_Textview.setText("In Progress");
            } else if (orderInfo.getIngredientStatus().equalsIgnoreCase("100")) {
                holder.kotStatus_Textview.setText("Completed");
            } else if (orderInfo.getIngredientStatus().equalsIgnoreCase("110")) {
                holder.kotStatus_Textview.setText("Done");
            }

        } else if (orderInfo.getTotal() > 1) {

            holder.other_layout.setVisibility(View.VISIBLE);
            holder.kotName_Textview.setText(kotCategoryName);
            // getName picks the first session entry whose id differs from this order's category,
            // so with a single KOT entry it yields null and the second name shows empty.
            kotCategoryNameTwo = getName(orderInfo.getKotCategoryId());
            holder.otherName_Textview.setText(kotCategoryNameTwo);
            //for updated Status
            if (orderInfo.getIngredientStatus().equalsIgnoreCase("0")) {
                holder.kotStatus_Textview.setText("Pending");
            } else if (orderInfo.getIngredientStatus().equalsIgnoreCase("90")) {
                holder.kotStatus_Textview.setText("In Progress");
            } else if (orderInfo.getIngredientStatus().equalsIgnoreCase("100")) {
                holder.kotStatus_Textview.setText("Completed");
            } else if (orderInfo.getIngredientStatus().equalsIgnoreCase("110")) {
                holder.kotStatus_Textview.setText("Done");
            }


            // The second label is set by a run of independent ifs, so the last one that matches
            // wins. A count of exactly one is used only when the primary status is a different
            // code. Example: pending 2 and done 2 first sets Pending, then Completed at the done
            // check; adding accepted 2 ends at In Progress. If nothing matches, the label keeps
            // its old text.
            if (orderInfo.getPendingCount() > 1) {
                holder.otherStatus_Textview.setText("Pending");
            }

            if (orderInfo.getPendingCount() == 1 && !orderInfo.getIngredientStatus().equalsIgnoreCase("0")) {
                holder.otherStatus_Textview.setText("Pending");
            }
            if (orderInfo.getAcceptedCount() == 1 && !orderInfo.getIngredientStatus().equalsIgnoreCase("90")) {
                holder.otherStatus_Textview.setText("In Progress");
            }
            if (orderInfo.getDoneCount() == 1 && !orderInfo.getIngredientStatus().equalsIgnoreCase("100")) {
                holder.otherStatus_Textview.setText("Completed");
            }
            if (orderInfo.getCompleteNowCount() == 1 && !orderInfo.getIngredientStatus().equalsIgnoreCase("110")) {
                holder.otherStatus_Textview.setText("Done");
            }
            if (orderInfo.getDoneCount() > 1) {
                holder.otherStatus_Textview.setText("Completed");
            }
            if (orderInfo.getCompleteNowCount() > 1) {
                holder.otherStatus_Textview.setText("Done");
            }

            if (orderInfo.getAcceptedCount() > 1) {
                holder.otherStatus_Textview.setText("In Progress");
            }
        }

        // The listener captures this bind's orderInfo and holder; the product list is cast to
        // Serializable, so its runtime class must implement Serializable or the cast throws.
        holder.kotKitcheorderId_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, KotOrderProductActivity.class);
                intent.putExtra("AllProduct", (Serializable) orderInfo.getAllOrderProduct());
                intent.putExtra("orderId", orderInfo.getOrderId());
                intent.putExtra("kotNumber", orderInfo.getKotCount());
                intent.putExtra("ingredientStatus", orderInfo.getIngredientStatus());

                // Names and codes are read back from the views, so the extras match what the row
                // displays; an empty first name means neither kotCategoryName nor
                // kotCategoryNameStatus is added.
                if (!TextUtils.isEmpty(holder.kotName_Textview.getText().toString())) {

                    intent.putExtra("kotCategoryName", holder.kotName_Textview.getText().toString());
                    // Reset first because the shared field would otherwise still hold the code
                    // from an earlier click.
                    kotCategoryNameStatus = null;
                    if (holder.kotStatus_Textview.getText().toString().equalsIgnoreCase("Pending")){
                        // If the label matches none of the four, a null status is sent.
                        kotCategoryNameStatus = "0";
                    }else  if (holder.kotStatus_Textview.getText().toString().equalsIgnoreCase("In Progress")){
                        kotCategoryNameStatus = "90";
                    }else  if (holder.kotStatus_Textview.getText().toString().equalsIgnoreCase("Completed")){
                        kotCategoryNameStatus = "100";
                    }else  if (holder.kotStatus_Textview.getText().toString().equalsIgnoreCase("Done")){
                        kotCategoryNameStatus = "110";
                    }
                    intent.putExtra("kotCategoryNameStatus", kotCategoryNameStatus);
                }

                // The second category is sent only when a second name was shown, which needs the
                // total-above-one path and a name resolved by getName.
                if (!TextUtils.isEmpty(holder.otherName_Textview.getText().toString())) {

                    intent.putExtra("kotCategoryNameTwo", holder.otherName_Textview.getText().toString());
                    // Same reset and label-to-code mapping as for the first category; an unmatched
                    // label sends null.
                    kotCategoryNameTwoStatus = null;
                    if (holder.otherStatus_Textview.getText().toString().equalsIgnoreCase("Pending")){
                        kotCategoryNameTwoStatus = "0";
                    }else  if (holder.otherStatus_Textview.getText().toString().equalsIgnoreCase("In Progress")){
                        kotCategoryNameTwoStatus = "90";
                    }else  if (holder.otherStatus_Textview.getText().toString().equalsIgnoreCase("Completed")){
                        kotCategoryNameTwoStatus = "100";
                    }else  if (holder.otherStatus_Textview.getText().toString().equalsIgnoreCase("Done")){
                        kotCategoryNameTwoStatus = "110";
                    }
                    intent.putExtra("kotCategoryNameTwoStatus", kotCategoryNameTwoStatus);
                }

                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, from the constructor or setData, counts as zero rows.
        if (orderInfoList != null) {
            return orderInfoList.size();
        }
        return 0;
    }

    /**
     * Replaces the list reference and redraws all rows; a null list empties the view.
     */
    public void setData(List<OrderInfo> orderInfoList) {
        this.orderInfoList = orderInfoList;
        notifyDataSetChanged();
    }

    /**
     * Linear, case-insensitive search of the session's KOT entries for the given id, returning the
     * first match's name or null. With no session list it shows a toast and returns null; since
     * binding calls this per row, one toast can be queued per bound row.
     */
    public String getKotCategoryName(String kotCategoryId) {
        String kotCategoryName = null;
        if (userSessions.getKotId() != null) {
            for (int i = 0; i < userSessions.getKotId().size(); i++) {
                if (userSessions.getKotId().get(i).getKotCategoryId().equalsIgnoreCase(kotCategoryId)) {
                    kotCategoryName = userSessions.getKotId().get(i).getKotCategoryName();
                    break;
                }
            }
        } else {
            Toast.makeText(context, "You have no KOT, Please contact with Tablora or login once again", Toast.LENGTH_LONG).show();
        }
        return kotCategoryName;
    }

    /**
     * The reverse match: returns the name of the first session entry whose id does not equal the
     * given one, ignoring case. It returns null if every entry has that id or the session list is
     * missing, the latter also showing the toast.
     */
    public String getName(String kotCategoryId) {
        String kotCategoryName = null;
        if (userSessions.getKotId() != null) {
            for (int i = 0; i < userSessions.getKotId().size(); i++) {

                if (!userSessions.getKotId().get(i).getKotCategoryId().equalsIgnoreCase(kotCategoryId)) {
                    kotCategoryName = userSessions.getKotId().get(i).getKotCategoryName();
                    break;
                }
            }
        } else {
            Toast.makeText(context, "You have no KOT, Please contact with Tablora or login once again", Toast.LENGTH_LONG).show();
        }
        return kotCategoryName;
    }

    /**
     * Looks up the row's views once at creation so each bind only sets text, visibility and the
     * click listener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout kotKitcheorderId_layout, Kitchen_layout, other_layout;
        TextView kotOrderId_Textview, quantity_Textview, orderstatus_Textview, kotName_Textview, kotStatus_Textview;
        TextView otherName_Textview, otherStatus_Textview;

        public MyViewHolder(View view) {
            super(view);
            kotKitcheorderId_layout = (LinearLayout) view.findViewById(R.id.kotkitcheorderid_layout);
            kotOrderId_Textview = (TextView) view.findViewById(R.id.kotorderid);
            orderstatus_Textview = (TextView) view.findViewById(R.id.kotorderstatusid);

            kotName_Textview = view.findViewById(R.id.kitchenname);
            kotStatus_Textview = view.findViewById(R.id.kotorderstatus);

            otherName_Textview = view.findViewById(R.id.othername);
            otherStatus_Textview = view.findViewById(R.id.kototherstatus);

            Kitchen_layout = view.findViewById(R.id.kotkitchenkot_layout);
            other_layout = view.findViewById(R.id.kotother_layout);
        }
    }
}
