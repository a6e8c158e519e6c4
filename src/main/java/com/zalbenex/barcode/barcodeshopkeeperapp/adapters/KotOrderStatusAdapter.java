/*
 * Lists orders that have at least one finished KOT, with the order id, the KOT count and the
 * status of up to two KOT categories. Tapping a row opens KotOrderProductActivity with the order's
 * products and those names and statuses. Names come from the KOT list in UserSessions: the order's
 * own category id gives the first name, and the first other category in the session gives the
 * second. Statuses are built at bind time from the ingredient status code and the pending,
 * accepted and done counts. The click handler then reads the shown texts back and turns them into
 * codes for the next screen.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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

public class KotOrderStatusAdapter extends RecyclerView.Adapter<KotOrderStatusAdapter.MyViewHolder> {
    /**
     * These four values belong to the adapter, not to a row, so they are shared by all rows. Binds
     * overwrite the names and clicks overwrite the statuses, so each field holds only the value
     * from the most recent bind or click.
     */
    String kotCategoryName = null, kotCategoryNameStatus = null, kotCategoryNameTwo = null, kotCategoryNameTwoStatus = null;
    Context context;
    List<OrderInfo> orderInfoList;
    UserSessions userSessions;

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView quantity_Textview, kotOrderId_Textview, orderstatus_Textview, kotName_Textview, otherName_Textview, kotStatus_Textview, otherStatus_Textview;
        LinearLayout kotKitcheorderId_layout, Kitchen_layout, other_layout;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            kotKitcheorderId_layout = (LinearLayout) itemView.findViewById(R.id.kotkitcheorderid_layout);
            kotOrderId_Textview = (TextView) itemView.findViewById(R.id.kotorderid);
            orderstatus_Textview = (TextView) itemView.findViewById(R.id.kotorderstatusid);
            kotName_Textview = (TextView) itemView.findViewById(R.id.kitchenname);
            kotStatus_Textview = (TextView) itemView.findViewById(R.id.kotorderstatus);
            otherName_Textview = (TextView) itemView.findViewById(R.id.othername);
            otherStatus_Textview = (TextView) itemView.findViewById(R.id.kototherstatus);
            Kitchen_layout = (LinearLayout) itemView.findViewById(R.id.kotkitchenkot_layout);
            other_layout = (LinearLayout) itemView.findViewById(R.id.kotother_layout);
        }
    }

    public KotOrderStatusAdapter(Context context, List<OrderInfo> orderInfoList, UserSessions userSessions) {
        this.context = context;
        this.orderInfoList = orderInfoList;
        this.userSessions = userSessions;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.kot_order_status_adapter, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final OrderInfo orderInfo = orderInfoList.get(position);

        // Rows whose done count is zero are hidden with GONE instead of being removed, so they
        // still count in getItemCount and still get a click listener.
        if (orderInfo.getDoneCount() > 0) {
            holder.kotKitcheorderId_layout.setVisibility(View.VISIBLE);
            holder.kotOrderId_Textview.setText("Order Id : " + orderInfo.getOrderId());
            holder.orderstatus_Textview.setText("KOT - " + orderInfo.getKotCount());

            kotCategoryName = getKotCategoryName(orderInfo.getKotCategoryId());
            // A total of 1 means a single KOT category. The second area is hidden and its name
            // cleared, which also stops the click handler from sending second-pair extras. Status
            // "0" is written in lower case here, and the click handler still matches it because it
            // compares ignoring case.
            if (orderInfo.getTotal() == 1) {
                holder.other_layout.setVisibility(View.GONE);
                holder.otherName_Textview.setText("");
                holder.kotName_Textview.setText(kotCategoryName);

                if (orderInfo.getIngredientStatus().equalsIgnoreCase("0")) {
                    holder.kotStatus_Textview.setText("pending");
                } else if (orderInfo.getIngredientStatus().equalsIgnoreCase("90")) {
                    holder.kotStatus_Textview.setText("In Progress");
                } else if (orderInfo.getIngredientStatus().equalsIgnoreCase("100")) {
                    holder.kotStatus_Textview.setText("Completed");
                }
            } else if (orderInfo.getTotal() > 1) {
                holder.other_layout.setVisibility(View.VISIBLE);
                kotCategoryNameTwo = (getName(orderInfo.getKotCategoryId()));

                holder.kotName_Textview.setText(kotCategoryName);
                holder.otherName_Textview.setText(kotCategoryNameTwo);

                if (orderInfo.getIngredientStatus().equalsIgnoreCase("0")) {
                    holder.kotStatus_Textview.setText("Pending");
                } else if (orderInfo.getIngredientStatus().equalsIgnoreCase("90")) {
                    holder.kotStatus_Textview.setText("In Progress");
                } else if (orderInfo.getIngredientStatus().equalsIgnoreCase("100")) {
                    holder.kotStatus_Textview.setText("Completed");
                }

                // The second status is set by checks that run in order, each later match replacing
                // the text. A pending count of 1 only counts for the other category if this
                // category is not itself pending, and the same holds for accepted and done. For
                // example, pending 1, done 1 and status "100" give Pending, since the single done
                // KOT is this category's own. A done count of 2 instead ends on Completed.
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
                if (orderInfo.getDoneCount() > 1) {
                    holder.otherStatus_Textview.setText("Completed");
                }
            }
        } else {
            holder.kotKitcheorderId_layout.setVisibility(View.GONE);
        }

        // The listener reads the views when tapped, not when bound, so it sends whatever the row
        // shows at that moment.
        holder.kotKitcheorderId_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, KotOrderProductActivity.class);
                // The product list is cast to Serializable. If the list object does not implement
                // that interface, the cast throws ClassCastException when the row is tapped.
                i.putExtra("AllProduct", (Serializable) orderInfo.getAllOrderProduct());
                i.putExtra("orderId", orderInfo.getOrderId());
                i.putExtra("kotNumber", orderInfo.getKotCount());
                i.putExtra("ingredientStatus", orderInfo.getIngredientStatus());
                // Each pair is sent only when its name view is not empty. The shown word is mapped
                // back to 0, 90 or 100, so Completed always goes out as 100.
                if (!TextUtils.isEmpty(holder.kotName_Textview.getText().toString())) {
                    i.putExtra("kotCategoryName", holder.kotName_Textview.getText().toString());
                    if (holder.kotStatus_Textview.getText().toString().equalsIgnoreCase("Pending")) {
                        kotCategoryNameStatus = "0";
                    } else if (holder.kotStatus_Textview.getText().toString().equalsIgnoreCase("In Progress")) {
                        kotCategoryNameStatus = "90";
                    } else if (holder.kotStatus_Textview.getText().toString().equalsIgnoreCase("Completed")) {
                        kotCategoryNameStatus = "100";
                    }
                    i.putExtra("kotCategoryNameStatus", kotCategoryNameStatus);
                    Log.v("KOTCATEGORYNAMEEEE", "  " + kotCategoryName + kotCategoryNameStatus);
                }
                if (!TextUtils.isEmpty(holder.otherName_Textview.getText().toString())) {
                    i.putExtra("kotCategoryNameTwo", holder.otherName_Textview.getText().toString());
                    if (holder.otherStatus_Textview.getText().toString().equalsIgnoreCase("Pending")) {
                        kotCategoryNameTwoStatus = "0";
                    } else if (holder.otherStatus_Textview.getText().toString().equalsIgnoreCase("In Progress")) {
                       kotCategoryNameTwoStatus = "90";
                    } else if (holder.otherStatus_Textview.getText().toString().equalsIgnoreCase("Completed")) {
                        kotCategoryNameTwoStatus = "100";
                    }
                    i.putExtra("kotCategoryNameTwoStatus", kotCategoryNameTwoStatus);
                    Log.v("KOTCATEGORYNAMEEEE", "TWO  " + kotCategoryNameTwo + kotCategoryNameTwoStatus);
                }
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (orderInfoList != null) {
            return orderInfoList.size();
        } else
            return 0;
    }

    public void setData(List<OrderInfo> orderInfoList) {
        // Stores the new list by reference and rebinds every row.
        this.orderInfoList = orderInfoList;
        notifyDataSetChanged();
    }

    /**
     * Returns the name of the first session KOT whose category id equals kotId, ignoring case, or
     * null when none matches. When the session has no KOT list it shows a long toast and returns
     * null. Because it runs from onBindViewHolder, that toast can appear once per bound row.
     */
    public String getKotCategoryName(String kotId) {
        String categoryName = null;
        if (userSessions.getKotId() != null) {
            for (int i = 0; i < userSessions.getKotId().size(); i++) {
                if (userSessions.getKotId().get(i).getKotCategoryId().equalsIgnoreCase(kotId)) {
                    categoryName = userSessions.getKotId().get(i).getKotCategoryName();
                    break;
                }
            }
        } else {
            Toast.makeText(context, "You have no KOT, Please contact with Brightline or login once again", Toast.LENGTH_LONG).show();
        }
        return categoryName;

    }

    // Returns the name of the first KOT category whose id differs from the given one.
    public String getName(String id) {
        String categoryName = null;
        if (userSessions.getKotId() != null) {
            // For a session with categories A then B, getName("A") gives B's name and getName("B")
            // gives A's. With only one category, whose id matches the argument, the result is
            // null.
            for (int i = 0; i < userSessions.getKotId().size(); i++) {
                if (!userSessions.getKotId().get(i).getKotCategoryId().equalsIgnoreCase(id)) {
                    categoryName = userSessions.getKotId().get(i).getKotCategoryName();
                    break;
                }
            }
        } else {
            Toast.makeText(context, "You have no KOT, Please contact with Brightline or login once again", Toast.LENGTH_LONG).show();
        }
        return categoryName;
    }
}
