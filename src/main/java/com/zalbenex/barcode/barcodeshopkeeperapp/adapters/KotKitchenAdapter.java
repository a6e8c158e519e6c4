/*
 * Shows kitchen order tickets in a RecyclerView, one row per Record with its KOT number and order
 * id, and opens KotProductDetails for the tapped row. The list is held by reference, and setData
 * swaps it and redraws every row. A null list shows as empty.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.KotProductDetails;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.SpecificKotOrder.Record;

import java.util.List;

public class KotKitchenAdapter extends RecyclerView.Adapter<KotKitchenAdapter.MyViewHolder> {
    private Context mContext;
    private List<Record> kitchenOrderList;

   /**
    * Holds the three views looked up once per inflated row, so binding does not search the layout
    * again.
    */
   public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView order_id,kotNumber_textView;
       LinearLayout kitchenOrderLinearLayout ;
        public MyViewHolder(View view) {
            super(view);

            kitchenOrderLinearLayout=(LinearLayout) view.findViewById(R.id.kotkitcheorderid_layout);
            order_id= (TextView) view.findViewById(R.id.kotkitcheorderid);
            kotNumber_textView= (TextView) view.findViewById(R.id.kotkitchekotnumber);
        }
    }

    public KotKitchenAdapter(Context mContext, List<Record> kitchenOrderList) {
        this.mContext = mContext;
        this.kitchenOrderList = kitchenOrderList;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.kitchen_adapter, parent, false);
        MyViewHolder viewHolder= new MyViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(KotKitchenAdapter.MyViewHolder holder, int position) {

        // Each bind sets a new listener on the row, replacing the one left from the holder's
        // previous position, so a tap always uses the record bound last.
        final Record record = kitchenOrderList.get(position);
        holder.kotNumber_textView.setText("KOT - "+ record.getKotOrderNumber());
        holder.order_id.setText("Order Id : "+record.getOrderId());
        holder.kitchenOrderLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The three extras carry the order id, KOT number and KOT category id under these
                // exact keys, and the detail screen has to read them with the same names.
                Intent i = new Intent(mContext, KotProductDetails.class);
                i.putExtra("orderId",record.getOrderId());
                i.putExtra("kotNumber",record.getKotOrderNumber());
                 i.putExtra("kotCategoryId",record.getKotCategoryId());
                mContext.startActivity(i);
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be created before data arrives and
        // filled later through setData.
        if (kitchenOrderList!=null) {
            return kitchenOrderList.size();
        }
        else
            return 0;
    }

    public void setData(List<Record> kitchenOrderList) {
        // The list is stored, not copied, and notifyDataSetChanged rebinds all rows rather than
        // animating single changes.
        this.kitchenOrderList = kitchenOrderList;
        notifyDataSetChanged();
    }

}
