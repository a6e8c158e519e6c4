/*
 * Renders product search results and routes edit and delete actions back to the host through
 * SearchProductItemClickListener. Each row shows name, barcode, category, MRP, selling price,
 * stock, active flag and purchase price. Category names come from the static
 * ShopProductInfoActivity.categoryList, so that list must be filled before rows are bound. Which
 * action buttons are visible depends on the product's added flag and on the multi-store settings
 * in UserSessions. Delete asks for confirmation in an AlertDialog before the listener is called,
 * and setData refills the constructor's list in place instead of replacing it.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbenex.barcode.barcodeshopkeeperapp.R;
import com.zalbenex.barcode.barcodeshopkeeperapp.activity.ShopProductInfoActivity;
import com.zalbenex.barcode.barcodeshopkeeperapp.helper.UserSessions;
import com.zalbenex.barcode.barcodeshopkeeperapp.model.get_product_Pos.Product;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductInfoSearchViewAdapter extends RecyclerView.Adapter<ProductInfoSearchViewAdapter.MyViewHolder> {

    Context mContext;
    SearchProductItemClickListener searchProductItemClickListener;

    /**
     * The same object passed to the constructor; the cast there requires the caller to supply an
     * ArrayList.
     */
    ArrayList<Product> search_productList;
    UserSessions userSessions;

    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    DateFormat targetFormat = new SimpleDateFormat("d MMM,yyyy");


    public ProductInfoSearchViewAdapter(Context mContext,SearchProductItemClickListener searchProductItemClickListener,
                                  List<Product> search_productList, UserSessions userSessions) {
        this.mContext = mContext;
        this.searchProductItemClickListener =  searchProductItemClickListener;
        this.search_productList = (ArrayList<Product>) search_productList;
        this.userSessions = userSessions;
    }

    @NonNull
    @Override
    public ProductInfoSearchViewAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_info_search_view_adapter, parent, false);

        MyViewHolder viewHolder = new MyViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductInfoSearchViewAdapter.MyViewHolder holder, int position) {

        // Everything below runs inside one try. Any exception is printed, and the remaining steps
        // for this row are skipped, so those views and click listeners keep what the recycled
        // holder already had.
        final Product product = search_productList.get(position);

        try{
            holder.name_TextView.setText(product.getProductName());

            // Open-stock products and products measured in units ("Y" or "U", case-insensitive)
            // show a single space instead of a barcode. A null flag throws into the outer catch.
            if (product.getOpenStock().equalsIgnoreCase("Y") || product.getMeasureUnit().equalsIgnoreCase("U")) {
                holder.barcode_TextView.setText(" ");
            } else {
                holder.barcode_TextView.setText(product.getBarcode());
            }

            holder.category_TextView.setText(categoryName(product.getCategoryId()));

            holder.mrp_TextView.setText(String.valueOf(product.getPrice()));
            holder.sp_TextView.setText(String.valueOf(product.getSellingPrice()));
            holder.stock_TextView.setText(String.valueOf(product.getQuantity()));
            holder.isActive_TextView.setText(product.getIsActive());

            // Purchase-price failures are caught separately, so the button and listener setup
            // below still runs for this row.
            try {
                holder.ppTextView.setText(product.getPurchaseprice());
            } catch(Exception exp) {
                exp.printStackTrace();
            }

            // The listeners below capture the position at bind time and report that index, even if
            // the list later changes without a rebind.
            final int position_final = position;

            // Hides editing for products that were added while billing.
            if(product.getIsAdded().equalsIgnoreCase("Y")){
                holder.edit_Product_ImageButton.setVisibility(View.GONE);
            }else{
                holder.edit_Product_ImageButton.setVisibility(View.VISIBLE);
            }

            // Each branch here sets both buttons, so this block decides the final visibility after
            // the added-flag check above. Multi-store "Y" together with the edit-delete flag "Y"
            // hides both buttons; every other combination shows both.
            if(userSessions.getMultiStore().equalsIgnoreCase("Y")){
                if(userSessions.getMultiStoreEditDeleteProduct().equalsIgnoreCase("Y")){
                    holder.edit_Product_ImageButton.setVisibility(View.GONE);
                    holder.delete_Product_ImageButton.setVisibility(View.GONE);
                }else{
                    holder.edit_Product_ImageButton.setVisibility(View.VISIBLE);
                    holder.delete_Product_ImageButton.setVisibility(View.VISIBLE);
                }
            }else{
                holder.edit_Product_ImageButton.setVisibility(View.VISIBLE);
                holder.delete_Product_ImageButton.setVisibility(View.VISIBLE);
            }



            // A row tap opens editing only for products not added while billing; otherwise a toast
            // explains why nothing opens.
            holder.productinfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!product.getIsAdded().equalsIgnoreCase("Y")){
                        searchProductItemClickListener.onEditSearchProductInfo(position_final,search_productList);
                    }else{
                        makePositionToast("Product added while billing is not editable");
                    }

                }
            });
            // The button itself does not check the added flag; only its visibility decides whether
            // it can be tapped.
            holder.edit_Product_ImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    searchProductItemClickListener.onEditSearchProductInfo(position_final,search_productList);

                }
            });

            holder.delete_Product_ImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only Yes reaches the listener, passing the bind-time position and the
                    // product's catalogue id; No just closes the dialog.
                    new AlertDialog.Builder(mContext)
                            .setTitle("Are you sure?")
                            .setMessage("You Want to delete product.")
                            .setPositiveButton("Yes", (dialog, which) -> {

                                searchProductItemClickListener.onDeleteSearchProductInfo(position_final,product.getProductCatelogId());
                                dialog.dismiss();
                            })
                            .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                            .show();
                }
            });



        }catch(Exception exp){
            exp.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        if(search_productList !=null )
            return search_productList.size();
        return 0;
    }

    /**
     * Clears and refills the existing list object, so the list the caller passed to the
     * constructor changes as well.
     */
    public void setData(ArrayList<Product> productArrayList) {
        search_productList.clear();
        search_productList.addAll(productArrayList);

        notifyDataSetChanged();
    }


    /**
     * Scans the static category list for the first id that matches case-insensitively and returns
     * its name, or null when none matches.
     */
    private String categoryName(String categoryId) {

        String categoryName = null;
        Log.i("categoryName", "");
        for (int i = 0; i < ShopProductInfoActivity.categoryList.size(); i++) {
            if (ShopProductInfoActivity.categoryList.get(i).getCategoryId() .equalsIgnoreCase(categoryId)) {
                categoryName = ShopProductInfoActivity.categoryList.get(i).getName();

                Log.i("categoryName", "" + ShopProductInfoActivity.categoryList.get(i).getName());
                break;
            }
        }
        return categoryName;

    }

    /**
     * Implemented by the host screen. Edit receives the whole backing list with the index, so the
     * host can read the tapped product from it.
     */
    public interface SearchProductItemClickListener {
        void  onEditSearchProductInfo(int position,ArrayList<Product> productList);
        void onDeleteSearchProductInfo(int position,String product_id);
    }

    /**
     * Java runs these field initializers after super(view) has set itemView, so each lookup below
     * can read it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView time_TextView;
        TextView name_TextView = (TextView)itemView.findViewById(R.id.search_product_info_name);
        TextView category_TextView = (TextView)itemView.findViewById(R.id.search_product_info_category);
        TextView mrp_TextView = (TextView)itemView.findViewById(R.id.search_product_info_mrp);
        TextView sp_TextView = (TextView)itemView.findViewById(R.id.search_product_info_sp);
        TextView barcode_TextView = (TextView)itemView.findViewById(R.id.search_product_info_barcode);
        TextView isActive_TextView = (TextView)itemView.findViewById(R.id.search_product_info_isactive);
        TextView stock_TextView = (TextView)itemView.findViewById(R.id.search_product_info_stock);
        ImageButton delete_Product_ImageButton = (ImageButton)itemView.findViewById(R.id.search_deleteproduct);
        ImageButton edit_Product_ImageButton = (ImageButton)itemView.findViewById(R.id.search_editproduct);
        LinearLayout productinfoLayout = (LinearLayout)itemView.findViewById(R.id.search_productinfo);
        TextView ppTextView=(TextView)itemView.findViewById(R.id.search_product_info_pp);


        public MyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Shows a short toast pinned to the top centre of the screen.
     */
    public void makePositionToast(String message) {
        Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,0);

        toast.show();
    }


}
