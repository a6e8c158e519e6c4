/*
 * Shows a product report, one ProductDetail per row, with name, total quantity sold and barcode.
 * The type given to the constructor decides what the View Ingredient button does. "pickfromstore"
 * or "POS" (case-insensitive) opens IngredientReportDialogFragment for that product's catalogue id
 * and sold quantity in that mode. Any other value, including null, leaves the button with no
 * effect. setProductList replaces the list and redraws.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ProductReport;
import com.zalbenex.barcode.barcodeshopkeeperapp.fragments.dialogFragment.IngredientReportDialogFragment;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.Product_Report.ProductDetail;

import java.util.List;

public class ProductReportAdapter extends RecyclerView.Adapter<ProductReportAdapter.MyViewHolder>{

    Context mContext;
    /**
     * Held by reference; null counts as zero rows.
     */
    List<ProductDetail> productDetailList;
    FragmentManager fragmentManager;
    /**
     * Set once in the constructor and read on every button tap.
     */
    String type = null;


    public ProductReportAdapter(Context mContext, List<ProductDetail> productDetailList, FragmentManager fragmentManager, String type) {

        this.mContext = mContext;
        this.productDetailList = productDetailList;
        this.fragmentManager = fragmentManager;
        this.type = type;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_report_adapter, parent, false);

        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        final ProductDetail productDetail = productDetailList.get(position);

        holder.name_TextView.setText(productDetail.getProductName());

        // String.valueOf turns the sold quantity into text whatever its numeric type.
        holder.stock_Sold_TextView.setText(String.valueOf(productDetail.getTotalQuantitySold()));

        // Only a NullPointerException is caught. A null open-stock or measure-unit value clears
        // the barcode view.
        try {
            // Open-stock products and products measured in units show a single space in place of a
            // barcode; all others show their stored barcode.
            if (productDetail.getOpenStock().equalsIgnoreCase("Y") || productDetail.getMeasureUnit().equalsIgnoreCase("U")) {
                holder.barcode_TextView.setText(" ");
            } else {
                holder.barcode_TextView.setText(productDetail.getBarcode());
            }
        }catch(NullPointerException ex){
            ex.printStackTrace();
            holder.barcode_TextView.setText(" ");
        }

        // The listener captures this row's ProductDetail, so the dialog uses the product bound
        // here even if the list is later swapped without a rebind.
        holder.view_Ingredient_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The two branches differ only in the mode string passed to the dialog. Each shows
                // the fragment through a new transaction on the constructor's FragmentManager,
                // under the tag "dialog".
                if (type != null && type.equalsIgnoreCase("pickfromstore")) {
                    IngredientReportDialogFragment ingredientReportDialogFragment =
                            IngredientReportDialogFragment.getInstance(mContext,
                                    productDetail.getProductCatelogId(),productDetail.getTotalQuantitySold(),"pickfromstore");

                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    ingredientReportDialogFragment.show(fragmentTransaction, "dialog");
                } else if (type != null && type.equalsIgnoreCase("POS")) {
                    IngredientReportDialogFragment ingredientReportDialogFragment =
                            IngredientReportDialogFragment.getInstance(mContext,
                                    productDetail.getProductCatelogId(),productDetail.getTotalQuantitySold(),"POS");

                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    ingredientReportDialogFragment.show(fragmentTransaction, "dialog");
                }



            }
        });

    }

    @Override
    public int getItemCount() {

        if (productDetailList != null) {
            return productDetailList.size();
        }
        return 0;
    }

    /**
     * Only the name, barcode, sold-quantity and button views are looked up; the other declared
     * view fields stay null.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        TextView name_TextView,category_TextView,mrp_TextView,sp_TextView,pp_TextView,barcode_TextView
                ,stock_Sold_TextView,stock_Balance_TextView,total_Profit_TextView;
        Button view_Ingredient_Button;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            name_TextView = (TextView)itemView.findViewById(R.id.product_report_name);
            barcode_TextView = (TextView)itemView.findViewById(R.id.product_report_barcode);
            stock_Sold_TextView = (TextView)itemView.findViewById(R.id.product_report_stock_sold);
            view_Ingredient_Button = (Button) itemView.findViewById(R.id.product_report_view_ingredient);


        }
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setProductList(List<ProductDetail> productList) {
        productDetailList = productList;
        notifyDataSetChanged();
    }

    /**
     * Scans ProductReport's static category list for the first id that matches case-insensitively
     * and returns that category's name, or null when nothing matches.
     */
    private String categoryName(String categoryId){
        String categoryName = null;
        Log.i("categoryName", "");
        for(int i=0;i< ProductReport.categoryList.size();i++){
            if(ProductReport.categoryList.get(i).getCategoryId().equalsIgnoreCase(categoryId)){
                categoryName = ProductReport.categoryList.get(i).getName();

                Log.i("categoryName", "" + ProductReport.categoryList.get(i).getName());
                break;
            }
        }
        return categoryName;

    }



}
