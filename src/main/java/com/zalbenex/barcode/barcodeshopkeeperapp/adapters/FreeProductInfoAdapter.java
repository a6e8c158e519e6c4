/*
 * Shows free product records as RecyclerView rows with the name, category, prices, barcode, active
 * flag, purchase price and stock. The list comes from the constructor and can be replaced with
 * setData, which redraws all rows. Each bind resolves the category name by scanning a static
 * category list from ShopProductInfoActivity, or from RadicalProductsActivity when the first is
 * null. Exceptions while a row is filled are caught and printed, leaving that row partly filled.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.RadicalProductsActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShopProductInfoActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;

import java.util.List;

public class FreeProductInfoAdapter extends RecyclerView.Adapter<FreeProductInfoAdapter.MyViewHolder> {
    private Context mContext;
    List<com.zalbenex.barcode.barcodeshopkeeperapp.model.FreeProductInfo.Record> free_product_Info_List;
    List<Record> productCategoryList;

    public FreeProductInfoAdapter(Context context, List<com.zalbenex.barcode.barcodeshopkeeperapp.model.FreeProductInfo.Record> list) {
        mContext =context;
        free_product_Info_List =list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate( R.layout.free_product_info_adapter, parent, false);
        MyViewHolder viewHolder=new MyViewHolder(itemView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // position indexes the list currently held, whose size getItemCount returns.
        com.zalbenex.barcode.barcodeshopkeeperapp.model.FreeProductInfo.Record freeProductInfo = free_product_Info_List.get(position);
        try {
            holder.name_TextView.setText(freeProductInfo.getProductName());
            try{
                // If neither activity has a category list or an entry has a null id, categoryName
                // throws and this catch shows "NA".
                holder.category_TextView.setText(categoryName(freeProductInfo.getCategoryId()));
            }catch (Exception e){holder.category_TextView.setText("NA");}
            holder.mrp_TextView.setText(freeProductInfo.getPrice());
            holder.sp_TextView.setText(freeProductInfo.getSellingPrice());
            try {
                // The parse only tests that the barcode is numeric. For example, "8901234567890"
                // parses and is shown, while "ABC12" throws NumberFormatException and the field
                // keeps its current text. A null barcode throws NullPointerException instead,
                // which the outer catch takes, so the fields after it are skipped.
                Double.parseDouble(freeProductInfo.getBarcode());
                holder.barcode_TextView.setText(freeProductInfo.getBarcode());
            } catch (NumberFormatException nfe) {
                // non-numeric barcodes are not shown
            }
            holder.isActive_TextView.setText(freeProductInfo.getIsActive());
            // The purchase price is written only when present and non-empty; otherwise the view
            // keeps its current text.
            if(freeProductInfo.getPurchaseprice()!=null && !(freeProductInfo.getPurchaseprice().isEmpty())) {
                holder.pp_TextView.setText(freeProductInfo.getPurchaseprice());
            }
            holder.stock_TextView.setText(freeProductInfo.getQuantity());
        }catch (Exception exp){
            exp.printStackTrace();
        }

    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so setData(null) is allowed.
        if(free_product_Info_List !=null) {
            return free_product_Info_List.size();
        }else{
            return 0;
        }
    }

    /**
     * Replaces the list reference without copying it, and notifyDataSetChanged rebinds every
     * visible row.
     */
    public void setData(List<com.zalbenex.barcode.barcodeshopkeeperapp.model.FreeProductInfo.Record> freeproductArrayList) {
        this.free_product_Info_List = freeproductArrayList;
        notifyDataSetChanged();
    }

    /**
     * Finds each child view once per inflated row, so binds only set text.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name_TextView,category_TextView, mrp_TextView,sp_TextView,barcode_TextView,isActive_TextView,pp_TextView,added_From_TextView,time_TextView,stock_TextView;
        LinearLayout productinfoLayout;
        ImageButton edit_Product_ImageButton,delete_Product_ImageButton;
        public MyViewHolder(View itemView) {
            super(itemView);
            name_TextView = (TextView) itemView.findViewById(R.id.free_product_info_name);
            category_TextView = (TextView) itemView.findViewById(R.id.free_product_info_category);
            mrp_TextView = (TextView) itemView.findViewById(R.id.free_product_info_mrp);
            sp_TextView = (TextView) itemView.findViewById(R.id.free_product_info_sp);
            barcode_TextView = (TextView) itemView.findViewById(R.id.free_product_info_barcode);
            isActive_TextView = (TextView) itemView.findViewById(R.id.free_product_info_isactive);
            stock_TextView = (TextView) itemView.findViewById(R.id.free_product_info_stock);
            productinfoLayout = (LinearLayout) itemView.findViewById(R.id.freeproductinfo);
            pp_TextView=(TextView)itemView.findViewById(R.id.free_product_info_pp);
        }
    }
    /**
     * Returns the name of the first category whose id matches case-insensitively, or "NA". The
     * list is fetched again on every call, so it reflects the activities' current static lists.
     */
    private String categoryName(String categoryID) {
        productCategoryList=ShopProductInfoActivity.categoryList !=null? ShopProductInfoActivity.categoryList:RadicalProductsActivity.categoryList;
        String categoryName="NA";
        Log.i("categoryName","");
        for (int i = 0; i < productCategoryList.size(); i++) {
            if (productCategoryList.get(i).getCategoryId().equalsIgnoreCase(categoryID)) {
                categoryName=productCategoryList.get(i).getName();
                Log.i("categoryName",""+productCategoryList.get(i).getName());
                break;
            }
        }
        return categoryName;
    }
}
