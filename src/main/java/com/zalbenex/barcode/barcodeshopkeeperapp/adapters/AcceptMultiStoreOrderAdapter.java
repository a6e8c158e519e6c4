/*
 * Binds rows of a multi-store order: product name, a category name looked up in
 * AcceptMultiStoreOrderActivity.categoryList, prices, barcode, quantity and accepted quantity. The
 * status passed at construction switches the layout. With "199", rows are read-only, with the edit
 * button hidden and the reject reason shown. With any other status, the edit button is shown and
 * opens EditMultiStoreAcceptedQuantityDialogFragment for that row's position and product. setData
 * swaps the list and redraws every row.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.AcceptMultiStoreOrderActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.EditMultiStoreAcceptedQuantityDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.MultiStoreOrderDetailForAccept.MultiStoreOrder;

import java.util.List;

public class AcceptMultiStoreOrderAdapter extends RecyclerView.Adapter<AcceptMultiStoreOrderAdapter.MyViewHolder> {
    /**
     * Fixed for the adapter's life and compared case-insensitively with "199" on every bind.
     */
    String status;
    Context context;
    List<MultiStoreOrder> orderList;
    /**
     * Used only to start the transaction that shows the edit dialog.
     */
    FragmentManager fragmentManager;

    public AcceptMultiStoreOrderAdapter(Context context, List<MultiStoreOrder> orderList, FragmentManager fragmentManager, String status) {
        this.context = context;
        this.orderList = orderList;
        this.fragmentManager = fragmentManager;
        this.status = status;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.accept_multi_store_order_adapter, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final MultiStoreOrder product = orderList.get(position);
        holder.name_TextView.setText(product.getProductName());

        // Any exception from the lookup, such as a null category list or a null id in it, falls
        // back to "NA", the same text the lookup returns when nothing matches.
        try {
            holder.category_TextView.setText(categoryName(product.getChildCategoryId()));
        }
        catch (Exception e) {
            holder.category_TextView.setText("NA");
        }
        holder.mrp_TextView.setText(product.getMrp());
        holder.sp_TextView.setText(product.getSellingPrice());
        holder.barcode_TextView.setText(product.getBarcode());
        holder.stock_TextView.setText(product.getQuantity());
        // When the purchase price is null or empty, this view's text is left unchanged.
        if (product.getPurchasePrice() != null && !product.getPurchasePrice().isEmpty()) {
            holder.pp_TextView.setText(product.getPurchasePrice());
        }
        // Final copy captured by the click listener; it is the position at bind time.
        final int pos = position;
        // Status "199" is the reject case: the accepted quantity is shown but cannot be edited,
        // and the reason is visible.
        if(status.equalsIgnoreCase("199")) {
            // reject case
            holder.acceptedquantityTextView.setText(product.getAcceptedQuantity());
            holder.editAcceptedQuantity.setVisibility(View.GONE);
            holder.rejectReasonTextView.setVisibility(View.VISIBLE);


        }
        else {
            holder.acceptedquantityTextView.setText(product.getAcceptedQuantity());
            holder.editAcceptedQuantity.setVisibility(View.VISIBLE);
            holder.rejectReasonTextView.setVisibility(View.GONE);

        }

        // Only null becomes "NA"; an empty reason string is shown as is.
        if(product.getRejectReason() != null)
        {
            holder.rejectReasonTextView.setText(product.getRejectReason());
        }
        else{
            holder.rejectReasonTextView.setText("NA");
        }

        // A new listener is set on every bind, so a recycled holder always opens the dialog for
        // the product it currently shows.
        holder.editAcceptedQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditMultiStoreAcceptedQuantityDialogFragment editMultiStoreAcceptedQuantityDialogFragment=EditMultiStoreAcceptedQuantityDialogFragment.getInstance(context,pos, product);
                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                editMultiStoreAcceptedQuantityDialogFragment.show(fragmentTransaction,"Dialog");
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no binding happens before data is set.
        if (orderList != null) {
            return orderList.size();
        }
        return 0;
    }

    /**
     * Keeps the given list object and redraws all rows, since which items changed is not tracked.
     */
    public void setData(List<MultiStoreOrder> orderList) {
        this.orderList = orderList;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name_TextView, category_TextView, mrp_TextView, sp_TextView, barcode_TextView,
                stock_TextView, pp_TextView, acceptedquantityTextView,rejectReasonTextView,time_TextView,isActive_TextView;
        LinearLayout productinfoLayout;
        ImageButton editAcceptedQuantity;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name_TextView = (TextView) itemView.findViewById(R.id.product_info_name);
            category_TextView = (TextView) itemView.findViewById(R.id.product_info_category);
            mrp_TextView = (TextView) itemView.findViewById(R.id.product_info_mrp);
            sp_TextView = (TextView) itemView.findViewById(R.id.product_info_sp);
            barcode_TextView = (TextView) itemView.findViewById(R.id.product_info_barcode);
            stock_TextView = (TextView) itemView.findViewById(R.id.product_info_stock);
            productinfoLayout = (LinearLayout) itemView.findViewById(R.id.productinfo);
            pp_TextView = (TextView) itemView.findViewById(R.id.product_info_pp);
            editAcceptedQuantity = itemView.findViewById(R.id.editacceptedquantity);
            acceptedquantityTextView = itemView.findViewById(R.id.acceptedquantitytextview);
            rejectReasonTextView = itemView.findViewById(R.id.rejectreasontextview);
        }
    }

    /**
     * Linear scan of the activity's shared category list. The first id that matches
     * case-insensitively wins, so "c12" matches "C12", and "NA" is returned when none match.
     */
    private String categoryName(String categoryId) {
        String name = "NA";
        for (int i = 0; i < AcceptMultiStoreOrderActivity.categoryList.size(); i++) {
            if (AcceptMultiStoreOrderActivity.categoryList.get(i).getCategoryId().equalsIgnoreCase(categoryId)) {
                name = AcceptMultiStoreOrderActivity.categoryList.get(i).getName();
                break;
            }
        }
        return name;
    }

}
