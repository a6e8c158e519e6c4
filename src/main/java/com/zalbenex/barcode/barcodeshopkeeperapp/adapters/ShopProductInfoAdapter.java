/*
 * Lists shop product records, reading category names from a category list held by one of two
 * activities. Each row shows the product's prices, stock, active flag and where it was added from.
 * Edit and delete visibility follows the user session's multi-store settings and the product's
 * isAdded code. The delete, edit and label-print actions only call the listener; the adapter never
 * changes its own list. setData only calls notifyDataSetChanged().
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.RadicalProductsActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShopProductInfoActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopCategory.Record;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ShopProductInfoAdapter extends RecyclerView.Adapter<ShopProductInfoAdapter.MyViewHolder> {
    private Context mContext;

    /**
     * List of ProductInfo
     */
    List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> product_Info_List;
    /**
     * List of Categories
     */
    List<Record> productCategoryList;

    /**
     * Interface to handle Click Events
     */
    ShopProductInfoOnClickListener shopProductInfoOnClickListener;

    /**
     * Supplied by the caller and read on every bind for the multi-store flags.
     */
    UserSessions userSessions;

    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Has no explicit locale, so month names follow the device's default locale.
     */
    DateFormat targetFormat = new SimpleDateFormat("d MMM, yyyy");// 2 Jan, 2013

    public ShopProductInfoAdapter(Context mContext, List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> product_Info_List,
                                  ShopProductInfoOnClickListener shopProductInfoOnClickListener,UserSessions userSessions) {
        this.mContext = mContext;
        this.product_Info_List = product_Info_List;
        this.shopProductInfoOnClickListener = shopProductInfoOnClickListener;
        this.userSessions = userSessions;
    }


    /**
     * Delete gets the bound position and the product's catalogue id. Edit gets the position and
     * the whole list, so the listener reads the item itself.
     */
    public interface ShopProductInfoOnClickListener {
        void deleteProduct(int position, String productCatelogId);

        void editProduct(int position, List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> product_Info_List);

        void barcodeLabelPrint(com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record product_Info);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shop_product_info_adapter, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
         final com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record product = product_Info_List.get(position);
        // Any exception while binding is printed, and the rest of the row keeps whatever an
        // earlier bind left, including older listeners.
        try {
            /**
             * Setting values to respective views
             */
            holder.name_TextView.setText(product.getProductName());


            // A failed category lookup, such as a null category id, shows "NA", the same as when
            // no id matches.
            try {
                holder.category_TextView.setText(categoryName(product.getCategoryId()));
            } catch (Exception e) {

                holder.category_TextView.setText("NA");
            }

            holder.mrp_TextView.setText(product.getPrice());

            holder.sp_TextView.setText(product.getSellingPrice());

            // For open-stock products or a measure unit of "U", ignoring case, the barcode is
            // blanked with a single space instead of shown.
            if (product.getOpenStock().equalsIgnoreCase("Y")
                    || product.getMeasureUnit().equalsIgnoreCase("U")) {
                holder.barcode_TextView.setText(" ");
            } else {
                holder.barcode_TextView.setText(product.getBarcode());
            }

            holder.isActive_TextView.setText(product.getIsActive());

            // When the purchase price is null or empty, the view's text is not written here.
            if(product.getPurchaseprice()!=null && !product.getPurchaseprice().isEmpty()) {
                holder.pp_TextView.setText(product.getPurchaseprice());
            }

            // When both multi-store flags are "Y", edit and delete are both hidden. Otherwise
            // delete is shown, and edit is hidden only for products whose trimmed isAdded is "Y".
            if(userSessions.getMultiStore().equalsIgnoreCase("Y") && userSessions.getMultiStoreEditDeleteProduct().equalsIgnoreCase("Y"))
            {
                holder.edit_Product_ImageButton.setVisibility(View.GONE);
                holder.delete_Product_ImageButton.setVisibility(View.GONE);
            }
            else
            {
                if(product.getIsAdded().trim().equalsIgnoreCase("Y") ) {
                    holder.edit_Product_ImageButton.setVisibility(View.GONE);
                } else {
                    holder.edit_Product_ImageButton.setVisibility(View.VISIBLE);
                }

                holder.delete_Product_ImageButton.setVisibility(View.VISIBLE);
            }

            // isAdded codes map to labels: "Y" is Billing, "Z" is Upload, and anything else is
            // GRN.
            if(product.getIsAdded().equalsIgnoreCase("Y")){
                holder.added_From_TextView.setText("Billing");
            }else if(product.getIsAdded().equalsIgnoreCase("Z")) {
                holder.added_From_TextView.setText("Upload");
            } else {
                holder.added_From_TextView.setText("GRN");
            }

            holder.stock_TextView.setText(product.getQuantity());

            /**
             * To delete a Particular Product on User DELETE_BUTTON action.
             */

            holder.delete_Product_ImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs only after "Yes", with the position captured at bind time.
                    new AlertDialog.Builder(mContext)
                            .setTitle("Are you sure?")
                            .setMessage("You Want to delete product.")
                            .setPositiveButton("Yes", (dialog, which) -> {
                                shopProductInfoOnClickListener.deleteProduct(position,product.getProductCatelogId());
                                dialog.dismiss();
                            })
                            .setNegativeButton("No", (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .show();
                }
            });

            /**
             * To edit a Particular Product on User LAYOUT_CLICK action
             */

            holder.productinfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    //Added From Billing (Cannot Edit product)
                    if(!product.getIsAdded().trim().equalsIgnoreCase("Y")) {
                        shopProductInfoOnClickListener.editProduct(position, product_Info_List);
                    } else {
                        makePositionToast("Product added while billing is not editable");
                    }
                }
            });

            /**
             * To edit a Particular Product on User EDIT_BUTTON action
             */
            holder.edit_Product_ImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no isAdded check here; the button's visibility is the only guard.
                    shopProductInfoOnClickListener.editProduct(position, product_Info_List);
                }
            });


            holder.label_Product_ImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks the item up again by the bound position, so the list must not have
                    // shifted since binding.
                    shopProductInfoOnClickListener.barcodeLabelPrint(product_Info_List.get(position));
                }
            });
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (product_Info_List != null) {
            return product_Info_List.size();
        } else {
            return 0;
        }
    }

    /**
     * Refreshes the list views; the passed list is not stored.
     */
    public void setData(List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> productArrayList) {
        notifyDataSetChanged();
    }

    /**
     * Does a linear search for the first category whose id matches catId ignoring case. For
     * example, catId "5" returns the name of the first category with id "5", or "NA" if there is
     * none.
     */
    private String categoryName(String catId) {

        String categoryName = "NA";

         // ShopProductInfoActivity's list is used when it is non-null, otherwise
         // RadicalProductsActivity's. The result is stored in the field on every call.
         productCategoryList = (ShopProductInfoActivity.categoryList != null) ? ShopProductInfoActivity.categoryList : RadicalProductsActivity.categoryList;

         Log.i("categoryName","");

        // If both activity lists are null this throws, and onBindViewHolder's catch turns that
        // into "NA".
        for (int i = 0; i < productCategoryList.size(); i++) {

            if (productCategoryList.get(i).getCategoryId().equalsIgnoreCase(catId)) {

                categoryName = productCategoryList.get(i).getName();

                Log.i("categoryName",""+productCategoryList.get(i).getName());
                break;
            }
        }

        return categoryName;
    }
    /**
     * Shows a short toast at the top centre of the screen instead of the default position.
     */
    public void makePositionToast(String msg){
        Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * TextViews to set Product name, Category, MRP, Selling Price, Barcode, Is Active, Stock, Purchase Price and Added From
         */
        TextView name_TextView;
        TextView category_TextView;
        TextView mrp_TextView;
        TextView sp_TextView;
        TextView barcode_TextView;
        TextView isActive_TextView;
        TextView stock_TextView;
        TextView time_TextView;
        TextView pp_TextView;
        TextView added_From_TextView;
        /**
         * ImageButton to delete and Edit Products
         */
        ImageButton delete_Product_ImageButton;
        ImageButton edit_Product_ImageButton;

        ImageButton label_Product_ImageButton;

        LinearLayout productinfoLayout;


        /**
         * Looks up every view once, so onBindViewHolder only sets text, visibility and listeners.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            name_TextView = (TextView) itemView.findViewById(R.id.product_info_name);
            category_TextView = (TextView) itemView.findViewById(R.id.product_info_category);
            mrp_TextView = (TextView) itemView.findViewById(R.id.product_info_mrp);
            sp_TextView = (TextView) itemView.findViewById(R.id.product_info_sp);
            barcode_TextView = (TextView) itemView.findViewById(R.id.product_info_barcode);
            isActive_TextView = (TextView) itemView.findViewById(R.id.product_info_isactive);
            stock_TextView = (TextView) itemView.findViewById(R.id.product_info_stock);
            delete_Product_ImageButton = (ImageButton) itemView.findViewById(R.id.deleteproduct);
            edit_Product_ImageButton = (ImageButton) itemView.findViewById(R.id.editproduct);
            productinfoLayout = (LinearLayout) itemView.findViewById(R.id.productinfo);
            pp_TextView = (TextView) itemView.findViewById(R.id.product_info_pp);
            added_From_TextView = (TextView) itemView.findViewById(R.id.product_info_addedfrom);
            label_Product_ImageButton = (ImageButton) itemView.findViewById(R.id.labelprint);
        }
    }
}
