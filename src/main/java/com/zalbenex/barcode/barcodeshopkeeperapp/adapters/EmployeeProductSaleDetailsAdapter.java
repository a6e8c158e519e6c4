/*
 * Shows one row per product sold, copying the name, quantity and selling price straight from a
 * ProductDetail without any calculation. The list comes from the constructor or later from
 * setData. onCreateViewHolder inflates a row, MyViewHolder finds its three text views once, and
 * onBindViewHolder fills them for the bound position.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.EmployeeProductSalesDetails.ProductDetail;

import java.util.List;

public class EmployeeProductSaleDetailsAdapter extends RecyclerView.Adapter<EmployeeProductSaleDetailsAdapter.MyViewHolder> {
    List<ProductDetail> product_List;
    Context mContext;
    public EmployeeProductSaleDetailsAdapter(Context context, List<ProductDetail> list){
        this.mContext=context;
        this.product_List=list;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.employee_sale_product_info_adapter, parent, false );
        MyViewHolder viewHolder = new MyViewHolder( view );
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ProductDetail productDetail=product_List.get(position);
        holder.name_TextView.setText(productDetail.getProductName());
        holder.quantity_TextView.setText(String.valueOf(productDetail.getQuantity()));
        holder.sp_TextView.setText(productDetail.getSp());
    }

    @Override
    public int getItemCount() {
        // A null list, for example one passed to the constructor before data arrives, yields no
        // rows instead of failing.
        if(product_List!=null){
            return product_List.size();
        }
        else {
            return 0;
        }

    }

    /**
     * Swaps in the new list by reference and redraws every row, so rows bound earlier are
     * refreshed from it.
     */
    public void setData(List<ProductDetail> productArrayList) {

        product_List = productArrayList;
        notifyDataSetChanged();
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView  name_TextView,quantity_TextView,sp_TextView;

        public MyViewHolder(@NonNull View itemView) {
            super( itemView );
            name_TextView=(TextView)itemView.findViewById(R.id.sale_product_name);
            quantity_TextView=(TextView)itemView.findViewById(R.id.sale_product_quantity);
            sp_TextView=(TextView)itemView.findViewById(R.id.sale_product_sp);
        }
    }
}
