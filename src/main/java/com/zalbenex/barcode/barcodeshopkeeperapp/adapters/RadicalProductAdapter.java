/*
 * Binds product records into rows showing name, category, prices, barcode, stock, date, source and
 * a name, and turns row taps into edit or delete requests for a listener supplied by the host.
 * Category names come from a static list on one of two activities, and the date is reparsed from
 * yyyy-MM-dd on every bind. Which buttons appear depends on the record's isAdded flag and two
 * session flags. Deleting waits for a Yes in a confirmation dialog.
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RadicalProductAdapter extends RecyclerView.Adapter<RadicalProductAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Refilled from a static activity list on every categoryName call rather than set through this
     * adapter.
     */
    List<Record> productCategoryList;
    /**
     * Held by reference from the constructor and never replaced, so changes to the list reach the
     * rows only after a notify call such as setData.
     */
    List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> product_Info_List;
    RadicalProductOnClickListener radicalProductOnClickListener;
    //Date time
    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Prints the day without padding and a short month name, using the device's default locale
     * because none is given.
     */
    DateFormat targetFormat = new SimpleDateFormat("d MMM, yyyy");
    UserSessions userSessions;

    /**
     * Every bind calls getMultiStore on userSessions, so a null session or null flag throws there;
     * the catch then leaves the remaining views of that row unbound.
     */
    public RadicalProductAdapter(Context mContext, List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> product_Info_List, RadicalProductOnClickListener listener, UserSessions userSessions) {
        this.mContext = mContext;
        this.product_Info_List = product_Info_List;
        this.radicalProductOnClickListener = listener;
        this.userSessions = userSessions;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.radical_product_adapter, parent, false);

        MyViewHolder viewHolder = new MyViewHolder(itemView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // position is captured here and reused by the click listeners below, so they report the
        // index the row had when it was bound.
        final com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record product = product_Info_List.get(position);
        // Any exception below stops binding, and views not yet set keep the recycled row's text and
        // click handlers, so a null flag, unit or date must not throw.
        try {
            holder.name_TextView.setText(product.getProductName());
            //category
            try {
                // A null category list, or a category record with a null id, throws inside
                // categoryName and is caught here as NA.
                holder.category_TextView.setText(categoryName(product.getCategoryId()));
            } catch (Exception e) {
                holder.category_TextView.setText("NA");
            }

            holder.mrp_TextView.setText(product.getPrice());
            holder.sp_TextView.setText(product.getSellingPrice());
            //barcode
            if ("Y".equalsIgnoreCase(product.getOpenStock()) || "U".equalsIgnoreCase(product.getMeasureUnit())) {
                // Records with open stock Y or measure unit U show a blank space instead of the
                // barcode. The comparison ignores case and tolerates null because the literal is
                // the receiver.
                holder.barcode_TextView.setText(" ");
            } else {
                holder.barcode_TextView.setText(product.getBarcode());
            }
            holder.isActive_TextView.setText(product.getIsActive());

            if (product.getPurchaseprice() != null && !product.getPurchaseprice().isEmpty()) {
                holder.pp_TextView.setText(product.getPurchaseprice());
            }

            // Edit stays hidden for records added during billing; the flag is trimmed before
            // comparing, so " y " counts too.
            if(product.getIsAdded() != null && product.getIsAdded().trim().equalsIgnoreCase("Y")){
                holder.edit_Product_ImageButton.setVisibility(View.GONE);
            } else {
                holder.edit_Product_ImageButton.setVisibility(View.VISIBLE);
            }

            // Runs after the isAdded check and so overrides it. With both session flags Y, edit
            // and delete are hidden whatever the record; otherwise delete shows and edit keeps the
            // choice made above.
            if(userSessions.getMultiStore().equalsIgnoreCase("Y") && userSessions.getMultiStoreEditDeleteProduct().equalsIgnoreCase("Y")){
                holder.edit_Product_ImageButton.setVisibility(View.GONE);
                holder.delete_Product_ImageButton.setVisibility(View.GONE);
            } else {
                holder.delete_Product_ImageButton.setVisibility(View.VISIBLE);
            }
            /***
             * Set Date
             */
            try {
                // A missing date, or one that does not match yyyy-MM-dd, leaves the time view unchanged.
                Date date = originalFormat.parse(product.getDatetime());
                String formattedDate = targetFormat.format(date);
                holder.time_TextView.setText(formattedDate);
            }catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }

            /***
             * Set Added From
             */
            if ("Y".equalsIgnoreCase(product.getIsAdded())) {
                // Y maps to Billing, Z to Upload, and anything else, including null, to GRN.
                holder.added_From_TextView.setText("Billing");
            } else if("Z".equalsIgnoreCase(product.getIsAdded())){
                holder.added_From_TextView.setText("Upload");
            } else {
                holder.added_From_TextView.setText("GRN");
            }

            holder.stock_TextView.setText(product.getQuantity());
            holder.employee_Name_TextView.setText(product.getName());

            //product delete
            holder.delete_Product_ImageButton.setOnClickListener(new View.OnClickListener() {
                // A new listener replaces the previous one on each bind, so a reused button acts
                // on the record currently bound.
                @Override
                public void onClick(View view) {
                    new AlertDialog.Builder(mContext)
                            .setTitle("Are you sure?")
                            .setMessage("You Want to delete product.")
                            .setPositiveButton("Yes", (dialog, which) -> {
                                // Deletion is requested only after Yes. The listener gets the
                                // bound position and the product catalog id; the list itself is
                                // not changed here.
                                radicalProductOnClickListener.deleteProduct(position, product.getProductCatelogId());
                                dialog.dismiss();
                            })
                            .setNegativeButton("No", (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .show();
                }
            });

            //product update
            holder.productinfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same rule as the edit icon's visibility: rows added in billing show a toast
                    // instead of opening the editor.
                    if(product.getIsAdded() == null || !product.getIsAdded().trim().equalsIgnoreCase("Y")){
                        radicalProductOnClickListener.editProduct(position, product_Info_List);
                    } else {
                        makePositionToast("Product added while billing is not editable");
                    }
                }
            });

            //edit icon
            holder.edit_Product_ImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No isAdded check is needed here because the icon is gone for billing-added
                    // rows.
                    radicalProductOnClickListener.editProduct(position, product_Info_List);
                }
            });
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        if (product_Info_List != null) {
            return product_Info_List.size();
        } else {
            return 0;
        }

    }

    /**
     * Finds every row view once at creation so binding only sets values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name_TextView, category_TextView, mrp_TextView, sp_TextView, barcode_TextView,
                 isActive_TextView, pp_TextView, stock_TextView, time_TextView, added_From_TextView,
                employee_Name_TextView;
        ImageButton delete_Product_ImageButton, edit_Product_ImageButton;
        LinearLayout productinfoLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            name_TextView = (TextView) itemView.findViewById(R.id.product_info_name);
            category_TextView = (TextView) itemView.findViewById(R.id.product_info_category);
            mrp_TextView = (TextView) itemView.findViewById(R.id.product_info_mrp);
            sp_TextView = (TextView) itemView.findViewById(R.id.product_info_sp);
            barcode_TextView = (TextView) itemView.findViewById(R.id.product_info_barcode);
            isActive_TextView = (TextView) itemView.findViewById(R.id.product_info_isactive);
            time_TextView = (TextView) itemView.findViewById(R.id.product_info_time);
            stock_TextView = (TextView) itemView.findViewById(R.id.product_info_stock);
            delete_Product_ImageButton = (ImageButton) itemView.findViewById(R.id.deleteproduct);
            edit_Product_ImageButton = (ImageButton) itemView.findViewById(R.id.editproduct);
            productinfoLayout = (LinearLayout) itemView.findViewById(R.id.productinfo);
            pp_TextView = (TextView) itemView.findViewById(R.id.product_info_pp);
            added_From_TextView = (TextView) itemView.findViewById(R.id.product_info_addedfrom);
            employee_Name_TextView = (TextView) itemView.findViewById(R.id.product_info_employeename);
        }
    }

    /**
     * editProduct receives the index with the full list, and deleteProduct the index with the
     * record's catalog id. Both are called from click handlers on the main thread.
     */
    public interface RadicalProductOnClickListener {
        void editProduct(int index, List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> product_Info_List);

        void deleteProduct(int index, String productCatalougeId);
    }

    /**
     * Rebinds every row from product_Info_List, the list given to the constructor.
     */
    public void setData(List<com.zalbenex.barcode.barcodeshopkeeperapp.model.ShopProductInfo.Record> productArrayList) {
        notifyDataSetChanged();
    }


    private String categoryName(String id) {
        // Prefers ShopProductInfoActivity's static list and falls back to
        // RadicalProductsActivity's when the first is null.
        productCategoryList = ShopProductInfoActivity.categoryList != null ? ShopProductInfoActivity.categoryList :  RadicalProductsActivity.categoryList;
        String categoryName = "NA";
        Log.i("categoryName", "");
        // Linear scan with a case-insensitive id match: the first match wins and no match leaves
        // NA, so id c7 matches a record with id C7.
        for (int i1 = 0; i1 < productCategoryList.size(); i1++) {
            if (productCategoryList.get(i1).getCategoryId().equalsIgnoreCase(id)) {
                categoryName = productCategoryList.get(i1).getName();
                Log.i("categoryName", "" + productCategoryList.get(i1).getName());
                break;
            }
        }
        return categoryName;
    }

    /**
     * Shows a short toast at the top centre of the screen instead of the default bottom position.
     */
    public void makePositionToast(String msg) {
        Toast toast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }
}
