/*
 * Shows product records in a RecyclerView of damaged products. Binding fills the name and a
 * category name looked up in a static category list, then the prices and the stock, preferring the
 * damaged quantity. The barcode is blanked for open-stock items or the "U" measure unit, the
 * purchase price falls back to "0", and an isAdded flag becomes a source label. setData swaps in a
 * new list by reference and redraws every row. The whole bind sits inside one try block, so a
 * failing field stops the views after it from being updated.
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

import java.util.List;

public class DamageProductInfoAdapter extends RecyclerView.Adapter<DamageProductInfoAdapter.MyViewHolder>{


        List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> product_Info_List;
        private Context mContext;

        /**
         * Refilled from a static activity list on each categoryName call.
         */
        List<Record> productCategoryList;

        public DamageProductInfoAdapter(Context mContext, List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> list) {
            this.mContext = mContext;
            this.product_Info_List = list;
        }


        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView name_TextView, category_TextView, sp_TextView, mrp_TextView,barcode_TextView,isActive_TextView,stock_TextView,added_From_TextView;
            TextView pp_TextView;
            LinearLayout productinfoLayout;


            public MyViewHolder(View view) {
                super(view);
                name_TextView = (TextView) view.findViewById(R.id.damageproduct_info_name);
                category_TextView = (TextView) view.findViewById(R.id.damageproduct_info_category);
                mrp_TextView = (TextView) view.findViewById(R.id.damageproduct_info_mrp);
                sp_TextView = (TextView) view.findViewById(R.id.damageproduct_info_sp);
                barcode_TextView = (TextView) view.findViewById(R.id.damageproduct_info_barcode);
                isActive_TextView = (TextView) view.findViewById(R.id.damageproduct_info_isactive);
                stock_TextView = (TextView) view.findViewById(R.id.damageproduct_info_stock);


                productinfoLayout = (LinearLayout)view.findViewById(R.id.damageproductinfo);

                pp_TextView = (TextView) view.findViewById(R.id.damageproduct_info_pp);

                added_From_TextView= (TextView) view.findViewById(R.id.damageproduct_info_addedfrom);


            }

        }




        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_damage_product_info_adapter, parent, false);

            MyViewHolder holder = new MyViewHolder(v);
            return holder;
        }


        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record product = product_Info_List.get(position);
            try
            {
                holder.name_TextView.setText(product.getProductName());

                // Any failure in the lookup, such as both static category lists being null, shows
                // "NA".
                try {
                    holder.category_TextView.setText(categoryName(product.getCategoryId()));
                } catch (Exception e) {
                    holder.category_TextView.setText("NA");
                }

                Log.v("DAMAGE","Value pp"+product.getPurchaseprice());
                Log.v("DAMAGE","Value qty"+product.getQuantity());
                Log.v("DAMAGE","Value ISactive"+product.getIsActive());
                Log.v("DAMAGE","Value ISadded"+product.getIsAdded());

                product.getQuantity();

                holder.mrp_TextView.setText(product.getPrice());
                holder.sp_TextView.setText(product.getSellingPrice());

                Log.v("DAMAGEh","Value ISadded"+product.getDquantity());
                // Shows the damaged quantity when one is present, otherwise the total quantity.
                if(product.getDquantity()!=null){
                    holder.stock_TextView.setText(product.getDquantity());

                }
                else {
                    holder.stock_TextView.setText(product.getQuantity());
                }



                holder.isActive_TextView.setText(product.getIsActive());

                // Both checks are case-insensitive. A match shows a single space instead of the
                // barcode.
                if(product.getOpenStock().equalsIgnoreCase("Y")|| product.getMeasureUnit().equalsIgnoreCase("U")){
                    holder.barcode_TextView.setText(" ");
                }
                else{
                    holder.barcode_TextView.setText(product.getBarcode());
                }

                // A missing purchase price shows as "0".
                if(product.getPurchaseprice()!=null){
                    holder.pp_TextView.setText(product.getPurchaseprice());
                }
                else {
                    holder.pp_TextView.setText("0");
                }


                // Maps "Y" to "Billing" and "Z" to "Upload". Any other value shows "GRN".
                if (product.getIsAdded().equalsIgnoreCase("Y")){
                    holder.added_From_TextView.setText("Billing");



                }

                else if (product.getIsAdded().equalsIgnoreCase("Z")){
                    holder. added_From_TextView.setText("Upload");
                }

                else {
                    holder.added_From_TextView.setText("GRN");
                }




            }
            catch (Exception exp)
            {
                // Views after the failing field keep whatever this recycled holder showed last.
                exp.printStackTrace();
            }
        }


        @Override
        public int getItemCount() {

            // A null list reports no rows.
            if (product_Info_List != null){
                return product_Info_List.size();
            }else {
                return 0;
            }

        }

        /**
         * Stores the caller's list itself, not a copy, then redraws all rows.
         */
        public void setData(List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> productArrayList) {
            this.product_Info_List = productArrayList;
            this.notifyDataSetChanged();

        }


        // Looks up the category name by id in the activity's category list
        private String categoryName(String categoryId) {
            // Returned unchanged when no category id matches.
            String categoryName = "NA";
            // Uses ShopProductInfoActivity's list when it is non-null. Otherwise it falls back to
            // RadicalProductsActivity's list.
            productCategoryList = (ShopProductInfoActivity.categoryList!=null ? ShopProductInfoActivity.categoryList : RadicalProductsActivity.categoryList);
            Log.i("categoryName", "");

            for (int i = 0; i < productCategoryList.size(); i++) {
                // Matching ignores case, so "c1" matches "C1", and the first match wins.
                if (productCategoryList.get(i).getCategoryId().equalsIgnoreCase(categoryId)) {
                    categoryName = productCategoryList.get(i).getName();
                    Log.i("categoryName", ""+productCategoryList.get(i).getName());
                    break;
                }
            }


            return categoryName;
        }

    @Override
    public long getItemId(int position) {
        // The id is the record's hashCode.
        return product_Info_List.get(position).hashCode();
    }



}
