/*
 * Shows product records as rows in a RecyclerView, each row filled with the name, category,
 * prices, barcode, active flag, purchase price, expiry date and stock. The list is given in the
 * constructor and can be replaced through setData, which redraws every row. Each bind looks up the
 * category name by scanning a static category list taken from ShopProductInfoActivity, or from
 * RadicalProductsActivity when the first is null. Expiry dates stored as yyyy-MM-dd are shown in a
 * day, short month, year form. Exceptions thrown while a row is filled are caught and printed, so
 * that row is left partly filled and the rest of the list still draws.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.RadicalProductsActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShopProductInfoActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ExpireProductInfoAdapter extends RecyclerView.Adapter<ExpireProductInfoAdapter.MyViewHolder> {
    private Context mContext;
    List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> product_Info_List;
    List<Record> productCategoryList;
    /**
     * Parses the stored expiry text. The locale is fixed to English, so parsing does not depend on
     * the device language.
     */
    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * No locale is given here, so the month abbreviation follows the device's default locale. The
     * pattern prints the day without a leading zero, the short month name, a comma and the
     * four-digit year.
     */
    DateFormat targetFormat = new SimpleDateFormat("d MMM, yyyy");

    public ExpireProductInfoAdapter(Context context, List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> list) {
        mContext =context;
        product_Info_List =list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate( R.layout.expire_product_info_adapter, parent, false);
        MyViewHolder viewHolder=new MyViewHolder(itemView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // position indexes the list currently held; getItemCount reports that same list's size, so
        // the two stay in step after setData.
        com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record productInfo = product_Info_List.get(position);
        try {
            holder.name_TextView.setText(productInfo.getProductName());
            try{
                // categoryName throws when neither activity has a category list or an entry has a
                // null id. This inner catch then shows "NA" and lets the rest of the row fill.
                holder.category_TextView.setText(categoryName(productInfo.getCategoryId()));
            }catch (Exception e){holder.category_TextView.setText("NA");}
            holder.mrp_TextView.setText(productInfo.getPrice());
            holder.sp_TextView.setText(productInfo.getSellingPrice());
            // Open-stock items (flag "Y") and items with measure unit "U" show a single space
            // instead of a barcode; both checks ignore case. A null flag or unit throws here, and
            // the outer catch then skips every field below.
            if(productInfo.getOpenStock().equalsIgnoreCase("Y")||productInfo.getMeasureUnit().equalsIgnoreCase("U")){
                holder.barcode_TextView.setText(" ");
            }else {
                holder.barcode_TextView.setText(productInfo.getBarcode());
            }
            holder.isActive_TextView.setText(productInfo.getIsActive());
            // The purchase price is written only when it is present and non-empty; otherwise the
            // view keeps whatever text it already had.
            if(productInfo.getPurchaseprice()!=null && !(productInfo.getPurchaseprice().isEmpty())) {
                holder.pp_TextView.setText(productInfo.getPurchaseprice());
            }

            try{
                // If parsing fails, the stack trace is printed and the expiry field keeps its
                // current text; stock is still set afterwards.
                Date date = originalFormat.parse(productInfo.getExpiryDate());
                String formattedDate = targetFormat.format(date);
                holder.expiryTime_TextView.setText(formattedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.stock_TextView.setText(productInfo.getQuantity());
        }catch (Exception exp){
            exp.printStackTrace();
        }

    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so setData(null) is allowed and clears the view.
        if(product_Info_List !=null) {
            return product_Info_List.size();
        }else{
            return 0;
        }
    }

    /**
     * Replaces the list reference without copying it, and notifyDataSetChanged rebinds all visible
     * rows with no per-item diffing.
     */
    public void setData(List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> productArrayList) {
        this.product_Info_List = productArrayList;
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once per inflated row so that binds only set text.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name_TextView,category_TextView, mrp_TextView,sp_TextView,barcode_TextView,isActive_TextView,pp_TextView,expiryTime_TextView,stock_TextView;
        LinearLayout productinfoLayout;
        public MyViewHolder(View itemView) {
            super(itemView);
            name_TextView = (TextView) itemView.findViewById(R.id.expire_product_info_name);
            category_TextView = (TextView) itemView.findViewById(R.id.expire_product_info_category);
            mrp_TextView = (TextView) itemView.findViewById(R.id.expire_product_info_mrp);
            sp_TextView = (TextView) itemView.findViewById(R.id.expire_product_info_sp);
            barcode_TextView = (TextView) itemView.findViewById(R.id.expire_product_info_barcode);
            isActive_TextView = (TextView) itemView.findViewById(R.id.expire_product_info_isactive);
            stock_TextView = (TextView) itemView.findViewById(R.id.expire_product_info_stock);
            productinfoLayout = (LinearLayout) itemView.findViewById(R.id.productinfo);
            pp_TextView=(TextView)itemView.findViewById(R.id.expire_product_info_pp);
            expiryTime_TextView=(TextView)itemView.findViewById(R.id.expire_product_info_time);
        }
    }
    /**
     * Linear scan that returns the name of the first category whose id matches case-insensitively,
     * or "NA" if none does. The list field is reassigned on every call, so changes to the
     * activities' static lists are seen at the next bind.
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
