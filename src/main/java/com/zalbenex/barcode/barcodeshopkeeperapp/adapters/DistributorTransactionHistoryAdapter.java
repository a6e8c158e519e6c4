/*
 * Shows one row per purchase record of a single distributor, turning each record's raw strings and
 * numbers into quantity, price, discount, tax and total text. The constructor keeps the given list
 * by reference and the adapter only reads it. onCreateViewHolder inflates a row whose views
 * MyViewHolder looks up once. onBindViewHolder recomputes every derived amount from the record
 * each time a row is bound, taking the discount off before GST and cess are applied, so both taxes
 * fall on the discounted amount.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.GrnProductPosHistoryOfSingleDistributor.Record;

import java.text.DecimalFormat;
import java.util.List;

public class DistributorTransactionHistoryAdapter extends RecyclerView.Adapter<DistributorTransactionHistoryAdapter.MyViewHolder> {
    List<Record> productInfoList;
    Context mContext;
    /**
     * Always prints two fraction digits, so a total of 212.4 appears as 212.40.
     */
    DecimalFormat decimalFormat=new DecimalFormat("##,##,###.00");

    public DistributorTransactionHistoryAdapter(Context mContext, List<Record> list){
        this.mContext=mContext;
        this.productInfoList=list;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.distributortransactionhistoryrecyclerviewadapter, parent, false );
        MyViewHolder viewHolder = new MyViewHolder( view );
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        double discount;
        Record model=productInfoList.get(position);
        Log.v("grnTransactionId3",model.getGrnNo()+"//"+model.getTransactionId());
        holder.productName_Textview.setText(model.getProductName());
        holder.productQuantity_Textview.setText(String.valueOf(model.getQuantity()));
        holder.productMrp_Textview.setText(model.getMrp());
        holder.productSp_Textview.setText(model.getSellingPrice());
        // GST here, and cess further down, are parsed from strings with no guard, so a null or
        // non-numeric value throws out of binding.
        float gst=Float.parseFloat(model.getGst());
        // The amount before discount is purchase price times quantity, e.g. 100 × 2 = 200.
        double subtotal=(model.getPurchasePrice()*model.getQuantity());
        // A discount string containing "%" is a percentage of the subtotal ("10%" on 200 gives
        // 20), any other non-empty string is a flat amount, and a null or empty one means no
        // discount.
        if(model.getDiscount() != null && model.getDiscount().contains("%")){
            String discontpercent=model.getDiscount().replace("%", "");
            Float productDiscount=Float.parseFloat(discontpercent);
            discount=(subtotal*(productDiscount))/100.0;
        }else if(model.getDiscount() != null && !TextUtils.isEmpty(model.getDiscount())){
            discount=Float.parseFloat(model.getDiscount());
        }
        else {
            discount=0;
        }
        // Only a positive discount is subtracted, so the taxable text shows 180 in the running
        // example.
        if(discount>0){
            subtotal=subtotal-discount;
            holder.productTaxable_Textview.setText(decimalFormat.format(subtotal));
        }
        else {
            holder.productTaxable_Textview.setText(decimalFormat.format(subtotal));
        }
        float cess=Float.parseFloat(model.getCess());
        // GST and cess are percentages of the discounted subtotal: with 18% GST and 0 cess, 180 +
        // 32.4 + 0 = 212.4.
        double total=(subtotal+((gst*subtotal)/100.0)+((cess*subtotal)/100));
        holder.productPP_Textview.setText(String.valueOf(model.getPurchasePrice()));
        if(discount>0){
            holder.productDiscount_Textview.setText(decimalFormat.format(discount));
        }
        else {
            holder.productDiscount_Textview.setText("0");
        }
        holder.productGst_Textview.setText(model.getGst());
        holder.productCess_Textview.setText(model.getCess());
        holder.producttotal_Textview.setText(decimalFormat.format(total));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        if(productInfoList!=null){
            return productInfoList.size();
        }
        else {
            return 0;
        }

    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView productName_Textview,productQuantity_Textview,productMrp_Textview,productSp_Textview,productPP_Textview,productDiscount_Textview,productGst_Textview,productCess_Textview,productTaxable_Textview,producttotal_Textview;

        public MyViewHolder(@NonNull View itemView) {
            super( itemView );
            productName_Textview=(TextView)itemView.findViewById(R.id.historyproductName_heading);
            productQuantity_Textview=(TextView)itemView.findViewById(R.id.historyquantity_heading);
            productMrp_Textview=(TextView)itemView.findViewById(R.id.historymrp_heading);
            productSp_Textview=(TextView)itemView.findViewById(R.id.historysp_heading);
            productPP_Textview=(TextView)itemView.findViewById(R.id.historypp_heading);
            productDiscount_Textview=(TextView)itemView.findViewById(R.id.historydiscount_heading);
            productGst_Textview=(TextView)itemView.findViewById(R.id.historygst_heading);
            productCess_Textview=(TextView)itemView.findViewById(R.id.historycess_heading);
            productTaxable_Textview=(TextView)itemView.findViewById(R.id.historyTaxable_heading);
            producttotal_Textview=(TextView)itemView.findViewById(R.id.historytotal_heading);


        }
    }

}
