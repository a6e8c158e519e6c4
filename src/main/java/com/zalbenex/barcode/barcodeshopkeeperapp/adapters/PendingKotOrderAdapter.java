/*
 * Shows each kitchen order that still has pending KOT items as a tappable row, and hides rows
 * whose pending count is zero. onBindViewHolder fills a row from an OrderInfo, resolving category
 * names through the session's KOT list with getKotCategoryName and getName, and maps the status
 * codes "0", "90" and "100" to Pending, In Progress and Completed. The click handler reads the
 * shown names and labels back, turns the labels into those codes again and passes them with the
 * order's products to KotOrderProductActivity. The name and status fields are shared by every row
 * and are overwritten on each bind or click.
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

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.KotOrderProductActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.KotOrderStatus.OrderInfo;

import java.io.Serializable;
import java.util.List;

public class PendingKotOrderAdapter extends RecyclerView.Adapter<PendingKotOrderAdapter.MyViewHolder> {
    //Declare All Variable
    Context context;
    /**
     * Rows are read from this list by index; it may be null, which getItemCount treats as empty.
     */
    List<OrderInfo> orderInfoList;
    /**
     * Holds the name resolved for the most recently bound row, not a value kept per row.
     */
    String kotCategoryName = null;
    UserSessions userSessions;
    /**
     * Status code derived from a row's label on click; it keeps its previous value when the label
     * matches none of the three known labels.
     */
    String kotCategoryNameStatus = null;
    String kotCategoryNameTwo = null;
    String kotCategoryNameTwoStatus = null;

    //Create Constructor
    public PendingKotOrderAdapter(Context context, List<OrderInfo> orderInfoList, UserSessions userSessions) {
        this.context = context;
        this.orderInfoList = orderInfoList;
        this.userSessions = userSessions;
    }

    @Override
    public PendingKotOrderAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Invoke LayoutInflater and inflating layout of recyclerview
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kot_order_status_adapter, parent, false);
        MyViewHolder myViewHolder = new PendingKotOrderAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(PendingKotOrderAdapter.MyViewHolder holder, int position) {
        final OrderInfo orderInfo = orderInfoList.get(position);
        //Bind data from the modelclass
        if (orderInfo.getPendingCount() > 0) {
            holder.linearLayout.setVisibility(View.VISIBLE);

            holder.kotOrderId_Textview.setText("Order Id : " + orderInfo.getOrderId());
            holder.orderstatus_Textview.setText("KOT - " + orderInfo.getKotCount());
            // get kot category name
            kotCategoryName = getKotCategoryName(orderInfo.getKotCategoryId());
            // A total of one shows only this row's own category; more than one also shows a second
            // category in other_layout.
            if (orderInfo.getTotal() == 1) {
                holder.other_layout.setVisibility(View.GONE);
                // Clearing the second name matters because the click handler sends
                // kotCategoryNameTwo only when this view has text, and a recycled view could
                // otherwise keep a name from another order.
                holder.otherName_Textview.setText("");
                holder.kotName_Textview.setText(kotCategoryName);
                // A status other than "0", "90" or "100" leaves the text the view already had.
                if (orderInfo.getIngredientStatus().equalsIgnoreCase("0")) {
                    holder.kotStatus_Textview.setText("Pending");
                } else if (orderInfo.getIngredientStatus().equalsIgnoreCase("90")) {
                    holder.kotStatus_Textview.setText("In Progress");
                } else if (orderInfo.getIngredientStatus().equalsIgnoreCase("100")) {
                    holder.kotStatus_Textview.setText("Completed");
                }
            } else if (orderInfo.getTotal() > 1) {
                holder.other_layout.setVisibility(View.VISIBLE);
                holder.kotName_Textview.setText(kotCategoryName);
                // getName returns the first session category whose id differs from this row's, so
                // with categories A and B and an id of A the second name is B's.
                kotCategoryNameTwo = getName(orderInfo.getKotCategoryId());
                holder.otherName_Textview.setText(kotCategoryNameTwo);
                if (orderInfo.getIngredientStatus().equalsIgnoreCase("0")) {
                    holder.kotStatus_Textview.setText("Pending");
                } else if (orderInfo.getIngredientStatus().equalsIgnoreCase("90")) {
                    holder.kotStatus_Textview.setText("In Progress");
                } else if (orderInfo.getIngredientStatus().equalsIgnoreCase("100")) {
                    holder.kotStatus_Textview.setText("Completed");

                }
                // These checks set the second status in turn, a later match overwriting an earlier
                // one, and each count-of-one check is skipped when this row's own status already
                // accounts for it. Example: pending 1, accepted 1, done 0 and status "0": the
                // pending check is skipped because the single pending item is this row's own, and
                // the accepted check sets In Progress. If nothing matches, the view keeps its
                // earlier text.
                if (orderInfo.getPendingCount() > 1) {
                    holder.otherStatus_Textview.setText("Pending");
                }
                if (orderInfo.getPendingCount() == 1) {
                    if (!orderInfo.getIngredientStatus().equalsIgnoreCase("0")) {
                        holder.otherStatus_Textview.setText("Pending");
                    }
                }
                if (orderInfo.getAcceptedCount() == 1) {
                    if (!orderInfo.getIngredientStatus().equalsIgnoreCase("90")) {
                        holder.otherStatus_Textview.setText("In Progress");
                    }
                }
                if (orderInfo.getDoneCount() == 1) {
                    if (!orderInfo.getIngredientStatus().equalsIgnoreCase("100")) {
                        holder.otherStatus_Textview.setText("Completed");
                    }
                }

            }

        } else {
            holder.linearLayout.setVisibility(View.GONE);
        }

        // open the kot order product details
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, KotOrderProductActivity.class);
                intent.putExtra("AllProduct", (Serializable) orderInfo.getAllOrderProduct());
                intent.putExtra("orderId", orderInfo.getOrderId());
                intent.putExtra("kotNumber", orderInfo.getKotCount());
                intent.putExtra("ingredientStatus", orderInfo.getIngredientStatus());
                // Values are read back from the views rather than the model, so the extras match
                // exactly what the row shows; each name is sent only when its view is not empty.
                if(!TextUtils.isEmpty(holder.kotName_Textview.getText().toString()))
                    {
                        intent.putExtra("kotCategoryName", holder.kotName_Textview.getText().toString());
                        // Turns the shown label back into its code: Pending to "0", In Progress to
                        // "90", Completed to "100".
                        if (holder.kotStatus_Textview.getText().toString().equalsIgnoreCase("Pending")) {
                            kotCategoryNameStatus = "0";
                        } else if (holder.kotStatus_Textview.getText().toString().equalsIgnoreCase("In Progress")) {
                            kotCategoryNameStatus = "90";
                        } else if (holder.kotStatus_Textview.getText().toString().equalsIgnoreCase("Completed")) {
                            kotCategoryNameStatus = "100";
                        }
                        intent.putExtra("kotCategoryNameStatus", kotCategoryNameStatus);
                        Log.v("KOTCATEGORYNAMEEEE","  "+kotCategoryName +kotCategoryNameStatus);
                    }
                if(!TextUtils.isEmpty(holder.otherName_Textview.getText().toString()))
                    {
                        intent.putExtra("kotCategoryNameTwo", holder.otherName_Textview.getText().toString());

                        if (holder.otherStatus_Textview.getText().toString().equalsIgnoreCase("Pending")) {
                            kotCategoryNameTwoStatus = "0";
                        } else if (holder.otherStatus_Textview.getText().toString().equalsIgnoreCase("In Progress")) {
                            kotCategoryNameTwoStatus = "90";
                        } else if (holder.otherStatus_Textview.getText().toString().equalsIgnoreCase("Completed")) {
                            kotCategoryNameTwoStatus = "100";
                        }
                        intent.putExtra("kotCategoryNameTwoStatus", kotCategoryNameTwoStatus);
                        Log.v("KOTCATEGORYNAMEEEE","TWO"+kotCategoryNameTwo + kotCategoryNameTwoStatus);
                    }

                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be attached before any data is set.
        if (orderInfoList != null) {
            return orderInfoList.size();
        }
        return 0;
    }

    /**
     * Stores the given list and redraws the rows.
     */
    public void setData(List<OrderInfo> POrderlist) {
        this.orderInfoList = POrderlist;
        notifyDataSetChanged();
    }

    //Create ViewHolder Class and inistallize the xml data
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView kotOrderId_Textview, orderstatus_Textview, quantity_Textview, kotName_Textview,
                otherName_Textview, otherStatus_Textview, kotStatus_Textview;
        LinearLayout Kitchen_layout, linearLayout, other_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.kotkitcheorderid_layout);
            kotOrderId_Textview = itemView.findViewById(R.id.kotorderid);
            orderstatus_Textview = itemView.findViewById(R.id.kotorderstatusid);
            kotName_Textview = itemView.findViewById(R.id.kitchenname);
            kotStatus_Textview = itemView.findViewById(R.id.kotorderstatus);
            otherName_Textview = itemView.findViewById(R.id.othername);
            otherStatus_Textview = itemView.findViewById(R.id.kototherstatus);
            Kitchen_layout = itemView.findViewById(R.id.kotkitchenkot_layout);
            other_layout = itemView.findViewById(R.id.kotother_layout);
        }
    }

    //method for getting kot category name
    public String getKotCategoryName(String kotCategoryId) {
        // Scans the session's KOT list in order and returns the first category whose id matches
        // ignoring case, or null when none does. When the session list is null it shows a long
        // toast and returns null.
        if (userSessions.getKotId() != null) {
            String kotCategoryName = null;
            for (int i = 0; i < userSessions.getKotId().size(); i++) {
                if (userSessions.getKotId().get(i).getKotCategoryId().equalsIgnoreCase(kotCategoryId)) {
                    kotCategoryName = userSessions.getKotId().get(i).getKotCategoryName();
                    break;
                }
            }
            return kotCategoryName;
        } else {
            Toast.makeText(context, "You have no KOT, Please contact with Futtkr or login once again", Toast.LENGTH_LONG).show();
        }
        return null;
    }

    //method for getting the first other kot category name
    public String getName(String kotCategoryId) {
        // Same scan as getKotCategoryName but picks the first entry whose id does not match, so it
        // returns null when every entry has the given id or the list is empty.
        if (userSessions.getKotId() != null) {
            String kotCategoryName = null;
            for (int i = 0; i < userSessions.getKotId().size(); i++) {
                if (!userSessions.getKotId().get(i).getKotCategoryId().equalsIgnoreCase(kotCategoryId)) {
                    kotCategoryName = userSessions.getKotId().get(i).getKotCategoryName();
                    break;
                }
            }
            return kotCategoryName;
        } else {
            Toast.makeText(context, "You have no KOT, Please contact with Futtkr or login once again", Toast.LENGTH_LONG).show();
        }
        return null;
    }
}
